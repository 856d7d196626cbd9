/*
 * Fills one row of an order-history list and, when asked, expands it with the order's full
 * details. The constructor binds the layout's views and stores the presenter, then writes the
 * fixed label texts. After that, each bind calls setOrder, which rewrites the row's texts and
 * shows or hides each optional section for the given order. The order list, the row tap, the
 * tracker tap and the rate tap all go back to the presenter. Apart from setupTranslations and
 * setOrder, the contract methods have empty bodies here.
 */
package com.ixravel.bk.history.viewholders;

import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.adapters.TimeLineAdapter;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements the orders view contract so it can be built around the same presenter as the screen.
 * Its only state of its own is that presenter and the most recent timeline adapter.
 */
public class OrderViewHolder extends RecyclerView.ViewHolder implements OrdersContract.View {

    /**
     * Tap target for the whole row. setOrder wires it to the presenter's selectOrder.
     */
    @BindView(R.id.container) ConstraintLayout container;

    @BindView(R.id.id_label) TextView idLabel;
    @BindView(R.id.id) TextView id;
    /**
     * setOrder always sets this to INVISIBLE, so it keeps its space in the layout but never shows.
     */
    @BindView(R.id.reorder) TextView reorder;
    @BindView(R.id.tracker) TextView tracker;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.price) TextView price;

    /**
     * Holds one inflated row per menu item. It is emptied at the start of every setOrder so that a
     * recycled holder does not keep the previous order's items.
     */
    @BindView(R.id.menu_items_container) LinearLayout menuItemsContainer;

    /**
     * Parent of the price breakdown rows. It is shown only in the expanded state, but the rows
     * inside it are filled either way.
     */
    @BindView(R.id.details_container) LinearLayout detailsContainer;
    @BindView(R.id.subtotal_label) TextView subtotalLabel;
    @BindView(R.id.subtotal) TextView subtotal;
    @BindView(R.id.promo_code_label) TextView promoCodeLabel;
    @BindView(R.id.promo_code) TextView promoCode;
    @BindView(R.id.promo_code_container) LinearLayout promoCodeContainer;

    @BindView(R.id.delivery_container) LinearLayout deliveryContainer;
    @BindView(R.id.delivery_label) TextView deliveryLabel;
    @BindView(R.id.delivery) TextView delivery;

    @BindView(R.id.discount_label) TextView discountLabel;
    @BindView(R.id.discount) TextView discount;
    @BindView(R.id.discount_container) LinearLayout discountContainer;

    @BindView(R.id.tax_label) TextView taxLabel;
    @BindView(R.id.tax) TextView tax;
    @BindView(R.id.tax_container) LinearLayout taxContainer;
    @BindView(R.id.total_label) TextView totalLabel;
    @BindView(R.id.total) TextView total;

    @BindView(R.id.tracking_container) LinearLayout trackingContainer;
    @BindView(R.id.tracking_label) TextView trackingLabel;
    @BindView(R.id.tracking_recycler_view) RecyclerView trackingRecyclerView;

    /**
     * Shown only for an expanded, finished order that the presenter reports has no feedback yet.
     */
    @BindView(R.id.rate) MaterialButton rate;

    @BindView(R.id.location_label) TextView locationLabel;
    @BindView(R.id.location) TextView location;

    @BindView(R.id.type_label) TextView typeLabel;
    @BindView(R.id.type) TextView type;

    @BindView(R.id.payment_label) TextView paymentLabel;
    @BindView(R.id.payment) TextView payment;

    @BindView(R.id.transaction_label) TextView transactionLabel;
    @BindView(R.id.transaction_text) TextView transactionText;
    /**
     * Shows the tax id of the cached concept, not a value from the order.
     */
    @BindView(R.id.transactionLayout) LinearLayout transactionLayout;

    /**
     * Receives every click from this row. setOrder also asks it about feedback and gives it the
     * order's sequence.
     */
    private OrdersContract.Presenter ordersPresenter;

    /**
     * Replaced by a new instance each time an expanded, finished order with statuses is bound.
     * Other binds leave the previous instance in place.
     */
    private TimeLineAdapter timeLineAdapter;

    /**
     * ButterKnife.bind must run before the setup calls, because setupTranslations writes to the
     * bound fields and they are unset until then.
     */
    public OrderViewHolder(OrdersContract.Presenter ordersPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.ordersPresenter = ordersPresenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    /**
     * Called once from the constructor and has an empty body, like setupFonts.
     */
    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // Each label is set once here from a translation key plus English text. Only the values
        // change per order, in setOrder.
        this.idLabel.setText(CacheUtil.getInstance().getTranslations("order_id","Order ID:"));
        this.tracker.setText(CacheUtil.getInstance().getTranslations("tracker_caps","TRACKER"));
        this.reorder.setText(CacheUtil.getInstance().getTranslations("reorder","REORDER"));
        this.subtotalLabel.setText(CacheUtil.getInstance().getTranslations("subtotal_label","Subtotal:"));
        this.promoCodeLabel.setText(CacheUtil.getInstance().getTranslations("promo_code_label","Promo Code:"));
        this.discountLabel.setText(CacheUtil.getInstance().getTranslations("discount_label","Discount:"));
        this.deliveryLabel.setText(CacheUtil.getInstance().getTranslations("delivery_charge","Delivery Charge:"));
        this.totalLabel.setText(CacheUtil.getInstance().getTranslations("total_label", "Total:"));
        this.locationLabel.setText(CacheUtil.getInstance().getTranslations("branch_label","Branch:"));
        this.typeLabel.setText(CacheUtil.getInstance().getTranslations("order_type_label","Order type:"));
        this.paymentLabel.setText(CacheUtil.getInstance().getTranslations("payment_method_label", "Payment method:"));
        this.trackingLabel.setText(CacheUtil.getInstance().getTranslations("tracking_status", "Tracking status"));
        this.rate.setText(CacheUtil.getInstance().getTranslations("rate_this_order_caps", "RATE THIS ORDER"));
        this.transactionLabel.setText(CacheUtil.getInstance().getTranslations("tax_identification_no", "Tax identification no.:"));

    }

    /**
     * Binds one order. The show flag picks the expanded state (item rows, details, timeline, rate
     * button) or the collapsed one. The summary line, the price breakdown texts, the type, the
     * location and the payment are written in both states.
     */
    @Override
    public void setOrder(OrderHistory order, boolean show) {
        // Tracker is shown while the sequence has not passed ArrivedAtCustomer
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not at bind time, so it reflects
                // later moves. RecyclerView reports NO_POSITION for a holder that is no longer in
                // the adapter.
                ordersPresenter.selectOrder(getAdapterPosition(), order);
            }
        });
        // A sequence equal to ARRIVED_AT_CUSTOMER still shows the tracker. The finished test
        // further down is the exact opposite of this condition.
        tracker.setVisibility(order.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() ? View.VISIBLE : View.GONE);
        tracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersPresenter.trackOrder(order);
            }
        });
        reorder.setVisibility(View.INVISIBLE);

        // Show status
        status.setText(order.getDescription());

        // Order ID
        String id = order.getDisplayId();
        // The id falls back from display id to code to raw id. An empty string and the literal
        // text "null" both count as missing, so a display id of "null" with an empty code shows
        // the raw id.
        if (id == null || id.isEmpty() || id.equalsIgnoreCase("null")) {
            id = order.getCode();
        }
        if (id == null || id.isEmpty() || id.equalsIgnoreCase("null")) {
            id = order.getId();
        }
        this.id.setText(StringUtil.localize(id));

        try {
            // createdAt is read as a UTC timestamp in the form year-month-day, the letter T, then
            // hours, minutes and seconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // parse(String) may stop before the end of the text, so trailing parts such as
            // fractional seconds are ignored. A timestamp that is too short throws ParseException,
            // and the catch leaves the date and time views as they were.
            Date date = simpleDateFormat.parse(order.getCreatedAt());

            // Reformats the time in the device time zone with a twelve-hour clock and a day-period
            // marker.
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String dateString = simpleDateFormat.format(date);
            // Splitting on spaces gives the date, the clock time and the marker. The last two are
            // joined back into the time view.
            String[] dateStringSplit = dateString.split(" ");
            this.date.setText(dateStringSplit[0]);
            this.time.setText(dateStringSplit[1] + " " + dateStringSplit[2]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        price.setText(StringUtil.getFormattedPrice(order.getTotal()));

        // Clearing happens before the show check, so the collapsed state also ends with no item
        // rows.
        menuItemsContainer.removeAllViews();

        if (show) {
            for (MenuItem menuItem : order.getMenuItems()) {
                // Inflated with attachToRoot false so the row gets the container's layout params,
                // then added explicitly at the end of the loop.
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_order_list_menu_item, menuItemsContainer, false);

                ImageView image = (ImageView) view.findViewById(R.id.image);
                TextView nameLabel = (TextView) view.findViewById(R.id.name_label);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView quantityAndPriceLabel = (TextView) view.findViewById(R.id.quantity_price_label);
                TextView quantityAndPrice = (TextView) view.findViewById(R.id.quantity_price);

                String imageString = menuItem.getAttributes().getImage();
                // No load starts for a null, empty, "null" or default image path. In that case the
                // view keeps the visibility it has in the layout, since the listener below is the
                // only code here that changes it.
                if (imageString != null && !imageString.equalsIgnoreCase("null") && !imageString.isEmpty() && !imageString.toLowerCase().contains("default-image.png")) {
                    // Requests a square image of MENU_IMAGE_SIZE on each side.
                    String url = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, imageString);

                    // Both callbacks return false, so Glide still applies the error drawable or
                    // the loaded image itself. The listener only makes the view visible.
                    Glide.with(itemView.getContext())
                            .load(url)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.centerInsideTransform())
                            .placeholder(R.drawable.logo_placeholder)
                            .error(R.drawable.logo_placeholder)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    image.setVisibility(View.VISIBLE);
                                    image.setImageResource(R.drawable.logo_placeholder);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    image.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .into(image);
                }

                nameLabel.setText(CacheUtil.getInstance().getTranslations("item_name","Item name :"));
                name.setText(menuItem.getAttributes().getName());

                quantityAndPriceLabel.setText(CacheUtil.getInstance().getTranslations("quantity_and_price","Quantity and price :"));
                // A positive price shows the quantity, " x " and the formatted unit price. A zero
                // or negative price shows the quantity, " x " and the upper-cased "free"
                // translation instead.
                if (menuItem.getAttributes().getPrice() > 0.0) {
                    quantityAndPrice.setText(StringUtil.localize(String.valueOf(menuItem.getAttributes().getQuantity())) + " x " + StringUtil.getFormattedPrice(menuItem.getAttributes().getPrice()));
                }else {
                    quantityAndPrice.setText(StringUtil.localize(String.valueOf(menuItem.getAttributes().getQuantity())) + " x " + CacheUtil.getInstance().getTranslations("free").toUpperCase());
                }

                menuItemsContainer.addView(view);
            }

            menuItemsContainer.setVisibility(View.VISIBLE);

            detailsContainer.setVisibility(View.VISIBLE);


            // Finished means the sequence has passed ARRIVED_AT_CUSTOMER. The timeline, its label
            // and the rate button all depend on it.
            boolean finished = order.getSequence() > OrderStatusType.ARRIVED_AT_CUSTOMER.getValue();

            // The timeline is built only when there is at least one status to show. The same test
            // controls the visibility of the label and the list below.
            if (finished && order.getStatuses().size() > 0) {
                trackingRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                // The adapter gets the row's current position, the shared presenter and the order
                // id. Its noDriver flag is set before it is attached.
                timeLineAdapter = new TimeLineAdapter(itemView.getContext(), getAdapterPosition(), ordersPresenter, order.getId());
                // The presenter receives this order's sequence before the timeline adapter is
                // attached.
                ordersPresenter.setSequence(order.getSequence());
                try {
                    // A driver id of 0 marks the order as having no driver.
                    if (order.getDriverId() != 0) {
                        timeLineAdapter.noDriver = false;
                    } else {
                        timeLineAdapter.noDriver = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trackingRecyclerView.setAdapter(timeLineAdapter);
            }

            trackingLabel.setVisibility(finished && order.getStatuses().size() > 0 ? View.VISIBLE : View.GONE);

            trackingRecyclerView.setVisibility(finished && order.getStatuses().size() > 0 ? View.VISIBLE : View.GONE);

            // Unlike the timeline, this does not need any statuses; a finished order with no
            // feedback shows the button.
            rate.setVisibility(finished && !ordersPresenter.hasOrderFeedbacks(order.getId()) ? View.VISIBLE : View.GONE);

        } else {
            // The collapsed state hides every expanded-only section. The texts set below are still
            // written, just not visible.
            menuItemsContainer.setVisibility(View.GONE);

            detailsContainer.setVisibility(View.GONE);

            trackingLabel.setVisibility(View.GONE);

            trackingRecyclerView.setVisibility(View.GONE);

            rate.setVisibility(View.GONE);
        }

        // Written in both states even though its row sits inside detailsContainer.
        subtotal.setText(StringUtil.getFormattedPrice(order.getSubtotal()));

        // The concept comes from CacheUtil, so every row shows the same tax id. The row is hidden
        // when the id is null, empty or the text "null".
        Concept concept = CacheUtil.getInstance().getConcept();
        if (concept.getTaxId() != null) {
            if (!concept.getTaxId().isEmpty() && !concept.getTaxId().equals("null")) {
                transactionText.setText(concept.getTaxId());
                transactionLayout.setVisibility(View.VISIBLE);
            } else {
                transactionLayout.setVisibility(View.GONE);
            }
        } else {
            transactionLayout.setVisibility(View.GONE);
        }


        // The same missing-value rule as the tax id: null, empty and "null" all hide the promo
        // row.
        String promo = order.getCouponCode();
        if (promo != null && !promo.equalsIgnoreCase("null") && !promo.isEmpty()) {
            promoCode.setText(promo);
            promoCodeContainer.setVisibility(View.VISIBLE);
        } else {
            promoCodeContainer.setVisibility(View.GONE);
        }

        // Only a positive discount is shown, with a leading minus sign added to the formatted
        // amount.
        if (order.getDiscount() > 0.0) {
            discount.setText("-" + StringUtil.getFormattedPrice(order.getDiscount()));
            discountContainer.setVisibility(View.VISIBLE);
        } else {
            discountContainer.setVisibility(View.GONE);
        }

        // Set order type
        if (order.getAttrType().equalsIgnoreCase("deliver") || order.getAttrType().equalsIgnoreCase("\u0627\u064a\u0635\u0627\u0644")) {

            // A charge of exactly 0.0 shows the translated "Free" text instead of a price.
            if (order.getDeliveryCharge() == 0.0) {
                delivery.setText(CacheUtil.getInstance().getTranslations("free_price", "Free"));
            } else {
                delivery.setText(StringUtil.getFormattedPrice(order.getDeliveryCharge()));
            }

            deliveryContainer.setVisibility(View.VISIBLE);
            // The label comes from the "online" translation key, with Delivery as its English
            // text.
            type.setText(CacheUtil.getInstance().getTranslations("online","Delivery"));
        } else {
            // The delivery row is hidden here, but the charge still enters the tax arithmetic
            // below for every order type.
            deliveryContainer.setVisibility(View.GONE);
            // Matching is case-insensitive and accepts both English and Arabic values. An
            // unmatched type shows no text.
            if (order.getAttrType().equalsIgnoreCase("to-go") || order.getAttrType().equalsIgnoreCase("pickup") || order.getAttrType().equalsIgnoreCase("\u0627\u0645\u0633\u0643")) {
                type.setText(CacheUtil.getInstance().getTranslations("pickup","Pickup"));
            } else if (order.getAttrType().equalsIgnoreCase("dine-in") || order.getAttrType().equalsIgnoreCase("eat-in") ||
                    order.getAttrType().equalsIgnoreCase("\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644")) {
                type.setText(CacheUtil.getInstance().getTranslations("dine_in","Dine in"));
            }
            else if (order.getAttrType().equalsIgnoreCase("curbside") || order.getAttrType().equalsIgnoreCase("\u0633\u0641\u0631\u064a") || order.getAttrType().equalsIgnoreCase("\\u0633\\u0641\\u0631\\u064a")) {
                type.setText(CacheUtil.getInstance().getTranslations("curbside_pickup","Curbside pickup"));
            } else {
                type.setText("");
            }
        }

        // The order's own VAT rate is used unless it is 0.0, in which case the cached concept's
        // rate is used. This rate feeds the label text and the inclusive calculation only.
        double vat = order.getVatRate();
        if (vat == 0.0) {
            vat = CacheUtil.getInstance().getConcept().getVatRate();
        }

        // The tax row is shown for every order, even when the computed tax is 0.
        taxContainer.setVisibility(View.VISIBLE);

        // Set tax and total
        if (!StringUtil.getFormattedPrice(order.getTotal()).equals(StringUtil.getFormattedPrice((order.getSubtotal() - order.getDiscount()) + order.getDeliveryCharge()))) {
            // Exclusive tax. The gap between total and (subtotal - discount + delivery) is treated
            // as tax and floored at 0. For example, subtotal 100, discount 10, delivery 5 and
            // total 99.75 give 4.75. The comparison above uses the formatted prices, so a gap
            // smaller than the displayed precision does not land here.
            double calculatedTax = order.getTotal() - ((order.getSubtotal() - order.getDiscount()) + order.getDeliveryCharge());
            // A total at or below the net amount gives 0 here rather than a negative tax.
            calculatedTax = calculatedTax <= 0.0 ? 0.0 : calculatedTax;
            tax.setText(StringUtil.getFormattedPrice(calculatedTax));
            // The percentage in the label comes from the VAT rate, not from the computed amount,
            // so the two are not checked against each other.
            taxLabel.setText(CacheUtil.getInstance().getTranslations("vat_label", "(x)% VAT:").replace("(x)", StringUtil.getFormattedAmountAbsolute(vat)));
        } else {
            // Inclusive case: the total already matches the net amount, so the tax is taken out of
            // it. With a net amount of 115 and a rate of 15, 115 / 1.15 = 100, which leaves a tax
            // of 15.
            double netAmount = (order.getSubtotal() - order.getDiscount() + order.getDeliveryCharge());
            double calculatedTax = netAmount - (netAmount / ((vat / 100.0) + 1));
            calculatedTax = calculatedTax <= 0.0 ? 0.0 : calculatedTax;
            taxLabel.setText(CacheUtil.getInstance().getTranslations("vat_inclusive_label", "(x)% VAT (included):").replace("(x)", StringUtil.getFormattedAmountAbsolute(vat)));
            tax.setText(StringUtil.getFormattedPrice(calculatedTax));
        }

        // Shows the same amount as the price in the row header.
        total.setText(StringUtil.getFormattedPrice(order.getTotal()));

        // Location
        location.setText(order.getLocationName());


        // Payment
        if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CASH.getValue())) {
            // A payment method outside these five shows no text.
            payment.setText(CacheUtil.getInstance().getTranslations("cash"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD.getValue())) {
            // Each payment value is compared without regard to case against one PaymentType value
            // and shown through its own translation key.
            payment.setText(CacheUtil.getInstance().getTranslations("card"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            payment.setText(CacheUtil.getInstance().getTranslations("card_on_delivery"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())) {
            payment.setText(CacheUtil.getInstance().getTranslations("apple_pay"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue())) {
            payment.setText(CacheUtil.getInstance().getTranslations("card_on_pickup"));
        } else {
            payment.setText("");
        }

        // The feedback form calls the API with this id, as hasOrderFeedbacks above checks it.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order comes from this bind's parameter, so a recycled holder sends the id of
                // the order it currently shows.
                ordersPresenter.rateOrder(order.getId());
            }
        });
    }

    /**
     * Like the remaining contract methods below, this has an empty body. This holder updates
     * itself only through setOrder.
     */
    @Override
    public void updateOrder(int position) {

    }

    @Override
    public void showMenuItems(OrderDetails orderDetails, LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showRatings(OrderStatus status, List<Rating> ratings) {

    }

    @Override
    public void selectOrder(int position) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void rateOrder(String orderId) {

    }

    @Override
    public void setTimeLine(boolean isCurrent, OrderStatus orderStatus, boolean isDriver) {

    }

    @Override
    public void showOrderFeedbacks(int position) {

    }

    @Override
    public void showOrderStatuses(int position) {

    }

    @Override
    public void showOrders(boolean show, LinkedList<OrderHistory> orderHistories) {

    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> orderStatus) {

    }

    @Override
    public void showOrder(OrderDetails orderDetails, Store concept, Address defaultAddress) {

    }

    @Override
    public void trackOrder(OrderHistory currentOrderHistory) {

    }

    @Override
    public void showDriver(LatLng from, LatLng to) {

    }

    @Override
    public void customerArrivedSuccess() {

    }

    @Override
    public void updateDriver(LatLng to) {

    }

    @Override
    public void updateStatus(OrderDetails orderDetails, OrderStatus orderStatus) {

    }

    @Override
    public void checkAppReview(String id) {

    }

    @Override
    public void orderChallenge(OrderChallenge order) {

    }

    @Override
    public void showCart() {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showMessage(String Message) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    /**
     * Has an empty body; the presenter is given only once, through the constructor.
     */
    @Override
    public void setPresenter(OrdersContract.Presenter presenter) {

    }
}
