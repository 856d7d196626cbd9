/*
 * Drives MainActivity under Robolectric against a local StubServer to check the home feed, the
 * menu, search, the cart, favourites, the drawer and the rating and challenge prompts. The server
 * is started once for the class and shared through a static field. AppDriver resets the app before
 * every test. A typical test seeds server data over raw HTTP, starts the activity, clicks real
 * views and then polls with AppDriver.until, whose suppliers return null for "not yet" and a value
 * once the condition holds. Signing in goes through the app's own CustomersApiCall, so AuthUtil
 * and SoloAuth hold the session that later helpers read.
 */
package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.history.dialog.PendingChallengeDialog;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.newhome.views.NewMenuHomeFragment;
import com.ixravel.bk.newhome.views.PopularNowDialogFragment;
import com.ixravel.bk.newmenu.views.NewMenuFragment;
import com.ixravel.bk.splash.SplashActivity;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubServer;

/** Home and menu, from the start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuJobsTest {

    /**
     * Shared by every test: set once in startServer, read by http() for each request and by the
     * banner test for the expected link, and stopped in stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the server is created, so the setting holds for every test in the
        // class.
        AppDriver.callbacksOnMainThread();
        server = AppDriver.startServer();
    }

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test. Tests that never call signIn expect to start signed out: for
        // example, the favourite heart must open AuthActivity. State left by an earlier test must
        // not carry over.
        AppDriver.freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        // Stops the shared server after the last test of the class.
        server.stop();
    }

    @Test
    public void homeFeedShowsEverySectionAndThePopularList() throws Exception {
        // signIn must come first, because placeFinishedOrder reads the customer id that signIn
        // cached in AuthUtil. The finished order of item 202 is what gives orderAgainList its
        // single row.
        placeFinishedOrder(signIn(), "202");
        MainActivity main = AppDriver.start();
        // The counts below are only checked once the order-again list has rows. The wait allows up
        // to ten seconds because this list depends on the order history.
        AppDriver.until(() -> count(main, R.id.orderAgainList) > 0 ? true : null, 10_000);

        // pages() reads the ViewPager inside each slider container, so 3 means three banner pages.
        assertEquals(3, pages(main, R.id.slider));
        assertEquals(3, pages(main, R.id.covidLayoutSlider));
        assertEquals(3, count(main, R.id.popularNowList));
        assertEquals(3, count(main, R.id.promosItemsList));
        assertEquals(2, count(main, R.id.digitalOffersList));
        assertEquals(1, count(main, R.id.orderAgainList));

        // The see-all label opens the popular list as a dialog fragment. It is looked up by tag
        // after an idle, not returned by the click.
        main.findViewById(R.id.seeAllPopularNowLabel).performClick();
        AppDriver.idle(1_000);
        Fragment popular = main.getSupportFragmentManager().findFragmentByTag("PopularNowDialogFragment");
        assertTrue(popular instanceof PopularNowDialogFragment);
        RecyclerView list = popular.getView().findViewById(R.id.itemsList);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void popularListOpenWhenTheAppIsBroughtBackComesBack() {
        // The dialog is opened first so that its state is saved along with the activity and
        // restored in the new instance.
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.seeAllPopularNowLabel).performClick();
        AppDriver.idle(1_000);

        // The system keeps the screen's state, ends the app in the background, and brings it back.
        MainActivity back = AppDriver.broughtBack(main);
        // The restored activity must have recreated the dialog under the same tag without any new
        // click.
        assertTrue(back.getSupportFragmentManager().findFragmentByTag("PopularNowDialogFragment") instanceof PopularNowDialogFragment);
    }

    @Test
    public void bannerTapsFollowTheirLinks() {
        MainActivity main = AppDriver.start();
        // Taps wait until all three banner pages exist, since tapSlide fails if the wanted page is
        // not laid out.
        AppDriver.until(() -> pages(main, R.id.slider) == 3 ? true : null, 5_000);

        // Slide 2 carries a web link: it must start an ACTION_VIEW intent whose data is exactly
        // the server's base URL.
        tapSlide(main, 2);
        Intent browser = AppDriver.nextStarted(2_000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url(), browser.getDataString());

        // Slide 1 opens an item dialog. It is dismissed, and the app is left idle, so the next tap
        // reaches the slider and not the dialog.
        tapSlide(main, 1);
        assertTrue(AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 3_000)
                instanceof MenuItemDialogFragment);
        ((MenuItemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment")).dismiss();
        AppDriver.idle(500);

        // Slide 0 leads to a category page. Burgers as its first title shows which category the
        // banner pointed to.
        tapSlide(main, 0);
        AppDriver.idle(3_000);
        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuHomeFragment);
        assertEquals("Burgers", AppDriver.texts(main, R.id.categoryTitle).get(0));
    }

    @Test
    public void tabbedMenuAndCategoryPageListTheItems() {
        MainActivity main = AppDriver.start();

        // Row 1 of the category strip is Sides; the order Burgers, Sides, Drinks is asserted in
        // homeIsFullAgainAfterTheMenu.
        row(main, R.id.menuCategoryItems, 1).findViewById(R.id.mainItem).performClick();
        AppDriver.idle(3_000);
        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuHomeFragment);
        assertEquals("Sides", AppDriver.texts(main, R.id.categoryTitle).get(0));
        // texts() returns every text view under the list in screen order, so each item contributes
        // three entries: name, price and button label.
        assertEquals(List.of("Fries", "8.00 SAR", "ADD TO CART", "Onion Rings", "10.00 SAR", "ADD TO CART"),
                AppDriver.texts(main, R.id.itemsList));
        // Adds Onion Rings (row 1) straight from its button, so the cart badge then reads 1.
        row(main, R.id.itemsList, 1).findViewById(R.id.addToCart).performClick();
        AppDriver.idle(1_000);
        assertEquals(List.of("1"), AppDriver.texts(main, R.id.cartQuantityHolder));
        // Tapping the row body, unlike its add button, opens the item dialog rather than adding to
        // the cart.
        row(main, R.id.itemsList, 0).findViewById(R.id.container).performClick();
        assertTrue(AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 3_000)
                instanceof MenuItemDialogFragment);
        ((MenuItemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment")).dismiss();
        AppDriver.idle(500);

        // The sidebar Menu entry swaps in the tabbed menu, whose pager holds one tab per category:
        // 3 here.
        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(3_000);
        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuFragment);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The supplier returns the count itself once it is non-zero, so until yields 3 as an
        // Integer, and intValue unboxes it.
        assertEquals(3, AppDriver.until(() -> count(main, R.id.menu_items_list) > 0 ? count(main, R.id.menu_items_list) : null, 3_000).intValue());
        assertEquals(3, pages(main, R.id.slider));
        // With no order type chosen yet, the pickup card shows its prompt text.
        assertTrue(AppDriver.texts(main, R.id.card_pickup_container).contains("Select order type"));
    }

    @Test
    public void homeIsFullAgainAfterTheMenu() {
        // Going to the menu and back is the point of this test: every home section must be filled
        // again afterwards.
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(1_000);
        main.findViewById(R.id.homepage).performClick();
        AppDriver.idle(1_000);

        // Category names come back in server order; later tests rely on index 1 being Sides and
        // index 2 being Drinks.
        assertEquals(List.of("Burgers", "Sides", "Drinks"), AppDriver.texts(main, R.id.menuCategoryItems));
        assertEquals(3, count(main, R.id.popularNowList));
        assertEquals(3, pages(main, R.id.slider));
        // Popular row 0 is item 101, a plain item, so its add button puts it straight into the
        // cached cart.
        row(main, R.id.popularNowList, 0).findViewById(R.id.addToCart).performClick();
        AppDriver.idle(1_000);
        assertEquals("101", CacheUtil.getInstance().getCart().get(0).getId());
        tapSlide(main, 1);
        assertTrue(AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 3_000)
                instanceof MenuItemDialogFragment);
        ((MenuItemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment")).dismiss();
        AppDriver.idle(500);
        row(main, R.id.menuCategoryItems, 1).findViewById(R.id.mainItem).performClick();
        AppDriver.idle(3_000);
        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuHomeFragment);
        assertEquals("Sides", AppDriver.texts(main, R.id.categoryTitle).get(0));
    }

    @Test
    public void emptySearchSendsNothing() {
        MainActivity main = AppDriver.start();
        // Tapping the cover brings up the real search field; an empty text must not produce a
        // result list.
        main.findViewById(R.id.searchCover).performClick();
        ((EditText) main.findViewById(R.id.searchItem)).setText("");
        AppDriver.idle(1_000);

        // count() also reports 0 for a hidden list or one with no adapter, so this passes whether
        // the list is hidden or empty.
        assertEquals(0, count(main, R.id.menuItemSearchList));
    }

    @Test
    public void searchOnHomeAndMenuShowsTheServersItems() {
        MainActivity main = AppDriver.start();
        // Before any search, no search results and no "No item found".
        assertEquals(List.of(), AppDriver.texts(main, R.id.withSearchLayout));
        // Typing triggers the search without any submit click; the wait ends at the first row of
        // results.
        main.findViewById(R.id.searchCover).performClick();
        ((EditText) main.findViewById(R.id.searchItem)).setText("burger");
        AppDriver.until(() -> count(main, R.id.menuItemSearchList) > 0 ? true : null, 3_000);
        // Only the two burgers match "burger", each as name, price and button, and the no-result
        // label is absent.
        assertEquals(List.of("Classic Burger", "20.00 SAR", "ADD TO CART", "Double Burger", "28.00 SAR", "ADD TO CART"),
                AppDriver.texts(main, R.id.withSearchLayout));

        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(3_000);
        // The menu screen has its own search card and field, with ids separate from those on home.
        main.findViewById(R.id.card_search).performClick();
        ((EditText) main.findViewById(R.id.search_text)).setText("burger");
        AppDriver.until(() -> count(main, R.id.menu_items_search_list) > 0 ? true : null, 3_000);
        List<String> found = AppDriver.texts(main, R.id.with_search_layout);
        // Checked by containment, because the layout may hold other texts, but Fries must not be
        // among the matches.
        assertTrue(found.toString(), found.containsAll(List.of("Classic Burger", "Double Burger")) && !found.contains("Fries"));
        ((EditText) main.findViewById(R.id.search_text)).setText("zzz");
        // "zzz" matches no item, so the first text in the layout becomes the no-result message.
        AppDriver.idle(1_000);
        assertEquals("No item found", AppDriver.texts(main, R.id.with_search_layout).get(0));
    }

    @Test
    public void quickAddPutsThePlainItemInTheCartAndOpensTheComboItem() {
        MainActivity main = AppDriver.start();

        // Row 0 of the popular list is item 101, which has no options, so it goes straight into
        // the cart with a toast.
        row(main, R.id.popularNowList, 0).findViewById(R.id.addToCart).performClick();
        AppDriver.idle(1_000);
        assertEquals("Item added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CacheUtil.getInstance().getCart().size());
        assertEquals("101", CacheUtil.getInstance().getCart().get(0).getId());
        // The home cart badge shows the new quantity of 1.
        assertEquals(List.of("1"), AppDriver.texts(main, R.id.homeCartQuantityHolder));

        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(3_000);
        // Row 2 of the menu list is an item with options: its bag button opens the item dialog
        // instead of adding, which is why the cart size below stays 1.
        row(main, R.id.menu_items_list, 2).findViewById(R.id.add_to_bag).performClick();
        assertTrue(AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 3_000)
                instanceof MenuItemDialogFragment);
        assertEquals(1, CacheUtil.getInstance().getCart().size());
        ((MenuItemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment")).dismiss();
        AppDriver.idle(500);

        // Airport does not sell Water: its drinks page offers Cola alone to add.
        MainActivity airport = AppDriver.pickup(main, "Airport");
        // pickup returns a new MainActivity for the chosen branch, and the following rows are read
        // from that instance.
        AppDriver.idle(3_000);
        // Row 2 of the categories is Drinks; at this branch its page lists one item, not two.
        row(airport, R.id.menuCategoryItems, 2).findViewById(R.id.mainItem).performClick();
        AppDriver.idle(3_000);
        assertEquals(List.of("Cola", "6.00 SAR", "ADD TO CART"), AppDriver.texts(airport, R.id.itemsList));
    }

    @Test
    public void favouriteIsAddedAndRemovedAndWaitsForSignIn() throws Exception {
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(3_000);
        // Favourite hearts sit on menu rows, so the list must have rows before tapping.
        AppDriver.until(() -> count(main, R.id.menu_items_list) > 0 ? true : null, 3_000);

        // signed out: the heart asks for sign-in first
        AppDriver.forgetStarted();
        // forgetStarted just before the tap means the lookup below sees only what this tap
        // started.
        row(main, R.id.menu_items_list, 0).findViewById(R.id.card_fav).performClick();
        Intent auth = AppDriver.started(AuthActivity.class, 2_000);
        // The extra marks that a favourite was asked for before sign-in, so it can be sent once
        // the user is back.
        assertTrue(auth.getBooleanExtra("favorite_home", false));
        String token = signIn();
        // Relaunches on the menu after sign-in; the favourite asked for earlier must now reach the
        // server.
        AppDriver.launch(MainActivity.class, new Intent(main, MainActivity.class).putExtra("menu", true));
        // The favourites endpoint returns raw JSON, so the quoted id "101" is searched for as
        // text.
        AppDriver.until(() -> favorites(token).contains("\"101\"") ? true : null, 5_000);
        assertTrue(favorites(token).contains("\"101\""));
    }

    @Test
    public void favouriteTogglesOnTheServerWhenSignedIn() throws Exception {
        String token = signIn();
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(3_000);
        AppDriver.until(() -> count(main, R.id.menu_items_list) > 0 ? true : null, 3_000);

        // Row 1 is item 102. The first tap, while signed in, must add it both on the server and in
        // the app's cache.
        row(main, R.id.menu_items_list, 1).findViewById(R.id.card_fav).performClick();
        // the loading dialog stays up until the app has the answer
        AppDriver.until(() -> CacheUtil.getInstance().getFavorites().contains("102") ? true : null, 5_000);
        assertTrue(favorites(token).contains("\"102\""));
        // A second tap on the same heart removes the favourite. The wait's supplier is inverted:
        // it returns null while "102" is still listed.
        row(main, R.id.menu_items_list, 1).findViewById(R.id.card_fav).performClick();
        AppDriver.until(() -> favorites(token).contains("\"102\"") ? null : true, 5_000);
        assertTrue(!favorites(token).contains("\"102\""));
    }

    @Test
    public void drawerAndToolbarEntriesOpenTheirScreens() {
        MainActivity main = AppDriver.start();
        // The drawer's entries read their text, not their translation keys.
        assertEquals(List.of("Menu"), AppDriver.texts(main, R.id.menu_sidebar));
        assertEquals(List.of("Sign in"), AppDriver.texts(main, R.id.signin));
        assertEquals(List.of("Sign up"), AppDriver.texts(main, R.id.signup));
        assertEquals(List.of("Continue as guest"), AppDriver.texts(main, R.id.guest));

        // opened() returns the class name of the activity that the click started; names of classes
        // this test does not import are written as strings.
        assertEquals("com.ixravel.bk.digitalcoupons.views.DigitalCouponsActivity", opened(main, R.id.coupons));
        assertEquals("com.ixravel.bk.branches.BranchesActivity", opened(main, R.id.branches));
        assertEquals(AuthActivity.class.getName(), opened(main, R.id.signin));
        assertEquals(AuthActivity.class.getName(), opened(main, R.id.signup));
        assertEquals("com.ixravel.bk.auth.views.GuestActivity", opened(main, R.id.guest));
        // Order history needs an account, so while signed out it leads to AuthActivity; after
        // sign-in the same entry opens OrdersActivity.
        assertEquals(AuthActivity.class.getName(), opened(main, R.id.history));
        assertEquals("com.ixravel.bk.feedback.views.FeedbackActivity", opened(main, R.id.feedback));
        assertEquals("com.ixravel.bk.ordertype.OrderTypeActivity", opened(main, R.id.orderTypeContainerNew));

        // The home cart badge swaps in the cart; getCurrentFragment reports it by name.
        main.findViewById(R.id.homeCartQuantityHolder).performClick();
        AppDriver.idle(1_000);
        assertEquals("CartFragment", main.getCurrentFragment());
        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(1_000);
        assertTrue(AppDriver.shownFragment(main) instanceof NewMenuFragment);
        main.findViewById(R.id.homepage).performClick();
        AppDriver.idle(1_000);
        // Returning home must report NewHomeFragment, the name the activity uses for the home
        // screen.
        assertEquals("NewHomeFragment", main.getCurrentFragment());

        signIn();
        // A fresh launch with the home extra shows the signed-in entries such as account and
        // favourites.
        MainActivity signedIn = AppDriver.launch(MainActivity.class, new Intent(main, MainActivity.class).putExtra("home", true));
        assertEquals("com.ixravel.bk.account.views.AccountActivity", opened(signedIn, R.id.account));
        assertEquals("com.ixravel.bk.favorites.FavoritesActivity", opened(signedIn, R.id.favorites));
        assertEquals("com.ixravel.bk.history.views.OrdersActivity", opened(signedIn, R.id.history));

        // The social entry opens a view intent, not one of the app's activities.
        Intent social = openedIntent(signedIn, R.id.bkFacebook);
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.container_language).getVisibility());
        ((vn.luongvo.widget.iosswitchview.SwitchView) signedIn.findViewById(R.id.switch_language)).toggle();
        assertNotNull(AppDriver.started(SplashActivity.class, 2_000));
        assertTrue(signedIn.isFinishing());
        // The app starts again in Arabic, laid out right to left.
        MainActivity arabic = AppDriver.start();
        // The new start reads the saved choice: LocaleUtil reports Arabic, and the window lays out
        // right to left.
        assertTrue(LocaleUtil.getInstance().isArabic());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void backFromTheCartGoesHomeOnceTheCartTheTrackerSentWasLeft() {
        MainActivity main = AppDriver.start();
        // The tracker's reorder hands the cart over with "order": back from that cart returns to the tracker.
        MainActivity fromTracker = AppDriver.launch(MainActivity.class, new Intent(main, MainActivity.class)
                .putExtra("cart", true).putExtra("orders", false).putExtra("order", true));
        // Opening with cart, order and orders=false shows the cart as if the tracker had sent it.
        AppDriver.idle(1_000);
        assertEquals("CartFragment", fromTracker.getCurrentFragment());
        // Going home and back into the cart through the badge means the cart is no longer the one
        // the tracker sent.
        fromTracker.findViewById(R.id.homepage).performClick();
        AppDriver.idle(1_000);
        fromTracker.findViewById(R.id.homeCartQuantityHolder).performClick();
        AppDriver.idle(1_000);
        // Cleared so that the check below sees only what the back press started.
        AppDriver.forgetStarted();
        fromTracker.onBackPressed();
        AppDriver.idle(1_000);

        // Back must not return to the order tracker, since the tracker's cart was left; it lands
        // on home instead.
        assertEquals(null, AppDriver.started(com.ixravel.bk.history.views.OrderActivity.class, 1_000));
        assertEquals("NewHomeFragment", fromTracker.getCurrentFragment());
    }

    @Test
    public void lastOrderIsRatedFromThePrompt() throws Exception {
        String token = signIn();
        // A finished order of item 301 makes the app show the rating prompt when it starts.
        String orderId = placeFinishedOrder(token, "301");
        MainActivity main = AppDriver.start();

        // The supplier returns the latest dialog, or null while none is shown, cast to the
        // AppCompat AlertDialog type.
        AlertDialog dialog = AppDriver.until(() -> (AlertDialog) ShadowDialog.getLatestDialog(), 5_000);
        assertNotNull(dialog);
        // The rating bar is found by walking the dialog's view tree, since the test has no id to
        // look it up by.
        RatingBar first = findRatingBar(dialog.getWindow().getDecorView());
        first.setRating(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls the order's feedback list until its body contains the 4 that was given.
        AppDriver.until(() -> http("GET", "orders/" + orderId + "/feedbacks", null, token).contains("4") ? true : null, 5_000);
        assertTrue(http("GET", "orders/" + orderId + "/feedbacks", null, token).contains("\"rating\""));
        AppDriver.idle(500);
        // The thank-you toast appears after the answer arrives, hence the short idle before
        // reading it.
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderChallengePushShowsThePendingDialog() {
        MainActivity main = AppDriver.start();
        // The push payload is parsed from JSON:API-shaped text into the app's own model, as a
        // received push would be.
        OrderChallenge challenge = new Gson().fromJson(
                "{\"id\":\"9\",\"type\":\"order-challenge\",\"attributes\":{\"status\":\"pending\",\"is-enabled\":true,\"name\":\"Beat the clock\"}}",
                OrderChallenge.class);

        // The second argument is the order id; the pending dialog is tagged with Class.toString(),
        // so the lookup below uses the same form.
        main.notIfOrderChallenge(challenge, "1");
        AppDriver.idle(1_000);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(PendingChallengeDialog.class.toString()) instanceof PendingChallengeDialog);
        // The cache keeps the order id that came with the challenge, "1" here, and not the
        // challenge id "9".
        assertEquals("1", CacheUtil.getInstance().getLatestOrderChallenge());
    }

    // --------------------------------------------------------------------------------- helpers

    /** Signs the demo customer in through the app's own sign-in calls; returns the session token. */
    private static String signIn() {
        // The callbacks fill this reference, and the wait at the end polls token::get, which stays
        // null until the second call succeeds.
        AtomicReference<String> token = new AtomicReference<>();
        // Signs in through the same API call the app uses, so SoloAuth and AuthUtil end up as they
        // would after a real sign-in.
        CustomersApiCall.getInstance().loginCustomer(new LoginBody("966500000001", "secret12"), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The login reply is JSON:API: the customer id is at data.id and the token at
                    // data.attributes.token.
                    JSONObject data = ((JSONObject) response).getJSONObject("data");
                    // The token is handed to SoloAuth before the customer lookup is issued.
                    SoloAuth.getInstance().login(data.getJSONObject("attributes").getString("token"));
                    AuthUtil.getInstance().setPassword("secret12");
                    // Loads the full customer so that AuthUtil can answer getCustomer, which
                    // placeFinishedOrder and favorites() read.
                    CustomersApiCall.getInstance().getCustomerById(data.getString("id"), new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object r) {
                            try {
                                AuthUtil.getInstance().setCustomer(new Gson().fromJson(((JSONObject) r).getJSONObject("data").toString(), Customer.class));
                                // Set last, so a non-null result means both the token and the
                                // customer are cached.
                                token.set(data.getJSONObject("attributes").getString("token"));
                            } catch (Exception e) {
                                // Listener methods cannot throw checked exceptions, so a parse
                                // failure is rethrown unchecked.
                                throw new IllegalStateException(e);
                            }
                        }

                        // An error leaves the reference unset, so the wait below runs to its
                        // ten-second limit.
                        @Override
                        public void onError(Object error) {
                        }
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
        // Blocks the test until the nested calls finish, because both arrive through callbacks.
        return AppDriver.until(token::get, 10_000);
    }

    /** A pickup order of one item placed on the stand-in and run to its last status; its id. */
    private static String placeFinishedOrder(String token, String itemId) throws Exception {
        // Requires an earlier signIn, since it reads the customer cached by the customer lookup.
        String customer = AuthUtil.getInstance().getCustomer().getId();
        // Posts a to-go order at location 3 with one unit of the given item, paid in cash, and
        // parses the reply.
        JSONObject order = new JSONObject(http("POST", "orders", "{\"type\":\"to-go\",\"customer\":\"" + customer
                + "\",\"location\":\"3\",\"items\":[{\"id\":\"" + itemId + "\",\"quantity\":1}],\"payment\":{\"method\":\"cash\"}}", token));
        String id = order.getJSONObject("data").getString("id");
        // Calls the server's advance endpoint eight times in a row and ignores every reply.
        for (int i = 0; i < 8; i++) {
            http("POST", "_stub/orders/" + id + "/advance", "{}", token);
        }
        return id;
    }

    private static String favorites(String token) {
        // Returns the raw reply body; callers search it for a quoted item id such as "101".
        return http("GET", "customers/" + AuthUtil.getInstance().getCustomer().getId() + "/favorites/items", null, token);
    }

    private static String http(String method, String path, String body, String token) {
        try {
            // The path is appended directly to the server's base URL, e.g. "orders" or
            // "customers/…/favorites/items".
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            // The Saudi app's key, the demo customer's country (the orders were placed before this start).
            c.setRequestProperty("Solo-App", "bk-ksa");
            c.setRequestProperty("Content-Type", "application/json");
            // GET callers pass a null body, so no output stream is opened for them.
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Statuses of 400 and above are read from the error stream. A 404 therefore returns
            // its body as text instead of throwing.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any I/O failure is rethrown unchecked, so the tests do not have to declare it.
            throw new IllegalStateException(e);
        }
    }

    private static int count(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        // A missing view, a list with no adapter and a list not VISIBLE all count as 0, so a
        // hidden result list reads as empty.
        return list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(MainActivity main, int id, int position) {
        RecyclerView list = main.findViewById(id);
        // Scrolling first lets the list bind the row; until then findViewHolderForAdapterPosition
        // can return null.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = AppDriver.until(() -> list.findViewHolderForAdapterPosition(position), 2_000);
        if (holder == null) {
            // The message includes the list's count, so an index past the end can be told apart
            // from a row that was never drawn.
            throw new AssertionError("row " + position + " of " + count(main, id) + " not shown");
        }
        return holder.itemView;
    }

    private static int pages(MainActivity main, int id) {
        View slider = main.findViewById(id);
        // Each slider's first child is taken to be its ViewPager; a missing adapter gives 0 pages.
        ViewPager pager = (ViewPager) ((ViewGroup) slider).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Taps the slide at this position of the top banner, as a finger on it would. */
    private static void tapSlide(MainActivity main, int position) {
        // The pager sits at child 0 of the banner container, the same layout that pages() reads.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.slider)).getChildAt(0);
        // Jumps without animation, so the scroll offset is final after the short idle.
        pager.setCurrentItem(position, false);
        AppDriver.idle(300);
        // ViewPager keeps neighbouring pages as children too, so the child index is not the
        // position. The page shown is the one whose left edge equals the scroll offset: with page
        // width w, position 2 scrolls to 2w.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, for example because the page was
        // not laid out within the idle.
        throw new AssertionError("slide " + position + " not on screen");
    }

    private static String opened(MainActivity main, int id) {
        // Clears earlier starts so that the intent returned is the one this click started.
        AppDriver.forgetStarted();
        return openedIntent(main, id).getComponent().getClassName();
    }

    /**
     * Unlike opened(), this does not clear earlier starts; it returns the next intent recorded
     * within two seconds.
     */
    private static Intent openedIntent(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return AppDriver.nextStarted(2_000);
    }

    /**
     * Depth-first search that returns the first RatingBar found in child order, or null if the
     * tree has none.
     */
    private static RatingBar findRatingBar(View v) {
        if (v instanceof RatingBar) {
            return (RatingBar) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RatingBar r = findRatingBar(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
