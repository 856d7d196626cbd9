/*
 * Shows menu items as fixed-width cards in a RecyclerView. Each card has an image, name, price and
 * add-to-cart button, plus a favorite toggle for signed-in users. The adapter keeps no selection
 * state: every tap goes to the MenuContract presenter, which is first given the item and, where
 * the action needs it, the category found for that item. Images load through Glide from a resized
 * URL built by StringUtil, with a placeholder for missing or default images. The favorite styling
 * is re-read from the cached favorites on every bind.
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

public class BestSellersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card width in pixels, written to each row's layout params on bind; it is public so callers
     * can change it before rows are bound, and it stays 200 unless set.
     */
    public int promoWidth = 200;
    /**
     * Used as passed: its size drives getItemCount and its positions map directly to rows.
     */
    private List<MenuItem> menuItems;
    private Context context;
    private MenuContract.Presenter presenter;

    public BestSellersAdapter(Context context, List<MenuItem> menuItems, MenuContract.Presenter presenter) {
        this.menuItems = menuItems;
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row is a ViewHolderData, and onBindViewHolder
        // relies on that cast.
        return new ViewHolderData(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_main_menu_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }


    private void setupDataView(ViewHolderData holder, int position) {

        MenuItem item = menuItems.get(position);

        // Listeners are reassigned on every bind because holders are recycled and must not keep a
        // previous item. Image and inner container taps pass a null category, unlike the outer
        // card tap further below.
        holder.itemImage.setOnClickListener(view -> {
            presenter.selectMenuItem(null, item);
        });

        holder.container.setOnClickListener(view -> {
            presenter.selectMenuItem(null, item);
        });

        // The width in the layout params is in pixels; invalidate requests a redraw after the
        // change.
        holder.listMainMenuContainer.getLayoutParams().width = promoWidth;
        holder.listMainMenuContainer.invalidate();


        holder.addToCart.setText(
                CacheUtil
                        .getInstance()
                        .getTranslations("add_to_cart_caps", "ADD TO CART")
        );

        String menuItemImage = item.getAttributes().getImage();

        // A null value, the literal text "null", an empty string or a default-image path all fall
        // through to the placeholder branch.
        if (menuItemImage != null && !menuItemImage.equalsIgnoreCase("null")
                && !menuItemImage.isEmpty()
                && !menuItemImage.toLowerCase().contains("default-image.png")) {

            String url = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, menuItemImage);

            Glide
                    .with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.itemImage.setVisibility(View.VISIBLE);
                            holder.itemImage.setImageResource(R.drawable.logo_placeholder);
                            // Returning false lets Glide continue its own handling, so the error
                            // drawable is still applied as well.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.itemImage.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(holder.itemImage);

        } else {
            // Clearing cancels any request still pending on this recycled view, so an image for an
            // earlier item cannot land after the placeholder is set.
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.logo_placeholder);
        }


        holder.itemPrice.setText(StringUtil.getFormattedPrice(item.getAttributes().getPrice()));

        holder.addToCart.setOnClickListener(view -> {
            // The presenter's category and item are set first because addCartMenuItem acts on that
            // stored state.
            MenuCategory category = presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(category);
            presenter.setMenuItem(item);
            presenter.addCartMenuItem();

        });

        holder.favorite.setOnClickListener(view -> {
            MenuCategory category = presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(category);
            presenter.setMenuItem(item);


            if (AuthUtil.getInstance().isSignedIn()) {
                String message = CacheUtil
                        .getInstance()
                        .getTranslations(
                                "item_removed_from_favorites",
                                "Item removed from favorites"
                        );

                // Membership is checked before the toggle is sent. An item already in favorites is
                // restyled as unselected and gets the "removed" message; any other item is styled
                // as selected and gets the "added" message.
                if (CacheUtil
                        .getInstance()
                        .getFavorites()
                        .contains(item.getId())) {

                    holder.favorite.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor("#F5F5F5"))
                    );
                    holder.favorite.setImageResource(R.drawable.favorite_heart_unselected);
                    holder.favorite.setColorFilter(Color.parseColor("#CCCCCC"));
                } else {

                    message = CacheUtil.getInstance().getTranslations(
                            "item_added_to_favorites",
                            "Item added to favorites"
                    );

                    holder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D62300")));
                    holder.favorite.setImageResource(R.drawable.ic_heart);
                    holder.favorite.setColorFilter(Color.WHITE);
                }

                // The presenter performs the actual change for the item set above. Nothing here
                // runs for signed-out users, whose button is hidden anyway.
                presenter.addRemoveFavorite(false);

                presenter.favoriteMessage(message);
            }
        });
        // GONE rather than INVISIBLE, so the button takes no layout space when signed out.
        holder.favorite.setVisibility(!AuthUtil.getInstance().isSignedIn() ? View.GONE : View.VISIBLE);

        if (AuthUtil.getInstance().isSignedIn()) {
            // Restores the favorite styling from the cache on each bind, using the same two styles
            // as the click handler.
            boolean isFavorite = CacheUtil
                    .getInstance()
                    .getFavorites()
                    .contains(item.getId());

            holder.favorite.setBackgroundTintList(
                    ColorStateList.valueOf(
                            Color.parseColor(
                                    (isFavorite) ? "#D62300" : "#F5F5F5"
                            )
                    )
            );

            holder.favorite.setImageResource(
                    (isFavorite) ? R.drawable.ic_heart : R.drawable.favorite_heart_unselected
            );

            holder.favorite.setColorFilter(
                    (isFavorite) ? Color.WHITE : Color.parseColor("#CCCCCC")
            );
        }

        holder.itemName.setText(item.getAttributes().getName());

        holder.listMainMenuContainer.setOnClickListener(view -> {
            // Unlike the image and inner container taps, this tap passes the category found for
            // the item.
            MenuCategory category = presenter.getMenuCategoryFromSearch(item);
            presenter.selectMenuItem(category, item);
        });
    }


    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so they
     * can be used as soon as the holder exists.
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

        public ViewHolderData(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
