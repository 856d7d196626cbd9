/*
 * Shows one modifier option of a menu item as a RecyclerView row, with a checkbox, an optional
 * image, the name, a signed price and a quantity stepper, and passes every tap to an OnAction
 * callback. The constructor binds the views through ButterKnife. setModifierItem must then run on
 * each bind to fill the row from the ModifierGroup and ModifierItem and to attach new listeners
 * that capture those objects. The holder never writes the item's attributes, so quantity and
 * button states change on screen only when the row is bound again.
 */
package com.ixravel.bk.menu.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
     * Callback for taps. While it is null, every handler below does nothing except the row tap's
     * local check toggle.
     */
    private OnAction onAction;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.check)
    CheckBox check;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.quantity_container)
    LinearLayout quantityContainer;

    @BindView(R.id.minus)
    ImageButton minus;

    @BindView(R.id.plus)
    ImageButton plus;

    private Context context;
    private MenuContract.Presenter menuPresenter;

    public ModifierItemViewHolder(Context context, MenuContract.Presenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.menuPresenter = presenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Reports what the user asked for. Any real change to selection or quantity has to be made by
     * the listener.
     */
    public interface OnAction {
        void onCheckedChanged(boolean status, ModifierGroup modifierGroup, ModifierItem modifierItem);

        void onQuantityChanged(boolean isIncrease, ModifierGroup modifierGroup, ModifierItem modifierItem);
    }

    /**
     * Every MenuContract.View method in this class other than setModifierItem has an empty body.
     */
    @Override
    public void setPresenter(MenuContract.Presenter presenter) {

    }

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
    public void showOrderType() {

    }

    @Override
    public void setMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void setIngredient(Ingredient ingredient) {

    }

    @Override
    public void setMenuItemQuantity(int quantity) {

    }

    @Override
    public void setMenuItemTotalPrice(double totalPrice) {

    }

    @Override
    public void setModifierGroup(ModifierGroup modifierGroup) {

    }

    /**
     * Replaces all four click listeners on each call, so a recycled holder never keeps callbacks
     * bound to the previous item.
     */
    @Override
    public void setModifierItem(ModifierGroup modifierGroup, ModifierItem modifierItem) {
        check.setChecked(modifierItem.getAttributes().isSelected());
        // A selected option loses focus, click state and ripple, and the row's click handler also
        // ignores taps while the item is selected.
        container.setFocusable(!modifierItem.getAttributes().isSelected());
        container.setClickable(!modifierItem.getAttributes().isSelected());
        if (modifierItem.getAttributes().isSelected()) {
            container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
        } else {
            // Resolves the theme's selectableItemBackground to a resource id, so an unselected row
            // shows the platform touch feedback.
            TypedValue outValue = new TypedValue();
            itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            container.setBackgroundResource(outValue.resourceId);
        }

        // A row tap on an unselected option updates the UI at once (row disabled, ripple removed,
        // box toggled) and then reports the new state.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!modifierItem.getAttributes().isSelected()) {
                    container.setFocusable(false);
                    container.setClickable(false);
                    container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
                    // Toggling before the callback means onCheckedChanged receives the state after
                    // the tap, which is true for a row bound as unselected.
                    check.toggle();

                    if (onAction != null) {
                        onAction.onCheckedChanged(check.isChecked(), modifierGroup, modifierItem);
                    }
                }
            }
        });

        // A CheckBox flips itself before its click listener runs, so isChecked() already holds the
        // new value. Unlike the row tap, this path can also uncheck a selected option.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAction != null) {
                    onAction.onCheckedChanged(check.isChecked(), modifierGroup, modifierItem);
                }
            }
        });

        String imageURL = modifierItem.getAttributes().getImage();
        // Treats null, the text "null" in any case, an empty string and any URL containing
        // default-image.png as no image. The null test comes first so the later calls never run on
        // null.
        if (imageURL == null || imageURL.equalsIgnoreCase("null") || imageURL.isEmpty() || imageURL.toLowerCase().contains("default-image.png")) {
            // Clearing stops any pending Glide load into this recycled ImageView, so an earlier
            // item's image cannot appear after it is hidden.
            Glide.with(context).clear(image);
            image.setVisibility(View.GONE);
        } else {
            // Visibility keeps its previous value until the load settles. The listener then shows
            // the image on success or hides it on failure.
            Glide.with(context)
                    .load(imageURL)
                    .apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            image.setVisibility(View.GONE);
                            // Returning false lets Glide still do its normal handling of the
                            // target; the listener only changes visibility.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            image.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(image);
        }

        name.setText(modifierItem.getAttributes().getName());
        // The plus sign goes before the formatted price, or after it when LocaleUtil reports
        // Arabic. For a formatted price of 5.00 this gives +5.00 or 5.00+.
        if (!LocaleUtil.getInstance().isArabic())
            price.setText("+" + StringUtil.getFormattedPrice(modifierItem.getAttributes().getPrice()));
        else
            price.setText(StringUtil.getFormattedPrice(modifierItem.getAttributes().getPrice()) + "+");

        quantity.setText(StringUtil.localize(String.valueOf(modifierItem.getAttributes().getQuantity())));

        // The stepper is visible only when the group maximum is above one, the option is selected
        // and the option's own maximum is above one. For example, group maximum 3, selected and
        // item maximum 2 shows it, while item maximum 1 hides it.
        quantityContainer.setVisibility(modifierGroup.getAttributes().getMaximum() <= 1 || !modifierItem.getAttributes().isSelected() || modifierItem.getAttributes().getMaximum() <= 1 ? View.GONE : View.VISIBLE);

        // At quantity 1, minus is disabled and grey so the stepper cannot go below one. Above 1,
        // it is tinted with the cached main color, and Color.parseColor throws if that string is
        // not a valid color.
        minus.setFocusable(modifierItem.getAttributes().getQuantity() != 1);
        minus.setClickable(modifierItem.getAttributes().getQuantity() != 1);
        if (modifierItem.getAttributes().getQuantity() != 1) {
            minus.setColorFilter(Color.parseColor(CacheUtil.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN);
        } else {
            minus.setColorFilter(Color.parseColor("#BEBEBE"), PorterDuff.Mode.SRC_IN);
        }

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAction != null) {
                    onAction.onQuantityChanged(false, modifierGroup, modifierItem);
                }
            }
        });
        // setOnClickListener makes a view clickable, so the disabled state at quantity 1 is
        // applied again after the listener is attached.
        minus.setClickable(modifierItem.getAttributes().getQuantity() != 1);

        // Plus is enabled and tinted only while quantity is below the item's maximum. For example,
        // quantity 2 with maximum 2 turns it grey.
        plus.setFocusable(modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum());
        plus.setClickable(modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum());
        if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
            plus.setColorFilter(Color.parseColor(CacheUtil.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN);
        } else {
            plus.setColorFilter(Color.parseColor("#BEBEBE"), PorterDuff.Mode.SRC_IN);
        }

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAction != null) {
                    // The limit is read again at tap time. At or above the maximum, a translated
                    // toast replaces the increase report, and with no callback set nothing
                    // happens.
                    if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
                        onAction.onQuantityChanged(true, modifierGroup, modifierItem);
                    } else {
                        Toast.makeText(itemView.getContext(), CacheUtil.getInstance().getTranslations("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void setSizes(MenuItem menuItem) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void selectSize() {

    }

    @Override
    public void reloadMenu() {

    }

    @Override
    public void updateCartItem() {

    }

    @Override
    public void setFavorite(MenuItem menuItem) {

    }

    @Override
    public void setMenuCategory(MenuCategory menuCategory, boolean isHome) {

    }

    @Override
    public void selectMenuCategory(int position, MenuCategory menuCategory) {

    }

    @Override
    public void selectMenuItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void addCartItem(MenuItem menuCategory) {

    }

    @Override
    public void addCartItem(MenuItem menuCategory, ImageView transitionImage) {

    }

    @Override
    public void showMenuCategories(boolean isFromError, LinkedList<MenuCategory> mostPopularCategoriesResponse) {

    }

    @Override
    public void showBestSellers(LinkedList<MenuItem> bestSellersItemsResponse) {

    }

    @Override
    public void showSearchedMenuItems(LinkedList<MenuItem> searchedItemsResponse) {

    }

    @Override
    public void showDigitalOffer(Campaign digitalCoupon) {

    }

    @Override
    public void showDigitalOffers(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void showAddress(String menu) {

    }

    @Override
    public void showLatestOffers(List<MenuItem> arrayList) {

    }

    @Override
    public void showOrderFromRestaurants(LinkedList<MenuItem> bestSellersItemsResponse) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreOpen(final boolean isOpen, final String message) {

    }

    @Override
    public void hideSearchedMenuItems(MenuCategory menuCategory) {

    }

    @Override
    public void setCartExpiry() {

    }
}
