/*
 * Binds one cart entry to a row view and sends the row's taps and note edits back to a shared cart
 * presenter. setMenuItem does the work. It picks the item to display, loads its image with Glide,
 * and shows the quantity and either a price or a free label. It also builds a comma-separated
 * summary from sizes, drinks, fries, visible modifier groups, loose modifier items, combo
 * components and deselected ingredients. Every listener it installs reads the holder's adapter
 * position when it fires and passes that position minus one to the presenter. Apart from
 * setupTranslations, the other view callbacks have empty bodies.
 */
package com.ixravel.bk.cart.viewholders;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.List;

public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements CartContract.View {
    /**
     * Receives quantity, delete, edit and note changes and supplies line prices and saved notes;
     * each constructor sets it once.
     */
    private CartContract.Presenter cartPresenter;
    /**
     * The watcher currently attached to the notes field, kept so the next bind can detach it.
     */
    private TextWatcher notesWatcher;

    /**
     * These view fields are filled only when ButterKnife.bind runs, which the (presenter, view)
     * constructor does; the other constructor leaves them null.
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.quantity)
    AppCompatTextView quantity;
    @BindView(R.id.total_price)
    AppCompatTextView totalPrice;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.modifier_items)
    AppCompatTextView modifierItems;
    @BindView(R.id.plus)
    FrameLayout plus;
    @BindView(R.id.minus)
    FrameLayout minus;
    @BindView(R.id.delete)
    AppCompatImageButton delete;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.notes)
    EditText notes;

    /**
     * Stores only the presenter; no views are bound and no translations are applied.
     */
    public CartMenuItemViewHolder(View itemView, CartContract.Presenter presenter) {
        super(itemView);

        this.cartPresenter = presenter;
    }

    /**
     * Views are bound before the setup hooks run, because setupTranslations writes to edit and
     * notes and needs them bound.
     */
    public CartMenuItemViewHolder(CartContract.Presenter presenter, View mView) {
        super(mView);

        ButterKnife.bind(this, mView);

        cartPresenter = presenter;

        setupViews();
        setupFonts();
        setupTranslations();
    }

    /**
     * Called from the binding constructor; setupFonts and setupViews have empty bodies.
     */
    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {
        // Each label is looked up by key, with the English text passed as the second argument.
        edit.setText(CacheUtil.getInstance().getTranslations("edit", "Edit"));
        notes.setHint(CacheUtil.getInstance().getTranslations("add_note", "Add note"));
    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setMenuItem(MenuItem menuItem1) {
        // menuItem is what gets displayed (image, name, promo state, modifiers), while menuItem1
        // stays the cart entry whose quantity, price, combo data and flags are read below; a
        // sandwich-only entry with a non-null sandwichMenuItem displays that item instead.
        MenuItem menuItem = menuItem1;
        if (menuItem1.isSandwichOnly) {
            menuItem = menuItem1;
            if (menuItem1.sandwichMenuItem != null)
                menuItem = menuItem1.sandwichMenuItem;
        }

        // Promo items hide the quantity buttons with INVISIBLE rather than GONE, so the row keeps
        // its layout but the quantity can't be changed.
        plus.setVisibility(menuItem.isPromo() ? View.INVISIBLE : View.VISIBLE);
        minus.setVisibility(menuItem.isPromo() ? View.INVISIBLE : View.VISIBLE);
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's cart index is the adapter position minus one, e.g. a tap on
                // adapter position 3 changes cart entry 2; the position is read at tap time, so it
                // follows the row if it has moved since binding.
                cartPresenter.changeQuantity(getAdapterPosition() - 1, true);
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartPresenter.changeQuantity(getAdapterPosition() - 1, false);
            }
        });
        String url = menuItem.getImage();
        // Only a non-null, non-empty URL that isn't the literal text "null" in any case and
        // doesn't contain default-image.png is loaded; anything else gets the local placeholder.
        if (url != null && !url.equalsIgnoreCase("null") && !url.isEmpty() && !url.toLowerCase().contains("default-image.png")) {
            // Both memory and disk caching are on, and the placeholder shows while loading and on
            // error.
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
                            // Returning false leaves the failure unhandled here, so Glide still
                            // applies its error drawable to the target.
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
            // Clearing cancels any load still pending from an earlier bind of this recycled row,
            // so it can't later replace the placeholder.
            Glide.with(itemView.getContext()).clear(image);
            image.setImageResource(R.drawable.logo_placeholder);
        }


        quantity.setText(StringUtil.localize(String.valueOf(menuItem1.getAttributes().getQuantity())));
        if (!menuItem.isPromo()) {
            // The presenter's price for the cart entry is multiplied by the entry's quantity, e.g.
            // 4.5 with quantity 2 gives 9.0 before formatting.
            totalPrice.setText(StringUtil.getFormattedPrice(cartPresenter.getMenuItemTotalPrice(menuItem1) * menuItem1.getAttributes().getQuantity()));
        } else {
            totalPrice.setText(CacheUtil.getInstance().getTranslations("free_caps", "FREE"));
        }
        name.setText(menuItem.getName(LocaleUtil.getInstance().getLanguage()));


        // first is shared by every section below so that ", " goes only between entries; each
        // entry reads as Name(qty), e.g. "Large(1), Coke(1)".
        StringBuilder modifierSummaryBuilder = new StringBuilder();
        boolean first = true;
        // index of the last selected size, used to pick the matching combo
        int sizeIndex = 0;
        // Position in the size list, copied into sizeIndex when a size is selected.
        int index = 0;
        for (ModifierItem item : menuItem.getSizes().getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                if (!first) modifierSummaryBuilder.append(", ");
                else first = false;
                modifierSummaryBuilder.append(item.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(item.getAttributes().getQuantity()) + ")"));
                // E.g. sizes [S, M, L] with only M selected leave sizeIndex at 1; with none
                // selected it stays 0.
                sizeIndex = index;
            }
            index++;
        }
        // Drinks and then fries are summarized in the same way, after sizes.
        for (ModifierItem item : menuItem.getDrinks().getModifierItems()) {
            if (item.getAttributes().isSelected()) {

                if (!first) modifierSummaryBuilder.append(", ");
                else first = false;
                modifierSummaryBuilder.append(item.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(item.getAttributes().getQuantity()) + ")"));
            }
        }
        for (ModifierItem item : menuItem.getFries().getModifierItems()) {
            if (item.getAttributes().isSelected()) {

                if (!first) modifierSummaryBuilder.append(", ");
                else first = false;
                modifierSummaryBuilder.append(item.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(item.getAttributes().getQuantity()) + ")"));
            }
        }

        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
            // A group with no visibility config is listed; one whose initial value is "hidden" in
            // any case is skipped with all its items.
            if (config != null && config.getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            for (ModifierItem item : modifierGroup.getModifierItems()) {
                if (item.getAttributes().isSelected()) {

                    if (!first) modifierSummaryBuilder.append(", ");
                    else first = false;
                    modifierSummaryBuilder.append(item.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(item.getAttributes().getQuantity()) + ")"));
                }

            }
        }

        // Selected modifier items attached directly to the item come after the groups.
        for (ModifierItem item : menuItem.getModifierItems()) {
            if (item.getAttributes().isSelected()) {

                if (!first) modifierSummaryBuilder.append(", ");
                else first = false;
                modifierSummaryBuilder.append(item.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(item.getAttributes().getQuantity())) + ")");
            }
        }


        // COMBOS
        try {
            // Combo parsing is wrapped in the try, so any exception (for example sizeIndex beyond
            // the combo list) is printed, the summary keeps what was built so far, and the
            // ingredients still follow.
            Log.e("==$AAAAAAAAname3", "AAAA:");

            // Combo data comes from the cart entry, and the combo at sizeIndex is used so the
            // components match the chosen size, e.g. the second combo for sizeIndex 1.
            if (menuItem1.isCombo) {
                Log.e("==$AAAAAAAAname1", "AAAA:");

                // Only selected component items contribute; each one is counted as quantity 1.
                for (MenuItemComponents i : menuItem1.combo.get(sizeIndex).components) {
                    for (ComponentModifierItem f : i.items
                    ) {

                        if (f.selected) {
                            // Sandwich-only entries leave out component names, though the
                            // modifiers below may still be listed.
                            if (!menuItem1.isSandwichOnly) {
                                if (!first) modifierSummaryBuilder.append(", ");
                                else first = false;
                                modifierSummaryBuilder.append(translated(LocaleUtil.getInstance().getLanguage(), f.name) + "(" + StringUtil.localize(String.valueOf(1)) + ")");

                            }
                            // A component item with no modifier groups adds nothing beyond its
                            // name.
                            if (!f.modifierGroups.isEmpty()) {

                                Log.e("==$AAAAAAAAname2", "AAAA:");
                                // A component whose English or French name contains "sandwich"
                                // lists only the selected items of its group labelled yourway, and
                                // nothing more if it has no such group.
                                if ((i.name.getEnglish().toLowerCase().contains("sandwich") || i.name.getFrench().toLowerCase().contains("sandwich"))) {
                                    int xyz = getYourWayModifier(f.modifierGroups);
                                    if (xyz != -1) {
                                        for (int j = 0; j < f.modifierGroups.get(xyz).getModifierItems().size(); j++) {
                                            if (f.modifierGroups.get(xyz).getModifierItems().get(j).getAttributes().isSelected()) {
                                                Log.e("==$AAAAAAAAname", "AAAA:" + f.modifierGroups.get(xyz).getModifierItems().get(j).getAttributes().getName());

                                                if (!first) modifierSummaryBuilder.append(", ");
                                                else first = false;
                                                modifierSummaryBuilder.append(f.modifierGroups.get(xyz).getModifierItems().get(j).getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(f.modifierGroups.get(xyz).getModifierItems().get(j).getAttributes().getQuantity())) + ")");
                                            }
                                        }
                                    }

                                } else if ((menuItem1.isSandwichOnly || i.name.getEnglish().toLowerCase().contains("sandwich") || i.name.getFrench().toLowerCase().contains("sandwich")) && (i.name.getEnglish().toLowerCase().contains("sandwich") || i.name.getFrench().toLowerCase().contains("sandwich") || !menuItem1.customFieldObjectMap.isNotItemable)) {

                                    // Sandwich-only items list no modifiers of their other components

                                } else {

                                    // Reached for components not named sandwich unless the entry
                                    // is sandwich-only with isNotItemable false; the name checks
                                    // in the branch above are always false at this point, so it
                                    // reduces to that test. Here every selected item of every
                                    // group is listed.
                                    for (ModifierGroup g : f.modifierGroups) {
                                        for (int j = 0; j < g.getModifierItems().size(); j++) {
                                            if (g.getModifierItems().get(j).getAttributes().isSelected()) {


                                                if (!first) modifierSummaryBuilder.append(", ");
                                                else first = false;
                                                modifierSummaryBuilder.append(g.getModifierItems().get(j).getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(g.getModifierItems().get(j).getAttributes().getQuantity())) + ")");
                                            }

                                        }
                                    }
                                }
                            }

                        }

                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ingredients get their own separator flag seeded from first, so they join earlier entries
        // with a comma; unlike modifiers, deselected ingredients are listed, by name only, e.g. an
        // unselected Pickles shows as "Pickles".
        boolean first1 = first;
        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (!ingredient.getAttributes().isSelected()) {
                if (!first1) modifierSummaryBuilder.append(", ");
                else first1 = false;
                modifierSummaryBuilder.append(ingredient.getAttributes().getName());

            }
        }
        // An item with nothing selected and no deselected ingredients gets an empty summary.
        modifierItems.setText(modifierSummaryBuilder.toString());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same minus-one position offset as the quantity buttons.
                cartPresenter.deleteCartItem(false, getAdapterPosition() - 1);
            }
        });
        // Promo items hide edit as they hide the quantity buttons.
        edit.setVisibility(menuItem.isPromo() ? View.INVISIBLE : View.VISIBLE);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartPresenter.editCartItem(getAdapterPosition() - 1);
            }
        });
        // Detaching first keeps the setText below from firing a stale watcher and stops watchers
        // piling up on a recycled row.
        if (notesWatcher != null) notes.removeTextChangedListener(notesWatcher);
        notes.setText(cartPresenter.getNotes(getAdapterPosition() - 1));
        // Every later edit sends the full current text to the presenter for the row's cart index.
        notesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cartPresenter.addNotes(getAdapterPosition() - 1, s.toString());
            }
        };
        notes.addTextChangedListener(notesWatcher);
    }

    /**
     * This and the following cart-screen callbacks have empty bodies; the row's behaviour comes
     * from setMenuItem and setupTranslations.
     */
    @Override
    public void refreshDigitalCoupons() {

    }

    @Override
    public void setOriginalPrice(double originalPrice) {

    }

    @Override
    public void setTax(boolean priceIncludesTax, String taxPercentage, double taxAmount) {

    }

    @Override
    public void setTotalPrice(double subTotal, double discount, double total, boolean deliveryEnabled, double deliveryCharges) {

    }

    @Override
    public void setPresenter(CartContract.Presenter presenter) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPromoError(String errorMessage) {

    }

    @Override
    public void showCouponError() {

    }

    @Override
    public void showCouponDetails(String value, boolean isPercentage) {

    }

    @Override
    public void setDigitalCoupon(Campaign campaign, boolean isPercentage) {

    }

    @Override
    public void showSignIn() {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void showPayment() {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void removeCoupon() {

    }

    @Override
    public void showCoupon(String coupon, String description) {

    }

    @Override
    public void deleteCartItem(int quantity) {

    }

    @Override
    public void addMoreItems() {

    }

    @Override
    public void editCartItem(int position) {

    }

    @Override
    public void refreshMenuItems(int quantity, boolean isPlus) {

    }

    @Override
    public void updateMenuItems(List<MenuItem> menuItems) {

    }

    @Override
    public void showMenuItems(List<MenuItem> menuItems, boolean isPromo) {

    }

    @Override
    public void deleteUnavailableItems(int unavailableItems) {

    }

    @Override
    public void showUnavailableMenuItems() {

    }

    @Override
    public void setSchedule(boolean asap, String time) {

    }

    @Override
    public void showValidateOrderError(List<String> errors) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showUpsell() {

    }

    @Override
    public void proceed(boolean payLater) {

    }

    @Override
    public void showDigitalCoupons(List<Campaign> coupons, int selectedIndex) {

    }

    @Override
    public void selectDigitalCoupon(int position) {

    }

    @Override
    public void showDigitalCoupon(Campaign campaign) {

    }

    public String translated(String language, Translated translated) {


        // The language code is matched ignoring case: "en-us" gives English and "fr" gives French,
        // and any other code, including plain "en", falls through to Arabic.
        if (language.equalsIgnoreCase("en-us")) {

            return translated.getEnglish();

        } else if (language.equalsIgnoreCase("fr")) {

            return translated.getFrench();

        } else {
            return translated.getArabic();
        }

    }

    /**
     * Returns the index of the first group whose custom label equals yourway ignoring case, or -1,
     * e.g. labels [bread, YourWay] give 1.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        for (int i = 0; i < modifierGroups.size(); i++) {
            if (modifierGroups.get(i).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                return i;
            }
        }
        return -1;
    }
}
