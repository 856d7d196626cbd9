/*
 * Shows one menu screen: a list of categories, the items of the selected category in a snapping
 * list, and a search box with its own result list. onCreate creates a MenuPresenter with this
 * fragment as its view, onCreateView inflates fragment_newest_menu and binds the views, and
 * onViewCreated starts the presenter and asks it for the categories. The presenter answers through
 * the MenuContract.View callbacks. showMenuCategories builds the category adapter and loads the
 * items of the category at position, selectItem switches to another category, and search text goes
 * through the presenter and comes back in showSearchedMenuItems or showError. Many callbacks have
 * empty bodies and change nothing on this screen.
 */
package com.ixravel.bk.newhome.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.MenuPresenter;
import com.ixravel.bk.newhome.adapter.MenuItemsListAdapter;
import com.ixravel.bk.newhome.adapter.NewHomeMenuAdapter;
import com.ixravel.bk.newhome.adapter.SearchMenuItemAdapter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class NewMenuHomeFragment extends BaseFragment implements MenuContract.View , NewHomeMenuAdapter.NewHomeMenuAdapterListener {

    /**
     * Index of the category selected at start; showMenuCategories uses it to mark the selected
     * entry, to pick which category's items to load, and as the item index to scroll to. The
     * no-argument constructor leaves it 0.
     */
    public int position;
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it null.
     */
    public MenuCategory category;
    @BindView(R.id.withSearchLayout)
    FrameLayout withSearchLayout;
    @BindView(R.id.searchEmptyLayout)
    LinearLayout searchEmptyLayout;
    @BindView(R.id.searchEmptyText)
    TextView searchEmptyText;
    @BindView(R.id.searchEmptyDesc)
    TextView searchEmptyDesc;
    @BindView(R.id.newMenuItemSearchShimmer)
    ShimmerFrameLayout newMenuItemSearchShimmer;
    @BindView(R.id.menuItemSearchList)
    RecyclerView menuItemSearchList;
    @BindView(R.id.searchItem)
    EditText searchItem;
    @BindView(R.id.menuCategoryItems)
    RecyclerView menuCategoryItems;
    private NewHomeMenuAdapter newHomeMenuAdapter;
    private MenuItemsListAdapter menuItemsListAdapter;
    private SearchMenuItemAdapter searchMenuItemAdapter;
    @BindView(R.id.categoryTitle)
    TextView categoryTitle;
    @BindView(R.id.itemsList)
    RecyclerView itemsList;

    /**
     * Created in onCreate, so it exists before onViewCreated calls start on it; setPresenter does
     * not replace it.
     */
    private MenuContract.Presenter menuPresenter;


    public NewMenuHomeFragment() {
    }

    public NewMenuHomeFragment(MenuCategory category, int position) {
        this.category = category;
        this.position = position;
    }

    public static NewMenuHomeFragment newInstance(MenuCategory category,int position) {
        return new NewMenuHomeFragment(category, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuPresenter  = new MenuPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_newest_menu,container,false);
        // Binding must happen before any view field is read; the Unbinder returned here is not
        // kept.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Categories are requested only once the views exist, because showMenuCategories writes to
        // bound views.
        menuPresenter.start();
        menuPresenter.getMenuCategories(null,null);
    }

    @Override
    public void setPresenter(MenuContract.Presenter menuPresenter) {

    }

    @Override
    public void setupViews() {
        // The snap helper makes a fling in itemsList come to rest with an item aligned, instead of
        // stopping at any offset.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(itemsList);
        itemsList.setOnFlingListener(snapHelper);

        searchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, such as "bur", shows the results container and sends the
                // whole text to the presenter. The loading shimmer appears only while the
                // presenter holds no search results, so earlier results stay visible during a new
                // search. Clearing the box hides the container, the shimmer and the empty message.
                if (s.length() > 0) {
                    searchEmptyLayout.setVisibility(View.GONE);
                    withSearchLayout.setVisibility(View.VISIBLE);
                    if (menuPresenter.getSearchItemsSize() == 0 ) {
                        searchEmptyLayout.setVisibility(View.GONE);
                        newMenuItemSearchShimmer.setVisibility(View.VISIBLE);
                    }
                    menuPresenter.search(s.toString());
                } else {
                    newMenuItemSearchShimmer.setVisibility(View.GONE);
                    searchEmptyLayout.setVisibility(View.GONE);
                    withSearchLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void setupTranslations() {
        // Each text is read from CacheUtil by key, with an English fallback passed alongside.
        searchItem.setHint(CacheUtil.getInstance().getTranslations("search_for_any_menu_item", "Search for any menu item"));
        searchEmptyText.setText(CacheUtil.getInstance().getTranslations("no_item_found", "No item found"));
        searchEmptyDesc.setText(CacheUtil.getInstance().getTranslations("no_item_found_description", "Sorry, we were unable to find something that matches your search."));

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean shouldScroll) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void showMenuCategories(boolean b, LinkedList<MenuCategory> menuCategories) {

        // Views are changed only inside runOnUiThread on the host activity. With no activity
        // attached nothing is shown, and any exception raised before the runnable is posted, such
        // as a failed cast, is only printed.
        try {
            BaseActivity m = ((BaseActivity) getActivity());
            if (m != null)
                m.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list leaves the screen unchanged. Otherwise a new adapter
                        // replaces any earlier one, marks position as selected and loads that
                        // category's items, so position must be a valid index into menuCategories.
                        if(!menuCategories.isEmpty()){
                            Log.e("AAAAAMenuCategories","AAAA:"+menuCategories.size());
                            menuCategoryItems.setVisibility(View.VISIBLE);
                            newHomeMenuAdapter = new NewHomeMenuAdapter(getActivity(),menuCategories,NewMenuHomeFragment.this);
                            newHomeMenuAdapter.selected = position;
                            menuCategoryItems.setAdapter(newHomeMenuAdapter);
                            newHomeMenuAdapter.notifyDataSetChanged();
                            loadMenuItems(menuCategories.get(position),position);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the category's name in the current language and replaces the item adapter with one
     * over the category's items, which also receives the presenter. The position parameter is then
     * reused as the item index to scroll to, and both scroll steps are posted so that they run
     * after itemsList has laid out the new adapter.
     */
    public void loadMenuItems(MenuCategory category, int position){

        categoryTitle.setText(category.getName(LocaleUtil.getInstance().getLanguage()));
        menuItemsListAdapter = new MenuItemsListAdapter(getActivity(), category.getMenuItems(), menuPresenter);
        // promoWidth is set before the adapter is attached and drawn.
        menuItemsListAdapter.promoWidth = ViewUtil.getImageWidthHalfDeviceNew(getActivity());
        itemsList.setAdapter(menuItemsListAdapter);
        menuItemsListAdapter.notifyDataSetChanged();

        // This step brings the item at position onto the screen so that it has a view; the second
        // posted step then centres it.
        itemsList.post(() -> itemsList.smoothScrollToPosition(position));

        // Scroll so the child at this index sits in the middle of the screen
        itemsList.post(() -> {
            try {
                RecyclerView.LayoutManager layoutManager = itemsList.getLayoutManager();
                // If there is no layout manager, or the item has not been laid out yet, centring
                // is skipped.
                View middleView = layoutManager == null ? null : layoutManager.findViewByPosition(position);
                if (middleView == null)
                    return;
                int screenCenterX = ViewUtil.getScreenWidth(getActivity()) / 2;
                int middleViewLeft = middleView.getLeft();
                // With a 1080-pixel screen the centre is 540. An item at left 700 with width 200
                // gives 700 - 540 + 100 = 260, scrolling right until the item's centre at 800
                // reaches 540. A negative result scrolls left.
                int scrollByX = (middleViewLeft - screenCenterX) + (middleView.getWidth() / 2);
                itemsList.smoothScrollBy(scrollByX, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    @Override
    public void setMenuItemTotalPrice(double price) {

    }
    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        // The chosen ids go to MainActivity.showMenuItem in a Bundle under menu_category_id and
        // menu_item_id, so the host activity must be a MainActivity.
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", menuCategory.getId());
        bundle.putString("menu_item_id", menuItem.getId());
        ((MainActivity) getActivity()).showMenuItem(bundle);
    }

    @Override
    public void selectSize() {

    }

    @Override
    public void selectMenuCategory(int menuCategoryPosition, MenuCategory menuCategory) {

    }

    @Override
    public void selectItem(MenuCategory menuCategory, int menuCategoryPosition) {
        // newHomeMenuAdapter exists only after showMenuCategories has received a non-empty list,
        // so this must not run earlier. The selected marker is updated and redrawn before the new
        // category's items are loaded and scrolled to.
        newHomeMenuAdapter.selected = menuCategoryPosition;
        newHomeMenuAdapter.notifyDataSetChanged();
        loadMenuItems(menuCategory,menuCategoryPosition);

    }



    @Override
    public void setSizes(MenuItem menuItem) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> menuItems) {
        // The shimmer is hidden whatever the outcome. An empty result shows the no-item message;
        // otherwise a fresh SearchMenuItemAdapter replaces the previous results.
        newMenuItemSearchShimmer.setVisibility(View.GONE);
        if (menuItems.isEmpty()) {
            menuItemSearchList.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            menuItemSearchList.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);

            searchMenuItemAdapter = new SearchMenuItemAdapter(getActivity(), menuItems, menuPresenter);
            searchMenuItemAdapter.promoWidth = ViewUtil.getImageWidthHalfDeviceNew(getActivity());
            menuItemSearchList.setAdapter(searchMenuItemAdapter);
            searchMenuItemAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    /**
     * Closes dialogs on MainActivity and passes it the cached cart quantity through
     * setCartQuantity, so the host must be a MainActivity.
     */
    @Override
    public void addCartItem(MenuItem menuItem) {
        ((MainActivity) getActivity()).dismissDialogs();
        ((MainActivity) getActivity()).setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

    @Override
    public void showDigitalOffer(Campaign digitalCoupon) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> menuItems) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void showStoreOpen(boolean isOpen, String pickupDate) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showAddress(String msg) {

    }

    @Override
    public void showError(String msg) {
        // The shimmer is hidden first so that a failed search does not leave the placeholder
        // showing; the message then appears in MainActivity's alert dialog.
        newMenuItemSearchShimmer.setVisibility(View.GONE);
        ((MainActivity) getActivity()).dismissDialogs();
        ((MainActivity) getActivity()).showAlertDialog("", msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageView) {
        // The image view is ignored; this behaves exactly like the one-argument addCartItem.
        addCartItem(menuItem);
    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void setCartExpiry() {
        // A missing activity is skipped, and a host that is not a MainActivity throws a
        // ClassCastException that is caught and printed.
        try {
            MainActivity m;
            m = ((MainActivity) getActivity());
            if (m != null)
                m.setCartExpiry();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
