/*
 * Binds one order-history row in the feedback list. The constructor looks up the views and writes
 * the translated static labels, and setOrder fills the row from an OrderHistory each time the row
 * is bound or rebound. Clicks on the row and on its pick button go to the shared presenter, which
 * handles selecting and picking. When the row is expanded, it inflates one child view per menu
 * item. For orders that are far enough along, it also attaches a new timeline adapter to the
 * nested tracking list.
 */
package com.ixravel.bk.feedback.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.adapters.FeedbackTimeLineAdapter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FeedbackOrderViewHolder extends RecyclerView.ViewHolder implements FeedbackContract.View {

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.id_label)
    TextView idLabel;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.pick)
    MaterialButton pick;

    @BindView(R.id.menu_items_container)
    LinearLayout menuItemsContainer;

    @BindView(R.id.delivery_details_container)
    LinearLayout deliveryDetailsContainer;
    @BindView(R.id.delivery_label)
    TextView deliveryLabel;
    @BindView(R.id.delivery)
    TextView delivery;

    @BindView(R.id.tracking_container)
    LinearLayout trackingContainer;
    @BindView(R.id.tracking_label)
    TextView trackingLabel;
    @BindView(R.id.tracking_recycler_view)
    RecyclerView trackingRecyclerView;

    /**
     * Shared presenter that receives selectOrder and pickOrder from the click listeners. It is set
     * once in the constructor, and setPresenter leaves it unchanged.
     */
    private FeedbackContract.Presenter feedbackPresenter;

    /**
     * A new instance replaces this each time an expanded order at or past the tracking threshold
     * is bound; other binds leave it untouched.
     */
    private FeedbackTimeLineAdapter timeLineAdapter;

    /**
     * Views must be bound before setupTranslations runs, because it writes into idLabel, pick and
     * trackingLabel.
     */
    public FeedbackOrderViewHolder(FeedbackContract.Presenter feedbackPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.feedbackPresenter = feedbackPresenter;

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
        // Each label is looked up by key, with an English default as the second argument. These
        // texts do not depend on the order, so they are set once per holder rather than on every
        // bind.
        idLabel.setText(CacheUtil.getInstance().getTranslations("order_id", "Order ID:"));
        pick.setText(CacheUtil.getInstance().getTranslations("pick_this_caps", "PICK THIS"));
        trackingLabel.setText(CacheUtil.getInstance().getTranslations("tracking_status", "Tracking status"));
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
    public void setOrder(final boolean today, final OrderHistory order, boolean expand) {
        // Listeners are reassigned on every bind so that the captured today flag and order belong
        // to this row's current data, not to an order this reused holder showed earlier.
        // getAdapterPosition is read when the click happens, not at bind time.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackPresenter.selectOrder(today, getAdapterPosition(), order);
            }
        });

        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only the order's id, while the row click also sends the list flag and the
                // position.
                feedbackPresenter.pickOrder(order.getId());
            }
        });

        status.setText(order.getDescription());
        // The shown id falls back from display id to code to raw id. A value counts as missing
        // when it is null, empty, or the text null in any case; the raw id is used without that
        // check.
        String idString = order.getDisplayId();
        if (idString == null || idString.isEmpty() || idString.equalsIgnoreCase("null"))
            idString = order.getCode();
        if (idString == null || idString.isEmpty() || idString.equalsIgnoreCase("null"))
            idString = order.getId();
        id.setText(StringUtil.localize(idString));

        try {
            // createdAt is read as a UTC timestamp with no zone text, then reformatted in the
            // device's default zone.
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            serverFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));

            Date parsedDate = serverFormat.parse(order.getCreatedAt());

            SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            output.setTimeZone(TimeZone.getDefault());

            String reportTime = output.format(parsedDate);
            // The output pattern contains two spaces, so the split gives three parts: the
            // day/month/year date, the hh:mm clock time and the AM/PM marker. The last two are
            // joined again for the time view.
            String[] s = reportTime.split(" ");

            date.setText(s[0]);
            time.setText(s[1] + " " + s[2]);
        } catch (ParseException e) {
            e.printStackTrace();
            date.setText("");
            time.setText("");
        }

        price.setText(StringUtil.getFormattedPrice(order.getTotal()));
        // Clearing first matters because the holder is reused; without it, menu item views from
        // earlier binds would pile up under this order.
        menuItemsContainer.removeAllViews();
        if (expand) {
            // One row layout is inflated per menu item with attachToRoot false, so it joins the
            // container only through the addView call below.
            for (com.ixravel.solosdk.api.models.objects.MenuItem orderMenuItem : order.getMenuItems()) {
                View menuItemView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_order_list_menu_item, menuItemsContainer, false);
                ImageView image = (ImageView) menuItemView.findViewById(R.id.image);
                TextView nameLabel = (TextView) menuItemView.findViewById(R.id.name_label);
                TextView name = (TextView) menuItemView.findViewById(R.id.name);
                TextView quantityPriceLabel = (TextView) menuItemView.findViewById(R.id.quantity_price_label);
                TextView quantityPrice = (TextView) menuItemView.findViewById(R.id.quantity_price);

                // Loads the item image with Glide, allowing memory and disk caching and scaling
                // the image to fit inside the view.
                Glide.with(itemView.getContext()).load(orderMenuItem.getAttributes().getImage()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerInsideTransform()).into(image);
                nameLabel.setText(CacheUtil.getInstance().getTranslations("item_name", "Item name :"));
                name.setText(orderMenuItem.getAttributes().getName());
                quantityPriceLabel.setText(CacheUtil.getInstance().getTranslations("quantity_and_price", "Quantity and price :"));
                // A price above zero shows quantity times the formatted price. Zero or below shows
                // quantity times the upper-cased free translation; for example, quantity 2 at
                // price 0.0 gives 2 x followed by that text.
                if (orderMenuItem.getAttributes().getPrice() > 0.0)
                    quantityPrice.setText(StringUtil.localize(String.valueOf(orderMenuItem.getAttributes().getQuantity())) + " x " + StringUtil.getFormattedPrice(orderMenuItem.getAttributes().getPrice()));
                else
                    quantityPrice.setText(StringUtil.localize(String.valueOf(orderMenuItem.getAttributes().getQuantity())) + " x " + CacheUtil.getInstance().getTranslations("free").toUpperCase());

                menuItemsContainer.addView(menuItemView);
            }

            menuItemsContainer.setVisibility(View.VISIBLE);

            // Tracking is shown only when the order's sequence has reached the ARRIVED_AT_CUSTOMER
            // value. Lower sequences hide both the label and the list.
            boolean ready = order.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue();
            if (ready) {
                trackingRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

                // The adapter receives this row's position and today flag as they are at bind
                // time, along with the presenter.
                timeLineAdapter = new FeedbackTimeLineAdapter(itemView.getContext(), getAdapterPosition(), feedbackPresenter, today);
                trackingRecyclerView.setAdapter(timeLineAdapter);
            }

            trackingLabel.setVisibility(ready ? View.VISIBLE : View.GONE);
            trackingRecyclerView.setVisibility(ready ? View.VISIBLE : View.GONE);
        } else {
            // Collapsed rows hide the items and tracking views; the item container was already
            // emptied above.
            menuItemsContainer.setVisibility(View.GONE);
            trackingLabel.setVisibility(View.GONE);
            trackingRecyclerView.setVisibility(View.GONE);
        }

        // The label is set on every bind, even when the delivery block ends up hidden.
        deliveryLabel.setText(CacheUtil.getInstance().getTranslations("delivery_charge"));
        // Delivery details appear only for expanded rows whose attribute type matches either of
        // the two delivery type strings, ignoring case. Any other type hides the block.
        if (expand && (order.getAttrType().equalsIgnoreCase("deliver") || order.getAttrType().equalsIgnoreCase("ايصال"))) {
            // An exact zero charge shows the translated free text instead of a formatted zero
            // price.
            if (order.getDeliveryCharge() == 0.0)
                delivery.setText(CacheUtil.getInstance().getTranslations("free_price", "Free"));
            else
                delivery.setText(StringUtil.getFormattedPrice(order.getDeliveryCharge()));

            deliveryDetailsContainer.setVisibility(View.VISIBLE);
        } else {
            deliveryDetailsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMenuItem(com.ixravel.solosdk.api.models.objects.MenuItem menuItem) {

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
    public void setTimeLine(boolean isCancelled, OrderStatus orderStatus) {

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
