/*
 * Connects CartMenuItemViewHolder's view fields to the views with matching ids in a row layout and
 * clears them again. The constructor looks up ten ids in the source view and casts each to its
 * field's type. unbind nulls the same fields; a second call throws because target is already
 * cleared.
 */
package com.ixravel.bk.cart.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a repeat call is detected.
   */
  private CartMenuItemViewHolder target;

  @UiThread
  public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source with the listed type, otherwise this throws with the quoted
    // field name in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", AppCompatTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.modifierItems = Utils.findRequiredViewAsType(source, R.id.modifier_items, "field 'modifierItems'", AppCompatTextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", FrameLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageButton.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartMenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.image = null;
    target.quantity = null;
    target.totalPrice = null;
    target.name = null;
    target.modifierItems = null;
    target.plus = null;
    target.minus = null;
    target.delete = null;
    target.edit = null;
    target.notes = null;
  }
}
