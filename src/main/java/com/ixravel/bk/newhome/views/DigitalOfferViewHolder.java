/*
 * One card in a list of digital offers. The holder implements MenuContract.View, but only
 * showDigitalOffer does any work. That method gives the card a transition name from the campaign
 * id, loads the campaign image with Glide or blanks it, and routes image taps to the OnAction
 * callback with that campaign. Views are bound in the constructor before anything else runs, and
 * the presenter and callback are stored there for the holder's lifetime.
 */
package com.ixravel.bk.newhome.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newhome.adapter.DigitalOffersRecyclerViewAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

/**
 * Every MenuContract.View method other than showDigitalOffer has an empty body, so calling them on
 * this holder has no effect.
 */
public class DigitalOfferViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.card)
    MaterialCardView card;

    private MenuContract.Presenter menuPresenter;
    private DigitalOffersRecyclerViewAdapter.OnAction onAction;

    /**
     * ButterKnife.bind runs first so image and card are set before any later call touches them;
     * the three setup calls that follow are empty.
     */
    public DigitalOfferViewHolder(MenuContract.Presenter menuPresenter, @NonNull View itemView, DigitalOffersRecyclerViewAdapter.OnAction onAction) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.menuPresenter = menuPresenter;
        this.onAction = onAction;
        setupViews();
        setupFonts();
        setupTranslations();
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

    /**
     * The argument is ignored; the presenter passed to the constructor is kept.
     */
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {
    }

    /**
     * No-op, like the remaining view callbacks below, which let this holder stand in as a
     * MenuContract.View without reacting.
     */
    @Override
    public void showMenuCategories(boolean loadSubCategories, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void selectMenuCategory(int categoryChangedByFlipperPosition, MenuCategory menuCategory) {

    }

    /**
     * The campaign must be non-null, since its id and attributes are read at once. The method is
     * safe to call again on rebind because every piece of state is reset.
     */
    @Override
    public void showDigitalOffer(Campaign digitalCoupon) {
        // Each card gets the campaign id as its transition name, so the name differs between
        // offers for shared-element transitions.
        card.setTransitionName(digitalCoupon.getId());
        String imageUri = digitalCoupon.getAttributes().getImageUri();
        // Uses the same four URI checks as the search rows; for example an empty string or a
        // default-image.png path leads to a blank image.
        if(imageUri!=null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty() && !imageUri.toLowerCase().contains("default-image.png")) {
            // Loads the URI as given, without resizing, with center crop and no placeholder. Both
            // listener methods return false, so Glide handles success and failure as usual.
            Glide.with(itemView.getContext())
                    .load(imageUri)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(image);
        } else {
            // Cancels any load still pending from a previous campaign on this recycled holder,
            // then blanks the image.
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }

        // A new listener is set on each call, capturing the current campaign, so taps always
        // report the offer now shown.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.view(digitalCoupon);
            }
        });

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void hideSearchedMenuItems(final MenuCategory menuCategory) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void addCartItem(MenuItem menuItem) {

    }

    /**
     * Overload taking an ImageView; it is empty here like the single-argument version.
     */
    @Override
    public void addCartItem(MenuItem menuItem, ImageView imagePop) {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean flip) {

    }

    @Override
    public void setMenuItemQuantity(int menuItemQuantity) {

    }

    @Override
    public void setMenuItemTotalPrice(double totalPrice) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void showStoreOpen(boolean storeOpen, String storeMessage) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifier) {

    }

    @Override
    public void setSizes(MenuItem menuItem) {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> storeMenuItems) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellerMenuItems) {

    }

    /**
     * Takes a List rather than a LinkedList like the other list callbacks; it is ignored here as
     * well.
     */
    @Override
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }
}
