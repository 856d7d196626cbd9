/*
 * Drives the cart screen: lines are priced locally, the cart is posted to the promotion validation
 * endpoint, and the server's subtotal, discount, delivery charge, VAT and total are shown.
 * Coupons, promotion items and digital campaigns are fetched, stored in CacheUtil and applied by
 * validating again. Checkout runs proceed, then validateOrder with checkout set, then an
 * availability pass that checks one line per request, then upsells or payment. The cart itself
 * lives in CacheUtil; menuItems is a local copy that most entry points reload first, and the
 * footer fields keep the last server totals for later binds. Each asynchronous callback starts the
 * next step.
 */
package com.ixravel.bk.cart;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.cart.viewholders.CartFooterViewHolder;
import com.ixravel.bk.cart.viewholders.CartHeaderViewHolder;
import com.ixravel.bk.cart.viewholders.CartMenuItemViewHolder;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.TimeUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.ApplicationsApiCall;
import com.ixravel.solosdk.api.calls.CouponsApiCall;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * One instance serves one view: the constructor binds them both ways. Later calls read and write
 * ordering state through the CacheUtil and AuthUtil singletons, so cached coupon, campaign, store
 * and address values outlive a single call.
 */
public class CartPresenter implements CartContract.Presenter {

    /**
     * The view this presenter drives; it is fixed at construction, and every result, message and
     * navigation step goes through it.
     */
    private final CartContract.View cartView;
    /**
     * Local copy of the cart. Positions the view passes in (changeQuantity, deleteCartItem,
     * onBindMenuItemViewAtPosition) index into this list, and most pricing and request builders
     * first replace it with the cached cart so that the two agree.
     */
    private LinkedList<MenuItem> menuItems = new LinkedList<>();
    /**
     * Cursor of the availability pass in checkUnavailableMenuItems: the index of the next line to
     * check. validateOrder sets it back to 0 before each new pass, and each callback of the pass
     * moves it on by one.
     */
    private int menuItemsCount = 0;
    /** The order type and store ("TYPE/storeId") the cart's lines were last checked against. */
    private String linesCheckedFor;
    /**
     * Lines whose detail request failed or came back empty during the availability pass, keyed by
     * item id, so two lines with the same id give one entry. When non-empty it takes precedence
     * over unavailableMenuItems for both the message and the list the view shows.
     */
    private HashMap<String, MenuItem> disabledMenuItems = new HashMap<>();
    /**
     * Lines the menu marks as disabled for the current order type, or whose included stores
     * contain the order store, keyed by item id like disabledMenuItems.
     */
    private HashMap<String, MenuItem> unavailableMenuItems = new HashMap<>();

    private String digitalCouponsResponse = "";
    /**
     * Campaigns from the last campaigns response after filtering; the positions used by
     * availDigitalCoupon and by the view index into this list.
     */
    private List<Campaign> digitalCoupons = new ArrayList<>();
    /**
     * Handle of the in-flight campaigns request, kept so deleteCartItem can cancel it once the
     * cart changes under it.
     */
    private Call<ResponseBody> digitalCall = null;

    /**
     * Notes by cart position, rebuilt from the cached cart in getMenuItems and updated by
     * addNotes; keys are positions as they stood when the map was last rebuilt.
     */
    private HashMap<Integer, String> notes = new HashMap<>();
    /**
     * True after removeCoupon(true) shows a coupon error; getCoupon and removeCoupon(false) turn
     * it off again. The view reads it through getCouponError.
     */
    boolean footerCouponError = false;
    /**
     * Starts true, turns false once a coupon's details or promotion item are shown or a discount
     * coupon is sent for validation, and turns true again in removeCoupon.
     */
    boolean footerCouponRemoved = true;
    /**
     * Last subtotal, discount and delivery charge from a successful validation response, kept so
     * header and footer holders bound later show the same figures; all three stay 0 until the
     * first response arrives.
     */
    double footerSubtotal = 0;
    double footerDiscount = 0;
    double footerDeliveryCharge = 0;

    public CartPresenter(CartContract.View cartView) {
        digitalCall = null;
        this.cartView = cartView;
        // Registers this presenter with the view as the last step of construction, so the view can
        // forward its events here from then on.
        this.cartView.setPresenter(this);
    }

    @Override
    public void start() {
        // The view's setup runs in a fixed order: views first, then fonts, then translated texts.
        cartView.setupViews();
        cartView.setupFonts();
        cartView.setupTranslations();
    }

    @Override
    public void getConcept() {
        // Loads the application record and, from its first included entry, the concept; both are
        // cached before showCoupon runs, so the validation it triggers can read the concept's
        // delivery and VAT settings.
        ApplicationsApiCall.getInstance().getApplication(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response is turned to text and parsed again, so any object whose string
                    // form is the JSON body is accepted.
                    JSONObject res = new JSONObject(response.toString());
                    JSONObject details = res.getJSONObject("data");
                    Application application = new Gson().fromJson(details.toString(), new TypeToken<Application>() {
                    }.getType());
                    CacheUtil.getInstance().setApplication(application);
                    // The main colour is a fixed value, not one read from the response.
                    CacheUtil.getInstance().setColorMain("#ff8732");
                    // Slider and default menu ids are cached as strings; getUpsells and
                    // checkUnavailableMenuItems later read the menu id back from the cache.
                    CacheUtil.getInstance().setSliderId(String.valueOf(application.getAttributes().getSliderId()));
                    CacheUtil.getInstance().setMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));

