package com.ixravel.bk.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.R;
import com.ixravel.bk.ably.AblyCallback;
import com.ixravel.bk.ably.Connection;
import com.ixravel.bk.account.views.AccountActivity;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.auth.views.GuestActivity;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.branches.BranchesActivity;
import com.ixravel.bk.cart.views.CartFragment;
import com.ixravel.bk.chat.ChatService;
import com.ixravel.bk.country.SocialData;
import com.ixravel.bk.digitalcoupons.views.DigitalCouponsActivity;
import com.ixravel.bk.favorites.FavoritesActivity;
import com.ixravel.bk.feedback.views.FeedbackActivity;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.history.views.OrderActivity;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.menuitem.MenuItemDialogListener;
import com.ixravel.bk.newhome.ChatApiContract;
import com.ixravel.bk.newhome.ChatApiPresenter;
import com.ixravel.bk.newhome.views.NewHomeFragment;
import com.ixravel.bk.newhome.views.NewMenuHomeFragment;
import com.ixravel.bk.newmenu.NewMenuFragmentCommonListener;
import com.ixravel.bk.newmenu.views.NewMenuFragment;
import com.ixravel.bk.ordertype.OrderTypeActivity;
import com.ixravel.bk.splash.SplashActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.bk.util.JsonAssetUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.RouterUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.country.SupportedCountryData;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;

import io.ably.lib.realtime.ChannelStateListener;
import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.luongvo.widget.iosswitchview.SwitchView;

/**
 * The app's main screen. It hosts the home feed, the tabbed menu, the one-category page and the
 * cart in one container, owns the drawer and both toolbars, routes the intent extras and deep
 * links that other screens send here, and watches the customer's orders for rating prompts,
 * delivery challenges and the driver chat.
 */
