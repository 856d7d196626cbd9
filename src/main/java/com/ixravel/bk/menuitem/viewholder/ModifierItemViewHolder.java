/*
 * Renders one selectable modifier option on a menu item screen: a check icon, a remotely loaded
 * picture, the name with its extra price, and a quantity stepper. setModifierItem reads the item's
 * and its group's attributes and paints the views. It also installs click listeners that report
 * toggles and quantity steps through OnAction; they never change the model themselves. The owner
 * must call setOnAction for taps to have any effect. It must also rebind with setModifierItem
 * after the model changes, because icons and enabled states are worked out only at bind time.
 */
package com.ixravel.bk.menuitem.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class ModifierItemViewHolder extends RecyclerView.ViewHolder implements MenuContract.View {

    /**
     * Used only as the Glide request context for the item picture.
     */
    private Context context;
    private MenuContract.Presenter menuPresenter;

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.check_layout)
    FrameLayout checkLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.modifierNameAndPrice)
    TextView modifierNameAndPrice;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.quantityDown)
    ImageButton quantityDown;
    @BindView(R.id.quantityUp)
    ImageButton quantityUp;
    @BindView(R.id.quantity_container)
    ConstraintLayout quantityContainer;

    /**
     * Receiver for user actions. While it is null, every tap handled in setModifierItem is
     * ignored, including the maximum-limit toast.
     */
    private OnAction onAction;

    public interface OnAction {
        void onCheckedChanged(boolean isChecked, ModifierGroup modifierGroup, ModifierItem modifierItem);

        void onQuantityChanged(boolean isIncrementing, ModifierGroup modifierGroup, ModifierItem modifierItem);
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * ButterKnife.bind must come first so the bound view fields exist before the setup hooks run.
     */
    public ModifierItemViewHolder(Context context, MenuContract.Presenter presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.menuPresenter = presenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {
        if (modifierItem.getAttributes().isSelected()) {
            check.setImageResource(R.drawable.modifier_item_selected);
        } else {
            check.setImageResource(R.drawable.modifier_item_unselected);
        }

        // The selection flag is read when the tap happens, not at bind time, and the opposite
        // value is reported. The holder flips neither the flag nor the icon, so the receiver must
        // update the model and rebind.
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAction != null) {
                    if (modifierItem.getAttributes().isSelected()) {
                        onAction.onCheckedChanged(false, modifierGroup, modifierItem);
                    } else {
                        onAction.onCheckedChanged(true, modifierGroup, modifierItem);
                    }
                }

            }
        });

        //set image
        String imageUrl = modifierItem.getAttributes().getImage();

        // Visibility is set back to visible on every bind, because RecyclerView reuses holders
        // across rows.
        image.setVisibility(View.VISIBLE);

        // Shows the placeholder drawable until the picture arrives, centre-crops the result to the
        // view, and caches both the original and the transformed image on disk.
        Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.drawable.logo_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        // The plus sign goes before the formatted price unless LocaleUtil reports Arabic, where it
        // goes after. A formatted value X therefore shows as +X or as X+.
        String modifierPrice = "";
        if (!LocaleUtil.getInstance().isArabic())
            modifierPrice = "+" + StringUtil.getFormattedPrice(modifierItem.getAttributes().getPrice());
        else
            modifierPrice = StringUtil.getFormattedPrice(modifierItem.getAttributes().getPrice()) + "+";


        // The price is wrapped in a font tag with a fixed colour, so Html.fromHtml renders it in
        // that colour after the plain name.
        String modPrice = "<font color='#D62300'>" + modifierPrice + "</font>";
        String modifierPriceHtml = "";
        // A zero or negative price shows no price text at all, though the name is still followed
        // by one space.
        if (modifierItem.getAttributes().getPrice() <= 0)
            modifierPriceHtml = "";
        else modifierPriceHtml = modPrice;
        modifierNameAndPrice.setText(Html.fromHtml(modifierItem.getAttributes().getName() + " " + modifierPriceHtml), TextView.BufferType.SPANNABLE);
        quantity.setText(StringUtil.localize(String.valueOf(modifierItem.getAttributes().getQuantity())));
        // The stepper appears only when the group allows more than one choice, this item is
        // selected, and the item itself allows more than one. For example, group maximum 3,
        // selected, item maximum 1 hides it.
        quantityContainer.setVisibility(
                modifierGroup.getAttributes().getMaximum() > 1 &&
                        modifierItem.getAttributes().isSelected() &&
                        modifierItem.getAttributes().getMaximum() > 1 ? View.VISIBLE : View.GONE);

        quantityDown.setClickable(modifierItem.getAttributes().getQuantity() != 1);
        // Quantity 1 is treated as the floor: the down arrow is gray there and orange at any other
        // value.
        if (modifierItem.getAttributes().getQuantity() != 1) {
            quantityDown.setImageResource(R.drawable.quantity_down_orange);
        } else {
            quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }

        // This handler reports every tap as a decrement without checking the quantity, so any
        // lower bound is left to the receiver.
        quantityDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAction != null) {
                    onAction.onQuantityChanged(false, modifierGroup, modifierItem);
                }
            }
        });

        // Up is enabled while the quantity is below the item maximum. With maximum 3, quantity 2
        // shows orange and quantity 3 shows gray.
        quantityUp.setClickable(modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum());
        if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
            quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            quantityUp.setImageResource(R.drawable.quantity_up_gray);
        }
        quantityUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAction != null) {
                    // The limit is checked again at tap time. At the maximum the receiver is not
                    // called, and a short toast shows the translation stored under
                    // modifier_maximum_limit.
                    if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
                        onAction.onQuantityChanged(true, modifierGroup, modifierItem);
                    } else
                        Toast.makeText(itemView.getContext(), CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * setupViews, setupFonts, setupTranslations and every MenuContract.View method below have
     * empty bodies. setModifierItem is the only overridden method that does work here.
     */
    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showMenuCategories(boolean isBulk, LinkedList<MenuCategory> menuCategories) {

    }

    @Override
    public void showAddress(String offers) {

    }

    @Override
    public void showStoreOpen(boolean storeOpen, String storeStatus) {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void selectMenuCategory(int adapterPosition, MenuCategory menuCategory) {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean isSelected) {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void setMenuItemTotalPrice(double price) {
    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> latestOffers) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellers) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> bestSellers) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> offers) {

    }

    @Override
    public void showDigitalOffer(Campaign offer) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void setSizes(MenuItem sizes) {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void addCartItem(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> items) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory category) {

    }

    @Override
    public void addCartItem(MenuItem menuItem) {

    }

    @Override
    public void updateCartItem() {

    }
}
