/*
 * Runs the checkout screen for the order held in the CacheUtil singleton. It shows the order type
 * and branch or address, an optional curbside vehicle, the payment-method cards, an optional
 * same-day schedule and the price breakdown, and it hands the actual work to a
 * PaymentContract.Presenter. onCreate builds the presenter, resets the cached payment type to
 * NONE, reads the schedule extras and calls start and getPaymentTypes; setupViews and the other
 * overridden View methods are never called in this class, and the presenter reaches the screen
 * through them. Placing an order goes through getStoreOpen or scheduleOrder. Card flows return
 * through three result launchers that either verify the payment or fall back to showCardFailed.
 * showCompleted then records the order, opens a Firestore channel for deliveries and moves on to
 * OrderActivity.
 */
package com.ixravel.bk.payment.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.gson.Gson;
import com.peldalio.sdk.android.PaymentResultContract;
import com.peldalio.sdk.android.PaymentStatus;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.chat.models.Channel;
import com.ixravel.bk.cmi.CmiActivity;
import com.ixravel.bk.curbside.CurbsideActivity;
import com.ixravel.bk.database.models.RatingDB;
import com.ixravel.bk.decorator.BeforeDateDecorator;
import com.ixravel.bk.decorator.OneDayDecorator;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.history.fawrypay.FawryData;
import com.ixravel.bk.history.fawrypay.FawryPay;
import com.ixravel.bk.history.views.OrderActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.mpgs.MpgsActivity;
import com.ixravel.bk.mpgs.Payment;
import com.ixravel.bk.payment.PaymentContract;
import com.ixravel.bk.payment.PaymentPresenter;
import com.ixravel.bk.summary.OrderSummaryMenuItemRecyclerViewAdapter;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.TimeUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.threeten.bp.LocalDate;

/**
 * Placing an order, checking address, payments and promos
 */
