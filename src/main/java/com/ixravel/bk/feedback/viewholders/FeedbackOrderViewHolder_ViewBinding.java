/*
 * Connects the fifteen view fields of FeedbackOrderViewHolder to the views in a row layout, and
 * clears them again later. The constructor looks up each view by id in the source view and casts
 * it to the field's type. unbind sets the same fields to null and may run only once, since it also
 * drops its reference to the holder.
 */
package com.ixravel.bk.feedback.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class FeedbackOrderViewHolder_ViewBinding implements Unbinder {
  private FeedbackOrderViewHolder target;

  public FeedbackOrderViewHolder_ViewBinding(FeedbackOrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain every one of these ids.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.idLabel = Utils.findRequiredViewAsType(source, R.id.id_label, "field 'idLabel'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pick = Utils.findRequiredViewAsType(source, R.id.pick, "field 'pick'", MaterialButton.class);
    target.menuItemsContainer = Utils.findRequiredViewAsType(source, R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
    target.deliveryDetailsContainer = Utils.findRequiredViewAsType(source, R.id.delivery_details_container, "field 'deliveryDetailsContainer'", LinearLayout.class);
    target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", TextView.class);
    target.trackingContainer = Utils.findRequiredViewAsType(source, R.id.tracking_container, "field 'trackingContainer'", LinearLayout.class);
    target.trackingLabel = Utils.findRequiredViewAsType(source, R.id.tracking_label, "field 'trackingLabel'", TextView.class);
    target.trackingRecyclerView = Utils.findRequiredViewAsType(source, R.id.tracking_recycler_view, "field 'trackingRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackOrderViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what makes a repeated call
    // detectable.
    this.target = null;

    // After this, the holder no longer references its views, and any later setOrder on it would
    // read null fields.
    target.container = null;
    target.idLabel = null;
    target.id = null;
    target.date = null;
    target.time = null;
    target.status = null;
    target.price = null;
    target.pick = null;
    target.menuItemsContainer = null;
    target.deliveryDetailsContainer = null;
    target.deliveryLabel = null;
    target.delivery = null;
    target.trackingContainer = null;
    target.trackingLabel = null;
    target.trackingRecyclerView = null;
  }
}
