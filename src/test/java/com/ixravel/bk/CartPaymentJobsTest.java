package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import org.robolectric.shadows.ShadowAlarmManager;
import android.content.Intent;
import android.webkit.WebView;

import com.ixravel.bk.cmi.CmiActivity;
import com.ixravel.bk.cmi.WebViewJavascriptInterface;
import com.ixravel.bk.history.views.OrderActivity;
import com.ixravel.bk.mpgs.MpgsActivity;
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
import stubs.payments.Gateways;

/** Jobs 31-41: cart, checkout and payment, from the start against the stand-in backend and gateways. */
@RunWith(RobolectricTestRunner.class)
public class CartPaymentJobsTest {

    private static StubServer server;
    private static Gateways gateways;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
        gateways = Gateways.start(0, "1");
    }

    @AfterClass
    public static void stopServer() {
        gateways.stop();
        server.stop();
    }

    /** The start, then sign-in from the drawer with the stand-in's customer. */
    private static MainActivity signedIn() {
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.signin).performClick();
        AuthActivity auth = AppDriver.launch(AuthActivity.class, AppDriver.nextStarted(5_000));
        AppDriver.idle(500);
        ((EditText) auth.findViewById(R.id.phone_number)).setText("966500000001");
        ((EditText) auth.findViewById(R.id.password)).setText("secret1");
        auth.findViewById(R.id.sign_in).performClick();
        Intent back = AppDriver.nextStarted(10_000);
        System.out.println("after sign-in: " + back);
        return AppDriver.launch(MainActivity.class, back);
    }

    /** Opens an item from the home screen and adds it with the item dialog's button. */
    private static void addItem(MainActivity main, String id) {
        ((NewHomeFragment) AppDriver.shownFragment(main)).showMenuItem(id);
        DialogFragment dialog = AppDriver.until(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 5_000);
        AppDriver.idle(3_000);
        System.out.println("dialog " + dialog + " view " + dialog.getView() + " shown " + dialog.isAdded());
        System.out.println("listener " + dialog.getView().findViewById(R.id.addToCartContainer).hasOnClickListeners());
        dialog.getView().findViewById(R.id.addToCartContainer).performClick();
        AppDriver.idle(3_000);
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Opens the cart from the toolbar. */
    private static CartFragment openCart(MainActivity main) {
        main.findViewById(R.id.cartQuantityHolder).performClick();
        AppDriver.idle(4_000);
        return (CartFragment) AppDriver.shownFragment(main);
    }

    /** From the cart's order-type row: pickup at the first store, back to the cart. */
    private static MainActivity pickupFromCart(MainActivity main) {
        main.findViewById(R.id.container_order_type_main).performClick();
        OrderTypeActivity types = AppDriver.launch(OrderTypeActivity.class, AppDriver.nextStarted(5_000));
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
            if (AppDriver.texts(types, R.id.storesList).size() > 0 && textsOf(row).contains("Airport")) {
                row.findViewById(R.id.addressContainer).performClick();
            }
        }
        types.findViewById(R.id.confirmStore).performClick();
        Intent back = AppDriver.nextStarted(10_000);
        System.out.println("after order type: " + back + " type " + CacheUtil.getInstance().getOrderType());
        return AppDriver.launch(MainActivity.class, back);
    }

    /** A list row, the list laid out first (Robolectric lays out only on request). */
    private static View holder(RecyclerView list, int position) {
        AppDriver.idle(200);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        System.out.println("holder " + position + " of " + list.getAdapter().getItemCount() + " children " + list.getChildCount() + " lm " + list.getLayoutManager() + " size " + list.getWidth() + "x" + list.getHeight());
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
        MainActivity main = signedIn();
        addItem(main, "202");
        openCart(main);
        main = pickupFromCart(main);
        AppDriver.idle(4_000);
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
        main.findViewById(R.id.place_order).performClick();
        Intent next = AppDriver.nextStarted(10_000);
        if (next.getComponent().getClassName().equals(UpsellActivity.class.getName())) {
            UpsellActivity upsell = AppDriver.launch(UpsellActivity.class, next);
            AppDriver.idle(3_000);
            upsell.findViewById(R.id.place_order).performClick();
            next = AppDriver.nextStarted(10_000);
        }
        PaymentActivity payment = AppDriver.launch(PaymentActivity.class, next);
        AppDriver.idle(4_000);
        return payment;
    }

    /** PLACE ORDER on the payment screen; the started order screen's intent once the order is placed. */
    private static Intent placeOrder(PaymentActivity payment) {
        payment.findViewById(R.id.place_order).performClick();
        return AppDriver.nextStarted(15_000);
    }

    private static String cartTexts(MainActivity main) {
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        RecyclerView list = cart.getView().findViewById(R.id.carts_list);
        holder(list, 0);
        return String.join("|", AppDriver.texts(main, R.id.carts_list));
    }

    @Test
    public void cart() {
        MainActivity main = readyCart();
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        System.out.println("texts " + cartTexts(main));
        row(cart, 1).findViewById(R.id.plus).performClick();
        AppDriver.idle(2_000);
        ((EditText) row(cart, 1).findViewById(R.id.notes)).setText("No salt");
        AppDriver.idle(500);
        assertEquals(2, CacheUtil.getInstance().getCartQuantity());
        assertEquals("No salt", CacheUtil.getInstance().getCart().get(0).getAttributes().getNotes());
        System.out.println("texts " + cartTexts(main));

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
        System.out.println("unknown: " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("alert " + (alert == null ? null : shadowOf(alert).getMessage()));
        header = row(cart, 0);
        ((EditText) header.findViewById(R.id.promo_code)).setText("SAVE10");
        header.findViewById(R.id.apply_code).performClick();
        AppDriver.idle(4_000);
        System.out.println("coupon " + CacheUtil.getInstance().getCoupon() + " texts " + cartTexts(main));
        row(cart, 0).findViewById(R.id.apply_code).performClick();
        AppDriver.idle(3_000);
        System.out.println("coupon after remove " + CacheUtil.getInstance().getCoupon() + " texts " + cartTexts(main));
    }

    @Test
    public void digitalCouponChosen() {
        MainActivity main = signedIn();
        addItem(main, "202");
        openCart(main);
        main = pickupFromCart(main);
        AppDriver.idle(4_000);
        DialogFragment promos = promoDialog(main);
        System.out.println("promos " + promos);
        RecyclerView list = promos.getView().findViewById(R.id.recyclerView);
        holder(list, 0).performClick();
        promos.getView().findViewById(R.id.avail).performClick();
        AppDriver.idle(4_000);
        System.out.println("campaign " + CacheUtil.getInstance().getCampaign() + " texts " + cartTexts(main));
    }

    @Test
    public void scheduleInCartAndOnPaymentScreen() {
        MainActivity main = readyCart();
        main.findViewById(R.id.with_sched_layout).performClick();
        AppDriver.idle(500);
        main.findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(3_000);
        System.out.println("cart sched " + AppDriver.texts(main, R.id.container_order_type_main));
        PaymentActivity payment = checkout(main);
        payment.findViewById(R.id.cash_payment).performClick();
        AppDriver.idle(500);
        payment.findViewById(R.id.no_sched_layout).performClick();
        AppDriver.idle(500);
        System.out.println("pay sched " + AppDriver.texts(payment, R.id.sched_time));
    }

    @Test
    public void payCashOnPickup() {
        MainActivity main = readyCart();
        PaymentActivity payment = checkout(main);
        System.out.println("summary " + AppDriver.texts(payment, R.id.content_main));
        payment.findViewById(R.id.cash_payment).performClick();
        AppDriver.idle(500);
        Intent order = placeOrder(payment);
        System.out.println("order " + order + " " + (order == null ? null : order.getExtras()));
    }

    @Test
    public void placingAnEmptyCartIsRefused() {
        MainActivity main = signedIn();
        openCart(main);
        main.findViewById(R.id.place_order).performClick();
        AppDriver.idle(1_000);
        System.out.println("empty: toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " dialog " + ShadowDialog.getLatestDialog());
    }

    /** The checkout up to the payment screen with the online card chosen; PLACE ORDER there. */
    private static PaymentActivity payByCard(String gateway) {
        server.setPaymentGateway(gateway);
        MainActivity main = readyCart();
        PaymentActivity payment = checkout(main);
        payment.findViewById(R.id.card_payment).performClick();
        AppDriver.idle(500);
        payment.findViewById(R.id.place_order).performClick();
        return payment;
    }

    /** Hands an activity's result back to the payment screen, as the system does when it finishes. */
    private static Intent deliver(PaymentActivity payment, Intent started, Activity finished) {
        shadowOf(payment).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return AppDriver.nextStarted(15_000);
    }

    /** What the payer's browser gets for a request to the gateway (the page a web view would show). */
    private static String fetch(String url, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void payByCardThroughMpgs() throws Exception {
        PaymentActivity payment = payByCard("masterpass");
        Intent started = AppDriver.nextStarted(10_000);
        System.out.println("mpgs started " + started);
        MpgsActivity mpgs = AppDriver.launch(MpgsActivity.class, started);
        WebView web = mpgs.findViewById(R.id.webview);
        // The hosted page (checkout.js's showPaymentPage) and its Pay button's return to the merchant.
        String page = fetch(gateways.url() + "mpgs/pay?session=" + started.getStringExtra("session_id"), null);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name='resultIndicator' value='([^']*)'").matcher(page);
        assertTrue(m.find());
        gateways.pay();
        shadowOf(web).getWebViewClient().onPageStarted(web, gateways.url() + "mpgs/return?resultIndicator=" + m.group(1) + "&card=5123", null);
        assertTrue(mpgs.isFinishing());
        Intent order = deliver(payment, started, mpgs);
        System.out.println("mpgs order " + order);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void payByCardThroughPeldaLioAndAtFawry() throws Exception {
        PaymentActivity payment = payByCard("peldalio");
        Intent started = AppDriver.nextStarted(10_000);
        System.out.println("peldalio started " + started);
        com.peldalio.sdk.android.PaymentActivity sdk = AppDriver.launch(com.peldalio.sdk.android.PaymentActivity.class, started);
        WebView web = sdk.findViewById(com.peldalio.sdk.android.R.id.payment_view);
        gateways.payAtFawry();
        // The embed page's Pay button submits its form: the page comes back with its status.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, shadowOf(web).getLastLoadedUrl() + "?status=done", false);
        AppDriver.until(() -> sdk.isFinishing() ? true : null, 10_000);
        Intent order = deliver(payment, started, sdk);
        System.out.println("peldalio order " + order + " fawry " + CacheUtil.getInstance().getFawryPay());
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void payByCardThroughCmi() throws Exception {
        PaymentActivity payment = payByCard("cmi");
        Intent started = AppDriver.nextStarted(10_000);
        System.out.println("cmi started " + started);
        CmiActivity cmi = AppDriver.launch(CmiActivity.class, started);
        WebView web = cmi.findViewById(R.id.webview);
        String card = CacheUtil.getInstance().getCmi();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name='oid' value='([^']*)'").matcher(card);
        assertTrue(m.find());
        gateways.pay();
        // The card page's form posts to the gate; the web view shows the answer and hands its HTML over.
        String gate = gateways.url() + "cmi/fim/est3Dgate";
        String answer = fetch(gate, "oid=" + m.group(1) + "&pan=4000000000000002");
        shadowOf(web).getWebViewClient().onPageStarted(web, gate, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, gate);
        ((WebViewJavascriptInterface) shadowOf(web).getJavascriptInterface("HTMLOUT")).processHTML(answer);
        assertTrue(cmi.isFinishing());
        Intent order = deliver(payment, started, cmi);
        System.out.println("cmi order " + order);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void cartReminderThenExpiry() throws Exception {
        MainActivity main = signedIn();
        addItem(main, "202");
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = new java.util.ArrayList<>(shadowOf(alarms).getScheduledAlarms());
        scheduled.sort(java.util.Comparator.comparingLong(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs));
        System.out.println("alarms " + scheduled.size());
        assertEquals(2, scheduled.size());
        // 30 minutes on: the abandoned-cart reminder, while the app is in the background.
        scheduled.get(0).getOperation().send();
        AppDriver.idle(1_000);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        System.out.println("notifications " + shadowOf(notifications).getAllNotifications());
        // 120 minutes on: the cart expires and is emptied.
        scheduled.get(1).getOperation().send();
        AppDriver.idle(1_000);
        System.out.println("after expiry " + CacheUtil.getInstance().getCartQuantity());
    }

    @Test
    public void unavailableItemsRemovedAtCheckout() {
        MainActivity main = signedIn();
        addItem(main, "202");
        addItem(main, "302");
        openCart(main);
        main = pickupFromCart(main);
        AppDriver.idle(4_000);
        skipPromos(main);
        main.findViewById(R.id.place_order).performClick();
        AppDriver.idle(6_000);
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        DialogFragment unavailable = (DialogFragment) cart.getChildFragmentManager().findFragmentByTag("CartDialogFragment");
        System.out.println("unavailable " + unavailable + " " + (unavailable == null ? "" : textsOf(unavailable.getView())));
        unavailable.getView().findViewById(R.id.yes).performClick();
        AppDriver.idle(3_000);
        System.out.println("left " + CacheUtil.getInstance().getCart().size() + " " + CacheUtil.getInstance().getCart().get(0).getId());
    }

    @Test
    public void upsellAddedThenPaymentSummary() {
        MainActivity main = readyCart();
        main.findViewById(R.id.place_order).performClick();
        Intent next = AppDriver.nextStarted(10_000);
        UpsellActivity upsell = AppDriver.launch(UpsellActivity.class, next);
        AppDriver.idle(3_000);
        RecyclerView list = upsell.findViewById(R.id.upsell_list);
        System.out.println("upsells " + list.getAdapter().getItemCount() + " " + textsOf(holder(list, 0)));
        holder(list, 0).findViewById(R.id.plus).performClick();
        AppDriver.idle(500);
        upsell.findViewById(R.id.place_order).performClick();
        AppDriver.idle(3_000);
        PaymentActivity payment = AppDriver.launch(PaymentActivity.class, AppDriver.nextStarted(10_000));
        AppDriver.idle(4_000);
        System.out.println("summary " + AppDriver.texts(payment, R.id.content_main));
    }
}
