/*
 * Binds the view holder's five TextView fields to their views by id and clears them again on
 * unbind. The constructor assigns each field from the row view, and the required lookup throws if
 * an id is missing or holds another type. unbind nulls the target and every field, and a second
 * unbind throws IllegalStateException.
 */
package com.ixravel.bk.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class OrderSummaryMenuItemViewHolder_ViewBinding implements Unbinder {
  private OrderSummaryMenuItemViewHolder target;

  public OrderSummaryMenuItemViewHolder_ViewBinding(OrderSummaryMenuItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.modifierItems = Utils.findRequiredViewAsType(source, R.id.modifier_items, "field 'modifierItems'", TextView.class);
    target.ingredients = Utils.findRequiredViewAsType(source, R.id.ingredients, "field 'ingredients'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryMenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.quantity = null;
    target.price = null;
    target.modifierItems = null;
    target.ingredients = null;
  }
}
