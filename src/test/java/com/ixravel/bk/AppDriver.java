package com.ixravel.bk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.cart.views.CartFragment;
import com.ixravel.bk.cart.views.CartPromoDialogFragment;

import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.views.NewHomeFragment;
import com.ixravel.bk.ordertype.OrderTypeActivity;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.splash.SplashActivity;
import com.ixravel.bk.upsell.UpsellActivity;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.Constants;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.RouterUtil;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.StubServer;

/**
 * Runs the app as its host would under Robolectric, against the stand-in backend: starts the
 * server and points the bk.api.url and ably.endpoint settings at it, launches the manifest's launcher, lets the main
 * looper and the network threads run, and reads what the screens show.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the stand-in backend and points the bk.api.url and ably.endpoint settings at it; call from @BeforeClass,
     * before the Application is created. The first class of a run takes a free port and the later
     * ones the same port (the app's API client keeps the base URL it was first built with), each
     * with fresh data.
     */
    public static StubServer startServer() throws Exception {
        String url = System.getProperty("bk.api.url");
        StubServer server = StubServer.start(url == null ? 0 : java.net.URI.create(url).getPort());
        System.setProperty("bk.api.url", server.url());
        System.setProperty("ably.endpoint", server.realtimeEndpoint());
        return server;
    }

    /**
     * On a device Retrofit hands every response to the main thread; off a device (not "Dalvik") it
     * answers on OkHttp's threads. Picks the device behaviour for this test class (each runs in its
     * own JVM) before Retrofit first runs: the main looper then delivers the responses while idle() runs.
     */
    public static void callbacksOnMainThread() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Lets the main looper run for the given (fake) time while the network threads work. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(15);
        }
    }

    /** Runs the looper until the supplier gives a non-null value, or null after maxMillis. */
    public static <T> T until(Supplier<T> value, long maxMillis) {
        for (long t = 0; t <= maxMillis; t += 100) {
            T v = value.get();
            if (v != null) {
                return v;
            }
            idle(100);
        }
        return null;
    }

    /** The next activity the app started, waiting for it up to maxMillis. */
    public static Intent nextStarted(long maxMillis) {
        return until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), maxMillis);
    }

    /** Starts an activity the way the system does from the intent the app handed it. */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The start: the launcher (location granted), then the MainActivity it hands over to, run until
     * its home screen has shown its categories.
     */
    public static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SplashActivity> splash = shown(
                () -> Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
        Intent home = nextStarted(30_000);
        if (home == null) {
            throw new IllegalStateException("the launcher did not hand over to the home screen");
        }
        // The splash has finished itself; the system then destroys it (its GIF stops with it).
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        MainActivity main = launch(MainActivity.class, home);
        until(() -> texts(main, com.ixravel.bk.R.id.menuCategoryItems).isEmpty() ? null : true, 15_000);
        return main;
    }

    /** The texts shown inside the view with this id (visible TextViews, depth first). */
    public static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        View root = activity.findViewById(id);
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The fragment shown in MainActivity's content area. */
    public static Fragment shownFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.ixravel.bk.R.id.main_container);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts shown inside a view (visible TextViews, depth first), e.g. a dialog's window. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Call from @Before: makes the app's stores again on this test's Application, as a new process
     * would. They are static singletons made once (bound to the first Application's preferences),
     * and the runner keeps statics from one test to the next; so are the screens' static flags.
     */
    public static void freshProcess() throws Exception {
        for (Class<?> store : new Class<?>[]{AuthUtil.class, CacheUtil.class, LocaleUtil.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        AuthUtil.init(RuntimeEnvironment.getApplication());
        CacheUtil.init(RuntimeEnvironment.getApplication());
        LocaleUtil.init(RuntimeEnvironment.getApplication());
        Constants.IS_CHAT_ACTIVITY_OPEN = false;
        Constants.IS_ORDER_TRACKER_OPEN = false;
        Constants.IS_PAYMENT_OPEN = false;
        RouterUtil.clearDeeplink();
    }

    /** The next activity of this type the app started (others started before it are passed over). */
    public static Intent started(Class<?> type, long maxMillis) {
        return until(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    return i;
                }
            }
            return null;
        }, maxMillis);
    }

    /** Forgets the activities started so far. */
    public static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Builds an activity whose window is shown, as on a device: Robolectric shows only the windows
     * added while robolectric.areWindowsMarkedVisible is set (the splash's GIF plays only when shown,
     * and hands over at its loop's end). Other windows stay unshown, which spares drawing them.
     */
    public static <T> T shown(Supplier<T> build) {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            return build.get();
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    /** A list row, the list laid out first (Robolectric lays out only on request). */
    public static View holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position);
        }, 10_000);
        return h.itemView;
    }

    /** Runs one of the app's API calls and gives its answer (or its error). */
    public static Object call(java.util.function.Consumer<com.ixravel.solosdk.api.ApiRequestListener> request) {
        java.util.concurrent.atomic.AtomicReference<Object> answer = new java.util.concurrent.atomic.AtomicReference<>();
        request.accept(new com.ixravel.solosdk.api.ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                answer.set(response);
            }

            @Override
            public void onError(Object error) {
                answer.set(error);
            }
        });
        return until(answer::get, 10_000);
    }

    /** The system keeps the screen's state, ends the app in the background, and brings the screen back. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A broughtBack(A screen) {
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);
        A back = (A) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(state).get();
        idle(2_000);
        return back;
    }

    /** An address without a name (so not bookmarked) saved for the signed-in customer through the app's own call, in Olaya's delivery area. */
    public static void saveAddress(String line1) {
        com.google.gson.JsonObject place = new com.google.gson.JsonObject();
        place.addProperty("line1", line1);
        place.addProperty("lat", "24.70");
        place.addProperty("long", "46.69");
        call(l -> com.ixravel.solosdk.api.calls.CustomersApiCall.getInstance().addCustomerAddressForSelectLocationFragment(AuthUtil.getInstance().getCustomer().getId(), place, l));
    }

    /** From the home screen's order-type bar: pickup at the named store, back to the home screen. */
    public static MainActivity pickup(MainActivity main, String store) {
        forgetStarted();
        main.findViewById(com.ixravel.bk.R.id.orderTypeContainerNew).performClick();
        choosePickup(launch(OrderTypeActivity.class, started(OrderTypeActivity.class, 15_000)), store);
        return launch(MainActivity.class, started(MainActivity.class, 15_000));
    }

    /** On the order-type screen: the pickup tab, the named store, then CONFIRM. */
    public static void choosePickup(OrderTypeActivity types, String store) {
        idle(3_000);
        TabLayout tabs = types.findViewById(com.ixravel.bk.R.id.tabsLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getTag() == OrderType.PICKUP) {
                tabs.getTabAt(i).select();
            }
        }
        idle(3_000);
        RecyclerView stores = types.findViewById(com.ixravel.bk.R.id.storesList);
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            View row = holder(stores, i);
            if (texts(row).contains(store)) {
                row.findViewById(com.ixravel.bk.R.id.addressContainer).performClick();
            }
        }
        forgetStarted();
        types.findViewById(com.ixravel.bk.R.id.confirmStore).performClick();
    }

    /** Opens an item from the home screen and adds it with the item dialog's button. */
    public static void addItem(MainActivity main, String id) {
        ((NewHomeFragment) shownFragment(main)).showMenuItem(id);
        DialogFragment dialog = until(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 5_000);
        idle(3_000);
        dialog.getView().findViewById(com.ixravel.bk.R.id.addToCartContainer).performClick();
        idle(3_000);
    }

    /** Opens the cart from the toolbar. */
    public static CartFragment openCart(MainActivity main) {
        main.findViewById(com.ixravel.bk.R.id.cartQuantityHolder).performClick();
        idle(4_000);
        return (CartFragment) shownFragment(main);
    }

    /** The cart's campaign chooser opens on its own when campaigns exist: skip it. */
    public static void skipPromos(MainActivity main) {
        DialogFragment promos = (DialogFragment) shownFragment(main).getChildFragmentManager()
                .findFragmentByTag(CartPromoDialogFragment.class.toString());
        if (promos != null && promos.getView() != null) {
            promos.getView().findViewById(com.ixravel.bk.R.id.skip).performClick();
            idle(500);
        }
    }

    /** PLACE ORDER in the cart, through the upsell screen (skipped) to the payment screen. */
    public static PaymentActivity checkout(MainActivity main) {
        forgetStarted();
        main.findViewById(com.ixravel.bk.R.id.place_order).performClick();
        Intent next = until(() -> {
            Intent i = nextStarted(0);
            return i != null && (is(i, UpsellActivity.class) || is(i, PaymentActivity.class)) ? i : null;
        }, 15_000);
        if (is(next, UpsellActivity.class)) {
            UpsellActivity upsell = launch(UpsellActivity.class, next);
            idle(3_000);
            forgetStarted();
            upsell.findViewById(com.ixravel.bk.R.id.place_order).performClick();
            next = started(PaymentActivity.class, 15_000);
        }
        PaymentActivity payment = launch(PaymentActivity.class, next);
        idle(4_000);
        return payment;
    }

    private static boolean is(Intent intent, Class<?> type) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    /**
     * Signs in from a screen's entry (the drawer's sign-in, favourites, ...) with a phone and password;
     * gives the intent of the screen of this type the app then starts.
     */
    public static Intent signIn(Activity from, int entry, Class<?> then, String mobile, String password) {
        forgetStarted();
        from.findViewById(entry).performClick();
        AuthActivity auth = launch(AuthActivity.class, started(AuthActivity.class, 15_000));
        idle(1_000);
        ((EditText) auth.findViewById(com.ixravel.bk.R.id.phone_number)).setText(mobile);
        ((EditText) auth.findViewById(com.ixravel.bk.R.id.password)).setText(password);
        auth.findViewById(com.ixravel.bk.R.id.sign_in).performClick();
        if (until(() -> AuthUtil.getInstance().isSignedIn() ? true : null, 15_000) == null) {
            throw new AssertionError("the sign-in failed");
        }
        return started(then, 15_000);
    }
}
