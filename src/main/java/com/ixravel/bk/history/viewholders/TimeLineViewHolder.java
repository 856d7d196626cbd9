/*
 * Renders one step of an order's status timeline in a RecyclerView row and, for the current
 * delivery step, offers a button that opens the driver chat. The constructor binds the views with
 * ButterKnife, records the order id and the shared presenter, and initializes the timeline line
 * for the row's view type. After that, setTimeLine does all per-row work: it reads the presenter's
 * current sequence to decide on chat and the status itself to choose done, cancelled or pending
 * styling. Every other OrdersContract.View method has an empty body here.
 */
package com.ixravel.bk.history.viewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.R;
import com.ixravel.bk.chat.ChatActivity;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrdersContract.View {

  /**
   * Order whose chat this row opens; fixed at construction and sent to ChatActivity under the
   * fromOrderHistory extra.
   */
  private String orderId;
  @BindView(R.id.timeline)
  TimelineView timelineView;
  /**
   * Second timeline, always drawn with the done line color on both ends whatever the status.
   */
  @BindView(R.id.timelineDummy)
  TimelineView dummyTimeline;
  @BindView(R.id.chatDriverLabel)
  TextView chatDriverLabel;
  @BindView(R.id.driverChatButton)
  ConstraintLayout driverChatButton;
  @BindView(R.id.driverChat)
  ConstraintLayout driverChat;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.description)
  TextView description;

  /**
   * Needed to load marker drawables and to start ChatActivity from the click listener.
   */
  private Context context;
  /**
   * Shared presenter; its getSequence gives the order's current step, which is compared with each
   * row's own status sequence.
   */
  private OrdersContract.Presenter ordersPresenter;

  public TimeLineViewHolder(
      final Context context,
      OrdersContract.Presenter ordersPresenter, View view, int viewType, String orderId) {
    super(view);
    // Binding must come first: timelineView is null until ButterKnife fills it, so initLine would
    // throw before this.
    ButterKnife.bind(this, view);
    this.context = context;
    this.orderId = orderId;
    this.ordersPresenter = ordersPresenter;
    timelineView.initLine(viewType);
    setupViews();
    setupFonts();
    setupTranslations();
  }

  @Override
  public void setTimeLine(boolean isCancelled, OrderStatus orderStatus, boolean noDriver) {
    // The literal string "null" is treated like a missing time, as is an empty string; both leave
    // the time text blank.
    if (orderStatus.getTime() != null
        && !orderStatus.getTime().equalsIgnoreCase("null")
        && !orderStatus.getTime().isEmpty()) {
      try {
        // Turns the T separator into a space and tags the value as GMT, so a time part of
        // "T14:05:00" becomes " 14:05:00 GMT"; the parsed z token fixes the instant as GMT despite
        // the default zone set on the formatter, and destFormat then shows it in the device zone,
        // for example 4:05 PM on a device two hours ahead of GMT.
        String myStr = orderStatus.getTime().replace("T", " ") + " GMT";
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getDefault());
        Date date = utcFormat.parse(myStr);
        SimpleDateFormat destFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        destFormat.setTimeZone(TimeZone.getDefault());
        String dateText = destFormat.format(date);

        time.setText(dateText);
      } catch (Exception e) {
        e.printStackTrace();
        time.setText("");
      }
    } else {
      time.setText("");
    }
    description.setText(orderStatus.getDescription());

    // Chat is offered only while chat is enabled, the order's current sequence lies in the
    // inclusive range from DELIVERY_IN_PROGRESS to ARRIVED_AT_CUSTOMER, and a driver is present;
    // every other path sets both chat views to GONE, which also resets a recycled row that showed
    // them before.
    if (Constants.ENABLE_CHAT && ordersPresenter.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && ordersPresenter.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && !noDriver) {
      // Within that window only the completed row whose sequence equals the current step shows the
      // button.
      if (orderStatus.getSequence() == ordersPresenter.getSequence() && orderStatus.isDone()) {
        driverChat.setVisibility(View.VISIBLE);
          driverChatButton.setVisibility(View.VISIBLE);

        // A new listener is set on each bind, replacing the previous one; it reads orderId from
        // the field fixed at construction.
        driverChatButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent driverChat = new Intent(context, ChatActivity.class);
                driverChat.putExtra("fromOrderHistory", orderId);
                context.startActivity(driverChat);
              }
            });
      } else {
        driverChat.setVisibility(View.GONE);
          driverChatButton.setVisibility(View.GONE);
      }
    }else {
        driverChat.setVisibility(View.GONE);
        driverChatButton.setVisibility(View.GONE);
    }

    chatDriverLabel.setText(CacheUtil.getInstance().getTranslations("chat_driver", "Chat driver"));

    dummyTimeline.setStartLineColor(Color.parseColor("#10C735"), getItemViewType());
    dummyTimeline.setEndLineColor(Color.parseColor("#10C735"), getItemViewType());

    if (orderStatus.isDone()) {
        boolean isCancelledStatus = false;
        // A done status counts as cancelled when its sequence is at or beyond
        // CANCELLED_BY_CUSTOMER, or when the whole order is cancelled and this step has no time
        // (null, "null" or empty); for example, a done step with no time on a cancelled order gets
        // the cancelled marker and colors.
        if (orderStatus.getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue() ||
                (isCancelled && (orderStatus.getTime() == null || orderStatus.getTime().equalsIgnoreCase("null") || orderStatus.getTime().isEmpty()))) {
            isCancelledStatus = true;
        }
      timelineView.setMarker(
              ContextCompat.getDrawable(
                      context,
                      isCancelledStatus
                              ? R.drawable.ic_marker_timeline_cancelled
                              : R.drawable.ic_marker_timeline_done));
      timelineView.setStartLineColor(
          Color.parseColor(isCancelledStatus ? "#D62300" : "#10C735"), getItemViewType());
      timelineView.setEndLineColor(
          Color.parseColor(isCancelledStatus ? "#D62300" : "#10C735"), getItemViewType());

      // Done rows use a fixed time color and the done or cancelled color for the description; the
      // else branch sets all of these again, so a recycled row never keeps earlier styling.
      time.setTextColor(Color.parseColor("#141414"));
      description.setTextColor(Color.parseColor(isCancelledStatus ? "#D62300" : "#10C735"));
    } else {
      timelineView.setMarker(
          ContextCompat.getDrawable(context, R.drawable.ic_marker_timeline_pending));
      timelineView.setStartLineColor(Color.parseColor("#40000000"), getItemViewType());
      timelineView.setEndLineColor(Color.parseColor("#40000000"), getItemViewType());
      time.setTextColor(Color.parseColor("#40000000"));
      description.setTextColor(Color.parseColor("#40000000"));
    }
  }

  /**
   * Called from the constructor together with setupFonts and setupTranslations, but empty; the
   * chat label text is instead set on every setTimeLine call.
   */
  @Override
  public void setupViews() {
    // no need for impl
  }

  @Override
  public void setupTranslations() {
    // no need for impl
  }

  @Override
  public void setupFonts() {
    // no need for impl
  }

  @Override
  public void setPresenter(OrdersContract.Presenter presenter) {
    // no need for impl
  }

  @Override
  public void showOrders(boolean newestToOldest, LinkedList<OrderHistory> orderHistoryList) {
    // no need for impl
  }

  @Override
  public void selectOrder(int position) {
    // no need for impl
  }

  @Override
  public void showOrder(OrderDetails od, Store aStore, Address address) {
    // no need for impl
  }

  @Override
  public void showDriver(LatLng customerLocation, LatLng driverLocation) {
    // no need for impl
  }

  @Override
  public void updateDriver(LatLng newLatLng) {
    // no need for impl
  }

  @Override
  public void cancel() {
    // no need for impl
  }

  @Override
  public void orderChallenge(OrderChallenge od) {
    // no need for impl
  }

  @Override
  public void updateStatus(OrderDetails order, OrderStatus newStatus) {
    // no need for impl
  }

  @Override
  public void customerArrivedSuccess() {
    // no need for impl
  }

  @Override
  public void showOrderStatuses(LinkedList<OrderStatus> orders) {
    // no need for impl
  }

  @Override
  public void showOrderStatuses(int position) {
    // no need for impl
  }

  @Override
  public void showOrderFeedbacks(int position) {
    // no need for impl
  }

  @Override
  public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {
    // no need for impl
  }

  @Override
  public void setOrder(OrderHistory orderHistory, boolean selected) {
    // no need for impl
  }

  @Override
  public void updateOrder(int position) {
    // no need for impl
  }

  @Override
  public void checkAppReview(String reason) {

  }

  @Override
  public void showCart() {
    // no need for impl
  }

  @Override
  public void setCartExpiry() {
    // no need for impl
  }

  @Override
  public void showError(String errorReason) {
    // no need for impl
  }

  @Override
  public void setMenuItem(MenuItem item) {
    // no need for impl
  }

  @Override
  public void trackOrder(OrderHistory orderHistory) {
    // no need for impl
  }

  @Override
  public void showMessage(String message) {
    // no need for impl
  }

  @Override
  public void showMenuItems(OrderDetails newOrderHistory, LinkedList<MenuItem> menuItems) {
    // no need for impl
  }

  /**
   * Empty like the other contract methods; no rating is started from a timeline row.
   */
  @Override
  public void rateOrder(String orderId) {

  }
}
