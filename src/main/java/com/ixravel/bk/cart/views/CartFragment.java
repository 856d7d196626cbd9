/*
 * Shows the shopping cart: the list of cart items, the total, the chosen order type and location,
 * and an optional scheduled time picked in a sliding panel with a calendar and a time wheel. A
 * CartPresenter created in onCreate does the work. The fragment passes taps and lifecycle events
 * to it (start, getMenuItems, getTotalPrice, proceed, scheduleOrder), and the presenter answers
 * through the CartContract.View callbacks here, which refresh the adapter, set prices, open
 * dialogs or move on to upsell, payment or sign-in. Order type, store, address and campaign are
 * read from the CacheUtil singleton, while the hosting MainActivity owns loading dialogs, alerts
 * and navigation. daySelected and selectedDate hold the panel's uncommitted choice, the good*
 * fields and scheduleTime hold the confirmed one, and isRemove says whether a schedule is active.
 */
package com.ixravel.bk.cart.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.ixravel.bk.R;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.cart.CartPresenter;
import com.ixravel.bk.cart.adapters.CartMenuItemsRecyclerViewAdapter;
import com.ixravel.bk.decorator.BeforeDateDecorator;
import com.ixravel.bk.decorator.MySelectorDecorator;
import com.ixravel.bk.decorator.OneDayDecorator;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.payment.views.OrderDialogFragment;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.upsell.UpsellActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.TimeUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OpeningHours;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Most callbacks reach the host by casting getActivity() to MainActivity inside a try/catch, so a
 * detached fragment or a different host only prints a stack trace instead of crashing the
 * callback.
 */
public class CartFragment extends BaseFragment implements CartContract.View, OnDateSelectedListener {
    /**
     * Takes no arguments; the presenter is built in onCreate and the views are wired in
     * setupViews.
     */
    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @BindView(R.id.carts_list)
    RecyclerView cartsList;

    @BindView(R.id.go_to_menu)
    MaterialButton goToMenu;

    @BindView(R.id.total_price)
    TextView total;

    @BindView(R.id.total_label)
    TextView totalLabel;

    @BindView(R.id.total_vat_label)
    TextView vat;


    @BindView(R.id.place_order)
    MaterialButton proceed;

    @BindView(R.id.stubImage)
    ImageView stubImage;

    /**
     * Created in onCreate with this view; setPresenter can replace it with another instance.
     */
    private CartContract.Presenter cartPresenter;

