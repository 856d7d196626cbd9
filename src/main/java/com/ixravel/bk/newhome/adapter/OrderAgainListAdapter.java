/*
 * Shows menu items as fixed-width cards in a RecyclerView and passes every tap to a
 * MenuContract.Presenter. onCreateViewHolder inflates one layout per holder, and onBindViewHolder
 * hands each holder to setupDataView. setupDataView fills in the image, name, price and favorite
 * button from item.getAttributes() and attaches new listeners that capture that item. Sign-in
 * state comes from AuthUtil and the favorite set from CacheUtil; both are read when a row is bound
 * and again when it is tapped.
 */
package com.ixravel.bk.newhome.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

public class OrderAgainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference as passed to the constructor; getItemCount and setupDataView read it on
     * each call.
     */
    private List<MenuItem> menuItems;
    private Context context;
    private MenuContract.Presenter presenter;
    /**
     * Card width in pixels, written into the row's layout params on each bind. A new value
     * therefore reaches only rows bound after it is set.
     */
    public int promoWidth = 200;

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.listMainMenuContainer)
        ConstraintLayout listMainMenuContainer;
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.itemPrice)
        TextView itemPrice;
        @BindView(R.id.addToCart)
        TextView addToCart;
        @BindView(R.id.card_fav)
        FloatingActionButton favorite;
        @BindView(R.id.container)
        ConstraintLayout container;

        public ViewHolderData(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OrderAgainListAdapter(Context context, List<MenuItem> menuItems, MenuContract.Presenter presenter) {
        this.menuItems = menuItems;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Holders are recycled, so every listener is set again here with a lambda that captures this
     * item. The favorite look is also rewritten for both states, so a reused row never keeps the
     * previous item's appearance.
     */
    private void setupDataView(ViewHolderData holder, final int pos) {
        final ViewHolderData customHolder = holder;
        final MenuItem item = menuItems.get(pos);

        // Taps on the image and on container select the item with a null category. The tap on
        // listMainMenuContainer further down looks the category up first.
        customHolder.itemImage.setOnClickListener(v -> {
            presenter.selectMenuItem(null, item);
        });

        customHolder.container.setOnClickListener(v -> {
            presenter.selectMenuItem(null, item);
        });

        customHolder.listMainMenuContainer.getLayoutParams().width = promoWidth;
        customHolder.listMainMenuContainer.invalidate();

        customHolder.addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART"));

        String menuItemImageUrl = item.getAttributes().getImage();
        // The null check comes first so the later string calls cannot hit null. The URL is also
        // rejected if it is the text null in any case, empty, or if its lowercased form contains
        // default-image.png. For example, a URL ending in Default-Image.PNG goes to the
        // placeholder branch.
        if (menuItemImageUrl != null && !menuItemImageUrl.equalsIgnoreCase("null") && !menuItemImageUrl.isEmpty() && !menuItemImageUrl.toLowerCase().contains("default-image.png")) {


            menuItemImageUrl = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, menuItemImageUrl);


            // Uses memory and full disk caching and scales the image to fit inside the view.
            // logo_placeholder is shown while loading and on error.
            Glide.with(context)
                    .load(menuItemImageUrl)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide apply its own error drawable as well as the
                        // placeholder set here.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            customHolder.itemImage.setVisibility(View.VISIBLE);
                            customHolder.itemImage.setImageResource(R.drawable.logo_placeholder);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            customHolder.itemImage.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(customHolder.itemImage);

        } else {
            // Clearing cancels any load still pending from this holder's previous item, so that
            // image cannot arrive late over the placeholder.
            Glide.with(context).clear(customHolder.itemImage);
            customHolder.itemImage.setImageResource(R.drawable.logo_placeholder);
        }

        customHolder.itemPrice.setText(StringUtil.getFormattedPrice(item.getAttributes().getPrice()));
        // Category and item are set before addCartMenuItem, which takes no item, so this order
        // must stay.
        customHolder.addToCart.setOnClickListener(v -> {
            MenuCategory menuCategory = presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(menuCategory);
            presenter.setMenuItem(item);
            presenter.addCartMenuItem();

        });

        // These presenter calls run before the sign-in check. A tap while signed out still sets
        // them but changes nothing else.
        customHolder.favorite.setOnClickListener(view -> {
            MenuCategory menuCategory = presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(menuCategory);
            presenter.setMenuItem(item);
            if (AuthUtil.getInstance().isSignedIn()) {
                String message = CacheUtil.getInstance().getTranslations("item_removed_from_favorites", "Item removed from favorites");
                // The new look depends on the cached favorite set before addRemoveFavorite runs.
                // An item already in the set is redrawn unselected with the removed message; any
                // other item is redrawn selected with the added message.
                if (CacheUtil.getInstance().getFavorites().contains(item.getId())) {
                    customHolder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                    customHolder.favorite.setImageResource(R.drawable.favorite_heart_unselected);
                    customHolder.favorite.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {
                    message = CacheUtil.getInstance().getTranslations("item_added_to_favorites", "Item added to favorites");
                    customHolder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D62300")));
                    customHolder.favorite.setImageResource(R.drawable.ic_heart);
                    customHolder.favorite.setColorFilter(Color.WHITE);
                }
                presenter.addRemoveFavorite(false);
                presenter.favoriteMessage(message);
            }
        });

        // The button is GONE when the user is signed out. Otherwise it shows the filled heart if
        // the item's id is in the cached favorites, and the unselected heart if not.
        customHolder.favorite.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);
        if (AuthUtil.getInstance().isSignedIn()) {
            boolean isfavorited = CacheUtil.getInstance().getFavorites().contains(item.getId());
            customHolder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isfavorited ? "#D62300" : "#F5F5F5")));
            customHolder.favorite.setImageResource(isfavorited ? R.drawable.ic_heart : R.drawable.favorite_heart_unselected);
            customHolder.favorite.setColorFilter(isfavorited ? Color.WHITE : Color.parseColor("#CCCCCC"));
        }

        customHolder.itemName.setText(item.getAttributes().getName());
        customHolder.listMainMenuContainer.setOnClickListener(view -> {
            MenuCategory menuCategory = presenter.getMenuCategoryFromSearch(item);
            presenter.selectMenuItem(menuCategory, item);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored and every row uses the same layout. attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ViewHolderData(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolderData.
        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }
}
