/*
 * Exercises deep links through RouterActivity, push handling in FirebaseService, Firestore-backed
 * driver chat through ChatService and ChatActivity, digital coupons and live order statuses, all
 * under Robolectric against one StubServer shared by the whole class. Before each test
 * AppDriver.freshProcess runs. The helpers sign a customer in, create an address and a cash
 * delivery order through the app's own API calls, and add the order's channel to Firestore through
 * a second FirebaseApp. Order statuses move only when advance POSTs to the server's advance
 * endpoint, so each test sets the status it needs. The orderId field is written by
 * signedInWithOrder and read afterwards by driverThread and advance, so a signed-in helper must
 * run first.
 */
package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.cart.views.CartFragment;
import com.ixravel.bk.chat.ChatActivity;
import com.ixravel.bk.chat.ChatDialogFragment;
import com.ixravel.bk.chat.ChatService;
import com.ixravel.bk.chat.models.Channel;
import com.ixravel.bk.digitalcoupons.views.DigitalCouponsActivity;
import com.ixravel.bk.firebase.FirebaseService;
import com.ixravel.bk.history.dialog.PendingChallengeDialog;
import com.ixravel.bk.history.views.OrderActivity;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.router.RouterActivity;
import com.ixravel.bk.splash.SplashActivity;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.OrdersApiCall;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubServer;

