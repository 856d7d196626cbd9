/*
 * Presents the digital coupons screen: it loads guest campaigns from the coupons API, pairs each
 * with its promotion and filters them by order type, serves the list to a recycler adapter by
 * position, and validates a chosen coupon against the cart before caching it. The view is given
 * this presenter in the constructor and receives results through its callbacks. The coupon list
 * field is shared between the loading callback and the binding and count methods, so the adapter
 * sees whatever the latest load left there. Validation builds its request from the cart, order
 * type, store and address held in CacheUtil, pricing each cart line with the same item price
 * routine.
 */
package com.ixravel.bk.digitalcoupons;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CouponsApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigitalCouponsPresenter implements DigitalCouponsContract.Presenter {

    private final DigitalCouponsContract.View digitalCouponsView;
    /**
     * Coupons shown in the list; replaced on each successful load and read by the adapter through
     * the count and bind methods. It starts empty, so the count is zero before the first response.
     */
    private LinkedList<Campaign> digitalCoupons = new LinkedList<>();

    /**
     * Registers this presenter with the view right away, so the view can call back into it before
     * start runs.
     */
    public DigitalCouponsPresenter(DigitalCouponsContract.View digitalCouponsView) {
        this.digitalCouponsView = digitalCouponsView;
        this.digitalCouponsView.setPresenter(this);
    }

    @Override
    public void start() {
        this.digitalCouponsView.setupViews();
        this.digitalCouponsView.setupFonts();
        this.digitalCouponsView.setupTranslations();
    }

    @Override
    public void getDigitalCoupons() {

        // Fetches guest campaigns asynchronously; the list changes only inside the success
        // callback, so callers must wait for showDigitalCoupons instead of reading the count right
        // after this call returns.
        CouponsApiCall.getInstance().getGuestCampaigns(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response is read as a JSON:API style document: campaigns under data and
                    // their promotions under included.
                    JSONObject jsonObject = new JSONObject(response.toString());

                    digitalCoupons.clear();
                    // Gson builds a new list and the field now points at it; a missing data array
                    // throws JSONException and goes to the error path below, leaving the field as
                    // the old list, already cleared.
                    digitalCoupons = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<LinkedList<Campaign>>() {
                    }.getType());

                    // Without an included array no promotion is attached and no filtering happens,
                    // so every campaign from data is shown as it came.
                    if (jsonObject.has("included")) {
                        LinkedList<Promotion> promotions = new Gson().fromJson(jsonObject.getJSONArray("included").toString(), new TypeToken<LinkedList<Promotion>>() {
                        }.getType());
                        // Promotions are indexed by id so each campaign finds its promotion in one
                        // lookup; a duplicate id keeps the last promotion, and a campaign whose
                        // promotion id is absent gets null.
                        HashMap<String, Promotion> promotionHashMap = new HashMap<>();
                        for (Promotion promotion : promotions) {
                            promotionHashMap.put(promotion.getId(), promotion);
                        }
                        for (Campaign campaign : digitalCoupons) {
                            campaign.setPromotion(promotionHashMap.get(campaign.getAttributes().getPromotionId()));
                        }
                        List<Campaign> campaignListFiltered = new ArrayList<>();

                        // Filtering has its own catch, so a malformed campaign, such as a
                        // promotion without a type, stops the loop while the campaigns kept so far
                        // are still shown.
                        try {
                            for (Campaign item : digitalCoupons) {
                                // exclude coupons if not available
                                if (item.getPromotion() == null || item.getPromotion().getAttributes() == null) {
                                    continue;
                                }

                                // delivery coupons are only kept for delivery orders
                                if (item.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                                    if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                                        campaignListFiltered.add(item);
                                    }
                                } else {
                                    campaignListFiltered.add(item);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The same list object is refilled rather than replaced, so the list
                        // handed to the view below is the one the adapter reads.
                        digitalCoupons.clear();
                        digitalCoupons.addAll(campaignListFiltered);
                    }
                    digitalCouponsView.showDigitalCoupons(digitalCoupons);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body goes to the same logging path as a failed request, so the
                    // view is not told and the list keeps its cleared or previous state.
                    onError("");
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
            }
        });

    }

    @Override
    public void getDigitalCoupon() {
        Campaign digitalCoupon = CacheUtil.getInstance().getDigitalCoupon();
        if (digitalCoupon != null) {
            digitalCouponsView.setDigitalCoupon(digitalCoupon);
        } else {
            digitalCouponsView.showError(CacheUtil.getInstance().getTranslations("coupon_default_error"), true);
        }
    }

    @Override
    public void onBindDigitalCouponViewAtPosition(int position, DigitalCouponViewHolder digitalCouponViewHolder) {
        // The position indexes the current list directly; a position beyond its size throws.
        digitalCouponViewHolder.setDigitalCoupon(digitalCoupons.get(position));
    }

    @Override
    public int getDigitalCouponsCount() {
        return digitalCoupons.size();
    }

    @Override
    public double getMenuItemTotalPrice(MenuItem menuItem) {
        MenuItem menuItemModel = menuItem.isSandwichOnly && menuItem.sandwichMenuItem != null ? menuItem.sandwichMenuItem : menuItem;
        int selectedComboForSandwich = 0;
        Double itemPrice = menuItemModel.getPrice();

        // Non-promo items with sizes take their price only from the first selected size; with no
        // size selected the base drops to 0.0. Promo items keep their own price.
        if (!menuItemModel.isPromo() && menuItemModel.getSizes().getModifierItems().size() > 0) {
            itemPrice = 0.0;

            for (ModifierItem size : menuItemModel.getSizes().getModifierItems()) {
                if (size.getAttributes().isSelected()) {
                    itemPrice += size.getAttributes().getPrice();
                    break;
                }
            }
        }

        // Only the first selected drink and the first selected fries option count, while
        // ingredients and modifier-group items add every selected entry.
        for (ModifierItem modifierItem : menuItemModel.getDrinks().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                itemPrice += modifierItem.getAttributes().getPrice();
                break;
            }
        }
        for (ModifierItem modifierItem : menuItemModel.getFries().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                itemPrice += modifierItem.getAttributes().getPrice();
                break;
            }
        }
        for (Ingredient ingredient : menuItemModel.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                itemPrice += ingredient.getAttributes().getPrice();
            }
        }

        for (ModifierGroup modifierGroup : menuItemModel.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();

            // check for initial visibility
            if (visibilityConfig == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        // Modifier-group items are priced as unit price times quantity, unlike the
                        // other categories, which add the price once.
                        itemPrice += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                    }
                }
            }
        }

        // Combo pricing is guarded as a whole: any missing field stops it, and the price summed so
        // far is returned.
        try {
            if (menuItem.isCombo) {
                // Only the combo option at index 0 is priced.
                for (MenuItemComponents component : menuItem.combo.get(selectedComboForSandwich).components) {
                    for (ComponentModifierItem item : component.items) {
                        if (item.selected) {

                            // Sandwich-only lines skip the component's own price and keep the
                            // price taken from the sandwich item earlier.
                            if (!menuItem.isSandwichOnly) {
                                itemPrice += item.price;
                            }

                            if (!item.modifierGroups.isEmpty()) {
                                // Components named sandwich in English or French add only the
                                // selected items of their yourway group, if one exists; other
                                // groups on that component are not priced.
                                if (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich")) {
                                    int yourWayModGroupIndex = getYourWayModifier(item.modifierGroups);

                                    if (yourWayModGroupIndex != -1)
                                        for (int k = 0; k < item.modifierGroups.get(yourWayModGroupIndex).getModifierItems().size(); k++) {
                                            if (item.modifierGroups.get(yourWayModGroupIndex)
                                                    .getModifierItems().get(k).getAttributes().isSelected()) {

                                                itemPrice += item.modifierGroups.get(yourWayModGroupIndex)
                                                        .getModifierItems().get(k).getAttributes().getPrice();
                                            }
                                        }
                                } else if (!menuItem.isSandwichOnly || component.name.getEnglish().toLowerCase().contains("sandwich")
                                        || component.name.getFrench().toLowerCase().contains("sandwich") || menuItem.customFieldObjectMap.isNotItemable) {

                                    // Other components add selected items from all of their
                                    // groups, on lines that are not sandwich-only or when the
                                    // custom field sets isNotItemable.
                                    for (ModifierGroup mg : item.modifierGroups) {
                                        for (int i = 0; i < mg.getModifierItems().size(); i++) {
                                            if (mg.getModifierItems().get(i).getAttributes().isSelected()) {
                                                itemPrice += mg.getModifierItems().get(i).getAttributes().getPrice();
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

        return itemPrice;
    }

    /**
     * Returns the index of the first group whose custom label equals yourway, ignoring case, or -1
     * when none does; a group without label data throws, which the combo pricing catch absorbs.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        int index = -1;
        for (int i = 0; i < modifierGroups.size(); i++) {
            if (modifierGroups.get(i).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public double getMenuItemsTotalPrice() {
        LinkedList<MenuItem> cartItems = CacheUtil.getInstance().getCart();
        Double itemsTotal = 0.0;
        for (MenuItem menuItem : cartItems) {
            Double price = getMenuItemTotalPrice(menuItem) * menuItem.getAttributes().getQuantity();
            itemsTotal = itemsTotal + price;
        }

        return itemsTotal;
    }

    @Override
    public void validateDigitalCoupon(Campaign digitalCoupon) {

        if (CacheUtil.getInstance().getCartQuantity() > 0) {

            Customer customer = AuthUtil.getInstance().getCustomer();

            Concept concept = CacheUtil.getInstance().getConcept();
            Store store = CacheUtil.getInstance().getOrderStore();
            LinkedList<MenuItem> cart = CacheUtil.getInstance().getCart();

            Double subTotal = getMenuItemsTotalPrice();
            Double deliveryCharges = 0.0;
            Double total = 0.0;

            // Starts from the concept's delivery charge; a nonzero free-delivery threshold that
            // the subtotal reaches swaps in the special delivery price, e.g. threshold 25.00 and
            // subtotal 30.00 use the special price, while a threshold of 0.0 never does.
            deliveryCharges = concept.getDeliveryCharge();
            try {
                double thresholdDeliveryCharges = concept.getMinimumOrderAmountFreeDelivery();
                if (thresholdDeliveryCharges != 0.0 && subTotal >= thresholdDeliveryCharges) {
                    deliveryCharges = concept.getSpecialDeliveryPrice();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            JsonObject couponJsonObject = new JsonObject();
            if (customer != null) {
                couponJsonObject.addProperty("customer", customer.getId());
            }
            couponJsonObject.addProperty("campaign-id", digitalCoupon.getId());
            couponJsonObject.addProperty("source", "Android");
            // Amounts are rounded to two decimals by formatting with Locale.ENGLISH, which keeps a
            // dot as the decimal separator so parseDouble can read the text back; 12.3456 becomes
            // 12.35.
            couponJsonObject.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subTotal)));

            boolean freeDeliveryCoupon = false;
            // A delivery-type coupon lowers the delivery charge before it is sent. Percentage:
            // 5.00 at 20% gives 5.00 × 0.8 = 4.00, and 100% or more makes delivery free. Fixed
            // amount: 3.00 off 5.00 gives 2.00, and 6.00 off 5.00 makes it free. Other coupon
            // types leave the charge unchanged, and a promotion lacking these fields is caught
            // here.
            if (deliveryCharges != 0) {
                try {
                    if (digitalCoupon.getPromotion().getAttributes().getType().equals("delivery")) {
                        if (digitalCoupon.getPromotion().getAttributes().getDiscountType().equals("percentage")) {
                            if (digitalCoupon.getPromotion().getAttributes().getDiscountValue() >= 100.0) {
                                freeDeliveryCoupon = true;
                            } else if (freeDeliveryCoupon != true) {
                                deliveryCharges = deliveryCharges * (1 - digitalCoupon.getPromotion().getAttributes().getDiscountValue() / 100);
                            }

                        } else if (digitalCoupon.getPromotion().getAttributes().getDiscountValue() >= deliveryCharges) {
                            freeDeliveryCoupon = true;
                        } else if (freeDeliveryCoupon != true) {
                            deliveryCharges = deliveryCharges - digitalCoupon.getPromotion().getAttributes().getDiscountValue();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (freeDeliveryCoupon) {
                    deliveryCharges = 0.0;
                }
            }

            // total = subtotal + deliveryCharges - discounts; delivery charges are added once the order type is applied
            total = subTotal - 0;
            Double discount = 0.0;
            if (total < 0) {
                discount = subTotal;
                total = 0.0;
            }

            couponJsonObject.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));
            Address address = null;
            Store orderStore = null;

            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY && CacheUtil.getInstance().getOrderAddress() == null) {
                address = CacheUtil.getInstance().getOrderAddress();
            }

            if (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP
                    || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN
                    || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) {
                orderStore = CacheUtil.getInstance().getOrderStore();
            }

            // The order type decides the request type string and which location fields are sent.
            // Pickup, dine-in and none zero the delivery charge here, before it is added into the
            // total below.
            switch (CacheUtil.getInstance().getOrderType()) {
                case DELIVERY:
                    couponJsonObject.addProperty("type", "deliver");
                    couponJsonObject.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliveryCharges)));
                    address = CacheUtil.getInstance().getOrderAddress();
                    if (address != null) {
                        couponJsonObject.addProperty("address", address.getId());
                        couponJsonObject.addProperty("notes", address.getAttributes().getInstructions());
                    }
                    break;
                case PICKUP:
                    // Pickup is sent as to-go when the application offers three order types or
                    // includes dine-in, and as pickup otherwise.
                    if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                        couponJsonObject.addProperty("type", "to-go");
                    } else {
                        couponJsonObject.addProperty("type", "pickup");
                    }
                    couponJsonObject.addProperty("location", orderStore.getId());
                    deliveryCharges = 0.0;
                    break;
                case CURBSIDE:
                    // Curbside fields, the type included, are sent only once a car is cached.
                    if (CacheUtil.getInstance().getCurbsideCar() != null) {
                        couponJsonObject.addProperty("location", store.getId());
                        couponJsonObject.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                        couponJsonObject.addProperty("type", "curbside");
                    }
                    break;
                case DINE_IN:
                    couponJsonObject.addProperty("type", "eat-in");
                    couponJsonObject.addProperty("location", orderStore.getId());
                    deliveryCharges = 0.0;
                    break;
                case NONE:
                    deliveryCharges = 0.0;
                    break;
            }


            // The total is the subtotal plus the delivery charge left after the switch, rounded to
            // two decimals and floored at zero, e.g. 18.00 plus a discounted 4.00 delivery gives
            // 22.00.
            total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total + deliveryCharges));
            total = total < 0 ? 0.0 : total;
            couponJsonObject.addProperty("total", total);

            // Each cart line becomes an item with its id, base price, quantity, reorder flag,
            // notes and arrays of modifiers and ingredients; for promo items every modifier and
            // ingredient price is sent as 0.0.
            JsonArray itemsJson = new JsonArray();
            for (MenuItem menuItem : cart) {
                JsonObject itemJson = new JsonObject();
                JsonArray modifiersJson = new JsonArray();
                JsonArray ingredientsJson = new JsonArray();
                itemJson.addProperty("id", menuItem.getId());
                itemJson.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice())));
                itemJson.addProperty("quantity", menuItem.getAttributes().getQuantity());
                itemJson.addProperty("is-reorder", menuItem.getAttributes().isReorder());
                itemJson.addProperty("notes", menuItem.getAttributes().getNotes());

                for (ModifierItem modifier : menuItem.getSizes().getModifierItems()) {
                    if (modifier.getAttributes().isSelected()) {
                        JsonObject modifierJson = new JsonObject();
                        modifierJson.addProperty("id", modifier.getId());
                        modifierJson.addProperty("price", menuItem.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                        modifierJson.addProperty("quantity", modifier.getAttributes().getQuantity());
                        modifiersJson.add(modifierJson);
                    }
                }

                for (ModifierItem modifier : menuItem.getDrinks().getModifierItems()) {
                    if (modifier.getAttributes().isSelected()) {
                        JsonObject modifierJson = new JsonObject();
                        modifierJson.addProperty("id", modifier.getId());
                        modifierJson.addProperty("price", menuItem.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                        modifierJson.addProperty("quantity", modifier.getAttributes().getQuantity());
                        modifiersJson.add(modifierJson);
                    }
                }

                for (ModifierItem modifier : menuItem.getFries().getModifierItems()) {
                    if (modifier.getAttributes().isSelected()) {
                        JsonObject modifierJson = new JsonObject();
                        modifierJson.addProperty("id", modifier.getId());
                        modifierJson.addProperty("price", menuItem.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                        modifierJson.addProperty("quantity", modifier.getAttributes().getQuantity());
                        modifiersJson.add(modifierJson);
                    }
                }

                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();

                    // check for initial visibility
                    if (visibilityConfig == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        for (ModifierItem modifier : modifierGroup.getModifierItems()) {
                            if (modifier.getAttributes().isSelected()) {
                                JsonObject modifierJson = new JsonObject();
                                modifierJson.addProperty("id", modifier.getId());
                                modifierJson.addProperty("price", menuItem.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                                modifierJson.addProperty("quantity", modifier.getAttributes().getQuantity());
                                modifiersJson.add(modifierJson);
                            }
                        }
                    }
                }

                // Entries of the item's own modifier list are sent without a selected check.
                for (ModifierItem modifier : menuItem.getModifierItems()) {
                    JsonObject modifierJson = new JsonObject();
                    modifierJson.addProperty("id", modifier.getId());
                    modifierJson.addProperty("price", menuItem.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                    modifierJson.addProperty("quantity", modifier.getAttributes().getQuantity());
                    modifiersJson.add(modifierJson);
                }

                // Only ingredients not marked selected go into the ingredients array.
                for (Ingredient ingredient : menuItem.getIngredients()) {
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject ingredientJson = new JsonObject();
                        ingredientJson.addProperty("id", ingredient.getId());
                        ingredientJson.addProperty("price", menuItem.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        ingredientJson.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        ingredientsJson.add(ingredientJson);
                    }
                }

                itemJson.add("ingredients", ingredientsJson);
                itemJson.add("modifiers", modifiersJson);
                itemsJson.add(itemJson);
            }

            couponJsonObject.add("items", itemsJson);

            // Validation runs asynchronously; nothing is cached until the server accepts the
            // coupon.
            CouponsApiCall.getInstance().validatePromotion(couponJsonObject, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // A successful reply can still reject the coupon through a non-null error
                        // field, whose text is shown unchanged.
                        if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                            digitalCouponsView.showError(jsonObject.getString("error"), false);
                        } else {
                            // The campaign and its promotion are cached together before the view
                            // switches to the cart.
                            CacheUtil.getInstance().setCampaign(digitalCoupon);
                            CacheUtil.getInstance().setCampaignPromotion(digitalCoupon.getPromotion());
                            digitalCouponsView.showCart();
                        }
                    } catch (JSONException exc) {
                        exc.printStackTrace();
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);

                    // Error bodies carry error either as an object or as an array, and the detail
                    // of the object or of the first array entry is shown; any other shape, a parse
                    // failure or a non-JSON error falls back to the translated not-eligible
                    // message.
                    if (error instanceof JSONObject) {
                        try {
                            Object errors = ((JSONObject) error).get("error");

                            String errorMessage = CacheUtil.getInstance().getTranslations("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion.");
                            if (errors instanceof JSONObject) {
                                errorMessage = ((JSONObject) errors).getString("detail");
                            } else if (errors instanceof JSONArray) {
                                errorMessage = ((JSONArray) errors).getJSONObject(0).getString("detail");
                            }

                            digitalCouponsView.showError(errorMessage, false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            digitalCouponsView.showError(CacheUtil.getInstance().getTranslations("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), false);
                        }
                    } else {
                        digitalCouponsView.showError(CacheUtil.getInstance().getTranslations("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), false);
                    }
                }
            });

        } else {
            // With an empty cart no request is made and the view shows the add-items message.
            digitalCouponsView.showError(CacheUtil.getInstance().getTranslations("please_add_items_to_your_cart", "Please add items to your cart to avail this offer"), false);
        }
    }

}
