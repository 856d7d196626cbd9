/*
 * Drives the upsell step before checkout. It loads upsell items for the cached menu, tracks how
 * many of each the user picks and recomputes their total, then adds the picked items to the cart.
 * It also prices cart items, builds the order JSON body from cached order state, and sends it
 * either to fetch the customer's digital coupons or to validate one chosen coupon. Results go back
 * through the view's upsellPromotionSucess callback. The upsells list is null until getUpsells has
 * received a response or an error, so the list methods need that call to finish first.
 */
package com.ixravel.bk.upsell;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CouponsApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three pieces of shared state: the upsell list the view shows, the cart snapshot used for
 * pricing, and the last fetched coupon list.
 */
public class UpsellPresenter implements UpsellContract.Presenter {

    /**
     * Every result is pushed to this view; the presenter never returns data to it except through
     * counts and binding.
     */
    private final UpsellContract.View upsellView;
    /**
     * Starts empty and is replaced by the cart only inside validateDigitalCoupon, so
     * getMenuItemsTotalPrice returns 0.0 until that method has run once.
     */
    private LinkedList<MenuItem> menuItems = new LinkedList<>();
    /**
     * Replaced with a new deserialized list on each successful coupon fetch, then filtered in
     * place when the response has promotions.
     */
    private List<Campaign> digitalCoupons = new ArrayList<>();
    /**
     * Null until the getUpsells callback assigns it, either with the parsed items or with an empty
     * list on error.
     */
    private LinkedList<MenuItem> upsells;

    /**
     * Registers this presenter with the view right away, so the view can call back into it before
     * start is invoked.
     */
    public UpsellPresenter(UpsellContract.View upsellView) {
        this.upsellView = upsellView;
        this.upsellView.setPresenter(this);
    }

    @Override
    public void start() {
        // The view is set up first, then fonts and translations, so the later steps can use the
        // views the first step creates.
        upsellView.setupViews();
        upsellView.setupFonts();
        upsellView.setupTranslations();
    }

    @Override
    public boolean checkIfHasNoUpsellSelected() {
        // Returns true when the list is empty. Any single item with quantity above zero makes the
        // result false.
        int upsellCount = upsells.size();
        for(int i=0; i<upsellCount; i++){
            if(upsells.get(i).getAttributes().getQuantity()>0)
                return false;
        }
        return true;
    }

    @Override
    public void getUpsells() {
        // Fetches upsells for the menu id held in CacheUtil; both callbacks leave a non-null
        // upsells list behind and refresh the view.
        MenuApiCall.getInstance().getUpsells(CacheUtil.getInstance().getMenuId(),new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Only a JSONObject response is parsed; any other response type goes to onError
                // and ends as an empty list.
                if(response instanceof JSONObject){
                    try {
                        JSONArray jsonArray = ((JSONObject) response).getJSONArray("data");
                        // The "data" array is turned back into text so Gson can map it straight
                        // onto a LinkedList of MenuItem.
                        upsells = new Gson().fromJson(jsonArray.toString(),new TypeToken<LinkedList<MenuItem>>(){}.getType());
                        // initialize quantity and convert image to cdn
                        for(MenuItem item: upsells ){
                            // Every item starts unpicked, which keeps the total at 0.0 until the
                            // user changes a quantity.
                            item.getAttributes().setQuantity(0);
                            item.toCdn();
                        }
                        // sort list by display order
                        Collections.sort(upsells, new Comparator<MenuItem>() {
                            @Override
                            public int compare(MenuItem o1, MenuItem o2) {
                                // Sorts by ascending display order: display orders 3 and 1 give 2,
                                // a positive result, so the item with order 1 comes first.
                                return o1.getAttributes().getDisplayOrder() - o2.getAttributes().getDisplayOrder();
                            }
                        });
                        // The list is shown only after sorting, so adapter positions match the
                        // order used by changeQuantity and changeToZero.
                        upsellView.showUpsells(upsells);
                        upsellView.setUpsellTotalPrice(0.0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing "data" array is handled like a failed request, so the view
                        // still gets an empty list.
                        onError(e);
                    }
                } else {
                    // Routes through the listener's own onError, which logs and shows an empty
                    // list.
                    onError("");
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                // Replacing the list instead of leaving it null keeps getUpsellsCount and
                // checkIfHasNoUpsellSelected from failing after an error.
                upsells = new LinkedList<>();
                upsellView.showUpsells(upsells);
            }
        });
    }

