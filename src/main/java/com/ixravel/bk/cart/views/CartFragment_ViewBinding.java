/*
 * Looks up each of CartFragment's 27 views in the inflated layout by id and stores it in the
 * matching field, and unbind clears them all. Several field names differ from their ids, so it is
 * the id, not the field name, that must exist in the layout. A missing id or a wrong view type
 * stops binding with an exception that names the field.
 */
package com.ixravel.bk.cart.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixravel.bk.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Lookups run in the order written; the first failure throws, leaving the earlier fields set and
   * the later ones untouched.
   */
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.orderTypeLabel = Utils.findRequiredViewAsType(source, R.id.order_type_label, "field 'orderTypeLabel'", TextView.class);
    target.orderTypeLocation = Utils.findRequiredViewAsType(source, R.id.order_type_location, "field 'orderTypeLocation'", TextView.class);
    // emptyTitle and emptyMessage read the search_empty_text ids, not ids named after the fields.
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.search_empty_text, "field 'emptyTitle'", TextView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.search_empty_text_desc, "field 'emptyMessage'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    // total maps to total_price, and vat on the next line to total_vat_label.
    target.total = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total'", TextView.class);
    target.vat = Utils.findRequiredViewAsType(source, R.id.total_vat_label, "field 'vat'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.goToMenu = Utils.findRequiredViewAsType(source, R.id.go_to_menu, "field 'goToMenu'", MaterialButton.class);
    // proceed is bound to the place_order id.
    target.proceed = Utils.findRequiredViewAsType(source, R.id.place_order, "field 'proceed'", MaterialButton.class);
    // orderTypeContainer comes from container_order_type_main.
    target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.container_order_type_main, "field 'orderTypeContainer'", ConstraintLayout.class);
    target.cartsList = Utils.findRequiredViewAsType(source, R.id.carts_list, "field 'cartsList'", RecyclerView.class);
    // findRequiredView returns a plain View with no type check, so dashed can be any view class in
    // the layout.
    target.dashed = Utils.findRequiredView(source, R.id.dashed, "field 'dashed'");
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", AppCompatTextView.class);
    // slidingPanel must be a SlidingUpPanelLayout in the layout, and contentMain below it a
    // ConstraintLayout.
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", ConstraintLayout.class);
    target.schedTime = Utils.findRequiredViewAsType(source, R.id.sched_time, "field 'schedTime'", TextView.class);
    target.removeSched = Utils.findRequiredViewAsType(source, R.id.remove_sched, "field 'removeSched'", ImageView.class);
    target.withSchedLayout = Utils.findRequiredViewAsType(source, R.id.with_sched_layout, "field 'withSchedLayout'", LinearLayout.class);
    target.slidingTitle = Utils.findRequiredViewAsType(source, R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
    target.stubImage = Utils.findRequiredViewAsType(source, R.id.stubImage, "field 'stubImage'", ImageView.class);
    // The MaterialCalendarView with id calendarView is stored in the field named widget.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    // The date_picker view must be a SingleDateAndTimePicker, or binding fails here.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.pickADayLabel = Utils.findRequiredViewAsType(source, R.id.pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = Utils.findRequiredViewAsType(source, R.id.pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", MaterialButton.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws at this check instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referencing the old view tree after unbinding.
    target.orderTypeLabel = null;
    target.orderTypeLocation = null;
    target.emptyTitle = null;
    target.emptyMessage = null;
    target.totalLabel = null;
    target.total = null;
    target.vat = null;
    target.empty = null;
    target.goToMenu = null;
    target.proceed = null;
    target.orderTypeContainer = null;
    target.cartsList = null;
    target.dashed = null;
    target.originalPrice = null;
    target.slidingPanel = null;
    target.contentMain = null;
    target.schedTime = null;
    target.removeSched = null;
    target.withSchedLayout = null;
    target.slidingTitle = null;
    target.stubImage = null;
    target.widget = null;
    target.datePicker = null;
    target.pickADayLabel = null;
    target.pickATimeLabel = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
