/*
 * Copies CartDialogFragment's four views out of an inflated layout into its fields by id; unbind
 * later sets those fields back to null.
 */
package com.ixravel.bk.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class CartDialogFragment_ViewBinding implements Unbinder {
  private CartDialogFragment target;

  public CartDialogFragment_ViewBinding(CartDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.menuItemsContainer = Utils.findRequiredViewAsType(source, R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", MaterialButton.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    CartDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.menuItemsContainer = null;
    target.no = null;
    target.yes = null;
  }
}
