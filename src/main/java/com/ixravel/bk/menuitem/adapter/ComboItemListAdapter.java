/*
 * Shows combo component choices as cards in a RecyclerView, each with a translated name, an image
 * and a check mark when selected. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * hands each row to setupDataView. setupDataView sizes the card, fills text and image from the
 * ComponentModifierItem at that position, and sets a click handler. A click marks the item
 * selected and sends it, with itemsPosition and the row position, to the presenter's
 * updateComponents; the adapter itself neither refreshes rows nor clears other selections. The
 * list is kept by reference, so edits made to it elsewhere appear when rows are next bound.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.ixravel.bk.R;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.List;

public class ComboItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int promoWidth;
    public String sizeId;
    private List<ComponentModifierItem> componentModifierItem;
    private Activity context;
    private MenuContract.Presenter presenter;
    /**
     * Fixed for the adapter's lifetime and passed back to the presenter on every click, beside the
     * row position.
     */
    private int itemsPosition;

    public ComboItemListAdapter(Activity context, List<ComponentModifierItem> componentModifierItem, MenuContract.Presenter presenter, int itemPosition) {
        this.componentModifierItem = componentModifierItem;
        this.context = context;
        this.promoWidth = 200;
        this.presenter = presenter;
        this.itemsPosition = itemPosition;
    }

    @Override
    public int getItemCount() {
        // The count always follows the current list size; a null list throws here.
        return componentModifierItem.size();
    }

    /**
     * @param holder View holders
     * @param position Position of an Item
     */
    private void setupDataView(final ViewHolderData holder, final int position) {
        final ComponentModifierItem componentItem = componentModifierItem.get(position);
        int sideWidth = ViewUtil.getSideWidth(context);
        // The card is a seventh taller than it is wide; a side width of 280 gives 280 + 40 = 320.
        int cardHeight = sideWidth + (sideWidth / 7);
        holder.mainCard.getLayoutParams().width = ViewUtil.getSideWidth(context);
        holder.mainCard.getLayoutParams().height = cardHeight;
        /**
         *
         * Change Item Views based on selection
         */
        if (componentItem.selected) {
            String price = "";
            // The price suffix is added only for a nonzero price; a price of 0.0 shows the name
            // alone.
            if (componentItem.price != 0.0)
                price = "(" + "<font color='#D62300'>+" + StringUtil.getFormattedPrice(componentItem.price) + "</font>" + ")";
            // Html.fromHtml parses the font tag, so the price is drawn in the given color after
            // the name.
            holder.mealSizeLabel.setText(Html.fromHtml(translated(LocaleUtil.getInstance().getLanguage(), componentItem.name) + " " + price), TextView.BufferType.SPANNABLE);
            holder.checkSelected.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows show the plain name with no price, and GONE removes the check mark
            // from the layout.
            holder.mealSizeLabel.setText(translated(LocaleUtil.getInstance().getLanguage(), componentItem.name));
            holder.checkSelected.setVisibility(View.GONE);

        }

        if (componentItem.image == null || componentItem.image.contains("default-image.png")) {
            // Clearing the pending request stops a recycled row's earlier image load from
            // replacing the placeholder later.
            Glide.with(context).clear(holder.imageModifierItem);
            holder.imageModifierItem.setImageResource(R.drawable.logo_placeholder);
        } else
            Glide.with(context).load(StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, componentItem.image))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerInsideTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide still apply its error drawable; the view
                            // is also forced visible.
                            holder.imageModifierItem.setVisibility(View.VISIBLE);
                            holder.imageModifierItem.setImageResource(R.drawable.logo_placeholder);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the drawable into the view itself.
                            holder.imageModifierItem.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(holder.imageModifierItem);

        /**
         *
         * on Item Click
         * 1. Change componentItem selected to true
         * 2. Pass the component to the presenter
         */
        holder.mainCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared model item is changed in place before the presenter call; the check
                // mark only appears once this row is bound again.
                componentItem.selected = true;
                // position is the value captured when this row was bound.
                presenter.updateComponents(componentItem, itemsPosition, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolderData(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        setupDataView(((ViewHolderData) holder), position);
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.mainCard)
        CardView mainCard;
        @BindView(R.id.imageModifierItem)
        ImageView imageModifierItem;
        @BindView(R.id.mealSizeLabel)
        TextView mealSizeLabel;
        @BindView(R.id.checkSelected)
        ImageView checkSelected;

        public ViewHolderData(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are set before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
    public String translated(String currentLanguage, Translated translatedObject){
        String translateText;
        // Matching ignores case, so "EN-US" gives English. Any code other than "en-us" or "fr",
        // such as "en", falls through to Arabic, and a null language throws.
        if (currentLanguage.equalsIgnoreCase("en-us")){
            translateText = translatedObject.getEnglish();
        } else if (currentLanguage.equalsIgnoreCase("fr")){
            translateText = translatedObject.getFrench();
        }else {
            translateText = translatedObject.getArabic();
        }
        return translateText;

    }

}
