package com.ixravel.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubServer;

/**
 * Jobs 13-17 from the app's start against the stand-in backend: the item page, its photo, the
 * order type and store, delivery addresses in the order-type screen, the store locator.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemOrderTypeJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void customiseAnItemAddItToTheCartThenUpdateItFromTheCart() {
        MainActivity main = AppDriver.start();
        MenuItemDialogFragment page = openPopular(main, 0);
        assertEquals("Classic Burger", text(page, R.id.itemName));
        assertEquals("1", text(page, R.id.quantity));
        double base = price(page);

        // Size: the medium tab (+3), then one extra cheese (+2) from the Extras group, then two.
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
        System.out.println("CART " + AppDriver.shownFragment(main) + " count " + (lines == null ? "nolist" : lines.getAdapter() == null ? "noadapter" : lines.getAdapter().getItemCount() + " children " + lines.getChildCount() + " h " + lines.getHeight()));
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

    // ------------------------------------------------------------------------------- helpers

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

    private static String text(MenuItemDialogFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /** The page's total, as shown ("23.00 SAR"). */
    private static double price(MenuItemDialogFragment page) {
        return Double.parseDouble(text(page, R.id.priceTotal).replaceAll("[^0-9.]", ""));
    }
}