    /**
     * Built in setupViews with the presenter as its data source. The notify calls in this class
     * treat row 0 and row getMenuItemsCount()+1 as extra rows around the items, with item i at row
     * i+1; for 3 items that is rows 0, 1..3 and 4.
     */
    private CartMenuItemsRecyclerViewAdapter adapter;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.search_empty_text)
    TextView emptyTitle;

    @BindView(R.id.search_empty_text_desc)
    TextView emptyMessage;

    @BindView(R.id.original_price)
    AppCompatTextView originalPrice;

    @BindView(R.id.dashed)
    View dashed;

    /**
     * Kept so that a second coupon list from the presenter updates the dialog already on screen
     * instead of opening another one.
     */
    private CartPromoDialogFragment digitalCouponsDialogFragment;
    /**
     * Rebuilt only when it is null or not showing, so a burst of promo errors opens at most one
     * alert.
     */
    private AlertDialog promoAlertDialog;


    @BindView(R.id.sliding_title)
    AppCompatTextView slidingTitle;
    @BindView(R.id.pick_a_day_label)
    AppCompatTextView pickADayLabel;
    @BindView(R.id.pick_a_time_label)
    AppCompatTextView pickATimeLabel;

    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.date_picker)
    SingleDateAndTimePicker datePicker;
    @BindView(R.id.calendarView)
    MaterialCalendarView widget;
    @BindView(R.id.cancel_button)
    MaterialButton cancelButton;
    @BindView(R.id.confirm_button)
    MaterialButton confirmButton;
    @BindView(R.id.content_main)
    ConstraintLayout contentMain;
    @BindView(R.id.with_sched_layout)
    LinearLayout withSchedLayout;
    @BindView(R.id.sched_time)
    TextView schedTime;
    @BindView(R.id.remove_sched)
    ImageView removeSched;

    @BindView(R.id.container_order_type_main)
    ConstraintLayout orderTypeContainer;
    @BindView(R.id.order_type_label)
    TextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    TextView orderTypeLocation;

    /**
     * Day chosen in the calendar as year-month-day joined by dashes without zero padding, built in
     * showSchedule and onDateSelected; confirm joins it with the wheel time and parses the result.
     */
    private String daySelected;
    /**
     * Time chosen on the wheel, updated by dateChangedListener; only its hour and minute matter,
     * because confirm and showUpsell read it through TimeUtil.dateToHourOnly.
     */
    private Date selectedDate;
    /**
     * Rebuilt each time showSchedule opens the panel; onDateSelected moves the OneDayDecorator to
     * the tapped day.
     */
    private BeforeDateDecorator beforeDateDecorator;
    private OneDayDecorator oneDayDecorator;
    /**
     * Set by setUpDatePicker to ten minutes from now (minDate) and 23:59:59 of today (maxDate).
     */
    private Date minDate;
    private Date maxDate;
    private CalendarDay calendarDay;
    /**
     * Confirmed schedule, copied from daySelected and selectedDate only in setSchedule and cleared
     * in removeSchedTotally; loadSchedule and the checkout intents read these, never the
     * uncommitted pair.
     */
    private Date goodSelectedDate;
    private String goodDaySelected;
    /**
     * True while no schedule is active. showUpsell and showPayment add the schedule extras only
     * when it is false, and setUpDatePicker resets the wheel to the earliest time while it is
     * true.
     */
    private boolean isRemove = true;
    /**
     * Schedule string from the presenter's setSchedule reply, handed back to
     * cartPresenter.proceed; it is null when no schedule has been confirmed or after removal.
     */
    private String scheduleTime;
    /**
     * Set through proceed(fromSignIn) before the sign-in screen opens; the next showMenuItems
     * clears it and resumes checkout if the user is then signed in.
     */
    private boolean signIn = false;
    /**
     * Set by showOrderType before the location picker opens; the next showMenuItems clears it and
     * resumes checkout once an order type other than NONE is cached.
     */
    private boolean orderType = false;
    /**
     * Cleared every time showMenuItems runs, even when the coupon fetch would have been skipped
     * anyway because discount was true.
     */
    private boolean dontShowDigitalCoupons = false;
    /**
     * Held in a field so setUpDatePicker can remove and re-add the same instance; a new lambda on
     * each call would register one more listener per panel opening. It reads datePicker.getDate()
     * rather than the callback's own date argument.
     */
    private final SingleDateAndTimePicker.OnDateChangedListener dateChangedListener = (displayed, date) -> selectedDate = datePicker.getDate();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenter and the schedule fields across configuration
        // changes, which setupViews relies on when it restores a confirmed schedule.
        setRetainInstance(true);
        cartPresenter = new CartPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binding must happen before the view is returned, since setupViews and the presenter
        // callbacks use the bound fields.
        ButterKnife.bind(this, view);
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The loading dialog shown here is closed later by a presenter callback such as
            // dismissProgressDialog, showMessage or showError.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) mainActivity.showLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the views are bound, so callbacks that the presenter makes during start can
        // use them.
        cartPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the location picker or the item
        // editor, so the header and item list reflect changes made there.
        update();
        cartPresenter.initializeMpgs();
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) mainActivity.cartQuantityFetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update() {
        super.update();
        if (orderTypeLabel != null) {
            // Logs today's opening and closing values for the cached store; properTimeOpen and
            // properTimeClose return null on any failure, so a store without hours only logs null.
            if (CacheUtil.getInstance().getOrderStore() != null) {
                Log.e("=AADADADADAA", "ADADADOpen:" + properTimeOpen(CacheUtil.getInstance().getOrderStore().getAttributes().openingHoursUtc));
                Log.e("=AADADADADAA", "ADADADClose:" + properTimeClose(CacheUtil.getInstance().getOrderStore().getAttributes().openingHoursUtc));
            }
            ((MainActivity) requireActivity()).checkScheduleIconState();
            // Each branch writes a verb label and the store name or delivery line; when that
            // location is missing it falls back to the "Select order type" prompt asking the user
            // to tap. Store-based types also ask the presenter for the store, and its answer in
            // showStore can overwrite these labels.
            switch (CacheUtil.getInstance().getOrderType()) {
                case PICKUP:
                    if (getActivity() != null) {
                        // Skipped when the fragment has no activity, leaving the header as it was.
                        cartPresenter.getStore();
                        orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("pickup_from", "Pick up from"));
                        if (CacheUtil.getInstance().getOrderStore() != null) {
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());
                        } else {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));
                        }
                    }
                    break;
                case DINE_IN:
                    if (getActivity() != null) {
                        cartPresenter.getStore();
                        orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("dine_in_at", "Dine in at"));
                        if (CacheUtil.getInstance().getOrderStore() != null) {
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());
                        } else {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));

                        }
                    }
                    break;
                case DELIVERY:
                    if (getActivity() != null) {
                        // Delivery asks the presenter for the address instead of the store;
                        // showAddress later replaces the text set below.
                        cartPresenter.getAddress();
                        orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
                        // The cached address object's first line wins; the plain delivery-address
                        // string is used only when that object is null.
                        if (CacheUtil.getInstance().getOrderAddress() != null) {
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderAddress().getAttributes().getLine1());
                        } else if (CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderDeliveryAddress());
                        } else {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));

                        }
                    }
                    break;
                case CURBSIDE:
                    if (getActivity() != null) {
                        cartPresenter.getStore();
                        // Upper-cased after lookup, so the label stays in capitals whatever casing
                        // the translation has.
                        orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
                        if (CacheUtil.getInstance().getOrderStore() != null) {
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());
                            setupCurbside();
                        } else {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));

                        }
                    }
                    break;
                // NONE needs no presenter lookup and has no getActivity guard, because it only
                // sets text.
                case NONE:
                    orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                    orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));
                    break;
            }
        }
        // The adapter is null until setupViews has run, so an early update only refreshes the
        // header and reloads data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (cartPresenter != null) {
            // One-shot flag set before leaving for the location picker or item edit. Items always
            // reload; while it is set, showMenuItems skips the digital-coupon fetch so the prompt
            // is not re-triggered on return.
            cartPresenter.getMenuItems();
            // These calls run on every update, so a resume refreshes the cart data and the coupon
            // as well as the header.
            cartPresenter.getConcept();
            cartPresenter.showCoupon();
        }
    }

    private void setupCurbside() {
        CustomerCar customerCar = CacheUtil.getInstance().getCurbsideCar();

        if (customerCar != null) {
            if (customerCar.attributes.carMakerId != null && !customerCar.attributes.carMakerId.isEmpty()) {
                String url = customerCar.attributes.carMakerImageUri;
                if (url != null && !url.equalsIgnoreCase("null") && !url.isEmpty()) {
                    if (!url.toLowerCase().contains("default-image.png")) {
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(CartContract.Presenter presenter) {
        this.cartPresenter = presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setCartExpiry() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) mainActivity.setCartExpiry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry that drops the applied coupon and the schedule together; the false argument is
     * passed through to the presenter unchanged.
     */
    public void removeScheduleAndDiscount() {
        cartPresenter.removeCoupon(false);
        removeSchedTotally();
    }

    /**
     * Resets both the shown text and the committed schedule. Setting isRemove back to true also
     * makes the next panel opening reset the calendar to today and the wheel to now plus ten
     * minutes.
     */
    private void removeSchedTotally() {
        isRemove = true;
        schedTime.setText("");
        goodDaySelected = null;
        goodSelectedDate = null;
        scheduleTime = null;
        // Hides the scheduled-time row; loadSchedule is the only place that shows it again.
        withSchedLayout.setVisibility(View.GONE);

        // Curbside gets its own label; any other type besides NONE, DELIVERY or PICKUP gets the
        // dine-in label.
        if (CacheUtil.getInstance().getOrderType() == OrderType.NONE) {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
        } else if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
        } else if (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP) {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("pickup_from", "Pickup from"));
        } else if (CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
        } else {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("dine_in_at", "Dine-in at"));
        }

        ((MainActivity) requireActivity()).checkScheduleIconState();
    }

    /**
     * Wires every listener, configures the calendar and the list, then restores a schedule kept by
     * the retained instance. The adapter is created here, so callbacks that notify it without a
     * null check depend on setupViews having run first.
     */
    @Override
    public void setupViews() {
        // Tapping the dimmed area behind the panel collapses it and tells the activity the
        // schedule panel is closed.
        slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) mainActivity.setScheduleOpen(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        // Only the HIDDEN state is reported to the activity; the collapse from the fade click is
        // reported by the listener above.
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) mainActivity.setScheduleOpen(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Removes the schedule at once without asking for confirmation.
        removeSched.setOnClickListener(v -> {
            removeSchedTotally();
        });
        // Cancel only hides the panel and does not copy daySelected or selectedDate into the
        // committed fields, so the schedule on screen stays as it was.
        cancelButton.setOnClickListener(v -> {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        });


        // Tapping the scheduled row reopens the panel so the time can be changed.
        withSchedLayout.setOnClickListener(v -> {
            //update the sliding panel here
            showSchedule();
        });

        // Confirm hides the panel, joins the chosen day and wheel time into one Date, and gives
        // the presenter the current time (cal) and the chosen time (cal2); a successful schedule
        // comes back through setSchedule.
        confirmButton.setOnClickListener(v -> {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            try {
                Calendar cal = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                // The pattern expects daySelected in year-month-day form followed by a space and
                // the 12-hour time with an English AM/PM marker; SimpleDateFormat accepts the
                // unpadded month and day because dashes separate them.
                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);
                Date date = parseFormat.parse(daySelected + " " + TimeUtil.dateToHourOnly(selectedDate));
                Date selected = Objects.requireNonNull(date);
                cal2.setTime(date);
                cartPresenter.scheduleOrder(cal, cal2, true);
            } catch (ParseException e1) {
                e1.printStackTrace();
                showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_minimum").replace("(x)", StringUtil.localize("10")));
            }

        });


        try {
            //get Translation and localized here the calendar
            MainActivity mainActivity = (MainActivity) this.getActivity();
            if (mainActivity != null) {
                //create Localization format for the calendar
                widget.setTitleFormatter(day -> {
                    // English and Arabic get their own locale; every other language formats the
                    // month title in French.
                    Locale locale = LocaleUtil.getInstance().isEnglish() ? new Locale("en") :
                            (LocaleUtil.getInstance().isArabic() ? new Locale("ar") : new Locale("fr"));

                    Calendar dayCalendar = Calendar.getInstance();
                    dayCalendar.set(Calendar.YEAR, day.getYear());
                    // CalendarDay months run from 1 and Calendar months from 0, hence the minus
                    // one; CalendarDay month 3 becomes Calendar.MONTH 2, which is March.
                    dayCalendar.set(Calendar.MONTH, day.getMonth() - 1);
                    dayCalendar.set(Calendar.DAY_OF_MONTH, day.getDay());
                    String dayDesc = new SimpleDateFormat("MMMM yyyy", locale).format(dayCalendar.getTime());
                    return StringUtil.localize(dayDesc);
                });

                // This fragment receives the day taps in onDateSelected.
                widget.setOnDateChangedListener(this);
                widget.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
                widget.setLeftArrow(R.drawable.ic_calendar_arrow_left);
                widget.setRightArrow(R.drawable.ic_calendar_arrow_right);
                widget.setDateTextAppearance(R.style.NewDateTextAppearance);
                widget.setHeaderTextAppearance(R.style.HeaderTextAppearance);
                widget.setWeekDayTextAppearance(R.style.WeekTextAppearance);
                // Weekday headers come from a string-array resource instead of the library's
                // default formatter.
                widget.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays_common)));

                // Prepares the calendar selection and the time wheel once while the view is set
                // up, before the panel is ever opened.
                setupNewDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the location picker with flags that mark the cart as the caller; showOrderType
        // reuses this listener through performClick.
        orderTypeContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("home", false);
            bundle.putBoolean("menu", false);
            bundle.putBoolean("cart", true);
            bundle.putBoolean("payment", false);
            try {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    // Set before leaving so the reload on return does not prompt for digital
                    // coupons again.
                    dontShowDigitalCoupons = true;
                    mainActivity.initializeLocation(bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        /* prepare menu items adapter */
        cartsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) Objects.requireNonNull(cartsList.getItemAnimator())).setSupportsChangeAnimations(false);
        // Change animations were switched off above, so the frequent notifyItemChanged calls for
        // the header and footer rows redraw without a flash.
        adapter = new CartMenuItemsRecyclerViewAdapter(cartPresenter);
        cartsList.setAdapter(adapter);

        // Shows the loading dialog and asks the presenter to continue checkout; scheduleTime is
        // null unless a schedule was confirmed.
        proceed.setOnClickListener(view -> {
            ((MainActivity) getActivity()).showLoadingDialog();
            cartPresenter.proceed(scheduleTime);
        });

        // The empty-cart button and addMoreItems both go through the activity's triggerBack.
        goToMenu.setOnClickListener(view -> ((MainActivity) requireActivity()).triggerBack());

        // A confirmed day kept by the retained instance means the schedule row must be shown again
        // on the new view.
        if (goodDaySelected != null) {
            loadSchedule();
        }
        // The activity's bubble is shown only while no schedule is confirmed.
        showBubbleOrNot();
    }

    @Override
    public void setupTranslations() {
        pickADayLabel.setText(CacheUtil.getInstance().getTranslations("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(CacheUtil.getInstance().getTranslations("pick_a_time", "PICK A TIME").toUpperCase());

        emptyTitle.setText(CacheUtil.getInstance().getTranslations("no_order_found", "No order found"));
        // Two translated halves are joined with a line break so the empty-cart message spans two
        // lines.
        emptyMessage.setText(CacheUtil.getInstance().getTranslations("you_can_check_out_our_discounted", "You can check out our discounted") + "\n" + CacheUtil.getInstance().getTranslations("items_by_pressing_on_the_button_below", "items by pressing on the button below"));
        goToMenu.setText(CacheUtil.getInstance().getTranslations("go_to_menu", "GO TO MENU"));

        totalLabel.setText(CacheUtil.getInstance().getTranslations("total_label", "Total:"));
        vat.setText(CacheUtil.getInstance().getTranslations("total_inclusive_vat", "(Total is inclusive of VAT)"));
        proceed.setText(CacheUtil.getInstance().getTranslations("place_order_caps", "PLACE ORDER"));
        cancelButton.setText(CacheUtil.getInstance().getTranslations("cancel", "CANCEL").toUpperCase());
        slidingTitle.setText(CacheUtil.getInstance().getTranslations("schedule_order_caps", "SCHEDULE ORDER"));
        confirmButton.setText(CacheUtil.getInstance().getTranslations("confirm", "CONFIRM"));
    }

    @Override
    public void showProgressDialog() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null)
                mainActivity.showLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgressDialog() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null)
                mainActivity.dismissDialogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback after getStore. The store parameter is not read; the labels come from the
     * cache. Only PICKUP, DINE_IN and NONE change the header, so delivery and curbside keep what
     * update set.
     */
    @Override
    public void showStore(Store store) {
        if (orderTypeLabel != null) {
            try {
                ((MainActivity) requireActivity()).checkScheduleIconState();
                switch (CacheUtil.getInstance().getOrderType()) {
                    case PICKUP:
                        // Also falls back to the prompt when the fragment has lost its activity,
                        // not only when no store is cached.
                        if (getActivity() != null && CacheUtil.getInstance().getOrderStore() != null) {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("pickup_from", "Pick up from"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());
                        } else {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));

                        }
                        break;
                    case DINE_IN:
                        if (getActivity() != null && CacheUtil.getInstance().getOrderStore() != null) {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("dine_in_at", "Dine-in at"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getOrderStore().getAttributes().getName());
                        } else {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                            orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));

                        }
                        break;
                    case NONE:
                        orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                        orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Presenter callback after getAddress. Only DELIVERY and NONE change the header, and for
     * DELIVERY the given address replaces the cache-derived line that update showed.
     */
    @Override
    public void showAddress(String address) {
        if (orderTypeLabel != null) {
            try {
                ((MainActivity) requireActivity()).checkScheduleIconState();
                switch (CacheUtil.getInstance().getOrderType()) {
                    case DELIVERY:
                        if (getActivity() != null) {
                            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
                            orderTypeLocation.setText(address);
                        }
                        break;
                    case NONE:
                        orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
                        orderTypeLocation.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to select an order type"));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void hideOrShowList(int state) {
        cartsList.setVisibility(state);
    }

    /**
     * Main callback after getMenuItems. It may fetch digital coupons, clears the skip flag,
     * refreshes the list, asks for totals, toggles the empty placeholder, and then resumes a
     * checkout left pending by sign-in or order-type selection.
     */
    @Override
    public void showMenuItems(List<MenuItem> items, boolean discount) {
        // Coupons are requested only when discount is false and no navigation from this screen
        // asked to skip the fetch.
        if (!discount && !dontShowDigitalCoupons) {
            cartPresenter.getDigitalCoupons(true);
        }
        dontShowDigitalCoupons = false;

        adapter.notifyDataSetChanged();
        // The totals come back through setTotalPrice and setOriginalPrice.
        cartPresenter.getTotalPrice(false, false);

        if (items.size() > 0) {
            empty.setVisibility(View.GONE);
            hideOrShowList(View.VISIBLE);
            try {
                ((MainActivity) requireActivity()).checkScheduleIconState();
                // A cached campaign is handled only for a signed-in user with an order type
                // chosen; showDigitalCoupon here just dismisses the loading dialog.
                if (CacheUtil.getInstance().getOrderType() != OrderType.NONE && AuthUtil.getInstance().isSignedIn()) {

                    showDigitalCoupon(CacheUtil.getInstance().getCampaign());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            empty.setVisibility(View.VISIBLE);
            hideOrShowList(View.GONE);
        }

        // One-shot: cleared before it is checked, so a sign-in that did not complete leaves the
        // user on the cart instead of retrying each time the items reload.
        if (signIn) {
            signIn = false;
            if (AuthUtil.getInstance().isSignedIn())
                cartPresenter.proceed(scheduleTime);
        }

        // One-shot as well; the loading dialog is shown here because this path calls proceed
        // directly and skips the Place Order button listener that normally shows it.
        if (orderType) {
            orderType = false;
            ((MainActivity) requireActivity()).checkScheduleIconState();
            if (CacheUtil.getInstance().getOrderType() != OrderType.NONE) {
                try {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) mainActivity.showLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cartPresenter.proceed(scheduleTime);
            }

        }
    }

    /**
     * position is the item index, shifted by one for the header row; -1 redraws every row. A
     * quantity change redraws only the row, while other changes also run update, which reloads the
     * items, header and coupon.
     */
    @Override
    public void refreshMenuItems(int position, boolean fromChangeQuantity) {
        if (position != -1) {
            adapter.notifyItemChanged(position + 1);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (!fromChangeQuantity) {
            update();
        }
    }

    /**
     * The list argument is not read; the adapter draws from the presenter, so a full redraw is
     * enough.
     */
    @Override
    public void updateMenuItems(List<MenuItem> items) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void setDigitalCoupon(Campaign digitalCoupon, boolean remove) {

    }

    @Override
    public void setTax(boolean inclusive, String taxPercentage, double taxAmount) {

    }

    /**
     * Redraws the header and footer rows, clamps a negative grand total to zero and shows zero for
     * an empty cart. For example, a 5.00 discount on a 3.00 cart gives -2.00, which is shown as 0.
     */
    @Override
    public void setTotalPrice(double totalPrice, double vatPrice, double grandTotalPrice, boolean inclusive, double vatToDeduct) {
        if (cartPresenter.getMenuItemsCount() > 0) {
            adapter.notifyItemChanged(0);
            adapter.notifyItemChanged(cartPresenter.getMenuItemsCount() + 1);
        }
        if (grandTotalPrice < 0) {
            grandTotalPrice = 0.0;
        }
        if (cartPresenter.getMenuItemsCount() == 0) {
            total.setText(StringUtil.getFormattedPrice((double) 0));
        } else {
            total.setText(StringUtil.getFormattedPrice(grandTotalPrice));
        }
    }

    /**
     * Shows the pre-discount price; it stays hidden until showCouponDetails makes it visible.
     */
    @Override
    public void setOriginalPrice(double totalPrice) {
        originalPrice.setText(StringUtil.getFormattedPrice(totalPrice));
    }

    /**
     * Asks for confirmation first; only YES reaches the presenter, with true and the item
     * position, and both buttons close the dialog through the activity.
     */
    @Override
    public void deleteCartItem(int position) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null)
                activity.showDeleteAlertDialog("",
                        CacheUtil.getInstance().getTranslations("prompt_remove_item", "Are you sure to remove this item?"),
                        CacheUtil.getInstance().getTranslations("yes_caps", "YES"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.dismissDeleteCartDialog();
                                cartPresenter.deleteCartItem(true, position);
                            }
                        }, CacheUtil.getInstance().getTranslations("no_caps", "NO"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.dismissDeleteCartDialog();
                            }
                        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the item position under "cart_menu_item" to the item screen and sets the coupon-skip
     * flag so that returning does not prompt again.
     */
    @Override
    public void editCartItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("cart_menu_item", position);
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                dontShowDigitalCoupons = true;
                activity.showMenuItem(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the coupon-related rows and closes the loading dialog; neither string argument is
     * used here.
     */
    @Override
    public void showCoupon(String amount, String typeAndDiscount) {
        if (cartPresenter.getMenuItemsCount() > 0) {
            adapter.notifyItemChanged(0);
            adapter.notifyItemChanged(cartPresenter.getMenuItemsCount() + 1);
        }

        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null)
                activity.dismissDialogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same refresh as showCoupon: redraw the header and footer rows and close the loading dialog.
     */
    @Override
    public void showCouponError() {
        if (cartPresenter.getMenuItemsCount() > 0) {
            adapter.notifyItemChanged(0);
            adapter.notifyItemChanged(cartPresenter.getMenuItemsCount() + 1);
        }

        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null)
                activity.dismissDialogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the header and footer rows and hides the struck-through original price and its
     * dashed line.
     */
    @Override
    public void removeCoupon() {
        if (cartPresenter.getMenuItemsCount() > 0) {
            adapter.notifyItemChanged(0);
            adapter.notifyItemChanged(cartPresenter.getMenuItemsCount() + 1);
        }

        hideRelatedCouponViews();
    }

    /**
     * Records whether checkout started from sign-in; showMenuItems consumes it on the next reload.
     */
    @Override
    public void proceed(boolean fromSignIn) {
        this.signIn = fromSignIn;
    }

    /**
     * Reuses the header's click listener so the picker gets the same bundle; that click also sets
     * the coupon-skip flag, and orderType makes checkout resume on return.
     */
    @Override
    public void showOrderType() {
        orderType = true;
        orderTypeContainer.performClick();
    }

    /**
     * The extras mark the cart as the screen that asked for sign-in, the same flags the location
     * picker receives.
     */
    @Override
    public void showSignIn() {
        try {
            Activity activity = getActivity();

            if (activity != null) {
                Intent intent = new Intent(activity, AuthActivity.class);
                intent.putExtra("home", false);
                intent.putExtra("menu", false);
                intent.putExtra("cart", true);
                intent.putExtra("payment", false);
                startActivity(intent);
                activity.overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes any dialog first so the toast is not hidden behind the loading dialog; nothing is
     * shown once the activity is gone.
     */
    @Override
    public void showMessage(String message) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
                Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
                mainActivity.showAlertDialog("", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins the messages as "- a", a blank line, then "- b", with no separator after the last; an
     * empty list shows an empty alert.
     */
    @Override
    public void showValidateOrderError(List<String> messages) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
                StringBuilder sb = new StringBuilder();
                sb.append("");
                for (int i = 0; i < messages.size(); i++) {
                    sb.append("- ").append(messages.get(i));
                    if (i + 1 != messages.size())
                        sb.append("\n").append("\n");
                }
                mainActivity.showAlertDialog("", sb.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog, then lets the user deal with unavailable items in a dialog that
     * talks to the same presenter.
     */
    @Override
    public void showUnavailableMenuItems() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CartDialogFragment.newInstance(cartPresenter).show(getChildFragmentManager(), "CartDialogFragment");
    }

    /**
     * When items remain, a simulated Place Order click restarts checkout, loading dialog included;
     * with nothing left the user stays on the cart.
     */
    @Override
    public void deleteUnavailableItems(int remainingMenuItems) {
        showMessage(CacheUtil.getInstance().getTranslations("removed_item_cart_successfully", "Item removed from cart"));
        adapter.notifyDataSetChanged();
        if (remainingMenuItems > 0)
            proceed.performClick();
    }

    /**
     * Adds the schedule extras only while a schedule is active: the time formatted by
     * dateToHourOnly and the raw confirmed day string.
     */
    @Override
    public void showUpsell() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
                Intent intent = new Intent(mainActivity, UpsellActivity.class);
                if (!isRemove) {
                    intent.putExtra("isScheduled", true);
                    intent.putExtra("goodSelectedDate", TimeUtil.dateToHourOnly(goodSelectedDate));
                    intent.putExtra("goodDaySelected", goodDaySelected);
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same schedule extras as showUpsell, sent to the payment screen instead.
     */
    @Override
    public void showPayment() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
                Intent intent = new Intent(mainActivity, PaymentActivity.class);
                if (!isRemove) {
                    intent.putExtra("isScheduled", true);
                    intent.putExtra("goodSelectedDate", TimeUtil.dateToHourOnly(goodSelectedDate));
                    intent.putExtra("goodDaySelected", goodDaySelected);
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideRelatedCouponViews() {
        originalPrice.setVisibility(View.GONE);
        dashed.setVisibility(View.GONE);
    }

    /**
     * Public hook for other screens to ask for a fresh total; the result arrives in setTotalPrice,
     * and nothing happens before onCreate has built the presenter.
     */
    public void getTotalPriceAfterReset() {
        if (cartPresenter != null)
            cartPresenter.getTotalPrice(false, false);
    }

    /**
     * Shows the struck-through original price and dashed line after redrawing the header and
     * footer rows; neither argument is read.
     */
    @Override
    public void showCouponDetails(String discount, boolean fromDigitalCoupons) {
        if (cartPresenter.getMenuItemsCount() > 0) {
            adapter.notifyItemChanged(0);
            adapter.notifyItemChanged(cartPresenter.getMenuItemsCount() + 1);
        }
        try {
            dashed.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Presenter reply after a successful scheduleOrder. The picker values are copied into the
     * committed fields before loadSchedule, which reads only those, and the presenter's date
     * string is kept for proceed.
     */
    @Override
    public void setSchedule(boolean has, String date) {
        OrderDialogFragment.newInstance(true).show(getChildFragmentManager(), "OrderDialogFragment");
        goodDaySelected = daySelected;
        goodSelectedDate = selectedDate;
        scheduleTime = date;
        loadSchedule();
    }

    /**
     * Tells the adapter to show its digital-coupon content; it does nothing before setupViews has
     * built the adapter.
     */
    @Override
    public void refreshDigitalCoupons() {
        if (adapter != null) {
            adapter.setShowDigitalCoupons(true);
        }
    }

    /**
     * Only closes the loading dialog; the campaign is not read here.
     */
    @Override
    public void showDigitalCoupon(Campaign digitalCoupon) {
        dismissProgressDialog();
    }

    /**
     * Same path as the Go to menu button, through the activity's triggerBack.
     */
    @Override
    public void addMoreItems() {
        goToMenu.performClick();
    }

    /**
     * Returns early when another fragment is current, so the coupon prompt never covers a
     * different screen. An open dialog gets the new list and position; otherwise a new dialog is
     * built that closes only through its own buttons.
     */
    @Override
    public void showDigitalCoupons(List<Campaign> digitalCoupons, int pos) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.dismissDialogs();
                if (!mainActivity.getCurrentFragment().equalsIgnoreCase("CartFragment"))
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (digitalCouponsDialogFragment != null && digitalCouponsDialogFragment.getDialog() != null &&
                    digitalCouponsDialogFragment.getDialog().isShowing()) {
                digitalCouponsDialogFragment.updateCampaigns(false, pos, digitalCoupons);
            } else {
                digitalCouponsDialogFragment = CartPromoDialogFragment.newInstance(pos, digitalCoupons, new CartPromoDialogFragment.OnAction() {
                    @Override
                    public void onClose() {
                        try {
                            if (digitalCouponsDialogFragment != null)
                                digitalCouponsDialogFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAvail(boolean remove, int position) {
                        // Any requested removal runs before the new coupon is applied, and the
                        // position is applied only inside the list bounds; position 3 with 3
                        // coupons is skipped.
                        digitalCouponsDialogFragment.dismiss();
                        try {
                            MainActivity mainActivity = (MainActivity) getActivity();
                            if (mainActivity != null)
                                mainActivity.showLoadingDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (remove)
                            cartPresenter.removeCoupon(false);
                        if (position < cartPresenter.getDigitalCouponsList().size())
                            cartPresenter.availDigitalCoupon(position);
                    }

                    @Override
                    public void onRemove() {
                        // Clears the three cached campaign values before asking the presenter to
                        // remove the coupon.
                        digitalCouponsDialogFragment.dismiss();
                        CacheUtil.getInstance().setCampaign(null);
                        CacheUtil.getInstance().setCampaignPromotion(null);
                        CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                        cartPresenter.removeCoupon(false);
                    }
                });
                // Not cancelable, so back and outside taps do not close it; only onClose, onAvail
                // and onRemove do.
                digitalCouponsDialogFragment.setCancelable(false);
                digitalCouponsDialogFragment.show(getChildFragmentManager(), CartPromoDialogFragment.class.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            setupCurbside();
        }
    }

    /**
     * Forwarded only once the coupon dialog has been created.
     */
    @Override
    public void selectDigitalCoupon(int position) {
        if (digitalCouponsDialogFragment != null) {
            digitalCouponsDialogFragment.selectDigitalCoupon(position);
        }
    }

    /**
     * Shows one promo alert at a time; while one is on screen a new message is dropped rather than
     * queued.
     */
    @Override
    public void showPromoError(String message) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setTitle("");
                builder.setMessage(message);

                if (promoAlertDialog == null || !promoAlertDialog.isShowing()) {
                    promoAlertDialog = builder.create();

                    promoAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            CacheUtil.getInstance().getTranslations("ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

                    // Buttons exist only once the dialog is shown, so their caps and colour are
                    // set in the show listener.
                    promoAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            promoAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                            promoAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
                        }
                    });

                    // Closes the activity's loading dialog first so it does not sit on top of the
                    // alert.
                    activity.dismissDialogs();
                    promoAlertDialog.show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TimeZone getUTCTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Picks today's entry by mapping Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, to
     * index 0 through 6, so the list is read Sunday first. A short or null list or entry throws
     * and returns null.
     */
    private String properTimeClose(List<OpeningHours> openingHours) {
        try {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (day - 1 < 0) {
                day = 0;
            } else {
                day = day - 1;
            }
            Log.e("=AAAC", "AA:" + openingHours.get(day).getClosed());
            return formatUTCHours(openingHours.get(day).getClosed());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same index mapping as properTimeClose, reading the open value instead of the closed one.
     */
    private String properTimeOpen(List<OpeningHours> openingHours) {
        try {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (day - 1 < 0) {
                day = 0;
            } else {
                day = day - 1;
            }
            Log.e("=AAAO", "AA:" + openingHours.get(day).getOpen());
            return formatUTCHours(openingHours.get(day).getOpen());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses an "HH:mm" string as a UTC time on the epoch start day and returns that instant's
     * calendar date in the device zone as yyyy-MM-dd; unparsable input returns null.
     */
    private String formatUTCHours(String utcTime){
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            sdf.setTimeZone(getUTCTimeZone());
            Date date = sdf.parse(utcTime);
            DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            sdf2.setTimeZone(TimeZone.getDefault());
            return sdf2.format(date);
        }
        catch(ParseException e) {
            return null;
        }
    }

    /**
     * Shows the confirmed schedule. DELIVERY gets the delivery label and every type other than
     * NONE the pickup label; the time has its spaces removed, so "4:05 PM" is shown as "4:05PM"
     * right after the month and day.
     */
    private void loadSchedule() {

        ((MainActivity) requireActivity()).checkScheduleIconState();

        String hour;
        String date;

        // Reads the committed values, so a cancelled picker change is not shown. The retained
        // instance keeps them across recreation, which setupViews relies on.
        date = TimeUtil.dateToMonthAndDayOnly(goodDaySelected);
        hour = TimeUtil.dateToHourOnly(goodSelectedDate);

        if (CacheUtil.getInstance().getOrderType() == OrderType.NONE) {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
        } else if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("scheduled_delivery", "Scheduled delivery"));
        } else {
            orderTypeLabel.setText(CacheUtil.getInstance().getTranslations("scheduled_pickup", "Scheduled pickup"));
        }
        schedTime.setText(date + hour.replace(" ", ""));
        withSchedLayout.setVisibility(View.VISIBLE);
        // From here on checkout sends the schedule extras, and reopening the panel keeps the last
        // picked time.
        isRemove = false;
    }

    /**
     * Public so the activity can ask again; the bubble appears only while no schedule is
     * confirmed.
     */
    public void showBubbleOrNot() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                if (goodDaySelected == null) mainActivity.showBubble();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The calendar is reset to today only when no schedule is active; the time wheel is rebuilt
     * every time.
     */
    public void setupNewDate() {
        if (isRemove) {
            widget.setSelectedDate(LocalDate.now());
        }

        setUpDatePicker();
    }

    /**
     * Opens the panel and limits the calendar from the date of now plus ten minutes to the date of
     * now plus six hours. Usually only today is selectable; late in the evening the window reaches
     * into the next day.
     */
    public void showSchedule() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        //min
        LocalDateTime min = LocalDateTime.now();
        LocalDateTime freshMin = min.plusMinutes(10);


        LocalDateTime plusDays = min.plusHours(6);
        int num = 6;

        beforeDateDecorator = new BeforeDateDecorator(requireActivity().getResources().getDrawable(R.drawable.background_unavailable_dates), num);
        oneDayDecorator = new OneDayDecorator(stubImage.getDrawable());
        // daySelected is preset to the earliest day so Confirm works without a calendar tap.
        widget.setSelectedDate(freshMin.toLocalDate());
        // Built without zero padding to match what onDateSelected builds and what the confirm
        // parser accepts.
        daySelected = "" + freshMin.toLocalDate().getYear() + "-" + freshMin.toLocalDate().getMonth().getValue() + "-" + freshMin.toLocalDate().getDayOfMonth();
        widget.state().edit()
                .setMinimumDate(freshMin.toLocalDate())
                .setMaximumDate(plusDays.toLocalDate())
                .commit();
        // Decorators are added on every opening, and invalidateDecorators redraws the calendar
        // with them.
        widget.addDecorators(
                new MySelectorDecorator(requireActivity()),
                beforeDateDecorator,
                oneDayDecorator);
        widget.invalidateDecorators();

        // Runs after the bounds are set; with no active schedule it moves the selection back to
        // today.
        setupNewDate();

        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) mainActivity.setScheduleOpen(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeSchedule() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * The wheel allows from ten minutes from now to the end of today. selectedDate takes the
     * earliest time when it is unset or no schedule is active, so Confirm without touching the
     * wheel uses now plus ten minutes.
     */
    private void setUpDatePicker() {
        Date mainDate = null;

        Calendar cal2 = new GregorianCalendar();
        cal2.set(Calendar.HOUR_OF_DAY, 23);
        cal2.set(Calendar.MINUTE, 59);
        cal2.set(Calendar.SECOND, 59);
        maxDate = cal2.getTime();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 10);
        minDate = cal.getTime();
        mainDate = minDate;
        // Defaulted when null or after a removed schedule, so reopening the panel keeps the last
        // picked time only while a schedule is set.
        if (selectedDate == null || isRemove) {
            selectedDate = mainDate;
        }


        // Removing before adding keeps exactly one registration of the shared listener, however
        // often the panel opens.
        datePicker.removeOnDateChangedListener(dateChangedListener);
        datePicker.addOnDateChangedListener(dateChangedListener);
        datePicker.setCustomLocale(new Locale(LocaleUtil.getInstance().getLanguage()));
        datePicker.setIsAmPm(true);
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(Color.WHITE);
        datePicker.setDisplayYears(false);
        // Starts the wheel at the earliest allowed time rather than at a previously confirmed one.
        datePicker.setDefaultDate(minDate);


        // Converts 16sp into pixels for the current screen, since setTextSize takes a pixel value.
        datePicker.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getActivity().getResources().getDisplayMetrics()));

        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(Color.parseColor("#C2C2C2"));
        datePicker.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        datePicker.setTypeface(FontHandler.getRegularTypeface());
    }

    /**
     * Calendar tap: moves the highlight and rebuilds daySelected from the tapped day; the wheel
     * time is left alone and Confirm combines the two.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay date, boolean selected) {
        oneDayDecorator.setDate(date.getDate());
        daySelected = "" + date.getDate().getYear() + "-" + date.getDate().getMonth().getValue() + "-" + date.getDay();

        // Redraws so the OneDayDecorator highlight follows the new day.
        widget.invalidateDecorators();
    }
}
