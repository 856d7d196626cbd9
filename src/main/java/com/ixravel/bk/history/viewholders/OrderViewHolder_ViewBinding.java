/*
 * Wires an OrderViewHolder to its row layout: the constructor looks up each child view of source
 * by resource id, casts it to the stated widget type and stores it in the holder's package-visible
 * fields, so the holder needs no lookups of its own. Every lookup is required, so a layout that
 * lacks an id, or has a different widget type under it, fails at construction rather than later.
 * unbind reverses this once by nulling every field, and the instance keeps the holder reference
 * only until then.
 */
package com.ixravel.bk.history.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; kept so unbind clears the same object, and set to null there to mark the
   * bindings as released.
   */
  private OrderViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class; the
   * quoted field name appears only in that error message. A field added here needs a matching null
   * assignment in unbind.
   */
  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.idLabel = Utils.findRequiredViewAsType(source, R.id.id_label, "field 'idLabel'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.price =
        Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tracker = Utils.findRequiredViewAsType(source, R.id.tracker, "field 'tracker'", TextView.class);
      // reorder is bound as a plain TextView while rate below is a MaterialButton; the class
      // passed must match both the holder field's declared type and the widget in the layout.
      target.reorder = Utils.findRequiredViewAsType(source, R.id.reorder, "field 'reorder'", TextView.class);

      target.menuItemsContainer = Utils.findRequiredViewAsType(source, R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);

    // Cost rows from here to total each pair a label TextView with a value TextView, and most of
    // them also bind their enclosing LinearLayout, giving the holder a single view for the whole
    // row.
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.details_container, "field 'detailsContainer'", LinearLayout.class);
    target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    target.promoCodeContainer = Utils.findRequiredViewAsType(source, R.id.promo_code_container, "field 'promoCodeContainer'", LinearLayout.class);
    target.promoCodeLabel = Utils.findRequiredViewAsType(source, R.id.promo_code_label, "field 'promoCodeLabel'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", TextView.class);
    target.discountContainer =
        Utils.findRequiredViewAsType(source, R.id.discount_container, "field 'discountContainer'", LinearLayout.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.deliveryContainer =
        Utils.findRequiredViewAsType(source, R.id.delivery_container, "field 'deliveryContainer'", LinearLayout.class);
    target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", TextView.class);
    target.taxContainer = Utils.findRequiredViewAsType(source, R.id.tax_container, "field 'taxContainer'", LinearLayout.class);
    target.taxLabel = Utils.findRequiredViewAsType(source, R.id.tax_label, "field 'taxLabel'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);

    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.location_label, "field 'locationLabel'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.paymentLabel = Utils.findRequiredViewAsType(source, R.id.payment_label, "field 'paymentLabel'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);

    target.trackingContainer =
        Utils.findRequiredViewAsType(source, R.id.tracking_container, "field 'trackingContainer'", LinearLayout.class);
    target.trackingLabel = Utils.findRequiredViewAsType(source, R.id.tracking_label, "field 'trackingLabel'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set in this class.
    target.trackingRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.tracking_recycler_view, "field 'trackingRecyclerView'", RecyclerView.class);

      target.transactionLabel =
              Utils.findRequiredViewAsType(source, R.id.transaction_label, "field 'transactionLabel'", TextView.class);
      target.transactionText =
              Utils.findRequiredViewAsType(source, R.id.transaction_text, "field 'transactionText'", TextView.class);
      target.transactionLayout =
              Utils.findRequiredViewAsType(source, R.id.transactionLayout, "field 'transactionLayout'", LinearLayout.class);
      target.rate =
              Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    OrderViewHolder target = this.target;
    // A second call throws instead of doing nothing, so a binding can be released only once;
    // this.target is cleared before the fields so that any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops a holder that outlives its layout from keeping those
    // views reachable; this list mirrors the 40 assignments in the constructor.
    target.container = null;
    target.idLabel = null;
    target.id = null;
    target.date = null;
    target.time = null;
    target.status = null;
    target.price = null;
    target.tracker = null;
    target.reorder = null;
    target.menuItemsContainer = null;
    target.detailsContainer = null;
    target.subtotalLabel = null;
    target.subtotal = null;
    target.promoCodeContainer = null;
    target.promoCodeLabel = null;
    target.promoCode = null;
    target.discountContainer = null;
    target.discountLabel = null;
    target.discount = null;
    target.deliveryContainer = null;
    target.deliveryLabel = null;
    target.delivery = null;
    target.taxContainer = null;
    target.taxLabel = null;
    target.tax = null;
    target.totalLabel = null;
    target.total = null;
    target.locationLabel = null;
    target.location = null;
    target.typeLabel = null;
    target.type = null;
    target.paymentLabel = null;
    target.payment = null;
    target.trackingContainer = null;
    target.trackingLabel = null;
    target.trackingRecyclerView = null;
    target.transactionLabel = null;
    target.transactionText = null;
    target.transactionLayout = null;
    target.rate = null;
  }
}
