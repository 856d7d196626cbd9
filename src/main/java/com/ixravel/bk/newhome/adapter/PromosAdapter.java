/*
 * Lists promoted menu items as fixed-width cards in a RecyclerView and routes every tap to a
 * MenuContract.Presenter. Each holder is inflated from item_main_menu_item in onCreateViewHolder
 * and then filled by setupDataView on bind. setupDataView reads image, price and id from the item
 * directly and takes the name in the current LocaleUtil language. The favorite button depends on
 * AuthUtil sign-in state and the CacheUtil favorite set, which are checked at bind time and again
 * on tap.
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
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

public class PromosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored as given to the constructor, and each count and bind reads it.
     */
    private List<MenuItem> menuItems;
    private Context context;
    private MenuContract.Presenter presenter;
    /**
     * Width in pixels given to each card's layout params. It is read on every bind, so changing it
     * affects only rows bound afterwards.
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

    public PromosAdapter(Context context, List<MenuItem> menuItems, MenuContract.Presenter presenter) {
        this.menuItems = menuItems;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Runs on every bind of a possibly recycled holder. Listeners are replaced with lambdas that
     * capture the item at pos, and the favorite appearance is set for both states so no earlier
     * item's look remains.
     */
    private void setupDataView(ViewHolderData holder, final int pos) {
        final ViewHolderData customHolder = holder;
        final MenuItem item = menuItems.get(pos);

        customHolder.listMainMenuContainer.getLayoutParams().width = promoWidth;
        customHolder.listMainMenuContainer.invalidate();

        // The image and container taps select with a null category. Only the listMainMenuContainer
        // tap near the end resolves a category first.
        customHolder.itemImage.setOnClickListener(v -> {
            presenter.selectMenuItem(null, item);
        });

        customHolder.container.setOnClickListener(v -> {
            presenter.selectMenuItem(null, item);
        });

        customHolder.addToCart.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART"));

        String menuItemImageUrl = item.getImage();
        // The order of the checks keeps the string calls away from a null URL. Empty URLs are
        // rejected, as are the text null in any letter case and anything whose lowercased form
        // contains default-image.png. Such URLs show the placeholder without a load.
        if (menuItemImageUrl != null && !menuItemImageUrl.equalsIgnoreCase("null") && !menuItemImageUrl.isEmpty() && !menuItemImageUrl.toLowerCase().contains("default-image.png")) {


            menuItemImageUrl = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, menuItemImageUrl);


            // Memory cache stays on and every disk cache strategy is used. The image is scaled to
            // fit inside the view, with logo_placeholder used while waiting and on failure.
            Glide.with(context)
                    .load(menuItemImageUrl)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide still apply its error drawable after this
                        // listener sets the placeholder.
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
            // Clearing stops a load begun for this holder's earlier item, which could otherwise
            // finish later and replace the placeholder.
            Glide.with(context).clear(customHolder.itemImage);
            customHolder.itemImage.setImageResource(R.drawable.logo_placeholder);
        }

        customHolder.itemPrice.setText(StringUtil.getFormattedPrice(item.getPrice()));
        // addCartMenuItem takes no item, so category and item must be set on the presenter before
        // it is called.
        customHolder.addToCart.setOnClickListener(v -> {
            MenuCategory menuCategory = presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(menuCategory);
            presenter.setMenuItem(item);
            presenter.addCartMenuItem();

        });

        // Category and item are set on the presenter even when the user is signed out. After that
        // the tap has no other effect.
        customHolder.favorite.setOnClickListener(view -> {
            MenuCategory menuCategory = presenter.getMenuCategoryFromSearch(item);
            presenter.setMenuCategory(menuCategory);
            presenter.setMenuItem(item);
            if (AuthUtil.getInstance().isSignedIn()) {
                String message = CacheUtil.getInstance().getTranslations("item_removed_from_favorites", "Item removed from favorites");
                // The redraw is based on membership before the presenter updates favorites. An
                // item that is already a favorite turns unselected with the removed message, and
                // any other item turns selected with the added message.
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

        // Recomputed on every bind. The button is hidden for signed-out users and otherwise shows
        // a filled or unselected heart depending on whether the item's id is in the cached
        // favorites.
        customHolder.favorite.setVisibility(AuthUtil.getInstance().isSignedIn() ? View.VISIBLE : View.GONE);
        if (AuthUtil.getInstance().isSignedIn()) {
            boolean isfavorited = CacheUtil.getInstance().getFavorites().contains(item.getId());
            customHolder.favorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(isfavorited ? "#D62300" : "#F5F5F5")));
            customHolder.favorite.setImageResource(isfavorited ? R.drawable.ic_heart : R.drawable.favorite_heart_unselected);
            customHolder.favorite.setColorFilter(isfavorited ? Color.WHITE : Color.parseColor("#CCCCCC"));
        }

        // The name is chosen by the language LocaleUtil reports at bind time.
        customHolder.itemName.setText(item.getName(LocaleUtil.getInstance().getLanguage()));
        customHolder.listMainMenuContainer.setOnClickListener(view -> {
            MenuCategory menuCategory = presenter.getMenuCategoryFromSearch(item);
            presenter.selectMenuItem(menuCategory, item);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A single layout serves every viewType. It is inflated unattached because RecyclerView
        // adds the view to the parent itself.
        return new ViewHolderData(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a ViewHolderData, so the cast holds.
        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }
}
