/*
 * Looks up every view the single-order screen of OrderActivity uses by its resource id, stores
 * each one in the matching activity field, and clears those same fields again on unbind. The
 * constructor does all lookups in one pass against a single root view, so every field is set
 * before the activity touches any of them. unbind is meant to run once; after it the binding no
 * longer refers to the activity. The fields are written directly, so none of them can be private,
 * and the binding must stay in the activity's package.
 */
package com.ixravel.bk.history.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

/**
 * Binds the views of OrderActivity and is the Unbinder that releases them; target is non-null from
 * construction until the first unbind.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which also uses it to detect a repeated unbind.
   */
  private OrderActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; before that, the required lookups below find nothing and throw.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the lookups can be limited to a subtree. Each quoted string such as
   * "field 'back'" only names the field in the failure message.
   */
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is not of the
    // given class. One missing or mismatched view therefore aborts the whole binding instead of
    // leaving a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'statusLabel'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.orderStatusesRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'", RecyclerView.class);
    // The arrival button, its label and the arrived-message layout are required like everything
    // else, so the layout must contain them even on screens where they are not in use.
    target.iveArrived = Utils.findRequiredViewAsType(source, R.id.ive_arrived, "field 'iveArrived'", MaterialButton.class);
    target.iveArrivedLabel = Utils.findRequiredViewAsType(source, R.id.ive_arrived_label, "field 'iveArrivedLabel'", TextView.class);
    target.arrivedMessageLayout = Utils.findRequiredViewAsType(source, R.id.arrived_message_layout, "field 'arrivedMessageLayout'", LinearLayout.class);
    target.curbsideLabel = Utils.findRequiredViewAsType(source, R.id.curbsideLabel, "field 'curbsideLabel'", TextView.class);
    target.curbsideContainer = Utils.findRequiredViewAsType(source, R.id.curbsideContainer, "field 'curbsideContainer'", FrameLayout.class);
    target.itemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'itemCarName'", TextView.class);
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", ImageView.class);
    // itemCarMakerColor is bound as a FrameLayout while colorImage and makerImage beside it are
    // ImageViews; the class argument must match the view type declared in the layout, or the
    // lookup throws.
    target.itemCarMakerColor = Utils.findRequiredViewAsType(source, R.id.item_car_maker_color, "field 'itemCarMakerColor'", FrameLayout.class);
    target.makerImage = Utils.findRequiredViewAsType(source, R.id.maker_image, "field 'makerImage'", ImageView.class);
    target.makerOtherText = Utils.findRequiredViewAsType(source, R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", ConstraintLayout.class);
    target.deliveryTimeLabel = Utils.findRequiredViewAsType(source, R.id.delivery_time_label, "field 'deliveryTimeLabel'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.distanceLabel = Utils.findRequiredViewAsType(source, R.id.distance_label, "field 'distanceLabel'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.pickupLayout = Utils.findRequiredViewAsType(source, R.id.pickup_layout, "field 'pickupLayout'", MaterialCardView.class);
    target.pickupTimeLabel = Utils.findRequiredViewAsType(source, R.id.pickup_time_label, "field 'pickupTimeLabel'", TextView.class);
    target.pickupTime = Utils.findRequiredViewAsType(source, R.id.pickup_time, "field 'pickupTime'", TextView.class);
    target.timeLeftLabel = Utils.findRequiredViewAsType(source, R.id.time_left_label, "field 'timeLeftLabel'", TextView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'timeLeft'", TextView.class);
    // deliveryCenter is a ConstraintLayout Guideline, a layout helper rather than a visible
    // widget, but it is bound the same way so the activity holds a reference to it.
    target.deliveryCenter = Utils.findRequiredViewAsType(source, R.id.delivery_center, "field 'deliveryCenter'", Guideline.class);
    target.guaranteeLayout = Utils.findRequiredViewAsType(source, R.id.guarantee_layout, "field 'guaranteeLayout'", ConstraintLayout.class);
    target.guaranteeLabel = Utils.findRequiredViewAsType(source, R.id.guarantee_label, "field 'guaranteeLabel'", TextView.class);
    target.timeGuarantee = Utils.findRequiredViewAsType(source, R.id.time_guarantee, "field 'timeGuarantee'", TextView.class);
  }

  /**
   * Reads and clears target before touching any field, then nulls each of the 32 fields the
   * constructor set, in the same order, so the activity keeps no view references after teardown.
   */
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backText = null;
    target.cart = null;
    target.title = null;
    target.container = null;
    target.statusLabel = null;
    target.nestedScrollView = null;
    target.orderStatusesRecyclerView = null;
    target.iveArrived = null;
    target.iveArrivedLabel = null;
    target.arrivedMessageLayout = null;
    target.curbsideLabel = null;
    target.curbsideContainer = null;
    target.itemCarName = null;
    target.colorImage = null;
    target.itemCarMakerColor = null;
    target.makerImage = null;
    target.makerOtherText = null;
    target.deliveryLayout = null;
    target.deliveryTimeLabel = null;
    target.deliveryTime = null;
    target.distanceLabel = null;
    target.distance = null;
    target.pickupLayout = null;
    target.pickupTimeLabel = null;
    target.pickupTime = null;
    target.timeLeftLabel = null;
    target.timeLeft = null;
    target.deliveryCenter = null;
    target.guaranteeLayout = null;
    target.guaranteeLabel = null;
    target.timeGuarantee = null;
  }
}
