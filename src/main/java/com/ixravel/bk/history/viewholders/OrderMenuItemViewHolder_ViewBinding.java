/*
 * Fills the five TextView fields of an OrderMenuItemViewHolder from a row view by id, and clears
 * them again on unbind. findRequiredViewAsType fails with an exception when a view is missing or
 * has the wrong type. Only the first unbind call succeeds; a later call throws
 * IllegalStateException because the target reference is already null.
 */
package com.ixravel.bk.history.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class OrderMenuItemViewHolder_ViewBinding implements Unbinder {
    private OrderMenuItemViewHolder target;

    public OrderMenuItemViewHolder_ViewBinding(OrderMenuItemViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.modifierItems = Utils.findRequiredViewAsType(source, R.id.modifier_items, "field 'modifierItems'", TextView.class);
        target.ingredients = Utils.findRequiredViewAsType(source, R.id.ingredients, "field 'ingredients'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderMenuItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind reach the
        // exception above.
        this.target = null;

        target.name = null;
        target.quantity = null;
        target.price = null;
        target.modifierItems = null;
        target.ingredients = null;
    }
}
