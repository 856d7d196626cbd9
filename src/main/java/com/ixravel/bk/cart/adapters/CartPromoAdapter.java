/*
 * Shows campaigns as selectable cards, each with a name, image and a price label. Item-type
 * promotions get a price label, and other types get an empty label. Tapping a card only reports
 * the campaign and its position to the listener. The highlighted card changes when the owner calls
 * updateCampaigns with a new selected index and list, which redraws all cards. Images load through
 * Glide when the campaign has a usable URI, and the image view is cleared otherwise.
 */
package com.ixravel.bk.cart.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

public class CartPromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted card; -1 matches no position, so no card is highlighted.
     */
    public int selected = -1;
    /**
     * Written straight into the image's layout params, so the value is in pixels, not dp.
     */
    public int imageSize = 200;
    private List<Campaign> campaigns;
    private CartPromoListener listener;
    private double total;
    private Context context;
    public CartPromoAdapter(Context context, List<Campaign> campaigns, CartPromoListener listener) {
        this.campaigns = campaigns;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_digital_coupon, parent, false));

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setupDataView((ViewHolderData) holder, position);
    }
    @Override
    public int getItemCount() {
        return campaigns.size();
    }
    private void setupDataView(final ViewHolderData holder, final int position) {
        final Campaign data = campaigns.get(position);

        // The selected card gets a 2 dp red stroke, and every other card is reset to 1 dp grey.
        // The reset is needed because recycled holders keep the previous row's stroke.
        if (selected == position) {
            holder.card.setStrokeWidth(ViewUtil.dpToPx(context,2));
            holder.card.setStrokeColor(Color.parseColor("#D62300"));
        } else {
            holder.card.setStrokeWidth(ViewUtil.dpToPx(context,1));
            holder.card.setStrokeColor(Color.parseColor("#D3D3D3"));
        }


        holder.digitalImage.getLayoutParams().width = imageSize;
        holder.digitalImage.getLayoutParams().height = imageSize;

        // For item promotions a price of 0 shows the translated "free" in capitals. Otherwise the
        // text is "+", the formatted price, a space, and the translated "only" in capitals.
        if (data.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
            if (data.getPromotion().getAttributes().getItemPrice() == 0) {
                holder.digitalPrice.setText(CacheUtil.getInstance().getTranslations("free", "FREE").toUpperCase());
            } else {
                holder.digitalPrice.setText("+" + StringUtil.getDigitalCouponPrice(data.getPromotion().getAttributes().getItemPrice(), false) + " " + CacheUtil.getInstance().getTranslations("only", "ONLY").toUpperCase());
            }

        } else {
            holder.digitalPrice.setText("");
        }


        // The adapter does not change selected here. The highlight moves only when the listener's
        // owner calls updateCampaigns.
        holder.card.setOnClickListener(view -> {
            listener.select(data, position);
        });

        holder.digitalName.setText(data.getAttributes().getName());
        String imageUri = data.getAttributes().getImageUri();
        // Skips loading for a null, literal "null", empty or default-image URI. In that case this
        // bind clears the ImageView.
        if (imageUri != null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty() && !imageUri.toLowerCase().contains("default-image.png")) {
            // Both callbacks return false, so Glide still places the loaded image or the failure
            // drawable into the view itself.
            Glide.with(context).load(imageUri).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerInsideTransform()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.digitalImage);
        } else {
            // Cancels any pending load on a recycled view so an image from an earlier row cannot
            // land here after the row is rebound.
            Glide.with(context).clear(holder.digitalImage);
            holder.digitalImage.setImageDrawable(null);
        }

    }

    /**
     * Replaces the list reference and selection together, then redraws every card so both old and
     * new highlights update.
     */
    public void updateCampaigns(int selected, List<Campaign> campaigns) {
        this.selected = selected;
        this.campaigns = campaigns;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and left package-private so the
     * generated binding can assign them.
     */
    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.card)
        MaterialCardView card;
        @BindView(R.id.digital_image)
        ImageView digitalImage;
        @BindView(R.id.digital_name)
        TextView digitalName;
        @BindView(R.id.digital_price)
        TextView digitalPrice;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped campaign with its adapter position, the index the owner passes back as
     * selected.
     */
    public interface CartPromoListener {
        void select(Campaign data, int index);
    }
}
