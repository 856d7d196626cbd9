/*
 * Wires PaymentActivity's view fields to views found by id under a root view, and attaches a
 * debounced click handler to the panel view that calls the activity's panel method. The
 * constructor must run after the activity's layout exists. Every lookup is required, so a missing
 * view throws instead of leaving a null field. unbind reverses this only once: it nulls every
 * bound field and detaches the click listener, and any later call throws IllegalStateException.
 */
package com.ixravel.bk.payment.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixravel.bk.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PaymentActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; no activity field holds
   * the panel view.
   */
  private View panelView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   * If this runs before that layout is set, the required ids are not found and the constructor
   * throws.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it. Each lookup searches
   * source by id. The quoted string only names the field or method in the error raised when the
   * view is missing or, for the typed lookups, is not an instance of the expected class.
   */
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    // If any lookup below throws, construction stops there, and the fields assigned before it keep
    // their views.
    this.target = target;

    // Field names do not always match ids: back binds to backArrow, cart to cartQuantityHolder,
    // schedule to schedule_icon and title to mainTitleText. A layout id rename must therefore
    // change the id here, not the field name.
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule_icon, "field 'schedule'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.orderTypeLabel = Utils.findRequiredViewAsType(source, R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
    target.orderTypeLocation = Utils.findRequiredViewAsType(source, R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
    target.chooseMethodLabel = Utils.findRequiredViewAsType(source, R.id.choose_method_label, "field 'chooseMethodLabel'", AppCompatTextView.class);
    target.cashPayment = Utils.findRequiredViewAsType(source, R.id.cash_payment, "field 'cashPayment'", MaterialCardView.class);
    target.cashLabel = Utils.findRequiredViewAsType(source, R.id.cash_label, "field 'cashLabel'", AppCompatTextView.class);
    target.cashImageSelected = Utils.findRequiredViewAsType(source, R.id.cash_image_selected, "field 'cashImageSelected'", ImageView.class);
    target.cardPayment = Utils.findRequiredViewAsType(source, R.id.card_payment, "field 'cardPayment'", MaterialCardView.class);
    target.cardMada = Utils.findRequiredViewAsType(source, R.id.card_mada, "field 'cardMada'", ImageView.class);
    // Bound with the untyped lookup, so the field gets a plain View and no class check is made;
    // cardOnMadaSpace and spacingTop are bound the same way.
    target.cardMadaSpace = Utils.findRequiredView(source, R.id.card_mada_space, "field 'cardMadaSpace'");
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", AppCompatTextView.class);
    target.cardImageSelected = Utils.findRequiredViewAsType(source, R.id.card_image_selected, "field 'cardImageSelected'", ImageView.class);
    target.cardOrderTypePayment = Utils.findRequiredViewAsType(source, R.id.card_order_type_payment, "field 'cardOrderTypePayment'", MaterialCardView.class);
    target.cardOnMada = Utils.findRequiredViewAsType(source, R.id.card_on_mada, "field 'cardOnMada'", ImageView.class);
    target.cardOnMadaSpace = Utils.findRequiredView(source, R.id.card_on_mada_space, "field 'cardOnMadaSpace'");
    target.cardOnName = Utils.findRequiredViewAsType(source, R.id.card_on_name, "field 'cardOnName'", AppCompatTextView.class);
    target.cardOrderTypeImageSelected = Utils.findRequiredViewAsType(source, R.id.card_order_type_image_selected, "field 'cardOrderTypeImageSelected'", ImageView.class);
    target.removeLayout = Utils.findRequiredViewAsType(source, R.id.remove_layout, "field 'removeLayout'", ConstraintLayout.class);
    target.removeLabel = Utils.findRequiredViewAsType(source, R.id.remove_label, "field 'removeLabel'", AppCompatTextView.class);
    target.spacingTop = Utils.findRequiredView(source, R.id.spacing_top, "field 'spacingTop'");
    target.withSchedLayout = Utils.findRequiredViewAsType(source, R.id.with_sched_layout, "field 'withSchedLayout'", CardView.class);
    target.removeSched = Utils.findRequiredViewAsType(source, R.id.remove_sched, "field 'removeSched'", ImageView.class);
    target.schedTime = Utils.findRequiredViewAsType(source, R.id.sched_time, "field 'schedTime'", AppCompatTextView.class);
    target.noSchedLayout = Utils.findRequiredViewAsType(source, R.id.no_sched_layout, "field 'noSchedLayout'", LinearLayout.class);
    target.schedOrderLabel = Utils.findRequiredViewAsType(source, R.id.sched_order_label, "field 'schedOrderLabel'", AppCompatTextView.class);
    target.placeOrder = Utils.findRequiredViewAsType(source, R.id.place_order, "field 'placeOrder'", MaterialButton.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", ConstraintLayout.class);
    // The field is named widget while the id is calendarView, and the class check requires the
    // layout to declare a MaterialCalendarView at that id.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.slidingTitle = Utils.findRequiredViewAsType(source, R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
    target.pickADayLabel = Utils.findRequiredViewAsType(source, R.id.pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = Utils.findRequiredViewAsType(source, R.id.pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", MaterialButton.class);
    target.stubImage = Utils.findRequiredViewAsType(source, R.id.stubImage, "field 'stubImage'", ImageView.class);
    target.menuItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
    target.itemsLabel = Utils.findRequiredViewAsType(source, R.id.items_label, "field 'itemsLabel'", TextView.class);
    target.itemsQuantityLabel = Utils.findRequiredViewAsType(source, R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", TextView.class);
    target.subtotalLabel = Utils.findRequiredViewAsType(source, R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
    // The amounts bind to bare ids (subtotal, discount, delivery, tax, total) while their captions
    // use the _label ids. subtotalText, discountText and deliveryText carry a Text suffix that
    // their ids lack.
    target.subtotalText = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotalText'", TextView.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", TextView.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountText'", TextView.class);
    target.deliveryLabel = Utils.findRequiredViewAsType(source, R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'deliveryText'", TextView.class);
    target.taxLabel = Utils.findRequiredViewAsType(source, R.id.tax_label, "field 'taxLabel'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.branchLabel = Utils.findRequiredViewAsType(source, R.id.branch_label, "field 'branchLabel'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // schedLayout (sched_layout) is a different card from withSchedLayout (with_sched_layout)
    // bound earlier, though both are checked as CardView.
    target.schedLayout = Utils.findRequiredViewAsType(source, R.id.sched_layout, "field 'schedLayout'", CardView.class);
    target.schedLabel = Utils.findRequiredViewAsType(source, R.id.sched_label, "field 'schedLabel'", TextView.class);
    // scheduleText takes R.id.schedule, while the schedule field above takes R.id.schedule_icon;
    // these are two distinct ids.
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'scheduleText'", TextView.class);
    target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.selectCurbside = Utils.findRequiredViewAsType(source, R.id.selectCurbside, "field 'selectCurbside'", MaterialButton.class);
    target.curbsideMessage = Utils.findRequiredViewAsType(source, R.id.curbside_message, "field 'curbsideMessage'", TextView.class);
    target.curbsideLayout = Utils.findRequiredViewAsType(source, R.id.curbside_layout, "field 'curbsideLayout'", MaterialCardView.class);
    target.withCurbsideLayout = Utils.findRequiredViewAsType(source, R.id.withCurbsideLayout, "field 'withCurbsideLayout'", LinearLayout.class);
    target.noCurbsideLayout = Utils.findRequiredViewAsType(source, R.id.noCurbsideLayout, "field 'noCurbsideLayout'", LinearLayout.class);
    target.itemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'itemCarName'", TextView.class);
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    target.makerImage = Utils.findRequiredViewAsType(source, R.id.maker_image, "field 'makerImage'", ImageView.class);
    target.makerOtherText = Utils.findRequiredViewAsType(source, R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    target.removeCurbside = Utils.findRequiredViewAsType(source, R.id.removeCurbside, "field 'removeCurbside'", MaterialButton.class);
    target.changeVehicle = Utils.findRequiredViewAsType(source, R.id.changeVehicle, "field 'changeVehicle'", MaterialButton.class);
    target.curbsideSelectedMessage = Utils.findRequiredViewAsType(source, R.id.curbside_selected_message, "field 'curbsideSelectedMessage'", TextView.class);
    // The panel view is looked up without a type check, only to attach a listener. Its description
    // says method because a missing view is reported against the panel method rather than a field.
    View view = Utils.findRequiredView(source, R.id.panel, "method 'panel'");
    // Saved before the listener is set so that unbind can reach the same view later.
    panelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step queued by the previous click, so a fast double tap calls panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target, not this.target. A click would therefore still
        // reach the activity after unbind if the listener stayed attached, which is why unbind
        // removes it.
        target.panel();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    PaymentActivity target = this.target;
    // A second unbind finds null here and throws, so each binding may be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops pointing to the activity even while the
    // clearing runs.
    this.target = null;

    // Nulling each field lets the views be freed while the activity object lives on. Any activity
    // code that touches these fields after unbind gets null.
    target.slidingPanel = null;
    target.back = null;
    target.backText = null;
    target.cart = null;
    target.schedule = null;
    target.title = null;
    target.orderTypeLabel = null;
    target.orderTypeLocation = null;
    target.chooseMethodLabel = null;
    target.cashPayment = null;
    target.cashLabel = null;
    target.cashImageSelected = null;
    target.cardPayment = null;
    target.cardMada = null;
    target.cardMadaSpace = null;
    target.cardName = null;
    target.cardImageSelected = null;
    target.cardOrderTypePayment = null;
    target.cardOnMada = null;
    target.cardOnMadaSpace = null;
    target.cardOnName = null;
    target.cardOrderTypeImageSelected = null;
    target.removeLayout = null;
    target.removeLabel = null;
    target.spacingTop = null;
    target.withSchedLayout = null;
    target.removeSched = null;
    target.schedTime = null;
    target.noSchedLayout = null;
    target.schedOrderLabel = null;
    target.placeOrder = null;
    target.contentMain = null;
    target.widget = null;
    target.datePicker = null;
    target.slidingTitle = null;
    target.pickADayLabel = null;
    target.pickATimeLabel = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.stubImage = null;
    target.menuItemsRecyclerView = null;
    target.itemsLabel = null;
    target.itemsQuantityLabel = null;
    target.priceLabel = null;
    target.subtotalLabel = null;
    target.subtotalText = null;
    target.discountLabel = null;
    target.discountText = null;
    target.deliveryLabel = null;
    target.deliveryText = null;
    target.taxLabel = null;
    target.tax = null;
    target.totalLabel = null;
    target.total = null;
    target.branchLabel = null;
    target.branch = null;
    target.typeLabel = null;
    target.type = null;
    target.schedLayout = null;
    target.schedLabel = null;
    target.scheduleText = null;
    target.vatLayout = null;
    target.deliveryLayout = null;
    target.discountLayout = null;
    target.selectCurbside = null;
    target.curbsideMessage = null;
    target.curbsideLayout = null;
    target.withCurbsideLayout = null;
    target.noCurbsideLayout = null;
    target.itemCarName = null;
    target.colorImage = null;
    target.makerImage = null;
    target.makerOtherText = null;
    target.removeCurbside = null;
    target.changeVehicle = null;
    target.curbsideSelectedMessage = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the panel
    // view. Without this step the view would keep the activity reachable, and clicks would still
    // call panel.
    panelView.setOnClickListener(null);
    // Cleared so the binding holds no view after unbind.
    panelView = null;
  }
}
