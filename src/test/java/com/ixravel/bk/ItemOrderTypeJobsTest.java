package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.address.AddressActivity;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.branches.BranchesActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.MenuItemPhotoViewActivity;
import com.ixravel.bk.ordertype.OrderTypeActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.StubServer;

/**
 * From the app's start against the stand-in backend: the item page, its photo, the
 * order type and store, delivery addresses in the order-type screen, the store locator.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of this class's own (the package named here holds nothing): the app's API singletons
// and Retrofit's platform are made afresh for this class's server, whatever classes ran before.
@Config(shadows = ItemOrderTypeJobsTest.GeocoderAtThePoint.class)
public class ItemOrderTypeJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.callbacksOnMainThread();
        server = AppDriver.startServer();
    }

    /** Each test starts as a new process would: the app's stores (cart, order type) made again. */
    @Before
    public void freshProcess() throws Exception {
        AppDriver.freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aGroupShownOnlyWithAnotherChoiceStaysHiddenUntilThatIsPicked() {
        MainActivity main = AppDriver.start();
        ((com.ixravel.bk.newhome.views.NewHomeFragment) AppDriver.shownFragment(main)).showMenuItem("301");
        MenuItemDialogFragment page = shownPage(main);
        // Cola's Straw group shows only once an add-in is picked: its title and its list start hidden.
        assertEquals(View.GONE, groupRow(page, 1).findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, modifierRows(page, 1).getVisibility());

        modifierRows(page, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_layout).performClick();
        AppDriver.idle(500);
        assertEquals("Straw", ((TextView) groupRow(page, 1).findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, modifierRows(page, 1).getVisibility());
    }

    @Test
    public void customiseAnItemAddItToTheCartThenUpdateItFromTheCart() {
        MainActivity main = AppDriver.start();
        MenuItemDialogFragment page = openPopular(main, 0);
        assertEquals("Classic Burger", text(page, R.id.itemName));
        assertEquals("1", text(page, R.id.quantity));
        double base = price(page);
        assertEquals(20, base, 0.001);

        // Size: the medium tab (a size's price is the burger's whole price: 23 against the
        // regular 20), then one extra cheese (+2) from the Extras group, then two.
        page.requireView().findViewById(R.id.mediumButton).performClick();
        AppDriver.idle(500);
        assertEquals(base + 3, price(page), 0.001);
        RecyclerView extras = modifierRows(page, 0);
        assertEquals("Extras", ((TextView) groupRow(page, 0).findViewById(R.id.name)).getText().toString());
        extras.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_layout).performClick();
        AppDriver.idle(500);
        assertEquals(base + 5, price(page), 0.001);
        page.requireView().findViewById(R.id.quantityUp).performClick();
        AppDriver.idle(500);
        assertEquals("2", text(page, R.id.quantity));
        assertEquals((base + 5) * 2, price(page), 0.001);

        page.requireView().findViewById(R.id.addToCartContainer).performClick();
        AppDriver.idle(1_000);
        List<MenuItem> cart = CacheUtil.getInstance().getCart();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getAttributes().getQuantity());
        assertEquals("2", ((TextView) main.findViewById(R.id.cartQuantity)).getText().toString());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"));

        // The cart line's edit button opens the same page as an update.
        main.findViewById(R.id.cartQuantityHolder).performClick();
        AppDriver.idle(3_000);
        RecyclerView lines = main.findViewById(R.id.carts_list);
        layout(lines);
        View line = AppDriver.until(() -> {
            RecyclerView.ViewHolder h = lines.findViewHolderForAdapterPosition(1);
            return h == null ? null : h.itemView;
        }, 5_000);
        line.findViewById(R.id.edit).performClick();
        MenuItemDialogFragment edit = shownPage(main);
        assertEquals("UPDATE", text(edit, R.id.addToCart));
        edit.requireView().findViewById(R.id.quantityDown).performClick();
        edit.requireView().findViewById(R.id.addToCartContainer).performClick();
        AppDriver.idle(1_000);
        assertEquals("Item updated", ShadowToast.getTextOfLatestToast());
        cart = CacheUtil.getInstance().getCart();
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).getAttributes().getQuantity());
    }

    @Test
    public void aModifierGroupBelowItsMinimumIsNotAddedToTheCart() {
        MainActivity main = AppDriver.start();
        MenuItemDialogFragment page = openPopular(main, 1);
        assertEquals("Double Burger", text(page, R.id.itemName));
        // Its Extras need at least one: the first is picked for the customer; taking it away
        // leaves the group below its minimum.
        RecyclerView extras = modifierRows(page, 0);
        extras.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_layout).performClick();
        AppDriver.idle(500);

        page.requireView().findViewById(R.id.addToCartContainer).performClick();
        AppDriver.idle(500);

        assertEquals("Minimum number of extras 1 not reached for Extras", ShadowToast.getTextOfLatestToast());
        for (MenuItem line : CacheUtil.getInstance().getCart()) {
            assertFalse("102".equals(line.getId()));
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"));
    }

    @Test
    public void aBurgerBuiltYourWayAndAComboFollowTheirChoicesInThePrice() {
        MainActivity main = AppDriver.start();
        // The Double Burger's "your way" group: its ingredients between the buns, the patties
        // under the last one, and the additions.
        MenuItemDialogFragment page = openPopular(main, 1);
        double base = price(page);
        assertEquals(28 + 2, base, 0.001); // with the extra cheese its Extras group needs
        View yourWay = groupRow(page, 1);
        RecyclerView between = yourWay.findViewById(R.id.sandwichesList);
        assertEquals(View.VISIBLE, yourWay.findViewById(R.id.yourWayLayout).getVisibility());
        assertEquals(2, between.getAdapter().getItemCount());
        RecyclerView patties = between.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pattyList);
        assertEquals(2, patties.getAdapter().getItemCount());
        RecyclerView additions = yourWay.findViewById(R.id.recyclerViewAddition);
        // An addition's plus and minus show only once it is picked.
        assertFalse(additions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantityUp).isShown());
        additions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_layout).performClick();
        AppDriver.idle(500);
        assertTrue(((RecyclerView) groupRow(page, 1).findViewById(R.id.recyclerViewAddition)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantityUp).isShown());
        assertEquals(base + 1.5, price(page), 0.001);
        // Up to the group's maximum of 3 (Jalapenos 1): Lettuce, then a second Jalapenos; a
        // fourth, Pickles, is refused.
        press(groupRow(page, 1), R.id.sandwichesList, 0, R.id.closeButton);
        press(groupRow(page, 1), R.id.recyclerViewAddition, 0, R.id.quantityUp);
        assertEquals(base + 3, price(page), 0.001);
        ShadowToast.reset();
        press(groupRow(page, 1), R.id.sandwichesList, 1, R.id.closeButton);
        assertEquals(CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), ShadowToast.getTextOfLatestToast());
        page.dismiss();
        AppDriver.idle(500);

        // The Classic Meal from the Burgers page: its side, drink and sandwich (a Double Burger), the
        // dearer side adding 2.
        RecyclerView categories = main.findViewById(R.id.menuCategoryItems);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainItem).performClick();
        AppDriver.idle(3_000);
        RecyclerView items = main.findViewById(R.id.itemsList);
        layout(items);
        View meal = AppDriver.until(() -> items.findViewHolderForAdapterPosition(2), 5_000).itemView;
        meal.findViewById(R.id.container).performClick();
        MenuItemDialogFragment combo = shownPage(main);
        assertEquals("Classic Meal", text(combo, R.id.itemName));
        assertEquals(32, price(combo), 0.001);
        RecyclerView components = combo.requireView().findViewById(R.id.combosList);
        assertEquals(3, components.getAdapter().getItemCount());
        RecyclerView sides = components.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemsSideList);
        sides.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainCard).performClick();
        AppDriver.idle(500);
        assertEquals(34, price(combo), 0.001);
        // The sandwich's "your way" group in its builder, up to its maximum of 3 with Lettuce and two
        // Jalapenos (1.5 each); the drink's add-ins listed plainly: Ice and two Vanilla shots (1.5 each).
        press(yourWayRow(combo, 2), R.id.sandwichesList, 0, R.id.closeButton);
        press(yourWayRow(combo, 2), R.id.recyclerViewAddition, 0, R.id.check_layout);
        press(yourWayRow(combo, 2), R.id.recyclerViewAddition, 0, R.id.quantityUp);
        assertEquals(37, price(combo), 0.001);
        press(plainGroup(combo, 1, 0), R.id.recycler_view, 0, R.id.check_layout);
        press(plainGroup(combo, 1, 0), R.id.recycler_view, 2, R.id.check_layout);
        press(plainGroup(combo, 1, 0), R.id.recycler_view, 2, R.id.quantityUp);
        assertEquals(40, price(combo), 0.001);

        // Its "Sandwich only" switch (named by the meal's sandwich component): the Double Burger
        // (28) alone, with the choices made on the meal (5), and no components.
        com.addisonelliott.segmentedbutton.SegmentedButton sandwichOnly = combo.requireView().findViewById(R.id.sandwichOnlyButton);
        assertEquals("Sandwich only", sandwichOnly.getText());
        sandwichOnly.performClick();
        AppDriver.idle(1_000);
        assertEquals(View.GONE, combo.requireView().findViewById(R.id.combosList).getVisibility());
        assertEquals(33, price(combo), 0.001);
    }

    @Test
    public void theItemPhotoOpensFullScreen() {
        MainActivity main = AppDriver.start();
        MenuItemDialogFragment page = openPopular(main, 0);
        // The tap is taken once the photo has loaded.
        View photo = page.requireView().findViewById(R.id.itemImage);
        AppDriver.until(() -> photo.hasOnClickListeners() ? true : null, 10_000);
        photo.performClick();

        Intent intent = AppDriver.nextStarted(2_000);
        assertEquals(MenuItemPhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url() + "images/item-101.png", intent.getStringExtra("imageUrl"));
        MenuItemPhotoViewActivity view = AppDriver.launch(MenuItemPhotoViewActivity.class, intent);
        PhotoView shown = view.findViewById(R.id.photo_view);
        AppDriver.until(() -> shown.getDrawable() instanceof BitmapDrawable ? true : null, 10_000);
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        // The screen's postponed enter transition is started once the photo is in.
        Object transition = ReflectionHelpers.getField(view, "mActivityTransitionState");
        assertNotNull(AppDriver.until(() -> ReflectionHelpers.<Boolean>getField(transition, "mIsEnterPostponed") ? null : true, 10_000));
    }

    @Test
    public void pickupFromAStoreChosenFromTheMenuIsCachedAndShownOnTheMenu() {
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.menu_sidebar).performClick();
        AppDriver.idle(2_000);
        main.findViewById(R.id.card_order_type).performClick();
        Intent open = AppDriver.started(OrderTypeActivity.class, 2_000);
        assertTrue(open.getBooleanExtra("menu", false));
        OrderTypeActivity screen = AppDriver.launch(OrderTypeActivity.class, open);
        AppDriver.idle(3_000);

        TabLayout tabs = screen.findViewById(R.id.tabsLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(List.of(OrderType.DELIVERY, OrderType.PICKUP, OrderType.DINE_IN, OrderType.CURBSIDE),
                List.of(tabs.getTabAt(0).getTag(), tabs.getTabAt(1).getTag(), tabs.getTabAt(2).getTag(), tabs.getTabAt(3).getTag()));
        tabs.getTabAt(1).select();
        AppDriver.idle(500);
        RecyclerView stores = screen.findViewById(R.id.storesList);
        layout(stores);
        assertEquals(3, stores.getAdapter().getItemCount());
        // Confirming with no store picked asks for one.
        screen.findViewById(R.id.confirmStore).performClick();
        AppDriver.idle(500);
        AlertDialog none = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please pick a branch first", ((TextView) none.findViewById(android.R.id.message)).getText().toString());
        none.dismiss();
        // Corniche has no opening hours: it shows as closed, and choosing it is refused.
        View corniche = row(stores, "Corniche");
        assertTrue(AppDriver.texts(corniche).contains("Closed"));
        corniche.findViewById(R.id.addressContainer).performClick();
        screen.findViewById(R.id.confirmStore).performClick();
        AppDriver.idle(2_000);
        AlertDialog closed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Store is closed", ((TextView) closed.findViewById(android.R.id.message)).getText().toString());
        closed.dismiss();
        assertFalse(screen.isFinishing());
        layout(stores);
        View airport = row(stores, "Airport");
        airport.findViewById(R.id.addressContainer).performClick();
        AppDriver.forgetStarted();
        screen.findViewById(R.id.confirmStore).performClick();
        AppDriver.idle(3_000);

        assertTrue(screen.isFinishing());
        assertEquals(OrderType.PICKUP, CacheUtil.getInstance().getOrderType());
        assertEquals("Airport", CacheUtil.getInstance().getOrderStore().getAttributes().getName());
        Intent back = AppDriver.started(MainActivity.class, 2_000);
        assertTrue(String.valueOf(back.getExtras()), back.getBooleanExtra("menu", false));
        MainActivity menu = AppDriver.launch(MainActivity.class, back);
        AppDriver.idle(3_000);

        List<String> header = AppDriver.texts(menu, R.id.card_pickup_container);
        assertTrue(header.toString(), header.contains("Pick up from") && header.contains("Airport"));
    }

    /** A device in the UAE: the order-type screen lists the UAE's own store alone, and pickup there is kept. */
    @Test
    @Config(qualifiers = "en-rAE")
    public void aDeviceInTheUaeListsItsOwnStoreOnly() {
        MainActivity main = AppDriver.start();
        AppDriver.forgetStarted();
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity types = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 15_000));
        AppDriver.choosePickup(types, "Dubai Marina");
        RecyclerView stores = types.findViewById(R.id.storesList);
        layout(stores);
        assertEquals(List.of("Dubai Marina"), rowNames(stores));
        AppDriver.idle(3_000);
        assertEquals("Dubai Marina", CacheUtil.getInstance().getOrderStore().getAttributes().getName());

        // Curbside at Dubai Marina, taken on this screen before any car is chosen: the cart opens with it.
        MainActivity menu = AppDriver.launch(MainActivity.class, AppDriver.started(MainActivity.class, 15_000));
        menu.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity curbside = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 15_000));
        AppDriver.idle(3_000);
        TabLayout tabs = curbside.findViewById(R.id.tabsLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getTag() == OrderType.CURBSIDE) {
                tabs.getTabAt(i).select();
            }
        }
        AppDriver.idle(3_000);
        layout(curbside.findViewById(R.id.storesList));
        row(curbside.findViewById(R.id.storesList), "Dubai Marina").findViewById(R.id.addressContainer).performClick();
        AppDriver.forgetStarted();
        curbside.findViewById(R.id.confirmStore).performClick();
        menu = AppDriver.launch(MainActivity.class, AppDriver.started(MainActivity.class, 15_000));
        assertEquals(OrderType.CURBSIDE, CacheUtil.getInstance().getOrderType());
        AppDriver.addItem(menu, "202");
        AppDriver.openCart(menu);
        assertTrue(AppDriver.texts(menu.getWindow().getDecorView()).containsAll(List.of("CURBSIDE PICKUP FROM", "Dubai Marina")));
    }

    @Test
    public void theStoreLocatorListsTheStoresByDistanceWithMarkersAndCallsOne() {
        feedLocation(24.70, 46.69);
        MainActivity main = AppDriver.start();
        main.findViewById(R.id.branches).performClick();
        BranchesActivity screen = AppDriver.launch(BranchesActivity.class, AppDriver.nextStarted(2_000));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 3 ? true : null, 10_000);
        layout(list);

        // Both pages, nearest first, with their facilities.
        assertEquals(List.of("Olaya", "Airport", "Corniche"), rowNames(list));
        FlowLayout facilities = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottomDetails);
        assertEquals(2, countIcons(facilities));
        // Open by their hours in Riyadh's time, but for Corniche, which has none.
        assertFalse(AppDriver.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("Closed"));
        assertTrue(AppDriver.texts(list.findViewHolderForAdapterPosition(2).itemView).contains("Closed"));

        // A row selects its store and its marker; a tap on that marker opens the directions.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addressContainer).performClick();
        AppDriver.idle(500);
        View map = ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.branches_map)).requireView();
        AppDriver.forgetStarted();
        float density = screen.getResources().getDisplayMetrics().density;
        tap(map, map.getWidth() / 2f, (map.getHeight() - 420 * density) / 2f);
        Intent directions = AppDriver.nextStarted(1_000);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("24.6911,46.6853", directions.getData().getQueryParameter("destination"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.telephone).performClick();
        Intent call = AppDriver.nextStarted(1_000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0110000001", call.getDataString());
    }

    @Test
    public void aDeliveryAddressPickedOnTheMapIsRefusedOutsideTheAreasThenSavedBookmarkedAndDeleted() {
        feedLocation(26.40, 50.10);
        MainActivity main = signedIn();
        AddressActivity map = openMap(main);

        // A point in Dammam: no store delivers there.
        tapCentre(map);
        map.findViewById(R.id.useThisLocationButton).performClick();
        AppDriver.idle(2_000);
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        TextView message = refusal.findViewById(android.R.id.message);
        assertEquals(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"), message.getText().toString());
        refusal.dismiss();
        assertNull(map.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment"));

        // Located again in Riyadh, inside the Olaya area: the form for the phone and the note opens.
        feedLocation(24.70, 46.69);
        map.findViewById(R.id.location).performClick();
        AppDriver.idle(2_000);
        tapCentre(map);
        map.findViewById(R.id.useThisLocationButton).performClick();
        AppDriver.idle(2_000);
        DialogFragment form = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment");
        assertNotNull(form);
        String prefix = ((TextView) form.requireView().findViewById(R.id.phone_number_prefix)).getText().toString().replace("+", "");
        assertEquals("966", prefix);
        ((TextView) form.requireView().findViewById(R.id.phone_number)).setText("501234567");
        ((TextView) form.requireView().findViewById(R.id.noteToDriver)).setText("Blue door");
        form.requireView().findViewById(R.id.saveLocation).performClick();
        AppDriver.until(() -> map.isFinishing() ? true : null, 5_000);
        // Saved on the server, then read back from it as the delivery address.
        assertEquals(OrderType.DELIVERY, CacheUtil.getInstance().getOrderType());
        assertEquals(prefix + "501234567", CacheUtil.getInstance().getOrderAddress().getAttributes().getTelephone());
        assertEquals("Blue door", CacheUtil.getInstance().getOrderAddress().getAttributes().getInstructions());

        // The order-type screen again: the address is listed; bookmarked with a name, then deleted.
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity again = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 2_000));
        RecyclerView others = again.findViewById(R.id.addressesList);
        AppDriver.until(() -> others.getAdapter().getItemCount() == 1 ? true : null, 5_000);
        layout(others);
        others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarkLabel).performClick();
        AppDriver.idle(500);
        DialogFragment name = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("BookmarkAddressDialogFragment");
        ((TextView) name.requireView().findViewById(R.id.address)).setText("Home");
        name.requireView().findViewById(R.id.saveLocation).performClick();
        RecyclerView bookmarks = again.findViewById(R.id.bookmarkList);
        AppDriver.until(() -> bookmarks.getAdapter().getItemCount() == 1 ? true : null, 5_000);
        assertEquals(0, others.getAdapter().getItemCount());
        layout(bookmarks);
        assertEquals("Home", ((TextView) bookmarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addressName)).getText().toString());

        again.findViewById(R.id.editDelivery).performClick();
        AppDriver.idle(500);
        layout(bookmarks);
        bookmarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteAddressButton).performClick();
        AppDriver.idle(500);
        DialogFragment delete = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("DeleteAddressDialogFragment");
        delete.requireView().findViewById(R.id.removeButton).performClick();
        AppDriver.until(() -> bookmarks.getAdapter().getItemCount() == 0 ? true : null, 5_000);
        assertEquals(View.VISIBLE, again.findViewById(R.id.emptyLayout).getVisibility());
    }

    /** The name prompt for a saved address open on the order-type screen, then the app ended in the background: the screen comes back without it. */
    @Test
    public void bookmarkPromptOpenWhenTheAppWasEndedClosesOnReturn() {
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, "966500000009", "cartpass9"));
        AppDriver.saveAddress("King Fahd Rd");
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity screen = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 2_000));
        RecyclerView others = screen.findViewById(R.id.addressesList);
        AppDriver.until(() -> others.getAdapter().getItemCount() == 1 ? true : null, 5_000);
        layout(others);
        others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmarkLabel).performClick();
        AppDriver.idle(500);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("BookmarkAddressDialogFragment"));

        OrderTypeActivity back = AppDriver.broughtBack(screen);

        assertNull(back.getSupportFragmentManager().findFragmentByTag("BookmarkAddressDialogFragment"));
    }

    /** The pickup list of the order-type screen: Wi-Fi, which Olaya and Corniche both have, shows on both. */
    @Test
    public void aFacilityOfTwoStoresShowsOnBothInThePickupList() {
        MainActivity main = AppDriver.start();
        AppDriver.forgetStarted();
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity screen = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 2_000));
        AppDriver.idle(3_000);
        ((TabLayout) screen.findViewById(R.id.tabsLayout)).getTabAt(1).select();
        AppDriver.idle(500);
        RecyclerView stores = screen.findViewById(R.id.storesList);
        layout(stores);
        assertEquals(2, countIcons(row(stores, "Olaya").findViewById(R.id.bottomFacilities)));
        assertEquals(1, countIcons(row(stores, "Corniche").findViewById(R.id.bottomFacilities)));
    }

    /** A saved address tapped while the menu does not answer lists the cart as unavailable; declined, then tapped again once it answers: the delivery is taken. */
    @Test
    public void aSavedAddressTappedAgainAfterAFailedCartCheckIsTaken() {
        MainActivity main = AppDriver.launch(MainActivity.class, AppDriver.signIn(AppDriver.start(), R.id.signin, MainActivity.class, "966500000003", "password34"));
        AppDriver.addItem(main, "202");
        AppDriver.saveAddress("Olaya St 12");
        AppDriver.forgetStarted();
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity screen = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 2_000));
        RecyclerView others = screen.findViewById(R.id.addressesList);
        AppDriver.until(() -> others.getAdapter().getItemCount() == 1 ? true : null, 5_000);

        server.refuse("menus/1/items");
        try {
            AppDriver.holder(others, 0).findViewById(R.id.addressContainer).performClick();
            DialogFragment unavailable = AppDriver.until(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"), 10_000);
            unavailable.requireView().findViewById(R.id.no).performClick();
        } finally {
            server.acceptAll();
        }
        AppDriver.idle(500);
        AppDriver.holder(others, 0).findViewById(R.id.addressContainer).performClick();
        assertNotNull(AppDriver.until(() -> screen.isFinishing() ? true : null, 10_000));
        assertEquals("Olaya St 12", CacheUtil.getInstance().getOrderAddress().getAttributes().getLine1());
    }

    /** A point on the map used while the menu does not answer lists the cart as unavailable; declined, then used again once it answers: the address form opens. */
    @Test
    public void aMapPointUsedAgainAfterAFailedCartCheckOpensTheAddressForm() {
        feedLocation(24.70, 46.69);
        MainActivity main = AppDriver.start();
        AppDriver.addItem(main, "202");
        AppDriver.forgetStarted();
        AddressActivity map = openMap(main);
        tapCentre(map);

        server.refuse("menus/1/items");
        try {
            map.findViewById(R.id.useThisLocationButton).performClick();
            DialogFragment unavailable = AppDriver.until(() -> (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"), 10_000);
            unavailable.requireView().findViewById(R.id.no).performClick();
        } finally {
            server.acceptAll();
        }
        AppDriver.idle(500);
        map.findViewById(R.id.useThisLocationButton).performClick();
        assertNotNull(AppDriver.until(() -> map.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment"), 10_000));
        assertNull(map.getSupportFragmentManager().findFragmentByTag("CartDialogFragment"));
    }

    /** A delivery address already chosen; the map opened for a new one and left without saving: the order-type screen stays. */
    @Test
    public void backFromTheMapWithoutANewAddressKeepsTheOrderTypeScreen() {
        MainActivity main = AppDriver.start();
        CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
        CacheUtil.getInstance().setOrderDeliveryAddress("24.7000, 46.6900");
        AppDriver.forgetStarted();
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        ActivityController<OrderTypeActivity> screen = Robolectric.buildActivity(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 2_000)).setup();
        AppDriver.idle(2_000);
        screen.get().findViewById(R.id.addNewAddressButton).performClick();
        assertEquals(AddressActivity.class.getName(), AppDriver.nextStarted(2_000).getComponent().getClassName());

        screen.pause().stop().restart().start().resume();
        AppDriver.idle(1_000);
        assertFalse(screen.get().isFinishing());
    }

    /** The device's geocoder: a point's address is its coordinates. */
    @Implements(Geocoder.class)
    public static class GeocoderAtThePoint {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, String.format(Locale.US, "%.4f, %.4f", latitude, longitude));
            return List.of(address);
        }
    }

    // ------------------------------------------------------------------------------- helpers

    /** The device's position, as the GPS provider reports it (the permission is granted). */
    private static void feedLocation(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** The start, then sign-in from the drawer with a customer of the stand-in's. */
    private static MainActivity signedIn() {
        MainActivity main = AppDriver.start();
        AppDriver.forgetStarted();
        main.findViewById(R.id.signin).performClick();
        AuthActivity auth = AppDriver.launch(AuthActivity.class, AppDriver.started(AuthActivity.class, 2_000));
        AppDriver.idle(500);
        ((TextView) auth.findViewById(R.id.phone_number)).setText("966500000002");
        ((TextView) auth.findViewById(R.id.password)).setText("password12");
        auth.findViewById(R.id.sign_in).performClick();
        return AppDriver.launch(MainActivity.class, AppDriver.started(MainActivity.class, 15_000));
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle(500);
    }

    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.addressName)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        return list.getChildAt(rowNames(list).indexOf(name));
    }

    private static int countIcons(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).findViewById(R.id.icon) != null) {
                n++;
            }
        }
        return n;
    }

    /** From the home screen's order-type bar: the order-type screen, then its map for a new address. */
    private static AddressActivity openMap(MainActivity main) {
        main.findViewById(R.id.orderTypeContainerNew).performClick();
        OrderTypeActivity screen = AppDriver.launch(OrderTypeActivity.class, AppDriver.started(OrderTypeActivity.class, 2_000));
        AppDriver.idle(2_000);
        screen.findViewById(R.id.addNewAddressButton).performClick();
        AddressActivity map = AppDriver.launch(AddressActivity.class, AppDriver.nextStarted(2_000));
        AppDriver.idle(2_000);
        return map;
    }

    /** Taps the middle of the map. */
    private static void tapCentre(AddressActivity map) {
        View surface = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.address_map)).requireView();
        tap(surface, surface.getWidth() / 2f, surface.getHeight() / 2f);
    }

    /** Taps the popular-now card at this position on the home screen; the item page it opens. */
    private static MenuItemDialogFragment openPopular(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.popularNowList);
        RecyclerView.ViewHolder card = AppDriver.until(() -> list.findViewHolderForAdapterPosition(position), 5_000);
        card.itemView.findViewById(R.id.container).performClick();
        return shownPage(main);
    }

    private static MenuItemDialogFragment shownPage(MainActivity main) {
        MenuItemDialogFragment page = AppDriver.until(() -> (MenuItemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MenuItemDialogFragment"), 5_000);
        AppDriver.idle(1_000);
        layout(page);
        return page;
    }

    /** Lays the page out at a phone's width, its lists at their full height. */
    private static void layout(DialogFragment page) {
        layout(page.requireView());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The row of the modifier group at this position. */
    private static View groupRow(MenuItemDialogFragment page, int group) {
        layout(page);
        RecyclerView groups = page.requireView().findViewById(R.id.additionsList);
        return groups.findViewHolderForAdapterPosition(group).itemView;
    }

    /** The modifier rows of the group at this position. */
    private static RecyclerView modifierRows(MenuItemDialogFragment page, int group) {
        return groupRow(page, group).findViewById(R.id.recycler_view);
    }

    /** Taps a view of the row at this position of a list inside the given view; the page redraws. */
    private static void press(View in, int list, int position, int id) {
        ((RecyclerView) in.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        AppDriver.idle(500);
    }

    /** The row of a combo component in the page's "your way" list. */
    private static View yourWayRow(MenuItemDialogFragment page, int component) {
        layout(page);
        RecyclerView rows = page.requireView().findViewById(R.id.yourWayList);
        return rows.findViewHolderForAdapterPosition(component).itemView;
    }

    /** A modifier group of a combo component listed plainly (not in the sandwich builder). */
    private static View plainGroup(MenuItemDialogFragment page, int component, int group) {
        RecyclerView groups = yourWayRow(page, component).findViewById(R.id.combosModifiersList);
        return groups.findViewHolderForAdapterPosition(group).itemView;
    }

    private static String text(MenuItemDialogFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /** The page's total, as shown ("23.00 SAR"). */
    private static double price(MenuItemDialogFragment page) {
        return Double.parseDouble(text(page, R.id.priceTotal).replaceAll("[^0-9.]", ""));
    }
}
