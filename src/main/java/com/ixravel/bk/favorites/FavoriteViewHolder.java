/*
 * Binds one Favorite into a row of the favorites list: image, name, price, a heart button that
 * deletes the favorite and a button that adds it to the cart. It implements the favorites view
 * contract, but only the setup methods and setFavorite have bodies; the other callbacks do nothing
 * here. The constructor binds the views and stores the context and presenter before running setup,
 * which sets the translated button text. The adapter is expected to call setFavorite for each
 * position; both click listeners are set again on every call, so a recycled holder acts on its
 * current favorite. Image loading goes through Glide, with a logo placeholder for missing or
 * failed images.
 */
package com.ixravel.bk.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

public class FavoriteViewHolder extends RecyclerView.ViewHolder implements FavoritesContract.View {

    @BindView(R.id.card_fav)
    FloatingActionButton heart;
    @BindView(R.id.image_item)
    ImageView image;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.item_name)
    TextView name;
    @BindView(R.id.item_price)
    TextView price;
    @BindView(R.id.add_to_bag)
    MaterialButton add;


    private FavoritesContract.Presenter favoritesPresenter;
    private Context context;

    public FavoriteViewHolder(Context context, FavoritesContract.Presenter presenter, View itemView) {
        super(itemView);

        // Binding must happen before setupTranslations, which writes to the add button.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.favoritesPresenter = presenter;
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
        add.setText(CacheUtil.getInstance().getTranslations("add_to_cart_caps", "ADD TO CART"));
    }

    @Override
    public void setFavorite(Favorite favorite){
        // clicking the heart removes this item from the favorites
        heart.setOnClickListener(v -> {
            ((BaseActivity) itemView.getContext()).showLoadingDialog();
            // The item view's context must be a BaseActivity for the loading dialog to show before
            // the delete request is sent.
            favoritesPresenter.deleteFavorite(favorite);
        });
        String imgUrl = favorite.getAttributes().getImageUri();
        // Skips Glide when the URL is null, the literal text null in any case, empty, or contains
        // default-image.png in any case, e.g. a path ending in Default-Image.PNG. The null check
        // comes first so the later calls never run on null.
        if (imgUrl != null && !imgUrl.equalsIgnoreCase("null") && !imgUrl.isEmpty() && !imgUrl.toLowerCase().contains("default-image.png")) {
            // Caches in memory and on disk and scales the image to fit inside the view.
            Glide.with(context)
                    .load(imgUrl)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    // so that we always show a logo if there is no image
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            image.setVisibility(View.VISIBLE);
                            image.setImageResource(R.drawable.logo_placeholder);
                            // Returning false lets Glide still apply its error drawable to the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            image.setVisibility(View.VISIBLE);
                            // Returning false lets Glide place the loaded drawable into the image
                            // view itself.
                            return false;
                        }
                    }).into(image);
        } else {
            // Clearing cancels any pending Glide load on this view, so a request from a previously
            // bound favorite cannot replace the placeholder.
            Glide.with(context).clear(image);
            progress.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.logo_placeholder);
        }

        name.setText(favorite.getAttributes().getName());
        // The price is turned into a double before formatting.
        price.setText(StringUtil.getFormattedPrice(favorite.getAttributes().getPrice().doubleValue()));

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's ImageView is passed to the presenter together with the favorite.
                favoritesPresenter.addToCartFavorite(favorite, image);
            }
        });

    }


    @Override
    public void setPresenter(FavoritesContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFavorites(LinkedList<Favorite> favorites) {

    }

    @Override
    public void deleteFavoriteSuccess() {

    }

    @Override
    public void showSearchFavorites(LinkedList<Favorite> favorites) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void addToCartFavorite(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public void setCartQuantity(int qty) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showMenuItem(String categoryId, String menuItemId) {

    }
}
