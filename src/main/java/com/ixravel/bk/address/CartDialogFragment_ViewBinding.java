/*
 * Looks up the four views CartDialogFragment uses by their ids in the inflated layout, stores them
 * in its fields, and clears them again on unbind. Each lookup fails immediately if a view is
 * missing or has the wrong type.
 */
package com.ixravel.bk.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class CartDialogFragment_ViewBinding implements Unbinder {
  private CartDialogFragment target;

  @UiThread
  public CartDialogFragment_ViewBinding(CartDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // not of the requested class.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.menuItemsContainer = Utils.findRequiredViewAsType(source, R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", MaterialButton.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartDialogFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.menuItemsContainer = null;
    target.no = null;
    target.yes = null;
  }
}
