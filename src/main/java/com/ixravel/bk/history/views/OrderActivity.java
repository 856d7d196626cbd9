/*
 * Drives the tracking screen for one order. onResume reads the order id and an optional payment
 * flag from the intent, shows a loading dialog and asks the presenter for the order; the presenter
 * then calls back into showOrder, showOrderStatuses, showMenuItems, updateStatus, showDriver,
 * updateDriver and orderChallenge. showOrder chooses a layout from the delivery option: a
 * countdown card for pickup, dine-in and curbside orders, or a map with customer and store or
 * driver markers for delivery orders. The callbacks share the map, the two markers, the last
 * driver position, the saved store and two countdown timers, and onDestroy cancels both timers.
 */
package com.ixravel.bk.history.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.chat.ChatService;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.OrdersPresenter;
import com.ixravel.bk.history.adapters.TimeLineAdapter;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.history.dialog.ChallengeDialog;
import com.ixravel.bk.history.fawrypay.FawryPay;
import com.ixravel.bk.history.fawrypay.FawryPayDialog;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.bk.util.LatLngInterpolator;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.TimeUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The contract callbacks with empty bodies do nothing on this screen; only the show, update and
 * challenge callbacks below change the views.
 */
public class OrderActivity extends BaseActivity implements OrdersContract.View {

    /**
     * Set in onCreate and cleared in onDestroy, so it points at the most recently created
     * instance; if two instances exist, destroying either one sets it to null.
     */
    public static OrderActivity orderActivity;


    /**
     * Made visible only in showMenuItems; showPickup and showDelivery re-anchor its top edge
     * through a ConstraintSet.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Root layout that showPickup and showDelivery clone into a ConstraintSet, change and apply
     * back.
     */
    @BindView(R.id.container)
    ConstraintLayout container;

    // region header views
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    // endregion

