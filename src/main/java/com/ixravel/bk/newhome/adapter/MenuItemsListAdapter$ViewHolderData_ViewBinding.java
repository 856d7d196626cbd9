/*
 * Binds the views of one menu-item row to the fields of a MenuItemsListAdapter.ViewHolderData, and
 * later clears them. The constructor looks up each view by resource id inside the given root view
 * and stores it in the holder. unbind sets those same fields to null and works only once: a second
 * call finds no target and throws.
 */
package com.ixravel.bk.newhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class MenuItemsListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private MenuItemsListAdapter.ViewHolderData target;

  public MenuItemsListAdapter$ViewHolderData_ViewBinding(MenuItemsListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout without any one of these ids cannot be bound.
    target.listMainMenuContainer = Utils.findRequiredViewAsType(source, R.id.listMainMenuContainer, "field 'listMainMenuContainer'", ConstraintLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", TextView.class);
    // The favorite field is filled from the card_fav id, not from an id with its own name.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.card_fav, "field 'favorite'", FloatingActionButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MenuItemsListAdapter.ViewHolderData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before clearing the fields is what makes any later unbind reach the
    // exception above.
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
