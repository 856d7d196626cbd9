/*
 * Binds one modifier group into a list row made of a title, a selected-of-maximum counter, a
 * select-at-least hint and a nested RecyclerView of the group's modifier items. setModifierGroup
 * decides visibility from the group's VisibilityConfig and minimum, reads the current selection
 * count from the presenter and builds a fresh ModifierItemsRecyclerViewAdapter that shares the
 * presenter and the OnAction callback. setOnAction has to be called before setModifierGroup,
 * because the callback is handed to the adapter at bind time.
 */
package com.ixravel.bk.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.menu.adapters.ModifierItemsRecyclerViewAdapter;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.LinkedList;
import java.util.List;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {

    /**
     * Used for the nested list's layout manager and for its adapter.
     */
    private Context context;
    /**
     * Supplies the selected item count for the counter and is passed into each nested adapter.
     */
    private MenuContract.Presenter menuPresenter;
    /**
     * Forwarded to the item adapter on each bind; it stays null unless setOnAction was called
     * first.
     */
    private ModifierItemViewHolder.OnAction onAction;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.minimum_maximum)
    TextView minimumMaximum;
    @BindView(R.id.select)
    TextView select;

    public ModifierGroupViewHolder(Context context, MenuContract.Presenter menuPresenter, @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.menuPresenter = menuPresenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {
        // A null config leaves the group shown; otherwise an initial value of "hidden", in any
        // case, hides the title and the item list and also suppresses the counter and hint further
        // down.
        VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
        boolean updatedVisibility = true;
        if (visibilityConfig != null) {
            String initialValue = visibilityConfig.getInitialValue();
            if (initialValue.equalsIgnoreCase("hidden")) {
                name.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                updatedVisibility = false;
            } else {
                name.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            name.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        //set name
        name.setText(modifierGroup.getAttributes().getName());
        //set minimum and maximum
        if (updatedVisibility) {
            // A positive minimum means the group requires a choice, so the counter and hint
            // appear. Example with the fallback text: 2 items selected, maximum 3 and minimum 1
            // give "2/3" and "(Select at least 1)", with each number passed through
            // StringUtil.localize.
            if (modifierGroup.getAttributes().getMinimum() > 0) {
                // In Arabic the two numbers are separated by a backslash instead of a slash.
                if (!LocaleUtil.getInstance().isArabic())
                    minimumMaximum.setText("(x)/(y)"
                            .replace("(x)", StringUtil.localize(String.valueOf(menuPresenter.getModifierGroupSelectedModifierItemsCount(modifierGroup))))
                            .replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                else
                    minimumMaximum.setText("(x)\\(y)"
                            .replace("(x)", StringUtil.localize(String.valueOf(menuPresenter.getModifierGroupSelectedModifierItemsCount(modifierGroup))))
                            .replace("(y)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMaximum()))));
                minimumMaximum.setVisibility(View.VISIBLE);
                //select at least
                select.setText(CacheUtil.getInstance().getTranslations("select_atleast", "(Select at least (x))")
                        .replace("(x)", StringUtil.localize(String.valueOf(modifierGroup.getAttributes().getMinimum()))));
                select.setVisibility(View.VISIBLE);
            } else if (modifierGroup.getAttributes().getMinimum() == 0) {
                minimumMaximum.setVisibility(View.GONE);
                select.setVisibility(View.INVISIBLE);
            }
        } else {
            // A hidden group shows neither the counter nor the hint.
            minimumMaximum.setVisibility(View.GONE);
            select.setVisibility(View.INVISIBLE);
        }
        //populate list
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and adapter are made on every bind, so a recycled row never shows
        // items from the group it held before. The count shown above is read once per bind.
        ModifierItemsRecyclerViewAdapter modifierItemsRecyclerViewAdapter = new ModifierItemsRecyclerViewAdapter(context, menuPresenter, modifierGroup);
        modifierItemsRecyclerViewAdapter.setOnAction(onAction);
        recyclerView.setAdapter(modifierItemsRecyclerViewAdapter);
    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void reloadMenu() {
        // A row has no menu of its own; the menu screens reload theirs through MenuPresenter.
    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void showDigitalOffer(Campaign digitalCoupon) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> latestOffers) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> menuCategories) {

    }

    @Override
    public void selectMenuCategory(int selectedMenuCategory, MenuCategory selectedMenuCategoryObj) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showStoreOpen(boolean storeOpen, String message) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showStore(Store storeData) {

    }

    @Override
    public void showMenuCategories(boolean clearManu, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean selectedCategory) {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void addCartItem(MenuItem menuItem) {

    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setSizes(MenuItem menuItemWithSizes) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void setMenuItemTotalPrice(double price) {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }
}
