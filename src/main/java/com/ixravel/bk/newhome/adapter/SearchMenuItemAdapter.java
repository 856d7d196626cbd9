/*
 * Shows menu items found by a search as fixed-width rows in a RecyclerView and routes taps to a
 * presenter. Each bind reads the item at that position from the list given to the constructor,
 * loads its image with Glide, fills name, price and a translated add-to-cart label, and sets the
 * favorite heart from the cached favorites of a signed-in user. Taps on the image or container
 * select the item with no category. A row tap selects it with the category the presenter finds for
 * it. Add-to-cart and favorite taps first push that category and the item into the presenter, then
 * call the presenter's action.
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

public class SearchMenuItemAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list object passed in is stored as is, so later changes to it change what the adapter
     * shows and must be followed by a notify call.
     */
    private List <MenuItem> menuItems;
    private MenuContract.Presenter presenter;
    /**
     * Width in pixels given to every row's outer container on each bind; it is public so callers
     * can change it before rows are bound.
     */
    public int promoWidth = 200;
    public SearchMenuItemAdapter(Context context, List<MenuItem> menuItems,MenuContract.Presenter presenter) {
    this.menuItems = menuItems;
    this.context = context;
    this.presenter = presenter;
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.listMainMenuContainer) ConstraintLayout listMainMenuContainer;
        @BindView(R.id.itemImage) ImageView itemImage;
        @BindView(R.id.itemName) TextView itemName;
        @BindView(R.id.itemPrice) TextView itemPrice;
        @BindView(R.id.addToCart) TextView addToCart;
        @BindView(R.id.card_fav) FloatingActionButton favorite;
        @BindView(R.id.container) ConstraintLayout container;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs on every bind, including for recycled holders, so each listener and visual state is set
     * again here rather than once in the holder.
     */
    private void setupDataView(final ViewHolderData holder, final int position) {
        final MenuItem item = menuItems.get(position);
        // Image and container taps pass a null category, unlike the row tap further down, which
        // looks the category up first.
        holder.itemImage.setOnClickListener(v -> presenter.selectMenuItem(null, item));
        holder.container.setOnClickListener(v -> presenter.selectMenuItem(null, item));
        holder.listMainMenuContainer.getLayoutParams().width = promoWidth;
        holder.listMainMenuContainer.invalidate();
        // Uses the translation for the key when the cache has one, otherwise the given English
        // text.
        holder.addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART"));

        String imageUri = item.getAttributes().getImage();
        // The image is loaded only when the URI is non-null, not the text "null" in any case,
        // non-empty and does not name default-image.png. The null test comes first so the string
        // calls cannot throw. For example, "NULL" falls to the placeholder branch.
        if (imageUri != null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty() && !imageUri.toLowerCase().contains("default-image.png")) {
            // Requests a resized URL of MENU_IMAGE_SIZE on both sides, caches in memory and on
            // disk, and shows the placeholder both while loading and on error.
            Glide.with(context)
                    .load(StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, imageUri))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide still apply its own error drawable after
                            // the placeholder is set here.
                            holder.itemImage.setVisibility(View.VISIBLE);
                            holder.itemImage.setImageResource(R.drawable.logo_placeholder);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.itemImage.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(holder.itemImage);
        } else {
            // Clearing cancels any load still pending from an earlier item bound to this recycled
            // holder, so it cannot overwrite the placeholder.
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.logo_placeholder);
        }
        holder.itemPrice.setText(StringUtil.getFormattedPrice(item.getAttributes().getPrice()));
        // addCartMenuItem takes no arguments and works on the presenter's current category and
        // item, so both setters must run first.
        holder.addToCart.setOnClickListener(v -> {
            MenuCategory category=presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(category);
            presenter.setMenuItem(item);
            presenter.addCartMenuItem();

        });

        // The toggle reads membership before the presenter acts. If the id is already a favorite,
        // the heart is drawn unselected and the removal message is chosen; otherwise it is drawn
        // filled with the added message. Signed-out taps do nothing, and the button is hidden then
        // anyway.
        holder.favorite.setOnClickListener(v -> {
            MenuCategory category=presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(category);
            presenter.setMenuItem(item);
            if (AuthUtil.getInstance().isSignedIn()) {
                String msg = CacheUtil.getInstance().getTranslations("item_removed_from_favorites", "Item removed from favorites");
                if (CacheUtil.getInstance().getFavorites().contains(item.getId())) {
                    holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                    holder.favorite.setImageResource(R.drawable.favorite_heart_unselected);
                    holder.favorite.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {
                    msg = CacheUtil.getInstance().getTranslations("item_added_to_favorites", "Item added to favorites");
                    holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D62300")));
                    holder.favorite.setImageResource(R.drawable.ic_heart);
                    holder.favorite.setColorFilter(Color.WHITE);
                }
                presenter.addRemoveFavorite(false);
                presenter.favoriteMessage(msg);
            }
        });

        // Visibility is reset on every bind, so a recycled holder picks up a sign-in change.
        holder.favorite.setVisibility(!AuthUtil.getInstance().isSignedIn() ? View.GONE : View.VISIBLE);

        // Colors are set only for signed-in users; a signed-out row keeps whatever the holder last
        // showed, but the button is hidden.
        if (AuthUtil.getInstance().isSignedIn()) {
            // Set Favorites
            boolean isFavorite = CacheUtil.getInstance().getFavorites().contains(item.getId());
            holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isFavorite ? "#D62300" : "#F5F5F5")));
            holder.favorite.setImageResource(isFavorite ? R.drawable.ic_heart : R.drawable.favorite_heart_unselected);
            holder.favorite.setColorFilter(isFavorite ? Color.WHITE : Color.parseColor("#CCCCCC"));
        }


        holder.itemName.setText(item.getAttributes().getName());
        // Row taps pass the looked-up category, so the presenter gets both category and item.
        holder.listMainMenuContainer.setOnClickListener(v -> {
            MenuCategory category=presenter.getMenuCategoryFromSearch(item);
            presenter.selectMenuItem(category,item);

        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists; attachToRoot is false because RecyclerView adds the row
        // itself.
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }
}
