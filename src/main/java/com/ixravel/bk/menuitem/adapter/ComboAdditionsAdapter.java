/*
 * Shows each ModifierItem of one ModifierGroup as a row with a check toggle, a Glide-loaded image,
 * the name with a red price suffix and an optional quantity stepper. The adapter never changes the
 * items itself. Taps are forwarded to a ComboAdditionsListener with the group, the item, the bound
 * position and this adapter. The check icon, stepper visibility and arrow colours are recomputed
 * from the item's attributes on every bind, so a row only changes when it is rebound.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.List;

public class ComboAdditionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String sizeId;
    private List<ModifierItem> menuItemComponents;
    private Activity context;
    private MenuContract.Presenter presenter;
    public int promoWidth = 200;
    private ComboAdditionsListener listener;
    private ModifierGroup modifierGroup;

    /**
     * Self reference handed to the listener from the anonymous click handlers below.
     */
    private ComboAdditionsAdapter comboAdditionsAdapter;

    public ComboAdditionsAdapter(Activity activity, List<ModifierItem> modifierItems,
                                 MenuContract.Presenter presenter, ModifierGroup modifierGroup,
                                 ComboAdditionsListener listener) {
        this.menuItemComponents = modifierItems;
        this.context = activity;
        this.listener = listener;
        this.modifierGroup = modifierGroup;
        this.presenter = presenter;
        comboAdditionsAdapter = this;
    }

    @Override
    public int getItemCount() {
        // The constructor's list is stored without copying and must be non-null; its size is the
        // row count.
        return menuItemComponents.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.check)
        ImageView check;

        @BindView(R.id.check_layout)
        FrameLayout checkLayout;

        @BindView(R.id.container)
        ConstraintLayout container;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.modifierNameAndPrice)
        TextView modifierNameAndPrice;

        @BindView(R.id.quantity)
        TextView quantity;
        @BindView(R.id.quantity_container)
        ConstraintLayout quantityContainer;
        @BindView(R.id.quantityDown)
        ImageButton quantityDown;
        @BindView(R.id.quantityUp)
        ImageButton quantityUp;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is captured at bind time and passed to every callback for this row.
     */
    private void setupDataView(ViewHolderData holder, final int position) {
        final ModifierItem modifierItem = menuItemComponents.get(position);

        if (modifierItem.getAttributes().isSelected()) {
            holder.check.setImageResource(R.drawable.modifier_item_selected);
        } else {
            holder.check.setImageResource(R.drawable.modifier_item_unselected);
        }

        // toggling is handled by the listener
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the current selection as the requested state; for
                // example, a selected item yields onCheckChanged(false, ...).
                boolean selected = modifierItem.getAttributes().isSelected();
                if (selected) {
                    listener.onCheckChanged(false, modifierGroup, modifierItem, position, comboAdditionsAdapter);
                } else {
                    listener.onCheckChanged(true, modifierGroup, modifierItem, position, comboAdditionsAdapter);
                }
            }
        });

        String menuImageUrl = modifierItem.getAttributes().getImage();

        holder.image.setVisibility(View.VISIBLE);


        Glide.with(context)
                .load(menuImageUrl)
                .apply(RequestOptions.centerInsideTransform())
                .placeholder(R.drawable.logo_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);

        // Red price suffix. In a non-Arabic locale the plus sign comes before
        // StringUtil.getFormattedPrice(price); when LocaleUtil reports Arabic it comes after.
        String price = "<font color='#D62300'>" + (!LocaleUtil.getInstance().isArabic() ? "+" + StringUtil.getFormattedPrice(modifierItem.getAttributes().getPrice()) : StringUtil.getFormattedPrice(modifierItem.getAttributes().getPrice()) + "+") + "</font>";

        // A zero or negative price drops the suffix, leaving the name followed by a space.
        price = modifierItem.getAttributes().getPrice() <= 0 ? "" : price;

        // Html.fromHtml turns the font tag into a colour span, which the TextView keeps as
        // spannable text.
        holder.modifierNameAndPrice.setText(Html.fromHtml(modifierItem.getAttributes().getName() + " " + price), TextView.BufferType.SPANNABLE);

        holder.quantity.setText(StringUtil.localize(String.valueOf(modifierItem.getAttributes().getQuantity())));
        // The stepper shows only when the group allows more than one pick, this item is selected
        // and the item allows more than one. For example, group maximum 3 with item maximum 2 and
        // selected shows it, while either maximum at 1 hides it.
        holder.quantityContainer.setVisibility(modifierGroup.getAttributes().getMaximum() > 1 && modifierItem.getAttributes().isSelected() && modifierItem.getAttributes().getMaximum() > 1 ? View.VISIBLE : View.GONE);
        // The down arrow is greyed and non-clickable only at quantity exactly 1; any other value,
        // including 0, gives the orange arrow.
        holder.quantityDown.setClickable(modifierItem.getAttributes().getQuantity() != 1);
        if (modifierItem.getAttributes().getQuantity() != 1)
            holder.quantityDown.setImageResource(R.drawable.quantity_down_orange);
        else holder.quantityDown.setImageResource(R.drawable.quantity_down_gray);
        holder.quantityDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decreases are forwarded as onQuantityChanged(false, ...); the lower bound is
                // left to the listener.
                listener.onQuantityChanged(false, modifierGroup, modifierItem, position, comboAdditionsAdapter);
            }
        });
        // The up arrow is enabled and orange while quantity is below the item's maximum, for
        // example at 1 of 2; at 2 of 2 it turns grey.
        holder.quantityUp.setClickable(modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum());
        if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum())
            holder.quantityUp.setImageResource(R.drawable.quantity_up_orange);
        else holder.quantityUp.setImageResource(R.drawable.quantity_up_gray);

        holder.quantityUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Re-checks the limit at tap time. At the maximum, the translated
                    // "modifier_maximum_limit" text is shown as a toast and the listener is not
                    // called.
                    if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
                        listener.onQuantityChanged(true, modifierGroup, modifierItem, position, comboAdditionsAdapter);
                    } else {
                        Toast.makeText(context, CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_additions, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is created, so this cast always holds.
        setupDataView((ViewHolderData) holder, position);
    }

    /**
     * Implemented by the owner of the list to act on row taps. adapter lets it refresh this list,
     * and position is the bind-time row index.
     */
    public interface ComboAdditionsListener {
        /**
         * forceChecked is the requested new selection state, not the current one.
         */
        void onCheckChanged(boolean forceChecked, ModifierGroup modifierGroup, ModifierItem modifierItem, int position, ComboAdditionsAdapter adapter);

        /**
         * increase is true for the up arrow and false for the down arrow.
         */
        void onQuantityChanged(boolean increase, ModifierGroup modifierGroup, ModifierItem modifierItem, int position, ComboAdditionsAdapter adapter);
    }
}