    @Override
    public void onBindUpsellViewAtPosition(int position, UpsellViewHolder holder) {
        // The position comes from the view's adapter and must be below getUpsellsCount.
        holder.setUpsell(upsells.get(position));
    }

    @Override
    public int getUpsellsCount() {
        // Reads the list directly, so it needs getUpsells to have finished.
        return upsells.size();
    }

    @Override
    public void changeQuantity(int position, boolean add) {
        // The item is changed in place; quantity and upsellQuantity always move together by one.
        MenuItem item = upsells.get(position);

        // A decrease at zero is ignored, so this method never takes a quantity below 0. With
        // quantity 2, a decrease gives 1 and upsellQuantity drops by one as well.
        if(!add && item.getAttributes().getQuantity() != 0 ){
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() -1);
            item.getAttributes().setUpsellQuantity(item.getAttributes().getUpsellQuantity() -1);
        }
        else if(add){
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() +1);
            item.getAttributes().setUpsellQuantity(item.getAttributes().getUpsellQuantity() +1);
        }

        // Writes the same object back to the same position, then redraws the whole list.
        upsells.set(position, item);
        upsellView.showUpsells(upsells);

        // Sums price times quantity over every upsell: prices 2.5 with quantity 2 and 1.0 with
        // quantity 1 give 6.0.
        double totalPrice = 0.0;
        for(MenuItem upsell : upsells){ totalPrice += (upsell.getAttributes().getPrice() * upsell.getAttributes().getQuantity()); }
        upsellView.setUpsellTotalPrice(totalPrice);
    }

    @Override
    public void changeToZero(int position) {
        // Clears one item's quantity and upsellQuantity in a single step, then redraws and
        // recomputes the total the same way changeQuantity does.
        MenuItem item = upsells.get(position);

        item.getAttributes().setQuantity(0);
        item.getAttributes().setUpsellQuantity(0);

        upsells.set(position, item);
        upsellView.showUpsells(upsells);

        double totalPrice = 0.0;
        for(MenuItem upsell : upsells){ totalPrice += (upsell.getAttributes().getPrice() * upsell.getAttributes().getQuantity()); }
        upsellView.setUpsellTotalPrice(totalPrice);
    }

    @Override
    public void continueCheckout() {
        // Each upsell with a positive quantity is flagged as an upsell and added to the cart
        // before the next step is chosen.
        HashMap<String, String> attributes = new HashMap<String, String>();
        boolean hasUpsells = false;
        for(MenuItem upsell : upsells){
            // Items left at quantity 0 are never added to the cart.
            if(upsell.getAttributes().getQuantity() > 0){
                attributes.put("Item Name", upsell.getAttributes().getName());
                // The flag is set before the item goes into the cart, so the cart receives it
                // already marked.
                upsell.getAttributes().setUpsell(true);
                CacheUtil.getInstance().addToCart(upsell);
                hasUpsells = true;
            }
        }

        // With nothing added the cart is unchanged, so the view moves on without validating again.
        if(hasUpsells){
            // check if promotion is selected in order to validate then attach promotion to order
            if(CacheUtil.getInstance().getCampaign() !=null) {
                // The cart has grown, so a cached campaign is validated again against the new
                // cart. In this branch the view hears back only through upsellPromotionSucess, not
                // through continueCheckout.
                this.validateDigitalCoupon(CacheUtil.getInstance().getCampaign());
            } else {
                upsellView.continueCheckout();
            }
        } else{
            upsellView.continueCheckout();
        }

    }

    @Override
    public double getMenuItemsTotalPrice() {
        // Uses the menuItems field, which holds the cart only after validateDigitalCoupon has
        // assigned it. Each line adds unit price times quantity: a unit price of 9.0 with quantity
        // 2 adds 18.0.
        double total = 0.0;
        for(MenuItem item : this.menuItems) {
            total += this.getMenuItemTotalPrice(item) * item.getAttributes().getQuantity();
        }

        return total;
    }

    @Override
    public double getMenuItemTotalPrice(MenuItem item) {
        // Returns the price of one unit including its selections; callers multiply by the item
        // quantity.
        double totalPrice = item.getAttributes().getPrice();

        // Use the selected size price instead of the base price
        if (!item.isPromo() && item.getSizes().getModifierItems().size() > 0) {
            // For a non-promo item with sizes, the first selected size price replaces the base
            // price. If no size is selected the price falls to 0.0 before drinks and extras are
            // added.
            totalPrice = 0.0;
            for (ModifierItem sub : item.getSizes().getModifierItems()) {
                if (sub.getAttributes().isSelected()) {
                    totalPrice += sub.getAttributes().getPrice();
                    break;
                }
            }
        }
        // Only the first selected drink is counted, and the same holds for fries below.
        for (ModifierItem subItem : item.getDrinks().getModifierItems()) {
            if (subItem.getAttributes().isSelected()) {
                totalPrice += subItem.getAttributes().getPrice();
                break;
            }
        }
        for (ModifierItem subItem : item.getFries().getModifierItems()) {
            if (subItem.getAttributes().isSelected()) {
                totalPrice += subItem.getAttributes().getPrice();
                break;
            }
        }

        // add ingredients price
        for (Ingredient ingredient : item.getIngredients()) {
            // Each selected ingredient adds its price once, with no quantity factor.
            if (ingredient.getAttributes().isSelected()) {
                totalPrice += ingredient.getAttributes().getPrice();
            }
        }

        // Add modifiers price
        for (ModifierGroup modifierGroup : item.getModifierGroups()) {
            // check item visibility config
            VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
            // Groups whose visibility starts as "hidden" add nothing to the price, even if they
            // have selected items.
            if (config != null && config.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }

            for (ModifierItem subItem : modifierGroup.getModifierItems()) {
                if (subItem.getAttributes().isSelected()) {
                    // Modifiers are multiplied by their own quantity. Example: base 5.0, selected
                    // size 6.0, drink 1.0, one ingredient 0.5 and a modifier 0.75 with quantity 2
                    // give 6.0 + 1.0 + 0.5 + 1.5 = 9.0.
                    totalPrice += subItem.getAttributes().getPrice() * subItem.getAttributes().getQuantity();
                }
            }
        }

        return totalPrice;
    }


    @Override
    public void getDigitalCoupons(boolean checkout) {
        // Signed-out users get no request and no view callback.
        if (AuthUtil.getInstance().isSignedIn()) {
            // check whether the order has a delivery address or a store
            boolean validateDelivery = false;
            // Delivery counts as ready only when an address is cached.
            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                if (CacheUtil.getInstance().getOrderAddress() != null) {
                    validateDelivery = true;
                }
            }

            boolean validateDineToGo = false;
            // Pickup, dine-in and curbside count as ready only when a store is cached. If neither
            // flag is set, the body is still built but never sent.
            if (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) {
                if (CacheUtil.getInstance().getOrderStore() != null) {
                    validateDineToGo = true;
                }
            }

            Customer customer = AuthUtil.getInstance().getCustomer();
            Concept concept = CacheUtil.getInstance().getConcept();
            Store store = CacheUtil.getInstance().getOrderStore();
            // This local list from the cart shadows the field and is used for the subtotal and
            // the items payload.
            List<MenuItem> menuItems = CacheUtil.getInstance().getCart();
            // Same sum as getMenuItemsTotalPrice, but taken over the cart read just above instead
            // of the field.
            double subTotal = 0.0;
            for (MenuItem item : menuItems) {
                subTotal += this.getMenuItemTotalPrice(item) * item.getAttributes().getQuantity();
            }
            double orderTotal;
            // Starts at the concept's delivery charge. The order-type switch below sets it to 0.0
            // for every type except delivery, and for curbside without a car.
            double orderDeliveryPrice = concept.getDeliveryCharge();
            double discount = 0.0;
            try {
                double minimumAmountForSpecialFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();
                // A minimum of 0 turns the special price off. Example: charge 10.0, minimum 50.0,
                // special price 0.0 and subtotal 60.0 give 0.0 delivery; a subtotal of 40.0 keeps
                // 10.0.
                if (minimumAmountForSpecialFreeDelivery != 0) {
                    if (subTotal >= minimumAmountForSpecialFreeDelivery) {
                        // get discounted price for delivery
                        orderDeliveryPrice = concept.getSpecialDeliveryPrice();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject jsonBody = new JsonObject();
            // customer.getId() is called with no null check; this branch relies on the signed-in
            // state to supply a customer.
            jsonBody.addProperty("customer", customer.getId());
            // add source tag
            jsonBody.addProperty("source", "Android");
            // The value is formatted to two places and parsed back, so it goes out as a number:
            // 12.3456 becomes 12.35. Locale.ENGLISH keeps the decimal point a dot so parseDouble
            // can read it.
            jsonBody.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subTotal)));

            // A discount applies only when both a coupon and its promotion are cached, and only
            // for promotions of type "discount".
            if (CacheUtil.getInstance().getCoupon() != null && CacheUtil.getInstance().getPromotion() != null) {
                Promotion promotion = CacheUtil.getInstance().getPromotion();
                // check discount type
                if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                    if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                        discount = promotion.getAttributes().getDiscountValue();
                    } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                        // A percentage discount is taken from the undiscounted subtotal and capped
                        // unless the max is -1: 20 percent of 80.0 is 16.0, and a max of 10.0 cuts
                        // it to 10.0.
                        discount = (promotion.getAttributes().getDiscountValue() / 100.0) * subTotal;
                        // if discount limit is specified check if it is not exceed the limit
                        if ((promotion.getAttributes().getDiscountMax() != -1) && (discount > promotion.getAttributes().getDiscountMax())) {
                            discount = promotion.getAttributes().getDiscountMax();
                        }
                    }
                }
                jsonBody.addProperty("coupon-code", CacheUtil.getInstance().getCoupon().getAttributes().getCode());
            }

            // Update subtotal after applying the discount, the discount cannot exceed the subtotal
            if (subTotal - discount < 0) {
                // The discount is capped at the subtotal: a 30.0 discount on a 20.0 subtotal
                // becomes 20.0, leaving a subtotal of 0.
                discount = subTotal;
                subTotal = 0;
            } else {
                subTotal = subTotal - discount;
            }
            // The rounded discount is sent, while the unrounded subtotal carries on into VAT and
            // the total.
            jsonBody.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));


            // Type, location and delivery fields are added only when the order has the store or
            // address its type needs.
            if (validateDelivery || validateDineToGo) {
                switch (CacheUtil.getInstance().getOrderType()) {
                    case PICKUP:
                        // Pickup is sent as "to-go" when the app offers exactly three order types
                        // or offers dine-in; otherwise it is sent as "pickup".
                        if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                            jsonBody.addProperty("type", "to-go");
                        } else {
                            jsonBody.addProperty("type", "pickup");
                        }
                        jsonBody.addProperty("location", store.getId());
                        orderDeliveryPrice = 0.0;
                        break;
                    case CURBSIDE:
                        // Without a cached car, no type, location or car-id is added, and
                        // orderDeliveryPrice keeps the concept charge for the VAT and total below.
                        if (CacheUtil.getInstance().getCurbsideCar() != null) {
                            jsonBody.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                            jsonBody.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                            jsonBody.addProperty("type", "curbside");
                            orderDeliveryPrice = 0.0;
                        }
                        break;
                    case DINE_IN:
                        jsonBody.addProperty("type", "eat-in");
                        jsonBody.addProperty("location", store.getId());
                        orderDeliveryPrice = 0.0;
                        break;
                    case DELIVERY:
                        jsonBody.addProperty("type", "deliver");
                        // Only delivery orders carry a delivery-charge field, together with the
                        // cached address id and its instructions as notes.
                        jsonBody.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", orderDeliveryPrice)));
                        Address address = CacheUtil.getInstance().getOrderAddress();
                        jsonBody.addProperty("address", address.getId());
                        jsonBody.addProperty("notes", address.getAttributes().getInstructions());
                        break;
                    default:
                        break;
                }
            }

            // Calculate VAT
            double vatTotal = 0.0;
            // VAT is added only for the "exclusive" type and covers both the discounted subtotal
            // and delivery. Example: 40.0 + 5.0 at a rate of 15 gives 6.75 VAT and a total of
            // 51.75.
            if (concept.getVatType().equalsIgnoreCase("exclusive")) {
                vatTotal = (subTotal + orderDeliveryPrice) * (concept.getVatRate() / 100.0);
                jsonBody.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatTotal)));
            }

            // round total to 2 decimal places, if it is less than 0 set it to 0
            double total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", (subTotal + orderDeliveryPrice + vatTotal)));
            // The rounded total is floored at 0.
            orderTotal = total < 0 ? 0 : total;
            jsonBody.addProperty("total", orderTotal);


            // Each cart line becomes an object with its own modifiers and ingredients arrays,
            // built fresh for every item.
            JsonArray itemsArray = new JsonArray();
            for (MenuItem item : menuItems) {
                JsonObject itemObject = new JsonObject();
                JsonArray modifiersArray = new JsonArray();
                JsonArray ingredientsArray = new JsonArray();
                itemObject.addProperty("id", item.getId());
                // The item price sent here is the raw base price, not the size-adjusted price used
                // for the subtotal.
                itemObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getAttributes().getPrice())));
                itemObject.addProperty("quantity", item.getAttributes().getQuantity());
                itemObject.addProperty("is-reorder", item.getAttributes().isReorder());
                itemObject.addProperty("notes", item.getAttributes().getNotes());

                // add sizes
                for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", modifierItem.getId());
                        // Promo items send 0 for every modifier and ingredient price; other items
                        // send each price rounded to two places.
                        modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                        modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                        modifiersArray.add(modifierObject);
                    }
                }

                // add drinks
                for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", modifierItem.getId());
                        modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                        modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                        modifiersArray.add(modifierObject);
                    }
                }
                // add sides
                for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", modifierItem.getId());
                        modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                        modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                        modifiersArray.add(modifierObject);
                    }
                }
                // add modifiers
                for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                    // check modifier visibilityConfig
                    VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
                    // Hidden groups are left out of the payload, matching how they are left out of
                    // the price.
                    if (config != null && config.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }

                    for (ModifierItem subItem : modifierGroup.getModifierItems()) {
                        if (subItem.getAttributes().isSelected()) {
                            JsonObject modifierObject = new JsonObject();
                            modifierObject.addProperty("id", subItem.getId());
                            modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subItem.getAttributes().getPrice())));
                            modifierObject.addProperty("quantity", subItem.getAttributes().getQuantity());
                            modifiersArray.add(modifierObject);
                        }
                    }
                }

                // Every entry of the item's own modifier list is sent, with no check for
                // selection.
                for (ModifierItem subItem : item.getModifierItems()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", subItem.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subItem.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", subItem.getAttributes().getQuantity());
                    modifiersArray.add(modifierObject);
                }

                // add not selected ingredients
                for (Ingredient ingredient : item.getIngredients()) {
                    // Only unselected ingredients are sent, so this array lists the ingredients
                    // left off the item.
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", ingredient.getId());
                        modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        modifierObject.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        ingredientsArray.add(modifierObject);
                    }
                }

                itemObject.add("ingredients", ingredientsArray);
                itemObject.add("modifiers", modifiersArray);

                itemsArray.add(itemObject);
            }

            jsonBody.add("items", itemsArray);

            // The request goes out only when the order has its store or address; otherwise the
            // method ends with no callback.
            if (validateDelivery || validateDineToGo) {
                // make call to get digital coupons
                CouponsApiCall.getInstance().getCampaignsCancelable(jsonBody, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The response is read again from its string form, which works
                            // whatever object type the listener receives.
                            JSONObject object = new JSONObject(response.toString());
                            digitalCoupons.clear();
                            // Campaigns are mapped from the "data" array; a missing array throws
                            // JSONException and ends in a false callback.
                            digitalCoupons = new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<Campaign>>() {
                            }.getType());

                            // Without an "included" array, campaigns are kept unfiltered and have
                            // no promotion attached.
                            if (object.has("included")) {
                                // populate promotions
                                LinkedList<Promotion> promotions = new Gson().fromJson(object.getJSONArray("included").toString(), new TypeToken<LinkedList<Promotion>>() {
                                }.getType());
                                HashMap<String, Promotion> promotionsHashMap = new HashMap<>();
                                for (Promotion promotion : promotions) {
                                    // Promotions are indexed by id; a repeated id keeps the last
                                    // one read.
                                    promotionsHashMap.put(promotion.getId(), promotion);
                                }

                                // map promotions to digital coupons
                                for (Campaign coupon : digitalCoupons) {
                                    // A campaign whose promotion id matches nothing gets a null
                                    // promotion, which the filter below then drops.
                                    coupon.setPromotion(promotionsHashMap.get(coupon.getAttributes().getPromotionId()));
                                }

                                // filter coupons
                                List<Campaign> availableCoupons = new ArrayList<>();
                                // A coupon is kept only if it is eligible and its promotion is
                                // included, and delivery-type coupons are kept only for delivery
                                // orders.
                                for (Campaign coupon : digitalCoupons) {
                                    // skip coupons that are not eligible to use
                                    if (coupon.getAttributes().isEligible() && coupon.getPromotion() != null) {
                                        // if coupon is of type of delivery make sure that order is delivery
                                        if (coupon.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                                            // if order type is not delivery remove coupon
                                            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                                                availableCoupons.add(coupon);
                                            }
                                        } else {
                                            availableCoupons.add(coupon);
                                        }
                                    }
                                }
                                // The filtered campaigns replace the contents of the same list
                                // object.
                                digitalCoupons.clear();
                                digitalCoupons.addAll(availableCoupons);
                            }
                            // The list is serialized after filtering, so the cached string holds
                            // only the kept campaigns.
                            String digitalCouponsResponse = new Gson().toJson(digitalCoupons);

                            // populate digital coupons if available
                            if (digitalCoupons.size() > 0) {
                                if (CacheUtil.getInstance().getCampaign() != null) {
                                    for (int i = 0; i < digitalCoupons.size(); i++) {
                                        if (digitalCoupons.get(i).getId().equalsIgnoreCase(CacheUtil.getInstance().getCampaign().getId()))
                                            break;
                                    }

                                }
                                // With an empty cart nothing is validated or cached, and the view
                                // gets no callback on this path.
                                if (CacheUtil.getInstance().getCartQuantity() > 0) {
                                    // check if promotion is selected in order to validate then attach promotion to order
                                    if (CacheUtil.getInstance().getCampaign() != null) {
                                        // A campaign chosen earlier is checked again against the
                                        // current cart and order; its result reaches the view
                                        // through validateDigitalCoupon's callbacks.
                                        validateDigitalCoupon(CacheUtil.getInstance().getCampaign());
                                    }
                                    // The cached coupons are stored as the JSON string, not as
                                    // objects.
                                    CacheUtil.getInstance().setDigitalCoupons(digitalCouponsResponse);
                                }
                            } else {
                                // An empty result after filtering is reported to the view as a
                                // failure.
                                upsellView.upsellPromotionSucess(false);
                                onError("");
                            }
                        } catch (JSONException e) {
                            upsellView.upsellPromotionSucess(false);
                            e.printStackTrace();
                            onError("");
                        }

                    }

                    @Override
                    public void onError(Object error) {
                        // Any request failure is reported only as a false callback; the coupon
                        // list is left as it was.
                        upsellView.upsellPromotionSucess(false);
                    }
                });
            }
        }
    }

    @Override
    public void validateDigitalCoupon(Campaign digitalCoupon) {
        // Unlike getDigitalCoupons there is no sign-in check; a null customer only leaves the
        // "customer" field out.
        Customer customer = AuthUtil.getInstance().getCustomer();
        Concept concept = CacheUtil.getInstance().getConcept();
        Store store = CacheUtil.getInstance().getOrderStore();
        // Stores the cart in the field so that getMenuItemsTotalPrice, and the items loop further
        // down, both work from this snapshot.
        menuItems = CacheUtil.getInstance().getCart();
        // Delivery pricing, discount, order type, VAT and total follow the same rules and examples
        // as in getDigitalCoupons.
        double subTotal = this.getMenuItemsTotalPrice();
        double orderTotal = 0.0;

        double orderDeliveryPrice = concept.getDeliveryCharge();
        double discount = 0.0;

        // Calculate delivery price
        try {
            double minimumAmountForSpecialFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();
            if (minimumAmountForSpecialFreeDelivery != 0) {
                if (subTotal >= minimumAmountForSpecialFreeDelivery) {
                    // get discounted price for delivery
                    orderDeliveryPrice = concept.getSpecialDeliveryPrice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        JsonObject jsonBody = new JsonObject();
        if (customer != null)
            jsonBody.addProperty("customer", customer.getId());

        // The chosen campaign's id is the field this body has and the coupon-list request does
        // not.
        jsonBody.addProperty("campaign-id", digitalCoupon.getId());

        // add source tag
        jsonBody.addProperty("source", "Android");
        jsonBody.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subTotal)));
        // add promotions discount
        if (CacheUtil.getInstance().getCoupon() != null && CacheUtil.getInstance().getPromotion() != null) {
            Promotion promotion = CacheUtil.getInstance().getPromotion();
            // check discount type
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    discount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    discount = (promotion.getAttributes().getDiscountValue() / 100.0) * subTotal;
                    // if discount limit is specified check if it is not exceed the limit
                    if ((promotion.getAttributes().getDiscountMax() != -1) && (discount > promotion.getAttributes().getDiscountMax())) {
                        discount = promotion.getAttributes().getDiscountMax();
                    }
                }
            }
            jsonBody.addProperty("coupon-code", CacheUtil.getInstance().getCoupon().getAttributes().getCode());
        }

        // Update subtotal after applying the discount, the discount cannot exceed the subtotal
        if (subTotal - discount < 0) {
            // Same cap as in getDigitalCoupons: the discount never exceeds the subtotal and the
            // subtotal never goes below 0.
            discount = subTotal;
            subTotal = 0;
        } else {
            subTotal = subTotal - discount;
        }
        jsonBody.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

        // check whether the order has a delivery address or a store
        boolean validateDelivery = false;
        // Unlike getDigitalCoupons, the readiness flags here only decide which order fields are
        // added; the request is sent either way.
        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (CacheUtil.getInstance().getOrderAddress() != null) {
                validateDelivery = true;
            }
        }

        boolean validateDineToGo = false;
        if (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) {
            if (CacheUtil.getInstance().getOrderStore() != null) {
                validateDineToGo = true;
            }
        }

        if (validateDelivery || validateDineToGo) {
            switch (CacheUtil.getInstance().getOrderType()) {
                case PICKUP:
                    if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                        jsonBody.addProperty("type", "to-go");
                    } else {
                        jsonBody.addProperty("type", "pickup");
                    }
                    jsonBody.addProperty("location", store.getId());
                    orderDeliveryPrice = 0.0;
                    break;
                case CURBSIDE:
                    // With a car set, the curbside branch resets orderDeliveryPrice as in
                    // getDigitalCoupons.
                    if (CacheUtil.getInstance().getCurbsideCar() != null) {
                        jsonBody.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                        jsonBody.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                        jsonBody.addProperty("type", "curbside");
                        orderDeliveryPrice = 0.0;
                    }
                    break;
                case DINE_IN:
                    jsonBody.addProperty("type", "eat-in");
                    jsonBody.addProperty("location", store.getId());
                    orderDeliveryPrice = 0.0;
                    break;
                case DELIVERY:
                    jsonBody.addProperty("type", "deliver");
                    jsonBody.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", orderDeliveryPrice)));
                    Address address = CacheUtil.getInstance().getOrderAddress();
                    jsonBody.addProperty("address", address.getId());
                    jsonBody.addProperty("notes", address.getAttributes().getInstructions());
                    break;
                default:
                    break;
            }
        }

        // Calculate VAT
        double vatTotal = 0.0;
        // VAT uses the subtotal after discount and the delivery price as reset by the switch
        // above.
        if (concept.getVatType().equalsIgnoreCase("exclusive")) {
            vatTotal = (subTotal + orderDeliveryPrice) * (concept.getVatRate() / 100.0);

            jsonBody.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatTotal)));
        }

        // round total to 2 decimal places, if it is less than 0 set it to 0
        double total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", (subTotal + orderDeliveryPrice + vatTotal)));
        orderTotal = total < 0 ? 0 : total;

        jsonBody.addProperty("total", orderTotal);

        JsonArray itemsArray = new JsonArray();
        // Each cart line is serialized exactly as in getDigitalCoupons, with the same
        // hidden-group, promo-price and unselected-ingredient rules.
        for (MenuItem item : menuItems) {
            JsonObject itemObject = new JsonObject();
            JsonArray modifiersArray = new JsonArray();
            JsonArray ingredientsArray = new JsonArray();
            itemObject.addProperty("id", item.getId());
            itemObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getAttributes().getPrice())));
            itemObject.addProperty("quantity", item.getAttributes().getQuantity());
            itemObject.addProperty("is-reorder", item.getAttributes().isReorder());
            itemObject.addProperty("notes", item.getAttributes().getNotes());

            // add sizes
            for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", modifierItem.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiersArray.add(modifierObject);
                }
            }

            // add drinks
            for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", modifierItem.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiersArray.add(modifierObject);
                }
            }
            // add sides
            for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", modifierItem.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiersArray.add(modifierObject);
                }
            }
            // add modifiers
            for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                // check modifier visibilityConfig
                VisibilityConfig config = modifierGroup.getAttributes().getVisibilityConfig();
                if (config != null && config.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }

                for (ModifierItem subItem : modifierGroup.getModifierItems()) {
                    if (subItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", subItem.getId());
                        modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subItem.getAttributes().getPrice())));
                        modifierObject.addProperty("quantity", subItem.getAttributes().getQuantity());
                        modifiersArray.add(modifierObject);
                    }
                }
            }

            for (ModifierItem subItem : item.getModifierItems()) {
                JsonObject modifierObject = new JsonObject();
                modifierObject.addProperty("id", subItem.getId());
                modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subItem.getAttributes().getPrice())));
                modifierObject.addProperty("quantity", subItem.getAttributes().getQuantity());
                modifiersArray.add(modifierObject);
            }

            // add not selected ingredients
            for (Ingredient ingredient : item.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", ingredient.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredientsArray.add(modifierObject);
                }
            }

            itemObject.add("ingredients", ingredientsArray);
            itemObject.add("modifiers", modifiersArray);

            itemsArray.add(itemObject);
        }

        jsonBody.add("items", itemsArray);

        // Sent even when the order has no store or address, in which case the body has no type or
        // location.
        CouponsApiCall.getInstance().validatePromotion(jsonBody, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // Assign promotion
                    CacheUtil.getInstance().setCampaign(digitalCoupon);
                    CacheUtil.getInstance().setCampaignPromotion(digitalCoupon.getPromotion());
                    // The campaign and its promotion are cached before the response is parsed, so
                    // they stay set even when parsing later fails. The promo menu item is cleared
                    // so an item from an earlier campaign is not left behind.
                    CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                    OrderData orderData = OrderData.parse(new JSONObject(response.toString()));
                    // if total is less than 0, set it to 0
                    double total = orderData.getTotal() < 0 ? 0 : orderData.getTotal();
                    orderData.setTotal(total);
                    JSONObject object = new JSONObject(response.toString());
                    // With an empty cart the view gets no callback on success.
                    if (CacheUtil.getInstance().getCartQuantity() > 0) {
                        try {
                            String menuItemsData = "";
                            // A null "items" value leaves the data string empty.
                            if (!object.isNull("items"))
                                menuItemsData = object.optString("items");

                            List<MenuItem> menuItems = new Gson().fromJson(menuItemsData, new TypeToken<List<MenuItem>>() {
                            }.getType());
                            int menuItemSize = menuItems.size();
                            for (int i = 0; i < menuItemSize; i++) {
                                // Only lines flagged as promotions are rebuilt; other returned
                                // items are ignored.
                                if (menuItems.get(i).getIsPromotion()) {
                                    MenuItem item = menuItems.get(i);
                                    MenuItemAttributes attributes = new MenuItemAttributes();
                                    // New attributes come from the campaign and its promotion: the
                                    // campaign image, and the promotion's item name and price.
                                    attributes.setImage(digitalCoupon.getAttributes().getImageUri());
                                    attributes.setName(digitalCoupon.getPromotion().getAttributes().getItemName());
                                    attributes.setPrice(digitalCoupon.getPromotion().getAttributes().getItemPrice());
                                    // The campaign description is used unless it is null or empty;
                                    // in those cases the promotion name is used instead.
                                    if (digitalCoupon.getAttributes().getDescription() != null) {
                                        attributes.setDescription(digitalCoupon.getAttributes().getDescription().isEmpty() ? digitalCoupon.getPromotion().getAttributes().getName() : digitalCoupon.getAttributes().getDescription());
                                    } else {
                                        attributes.setDescription(digitalCoupon.getPromotion().getAttributes().getName());
                                    }
                                    menuItems.get(i).setAttributes(attributes);
                                    // item and menuItems.get(i) are the same object, so the cached
                                    // item carries the new attributes. With several promotion
                                    // lines, the last one stays cached.
                                    CacheUtil.getInstance().setCampaignPromotionMenuItem(item);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("AAAAASubtotal:", "AA:" + orderData.getSubtotal());
                        Log.e("AAAAADiscount:", "AA:" + orderData.getDiscount());
                        Log.e("AAAAATotal:", "AA:" + orderData.getTotal());
                        // Reached even when reading the items failed, because that failure is
                        // caught and only printed above.
                        upsellView.upsellPromotionSucess(true);
                    }
                } catch (JSONException e) {
                    // A malformed response body is reported as a failure.
                    upsellView.upsellPromotionSucess(false);
                    e.printStackTrace();
                    onError("");
                }
            }

            @Override
            public void onError(Object error) {
                // A failed request is reported as false, but the campaign stays cached from any
                // earlier successful validation.
                upsellView.upsellPromotionSucess(false);
            }
        });

    }
}
