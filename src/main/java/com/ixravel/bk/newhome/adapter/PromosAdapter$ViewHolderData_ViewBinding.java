/*
 * Fills the seven view fields of a PromosAdapter.ViewHolderData from views found by id in one
 * inflated row, and can clear them again. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the view is absent or has a different type. The quoted field name is used in
 * that error. unbind drops the references so the holder stops pointing at the row's views.
 */
package com.ixravel.bk.newhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class PromosAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which this binding cannot be used again.
   */
  private PromosAdapter.ViewHolderData target;

  @UiThread
  public PromosAdapter$ViewHolderData_ViewBinding(PromosAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.listMainMenuContainer = Utils.findRequiredViewAsType(source, R.id.listMainMenuContainer, "field 'listMainMenuContainer'", ConstraintLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", TextView.class);
    // The favorite field is bound to the id card_fav, not to an id of the same name.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'favorite'", FloatingActionButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PromosAdapter.ViewHolderData target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMainMenuContainer = null;
    target.itemImage = null;
    target.itemName = null;
    target.itemPrice = null;
    target.addToCart = null;
    target.favorite = null;
    target.container = null;
  }
}
