/*
 * One row of the coupon list, made of a card with an image and an avail button, refilled by
 * setDigitalCoupon each time it is bound to a Campaign. The constructor binds views, stores the
 * presenter and the adapter's OnAction callback, and runs the setup methods once, so per-item work
 * happens only in setDigitalCoupon. Taps go to OnAction: a row tap passes the coupon and its card,
 * and avail passes the coupon alone. The other view methods have empty bodies.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.digitalcoupons.DigitalCouponsContract;
import com.ixravel.bk.digitalcoupons.DigitalCouponsRecyclerViewAdapter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.LinkedList;

public class DigitalCouponViewHolder extends RecyclerView.ViewHolder implements DigitalCouponsContract.View {

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.avail)
    MaterialButton avail;

    private DigitalCouponsContract.Presenter digitalCouponsPresenter;
    /**
     * Supplied by the adapter and called from both click listeners, so it must not be null when a
     * tap arrives.
     */
    private DigitalCouponsRecyclerViewAdapter.OnAction onAction;

    public DigitalCouponViewHolder(DigitalCouponsContract.Presenter presenter, View view, DigitalCouponsRecyclerViewAdapter.OnAction onAction) {
        super(view);

        // Runs before setupTranslations, which writes to avail.
        ButterKnife.bind(this, view);

        digitalCouponsPresenter = presenter;
        this.onAction = onAction;

        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void showDigitalCoupons(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void setPresenter(DigitalCouponsContract.Presenter presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Set once per holder, because the text does not depend on which coupon is bound.
        avail.setText(CacheUtil.getInstance().getTranslations("avail_now_caps", "AVAIL NOW"));
    }

    @Override
    public void showCart() {

    }

    @Override
    public void setDigitalCoupon(Campaign digitalCoupon) {
        // Uses the coupon id, the same name the detail fragment gives its card, so the transition
        // can pair them; each rebind overwrites it.
        card.setTransitionName(digitalCoupon.getId());
        // Each bind replaces the previous listener, and the listener captures this coupon, so a
        // recycled row reports the item it now shows.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is passed along so the receiver can use it as the shared element.
                onAction.view(digitalCoupon, card);
            }
        });

        String imageUri = digitalCoupon.getAttributes().getImageUri();

        // Skip missing or placeholder images
        if (imageUri != null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty() && !imageUri.toLowerCase().contains("default-image.png")) {
            // When this branch is skipped, the else below clears any pending load and the drawable
            // the view held before.
            Glide.with(itemView.getContext()).load(imageUri).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(image);
        } else {
            // Cancels any load an earlier binding started so it cannot land on this row later,
            // then empties the view.
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }

        avail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the coupon is reported here; no view goes with it.
                onAction.avail(digitalCoupon);
            }
        });
    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showError(String message, boolean finish) {

    }
}
