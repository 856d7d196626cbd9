package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import org.robolectric.shadows.ShadowAlarmManager;
import android.content.Intent;

import android.view.View;
import java.util.List;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.ordertype.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.cart.views.CartFragment;
import com.ixravel.bk.cart.views.CartPromoDialogFragment;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.upsell.UpsellActivity;
import org.robolectric.shadows.ShadowDialog;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.views.NewHomeFragment;
import com.ixravel.bk.util.CacheUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubServer;

/** Jobs 31-37: cart and checkout, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CartPaymentJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The start, then sign-in from the drawer with the stand-in's customer. */
    private static MainActivity signedIn() {
        MainActivity main = AppDriver.start();
        fresh();
        main.findViewById(R.id.signin).performClick();
        AuthActivity auth = AppDriver.launch(AuthActivity.class, next());
        AppDriver.idle(500);
        // A customer of its own, so the cart tests change no other test's account.
        ((EditText) auth.findViewById(R.id.phone_number)).setText("966500000009");
        ((EditText) auth.findViewById(R.id.password)).setText("cartpass9");
        fresh();
        auth.findViewById(R.id.sign_in).performClick();
        Intent back = next();
        return AppDriver.launch(MainActivity.class, back);
    }

    /** Opens an item from the home screen and adds it with the item dialog's button. */
    private static void addItem(MainActivity main, String id) {
        ((NewHomeFragment) AppDriver.shownFragment(main)).showMenuItem(id);
        DialogFragment dialog = AppDriver.until(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 5_000);
        AppDriver.idle(3_000);
        dialog.getView().findViewById(R.id.addToCartContainer).performClick();
        AppDriver.idle(3_000);
    }

    /** Forgets the activities started so far, so that the next one read is the next one started. */
    private static void fresh() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the cart from the toolbar. */
    private static CartFragment openCart(MainActivity main) {
        main.findViewById(R.id.cartQuantityHolder).performClick();
        AppDriver.idle(4_000);
        return (CartFragment) AppDriver.shownFragment(main);
    }

    /** The next activity the app starts (the splash's late hand-over to the home screen left out). */
    private static Intent next() {
        return AppDriver.until(() -> {
            Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i == null || i.getBooleanExtra("fromSplash", false) ? null : i;
        }, 15_000);
    }

    /** From the home screen's order-type bar: pickup at the airport branch, back to the home screen. */
    private static MainActivity pickup(MainActivity main) {
        fresh();
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity types = AppDriver.launch(OrderTypeActivity.class, next());
        AppDriver.idle(3_000);
        TabLayout tabs = types.findViewById(R.id.tabsLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getTag() == OrderType.PICKUP) {
                tabs.getTabAt(i).select();
            }
        }
        AppDriver.idle(3_000);
        RecyclerView stores = types.findViewById(R.id.storesList);
        // The airport branch is open around the clock.
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            View row = holder(stores, i);
            if (textsOf(row).contains("Airport")) {
                row.findViewById(R.id.addressContainer).performClick();
            }
        }
        fresh();
        types.findViewById(R.id.confirmStore).performClick();
        Intent back = next();
        return AppDriver.launch(MainActivity.class, back);
    }

    /** A list row, the list laid out first (Robolectric lays out only on request). */
    private static View holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = AppDriver.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position);
        }, 10_000);
        return h.itemView;
    }

    private static List<String> textsOf(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The cart row at a position (0 is the header). */
    private static View row(CartFragment cart, int position) {
        return holder(cart.getView().findViewById(R.id.carts_list), position);
    }

    /** Signed in, one Onion Rings in the cart, pickup at the first store: the cart as a customer has it before checkout. */
    private static MainActivity readyCart() {
        MainActivity main = pickup(signedIn());
        addItem(main, "202");
        openCart(main);
        skipPromos(main);
        return main;
    }

    /** The cart's campaign chooser opens on its own when campaigns exist: skip it. */
    private static void skipPromos(MainActivity main) {
        DialogFragment promos = promoDialog(main);
        if (promos != null && promos.getView() != null) {
            promos.getView().findViewById(R.id.skip).performClick();
            AppDriver.idle(500);
        }
    }

    private static DialogFragment promoDialog(MainActivity main) {
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        return (DialogFragment) cart.getChildFragmentManager().findFragmentByTag(CartPromoDialogFragment.class.toString());
    }

    /** PLACE ORDER in the cart, through the upsell screen (skipped) to the payment screen. */
    private static PaymentActivity checkout(MainActivity main) {
        fresh();
        main.findViewById(R.id.place_order).performClick();
        Intent next = next();
        if (next.getComponent().getClassName().equals(UpsellActivity.class.getName())) {
            UpsellActivity upsell = AppDriver.launch(UpsellActivity.class, next);
            AppDriver.idle(3_000);
            fresh();
            upsell.findViewById(R.id.place_order).performClick();
            next = next();
        }
        PaymentActivity payment = AppDriver.launch(PaymentActivity.class, next);
        AppDriver.idle(4_000);
        return payment;
    }

    private static String cartTexts(MainActivity main) {
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        RecyclerView list = cart.getView().findViewById(R.id.carts_list);
        holder(list, 0);
        return String.join("|", AppDriver.texts(main, R.id.carts_list));
    }

    @org.junit.Before
    public void freshApp() throws Exception {
        server.setPaymentGateway("peldalio");
        // The app keeps its cart and sign-in in static singletons: each test starts from a fresh install.
        for (Class<?> c : new Class<?>[] {CacheUtil.class, com.ixravel.bk.util.AuthUtil.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
            c.getMethod("init", android.content.Context.class).invoke(null, org.robolectric.RuntimeEnvironment.getApplication());
        }
        // The menu API client is kept once made, with the address of the server it was made for
        // (another test class's stand-in, now stopped): made again for this one.
        java.lang.reflect.Field menuApi = com.ixravel.solosdk.api.calls.MenuApiCall.class.getDeclaredField("instance");
        menuApi.setAccessible(true);
        menuApi.set(null, null);
    }

    @Test
    public void cart() {
        MainActivity main = readyCart();
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        row(cart, 1).findViewById(R.id.plus).performClick();
        AppDriver.idle(2_000);
        ((EditText) row(cart, 1).findViewById(R.id.notes)).setText("No salt");
        AppDriver.idle(500);
        assertEquals(2, CacheUtil.getInstance().getCartQuantity());
        assertEquals("No salt", CacheUtil.getInstance().getCart().get(0).getAttributes().getNotes());

        row(cart, 1).findViewById(R.id.edit).performClick();
        AppDriver.idle(3_000);
        DialogFragment item = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment");
        item.getView().findViewById(R.id.addToCartContainer).performClick();
        AppDriver.idle(2_000);
        assertEquals(1, CacheUtil.getInstance().getCart().size());

        row(cart, 1).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        AppDriver.idle(2_000);
        assertEquals(0, CacheUtil.getInstance().getCartQuantity());
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void promoCodeApplyUnknownAndRemove() {
        MainActivity main = readyCart();
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        View header = row(cart, 0);
        ((EditText) header.findViewById(R.id.promo_code)).setText("NOPE");
        header.findViewById(R.id.apply_code).performClick();
        AppDriver.idle(4_000);
        assertEquals(null, CacheUtil.getInstance().getCoupon());
        header = row(cart, 0);
        ((EditText) header.findViewById(R.id.promo_code)).setText("SAVE10");
        header.findViewById(R.id.apply_code).performClick();
        AppDriver.idle(4_000);
        assertEquals("save10", CacheUtil.getInstance().getCoupon().getAttributes().getCode().toLowerCase());
        assertTrue(cartTexts(main).contains("Remove|SAVE10"));
        assertTrue(cartTexts(main).contains("-1.00 SAR"));
        row(cart, 0).findViewById(R.id.apply_code).performClick();
        AppDriver.idle(3_000);
        assertEquals(null, CacheUtil.getInstance().getCoupon());
        assertTrue(cartTexts(main).startsWith("Apply|"));
    }

    @Test
    public void placingAnEmptyCartIsRefused() {
        MainActivity main = signedIn();
        openCart(main);
        main.findViewById(R.id.place_order).performClick();
        AppDriver.idle(1_000);
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Cart is empty", ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, CacheUtil.getInstance().getCartQuantity());
    }

    @Test
    public void cartReminderThenExpiry() throws Exception {
        // The customer allows the app's exact alarms (SCHEDULE_EXACT_ALARM).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity main = signedIn();
        addItem(main, "202");
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = new java.util.ArrayList<>(shadowOf(alarms).getScheduledAlarms());
        scheduled.sort(java.util.Comparator.comparingLong(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs));
        assertEquals(2, scheduled.size());
        // 30 minutes on: the abandoned-cart reminder, with the app in the background.
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                main.getPackageName(), android.os.Process.myPid(), null);
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(main.getSystemService(android.app.ActivityManager.class)).setProcesses(java.util.Collections.singletonList(process));
        scheduled.get(0).operation.send();
        AppDriver.idle(1_000);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // 120 minutes on: the cart expires and is emptied.
        scheduled.get(1).operation.send();
        AppDriver.idle(1_000);
        assertEquals(0, CacheUtil.getInstance().getCartQuantity());
    }

    @Test
    public void unavailableItemsRemovedAtCheckout() {
        MainActivity main = pickup(signedIn());
        addItem(main, "202");
        addItem(main, "302");
        openCart(main);
        skipPromos(main);
        main.findViewById(R.id.place_order).performClick();
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        DialogFragment unavailable = AppDriver.until(() -> (DialogFragment) cart.getChildFragmentManager().findFragmentByTag("CartDialogFragment"), 15_000);
        assertTrue(textsOf(unavailable.getView()).contains("- Water"));
        unavailable.getView().findViewById(R.id.yes).performClick();
        AppDriver.idle(3_000);
        assertEquals(1, CacheUtil.getInstance().getCart().size());
        assertEquals("202", CacheUtil.getInstance().getCart().get(0).getId());
    }

    @Test
    public void upsellAddedThenPaymentSummary() {
        MainActivity main = readyCart();
        fresh();
        main.findViewById(R.id.place_order).performClick();
        Intent next = next();
        UpsellActivity upsell = AppDriver.launch(UpsellActivity.class, next);
        AppDriver.idle(3_000);
        RecyclerView list = upsell.findViewById(R.id.upsell_list);
        assertTrue(textsOf(holder(list, 0)).contains("Fries"));
        holder(list, 0).findViewById(R.id.plus).performClick();
        AppDriver.idle(500);
        fresh();
        upsell.findViewById(R.id.place_order).performClick();
        AppDriver.idle(3_000);
        PaymentActivity payment = AppDriver.launch(PaymentActivity.class, next());
        AppDriver.idle(4_000);
        assertTrue(CacheUtil.getInstance().getCart().stream().anyMatch(i -> i.getId().equals("201")));
        assertEquals("18.00 SAR", ((android.widget.TextView) payment.findViewById(R.id.total)).getText().toString());
    }
}
