/*
 * Looks up each of the thirteen views a ModifierGroupViewHolder needs in its item layout, stores
 * them in the holder's package-visible fields, and clears them all again on unbind. The
 * constructor must run before the holder reads any of those fields, and unbind may run only once
 * per binding.
 */
package com.ixravel.bk.menuitem.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ModifierGroupViewHolder target;

  public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper. If the layout lacks the id or holds a
    // view of another type, construction fails with the quoted field name in the message, so no
    // field is left silently null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.minimumMaximum = Utils.findRequiredViewAsType(source, R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.yourWayLayout = Utils.findRequiredViewAsType(source, R.id.yourWayLayout, "field 'yourWayLayout'", ConstraintLayout.class);
    target.bunUp = Utils.findRequiredViewAsType(source, R.id.bunUp, "field 'bunUp'", ImageView.class);
    target.sandwichesList = Utils.findRequiredViewAsType(source, R.id.sandwichesList, "field 'sandwichesList'", RecyclerView.class);
    target.bunDown = Utils.findRequiredViewAsType(source, R.id.bunDown, "field 'bunDown'", ImageView.class);
    target.additionsLayout = Utils.findRequiredViewAsType(source, R.id.additionsLayout, "field 'additionsLayout'", ConstraintLayout.class);
    target.nameAddition = Utils.findRequiredViewAsType(source, R.id.nameAddition, "field 'nameAddition'", TextView.class);
    target.selectAddition = Utils.findRequiredViewAsType(source, R.id.selectAddition, "field 'selectAddition'", TextView.class);
    target.minimumMaximumAddition = Utils.findRequiredViewAsType(source, R.id.minimum_maximum_addition, "field 'minimumMaximumAddition'", TextView.class);
    target.recyclerViewAddition = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddition, "field 'recyclerViewAddition'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifierGroupViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated call hits this check and
    // throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.minimumMaximum = null;
    target.select = null;
    target.recyclerView = null;
    target.yourWayLayout = null;
    target.bunUp = null;
    target.sandwichesList = null;
    target.bunDown = null;
    target.additionsLayout = null;
    target.nameAddition = null;
    target.selectAddition = null;
    target.minimumMaximumAddition = null;
    target.recyclerViewAddition = null;
  }
}
