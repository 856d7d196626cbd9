/*
 * Lists the modifier items of one group as rows with an image, a name and a button. The button's
 * icon and the name's text color show whether the item currently has a positive quantity and is
 * selected. Pressing the button passes that current state and the item to
 * ComboYourWayListListener, which decides what to change. The last row also shows a nested list
 * built by parsing the patty field, a JSON array of strings, into a PattyAdapter.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ComboYourWayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ModifierItem> modifierItems;
    private List<ModifierItem> nonIngredients;
    private ModifierGroup modifierGroup;
    private ComboYourWayListListener listListener;
    /**
     * JSON array of strings shown under the last row. When it is empty it is replaced with a fixed
     * array, and that replacement is kept for later binds.
     */
    private String patty;
    public int promoWidth = 200;
    private MenuContract.Presenter presenter;
    private Activity context;

    public ComboYourWayListAdapter(Activity context, List<ModifierItem> modifierItems, List<ModifierItem> nonIngredients, ModifierGroup modifierGroup, MenuContract.Presenter presenter, ComboYourWayListListener listListener, String patty) {
        this.modifierItems = modifierItems;
        this.context = context;
        this.presenter = presenter;
        this.nonIngredients = nonIngredients;
        this.modifierGroup = modifierGroup;
        this.listListener = listListener;
        this.patty = patty;
    }

    @Override
    public int getItemCount() {
        return modifierItems.size();
    }

    private void setupDataView(final ViewHolderData holderData, final int position) {

        ModifierItem modifierItem = modifierItems.get(position);

        // An item counts as active only when its quantity is above zero and its selected flag is
        // also set; either condition alone shows the close icon.
        if (modifierItem.getAttributes().getQuantity() > 0 && modifierItem.getAttributes().isSelected()) {
            holderData.closeButton.setImageResource(R.drawable.quantity_up_orange);
            holderData.itemName.setTextColor(context.getResources().getColor(R.color.color_unselected_your_way));
        } else {
            holderData.closeButton.setImageResource(R.drawable.ic_close_button_new);
            holderData.itemName.setTextColor(context.getResources().getColor(R.color.color_selected_your_way));
        }

        holderData.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is recomputed at click time from the item's attributes, so it reflects
                // any change made since the row was bound. Example: quantity 1 and selected sends
                // true, while quantity 0 sends false.
                listListener.onQuantityChanged(modifierItem.getAttributes().getQuantity() > 0 && modifierItem.getAttributes().isSelected(), modifierItem);
            }
        });

        // The patty list is shown only below the last item
        holderData.patty.setVisibility(View.GONE);
        // Hiding first and showing only here matters because a holder recycled from the last
        // position would otherwise keep its patty list visible on other rows.
        if (position == modifierItems.size() - 1) {
            if (patty.isEmpty()) {
                patty = "[\"TestPatty\"]";
            }
            Gson gson = new Gson();
            // The TypeToken carries the generic ArrayList<String> type that Gson needs to turn the
            // JSON array into a list of strings.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            holderData.patty.setVisibility(View.VISIBLE);
            // A new PattyAdapter is built each time the last row is bound.
            PattyAdapter pattyAdapter = new PattyAdapter(context, gson.fromJson(patty, type));
            holderData.patty.setAdapter(pattyAdapter);
            pattyAdapter.notifyDataSetChanged();
        }

        holderData.itemName.setText(modifierItem.getAttributes().getName());

        if (modifierItem.getAttributes().getImage() != null) {
            String image = modifierItem.getAttributes().getImage();

            // Images are cached in memory and on disk for all data, and the placeholder is shown
            // while the image loads and again on error.
            Glide.with(context)
                    .load(image)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.logo_placeholder)
                    .error(R.drawable.logo_placeholder).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holderData.image.setVisibility(View.VISIBLE);
                    holderData.image.setImageResource(R.drawable.logo_placeholder);

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The image view is made visible once a drawable arrives; returning false
                    // leaves setting the drawable to Glide.
                    holderData.image.setVisibility(View.VISIBLE);
                    return false;
                }

            }).into(holderData.image);
        } else {
            // Clearing first cancels any load still pending for this recycled view, so an earlier
            // item's image cannot land on it after the placeholder is set.
            Glide.with(context).clear(holderData.image);
            holderData.image.setImageResource(R.drawable.logo_placeholder);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_your_way, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolderData.
        ViewHolderData holderData = (ViewHolderData) holder;
        setupDataView(holderData, position);
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.closeButton)
        ImageButton closeButton;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.pattyList)
        RecyclerView patty;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with whether the item was active when pressed, and with the item itself.
     */
    public interface ComboYourWayListListener {
        void onQuantityChanged(boolean isIncrement, ModifierItem modifierItem);
    }
}
