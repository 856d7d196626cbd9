/*
 * Binds each view field of one ViewHolderData row by looking the view up by its resource id inside
 * the row's root view, and later clears those fields. The constructor does all lookups at once,
 * and unbind reverses them. Unbind works only once, because it drops the stored holder reference
 * and throws IllegalStateException when called again. Utils.findRequiredViewAsType fails when an
 * id is absent or its view has another type, and the quoted field description is used to name the
 * field in that failure.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ComboMainYourWayListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ComboMainYourWayListAdapter.ViewHolderData target;

  public ComboMainYourWayListAdapter$ViewHolderData_ViewBinding(
      ComboMainYourWayListAdapter.ViewHolderData target, View source) {
    this.target = target;

    target.yourWayLayout = Utils.findRequiredViewAsType(source, R.id.yourWayLayout, "field 'yourWayLayout'", ConstraintLayout.class);
    target.yourWayLabel = Utils.findRequiredViewAsType(source, R.id.yourWayLabel, "field 'yourWayLabel'", TextView.class);
    target.bunUp = Utils.findRequiredViewAsType(source, R.id.bunUp, "field 'bunUp'", ImageView.class);
    target.sandwichesList = Utils.findRequiredViewAsType(source, R.id.sandwichesList, "field 'sandwichesList'", RecyclerView.class);
    target.bunDown = Utils.findRequiredViewAsType(source, R.id.bunDown, "field 'bunDown'", ImageView.class);
    // Field and id names differ here: combosModifierList is bound to R.id.combosModifiersList.
    target.combosModifierList = Utils.findRequiredViewAsType(source, R.id.combosModifiersList, "field 'combosModifierList'", RecyclerView.class);
    target.additionsLayout = Utils.findRequiredViewAsType(source, R.id.additionsLayout, "field 'additionsLayout'", ConstraintLayout.class);
    target.nameAddition = Utils.findRequiredViewAsType(source, R.id.nameAddition, "field 'nameAddition'", TextView.class);
    target.selectAddition = Utils.findRequiredViewAsType(source, R.id.selectAddition, "field 'selectAddition'", TextView.class);
    target.minimumMaximumAddition = Utils.findRequiredViewAsType(source, R.id.minimum_maximum_addition, "field 'minimumMaximumAddition'", TextView.class);
    target.recyclerViewAddition = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddition, "field 'recyclerViewAddition'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the field is cleared, so the holder's views can
    // still be nulled below.
    ComboMainYourWayListAdapter.ViewHolderData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yourWayLayout = null;
    target.yourWayLabel = null;
    target.bunUp = null;
    target.sandwichesList = null;
    target.bunDown = null;
    target.combosModifierList = null;
    target.additionsLayout = null;
    target.nameAddition = null;
    target.selectAddition = null;
    target.minimumMaximumAddition = null;
    target.recyclerViewAddition = null;
  }
}