public class MainActivity extends BaseActivity implements MainContract.View, ChatApiContract.View,
        NewMenuFragmentCommonListener, MenuItemDialogListener {

    /**
     * The running main screen, for services and screens that must reach it (push messages, order
     * tracking, payment). Set in onCreate and onResume, cleared when this instance is destroyed.
     */
    public static MainActivity currentMainActivity;

    /**
     * Names returned by getCurrentFragment. CartFragment compares against "CartFragment".
     */
    private static final String HOME = "NewHomeFragment";
    private static final String MENU = "NewMenuFragment";
    private static final String MENU_CATEGORY = "NewMenuHomeFragment";
    private static final String CART = "CartFragment";

    private static final int FAVORITES_REQUEST = 3;
    /**
     * How long the schedule bubble stays up on the cart.
     */
    private static final long BUBBLE_DURATION = 5000;

    /**
     * Views
     */
    @BindView(R.id.navigationLayout)
    NavigationView navigationLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_main)
    ConstraintLayout drawerMain;
    @BindView(R.id.concept)
    ImageView concept;
    @BindView(R.id.welcome)
    TextView welcome;
    @BindView(R.id.customer_name)
    TextView customerName;
    @BindView(R.id.homepage)
    TextView homepage;
    @BindView(R.id.menu_sidebar)
    TextView menuSidebar;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.branches)
    TextView branches;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.guest)
    TextView guest;
    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.loyalty)
    TextView loyalty;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.favorites)
    TextView favorites;
    @BindView(R.id.signin)
    TextView signin;
    @BindView(R.id.signup)
    TextView signup;
    @BindView(R.id.version_build)
    TextView versionBuild;
    @BindView(R.id.bubble_order_layout)
    ConstraintLayout bubbleOrderLayout;
    @BindView(R.id.schedule_order_label)
    TextView scheduleOrderLabel;
    /**
     * Badge of the menu toolbar (id cartQuantityMenu); getCartQuantity is the home toolbar badge.
     */
    @BindView(R.id.cartQuantityMenu)
    TextView cartQuantity;
    @BindView(R.id.dummy_image)
    ImageView dummyImage;
    @BindView(R.id.toggle_menu)
    FloatingActionButton toggleMenu;
    @BindView(R.id.container_language)
    LinearLayout containerLanguage;
    @BindView(R.id.primary_language)
    TextView primaryLanguage;
    @BindView(R.id.secondary_language)
    TextView secondaryLanguage;
    @BindView(R.id.switch_language)
    SwitchView switchLanguage;
    @BindView(R.id.orderType)
    TextView orderType;
    @BindView(R.id.branchName)
    TextView branchName;
    @BindView(R.id.cartQuantity)
    TextView getCartQuantity;
    @BindView(R.id.homeCartQuantityHolder)
    ConstraintLayout homeCartQuantityHolder;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cartQuantityHolder;
    @BindView(R.id.schedule_icon)
    ConstraintLayout scheduleIcon;
    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;
    @BindView(R.id.mainTitleText)
    TextView mainTitleText;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.homeToolbar)
    FrameLayout homeToolbar;
    @BindView(R.id.orderTypeContainerNew)
    ConstraintLayout orderTypeContainerNew;
    @BindView(R.id.bottomBarToolbar)
    View bottomBarToolbar;
    @BindView(R.id.reachUsThrough)
    TextView reachUsThrough;
    @BindView(R.id.bkTwitter)
    ImageView bkTwitter;
    @BindView(R.id.bkSocial)
    ImageView bkSocial;
    @BindView(R.id.bkInstagram)
    ImageView bkInstagram;
    @BindView(R.id.bkFacebook)
    ImageView bkFacebook;
    @BindView(R.id.bkYoutube)
    ImageView bkYoutube;
    @BindView(R.id.menuToolbar)
    FrameLayout menuToolbar;

    /**
     * Fields
     */
    private MainContract.Presenter mainPresenter;
    private ChatApiContract.Presenter chatApiPresenter;

    private NewHomeFragment homeFragment;
    private NewMenuFragment menuFragment;
    private NewMenuHomeFragment menuHomeFragment;
    private CartFragment cartFragment;
    /**
     * Name of the section on screen, and of the one before the cart, to which back returns.
     */
    private String currentFragment = "";
    private String previousFragment = HOME;

    /**
     * Set by the "order" and "orders" extras: the cart was opened from an order screen, so back
     * from the cart returns there.
     */
    private boolean backToOrder = false;
    private boolean backToOrders = false;

    /**
     * Id of the order link last handed to the history screen.
     */
    private String openedOrderLink = "";

    private boolean scheduleOpen = false;
    private final Handler bubbleHandler = new Handler(Looper.getMainLooper());
    private final Runnable hideBubble = () -> {
        if (bubbleOrderLayout != null) bubbleOrderLayout.setVisibility(View.GONE);
    };

    /**
     * Realtime subscription that follows the order of a running delivery challenge.
     */
    private Connection challengeConnection = null;
    /**
     * Order whose driver chat the chat service is watching; empty when none.
     */
    private String chatOrderId = "";
    private boolean chatServiceRunning = false;
    private AlertDialog ratingsDialog;

    /**
     * Overrides
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init view
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        currentMainActivity = this;

        // init presenters; the main presenter registers itself through setPresenter
        new MainPresenter(this);
        chatApiPresenter = new ChatApiPresenter(this);
        mainPresenter.start();

        Bundle extras = getIntent().getExtras();
        boolean fromSplash = extras != null && extras.getBoolean("fromSplash", false);
        if (!fromSplash && (CacheUtil.getInstance().getApplication() == null || !CacheUtil.getInstance().ifHasTranslations())) {
            // Opened without the splash screen (a link or a notification on a cold start): the
            // start-up chain (translations, application, menu) runs here and ends in reload().
            showLoadingDialog();
            mainPresenter.getTranslations();
        }

        handleExtras(getIntent());
        // Asks for a rating of the last order when it was delivered and not rated yet.
        mainPresenter.getOrders();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Most starters bring this screen forward (REORDER_TO_FRONT, SINGLE_TOP, CLEAR_TOP), so
        // their extras arrive here.
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentMainActivity = this;
        // Sign-in state, cart and order type may have changed on another screen.
        setupDrawer();
        mainPresenter.getCartQuantity();
        processOrderType();
        checkScheduleIconState();
        handleDeeplink();
        chatApiPresenter.getLatestOrder();
    }

    @Override
    protected void onDestroy() {
        bubbleHandler.removeCallbacks(hideBubble);
        mainPresenter.unsubscribeAbly();
        unsubscribeMainAbly();
        if (currentMainActivity == this) {
            currentMainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A favourite picked in FavoritesActivity comes back as ids, and its item page opens here.
        if (requestCode == FAVORITES_REQUEST && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra("goToMenuItem", false)) {
            Bundle bundle = new Bundle();
            bundle.putString("menu_category_id", data.getStringExtra("menuCategoryId"));
            bundle.putString("menu_item_id", data.getStringExtra("menuItemId"));
            showMenuItem(bundle);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (CART.equals(currentFragment)) {
            if (scheduleOpen && cartFragment != null) {
                cartFragment.closeSchedule();
                setScheduleOpen(false);
            } else if (backToOrder || backToOrders) {
                // The order screens stayed in the stack when they sent the cart here.
                Intent intent = new Intent(this, backToOrder ? OrderActivity.class : OrdersActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                backToOrder = false;
                backToOrders = false;
                startActivity(intent);
                overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
            } else if (MENU.equals(previousFragment)) {
                showMenu();
            } else {
                showHome();
            }
        } else if (!HOME.equals(currentFragment)) {
            showHome();
        } else {
            super.onBackPressed();
        }
    }

    // region intent extras and deep links

    /**
     * Routes the boolean extras other screens send: order type first (back from sign-in in the
     * order-type flow), then cart, home, menu and settings.
     */
    private void handleExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            if (currentFragment.isEmpty()) showHome();
            return;
        }

        boolean signIn = extras.getBoolean("sign_in", false);
        if (signIn) {
            // The device is registered again, now with the customer, and the drawer changes.
            mainPresenter.sendLanguage();
            setupDrawer();
        }

        if (extras.containsKey("order") || extras.containsKey("orders")) {
            backToOrder = extras.getBoolean("order", false);
            backToOrders = extras.getBoolean("orders", false) || extras.getBoolean("fromReOrder", false);
        }

        if (extras.getBoolean("payment", false)) {
            // Back from a placed order: the cart was emptied, and the new order is watched for
            // its rating.
            mainPresenter.getCartQuantity();
            mainPresenter.getOrders();
        }

        if (extras.getBoolean("order_type", false)) {
            if (currentFragment.isEmpty()) showHome();
            showOrderType();
        } else if (extras.getBoolean("cart", false)) {
            showCart();
            if (signIn && cartFragment != null) {
                // Checkout resumes on the cart's next resume now that the customer is signed in.
                cartFragment.proceed(true);
            }
        } else if (extras.getBoolean("home", false)) {
            showHome();
        } else if (extras.getBoolean("menu", false)) {
            showMenu();
        } else if (extras.getBoolean("settings", false)) {
            if (currentFragment.isEmpty()) showHome();
            showSettings();
        } else if (currentFragment.isEmpty()) {
            showHome();
        }
    }

    /**
     * Consumes the router's "cart", "challenge" and "order" links. Category, item and promo links
     * are left for the home feed, which reads them once its lists arrive.
     */
    private void handleDeeplink() {
        String deeplink = RouterUtil.getDeeplink();
        if (deeplink.isEmpty()) return;

        if (deeplink.equals("cart")) {
            RouterUtil.clearDeeplink();
            showCart();
        } else if (deeplink.equals("challenge")) {
            String orderId = RouterUtil.getDeeplinkId();
            RouterUtil.clearDeeplink();
            if (!orderId.isEmpty()) {
                showTrackerPage(orderId);
            }
        } else if (deeplink.equals("order")) {
            // OrdersActivity selects the linked order once its list loads, then clears the link;
            // the history is opened once per link, so coming back here does not open it again.
            String orderId = RouterUtil.getDeeplinkId();
            if (!orderId.equals(openedOrderLink)) {
                openedOrderLink = orderId;
                clickHistory();
            }
        } else if (!HOME.equals(currentFragment)) {
            showHome();
        }
    }
    // endregion

    // region fragments

    private void replaceFragment(Fragment fragment, String name) {
        replaceFragment(fragment, name, null);
    }

    /**
     * Puts the section's fragment in the content area (main_container). The transaction is committed,
     * not run at once, because sections are also switched from inside fragment callbacks;
     * afterCommit runs once the fragment is in place.
     */
    private void replaceFragment(Fragment fragment, String name, @Nullable Runnable afterCommit) {
        if (!CART.equals(name) && !name.equals(currentFragment)) {
            previousFragment = name;
        }
        currentFragment = name;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment, name);
        if (afterCommit != null) {
            transaction.runOnCommit(afterCommit);
        }
        transaction.commitAllowingStateLoss();
        applySection(name);
    }

    /**
     * Shows the toolbar that belongs to the section: the home toolbar with the order type on the
     * home feed, the back toolbar with a title elsewhere.
     */
    private void applySection(String name) {
        boolean home = HOME.equals(name);
        homeToolbar.setVisibility(home ? View.VISIBLE : View.GONE);
        menuToolbar.setVisibility(home ? View.GONE : View.VISIBLE);
        bottomBarToolbar.setVisibility(CART.equals(name) ? View.GONE : View.VISIBLE);
        cartQuantityHolder.setVisibility(CART.equals(name) ? View.GONE : View.VISIBLE);

        switch (name) {
            case CART:
                mainTitleText.setText(CacheUtil.getInstance().getTranslations("cart", "Cart").toUpperCase());
                break;
            case MENU:
            case MENU_CATEGORY:
                mainTitleText.setText(CacheUtil.getInstance().getTranslations("menu", "Menu").toUpperCase());
                break;
            default:
                mainTitleText.setText("");
                break;
        }
        if (!CART.equals(name)) {
            scheduleOpen = false;
            backToOrder = false;
            backToOrders = false;
            bubbleOrderLayout.setVisibility(View.GONE);
        }
        checkScheduleIconState();
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public String getCurrentFragment() {
        return currentFragment;
    }

    public void goToMenuFragment(MenuCategory menuCategory, int position) {
        // The one-category page; it loads the categories itself and opens the one at position.
        menuHomeFragment = NewMenuHomeFragment.newInstance(menuCategory, position);
        replaceFragment(menuHomeFragment, MENU_CATEGORY);
    }

    public void updateCartFragment() {
        setCartQuantity(CacheUtil.getInstance().getCartQuantity());
        if (cartFragment != null && cartFragment.getView() != null) {
            // An edited cart line: every row is redrawn and the totals are computed again.
            cartFragment.refreshMenuItems(-1, false);
            cartFragment.getTotalPriceAfterReset();
        }
    }

    public void cartQuantityFetch() {
        mainPresenter.getCartQuantity();
    }

    /**
     * The cart's "go to menu" button.
     */
    public void triggerBack() {
        showMenu();
    }

    public void clickHistory() {
        if (AuthUtil.getInstance().isSignedIn()) {
            startActivity(new Intent(this, OrdersActivity.class));
        } else {
            // Sign-in first; AuthActivity then opens the history itself.
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra("order_history", true);
            startActivity(intent);
        }
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    public void showDigitalCoupons(Campaign campaign) {
        Intent intent = new Intent(this, DigitalCouponsActivity.class);
        // A chosen offer opens on its detail; without one the list opens.
        if (campaign != null) {
            intent.putExtra("digitalCouponId", campaign.getId());
        }
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    /**
     * Shows the current order type and place in the home toolbar, as the menu does in its own.
     */
    public void processOrderType() {
        String label = CacheUtil.getInstance().getTranslations("select_order", "Select order type");
        String place = CacheUtil.getInstance().getTranslations("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type");
        OrderType type = CacheUtil.getInstance().getOrderType();
        if (type == null) type = OrderType.NONE;
        switch (type) {
            case PICKUP:
                if (CacheUtil.getInstance().getOrderStore() != null) {
                    label = CacheUtil.getInstance().getTranslations("pickup_from", "Pick up from");
                    place = CacheUtil.getInstance().getOrderStore().getAttributes().getName();
                }
                break;
            case DINE_IN:
                if (CacheUtil.getInstance().getOrderStore() != null) {
                    label = CacheUtil.getInstance().getTranslations("dine_in_at", "Dine-in at");
                    place = CacheUtil.getInstance().getOrderStore().getAttributes().getName();
                }
                break;
            case CURBSIDE:
                if (CacheUtil.getInstance().getOrderStore() != null) {
                    label = CacheUtil.getInstance().getTranslations("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase();
                    place = CacheUtil.getInstance().getOrderStore().getAttributes().getName();
                }
                break;
            case DELIVERY:
                if (CacheUtil.getInstance().getOrderAddress() != null) {
                    label = CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to");
                    place = CacheUtil.getInstance().getOrderAddress().getAttributes().getLine1();
                } else if (CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
                    label = CacheUtil.getInstance().getTranslations("deliver_to", "Deliver to");
                    place = CacheUtil.getInstance().getOrderDeliveryAddress();
                }
                break;
            default:
                break;
        }
        orderType.setText(label);
        branchName.setText(place);
    }
    // endregion

    // region schedule (cart)

    /**
     * The schedule icon shows on the cart while it has items and an order type.
     */
    public void checkScheduleIconState() {
        boolean show = CART.equals(currentFragment)
                && CacheUtil.getInstance().getCartQuantity() > 0
                && CacheUtil.getInstance().getOrderType() != null
                && CacheUtil.getInstance().getOrderType() != OrderType.NONE;
        scheduleIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        scheduleIcon.setSelected(show && scheduleOpen);
        if (!show) {
            bubbleOrderLayout.setVisibility(View.GONE);
        }
    }

    public void setScheduleOpen(boolean open) {
        scheduleOpen = open;
        if (open) {
            bubbleHandler.removeCallbacks(hideBubble);
            bubbleOrderLayout.setVisibility(View.GONE);
        }
        checkScheduleIconState();
    }

    /**
     * Points at the schedule icon for a few seconds, while nothing is scheduled yet.
     */
    public void showBubble() {
        checkScheduleIconState();
        if (scheduleIcon.getVisibility() == View.VISIBLE && !scheduleOpen) {
            scheduleOrderLabel.setText(CacheUtil.getInstance().getTranslations("tap_here_to_schedule_your_order", "Tap here to schedule your order"));
            bubbleOrderLayout.setVisibility(View.VISIBLE);
            bubbleHandler.removeCallbacks(hideBubble);
            bubbleHandler.postDelayed(hideBubble, BUBBLE_DURATION);
        }
    }

    private void toggleSchedule() {
        if (cartFragment == null || !CART.equals(currentFragment)) return;
        if (scheduleOpen) {
            // Collapsing does not report HIDDEN to the cart, so the flag is cleared here.
            cartFragment.closeSchedule();
            setScheduleOpen(false);
        } else {
            cartFragment.showSchedule();
        }
    }
    // endregion

    // region realtime: payment, delivery challenge

    /**
     * After a payment: the order just placed is watched, so its rating is asked for once it is
     * delivered.
     */
    public void triggerAbly(String orderId) {
        AppLogger.info("Watching placed order " + orderId);
        mainPresenter.getOrders();
    }

    /**
     * Follows the order of a pending delivery challenge: every status message of that order
     * fetches the challenge again, and a change of its status is shown here.
     */
    public void triggerOrderChallenge() {
        String orderId = CacheUtil.getInstance().getLatestOrderChallenge();
        if (orderId.isEmpty() || CacheUtil.getInstance().getConcept() == null) return;
        unsubscribeMainAbly();
        // A connection of its own: the shared one is the tracker's and the latest order's, which this must not replace.
        challengeConnection = new Connection();
        challengeConnection.init(CacheUtil.getInstance().getConcept().getId(), new AblyCallback() {
            @Override
            public void onError(Exception error) {
                AppLogger.printRetrofitError(error);
            }

            @Override
            public void onAttach(ChannelStateListener.ChannelStateChange stateChange) {
                AppLogger.info("Challenge channel attached");
            }

            @Override
            public void onDriverCoordinatesMessageReceived(Message message) {
                AppLogger.info("Driver position for challenge order " + CacheUtil.getInstance().getLatestOrderChallenge());
            }

            @Override
            public void onOrderStatusMessageReceived(Message message) {
                try {
                    OrderData orderData = OrderData.parse(new JSONObject(message.data.toString()).getJSONObject("order"));
                    String challengeOrderId = CacheUtil.getInstance().getLatestOrderChallenge();
                    if (orderData.getId() != null && orderData.getId().equalsIgnoreCase(challengeOrderId)) {
                        getOrderChallenge(challengeOrderId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getOrderChallenge(String orderId) {
        OrdersApiCall.getInstance().getOrderNew(orderId, "challenges.challenge", new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject response = new JSONObject(result.toString());
                    JSONArray included = response.optJSONArray("included");
                    if (included == null) return;
                    for (int i = 0; i < included.length(); i++) {
                        JSONObject entry = included.getJSONObject(i);
                        if (entry.optString("type").equals("order-challenge")) {
                            OrderChallenge challenge = new Gson().fromJson(entry.toString(), OrderChallenge.class);
                            runOnUiThread(() -> orderChallenge(challenge, orderId));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });
    }

    public void unsubscribeMainAbly() {
        if (challengeConnection != null) {
            challengeConnection.unsubscribe();
            challengeConnection = null;
        }
    }

    /**
     * A delivery-challenge push message.
     */
    public void notIfOrderChallenge(OrderChallenge orderChallenge, String orderId) {
        runOnUiThread(() -> orderChallenge(orderChallenge, orderId));
    }

    /**
     * A pending challenge is announced once per challenge id, with a way to track the order, and
     * its order is followed; any other status ends the challenge and is shown as its result.
     */
    @Override
    public void orderChallenge(OrderChallenge challenge, String orderId) {
        if (challenge == null || challenge.attributes == null || !challenge.attributes.isEnabled) return;
        String status = challenge.attributes.status == null ? "" : challenge.attributes.status;

        if (status.equalsIgnoreCase("pending")) {
            boolean followed = orderId != null && orderId.equalsIgnoreCase(CacheUtil.getInstance().getLatestOrderChallenge()) && challengeConnection != null;
            if (orderId != null) CacheUtil.getInstance().setLatestOrderChallenge(orderId);
            if (challenge.id != null && !challenge.id.equalsIgnoreCase(CacheUtil.getInstance().getOrderChallengeId())) {
                CacheUtil.getInstance().setOrderChallengeId(challenge.id);
                String message = StringUtil.isNullOrEmpty(challenge.attributes.name) ? status : challenge.attributes.name;
                showPendingChallenge(message, orderId);
            }
            if (!followed) triggerOrderChallenge();
        } else {
            CacheUtil.getInstance().setOrderChallengeId("");
            CacheUtil.getInstance().setLatestOrderChallenge("");
            showChallenge(status);
            unsubscribeMainAbly();
        }
    }

    public void showTrackerPage(String orderId) {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("order", orderId);
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }
    // endregion

    // region account

    public void goToSignIn() {
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("sign_in", true);
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    private void goToSignUp() {
        Intent intent = new Intent(this, AuthActivity.class);
        // The second page of the sign-in screen is the registration form.
        intent.putExtra("sign_in", false);
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    private void openScreen(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    private void openLink(String url) {
        if (StringUtil.isNullOrEmpty(url)) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region MainContract.View
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mainPresenter = presenter;
    }

    @Override
    public void setupViews() {
        toggleMenu.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        backArrow.setOnClickListener(v -> onBackPressed());
        homeCartQuantityHolder.setOnClickListener(v -> showCart());
        cartQuantityHolder.setOnClickListener(v -> showCart());
        orderTypeContainerNew.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("home", true);
            bundle.putBoolean("menu", false);
            bundle.putBoolean("cart", false);
            bundle.putBoolean("payment", false);
            initializeLocation(bundle);
        });
        scheduleIcon.setOnClickListener(v -> toggleSchedule());
        bubbleOrderLayout.setOnClickListener(v -> {
            bubbleOrderLayout.setVisibility(View.GONE);
            toggleSchedule();
        });
        dummyImage.setVisibility(View.GONE);

        // drawer
        homepage.setOnClickListener(v -> showHome());
        menuSidebar.setOnClickListener(v -> showMenu());
        coupons.setOnClickListener(v -> {
            CacheUtil.getInstance().setDigitalCoupon(null);
            showDigitalCoupons(null);
        });
        branches.setOnClickListener(v -> openScreen(BranchesActivity.class));
        signin.setOnClickListener(v -> goToSignIn());
        signup.setOnClickListener(v -> goToSignUp());
        register.setOnClickListener(v -> goToSignUp());
        guest.setOnClickListener(v -> openScreen(GuestActivity.class));
        history.setOnClickListener(v -> clickHistory());
        feedback.setOnClickListener(v -> openScreen(FeedbackActivity.class));
        account.setOnClickListener(v -> showSettings());
        favorites.setOnClickListener(v -> showFavorites());
        // No loyalty screen exists in the app, so its entry stays hidden.
        loyalty.setVisibility(View.GONE);

        setupLanguageSwitch();
        setupSocialLinks();
        setupDrawer();

        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionBuild.setText(CacheUtil.getInstance().getTranslations("version", "Version") + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drawer entries and header follow the sign-in state: a full account sees its account and
     * favourites, a guest account can register, a signed-out user can sign in, sign up or continue
     * as a guest.
     */
    private void setupDrawer() {
        boolean signedIn = AuthUtil.getInstance().isSignedIn();
        Customer customer = signedIn ? AuthUtil.getInstance().getCustomer() : null;
        boolean fullAccount = customer != null && customer.getAttributes() != null
                && "full".equalsIgnoreCase(customer.getAttributes().getAccountType());

        if (customer != null && customer.getAttributes() != null) {
            welcome.setText(CacheUtil.getInstance().getTranslations("welcome_back", "Welcome back"));
            String first = customer.getAttributes().getFirstName() == null ? "" : customer.getAttributes().getFirstName();
            String last = customer.getAttributes().getLastName() == null ? "" : customer.getAttributes().getLastName();
            customerName.setText((first + " " + last).trim());
            customerName.setVisibility(View.VISIBLE);
        } else {
            welcome.setText(CacheUtil.getInstance().getTranslations("welcome", "Welcome"));
            customerName.setVisibility(View.GONE);
        }

        account.setVisibility(fullAccount ? View.VISIBLE : View.GONE);
        favorites.setVisibility(fullAccount ? View.VISIBLE : View.GONE);
        signin.setVisibility(fullAccount ? View.GONE : View.VISIBLE);
        signup.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        register.setVisibility(signedIn && !fullAccount ? View.VISIBLE : View.GONE);
        guest.setVisibility(signedIn ? View.GONE : View.VISIBLE);

        Concept conceptData = CacheUtil.getInstance().getConcept();
        if (conceptData != null && !StringUtil.isNullOrEmpty(conceptData.getLogo())) {
            Glide.with(this)
                    .load(conceptData.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(concept);
        }
    }

    /**
     * The switch offers the country's two languages. Changing it stores the other language and
     * starts the app again from the splash screen, which loads that language's texts.
     */
    private void setupLanguageSwitch() {
        SupportedCountryData country = CacheUtil.getInstance().getCountry();
        if (country == null || StringUtil.isNullOrEmpty(country.getLangSecondary())) {
            containerLanguage.setVisibility(View.GONE);
            return;
        }
        String primary = country.getLangPrimary();
        String secondary = country.getLangSecondary();
        containerLanguage.setVisibility(View.VISIBLE);
        primaryLanguage.setText(primary.toUpperCase());
        secondaryLanguage.setText(secondary.toUpperCase());
        switchLanguage.setChecked(LocaleUtil.getInstance().getLanguageValue().equalsIgnoreCase(secondary));
        switchLanguage.setOnCheckedChangeListener((switchView, isChecked) -> {
            String language = isChecked ? secondary : primary;
            if (language.equalsIgnoreCase(LocaleUtil.getInstance().getLanguageValue())) return;
            LocaleUtil.getInstance().setLanguage(language);
            LocaleUtil.getInstance().setLocale(MainActivity.this);
            Intent intent = new Intent(MainActivity.this, SplashActivity.class);
            intent.putExtra("recreate", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Social icons open the concept's links; a link the concept lacks falls back to the country's
     * entry in Constants.COUNTRIES_JSON. An icon with no link at all is hidden.
     */
    private void setupSocialLinks() {
        SocialData social = new SocialData();
        try {
            List<SocialData> all = new Gson().fromJson(Constants.COUNTRIES_JSON, new TypeToken<List<SocialData>>() {
            }.getType());
            SupportedCountryData country = CacheUtil.getInstance().getCountry();
            if (all != null && country != null) {
                for (SocialData item : all) {
                    if (item.country.equalsIgnoreCase(country.getIsoCountryCode2())) {
                        social = item;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Concept conceptData = CacheUtil.getInstance().getConcept();
        bindSocial(bkTwitter, conceptData != null ? conceptData.getTwitterLink() : "", social.twitter);
        bindSocial(bkFacebook, conceptData != null ? conceptData.getFacebookLink() : "", social.fb);
        bindSocial(bkInstagram, conceptData != null ? conceptData.getInstagramLink() : "", social.instagram);
        bindSocial(bkYoutube, conceptData != null ? conceptData.getYoutubeLink() : "", social.youtube);
        bindSocial(bkSocial, conceptData != null ? conceptData.getWebsiteLink() : "", social.website);
    }

    private void bindSocial(ImageView icon, String link, String fallback) {
        String url = !StringUtil.isNullOrEmpty(link) ? link : fallback;
        if (StringUtil.isNullOrEmpty(url)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(v -> openLink(url));
        }
    }

    @Override
    public void setupFonts() {
        Typeface medium = FontHandler.getMediumTypeface();
        Typeface regular = FontHandler.getRegularTypeface();
        for (TextView item : new TextView[]{homepage, menuSidebar, coupons, branches, register, guest,
                history, loyalty, feedback, account, favorites, signin, signup, mainTitleText, orderType}) {
            item.setTypeface(medium);
        }
        for (TextView item : new TextView[]{welcome, customerName, versionBuild, scheduleOrderLabel,
                primaryLanguage, secondaryLanguage, branchName, backText, reachUsThrough,
                cartQuantity, getCartQuantity}) {
            item.setTypeface(regular);
        }
    }

    @Override
    public void setupTranslations() {
        homepage.setText(CacheUtil.getInstance().getTranslations("homepage", "Home"));
        menuSidebar.setText(CacheUtil.getInstance().getTranslations("menu_sidebar", "Menu"));
        coupons.setText(CacheUtil.getInstance().getTranslations("coupons", "Coupons"));
        branches.setText(CacheUtil.getInstance().getTranslations("our_branches", "Our branches"));
        register.setText(CacheUtil.getInstance().getTranslations("sign_up_now", "Sign up now"));
        guest.setText(CacheUtil.getInstance().getTranslations("continue_guest", "Continue as guest"));
        history.setText(CacheUtil.getInstance().getTranslations("order_history", "Order history"));
        loyalty.setText(CacheUtil.getInstance().getTranslations("loyalty", "Loyalty"));
        feedback.setText(CacheUtil.getInstance().getTranslations("feedback", "Feedback"));
        account.setText(CacheUtil.getInstance().getTranslations("account", "Account"));
        favorites.setText(CacheUtil.getInstance().getTranslations("favorites", "Favorites"));
        signin.setText(CacheUtil.getInstance().getTranslations("sign_in_sidebar", "Sign in"));
        signup.setText(CacheUtil.getInstance().getTranslations("sign_up_sidebar", "Sign up"));
        reachUsThrough.setText(CacheUtil.getInstance().getTranslations("reach_us_through", "Reach us through"));
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        scheduleOrderLabel.setText(CacheUtil.getInstance().getTranslations("tap_here_to_schedule_your_order", "Tap here to schedule your order"));
    }

    @Override
    public void showHome() {
        if (homeFragment == null) {
            homeFragment = NewHomeFragment.newInstance(this);
        }
        // The feed switched itself to its in-place category mode before the category page opened.
        boolean fromCategory = MENU_CATEGORY.equals(currentFragment);
        if (HOME.equals(currentFragment)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            NewHomeFragment home = homeFragment;
            replaceFragment(homeFragment, HOME, fromCategory ? () -> {
                if (home.getView() != null) {
                    home.switchToHome();
                }
            } : null);
        }
    }

    @Override
    public void showMenu() {
        if (menuFragment == null) {
            menuFragment = NewMenuFragment.newInstance(this);
        }
        if (MENU.equals(currentFragment)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            replaceFragment(menuFragment, MENU);
        }
    }

    @Override
    public void showCart() {
        if (cartFragment == null) {
            cartFragment = CartFragment.newInstance();
        }
        if (CART.equals(currentFragment)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            if (cartFragment.isAdded()) {
                cartFragment.update();
            }
        } else {
            replaceFragment(cartFragment, CART);
        }
    }

    @Override
    public void showMenuItem(Bundle b) {
        MenuItemDialogFragment dialogFragment = MenuItemDialogFragment.newInstance(this);
        dialogFragment.setArguments(b);
        dialogFragment.show(getSupportFragmentManager(), "MenuItemDialogFragment");
    }

    /**
     * The account screen for a signed-in customer, otherwise sign-in.
     */
    @Override
    public void showSettings() {
        if (AuthUtil.getInstance().isSignedIn()) {
            openScreen(AccountActivity.class);
        } else {
            goToSignIn();
        }
    }

    @Override
    public void showOrderType() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("home", HOME.equals(currentFragment));
        bundle.putBoolean("menu", MENU.equals(currentFragment) || MENU_CATEGORY.equals(currentFragment));
        bundle.putBoolean("cart", CART.equals(currentFragment));
        bundle.putBoolean("payment", false);
        initializeLocation(bundle);
    }

    /**
     * One prompt for the last delivered order: a star bar per feedback topic; sending them posts
     * the feedback through the presenter.
     */
    @Override
    public void showRatings(List<Rating> ratings) {
        runOnUiThread(() -> {
            if (ratings == null || ratings.isEmpty() || isFinishing()) return;
            if (ratingsDialog != null && ratingsDialog.isShowing()) ratingsDialog.dismiss();

            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            List<RatingBar> bars = new ArrayList<>();
            for (Rating rating : ratings) {
                TextView name = new TextView(this);
                name.setText(rating.getAttributes().getName());
                content.addView(name);
                RatingBar bar = new RatingBar(this);
                bar.setNumStars(5);
                bar.setStepSize(1);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                content.addView(bar, params);
                bars.add(bar);
            }

            ratingsDialog = new AlertDialog.Builder(this)
                    .setTitle(CacheUtil.getInstance().getTranslations("rate_your_experience", "Rate your experience"))
                    .setView(content)
                    .setPositiveButton(CacheUtil.getInstance().getTranslations("rate_now", "Rate now"), (dialog, which) -> {
                        for (int i = 0; i < ratings.size(); i++) {
                            ratings.get(i).getAttributes().setRating((int) bars.get(i).getRating());
                        }
                        mainPresenter.sendOrderFeedback(ratings);
                    })
                    .setNegativeButton(CacheUtil.getInstance().getTranslations("cancel", "Cancel"), (dialog, which) -> dialog.dismiss())
                    .create();
            ratingsDialog.show();
        });
    }

    @Override
    public void showFavorites() {
        if (AuthUtil.getInstance().isSignedIn()) {
            startActivityForResult(new Intent(this, FavoritesActivity.class), FAVORITES_REQUEST);
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        } else {
            goToSignIn();
        }
    }

    @Override
    public void setCartQuantity(int q) {
        runOnUiThread(() -> {
            // An empty cart hides both badges instead of showing "0".
            String count = StringUtil.localize(String.valueOf(q));
            for (TextView badge : new TextView[]{cartQuantity, getCartQuantity}) {
                if (q <= 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setText(count);
                    badge.setVisibility(View.VISIBLE);
                }
            }
            checkScheduleIconState();
        });
    }

    @Override
    public void showMessage(String m) {
        runOnUiThread(() -> {
            dismissDialogs();
            Toast.makeText(MainActivity.this, m, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The menu was downloaded again: the sections are built anew from it.
     */
    @Override
    public void reload() {
        runOnUiThread(() -> {
            dismissDialogs();
            String section = currentFragment.isEmpty() ? HOME : currentFragment;
            homeFragment = null;
            menuFragment = null;
            menuHomeFragment = null;
            currentFragment = "";
            switch (section) {
                case MENU:
                case MENU_CATEGORY:
                    showMenu();
                    break;
                case CART:
                    showCart();
                    break;
                default:
                    showHome();
                    break;
            }
            setupDrawer();
            setupSocialLinks();
            setupLanguageSwitch();
            setupTranslations();
        });
    }

    /**
     * Opens the order-type screen. The bundle says where it was asked from (home, menu, cart,
     * payment); the screen comes back to that section when a type is chosen.
     */
    @Override
    public void initializeLocation(Bundle mBundleRecreate) {
        Intent intent = new Intent(this, OrderTypeActivity.class);
        if (mBundleRecreate != null) {
            intent.putExtras(mBundleRecreate);
        }
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    /**
     * A finished order may lead to the store's review prompt.
     */
    @Override
    public void checkAppRating(String h) {
        if (!StringUtil.isNullOrEmpty(h)) {
            runOnUiThread(this::showAppReview);
        }
    }

    @Override
    public String getDefaultTranslations() {
        SupportedCountryData activeCountry = CacheUtil.getInstance().getCountry();
        String code = activeCountry != null ? activeCountry.getIsoCountryCode2() : "";
        if (code.equalsIgnoreCase("EG")) {
            return JsonAssetUtil.getJsonObjectAsset(this, "bkegypttranslations.json").toString();
        } else if (code.equalsIgnoreCase("MA")) {
            return JsonAssetUtil.getJsonObjectAsset(this, "bkmoroccotranslation.json").toString();
        } else if (code.equalsIgnoreCase("AE")) {
            return JsonAssetUtil.getJsonObjectAsset(this, "bkuaetranslations.json").toString();
        } else {
            return JsonAssetUtil.getJsonObjectAsset(this, "bksauditranslation.json").toString();
        }
    }

    @Override
    public void resumeCart() {
        showCart();
        if (cartFragment != null && cartFragment.getView() != null) {
            cartFragment.update();
        }
    }
    // endregion

    // region ChatApiContract.View
    @Override
    public void getChats() {
        // The chat of the order with a driver on the way.
        chatOrderId = CacheUtil.getInstance().getLatestOrder();
    }

    @Override
    public void startChatService() {
        if (chatServiceRunning || chatOrderId.isEmpty()) return;
        Intent chatIntent = new Intent(this, ChatService.class);
        chatIntent.setAction(ChatService.class.getName());
        startService(chatIntent);
        chatServiceRunning = true;
    }

    @Override
    public void stopChatService() {
        chatOrderId = "";
        if (chatServiceRunning) {
            stopService(new Intent(this, ChatService.class));
            chatServiceRunning = false;
        }
    }
    // endregion

    // region NewMenuFragmentCommonListener
    /**
     * Flies the item's picture to the cart badge of the toolbar on screen.
     */
    @Override
    public void animateViewToCart(View view, String category, int position) {
        View target = homeToolbar.getVisibility() == View.VISIBLE ? homeCartQuantityHolder : cartQuantityHolder;
        int[] cartLocation = new int[2];
        target.getLocationOnScreen(cartLocation);
        AnimUtil.animateViewToCart(this, view, category, cartLocation, dummyImage);
    }
    // endregion

    // region MenuItemDialogListener
    /**
     * The item page closed: badge and the section on screen are brought up to date.
     */
    @Override
    public void dismissPage(MenuCategory menuCategory, MenuItem menuItem) {
        setCartQuantity(CacheUtil.getInstance().getCartQuantity());
        Fragment current = getSupportFragmentManager().findFragmentByTag(currentFragment);
        if (current instanceof NewMenuFragment) {
            ((NewMenuFragment) current).notifyAllSavedAdapters();
        }
        if (current instanceof BaseFragment && current.getView() != null) {
            ((BaseFragment) current).update();
        }
    }
    // endregion
}
