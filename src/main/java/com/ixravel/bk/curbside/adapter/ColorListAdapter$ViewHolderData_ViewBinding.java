/*
 * Looks up the round colour button and its circular swatch image in a colour row view and stores
 * them on the holder. Unbind clears the stored views so the holder no longer refers to them.
 */
package com.ixravel.bk.curbside.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColorListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private ColorListAdapter.ViewHolderData target;

  public ColorListAdapter$ViewHolderData_ViewBinding(ColorListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing from the row or belongs to
    // another view type.
    target.itemColor = Utils.findRequiredViewAsType(source, R.id.item_color_constraint, "field 'itemColor'", FloatingActionButton.class);
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ColorListAdapter.ViewHolderData target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemColor = null;
    target.colorImage = null;
  }
}
