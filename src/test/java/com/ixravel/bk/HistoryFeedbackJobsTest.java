/*
 * Drives the app under Robolectric through order history, the order tracker, rating, feedback,
 * favourites and curbside pickup against a local stub server, and checks what each screen shows.
 * Each test starts the app and signs in through AppDriver, then creates its data with the app's
 * own SDK calls (placeOrder, addAddress, addFavourite) and moves order statuses by posting to the
 * server's control endpoint in advance(). Screens load asynchronously, so most checks go through
 * AppDriver.until, which polls a supplier until it gives a non-null value or the timeout passes.
 * The server is started once per class and restarted on the same port before every later test, and
 * @After clears the session the app keeps in its singletons.
 */
package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.Marker;
import com.ixravel.bk.curbside.CurbsideActivity;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.curbside.dialog.CarMakerDialog;
import com.ixravel.bk.curbside.dialog.ColorListDialog;
import com.ixravel.bk.curbside.dialog.DeleteCarDialog;
import com.ixravel.bk.curbside.dialog.EditCarDialog;
import com.ixravel.bk.favorites.FavoritesActivity;
import com.ixravel.bk.feedback.views.FeedbackActivity;
import com.ixravel.bk.history.fawrypay.FawryPayDialog;
import com.ixravel.bk.history.fawrypay.FawryPay;
import com.ixravel.bk.history.views.OrderActivity;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.CustomerCar;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.solosdk.api.calls.OrdersApiCall;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubServer;

