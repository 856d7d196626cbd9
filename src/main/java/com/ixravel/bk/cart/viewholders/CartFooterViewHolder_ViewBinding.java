/*
 * Binds each view field of CartFooterViewHolder to its view in the given layout and clears those
 * fields again on unbind. The constructor looks up every id under source and assigns the view to
 * the matching package-private field. unbind nulls the same eleven fields and may run only once
 * per binding.
 */
package com.ixravel.bk.cart.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class CartFooterViewHolder_ViewBinding implements Unbinder {
  private CartFooterViewHolder target;

  /**
   * Keeps the holder so unbind can clear its fields later.
   */
  public CartFooterViewHolder_ViewBinding(CartFooterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.addMoreItems = Utils.findRequiredViewAsType(source, R.id.add_more_items, "field 'addMoreItems'", MaterialButton.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", ConstraintLayout.class);
    target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.delivery_label, "field 'deliveryLabel'", AppCompatTextView.class);
    target.deliveryPrice = Utils.findRequiredViewAsType(source, R.id.delivery_price, "field 'deliveryPrice'", AppCompatTextView.class);
    target.containerDetails = Utils.findRequiredViewAsType(source, R.id.container_details, "field 'containerDetails'", CardView.class);
    target.subtotalLayout = Utils.findRequiredViewAsType(source, R.id.subtotal_layout, "field 'subtotalLayout'", ConstraintLayout.class);
    target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabel'", AppCompatTextView.class);
    target.subtotalPrice = Utils.findRequiredViewAsType(source, R.id.subtotal_price, "field 'subtotalPrice'", AppCompatTextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", ConstraintLayout.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", AppCompatTextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CartFooterViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the view holder.
    this.target = null;

    target.addMoreItems = null;
    target.deliveryLayout = null;
    target.deliveryLabel = null;
    target.deliveryPrice = null;
    target.containerDetails = null;
    target.subtotalLayout = null;
    target.subtotalLabel = null;
    target.subtotalPrice = null;
    target.discountLayout = null;
    target.discountLabel = null;
    target.discountPrice = null;
  }
}
