/*
 * Runs the checkout screen. It prices the cart, fills the map and the route panel, validates the
 * order with the server, places it, hands card payments to the configured gateway, and finally
 * posts upsell lines before reporting completion. Prices come from the cart and the campaign or
 * coupon data held in CacheUtil. getTotalPrice computes a local estimate, while validateOrder
 * stores the server's subtotal, discount, delivery charge and total in the validated fields.
 * getOrderBody builds the request JSON in two modes, from the cart when validating and from those
 * validated fields when ordering, so a validation must succeed before sendOrder runs. The usual
 * chain is getStoreOpen, then validateOrder with pay true, then sendOrder, then a gateway handler
 * or sendUpsells; a successful gateway verification also ends in sendUpsells and showCompleted.
 */
package com.ixravel.bk.payment;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.peldalio.sdk.android.PeldaLio;
import com.ixravel.bk.cmi.CmiApiCall;
import com.ixravel.bk.cmi.CmiBody;
import com.ixravel.bk.mpgs.Payment;
import com.ixravel.bk.summary.OrderSummaryMenuItemViewHolder;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.TimeUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CouponsApiCall;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter half of PaymentContract. It holds order state across several asynchronous callbacks
 * (order id, validated amounts, cash presented), so the same instance has to live from validation
 * through payment verification.
 */
public class PaymentPresenter implements PaymentContract.Presenter {
    /**
     * The single view reference; every success or error result in this class is reported through
     * it.
     */
    private final PaymentContract.View paymentView;
    /**
     * Cart snapshot taken from CacheUtil here and again on each getOrderBody call. sendUpsells and
     * the order-summary list read this field, so they see the cart as of the last body build.
     */
    List<MenuItem> menuItems = new LinkedList<>();
    /**
     * Server id of the placed order, set only in sendOrder's success handler. verifyTap,
     * cancelOrder, createUpsells and the gateway handlers send it, so they must run after that
     * handler.
     */
    private String orderId;

    /**
     * Overwritten by getTotalPrice and by sendOrder's success handler, then passed to
     * showCompleted.
     */
    private OrderType orderType;

    /**
     * Amount charged through the card gateways. It is copied from validatedTotal when the order is
     * created, so it is the server's total and not the local getTotalPrice result.
     */
    private double orderTotalPrice;

    /**
     * Cash the customer will hand over. It is sent as cash-presented, rounded to two decimals, in
     * the payment block of non-card orders, and stays 0 until setCashPresented is called.
     */
    private double cashPresented = 0;

    /**
     * Server-confirmed figures from the last successful validateOrder response. getOrderBody sends
     * these in order mode instead of recomputing; all four are 0 until a validation succeeds.
     */
    private double validatedSubtotal, validatedDeliveryCharge, validatedTotal, validatedDiscount;
    /**
     * Registers itself on the view before anything else so the view can call back into it, then
     * snapshots the cart.
     */
    public PaymentPresenter(PaymentContract.View paymentView) {
        this.paymentView = paymentView;
        paymentView.setPresenter(this);

        menuItems = CacheUtil.getInstance().getCart();
    }

    @Override
    public void start() {
        paymentView.setupTranslations();
        paymentView.setupViews();
        paymentView.setupFonts();
    }

