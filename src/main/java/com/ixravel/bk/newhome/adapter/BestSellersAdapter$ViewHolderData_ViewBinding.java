/*
 * Connects a BestSellersAdapter row holder to its layout. The constructor looks up each view by id
 * in the row's root view, casts it to the field's type and stores it on the holder. unbind later
 * drops those references, and it can succeed only once per binding.
 */
package com.ixravel.bk.newhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class BestSellersAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it also records whether the bindings are still
   * live.
   */
  private BestSellersAdapter.ViewHolderData target;

  @UiThread
  public BestSellersAdapter$ViewHolderData_ViewBinding(BestSellersAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is used in the error raised when the id is
    // missing or the view has a different type.
    target.listMainMenuContainer = Utils.findRequiredViewAsType(source, R.id.listMainMenuContainer, "field 'listMainMenuContainer'", ConstraintLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", TextView.class);
    // The favorite field is bound to the card_fav id, so the field name and the layout id differ
    // here.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'favorite'", FloatingActionButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestSellersAdapter.ViewHolderData target = this.target;
    // A second unbind call fails here because the first call already nulled the target.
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
