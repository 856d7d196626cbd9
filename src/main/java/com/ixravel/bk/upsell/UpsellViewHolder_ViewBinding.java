/*
 * Binds the views of one upsell row to the holder's fields by id and clears them again on unbind.
 * Unlike the activity binding, it has only the constructor that takes an explicit source view,
 * because a row has no window of its own; the holder binds against its itemView. The total_price
 * id here is found in the row layout and stored in the holder's price field.
 */
package com.ixravel.bk.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class UpsellViewHolder_ViewBinding implements Unbinder {
  private UpsellViewHolder target;

  @UiThread
  public UpsellViewHolder_ViewBinding(UpsellViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row layout lacks the id or holds a view of
    // another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", MaterialCardView.class);
    target.mainInner = Utils.findRequiredViewAsType(source, R.id.inner_main, "field 'mainInner'", ConstraintLayout.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'price'", TextView.class);
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpsellViewHolder target = this.target;
    // Unbind works only once per binding, and a repeat call throws because the target reference is
    // already null. After it, the row's view fields are null, so setUpsell would fail on that
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mainInner = null;
    target.plus = null;
    target.minus = null;
    target.image = null;
    target.quantity = null;
    target.name = null;
    target.price = null;
    target.quantityLayout = null;
  }
}
