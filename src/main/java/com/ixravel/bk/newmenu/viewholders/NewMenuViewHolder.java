/*
 * Renders one menu item row in a RecyclerView and forwards the row's taps to a
 * MenuContract.Presenter passed in at construction. The constructor binds the seven row views by
 * id and then sets the translated button label. setMenuItem runs for each item shown: it rewires
 * every listener, loads the image with Glide and fills the text fields. Row and image taps select
 * the item. The favorite and add-to-bag buttons first push the row's category and item into the
 * presenter and then act. Favorite state is read from the CacheUtil singleton and sign-in state
 * from the AuthUtil singleton.
 */
package com.ixravel.bk.newmenu.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.auth.views.AuthActivity;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.AuthUtil;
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

import java.util.LinkedList;
import java.util.List;

/**
 * Implements all of MenuContract.View, but only the constructor, setMenuItem, setFavorite and
 * setupTranslations do anything; every other method body is empty.
 */
public class NewMenuViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {

    /**
     * Fields are package-visible rather than private because the binding class assigns them
     * directly; each id must exist in the row layout passed to the constructor.
     */
    @BindView(R.id.image_item)
    ImageView itemImage;
    @BindView(R.id.card_fav)
    FloatingActionButton cardFav;
    @BindView(R.id.item_name)
    AppCompatTextView itemName;
    @BindView(R.id.add_to_bag)
    AppCompatButton addToBag;
    @BindView(R.id.item_price)
    AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    AppCompatTextView itemDescription;
    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * The favorite and cart handlers set the category and item on the presenter before acting, so
     * its current category and item are those of the row last tapped.
     */
    private MenuContract.Presenter menuPresenter;
    /**
     * Must be a MainActivity by the time a signed-in user taps the favorite button, because that
     * handler casts it to show a loading dialog.
     */
    private Context context;

    public NewMenuViewHolder(Context context, MenuContract.Presenter presenter, View view) {
        super(view);
        // Binding must come before setupTranslations, which writes to addToBag; without it that
        // field would still be null.
        ButterKnife.bind(this, view);
        this.context = context;
        this.menuPresenter = presenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    /**
     * Has no effect; the presenter is supplied only through the constructor.
     */
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

    /**
     * Runs on every bind of a recycled holder, so all listeners are replaced to capture the
     * current menuCategory and menuItem. Image visibility and favorite tint are also reset, so
     * nothing carries over from the item shown before.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {
        // Row and image both call selectMenuItem, so tapping either one opens the same item.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPresenter.selectMenuItem(menuCategory, menuItem);
            }
        });
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPresenter.selectMenuItem(menuCategory, menuItem);
            }
        });

        String itemImageDisplayUrl;
        // Uses the fixed default image when the path is null, the text "null" in any case, empty,
        // or already contains default-image.png. Otherwise the path goes through
        // StringUtil.getCloudflareUrl with MENU_IMAGE_SIZE for both dimensions. The null test
        // comes first, so the later string calls never run on null.
        if (menuItem.getImage() == null || menuItem.getImage().equalsIgnoreCase("null") || menuItem.getImage().isEmpty() || menuItem.getImage().toLowerCase().contains("default-image.png"))
            itemImageDisplayUrl = "https://cdn.getsolo.io/system/default-image.png";
        else
            itemImageDisplayUrl = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, menuItem.getImage());

        // Caches in both memory and disk and center-crops the image to fit the view.
        Glide.with(context)
                .load(itemImageDisplayUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load makes the view INVISIBLE, which keeps its layout space;
                        // returning false lets Glide still run its normal failure handling on the
                        // target.
                        itemImage.setVisibility(View.INVISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Restores visibility, since a recycled holder may still be hidden after
                        // an earlier failed load.
                        itemImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(itemImage);

        // Description and name use the current language from LocaleUtil; the price is formatted by
        // StringUtil.getFormattedPrice.
        this.itemDescription.setText(menuItem.getDescription(LocaleUtil.getInstance().getLanguage()));
        this.itemPrice.setText(StringUtil.getFormattedPrice(menuItem.getPrice()));
        this.itemName.setText(menuItem.getName(LocaleUtil.getInstance().getLanguage()));

        // The favorite button is shown only to signed-in users; INVISIBLE rather than GONE keeps
        // the row layout the same either way.
        if (AuthUtil.getInstance().isSignedIn()) {
            cardFav.setVisibility(View.VISIBLE);
        } else {
            cardFav.setVisibility(View.INVISIBLE);
        }

        // Applies the tint for the cached favorite state after visibility is set.
        setFavorite(menuItem);

        cardFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter takes the item through setters rather than arguments, so these two
                // calls must come before addRemoveFavorite and before the sign-in hand-off reads
                // them back.
                menuPresenter.setMenuCategory(menuCategory);
                menuPresenter.setMenuItem(menuItem);

                // Check to see if user already logged in to favorite item
                if (AuthUtil.getInstance().isSignedIn()) {
                    ((MainActivity) context).showLoadingDialog();
                    // Flips the tint before the presenter call, based on the cached state. An id
                    // already in the favorites turns #DEDEDE and any other turns #F22424, which is
                    // what setFavorite would show after the toggle.
                    if (CacheUtil.getInstance().getFavorites().contains(menuItem.getId()))
                        cardFav.setColorFilter(Color.parseColor("#DEDEDE"));
                    else
                        cardFav.setColorFilter(Color.parseColor("#F22424"));
                    menuPresenter.addRemoveFavorite(false);
                } else {
                    // Signed-out path: the category and item just given to the presenter are read
                    // back and saved in CacheUtil. AuthActivity then starts with the favorite_home
                    // extra set to true.
                    CacheUtil.getInstance().setFavoriteMenuCategory(menuPresenter.getMenuCategory());
                    CacheUtil.getInstance().setFavoriteMenuItem(menuPresenter.getMenuItem());
                    Intent i = new Intent(context, AuthActivity.class);
                    i.putExtra("favorite_home", true);
                    context.startActivity(i);
                }
            }
        });

        // Sets the category and item first, as the favorite handler does, then hands the item
        // image view to addCartMenuItem.
        addToBag.setOnClickListener(v -> {
            menuPresenter.setMenuCategory(menuCategory);
            menuPresenter.setMenuItem(menuItem);
            menuPresenter.addCartMenuItem(itemImage);
        });

    }

    @Override
    public void setFavorite(MenuItem menuItem) {
        // Uses #F22424 only when the user is signed in and the item's id is in the cached
        // favorites. A signed-out user always gets #DEDEDE, even if the cache still lists the id.
        if (AuthUtil.getInstance().isSignedIn() && CacheUtil.getInstance().getFavorites().contains(menuItem.getId()))
            cardFav.setColorFilter(Color.parseColor("#F22424"));
        else
            cardFav.setColorFilter(Color.parseColor("#DEDEDE"));
    }

    @Override
    public void selectSize() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {
        // The label comes from the cached translations under the add_to_bag key, with "Add to Bag"
        // passed as the second argument.
        addToBag.setText(CacheUtil.getInstance().getTranslations("add_to_bag", "Add to Bag"));
    }

    @Override
    public void setSizes(MenuItem menuItem) {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void setMenuItemTotalPrice(double total) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void showMenuCategories(boolean refresh, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreOpen(boolean open, String message) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean selected) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> coupons) {

    }

    @Override
    public void showDigitalOffer(Campaign data) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellerItems) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> searchResults) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void addCartItem(MenuItem menuItem) {

    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageItem) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> data) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void selectMenuCategory(int position, MenuCategory menuCategory) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }
}
