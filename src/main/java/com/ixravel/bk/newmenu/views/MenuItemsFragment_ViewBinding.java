/*
 * Puts the menu_items_list RecyclerView from a layout into the fragment's listItems field, casting
 * it and throwing IllegalStateException if the ID is missing. unbind nulls the field again and
 * throws if it is called a second time.
 */
package com.ixravel.bk.newmenu.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class MenuItemsFragment_ViewBinding implements Unbinder {
  private MenuItemsFragment target;

  public MenuItemsFragment_ViewBinding(MenuItemsFragment target, View source) {
    this.target = target;

    target.listItems = Utils.findRequiredViewAsType(source, R.id.menu_items_list, "field 'listItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
  }
}
