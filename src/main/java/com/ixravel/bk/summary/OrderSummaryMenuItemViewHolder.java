/*
 * Shows one ordered menu item as a summary row: its name, its quantity, a price or the translated
 * "free" text, a comma-separated line of selected options, and a removed-ingredients line. The
 * holder implements the payment view interface, but only setMenuItem does any work, and it uses
 * the shared payment presenter to get the total price. setMenuItem walks the sizes, drinks, fries,
 * modifier groups, loose modifier items and then the chosen combo's components, in that order. All
 * of them append to one builder and share one comma flag, so no separator comes first. Empty text
 * hides the matching TextView.
 */
package com.ixravel.bk.summary;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.bk.R;
import com.ixravel.bk.mpgs.Payment;
import com.ixravel.bk.payment.PaymentContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

public class OrderSummaryMenuItemViewHolder extends RecyclerView.ViewHolder implements PaymentContract.View {

    private PaymentContract.Presenter paymentPresenter;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.modifier_items)
    TextView modifierItems;
    @BindView(R.id.ingredients)
    TextView ingredients;

    /**
     * Binding comes first so the TextView fields are set before setupViews, setupFonts and
     * setupTranslations run; those have empty bodies here.
     */
    public OrderSummaryMenuItemViewHolder(PaymentContract.Presenter paymentPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.paymentPresenter = paymentPresenter;
        setupViews();
        setupFonts();
        setupTranslations();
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

    /**
     * Fills every field of the row from one item; for example, quantity 2 with size Large and
     * cheese selected gives "x2" and an options line "Large(1), Cheese(1)", with digits localized
     * by StringUtil.localize.
     */
    @Override
    public void setMenuItem(MenuItem menuItem) {
        // For a sandwich-only item with a linked sandwich item, the name, price, sizes, options
        // and ingredients come from the sandwich, while the quantity and combo data stay on the
        // outer item.
        MenuItem currentMenuItem = menuItem;
        if (menuItem.isSandwichOnly && menuItem.sandwichMenuItem != null)
            currentMenuItem = menuItem.sandwichMenuItem;
        name.setText(currentMenuItem.getName(LocaleUtil.getInstance().getLanguage()));
        quantity.setText("x" + StringUtil.localize(String.valueOf(menuItem.getAttributes().getQuantity())));
        // The unit price of the shown item is multiplied by the outer quantity, so a price of 0 or
        // less, or a quantity of 0, shows "free"; otherwise the presenter computes the total and
        // is told whether the shown item is an upsell.
        if ((currentMenuItem.getPrice() * menuItem.getAttributes().getQuantity()) <= 0) {
            price.setText(CacheUtil.getInstance().getTranslations("free"));
        } else {
            price.setText(StringUtil.getFormattedPrice(paymentPresenter.getMenuItemTotalPrice(currentMenuItem.getAttributes().isUpsell(), menuItem)));
        }
        // One flag serves all the sections below, so a comma is written only before the second and
        // later options, even across section boundaries.
        boolean isFirst = true;
        // position of the last selected size, used to pick the matching combo entry
        int index = 0;
        // position counts every size, selected or not, so index matches the size's place in the
        // list; with sizes Small, Medium and Large and Medium selected, index ends at 1, and with
        // none selected it stays 0.
        int position = 0;

        StringBuilder modifier = new StringBuilder();

        for (ModifierItem sizeModifier : currentMenuItem.getSizes().getModifierItems()
        ) {
            if (sizeModifier.getAttributes().isSelected()) {
                if (!isFirst) {
                    modifier.append(", ");
                } else
                    isFirst = false;

                // Each option is written as name(quantity), for example "Large(1)"; when several
                // sizes are selected, all of them are listed and index keeps the last one.
                modifier.append(sizeModifier.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(sizeModifier.getAttributes().getQuantity())) + ")");

                index = position;
            }
            position++;
        }

        // Drinks and fries follow the same pattern as sizes but do not change index.
        for (ModifierItem drinkModifier : currentMenuItem.getDrinks().getModifierItems()
        ) {
            if (drinkModifier.getAttributes().isSelected()) {
                if (!isFirst) {
                    modifier.append(", ");
                } else
                    isFirst = false;

                modifier.append(drinkModifier.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(drinkModifier.getAttributes().getQuantity())) + ")");
            }
        }

        for (ModifierItem friesModifier : currentMenuItem.getFries().getModifierItems()
        ) {
            if (friesModifier.getAttributes().isSelected()) {
                if (!isFirst) {
                    modifier.append(", ");
                } else
                    isFirst = false;

                modifier.append(friesModifier.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(friesModifier.getAttributes().getQuantity())) + ")");
            }
        }
        // Looked up once; it also keeps the getId calls below from running when no store is set,
        // because && stops at false.
        boolean hasSelectedStore = CacheUtil.getInstance().getOrderStore() != null;
        for (ModifierGroup modifierGroup : currentMenuItem.getModifierGroups()
        ) {
            VisibilityConfig visibility = modifierGroup.getAttributes().getVisibilityConfig();
            // && binds tighter than ||, so a group is skipped when the chosen store is among its
            // location ids, or when its visibility config starts "hidden" (any case); a group with
            // no visibility config is tested only against the store.
            if (hasSelectedStore && modifierGroup.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId()) || visibility != null && visibility.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()
            ) {
                // An item listed for the chosen store is left out; the empty branch means nothing
                // is appended for it.
                if (hasSelectedStore && modifierItem.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId())) {

                } else {
                    if (modifierItem.getAttributes().isSelected()) {
                        if (!isFirst) {
                            modifier.append(", ");
                        } else
                            isFirst = false;

                        modifier.append(modifierItem.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                    }
                }
            }
        }
        // Loose modifier items on the shown item use the same store exclusion as the grouped ones.
        for (ModifierItem modifierItem : currentMenuItem.getModifierItems()
        ) {
            if (hasSelectedStore && modifierItem.getLocationIds().contains(CacheUtil.getInstance().getOrderStore().getId())) {

            } else {
                if (modifierItem.getAttributes().isSelected()) {
                    if (!isFirst) {
                        modifier.append(", ");
                    } else
                        isFirst = false;

                    modifier.append(modifierItem.getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                }
            }
        }

        // Any exception in the combo walk, such as index having no combo entry or a null field, is
        // printed and swallowed; options appended before it stay in the builder and are still
        // shown.
        try {
            Log.e("==$AAAAAAAAname3", "AAAA:"); if (menuItem.isCombo) {
                Log.e("==$AAAAAAAAname1", "AAAA:");
                // The combo entry is chosen by the selected size's position, so the order of sizes
                // and the order of combo entries have to line up.
                for (MenuItemComponents temp : menuItem.combo.get(index).components) {
                    for (ComponentModifierItem modifierItem : temp.items
                    ) {
                        if (modifierItem.selected) {
                            // Component names are listed only when the item is not sandwich-only;
                            // each is written in the app language through translated, with a fixed
                            // quantity of 1.
                            if (!menuItem.isSandwichOnly) {
                                if (!isFirst) {
                                    modifier.append(", ");
                                } else
                                    isFirst = false;
                                modifier.append(translated(LocaleUtil.getInstance().getLanguage(), modifierItem.name) + "(" + StringUtil.localize(String.valueOf(1)) + ")");
                            }
                            if (!modifierItem.modifierGroups.isEmpty()) {
                                Log.e("==$AAAAAAAAname2", "AAAA:");
                                // A component whose English or French name contains "sandwich"
                                // shows only the selected items of its "yourway" group; if no such
                                // group exists, nothing more is added for it.
                                if (temp.name.getEnglish().toLowerCase().contains("sandwich") || temp.name.getFrench().toLowerCase().contains("sandwich")) {
                                    int yourWayModifierItemSelectionIndex = getYourWayModifier(modifierItem.modifierGroups);
                                    if (yourWayModifierItemSelectionIndex != -1) {
                                        // Only selected items are appended, each with its own
                                        // quantity, for example "Extra Cheese(2)".
                                        for (int i = 0; i < modifierItem.modifierGroups.get(yourWayModifierItemSelectionIndex).getModifierItems().size(); i++) {
                                            if (modifierItem.modifierGroups.get(yourWayModifierItemSelectionIndex).getModifierItems().get(i).getAttributes().isSelected()) {
                                                Log.e("==$AAAAAAAAname", "AAAA:" + modifierItem.modifierGroups.get(yourWayModifierItemSelectionIndex).getModifierItems().get(i).getAttributes().getName());
                                                if (!isFirst) {
                                                    modifier.append(", ");
                                                } else
                                                    isFirst = false;

                                                modifier.append(modifierItem.modifierGroups.get(yourWayModifierItemSelectionIndex).getModifierItems().get(i).getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(modifierItem.modifierGroups.get(yourWayModifierItemSelectionIndex).getModifierItems().get(i).getAttributes().getQuantity())) + ")");
                                            }
                                        }
                                    }
                                } else if (menuItem.isSandwichOnly || temp.name.getEnglish().toLowerCase().contains("sandwich") || temp.name.getFrench().toLowerCase().contains("sandwich")) {
                                    // This branch is reached only when the component name lacks
                                    // "sandwich", so it runs only for sandwich-only items, and
                                    // this check then holds only when isNotItemable is set; it
                                    // lists the selected items of every group.
                                    if (temp.name.getEnglish().toLowerCase().contains("sandwich") || temp.name.getFrench().toLowerCase().contains("sandwich") || menuItem.customFieldObjectMap.isNotItemable) {
                                        for (ModifierGroup modifierGroup : modifierItem.modifierGroups
                                        ) {
                                            for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                                if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                                    if (!isFirst) {
                                                        modifier.append(", ");
                                                    } else
                                                        isFirst = false;

                                                    modifier.append(modifierGroup.getModifierItems().get(i).getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(modifierGroup.getModifierItems().get(i).getAttributes().getQuantity())) + ")");
                                                }
                                            }
                                        }
                                    }
                                } else {

                                    // Components of a regular combo list the selected items of all
                                    // their modifier groups.
                                    for (ModifierGroup modifierGroup : modifierItem.modifierGroups
                                    ) {
                                        for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                            if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                                if (!isFirst) {
                                                    modifier.append(", ");
                                                } else
                                                    isFirst = false;

                                                modifier.append(modifierGroup.getModifierItems().get(i).getAttributes().getName() + "(" + StringUtil.localize(String.valueOf(modifierGroup.getModifierItems().get(i).getAttributes().getQuantity())) + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With no options the line is set to GONE, so the row collapses instead of leaving a blank
        // gap.
        if (modifier.toString().length() > 0) {
            modifierItems.setText(modifier.toString());
            modifierItems.setVisibility(View.VISIBLE);
        } else {
            modifierItems.setVisibility(View.GONE);
        }

        StringBuilder ingredientsString = new StringBuilder();
        // The ingredients line starts with the translated "remove" label with any colon dropped,
        // so a label "Remove:" gives "Remove Onion, Pickles"; an item with no ingredients leaves
        // the builder empty and the line is hidden.
        if (currentMenuItem.getIngredients().size() > 0) {
            ingredientsString.append(CacheUtil.getInstance().getTranslations("remove").replace(":", "") + " ");
            for (Ingredient ingredient : currentMenuItem.getIngredients()
            ) {
                ingredientsString.append(ingredient.getAttributes().getName());
                // A comma follows each ingredient except the one at the last index.
                if (currentMenuItem.getIngredients().indexOf(ingredient) != (currentMenuItem.getIngredients().size() - 1)) {
                    ingredientsString.append(", ");
                }
            }
        }
        // This uses the same rule as the options line: text is shown only when something was
        // appended.
        if (ingredientsString.length() > 0) {
            ingredients.setText(ingredientsString.toString());
            ingredients.setVisibility(View.VISIBLE);
        } else {
            ingredients.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the first group whose label equals "yourway" in any case, or -1 when
     * none matches; setMenuItem treats -1 as nothing to list.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        for (int i = 0; i < modifierGroups.size(); i++) {
            if (modifierGroups.get(i).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks the text by language code: "en-us" gives English and "fr" gives French, both matched
     * in any case; any other code, including other English variants, falls back to Arabic.
     */
    public String translated(String lang, Translated translated) {
        if (lang.equalsIgnoreCase("en-us")) {
            return translated.getEnglish();
        } else if (lang.equalsIgnoreCase("fr")) {
            return translated.getFrench();
        } else {
            return translated.getArabic();
        }
    }

    /**
     * This and the later payment view callbacks have empty bodies, so calls to them on a row
     * holder change nothing.
     */
    @Override
    public void updateMap(OrderType orderType, LatLng startMarkerPosition, LatLng endMarkerPosition, LatLngBounds bounds) {

    }

    @Override
    public void setStartAddress(String startLocation) {

    }

    @Override
    public void setEndAddress(String contactAddress) {

    }

    @Override
    public void setStartName(String startLocation) {

    }

    @Override
    public void setEndName(String name) {

    }

    @Override
    public void setTax(boolean isAmount, String tax, double taxAmount) {

    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void selectPaymentTypeCash() {

    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {

    }

    @Override
    public void showCardFailed() {

    }

    @Override
    public void showCompleted(String cartId, OrderType orderType) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showValidateOrderError(List<String> products) {

    }

    @Override
    public void updateTime(Calendar schedule) {

    }

    @Override
    public void setSchedule() {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setPriceDetails(double totalPrice, double promoCodeDiscountAmount, double paymentPrice, double totalTax) {

    }

    @Override
    public void showCheckoutPaymentForm(String paymentId) {

    }

    @Override
    public void initializeTap(String chargeId, double amount) {

    }

    @Override
    public void handleFawry(String cartId) {

    }

    @Override
    public void handleMpgs(String cartId, String orderAmount, Payment orderIdentifier) {

    }

    @Override
    public void handleCmi(String cartId) {
    }

    @Override
    public void sendOrder() {

    }

    @Override
    public ActivityResultLauncher<String> peldaLioContract() {
        return null;
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {

    }
}
