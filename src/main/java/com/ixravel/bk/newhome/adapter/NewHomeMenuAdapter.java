/*
 * Shows menu categories as tiles with an image and a localized name, and highlights the tile whose
 * position equals the public selected field. Each bind goes through setupDataView. It loads the
 * image with Glide or falls back to a placeholder, colors the name, and sets a click that reports
 * the category and its position to the NewHomeMenuAdapterListener. The selected index is set from
 * outside and shows only when rows are rebound. getPositionOfItem maps a category id back to a
 * list position.
 */
package com.ixravel.bk.newhome.adapter;

import android.content.Context;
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
import com.ixravel.bk.R;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.List;

public class NewHomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MenuCategory> menuCategories;
    private Context context;
    private NewHomeMenuAdapterListener listener;

    public NewHomeMenuAdapter(Context context, List<MenuCategory> menuCategories, NewHomeMenuAdapterListener listener) {
        this.menuCategories = menuCategories;
        this.context = context;
        this.listener = listener;
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.mainItem)
        ConstraintLayout mainItem;
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @BindView(R.id.itemName)
        TextView itemName;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No exception is caught here, so a failure while filling a row propagates out of the
        // bind.
        setupDataView((ViewHolderData) holder, position);
    }

    @Override
    public int getItemCount() {
        return menuCategories.size();
    }

    /**
     * -1 means nothing is selected, since no position equals it. Setting this field does not
     * redraw any rows by itself.
     */
    public int selected = -1;

    private void setupDataView(ViewHolderData holder, int position) {
        MenuCategory category = menuCategories.get(position);
        String image = category.getImage();
        if (image != null && !image.equalsIgnoreCase("null") && !image.isEmpty() && !image.toLowerCase().contains("default-image.png")) {
            String url = StringUtil.getCloudflareUrl(Values.MENU_IMAGE_SIZE, Values.MENU_IMAGE_SIZE, image);
            Glide.with(context).load(url).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform())
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder).listener(new RequestListener<Drawable>() {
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
            // Clearing cancels any pending load from a recycled row, so a late image cannot
            // replace the placeholder.
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.logo_placeholder);
        }
        // Only the row whose bind-time position equals selected gets the highlight color; every
        // other row is reset to the normal color.
        if (position == selected){
            holder.itemName.setTextColor(context.getResources().getColor(R.color.selectedCatColor));

        } else {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.cod_gray));

        }
        holder.itemName.setText(category.getName(LocaleUtil.getInstance().getLanguage()));
        // The position captured here is the one at bind time. If the list changes without a
        // rebind, the listener receives a stale index.
        holder.mainItem.setOnClickListener(view -> listener.selectItem(category, position));
    }

    /**
     * Receives the tapped category together with its adapter position.
     */
    public interface NewHomeMenuAdapterListener {
        void selectItem(MenuCategory category, int position);
    }

    /**
     * Returns the index of the first category whose id equals sectionId. It returns 0 when nothing
     * matches or the list is empty, so a missing id looks the same as the first entry; e.g. ids
     * [a, b, c] with "b" give 1, and with "z" give 0. Each category's getId() must be non-null,
     * because equals is called on it.
     */
    public int getPositionOfItem(String sectionId) {
        for (int i = 0; i < menuCategories.size(); i++) {
            if (menuCategories.get(i).getId().equals(sectionId)) return i;
        }
        return 0;
    }
}
