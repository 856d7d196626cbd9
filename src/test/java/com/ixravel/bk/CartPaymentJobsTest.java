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
import com.ixravel.bk.ordertype.OrderTypeActivity;

import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.cart.views.CartFragment;
import com.ixravel.bk.cart.views.CartPromoDialogFragment;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.upsell.UpsellActivity;
import com.ixravel.bk.cmi.CmiActivity;
import com.ixravel.bk.mpgs.MpgsActivity;
import com.ixravel.bk.history.views.OrderActivity;
import android.webkit.WebView;
import org.robolectric.shadows.ShadowDialog;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.CacheUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubServer;
import stubs.payments.Gateways;

/** Cart, checkout and payment, from the start against the stand-in backend and the card gateways' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartPaymentJobsTest {

    private static StubServer server;

    private static Gateways gateways;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.callbacksOnMainThread();
        server = AppDriver.startServer();
        // Statuses stay put: an earlier test's order arriving later would prompt a rating over another test's screen.
        server.setAdvanceSeconds(0);
        // The card gateways' stand-in; its MPGS settings under the concept of the country the
        // launcher settles on here (no geocoder answers: the device locale's, Saudi Arabia, "2").
        gateways = Gateways.start(0, "2");
    }

    @AfterClass
    public static void stopServer() {
        gateways.stop();
        server.stop();
    }

    /** The start, then sign-in from the drawer with a customer of its own, so the cart tests change no other test's account. */
    private static MainActivity signedIn() {
        return AppDriver.launch(MainActivity.class, AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, "966500000009", "cartpass9"));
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
        return AppDriver.holder(cart.getView().findViewById(R.id.carts_list), position);
    }

    /** Signed in, one Onion Rings in the cart, pickup at the first store: the cart as a customer has it before checkout. */
    private static MainActivity readyCart() {
        return readyCart(signedIn());
    }

    private static MainActivity readyCart(MainActivity signedIn) {
        MainActivity main = AppDriver.pickup(signedIn, "Airport");
        AppDriver.addItem(main, "202");
        AppDriver.openCart(main);
        AppDriver.skipPromos(main);
        return main;
    }

    private static DialogFragment promoDialog(MainActivity main) {
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        return (DialogFragment) cart.getChildFragmentManager().findFragmentByTag(CartPromoDialogFragment.class.toString());
    }

    /** The promo chooser over the cart, while the cart is there (shown or not). */
    private static DialogFragment promoDialogOverTheCart(MainActivity main) {
        androidx.fragment.app.Fragment cart = main.getSupportFragmentManager().findFragmentByTag("CartFragment");
        return cart == null ? null : (DialogFragment) cart.getChildFragmentManager().findFragmentByTag(CartPromoDialogFragment.class.toString());
    }

    private static String cartTexts(MainActivity main) {
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        RecyclerView list = cart.getView().findViewById(R.id.carts_list);
        AppDriver.holder(list, 0);
        return String.join("|", AppDriver.texts(main, R.id.carts_list));
    }

    @org.junit.Before
    public void freshApp() throws Exception {
        server.setPaymentGateway("peldalio");
        // Gateways with no payer yet (on the port the app's settings point at).
        int port = java.net.URI.create(gateways.url()).getPort();
        gateways.stop();
        gateways = Gateways.start(port, "2");
        // The app keeps its cart and sign-in in static singletons: each test starts from a fresh install.
        AppDriver.freshProcess();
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
        // A pickup with items and no schedule, campaign or discount: no empty-cart, schedule, campaign or discount row.
        AppDriver.holder(cart.getView().findViewById(R.id.carts_list), 2);
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(cart.getView()), List.of("No order found", "GO TO MENU", "CHANGE", "Discount", "Delivery charge")));
        assertEquals(View.GONE, cart.getView().findViewById(R.id.with_sched_layout).getVisibility());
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
        assertTrue(AppDriver.texts(cart.getView()).contains("GO TO MENU"));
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
    public void exclusiveVatIsAddedToTheCartTotal() {
        server.setConcept("vat-type", "exclusive");
        try {
            MainActivity main = readyCart();
            // What the cart computed and sent for validation: 15% on top (pickup: no delivery charge).
            com.google.gson.JsonObject sent = server.lastValidation();
            double subtotal = sent.get("subtotal").getAsDouble();
            assertEquals(subtotal * 0.15, sent.get("vat-amount").getAsDouble(), 0.006);
            assertEquals(subtotal * 1.15, sent.get("total").getAsDouble(), 0.006);
            // It agrees with the total the cart shows (the server's figure).
            assertEquals(String.format(java.util.Locale.ENGLISH, "%.2f SAR", sent.get("total").getAsDouble()),
                    ((android.widget.TextView) main.findViewById(R.id.total_price)).getText().toString());
        } finally {
            server.setConcept("vat-type", "inclusive");
        }
    }

    @Test
    public void placingAnEmptyCartIsRefused() {
        MainActivity main = signedIn();
        AppDriver.openCart(main);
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
        AppDriver.addItem(main, "202");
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
        // Water is not sold at Airport. Checked out with no store yet, the order-type screen asks
        // for one: at Airport it lists Water alone, by name, for removal; the cart goes on without it.
        MainActivity main = signedIn();
        OrderTypeActivity types = pickupAtAirportFromTheCart(main, "202", "302");
        DialogFragment unavailable = AppDriver.until(() -> (DialogFragment) types.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"), 15_000);
        List<String> shown = textsOf(unavailable.getView());
        assertTrue(shown.toString(), shown.contains("Disabled items pickup") && shown.contains("- Water") && !shown.contains("- Onion Rings"));
        unavailable.getView().findViewById(R.id.yes).performClick();
        AppDriver.idle(3_000);
        assertEquals(1, CacheUtil.getInstance().getCart().size());
        assertEquals("202", CacheUtil.getInstance().getCart().get(0).getId());
        assertEquals("Airport", CacheUtil.getInstance().getOrderStore().getAttributes().getName());
    }

    @Test
    public void unavailableItemsPromptOnTheOrderTypeScreenClosesWhenTheScreenIsBroughtBack() {
        OrderTypeActivity types = pickupAtAirportFromTheCart(signedIn(), "202", "302");
        AppDriver.until(() -> types.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"), 15_000);

        OrderTypeActivity back = AppDriver.broughtBack(types);
        assertEquals(null, back.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"));
    }

    @Test
    public void promoChooserOpenWhenTheAppIsBroughtBackClosesWithoutACrash() {
        MainActivity main = AppDriver.pickup(signedIn(), "Airport");
        AppDriver.addItem(main, "202");
        AppDriver.openCart(main);
        AppDriver.until(() -> promoDialog(main), 5_000);

        MainActivity back = AppDriver.broughtBack(main);
        assertEquals(null, promoDialogOverTheCart(back));
    }

    @Test
    public void checkoutGoesOnOnceTheOrderTypeIsChosen() {
        // Checked out with no store yet: once pickup at Airport is chosen, the cart brought back
        // to the front goes on with the checkout by itself, to the upsell or payment screen.
        MainActivity main = signedIn();
        pickupAtAirportFromTheCart(main, "202");
        // The order-type screen brings the waiting main screen forward (REORDER_TO_FRONT) with its intent.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(main, AppDriver.started(MainActivity.class, 15_000));
        Intent next = AppDriver.until(() -> {
            Intent i = AppDriver.nextStarted(0);
            return i != null && i.getComponent() != null && (i.getComponent().getClassName().equals(UpsellActivity.class.getName())
                    || i.getComponent().getClassName().equals(PaymentActivity.class.getName())) ? i : null;
        }, 15_000);
        assertTrue(next != null);
    }

    @Test
    public void upsellAddedThenPaymentSummary() {
        MainActivity main = readyCart();
        AppDriver.forgetStarted();
        main.findViewById(R.id.place_order).performClick();
        UpsellActivity upsell = AppDriver.launch(UpsellActivity.class, AppDriver.started(UpsellActivity.class, 15_000));
        AppDriver.idle(3_000);
        RecyclerView list = upsell.findViewById(R.id.upsell_list);
        assertEquals("SKIP THIS", ((android.widget.TextView) upsell.findViewById(R.id.place_order)).getText().toString());
        assertTrue(textsOf(AppDriver.holder(list, 0)).contains("Fries"));
        // The quantity controls show only on a chosen row; a tap on the row chooses it.
        assertTrue(!AppDriver.texts(AppDriver.holder(list, 0)).contains("0"));
        AppDriver.holder(list, 0).findViewById(R.id.container).performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.texts(AppDriver.holder(list, 0)).contains("1"));
        AppDriver.forgetStarted();
        upsell.findViewById(R.id.place_order).performClick();
        AppDriver.idle(3_000);
        PaymentActivity payment = AppDriver.launch(PaymentActivity.class, AppDriver.started(PaymentActivity.class, 15_000));
        AppDriver.idle(4_000);
        assertTrue(CacheUtil.getInstance().getCart().stream().anyMatch(i -> i.getId().equals("201")));
        assertEquals("18.00 SAR", ((android.widget.TextView) payment.findViewById(R.id.total)).getText().toString());
        // A pickup without a discount: no discount or delivery row (label without an amount).
        // Airport has no curbside and nothing is scheduled: no curbside buttons or messages, no schedule remover.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(payment.getWindow().getDecorView()), List.of("Promo Discount", "Delivery",
                "I WANT CURBSIDE PICKUP", "REMOVE CURBSIDE", "CHANGE VEHICLE", "You can remove the schedule by pressing on the \u201cx\u201d button here")));
        assertTrue(AppDriver.texts(payment.getWindow().getDecorView()).contains("Scheduler order"));
    }

    @Test
    public void digitalCouponChosenInTheCart() {
        MainActivity main = AppDriver.pickup(signedIn(), "Airport");
        AppDriver.addItem(main, "202");
        AppDriver.openCart(main);
        // The chooser opens on its own with the campaigns the cart qualifies for: the free fries.
        DialogFragment promos = AppDriver.until(() -> promoDialog(main), 5_000);
        RecyclerView cards = promos.getView().findViewById(R.id.recyclerView);
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(promos.getView()), List.of("No promo is available")));
        AppDriver.holder(cards, 0).findViewById(R.id.card).performClick();
        promos.getView().findViewById(R.id.avail).performClick();
        AppDriver.idle(4_000);
        assertEquals("1", CacheUtil.getInstance().getCampaign().getId());
        assertTrue(cartTexts(main).contains("Free fries"));
    }

    @Test
    public void scheduledInTheCartThenOnThePaymentScreen() {
        MainActivity main = readyCart();
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        // An hour from now: inside both screens' ranges (cart 10 min to 5 h, payment 15 min to 24 h).
        java.time.LocalDateTime inAnHour = java.time.LocalDateTime.now().plusHours(1).withSecond(0).withNano(0);
        main.findViewById(R.id.schedule_icon).performClick();
        AppDriver.idle(500);
        pickSlot(cart.getView(), inAnHour);
        cart.getView().findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(1_000);
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.with_sched_layout).getVisibility());

        PaymentActivity payment = AppDriver.checkout(main);
        assertEquals(View.VISIBLE, payment.findViewById(R.id.sched_layout).getVisibility());
        payment.findViewById(R.id.cash_payment).performClick();
        payment.findViewById(R.id.no_sched_layout).performClick();
        AppDriver.idle(500);
        pickSlot(payment.getWindow().getDecorView(), inAnHour.plusMinutes(30));
        payment.findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(1_000);
        assertTrue(String.join(" ", AppDriver.texts(payment, R.id.sched_time)).startsWith("Order scheduled for"));
        assertTrue(AppDriver.texts(payment, R.id.remove_layout).contains("You can remove the schedule by pressing on the \u201cx\u201d button here"));
        assertEquals(List.of(), AppDriver.texts(payment, R.id.no_sched_layout));
        // Placed, the order goes to the server for the slot picked last (in UTC).
        AppDriver.forgetStarted();
        payment.findViewById(R.id.place_order).performClick();
        Intent tracker = AppDriver.started(OrderActivity.class, 15_000);
        assertEquals(inAnHour.plusMinutes(30).atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                server.order(tracker.getStringExtra("order")).get("scheduled-time").getAsString().substring(0, 16));
        // The tracker shows the pickup time as the slot picked, not a quarter of an hour after placing.
        OrderActivity shown = AppDriver.launch(OrderActivity.class, tracker);
        AppDriver.idle(2_000);
        assertEquals(new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(java.util.Date.from(
                inAnHour.plusMinutes(30).atZone(java.time.ZoneId.systemDefault()).toInstant())),
                ((android.widget.TextView) shown.findViewById(R.id.pickup_time)).getText().toString());
    }

    @Test
    public void aRemovedScheduleIsNotUsedWhenThePanelIsConfirmedAsItReopens() {
        MainActivity main = readyCart();
        CartFragment cart = (CartFragment) AppDriver.shownFragment(main);
        main.findViewById(R.id.schedule_icon).performClick();
        AppDriver.idle(500);
        java.time.LocalDateTime removed = java.time.LocalDateTime.now().plusHours(1).withSecond(0).withNano(0);
        pickSlot(cart.getView(), removed);
        cart.getView().findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(1_000);
        cart.getView().findViewById(R.id.remove_sched).performClick();
        // Reopened, the wheel shows the earliest time: confirmed as it is, the schedule is for that time.
        main.findViewById(R.id.schedule_icon).performClick();
        AppDriver.idle(500);
        cart.getView().findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(1_000);
        String shown = ((android.widget.TextView) cart.getView().findViewById(R.id.sched_time)).getText().toString();
        assertTrue(shown, !shown.isEmpty() && !shown.contains(removed.format(java.time.format.DateTimeFormatter.ofPattern("h:mma", java.util.Locale.ENGLISH))));

        // The payment screen's panel likewise.
        PaymentActivity payment = AppDriver.checkout(main);
        payment.findViewById(R.id.cash_payment).performClick();
        payment.findViewById(R.id.no_sched_layout).performClick();
        AppDriver.idle(500);
        pickSlot(payment.getWindow().getDecorView(), java.time.LocalDateTime.now().plusHours(1).withSecond(0).withNano(0));
        payment.findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(1_000);
        payment.findViewById(R.id.remove_sched).performClick();
        // Reopened, the wheel shows the time now: confirmed as it is, that is too soon to schedule.
        payment.findViewById(R.id.no_sched_layout).performClick();
        AppDriver.idle(500);
        payment.findViewById(R.id.confirm_button).performClick();
        AppDriver.idle(1_000);
        assertEquals(List.of(), AppDriver.texts(payment, R.id.sched_time));
    }

    @Test
    public void cashOnDeliveryWithChangePlacesTheOrderAndOpensTheTracker() throws Exception {
        MainActivity main = signedIn();
        savedAddress();
        main = delivery(main);
        // Two Onion Rings: the delivery minimum (20.00).
        AppDriver.addItem(main, "202");
        AppDriver.addItem(main, "202");
        AppDriver.openCart(main);
        AppDriver.skipPromos(main);
        PaymentActivity payment = AppDriver.checkout(main);
        payment.findViewById(R.id.cash_payment).performClick();
        DialogFragment change = AppDriver.until(() -> (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("PaymentDialogFragment"), 3_000);
        ((EditText) change.getView().findViewById(R.id.amount)).setText("100");
        change.getView().findViewById(R.id.submit).performClick();
        AppDriver.forgetStarted();
        payment.findViewById(R.id.place_order).performClick();
        Intent tracker = AppDriver.started(OrderActivity.class, 15_000);
        com.google.gson.JsonObject order = server.order(tracker.getStringExtra("order"));
        assertEquals("cash", order.get("payment-method").getAsString());
        assertEquals(100.0, order.get("cash-presented").getAsDouble(), 0.001);
        assertEquals("deliver", order.get("type").getAsString());
    }

    @Test
    public void mpgsCardPaymentCompletesOnceThePayerHasPaid() throws Exception {
        PaymentActivity payment = cardCheckout("masterpass");
        Intent first = AppDriver.started(MpgsActivity.class, 15_000);
        payOnMpgsPage(payment, first);
        // Not paid at the gateway: the backend's check refuses it, cash is offered, no tracker.
        assertCardFailed(payment);
        assertEquals(Gateways.State.UNPAID, gateways.state(first.getStringExtra("order_id")));
        assertEquals("unpaid", paymentStatus(first.getStringExtra("order_id")));

        gateways.setPayer(order -> Gateways.State.PAID);
        payment.findViewById(R.id.place_order).performClick();
        Intent second = AppDriver.started(MpgsActivity.class, 15_000);
        payOnMpgsPage(payment, second);
        assertEquals(second.getStringExtra("order_id"), AppDriver.started(OrderActivity.class, 10_000).getStringExtra("order"));
        assertEquals("paid", paymentStatus(second.getStringExtra("order_id")));
    }

    @Test
    public void cmiCardPaymentForPickupCompletesOnceThePayerHasPaid() throws Exception {
        PaymentActivity payment = cardCheckout("cmi");
        Intent toGate = AppDriver.started(CmiActivity.class, 15_000);
        CmiActivity gate = AppDriver.launch(CmiActivity.class, toGate);
        WebView view = gate.findViewById(R.id.webview);
        Page cardPage = new Page(shadowOf(view).getLastLoadDataWithBaseURL().baseUrl, shadowOf(view).getLastLoadDataWithBaseURL().data);
        // Not paid: the gate answers with its own page again and the payment stays open.
        showCmiAnswer(view, submit(cardPage, "pan", "4000000000000002"));
        assertTrue(!gate.isFinishing());
        assertEquals(Gateways.State.UNPAID, gateways.state(toGate.getStringExtra("order_id")));

        gateways.setPayer(order -> Gateways.State.PAID);
        showCmiAnswer(view, submit(cardPage, "pan", "4000000000000002"));
        assertTrue(gate.isFinishing());
        shadowOf(payment).receiveResult(toGate, shadowOf(gate).getResultCode(), shadowOf(gate).getResultIntent());
        assertEquals(toGate.getStringExtra("order_id"), AppDriver.started(OrderActivity.class, 10_000).getStringExtra("order"));
    }

    @Test
    public void peldaLioCardPaymentFailsUnpaidThenPayAtFawryIsPlacedPending() throws Exception {
        PaymentActivity payment = cardCheckout("peldalio");
        payOnPeldaLioPage(payment);
        assertCardFailed(payment);

        // The payer picks "pay at Fawry": pending at an outlet, the order counts as placed.
        gateways.setPayer(order -> Gateways.State.PENDING_AT_FAWRY);
        payment.findViewById(R.id.place_order).performClick();
        payOnPeldaLioPage(payment);
        Intent tracker = AppDriver.started(OrderActivity.class, 10_000);
        assertEquals(Gateways.State.PENDING_AT_FAWRY, gateways.state(tracker.getStringExtra("order")));
        assertEquals(tracker.getStringExtra("order"), CacheUtil.getInstance().getFawryPay().orderId);
        assertEquals("pending", paymentStatus(tracker.getStringExtra("order")));
        OrderActivity shown = AppDriver.launch(OrderActivity.class, tracker);
        String reference = fawryNotice(shown);
        assertTrue(reference, reference.matches("\\d{9}"));

        // Back home, the customer orders again and pays at Fawry again: that payment's own reference.
        AppDriver.forgetStarted();
        shown.onBackPressed();
        PaymentActivity again = placeByCard(AppDriver.checkout(readyCart(AppDriver.launch(MainActivity.class, AppDriver.started(MainActivity.class, 5_000)))));
        payOnPeldaLioPage(again);
        String second = fawryNotice(AppDriver.launch(OrderActivity.class, AppDriver.started(OrderActivity.class, 10_000)));
        assertTrue(second, second.matches("\\d{9}") && !second.equals(reference));
    }

    @Test
    public void peldaLioCardPaymentCompletesWhenPaid() throws Exception {
        gateways.setPayer(order -> Gateways.State.PAID);
        PaymentActivity payment = cardCheckout("peldalio");
        payOnPeldaLioPage(payment);
        Intent tracker = AppDriver.started(OrderActivity.class, 10_000);
        assertEquals(Gateways.State.PAID, gateways.state(tracker.getStringExtra("order")));
    }

    @Test
    public void peldaLioPageAnswerIsNotLoadedASecondTime() throws Exception {
        cardCheckout("peldalio");
        Intent toSdk = AppDriver.started(com.peldalio.sdk.android.PaymentActivity.class, 15_000);
        WebView view = AppDriver.launch(com.peldalio.sdk.android.PaymentActivity.class, toSdk).findViewById(com.peldalio.sdk.android.R.id.payment_view);
        String embed = shadowOf(view).getLastLoadedUrl();
        navigate(view, submit(fetch(embed, null)));
        // The submitted form's answer is the web view's own navigation: nothing loads it again.
        assertEquals(embed, shadowOf(view).getLastLoadedUrl());
    }

    /** The backend refuses the PeldaLio payment intent: card failed is shown and cash offered, no tracker. */
    @Test
    public void peldaLioIntentRefusedShowsTheCardFailed() throws Exception {
        server.refuse("payments/providers/money-hash/intent");
        try {
            assertCardFailed(cardCheckout("peldalio"));
        } finally {
            server.acceptAll();
        }
    }

    // ------------------------------------------------------------------ payment helpers

    /** A pickup cart checked out to the payment screen, paid by card through this gateway: PLACE ORDER pressed. */
    private static PaymentActivity cardCheckout(String gateway) {
        server.setPaymentGateway(gateway);
        return placeByCard(AppDriver.checkout(readyCart()));
    }

    /** On the payment screen: card chosen, PLACE ORDER pressed. */
    private static PaymentActivity placeByCard(PaymentActivity payment) {
        payment.findViewById(R.id.card_payment).performClick();
        AppDriver.forgetStarted();
        payment.findViewById(R.id.place_order).performClick();
        return payment;
    }

    /** The order's payment status as the app reads the order (the tracker's order call). */
    private static String paymentStatus(String orderId) {
        Object answer = AppDriver.call(l -> com.ixravel.solosdk.api.calls.OrdersApiCall.getInstance().getOrderNew(orderId, "items", l));
        try {
            org.json.JSONObject data = new org.json.JSONObject(answer.toString()).getJSONObject("data");
            return com.ixravel.solosdk.api.models.objects.OrderDetails.parse(data).getPayments().getStatus();
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The tracker the payment handed over to: its pending-payment notice's reference line. */
    private static String fawryNotice(OrderActivity shown) {
        DialogFragment notice = AppDriver.until(() -> (DialogFragment) shown.getSupportFragmentManager()
                .findFragmentByTag(com.ixravel.bk.history.fawrypay.FawryPayDialog.class.toString()), 10_000);
        return ((android.widget.TextView) notice.getView().findViewById(R.id.fifth_label)).getText().toString();
    }

    /** "Card payment failed. Pay with cash instead?": the customer answers no; no tracker opened. */
    private static void assertCardFailed(PaymentActivity payment) {
        androidx.appcompat.app.AlertDialog prompt = AppDriver.until(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() ? (androidx.appcompat.app.AlertDialog) d : null;
        }, 5_000);
        assertTrue(((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString().startsWith("Card payment failed"));
        prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(500);
        assertEquals(null, AppDriver.started(OrderActivity.class, 3_000));
    }

    /** The MPGS screen: the hosted payment page of the session (where checkout.js's showPaymentPage goes), the card entered, the result handed back. */
    private static void payOnMpgsPage(PaymentActivity payment, Intent toGateway) throws Exception {
        MpgsActivity page = AppDriver.launch(MpgsActivity.class, toGateway);
        WebView view = page.findViewById(R.id.webview);
        Page hosted = fetch(shadowOf(view).getLastLoadDataWithBaseURL().baseUrl + "pay?session=" + toGateway.getStringExtra("session_id"), null);
        navigate(view, hosted);
        navigate(view, submit(hosted, "card", "5123450000000008"));
        assertTrue(page.isFinishing());
        shadowOf(payment).receiveResult(toGateway, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppDriver.idle(3_000);
    }

    /** The PeldaLio SDK's screen: its embed page submitted by the payer, the status handed back. */
    private static void payOnPeldaLioPage(PaymentActivity payment) throws Exception {
        Intent toSdk = AppDriver.started(com.peldalio.sdk.android.PaymentActivity.class, 15_000);
        com.peldalio.sdk.android.PaymentActivity sdk = AppDriver.launch(com.peldalio.sdk.android.PaymentActivity.class, toSdk);
        WebView view = sdk.findViewById(com.peldalio.sdk.android.R.id.payment_view);
        navigate(view, submit(fetch(shadowOf(view).getLastLoadedUrl(), null)));
        AppDriver.until(() -> sdk.isFinishing() ? true : null, 10_000);
        shadowOf(payment).receiveResult(toSdk, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        AppDriver.idle(3_000);
    }

    /** The CMI gate's answer page shown, and read by the page script the screen runs (window.HTMLOUT). */
    private static void showCmiAnswer(WebView view, Page answer) {
        navigate(view, answer);
        ((com.ixravel.bk.cmi.WebViewJavascriptInterface) shadowOf(view).getJavascriptInterface("HTMLOUT")).processHTML(answer.html);
        AppDriver.idle(500);
    }

    /** A page of the gateways' stand-in: where it is and its HTML. */
    private static final class Page {
        final String url;
        final String html;

        Page(String url, String html) {
            this.url = url;
            this.html = html;
        }
    }

    // Robolectric's WebView loads nothing: the tests go through the gateways' plain pages as the
    // web view's engine would (fetch, submit the form) and report each navigation to the screen's client.

    private static Page fetch(String url, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Page(url, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The page's form submitted, its hidden fields as they are and the named fields filled in. */
    private static Page submit(Page page, String... filled) throws java.io.IOException {
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form method='(\\w+)'(?: action='([^']*)')?>").matcher(page.html);
        assertTrue(form.find());
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input (?:type='hidden' )?name='([^']*)'(?: value='([^']*)')?>").matcher(page.html);
        while (input.find()) {
            values.put(input.group(1), input.group(2) == null ? "" : input.group(2));
        }
        for (int i = 0; i < filled.length; i += 2) {
            values.put(filled[i], filled[i + 1]);
        }
        StringBuilder query = new StringBuilder();
        for (java.util.Map.Entry<String, String> v : values.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(v.getKey(), "UTF-8"))
                    .append('=').append(java.net.URLEncoder.encode(v.getValue(), "UTF-8"));
        }
        String action = form.group(2) == null ? page.url.split("\\?")[0] : form.group(2);
        return form.group(1).equalsIgnoreCase("post") ? fetch(action, query.toString()) : fetch(action + "?" + query, null);
    }

    /** The web view went to this page: its client hears of it as from a WebView. */
    private static void navigate(WebView view, Page page) {
        android.webkit.WebViewClient client = view.getWebViewClient();
        if (client.shouldOverrideUrlLoading(view, page.url)) {
            return;
        }
        client.onPageStarted(view, page.url, null);
        client.doUpdateVisitedHistory(view, page.url, false);
        client.onPageFinished(view, page.url);
    }

    // ------------------------------------------------------------------ other helpers

    /** These items in the cart, checked out with no store yet: on the order-type screen that asks for one, pickup at Airport chosen. */
    private static OrderTypeActivity pickupAtAirportFromTheCart(MainActivity main, String... items) {
        for (String item : items) {
            AppDriver.addItem(main, item);
        }
        AppDriver.openCart(main);
        AppDriver.skipPromos(main);
        AppDriver.forgetStarted();
        main.findViewById(R.id.place_order).performClick();
        OrderTypeActivity types = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 15_000));
        AppDriver.choosePickup(types, "Airport");
        return types;
    }

    /** A delivery address the customer saved before (inside the Olaya branch's delivery area). */
    private static void savedAddress() {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("label", "Home");
        body.addProperty("line1", "Olaya St 12");
        body.addProperty("lat", "24.6950");
        body.addProperty("long", "46.6870");
        body.addProperty("telephone", "966500000009");
        AppDriver.call(l -> com.ixravel.solosdk.api.calls.CustomersApiCall.getInstance().addCustomerAddressForSelectLocationFragment(
                com.ixravel.bk.util.AuthUtil.getInstance().getCustomer().getId(), body, l));
    }

    /** From the home screen's order-type bar: delivery to the saved (named, so bookmarked) address, back to the home screen. */
    private static MainActivity delivery(MainActivity main) {
        AppDriver.forgetStarted();
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity types = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 15_000));
        AppDriver.idle(3_000);
        RecyclerView saved = types.findViewById(R.id.bookmarkList);
        AppDriver.holder(saved, 0).findViewById(R.id.addressContainer).performClick();
        return AppDriver.launch(MainActivity.class, AppDriver.started(MainActivity.class, 15_000));
    }

    /** In a schedule panel: the slot's day tapped in the calendar, its time turned on the wheels. */
    private static void pickSlot(View screen, java.time.LocalDateTime slot) {
        com.prolificinteractive.materialcalendarview.MaterialCalendarView calendar = screen.findViewById(R.id.calendarView);
        // The slot's day tapped in the month shown, or in the next (late on a month's last day).
        boolean tapped = false;
        for (int month = 0; month < 2 && !tapped; month++) {
            for (View day : viewsOf(calendar)) {
                if (!tapped && day instanceof android.widget.TextView && day.hasOnClickListeners()
                        && ((android.widget.TextView) day).getText().toString().equals(String.valueOf(slot.getDayOfMonth()))) {
                    day.performClick();
                    tapped = slot.toLocalDate().toString().equals(String.valueOf(calendar.getSelectedDate().getDate()));
                }
            }
            for (View next : viewsOf(calendar)) {
                if (!tapped && "Go to next".contentEquals(String.valueOf(next.getContentDescription()))) {
                    next.performClick();
                }
            }
        }
        android.view.ViewGroup wheels = screen.findViewById(R.id.date_picker);
        android.widget.NumberPicker hours = (android.widget.NumberPicker) wheels.getChildAt(3);
        android.widget.NumberPicker minutes = (android.widget.NumberPicker) wheels.getChildAt(4);
        android.widget.NumberPicker amPm = (android.widget.NumberPicker) wheels.getChildAt(5);
        hours.setValue(slot.getHour() % 12 == 0 ? 12 : slot.getHour() % 12);
        minutes.setValue(slot.getMinute());
        amPm.setValue(slot.getHour() >= 12 ? 1 : 0);
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, hours.getValue());
    }

    private static List<View> viewsOf(View v) {
        List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(viewsOf(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