                    if (res.has("included") && !res.isNull("included")) {
                        JSONArray included = res.getJSONArray("included");
                        if (included.length() > 0) {
                            // The concept is mapped from the attributes of the first included
                            // entry only, with BooleanTypeAdapter handling primitive boolean
                            // fields; the id lives outside the attributes, so it is copied on the
                            // next line.
                            Concept concept = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(boolean.class, new BooleanTypeAdapter()).create().fromJson(included.getJSONObject(0).getJSONObject("attributes").toString(), Concept.class);
                            concept.setId(included.getJSONObject(0).getString("id"));
                            CacheUtil.getInstance().setConcept(concept);
                            showCoupon();
                        } else {
                            // A missing or empty included array goes to onError, which does
                            // nothing, so neither the concept nor the coupon view is updated; a
                            // JSON parse error is only printed.
                            onError("");
                        }
                    } else {
                        onError("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    @Override
    public void getMenuItems() {
        // Reloads the cart from the cache and rebuilds the notes map so that position i holds the
        // notes of line i; the view gets false here, where the coupon and promotion paths pass
        // true.
        menuItems = CacheUtil.getInstance().getCart();
        notes.clear();
        for (int i = 0; i < menuItems.size(); i++) {
            notes.put(i, menuItems.get(i).getAttributes().getNotes());
        }
        cartView.showMenuItems(menuItems, false);
    }

    /**
     * Builds the order body from the cached cart and ordering context, posts it to promotion
     * validation and applies the response. isCouponValidate makes a server rejection clear coupon
     * and campaign state, checkout moves on to the availability pass, upsells or payment, and with
     * neither flag the call only refreshes totals. Totals sent are computed locally; totals shown
     * come from the response.
     */
    @Override
    public void validateOrder(boolean isCouponValidate, boolean checkout, String scheduleTime) {
        // Flags a validation in flight; both callbacks clear it first, whatever the outcome.
        Values.isValidateLoading = true;
        Customer user = AuthUtil.getInstance().getCustomer();
        Concept concept = CacheUtil.getInstance().getConcept();
        menuItems = CacheUtil.getInstance().getCart();
        // Local subtotal: the unit price of each line from getMenuItemTotalPrice times its
        // quantity, read from the cart just reloaded.
        double subtotal = getMenuItemsTotalPrice();
        double discount = 0;
        double deliveryCharge = concept.getDeliveryCharge();
        try {
            // A non-zero free-delivery threshold swaps in the special delivery price once the
            // subtotal reaches it; a threshold of 50 and a subtotal of 62.40 use the special
            // price, while a threshold of 0 keeps the normal charge.
            if (concept.getMinimumOrderAmountFreeDelivery() != 0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery()) {
                deliveryCharge = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double vatAmount = 0;
        boolean vatInclusive = false;
        double total = 0;
        JsonObject object = new JsonObject();
        // The customer id is sent only for a signed-in user; guests send no customer.
        if (AuthUtil.getInstance().isSignedIn())
            object.addProperty("customer", user.getId());
        // A scheduled time is sent only on checkout, and only when one was chosen.
        if (checkout && scheduleTime != null)
            object.addProperty("scheduled-time", scheduleTime);
        object.addProperty("source", "Android");
        // Every amount is rounded to two decimals with an English-locale format, which writes a
        // dot as the decimal mark that Double.parseDouble accepts, then parsed back; 12.3456 is
        // sent as 12.35.
        object.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));
        // The cached coupon's code goes in a one-element array. getCoupon's error path caches a
        // bare coupon holding only the typed code, so unknown codes are sent here too and left to
        // the server to judge.
        if (CacheUtil.getInstance().getCoupon() != null) {
            JsonArray coupons = new JsonArray();
            coupons.add(CacheUtil.getInstance().getCoupon().getAttributes().getCode());
            object.add("coupons", coupons);
        }
        // The campaign id is sent only when both the campaign and its promotion are cached.
        if (CacheUtil.getInstance().getCampaign() != null && CacheUtil.getInstance().getCampaignPromotion() != null) {
            object.addProperty("campaign-id", CacheUtil.getInstance().getCampaign().getId());
        }

        // Order type picks the type string and place fields; every branch except delivery sets the
        // delivery charge to 0, so it stays out of the VAT and total computed below.
        switch (CacheUtil.getInstance().getOrderType()) {
            case DELIVERY:
                object.addProperty("type", "deliver");
                object.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliveryCharge)));
                // Only a saved address has an id to send; an order with just a typed delivery
                // address sends no address field.
                Address orderAddress = CacheUtil.getInstance().getOrderAddress();
                if (orderAddress != null)
                    object.addProperty("address", orderAddress.getId());
                break;
            case PICKUP:
                // Pickup is sent as to-go when the application offers exactly three order types or
                // offers dine-in, and as plain pickup otherwise.
                if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 ||
                        CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN))
                    object.addProperty("type", "to-go");
                else
                    object.addProperty("type", "pickup");
                if (CacheUtil.getInstance().getOrderStore() != null)
                    object.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                deliveryCharge = 0;
                break;
            case CURBSIDE:
                // Curbside fields are added only when a car is cached (none yet when curbside was
                // picked on the order-type screen).
                if (CacheUtil.getInstance().getCurbsideCar() != null) {
                    object.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                    object.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                    object.addProperty("type", "curbside");
                }
                deliveryCharge = 0;
                break;
            case DINE_IN:
                object.addProperty("type", "eat-in");
                if (CacheUtil.getInstance().getOrderStore() != null)
                    object.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                deliveryCharge = 0;
                break;
            case NONE:
                deliveryCharge = 0;
                break;
        }

        Log.e("AAAAAASs", "AAAADiscount:" + discount);
        // Amount before delivery and VAT, floored at zero; if it would go negative, the discount
        // sent is lowered to the subtotal so that subtotal minus discount still equals the amount
        // taxed.
        double temptotal = subtotal - discount;
        if (temptotal < 0) {
            discount = subtotal;
            temptotal = 0;
        }
        object.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));
        // Exclusive VAT is charged on the net amount plus delivery: a net of 40.00, delivery of
        // 5.00 and a rate of 5 give 2.25. Inclusive VAT adds nothing here, and only the server's
        // figure is shown later.
        if (concept.getVatType().equalsIgnoreCase("exclusive")) {
            vatAmount = (temptotal + deliveryCharge) * (concept.getVatRate() / 100.0);
            object.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatAmount)));
        }
        Log.e("AAAASs", "AAAA:" + vatAmount + " - " + vatInclusive);
        // Total sent is net plus delivery plus VAT, rounded to two decimals and floored at zero;
        // the figures above give 47.25.
        total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", temptotal + deliveryCharge + vatAmount + 0));
        object.addProperty("total", total < 0 ? 0 : total);
        JsonArray items = new JsonArray();
        // Each line becomes one entry of the items array, except lines whose sent item is flagged
        // as a promotion item, which are left out.
        for (MenuItem i : menuItems) {
            // A sandwich-only line sends the id, price and modifier groups of its
            // sandwichMenuItem. Quantity, notes, ingredients and combo data still come from the
            // outer line.
            MenuItem temp;
            if (i.isSandwichOnly && i.sandwichMenuItem != null)
                temp = i.sandwichMenuItem;
            else
                temp = i;
            if (!temp.isPromo()) {
                JsonObject item = new JsonObject();
                JsonArray modifiers = new JsonArray();
                JsonArray ingredients = new JsonArray();
                item.addProperty("id", temp.getId());
                item.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", temp.getPrice())));
                item.addProperty("quantity", i.getAttributes().getQuantity());
                item.addProperty("is-reorder", i.getAttributes().isReorder());
                item.addProperty("notes", i.getAttributes().getNotes());
                item.addProperty("is-promotion", i.isPromo());
                // comboIndex ends as the position of the last selected size and chooses the combo
                // definition sent below; it stays 0 when no size is selected. With sizes small,
                // medium and large and medium selected, combo 1 is used.
                int comboIndex = 0;
                int index = 0;
                // Selected sizes, drinks and fries are each sent with their own price and
                // quantity. Pricing counts only the first selected entry of each of these lists,
                // while every selected entry is sent here.
                for (ModifierItem m : temp.getSizes().getModifierItems()) {
                    if (m.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", m.getId());
                        modifier.addProperty("price", temp.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                        modifier.addProperty("quantity", m.getAttributes().getQuantity());
                        modifiers.add(modifier);
                        comboIndex = index;
                    }
                    index++;
                }
                for (ModifierItem m : temp.getDrinks().getModifierItems()) {
                    if (m.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", m.getId());
                        modifier.addProperty("price", temp.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                        modifier.addProperty("quantity", m.getAttributes().getQuantity());
                        modifiers.add(modifier);
                    }
                }
                for (ModifierItem m : temp.getFries().getModifierItems()) {
                    if (m.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", m.getId());
                        modifier.addProperty("price", temp.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                        modifier.addProperty("quantity", m.getAttributes().getQuantity());
                        modifiers.add(modifier);
                    }
                }

                // Groups whose visibility starts as hidden are skipped, as in
                // getMenuItemTotalPrice, so hidden groups are neither priced nor sent.
                for (ModifierGroup modifierGroup : temp.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject modifier = new JsonObject();
                            modifier.addProperty("id", modifierItem.getId());
                            modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                            modifier.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                            modifiers.add(modifier);
                        }
                    }
                }

                // The line's own modifier items are all sent, with no selection check.
                for (ModifierItem m : i.getModifierItems()) {
                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", m.getId());
                    modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                    modifier.addProperty("quantity", m.getAttributes().getQuantity());
                    modifiers.add(modifier);
                }

                // Only ingredients whose selected flag is off are sent here, while
                // getMenuItemTotalPrice adds the price of the selected ones instead.
                for (Ingredient ingredient : i.getIngredients()) {
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject ing = new JsonObject();
                        ing.addProperty("id", ingredient.getId());
                        ing.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        ing.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        ingredients.add(ing);
                    }
                }

                // Any exception while reading combo data, such as a combo index past the end of
                // the combo list, is printed and the line is still sent, without combo items.
                try {
                    if (i.isCombo) {
                        JsonArray comboModifiers = new JsonArray();
                        JsonArray comboItems = new JsonArray();
                        for (MenuItemComponents component : i.combo.get(comboIndex).components) {
                            for (ComponentModifierItem componentModifierItem : component.items) {
                                if (componentModifierItem.selected) {
                                    boolean convert = true;
                                    // For a regular combo every selected component item is
                                    // converted; for a sandwich-only line only items of components
                                    // whose English or French name contains sandwich, in any
                                    // letter case, are.
                                    if (!i.isSandwichOnly || (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich"))) {
                                        convert = true;
                                    } else {
                                        convert = false;
                                    }
                                    if (convert) {
                                        JsonObject comboItem = new JsonObject();
                                        comboItem.addProperty("id", componentModifierItem.id);
                                        comboItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentModifierItem.price)));
                                        // Combo items are sent with quantity 1 and an empty
                                        // ingredients array.
                                        comboItem.addProperty("quantity", 1);
                                        comboItem.add("ingredients", new JsonArray());
                                        // The modifier array starts fresh for each converted item,
                                        // so after the loops it holds the modifiers of the last
                                        // converted item; for a sandwich-only line that is the
                                        // last sandwich item, and it is the array merged below.
                                        comboModifiers = new JsonArray();

                                        comboItems.add(comboItem);
                                        if (!componentModifierItem.modifierGroups.isEmpty()) {
                                            // In a sandwich component only the group found by
                                            // getYourWayModifier contributes, and only its
                                            // selected items; without such a group nothing is
                                            // added.
                                            if (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich")) {
                                                int yourWayIndex = getYourWayModifier(componentModifierItem.modifierGroups);
                                                if (yourWayIndex != -1) {
                                                    for (int m = 0; m < componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().size(); m++) {
                                                        if (componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().get(m).getAttributes().isSelected()) {
                                                            JsonObject comboModifier = new JsonObject();
                                                            comboModifier.addProperty("id", componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().get(m).getId());
                                                            comboModifier.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().get(m).getAttributes().getPrice())));
                                                            comboModifier.addProperty("quantity", componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().get(m).getAttributes().getQuantity());
                                                            comboModifiers.add(comboModifier);
                                                        }
                                                    }
                                                }
                                            } else if (!i.isSandwichOnly || i.customFieldObjectMap.isNotItemable) {
                                                // Other components send the selected items of all
                                                // their groups, except on a sandwich-only line not
                                                // flagged isNotItemable.
                                                for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                                    for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                                        if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                                            JsonObject comboModifier = new JsonObject();
                                                            comboModifier.addProperty("id", modifierGroup.getModifierItems().get(j).getId());
                                                            comboModifier.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(j).getAttributes().getPrice())));
                                                            comboModifier.addProperty("quantity", modifierGroup.getModifierItems().get(j).getAttributes().getQuantity());
                                                            comboModifiers.add(comboModifier);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        comboItem.add("modifiers", comboModifiers);
                                    }
                                }
                            }
                        }
                        // A sandwich-only line folds its combo modifiers into its own modifiers
                        // and sends no combo-items; any other combo line sends combo-items.
                        if (i.isSandwichOnly)
                            modifiers.addAll(comboModifiers);
                        else
                            item.add("combo-items", comboItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                item.add("ingredients", ingredients);
                item.add("modifiers", modifiers);

                item.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", temp.getPrice())));
                items.add(item);
            }
        }
        object.add("items", items);

        // The listener reads the VAT type from this captured concept when the response arrives.
        Concept finalConcept = concept;
        CouponsApiCall.getInstance().validatePromotion(object, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Values.isValidateLoading = false;
                try {
                    // The response is cast, not parsed, so a response that is not a JSONObject
                    // throws here and is only printed by the catch below; the loading flag is
                    // already cleared by then.
                    JSONObject res = (JSONObject) response;
                    JSONArray items = res.getJSONArray("items");

                    // Server items are matched to cart promotion lines by id, ignoring case. On a
                    // match the line price is replaced when it differs, then the first response
                    // modifier whose id matches is copied, searching sizes, then drinks, fries and
                    // modifier groups, and the search stops there. The loop over cart lines stops
                    // at the first matching line.
                    for (int j = 0; j < items.length(); j++) {
                        boolean promoUpdated = false;
                        JSONObject itemData = items.getJSONObject(j);
                        MenuItem item = new Gson().fromJson(itemData.toString(), MenuItem.class);
                        for (MenuItem menuItem : menuItems) {
                            if (menuItem.getIsPromotion()) {
                                // The flag is reset for each promotion line tried, so it ends true
                                // only when some line matched this server item.
                                promoUpdated = false;
                                if (item.getId().equalsIgnoreCase(menuItem.getId())) {
                                    // Prices are compared with exact double inequality.
                                    if (item.getPrice() != menuItem.getPrice()) {
                                        menuItems.get(menuItems.indexOf(menuItem)).getAttributes().setPrice(item.getPrice());
                                        promoUpdated = true;
                                    }
                                    boolean priceUpdated = false;
                                    for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                                        for (ModifierItem modifierItem1 : item.getModifiers()) {
                                            if (modifierItem1.getId().equalsIgnoreCase(modifierItem.getId())) {
                                                menuItem.getSizes().getModifierItems().get(menuItem.getSizes().getModifierItems().indexOf(modifierItem)).getAttributes().setPrice(modifierItem1.getPrice());
                                                promoUpdated = true;
                                                priceUpdated = true;
                                                break;
                                            }
                                        }
                                        if (priceUpdated)
                                            break;
                                    }
                                    if (!priceUpdated) {
                                        for (ModifierItem drink : menuItem.getDrinks().getModifierItems()) {
                                            for (ModifierItem modifierItem1 : item.getModifiers()) {
                                                if (modifierItem1.getId().equalsIgnoreCase(drink.getId())) {
                                                    menuItem.getDrinks().getModifierItems().get(menuItem.getDrinks().getModifierItems().indexOf(drink)).getAttributes().setPrice(modifierItem1.getPrice());
                                                    promoUpdated = true;
                                                    priceUpdated = true;
                                                    break;
                                                }
                                            }
                                            if (priceUpdated)
                                                break;
                                        }
                                    }
                                    if (!priceUpdated) {
                                        for (ModifierItem fry : menuItem.getFries().getModifierItems()) {
                                            for (ModifierItem modifierItem1 : item.getModifiers()) {
                                                if (modifierItem1.getId().equalsIgnoreCase(fry.getId())) {
                                                    menuItem.getFries().getModifierItems().get(menuItem.getFries().getModifierItems().indexOf(fry)).getAttributes().setPrice(modifierItem1.getPrice());
                                                    promoUpdated = true;
                                                    priceUpdated = true;
                                                    break;
                                                }
                                            }
                                            if (priceUpdated)
                                                break;
                                        }
                                    }
                                    if (!priceUpdated) {
                                        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                                for (ModifierItem modifierItem1 : item.getModifiers()) {
                                                    if (modifierItem1.getId().equalsIgnoreCase(modifierItem.getId())) {
                                                        menuItem.getModifierGroups().get(menuItem.getModifierGroups().indexOf(modifierGroup)).getModifierItems().get(menuItem.getModifierGroups().get(menuItem.getModifierGroups().indexOf(modifierGroup)).getModifierItems().indexOf(modifierItem)).getAttributes().setPrice(modifierItem1.getPrice());
                                                        promoUpdated = true;
                                                        priceUpdated = true;
                                                        break;
                                                    }
                                                }
                                                if (priceUpdated)
                                                    break;
                                            }
                                            if (priceUpdated)
                                                break;
                                        }
                                    }
                                    // Any id match counts as an update, even with no price change,
                                    // so the cart is saved and redrawn.
                                    promoUpdated = true;
                                    break;
                                }
                            }
                        }
                        // Each matched server item saves the cart and redraws the view, so two
                        // matched items save it twice.
                        if (promoUpdated) {
                            CacheUtil.getInstance().setCart(menuItems);
                            cartView.updateMenuItems(menuItems);
                        }
                    }

                    // The figures shown come from the server response, not from the totals
                    // computed locally above.
                    OrderData orderData = OrderData.parse((JSONObject) response);
                    cartView.setTax(finalConcept.getVatType().equalsIgnoreCase("inclusive"), StringUtil.getFormattedPrice(orderData.getVatAmount()), orderData.getVatAmount());
                    // Kept for header and footer holders bound after this response.
                    footerSubtotal = orderData.getSubtotal();
                    footerDiscount = orderData.getDiscount();
                    footerDeliveryCharge = orderData.getDeliverCharge();
                    Log.e("=====ADADADADAD", "ADADDAD2");
                    cartView.setTotalPrice(orderData.getSubtotal(), orderData.getDiscount(), orderData.getTotal(), CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY, orderData.getDeliverCharge());
                    // An error key in a successful response means the promotion was rejected. When
                    // validating a coupon, digital campaigns and coupon state are wiped; the
                    // server's message is shown in either case.
                    if (res.has("error") && !res.isNull("error")) {
                        if (isCouponValidate) {
                            digitalCoupons.clear();
                            CacheUtil.getInstance().setDigitalCoupons("");
                            CacheUtil.getInstance().setCampaign(null);
                            CacheUtil.getInstance().setCampaignPromotion(null);
                            CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                            cartView.showDigitalCoupon(null);
                            // removeCoupon starts a new plain validation with coupon validation
                            // off, so a second rejection only shows the error and does not come
                            // back here.
                            removeCoupon(false);
                        }
                        cartView.showPromoError(res.getString("error"));
                    } else if (isCouponValidate) {
                        // A coupon that validates has its discount details refreshed; the view
                        // gets empty code and description strings.
                        initCouponDetails(false);
                        cartView.showCoupon("", "");
                    } else {
                        // A plain recalculation only closes the progress dialog. Checkout goes on
                        // to upsells when the cached upsell flag is set, and to payment otherwise;
                        // after a change of store, order type or cart lines the lines are first
                        // checked against it (checkUnavailableMenuItems then goes on the same way).
                        if (checkout) {
                            // Key for the availability pass: order type, store id (empty without a
                            // store) and each line id in cart order, such as DELIVERY//a1/b2.
                            // Adding, removing or reordering lines changes it; changing a quantity
                            // does not.
                            String orderFor = CacheUtil.getInstance().getOrderType() + "/" + (CacheUtil.getInstance().getOrderStore() != null ? CacheUtil.getInstance().getOrderStore().getId() : "");
                            for (MenuItem line : menuItems)
                                orderFor += "/" + line.getId();
                            if (!orderFor.equals(linesCheckedFor)) {
                                linesCheckedFor = orderFor;
                                // The cursor and both result maps are reset so the new pass starts
                                // at the first line with no leftover results.
                                menuItemsCount = 0;
                                disabledMenuItems.clear();
                                unavailableMenuItems.clear();
                                checkUnavailableMenuItems();
                            } else if (CacheUtil.getInstance().getUpsell()) {
                                getUpsells();
                            } else {
                                cartView.showPayment();
                            }
                        } else {
                            cartView.dismissProgressDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                // Cleared first; the progress dialog is then closed for every error.
                Values.isValidateLoading = false;

                AppLogger.printRetrofitError(error);
                cartView.dismissProgressDialog();
                // Errors of a plain recalculation are only logged. On checkout the message is
                // shown; during coupon validation the coupon is removed with the error state
                // instead.
                if (isCouponValidate || checkout) {
                    if (error instanceof JSONObject) {
                        try {
                            JSONObject errorJson = (JSONObject) error;
                            // A messages object is flattened: every key whose value is a JSON
                            // array of strings adds those strings to one list, and other values
                            // are skipped. A messages object of coupon mapped to an array holding
                            // Expired gives the list [Expired].
                            if (errorJson.has("messages") && !errorJson.isNull("messages")) {
                                Object messages = errorJson.get("messages");
                                if (messages instanceof JSONObject) {
                                    JSONObject messagesObj = (JSONObject) messages;
                                    List<String> messagesList = new ArrayList<>();
                                    Iterator<String> keys = messagesObj.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        if (messagesObj.get(key) instanceof JSONArray) {
                                            JSONArray array = (JSONArray) messagesObj.get(key);
                                            Type type = new TypeToken<List<String>>() {
                                            }.getType();
                                            messagesList.addAll(new Gson().fromJson(array.toString(), type));
                                        }
                                    }
                                    if (checkout)
                                        cartView.showValidateOrderError(messagesList);
                                    else {
                                        removeCoupon(true);
                                    }
                                } else if (errorJson.has("error") && !errorJson.isNull("error")) {
                                    // This branch is reached only when messages exists but is not
                                    // an object. optJSONArray gives null when error is not an
                                    // array, which keeps the translated default; otherwise the
                                    // first error's detail is used when present.
                                    JSONArray errors = errorJson.optJSONArray("error");
                                    String message = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                    if (errors != null && errors.length() > 0) {
                                        JSONObject errorObj = errors.getJSONObject(0);
                                        if (errorObj.has("detail") && !errorObj.isNull("detail"))
                                            message = errorObj.getString("detail");
                                    }

                                    if (checkout)
                                        cartView.showError(message);
                                    else {
                                        removeCoupon(true);
                                    }
                                }
                            } else {
                                if (checkout)
                                    cartView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                                else {
                                    removeCoupon(true);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed error body falls back to the same generic handling.
                            e.printStackTrace();
                            if (checkout)
                                cartView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                            else {
                                removeCoupon(true);
                            }
                        }
                    } else {
                        // Error values that are not JSON objects get the same generic handling.
                        if (checkout)
                            cartView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        else {
                            removeCoupon(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getStore() {
        // Only a cached order store is refreshed; without one, nothing is requested and the view
        // is not called.
        Store orderStore = CacheUtil.getInstance().getOrderStore();
        if (orderStore != null) {
            LocationApiCall.getInstance().getStoreDetails(orderStore.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject object = (JSONObject) response;
                            JSONObject data = object.getJSONObject("data");
                            // A fresh copy replaces the cached store before it is shown.
                            Store store = Store.parseStore(data);
                            CacheUtil.getInstance().setOrderStore(store);
                            cartView.showStore(store);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures and responses that are not JSON objects go to
                            // onError, which shows the store cached before the request.
                            onError(e);
                        }
                    } else {
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    // orderStore was read before the request, so the previous store is shown even
                    // if the cache changed meanwhile.
                    cartView.showStore(orderStore);
                }
            });
        }
    }

    /**
     * For signed-in users the saved address is refreshed and its line shown; on failure the line
     * of the address held before the request is shown. Guests see the cached delivery address
     * text.
     */
    @Override
    public void getAddress() {
        Address orderAddress = CacheUtil.getInstance().getOrderAddress();
        // The refresh needs both the customer id and the saved address id to name the address to
        // fetch. A signed-in user with no saved address falls to the typed-address branch, and
        // with no typed address either, the view is not updated.
        if (AuthUtil.getInstance().isSignedIn() && orderAddress != null) {
            CustomersApiCall.getInstance().getCustomerAddress(AuthUtil.getInstance().getCustomer().getId(), orderAddress.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject object = (JSONObject) response;
                            JSONObject data = object.getJSONObject("data");
                            Address address = Address.parseAddress(data);
                            CacheUtil.getInstance().setOrderAddress(address);
                            cartView.showAddress(address.getAttributes().getLine1());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    } else {
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    cartView.showAddress(orderAddress.getAttributes().getLine1());
                }
            });
        } else if (CacheUtil.getInstance().getOrderDeliveryAddress() != null)
            cartView.showAddress(CacheUtil.getInstance().getOrderDeliveryAddress());
    }

    @Override
    public void onBindHeaderViewAtPosition(CartHeaderViewHolder cartHeaderViewHolder, boolean showDigital) {
        // Header figures are the last server subtotal, discount and delivery charge, with 0 passed
        // as total. The digital coupon list is passed empty, and the int passed is 1 only when
        // digital coupons were asked for and no campaign is applied, otherwise 0.
        cartHeaderViewHolder.setTotalPrice(footerSubtotal, footerDiscount, 0, CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY, footerDeliveryCharge);
        cartHeaderViewHolder.refreshDigitalCoupons();
        cartHeaderViewHolder.showDigitalCoupons(new LinkedList<>(), showDigital && CacheUtil.getInstance().getCampaign() == null ? 1 : 0);
    }

    @Override
    public void onBindMenuItemViewAtPosition(int position, CartMenuItemViewHolder holder) {
        // The position must be valid in the local list, which can lag the cached cart until it is
        // reloaded.
        holder.setMenuItem(menuItems.get(position));
    }

    @Override
    public void onBindFooterViewAtPosition(CartFooterViewHolder cartFooterViewHolder) {
        // Same stored figures as the header, also with 0 as total.
        cartFooterViewHolder.setTotalPrice(footerSubtotal, footerDiscount, 0, CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY, footerDeliveryCharge);
    }

    @Override
    public int getMenuItemsCount() {
        // Counts the local list, not the cached cart.
        return menuItems.size();
    }

    /**
     * Price of one unit of a line. A sandwich-only line prices its sandwichMenuItem for base,
     * sizes, drinks, fries, ingredients and groups, while combo data is still read from the outer
     * line. A size at 3.50, a drink at 1.00, a group item at 0.50 with quantity 2 and a combo item
     * at 2.00 give 3.50 + 1.00 + 1.00 + 2.00 = 7.50 on a regular combo.
     */
    @Override
    public double getMenuItemTotalPrice(MenuItem i2) {
        MenuItem i;
        if (i2.isSandwichOnly && i2.sandwichMenuItem != null)
            i = i2.sandwichMenuItem;
        else
            i = i2;

        // A promotion item, or an item without sizes, keeps its item price as the base;
        // getPromotionMenuItem and availDigitalCoupon set that price from the promotion.
        double total = i.getPrice();
        int index = 0;
        // With sizes [3.00, 3.50] and the second selected, total becomes 3.50 and index stops at
        // 1, which also picks combo 1 below; for promotion items index stays 0.
        if (!i.isPromo() && i.getSizes().getModifierItems().size() > 0) {
            // the selected size replaces the base price
            total = 0;
            for (ModifierItem size : i.getSizes().getModifierItems()) {
                if (size.getAttributes().isSelected()) {
                    total += size.getAttributes().getPrice();
                    break;
                }
                index++;
            }
            // no size selected: fall back to the first combo
            if (index == i.getSizes().getModifierItems().size())
                index = 0;
        }
        // Only the first selected drink and the first selected fries count, each once, whatever
        // their quantity.
        for (ModifierItem drink : i.getDrinks().getModifierItems()) {
            if (drink.getAttributes().isSelected()) {
                total += drink.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierItem fries : i.getFries().getModifierItems()) {
            if (fries.getAttributes().isSelected()) {
                total += fries.getAttributes().getPrice();
                break;
            }
        }

        // Every selected ingredient adds its price once, whatever its quantity.
        for (Ingredient ingredient : i.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                total += ingredient.getAttributes().getPrice();
            }
        }
        for (ModifierGroup modifierGroup : i.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    // Group items are multiplied by quantity: 0.50 with quantity 2 adds 1.00.
                    total += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                }
            }
        }
        try {
            if (i2.isCombo) {
                for (MenuItemComponents component : i2.combo.get(index).components) {
                    for (ComponentModifierItem componentModifierItem : component.items) {
                        if (componentModifierItem.selected) {
                            // Component item prices count only on a regular combo; a sandwich-only
                            // line already took its price from the sandwich item.
                            if (!i2.isSandwichOnly)
                                total += componentModifierItem.price;
                            if (!componentModifierItem.modifierGroups.isEmpty()) {
                                // Modifier rules match the request builder in validateOrder: in
                                // sandwich components only selected items of the yourway group
                                // count, once each; other components count all selected group
                                // items, unless the line is sandwich-only and not flagged
                                // isNotItemable.
                                if (component.name.getEnglish().toLowerCase().contains("sandwich") || component.name.getFrench().toLowerCase().contains("sandwich")) {
                                    int yourWayIndex = getYourWayModifier(componentModifierItem.modifierGroups);
                                    if (yourWayIndex != -1) {
                                        for (int m = 0; m < componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().size(); m++) {
                                            if (componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().get(m).getAttributes().isSelected()) {
                                                total += componentModifierItem.modifierGroups.get(yourWayIndex).getModifierItems().get(m).getAttributes().getPrice();
                                            }
                                        }
                                    }
                                } else if (!i2.isSandwichOnly || i2.customFieldObjectMap.isNotItemable) {
                                    for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                        for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                            if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                                total += modifierGroup.getModifierItems().get(j).getAttributes().getPrice();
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
        return total;
    }

    /**
     * Returns the index of the first group whose custom label is yourway in any letter case, or -1
     * when there is none; both callers then add no yourway items.
     */
    private int getYourWayModifier(ArrayList<ModifierGroup> modifierGroups) {
        for (int i = 0; i < modifierGroups.size(); i++) {
            if (modifierGroups.get(i).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public double getMenuItemsTotalPrice() {
        // Cart subtotal as priced locally: lines of 7.50 × 2 and 3.00 × 1 give 18.00. It reads the
        // local list as it stands, so callers that need the cached cart reload it first.
        double total = 0;
        for (MenuItem menuItem : menuItems) {
            total += getMenuItemTotalPrice(menuItem) * menuItem.getAttributes().getQuantity();
        }
        return total;
    }

    @Override
    public void getTotalPrice(boolean validate, boolean isCouponValidate) {
        // Runs a plain validation with no checkout and no schedule time, passing isCouponValidate
        // through.
        validateOrder(isCouponValidate, false, null);
    }

    /**
     * Adds or removes one unit of a line; a decrement at quantity 1 changes nothing but still
     * saves and revalidates. Upsell lines track an upsell quantity alongside, which goes up with
     * each increment and down with a decrement unless it is already 1: from quantity 3 and upsell
     * quantity 1, a decrement gives 2 and 1.
     */
    @Override
    public void changeQuantity(int position, boolean increment) {
        MenuItem menuItem = menuItems.get(position);
        if (increment || menuItem.getAttributes().getQuantity() == 1) {
            if (increment) {
                menuItem.getAttributes().setQuantity(menuItem.getAttributes().getQuantity() + 1);
                if (menuItem.getAttributes().isUpsell()) {
                    menuItem.getAttributes().setUpsellQuantity(menuItem.getAttributes().getUpsellQuantity() + 1);
                }
            }
        } else {
            menuItem.getAttributes().setQuantity(menuItem.getAttributes().getQuantity() - 1);
            if (menuItem.getAttributes().isUpsell()) {
                if (menuItem.getAttributes().getUpsellQuantity() != 1)
                    menuItem.getAttributes().setUpsellQuantity(menuItem.getAttributes().getUpsellQuantity() - 1);
            }
        }

        menuItems.set(position, menuItem);

        // The cart is saved before revalidating because validateOrder and validateDigitalCoupon
        // both reload it from the cache.
        CacheUtil.getInstance().setCart(menuItems);
        getTotalPrice(false, false);
        cartView.refreshMenuItems(position, true);
        // An applied campaign is checked again against the new cart, and the coupon details are
        // recomputed from the new subtotal.
        if (CacheUtil.getInstance().getCampaign() != null) {
            validateDigitalCoupon(CacheUtil.getInstance().getCampaign());
        }
        initCouponDetails(true);
    }

    /**
     * Without confirm the view is asked to confirm; with confirm the line is removed. Deleting a
     * promotion line removes the coupon instead, and removeCoupon then reloads the cart from the
     * cache.
     */
    @Override
    public void deleteCartItem(boolean confirm, int position) {
        if (!confirm)
            cartView.deleteCartItem(position);
        else {
            if (menuItems.get(position).isPromo()) {
                removeCoupon(false);
            } else {
                menuItems.remove(position);
                LinkedList<MenuItem> list;
                // While a coupon, its promotion and its promotion item are all cached, promotion
                // lines are also filtered out of the list that is saved.
                if (CacheUtil.getInstance().getCoupon() != null && CacheUtil.getInstance().getPromotion() != null && CacheUtil.getInstance().getPromotionMenuItem() != null) {
                    list = new LinkedList<>();
                    for (MenuItem menuItem : menuItems) {
                        if (!menuItem.isPromo()) {
                            list.add(menuItem);
                        }
                    }
                } else {
                    list = this.menuItems;
                }
                CacheUtil.getInstance().setCart(list);
                this.menuItems = list;
                // An emptied cart turns the upsell flag back on and clears the coupon, the stored
                // campaigns and the applied campaign.
                if (list.size() == 0) {
                    CacheUtil.getInstance().setUpsell(true);
                    removeCoupon(false);
                    digitalCoupons.clear();
                    CacheUtil.getInstance().setDigitalCoupons("");
                    CacheUtil.getInstance().setCampaign(null);
                    CacheUtil.getInstance().setCampaignPromotion(null);
                    CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                    cartView.showDigitalCoupon(null);

                    initCouponDetails(true);
                } else
                    cartView.refreshMenuItems(-1, true);
                // isExecuted is true once the call has been started, so only a request that was
                // sent is cancelled.
                if (digitalCall != null && digitalCall.isExecuted())
                    digitalCall.cancel();
                // The recalculation runs with coupon validation on, so a coupon the server rejects
                // for the smaller cart is cleared.
                getTotalPrice(true, true);
            }
        }
    }

    @Override
    public void editCartItem(int position) {
        cartView.editCartItem(position);
    }

    /**
     * Looks up a typed code. A lookup that returns at least one coupon and one included promotion
     * caches both: an item promotion with an item id goes on to fetch that item, a discount
     * promotion is validated at once, and any other type is only cached. An empty code only shows
     * a message.
     */
    @Override
    public void getCoupon(String code) {
        footerCouponError = false;
        if (!code.isEmpty()) {
            CouponsApiCall.getInstance().getCoupon(code, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        if (object.has("data") && !object.isNull("data")) {
                            JSONArray data = object.getJSONArray("data");
                            if (data.length() > 0) {
                                if (object.has("included") && !object.isNull("included")) {
                                    JSONArray included = object.getJSONArray("included");
                                    if (included.length() > 0) {

                                        // Only the first coupon and the first included promotion
                                        // are used.
                                        Coupon coupon = new Gson().fromJson(data.getJSONObject(0).toString(), new TypeToken<Coupon>() {
                                        }.getType());
                                        Promotion promotion = new Gson().fromJson(included.getJSONObject(0).toString(), new TypeToken<Promotion>() {
                                        }.getType());
                                        CacheUtil.getInstance().setCoupon(coupon);
                                        CacheUtil.getInstance().setPromotion(promotion);

                                        // Lower-cased and then compared ignoring case, so both
                                        // steps give the same result for item and discount.
                                        String type = promotion.getAttributes().getType().toLowerCase();


                                        if (type.equalsIgnoreCase("item") && promotion.getAttributes().getItemId() != null) {
                                            getPromotionMenuItem();
                                        } else if (type.equalsIgnoreCase("discount")) {
                                            footerCouponError = false;
                                            footerCouponRemoved = false;
                                            validateOrder(true, false, null);
                                        }
                                    } else {
                                        onError("");
                                    }
                                } else {
                                    onError("");
                                }
                            } else {
                                onError("");
                            }
                        } else {
                            onError("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);

                    // Any failure, including a missing or empty data or included array, caches a
                    // bare coupon with only the typed code and validates it, so the server decides
                    // and its message is shown.
                    Coupon temp = new Coupon();
                    temp.getAttributes().setCode(code);
                    CacheUtil.getInstance().setCoupon(temp);
                    validateOrder(true, false, null);
                }
            });
        } else
            cartView.showMessage(CacheUtil.getInstance().getTranslations("please_input_a_coupon_code_first", "Coupon code is required"));
    }

    /**
     * Redisplays the cached coupon: item promotions redraw the cart from the cache, and other
     * types get a description. Without both coupon and promotion cached, the view's coupon is
     * removed. A validation with coupon validation on follows in both cases.
     */
    @Override
    public void showCoupon() {
        Coupon coupon = CacheUtil.getInstance().getCoupon();
        Promotion promotion = CacheUtil.getInstance().getPromotion();
        if (coupon != null && promotion != null) {
            String desc = coupon.getAttributes().getDescription();
            if (promotion.getAttributes().getType().equalsIgnoreCase("item")) {
                menuItems = CacheUtil.getInstance().getCart();
                cartView.showMenuItems(menuItems, true);
            } else {
                if (promotion.getAttributes().getType().equalsIgnoreCase("discount") && promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage") &&
                        promotion.getAttributes().getDiscountMax() != -1) {
                    // For a percentage discount with a maximum other than -1, the translated
                    // maximum text is appended after a dash, with (x) replaced by the maximum as
                    // StringUtil formats it.
                    desc += " - " + CacheUtil.getInstance().getTranslations("maximum_discount_amount", "Maximum discount amount (x)").replace("(x)", StringUtil.getFormattedPrice(promotion.getAttributes().getDiscountMax()));
                }
            }
            initCouponDetails(false);
            cartView.showCoupon(coupon.getAttributes().getCode(), desc);
        } else
            cartView.removeCoupon();

        getTotalPrice(true, true);
    }

    /**
     * Tells the view how a cached discount promotion reads: a fixed amount, or a percentage with
     * the flag set. If the percentage of the local subtotal would exceed a maximum other than -1,
     * the maximum is shown as an amount instead: a subtotal of 80 at 10% gives 8, so a maximum of
     * 5 shows 5 with the flag off. Item promotions send nothing to the view.
     */
    private void initCouponDetails(boolean delete) {
        double subtotal = getMenuItemsTotalPrice();
        if (CacheUtil.getInstance().getCoupon() != null && CacheUtil.getInstance().getPromotion() != null) {

            Promotion promotion = CacheUtil.getInstance().getPromotion();
            if (promotion != null && promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                String desc = "";
                boolean isPercentage = false;
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    desc = String.valueOf(promotion.getAttributes().getDiscountValue());
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    isPercentage = true;
                    double discount = subtotal * (promotion.getAttributes().getDiscountValue() / 100);
                    desc = String.valueOf(promotion.getAttributes().getDiscountValue());
                    if (promotion.getAttributes().getDiscountMax() != -1 && discount > promotion.getAttributes().getDiscountMax()) {
                        desc = String.valueOf(promotion.getAttributes().getDiscountMax());
                        isPercentage = false;
                    }
                }
                footerCouponRemoved = false;
                cartView.showCouponDetails(desc, isPercentage);
            }
        }
    }

    /**
     * Fetches the promotion's item and turns it into a promotion line: flagged as promotion,
     * quantity from the promotion when above 0 or else 1, price from the promotion. It is cached
     * as the promotion menu item, the coupon and cart are shown, and validation runs with coupon
     * validation on. A missing item or a failure removes the coupon with the error state and shows
     * the invalid-coupon message.
     */
    @Override
    public void getPromotionMenuItem() {
        Promotion promotion = CacheUtil.getInstance().getPromotion();
        if (promotion != null) {
            MenuApiCall.getInstance().getItemDetails(promotion.getAttributes().getItemId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        JSONArray data = object.getJSONArray("data");
                        if (data.length() > 0) {
                            MenuItem i = new Gson().fromJson(data.getJSONObject(0).toString(), MenuItem.class);
                            i.setPromo(true);
                            if (promotion.getAttributes().getItemQuantity() > 0)
                                i.getAttributes().setQuantity(promotion.getAttributes().getItemQuantity());
                            else
                                i.getAttributes().setQuantity(1);
                            i.getAttributes().setPrice(promotion.getAttributes().getItemPrice());
                            i.toCdn();
                            CacheUtil.getInstance().setPromotionMenuItem(i);
                            initCouponDetails(false);
                            footerCouponRemoved = false;
                            // The coupon must be cached here; getCoupon caches it before it calls
                            // this method.
                            cartView.showCoupon(CacheUtil.getInstance().getCoupon().getAttributes().getCode(), CacheUtil.getInstance().getCoupon().getAttributes().getDescription());
                            // The cart is reloaded from the cache after the promotion item is
                            // stored.
                            menuItems = CacheUtil.getInstance().getCart();
                            cartView.showMenuItems(menuItems, true);
                            validateOrder(true, false, null);
                        } else {
                            onError("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);

                    removeCoupon(true);
                    cartView.showError(CacheUtil.getInstance().getTranslations("coupon_default_error", "Sorry but the coupon code you have entered is invalid. It may have already expired or the coupon is erroneous."));
                }
            });
        }
    }

    /**
     * Clears coupon, promotion and promotion item, and also the applied campaign with its
     * promotion and item, then redraws the cart. useError picks the error state over a plain
     * removal. The validation that follows has coupon validation off, and validateOrder calls
     * removeCoupon only with coupon validation on, so this never loops.
     */
    @Override
    public void removeCoupon(boolean useError) {
        Log.e("ADADADAA", "ADADAD:" + menuItems.size());
        CacheUtil.getInstance().setCoupon(null);
        CacheUtil.getInstance().setPromotion(null);
        CacheUtil.getInstance().setPromotionMenuItem(null);
        CacheUtil.getInstance().setCampaign(null);
        CacheUtil.getInstance().setCampaignPromotion(null);
        CacheUtil.getInstance().setCampaignPromotionMenuItem(null);

        footerCouponRemoved = true;
        if (useError) {
            footerCouponError = true;
            cartView.showCouponError();
        } else {
            footerCouponError = false;
            cartView.removeCoupon();
        }
        menuItems = CacheUtil.getInstance().getCart();
        Log.e("ADADADAAGG", "ADADADGG:" + menuItems.size());
        cartView.showMenuItems(menuItems, true);
        getTotalPrice(true, false);
    }

    /**
     * Checkout entry: an empty cart shows an error, a guest is sent to sign in, a missing order
     * context sends the user to pick an order type, and a cart below the minimum shows the
     * minimum. Only then does validateOrder run with checkout set.
     */
    @Override
    public void proceed(String scheduleTime) {
        if (CacheUtil.getInstance().getCartQuantity() > 0) {
            if (AuthUtil.getInstance().isSignedIn()) {
                OrderType orderType = CacheUtil.getInstance().getOrderType();
                // Context is missing when no order type is set, a store-based type has no store,
                // or a delivery has neither a saved nor a typed address.
                boolean reloadCheckout = (orderType == OrderType.NONE
                        || ((orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.CURBSIDE) && CacheUtil.getInstance().getOrderStore() == null)
                        || (orderType == OrderType.DELIVERY && (CacheUtil.getInstance().getOrderAddress() == null && CacheUtil.getInstance().getOrderDeliveryAddress() == null)));
                if (!reloadCheckout) {
                    // Store-based types compare the local subtotal with the pickup minimum and
                    // delivery with the delivery minimum; with a delivery minimum of 30 and a
                    // subtotal of 25 the message ends with 30 formatted as a price.
                    if ((orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.CURBSIDE) && getMenuItemsTotalPrice() >= CacheUtil.getInstance().getConcept().getPickUpMinimum()
                            || orderType == OrderType.DELIVERY && getMenuItemsTotalPrice() >= CacheUtil.getInstance().getConcept().getDeliveryMinimum())
                        validateOrder(false, true, scheduleTime);
                    else {
                        double minimum = orderType == OrderType.DELIVERY ? CacheUtil.getInstance().getConcept().getDeliveryMinimum() : CacheUtil.getInstance().getConcept().getPickUpMinimum();
                        cartView.showMessage(CacheUtil.getInstance().getTranslations("order_minimum", "Total order is less than minimum amount") + " " + StringUtil.getFormattedPrice(minimum));
                    }
                } else {
                    cartView.showOrderType();
                }
            } else {
                cartView.showSignIn();
            }
        } else
            cartView.showError(CacheUtil.getInstance().getTranslations("cart_is_empty", "Cart is empty"));
    }

    @Override
    public void getStoreOpen(String scheduleTime) {
        // Asks whether the store is open at the current time, written as yyyy-MM-dd HH:mm in
        // GMT+0. An open store goes on to checkout validation; a closed store and any failure both
        // show the store-closed message. An order store must be cached, as its id is read before
        // the request.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        simpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        LocationApiCall.getInstance().isOpen(CacheUtil.getInstance().getOrderStore().getId(), simpleDateFormat1.format(new Date()), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = (JSONObject) response;
                    JSONObject details = object.getJSONObject("data");
                    Store store = Store.parseStore(details);
                    if (store.getAttributes().getOpen()) {
                        validateOrder(false, true, scheduleTime);
                    } else {
                        cartView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);

                cartView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
            }
        });
    }

    /**
     * Checks one line per call and calls itself again from each callback, so the requests run one
     * after another. Promotion lines are skipped without a request. At the end of the pass any
     * flagged line shows the unavailable list, else upsells when the cached flag is set, else
     * payment. For a cart of A, a promotion line and B where B's request fails, B ends in
     * disabledMenuItems and the list is shown.
     */
    @Override
    public void checkUnavailableMenuItems() {
        if (menuItemsCount < menuItems.size()) {
            if (menuItems.get(menuItemsCount).isPromo()) {
                menuItemsCount++;
                if (menuItemsCount == menuItems.size()) {
                    if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                        cartView.showUnavailableMenuItems();
                    } else if (CacheUtil.getInstance().getUpsell()) {
                        getUpsells();
                    } else {
                        cartView.showPayment();
                    }
                } else {
                    checkUnavailableMenuItems();
                }
            } else {
                // Item details are fetched with the cached menu id; the included stores are
                // treated as stores where the item is disabled.
                MenuApiCall.getInstance().getItemDetailsIncludeLocations(CacheUtil.getInstance().getMenuId(), menuItems.get(menuItemsCount).getId(), new ApiRequestListener() {
                    public void onSuccess(Object response) {
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            JSONArray data = object.getJSONArray("data");
                            if (data.length() > 0) {

                                MenuItem item = new Gson().fromJson(data.getJSONObject(0).toString(), MenuItem.class);
                                // A flag value of 1 disables the item for the current kind of
                                // order; with no order type set, only the store check applies.
                                boolean disabled = false;
                                if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                                    disabled = item.getAttributes().getDisableForDelivery() == 1;
                                } else if (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) {
                                    disabled = item.getAttributes().getDisableForPickup() == 1;
                                }

                                if (object.has("included") && !object.isNull("included")) {
                                    JSONArray included = object.getJSONArray("included");
                                    for (int i = 0; i < included.length(); i++) {
                                        Store s = Store.parseStore(included.getJSONObject(i));
                                        // Keyed by store id, so a store listed twice counts once.
                                        item.getDisabledStores().put(s.getId(), s);
                                    }
                                }

                                // The cached order store's id is read here, so a store must be
                                // cached for this check to finish.
                                if (disabled || item.getDisabledStores().containsKey(CacheUtil.getInstance().getOrderStore().getId())) {
                                    // The bounds check guards against menuItems having been
                                    // replaced by a shorter list while the request was out.
                                    if (menuItemsCount < menuItems.size())
                                        unavailableMenuItems.put(menuItems.get(menuItemsCount).getId(), menuItems.get(menuItemsCount));
                                }
                                menuItemsCount++;
                                if (menuItemsCount == menuItems.size()) {
                                    if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                                        cartView.showUnavailableMenuItems();
                                    } else if (CacheUtil.getInstance().getUpsell()) {
                                        getUpsells();
                                    } else {
                                        cartView.showPayment();
                                    }
                                } else {
                                    checkUnavailableMenuItems();
                                }
                            } else {
                                // An empty data array is treated like a failed request.
                                onError("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    public void onError(Object error) {
                        // A failed lookup files the line as disabled, which later makes the
                        // message and the list use the disabled set.
                        if (menuItemsCount < menuItems.size())
                            disabledMenuItems.put(menuItems.get(menuItemsCount).getId(), menuItems.get(menuItemsCount));
                        menuItemsCount++;

                        if (menuItemsCount == menuItems.size()) {
                            if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                                cartView.showUnavailableMenuItems();
                            } else if (CacheUtil.getInstance().getUpsell()) {
                                getUpsells();
                            } else {
                                cartView.showPayment();
                            }
                        } else {
                            checkUnavailableMenuItems();
                        }
                    }
                });
            }
        } else if (disabledMenuItems.size() > 0 && unavailableMenuItems.size() > 0) {
            cartView.showUnavailableMenuItems();
        } else if (CacheUtil.getInstance().getUpsell()) {
            getUpsells();
        } else {
            cartView.showPayment();
        }
    }

    @Override
    public String getUnavailableMenuItemsMessage() {
        // Picks the delivery or the pickup text by order type, and the general no-longer-available
        // text whenever any line is in the disabled set.
        String translation = CacheUtil.getInstance().getTranslations("disabled_items_delivery");
        if (CacheUtil.getInstance().getOrderType() != OrderType.DELIVERY) {
            translation = CacheUtil.getInstance().getTranslations("disabled_items_pickup");
        }
        if (disabledMenuItems.size() > 0) {
            translation = CacheUtil.getInstance().getTranslations("disabled_items", "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.");
        }
        return translation;
    }

    @Override
    public LinkedList<MenuItem> getUnavailableMenuItems() {
        // The disabled set wins when non-empty; values come from a HashMap, so their order need
        // not follow the cart.
        if (disabledMenuItems.size() > 0)
            return new LinkedList<>(disabledMenuItems.values());
        return new LinkedList<>(unavailableMenuItems.values());
    }

    @Override
    public void deleteUnavailableItems() {
        // Removes every line whose id is in the disabled set, or in the unavailable set when the
        // disabled set is empty, so two lines with the same id both go.
        Set<String> ids = new HashSet<>(disabledMenuItems.keySet());
        Set<String> unavailableids = new HashSet<>(unavailableMenuItems.keySet());
        LinkedList<MenuItem> list = new LinkedList<>();
        if (ids.size() > 0) {
            for (MenuItem i : menuItems) {
                if (!ids.contains(i.getId())) {
                    list.add(i);
                }
            }
        } else {
            for (MenuItem i : menuItems) {
                if (!unavailableids.contains(i.getId())) {
                    list.add(i);
                }
            }
        }
        CacheUtil.getInstance().setCart(list);
        menuItems = list;
        // An emptied cart turns the upsell flag back on.
        if (list.size() == 0) {
            CacheUtil.getInstance().setUpsell(true);
        }
        // The view receives the cached cart quantity after the removal.
        cartView.deleteUnavailableItems(CacheUtil.getInstance().getCartQuantity());
    }

    /**
     * For a signed-in user, fetches saved addresses and settles the delivery address before moving
     * on to upsells or payment. Without add it looks for a saved address at the typed delivery
     * coordinates and creates one through addAddress when none is cached; with add, after
     * addAddress succeeded, it takes the first address returned.
     */
    @Override
    public void getAddresses(boolean add) {
        if (AuthUtil.getInstance().isSignedIn()) {
            CustomersApiCall.getInstance().getCustomerAddresses(AuthUtil.getInstance().getCustomer().getId(), "1", new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject res = new JSONObject(response.toString());
                        JSONArray data = res.getJSONArray("data");
                        LinkedList<Address> addresses = new LinkedList<>();
                        for (int i = 0; i < data.length(); i++) {
                            Address address = Address.parseAddress(data.getJSONObject(i));
                            addresses.add(address);
                        }
                        if (!add) {
                            // check if there is an existing address, select that
                            for (Address address : addresses) {
                                // Coordinates are compared with equals, so they must match exactly
                                // as stored.
                                if (address.getAttributes().getLat().equals(CacheUtil.getInstance().getOrderDeliveryLatitude()) &&
                                        address.getAttributes().getLongt().equals(CacheUtil.getInstance().getOrderDeliveryLongitude())) {
                                    CacheUtil.getInstance().setOrderAddress(address);
                                    break;
                                }
                            }

                            // This tests the cache, which can still hold an address chosen earlier
                            // when no coordinates matched.
                            if (CacheUtil.getInstance().getOrderAddress() != null) {
                                if (CacheUtil.getInstance().getUpsell()) {
                                    getUpsells();
                                } else {
                                    cartView.showPayment();
                                }
                            } else if (CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
                                addAddress();
                            } else {
                                cartView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                            }
                        } else {
                            // The first address in the response becomes the order address.
                            if (addresses.size() > 0) {
                                Address address = addresses.get(0);
                                CacheUtil.getInstance().setOrderAddress(address);
                                if (CacheUtil.getInstance().getUpsell()) {
                                    getUpsells();
                                } else {
                                    cartView.showPayment();
                                }
                            } else {
                                cartView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);

                    // An error key holding an object gives its detail, an array gives its first
                    // element's detail, and anything else keeps the generic message; a missing key
                    // throws and also ends in the generic message.
                    if (error instanceof JSONObject) {
                        try {
                            Object reason = ((JSONObject) error).get("error");
                            String errorMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (reason instanceof JSONObject)
                                errorMsg = ((JSONObject) reason).getString("detail");
                            else if (reason instanceof JSONArray) {
                                errorMsg = ((JSONArray) reason).getJSONObject(0).getString("detail");
                            }
                            cartView.showMessage(errorMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cartView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    } else {
                        cartView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                }
            });

        }
    }

    @Override
    public void addAddress() {
        // Builds the new address from the cached delivery fields: label, typed address,
        // coordinates, telephone and instructions, with the other fields empty. The coordinate
        // strings are parsed with Double.valueOf, so a null or non-numeric value throws before any
        // request is sent.
        CreateCustomerAddressBody createCustomerAddressBody = new CreateCustomerAddressBody("",
                CacheUtil.getInstance().getOrderDeliveryLabel(),
                "", "", "", "", "",
                CacheUtil.getInstance().getOrderDeliveryAddress(),
                Double.valueOf(CacheUtil.getInstance().getOrderDeliveryLatitude()),
                Double.valueOf(CacheUtil.getInstance().getOrderDeliveryLongitude()),
                CacheUtil.getInstance().getOrderDeliveryTelephone(), CacheUtil.getInstance().getOrderDeliveryInstructions(),
                "");

        CustomersApiCall.getInstance().addCustomerAddress(createCustomerAddressBody, AuthUtil.getInstance().getCustomer().getId(), "1", new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // On success the list is fetched again in add mode, which selects its first
                // address and moves on.
                getAddresses(true);
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);

                // Error text follows the same rules as in getAddresses.
                if (error instanceof JSONObject) {
                    try {
                        Object reason = ((JSONObject) error).get("error");
                        String errorMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (reason instanceof JSONObject)
                            errorMsg = ((JSONObject) reason).getString("detail");
                        else if (reason instanceof JSONArray) {
                            errorMsg = ((JSONArray) reason).getJSONObject(0).getString("detail");
                        }
                        cartView.showMessage(errorMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cartView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    cartView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });
    }

    @Override
    public void getUpsells() {
        // Fetches upsell items for the cached menu id. A non-empty list has its quantities set to
        // 0 and is sorted by display order ascending, 3, 1, 2 becoming 1, 2, 3, before the upsell
        // screen is shown; an empty list, a bad response or a failure goes straight to payment.
        MenuApiCall.getInstance().getUpsells(CacheUtil.getInstance().getMenuId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject res = (JSONObject) response;
                        JSONArray data = res.getJSONArray("data");
                        LinkedList<MenuItem> items = new Gson().fromJson(data.toString(), new TypeToken<LinkedList<MenuItem>>() {
                        }.getType());
                        if (items != null && items.size() > 0) {
                            for (MenuItem menuItem : items) {
                                menuItem.getAttributes().setQuantity(0);
                            }
                            Collections.sort(items, new Comparator<MenuItem>() {
                                @Override
                                public int compare(MenuItem i, MenuItem i2) {
                                    return i.getAttributes().getDisplayOrder() - i2.getAttributes().getDisplayOrder();
                                }
                            });
                            cartView.showUpsell();
                        } else {
                            cartView.showPayment();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);

                cartView.showPayment();
            }
        });
    }

    @Override
    public void showDigitalCoupons(boolean digital) {
        // The progress dialog is shown before fetching, and the select flag decides whether the
        // fetched campaign list is opened.
        cartView.showProgressDialog();
        getDigitalCoupons(digital);
    }

    @Override
    public int getDigitalCouponsCount() {
        return digitalCoupons.size();
    }

    @Override
    public void selectDigitalCoupon(int position) {
        cartView.selectDigitalCoupon(position);
    }

    /**
     * Validates a campaign against the cart and, on success, caches it as the applied campaign and
     * shows the server totals. The body differs from validateOrder: the customer is sent whenever
     * a customer object exists, no coupon codes or VAT are sent, delivery orders also send the
     * address instructions, and lines go out as they are, promotion lines included, with no
     * sandwich-only swap and no combo data.
     */
    @Override
    public void validateDigitalCoupon(Campaign campaign) {
        boolean hasDeliveryAddress = (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY &&
                (CacheUtil.getInstance().getOrderAddress() != null || CacheUtil.getInstance().getOrderDeliveryAddress() != null));
        boolean hasPickupStore = (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) && CacheUtil.getInstance().getOrderStore() != null;
        Customer user = AuthUtil.getInstance().getCustomer();
        Concept concept = CacheUtil.getInstance().getConcept();
        Store orderStore = CacheUtil.getInstance().getOrderStore();
        menuItems = CacheUtil.getInstance().getCart();
        double subtotal = getMenuItemsTotalPrice();
        double discount = 0;
        double deliveryCharge = concept.getDeliveryCharge();
        try {
            if (concept.getMinimumOrderAmountFreeDelivery() != 0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery()) {
                deliveryCharge = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double total = 0;
        JsonObject object = new JsonObject();
        if (user != null)
            object.addProperty("customer", user.getId());
        if (campaign != null)
            object.addProperty("campaign-id", campaign.getId());
        object.addProperty("source", "Android");
        object.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));

        double temptotal = subtotal - discount;
        if (temptotal < 0) {
            discount = subtotal;
            temptotal = 0;
        }
        object.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

        switch (CacheUtil.getInstance().getOrderType()) {
            case DELIVERY:
                object.addProperty("type", "deliver");
                object.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliveryCharge)));
                Address orderAddress = CacheUtil.getInstance().getOrderAddress();
                if (orderAddress != null) {
                    object.addProperty("address", orderAddress.getId());
                    object.addProperty("notes", orderAddress.getAttributes().getInstructions());
                }
                break;
            case PICKUP:
                if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 ||
                        CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN))
                    object.addProperty("type", "to-go");
                else
                    object.addProperty("type", "pickup");
                if (orderStore != null) {
                    object.addProperty("location", orderStore.getId());
                }
                deliveryCharge = 0;
                break;
            case CURBSIDE:
                // Curbside fields are added only when a car is cached, as in validateOrder.
                if (CacheUtil.getInstance().getCurbsideCar() != null) {
                    object.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                    object.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                    object.addProperty("type", "curbside");
                }
                deliveryCharge = 0;
                break;
            case DINE_IN:
                object.addProperty("type", "eat-in");
                if (orderStore != null) {
                    object.addProperty("location", orderStore.getId());
                }
                deliveryCharge = 0;
                break;
            case NONE:
                deliveryCharge = 0;
                break;
        }

        // Total is net plus delivery only, rounded to two decimals and floored at zero.
        total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", temptotal + deliveryCharge));
        object.addProperty("total", total < 0 ? 0 : total);
        JsonArray items = new JsonArray();
        for (MenuItem i : menuItems) {
            JsonObject item = new JsonObject();
            JsonArray modifiers = new JsonArray();
            JsonArray ingredients = new JsonArray();
            item.addProperty("id", i.getId());
            item.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", i.getPrice())));
            item.addProperty("quantity", i.getAttributes().getQuantity());
            item.addProperty("is-reorder", i.getAttributes().isReorder());
            item.addProperty("notes", i.getAttributes().getNotes());
            item.addProperty("is-promotion", i.isPromo());

            for (ModifierItem m : i.getSizes().getModifierItems()) {
                if (m.getAttributes().isSelected()) {
                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", m.getId());
                    modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                    modifier.addProperty("quantity", m.getAttributes().getQuantity());
                    modifiers.add(modifier);
                }
            }
            for (ModifierItem m : i.getDrinks().getModifierItems()) {
                if (m.getAttributes().isSelected()) {
                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", m.getId());
                    modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                    modifier.addProperty("quantity", m.getAttributes().getQuantity());
                    modifiers.add(modifier);
                }
            }
            for (ModifierItem m : i.getFries().getModifierItems()) {
                if (m.getAttributes().isSelected()) {
                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", m.getId());
                    modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                    modifier.addProperty("quantity", m.getAttributes().getQuantity());
                    modifiers.add(modifier);
                }
            }
            for (ModifierGroup modifierGroup : i.getModifierGroups()) {
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", modifierItem.getId());
                        modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                        modifier.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                        modifiers.add(modifier);
                    }
                }
            }

            for (ModifierItem m : i.getModifierItems()) {
                JsonObject modifier = new JsonObject();
                modifier.addProperty("id", m.getId());
                modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                modifier.addProperty("quantity", m.getAttributes().getQuantity());
                modifiers.add(modifier);
            }

            for (Ingredient ingredient : i.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject ing = new JsonObject();
                    ing.addProperty("id", ingredient.getId());
                    ing.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    ing.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredients.add(ing);
                }
            }

            item.add("ingredients", ingredients);
            item.add("modifiers", modifiers);
            items.add(item);
        }
        object.add("items", items);
        CouponsApiCall.getInstance().validatePromotion(object, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject res = new JSONObject(response.toString());
                    // A rejection clears the campaign and runs removeCoupon, which also starts a
                    // plain validation, before the server's message is shown.
                    if (res.has("error") && !res.isNull("error")) {
                        CacheUtil.getInstance().setCampaign(null);
                        CacheUtil.getInstance().setCampaignPromotion(null);
                        CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                        removeCoupon(false);
                        cartView.showPromoError(res.getString("error"));
                    } else {
                        CacheUtil.getInstance().setCampaign(campaign);
                        CacheUtil.getInstance().setCampaignPromotion(campaign.getPromotion());
                        // A discount campaign has no promotion item, so any item left from an
                        // earlier item campaign is cleared.
                        if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("discount"))
                            CacheUtil.getInstance().setCampaignPromotionMenuItem(null);

                        OrderData orderData = OrderData.parse(new JSONObject(response.toString()));
                        // A negative server total is shown as 0.
                        if (orderData.getTotal() < 0)
                            orderData.setTotal(0);
                        // If the cart was emptied while the request ran, the campaign is dropped
                        // along with all digital state and the user is asked to add items.
                        if (CacheUtil.getInstance().getCartQuantity() > 0) {
                            // An item campaign redraws the cart from the cache.
                            if (CacheUtil.getInstance().getCampaignPromotionMenuItem() != null) {
                                menuItems = CacheUtil.getInstance().getCart();
                                cartView.showMenuItems(menuItems, true);
                            }
                            cartView.setTax(concept.getVatType().equalsIgnoreCase("inclusive"), StringUtil.getFormattedPrice(orderData.getVatAmount()), orderData.getVatAmount());
                            footerSubtotal = orderData.getSubtotal();
                            footerDiscount = orderData.getDiscount();
                            footerDeliveryCharge = orderData.getDeliverCharge();
                            cartView.setTotalPrice(orderData.getSubtotal(), orderData.getDiscount(), orderData.getTotal(), CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY, orderData.getDeliverCharge());
                            cartView.refreshDigitalCoupons();
                        } else {
                            digitalCoupons.clear();
                            CacheUtil.getInstance().setDigitalCoupons("");
                            CacheUtil.getInstance().setCampaign(null);
                            CacheUtil.getInstance().setCampaignPromotion(null);
                            CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                            removeCoupon(false);
                            cartView.showMessage(CacheUtil.getInstance().getTranslations("please_add_items_to_your_cart", "Please add items to your cart to avail this offer"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError("");
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);

                cartView.showDigitalCoupon(null);
                // The error text comes from the error key's detail, with the not-eligible
                // translation as fallback.
                if (error instanceof JSONObject) {
                    try {
                        Object reason = ((JSONObject) error).get("error");
                        String errorMsg = CacheUtil.getInstance().getTranslations("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion.");
                        if (reason instanceof JSONObject)
                            errorMsg = ((JSONObject) reason).getString("detail");
                        else if (reason instanceof JSONArray) {
                            errorMsg = ((JSONArray) reason).getJSONObject(0).getString("detail");
                        }
                        cartView.showError(errorMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cartView.showError(CacheUtil.getInstance().getTranslations("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."));
                    }
                } else {
                    cartView.showError(CacheUtil.getInstance().getTranslations("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."));
                }
            }
        });
    }

    /**
     * Posts the cart to the campaigns endpoint and keeps the eligible campaigns; nothing happens
     * with an empty cart. A single auto-apply campaign is applied at once; otherwise the applied
     * campaign, if any, is found in the list, revalidated and shown, and the list is opened when
     * selectDigital is set.
     */
    @Override
    public void getDigitalCoupons(boolean selectDigital) {
        if (CacheUtil.getInstance().getCartQuantity() > 0) {
            boolean hasDeliveryAddress = (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY &&
                    (CacheUtil.getInstance().getOrderAddress() != null || CacheUtil.getInstance().getOrderDeliveryAddress() != null));
            boolean hasPickupStore = (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP || CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN || CacheUtil.getInstance().getOrderType() == OrderType.CURBSIDE) && CacheUtil.getInstance().getOrderStore() != null;
            Customer user = AuthUtil.getInstance().getCustomer();
            Concept concept = CacheUtil.getInstance().getConcept();
            Store orderStore = CacheUtil.getInstance().getOrderStore();
            menuItems = CacheUtil.getInstance().getCart();
            double subtotal = getMenuItemsTotalPrice();
            double discount = 0;
            double deliveryCharge = concept.getDeliveryCharge();
            try {
                if (concept.getMinimumOrderAmountFreeDelivery() != 0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery()) {
                    deliveryCharge = concept.getSpecialDeliveryPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            double vatAmount = 0;
            double total = 0;
            JsonObject object = new JsonObject();
            if (AuthUtil.getInstance().isSignedIn())
                object.addProperty("customer", user.getId());
            object.addProperty("source", "Android");
            object.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));
            // Unlike validateOrder, this body applies a cached discount promotion locally, and
            // sends the cached coupon's code as a plain coupon-code string whenever a coupon and
            // promotion are cached. A fixed promotion takes its value; a percentage takes that
            // share of the subtotal, capped at a maximum other than -1: 25% of 80 is 20, capped to
            // 15.
            if (CacheUtil.getInstance().getCoupon() != null && CacheUtil.getInstance().getPromotion() != null) {
                Promotion promotion = CacheUtil.getInstance().getPromotion();
                if (promotion != null && promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                    if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed"))
                        discount = promotion.getAttributes().getDiscountValue();
                    else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                        discount = subtotal * (promotion.getAttributes().getDiscountValue() / 100);
                        if (promotion.getAttributes().getDiscountMax() != -1 && discount > promotion.getAttributes().getDiscountMax())
                            discount = promotion.getAttributes().getDiscountMax();
                    }
                }
                object.addProperty("coupon-code", CacheUtil.getInstance().getCoupon().getAttributes().getCode());
            }

            // A fixed discount above the subtotal, such as 100 on 60, floors the net at 0 and
            // lowers the discount sent to 60.
            double temptotal = subtotal - discount;
            if (temptotal < 0) {
                discount = subtotal;
                temptotal = 0;
            }
            object.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

            // Type and place fields are sent only when a delivery address, or a store for a
            // store-based order, is known; otherwise the delivery charge stays in the VAT and
            // total.
            if (hasDeliveryAddress || hasPickupStore) {
                switch (CacheUtil.getInstance().getOrderType()) {
                    case DELIVERY:
                        object.addProperty("type", "deliver");
                        object.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliveryCharge)));
                        Address orderAddress = CacheUtil.getInstance().getOrderAddress();
                        if (orderAddress != null) {
                            object.addProperty("address", orderAddress.getId());
                            object.addProperty("notes", orderAddress.getAttributes().getInstructions());
                        }
                        break;
                    case PICKUP:
                        if (CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 ||
                                CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN))
                            object.addProperty("type", "to-go");
                        else
                            object.addProperty("type", "pickup");
                        if (orderStore != null) {
                            object.addProperty("location", orderStore.getId());
                        }
                        deliveryCharge = 0;
                        break;
                    case CURBSIDE:
                        // Here a curbside order zeroes the delivery charge only when a car is
                        // cached.
                        if (CacheUtil.getInstance().getCurbsideCar() != null) {
                            object.addProperty("location", CacheUtil.getInstance().getOrderStore().getId());
                            object.addProperty("car-id", CacheUtil.getInstance().getCurbsideCar().id);
                            object.addProperty("type", "curbside");
                            deliveryCharge = 0;
                        }
                        break;
                    case DINE_IN:
                        object.addProperty("type", "eat-in");
                        if (orderStore != null) {
                            object.addProperty("location", orderStore.getId());
                        }
                        deliveryCharge = 0;
                        break;
                    case NONE:
                        deliveryCharge = 0;
                        break;
                }
            }

            // Exclusive VAT is computed as in validateOrder.
            if (concept.getVatType().equalsIgnoreCase("exclusive")) {
                vatAmount = (temptotal + deliveryCharge) * (concept.getVatRate() / 100.0);
                object.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatAmount)));
            }

            total = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", temptotal + deliveryCharge + vatAmount));
            object.addProperty("total", total < 0 ? 0 : total);
            JsonArray items = new JsonArray();
            // Lines are sent without the sandwich-only swap or combo data, promotion lines
            // included, as in validateDigitalCoupon.
            for (MenuItem i : menuItems) {
                JsonObject item = new JsonObject();
                JsonArray modifiers = new JsonArray();
                JsonArray ingredients = new JsonArray();
                item.addProperty("id", i.getId());
                item.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", i.getPrice())));
                item.addProperty("quantity", i.getAttributes().getQuantity());
                item.addProperty("is-reorder", i.getAttributes().isReorder());
                item.addProperty("notes", i.getAttributes().getNotes());
                item.addProperty("is-promotion", i.isPromo());

                for (ModifierItem m : i.getSizes().getModifierItems()) {
                    if (m.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", m.getId());
                        modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                        modifier.addProperty("quantity", m.getAttributes().getQuantity());
                        modifiers.add(modifier);
                    }
                }
                for (ModifierItem m : i.getDrinks().getModifierItems()) {
                    if (m.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", m.getId());
                        modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                        modifier.addProperty("quantity", m.getAttributes().getQuantity());
                        modifiers.add(modifier);
                    }
                }
                for (ModifierItem m : i.getFries().getModifierItems()) {
                    if (m.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        modifier.addProperty("id", m.getId());
                        modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                        modifier.addProperty("quantity", m.getAttributes().getQuantity());
                        modifiers.add(modifier);
                    }
                }
                for (ModifierGroup modifierGroup : i.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject modifier = new JsonObject();
                            modifier.addProperty("id", modifierItem.getId());
                            modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierItem.getAttributes().getPrice())));
                            modifier.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                            modifiers.add(modifier);
                        }
                    }
                }

                for (ModifierItem m : i.getModifierItems()) {
                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", m.getId());
                    modifier.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", m.getAttributes().getPrice())));
                    modifier.addProperty("quantity", m.getAttributes().getQuantity());
                    modifiers.add(modifier);
                }

                for (Ingredient ingredient : i.getIngredients()) {
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject ing = new JsonObject();
                        ing.addProperty("id", ingredient.getId());
                        ing.addProperty("price", i.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        ing.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        ingredients.add(ing);
                    }
                }

                item.add("ingredients", ingredients);
                item.add("modifiers", modifiers);
                items.add(item);
            }
            object.add("items", items);

            // The call handle is kept so deleteCartItem can cancel this request.
            digitalCall = CouponsApiCall.getInstance().getCampaignsCancelable(object, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject res = new JSONObject(response.toString());
                        digitalCoupons.clear();
                        // The list is replaced by a new list from the response, so references
                        // handed out earlier through getDigitalCouponsList keep the old one.
                        digitalCoupons = new Gson().fromJson(res.getJSONArray("data").toString(), new TypeToken<List<Campaign>>() {
                        }.getType());
                        // Promotions from "included" are joined to campaigns by promotion id. Then
                        // only eligible campaigns with an included promotion are kept, and delivery
                        // promotions only for delivery orders. Without "included" the list is kept
                        // unfiltered.
                        if (res.has("included")) {
                            LinkedList<Promotion> promotions = new Gson().fromJson(res.getJSONArray("included").toString(), new TypeToken<LinkedList<Promotion>>() {
                            }.getType());
                            HashMap<String, Promotion> promotionsMap = new HashMap<>();
                            for (Promotion p : promotions) {
                                promotionsMap.put(p.getId(), p);
                            }
                            for (Campaign campaign : digitalCoupons) {
                                Promotion p = promotionsMap.get(campaign.getAttributes().getPromotionId());
                                campaign.setPromotion(p);
                            }
                            List<Campaign> temp = new ArrayList<>();
                            for (Campaign c : digitalCoupons) {
                                if (c.getAttributes().isEligible() && c.getPromotion() != null) {
                                    if (c.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                                        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY)
                                            temp.add(c);
                                    } else
                                        temp.add(c);
                                }
                            }
                            digitalCoupons.clear();
                            digitalCoupons.addAll(temp);
                        }
                        // The filtered list is stored as JSON in most branches below.
                        String temp = new Gson().toJson(digitalCoupons);

                        if (digitalCoupons.size() > 0) {
                            if (digitalCoupons.size() == 1) {
                                Promotion promotion = digitalCoupons.get(0).getPromotion();
                                // Only a true autoApply counts; null or false goes to the list
                                // branch.
                                if (promotion.getAttributes().getAutoApply() != null && promotion.getAttributes().getAutoApply() == true) {
                                    // An ineligible auto-apply campaign can reach here only when
                                    // the response had no included array and the filter did not
                                    // run; it opens the list with nothing selected if asked and no
                                    // campaign is applied.
                                    if (!digitalCoupons.get(0).getAttributes().isEligible()) {
                                        if (selectDigital && CacheUtil.getInstance().getCampaign() == null) {
                                            cartView.showDigitalCoupons(digitalCoupons, -1);
                                        }
                                    } else
                                        availDigitalCoupon(0);
                                    CacheUtil.getInstance().setDigitalCoupons(temp);
                                } else {
                                    // The cart is checked again because it may have been emptied
                                    // while the request ran.
                                    if (CacheUtil.getInstance().getCartQuantity() > 0) {
                                        // index is the position of the applied campaign in the new
                                        // list, or -1 when none is applied or it is no longer
                                        // listed.
                                        int index = -1;
                                        if (CacheUtil.getInstance().getCampaign() != null) {
                                            for (int i = 0; i < digitalCoupons.size(); i++) {
                                                if (digitalCoupons.get(i).getId().equalsIgnoreCase(CacheUtil.getInstance().getCampaign().getId())) {
                                                    index = i;
                                                    break;
                                                }
                                            }
                                        }
                                        if (selectDigital)
                                            cartView.showDigitalCoupons(digitalCoupons, index);
                                        if (CacheUtil.getInstance().getCampaign() != null)
                                            validateDigitalCoupon(CacheUtil.getInstance().getCampaign());
                                        CacheUtil.getInstance().setDigitalCoupons(temp);
                                        cartView.showDigitalCoupon(CacheUtil.getInstance().getCampaign());
                                    } else {
                                        // An emptied cart drops the stored list and the applied
                                        // campaign.
                                        CacheUtil.getInstance().setDigitalCoupons("");
                                        CacheUtil.getInstance().setCampaign(null);
                                        CacheUtil.getInstance().setCampaignPromotion(null);
                                        CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                                        cartView.showDigitalCoupon(null);
                                    }
                                }
                            } else {
                                // Several campaigns are handled the same way, except that an
                                // emptied cart leaves whatever list was stored before.
                                int index = -1;
                                if (CacheUtil.getInstance().getCampaign() != null) {
                                    for (int i = 0; i < digitalCoupons.size(); i++) {
                                        if (digitalCoupons.get(i).getId().equalsIgnoreCase(CacheUtil.getInstance().getCampaign().getId())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }

                                if (CacheUtil.getInstance().getCartQuantity() > 0) {
                                    if (selectDigital)
                                        cartView.showDigitalCoupons(digitalCoupons, index);
                                    if (CacheUtil.getInstance().getCampaign() != null)
                                        validateDigitalCoupon(CacheUtil.getInstance().getCampaign());
                                    CacheUtil.getInstance().setDigitalCoupons(temp);
                                    cartView.showDigitalCoupon(CacheUtil.getInstance().getCampaign());
                                } else {
                                    CacheUtil.getInstance().setCampaign(null);
                                    CacheUtil.getInstance().setCampaignPromotion(null);
                                    CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                                    cartView.showDigitalCoupon(null);
                                }
                            }
                        } else {
                            // No campaigns are left: the empty list is stored, and onError clears
                            // the applied campaign and opens an empty list if asked.
                            CacheUtil.getInstance().setDigitalCoupons(temp);
                            onError("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError("");
                    }
                    // Runs after every success callback, including those routed through onError
                    // above.
                    cartView.refreshDigitalCoupons();
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    // A failure drops the applied campaign and, if asked, opens the current list
                    // with nothing selected.
                    CacheUtil.getInstance().setCampaign(null);
                    CacheUtil.getInstance().setCampaignPromotion(null);
                    CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                    cartView.showDigitalCoupon(null);
                    if (selectDigital)
                        cartView.showDigitalCoupons(digitalCoupons, -1);
                }
            });
        }
    }

    /**
     * Applies the campaign at a position in digitalCoupons. An item campaign first fetches its
     * item and caches it as the campaign promotion line, built like getPromotionMenuItem, with
     * quantity 1 when the promotion gives 0 or less; other types are validated directly.
     */
    @Override
    public void availDigitalCoupon(int position) {
        Campaign campaign = digitalCoupons.get(position);
        if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
            Promotion promotion = campaign.getPromotion();
            if (promotion != null) {
                MenuApiCall.getInstance().getItemDetails(promotion.getAttributes().getItemId(), new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            JSONArray data = object.getJSONArray("data");
                            if (data.length() > 0) {
                                MenuItem i = new Gson().fromJson(data.getJSONObject(0).toString(), MenuItem.class);
                                i.setPromo(true);
                                if (promotion.getAttributes().getItemQuantity() > 0)
                                    i.getAttributes().setQuantity(promotion.getAttributes().getItemQuantity());
                                else
                                    i.getAttributes().setQuantity(1);
                                i.getAttributes().setPrice(promotion.getAttributes().getItemPrice());
                                i.toCdn();
                                CacheUtil.getInstance().setCampaignPromotionMenuItem(i);
                                validateDigitalCoupon(campaign);
                            } else {
                                onError("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);

                        cartView.showDigitalCoupon(null);
                        // Error text comes from the error key's detail, falling back to the
                        // sign-in error translation.
                        if (error instanceof JSONObject) {
                            try {
                                Object reason = ((JSONObject) error).get("error");
                                String errorMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                if (reason instanceof JSONObject)
                                    errorMsg = ((JSONObject) reason).getString("detail");
                                else if (reason instanceof JSONArray) {
                                    errorMsg = ((JSONArray) reason).getJSONObject(0).getString("detail");
                                }
                                cartView.showError(errorMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                cartView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                            }
                        } else {
                            cartView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                        }
                    }
                });
            }
        } else
            validateDigitalCoupon(campaign);
    }

    @Override
    public List<Campaign> getCampaignList() {
        return null;
    }

    @Override
    public void selectPromo(int position) {
    }

    @Override
    public void updateAddress(Address address) {
    }

    @Override
    public List<Campaign> getDigitalCouponsList() {
        // Returns the presenter's own list object; getDigitalCoupons replaces it on each response.
        return digitalCoupons;
    }

    @Override
    public int getDigitalCouponsSelected() {
        // Position of the applied campaign in the current list, matched by id ignoring case, or
        // -1.
        if (CacheUtil.getInstance().getCampaign() != null) {
            for (int i = 0; i < digitalCoupons.size(); i++) {
                if (digitalCoupons.get(i).getId().equalsIgnoreCase(CacheUtil.getInstance().getCampaign().getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void initializeMpgs() {
        // Fetches and activates remote config with a minimum fetch interval of 0, so each call
        // fetches. On success the url and merchant id are cached from the mpgs_prod JSON entry
        // keyed by the cached country's concept id, when that key exists.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    try {
                        // The discount value must parse as JSON; otherwise the exception skips the
                        // rest and nothing is cached.
                        new JSONObject(firebaseRemoteConfig.getString("discount"));
                        String applicationId = CacheUtil.getInstance().getCountry().getConceptId();
                        // One concept id is mapped to a different key before the lookup.
                        if (applicationId.equalsIgnoreCase("12"))
                            applicationId = "DAIMCQUCAwQ";

                        JSONObject object = new JSONObject(firebaseRemoteConfig.getString("mpgs_prod"));
                        if (object.has(applicationId)) {
                            JSONObject temp = object.getJSONObject(applicationId);
                            CacheUtil.getInstance().setMpgsUrl(temp.getString("url"));
                            CacheUtil.getInstance().setMpgsMerchantId(temp.getString("merchant_id"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Checks a chosen time against a window from 10 minutes to 5 hours after nowTime. An accepted
     * time is formatted as local yyyy-MM-dd HH:mm:ss, converted to UTC by TimeUtil and passed to
     * the view; a refused one shows the matching message.
     */
    @Override
    public void scheduleOrder(Calendar nowTime, Calendar calendar, boolean reset) {
        Calendar minDate = Calendar.getInstance();
        minDate.setTime(nowTime.getTime());
        minDate.add(Calendar.MINUTE, 10);

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(nowTime.getTime());
        maxDate.add(Calendar.HOUR, 5);
        // Seconds are set to 59 before comparing: with now at 12:00:00, a pick of 17:00 becomes
        // 17:00:59, past the 17:00:00 maximum, and is refused; a pick of 12:05 becomes 12:05:59,
        // before 12:10:00, and is refused too.
        calendar.set(Calendar.SECOND, 59);
        if (calendar.before(minDate) && !calendar.equals(minDate)) {
            cartView.showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_minimum").replace("(x)", StringUtil.localize("10")));
        } else if (calendar.after(maxDate)) {
            cartView.showMessage(CacheUtil.getInstance().getTranslations("scheduled_order_maximum").replace("(x)", StringUtil.localize("6")));
        } else {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(new Date());
            calendar1.add(Calendar.MINUTE, 10);
            calendar1.add(Calendar.SECOND, 30);

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String value = TimeUtil.convertTimeUtc(simpleDateFormat2.format(calendar.getTime()));
            // A time exactly equal to the minimum is replaced by the current clock plus 10 minutes
            // 30 seconds.
            if (calendar.equals(minDate)) {
                value = TimeUtil.convertTimeUtc(simpleDateFormat2.format(calendar1.getTime()));
            }
            cartView.setSchedule(true, value);
        }
    }

    @Override
    public String getNotes(int position) {
        // Unknown positions give an empty string.
        if (notes.containsKey(position)) {
            return notes.get(position);
        }
        return "";
    }

    @Override
    public void addNotes(int position, String notes) {
        // Notes are written to the map and to the cached cart, which is saved; the local list
        // picks them up the next time it is reloaded. The position must exist in the cached cart.
        this.notes.put(position, notes);
        LinkedList<MenuItem> items = CacheUtil.getInstance().getCart();
        items.get(position).getAttributes().setNotes(notes);
        CacheUtil.getInstance().setCart(items);
    }

    @Override
    public void addMoreItems() {
        cartView.addMoreItems();
    }

    @Override
    public boolean getCouponError() {
        // The coupon flags and the last server totals are reported as stored, with the totals at 0
        // before any response.
        return footerCouponError;
    }

    @Override
    public boolean getCouponRemoved() {
        return footerCouponRemoved;
    }

    @Override
    public double getSubtotal() {
        return footerSubtotal;
    }

    @Override
    public double getDiscount() {
        return footerDiscount;
    }

    @Override
    public double getDeliveryCharge() {
        return footerDeliveryCharge;
    }
}
