/*
 * Shows one size option of a menu item as a RecyclerView row, with its name and a checked or
 * unchecked image, and tells an OnAction listener when the user taps a size that is not yet
 * selected. The constructor binds views through ButterKnife and calls the setup hooks.
 * setModifierItem must run on each bind to set the image, the name and a row listener that
 * captures that item. The row never changes the selection itself, so the listener must update the
 * model and the row be bound again for a new choice to show.
 */
package com.ixravel.bk.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {


    /**
     * Callback for size picks. While it is null, row taps have no effect.
     */
    private OnAction onAction;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.imageButton)
    ImageButton imageButton;

    @BindView(R.id.mainItemSize)
    ConstraintLayout mainItemSize;


    private Context context;
    private MenuContract.Presenter menuPresenter;

    /**
     * ButterKnife.bind runs first so the bound fields exist before the setup hooks and any
     * setModifierItem call.
     */
    public SizeViewHolder(Context context, MenuContract.Presenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.menuPresenter = presenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    public void setOnAction(SizeViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Carries only the tapped ModifierItem, with no group, checked flag or quantity.
     */
    public interface OnAction {
        void onCheckedChanged(ModifierItem modifierItem);
    }

    /**
     * Every MenuContract.View method in this class other than setModifierItem has an empty body.
     */
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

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
    public void showOrderType() {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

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

    /**
     * A selected size shows the check image and its row ignores taps, so a size cannot be
     * deselected from here; only picking another size is reported.
     */
    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {

        if(modifierItem.getAttributes().isSelected())
            imageButton.setImageResource(R.drawable.check_item);
        else
            imageButton.setImageResource(R.drawable.uncheck_item);

        // The selected flag is read when the tap happens, not at bind time.
        mainItemSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!modifierItem.getAttributes().isSelected() && onAction!=null ) {
                    onAction.onCheckedChanged(modifierItem);
                }
            }
        });


        mainItemSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!modifierItem.getAttributes().isSelected() && onAction!=null) {
                    onAction.onCheckedChanged(modifierItem);
                }
            }
        });

        // The name is the only text set; unlike the modifier row, no price or image is shown.
        name.setText(modifierItem.getAttributes().getName());


    }

    @Override
    public void setSizes(MenuItem menuItem) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean isHome) {

    }

    @Override
    public void selectMenuCategory(int position, MenuCategory menuCategory) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void addCartItem(MenuItem menuCategory) {

    }

    @Override
    public void addCartItem(MenuItem menuCategory, ImageView transitionImage) {

    }

    @Override
    public void showMenuCategories(boolean isFromError, LinkedList<MenuCategory> mostPopularCategoriesResponse) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellersItemsResponse) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> searchedItemsResponse) {

    }

    @Override
    public void showDigitalOffer(Campaign digitalCoupon) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void showAddress(String menu) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> arrayList) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> bestSellersItemsResponse) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreOpen(final boolean isOpen, final String message) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void setCartExpiry() {

    }
}