public class PaymentActivity extends BaseActivity implements PaymentContract.View, OnDateSelectedListener {
    @BindView(R.id.content_main)
    ConstraintLayout contentMain;
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.stubImage)
    ImageView stubImage;

    //Content
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.branch)
    TextView branch;
    @BindView(R.id.order_type_label)
    AppCompatTextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    AppCompatTextView orderTypeLocation;

    @BindView(R.id.selectCurbside)
    MaterialButton selectCurbside;


    //Curbside
    @BindView(R.id.curbside_layout)
    MaterialCardView curbsideLayout;
    @BindView(R.id.curbside_message)
    TextView curbsideMessage;
    @BindView(R.id.curbside_selected_message)
    TextView curbsideSelectedMessage;
    @BindView(R.id.noCurbsideLayout)
    LinearLayout noCurbsideLayout;
    @BindView(R.id.withCurbsideLayout)
    LinearLayout withCurbsideLayout;
    @BindView(R.id.removeCurbside)
    MaterialButton removeCurbside;
    @BindView(R.id.changeVehicle)
    MaterialButton changeVehicle;

    //Car
    @BindView(R.id.item_car_name)
    TextView itemCarName;
    @BindView(R.id.maker_image)
    ImageView makerImage;
    @BindView(R.id.maker_other_text)
    TextView makerOtherText;
    @BindView(R.id.color_image)
    ImageView colorImage;


    //Price
    @BindView(R.id.vat_layout)
    LinearLayout vatLayout;
    @BindView(R.id.subtotal_label)
    TextView subtotalLabel;
    @BindView(R.id.subtotal)
    TextView subtotalText;
    @BindView(R.id.discount_layout)
    LinearLayout discountLayout;
    @BindView(R.id.discount_label)
    TextView discountLabel;
    @BindView(R.id.discount)
    TextView discountText;
    @BindView(R.id.delivery_layout)
    LinearLayout deliveryLayout;
    @BindView(R.id.delivery_label)
    TextView deliveryLabel;
    @BindView(R.id.delivery)
    TextView deliveryText;
    @BindView(R.id.tax_label)
    TextView taxLabel;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.total_label)
    TextView totalLabel;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.schedule_icon)
    ConstraintLayout schedule;
    @BindView(R.id.schedule)
    TextView scheduleText;

    @BindView(R.id.remove_sched)
    ImageView removeSched;

    //Cash
    @BindView(R.id.cash_payment)
    MaterialCardView cashPayment;
    @BindView(R.id.cash_label)
    AppCompatTextView cashLabel;
    @BindView(R.id.cash_image_selected)
    ImageView cashImageSelected;

    //Card
    @BindView(R.id.card_payment)
    MaterialCardView cardPayment;
    @BindView(R.id.card_name)
    AppCompatTextView cardName;
    @BindView(R.id.card_mada)
    ImageView cardMada;
    @BindView(R.id.card_mada_space)
    View cardMadaSpace;
    @BindView(R.id.card_image_selected)
    ImageView cardImageSelected;

    //Card on delivery
    @BindView(R.id.card_order_type_payment)
    MaterialCardView cardOrderTypePayment;
    @BindView(R.id.card_on_name)
    AppCompatTextView cardOnName;
    @BindView(R.id.card_on_mada)
    ImageView cardOnMada;
    @BindView(R.id.card_on_mada_space)
    View cardOnMadaSpace;
    @BindView(R.id.card_order_type_image_selected)
    ImageView cardOrderTypeImageSelected;

    //Sliding context
    @BindView(R.id.spacing_top)
    View spacingTop;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.date_picker)
    SingleDateAndTimePicker datePicker;
    @BindView(R.id.calendarView)
    MaterialCalendarView widget;
    @BindView(R.id.cancel_button)
    AppCompatTextView cancelButton;
    @BindView(R.id.confirm_button)
    MaterialButton confirmButton;
    /**
     * Created in setupViews and moved to the tapped day by onDateSelected; it draws the highlight
     * on the calendar.
     */
    private OneDayDecorator oneDayDecorator;
    private BeforeDateDecorator beforeDateDecorator;

    @BindView(R.id.sliding_title)
    AppCompatTextView slidingTitle;
    @BindView(R.id.remove_label)
    AppCompatTextView removeLabel;
    @BindView(R.id.remove_layout)
    ConstraintLayout removeLayout;
    @BindView(R.id.pick_a_day_label)
    AppCompatTextView pickADayLabel;
    @BindView(R.id.pick_a_time_label)
    AppCompatTextView pickATimeLabel;

    @BindView(R.id.choose_method_label)
    AppCompatTextView chooseMethodLabel;

    //Bottom List items
    @BindView(R.id.items_label)
    TextView itemsLabel;
    @BindView(R.id.items_quantity_label)
    TextView itemsQuantityLabel;
    @BindView(R.id.price_label)
    TextView priceLabel;
    @BindView(R.id.menu_items_recycler_view)
    RecyclerView menuItemsRecyclerView;
    //Scheduled
    @BindView(R.id.sched_order_label)
    AppCompatTextView schedOrderLabel;
    @BindView(R.id.sched_label)
    TextView schedLabel;
    @BindView(R.id.no_sched_layout)
    LinearLayout noSchedLayout;
    @BindView(R.id.with_sched_layout)
    CardView withSchedLayout;
    @BindView(R.id.sched_time)
    AppCompatTextView schedTime;
    @BindView(R.id.sched_layout)
    CardView schedLayout;

    @BindView(R.id.type_label)
    TextView typeLabel;
    @BindView(R.id.branch_label)
    TextView branchLabel;

    //Buttons
    @BindView(R.id.place_order)
    MaterialButton placeOrder;

    //Adapters
    private OrderSummaryMenuItemRecyclerViewAdapter menuItemsRecyclerViewAdapter;

    //Presenter
    private PaymentContract.Presenter paymentPresenter;

    /**
     * Set by setPriceDetails whenever the order is delivery with a non-zero fee; otherwise it
     * keeps its previous value.
     */
    private double deliveryAmount;
    /**
     * Reset to false at the start of every setPriceDetails call, and set to true only for delivery
     * with a non-zero fee.
     */
    private boolean hasDelivery;
    /**
     * Holds the last non-zero discount passed to setPriceDetails.
     */
    private double discountAmount;
    private boolean hasDiscount;
    /**
     * True when the order is to be placed later. It is seeded from the "isScheduled" intent extra,
     * set by setSchedule and cleared by the remove-schedule button; the place-order click branches
     * on it.
     */
    private boolean isScheduled;
    private boolean isViewLoaded;
    /**
     * Confirmed schedule time in "h:mm a" form. The place-order click joins it with
     * goodDaySelected and parses the pair as "yyyy-MM-dd h:mm a".
     */
    private String goodSelectedDateString;
    /**
     * Confirmed schedule day in yyyy-MM-dd form, taken from the intent or copied from daySelected
     * by setSchedule.
     */
    private String goodDaySelected;
    /**
     * Last VAT amount passed to setTax, which also sets hasVat.
     */
    private double vatAmount;
    private boolean hasVat;
    /**
     * True while no schedule has been confirmed. showPanel then resets the calendar to today and
     * the time wheel to now; setSchedule sets it to false so that reopening the panel keeps the
     * chosen day and time.
     */
    private boolean isRemove = true;
    /**
     * Holds the order-loading dialog now on screen. showOrderLoading dismisses the previous one
     * before creating a new one, so this field tracks at most one.
     */
    private OrderLoadingDialogFragment orderLoading;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only in onDestroy, not in onPause, so it stays true while this
        // screen is paused or stopped under another activity.
        Constants.IS_PAYMENT_OPEN = true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the flag is already false while the rest of teardown
        // runs.
        Constants.IS_PAYMENT_OPEN = false;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);

        //Setup the presenter
        paymentPresenter = new PaymentPresenter(this);
        // Every order starts with no payment method. Both the place-order click and showPanel
        // refuse to go on while the cached type is NONE, so the user must tap a payment card
        // first.
        CacheUtil.getInstance().setOrderPayment(PaymentType.NONE);
        // initData runs before paymentPresenter.start so that isScheduled and the schedule strings
        // are filled before any view callback reads them.
        initData();
        paymentPresenter.start();
        paymentPresenter.getPaymentTypes();
        //Handler for callbacks
        mpgsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();

                // A back press out of MpgsActivity gives RESULT_CANCELED, usually with null data,
                // so it is handled as a failed card payment.
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    showCardFailed();
                } else {
                    boolean success = data.getBooleanExtra(MpgsActivity.SUCCESS, false);
                    String orderId = data.getStringExtra(MpgsActivity.ORDER_ID);
                    if (success && orderId != null && !orderId.isEmpty()) {
                        //success
                        paymentPresenter.verifyMpgs(data.getStringExtra(MpgsActivity.ORDER_ID));
                    } else {
                        //failed
                        showCardFailed();
                    }
                }
            }
        });
        // Follows the same rules as the launcher above, using CmiActivity's extras and verifyCmi.
        // For example, RESULT_OK with SUCCESS set to true but an empty ORDER_ID still ends in
        // showCardFailed.
        cmiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();

                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    showCardFailed();
                } else {
                    boolean success = data.getBooleanExtra(CmiActivity.SUCCESS, false);
                    String orderId = data.getStringExtra(CmiActivity.ORDER_ID);
                    if (success && orderId != null && !orderId.isEmpty()) {
                        //success
                        paymentPresenter.verifyCmi(data.getStringExtra(CmiActivity.ORDER_ID));
                    } else {
                        //failed
                        showCardFailed();
                    }
                }
            }
        });
    }

    /**
     * Both launchers are assigned in onCreate and used only by handleMpgs and handleCmi.
     */
    ActivityResultLauncher<Intent> mpgsLauncher;
    ActivityResultLauncher<Intent> cmiLauncher;

    /**
     * Only request code 999, which both curbside buttons use, is handled here. The result code is
     * ignored, and checkCurbside rereads the car cached in CacheUtil, so a cancelled
     * CurbsideActivity simply redraws the current state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 999) {
            checkCurbside();
        }
    }

    /**
     * The day and time strings are read only when the flag is true; otherwise they stay null until
     * setSchedule fills them.
     */
    private void initData() {
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if (isScheduled) {
            goodSelectedDateString = getIntent().getStringExtra("goodSelectedDate");
            goodDaySelected = getIntent().getStringExtra("goodDaySelected");
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called directly, so no other back handling of the base class runs. The back
        // arrow also routes here.
        finish();
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        this.paymentPresenter = presenter;
    }

    @Override
    public void setupViews() {

        // A curbside type left over from an earlier visit is turned back into pickup. The curbside
        // choice is then rebuilt by checkCurbside further down, which sets CURBSIDE again when a
        // car is cached and the store allows curbside.
        if (CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) {
            CacheUtil.getInstance().setOrderType(OrderType.PICKUP);
        }

        // CurbsideActivity is started with request code 999, so onActivityResult redraws the
        // curbside card when it returns.
        changeVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent curbside = new Intent(PaymentActivity.this, CurbsideActivity.class);
                startActivityForResult(curbside, 999);
            }
        });

        selectCurbside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent curbside = new Intent(PaymentActivity.this, CurbsideActivity.class);
                startActivityForResult(curbside, 999);
            }
        });

        // Clears both the type and the car in CacheUtil. The curbside card itself stays visible
        // with its "select" layout, so the user can choose a vehicle again.
        removeCurbside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheUtil.getInstance().setOrderType(OrderType.PICKUP);
                CacheUtil.getInstance().setCurbsideCar(null);
                withCurbsideLayout.setVisibility(View.GONE);
                noCurbsideLayout.setVisibility(View.VISIBLE);
            }
        });

        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the presenter, which it uses as its source of data.
        menuItemsRecyclerViewAdapter = new OrderSummaryMenuItemRecyclerViewAdapter(paymentPresenter);
        menuItemsRecyclerView.setAdapter(menuItemsRecyclerViewAdapter);

        // A schedule passed in by intent is shown at once. TimeUtil.properSchedDate receives the
        // day and the time joined by one space.
        if (isScheduled) {
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(TimeUtil.properSchedDate(goodDaySelected + " " + goodSelectedDateString));
        } else {
            schedLayout.setVisibility(View.GONE);
        }

        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);

        // The schedule panel starts hidden; showPanel expands it and the cancel and confirm
        // buttons hide it again.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //Setting addresses
        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            showLoadingDialog();
            // The geocoder uses the en-US locale when LocaleUtil reports English and ar-SA
            // otherwise, so resolved addresses come back in the UI language.
            Geocoder geocoder = new Geocoder(this, LocaleUtil.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa"));
            paymentPresenter.getStore(geocoder);
        } else {
            Geocoder geocoder = new Geocoder(this, LocaleUtil.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa"));
            paymentPresenter.getAddresses(geocoder);
        }

        // Sets the order-type label. For delivery it also renames branchLabel to the address
        // caption; setupTranslations writes branchLabel as well, so whichever of the two runs last
        // decides that text.
        switch (CacheUtil.getInstance().getOrderType()) {
            case PICKUP:
                orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("pickup"));
                break;
            case DINE_IN:
                orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("dine_in"));
                break;
            case DELIVERY:
                orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("delivery"));
                branchLabel.setText(CacheUtil.getInstance().getTranslations("address_caps", "ADDRESS"));
                break;
            case CURBSIDE:
                orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("curbside_pickup", "Curbside"));
                break;
        }

        cashPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPaymentTypeCash();
            }
        });

        //handle options
        cardMada.setVisibility(CacheUtil.getInstance().isSaudiArabia() ? View.VISIBLE : View.GONE);
        cardMadaSpace.setVisibility(CacheUtil.getInstance().isSaudiArabia() ? View.VISIBLE : View.GONE);
        cardName.setText(CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().isSaudiArabia() ? "credit_card_mada_bank_card" : "credit_card", CacheUtil.getInstance().isSaudiArabia() ? "Credit card / mada bank Card" : "Credit card"));
        // Picking a card stores CARD, enables the button and colours it, and shows only the card
        // tick. It also sets the cash presented back to 0.0, dropping any amount entered after an
        // earlier cash choice.
        cardPayment.setOnClickListener(view -> {
            CacheUtil.getInstance().setOrderPayment(PaymentType.CARD);
            placeOrder.setEnabled(true);
            placeOrder.setBackgroundColor(Color.parseColor("#D62300"));
            cashImageSelected.setVisibility(View.GONE);
            cardOrderTypeImageSelected.setVisibility(View.GONE);
            cardImageSelected.setVisibility(View.VISIBLE);
            paymentPresenter.setCashPresented(0.0);
        });
        cardOnMada.setVisibility(CacheUtil.getInstance().isSaudiArabia() ? View.VISIBLE : View.GONE);
        cardOnMadaSpace.setVisibility(CacheUtil.getInstance().isSaudiArabia() ? View.VISIBLE : View.GONE);
        // Delivery orders store CARD_ON_DELIVERY. Every other order type, whether pickup, dine-in
        // or curbside, stores CARD_ON_PICKUP.
        cardOrderTypePayment.setOnClickListener(view -> {
            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                CacheUtil.getInstance().setOrderPayment(PaymentType.CARD_ON_DELIVERY);
            } else {
                CacheUtil.getInstance().setOrderPayment(PaymentType.CARD_ON_PICKUP);
            }
            placeOrder.setEnabled(true);
            placeOrder.setBackgroundColor(Color.parseColor("#D62300"));
            cashImageSelected.setVisibility(View.GONE);
            cardOrderTypeImageSelected.setVisibility(View.VISIBLE);
            cardImageSelected.setVisibility(View.GONE);
            paymentPresenter.setCashPresented(0.0);
        });

        // Removing the schedule sets isRemove back to true, so the next showPanel resets the
        // pickers. It also returns the button text to the place-now wording and restores the "no
        // schedule" layout.
        removeSched.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRemove = true;
                isScheduled = false;
                schedTime.setText("");
                // When the place_order_now translation comes back as the text "CHOOSE METHOD", in
                // any letter case, the English literal is shown instead of it.
                if (CacheUtil.getInstance().getTranslations("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
                    placeOrder.setText("PLACE ORDER NOW");
                } else {
                    placeOrder.setText(CacheUtil.getInstance().getTranslations("place_order_now", "PLACE ORDER NOW"));
                }
                removeLayout.setVisibility(View.GONE);
                removeLabel.setVisibility(View.GONE);
                noSchedLayout.setVisibility(View.VISIBLE);
                spacingTop.setVisibility(View.GONE);
                withSchedLayout.setVisibility(View.GONE);

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        });

        // Confirm joins daySelected with the wheel time from TimeUtil.dateToHourOnly and parses
        // the result as "yyyy-MM-dd h:mm a". It passes true to scheduleOrder, while the
        // place-order click passes false, and the presenter tells the two calls apart by this
        // flag. If no day was ever picked, daySelected is null and the text begins with "null",
        // which cannot parse, so the catch shows the scheduled_order_minimum message.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                try {
                    Calendar currentCall = Calendar.getInstance();

                    Calendar selectedCall = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);
                    selectedCall.setTime(fmt.parse("" + daySelected + " " + TimeUtil.dateToHourOnly(selectedDate)));

                    paymentPresenter.scheduleOrder(currentCall, selectedCall, true);
                } catch (ParseException e) {
                    e.printStackTrace();
                    showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_minimum"));
                    dismissDialogs();
                }
            }
        });


        // Nothing is sent until a payment method is chosen; with NONE only a toast appears.
        // Otherwise the loading dialog opens first, and showMessage, showError or showCardFailed
        // close it on failure.
        placeOrder.setOnClickListener(view -> {
            if (CacheUtil.getInstance().getOrderPayment() != PaymentType.NONE) {
                showOrderLoading();
                if (!isScheduled) {
                    // An immediate order sends the current time, formatted in GMT+0 with a 24-hour
                    // clock, to getStoreOpen. For example, 21:05 on a device in a +02:00 zone is
                    // sent as "… 19:05".
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                    fmt.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                    AdjustEventUtil.placeOrder();

                    paymentPresenter.getStoreOpen(false, fmt.format(new Date()));
                } else {
                    // A scheduled order parses the confirmed day and time in the device's default
                    // time zone, because this formatter sets no zone, and hands the current and
                    // the chosen Calendar to scheduleOrder.
                    try {
                        Calendar currentCall = Calendar.getInstance();

                        Calendar selectedCall = Calendar.getInstance();
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);
                        selectedCall.setTime(fmt.parse("" + goodDaySelected + " " + goodSelectedDateString));

                        AdjustEventUtil.orderForLater();

                        paymentPresenter.scheduleOrder(currentCall, selectedCall, false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_minimum"));
                        dismissDialogs();

                    }
                }
            } else {
                Toast.makeText(this, CacheUtil.getInstance().getTranslations("select_payment_method"), Toast.LENGTH_SHORT).show();
            }
        });

        // The calendar reports the picked day to onDateSelected, which marks it with oneDayDecorator.
        oneDayDecorator = new OneDayDecorator(stubImage.getDrawable());
        widget.addDecorators(oneDayDecorator);
        widget.setOnDateChangedListener(this);
        // Both schedule layouts open the same panel; showPanel refuses with a toast while no
        // payment method is chosen.
        noSchedLayout.setOnClickListener(view -> showPanel());
        withSchedLayout.setOnClickListener(view -> showPanel());
        // The curbside card starts hidden. Only the pickup branch below calls checkCurbside, which
        // can show it again, so dine-in and delivery never offer curbside.
        curbsideLayout.setVisibility(View.GONE);
        boolean isDelivery = false;
        switch (CacheUtil.getInstance().getOrderType()) {
            case PICKUP:
                checkCurbside();
                type.setText(CacheUtil.getInstance().getTranslations("pickup"));
                break;
            case DINE_IN:
                type.setText(CacheUtil.getInstance().getTranslations("dine_in"));
                break;
            case DELIVERY:
                type.setText(CacheUtil.getInstance().getTranslations("delivery"));
                isDelivery = true;
                break;
            case CURBSIDE:
                type.setText(CacheUtil.getInstance().getTranslations("curbside_pickup", "Curbside"));
                break;
        }
        try {
            if (isDelivery) {
                branch.setText(CacheUtil.getInstance().getOrderAddress().getAttributes().getLine1());
            } else {
                branch.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing first keeps only one order-loading dialog on screen. The tag string is the same
     * one setSchedule uses for OrderDialogFragment.
     */
    private void showOrderLoading() {
        dismissOrderLoading();
        orderLoading = OrderLoadingDialogFragment.newInstance();
        orderLoading.show(getSupportFragmentManager(), "OrderDialogFragment");
    }

    /**
     * Errors from dismiss, such as an IllegalStateException once the activity has saved its state,
     * are only printed. The field is not cleared, so a later call dismisses the same fragment
     * again.
     */
    private void dismissOrderLoading() {
        try {
            if (orderLoading != null) {
                orderLoading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The curbside card is shown only when the application's order-type set is not empty, a store
     * is cached and that store's curbsideEnabled is not 0. A cached car then switches the card to
     * its vehicle layout through setupCurbside; otherwise the card offers selection. An empty set
     * or a missing store leaves the card hidden.
     */
    private void checkCurbside() {
        Set<OrderType> orderTypes = CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes();
        curbsideLayout.setVisibility(View.GONE);
        if (!orderTypes.isEmpty()) {
            Store store = CacheUtil.getInstance().getOrderStore();
            if (store != null) {
                if (store.getAttributes().getCurbsideEnabled() != 0) {
                    curbsideLayout.setVisibility(View.VISIBLE);
                    //check which view
                    CustomerCar customerCar = CacheUtil.getInstance().getCurbsideCar();
                    if (customerCar != null) {
                        withCurbsideLayout.setVisibility(View.VISIBLE);
                        noCurbsideLayout.setVisibility(View.GONE);
                        setupCurbside(customerCar);
                    } else {
                        withCurbsideLayout.setVisibility(View.GONE);
                        noCurbsideLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    curbsideLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Has the side effect of setting the cached order type to CURBSIDE, so cash, card and schedule
     * choices made afterwards see a curbside order.
     */
    private void setupCurbside(CustomerCar customerCar) {
        if (customerCar != null) {
            CacheUtil.getInstance().setOrderType(OrderType.CURBSIDE);
            curbsideLayout.setVisibility(View.VISIBLE);
            // A null or empty plate number shows as blank text.
            if (customerCar.attributes.plateNumber != null && !customerCar.attributes.plateNumber.isEmpty()) {
                itemCarName.setText(customerCar.attributes.plateNumber);
            } else {
                itemCarName.setText("");
            }
            // With a maker id the logo is loaded by Glide at 80×80 and cached on disk with
            // centerInside. A URL that is null, the literal "null", empty, or contains
            // "default-image.png" is not loaded, and makerImage keeps whatever it showed before.
            // Without a maker id, the maker's name is shown as text instead.
            if (customerCar.attributes.carMakerId != null && !customerCar.attributes.carMakerId.isEmpty()) {
                //has car maker
                makerImage.setVisibility(View.VISIBLE);
                makerOtherText.setVisibility(View.GONE);

                String url = customerCar.attributes.carMakerImageUri;
                if (url != null && !url.equalsIgnoreCase("null") && !url.isEmpty() && !url.toLowerCase().contains("default-image.png")) {
                    Glide.with(this).load(url).apply(new RequestOptions().override(80, 80)).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerInsideTransform()).into(makerImage);
                }
            } else {
                makerImage.setVisibility(View.GONE);
                makerOtherText.setVisibility(View.VISIBLE);
                makerOtherText.setText(customerCar.attributes.carMakerName);
            }

            // Any '#' is removed and exactly one is put in front, so "#FF0000" and "FF0000" both
            // become "#FF0000" before ViewUtil turns the value into a drawable.
            colorImage.setImageDrawable(ViewUtil.getColorDrawable("#" + customerCar.attributes.color.replace("#", "")));
        }

    }

    /**
     * The panel opens only once a payment method is chosen. While isRemove is true, the calendar
     * is set to today and the time wheel is rebuilt from now before expanding.
     */
    private void showPanel() {
        if (CacheUtil.getInstance().getOrderPayment() == PaymentType.NONE) {
            Toast.makeText(PaymentActivity.this, CacheUtil.getInstance().getTranslations("select_payment_method"), Toast.LENGTH_SHORT).show();
        } else {
            if (isRemove) {
                widget.setSelectedDate(LocalDate.now());
                setUpDatePicker();
            }
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    private Date maxDate;
    private Date minDate;
    /**
     * Follows the time wheel through the listener added in setUpDatePicker; setSchedule and the
     * confirm button both format it with TimeUtil.dateToHourOnly.
     */
    private Date selectedDate;

    /**
     * ISO yyyy-MM-dd text from LocalDate.toString, written by onDateSelected and copied into
     * goodDaySelected by setSchedule.
     */
    private String daySelected;

    private void setUpDatePicker() {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        maxDate = cal.getTime();
        // The earliest time is now and the latest is 23:59:59 today. selectedDate starts at now,
        // where the wheel starts, so a removed schedule's time is not kept.
        minDate = Calendar.getInstance().getTime();

        selectedDate = minDate;

        // The listener reads datePicker.getDate() rather than its date argument, so selectedDate
        // always matches what the wheel currently shows.
        datePicker.addOnDateChangedListener((displayed, date) -> selectedDate = datePicker.getDate());
        datePicker.setCustomLocale(new Locale(LocaleUtil.getInstance().getLanguage()));
        datePicker.setIsAmPm(true);
        // Days, months and years are hidden, so the wheel picks only hour, minute and AM/PM, and
        // the day comes from the calendar widget.
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(android.R.color.white);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(minDate);
        // 16 sp is converted to whole pixels through the display's scaled density; a scaled
        // density of 2.0 gives 32.
        datePicker.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(Color.parseColor("#C2C2C2"));
        datePicker.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        datePicker.setTypeface(FontHandler.getRegularTypeface());

    }

    /**
     * PeldaLio results arrive here. This launcher is registered in a field initializer, which,
     * like the registrations in onCreate, runs before the activity is started, as AndroidX
     * requires.
     */
    ActivityResultLauncher<String> activityResultLauncher = registerForActivityResult(new PaymentResultContract(), status -> {
        // A null status, which the contract can return when no result arrives, is ignored: no
        // failure dialog is shown and the loading dialog stays up.
        if (status == null) {
            return;
        }

        try {
            // The status is written out to JSON with Gson and read back as FawryData, so its
            // nested fields can be read directly. Any missing part of the chain throws and is
            // caught below, and the code then falls through to the normal success or failure
            // check.
            FawryData fawryData = new Gson().fromJson(new Gson().toJson(status), FawryData.class);
            // When the selected method is "PAY_AT_FAWRY" and the transaction status is
            // "PENDING_EXTERNAL_ACTION", the first two action texts and the presenter's order id
            // are stored in CacheUtil, and the order goes on like a success. A list with fewer
            // than two actions throws at get(1) and falls through instead.
            if (fawryData.result.intent.selectedMethod.equalsIgnoreCase("PAY_AT_FAWRY") && fawryData.result.transaction.status.equalsIgnoreCase("PENDING_EXTERNAL_ACTION")) {
                FawryPay fawryPay = new FawryPay();
                fawryPay.firstText = fawryData.actions.get(0);
                // The second text loses every "_ " and then every remaining "_"; for example, "X_
                // Y_Z" becomes "XYZ".
                fawryPay.secondText = fawryData.actions.get(1).replace("_ ", "").replace("_", "");
                fawryPay.orderId = paymentPresenter.getOrderId();
                CacheUtil.getInstance().setFawryPay(fawryPay);
                // Fawry payment is pending, so neither retry nor report a failure
                try {
                    showLoadingDialog();
                    paymentPresenter.sendUpsells();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any status other than PaymentStatus.Success counts as failure and goes to
        // showCardFailed.
        if (status instanceof PaymentStatus.Success) {
            showLoadingDialog();
            paymentPresenter.sendUpsells();
        } else {
            showCardFailed();
        }
    });

    @Override
    public void setupTranslations() {

        selectCurbside.setText(CacheUtil.getInstance().getTranslations("i_want_curbside_pickup", "I WANT CURBSIDE PICKUP").toUpperCase());
        changeVehicle.setText(CacheUtil.getInstance().getTranslations("change_vehicle", "CHANGE VEHICLE").toUpperCase());
        removeCurbside.setText(CacheUtil.getInstance().getTranslations("remove_curbside", "REMOVE CURBSIDE").toUpperCase());

        curbsideSelectedMessage.setText(CacheUtil.getInstance().getTranslations("curbside_selected_message", "Curbside Pickup is now enabled and will be delivered  to this vehicle:"));
        curbsideMessage.setText(CacheUtil.getInstance().getTranslations("curbside_message", "Congratulations! Your branch offers Curbside Pickup. Would you like to try?"));

        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("payment_caps", "PAYMENT"));
        chooseMethodLabel.setText(CacheUtil.getInstance().getTranslations("choose_method", "CHOOSE METHOD"));
        cashLabel.setText(CacheUtil.getInstance().getTranslations("cash"));
        pickADayLabel.setText(CacheUtil.getInstance().getTranslations("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(CacheUtil.getInstance().getTranslations("pick_a_time", "PICK A TIME").toUpperCase());
        cancelButton.setText(CacheUtil.getInstance().getTranslations("cancel", "CANCEL").toUpperCase());
        confirmButton.setText(CacheUtil.getInstance().getTranslations("confirm", "CONFIRM").toUpperCase());
        cardOnName.setText(CacheUtil.getInstance().getTranslations("card_on_delivery"));
        placeOrder.setText(CacheUtil.getInstance().getTranslations("proceed", "PROCEED"));
        schedOrderLabel.setText(CacheUtil.getInstance().getTranslations("scheduler_order"));
        slidingTitle.setText(CacheUtil.getInstance().getTranslations("scheduler_order").toUpperCase());
        removeLabel.setText(CacheUtil.getInstance().getTranslations("you_can_remove_the_schedule", "You can remove the schedule by pressing on the “x” button here"));
        itemsLabel.setText(CacheUtil.getInstance().getTranslations("order_summary_caps", "ORDERED SUMMARY"));
        itemsQuantityLabel.setText(CacheUtil.getInstance().getTranslations("items_quantity_caps", "ITEMS & QUANTITY"));
        priceLabel.setText(CacheUtil.getInstance().getTranslations("price_caps", "PRICE"));
        subtotalLabel.setText(CacheUtil.getInstance().getTranslations("subtotal", "Subtotal"));
        discountLabel.setText(CacheUtil.getInstance().getTranslations("promo_discount", "Promo Discount"));
        deliveryLabel.setText(CacheUtil.getInstance().getTranslations("delivery"));
        taxLabel.setText(CacheUtil.getInstance().getTranslations("tax"));
        totalLabel.setText(CacheUtil.getInstance().getTranslations("total_label"));
        schedLabel.setText(CacheUtil.getInstance().getTranslations("schedule", "SCHEDULE").toUpperCase());
        branchLabel.setText(CacheUtil.getInstance().getTranslations("branch_caps", "BRANCH"));
        typeLabel.setText(CacheUtil.getInstance().getTranslations("order_type_caps", "ORDER TYPE"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {
        cashPayment.setVisibility(paymentTypes.contains(PaymentType.CASH) ? View.VISIBLE : View.GONE);
        cashLabel.setText(CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY ? CacheUtil.getInstance().getTranslations("cash_on_delivery") : CacheUtil.getInstance().getTranslations("cash_on_pickup", "Cash"));
        cardPayment.setVisibility(paymentTypes.contains(PaymentType.CARD) ? View.VISIBLE : View.GONE);
        cardOrderTypePayment.setVisibility(paymentTypes.contains(PaymentType.CARD_ON_DELIVERY) || paymentTypes.contains(PaymentType.CARD_ON_PICKUP) ? View.VISIBLE : View.GONE);
        cardOnName.setText(CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY ? CacheUtil.getInstance().getTranslations("card_on_delivery") : CacheUtil.getInstance().getTranslations("card_on_pickup"));
    }

    @Override
    public void setStartName(String startNameValue) {
    }

    @Override
    public void setStartAddress(String startAddressValue) {

    }

    @Override
    public void setEndName(String endNameValue) {
    }

    /**
     * Of the four route texts, only the end address reaches the screen, in the order-type location
     * field.
     */
    @Override
    public void setEndAddress(String endAddressValue) {
        orderTypeLocation.setText(endAddressValue);
    }

    @Override
    public void updateMap(OrderType orderType, LatLng from, LatLng to, LatLngBounds bounds) {
        dismissDialogs();
    }

    @Override
    public void updateTime(Calendar calendar) {
        SimpleDateFormat dfm = new SimpleDateFormat("h:mm", Locale.ENGLISH);
    }

    /**
     * Select cash as payment method
     */
    @Override
    public void selectPaymentTypeCash() {
        CacheUtil.getInstance().setOrderPayment(PaymentType.CASH);
        placeOrder.setEnabled(true);
        placeOrder.setBackgroundColor(Color.parseColor("#D62300"));
        cashImageSelected.setVisibility(View.VISIBLE);
        cardOrderTypeImageSelected.setVisibility(View.GONE);
        cardImageSelected.setVisibility(View.GONE);
        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (paymentPresenter.getTotalPrice() != 0.0) {
                PaymentDialogFragment orderDialogFragment = PaymentDialogFragment.newInstance(paymentPresenter, new PaymentDialogFragment.OnSubmit() {
                    @Override
                    public void onSubmit(Dialog dialog, double cashPresented) {
                        dialog.dismiss();
                        paymentPresenter.setCashPresented(cashPresented);
                    }
                });
                orderDialogFragment.show(getSupportFragmentManager(), "PaymentDialogFragment");
            }
        }
    }

    @Override
    public void showValidateOrderError(List<String> errors) {
        dismissDialogs();
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("");
        for (int i = 0; i < errors.size(); i++) {
            errorMessage.append("- ").append(errors.get(i));
            if ((i + 1) != errors.size()) {
                errorMessage.append("\n\n");
            }
        }
        showAlertDialog("", errorMessage.toString());
    }

    @Override
    public void sendOrder() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void showCardFailed() {
        dismissOrderLoading();
        if (cashPayment.getVisibility() == View.VISIBLE) {
            showAlertDialog("",
                    CacheUtil.getInstance().getTranslations("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"),
                    CacheUtil.getInstance().getTranslations("yes_caps"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            selectPaymentTypeCash();
                        }
                    },
                    CacheUtil.getInstance().getTranslations("no_caps"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            placeOrder.setEnabled(true);
                            dialogInterface.dismiss();
                        }
                    });
        } else {
            showError(CacheUtil.getInstance().getTranslations("card_failed"));
        }
    }

    @Override
    public void showMessage(String message) {
        dismissOrderLoading();
        dismissDialogs();

        Toast.makeText(PaymentActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String errorMessage) {
        dismissOrderLoading();
        dismissDialogs();
        showAlertDialog("", errorMessage);
    }

    /**
     * After order is complete, show order activity and save order for ratings
     */
    @Override
    public void showCompleted(String orderId, OrderType orderType) {
        dismissDialogs();
        dismissOrderLoading();
        try {
            new Handler().postDelayed(() -> runOnUiThread(() -> {
                try {
                    RatingDB.saveRating(PaymentActivity.this, orderId);
                    MainActivity.currentMainActivity.triggerAbly(orderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //STARTING SOLO DRIVER APP CHANNEL
                if (orderType == OrderType.DELIVERY) {
                    // For delivery orders a second FirebaseApp named "com.solo.driver_android" is
                    // reused if it already exists and is created with these options if not, so
                    // repeated orders in one process share a single instance.
                    FirebaseOptions options = new FirebaseOptions.Builder()
                            .setProjectId("YOUR_PROJECT_ID")
                            .setApplicationId("YOUR_APPLICATION_ID")
                            .setApiKey("YOUR_API_KEY")
                            .build();

                    List<FirebaseApp> app = FirebaseApp.getApps(PaymentActivity.this);

                    boolean isFound = false;
                    FirebaseApp currentApp = null;
                    for (FirebaseApp a : app) {
                        if (a.getName().equals("com.solo.driver_android")) {
                            isFound = true;
                            currentApp = a;
                            break;
                        }
                    }

                    if (!isFound) {
                        currentApp = FirebaseApp.initializeApp(/*context=*/PaymentActivity.this, options, "com.solo.driver_android");
                    }

                    FirebaseFirestore db = FirebaseFirestore.getInstance(currentApp);
                    // Offline persistence is turned off, so the channel document is written only
                    // to the server.
                    FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                            .setPersistenceEnabled(false)
                            .build();
                    db.setFirestoreSettings(settings);

                    // The channel carries only the customer's Android token from AuthUtil and the
                    // order id; the driver and iOS tokens start as null.
                    Channel channel = new Channel();
                    channel.setAndroidCustomerFcmToken(AuthUtil.getInstance().getFirebase());
                    channel.setAndroidDriverFcmToken(null);
                    channel.setIosCustomerFcmToken(null);
                    channel.setDriverFcmToken(null);
                    channel.setOrderId(orderId);


                    // The write is asynchronous; success logs the new document id and failure only
                    // logs. Nothing waits for either, so the screen below opens immediately.
                    db.collection("channels")
                            .add(channel)
                            .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                @Override
                                public void onSuccess(DocumentReference documentReference) {
                                    try {
                                        AppLogger.error("Channel added: " + documentReference.getId());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    e.printStackTrace();
                                    AppLogger.error("Error adding channel: " + e.getMessage());
                                }
                            });
                }
                //END OF SOLO DRIVER APP INTEGRATION

                //Hide order dialog
                dismissOrderLoading();

                //Opening order activity for tracking
                Intent completed = new Intent(PaymentActivity.this, OrderActivity.class);
                // OrderActivity receives "payment" set to true and "order" set to the order id;
                // finish then takes this screen off the stack.
                completed.putExtra("payment", true);
                completed.putExtra("order", orderId);
                startActivity(completed);
                finish();
            }), 2300);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setSchedule() {
        OrderDialogFragment orderDialogFragment = OrderDialogFragment.newInstance(true);
        orderDialogFragment.show(getSupportFragmentManager(), "OrderDialogFragment");
        String scheduledOrder = CacheUtil.getInstance().getTranslations("order_scheduled_for", "Order scheduled for:");
        String atLabel = CacheUtil.getInstance().getTranslations("at", "at");

        String dayToShow = TimeUtil.dateToMonthAndDayOnly(daySelected);
        String timeToShow = TimeUtil.dateToHourOnly(selectedDate);

        goodDaySelected = daySelected;
        goodSelectedDateString = TimeUtil.dateToHourOnly(selectedDate);
        isScheduled = true;

        dayToShow = "<font color=#FF8533>" + dayToShow + "</font>";
        timeToShow = "<font color=#FF8533>" + timeToShow + "</font>";

        schedTime.setText(Html.fromHtml(scheduledOrder + " " + dayToShow + " " + atLabel + " " + timeToShow));
        removeLayout.setVisibility(View.VISIBLE);
        removeLabel.setVisibility(View.VISIBLE);
        noSchedLayout.setVisibility(View.GONE);
        spacingTop.setVisibility(View.VISIBLE);
        withSchedLayout.setVisibility(View.VISIBLE);
        placeOrder.setText(CacheUtil.getInstance().getTranslations("place_scheduled_order", "PLACE SCHEDULED ORDER"));
        isRemove = false;
    }

    @Override
    public void setTax(boolean free, String formattedValue, double vatAmount) {
        vatLayout.setVisibility(View.VISIBLE);
        if (free) {
            hasVat = false;
            taxLabel.setText(CacheUtil.getInstance().getConcept().getVatRate() + "% " + CacheUtil.getInstance().getTranslations("vat_included", "VAT (included)"));
        } else {
            hasVat = true;
            taxLabel.setText(CacheUtil.getInstance().getConcept().getVatRate() + "% " + CacheUtil.getInstance().getTranslations("vat", "VAT"));
        }
        this.vatAmount = vatAmount;
        tax.setText(formattedValue);
    }

    @Override
    public void setPriceDetails(double subTotalPrice, double discount, double totalPrice, double deliveryPrice) {
        subtotalText.setText(StringUtil.getFormattedPrice(subTotalPrice));
        if (discount != 0.0) {
            discountLayout.setVisibility(View.VISIBLE);
            if (discount < 0.0) {
                discountText.setText(StringUtil.getFormattedPrice(discount));
            } else {
                discountText.setText("-" + StringUtil.getFormattedPrice(discount));
            }
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        //Check if delivery
        hasDelivery = false;
        // Delivery always shows the fee row. A non-zero fee is formatted and stored; a zero fee
        // shows the "Free" caption. When the cached campaign's promotion type is "delivery", the
        // discount row is hidden, and a failed lookup of that type counts as not delivery. For
        // every other order type the fee row is hidden.
        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (deliveryPrice != 0.0) {
                deliveryText.setText(StringUtil.getFormattedPrice(deliveryPrice));
                hasDelivery = true;
                deliveryAmount = deliveryPrice;
            } else {
                boolean isDelivery = false;
                Campaign campaign = CacheUtil.getInstance().getCampaign();

                if (campaign != null) {
                    try {
                        isDelivery = campaign.getPromotion().getAttributes().getType().equals("delivery");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isDelivery) {
                    discountLayout.setVisibility(View.GONE);
                }
                deliveryText.setText(CacheUtil.getInstance().getTranslations("free", "Free"));
            }
            deliveryLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }

        if (discount != 0.0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText("-" + StringUtil.getFormattedPrice(discount));
            hasDiscount = true;
            discountAmount = discount;
        } else {
            hasDiscount = false;
            discountLayout.setVisibility(View.GONE);
        }

        total.setText(StringUtil.getFormattedPrice(totalPrice));
    }

    @Override
    public void initializeTap(String customerId, double total) {
    }

    @Override
    public void handleMpgs(String orderId, String grandTotal, Payment payment) {
        Intent mpgs = new Intent(this, MpgsActivity.class);
        mpgs.putExtra("order_id", orderId);
        mpgs.putExtra("order_total", String.valueOf(grandTotal));
        mpgs.putExtra("session_id", payment.gatewayResponse.session.id);
        mpgs.putExtra("success_indicator", payment.successIndicator);

        mpgsLauncher.launch(mpgs);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        dismissOrderLoading();
    }

    @Override
    public void handleCmi(String orderId) {
        dismissDialogs();
        Intent cmi = new Intent(this, CmiActivity.class);
        cmi.putExtra("order_id", orderId);
        cmiLauncher.launch(cmi);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        dismissOrderLoading();
    }

    /**
     * The presenter starts PeldaLio checkout through this launcher, and results come back to the
     * callback above.
     */
    @Override
    public ActivityResultLauncher<String> peldaLioContract() {
        return activityResultLauncher;
    }

    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        oneDayDecorator.setDate(calendarDay.getDate());
        daySelected = calendarDay.getDate().toString();
        widget.invalidateDecorators();
    }

    @Override
    public void handleFawry(String orderId) {
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
    }

    @Override
    public void showCheckoutPaymentForm(String orderId) {
    }


    @OnClick(R.id.chooseBranch)
    void panel() {
    }
}
