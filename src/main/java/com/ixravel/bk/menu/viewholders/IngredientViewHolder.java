/*
 * Binds one ingredient into a checkable list row: setIngredient sets the check state, wires taps
 * on the row and on the check box to the OnCheckedChanged callback, loads the ingredient image
 * with Glide and fills in the name and a signed price. The views are bound by ButterKnife.bind in
 * the constructor, which must run before setupFonts touches name and price. The callback is kept
 * in a field and read only at tap time, so setOnCheckedChanged may be called before or after
 * setIngredient.
 */
package com.ixravel.bk.menu.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixravel.bk.R;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class IngredientViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {

    /**
     * Used as the Glide request context when the ingredient image is loaded.
     */
    private Context context;
    private MenuContract.Presenter menuPresenter;
    /**
     * Receives check-state changes and is null until setOnCheckedChanged is called; while null,
     * row taps do nothing and check box taps toggle the box without reporting.
     */
    private OnCheckedChanged onCheckedChanged;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;

    /**
     * The ButterKnife binding has to come first, since setupFonts dereferences the bound name and
     * price views.
     */
    public IngredientViewHolder(Context context, MenuContract.Presenter menuPresenter, @NonNull View itemView) {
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

    public void setOnCheckedChanged(OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {
        name.setTypeface(FontHandler.getRegularTypeface());
        price.setTypeface(FontHandler.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {
        // An attribute minimum of 1 marks the ingredient as required, so it shows checked whatever
        // isSelected says, and the steps below disable the box and ignore row taps so it cannot be
        // cleared. Example: minimum 1 with isSelected false gives checked; minimum 0 with
        // isSelected false gives unchecked.
        check.setChecked(ingredient.getAttributes().isSelected() || ingredient.getAttributes().getMinimum() == 1);
        // Listeners are replaced on every bind because RecyclerView reuses holders, and each
        // listener captures the ingredient of this bind. A row tap toggles the box itself and then
        // reports the new state.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckedChanged != null && ingredient.getAttributes().getMinimum() != 1) {
                    check.toggle();
                    onCheckedChanged.onCheckedChanged(check.isChecked(), ingredient);
                }
            }
        });
        check.setEnabled(ingredient.getAttributes().getMinimum() != 1);
        // A CheckBox has already toggled itself by the time its click listener runs, so isChecked
        // here is the new state and no extra toggle is needed.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCheckedChanged != null && ingredient.getAttributes().getMinimum() != 1) {
                    onCheckedChanged.onCheckedChanged(check.isChecked(), ingredient);
                }
            }
        });
        //set image
        String imageUrl = ingredient.getAttributes().getImage();
        // A missing or empty value, the literal text "null" in any case, or a path already naming
        // default-image.png all fall back to one fixed default image address, so every row
        // requests some image.
        if (imageUrl == null ||
                imageUrl.equalsIgnoreCase("null") ||
                imageUrl.isEmpty() ||
                imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.menu-assets.example/system/default-image.png";
        }
        // Memory caching stays on, and DiskCacheStrategy.ALL keeps both the downloaded copy and
        // the center-inside transformed copy on disk.
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerInsideTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load hides the image view; returning false leaves Glide's own
                        // failure handling in place.
                        image.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Visibility is set back to VISIBLE on success because a recycled row may
                        // still be hidden from an earlier failed load.
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(image);
        name.setText(ingredient.getAttributes().getName());
        // The plus sign goes before the formatted price unless the locale is Arabic, where it goes
        // after, so a formatted price P shows as "+P" or "P+".
        if (!LocaleUtil.getInstance().isArabic())
            price.setText(("+") + StringUtil.getFormattedPrice(ingredient.getAttributes().getPrice()));
        else
            price.setText(StringUtil.getFormattedPrice(ingredient.getAttributes().getPrice()) + "+");
    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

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
    public void setSizes(MenuItem menuItem) {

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

    /**
     * Called from both tap paths with the check state after the tap and the ingredient bound at
     * that moment.
     */
    public interface OnCheckedChanged {
        void onCheckedChanged(boolean isChecked, Ingredient ingredient);
    }
}
