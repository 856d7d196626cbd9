/*
 * Renders one ordered menu item in a RecyclerView row: its name with a quantity suffix, its line
 * total or a "free" label, and optional lines listing modifier items and removed ingredients. It
 * implements the whole OrdersContract.View interface, but only setMenuItem does any work. Every
 * other method, including the three setup hooks the constructor calls, has an empty body.
 * ButterKnife binds the views in the constructor through the generated
 * OrderMenuItemViewHolder_ViewBinding. Colors and labels come from the CacheUtil singleton, and
 * numbers pass through StringUtil for localizing and price formatting.
 */
package com.ixravel.bk.history.viewholders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.R;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class OrderMenuItemViewHolder extends RecyclerView.ViewHolder implements OrdersContract.View {

    private Context context;
    private OrdersContract.Presenter ordersPresenter;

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


    public OrderMenuItemViewHolder(Context context, OrdersContract.Presenter ordersPresenter, View itemView) {
        super(itemView);
        // Binding runs before the setup hooks so those hooks could reach the annotated views;
        // because the hooks are empty, construction in effect only binds views and stores its
        // arguments.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.ordersPresenter = ordersPresenter;

        setupViews();
        setupFonts();
        setupTranslations();
    }

    /**
     * The presenter arrives through the constructor instead, so this does nothing.
     */
    @Override
    public void setPresenter(OrdersContract.Presenter presenter) {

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
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setOrder(OrderHistory orderHistory, boolean firstItem) {

    }

    @Override
    public void selectOrder(int index) {

    }

    @Override
    public void updateOrder(int index) {

    }

    @Override
    public void updateStatus(OrderDetails orderDetails, OrderStatus orderStatus) {

    }

    @Override
    public void trackOrder(OrderHistory orderHistory) {

    }

    @Override
    public void showOrders(boolean selectFirst, LinkedList<OrderHistory> orders) {

    }

    @Override
    public void showMenuItems(OrderDetails orderDetails, LinkedList<MenuItem> menuItems) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        // All '#' characters are stripped and one is added back, so both "FF8800" and "#FF8800"
        // become "#FF8800" for use as an HTML font color.
        String hexColor = "#" + CacheUtil.getInstance().getColorMain().replace("#", "");

        // The name is built as HTML so it stays dark while the quantity suffix takes the main
        // color; for example, name Burger with quantity 2 gives "Burger x2".
        name.setText(Html.fromHtml("<font color=#1E1E1E>" + menuItem.getAttributes().getName() + "</font> <font color=" + hexColor + ">x" + StringUtil.localize(String.valueOf(menuItem.getAttributes().getQuantity())) + "</font>"));
        // The line total is unit price times quantity; any product at or below zero, such as price
        // 0 with quantity 3, shows the translated "free" label instead of a price.
        if (menuItem.getAttributes().getPrice() * menuItem.getAttributes().getQuantity() <= 0) {
            price.setText(CacheUtil.getInstance().getTranslations("free"));
        } else {
            price.setText(StringUtil.getFormattedPrice(menuItem.getAttributes().getPrice() * menuItem.getAttributes().getQuantity()));
        }

        StringBuilder modifierItemsBuilder = new StringBuilder();
        // The prefix is added only when there is at least one modifier, so an empty list leaves
        // the builder empty and hides the row below.
        if (menuItem.getModifierItems().size() > 0) {
            modifierItemsBuilder.append(CacheUtil.getInstance().getTranslations("option") + " ");

            for (ModifierItem modifierItem : menuItem.getModifierItems()) {
                // Each entry is quantity then name, so modifiers 1 Cheese and 2 Bacon produce the
                // "option" text followed by "1 Cheese, 2 Bacon".
                modifierItemsBuilder.append(StringUtil.localize(String.valueOf(modifierItem.getAttributes().getQuantity())) + " " + modifierItem.getAttributes().getName());
                // A separator follows each entry except the one whose indexOf position equals the
                // last index.
                if (menuItem.getModifierItems().indexOf(modifierItem) != menuItem.getModifierItems().size() - 1) {
                    modifierItemsBuilder.append(", ");
                }
            }
        }
        // VISIBLE is set on every bind because a recycled row may have been hidden for an earlier
        // item.
        if (modifierItemsBuilder.length() > 0) {
            modifierItems.setText(modifierItemsBuilder.toString());
            modifierItems.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the view's space, so rows without modifiers collapse.
            modifierItems.setVisibility(View.GONE);
        }

        StringBuilder ingredientsBuilder = new StringBuilder();
        if (menuItem.getIngredients().size() > 0) {
            // Colons are dropped from the translated "remove" text, so "Remove:" becomes "Remove"
            // before the comma-joined ingredient names.
            ingredientsBuilder.append(CacheUtil.getInstance().getTranslations("remove").replace(":", "") + " ");

            for (Ingredient ingredient : menuItem.getIngredients()) {
                ingredientsBuilder.append(ingredient.getAttributes().getName());
                if (menuItem.getIngredients().indexOf(ingredient) != menuItem.getIngredients().size() - 1) {
                    ingredientsBuilder.append(", ");
                }
            }
        }

        // The same visibility rule as for modifiers applies: it is set on every bind, so a
        // recycled row never keeps another item's ingredient line.
        if (ingredientsBuilder.length() > 0) {
            ingredients.setText(ingredientsBuilder.toString());
            ingredients.setVisibility(View.VISIBLE);
        } else {
            ingredients.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrder(OrderDetails orderDetails, Store store, Address address) {

    }

    @Override
    public void showDriver(LatLng customerLatLng, LatLng driverLatLng) {

    }

    @Override
    public void updateDriver(LatLng driverLatLng) {

    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {

    }

    @Override
    public void customerArrivedSuccess() {

    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

    @Override
    public void checkAppReview(String storeId) {

    }

    @Override
    public void showOrderStatuses(int positionToShow) {

    }

    @Override
    public void showOrderFeedbacks(int positionToShow) {

    }

    @Override
    public void rateOrder(String storeId) {

    }

    @Override
    public void setTimeLine(boolean pickup, OrderStatus orderStatus, boolean notSame) {

    }

    @Override
    public void orderChallenge(OrderChallenge challenge) {

    }

    @Override
    public void showCart() {

    }

    @Override
    public void cancel() {

    }
}
