/*
 * Attaches the four views of a combo item row to a ComboItemListAdapter.ViewHolderData. The
 * constructor looks each view up by id under the row's root view and stores it in the holder.
 * unbind clears those fields again.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ComboItemListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private ComboItemListAdapter.ViewHolderData target;

  public ComboItemListAdapter$ViewHolderData_ViewBinding(ComboItemListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mainCard = Utils.findRequiredViewAsType(source, R.id.mainCard, "field 'mainCard'", CardView.class);
    target.imageModifierItem = Utils.findRequiredViewAsType(source, R.id.imageModifierItem, "field 'imageModifierItem'", ImageView.class);
    target.mealSizeLabel = Utils.findRequiredViewAsType(source, R.id.mealSizeLabel, "field 'mealSizeLabel'", TextView.class);
    target.checkSelected = Utils.findRequiredViewAsType(source, R.id.checkSelected, "field 'checkSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComboItemListAdapter.ViewHolderData target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the holder once the fields
    // are nulled.
    this.target = null;

    target.mainCard = null;
    target.imageModifierItem = null;
    target.mealSizeLabel = null;
    target.checkSelected = null;
  }
}
