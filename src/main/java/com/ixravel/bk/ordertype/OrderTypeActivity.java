/*
 * Lets the customer choose how an order is fulfilled and where, then returns to the screen that
 * opened it. onCreate builds an OrderPresenter on this view and asks it for the allowed order
 * types. showOrderTypes builds one custom tab per type, and selectType switches between the
 * address panel and the store panel. onResume reloads the header, addresses and stores each time
 * the screen returns. A tapped address or a confirmed store goes through the presenter, which
 * answers through showStore, saveAddress, updateAddress or showOrderType, and these end in
 * complete; the flags addingAddress and confirmingAddress carry state between those callbacks.
 */
package com.ixravel.bk.ordertype;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.address.AddressActivity;
import com.ixravel.bk.address.CartDialogFragment;
import com.ixravel.bk.address.UpdateAddAddressDialogFragment;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.history.views.OrderActivity;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.ordertype.adapter.BookmarkAddressListAdapter;
import com.ixravel.bk.ordertype.adapter.OtherAddressListAdapter;
import com.ixravel.bk.ordertype.adapter.StoresRecyclerViewAdapter;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Order-type screen: one tab per order type the application allows. Delivery lists the customer's
 * addresses (bookmarked and other) and can add, bookmark or delete one; pickup, dine-in and
 * curbside list the stores, nearest first, to confirm one. Once the presenter has checked the cart
 * against the chosen store, the choice is cached and the screen returns to where it was opened
 * from.
 */
public class OrderTypeActivity extends BaseActivity implements OrderContract.View, BookmarkAddressListAdapter.BookMarkListener {