/**
 * Order history, tracking, rating, the Fawry notice, feedback, favourites and
 * curbside, reached from the drawer and the payment hand-over, signed in through the app's own
 * form, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFeedbackJobsTest {

    /**
     * Shared by all tests; freshServer replaces it with a new instance on the same port, so tests
     * must read it through this field and not keep an old reference.
     */
    private static StubServer server;
    /** The stand-in's demo customer, as typed on the sign-in form (its prefix shown apart). */
    private static final String DEMO_MOBILE = "500000001";
    /**
     * Paired with DEMO_MOBILE in every sign-in except the UAE and Moroccan feedback tests, which
     * use their own customers.
     */
    private static final String DEMO_PASSWORD = "secret12";
    /**
     * Static because JUnit builds a new test instance for each test; false only before the first
     * freshServer, so the server started in startServer is used as is once and restarted for each
     * later test.
     */
    private static boolean used;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.callbacksOnMainThread();
        // The port of this first server is reused by every restart in freshServer, so the address
        // the app talks to stays the same for the whole class.
        server = AppDriver.startServer();
    }

    /** Each job starts from the stand-in's own data (same address), with statuses moved only by the test. */
    @Before
    public void freshServer() throws Exception {
        AppDriver.freshProcess();
        if (used) {
            server.stop();
            // The new server takes the port parsed from the old one's url() through URI.getPort,
            // so the fresh data set is served at the address the app already uses.
            server = StubServer.start(java.net.URI.create(server.url()).getPort());
        }
        used = true;
        // Applied after any restart, so the setting lands on the server instance this test will
        // use, including the one from startServer on the first test.
        server.setAdvanceSeconds(0);
    }

    /** Signs out as the account screen does: the app keeps its session helpers across runs. */
    @After
    public void signOut() {
        // Clears the cached order first, then logs out of the SDK, then drops the stored customer,
        // so the next test's sign-in starts with no customer and no order left over.
        if (AuthUtil.getInstance() != null) {
            CacheUtil.getInstance().clearOrder();
            SoloAuth.getInstance().logout();
            AuthUtil.getInstance().setCustomer(null);
        }
    }

    @AfterClass
    public static void stopServer() {
        // Stops whichever server the last freshServer left in the field.
        server.stop();
    }

    @Test
    public void historyListsSortsRefreshesAndExpandsAnOrder() throws Exception {
        MainActivity main = AppDriver.start();
        // Taps the drawer's history entry, which leads through the sign-in form; the returned
        // intent for OrdersActivity is only launched after the orders exist, so the list's first
        // load already sees them.
        Intent next = AppDriver.signIn(main, R.id.history, OrdersActivity.class, DEMO_MOBILE, DEMO_PASSWORD);
        String first = placeOrder("pickup", null);
        // Keeps the two orders more than a second apart, so the newest-first order checked below
        // cannot depend on a tie between equal times.
        Thread.sleep(1_100);
        String second = placeOrder("pickup", null);
        OrdersActivity orders = AppDriver.launch(OrdersActivity.class, next);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Waits up to 10 s for both orders to load into the list.
        AppDriver.until(() -> list.getAdapter().getItemCount() == 2 ? true : null, 10_000);

        // Newest first by default; each row's id text is expected as "10" followed by the server's
        // order id, so the second order heads the list.
        assertEquals(List.of("10" + second, "10" + first), shownIds(list));
        // One tap on the sort control reverses the list and changes its label.
        orders.findViewById(R.id.sort_container).performClick();
        AppDriver.idle(500);
        assertEquals(List.of("10" + first, "10" + second), shownIds(list));
        assertEquals("Oldest to newest", ((TextView) orders.findViewById(R.id.sort_label)).getText().toString());

        placeOrder("pickup", null);
        // A third order only appears after a pull to refresh, which refresh() triggers by calling
        // the layout's listener.
        refresh(orders.findViewById(R.id.swipe_refresh_layout));
        AppDriver.until(() -> list.getAdapter().getItemCount() == 3 ? true : null, 10_000);
        assertEquals(3, list.getAdapter().getItemCount());

        // Ten status steps, as in the rating test, bring this order to the state in which the rate
        // button at the end is expected to be visible.
        advance(first, 10);
        refresh(orders.findViewById(R.id.swipe_refresh_layout));
        AppDriver.idle(3_000);
        // The row is looked up by its id text, so the check does not depend on where the sort put
        // it.
        int row = shownIds(list).indexOf("10" + first);
        // A row that is not laid out has no view holder, so the list is scrolled to it before
        // findViewHolderForAdapterPosition is called.
        list.scrollToPosition(row);
        AppDriver.idle(200);
        // Collapsed, the row shows no price breakdown.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(list.findViewHolderForAdapterPosition(row).itemView), List.of("Subtotal:", "Total:", "Order type:")));
        // Tapping the row's container expands it to show the price breakdown and tracking.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container).performClick();
        AppDriver.idle(3_000);
        // Expanding changes the row's height and can rebind holders, so the row is scrolled to and
        // fetched again.
        list.scrollToPosition(row);
        AppDriver.idle(200);
        View expanded = list.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.details_container).getVisibility());
        assertTrue(AppDriver.texts(expanded).containsAll(List.of("Subtotal:", "Total:", "Order type:")));
        // A pickup without a promo code, discount or concept tax id: none of their labels shows without a value.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(expanded), List.of("Promo Code:", "Discount:", "Delivery Charge:", "Tax identification no.:")));
        // The expanded row holds its own tracking list, which must have at least one entry.
        assertTrue(((RecyclerView) expanded.findViewById(R.id.tracking_recycler_view)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.rate).getVisibility());
    }

    @Test
    public void trackerShowsTimelineMapDriverAndLiveStatus() throws Exception {
        MainActivity main = AppDriver.start();
        Intent next = AppDriver.signIn(main, R.id.history, OrdersActivity.class, DEMO_MOBILE, DEMO_PASSWORD);
        // A delivery order to the address saved by addAddress, whose latitude 24.70 is what the
        // customer marker is checked against below.
        String order = placeOrder("deliver", addAddress());
        OrdersActivity orders = AppDriver.launch(OrdersActivity.class, next);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1 ? true : null, 10_000);
        AppDriver.idle(300);
        // The row's tracker button starts OrderActivity; started() captures that intent within 15
        // s and launch() builds the activity from it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tracker).performClick();
        OrderActivity tracker = AppDriver.launch(OrderActivity.class, AppDriver.started(OrderActivity.class, 15_000));
        // marker() returns null until the tracker has set its private driver marker field, so this
        // polls until the map has drawn the driver.
        AppDriver.until(() -> marker(tracker, "driverMarker"), 10_000);
        RecyclerView timeline = tracker.findViewById(R.id.order_statuses_recycler_view);

        assertEquals(View.VISIBLE, tracker.findViewById(R.id.delivery_layout).getVisibility());
        assertEquals(24.70, marker(tracker, "customerMarker").getPosition().latitude, 1e-6);
        assertEquals(24.6911, marker(tracker, "driverMarker").getPosition().latitude, 1e-6);
        // A new order has one step drawn as done and no step offers a chat with the driver yet.
        assertEquals(1, doneSteps(timeline));
        assertEquals(List.of(), chatRows(timeline));
        // The delivery order's challenge, pending: its dialog and the guarantee with its countdown.
        assertNotNull(tracker.getSupportFragmentManager().findFragmentByTag(com.ixravel.bk.history.dialog.ChallengeDialog.class.toString()));
        assertEquals(View.VISIBLE, tracker.findViewById(R.id.guarantee_layout).getVisibility());

        // Four more steps; the driver then counts as moved once its latitude differs from 24.6911
        // by more than 1e-4, for example 24.6913 (a difference of 2e-4).
        advance(order, 4);
        assertNotNull("the driver never moved", AppDriver.until(() ->
                Math.abs(marker(tracker, "driverMarker").getPosition().latitude - 24.6911) > 1e-4 ? true : null, 120_000));
        // One step done at the start plus four advances gives five done steps.
        assertEquals(5, doneSteps(timeline));
        // "Chat driver" only on the step that offers the chat with the driver.
        assertEquals(List.of("On the way"), chatRows(timeline));
    }

    @Test
    public void rateFromTheListOpensTheFormForThatOrder() throws Exception {
        MainActivity main = AppDriver.start();
        Intent next = AppDriver.signIn(main, R.id.history, OrdersActivity.class, DEMO_MOBILE, DEMO_PASSWORD);
        String order = placeOrder("pickup", null);
        // The order is moved to its rated state before the list first loads, so no refresh is
        // needed.
        advance(order, 10);
        OrdersActivity orders = AppDriver.launch(OrdersActivity.class, next);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1 ? true : null, 10_000);
        AppDriver.idle(300);
        // The rate button sits in the expanded details, so the row is expanded first and given 3 s
        // to load.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        AppDriver.idle(3_000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rate).performClick();
        Intent form = AppDriver.started(FeedbackActivity.class, 15_000);
        FeedbackActivity feedback = AppDriver.launch(FeedbackActivity.class, form);

        // The form receives the server's own order id under "orderId", without the "10" the list
        // shows before it.
        assertEquals(order, form.getStringExtra("orderId"));
        // The form's topics only appear once they have loaded for that order, so a non-null layout
        // shows the order reached the form.
        assertNotNull("no topics for the order", ratingsOf(feedback));
    }

    @Test
    public void fawryPendingNoticeShowsOnceOnTheTracker() throws Exception {
        ActivityController<OrderActivity> tracker = trackerAfterPayingAtFawry();
        // Polls up to 10 s for the pending-payment dialog fragment, found by its class-name tag.
        FawryPayDialog dialog = AppDriver.until(() -> (FawryPayDialog) tracker.get().getSupportFragmentManager()
                .findFragmentByTag(FawryPayDialog.class.toString()), 10_000);

        assertNotNull("no pending-payment notice", dialog);
        // A pickup order has no delivery challenge: no guarantee block (label without a time).
        assertEquals(View.GONE, tracker.get().findViewById(R.id.guarantee_layout).getVisibility());
        // The dialog shows the second text cached by trackerAfterPayingAtFawry.
        assertTrue(AppDriver.texts(dialog.getDialog().getWindow().getDecorView()).contains("Pay with reference 7788"));
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        // Confirming the notice and then pausing and resuming takes the tracker through its
        // lifecycle again; after 5 s no notice may be showing.
        tracker.pause().resume();
        AppDriver.idle(5_000);
        assertNull(tracker.get().getSupportFragmentManager().findFragmentByTag(FawryPayDialog.class.toString()));
    }

    @Test
    public void fawryPendingNoticeOpenWhenTheScreenIsRebuiltClosesWithoutACrash() throws Exception {
        ActivityController<OrderActivity> tracker = trackerAfterPayingAtFawry();
        AppDriver.until(() -> tracker.get().getSupportFragmentManager().findFragmentByTag(FawryPayDialog.class.toString()), 10_000);

        // The tracker's state is saved while the notice is open and a new tracker is built from
        // the same intent and that state; any exception during setup fails the test, and the
        // restored screen must show no notice.
        android.os.Bundle state = new android.os.Bundle();
        tracker.pause().stop().saveInstanceState(state);
        OrderActivity rebuilt = Robolectric.buildActivity(OrderActivity.class, tracker.get().getIntent()).setup(state).get();
        AppDriver.idle(2_000);
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag(FawryPayDialog.class.toString()));
    }

    /** Signed in, an order placed and paid at Fawry (pending): its tracker as the payment hands over to it. */
    private static ActivityController<OrderActivity> trackerAfterPayingAtFawry() throws Exception {
        MainActivity main = AppDriver.start();
        // Signs in through the drawer's sign-in entry, ending back on MainActivity.
        AppDriver.signIn(main, R.id.signin, MainActivity.class, DEMO_MOBILE, DEMO_PASSWORD);
        String order = placeOrder("pickup", null);
        FawryPay pending = new FawryPay();
        pending.orderId = order;
        pending.firstText = "Visit a Fawry outlet";
        pending.secondText = "Pay with reference 7788";
        // The pending payment is cached for the order just placed, so the tracker opened for that
        // order finds it.
        CacheUtil.getInstance().setFawryPay(pending);
        // The "payment" extra marks the hand-over from the payment screen and "order" carries the
        // order id.
        Intent afterPayment = new Intent(main, OrderActivity.class).putExtra("payment", true).putExtra("order", order);
        // setup() runs the activity up to resumed; the controller is returned so callers can drive
        // pause, stop and state saving themselves.
        return Robolectric.buildActivity(OrderActivity.class, afterPayment).setup();
    }

    /**
     * The qualifiers set an English locale in the UAE region for this test only.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "en-rAE")
    public void feedbackGoesFromSelectThroughOrdersToTheFormRefusesAnEmptyCommentThenIsSent() throws Exception {
        MainActivity main = AppDriver.start();
        // A device in the UAE starts on the UAE's application and concept.
        assertEquals("971", CacheUtil.getInstance().getConcept().getDialingCode());
        assertEquals("AED", CacheUtil.getInstance().getConcept().getCurrencyCode());
        // The form sends the profile's mobile under the app country's prefix: a customer of that country.
        AppDriver.signIn(main, R.id.signin, MainActivity.class, "501234567", "dubai2024");
        // An order at the UAE's own store.
        JsonObject marina = new JsonObject();
        // A location set here is kept by placeOrder, which only fills in "1" when the body has
        // none.
        marina.addProperty("location", "4");
        String order = placeOrder("pickup", null, marina);
        // Ten steps, as in the rating tests, so the order is offered for feedback.
        advance(order, 10);
        FeedbackActivity feedback = openFeedback(main);
        // "See orders" lists today's orders; rowsOf waits until the list has rows.
        feedback.findViewById(R.id.see_orders).performClick();
        RecyclerView today = rowsOf(feedback, R.id.today_recycler_view);
        AppDriver.idle(300);
        // Picking the first order opens the form for it.
        AppDriver.holder(today, 0).findViewById(R.id.pick).performClick();
        LinearLayout ratings = ratingsOf(feedback);
        assertNotNull("the form has no topics", ratings);
        // Signed in: no name, email and phone fields; no picture yet: the upload link, not the picture's delete button;
        // only the first topic has a comment box.
        View form = feedback.getWindow().getDecorView();
        // The name and email labels are read from the views themselves, so the check holds
        // whatever text they carry; neither may be among the texts shown while signed in.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(form), List.of(((TextView) feedback.findViewById(R.id.full_name_label)).getText().toString(), ((TextView) feedback.findViewById(R.id.email_address_label)).getText().toString())));
        // Visibility is checked up the view tree with shownIn, since screens are not drawn and a
        // hidden parent hides its children.
        assertTrue(shownIn(feedback.findViewById(R.id.upload_from_gallery), form));
        assertTrue(!shownIn(feedback.findViewById(R.id.delete), form));
        assertTrue(shownIn(ratings.getChildAt(0).findViewById(R.id.comment), ratings));
        assertTrue(!shownIn(ratings.getChildAt(ratings.getChildCount() - 1).findViewById(R.id.comment), ratings));

        // Submitting with the first topic's comment empty shows its error and sends nothing;
        // feedbacksOf asks the server, which must still hold no feedback for the order.
        feedback.findViewById(R.id.submit).performClick();
        AppDriver.idle(1_000);
        TextView error = ratings.getChildAt(0).findViewById(R.id.comment_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Feedback required", error.getText().toString());
        assertEquals(0, feedbacksOf(order));

        ((EditText) ratings.getChildAt(0).findViewById(R.id.comment)).setText("Hot and quick");
        feedback.findViewById(R.id.submit).performClick();
        android.app.Dialog sent = dialogShowing("Feedback sent");
        assertNotNull("no confirmation that the feedback was sent", sent);
        assertEquals(1, feedbacksOf(order));
        ((androidx.appcompat.app.AlertDialog) sent).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(300);
        assertTrue("the form stayed open", feedback.isFinishing());
    }

    /** A Moroccan customer whose mobile holds "212" after its dialling code sends feedback on Maarif. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "fr-rMA")
    public void aMoroccanCustomersBranchFeedbackIsSent() throws Exception {
        MainActivity main = AppDriver.start();
        // Creates a new customer through the SDK's own call; the listener's answer is a JSONObject
        // whose "data" object carries the new id.
        Object made = AppDriver.call(l -> CustomersApiCall.getInstance().createNewCustomer(new com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody(
                "212612123456", "Password@123", "Youssef", "Alami", "212612123456", "youssef@demo.example", "unverified", "full", ""), l));
        String id = ((JSONObject) made).getJSONObject("data").getString("id");
        // Verifies the customer with the SMS code the server recorded for that id, so the sign-in
        // below can use the account.
        AppDriver.call(l -> CustomersApiCall.getInstance().verifyCustomer(new com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody(server.lastSmsCode(id)), id, l));
        // Signs in with the mobile number written with a leading "+".
        AppDriver.signIn(main, R.id.signin, MainActivity.class, "+212612123456", "Password@123");
        FeedbackActivity feedback = openFeedback(main);
        feedback.findViewById(R.id.see_branches).performClick();
        RecyclerView branches = rowsOf(feedback, R.id.recycler_view);
        // The first branch's name is compared with its accented letter written as a Unicode
        // escape.
        assertEquals("Ma\u00e2rif", ((TextView) AppDriver.holder(branches, 0).findViewById(R.id.addressName)).getText().toString());
        AppDriver.holder(branches, 0).findViewById(R.id.addressContainer).performClick();
        // With a branch chosen, "next" opens the rating form.
        feedback.findViewById(R.id.next).performClick();
        LinearLayout ratings = ratingsOf(feedback);
        ((EditText) ratings.getChildAt(0).findViewById(R.id.comment)).setText("Rapide");
        feedback.findViewById(R.id.submit).performClick();
        // The confirmation text is taken from the app's translations under "feedback_sent", so the
        // check follows the French locale instead of an English literal.
        assertNotNull("the feedback was not sent", dialogShowing(CacheUtil.getInstance().getTranslations("feedback_sent")));
    }

    @Test
    public void signedOutFeedbackOffersTheBranchesButNoOrders() throws Exception {
        // No sign-in: the feedback screen is opened as a guest.
        MainActivity main = AppDriver.start();
        FeedbackActivity feedback = openFeedback(main);
        List<String> shown = AppDriver.texts(feedback.getWindow().getDecorView());
        // Both button texts are read from the views, so the check does not depend on the language;
        // the branches entry must be among the shown texts and the orders entry must not.
        assertTrue(shown.contains(((TextView) feedback.findViewById(R.id.see_branches)).getText().toString()));
        assertTrue(shown.toString(), !shown.contains(((TextView) feedback.findViewById(R.id.see_orders)).getText().toString()));
    }

    /** The feedback screen's branches: Wi-Fi, which Olaya and Corniche both have, shows on both. */
    @Test
    public void aFacilityOfTwoBranchesShowsOnBothInTheFeedbackBranches() throws Exception {
        FeedbackActivity feedback = openFeedback(AppDriver.start());
        feedback.findViewById(R.id.see_branches).performClick();
        RecyclerView branches = rowsOf(feedback, R.id.recycler_view);
        // Waits for all three branches before counting.
        AppDriver.until(() -> branches.getAdapter().getItemCount() == 3 ? true : null, 10_000);
        java.util.Map<String, Integer> icons = new java.util.HashMap<>();
        for (int i = 0; i < branches.getAdapter().getItemCount(); i++) {
            View row = AppDriver.holder(branches, i);
            // Each facility shows as a child of the row's bottom details; a child counts when it
            // holds an icon view.
            android.view.ViewGroup chips = row.findViewById(R.id.bottomDetails);
            int n = 0;
            for (int c = 0; c < chips.getChildCount(); c++) {
                // Children without an icon view add nothing to the count.
                n += chips.getChildAt(c).findViewById(R.id.icon) != null ? 1 : 0;
            }
            icons.put(((TextView) row.findViewById(R.id.addressName)).getText().toString(), n);
        }
        // Olaya shows two facility icons, Corniche one and Airport none, which includes the Wi-Fi
        // both Olaya and Corniche have.
        assertEquals(java.util.Map.of("Olaya", 2, "Corniche", 1, "Airport", 0), icons);
    }

    @Test
    public void favouriteGoesToTheCartWithItsModifiersInTheirGroupsAndIsRemoved() throws Exception {
        MainActivity main = AppDriver.start();
        // The drawer's favourites entry leads through sign-in; the customer id is needed by
        // addFavourite, so the favourite is added only after signing in.
        AppDriver.signIn(main, R.id.favorites, MainActivity.class, DEMO_MOBILE, DEMO_PASSWORD);
        addFavourite();
        // The drawer entry is tapped again so the favourites screen opens with the favourite
        // already saved.
        main.findViewById(R.id.favorites).performClick();
        FavoritesActivity favourites = AppDriver.launch(FavoritesActivity.class, AppDriver.started(FavoritesActivity.class, 15_000));
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        // The adapter may still be null while the screen loads, so both are checked.
        AppDriver.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 ? true : null, 10_000);
        AppDriver.idle(300);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_to_bag).performClick();
        // Polls until the cart holds an item and gives the first one.
        MenuItem inCart = AppDriver.until(() -> CacheUtil.getInstance().getCart().isEmpty() ? null : CacheUtil.getInstance().getCart().getFirst(), 10_000);

        assertNotNull("nothing went into the cart", inCart);
        ModifierGroup extras = null;
        for (ModifierGroup g : inCart.getModifierGroups()) {
            // The group holding modifier "30", the extra sent by addFavourite, is the one expected
            // to keep it; when several groups hold it, the last one wins.
            if (g.getModifierItemsIds().contains("30")) {
                extras = g;
            }
        }
        assertNotNull("the extras group was dropped", extras);
        boolean cheese = false;
        for (ModifierItem m : extras.getModifierItems()) {
            // True once any item "30" in that group is marked selected.
            cheese |= m.getId().equals("30") && m.getAttributes().isSelected();
        }
        // Lists every group's ids and each item's selected flag, used only in the failure message.
        StringBuilder dump = new StringBuilder();
        for (ModifierGroup g : inCart.getModifierGroups()) {
            dump.append(g.getModifierItemsIds()).append(':');
            for (ModifierItem m : g.getModifierItems()) {
                dump.append(m.getId()).append('/').append(m.getAttributes().isSelected()).append(' ');
            }
        }
        assertTrue("the favourite's extra is not in its group " + dump, cheese);

        // Tapping the heart removes the favourite; the list must reach zero rows within 10 s.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_fav).performClick();
        assertNotNull("the favourite stayed", AppDriver.until(() -> list.getAdapter().getItemCount() == 0 ? true : null, 10_000));
    }

    @Test
    public void curbsideCarsAreAddedEditedDeletedSelectedAndTheArrivalIsSent() throws Exception {
        // Signing in from the drawer returns the intent for MainActivity, which is launched as the
        // screen to order from.
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, DEMO_MOBILE, DEMO_PASSWORD));
        // Pickup at Olaya, the stand-in's curbside branch, one item in the cart, checkout (past the upsells).
        MainActivity menu = AppDriver.pickup(main, "Olaya");
        AppDriver.addItem(menu, "202");
        AppDriver.openCart(menu);
        AppDriver.skipPromos(menu);
        // checkout() returns the payment screen, where the curbside card sits.
        PaymentActivity payment = AppDriver.checkout(menu);

        // The payment screen's curbside card opens the cars screen for a result; no car yet: only the offer shows.
        List<String> offer = AppDriver.texts(payment, R.id.curbside_layout);
        assertTrue(offer.toString(), offer.contains("I WANT CURBSIDE PICKUP") && !offer.contains("REMOVE CURBSIDE") && !offer.contains("CHANGE VEHICLE"));
        payment.findViewById(R.id.selectCurbside).performClick();
        // The intent is kept to hand the cars screen's result back to the payment screen further
        // down.
        Intent toCurbside = AppDriver.started(CurbsideActivity.class, 5_000);
        CurbsideActivity curbside = AppDriver.launch(CurbsideActivity.class, toCurbside);
        RecyclerView cars = curbside.findViewById(R.id.cars_list);
        // Gives the cars screen 3 s to load its saved cars before adding.
        AppDriver.idle(3_000);

        addCar(curbside, "ABC 123");
        addCar(curbside, "KSA 42");
        AppDriver.until(() -> cars.getAdapter().getItemCount() == 2 ? true : null, 10_000);
        assertEquals(2, cars.getAdapter().getItemCount());

        View screen = curbside.getWindow().getDecorView();
        // The add-a-car button and plate label texts are read from the views, to check below when
        // they are shown.
        List<String> form = List.of(((TextView) curbside.findViewById(R.id.add_new_car)).getText().toString(), ((TextView) curbside.findViewById(R.id.plate_number_label)).getText().toString());
        assertTrue(AppDriver.texts(screen).containsAll(form));
        // Outside edit mode a car's edit control is hidden.
        assertTrue(!shownIn(AppDriver.holder(cars, 0).findViewById(R.id.edit_vehicle), cars));
        // The edit toggle switches the screen into edit mode; tapping it again further down leaves
        // edit mode so a car can be chosen.
        curbside.findViewById(R.id.editDelivery).performClick();
        AppDriver.idle(300);
        // Edit mode: the add-a-car form and the confirm button are hidden; each car shows its edit and delete controls.
        assertTrue(java.util.Collections.disjoint(AppDriver.texts(screen), form));
        assertTrue(!shownIn(curbside.findViewById(R.id.confirm), screen));
        assertTrue(shownIn(AppDriver.holder(cars, 0).findViewById(R.id.edit_vehicle), cars));
        assertTrue(shownIn(AppDriver.holder(cars, 0).findViewById(R.id.delete_vehicle), cars));
        // Edits the car in the first row, changing its plate to "KSA 4242" through the edit
        // dialog.
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_vehicle_constraint).performClick();
        EditCarDialog edit = dialog(curbside, EditCarDialog.class);
        ((EditText) edit.getDialog().findViewById(R.id.plate_number_text)).setText("KSA 4242");
        edit.getDialog().findViewById(R.id.addButton).performClick();
        AppDriver.until(() -> AppDriver.texts(cars).contains("KSA 4242") ? true : null, 10_000);
        assertTrue("not edited: " + AppDriver.texts(cars), AppDriver.texts(cars).contains("KSA 4242"));

        // Deletes the car in the second row after confirming in the delete dialog, leaving one
        // car.
        cars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_vehicle_constraint).performClick();
        dialog(curbside, DeleteCarDialog.class).getDialog().findViewById(R.id.delete).performClick();
        AppDriver.until(() -> cars.getAdapter().getItemCount() == 1 ? true : null, 10_000);
        assertEquals(1, cars.getAdapter().getItemCount());

        curbside.findViewById(R.id.editDelivery).performClick();
        AppDriver.idle(300);
        // Outside edit mode, tapping a row selects its car and enables confirm.
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_constraint).performClick();
        assertTrue("no car selected", curbside.findViewById(R.id.confirm).isEnabled());
        curbside.findViewById(R.id.confirm).performClick();
        // Confirming finishes the cars screen and stores the choice in CacheUtil, read just below.
        assertTrue("the choice was not handed back", curbside.isFinishing());
        CustomerCar chosen = CacheUtil.getInstance().getCurbsideCar();
        assertEquals("KSA 4242", chosen.attributes.plateNumber);
        // Robolectric does not deliver activity results by itself, so the cars screen's result
        // code and intent are handed to the payment screen as the answer to the intent kept above.
        shadowOf(payment).receiveResult(toCurbside, shadowOf(curbside).getResultCode(), shadowOf(curbside).getResultIntent());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.withCurbsideLayout).getVisibility());
        assertEquals("KSA 4242", ((TextView) payment.findViewById(R.id.item_car_name)).getText().toString());
        List<String> carShown = AppDriver.texts(payment, R.id.curbside_layout);
        assertTrue(carShown.toString(), carShown.containsAll(List.of("KSA 4242", "REMOVE CURBSIDE", "CHANGE VEHICLE")) && !carShown.contains("I WANT CURBSIDE PICKUP"));

        JsonObject withCar = new JsonObject();
        // The chosen car's id in the order body makes this a curbside order for that car.
        withCar.addProperty("car-id", chosen.id);
        String order = placeOrder("curbside", null, withCar);
        // The tracker is opened with only the order id, without the payment hand-over extra.
        OrderActivity tracker = AppDriver.launch(OrderActivity.class, new Intent(main, OrderActivity.class).putExtra("order", order));
        AppDriver.until(() -> tracker.findViewById(R.id.ive_arrived).getVisibility() == View.VISIBLE ? true : null, 10_000);
        assertEquals(View.VISIBLE, tracker.findViewById(R.id.pickup_layout).getVisibility());
        // No challenge on a curbside order: no guarantee block (its label without a time).
        assertEquals(View.GONE, tracker.findViewById(R.id.guarantee_layout).getVisibility());
        assertEquals(List.of(), chatRows(tracker.findViewById(R.id.order_statuses_recycler_view)));
        // The pickup countdown text must change within 2 s, showing the timer runs.
        String left = ((TextView) tracker.findViewById(R.id.time_left)).getText().toString();
        AppDriver.idle(2_000);
        assertNotEquals("the pickup countdown stands still", left, ((TextView) tracker.findViewById(R.id.time_left)).getText().toString());
        // Reporting the arrival must show the arrived message within 10 s.
        tracker.findViewById(R.id.ive_arrived).performClick();
        assertNotNull("the arrival was not confirmed", AppDriver.until(() ->
                tracker.findViewById(R.id.arrived_message_layout).getVisibility() == View.VISIBLE ? true : null, 10_000));
    }

    /** A car's edit prompt open, then the app ended in the background: the cars screen comes back without it. */
    @Test
    public void carEditPromptOpenWhenTheAppWasEndedClosesOnReturn() {
        // Ends in edit mode with one car, so the row's edit and delete controls are reachable.
        CurbsideActivity curbside = carsToEdit();
        AppDriver.holder(curbside.findViewById(R.id.cars_list), 0).findViewById(R.id.edit_vehicle_constraint).performClick();
        dialog(curbside, EditCarDialog.class);

        // broughtBack gives the cars screen as it returns after the app was ended in the
        // background; no edit dialog may be among its fragments.
        CurbsideActivity back = AppDriver.broughtBack(curbside);

        assertTrue(back.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof EditCarDialog));
    }

    /** A car's delete prompt open, then the app ended in the background: the prompt that comes back closes on "no, keep it", and the car stays. */
    @Test
    public void carDeletePromptRestoredAfterTheAppWasEndedStillKeepsTheCar() {
        CurbsideActivity curbside = carsToEdit();
        AppDriver.holder(curbside.findViewById(R.id.cars_list), 0).findViewById(R.id.delete_vehicle_constraint).performClick();
        dialog(curbside, DeleteCarDialog.class);

        // The delete prompt does come back with the screen; "cancel" must close it and leave the
        // single car in place.
        CurbsideActivity back = AppDriver.broughtBack(curbside);
        dialog(back, DeleteCarDialog.class).getDialog().findViewById(R.id.cancel).performClick();
        AppDriver.idle(500);

        assertTrue(back.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DeleteCarDialog));
        assertEquals(1, ((RecyclerView) back.findViewById(R.id.cars_list)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ the way there

    /** Places an order through the app's own order call, as the payment screen does; gives its id. */
    /** The feedback screen, opened from the drawer. */
    private static FeedbackActivity openFeedback(MainActivity main) {
        // The drawer's feedback entry starts FeedbackActivity; its intent is awaited up to 15 s,
        // launched, and given 1 s to load.
        main.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = AppDriver.launch(FeedbackActivity.class, AppDriver.started(FeedbackActivity.class, 15_000));
        AppDriver.idle(1_000);
        return feedback;
    }

    /** The feedback screen's list with this id, once it has rows (else null). */
    private static RecyclerView rowsOf(FeedbackActivity feedback, int id) {
        // Polls up to 10 s until the list with this id exists, has an adapter and has at least one
        // row.
        return AppDriver.until(() -> {
            RecyclerView r = feedback.findViewById(id);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        }, 10_000);
    }

    /** The feedback form's topics, once there are any (else null). */
    private static LinearLayout ratingsOf(FeedbackActivity feedback) {
        // Polls up to 10 s until the topics container exists and has at least one child.
        return AppDriver.until(() -> {
            LinearLayout l = feedback.findViewById(R.id.ratings_container);
            return l != null && l.getChildCount() > 0 ? l : null;
        }, 10_000);
    }

    /** The latest dialog once it is showing and reads this text (else null). */
    private static android.app.Dialog dialogShowing(String text) {
        return AppDriver.until(() -> {
            // Only the latest dialog Robolectric has recorded is looked at; it counts once it is
            // showing and one of its views reads exactly this text.
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && AppDriver.texts(d.getWindow().getDecorView()).contains(text) ? d : null;
        }, 10_000);
    }

    private static String placeOrder(String type, String address) throws Exception {
        // Starts from an empty body, so the order takes the default location and no extra fields.
        return placeOrder(type, address, new JsonObject());
    }

    /**
     * Fills the given body in place: the type, location "1" unless the caller set one, the address
     * when not null, one line of item "101" with quantity 2, and cash payment. The SDK's order
     * call is then run through AppDriver.call; the assertion fails with the server's answer unless
     * it is a JSONObject with "data", and the order id is read from "data"."id".
     */
    private static String placeOrder(String type, String address, JsonObject body) throws Exception {
        body.addProperty("type", type);
        if (!body.has("location")) {
            body.addProperty("location", "1");
        }
        if (address != null) {
            body.addProperty("address", address);
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", "101");
        line.addProperty("quantity", 2);
        JsonArray items = new JsonArray();
        items.add(line);
        body.add("items", items);
        JsonObject payment = new JsonObject();
        payment.addProperty("method", "cash");
        body.add("payment", payment);
        Object answer = AppDriver.call(l -> OrdersApiCall.getInstance().sendOrder(body, l));
        assertTrue("the order was refused: " + answer, answer instanceof JSONObject && ((JSONObject) answer).has("data"));
        return ((JSONObject) answer).getJSONObject("data").getString("id");
    }

    /** Signed in, the cars screen the payment screen opens, one car added, then its edit mode (each car's edit and delete controls). */
    private static CurbsideActivity carsToEdit() {
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, DEMO_MOBILE, DEMO_PASSWORD));
        // Opens the cars screen directly from MainActivity, not through the payment screen.
        CurbsideActivity curbside = AppDriver.launch(CurbsideActivity.class, new Intent(main, CurbsideActivity.class));
        AppDriver.idle(3_000);
        addCar(curbside, "ABC 123");
        // Waits for the one car to be listed before switching to edit mode.
        AppDriver.until(() -> ((RecyclerView) curbside.findViewById(R.id.cars_list)).getAdapter().getItemCount() == 1 ? true : null, 10_000);
        curbside.findViewById(R.id.editDelivery).performClick();
        AppDriver.idle(300);
        return curbside;
    }

    private static void addCar(CurbsideActivity curbside, String plate) {
        // The maker picker opens as a dialog; it is given 2 s to open and 300 ms to fill its list.
        curbside.findViewById(R.id.maker_color_constraint).performClick();
        AppDriver.idle(2_000);
        RecyclerView makers = dialog(curbside, CarMakerDialog.class).getDialog().findViewById(R.id.maker_list);
        AppDriver.idle(300);
        // Only the last row, the free-text choice, reads "Other".
        int last = makers.getAdapter().getItemCount() - 1;
        for (int i = 0; i <= last; i++) {
            assertEquals("maker row " + i, i == last ? List.of("Other") : List.of(), AppDriver.texts(AppDriver.holder(makers, i)));
        }
        // Picks the first maker and, below, the colour in the second row (position 1), then types
        // the plate and adds the car, giving it 3 s to be saved.
        makers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_maker_constraint).performClick();
        AppDriver.idle(500);
        curbside.findViewById(R.id.car_color_constraint).performClick();
        AppDriver.idle(2_000);
        RecyclerView colours = dialog(curbside, ColorListDialog.class).getDialog().findViewById(R.id.color_list);
        AppDriver.idle(300);
        colours.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_color_constraint).performClick();
        AppDriver.idle(500);
        ((EditText) curbside.findViewById(R.id.plate_number_text)).setText(plate);
        curbside.findViewById(R.id.add_new_car).performClick();
        AppDriver.idle(3_000);
    }

    /** Whether the view and every parent up to root are visible (the screens here are not drawn). */
    private static boolean shownIn(View view, View root) {
        // The view must lie under root: the walk follows getParent from the view until it reaches
        // root, failing on the first view that is not VISIBLE, root included.
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return root.getVisibility() == View.VISIBLE;
    }

    private static <D extends DialogFragment> D dialog(CurbsideActivity activity, Class<D> type) {
        // Polls up to 5 s for a fragment of the wanted type whose Dialog already exists, so the
        // returned dialog's views can be used at once.
        D found = AppDriver.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                    return type.cast(f);
                }
            }
            return null;
        }, 5_000);
        // Fails with the dialog's class name when it never opened.
        assertNotNull(type.getSimpleName() + " did not open", found);
        return found;
    }

    /** Adds a favourite through the app's own call, as the menu's heart does: a large burger with extra cheese. */
    private static void addFavourite() {
        JsonObject body = new JsonObject();
        // Item "101" with modifiers "22" and "30", one of each; "30" is the extra the favourite
        // test looks for in the cart. The call uses the signed-in customer's id, so a sign-in must
        // come first.
        body.addProperty("item-id", "101");
        JsonArray modifiers = new JsonArray();
        for (String id : new String[]{"22", "30"}) {
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("quantity", 1);
            modifiers.add(m);
        }
        body.add("modifiers", modifiers);
        AppDriver.call(l -> CustomersApiCall.getInstance().addItemToFavorite(AuthUtil.getInstance().getCustomer().getId(), body, l));
    }

    /** Saves a delivery address of the signed-in customer through the app's own call; gives its id. */
    private static String addAddress() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("label", "Home");
        body.addProperty("line1", "King Fahd Rd");
        // Latitude 24.70 is what the tracker test expects for the customer marker.
        body.addProperty("lat", "24.70");
        body.addProperty("long", "46.70");
        Object answer = AppDriver.call(l -> CustomersApiCall.getInstance().addCustomerAddressForSelectLocationFragment(AuthUtil.getInstance().getCustomer().getId(), body, l));
        return ((JSONObject) answer).getJSONObject("data").getString("id");
    }

    private static int feedbacksOf(String order) throws Exception {
        // Counts the feedbacks the server holds for the order as the length of the "data" array in
        // its answer.
        Object answer = AppDriver.call(l -> OrdersApiCall.getInstance().getOrderFeedbacks(order, l));
        return ((JSONObject) answer).getJSONArray("data").length();
    }

    private static Marker marker(OrderActivity tracker, String field) {
        try {
            // Reads the tracker's private marker field of this name; it is null until the map sets
            // it, which lets callers poll on it, and any reflection failure becomes an
            // AssertionError that fails the test.
            java.lang.reflect.Field f = OrderActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return (Marker) f.get(tracker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves an order on by the given number of statuses on the stand-in server. */
    private static void advance(String orderId, int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            // Each step is its own POST with an empty JSON body to the server's control endpoint
            // for this order.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "_stub/orders/" + orderId + "/advance").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write("{}".getBytes());
            }
            // Reading the response code completes the request before the next step is sent; the
            // code itself is not checked.
            c.getResponseCode();
            c.disconnect();
        }
    }

    /** A pull on the list, as the swipe gesture reports it. */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The layout's private "mListener" is called directly, as a pull gesture would; if that
        // field is absent, the reflection exception fails the test.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** Timeline rows drawn as done (their description turns green). */
    private static int doneSteps(RecyclerView timeline) {
        // Gives the timeline 200 ms to bind; rows without a view holder are not counted.
        AppDriver.idle(200);
        int done = 0;
        for (int i = 0; i < timeline.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = timeline.findViewHolderForAdapterPosition(i);
            // A row counts as done only when its description's text colour equals this exact
            // value.
            if (h != null && ((TextView) h.itemView.findViewById(R.id.description)).getCurrentTextColor() == 0xFF10C735) {
                done++;
            }
        }
        return done;
    }

    /** The descriptions of the timeline rows that read "Chat driver". */
    private static List<String> chatRows(RecyclerView timeline) {
        AppDriver.idle(200);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < timeline.getAdapter().getItemCount(); i++) {
            // Rows are fetched through AppDriver.holder, and a row is kept when any of its texts
            // reads exactly "Chat driver".
            View row = AppDriver.holder(timeline, i);
            if (AppDriver.texts(row).contains("Chat driver")) {
                rows.add(((TextView) row.findViewById(R.id.description)).getText().toString());
            }
        }
        return rows;
    }

    private static List<String> shownIds(RecyclerView list) {
        // Each row's id text in adapter order; a row with no holder is scrolled to once and
        // fetched again, and a row still missing gives null, so the list always has one entry per
        // adapter item.
        AppDriver.idle(200);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h == null) {
                list.scrollToPosition(i);
                AppDriver.idle(200);
                h = list.findViewHolderForAdapterPosition(i);
            }
            ids.add(h == null ? null : ((TextView) h.itemView.findViewById(R.id.id)).getText().toString());
        }
        return ids;
    }
}