    /**
     * When the computed total is exactly 0 (for example a discount covering the whole subtotal
     * with no delivery charge), cash is the only method offered, whatever the application allows.
     * Otherwise the set configured for delivery is used, or the pickup set for every other order
     * type. Calling getTotalPrice here also refreshes the tax line on the view.
     */
    @Override
    public void getPaymentTypes() {
        Application application = CacheUtil.getInstance().getApplication();
        // The LinkedHashSet built here is used only in the zero-total branch; the other branches
        // replace it with the set taken from the application attributes.
        Set<PaymentType> paymentTypes = new LinkedHashSet<>();
        if (getTotalPrice() == 0) {
            paymentTypes.add(PaymentType.CASH);
        } else {
            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                paymentTypes = application.getAttributes().getDeliverPaymentTypes();
            } else {
                paymentTypes = application.getAttributes().getPickupPaymentTypes();
            }
        }
        paymentView.showPaymentTypes(paymentTypes);
    }

    /**
     * Does nothing when no order address is cached. Otherwise it asks the server for the store
     * nearest the customer's chosen address and caches it as the order store. It then redraws the
     * map and runs a non-paying validation, so the price details reflect that store.
     */
    @Override
    public void getStore(Geocoder geocoder) {
        if (CacheUtil.getInstance().getOrderAddress() != null) {
            // Needs a logged-in customer and a cached address; both ids go to the closest-store
            // lookup.
            LocationApiCall.getInstance().getClosestStoreToAddress(AuthUtil.getInstance().getCustomer().getId(), CacheUtil.getInstance().getOrderAddress().getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        // The response object is turned back into text and reparsed, and the store
                        // is read from its data member. A missing member throws JSONException,
                        // which is routed to onError below; that exception is not a JSONObject, so
                        // the generic sending_order_error text is shown.
                        Store store = Store.parseStore(new JSONObject(response.toString()).getJSONObject("data"));
                        CacheUtil.getInstance().setOrderStore(store);
                        // getLocation reads the store back from the cache, so it has to follow
                        // setOrderStore.
                        getLocation(geocoder);

                        // pay is false, so this only refreshes the price details and sends no
                        // order.
                        validateOrder(false, store, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }

                @Override
                public void onError(Object object) {
                    AppLogger.printRetrofitError(object);
                    if (object instanceof JSONObject) {
                        try {
                            JSONObject baseResponse = (JSONObject) object;

                            // get throws JSONException when there is no error member; the catch
                            // then shows sending_order_error.
                            Object errorObject = baseResponse.get("error");

                            // Fallback text, kept when error is neither an object nor an array.
                            String message = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (errorObject instanceof JSONObject) {
                                JSONObject jsonObject = (JSONObject) errorObject;
                                message = jsonObject.getString("detail");
                            } else if (errorObject instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) errorObject;
                                // Only the first entry's detail is shown. An empty array throws
                                // and ends in the generic text.
                                message = jsonArray.getJSONObject(0).getString("detail");
                            }

                            paymentView.showError(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
                        }
                    } else
                        paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
                }
            });
        }
    }

    /**
     * Fills the route panel for orders collected at a store: pickup, dine-in and curbside. Start
     * is the customer's cached order coordinates and end is the store; both address lines come
     * from the first reverse-geocoding match. A non-paying validation runs first. A delivery order
     * or a missing store leaves the view untouched.
     */
    @Override
    public void getAddresses(Geocoder geocoder) {
        Store store = CacheUtil.getInstance().getOrderStore();
        if (store != null && (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE)) {
            validateOrder(false, store, null);

            // The cached latitude and longitude are strings. Double.parseDouble throws on null or
            // non-numeric text, so both must be cached before a pickup-type checkout opens.
            LatLng start = new LatLng(Double.parseDouble(CacheUtil.getInstance().getOrderLatitude()), Double.parseDouble(CacheUtil.getInstance().getOrderLongitude()));
            LatLng end = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());

            paymentView.setStartName(AuthUtil.getInstance().getCustomer().getAttributes().getFirstName() + " " + AuthUtil.getInstance().getCustomer().getAttributes().getLastName());
            try {
                // Asks for at most one result. On IOException or an empty result the start address
                // line is simply left unset, while the name has already been shown.
                List<Address> startLocation = geocoder.getFromLocation(start.latitude, start.longitude, 1);
                Address startAddress = null;
                if (startLocation != null && !startLocation.isEmpty()) {
                    startAddress = startLocation.get(0);
                }
                if (startAddress != null) paymentView.setStartAddress(startAddress.getAddressLine(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
            paymentView.setEndName(store.getAttributes().getName());
            try {
                // Same single-result lookup for the store's coordinates. A failure leaves only the
                // store name on the view.
                List<Address> endLocation = geocoder.getFromLocation(end.latitude, end.longitude, 1);
                Address endAddress = null;
                if (endLocation != null && !endLocation.isEmpty()) {
                    endAddress = endLocation.get(0);
                }
                if (endAddress != null) paymentView.setEndAddress(endAddress.getAddressLine(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares the map for the current order. For delivery with a cached store, the start point is
     * that store, named and reverse-geocoded; for other order types start stays null. The end
     * point is the cached order address, labelled with the customer's name and the address's first
     * line without geocoding. The bounds span whichever points exist.
     */
    @Override
    public void getLocation(Geocoder geocoder) {
        Store store = CacheUtil.getInstance().getOrderStore();
        // Read once and passed to updateMap; the delivery check below reads the cache again.
        OrderType orderType = CacheUtil.getInstance().getOrderType();
        LatLng start = null;
        if (store != null && CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
            start = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
            paymentView.setStartName(store.getAttributes().getName());
            try {
                List<Address> startLocation = geocoder.getFromLocation(start.latitude, start.longitude, 1);
                Address startAddress = null;
                if (startLocation != null && !startLocation.isEmpty()) {
                    startAddress = startLocation.get(0);
                }
                if (startAddress != null) paymentView.setStartAddress(startAddress.getAddressLine(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        com.ixravel.solosdk.api.models.objects.Address address = CacheUtil.getInstance().getOrderAddress();
        LatLng end = null;
        if (address != null) {
            // The saved address keeps its coordinates as strings, and parseDouble throws on null
            // or malformed text.
            end = new LatLng(Double.parseDouble(address.getAttributes().getLat()), Double.parseDouble(address.getAttributes().getLongt()));
            paymentView.setEndName(AuthUtil.getInstance().getCustomer().getAttributes().getFirstName() + " " + AuthUtil.getInstance().getCustomer().getAttributes().getLastName());
            paymentView.setEndAddress(address.getAttributes().getLine1());
        }

        //show on map
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Null points are skipped. LatLngBounds.Builder.build() throws IllegalStateException when
        // nothing was included, so either a delivery store or an order address must be cached when
        // this runs.
        if (start != null) builder.include(start);
        if (end != null) builder.include(end);

        paymentView.updateMap(orderType, start, end, builder.build());
    }

    /**
     * Prices one cart line. The unit price is built from the base or selected size, one drink, one
     * side, selected ingredients, visible modifier groups and, for combos, the chosen combo
     * components; it is then multiplied by the line quantity. Example: size 30, drink 5, a
     * modifier priced 2 with quantity 2, line quantity 2 gives (30 + 5 + 4) × 2 = 78.
     */
    @Override
    public double getMenuItemTotalPrice(boolean isUpsellCheckout, MenuItem menuItem) {
        MenuItem mi = menuItem;
        // Sandwich-only lines take their price data from the linked sandwich item. The combo data
        // and the quantity further down are still read from the cart line itself.
        if (menuItem.isSandwichOnly && menuItem.sandwichMenuItem != null) {
            mi = menuItem.sandwichMenuItem;
        }
        int sizeOptionIndex = 0;
        double price = mi.getPrice();
        boolean sizeFound = false;
        // Promo items and items without sizes keep their base price. Otherwise the base is dropped
        // and replaced by the first selected size; with none selected the price starts from 0
        // before add-ons.
        if (!mi.isPromo() && mi.getSizes().getModifierItems().size() > 0) {
            price = 0;
            for (ModifierItem item : mi.getSizes().getModifierItems()) {
                if (item.getAttributes().isSelected()) {
                    price += item.getAttributes().getPrice();
                    sizeFound = true;
                    break;
                }
                // Counts the sizes passed before the selected one; that position picks the
                // matching entry in the combo list.
                sizeOptionIndex++;
            }
        }
        // without a selected size the first combo is used
        if (!sizeFound) sizeOptionIndex = 0;
        // Only the first selected drink counts, and the same holds for fries below.
        for (ModifierItem item : mi.getDrinks().getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                price += item.getAttributes().getPrice();
                break;
            }
        }
        for (ModifierItem item : mi.getFries().getModifierItems()) {
            if (item.getAttributes().isSelected()) {
                price += item.getAttributes().getPrice();
                break;
            }
        }
        // Every selected ingredient adds its price once, with no quantity factor.
        for (Ingredient ingredient : mi.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += ingredient.getAttributes().getPrice();
            }
        }
        for (ModifierGroup modifierGroup : mi.getModifierGroups()) {
            // skip modifier groups hidden by their visibility config
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    // Items in modifier groups are the only add-ons here multiplied by their own
                    // quantity.
                    price += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                }
            }
        }

        // Any exception while reading combo data, such as a combo list shorter than the size index
        // or a missing name, is logged and the price summed so far is kept.
        try {
            if (menuItem.isCombo) {
                for (MenuItemComponents component : menuItem.combo.get(sizeOptionIndex).components) {
                    for (ComponentModifierItem item : component.items) {
                        if (item.selected) {
                            // A sandwich-only line does not pay the component prices themselves,
                            // only the extras chosen below.
                            if (!menuItem.isSandwichOnly)
                                price += item.price;
                            // For a component whose English or French name contains "sandwich",
                            // only selected items of the group labelled yourWAy count. Other
                            // groups on that component are ignored, and nothing is added when no
                            // such group exists.
                            if (!item.modifierGroups.isEmpty() && (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich"))) {
                                int yourWayIndex = getYourWayModifier(item.modifierGroups);
                                if (yourWayIndex != -1) { // loop on your way items
                                    for (int i = 0; i < item.modifierGroups.get(yourWayIndex).getModifierItems().size(); i++) {
                                        if (item.modifierGroups.get(yourWayIndex).getModifierItems().get(i).getAttributes().isSelected()) {
                                            price += item.modifierGroups.get(yourWayIndex).getModifierItems().get(i).getAttributes().getPrice();
                                        }
                                    }
                                }
                            } else if (!menuItem.isSandwichOnly || menuItem.customFieldObjectMap.isNotItemable) {
                                for (ModifierGroup modifierGroup : item.modifierGroups) {
                                    for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                        if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                            price += modifierGroup.getModifierItems().get(i).getAttributes().getPrice();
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

        // Example: at upsell checkout a line of quantity 3 with upsell quantity 2 is multiplied by
        // 2; an upsell quantity of 5 exceeds 3, so the full 3 is used.
        int quantity = menuItem.getAttributes().getQuantity();
        if (isUpsellCheckout && menuItem.getAttributes().getUpsellQuantity() <= menuItem.getAttributes().getQuantity()) {
            quantity = menuItem.getAttributes().getUpsellQuantity();
        }

        return price * quantity;
    }

    /**
     * Returns the index of the first group whose custom label equals yourWAy ignoring case, or -1
     * when none does. A group without that map or label throws; both callers invoke this inside
     * their combo try blocks, which log the exception.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        for (int i = 0; i < modifierGroups.size(); i++) {
            if (modifierGroups.get(i).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourWAy")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Subtotal before discounts: each cart line at its full quantity, since isUpsellCheckout is
     * false, plus the campaign's item price once when a campaign promotion item is cached. If
     * reading the campaign throws, for example with no campaign cached, only the cart sum is
     * returned.
     */
    @Override
    public double getMenuItemsTotalPrice() {
        double price = 0;
        for (MenuItem menuItem : CacheUtil.getInstance().getCart()) {
            price += getMenuItemTotalPrice(false, menuItem);
        }
        try {
            if (CacheUtil.getInstance().getCampaignPromotionMenuItem() != null) {
                price += CacheUtil.getInstance().getCampaign().getPromotion().getAttributes().getItemPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * Local estimate of the order total, used for display and for choosing payment types. It is
     * the subtotal minus the discount (floored at 0), plus the delivery charge, plus VAT when
     * prices exclude it, rounded to two decimals. Example with exclusive VAT at 15 % and no
     * free-delivery threshold: subtotal 100, a 10 % discount capped at 5, delivery 10 gives (95 +
     * 10) × 0.15 = 15.75 tax and 120.75 total.
     */
    @Override
    public double getTotalPrice() {
        //calculate you subtotal here to pass to view
        double subTotal = getMenuItemsTotalPrice();
        double discount = 0;
        boolean freeDelivery = false;
        // A promotion applies when a campaign with a promotion or a coupon with a promotion is
        // cached; whenever a campaign is cached, its promotion is used rather than the coupon's.
        if ((CacheUtil.getInstance().getCampaign() != null && CacheUtil.getInstance().getCampaignPromotion() != null) || (CacheUtil.getInstance().getCoupon() != null && CacheUtil.getInstance().getPromotion() != null)) {
            Promotion promotion;
            if (CacheUtil.getInstance().getCampaign() != null)
                promotion = CacheUtil.getInstance().getCampaignPromotion();
            else
                promotion = CacheUtil.getInstance().getPromotion();

            // Discount promotions are either a fixed amount or a percentage of the subtotal. A
            // percentage is capped by discountMax unless that is null or -1; for example 10 % of
            // 200 is 20, cut to 15 when discountMax is 15.
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    discount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    discount = promotion.getAttributes().getDiscountValue() / 100.0f * subTotal;
                    if (promotion.getAttributes().getDiscountMax() != null && promotion.getAttributes().getDiscountMax() != -1 && discount > promotion.getAttributes().getDiscountMax()) {
                        discount = promotion.getAttributes().getDiscountMax();
                    }
                }
            } else {
                // Among other promotion types only a campaign of type delivery has an effect here,
                // by waiving the delivery charge. Item campaigns are priced in
                // getMenuItemsTotalPrice instead.
                Campaign campaign = CacheUtil.getInstance().getCampaign();
                if (campaign != null && !campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                    if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                        freeDelivery = true;
                    }
                }
            }
        }

        double vatAmount, deliverCharge, total;
        Concept concept = CacheUtil.getInstance().getConcept();
        // Updates the orderType field as a side effect of computing the price.
        orderType = CacheUtil.getInstance().getOrderType();
        // A missing order type is priced as delivery.
        if (orderType == null || orderType == OrderType.DELIVERY) {
            deliverCharge = concept.getDeliveryCharge();
            try {
                // A non-zero threshold switches to the special delivery price once the subtotal
                // before discount reaches it. Example: charge 10, threshold 50, special price 0
                // and subtotal 60 give 0; a threshold of 0 turns this off.
                double orderMinForFree = concept.getMinimumOrderAmountFreeDelivery();
                if (orderMinForFree != 0 && subTotal >= orderMinForFree) {
                    deliverCharge = concept.getSpecialDeliveryPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("AAAASsDeliveryCharge", "AAA:" + deliverCharge);
        } else {
            deliverCharge = 0;
        }

        if (freeDelivery) {
            deliverCharge = 0;
        }

        // The discount is taken off after the threshold check, so it cannot cost the customer the
        // reduced delivery price.
        subTotal = subTotal - discount;

        if (subTotal < 0) subTotal = 0;

        double taxAmount = 0f;

        // Exclusive VAT is added on top of subtotal plus delivery. Inclusive VAT is already inside
        // those prices, so only the contained part is computed for display and the total gets
        // nothing added. Example: 105 inclusive at 15 % shows 105 − 105 / 1.15 ≈ 13.70 tax, and
        // the total stays 105.
        if (concept.getVatType().equalsIgnoreCase("exclusive")) {
            vatAmount = ((subTotal + deliverCharge) * (concept.getVatRate() / 100.0f));
            taxAmount = (subTotal + deliverCharge) * (concept.getVatRate() / 100.0f);
        } else {
            double amount = (subTotal + deliverCharge);
            double nominator = concept.getVatRate() / 100.0f;
            double deno = 1.0f + nominator;

            double div = amount / deno;

            taxAmount = amount - div;

            vatAmount = 0;
        }
        total = subTotal + deliverCharge + vatAmount + 0;
        if (total < 0) total = 0;

        // The displayed tax is never below 0.
        if (taxAmount <= 0) taxAmount = 0;
        // Side effect: every call pushes the tax line to the view. Callers that only need the
        // number refresh the tax display too.
        paymentView.setTax(concept.getVatType().equalsIgnoreCase("inclusive"), StringUtil.getFormattedPrice(taxAmount), Double.parseDouble(StringUtil.getFormattedDoublePrice(taxAmount)));
        // Rounded through a two-decimal English-locale string, so the decimal separator is a dot
        // before parsing.
        return Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
    }

    /**
     * Requests a payment intent for the created order and amount. A successful HTTP response
     * starts PeldaLio.INSTANCE with the intent id from the response data and the view's contract;
     * an unsuccessful status or a transport failure shows the card failure screen.
     */
    private void getPeldaLioIntent(String orderId, double orderTotalPrice) {
        PeldaLioRequestIntent peldaLioRequestIntent = new PeldaLioRequestIntent(orderTotalPrice, orderId);
        OrdersApiCall.getInstance().peldaLioIntent(peldaLioRequestIntent, new Callback<SoloResponse<PeldaLioIntent>>() {
            @Override
            public void onResponse(Call<SoloResponse<PeldaLioIntent>> call, Response<SoloResponse<PeldaLioIntent>> response) {
                Log.e("::ADADADAD2", "ADADAD:" + call.toString() + " - " + response.toString() + " - " + String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    PeldaLio.INSTANCE.start(response.body().getData().getId(), paymentView.peldaLioContract());
                } else {
                    paymentView.showCardFailed();
                }
            }

            @Override
            public void onFailure(Call<SoloResponse<PeldaLioIntent>> call, Throwable t) {
                paymentView.showCardFailed();
            }
        });
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public double getCashPresented() {
        return cashPresented;
    }

    @Override
    public void setCashPresented(double cashPresented) {
        this.cashPresented = cashPresented;
    }

    /**
     * Accepts a requested time between 15 minutes and 24 hours after now. A time too early or too
     * late shows a message. Otherwise, with isCheckingOnly true the view just confirms the choice;
     * with false, sending starts and the store is checked to be open at that time.
     */
    @Override
    public void scheduleOrder(Calendar now, Calendar scheduleCalendar, boolean isCheckingOnly) {
        Calendar schedulingCalendar = Calendar.getInstance();
        schedulingCalendar.setTime(now.getTime());
        schedulingCalendar.add(Calendar.MINUTE, 15);

        Calendar twentyFourHoursCalendar = Calendar.getInstance();
        twentyFourHoursCalendar.setTime(now.getTime());
        twentyFourHoursCalendar.add(Calendar.DATE, 1);

        //set scheduled seconds to 59 before comparing
        scheduleCalendar.set(Calendar.SECOND, 59);

        // Forcing the seconds to 59 makes a picked minute count as a whole minute. Example: now
        // 12:00:10 gives a floor of 12:15:10. A pick of 12:15 becomes 12:15:59 and passes, while
        // 12:14 becomes 12:14:59 and is rejected.
        if (scheduleCalendar.before(schedulingCalendar) && !scheduleCalendar.equals(schedulingCalendar)) {
            paymentView.showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_minimum"));
        } else if (scheduleCalendar.after(twentyFourHoursCalendar)) {
            paymentView.showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_maximum"));
        } else {
            if (isCheckingOnly) {
                paymentView.setSchedule();
            } else {
                // The view is told to start sending before the store check. The order itself goes
                // out later, from validateOrder's success handler.
                paymentView.sendOrder();
                // Now plus 15 minutes 30 seconds. It replaces the picked time only when the pick
                // equals the 15-minute floor exactly, leaving a small margin above the minimum.
                Calendar current = Calendar.getInstance();
                current.setTime(new Date());
                current.add(Calendar.MINUTE, 15);
                current.add(Calendar.SECOND, 30);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // Formatted in local time as yyyy-MM-dd HH:mm:ss and converted to UTC by TimeUtil
                // before it is sent.
                String scheduledTime = TimeUtil.convertTimeUtc(dateFormat.format(scheduleCalendar.getTime()));
                if (scheduleCalendar.equals(schedulingCalendar)) {
                    String currentTime = TimeUtil.convertTimeUtc(dateFormat.format(current.getTime()));
                    scheduledTime = currentTime;
                }
                // true makes getStoreOpen forward this time to the validation.
                getStoreOpen(true, scheduledTime);
            }
        }
    }

    /**
     * Asks the server whether the cached order store is open at scheduledTime. When it is, and
     * accepts the current order type, a paying validation runs that ends in sendOrder. Delivery
     * needs deliveryEnabled non-zero and every other type needs pickupEnabled non-zero. The
     * schedule is forwarded only when checkSchedule is true, and nothing happens when no store is
     * cached.
     */
    @Override
    public void getStoreOpen(boolean checkSchedule, String scheduledTime) {
        if(CacheUtil.getInstance().getOrderStore() != null) {
            LocationApiCall.getInstance().isOpen(CacheUtil.getInstance().getOrderStore().getId(), scheduledTime, new ApiRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        // The listener's object is cast straight to JSONObject, and the store
                        // status is read from its data member.
                        Store store = Store.parseStore(((JSONObject) object).getJSONObject("data"));
                        if (store.getAttributes().getOpen()) {
                            if(CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY && store.getAttributes().getDeliveryEnabled() == 0){
                                paymentView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
                            } else
                            if(CacheUtil.getInstance().getOrderType() != OrderType.DELIVERY && store.getAttributes().getPickupEnabled() == 0){
                                paymentView.showError(CacheUtil.getInstance().getTranslations("location_pickup_disabled", "Your selected branch is no longer accepting orders. Please select another branch."));
                            } else {
                                validateOrder(true, CacheUtil.getInstance().getOrderStore(), checkSchedule ? scheduledTime : null);
                            }
                        } else {
                            paymentView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }

                @Override
                public void onError(Object object) {
                    AppLogger.printRetrofitError(object);
                    // Any failure of the open check is reported to the user as the store being
                    // closed.
                    paymentView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
                }
            });
        }
    }

    /**
     * Builds the order JSON plus a map of item attributes. In validate mode (isValidate true) the
     * subtotal and delivery charge are computed from the cart, the discount is sent as 0, and
     * promo lines are left out. In order mode the subtotal, delivery charge, discount and total
     * are the validated fields from the last validateOrder response, and promo lines are included
     * with their modifier prices set to 0.
     */
    @Override
    public Pair<JsonObject, HashMap<String, String>> getOrderBody(boolean isValidate, Store store, String scheduledTime, boolean fromOrder) {
        Customer customer = AuthUtil.getInstance().getCustomer();

        Concept concept = CacheUtil.getInstance().getConcept();
        // Refreshes the menuItems field from the cart, so later readers of that field see this
        // snapshot.
        menuItems = CacheUtil.getInstance().getCart();

        //calculate the subtotal
        double subTotal = getMenuItemsTotalPrice();

        // In order mode the server's subtotal replaces the one just computed, and the threshold
        // check below runs on it.
        if(!isValidate){
            subTotal = validatedSubtotal;
        }

        double deliverCharge = concept.getDeliveryCharge();
        try {
            double orderMinForFree = concept.getMinimumOrderAmountFreeDelivery();
            // Same free-delivery threshold rule as getTotalPrice, applied to the subtotal before
            // discount.
            if (orderMinForFree != 0 && subTotal >= orderMinForFree) {
                deliverCharge = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!isValidate){
            deliverCharge = validatedDeliveryCharge;
        }

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("customer", customer.getId());
        if (scheduledTime != null) {
            requestObject.addProperty("scheduled-time", scheduledTime);
        }
        requestObject.addProperty("source", "Android");
        // Money values are rounded to two decimals through an English-locale string, so the JSON
        // numbers use a dot separator.
        requestObject.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subTotal)));

        // The single cached coupon's code is sent inside an array.
        if (CacheUtil.getInstance().getCoupon() != null) {
            JsonArray coupons = new JsonArray();
            coupons.add(CacheUtil.getInstance().getCoupon().getAttributes().getCode());

            requestObject.add("coupons", coupons);
        }
        if (CacheUtil.getInstance().getCampaign() != null && CacheUtil.getInstance().getCampaignPromotion() != null) {
            requestObject.addProperty("campaign-id", CacheUtil.getInstance().getCampaign().getId());
        }

        double discount = 0;
        // In validate mode the discount stays 0 here. In order mode, a validated discount larger
        // than the validated subtotal floors currentSubtotal at 0, and the next step resets the
        // discount, so the value sent is the validated discount.
        discount = !isValidate ? validatedDiscount : discount;
        double currentSubtotal = subTotal - discount;
        if (currentSubtotal < 0) {
            currentSubtotal = 0;
            discount = subTotal;
        }

        discount = !isValidate ? validatedDiscount : discount;
        requestObject.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

        // The order type decides the type string and which id fields go out. Only delivery keeps a
        // delivery charge; every other type sets it to 0, so it drops out of the tax and total
        // below.
        switch (CacheUtil.getInstance().getOrderType()) {
            case PICKUP:
                // Pickup is sent as to-go when the application offers exactly three order types or
                // offers dine-in; otherwise it is sent as pickup.
                if(CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN))
                    requestObject.addProperty("type", "to-go");
                else
                    requestObject.addProperty("type", "pickup");
                // The location is added only when a store was passed in.
                if (store != null)
                    requestObject.addProperty("location", store.getId());
                deliverCharge = 0;
                break;
            case DINE_IN:
                requestObject.addProperty("type", "eat-in");
                if (store != null)
                    requestObject.addProperty("location", store.getId());
                deliverCharge = 0;
                break;
            case DELIVERY:
                requestObject.addProperty("type", "deliver");
                requestObject.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliverCharge)));
                // Delivery requires a cached order address; its instructions go out as the order
                // notes.
                com.ixravel.solosdk.api.models.objects.Address address = CacheUtil.getInstance().getOrderAddress();
                requestObject.addProperty("address", address.getId());
                requestObject.addProperty("notes", address.getAttributes().getInstructions());
                break;
            case CURBSIDE:
                // Curbside reads the store and the car from the cache rather than the store
                // argument, so both must be cached.
                requestObject.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                requestObject.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                requestObject.addProperty("type", "curbside");
                deliverCharge = 0;
                break;
        }

        double tax, total;
        // vat-amount is sent only for exclusive VAT. It is computed on the discounted subtotal
        // plus whatever delivery charge the switch left; for inclusive VAT the total gets no tax
        // term.
        if (concept.getVatType().equalsIgnoreCase("exclusive")) {
            tax = (currentSubtotal + deliverCharge) * (concept.getVatRate() / 100.0f);
            requestObject.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", tax)));
        } else {
            tax = 0;
        }
        total = currentSubtotal + deliverCharge + tax + 0;
        total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
        total = total < 0 ? 0 : total;

        // In order mode the computed total is replaced by the validated one, which the payment
        // amount below then also uses.
        total = !isValidate ? validatedTotal : total;
        requestObject.addProperty("total", total);

        // Card orders carry no payment block. Other methods send the order total as the amount,
        // together with cashPresented.
        if (CacheUtil.getInstance().getOrderPayment() != PaymentType.CARD) {
            JsonObject payment = new JsonObject();
            payment.addProperty("method", CacheUtil.getInstance().getOrderPayment().getValue());
            payment.addProperty("amount", total);
            payment.addProperty("cash-presented", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", cashPresented)));

            requestObject.add("payment", payment);
        }

        JsonArray itemsArray = new JsonArray();
        // The keys of akbar are fixed strings, so each put overwrites the previous value. After
        // the loop it holds the name and quantity of the last item, and of the last modifier and
        // ingredient written, not a full list.
        HashMap<String, String> akbar = new HashMap<>();
        for (MenuItem mItem : menuItems) {

            // For sandwich-only lines, the linked sandwich item supplies the id, price, sizes,
            // drinks, fries and modifier groups. Quantity, notes, flags, extra modifier items,
            // ingredients and combo data still come from the cart line.
            MenuItem item = mItem;
            if (mItem.isSandwichOnly && mItem.sandwichMenuItem != null) {
                item = mItem.sandwichMenuItem;
            }

            // Promo lines are dropped only from validation requests.
            if(isValidate && item.isPromo()) continue;

            akbar.put("Item Name", item.getAttributes().getName());
            akbar.put("Item Quantity", String.valueOf(item.getAttributes().getQuantity()));
            JsonObject validMenuItem = new JsonObject();
            JsonArray modifiers = new JsonArray();
            JsonArray ingredients = new JsonArray();
            validMenuItem.addProperty("id", item.getId());
            validMenuItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getPrice())));
            validMenuItem.addProperty("quantity", mItem.getAttributes().getQuantity());
            validMenuItem.addProperty("is-reorder", mItem.getAttributes().isReorder());
            validMenuItem.addProperty("notes", mItem.getAttributes().getNotes());
            validMenuItem.addProperty("is-promotion", mItem.isPromo());

            // the combo follows the last selected size
            int sizeOptionIndex = 0;
            // Counts every size. sizeOptionIndex takes its value at each selected size and stays 0
            // when none is selected.
            int sizeIndex = 0;

            for (ModifierItem modifier : item.getSizes().getModifierItems()) {
                if (modifier.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", modifier.getId());
                    // Promo items send every modifier price as 0; for others the price is rounded
                    // to two decimals.
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", modifier.getAttributes().getQuantity());

                    modifiers.add(modifierObject);
                    akbar.put("Modifier Name", modifier.getAttributes().getName());
                    akbar.put("Modifier Quantity", String.valueOf(modifier.getAttributes().getQuantity()));
                    sizeOptionIndex = sizeIndex;
                }
                sizeIndex++;
            }

            for (ModifierItem modifier : item.getDrinks().getModifierItems()) {
                if (modifier.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", modifier.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", modifier.getAttributes().getQuantity());

                    modifiers.add(modifierObject);
                    akbar.put("Modifier Name", modifier.getAttributes().getName());
                    akbar.put("Modifier Quantity", String.valueOf(modifier.getAttributes().getQuantity()));
                }
            }
            for (ModifierItem modifier : item.getFries().getModifierItems()) {
                if (modifier.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", modifier.getId());
                    modifierObject.addProperty("price", item.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", modifier.getAttributes().getQuantity());

                    modifiers.add(modifierObject);
                    akbar.put("Modifier Name", modifier.getAttributes().getName());
                    akbar.put("Modifier Quantity", String.valueOf(modifier.getAttributes().getQuantity()));
                }
            }

            for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                // skip modifier groups hidden by their visibility config
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                    continue;
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();
                        modifierObject.addProperty("id", modifierItem.getId());
                        modifierObject.addProperty("price", mItem.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                        modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                        modifiers.add(modifierObject);
                        akbar.put("Modifier Name", modifierItem.getAttributes().getName());
                        akbar.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
                    }
                }
            }

            // The line's own modifier items are all sent, with no selection check.
            for (ModifierItem modifierItem : mItem.getModifierItems()) {
                JsonObject modifierObject = new JsonObject();
                modifierObject.addProperty("id", modifierItem.getId());
                modifierObject.addProperty("price", mItem.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                modifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity());

                modifiers.add(modifierObject);
                akbar.put("Modifier Name", modifierItem.getAttributes().getName());
                akbar.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
            }

            // Only ingredients that are not selected are listed, each with its price and quantity.
            for (Ingredient ingredient : mItem.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();
                    modifierObject.addProperty("id", ingredient.getId());
                    modifierObject.addProperty("price", mItem.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    modifierObject.addProperty("quantity", ingredient.getAttributes().getQuantity());

                    ingredients.add(modifierObject);
                    akbar.put("Ingredient Name", ingredient.getAttributes().getName());
                    akbar.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
                }
            }

            // combo items
            try {
                // An exception while reading combo data is logged, and the item is still added
                // without combo items.
                if (mItem.isCombo) {
                    JsonArray comboItems = new JsonArray();
                    JsonArray comboModifiers = new JsonArray();
                    for (MenuItemComponents component : mItem.combo.get(sizeOptionIndex).components) {
                        for (ComponentModifierItem item1 : component.items) {
                            // For sandwich-only lines, only components whose English or French
                            // name contains sandwich are kept; other lines keep every selected
                            // component item.
                            if (item1.selected && (mItem.isSandwichOnly ? (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich")) : true)) {
                                JsonObject comboItem = new JsonObject();
                                comboItem.addProperty("id", item1.id);
                                // Each combo item goes out with quantity 1 and its own ingredients
                                // and modifiers arrays; the ingredients array stays empty.
                                comboItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item1.price)));
                                comboItem.addProperty("quantity", 1);

                                JsonArray subModifiers = new JsonArray();
                                comboItem.add("ingredients", subModifiers);

                                // A new array is created for each matched component item, so after
                                // the loops comboModifiers refers to the modifiers array of the
                                // last one.
                                comboModifiers = new JsonArray();
                                comboItem.add("modifiers", comboModifiers);
                                comboItems.add(comboItem);
                                if (!item1.modifierGroups.isEmpty() && (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich"))) {
                                    int yourWayIndex = getYourWayModifier(item1.modifierGroups);
                                    if (yourWayIndex != -1) {
                                        for (int i = 0; i < item1.modifierGroups.get(yourWayIndex).getModifierItems().size(); i++) {
                                            if (item1.modifierGroups.get(yourWayIndex).getModifierItems().get(i).getAttributes().isSelected()) {
                                                JsonObject modifierObject = new JsonObject();
                                                modifierObject.addProperty("id", item1.modifierGroups.get(yourWayIndex).getModifierItems().get(i).getId());
                                                modifierObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item1.modifierGroups.get(yourWayIndex).getModifierItems().get(i).getAttributes().getPrice())));
                                                modifierObject.addProperty("quantity", item1.modifierGroups.get(yourWayIndex).getModifierItems().get(i).getAttributes().getQuantity());

                                                comboModifiers.add(modifierObject);
                                            }
                                        }
                                    }
                                } else if (!mItem.isSandwichOnly || mItem.customFieldObjectMap.isNotItemable) {
                                    for (ModifierGroup modifierGroup : item1.modifierGroups) {

                                        for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                            if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                                JsonObject modifierObject = new JsonObject();
                                                modifierObject.addProperty("id", modifierGroup.getModifierItems().get(i).getId());
                                                modifierObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(i).getAttributes().getPrice())));
                                                modifierObject.addProperty("quantity", modifierGroup.getModifierItems().get(i).getAttributes().getQuantity());

                                                comboModifiers.add(modifierObject);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Sandwich-only lines append that last array to the item's own modifiers;
                    // other lines send the collected combo items instead.
                    if (mItem.isSandwichOnly)
                        modifiers.addAll(comboModifiers);
                    else
                        validMenuItem.add("combo-items", comboItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            validMenuItem.add("ingredients", ingredients);
            validMenuItem.add("modifiers", modifiers);
            validMenuItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getPrice())));

            itemsArray.add(validMenuItem);
        }
        requestObject.add("items", itemsArray);

        // The callers here send only the first element of the pair.
        return new Pair<>(requestObject, akbar);
    }

    /**
     * Posts a validation body to the promotion endpoint and stores the returned subtotal,
     * discount, delivery charge and total, which getOrderBody then uses in order mode. With pay
     * false this only refreshes the displayed prices.
     */
    @Override
    public void validateOrder(boolean pay, Store store, String scheduledTime) {
        CouponsApiCall.getInstance().validatePromotion(getOrderBody(true, store, scheduledTime, false).first, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = (JSONObject) object;
                    OrderData orderData = OrderData.parse(jsonObject);

                    // These fields feed getOrderBody in order mode and the success handler of
                    // sendOrder.
                    validatedSubtotal = orderData.getSubtotal();
                    validatedDiscount = orderData.getDiscount();
                    validatedDeliveryCharge = orderData.getDeliverCharge();
                    orderData.getVatAmount();
                    validatedTotal = orderData.getTotal();

                    // The price details are pushed to the view before the error check, so they
                    // update even when the response also carries an error.
                    paymentView.setPriceDetails(validatedSubtotal, validatedDiscount, validatedTotal, validatedDeliveryCharge);
                    // An error member inside a successful response is shown as plain text and
                    // stops the order.
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                        String message = jsonObject.getString("error");
                        paymentView.showError(message);
                    } else {
                        // The order is sent only when pay is true and the response has no error.
                        // An exception in this handler is logged, and shown when pay is true.
                        if (pay)
                            sendOrder(store, scheduledTime, object.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pay)
                        paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);

                if (object instanceof JSONObject) {
                    try {
                        JSONObject baseResponse = (JSONObject) object;

                        // Field-level messages arrive as an object whose array values are merged
                        // into one list; values that are not arrays are skipped.
                        if (baseResponse.has("messages") && !baseResponse.isNull("messages")) {
                            Object messagesObject = baseResponse.get("messages");
                            if (messagesObject instanceof JSONObject) {
                                JSONObject jsonObject = (JSONObject) messagesObject;

                                List<String> mMessages = new ArrayList<>();

                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    if (jsonObject.get(key) instanceof JSONArray) {
                                        JSONArray arr = (JSONArray) jsonObject.get(key);

                                        Type listType = new TypeToken<List<String>>() {
                                        }.getType();
                                        // Gson reads each array as a list of strings.
                                        mMessages.addAll(new Gson().fromJson(arr.toString(), listType));
                                    }
                                }

                                paymentView.showValidateOrderError(mMessages);
                            } else {
                                // Without a messages object, the first detail of an error array is
                                // shown, or the generic text when there is no such detail.
                                if (baseResponse.has("error") && !baseResponse.isNull("error")) {
                                    JSONArray errorArray = baseResponse.optJSONArray("error");

                                    String message = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                    if (errorArray != null && errorArray.length() > 0) {
                                        JSONObject errorObject = errorArray.getJSONObject(0);
                                        if (errorObject.has("detail") && !errorObject.isNull("detail"))
                                            message = errorObject.getString("detail");
                                    }
                                    paymentView.showError(message);
                                }
                            }
                        } else {
                            paymentView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        paymentView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    paymentView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });
    }

    /**
     * Builds the order body from the validated figures and places the order. On success it records
     * the id, type and validated total and logs a revenue event. It then starts the card flow of
     * the configured gateway, or, for non-card or zero-total orders, goes straight to sendUpsells.
     */
    @Override
    public void sendOrder(Store store, String scheduledTime, String object) {
        // Order mode reads the validated fields, so this must follow a successful validateOrder.
        Pair<JsonObject, HashMap<String, String>> body = getOrderBody(false, store, scheduledTime, true);
        OrdersApiCall.getInstance().sendOrder(body.first, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = ((JSONObject) object).getJSONObject("data");
                        orderId = jsonObject.getString("id");
                        orderType = CacheUtil.getInstance().getOrderType();
                        // The server-validated total, not the local estimate, is what the gateways
                        // charge.
                        orderTotalPrice = validatedTotal;

                        OrderDetails details = OrderDetails.parse(jsonObject);
                        // The currency code is upper-cased for the revenue event.
                        AdjustEventUtil.revenueEvent(orderId, orderTotalPrice, CacheUtil.getInstance().getConcept().getCurrencyCode().toUpperCase(), details.getCreatedAt());

                        // A card order whose total is 0 skips the gateway and completes directly.
                        if (CacheUtil.getInstance().getOrderPayment() == PaymentType.CARD && orderTotalPrice > 0) {
                            // Several gateway names only break out of the switch, so no payment
                            // call is made for them here. An unknown name shows an untranslated
                            // error text.
                            switch (CacheUtil.getInstance().getApplication().getAttributes().getPaymentGateway()) {
                                case "masterpass":
                                    handleMpgs();
                                    break;
                                case "tap":
                                    break;
                                case "checkout":
                                    break;
                                case "peldalio":
                                case "money-hash":
                                    getPeldaLioIntent(orderId, orderTotalPrice);
                                    break;
                                case "payfort":
                                    break;
                                case "cmi":
                                    handleCmi();
                                    break;
                                default:
                                    paymentView.showError("Payment gateway not found");
                                    break;
                            }
                        } else
                            sendUpsells();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
                    }
                } else {
                    paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);

                if (object instanceof JSONObject) {
                    try {
                        JSONObject baseResponse = (JSONObject) object;

                        Object errorObject = baseResponse.get("error");

                        String message = CacheUtil.getInstance().getTranslations("sending_order_error");
                        if (errorObject instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) errorObject;
                            message = jsonObject.getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) errorObject;
                            message = jsonArray.getJSONObject(0).getString("detail");
                        }

                        paymentView.showError(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
                    }
                } else
                    paymentView.showError(CacheUtil.getInstance().getTranslations("sending_order_error"));
            }
        });
    }

    @Override
    public void verifyTap(boolean verified, String chargeId) {
        // Integer.parseInt throws NumberFormatException before any request when orderId is null or
        // not numeric. The verified flag passed in, not the response body, chooses between
        // completing with upsells and the card failure screen; a failed call shows the failure.
        OrdersApiCall.getInstance().verifyTap(Integer.parseInt(orderId), chargeId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (verified)
                    sendUpsells();
                else
                    paymentView.showCardFailed();
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCardFailed();
            }
        });
    }

    @Override
    public void cancelOrder() {
        // Only a successful cancellation dismisses the view's dialogs; a failure is just logged.
        OrdersApiCall.getInstance().cancelOrder(orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                paymentView.dismissDialogs();
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
            }
        });
    }

    @Override
    public void sendUpsells() {
        // The cached order is cleared before upsells are posted, so it is gone even if that
        // request fails. The upsell lines come from the menuItems snapshot, not from the cache.
        CacheUtil.getInstance().clearOrder();

        List<MenuItem> upsells = new ArrayList<>();
        for (MenuItem mi : menuItems) {
            if (mi.getAttributes().isUpsell())
                upsells.add(mi);
        }

        if (upsells.size() > 0)
            createUpsells(upsells);
        else
            paymentView.showCompleted(orderId, orderType);
    }

    /**
     * Each line is sent with the smaller of its upsell quantity and its quantity. value is the sum
     * of the same lines priced with isUpsellCheckout true, which uses that same quantity; example:
     * a line of 3 with upsell quantity 2 at unit price 10 sends quantity 2 and adds 20. The view
     * shows completion whether this call succeeds or fails.
     */
    @Override
    public void createUpsells(List<MenuItem> upsells) {
        JsonObject upsellsObject = new JsonObject();
        JsonArray items = new JsonArray();
        double upsellValue = 0;
        for (MenuItem mi : upsells) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.valueOf(mi.getId()));
            item.addProperty("quantity", Math.min(mi.getAttributes().getUpsellQuantity(), mi.getAttributes().getQuantity()));
            upsellValue += getMenuItemTotalPrice(true, mi);
            items.add(item);
        }
        upsellsObject.addProperty("value", upsellValue);
        upsellsObject.add("items", items);

        OrdersApiCall.getInstance().createOrderUpsell(orderId, upsellsObject, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                paymentView.showCompleted(orderId, orderType);
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCompleted(orderId, orderType);
            }
        });
    }

    @Override
    public void onBindMenuItemViewAtPosition(int position, OrderSummaryMenuItemViewHolder orderSummaryMenuItemViewHolder) {
        // position must be below getMenuItemsCount, which reads the same list.
        orderSummaryMenuItemViewHolder.setMenuItem(menuItems.get(position));

    }

    @Override
    public int getMenuItemsCount() {
        return menuItems.size();
    }

    @Override
    public void generateCheckoutToken(String orderId) {

    }

    @Override
    public void verifyCmi(String id) {
        // Only a result field equal to success, ignoring case, completes the order. A missing
        // result, an unparsable body or a failed call shows the card failure screen.
        OrdersApiCall.getInstance().verifyCmi(id, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    String result = jsonObject.optString("result", "");
                    if(result.equalsIgnoreCase("success")) {
                        sendUpsells();
                    } else {
                        paymentView.showCardFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    paymentView.showCardFailed();
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCardFailed();
            }
        });
    }

    /**
     * Builds the hosted payment form for the created order and amount, with fixed return intents,
     * callback address and settings, and posts it. On success the raw response is cached with
     * setCmi and the view opens the payment for orderId; on failure the card failure screen is
     * shown. Must run after sendOrder has set orderId and orderTotalPrice.
     */
    @Override
    public void handleCmi() {
        CmiBody body = new CmiBody();
        body.setClientId("YOUR_CMI_CLIENT_ID");
        // String.valueOf gives Java's double text, for example 120.75, or 120.0 for a whole
        // amount.
        body.setAmount(String.valueOf(orderTotalPrice));
        body.setSuccessUrl("intent://cmi/#Intent;scheme=bk;package=com.ixravel.bk;type=text/plain;S.result=success;end");
        body.setFailUrl("intent://cmi/#Intent;scheme=bk;package=com.ixravel.bk;type=text/plain;S.result=fail;end");
        body.setTransactionType("PreAuth");
        body.setCallbackResponse("true");
        body.setCallbackUrl("https://api.payments-backend.example/webhook/cmi/feedback");
        body.setShopUrl("intent://cmi/#Intent;scheme=bk;package=com.ixravel.bk;type=text/plain;S.result=shop;end");
        body.setCurrency("504");
        // Filled with the current time in milliseconds, so each call sends a new value.
        body.setRandom(String.valueOf(System.currentTimeMillis()));
        body.setStoreType("3D_PAY_HOSTING");
        body.setHashAlgorithm("ver3");
        // en or ar when that language is active, with fr as the fallback.
        body.setLanguage(LocaleUtil.getInstance().isEnglish()?"en":LocaleUtil.getInstance().isArabic()?"ar":"fr");
        body.setRefreshTime("5");

        Customer customer = AuthUtil.getInstance().getCustomer();
        body.setCustomerName(customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName());
        // Pickup orders have no order address: the street is then left out of the form (getParams drops nulls).
        com.ixravel.solosdk.api.models.objects.Address orderAddress = CacheUtil.getInstance().getOrderAddress();
        body.setCustomerAddress(orderAddress == null ? null : orderAddress.getAttributes().getLine1());
        body.setCustomerEmail(customer.getAttributes().getEmail());
        body.setCustomerMobile(customer.getAttributes().getMobile());
        body.setEncoding("UTF-8");
        body.setOrderId(orderId);


        // setHash is called last, after every field has been set, and its result is what gets
        // posted.
        CmiApiCall.getInstance().sendPayment(body.setHash("YOUR_CMI_STORE_KEY"), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                String x = object.toString();
                CacheUtil.getInstance().setCmi(x);
                paymentView.handleCmi(orderId);
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCardFailed();
            }
        });
    }

    @Override
    public void handleMpgs() {
        // Requests a payment session for the created order, maps the response into Payment with
        // Gson, and lets the view run the card entry with the order id and the total as text.
        OrdersApiCall.getInstance().getPaymentSession(orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Payment payment = new Gson().fromJson(object.toString(), Payment.class);
                paymentView.handleMpgs(orderId, String.valueOf(orderTotalPrice), payment);
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCardFailed();
            }
        });
    }

    @Override
    public void verifyMpgs(String sessionId) {
        // Same decision rule as verifyCmi: only a result of success, ignoring case, finishes
        // through sendUpsells.
        OrdersApiCall.getInstance().verifyMpgs(sessionId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());

                    String result = jsonObject.optString("result", "");
                    if(result.equalsIgnoreCase("success")) {
                        sendUpsells();
                    } else {
                        paymentView.showCardFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    paymentView.showCardFailed();
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCardFailed();
            }
        });
    }

    @Override
    public void verifyFawry(String reference) {
        // if paid then sendUpsells, else show the failure
        OrdersApiCall.getInstance().verifyFawry(reference, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // Missing fields default to empty strings, which never match PAID and so count
                    // as unpaid.
                    String paymentStatus = jsonObject.optString("paymentStatus", "");
                    String orderStatus = jsonObject.optString("orderStatus", "");

                    // Either status equal to PAID, ignoring case, is enough to complete the order.
                    if(paymentStatus.equalsIgnoreCase("PAID") || orderStatus.equalsIgnoreCase("PAID")) {
                        sendUpsells();
                    } else {
                        paymentView.showCardFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    paymentView.showCardFailed();
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                paymentView.showCardFailed();
            }
        });
    }
}