    /**
     * Views
     */
    @BindView(R.id.tabsLayout)
    TabLayout tabsLayout;
    @BindView(R.id.deliveryTab)
    ConstraintLayout deliveryTab;
    @BindView(R.id.otherTabs)
    ConstraintLayout otherTabs;
    @BindView(R.id.addNewAddressContainer)
    ConstraintLayout addNewAddress;
    @BindView(R.id.addNewAddressText)
    TextView addNewAddressText;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.mainTitleText)
    TextView mainTitleText;
    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;
    /**
     * Shown only while the address lists are in edit mode; setEditMode keeps exactly one of this
     * and editDelivery visible.
     */
    @BindView(R.id.deliveryEditDone)
    TextView deliveryEditDone;
    @BindView(R.id.editDelivery)
    ImageButton editDelivery;
    /**
     * Hidden by showOrderTypes when at most one order type is allowed.
     */
    @BindView(R.id.tabsLayoutHolder)
    ConstraintLayout tabsLayoutHolder;
    @BindView(R.id.orderType)
    TextView orderTypeText;
    @BindView(R.id.branchName)
    TextView branchName;
    /**
     * Shown by showAddresses only when both address lists come back empty, in place of the labels
     * and lists.
     */
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.noPreviousAddressFoundLabel)
    TextView noPreviousAddressFoundLabel;
    @BindView(R.id.noPreviousAddressFoundDesc)
    TextView noPreviousAddressFoundDesc;
    @BindView(R.id.addNewAddressButton)
    MaterialButton addNewAddressButton;
    @BindView(R.id.bookmarkedAddressLabel)
    TextView bookmarkedAddressLabel;
    @BindView(R.id.bookmarkList)
    RecyclerView bookmarkList;
    @BindView(R.id.addressesLabel)
    TextView addressesLabel;
    @BindView(R.id.addressesList)
    RecyclerView addressesList;
    @BindView(R.id.confirmStore)
    MaterialButton confirmStore;
    /**
     * Tapping it opens the cart in MainActivity and leaves this screen without caching any choice.
     */
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cartQuantityHolder;
    /**
     * Restarts the location-settings check; showLocation switches its icon once a fix arrives.
     */
    @BindView(R.id.locationUser)
    FloatingActionButton locationUser;
    @BindView(R.id.storesList)
    RecyclerView storesList;

    /**
     * Fields
     */
    private OrderContract.Presenter orderPresenter;
    /**
     * Built in setupViews with the presenter; this activity only tells it which row is selected.
     */
    private StoresRecyclerViewAdapter storesAdapter;
    private BookmarkAddressListAdapter bookmarkAdapter;
    /**
     * Both address adapters are created in setupViews, so setEditMode and showAddresses need
     * setupViews to have run first.
     */
    private OtherAddressListAdapter otherAdapter;
    /**
     * The adapters hold these lists; showAddresses refills them in place.
     */
    private final LinkedList<Address> bookmarkedAddresses = new LinkedList<>();
    private final LinkedList<Address> otherAddresses = new LinkedList<>();
    /**
     * One entry per tab, in the order the tabs were created; highlightTab compares each entry's
     * position with the selected tab index.
     */
    private final List<TabNewModel> tabModels = new ArrayList<>();

    /**
     * The type of the tab last selected, not yet cached; showStore passes it to setOrderType, and
     * setStore labels the header by it when a store is picked in the list.
     */
    private OrderType currentType = OrderType.NONE;
    /**
     * Row index of the picked store; -1 means none, which makes the confirm button refuse to
     * continue. showStores resets it on every load.
     */
    private int selectedStore = -1;

    /**
     * Where the screen was opened from (extras "home", "menu", "cart", "payment").
     */
    private boolean fromHome = false;
    /**
     * complete reads these four flags to decide whether MainActivity is brought forward and which
     * section it opens.
     */
    private boolean fromMenu = false;
    private boolean fromCart = false;
    private boolean fromPayment = false;

    /**
     * Set while a new address is being added in AddressActivity, and while a saved address is
     * confirmed for delivery through the phone-and-notes form.
     */
    private boolean addingAddress = false;
    /**
     * True from the moment the phone-and-notes form updates a saved address until updateAddress
     * answers or showMessage clears it; while true, updateAddress treats the answer as the end of
     * the choice rather than a bookmark change.
     */
    private boolean confirmingAddress = false;
    /**
     * Snapshot of cachedChoice taken just before AddressActivity opens; onResume completes only
     * when the cache no longer matches it.
     */
    private String choiceBeforeAdding = null;

    /**
     * The dialog fragments are kept so a new dialog can dismiss one still on screen, and so their
     * own callbacks can dismiss them.
     */
    private UpdateAddAddressDialogFragment updateAddAddressDialogFragment;
    private BookmarkAddressDialogFragment bookmarkAddressDialogFragment;
    private DeleteAddressDialogFragment deleteAddressDialogFragment;

    /**
     * Overrides
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init view
        setContentView(R.layout.activity_order_type);
        // Must follow setContentView, so the ids resolve against this layout before the presenter
        // starts using the bound views.
        ButterKnife.bind(this);

        // Without extras all four flags stay false, so complete simply finishes back to the
        // previous screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromHome = extras.getBoolean("home", false);
            fromMenu = extras.getBoolean("menu", false);
            fromCart = extras.getBoolean("cart", false);
            fromPayment = extras.getBoolean("payment", false);
        }

        // init presenter
        orderPresenter = new OrderPresenter(this);
        // Geocoded addresses follow the app language: en-US when English, ar-SA otherwise.
        orderPresenter.setGeocoder(new Geocoder(OrderTypeActivity.this, LocaleUtil.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")));
        // The presenter is started before any request is made of it.
        orderPresenter.start();
        // The answer arrives through showOrderTypes, which builds the tabs and selects one.
        orderPresenter.getOrderTypes();
        // The stores are sorted by distance once a location fix arrives.
        initializeLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from AddressActivity with a new delivery address saved as the order address.
        if (addingAddress) {
            addingAddress = false;
            // Example: before adding, the snapshot is "DELIVERY|null|null"; once AddressActivity
            // caches a new address with line1 "X" it becomes "DELIVERY|X|null", the strings differ
            // and the screen completes. If the customer came back without saving, the strings
            // match and the screen reloads as usual.
            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY
                    && (CacheUtil.getInstance().getOrderAddress() != null || CacheUtil.getInstance().getOrderDeliveryAddress() != null)
                    && !Objects.equals(cachedChoice(), choiceBeforeAdding)) {
                complete();
                return;
            }
        }
        // Every return to the screen refreshes the header, both address lists and the stores, so
        // changes made on other screens show; showAddresses and showStores close the loading
        // dialog.
        showCurrentOrderType();
        showLoadingDialog();
        orderPresenter.getAddresses(false);
        orderPresenter.getStores(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the settings dialog answered, the location is asked for again.
        if (requestCode == Values.PERMISSION_LOCATION) {
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result does nothing, so neither location nor the call is retried until
        // the customer acts again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == Values.PERMISSION_LOCATION) {
                getLocation();
            } else if (requestCode == Values.PERMISSION_CALL) {
                // The store asked for before the permission prompt is called now.
                orderPresenter.callStore();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed, which has already begun finishing
        // the activity.
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }

    /**
     * The order type is chosen and cached: back to the section that asked for it.
     */
    private void complete() {
        // Dialogs are closed first so none is left attached to a finishing activity.
        dismissDialogs();
        // Opened from payment, the screen only finishes and the payment screen beneath is seen
        // again. Otherwise MainActivity is reordered to the front with the same section flags:
        // opened with cart=true and payment=false, it gets cart=true.
        if (!fromPayment && (fromHome || fromMenu || fromCart)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("home", fromHome);
            intent.putExtra("menu", fromMenu);
            intent.putExtra("cart", fromCart);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }

    /**
     * Header with the order type and place already chosen, as the menu shows it.
     */
    private void showCurrentOrderType() {
        // Checked in order: a full cached address, then a plain delivery address string, then a
        // store for any other type; with none of these the header invites the customer to pick.
        OrderType type = CacheUtil.getInstance().getOrderType();
        if (type == OrderType.DELIVERY && CacheUtil.getInstance().getOrderAddress() != null) {
            setAddress(CacheUtil.getInstance().getOrderAddress(), false);
        } else if (type == OrderType.DELIVERY && CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
            orderTypeText.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
            branchName.setText(CacheUtil.getInstance().getOrderDeliveryAddress());
        } else if (type != null && type != OrderType.NONE && type != OrderType.DELIVERY && CacheUtil.getInstance().getOrderStore() != null) {
            setStore(CacheUtil.getInstance().getOrderStore(), false);
        } else {
            orderTypeText.setText(CacheUtil.getInstance().getTranslations("select_order", "Select order type"));
            branchName.setText(CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type"));
        }
    }

    private void setEditMode(boolean editMode) {
        // The flag is read as rows are bound, so notifyDataSetChanged is needed for the rows to
        // show or hide their edit controls.
        bookmarkAdapter.isEditMode = editMode;
        otherAdapter.isEditMode = editMode;
        bookmarkAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        editDelivery.setVisibility(editMode ? View.GONE : View.VISIBLE);
        deliveryEditDone.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins type, address line1 and delivery address string with "|"; a missing part prints as
     * "null". Example: DELIVERY with neither address gives "DELIVERY|null|null". Only equality of
     * two such strings is used.
     */
    private String cachedChoice() {
        Address address = CacheUtil.getInstance().getOrderAddress();
        return CacheUtil.getInstance().getOrderType() + "|" + (address != null ? address.getAttributes().getLine1() : null)
                + "|" + CacheUtil.getInstance().getOrderDeliveryAddress();
    }

    private void openAddAddress() {
        // The snapshot must be taken before AddressActivity can change the cache.
        choiceBeforeAdding = cachedChoice();
        addingAddress = true;
        startActivity(new Intent(this, AddressActivity.class));
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    /**
     * NONE and any other type get an empty title; orderTypeIcon returns null for them, and
     * createTab then hides the image.
     */
    private String orderTypeTitle(OrderType type) {
        switch (type) {
            case DELIVERY:
                return CacheUtil.getInstance().getTranslations("delivery", "Delivery");
            case PICKUP:
                return CacheUtil.getInstance().getTranslations("pickup", "Pickup");
            case DINE_IN:
                return CacheUtil.getInstance().getTranslations("dine_in", "Dine-in");
            case CURBSIDE:
                return CacheUtil.getInstance().getTranslations("curbside_pickup", "Curbside pickup");
            default:
                return "";
        }
    }

    private Drawable orderTypeIcon(OrderType type) {
        switch (type) {
            case DELIVERY:
                return ContextCompat.getDrawable(this, R.drawable.ic_order_delivery);
            case PICKUP:
                return ContextCompat.getDrawable(this, R.drawable.ic_order_pickup);
            case DINE_IN:
                return ContextCompat.getDrawable(this, R.drawable.ic_order_dine_in);
            case CURBSIDE:
                return ContextCompat.getDrawable(this, R.drawable.ic_order_curbside);
            default:
                return null;
        }
    }

    /**
     * Colours the selected tab's icon and title with the primary colour, the others grey.
     */
    private void highlightTab(int position) {
        for (TabNewModel model : tabModels) {
            int color = ContextCompat.getColor(this, model.position == position ? R.color.colorPrimary : R.color.secondary_text);
            model.title.setTextColor(color);
            model.image.setColorFilter(color);
        }
    }

    // region BaseView
    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        // Adapters built earlier in setupViews keep the presenter they were given.
        orderPresenter = presenter;
    }

    @Override
    public void setupViews() {
        // Goes through onBackPressed so the exit animation matches the system back button.
        backArrow.setOnClickListener(v -> onBackPressed());
        // The cart shortcut reorders MainActivity to the front on its cart section and finishes
        // this screen.
        cartQuantityHolder.setOnClickListener(v -> {
            Intent intent = new Intent(OrderTypeActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("cart", true);
            startActivity(intent);
            finish();
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        });

        // stores
        storesAdapter = new StoresRecyclerViewAdapter(this, orderPresenter);
        storesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        storesList.setAdapter(storesAdapter);
        confirmStore.setOnClickListener(v -> {
            // selectedStore is -1 until a row is picked or showStores finds the cached store.
            if (selectedStore == -1) {
                showError(CacheUtil.getInstance().getTranslations("no_branch_picked", "Please pick a branch first"));
                return;
            }
            showLoadingDialog();
            // The cart is checked against the store, then setOrderType answers through showStore.
            orderPresenter.continueStore(selectedStore, null);
        });
        locationUser.setOnClickListener(v -> {
            AdjustEventUtil.locateMe();
            initializeLocation();
        });

        // addresses
        bookmarkAdapter = new BookmarkAddressListAdapter(this, bookmarkedAddresses, orderPresenter, this);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bookmarkList.setAdapter(bookmarkAdapter);
        // The adapters receive the same list objects that showAddresses refills in place, so the
        // lists must never be replaced.
        otherAdapter = new OtherAddressListAdapter(this, otherAddresses, orderPresenter);
        addressesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addressesList.setAdapter(otherAdapter);
        addNewAddress.setOnClickListener(v -> openAddAddress());
        addNewAddressButton.setOnClickListener(v -> openAddAddress());
        editDelivery.setOnClickListener(v -> setEditMode(true));
        deliveryEditDone.setOnClickListener(v -> setEditMode(false));
        deliveryEditDone.setVisibility(View.GONE);
        // Only a signed-in customer has saved addresses to edit.
        editDelivery.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);

        // order type tabs
        tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                highlightTab(tab.getPosition());
                // Tags are set in createOrderType; a tab without an OrderType tag only changes
                // colour.
                if (tab.getTag() instanceof OrderType) {
                    selectType((OrderType) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Recolours by the tab now selected, not by the one being left.
                highlightTab(tabsLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    @Override
    public void setupFonts() {
        // The app font is applied to the whole layout by BaseActivity; the titles use the medium
        // weight.
        mainTitleText.setTypeface(FontHandler.getMediumTypeface());
        orderTypeText.setTypeface(FontHandler.getMediumTypeface());
        bookmarkedAddressLabel.setTypeface(FontHandler.getMediumTypeface());
        addressesLabel.setTypeface(FontHandler.getMediumTypeface());
    }

    @Override
    public void setupTranslations() {
        mainTitleText.setText(CacheUtil.getInstance().getTranslations("order_type_caps", "ORDER TYPE").toUpperCase());
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        addNewAddressText.setText(CacheUtil.getInstance().getTranslations("add_a_new_address", "Add a new address"));
        addNewAddressButton.setText(CacheUtil.getInstance().getTranslations("add_new_address_caps", "ADD NEW ADDRESS").toUpperCase());
        noPreviousAddressFoundLabel.setText(CacheUtil.getInstance().getTranslations("no_previous_address_found", "No previous address found"));
        noPreviousAddressFoundDesc.setText(CacheUtil.getInstance().getTranslations("set_delivery_address", "Set your delivery address"));
        bookmarkedAddressLabel.setText(CacheUtil.getInstance().getTranslations("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES").toUpperCase());
        addressesLabel.setText(CacheUtil.getInstance().getTranslations("addresses", "Addresses"));
        deliveryEditDone.setText(CacheUtil.getInstance().getTranslations("done", "Done"));
        confirmStore.setText(CacheUtil.getInstance().getTranslations("confirm_caps", "CONFIRM").toUpperCase());
    }
    // endregion

    // region order types
    @Override
    public void showOrderTypes(Set<OrderType> orderTypes) {
        // Clearing both tabs and models lets this run again without duplicating tabs, and
        // positions restart at 0.
        tabsLayout.removeAllTabs();
        tabModels.clear();
        int position = 0;
        // A fixed order, whatever order the set has.
        for (OrderType type : new OrderType[]{OrderType.DELIVERY, OrderType.PICKUP, OrderType.DINE_IN, OrderType.CURBSIDE}) {
            // Example: the set {CURBSIDE, DELIVERY} gives DELIVERY at 0 and CURBSIDE at 1, so
            // position ends at 2 and the strip is shown. A null set adds no tabs and selects
            // nothing.
            if (orderTypes != null && orderTypes.contains(type)) {
                createOrderType(type, position);
                position++;
            }
        }
        // A single type needs no tab strip.
        tabsLayoutHolder.setVisibility(position > 1 ? View.VISIBLE : View.GONE);

        // The cached type is preferred while it is still allowed; otherwise the first tab is
        // taken.
        OrderType cached = CacheUtil.getInstance().getOrderType();
        if (cached != null && cached != OrderType.NONE && orderTypes != null && orderTypes.contains(cached)) {
            selectOrderType(cached);
        } else if (tabsLayout.getTabCount() > 0) {
            TabLayout.Tab first = tabsLayout.getTabAt(0);
            if (first != null) {
                first.select();
                // The panel is switched directly here as well as through the tab listener.
                selectType((OrderType) first.getTag());
            }
        }
    }

    @Override
    public void createOrderType(OrderType type, int position) {
        // The enum name doubles as the tab's content description.
        TabLayout.Tab tab = createTab(orderTypeTitle(type), type.name(), orderTypeIcon(type));
        tab.setTag(type);
        // Added unselected so building the tabs does not switch panels; selection happens
        // afterwards in showOrderTypes.
        tabsLayout.addTab(tab, position, false);
        // createTab appended a model holding its list index; this overwrites that with the tab
        // index. In showOrderTypes both match, since tabModels was cleared and grows by one per
        // tab.
        tabModels.get(tabModels.size() - 1).position = position;
    }

    /**
     * A tab with an icon above its title, built in code; its views are kept in a TabNewModel so
     * the selection can recolour them.
     */
    @Override
    public TabLayout.Tab createTab(String title, String type, Drawable drawable) {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setContentDescription(type);

        ImageView image = new ImageView(this);
        if (drawable != null) {
            image.setImageDrawable(drawable);
        } else {
            image.setVisibility(View.GONE);
        }
        view.addView(image);

        TextView text = new TextView(this);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTypeface(FontHandler.getMediumTypeface());
        view.addView(text);

        TabNewModel model = new TabNewModel();
        model.image = image;
        model.title = text;
        // Provisional position, corrected by createOrderType.
        model.position = tabModels.size();
        tabModels.add(model);

        return tabsLayout.newTab().setCustomView(view);
    }

    @Override
    public void selectOrderType(OrderType type) {
        // Finds the tab by its OrderType tag; if no tab has the type, nothing is selected and the
        // panel stays as it was.
        for (int i = 0; i < tabsLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabsLayout.getTabAt(i);
            if (tab != null && tab.getTag() == type) {
                tab.select();
                selectType(type);
                return;
            }
        }
    }

    private void selectType(OrderType type) {
        // NONE and other values leave the panel unchanged; a null type would throw a
        // NullPointerException in the switch.
        switch (type) {
            case DELIVERY:
                selectDelivery();
                break;
            case PICKUP:
                selectPickup();
                break;
            case DINE_IN:
                selectDineIn();
                break;
            case CURBSIDE:
                selectCurbside();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectDelivery() {
        currentType = OrderType.DELIVERY;
        // The presenter is told which type is being looked at before any address is chosen.
        orderPresenter.setOrderTypeCurrentSelected(OrderType.DELIVERY);
        deliveryTab.setVisibility(View.VISIBLE);
        otherTabs.setVisibility(View.GONE);
    }

    @Override
    public void selectPickup() {
        showStoreTypes(OrderType.PICKUP);
    }

    @Override
    public void selectDineIn() {
        showStoreTypes(OrderType.DINE_IN);
    }

    @Override
    public void selectCurbside() {
        showStoreTypes(OrderType.CURBSIDE);
    }

    private void showStoreTypes(OrderType type) {
        // Pickup, dine-in and curbside share the store panel; only currentType differs, which
        // setStore and showStore read later.
        currentType = type;
        orderPresenter.setOrderTypeCurrentSelected(type);
        deliveryTab.setVisibility(View.GONE);
        otherTabs.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter cached the order type: done.
     */
    @Override
    public void showOrderType(OrderType type) {
        // Reached once the presenter has cached the type, so the screen closes.
        complete();
    }
    // endregion

    // region stores
    @Override
    public void showStores(LinkedList<Store> stores) {
        dismissDialogs();
        // Reset before each load so a stale index from an earlier list is not confirmed.
        selectedStore = -1;
        // The store chosen earlier is marked again.
        Store cached = CacheUtil.getInstance().getOrderStore();
        // In delivery mode no store row is marked, even when a store is cached.
        if (cached != null && currentType != OrderType.DELIVERY) {
            selectedStore = orderPresenter.getStorePosition(cached.getId());
        }
        storesAdapter.setSelected(selectedStore);
    }

    @Override
    public void selectStore(int position, Store store) {
        // This index is what the confirm button passes to continueStore.
        selectedStore = position;
        storesAdapter.setSelected(position);
        setStore(store, true);
    }

    /**
     * Answer of setOrderType for pickup, dine-in and curbside (and for a delivery the cache does
     * not hold yet): an open store is taken, a closed one is refused.
     */
    @Override
    public void showStore(boolean open, Store store, String message) {
        dismissDialogs();
        // Three outcomes: no store shows the presenter's message, a closed store is refused, an
        // open one makes the presenter cache currentType.
        if (store == null) {
            showError(message);
        } else if (!open) {
            showError(CacheUtil.getInstance().getTranslations("store_is_closed", "Store is closed"));
        } else {
            orderPresenter.setOrderType(currentType);
        }
    }

    @Override
    public void showStore(String store) {
        // Only the place line of the header changes; orderTypeText keeps its label.
        branchName.setText(store);
    }

    @Override
    public void setStore(Store store, boolean isSelected) {
        // isSelected true labels by the tab just chosen; false labels by the cached type, as the
        // header on resume does. Example: cache says CURBSIDE and isSelected is false, so the
        // label is "CURBSIDE PICKUP FROM". Every type other than dine-in and curbside, null
        // included, gets "Pick up from".
        OrderType type = isSelected ? currentType : CacheUtil.getInstance().getOrderType();
        String label;
        if (type == OrderType.DINE_IN) {
            label = CacheUtil.getInstance().getTranslations("dine_in_at", "Dine-in at");
        } else if (type == OrderType.CURBSIDE) {
            label = CacheUtil.getInstance().getTranslations("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase();
        } else {
            label = CacheUtil.getInstance().getTranslations("pickup_from", "Pick up from");
        }
        orderTypeText.setText(label);
        branchName.setText(store.getAttributes().getName());
    }

    @Override
    public void callStore(Store store) {
        // Before Android M the permission is granted at install. Otherwise the request's answer
        // comes to onRequestPermissionsResult, which asks the presenter to call the store again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, Values.PERMISSION_CALL);
        } else {
            Intent i = new Intent(Intent.ACTION_CALL);
            // Trimmed and with inner spaces removed: " 12 34 " becomes "tel:1234". ACTION_CALL
            // places the call without showing the dialler.
            i.setData(Uri.parse("tel:" + store.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(i);
        }
    }
    // endregion

    // region addresses
    @Override
    public void showAddresses(LinkedList<Address> bookmarked, LinkedList<Address> other) {
        // The given lists are copied into the fields the adapters hold, so the presenter's lists
        // are not kept.
        dismissDialogs();
        bookmarkedAddresses.clear();
        bookmarkedAddresses.addAll(bookmarked);
        otherAddresses.clear();
        otherAddresses.addAll(other);
        bookmarkAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();

        // With no addresses at all only the empty state remains, including no edit button.
        if (bookmarked.isEmpty() && other.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            addNewAddress.setVisibility(View.GONE);
            bookmarkedAddressLabel.setVisibility(View.GONE);
            bookmarkList.setVisibility(View.GONE);
            addressesLabel.setVisibility(View.GONE);
            addressesList.setVisibility(View.GONE);
            editDelivery.setVisibility(View.GONE);
            deliveryEditDone.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            addNewAddress.setVisibility(View.VISIBLE);
            bookmarkedAddressLabel.setVisibility(bookmarked.isEmpty() ? View.GONE : View.VISIBLE);
            bookmarkList.setVisibility(bookmarked.isEmpty() ? View.GONE : View.VISIBLE);
            addressesLabel.setVisibility(other.isEmpty() ? View.GONE : View.VISIBLE);
            addressesList.setVisibility(other.isEmpty() ? View.GONE : View.VISIBLE);
            // The edit button returns only for a signed-in customer and not while Done is shown,
            // so edit mode survives a reload.
            if (AuthUtil.getInstance().isSignedIn() && deliveryEditDone.getVisibility() != View.VISIBLE) {
                editDelivery.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A saved address was tapped: the store nearest to it is looked up and the cart is checked
     * against it, which ends in saveAddress.
     */
    @Override
    public void selectAddressHome(int position, Address address) {
        // The row is marked and the header updated at once, before the server answers through
        // saveAddress or showStore.
        bookmarkAdapter.setSelected(position);
        setAddress(address, true);
        showLoadingDialog();
        orderPresenter.getStore(address);
    }

    @Override
    public void selectAddressOther(int position, Address address) {
        otherAdapter.setSelected(position);
        setAddress(address, true);
        showLoadingDialog();
        orderPresenter.getStore(address);
    }

    @Override
    public void selectAddressWork(int position) {
        // The presenter maps the row index to an address; null means there is none and the tap is
        // ignored.
        Address address = orderPresenter.getAddressWork(position);
        if (address != null) {
            selectAddressHome(position, address);
        }
    }

    @Override
    public void setAddress(Address address, boolean isFromAdapter) {
        orderTypeText.setText(CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to"));
        branchName.setText(address.getAttributes().getLine1());
    }

    @Override
    public void saveAddress(String address) {
        branchName.setText(address);
        if (updateAddAddressDialogFragment != null) updateAddAddressDialogFragment.dismiss();
        complete();
    }

    @Override
    public void saveAddress(Address address) {
        // Reduces a full address to its line1 and takes the same path as the string form.
        saveAddress(address.getAttributes().getLine1());
    }

    /**
     * An address was changed on the server: either the delivery address confirmed in the form
     * (done), or a bookmark added or removed (the lists are loaded again).
     */
    @Override
    public void updateAddress(String address) {
        // The form closes in both cases; the flag decides whether the choice is finished or the
        // lists are reloaded.
        if (updateAddAddressDialogFragment != null) updateAddAddressDialogFragment.dismiss();
        if (confirmingAddress) {
            confirmingAddress = false;
            saveAddress(address);
        } else {
            dismissDialogs();
            orderPresenter.getAddresses(false);
        }
    }

    /**
     * With a saved address: the bookmark form (a nickname). With only a geocoded place: the
     * phone-and-notes form that saves it as a new delivery address.
     */
    @Override
    public void updateAddAddress(Address address, android.location.Address addressFromLatLng) {
        dismissDialogs();
        // The bookmark form opens only for a saved address with no geocoded place while no
        // delivery confirmation is running; every other case opens the phone-and-notes form.
        if (address != null && addressFromLatLng == null && !confirmingAddress) {
            if (bookmarkAddressDialogFragment != null) {
                bookmarkAddressDialogFragment.dismiss();
            }
            // Any earlier bookmark form was dismissed just above, so only one is on screen.
            bookmarkAddressDialogFragment = BookmarkAddressDialogFragment.newInstance(orderPresenter, address, nickName -> {
                // A blank label is refused and the form stays open.
                if (!nickName.trim().isEmpty()) {
                    showLoadingDialog();
                    address.getAttributes().setLabel(nickName);
                    orderPresenter.updateAddress(false, address);
                    bookmarkAddressDialogFragment.dismiss();
                } else {
                    Toast.makeText(OrderTypeActivity.this, CacheUtil.getInstance().getTranslations("address_name_cannot_be_empty", "Address name cannot be empty"), Toast.LENGTH_SHORT).show();
                }
            });
            bookmarkAddressDialogFragment.show(getSupportFragmentManager(), "BookmarkAddressDialogFragment");
            return;
        }

        // Each submit shows the loading dialog; an invalid phone number only closes that dialog,
        // and the form stays open.
        updateAddAddressDialogFragment = UpdateAddAddressDialogFragment.newInstance(orderPresenter, address, addressFromLatLng, (phoneNumber, extraDescription) -> {
            showLoadingDialog();
            if (orderPresenter.validateUpdateAddAddress(phoneNumber)) {
                if (address != null) {
                    // A saved address becomes the order address once updated.
                    confirmingAddress = true;
                    address.getAttributes().setTelephone(phoneNumber);
                    address.getAttributes().setInstructions(extraDescription);
                    orderPresenter.updateAddress(true, address);
                } else {
                    // Without a saved address the geocoded place becomes a new address, with an
                    // empty second field.
                    orderPresenter.addAddress(phoneNumber, "", extraDescription);
                }
            } else {
                dismissDialogs();
            }
        });
        updateAddAddressDialogFragment.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
    }

    @Override
    public void showPhoneNumberError(String message) {
        // Phone errors reach the form only once it exists.
        if (updateAddAddressDialogFragment != null)
            updateAddAddressDialogFragment.showPhoneNumberError(message);
    }

    @Override
    public void removeBookmark(Address address) {
        // An earlier delete dialog is closed so only one is on screen at a time.
        if (deleteAddressDialogFragment != null) {
            deleteAddressDialogFragment.dismiss();
        }
        deleteAddressDialogFragment = DeleteAddressDialogFragment.newInstance(CacheUtil.getInstance().getTranslations("remove_bookmarked_address", "Remove Bookmarked Address?"), new DeleteAddressDialogFragment.OnAction() {
            @Override
            public void onDelete() {
                deleteAddressDialogFragment.dismiss();
                showLoadingDialog();
                // The bookmark goes by updating the address with an empty label; the address
                // itself is kept.
                orderPresenter.updateAddress(false, address);
            }

            @Override
            public void onCancel() {
                deleteAddressDialogFragment.dismiss();
                // The adapter cleared the label before asking; the lists are loaded again.
                orderPresenter.getAddresses(false);
            }
        });
        deleteAddressDialogFragment.show(getSupportFragmentManager(), "DeleteAddressDialogFragment");
    }

    @Override
    public void showDeleteOption(boolean showDeleteOption, Address selectedAddress) {
        if (deleteAddressDialogFragment != null) {
            deleteAddressDialogFragment.dismiss();
        }
        // The flag picks only the title; both variants delete the whole address through
        // deleteAddress.
        String title = showDeleteOption
                ? CacheUtil.getInstance().getTranslations("remove_bookmarked_address", "Remove Bookmarked Address?")
                : CacheUtil.getInstance().getTranslations("remove_address", "Remove Address?");
        deleteAddressDialogFragment = DeleteAddressDialogFragment.newInstance(title, new DeleteAddressDialogFragment.OnAction() {
            @Override
            public void onDelete() {
                showLoadingDialog();
                orderPresenter.deleteAddress(selectedAddress);
                deleteAddressDialogFragment.dismiss();
            }

            @Override
            public void onCancel() {
                deleteAddressDialogFragment.dismiss();
            }
        });
        deleteAddressDialogFragment.show(getSupportFragmentManager(), "DeleteAddressDialogFragment");
    }
    // endregion

    // region cart check
    @Override
    public void showUnavailableMenuItems() {
        dismissDialogs();
        // The dialog is built on the presenter, which holds the cart lines the chosen place cannot
        // serve.
        CartDialogFragment.newInstance(orderPresenter).show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void deleteUnavailableItems() {
        // Once the items are gone, caching the order type is retried without arguments.
        showMessage(CacheUtil.getInstance().getTranslations("removed_item_cart_successfully", "Item removed from cart"));
        orderPresenter.setOrderType();
    }
    // endregion

    // region location
    @Override
    public void initializeLocation() {
        // The location settings are checked first. Success goes to getLocation; a resolvable
        // failure opens the system dialog whose answer reaches onActivityResult under
        // PERMISSION_LOCATION; other failures are only logged.
        try {
            LocationRequest locationRequest = LocationRequest.create();
            // 60 * 1000 ms: both interval and fastest interval are one minute.
            locationRequest.setInterval(60 * 1000);
            locationRequest.setFastestInterval(60 * 1000);
            // A displacement of 0 means any movement counts.
            locationRequest.setSmallestDisplacement(0);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            // Asks for the settings dialog to be shown each time the settings fall short.
            builder.setAlwaysShow(true);
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            task.addOnCompleteListener(result -> {
                try {
                    result.getResult(ApiException.class);
                    getLocation();
                } catch (ApiException e) {
                    e.printStackTrace();
                    if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(OrderTypeActivity.this, Values.PERMISSION_LOCATION);
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                    } else if (e.getStatusCode() == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                        AppLogger.error("Settings change unavailable");
                    }
                }
            });
        } catch (Exception e) {
            // Without location services the stores stay in the server's order.
            e.printStackTrace();
        }
    }

    @Override
    public void getLocation() {
        // Without the fine-location permission it is requested, and onRequestPermissionsResult
        // calls this method again once granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Values.PERMISSION_LOCATION);
        } else {
            // The presenter receives a provider bound to this activity and answers through
            // showLocation.
            orderPresenter.getLocation(new FusedLocationProvider(this));
        }
    }

    /**
     * A location fix arrived; the presenter has sorted the stores by distance from it.
     */
    @Override
    public void showLocation(boolean isFirst, LatLng latLng, String address) {
        // Only the locate button changes: its icon switches to the enabled state and is tinted.
        locationUser.setImageResource(R.drawable.ic_location_enabled);
        locationUser.setColorFilter(Color.parseColor("#FF8533"));
    }
    // endregion

    // region messages
    @Override
    public void showMessage(String message) {
        // Clearing the flag here means a later updateAddress is taken as a bookmark change, not as
        // a finished delivery choice.
        confirmingAddress = false;
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        dismissDialogs();
        // Shown with an empty title; the error text is the whole message.
        showAlertDialog("", error);
    }
    // endregion

    // region order tracking
    // The tracking half of the contract belongs to the order screens (bk/history); here it hands
    // the order over to them.

    @Override
    public void showOrder(OrderDetails orders) {
        // Only the order id is passed; OrderActivity receives it under the "order" extra.
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("order", orders.getId());
        startActivity(intent);
    }

    @Override
    public void showOrders() {
        // Each tracking callback below ends here, opening the order list.
        startActivity(new Intent(this, OrdersActivity.class));
    }

    @Override
    public void setTimeLine(OrderStatus timeline) {
        // Opens the order list in place of showing the timeline.
        showOrders();
    }

    @Override
    public void showStatus(OrderStatus status) {
        // Opens the order list in place of showing the status.
        showOrders();
    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> list) {
        // Opens the order list in place of listing the statuses.
        showOrders();
    }

    @Override
    public void showRatings(OrderStatus timeline, List<Rating> ratings) {
        // Opens the order list in place of showing the ratings.
        showOrders();
    }

    @Override
    public void showDriver(LatLng latLng) {
        // This screen has no map; the driver is followed on the order screen.
        showOrders();
    }

    @Override
    public void updateDriver(LatLng latLng) {
        // Each driver update also opens the order list.
        showOrders();
    }

    @Override
    public void updateMap(OrderType type, LatLng locationBranch, LatLng locationUser, LatLngBounds bounds) {
        // No map here to adjust, so this too opens the order list.
        showOrders();
    }
    // endregion
}
