/*
 * Renders one entry of an order's tracking timeline: a marker with connecting lines, the time of
 * the status and its description. The constructor binds the views and sets the line shape from the
 * view type it is given. setTimeLine then fills the row from an OrderStatus on each bind, together
 * with a cancelled flag for the whole order. Done statuses are drawn in either the done or the
 * cancelled style, and statuses that are not done use a single pending style.
 */
package com.ixravel.bk.feedback.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.R;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.solosdk.api.models.objects.MenuItem;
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

public class FeedbackTimeLineViewHolder extends RecyclerView.ViewHolder implements FeedbackContract.View {

    @BindView(R.id.timeline)
    TimelineView timelineView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.description)
    TextView description;

    /**
     * Used only to load the marker drawables in setTimeLine.
     */
    private Context context;
    private FeedbackContract.Presenter feedbackPresenter;

    /**
     * viewType is the line type the adapter chose for this row. It is applied to the TimelineView
     * once here because RecyclerView creates holders per view type.
     */
    public FeedbackTimeLineViewHolder(Context context, FeedbackContract.Presenter feedbackPresenter, View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.feedbackPresenter = feedbackPresenter;

        timelineView.initLine(viewType);

        setupViews();
        setupFonts();
        setupTranslations();
    }


    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setPresenter(FeedbackContract.Presenter feedbackPresenter) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showOrders(boolean ordersAvailable, LinkedList<OrderHistory> todayOrdersList, LinkedList<OrderHistory> thisMonthOrdersList) {

    }

    @Override
    public void setOrder(boolean today, OrderHistory order, boolean selected) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showErrorFullName(String errorFullName) {

    }

    @Override
    public void showErrorPhoneNumber(String errorPhoneNumber) {

    }

    @Override
    public void showErrorEmailAddress(String errorEmailAddress) {

    }

    @Override
    public void showErrorComment(String errorComment) {

    }

    @Override
    public void showMessage(String title) {

    }

    @Override
    public void setRating(Rating rating) {

    }

    @Override
    public void showRatings(List<Rating> ratingList, String message) {

    }

    @Override
    public void setBranch(Store branch, boolean selected) {

    }

    @Override
    public void showBranches(LinkedList<Store> branches) {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void setTimeLine(boolean cancelled, OrderStatus orderStatus) {
        // Set time
        if (orderStatus.getTime() == null || orderStatus.getTime().equalsIgnoreCase("null") || orderStatus.getTime().isEmpty()) {
            // A missing time (null, the text null in any case, or empty) leaves the time view
            // blank.
            time.setText("");
        } else {
            try {
                // Turns the server's T-separated timestamp into the form yyyy-MM-dd HH:mm:ss GMT,
                // so the z field of the pattern reads it as UTC. The zone in the text takes
                // precedence over the formatter's default zone.
                String dateString = orderStatus.getTime().replace("T", " ") + " GMT";

                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                serverFormat.setTimeZone(TimeZone.getDefault());

                Date parsedDate = serverFormat.parse(dateString);

                // Shows only the hour, minute and AM/PM marker, in the device's zone.
                SimpleDateFormat output = new SimpleDateFormat("h:mm a", Locale.getDefault());
                output.setTimeZone(TimeZone.getDefault());

                time.setText(output.format(parsedDate));
            } catch (Exception e) {
                e.printStackTrace();

                time.setText("");
            }
        }

        // Set description
        description.setText(orderStatus.getDescription());

        // Set color and icon
        if (orderStatus.isDone()) {
            // A done status is drawn as cancelled when its sequence is at or past the
            // CANCELLED_BY_CUSTOMER value, or when the whole order is cancelled and this status
            // has no time. For example, a done status with an empty time on a cancelled order gets
            // the cancelled marker and colour.
            boolean cancelledMode = orderStatus.getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue() || (cancelled && (orderStatus.getTime() == null || orderStatus.getTime().equalsIgnoreCase("null") || orderStatus.getTime().isEmpty()));
            timelineView.setMarker(ContextCompat.getDrawable(context, cancelledMode ? R.drawable.ic_marker_timeline_cancelled : R.drawable.ic_marker_timeline_done));
            // getItemViewType is passed along so the colour applies to the line shape this row was
            // created with. The start line, end line and description share one colour, while the
            // time keeps a fixed colour.
            timelineView.setStartLineColor(Color.parseColor(cancelledMode ? "#D62300" : "#10C735"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor(cancelledMode ? "#D62300" : "#10C735"), getItemViewType());
            time.setTextColor(Color.parseColor("#141414"));
            description.setTextColor(Color.parseColor(cancelledMode ? "#D62300" : "#10C735"));
        } else {
            // Statuses that are not done use one colour for both lines and both texts, whatever
            // the cancelled flag is.
            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_timeline_pending));
            timelineView.setStartLineColor(Color.parseColor("#40000000"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#40000000"), getItemViewType());
            time.setTextColor(Color.parseColor("#40000000"));
            description.setTextColor(Color.parseColor("#40000000"));
        }
    }

    @Override
    public void callBranch(Store branch) {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void updateOrder(int index) {

    }

    @Override
    public void selectBranch(int index) {

    }

    @Override
    public void selectOrder(boolean today, int index) {

    }

    @Override
    public void pickOrder(String id) {

    }
}
