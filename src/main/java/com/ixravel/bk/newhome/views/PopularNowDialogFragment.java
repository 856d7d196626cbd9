/*
 * Shows a full-screen dialog listing a caller-supplied set of menu items, acting as the
 * MenuContract.View of its own MenuPresenter. onCreate creates the presenter, onCreateView binds
 * the views through ButterKnife, and onViewCreated then starts the presenter, so the bound views
 * exist before any callback can use them. Of the many view callbacks, only translations, view
 * setup, item selection, cart expiry and cart additions do anything; setupViews hands the shared
 * item list and the presenter to a SearchMenuItemAdapter. Every dismissal, whether from the back
 * arrow, an item selection or the system, is reported to the optional OnPopularActionListener.
 */
package com.ixravel.bk.newhome.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.menuitem.MenuItemDialogFragment;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.MenuPresenter;
import com.ixravel.bk.newhome.adapter.SearchMenuItemAdapter;
import com.ixravel.bk.util.CacheUtil;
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

public class PopularNowDialogFragment extends BaseDialogFragment implements MenuContract.View {

    @BindView(R.id.mainTitleText)
    TextView mainTitleText;

    @BindView(R.id.backText)
    TextView backText;

    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;

    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cartQuantityHolder;

    @BindView(R.id.itemsList)
    RecyclerView itemsList;
    /**
     * Owned by this fragment and made in onCreate with this fragment as its view; setupViews also
     * gives it to the list adapter, so row actions reach it.
     */
    private MenuContract.Presenter menuPresenter;
    /**
     * Kept as the reference the caller passed, not a copy, and handed on to the adapter in
     * setupViews.
     */
    private LinkedList<MenuItem> menuItems;

    private SearchMenuItemAdapter popularNowAdapter;

    /**
     * Only references are stored. After process death the framework rebuilds this fragment with
     * the no-argument constructor, so it shows an empty list and has no listener.
     */
    public PopularNowDialogFragment() {
        // Delegates with an empty list and a null listener, so setupViews still has a list to show
        // and onDismiss skips the callback.
        this(new LinkedList<>(), null);
    }

    public PopularNowDialogFragment(LinkedList<MenuItem> searchedMenuItems, OnPopularActionListener listener) {
        this.menuItems = searchedMenuItems;
        this.listener = listener;
    }

    public static PopularNowDialogFragment newInstance(LinkedList<MenuItem> searchedMenuItems, OnPopularActionListener listener) {
        return new PopularNowDialogFragment(searchedMenuItems, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the list and listener references across configuration
        // changes such as rotation.
        setRetainInstance(true);

        // Must exist before onViewCreated, which calls start on it.
        menuPresenter = new MenuPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // getDialog returns null when the fragment is not shown as a dialog, so the window is set
        // up only when one exists. Matching the parent in both directions with a transparent
        // background makes the layout fill the screen edge to edge.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    private OnPopularActionListener listener;

    public interface OnPopularActionListener {
        void dismissPopular();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener, when set, is called on every dismissal, including the back arrow and item
        // selection.
        if (listener != null) {
            listener.dismissPopular();
        }
        // The listener runs before the framework's own dismissal handling.
        super.onDismiss(dialog);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_popular_now_dialog, container, false);

        // Fills the @BindView fields through PopularNowDialogFragment_ViewBinding; setupViews and
        // setupTranslations depend on these being set.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuPresenter.start();

    }

    /**
     * The presenter is assigned in onCreate, so any presenter passed here is ignored.
     */
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean fromNotification) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> searchedMenuItems) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellers) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalOffers) {

    }

    @Override
    public void showDigitalOffer(Campaign digitalOffer) {

    }

    @Override
    public void showStoreOpen(boolean open, String message) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> recentlyViewedItems) {

    }

    @Override
    public void selectMenuCategory(int categoryPosition, MenuCategory menuCategory) {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void setMenuItemTotalPrice(double totalPrice) {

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
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }

    @Override
    public void showMenuCategories(boolean fromNotification, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void setCartExpiry() {
        try {
            // A host that is not MainActivity throws ClassCastException here, which the catch
            // prints, so nothing else happens.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.setCartExpiry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupTranslations() {

        // Each label is looked up in CacheUtil's translations by key, with the English text as the
        // second argument.
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        mainTitleText.setText(CacheUtil.getInstance().getTranslations("popular_now_caps", "POPULAR NOW"));
    }

    @Override
    public void setupViews() {

        // The cart badge is hidden on this screen.
        cartQuantityHolder.setVisibility(View.GONE);
        // Back closes the dialog, which goes through onDismiss and so notifies the listener.
        backArrow.setOnClickListener(v -> dismiss());

        popularNowAdapter = new SearchMenuItemAdapter(getActivity(), menuItems, menuPresenter);

        // The width is set before the adapter is attached and refreshed, so every row bound
        // afterwards sees it.
        popularNowAdapter.promoWidth = ViewUtil.getImageWidthHalfDeviceNew(getActivity());
        itemsList.setAdapter(popularNowAdapter);
        popularNowAdapter.notifyDataSetChanged();

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void setSizes(MenuItem menuItem) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity == null) {
                return;
            }

            // Both ids are needed for the item dialog's arguments, so a missing category or item
            // opens nothing.
            if (menuCategory == null || menuItem == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("menu_category_id", menuCategory.getId());
            bundle.putString("menu_item_id", menuItem.getId());

            // The item dialog gets a callback that dismisses this fragment; the ids travel in its
            // arguments under menu_category_id and menu_item_id.
            MenuItemDialogFragment menuItemDialogFragment = MenuItemDialogFragment.newInstance((category, item) -> dismiss());
            menuItemDialogFragment.setArguments(bundle);
            // Shown through the activity's fragment manager, so the item dialog stays up when this
            // fragment is dismissed just after.
            menuItemDialogFragment.show(activity.getSupportFragmentManager(), "MenuItemDialogFragment");

            dismiss();

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller never sees a failure.
            e.printStackTrace();
        }
    }

    @Override
    public void addCartItem(MenuItem menuItem) {
        Vibrator v = (Vibrator) PopularNowDialogFragment.this.getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        if (v != null) {
            // API 26 and up use a 500 ms one-shot effect at default amplitude; older versions fall
            // back to vibrate(long) for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }

        ((MainActivity) getActivity()).dismissDialogs();

        // After MainActivity closes its dialogs, a translated toast confirms the addition and the
        // activity's cart count is refreshed from CacheUtil.
        Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show();
        ((MainActivity) getActivity()).setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageView) {
        // The image view is not used; the feedback is the same as the single-argument form.
        addCartItem(menuItem);
    }
}
