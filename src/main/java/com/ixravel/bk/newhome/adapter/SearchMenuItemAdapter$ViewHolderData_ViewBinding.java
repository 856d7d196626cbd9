/*
 * Binds the view fields of a search-result row holder to views inside the inflated row, then
 * releases them. The constructor finds each required view by id and stores it in the matching
 * holder field. unbind nulls every field and can succeed only once per binding object.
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

public class SearchMenuItemAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchMenuItemAdapter.ViewHolderData target;

  @UiThread
  public SearchMenuItemAdapter$ViewHolderData_ViewBinding(SearchMenuItemAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the id is absent from the row layout or the
    // view is not of the requested class, so the layout and these fields must stay in step.
    target.listMainMenuContainer = Utils.findRequiredViewAsType(source, R.id.listMainMenuContainer, "field 'listMainMenuContainer'", ConstraintLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", TextView.class);
    // The favorite field is bound to the card_fav id; the field and id names differ.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'favorite'", FloatingActionButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMenuItemAdapter.ViewHolderData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call hits the null
    // check above and throws.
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
