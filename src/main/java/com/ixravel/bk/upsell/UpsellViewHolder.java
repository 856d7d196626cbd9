/*
 * Shows one upsell row and turns taps into quantity changes, which it sends to the presenter by
 * adapter position. The holder implements UpsellContract.View, but only setUpsell has a body, and
 * every other view method here is empty. setUpsell sets the card's click behaviour and highlight
 * from the item's quantity, loads the item image with Glide, and writes the quantity, name and
 * price. Each bind installs new listeners that replace those of the item bound before, so a
 * recycled holder acts on the item it currently shows.
 */
package com.ixravel.bk.upsell;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;
import java.util.List;

public class UpsellViewHolder extends RecyclerView.ViewHolder implements UpsellContract.View {

    private UpsellContract.Presenter upsellPresenter;

    @BindView(R.id.container)
    MaterialCardView container;
    @BindView(R.id.inner_main)
    ConstraintLayout mainInner;
    @BindView(R.id.plus)
    FrameLayout plus;
    @BindView(R.id.minus)
    FrameLayout minus;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.total_price)
    TextView price;
    @BindView(R.id.quantity_layout)
    FrameLayout quantityLayout;

    /**
     * Views are bound before the presenter is stored, and the setup hooks called after them have
     * empty bodies in this holder.
     */
    public UpsellViewHolder(UpsellContract.Presenter upsellPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.upsellPresenter = upsellPresenter;

        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setPresenter(UpsellContract.Presenter presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setUpsell(MenuItem upsell) {
        // The card itself only toggles between zero and one: with quantity 0 or 1 it is focusable
        // and clickable, and from 2 upward it ignores taps so only plus and minus change the
        // count. For example, at quantity 2 a tap on the card does nothing, while a minus tap asks
        // the presenter to decrement.
        container.setFocusable(upsell.getAttributes().getQuantity() <= 1);
        container.setOnClickListener(view ->
        {
            // The quantity is read when the tap happens, and the position comes from
            // getAdapterPosition at that moment, so a row that has moved still reports its current
            // index. A tap at 0 adds one, and a tap at 1 sets the item back to zero.
            if (upsell.getAttributes().getQuantity() == 0) {
                upsellPresenter.changeQuantity(getAdapterPosition(), true);
            } else if (upsell.getAttributes().getQuantity() == 1) {
                upsellPresenter.changeToZero(getAdapterPosition());
            }
        });
        container.setClickable(upsell.getAttributes().getQuantity() <= 1);

        // INVISIBLE, unlike GONE, keeps the quantity area's space, so the row does not change size
        // when an item is selected. The primary-colour stroke marks selected rows, and unselected
        // rows get a transparent stroke.
        if (upsell.getAttributes().getQuantity() != 0) {
            quantityLayout.setVisibility(View.VISIBLE);
            container.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
        } else {
            quantityLayout.setVisibility(View.INVISIBLE);
            container.setStrokeColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
        }

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upsellPresenter.changeQuantity(getAdapterPosition(), true);
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upsellPresenter.changeQuantity(getAdapterPosition(), false);
            }
        });

        String url = upsell.getAttributes().getImage();

        // No request is made for a null URL, the text "null", an empty string or a default-image
        // URL. In those cases any earlier request on the image view is cleared.
        if (url != null && !(url.equalsIgnoreCase("null") || url.isEmpty()) && !(url.toLowerCase().contains("default-image.png"))) {
            // Memory and disk caching are both on, and the placeholder logo shows while the image
            // loads and on error. Both listener methods return false, so Glide still puts the
            // loaded image or the error drawable into the view; the listener only makes sure the
            // view is visible.
            Glide.with(itemView.getContext())
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            image.setVisibility(View.VISIBLE);
                            image.setImageResource(R.drawable.logo_placeholder);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            image.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(image);
        } else {
            Glide.with(itemView.getContext()).clear(image);
        }

        // The quantity is turned into text and passed through StringUtil.localize. The price shown
        // is the item's own attribute price, formatted with StringUtil.getNewFormattedPrice.
        quantity.setText(StringUtil.localize(String.valueOf(upsell.getAttributes().getQuantity())));
        name.setText(upsell.getAttributes().getName());
        price.setText(StringUtil.getNewFormattedPrice(upsell.getAttributes().getPrice()));
    }

    @Override
    public void showUpsells(LinkedList<MenuItem> upsells) {

    }

    @Override
    public void setUpsellTotalPrice(double total) {

    }

    @Override
    public void continueCheckout() {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showDigitalCoupons(boolean isFromCheckout, List<Campaign> digitalCoupons, int storeSelected) {

    }

    @Override
    public void upsellPromotionSucess(boolean stayOnUpsell) {

    }
}