    // region map views
    @BindView(R.id.delivery_layout)
    ConstraintLayout deliveryLayout;
    /**
     * Its percent is set to 0 in pickup mode and to 0.4 in delivery mode, where the scroll view's
     * top is tied to it.
     */
    @BindView(R.id.delivery_center)
    Guideline deliveryCenter;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.delivery_time_label)
    TextView deliveryTimeLabel;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.distance_label)
    TextView distanceLabel;
    /**
     * Visible only in pickup mode; showDelivery hides it again.
     */
    @BindView(R.id.pickup_layout)
    MaterialCardView pickupLayout;
    @BindView(R.id.pickup_time)
    TextView pickupTime;
    @BindView(R.id.pickup_time_label)
    TextView pickupTimeLabel;
    /**
     * Rewritten once a second by pickupTimer while the promised time is still ahead.
     */
    @BindView(R.id.time_left)
    TextView timeLeft;
    @BindView(R.id.time_left_label)
    TextView timeLeftLabel;
    /**
     * Shown only while an enabled order challenge is pending; showOrder and showOrderStatuses hide
     * it once the status sequence is past FINISHED.
     */
    @BindView(R.id.guarantee_layout)
    ConstraintLayout guaranteeLayout;
    @BindView(R.id.time_guarantee)
    TextView timeGuarantee;
    @BindView(R.id.guarantee_label)
    TextView guaranteeLabel;
    /**
     * Stays null until the delivery map reports ready, so every method that draws markers checks
     * it first or catches the failure.
     */
    private GoogleMap googleMap;
    /**
     * showMarkersDelivery, showDriver and checkDriverAgain remove and re-add these markers; only
     * updateDriver moves the existing driver marker.
     */
    private Marker driverMarker, customerMarker;
    /**
     * Last driver position received from showDriver or updateDriver; checkDriverAgain places the
     * driver marker here instead of at the store once a driver is assigned.
     */
    private LatLng driverTrueLatLng;
    // endregion

    // region other views
    @BindView(R.id.order_statuses_recycler_view)
    RecyclerView orderStatusesRecyclerView;
    /**
     * Shown only for curbside orders that are not yet FINISHED and whose curbside status is not
     * already customer-arrived.
     */
    @BindView(R.id.ive_arrived)
    MaterialButton iveArrived;
    @BindView(R.id.arrived_message_layout)
    LinearLayout arrivedMessageLayout;
    @BindView(R.id.ive_arrived_label)
    TextView iveArrivedLabel;
    @BindView(R.id.curbsideContainer)
    FrameLayout curbsideContainer;
    @BindView(R.id.curbsideLabel)
    TextView curbsideLabel;
    @BindView(R.id.status_label)
    TextView statusLabel;
    @BindView(R.id.item_car_maker_color)
    FrameLayout itemCarMakerColor;
    @BindView(R.id.item_car_name)
    TextView itemCarName;
    @BindView(R.id.maker_image)
    ImageView makerImage;
    @BindView(R.id.maker_other_text)
    TextView makerOtherText;
    @BindView(R.id.color_image)
    ImageView colorImage;
    // endregion

    private OrdersContract.Presenter ordersPresenter;
    /**
     * Read from the intent extras in onResume; onBackPressed uses it to choose where to go back
     * to.
     */
    private boolean payment = false;
    /**
     * Created in setupViews; updateStatus and updateDriver set its noDriver flag before refreshing
     * it.
     */
    private TimeLineAdapter timeLineAdapter;
    /**
     * Held so that an earlier payment dialog can be dismissed before a new one is shown, and so
     * the close callback can dismiss it.
     */
    private FawryPayDialog fawryPayDialog;

    /**
     * Order id from the intent extra; it stays empty until onResume reads it and is passed to the
     * presenter, the adapter and the challenge cache.
     */
    private String order = "";
    /**
     * Guarantee countdown; together with timerStarted it keeps setupTimer from starting a second
     * timer while one is running.
     */
    private CountDownTimer countDownTimer;
    private boolean timerStarted;
    /**
     * Pickup countdown; showPickup cancels and replaces it on each call, so only one timer writes
     * to timeLeft.
     */
    private CountDownTimer pickupTimer;

    // region override methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Must run before any bound view field is used; every callback below touches these fields.
        ButterKnife.bind(this);

        orderActivity = this;
        // The presenter receives this view; if setPresenter is called later, it replaces this
        // instance.
        ordersPresenter = new OrdersPresenter(this);
    }

    /**
     * Clears the static reference and the open-tracker flag, and cancels both timers so no tick
     * touches views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        orderActivity = null;
        Constants.IS_ORDER_TRACKER_OPEN = false;
        if (pickupTimer != null)
            pickupTimer.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stays true after onPause because only onDestroy resets it.
        Constants.IS_ORDER_TRACKER_OPEN = true;

        // The presenter is started before the order is requested below.
        ordersPresenter.start();
        // Holds the latest intent, because onNewIntent swaps it in with setIntent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if (extras.containsKey("payment"))
                payment = extras.getBoolean("payment");

            // Runs on every resume, so returning to the screen always fetches the order again
            // behind a loading dialog; showMenuItems or showError later dismisses that dialog.
            if (extras.containsKey("order")) {

                showLoadingDialog();
                order = extras.getString("order");
                // setupTimer uses the same arguments when it refetches the order after the
                // guarantee time runs out.
                ordersPresenter.getOrder(order, -1, false, false);
            }
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, onResume would keep reading the extras of the intent that first opened the
        // activity.
        setIntent(intent); // Update current intent

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Counterpart of start() in onResume, so the presenter's unsubscribe call runs each time
        // the screen leaves the foreground.
        ordersPresenter.unsubscribeAbly();
    }
    // endregion

    // region main
    @Override
    public void onBackPressed() {

        Intent intent;
        // After a payment, back opens MainActivity in a new task with the home and payment extras
        // set, instead of going back to the order list.
        if (payment) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("home", true);
            intent.putExtra("payment", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Otherwise the existing order list activity is brought to the front when there is
            // one, rather than a new copy being stacked.
            intent = new Intent(this, OrdersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        startActivity(intent);
        // The screen finishes in both cases, so back never returns here.
        finish();
    }
    // endregion

    // region initialization
    @Override
    public void setPresenter(OrdersContract.Presenter presenter) {
        ordersPresenter = presenter;
    }

    /**
     * Shows the back control, hides the cart badge and builds the status timeline. The adapter
     * gets the order id as it stands at that moment; showOrderStatuses copies the current id into
     * the adapter again later.
     */
    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        cart.setVisibility(View.GONE);

        orderStatusesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timeLineAdapter = new TimeLineAdapter(this, -1, ordersPresenter, order);
        orderStatusesRecyclerView.setAdapter(timeLineAdapter);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

        // Each label falls back to the English default passed as the second argument when the
        // cache has no translation for the key.
        curbsideLabel.setText(CacheUtil.getInstance().getTranslations("curbside_pickup", "Curbside pickup"));

        iveArrived.setText(CacheUtil.getInstance().getTranslations("ive_arrived", "I’ve arrived"));
        iveArrivedLabel.setText(CacheUtil.getInstance().getTranslations("arrived_message", "We have notified our crew that you have arrived"));

        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("order_tracker_caps", "ORDER TRACKER"));

        deliveryTimeLabel.setText(CacheUtil.getInstance().getTranslations("delivery_time", "Delivery time"));
        distanceLabel.setText(CacheUtil.getInstance().getTranslations("distance", "Distance"));
        pickupTimeLabel.setText(CacheUtil.getInstance().getTranslations("pickup_time", "Pickup time"));
        timeLeftLabel.setText(CacheUtil.getInstance().getTranslations("time_left_to_pickup", "TIme left to pickup"));
        guaranteeLabel.setText(CacheUtil.getInstance().getTranslations("guarantee_time", "Guarantee time"));
    }

    /**
     * A failure toasts the message and then leaves through onBackPressed, so the screen closes
     * instead of staying half-loaded.
     */
    @Override
    public void showError(String error) {
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }
    //endregion


    private void setupCurbside(String makerName, String color, String number) {

        // Shows the plate number, or blank when it is null or empty. The maker is always shown as
        // text with its image hidden.
        if (number != null && !number.isEmpty())
            itemCarName.setText(number);
        else
            itemCarName.setText("");

        makerImage.setVisibility(View.GONE);
        makerOtherText.setVisibility(View.VISIBLE);
        makerOtherText.setText(makerName);

        if (color != null) {
            try {
                // Any '#' is stripped and a single one prefixed, so "ff0000" and "#ff0000" both
                // become "#ff0000"; if the value cannot be parsed, the exception is logged and the
                // color image stays unchanged.
                Drawable drawable = ViewUtil.getColorDrawable("#" + color.replace("#", ""));
                colorImage.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // region show methods
    @Override
    public void showOrder(OrderDetails order, Store store, Address address) {

        String ordId = order.getDisplayId();

        if (ordId == null || ordId.isEmpty() || ordId.equalsIgnoreCase("null"))
            ordId = order.getCode();

        if (ordId == null || ordId.isEmpty() || ordId.equalsIgnoreCase("null"))
            ordId = order.getId();


        // The promised time is parsed as a UTC timestamp without a zone and shown in the device
        // zone as "hh:mm a"; for example, 14:30 UTC on a UTC+2 device shows as 04:30 PM. On a
        // parse error it stays null, and showPickup then skips the countdown.
        Date promiseTime = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            promiseTime = sdf.parse(order.getPromisedTime());
            sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            pickupTime.setText(sdf.format(promiseTime));
            deliveryTime.setText(sdf.format(promiseTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Past FINISHED there is no guarantee to show, so its card is hidden.
        if (order.getOrderStatus().getSequence() > OrderStatusType.FINISHED.getValue()) {
            guaranteeLayout.setVisibility(View.GONE);

        }

        // Sets the timeline's driver state from the current status before the layout branches
        // below run.
        updateStatus(order, order.getOrderStatus());


        // Resets every curbside widget first, so a repeated showOrder call for a changed order
        // starts from a clean state before the curbside branch shows them again.
        iveArrived.setVisibility(View.GONE);
        arrivedMessageLayout.setVisibility(View.GONE);
        curbsideContainer.setVisibility(View.GONE);
        curbsideLabel.setVisibility(View.GONE);


        // Matching ignores case. Pickup-style options, including the listed non-English labels,
        // get the pickup card and its countdown.
        if (order.getDeliveryOption().equalsIgnoreCase("to-go") || order.getDeliveryOption().equalsIgnoreCase("pickup") || order.getDeliveryOption().equalsIgnoreCase("امسك") || order.getDeliveryOption().equalsIgnoreCase("سفري")) {
            showPickup(promiseTime);

        } else if (order.getDeliveryOption().equalsIgnoreCase("dine-in") || order.getDeliveryOption().equalsIgnoreCase("eat-in") || order.getDeliveryOption().equalsIgnoreCase("أكلت داخل")) {
            // Dine-in options use the same pickup layout.
            showPickup(promiseTime);

        } else if (order.getDeliveryOption().equalsIgnoreCase("deliver") || order.getDeliveryOption().equalsIgnoreCase("ايصال")) {

            // Delivery switches to the map layout first, then waits for the map asynchronously. A
            // missing or mistyped map fragment throws, and that exception is caught below and
            // logged.
            try {
                showDelivery();
                final OrderSupportMapFragment orderSupportMapFragment = ((OrderSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.track_map));
                orderSupportMapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        OrderActivity.this.googleMap = googleMap;
                        OrderActivity.this.googleMap.getUiSettings().setCompassEnabled(false);
                        OrderActivity.this.googleMap.getUiSettings().setZoomControlsEnabled(false);
                        OrderActivity.this.googleMap.getUiSettings().setMapToolbarEnabled(false);
                        // Each touch on the map stops the scroll view from intercepting the
                        // gesture, so panning the map does not scroll the page.
                        orderSupportMapFragment.setListener(new OrderSupportMapFragment.OnTouchListener() {
                            @Override
                            public void onTouch() {
                                nestedScrollView.requestDisallowInterceptTouchEvent(true);
                            }
                        });
                        // Markers are drawn only after the map exists, with the store from this
                        // showOrder call.
                        showMarkersDelivery(order, store);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (order.getDeliveryOption().equalsIgnoreCase("curbside") || order.getDeliveryOption().equalsIgnoreCase("\\u0633\\u0641\\u0631\\u064a")) {

            // showPickup hides the curbside container, so the container is made visible again
            // right after it.
            showPickup(promiseTime);
            curbsideContainer.setVisibility(View.VISIBLE);
            curbsideLabel.setVisibility(View.VISIBLE);
            setupCurbside(order.getCarMakerName(), order.getCarColor(), order.getCarPlateNumber());

            // The arrived button is offered only while the status sequence is below FINISHED.
            if (order.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()) {

                iveArrived.setVisibility(View.VISIBLE);
                arrivedMessageLayout.setVisibility(View.GONE);

                iveArrived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showLoadingDialog();

                        // The loading dialog shown above is dismissed in customerArrivedSuccess,
                        // or in showMessage or showError.
                        ordersPresenter.customerArrived(order.getId());
                    }
                });

                // If the customer already reported arrival, the button and its listener are
                // removed and the confirmation message is shown instead.
                if (order.getCurbsideStatus() != null && order.getCurbsideStatus().getCode().equalsIgnoreCase("customer-arrived")) {
                    iveArrived.setVisibility(View.GONE);
                    iveArrived.setOnClickListener(null);
                    arrivedMessageLayout.setVisibility(View.VISIBLE);
                }
            }
        }


        // The cached payment info is shown at most once: it is cleared before its dialog opens,
        // and only when its order id matches this order, ignoring case.
        FawryPay fawryPay = CacheUtil.getInstance().getFawryPay();
        if (fawryPay != null && order.getId().equalsIgnoreCase(fawryPay.orderId)) {
            CacheUtil.getInstance().setFawryPay(null);
            // A previous payment dialog is closed first, so two never stack.
            if (fawryPayDialog != null)
                fawryPayDialog.dismiss();
            fawryPayDialog = FawryPayDialog.newInstance(fawryPay, new FawryPayDialog.OnAction() {
                @Override
                public void onClose() {
                    fawryPayDialog.dismiss();
                }
            });
            // The dialog cannot be dismissed by back or an outside tap; only its close action
            // dismisses it.
            fawryPayDialog.setCancelable(false);
            fawryPayDialog.show(getSupportFragmentManager(), FawryPayDialog.class.toString());
        }

    }

    /**
     * Switches to the pickup layout and restarts the time-left countdown toward the promised time.
     */
    private void showPickup(Date promiseTime) {

        // A guideline percent of 0 collapses the delivery area before the scroll view is
        // re-anchored.
        deliveryCenter.setGuidelinePercent(0);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        // The scroll view hangs below pickup_center in this mode, and below delivery_center in
        // showDelivery.
        constraintSet.connect(R.id.nested_scroll_view, ConstraintSet.TOP, R.id.pickup_center, ConstraintSet.BOTTOM);
        constraintSet.applyTo(container);

        deliveryLayout.setVisibility(View.GONE);
        pickupLayout.setVisibility(View.VISIBLE);
        curbsideContainer.setVisibility(View.GONE);

        // Any running countdown is stopped first, so two timers never write timeLeft.
        if (pickupTimer != null) {
            pickupTimer.cancel();
            pickupTimer = null;
        }

        if (promiseTime != null) {

            // Milliseconds until the promised time; for example, a promise 10 minutes ahead gives
            // 600000, so the countdown ticks each second for about 600 ticks.
            long diffInMillisec = promiseTime.getTime() - new Date().getTime();

            if (diffInMillisec > 0) {

                // Each tick formats the remaining milliseconds with StringUtil.getTimeLeft.
                pickupTimer = new CountDownTimer(diffInMillisec, 1000) {

                    public void onTick(long millisUntilFinished) {
                        timeLeft.setText(StringUtil.getTimeLeft(millisUntilFinished));
                    }

                    public void onFinish() {
                        // Fills the "(x) m (y) s" template with a localized zero for both minutes
                        // and seconds.
                        timeLeft.setText(CacheUtil.getInstance().getTranslations("minutes_seconds", "(x) m (y) s").replace("(x)", StringUtil.localize("0")).replace("(y)", StringUtil.localize("0")));
                    }

                }.start();

            } else {
                // A promised time that has already passed shows the zero template right away and
                // starts no timer.
                timeLeft.setText(CacheUtil.getInstance().getTranslations("minutes_seconds", "(x) m (y) s").replace("(x)", StringUtil.localize("0")).replace("(y)", StringUtil.localize("0")));
            }

        }

    }

    /**
     * Switches to the map layout: the guideline moves to 40% and the scroll view is tied below it.
     */
    private void showDelivery() {

        deliveryCenter.setGuidelinePercent((float) 0.4);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        constraintSet.connect(R.id.nested_scroll_view, ConstraintSet.TOP, R.id.delivery_center, ConstraintSet.BOTTOM);
        constraintSet.applyTo(container);

        deliveryLayout.setVisibility(View.VISIBLE);
        pickupLayout.setVisibility(View.GONE);

        curbsideContainer.setVisibility(View.GONE);
    }


    /**
     * Redraws the driver marker for the current status: the car icon at the last known driver
     * position once the sequence is at least 6 and a driver id is set, otherwise the store icon at
     * the saved store. If the map or the saved store is not ready yet, the exception is caught and
     * logged, and no new marker is added.
     */
    private void checkDriverAgain(OrderDetails order) {

        try {

            if (driverMarker != null)
                driverMarker.remove();


            MarkerOptions driverMarkerOptions = new MarkerOptions();

            // Uses the store saved by showMarkersDelivery, so this only works after the map has
            // drawn once.
            LatLng store = new LatLng(storeSaved.getAttributes().getLat(), storeSaved.getAttributes().getLng());

            // The driver position is used only when a position has arrived and the status and
            // driver checks both pass; otherwise the marker sits on the store.
            if (driverTrueLatLng != null && order.getOrderStatus().getSequence() >= 6 && !isEmptyOrNull(order.getDriverId()))
                driverMarkerOptions.position(driverTrueLatLng);
            else
                driverMarkerOptions.position(store);


            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.marker_store, null);
            final ImageView icon = v.findViewById(R.id.icon);

            if (order.getOrderStatus().getSequence() >= 6 && !isEmptyOrNull(order.getDriverId()))
                icon.setImageResource(R.drawable.ic_car_new_design);
            else
                icon.setImageResource(R.drawable.ic_bk_marker_new);

            MaterialButton open = v.findViewById(R.id.open);
            open.setVisibility(View.GONE);

            // The icon is rendered from an inflated marker layout with its open button hidden.
            driverMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(OrderActivity.this, v)));
            // Anchors the marker at its bottom centre, so the pin's tip sits on the position.
            driverMarkerOptions.anchor(0.5f, 1);

            driverMarker = googleMap.addMarker(driverMarkerOptions);

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Set by showMarkersDelivery and read by checkDriverAgain.
     */
    private Store storeSaved;

    /**
     * Draws the customer and store markers, shows the distance between them, and fits the camera
     * to both. The second marker is always placed at the store here, even when its icon is the
     * car; showDriver and updateDriver move it later.
     */
    private void showMarkersDelivery(OrderDetails order, Store store) {

        storeSaved = store;

        if (customerMarker != null)
            customerMarker.remove();

        if (driverMarker != null)
            driverMarker.remove();

        // The old markers are removed even when the map is still null.
        if (googleMap != null) {

            LatLng customer = new LatLng(order.getCustomerLat(), order.getCustomerLng());
            LatLng storeLatLng = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());


            Location customerLocation = new Location("Customer Location");
            customerLocation.setLatitude(customer.latitude);
            customerLocation.setLongitude(customer.longitude);

            Location storeLocation = new Location("Store Location");
            storeLocation.setLatitude(store.getAttributes().getLat());
            storeLocation.setLongitude(store.getAttributes().getLng());


            // Location.distanceTo gives meters along the earth's surface, which
            // StringUtil.getDistance formats for the label.
            distance.setText(StringUtil.getDistance(customerLocation.distanceTo(storeLocation)));

            MarkerOptions customerMarkerOptions = new MarkerOptions();
            customerMarkerOptions.position(customer);

            BitmapDrawable bitmapdraw = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_customer);

            Bitmap b = bitmapdraw.getBitmap();

            // Resize icon images to marker
            Bitmap smallMarker = Bitmap.createScaledBitmap(b, 96, 110, true);
            // The customer pin is scaled to 96 by 110 pixels here and to 110 by 110 in showDriver.
            customerMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            customerMarker = googleMap.addMarker(customerMarkerOptions);


            MarkerOptions driverMarkerOptions = new MarkerOptions();
            driverMarkerOptions.position(storeLatLng);

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.marker_store, null);
            final ImageView icon = v.findViewById(R.id.icon);

            if (order.getOrderStatus().getSequence() >= 6 && !isEmptyOrNull(order.getDriverId()))
                icon.setImageResource(R.drawable.ic_car_new_design);
            else
                icon.setImageResource(R.drawable.ic_bk_marker_new);

            MaterialButton open = v.findViewById(R.id.open);
            open.setVisibility(View.GONE);


            driverMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(OrderActivity.this, v)));
            driverMarkerOptions.anchor(0.5f, 1);
            driverMarker = googleMap.addMarker(driverMarkerOptions);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(customer);
            builder.include(storeLatLng);
            LatLngBounds bounds = builder.build();
            // Keeps both markers 100 pixels inside the map edges when the camera fits them.
            int padding = 100; // offset from edges of the map in pixels
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            googleMap.animateCamera(cu);

        }
    }

    /**
     * Lets the presenter derive the current sequence from the status list, hides the guarantee
     * past FINISHED and refreshes the timeline with the current order id.
     */
    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {


        statusLabel.setText(CacheUtil.getInstance().getTranslations("tracking_status", "Tracking status"));

        // The sequence stored by this call is what orderChallenge compares with FINISHED.
        ordersPresenter.getSequence(orderStatuses);

        if (ordersPresenter.getSequence() > OrderStatusType.FINISHED.getValue()) {
            guaranteeLayout.setVisibility(View.GONE);

        }

        // The adapter was built in setupViews, possibly before the id was read, so the id is
        // copied in again here.
        timeLineAdapter.orderId = order;
        timeLineAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderStatuses(int position) {

    }

    @Override
    public void setOrder(OrderHistory order, boolean more) {

    }

    @Override
    public void showOrders(boolean more, LinkedList<OrderHistory> orders) {

    }

    @Override
    public void selectOrder(int position) {

    }

    /**
     * Replaces the field before showing the new dialog; the close action dismisses whatever dialog
     * the field holds at that time.
     */
    private void showDialogChallenge(String status) {
        challengeDialog = ChallengeDialog.newInstance(status, () -> challengeDialog.dismiss());
        challengeDialog.setCancelable(false);
        challengeDialog.show(getSupportFragmentManager(), ChallengeDialog.class.toString());
    }
    private ChallengeDialog challengeDialog;

    // endregion

    @Override
    public void setTimeLine(boolean showCancelOrder, OrderStatus orderStatus, boolean showNoDriver) {

    }

    @Override
    public void updateOrder(int id) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void checkAppReview(String id) {

    }

    @Override
    public void rateOrder(String orderId) {

    }

    @Override
    public void trackOrder(OrderHistory orderHistory) {

    }

    /**
     * Reveals the page content and ends the loading state started in onResume.
     */
    @Override
    public void showMenuItems(OrderDetails order, LinkedList<MenuItem> menuItems) {
        nestedScrollView.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public void showOrderFeedbacks(int position) {

    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ordersRatings) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    /**
     * Vibrates for 500 ms as a one-shot effect on API 26 and above, or 100 ms on older devices,
     * then toasts and brings MainActivity forward with the cart extras. This activity is not
     * finished.
     */
    @Override
    public void showCart() {

        final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (null != vibrator) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }

        Toast.makeText(this, CacheUtil.getInstance().getTranslations("item_added_to_cart"), Toast.LENGTH_SHORT).show();

        dismissDialogs();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("cart", true);
        intent.putExtra("orders", false);
        intent.putExtra("order", true);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }

    /**
     * Runs on the UI thread because callers may be on a background thread. Only delivery orders
     * whose sequence is between DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER inclusive can clear
     * the timeline's no-driver state; every other case, and any exception, sets noDriver to true.
     */
    @Override
    public void updateStatus(OrderDetails order, OrderStatus orderStatus) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // for delivery_drivers only
                if ((order.getDeliveryOption().equalsIgnoreCase("deliver") || order.getDeliveryOption().equalsIgnoreCase("ايصال")) && orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {

                    try {

                        Log.e("AAADADADADDriverId", "AAA:" + order.getDriverId());

                        // A null or empty driver id marks the timeline as having no driver; any
                        // other id clears the flag.
                        if (order.getDriverId() == null || order.getDriverId().isEmpty()) {

                            timeLineAdapter.noDriver = true;


                        } else {

                            timeLineAdapter.noDriver = false;

                        }

                        // Redraws the driver marker so its icon and position match the new status.
                        checkDriverAgain(order);
                        timeLineAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();

                        // Any failure falls back to the no-driver state so the timeline still
                        // refreshes.
                        timeLineAdapter.noDriver = true;
                        timeLineAdapter.notifyDataSetChanged();
                    }

                } else {

                    try {
                        timeLineAdapter.noDriver = true;
                        timeLineAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }


    /**
     * Records the driver position, shows the customer-to-driver distance and redraws both markers
     * with the camera fitted to them; it runs on the UI thread.
     */
    @Override
    public void showDriver(LatLng customer, LatLng driver) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Stored before the map check, so checkDriverAgain can use it even if the map is
                // not ready yet.
                driverTrueLatLng = driver;

                Location customerLocation = new Location("Customer Location");
                customerLocation.setLatitude(customer.latitude);
                customerLocation.setLongitude(customer.longitude);

                Location storeLocation = new Location("Store Location");
                storeLocation.setLatitude(driver.latitude);
                storeLocation.setLongitude(driver.longitude);


                // The location named for the store here holds the driver's coordinates, so the
                // label shows the distance from the customer to the driver.
                distance.setText(StringUtil.getDistance(customerLocation.distanceTo(storeLocation)));
                if (customerMarker != null)
                    customerMarker.remove();

                if (driverMarker != null)
                    driverMarker.remove();

                if (googleMap != null) {

                    MarkerOptions customerMarkerOptions = new MarkerOptions();
                    customerMarkerOptions.position(customer);

                    BitmapDrawable bitmapdraw = (BitmapDrawable) ContextCompat.getDrawable(OrderActivity.this, R.drawable.marker_customer);

                    Bitmap b = bitmapdraw.getBitmap();

                    // Resize icon images to marker
                    Bitmap smallMarker = Bitmap.createScaledBitmap(b, 110, 110, true);
                    customerMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                    customerMarker = googleMap.addMarker(customerMarkerOptions);

                    MarkerOptions driverMarkerOptions = new MarkerOptions();
                    driverMarkerOptions.position(driver);

                    LayoutInflater inflater = (LayoutInflater) OrderActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.marker_store, null);
                    final ImageView icon = v.findViewById(R.id.icon);

                    // Always the car icon, since a driver position exists in this call.
                    icon.setImageResource(R.drawable.ic_car_new_design);

                    MaterialButton open = v.findViewById(R.id.open);
                    open.setVisibility(View.GONE);

                    driverMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(OrderActivity.this, v)));
                    driverMarkerOptions.anchor(0.5f, 1);
                    driverMarker = googleMap.addMarker(driverMarkerOptions);

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(customer);
                    builder.include(driver);
                    LatLngBounds bounds = builder.build();
                    int padding = 100; // offset from edges of the map in pixels
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    googleMap.animateCamera(cu);

                }
            }
        });
    }


    /**
     * Handles a live driver position on the UI thread: on the first update when no latest order is
     * cached, it stores this order id and starts the chat service, clears the no-driver state,
     * then moves or creates the driver marker.
     */
    @Override
    public void updateDriver(LatLng driver) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                try {
                    // Starts the chat service only while the cached latest order is empty, so
                    // later updates do not start it again.
                    if (CacheUtil.getInstance().getLatestOrder().isEmpty()) {
                        CacheUtil.getInstance().setLatestOrder(ordersPresenter.getOrder().getId());
                        Intent chatIntent = new Intent(OrderActivity.this, ChatService.class);
                        chatIntent.setAction(ChatService.class.getName());
                        startService(chatIntent);
                    }

                    // until we get a location, no driver assigned
                    if (timeLineAdapter != null) {
                        // A received position means a driver is assigned, so the timeline stops
                        // showing the no-driver state.
                        timeLineAdapter.noDriver = false;
                        timeLineAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (driver != null) {

                    driverTrueLatLng = driver;

                    // An existing marker is animated to the new position instead of being
                    // replaced.
                    if (driverMarker != null) {

                        // Spherical interpolation moves the marker along the earth's curve between
                        // the old and new positions.
                        LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();

                        final LatLng startPosition = driverMarker.getPosition();
                        final LatLng endPosition = driver;

                        final Handler handler = new Handler();
                        // Start time for the animation; each frame measures elapsed time from
                        // here.
                        final long start = SystemClock.uptimeMillis();
                        final Interpolator interpolator = new LinearInterpolator();

                        handler.post(new Runnable() {
                            long elapsed;
                            float t;
                            float v;

                            @Override
                            public void run() {
                                // Calculate progress using interpolator
                                elapsed = SystemClock.uptimeMillis() - start;
                                // Progress runs over 3000 ms and is capped at 1; for example, 1500
                                // ms elapsed gives t = 0.5, so the marker sits halfway.
                                t = Math.min(elapsed / 3000.0f, 1f);
                                v = interpolator.getInterpolation(t);

                                // Frames are reposted every 16 ms until t reaches 1, and the last
                                // frame lands exactly on the new position.
                                driverMarker.setPosition(latLngInterpolator.interpolate(v, startPosition, endPosition));

                                // Repeat till progress is complete.
                                if (t < 1) {
                                    // Post again 16ms later.
                                    handler.postDelayed(this, 16);
                                }
                            }
                        });

                    } else {

                        // With no marker yet, one is created only if the map is ready.
                        if (googleMap != null) {

                            MarkerOptions driverMarkerOptions = new MarkerOptions();
                            driverMarkerOptions.position(driver);
                            // Centred anchor here, unlike the bottom-centred pin that the other
                            // marker methods draw.
                            driverMarkerOptions.anchor(0.5f,0.5f);
                            driverMarkerOptions.icon(ViewUtil.vectorDrawableToBitmapDescriptor(OrderActivity.this, R.drawable.ic_car_new_design));

                            driverMarker = googleMap.addMarker(driverMarkerOptions);

                        }
                    }
                }
            }
        });

    }

    /**
     * Unlike showError, the message leaves the screen open.
     */
    @Override
    public void showMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called after the arrived request succeeds: it dismisses the loading dialog and swaps the
     * button for the confirmation message.
     */
    @Override
    public void customerArrivedSuccess() {
        dismissDialogs();
        iveArrived.setOnClickListener(null);
        arrivedMessageLayout.setVisibility(View.VISIBLE);
        iveArrived.setVisibility(View.GONE);
    }


    /**
     * Forwards to MainActivity's static current instance when one exists; any exception is logged
     * and ignored.
     */
    private void triggerOrderChallengeAbly() {

        try {
            if (MainActivity.currentMainActivity != null)
                MainActivity.currentMainActivity.triggerOrderChallenge();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks MainActivity's current instance to unsubscribe when one exists; failures are only
     * logged.
     */
    private void unsubscribeMainAbly() {
        try {
            if (MainActivity.currentMainActivity != null)
                MainActivity.currentMainActivity.unsubscribeMainAbly();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the order challenge returned for this order. It only acts while the stored sequence
     * is not past FINISHED and the challenge is present and enabled.
     */
    @Override
    public void orderChallenge(OrderChallenge orderChallenge) {

        // Starts hidden with no top padding; only the pending branch brings back the card and
        // padding.
        guaranteeLayout.setVisibility(View.GONE);
        statusLabel.setPadding(0, 0, 0, 0);

        if (ordersPresenter.getSequence() <= OrderStatusType.FINISHED.getValue()) {
            if (orderChallenge != null) {


                if (orderChallenge.attributes.isEnabled) {


                    // Marks this order as the latest challenge order and triggers MainActivity
                    // before checking the status; the failed and other branches clear that mark
                    // again right away.
                    CacheUtil.getInstance().setLatestOrderChallenge(order);
                    triggerOrderChallengeAbly();

                    if (orderChallenge.attributes.status.equalsIgnoreCase("pending")) {

                        // The cached challenge id makes the pending dialog show once per
                        // challenge, even though this callback runs on every fetch.
                        if (!orderChallenge.id.equalsIgnoreCase(CacheUtil.getInstance().getOrderChallengeId())) {
                            CacheUtil.getInstance().setOrderChallengeId(orderChallenge.id);

                            showDialogChallenge(orderChallenge.attributes.status);
                        }

                        // The guarantee card is shown and the status label gets extra top padding
                        // to sit below it.
                        guaranteeLayout.setVisibility(View.VISIBLE);
                        statusLabel.setPadding(0, getResources().getDimensionPixelSize(R.dimen.pixel_6), 0, 0);

                        // The timer starts only when a start time is present;
                        // TimeUtil.getProperTime turns it into the Date that setupTimer counts
                        // toward.
                        if (!StringUtil.isNullOrEmpty(orderChallenge.attributes.startedAt)) {
                            setupTimer(TimeUtil.getProperTime(orderChallenge.attributes.startedAt));
                        }
                    } else if (orderChallenge.attributes.status.equalsIgnoreCase("failed")) {

                        // A failed challenge always shows its dialog, then clears both cache
                        // entries and asks MainActivity to unsubscribe.
                        showDialogChallenge(orderChallenge.attributes.status);

                        CacheUtil.getInstance().setLatestOrderChallenge("");
                        CacheUtil.getInstance().setOrderChallengeId("");
                        guaranteeLayout.setVisibility(View.GONE);


                        unsubscribeMainAbly();

                    } else {

                        // Any other status is handled like a failure: the cache is cleared, a
                        // dialog is shown with that status, the card is hidden and MainActivity is
                        // asked to unsubscribe.
                        CacheUtil.getInstance().setOrderChallengeId("");
                        CacheUtil.getInstance().setLatestOrderChallenge("");
                        showDialogChallenge(orderChallenge.attributes.status);
                        guaranteeLayout.setVisibility(View.GONE);


                        unsubscribeMainAbly();

                    }

                }

            }
        }

        // Re-measures and redraws the label after its padding may have changed.
        statusLabel.requestLayout();
        statusLabel.invalidate();

    }

    /**
     * Counts down to the given time on the guarantee card, or refetches the order when that time
     * has already passed.
     */
    private void setupTimer(Date getTime) {
        Date currentTime = Calendar.getInstance().getTime();
        // Whole seconds left, truncated; for example, 90.7 seconds ahead gives 90, so the timer
        // runs for 90000 ms.
        long timerInSeconds = TimeUnit.MILLISECONDS.toSeconds((getTime.getTime() - currentTime.getTime()));
        // A target at or before now hides the card and fetches the order again instead of starting
        // a timer.
        if (timerInSeconds <= 0) {
            ordersPresenter.getOrder(order, -1, false, false);
            guaranteeLayout.setVisibility(View.GONE);
        } else {
            // Only one guarantee timer runs; later calls are ignored until onFinish resets both
            // guards.
            if (countDownTimer == null && !timerStarted) {
                timerStarted = true;
                countDownTimer = new CountDownTimer(timerInSeconds * 1000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Whole seconds left, which TimeUtil.setupMinutes formats and
                        // StringUtil.localize converts for the label.
                        long seconds = (millisUntilFinished / 1000);
                        timeGuarantee.setText(StringUtil.localize(TimeUtil.setupMinutes((int) seconds)));
                    }

                    public void onFinish() {

                        // When time runs out, the order is fetched again and the label gets
                        // TimeUtil.arabicTime.
                        ordersPresenter.getOrder(order, -1, false, false);
                        timeGuarantee.setText(TimeUtil.arabicTime());
                        // Resetting both guards lets a later pending challenge start a new timer.
                        timerStarted = false;
                        countDownTimer = null;
                    }
                }.start();
            }
        }
    }

    /**
     * True for null or "" only; a string of spaces counts as not empty.
     */
    public boolean isEmptyOrNull(String str) {
        return str == null ? true : str.isEmpty();
    }
}
