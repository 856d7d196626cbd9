/*
 * Fills a RecyclerView with one card per MenuItem, showing its image, localized name, formatted
 * price and add-to-cart label, plus a favorite toggle for signed-in users. onCreateViewHolder
 * inflates item_main_menu_item, and onBindViewHolder fills the row through setupDataView. Every
 * tap goes to the shared MenuContract.Presenter. For cart and favorite actions, the handler first
 * gives the presenter the item's category and the item, then calls the action. Those actions
 * therefore depend on the presenter's current selection.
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
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

public class MenuItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Width in pixels written into each row's outer container on every bind. Changing it affects
     * only rows bound afterwards.
     */
    public int promoWidth = 200;
    private List<MenuItem> menuItems;
    private Context context;
    private MenuContract.Presenter presenter;


    public MenuItemsListAdapter(Context context, List<MenuItem> menuItems, MenuContract.Presenter presenter) {
        this.menuItems = menuItems;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills every field in the constructor, so they
     * are set before any bind runs.
     */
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

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast and all bind steps share one try block. On failure the stack trace is printed,
        // and the row keeps whatever the earlier steps set, including content left over from a
        // recycled item.
        try {
            setupDataView((ViewHolderData) holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }


    private void setupDataView(ViewHolderData holder, int position) {
        MenuItem menuItem = menuItems.get(position);


        // The image and the inner container select the item with a null category. The outer
        // container, set at the end, passes the category looked up from search instead.
        holder.itemImage.setOnClickListener(view -> presenter.selectMenuItem(null, menuItem));
        holder.container.setOnClickListener(view -> presenter.selectMenuItem(null, menuItem));
        // The width is written into the existing layout params object in place.
        holder.listMainMenuContainer.getLayoutParams().width = promoWidth;
        holder.listMainMenuContainer.invalidate();

        // Uses the cached translation for add_to_cart_caps, or the English text when none is
        // cached.
        holder.addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART"));

        String image = menuItem.getImage();
        // The null check comes first, so the string checks never run on null. The image is skipped
        // when it is empty, the text "null" in any case, or contains default-image.png; e.g.
        // "/img/Default-Image.png" is lowercased, matches, and the row gets the placeholder.
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty() && !image.toLowerCase().contains("default-image.png")) {
            // Requests a square image, with MENU_IMAGE_SIZE used for both width and height.
            String url = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, image);
            Glide.with(context)
                    .load(url).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder).listener(new RequestListener<Drawable>() {
                // Both callbacks return false, so Glide still applies its own error or result
                // drawable. They only force the view to be visible.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
            // Clearing cancels any load still pending from the previous item in this recycled
            // view, so a late result cannot replace the placeholder.
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.logo_placeholder);
        }

        holder.itemPrice.setText(StringUtil.getFormattedPrice(menuItem.getPrice()));
        // addCartMenuItem takes no arguments, so the category and item must be set on the
        // presenter before it is called.
        holder.addToCart.setOnClickListener(view -> {
            MenuCategory tempCat = presenter.getMenuCategoryFromSearch(menuItem);
            presenter.setMenuCategory(tempCat);
            presenter.setMenuItem(menuItem);
            presenter.addCartMenuItem();
        });

        // When signed out, a click only sets the presenter's category and item. Nothing else
        // happens.
        holder.favorite.setOnClickListener(view -> {
            MenuCategory tempCat = presenter.getMenuCategoryFromSearch(menuItem);
            presenter.setMenuCategory(tempCat);
            presenter.setMenuItem(menuItem);
            String mMessage;
            if (AuthUtil.getInstance().isSignedIn()) {
                mMessage = CacheUtil.getInstance().getTranslations("item_removed_from_favorites", "Item removed from favorites");
                // The button is flipped from the favorites cache before the presenter acts. If the
                // id is already a favorite, the button turns unselected and the "removed" message
                // stays. Otherwise the button turns selected and the message becomes "added".
                if (CacheUtil.getInstance().getFavorites().contains(menuItem.getId())) {
                    holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
                    holder.favorite.setImageResource(R.drawable.favorite_heart_unselected);
                    holder.favorite.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {
                    mMessage = CacheUtil.getInstance().getTranslations("item_added_to_favorites", "Item added to favorites");
                    holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D62300")));
                    holder.favorite.setImageResource(R.drawable.ic_heart);
                    holder.favorite.setColorFilter(Color.WHITE);
                }
                // Both branches pass false, so the direction of the toggle is left to the
                // presenter.
                presenter.addRemoveFavorite(false);
                presenter.favoriteMessage(mMessage);
            }
        });

        holder.favorite.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);

        // Every bind repaints the button from the cache, so a recycled row does not show the
        // previous item's favorite state. When signed out the button is hidden and its colors are
        // not touched.
        if (AuthUtil.getInstance().isSignedIn()){
            boolean isFav = CacheUtil.getInstance().getFavorites().contains(menuItem.getId());
            holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isFav ? "#D62300" : "#F5F5F5")));
            holder.favorite.setImageResource(isFav ? R.drawable.ic_heart : R.drawable.favorite_heart_unselected);
            holder.favorite.setColorFilter(isFav ? Color.WHITE : Color.parseColor("#CCCCCC"));
        }

        holder.itemName.setText(menuItem.getName(LocaleUtil.getInstance().getLanguage()));
        // This outer click passes the category found for the item, unlike the null category used
        // for the image and inner container.
        holder.listMainMenuContainer.setOnClickListener(view -> {
            MenuCategory tempCat = presenter.getMenuCategoryFromSearch(menuItem);
            presenter.selectMenuItem(tempCat, menuItem);
        });
    }
}