/**
 * Links, push, driver chat, digital coupons and live order updates, from the launcher against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChatJobsTest {

    /**
     * Created once in startServer and stopped once in stopServer, so every test talks to the same
     * server instance; advance builds its URLs from server.url().
     */
    private static StubServer server;

    /**
     * Runs once before any test: AppDriver.callbacksOnMainThread is called before the server is
     * started, and the advance interval is set right after startup, before any test can place an
     * order.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.callbacksOnMainThread();
        server = AppDriver.startServer();
        // Statuses change only when a test advances them.
        server.setAdvanceSeconds(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before every test, so each test begins from AppDriver.freshProcess rather than from the
     * screens or sign-in state left by the previous test.
     */
    @Before
    public void freshProcess() throws Exception {
        AppDriver.freshProcess();
    }

    // ------------------------------------------------------------------------------------ links

    @Test
    public void linksLandWhereTheRouterSendsThem() {
        AppDriver.start();

        // route returns the intent the router built, and launching it runs MainActivity. After a
        // second of idling, the shopping-cart link must leave CartFragment as the shown fragment.
        MainActivity cart = AppDriver.launch(MainActivity.class, route("https://bk.example/shopping-cart"));
        AppDriver.idle(1_000);
        assertTrue(AppDriver.shownFragment(cart) instanceof CartFragment);

        // The menu item opens as a dialog fragment, not as the shown fragment, so the fragment
        // list is polled for up to ten seconds until a MenuItemDialogFragment appears.
        MainActivity item = AppDriver.launch(MainActivity.class, route("https://bk.example/menu/item-101"));
        assertNotNull(AppDriver.until(() -> item.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MenuItemDialogFragment).findFirst().orElse(null), 10_000));

        // The offer link is expected to start DigitalCouponsActivity with only the number after
        // the prefix: "promo-1" gives the extra "1".
        AppDriver.launch(MainActivity.class, route("https://bk.example/offers/promo-1"));
        Intent offer = AppDriver.started(DigitalCouponsActivity.class, 10_000);
        assertEquals("1", offer.getStringExtra("digitalCouponId"));

        // Likewise "challenge-41" is expected to start OrderActivity with the order extra "41".
        AppDriver.launch(MainActivity.class, route("https://bk.example/order/challenge-41"));
        Intent tracker = AppDriver.started(OrderActivity.class, 2_000);
        assertEquals("41", tracker.getStringExtra("order"));

        AppDriver.launch(MainActivity.class, route("https://bk.example/orders/order-41"));
        // Signed out: sign-in first, which then opens the history.
        Intent history = AppDriver.started(AuthActivity.class, 2_000);
        // The order_history flag on the sign-in intent is what tells the sign-in screen where to
        // go after it succeeds.
        assertTrue(history.getBooleanExtra("order_history", false));

        // The router is launched directly here instead of through route, because route asserts
        // that MainActivity comes next, and this link must fall back to SplashActivity.
        AppDriver.launch(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://bk.example/about")));
        assertNotNull(AppDriver.started(SplashActivity.class, 2_000));
    }

    /** Opens the link as the system would and returns the intent the router started (MainActivity). */
    private static Intent route(String link) {
        // Clears earlier recorded starts so that nextStarted returns the router's own start, not
        // one left over from a previous step in the same test.
        AppDriver.forgetStarted();
        AppDriver.launch(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Intent next = AppDriver.nextStarted(2_000);
        // Each routed link has to pass through MainActivity; the caller then checks what
        // MainActivity does with the intent.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    // ------------------------------------------------------------------------------------- push

    @Test
    public void pushRegistersTheDeviceShowsMessagesAndHandsOnChallenges() {
        MainActivity main = AppDriver.start();
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();

        // A new push token should register the device. The device id is polled until AuthUtil
        // reports a non-empty one, and the server's device record under that id must then hold the
        // same token.
        service.onNewToken("push-token-1");
        String deviceId = AppDriver.until(() -> AuthUtil.getInstance().getDeviceId().isEmpty() ? null : AuthUtil.getInstance().getDeviceId(), 5_000);
        assertNotNull(deviceId);
        assertEquals("push-token-1", server.devices().get(deviceId).get("token").getAsString());

        // The gcm.n.* keys, with gcm.n.e set to "1", are the Firebase Messaging wire form of a
        // notification payload, so RemoteMessage exposes a title and body. The link entry travels
        // as data.
        Bundle message = new Bundle();
        message.putString("google.message_id", "m-1");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Your order");
        message.putString("gcm.n.body", "Fresh burgers are waiting");
        message.putString("link", "https://bk.example/cart");
        service.onMessageReceived(new RemoteMessage(message));
        // Exactly one notification must be posted, with the message body as its text.
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Fresh burgers are waiting", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent is replayed into RouterActivity as a tap would. The
        // MainActivity it starts must show CartFragment for the "/cart" link.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        AppDriver.forgetStarted();
        AppDriver.launch(RouterActivity.class, tap);
        MainActivity fromTap = AppDriver.launch(MainActivity.class, AppDriver.nextStarted(2_000));
        AppDriver.idle(1_000);
        assertTrue(AppDriver.shownFragment(fromTap) instanceof CartFragment);

        // Has no gcm.n.* keys, so this is a data-only message. The "delivery-challenge" label is
        // expected to hand the challenge to the MainActivity opened from the tap.
        Bundle challenge = new Bundle();
        challenge.putString("label", "delivery-challenge");
        challenge.putString("id", "c-7");
        challenge.putString("status", "pending");
        challenge.putString("name", "Beat the clock");
        challenge.putString("order-id", "77");
        service.onMessageReceived(new RemoteMessage(challenge));
        AppDriver.idle(1_000);
        // The dialog's tag is the Class's toString, that is "class " followed by the full class
        // name, not its simple name.
        assertNotNull(fromTap.getSupportFragmentManager().findFragmentByTag(PendingChallengeDialog.class.toString()));
    }

    // ----------------------------------------------------------------------------------- driver chat

    @Test
    public void chatWithTheDriver() throws Exception {
        // After this call, orderId holds an order advanced four statuses, and MainActivity has
        // been idled so it can start the chat service.
        MainActivity main = signedInWithOrderOnTheWay();
        // MainActivity found the order on its way and started the chat watcher; the system runs it.
        Robolectric.buildService(ChatService.class, startedChatService()).create();
        AppDriver.idle(500);

        // The driver's app writes into the order's channel.
        CollectionReference thread = driverThread(orderId);
        driverSays(thread, "I am outside");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Driver messages reach the user as notifications. The one carrying this exact text is
        // polled for up to five seconds.
        Notification note = AppDriver.until(() -> shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "I am outside".equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().orElse(null), 5_000);
        assertNotNull(note);
        // The same message also opens a ChatDialogFragment on MainActivity, found by its
        // "ChatDialogFragment" tag.
        ChatDialogFragment popUp = AppDriver.until(() -> (ChatDialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChatDialogFragment"), 3_000);
        assertNotNull(popUp);

        // Reply starts ChatActivity. Its list must load the driver's single message from the
        // thread before anything is sent.
        popUp.getView().findViewById(R.id.replyButton).performClick();
        ChatActivity chat = AppDriver.launch(ChatActivity.class, AppDriver.started(ChatActivity.class, 2_000));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        assertNotNull(AppDriver.until(() -> list.getAdapter().getItemCount() == 1 ? true : null, 3_000));

        // The push count is saved first so the wait below can spot the one push that sending adds.
        int pushes = server.pushes().size();
        ((EditText) chat.findViewById(R.id.content)).setText("  Coming down  ");
        chat.findViewById(R.id.send).performClick();
        assertNotNull(AppDriver.until(() -> server.pushes().size() > pushes ? true : null, 5_000));
        // Two rows after sending: the driver's message at position 0 and ours at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        // Each bubble shows only its own sender's label: the driver's row not "You", ours not "Driver".
        View theirs = AppDriver.holder(list, 0);
        View mine = AppDriver.holder(list, 1);
        assertTrue(AppDriver.texts(theirs).contains("I am outside"));
        // Each row is checked against the label view's own text, so the test holds whatever the
        // label strings are.
        assertFalse(AppDriver.texts(theirs).contains(((TextView) theirs.findViewById(R.id.youLabel)).getText().toString()));
        assertFalse(AppDriver.texts(mine).contains(((TextView) mine.findViewById(R.id.driverLabel)).getText().toString()));
        // The newest push must target the token driverThread wrote into the channel, and carry the
        // trimmed message as its notification body.
        JsonObject push = server.pushes().get(server.pushes().size() - 1);
        assertEquals("driver-fcm-token", push.get("to").getAsString());
        assertEquals("Coming down", push.getAsJsonObject("notification").get("body").getAsString());

        // CALL_PHONE is granted before the click; the test then expects an ACTION_CALL start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        chat.findViewById(R.id.editDelivery).performClick();
        // Drains the recorded activity starts, skipping any that are not ACTION_CALL, until a call
        // appears or one second passes.
        Intent call = AppDriver.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && !Intent.ACTION_CALL.equals(i.getAction())) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return i;
        }, 1_000);
        // The number is the mobile field driverSays writes on each driver message, under the tel:
        // scheme.
        assertEquals("tel:966500000501", call.getDataString());
    }

    @Test
    public void anEmptyChatMessageIsNotSent() throws Exception {
        MainActivity main = signedInWithOrderOnTheWay();
        Robolectric.buildService(ChatService.class, startedChatService()).create();
        // Here only the notification opens the chat; the dialog's reply path is left unused.
        driverSays(driverThread(orderId), "Which building?");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification note = AppDriver.until(() -> shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "Which building?".equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().orElse(null), 5_000);
        // The notification's tap opens the chat of the order on its way.
        ChatActivity chat = AppDriver.launch(ChatActivity.class, shadowOf(note.contentIntent).getSavedIntent());
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        assertNotNull(AppDriver.until(() -> list.getAdapter().getItemCount() == 1 ? true : null, 3_000));
        // The push count is saved before sending so the check after it can prove nothing went out.
        int pushes = server.pushes().size();

        ((EditText) chat.findViewById(R.id.content)).setText("   ");
        chat.findViewById(R.id.send).performClick();
        AppDriver.idle(1_000);

        // Sending an empty message must add no row and no push: one row and the same push count as
        // before.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(pushes, server.pushes().size());
    }

    @Test
    public void driverMessagesAreNotifiedOnceWhenTheDriverComesBackWithANewToken() throws Exception {
        MainActivity main = signedInWithOrderOnTheWay();
        Robolectric.buildService(ChatService.class, startedChatService()).create();
        CollectionReference thread = driverThread(orderId);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        driverSays(thread, "Which building?");
        // notified counts by exact text, so each message is checked on its own and must appear
        // exactly once.
        assertNotNull(AppDriver.until(() -> notified(notifications, "Which building?") == 1 ? true : null, 5_000));
        driverSays(thread, "Gate 2?");
        assertNotNull(AppDriver.until(() -> notified(notifications, "Gate 2?") == 1 ? true : null, 5_000));

        // The driver's app opens the chat again with a fresh push token.
        driverThread(orderId, "driver-fcm-token-2");
        AppDriver.idle(1_000);

        // The merge rewrite changes the channel document but not its thread. The earlier message
        // must still have a single notification, not a second one.
        assertEquals(1, notified(notifications, "Which building?"));
    }

    @Test
    public void driverMessagesNoLongerNotifyOnceTheChatWatcherIsStopped() throws Exception {
        MainActivity main = signedInWithOrderOnTheWay();
        // The controller is kept so that destroy can be driven on the same service instance.
        ServiceController<ChatService> watcher = Robolectric.buildService(ChatService.class, startedChatService()).create();
        CollectionReference thread = driverThread(orderId);
        // The order is handed over: the app stops the watcher and the system destroys it.
        watcher.destroy();

        driverSays(thread, "Enjoy your meal");
        AppDriver.idle(1_000);

        // Zero matching notifications proves that messages written after destroy are no longer
        // notified.
        assertEquals(0, notified((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE), "Enjoy your meal"));
    }

    // -------------------------------------------------------------------------------- digital coupons

    @Test
    public void digitalCouponBrowsedAndAvailedLandsOnTheCart() {
        MainActivity main = AppDriver.start();
        // Fries in the cart: the order the "Free fries" coupon applies to.
        AppDriver.addItem(main, "201");
        // The cart must hold exactly one item before the coupon is availed.
        assertEquals(1, CacheUtil.getInstance().getCartQuantity());

        AppDriver.forgetStarted();
        // The coupons button is expected to start DigitalCouponsActivity; the recorded intent is
        // then launched so the activity actually runs.
        main.findViewById(R.id.coupons).performClick();
        DigitalCouponsActivity coupons = AppDriver.launch(DigitalCouponsActivity.class, AppDriver.started(DigitalCouponsActivity.class, 2_000));
        RecyclerView grid = coupons.findViewById(R.id.recycler_view);
        // The adapter is set asynchronously, so the wait checks it is non-null before checking for
        // exactly two coupons.
        assertNotNull(AppDriver.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2 ? true : null, 5_000));

        // Tapping the first tile's container fills the screen's name and description views with
        // that coupon.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        AppDriver.idle(1_000);
        assertEquals("Free fries", ((TextView) coupons.findViewById(R.id.name)).getText().toString());
        assertEquals("Free fries with any order", ((TextView) coupons.findViewById(R.id.description)).getText().toString());

        // Availing must return to MainActivity with the cart flag set, and that screen must then
        // show CartFragment.
        coupons.findViewById(R.id.avail).performClick();
        Intent back = AppDriver.started(MainActivity.class, 5_000);
        assertTrue(back.getBooleanExtra("cart", false));
        MainActivity cart = AppDriver.launch(MainActivity.class, back);
        AppDriver.idle(3_000);
        assertTrue(AppDriver.shownFragment(cart) instanceof CartFragment);
        RecyclerView lines = cart.findViewById(R.id.carts_list);
        // The list is measured and laid out by hand at 1080 by 4000 pixels; a RecyclerView creates
        // no rows until it is laid out, so AppDriver.texts would find nothing to read.
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1080, 4000);
        List<String> shown = AppDriver.texts(lines);
        // The coupon's card, and its saving: the fries (8.00) are free.
        assertTrue(shown.toString(), shown.contains("Free fries") && shown.contains("-8.00 SAR"));
    }

    // ------------------------------------------------------------------------------------ live updates

    @Test
    public void liveOrderStatusReachesTheMainScreen() throws Exception {
        // The main screen follows the latest order (on its way) and asks for a rating once it has arrived.
        signedInWithOrderOnTheWay();
        // One more advance beyond the four done by signedInWithOrderOnTheWay. The resulting status
        // must raise a showing dialog whose text includes the rating prompt.
        advance(orderId);
        assertNotNull(AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Rate your experience") ? true : null, 5_000));
    }

    @Test
    public void liveOrderStatusReachesTheHistoryList() throws Exception {
        // No advances, so the order is still at its first status when the history list first
        // loads.
        MainActivity main = AppDriver.launch(MainActivity.class, signedInWithOrder(0));
        AppDriver.idle(1_000);
        AppDriver.forgetStarted();
        main.findViewById(R.id.history).performClick();
        OrdersActivity history = AppDriver.launch(OrdersActivity.class, AppDriver.started(OrdersActivity.class, 3_000));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // rowStatus returns null until the first row is bound, and the wait keeps polling until
        // then.
        assertEquals("Order received", AppDriver.until(() -> rowStatus(list), 10_000));

        advance(orderId);
        // One advance takes the row from "Order received" to "Order accepted", which shows the
        // list follows updates rather than a single load.
        assertNotNull(AppDriver.until(() -> "Order accepted".equals(rowStatus(list)) ? true : null, 10_000));
    }

    @Test
    public void pendingChallengeFollowedOverRealtimeEndsInItsResult() throws Exception {
        // A delivery order on its way carries its pending challenge, which the challenge push hands to the main screen.
        MainActivity main = signedInWithOrderOnTheWay();
        // Fetches the order with challenges.challenge included; the last included record is
        // expected to be the order's challenge.
        org.json.JSONArray included = call(l -> OrdersApiCall.getInstance().getOrderNew(orderId, "challenges.challenge", l)).getJSONArray("included");
        JSONObject challenge = included.getJSONObject(included.length() - 1);
        assertEquals("order-challenge", challenge.getString("type"));
        assertEquals("pending", challenge.getJSONObject("attributes").getString("status"));
        // The push is built from the fetched challenge's id and name and the real orderId, so the
        // dialog refers to records the server knows.
        Bundle push = new Bundle();
        push.putString("label", "delivery-challenge");
        push.putString("id", challenge.getString("id"));
        push.putString("status", "pending");
        push.putString("name", challenge.getJSONObject("attributes").getString("name"));
        push.putString("order-id", orderId);
        // A fresh FirebaseService is built just to deliver this one message.
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(push));
        assertNotNull(AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag(PendingChallengeDialog.class.toString()), 3_000));
        AppDriver.idle(2_000);

        // The driver reaches the customer within the promise: the order's update brings the challenge's result.
        advance(orderId);
        // The advance is expected to replace the pending state with a ChallengeDialog, found by
        // its Class-string tag, showing the on-time result.
        androidx.fragment.app.DialogFragment result = AppDriver.until(() -> (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(com.ixravel.bk.history.dialog.ChallengeDialog.class.toString()), 10_000);
        assertNotNull("no challenge result", result);
        assertTrue(AppDriver.texts(result.getView()).contains("Dear Customer, We have delivered your order on time!"));
    }

    /** The status the history list's first row shows. */
    private static String rowStatus(RecyclerView list) {
        // Returns null while the adapter is unset or row 0 is not yet bound, which the callers'
        // waits treat as "not yet".
        RecyclerView.ViewHolder row = list.getAdapter() == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.status)).getText().toString();
    }

    // ------------------------------------------------------------------------------------ helpers

    private String orderId;

    /**
     * Signs the demo customer in through the drawer's sign-in screen, places a delivery order
     * through the app's order call with the channel the payment screen opens for it, and lets the
     * stand-in move it to "on the way" with a driver. Returns the MainActivity the sign-in hands
     * back to, started after the order exists.
     */
    private MainActivity signedInWithOrderOnTheWay() throws Exception {
        // Four advances bring the order to on-the-way with a driver. The returned intent is
        // launched only now, so MainActivity starts after the order exists.
        MainActivity main = AppDriver.launch(MainActivity.class, signedInWithOrder(4));
        AppDriver.idle(2_000);
        return main;
    }

    /** As above, with the order moved on the given number of statuses; returns the sign-in's intent home. */
    private Intent signedInWithOrder(int advances) throws Exception {
        // Signs in with phone and password through the sign-in button; the returned intent home
        // must carry the sign_in flag.
        Intent back = AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, "966500000001", "secret12");
        assertTrue(back.getBooleanExtra("sign_in", false));
        String customerId = AuthUtil.getInstance().getCustomer().getId();

        // The address is sent as a Gson object with its coordinates as strings; the new address id
        // is read from data.id of the response.
        JsonObject address = new JsonObject();
        address.addProperty("label", "Home");
        address.addProperty("line1", "Olaya St 12");
        address.addProperty("lat", "24.6950");
        address.addProperty("long", "46.6870");
        JSONObject created = call(l -> CustomersApiCall.getInstance().addCustomerAddressForSelectLocationFragment(customerId, address, l));
        JsonObject body = new JsonObject();
        body.addProperty("customer", customerId);
        body.addProperty("type", "deliver");
        body.addProperty("source", "Android");
        body.addProperty("address", created.getJSONObject("data").getString("id"));
        // A single line of item 101, quantity 3, paid in cash.
        JsonArray items = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("id", "101");
        line.addProperty("quantity", 3);
        items.add(line);
        body.add("items", items);
        JsonObject payment = new JsonObject();
        payment.addProperty("method", "cash");
        body.add("payment", payment);
        // The order id is read from data.id of the response and stored for advance and
        // driverThread.
        orderId = call(l -> OrdersApiCall.getInstance().sendOrder(body, l)).getJSONObject("data").getString("id");

        // The channel pairs the customer's FCM token from AuthUtil with the order id, and
        // driverThread later finds it by orderId.
        Channel channel = new Channel();
        channel.setAndroidCustomerFcmToken(AuthUtil.getInstance().getFirebase());
        channel.setOrderId(orderId);
        // The payment screen opens the order's channel, with the chat's settings.
        FirebaseFirestore db = FirebaseFirestore.getInstance(driverApp());
        // Settings are applied before this instance's first use in the method, since Firestore
        // refuses settings changes once an instance has been used.
        db.setFirestoreSettings(new FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build());
        // The add is not awaited; driverThread polls until the channel shows up.
        db.collection("channels").add(channel);

        // Each loop pass moves the order one status forward, so advances counts statuses past the
        // first.
        for (int i = 0; i < advances; i++) {
            advance(orderId);
        }
        return back;
    }

    /** The chat watcher MainActivity started (the system then runs it). */
    private static Intent startedChatService() {
        // Drains recorded service starts, skipping intents with no component or another class,
        // until a ChatService start appears or three seconds pass.
        Intent watcher = AppDriver.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (i != null && (i.getComponent() == null || !ChatService.class.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            return i;
        }, 3_000);
        assertNotNull(watcher);
        return watcher;
    }

    /**
     * Looks the driver app up by name among the registered FirebaseApps, and fails the test with
     * an AssertionError if it is absent.
     */
    private static FirebaseApp driverApp() {
        for (FirebaseApp app : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) {
            if (app.getName().equals("com.solo.driver_android")) {
                return app;
            }
        }
        throw new AssertionError("no driver FirebaseApp");
    }

    /** The thread of the order's channel, as the driver's app sees it after setting its push token. */
    private static CollectionReference driverThread(String orderId) {
        return driverThread(orderId, "driver-fcm-token");
    }

    private static CollectionReference driverThread(String orderId, String driverToken) {
        // A snapshot listener on channels with this orderId keeps the first document id it sees;
        // compareAndSet(null, …) keeps later snapshots from replacing it. The listener is removed
        // once an id arrives.
        FirebaseFirestore db = FirebaseFirestore.getInstance(driverApp());
        AtomicReference<String> channelId = new AtomicReference<>();
        ListenerRegistration channels = db.collection("channels").whereEqualTo("orderId", orderId).addSnapshotListener((qs, e) -> {
            for (QueryDocumentSnapshot doc : qs) {
                channelId.compareAndSet(null, doc.getId());
            }
        });
        assertNotNull(AppDriver.until(channelId::get, 2_000));
        channels.remove();
        // Merged into the channel, so only iosDriverFcmToken is written and the order id and
        // customer token stay. Replaying it with a new token is how a returning driver is
        // simulated.
        Map<String, Object> token = new HashMap<>();
        token.put("iosDriverFcmToken", driverToken);
        db.collection("channels").document(channelId.get()).set(token, com.google.firebase.firestore.SetOptions.merge());
        // Messages go into the channel's thread subcollection; the returned reference is what
        // driverSays writes to.
        return db.collection("channels").document(channelId.get()).collection("thread");
    }

    /** How many notifications show the given text. */
    private static long notified(NotificationManager notifications, String text) {
        // Counts every posted notification whose text equals the given text exactly.
        return shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> text.equals(n.extras.getString(Notification.EXTRA_TEXT))).count();
    }

    /**
     * Writes one message as the driver, sender "501", timestamped now, with the mobile number the
     * call button dials. The add is not awaited; tests wait on its effects.
     */
    private static void driverSays(CollectionReference thread, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("content", text);
        message.put("senderId", "501");
        message.put("created", new Date());
        message.put("mobile", "966500000501");
        thread.add(message);
    }

    /** Runs one of the app's API calls and waits for its answer. */
    private static JSONObject call(Consumer<ApiRequestListener> request) {
        // Success and failure both land in one reference, so the wait ends on either. A failure is
        // stored as an AssertionError and rethrown on the test thread.
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                answer.set(result);
            }

            @Override
            public void onError(Object error) {
                answer.set(new AssertionError("API error: " + error));
            }
        });
        // Waits up to ten seconds for the listener to store an answer.
        Object result = AppDriver.until(answer::get, 10_000);
        if (result instanceof AssertionError) {
            throw (AssertionError) result;
        }
        // The result is parsed from its toString, and a parse failure becomes an AssertionError so
        // the test fails instead of throwing a checked exception.
        try {
            return new JSONObject(result.toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's tool endpoint that moves an order to its next status. */
    private static void advance(String orderId) throws Exception {
        // The path is appended to server.url() with no slash, which gives for example
        // "_stub/orders/41/advance" after the base URL. getResponseCode sends the POST, and any
        // status other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "_stub/orders/" + orderId + "/advance").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
