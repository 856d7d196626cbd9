/*
 * Persists app settings and the in-progress order in one private SharedPreferences file. The file
 * sits behind a process-wide instance that init creates and getInstance returns, so init must run
 * before any getInstance call or callers receive null. Plain values are stored as strings,
 * booleans, ints or longs. Model objects, maps and lists are turned into JSON by a new Gson on
 * every write and rebuilt on every read, so each getter hands back a fresh copy that must be
 * passed to its setter again for a change to stick. The cart is the one compound path: addToCart
 * and updateCart ask compareMenuItem whether an incoming item equals a stored line, then merge
 * quantities or insert it and write the list back, while getCart and getCartQuantity add the
 * separately stored promotion items on the fly.
 */
package com.ixravel.bk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.country.SupportedCountryData;
import com.ixravel.bk.country.SupportedCountryResponse;
import com.ixravel.bk.history.fawrypay.FawryPay;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.CustomerCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no copies of cached data: every accessor goes to the preferences on each call, so callers
 * see each other's writes as soon as apply has run.
 */
public class CacheUtil {

    /**
     * MPGS_URL, MPGS_MERCHANT_ID and CMI are public and not final, unlike the other keys; their
     * getters and setters read the field at call time, so a reassignment moves both to the new
     * key.
     */
    public static String MPGS_URL = "mpgsUrl";
    public static String MPGS_MERCHANT_ID = "mpgsMerchantId";
    /**
     * Name of the preferences file opened in the constructor, not a key inside it.
     */
    private final static String CACHE = "Cache";
    private final static String LANGUAGE = "Language";
    private final static String ONBOARDING = "Onboarding";
    private final static String APPLICATION_KEY = "ApplicationKey";
    private final static String CONCEPT_KEY = "ConceptKey";
    private final static String MENU_ID = "MenuId";
    /**
     * getMode returns MODE_QUICK (1) when setUpMode has never stored a value under MODE_KEY.
     */
    private final static String MODE_KEY = "MODE_KEY";
    private final static int MODE_QUICK = 1;
    private final static int MODE_SUBS = 2;
    public static String CMI = "cmi";
    private final static String APPLICATION = "Application";
    private final static String SLIDER_ID = "SliderId";
    private final static String CONCEPT = "Concept";
    private final static String MENU_CATEGORIES = "MenuCategories";
    private final static String SLIDER_MENU_CATEGORY = "SliderMenuCategory";
    private final static String CART_MENU_ITEMS = "CartMenuItems";
    private final static String ORDER_CHALLENGE_ID = "OrderChallengeId";
    private final static String UPSELL = "Upsell";
    private final static String ORDER_TYPE = "OrderType";
    private final static String ORDER_LATITUDE = "OrderLatitude";
    private final static String ORDER_LONGITUDE = "OrderLongitude";
    private final static String ORDER_STORE = "OrderStore";
    private final static String ORDER_ADDRESS = "OrderAddress";
    private final static String ORDER_DELIVERY_LATITUDE = "OrderDeliveryLatitude";
    private final static String ORDER_DELIVERY_LONGITUDE = "OrderDeliveryLongitude";
    private final static String ORDER_DELIVERY_TELEPHONE = "OrderDeliveryTelephone";
    private final static String ORDER_DELIVERY_ADDRESS = "OrderDeliveryAddress";
    private final static String ORDER_DELIVERY_LABEL = "OrderDeliveryLabel";
    private final static String ORDER_DELIVERY_INSTRUCTIONS = "OrderDeliveryInstructions";
    private final static String ORDER_PAYMENT = "OrderPayment";
    private final static String NOTIFICATION_ID = "NotificationId";
    private final static String FAVORITES = "Favorites";
    private final static String FAVORITE_MENU_CATEGORY = "FavoriteMenuCategory";
    private final static String FAVORITE_MENU_ITEM = "FavoriteMenuItem";
    private final static String COUPON = "Coupon";
    private final static String DIGITAL_COUPONS = "DigitalCoupons";
    private final static String CAMPAIGN = "CampaignPromo";
    private final static String CAMPAIGN_PROMOTION = "CampaignPromotion";
    private final static String CAMPAIGN_PROMOTION_MENU_ITEM = "CampaignPromotionMenuItem";
    private final static String DIGITAL_COUPON = "DigitalCoupon";
    private final static String FAWRY_PAY = "FawryPayNew";
    private final static String PROMOTION = "Promotion";
    private final static String PROMOTION_MENU_ITEM = "PromotionMenuItem";
    private final static String CART_EXPIRED = "CartExpired";
    private static final String MENU_CACHED = "MenuCached";
    private static final String PROMOTIONS_SET = "PromotionsSet";
    private static final String COUNTRY = "Country";
    private static final String COLOR_MAIN = "ColorMain";
    private static final String TRANSLATIONS = "Translations";
    private static final String CURBSIDE_CAR = "CurbsideCar";
    private static final String FEEDBACK_IMAGE = "FeedbackImage";
    /**
     * Key behind getLatestOrderChallenge, kept apart from ORDER_CHALLENGE_ID so the two challenge
     * values never overwrite each other.
     */
    private static final String ORDER_CHALLENGE_ORDER_ID = "OrderChallengeOrderId";
    private static final String LATEST_ORDER = "LatestOrder";
    private static final String LATEST_MESSAGE = "LatestMessage";
    /**
     * Set once by init and then shared; stays null until init runs.
     */
    private static CacheUtil instance = null;
    /**
     * The single backing store; every instance getter and setter below reads or edits this object
     * and nothing else.
     */
    private SharedPreferences cacheSharedPreferences;

    /**
     * Private, so init is the only way to build one; MODE_PRIVATE limits the file to this app.
     */
    private CacheUtil(Context context) {

        cacheSharedPreferences = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);

    }

    public static void init(Context context) {

        // Only the first call creates the instance, so later calls keep the preferences opened by
        // the first, whatever context they pass.
        if (instance == null)
            instance = new CacheUtil(context);

    }

    /**
     * Returns null until init has run, so any instance method chained on it needs init first.
     */
    public synchronized static CacheUtil getInstance() {

        return instance;

    }

    /**
     * Static because it never touches the preferences. On every call it parses the bundled
     * SupportedCountry.json asset through JsonAssetUtil and GsonUtil and returns the response's
     * data list.
     */
    public static List<SupportedCountryData> getSupportedCountries(Context context) {
        JSONObject supportedCountryJsonObject = JsonAssetUtil.getJsonObjectAsset(context, "SupportedCountry.json");
        SupportedCountryResponse response = GsonUtil.getGson(supportedCountryJsonObject, SupportedCountryResponse.class);

        return response.getData();
    }

    /**
     * Returns null when no country has been saved; otherwise a new object rebuilt from the stored
     * JSON on each call.
     */
    public SupportedCountryData getCountry() {

        String json = cacheSharedPreferences.getString(COUNTRY, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<SupportedCountryData>() {
            }.getType());

        }

        return null;

    }

    public void setCountry(SupportedCountryData supportedCountryData) {

        Gson gson = new Gson();

        // A null argument is written as the JSON text null, which getCountry turns back into null,
        // so passing null clears the country in effect.
        String json = gson.toJson(supportedCountryData);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(COUNTRY, json);
        // apply updates the in-memory map at once and writes the file in the background, so a read
        // right after this call already sees the new value.
        editor.apply();

    }

    public boolean isSaudiArabia() {

        // Deserializes the stored country twice, once for the null check and once for the code.
        // The code is matched against sa ignoring case, and no stored country gives false.
        return getCountry() != null && getCountry().getIsoCountryCode2().equalsIgnoreCase("sa");

    }

    public boolean getLanguage() {

        // False until setLanguage stores a value.
        return cacheSharedPreferences.getBoolean(LANGUAGE, false);

    }

    public void setLanguage(boolean language) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putBoolean(LANGUAGE, language);
        editor.apply();

    }

    public boolean getOnboarding() {

        return cacheSharedPreferences.getBoolean(ONBOARDING, false);

    }

    public void setOnboarding(boolean onboarding) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putBoolean(ONBOARDING, onboarding);
        editor.apply();

    }

    /**
     * True as soon as any string has been saved under TRANSLATIONS, without checking that it
     * parses.
     */
    public boolean ifHasTranslations() {
        String json = cacheSharedPreferences.getString(TRANSLATIONS, null);
        return json != null;
    }

    /**
     * Stores the text as given and parses it again on every getTranslations call, so malformed
     * input only shows up there, as lookups falling back to their default.
     */
    public void saveTranslations(String translations) {
        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(TRANSLATIONS, translations);
        editor.apply();
    }

    /**
     * Expects a JSON object whose members are objects holding en_US, ar_SA and fr_MA strings;
     * LocaleUtil picks the field, testing English first, then Arabic, with anything else taking
     * fr_MA. The key itself comes back when nothing is stored, the key is absent, the chosen
     * string is empty, or parsing throws, for instance when the member is not an object or lacks
     * the field. Example: with {"ok":{"en_US":"OK","ar_SA":"","fr_MA":"Oui"}} and an Arabic
     * locale, getTranslations("ok") returns ok.
     */
    public String getTranslations(String key) {
        String json = cacheSharedPreferences.getString(TRANSLATIONS, null);
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has(key)) {
                    jsonObject = jsonObject.getJSONObject(key);
                    if (jsonObject == null) {
                        return key;
                    } else {
                        if (LocaleUtil.getInstance().isEnglish()) {
                            if (!jsonObject.getString("en_US").isEmpty()) {
                                return jsonObject.getString("en_US");
                            }
                        } else if (LocaleUtil.getInstance().isArabic()) {
                            if (!jsonObject.getString("ar_SA").isEmpty()) {
                                return jsonObject.getString("ar_SA");
                            }
                        } else {
                            if (!jsonObject.getString("fr_MA").isEmpty()) {
                                return jsonObject.getString("fr_MA");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // JSON errors are only printed, and control falls through to the final return of
                // the key.
                e.printStackTrace();
            }

        }

        return key;

    }

    /**
     * Same lookup as getTranslations(key), except that every fallback path, including a parse
     * error, returns defaultKey instead of the key.
     */
    public String getTranslations(String key, String defaultKey) {
        String json = cacheSharedPreferences.getString(TRANSLATIONS, null);
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has(key)) {
                    jsonObject = jsonObject.getJSONObject(key);
                    if (jsonObject == null) {
                        return defaultKey;
                    } else {
                        if (LocaleUtil.getInstance().isEnglish()) {
                            if (!jsonObject.getString("en_US").isEmpty()) {
                                return jsonObject.getString("en_US");
                            }
                        } else if (LocaleUtil.getInstance().isArabic()) {
                            if (!jsonObject.getString("ar_SA").isEmpty()) {
                                return jsonObject.getString("ar_SA");
                            }
                        } else {
                            if (!jsonObject.getString("fr_MA").isEmpty()) {
                                return jsonObject.getString("fr_MA");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return defaultKey;
    }

    public String getApplicationKey() {

        // Without a stored key the literal YOUR_APPLICATION_KEY is returned, never null.
        return cacheSharedPreferences.getString(APPLICATION_KEY, "YOUR_APPLICATION_KEY");

    }

    public void setApplicationKey(String applicationKey) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(APPLICATION_KEY, applicationKey);
        editor.apply();

    }

    /**
     * Returns null when nothing is stored; each call builds a new Application from the JSON.
     */
    public Application getApplication() {

        String json = cacheSharedPreferences.getString(APPLICATION, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Application>() {
            }.getType());

        }

        return null;

    }

    public void setApplication(Application application) {

        Gson gson = new Gson();

        String json = gson.toJson(application);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(APPLICATION, json);
        editor.apply();

    }

    public String getSliderId() {

        // Empty string, not null, when no slider id was saved.
        return cacheSharedPreferences.getString(SLIDER_ID, "");

    }

    public void setSliderId(String silderId) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(SLIDER_ID, silderId);
        editor.apply();

    }

    public String getMenuId() {

        return cacheSharedPreferences.getString(MENU_ID, "");

    }

    public void setMenuId(String menuId) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(MENU_ID, menuId);
        editor.apply();

    }

    /**
     * Stores any int as given; nothing checks it against MODE_QUICK or MODE_SUBS.
     */
    public void setUpMode(int mode) {
        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putInt(MODE_KEY, mode);
        editor.apply();
    }

    public int getMode() {
        return cacheSharedPreferences.getInt(MODE_KEY, MODE_QUICK);
    }

    public String getConceptKey() {

        // Without a stored key the literal YOUR_CONCEPT_KEY is returned.
        return cacheSharedPreferences.getString(CONCEPT_KEY, "YOUR_CONCEPT_KEY");

    }

    public void setConceptKey(String conceptKey) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CONCEPT_KEY, conceptKey);
        editor.apply();

    }

    /**
     * Raw string, empty by default; clearOrder writes an empty string back rather than removing
     * the key.
     */
    public String getDigitalCoupons() {

        return cacheSharedPreferences.getString(DIGITAL_COUPONS, "");

    }

    public void setDigitalCoupons(String digitalCoupons) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(DIGITAL_COUPONS, digitalCoupons);
        editor.apply();

    }

    /**
     * Null when nothing is stored, and a stored JSON null also yields null.
     */
    public FawryPay getFawryPay() {

        String json = cacheSharedPreferences.getString(FAWRY_PAY, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<FawryPay>() {
            }.getType());

        }

        return null;

    }

    public void setFawryPay(FawryPay digitalCoupon) {

        Gson gson = new Gson();

        String json = gson.toJson(digitalCoupon);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(FAWRY_PAY, json);
        editor.apply();

    }

    /**
     * Reads a Campaign under its own DIGITAL_COUPON key, separate from the campaign kept under
     * CAMPAIGN; clearOrder does not reset this one.
     */
    public Campaign getDigitalCoupon() {

        String json = cacheSharedPreferences.getString(DIGITAL_COUPON, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Campaign>() {
            }.getType());

        }

        return null;

    }

    public void setDigitalCoupon(Campaign digitalCoupon) {

        Gson gson = new Gson();

        String json = gson.toJson(digitalCoupon);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(DIGITAL_COUPON, json);
        editor.apply();

    }

    /**
     * Null when no concept has been saved.
     */
    public Concept getConcept() {

        String json = cacheSharedPreferences.getString(CONCEPT, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Concept>() {
            }.getType());

        }

        return null;

    }

    public void setConcept(Concept concept) {

        Gson gson = new Gson();

        String json = gson.toJson(concept);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CONCEPT, json);
        editor.apply();

    }

    /**
     * Returns 0 when setMenuCached has never run; the long is whatever the caller stored, with no
     * unit applied here.
     */
    public long getMenuCached() {

        return cacheSharedPreferences.getLong(MENU_CACHED, 0);

    }

    public void setMenuCached(long menuCached) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putLong(MENU_CACHED, menuCached);
        editor.apply();

    }

    public String getColorMain() {

        // Falls back to a fixed colour string when none was saved.
        return cacheSharedPreferences.getString(COLOR_MAIN, "#F26224");

    }

    public void setColorMain(String colorMain) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(COLOR_MAIN, colorMain);
        editor.apply();

    }

    /**
     * Each value pairs a MenuCategory with a set of strings. With nothing stored a new empty map
     * is returned, so callers can add to it without a null check, but additions only persist after
     * setMenuCategories.
     */
    public HashMap<String, Pair<MenuCategory, Set<String>>> getMenuCategories() {

        String json = cacheSharedPreferences.getString(MENU_CATEGORIES, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>>() {
            }.getType());

        }

        return new HashMap<>();

    }

    public void setMenuCategories(HashMap<String, Pair<MenuCategory, Set<String>>> menuCategories) {

        Gson gson = new Gson();

        String json = gson.toJson(menuCategories);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(MENU_CATEGORIES, json);
        editor.apply();

    }

    public String getSliderMenuCategory() {

        // Empty string when unset.
        return cacheSharedPreferences.getString(SLIDER_MENU_CATEGORY, "");

    }

    public void setSliderMenuCategory(String sliderMenuCategory) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(SLIDER_MENU_CATEGORY, sliderMenuCategory);
        editor.apply();

    }

    /**
     * Resets the order type to NONE and every store, pickup and delivery location key, including
     * the curbside car, while leaving the cart, payment, coupon and promotion keys as they are.
     */
    public void clearLocationOnly() {

        setOrderType(OrderType.NONE);
        // putString with null removes the key, so afterwards getOrderLatitude and
        // getOrderLongitude fall back to 0.0 and the delivery getters to null. The object setters
        // instead store JSON null, which their getters read back as null.
        setOrderLatitude(null);
        setOrderLongitude(null);
        setOrderStore(null);
        setCurbsideCar(null);
        setOrderAddress(null);
        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        setOrderDeliveryTelephone(null);
        setOrderDeliveryLabel(null);
        setOrderDeliveryInstructions(null);

    }

    /**
     * Does everything clearLocationOnly does and also empties the cart, turns upsell back on,
     * resets payment to NONE and drops the coupon, promotion and campaign entries. Keys such as
     * favorites, country, the DIGITAL_COUPON campaign and FawryPay are left alone.
     */
    public void clearOrder() {

        // Writes an empty JSON array, so getCart afterwards returns an empty list plus only those
        // promotion items whose keys are still set, and the calls below clear those.
        setCart(new LinkedList<MenuItem>());
        // true is also getUpsell's default when the key is missing.
        setUpsell(true);

        setOrderType(OrderType.NONE);
        setOrderLatitude(null);
        setOrderLongitude(null);
        setOrderStore(null);
        setOrderAddress(null);
        setCurbsideCar(null);
        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        setOrderDeliveryTelephone(null);
        setOrderDeliveryLabel(null);
        setOrderDeliveryInstructions(null);
        setOrderPayment(PaymentType.NONE);

        setCoupon(null);

        setPromotion(null);
        setPromotionMenuItem(null);

        setCampaign(null);
        // Empty string, the same value getDigitalCoupons returns when the key is unset.
        setDigitalCoupons("");
        setCampaignPromotion(null);
        setCampaignPromotionMenuItem(null);
    }

    /**
     * Builds the displayed cart from the stored lines. It then appends the promotion menu item
     * when a coupon, promotion and promotion item are all stored, and the campaign promotion item
     * when a campaign, campaign promotion and that item are all stored. With no stored cart an
     * empty list is returned and neither promotion item is appended.
     */
    public LinkedList<MenuItem> getCart() {

        String json = cacheSharedPreferences.getString(CART_MENU_ITEMS, null);

        if (json != null) {

            Gson gson = new Gson();

            LinkedList<MenuItem> cart = gson.fromJson(json, new TypeToken<LinkedList<MenuItem>>() {
            }.getType());

            // Each check deserializes its key again, so one getCart call can parse up to nine JSON
            // strings.
            if (getInstance().getCoupon() != null && getInstance().getPromotion() != null && getInstance().getPromotionMenuItem() != null)
                cart.add(getInstance().getPromotionMenuItem());
            if (getInstance().getCampaign() != null && getInstance().getCampaignPromotion() != null && getInstance().getCampaignPromotionMenuItem() != null)
                cart.add(getInstance().getCampaignPromotionMenuItem());

            return cart;

        }

        return new LinkedList<MenuItem>();

    }

    /**
     * Saves a copy of the list without any item whose isPromo is true and leaves the caller's list
     * unchanged. A null list throws from the loop.
     */
    public void setCart(LinkedList<MenuItem> cart) {

        LinkedList<MenuItem> newCart = new LinkedList<>();

        for (MenuItem menuItem : cart)
            if (!menuItem.isPromo()) newCart.add(menuItem);

        Gson gson = new Gson();

        String json = gson.toJson(newCart);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CART_MENU_ITEMS, json);
        editor.apply();

    }

    /**
     * Finds the first stored line, other than the one at pos, that equals menuItem and folds
     * menuItem's quantity into it. It reads the raw stored list, so the promotion items getCart
     * appends are never candidates. Lines are compared by id, then by selected size, drink, fries,
     * visible modifiers with quantities, removed ingredients and combo contents, each stage
     * running only while the earlier ones matched. It returns true with the updated list after a
     * merge, otherwise false with the list as stored; nothing is saved here, so the caller must
     * write the list.
     */
    private Pair<Boolean, LinkedList<MenuItem>> compareMenuItem(int pos, MenuItem menuItem) {
        // Sandwich-only items are compared by their sandwich part; combo and quantity use the item itself
        MenuItem comparedMenuItem = menuItem;
        if (menuItem.isSandwichOnly && menuItem.sandwichMenuItem != null) {
            comparedMenuItem = menuItem.sandwichMenuItem;
        }

        boolean matches = false;
        // Stays empty when nothing is stored, so the loop is skipped and the result is false with
        // an empty list.
        LinkedList<MenuItem> cart = new LinkedList<>();

        String json = cacheSharedPreferences.getString(CART_MENU_ITEMS, null);

        if (json != null) {

            Gson gson = new Gson();
            cart = gson.fromJson(json, new TypeToken<LinkedList<MenuItem>>() {
            }.getType());

        }

        for (MenuItem cartMenuItem : cart) {

            // pos is the line updateCart is editing, skipped so the item does not match its own
            // old copy; addToCart passes -1, which skips nothing.
            if (pos == cart.indexOf(cartMenuItem))
                continue;

            if (comparedMenuItem.getId().equals(cartMenuItem.getId())) {
                int modifierItemsListIndex = 0;
                // Both without sizes counts as a match. Otherwise a match needs a selected size on
                // the compared item that is also selected on the cart line; with sizes on only one
                // side, or no shared selection, matches stays false.
                if (comparedMenuItem.getSizes().getModifierItems().size() == 0 && cartMenuItem.getSizes().getModifierItems().size() == 0) {
                    matches = true;
                } else {
                    // sizeIndex counts cart sizes scanned without a match and becomes
                    // modifierItemsListIndex, the combo entry compared later. Example: with cart
                    // sizes S, M, L and M selected on both sides, S is passed over (sizeIndex 1)
                    // and M matches, giving index 1.
                    int sizeIndex = 0;
                    for (ModifierItem modifierItem : comparedMenuItem.getSizes().getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            for (ModifierItem cartModifierItem : cartMenuItem.getSizes().getModifierItems()) {
                                if (cartModifierItem.getAttributes().isSelected() && cartModifierItem.getId().equals(modifierItem.getId())) {
                                    modifierItemsListIndex = sizeIndex;
                                    matches = true;
                                    break;
                                }
                                sizeIndex++;
                            }
                        }
                    }
                }

                if (matches) {
                    // Drinks match when both lists are empty or when at least one selected drink
                    // on the compared item is also selected on the cart line; other differences in
                    // drink selection are not checked. Example: one side selecting cola and water
                    // and the other only water still match.
                    if (comparedMenuItem.getDrinks().getModifierItems().size() == 0 && cartMenuItem.getDrinks().getModifierItems().size() == 0) {
                        matches = true;
                    } else {
                        matches = false;
                        outer:
                        for (ModifierItem modifierItem : comparedMenuItem.getDrinks().getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                for (ModifierItem cartModifierItem : cartMenuItem.getDrinks().getModifierItems()) {
                                    if (cartModifierItem.getAttributes().isSelected() && cartModifierItem.getId().equals(modifierItem.getId())) {
                                        matches = true;
                                        break outer;
                                    }
                                }
                            }
                        }
                    }
                }

                if (matches) {
                    // Fries follow the same rule as drinks: both empty, or one shared selected
                    // entry, is enough.
                    if (comparedMenuItem.getFries().getModifierItems().size() == 0 && cartMenuItem.getFries().getModifierItems().size() == 0) {
                        matches = true;
                    } else {
                        matches = false;
                        outer:
                        for (ModifierItem modifierItem : comparedMenuItem.getFries().getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                for (ModifierItem cartModifierItem : cartMenuItem.getFries().getModifierItems()) {
                                    if (cartModifierItem.getAttributes().isSelected() && cartModifierItem.getId().equals(modifierItem.getId())) {
                                        matches = true;
                                        break outer;
                                    }
                                }
                            }
                        }
                    }
                }

                if (matches) {
                    // Both items without modifier groups match. Otherwise the selected modifier
                    // items of each side are gathered by id and must form the same id set with
                    // equal quantities; groups whose visibility config starts hidden are left out
                    // on both sides.
                    if (comparedMenuItem.getModifierGroups().size() == 0 && cartMenuItem.getModifierGroups().size() == 0) {
                        matches = true;
                    } else {
                        Map<String, ModifierItem> selectedModifierItems = new HashMap<>();
                        Map<String, ModifierItem> cartSelectedModifierItems = new HashMap<>();

                        for (ModifierGroup modifierGroup : comparedMenuItem.getModifierGroups()) {

                            VisibilityConfig modifierGroupVisibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();

                            if (modifierGroupVisibilityConfig != null) {

                                // Compared ignoring case, so hidden, Hidden and HIDDEN all exclude
                                // the group, while a null visibility config keeps it.
                                if (modifierGroupVisibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                                    continue;
                                }

                            }

                            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    selectedModifierItems.put(modifierItem.getId(), modifierItem);
                                }
                            }
                        }

                        for (ModifierGroup modifierGroup : cartMenuItem.getModifierGroups()) {

                            VisibilityConfig modifierGroupVisibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();

                            if (modifierGroupVisibilityConfig != null) {

                                if (modifierGroupVisibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                                    continue;
                                }

                            }

                            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    cartSelectedModifierItems.put(modifierItem.getId(), modifierItem);
                                }
                            }
                        }

                        // Equal sizes plus containment in both directions means the two id sets
                        // are identical.
                        if (selectedModifierItems.size() == cartSelectedModifierItems.size()
                                && selectedModifierItems.keySet().containsAll(cartSelectedModifierItems.keySet())
                                && cartSelectedModifierItems.keySet().containsAll(selectedModifierItems.keySet()))
                            matches = true;
                        else
                            matches = false;

                        if (matches) {
                            // Only reached with identical key sets, so every lookup in
                            // cartSelectedModifierItems finds an item. Example: extra cheese at
                            // quantity 2 against quantity 1 is a mismatch.
                            for (String key : selectedModifierItems.keySet()) {
                                ModifierItem modifierItem = selectedModifierItems.get(key);
                                ModifierItem cartModifierItem = cartSelectedModifierItems.get(key);

                                if (modifierItem.getAttributes().getQuantity() == cartModifierItem.getAttributes().getQuantity()) {
                                    matches = true;
                                } else {
                                    matches = false;
                                    break;
                                }
                            }
                        }
                    }

                }

                if (matches) {
                    // Only ingredients that are not selected, meaning removed, are compared, and
                    // the sets of removed ids must be identical. Example: two items that both drop
                    // onion and nothing else match.
                    if (comparedMenuItem.getIngredients().size() == 0 && cartMenuItem.getIngredients().size() == 0) {
                        matches = true;
                    } else {
                        Set<String> excludedIngredients = new HashSet<>();
                        Set<String> cartExcludedIngredients = new HashSet<>();

                        for (Ingredient ingredient : comparedMenuItem.getIngredients()) {
                            if (!ingredient.getAttributes().isSelected())
                                excludedIngredients.add(ingredient.getId());
                        }

                        for (Ingredient ingredient : cartMenuItem.getIngredients()) {
                            if (!ingredient.getAttributes().isSelected())
                                cartExcludedIngredients.add(ingredient.getId());
                        }

                        if (excludedIngredients.size() == cartExcludedIngredients.size()
                                && excludedIngredients.containsAll(cartExcludedIngredients)
                                && cartExcludedIngredients.containsAll(excludedIngredients))
                            matches = true;
                        else
                            matches = false;
                    }
                }
                Log.e("==1AAAAAAAutil", "AAAA:" + matches);
                // Any runtime exception from the combo checks, such as an index past the end of a
                // combo or component list, is printed and leaves matches at the value it had when
                // the exception was thrown.
                try {
                    // Combos are compared only when both sides are combos and every earlier stage
                    // matched. break comboCheck leaves the block with matches as last set.
                    comboCheck:
                    if (menuItem.isCombo && cartMenuItem.isCombo && matches) {

                        // Different numbers of combo entries never match.
                        if (menuItem.combo.size() != cartMenuItem.combo.size()) {
                            matches = false;
                            break comboCheck;
                        }

                        // If either side's combo entry at modifierItemsListIndex has no
                        // components, the earlier stages decide the result.
                        if (menuItem.combo.get(modifierItemsListIndex).components.isEmpty()) {
                            break comboCheck;
                        }

                        if (cartMenuItem.combo.get(modifierItemsListIndex).components.isEmpty()) {
                            break comboCheck;
                        }

                        // Components are compared pairwise by position, so both entries need the
                        // same component count.
                        if (menuItem.combo.get(modifierItemsListIndex).components.size() != cartMenuItem.combo.get(modifierItemsListIndex).components.size()) {
                            matches = false;
                            break comboCheck;
                        }

                        // After the first differing modifier group, later groups of the combo are not compared
                        boolean modifierMismatch = false;
                        // For each component, if either side has no items then both must have
                        // none; otherwise the item counts must agree and items are compared at the
                        // same position.
                        for (int componentCounter = 0; componentCounter < menuItem.combo.get(modifierItemsListIndex).components.size(); componentCounter++) {
                            if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.isEmpty() || cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.isEmpty()) {
                                if (cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.size() == menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.size()) {
                                    continue;
                                } else {
                                    matches = false;
                                    break comboCheck;
                                }
                            }

                            if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.size() == cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.size()) {
                                for (int i = 0; i < menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.size(); i++) {
                                    // When an item is selected on both sides the ids must match,
                                    // ignoring case. Their modifier groups are then compared if
                                    // both have groups of equal count, and both having none is
                                    // also accepted; any other case drops to the mismatch below.
                                    if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).selected && cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).selected) {
                                        if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).id.equalsIgnoreCase(cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).id)) {
                                            if (!menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.isEmpty() && !cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.isEmpty()) {
                                                if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.size() == cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.size()) {

                                                    // For each modifier group j, the sets named
                                                    // excludedIngredients here collect ids of selected
                                                    // modifier items with nonzero quantity on each side,
                                                    // and the lists keep those items for the quantity
                                                    // check. The index k runs over the cart side's item
                                                    // count and is used on both sides.
                                                    for (int j = 0; j < menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.size(); j++) {
                                                        Set<String> excludedIngredients = new HashSet<>();
                                                        Set<String> cartExcludedIngredients = new HashSet<>();
                                                        List<ModifierItem> itemsModifierArrayList = new ArrayList<>();
                                                        List<ModifierItem> CartItemsModifierArrayList = new ArrayList<>();

                                                        for (int k = 0; k < cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().size(); k++) {
                                                            if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k).getAttributes().isSelected()
                                                                    && menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k).getAttributes().getQuantity() != 0) {
                                                                excludedIngredients.add(menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k).getId());
                                                                itemsModifierArrayList.add(menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k));
                                                            }
                                                            if (cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k).getAttributes().isSelected()
                                                                    && cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k).getAttributes().getQuantity() != 0) {
                                                                cartExcludedIngredients.add(cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k).getId());
                                                                CartItemsModifierArrayList.add(cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.get(j).getModifierItems().get(k));
                                                            }

                                                        }
                                                        if (!modifierMismatch) {
                                                            // Same-size sets where one contains the other are
                                                            // equal, so this tests that the same modifier items
                                                            // are chosen.
                                                            if (excludedIngredients.size() == cartExcludedIngredients.size() && excludedIngredients.containsAll(cartExcludedIngredients))
                                                                matches = true;
                                                            else
                                                                matches = false;

                                                            if (matches) {

                                                                // For every id chosen on both sides the quantities
                                                                // must be equal, and the first difference ends the
                                                                // check.
                                                                for (int l = 0; l < itemsModifierArrayList.size(); l++) {
                                                                    boolean sameQuantity = true;
                                                                    for (ModifierItem cartModifierItem : CartItemsModifierArrayList) {
                                                                        if (cartModifierItem.getId().equals(itemsModifierArrayList.get(l).getId()) && itemsModifierArrayList.get(l).getAttributes().getQuantity() != cartModifierItem.getAttributes().getQuantity()) {
                                                                            sameQuantity = false;
                                                                            break;
                                                                        }
                                                                    }
                                                                    if (!sameQuantity) {
                                                                        matches = false;
                                                                        break;
                                                                    }
                                                                }

                                                            }

                                                            if (!matches) {
                                                                modifierMismatch = true;
                                                            }
                                                        }

                                                    }
                                                    // Moves on to the next item in the component once
                                                    // all its groups were walked, whatever matches now
                                                    // holds.
                                                    continue;
                                                }
                                            } else if (cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.size() == menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).modifierGroups.size()) {
                                                continue;
                                            }
                                        }
                                        // Reached when the selected ids differ, when only one side
                                        // has modifier groups, or when both have them in different
                                        // counts.
                                        matches = false;
                                        break comboCheck;

                                    } else if (!menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).selected && cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).selected) {
                                        matches = false;
                                        break comboCheck;
                                    } else if (menuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).selected && !cartMenuItem.combo.get(modifierItemsListIndex).components.get(componentCounter).items.get(i).selected) {
                                        matches = false;
                                        break comboCheck;
                                    }
                                }
                            } else {
                                // Different item counts in the same component never match.
                                matches = false;
                                break comboCheck;
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                matches = false;
            }

            // On a match the incoming quantity is added to the line: a line of 2 plus an item of 1
            // becomes 3, and the loop then stops, so only this line changes.
            if (matches) {

                int mainQuantity = cartMenuItem.getAttributes().getQuantity() + menuItem.getAttributes().getQuantity();

                cart.get(cart.indexOf(cartMenuItem)).getAttributes().setQuantity(mainQuantity);
                // Upsell items also track how many units came in as upsell: the first upsell merge
                // sets upsellQuantity to the incoming quantity, and later ones add to it. Example:
                // a line already upsell with upsellQuantity 1 plus an upsell item of 2 gives 3.
                if (menuItem.getAttributes().isUpsell()) {

                    if (!cartMenuItem.getAttributes().isUpsell())
                        cartMenuItem.getAttributes().setUpsellQuantity(menuItem.getAttributes().getQuantity());
                    else
                        cartMenuItem.getAttributes().setUpsellQuantity(cartMenuItem.getAttributes().getUpsellQuantity() + menuItem.getAttributes().getQuantity());

                    cartMenuItem.getAttributes().setUpsell(true);

                }

                break;

            }

        }

        return new Pair<>(matches, cart);

    }

    /**
     * Merges menuItem into a matching line or appends it as a new line, then saves the list. The
     * addToBag event, with the item name in the current language, fires only for a new line, not
     * for a merge.
     */
    public void addToCart(MenuItem menuItem) {

        Pair<Boolean, LinkedList<MenuItem>> cart = compareMenuItem(-1, menuItem);

        if (!cart.first.booleanValue()) {

            AdjustEventUtil.addToBag(menuItem.getName(LocaleUtil.getInstance().getLanguage()));

            cart.second.add(menuItem);

        }

        // The list is written directly rather than through setCart, so no isPromo filtering
        // happens here.
        Gson gson = new Gson();

        String json = gson.toJson(cart.second);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CART_MENU_ITEMS, json);
        editor.apply();

    }

    /**
     * Replaces the line at pos with menuItem. The old line is removed in every case; if menuItem
     * matched another line its quantity went there and nothing is reinserted, so the cart shrinks
     * by one. Example: lines A x1 and B x2, with pos 1 edited into an item equal to A with
     * quantity 2, leave a single line A x3. pos must be a valid index in the stored cart,
     * otherwise remove throws.
     */
    public void updateCart(int pos, MenuItem menuItem) {

        Pair<Boolean, LinkedList<MenuItem>> cart = compareMenuItem(pos, menuItem);
        cart.second.remove(pos);
        if (!cart.first.booleanValue())
            cart.second.add(pos, menuItem);

        Gson gson = new Gson();

        String json = gson.toJson(cart.second);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CART_MENU_ITEMS, json);
        editor.apply();

    }

    /**
     * Sums the quantity of every stored line and adds the promotion menu item's quantity when a
     * coupon, promotion and that item are stored; the campaign promotion item that getCart appends
     * is not counted. Returns 0 when nothing is stored.
     */
    public int getCartQuantity() {

        String json = cacheSharedPreferences.getString(CART_MENU_ITEMS, null);

        if (json != null) {

            try {
                Gson gson = new Gson();

                List<MenuItem> cart = gson.fromJson(json, new TypeToken<ArrayList<MenuItem>>() {
                }.getType());

                int quantity = 0;
                for (MenuItem menuItem : cart)
                    quantity += menuItem.getAttributes().getQuantity();

                if (getInstance().getCoupon() != null && getInstance().getPromotion() != null && getInstance().getPromotionMenuItem() != null) {

                    quantity += getInstance().getPromotionMenuItem().getAttributes().getQuantity();

                }

                return quantity;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as unreadable JSON or a stored null list, resets the cart to
                // empty so later reads succeed, and 0 is returned.
                setCart(new LinkedList<MenuItem>());
            }

        }

        return 0;

    }

    public String getOrderChallengeId() {

        // Empty string when unset.
        return cacheSharedPreferences.getString(ORDER_CHALLENGE_ID, "");

    }

    public void setOrderChallengeId(String orderChallengeId) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_CHALLENGE_ID, orderChallengeId);
        editor.apply();

    }

    public boolean getUpsell() {

        // Defaults to true when never stored, and clearOrder writes true back.
        return cacheSharedPreferences.getBoolean(UPSELL, true);

    }

    public void setUpsell(boolean upsell) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putBoolean(UPSELL, upsell);
        editor.apply();

    }

    public OrderType getOrderType() {

        // The stored number is decoded here: 1 to 4 map to pickup, dine-in, delivery and curbside,
        // and any other number maps to NONE.
        int orderType = cacheSharedPreferences.getInt(ORDER_TYPE, OrderType.NONE.getValue());

        switch (orderType) {

            case 1:
                return OrderType.PICKUP;
            case 2:
                return OrderType.DINE_IN;
            case 3:
                return OrderType.DELIVERY;
            case 4:
                return OrderType.CURBSIDE;
            default:
                return OrderType.NONE;

        }

    }

    /**
     * orderType must not be null, since its getValue result is what gets stored.
     */
    public void setOrderType(OrderType orderType) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putInt(ORDER_TYPE, orderType.getValue());
        editor.apply();

    }

    public String getOrderLatitude() {

        // Returns the string 0.0, not null, when unset, including after either clear method
        // removed the key.
        return cacheSharedPreferences.getString(ORDER_LATITUDE, "0.0");

    }

    public void setOrderLatitude(String orderLatitude) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_LATITUDE, orderLatitude);
        editor.apply();

    }

    public String getOrderLongitude() {

        return cacheSharedPreferences.getString(ORDER_LONGITUDE, "0.0");

    }

    public void setOrderLongitude(String orderLongitude) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_LONGITUDE, orderLongitude);
        editor.apply();

    }

    /**
     * Null when no store is saved or after setOrderStore(null).
     */
    public Store getOrderStore() {

        String json = cacheSharedPreferences.getString(ORDER_STORE, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Store>() {
            }.getType());

        }

        return null;

    }

    public void setOrderStore(Store orderStore) {

        if (getCampaign()!=null && orderStore!=null) {

            JsonParser parser = new JsonParser();

            Gson gsonCamp = new Gson();
            String jsonCampaign = gsonCamp.toJson(getCampaign());

            JsonObject jsonObjTemp = parser.parse(jsonCampaign).getAsJsonObject();
            jsonObjTemp.addProperty("location", orderStore.getId());
            
        }

        // The store is written as JSON whether or not a campaign is present, and null becomes JSON
        // null.
        Gson gson = new Gson();

        String json = gson.toJson(orderStore);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_STORE, json);
        editor.apply();

    }

    /**
     * Null when no address has been stored.
     */
    public Address getOrderAddress() {

        String json = cacheSharedPreferences.getString(ORDER_ADDRESS, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Address>() {
            }.getType());

        }

        return null;

    }

    public void setOrderAddress(Address orderAddress) {

        Gson gson = new Gson();

        String json = gson.toJson(orderAddress);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_ADDRESS, json);
        editor.apply();

    }

    public String getOrderDeliveryLatitude() {

        // Unlike the order latitude, the delivery coordinates and details default to null, so
        // callers must check for it.
        return cacheSharedPreferences.getString(ORDER_DELIVERY_LATITUDE, null);

    }

    public void setOrderDeliveryLatitude(String orderDeliveryLatitude) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_DELIVERY_LATITUDE, orderDeliveryLatitude);
        editor.apply();

    }

    public String getOrderDeliveryLongitude() {

        return cacheSharedPreferences.getString(ORDER_DELIVERY_LONGITUDE, null);

    }

    public void setOrderDeliveryLongitude(String orderDeliveryLongitude) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_DELIVERY_LONGITUDE, orderDeliveryLongitude);
        editor.apply();

    }

    public String getOrderDeliveryAddress() {

        return cacheSharedPreferences.getString(ORDER_DELIVERY_ADDRESS, null);

    }

    public void setOrderDeliveryAddress(String orderDeliveryAddress) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_DELIVERY_ADDRESS, orderDeliveryAddress);
        editor.apply();

    }

    public String getOrderDeliveryTelephone() {

        return cacheSharedPreferences.getString(ORDER_DELIVERY_TELEPHONE, null);

    }

    public void setOrderDeliveryTelephone(String orderDeliveryTelephone) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_DELIVERY_TELEPHONE, orderDeliveryTelephone);
        editor.apply();

    }

    public String getOrderDeliveryLabel() {

        return cacheSharedPreferences.getString(ORDER_DELIVERY_LABEL, null);

    }

    public void setOrderDeliveryLabel(String orderDeliveryLabel) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_DELIVERY_LABEL, orderDeliveryLabel);
        editor.apply();

    }

    public String getOrderDeliveryInstructions() {

        return cacheSharedPreferences.getString(ORDER_DELIVERY_INSTRUCTIONS, null);

    }

    public void setOrderDeliveryInstructions(String orderDeliveryInstructions) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_DELIVERY_INSTRUCTIONS, orderDeliveryInstructions);
        editor.apply();

    }

    public PaymentType getOrderPayment() {

        // Matches the stored string against the CASH, CARD, CARD_ON_DELIVERY and CARD_ON_PICKUP
        // values in that order, ignoring case. The first match wins, and anything else, including
        // an unset key, gives NONE.
        String paymentType = cacheSharedPreferences.getString(ORDER_PAYMENT, PaymentType.NONE.getValue());

        if (paymentType.equalsIgnoreCase(PaymentType.CASH.getValue()))
            return PaymentType.CASH;
        else if (paymentType.equalsIgnoreCase(PaymentType.CARD.getValue()))
            return PaymentType.CARD;
        else if (paymentType.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue()))
            return PaymentType.CARD_ON_DELIVERY;
        else if (paymentType.equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue()))
            return PaymentType.CARD_ON_PICKUP;
        else
            return PaymentType.NONE;

    }

    /**
     * orderPayment must not be null; its string value is what getOrderPayment later matches.
     */
    public void setOrderPayment(PaymentType orderPayment) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_PAYMENT, orderPayment.getValue());
        editor.apply();

    }

    public int getNotificationId() {

        // 0 until a notification id is stored.
        return cacheSharedPreferences.getInt(NOTIFICATION_ID, 0);

    }

    public void setNotificationId(int notificationId) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putInt(NOTIFICATION_ID, notificationId);
        editor.apply();

    }

    /**
     * Returns a new empty set when nothing is stored; changes to the returned set persist only
     * through setFavorites.
     */
    public Set<String> getFavorites() {

        String json = cacheSharedPreferences.getString(FAVORITES, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Set<String>>() {
            }.getType());

        }

        return new HashSet<>();

    }

    public void setFavorites(Set<String> favorites) {

        Gson gson = new Gson();

        String json = gson.toJson(favorites);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(FAVORITES, json);
        editor.apply();

    }

    /**
     * Null when no favourite category is stored.
     */
    public MenuCategory getFavoriteMenuCategory() {

        String json = cacheSharedPreferences.getString(FAVORITE_MENU_CATEGORY, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<MenuCategory>() {
            }.getType());

        }

        return null;

    }

    public void setFavoriteMenuCategory(MenuCategory favoriteMenuCategory) {

        Gson gson = new Gson();

        String json = gson.toJson(favoriteMenuCategory);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(FAVORITE_MENU_CATEGORY, json);
        editor.apply();

    }

    /**
     * Null when no favourite item is stored.
     */
    public MenuItem getFavoriteMenuItem() {

        String json = cacheSharedPreferences.getString(FAVORITE_MENU_ITEM, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<MenuItem>() {
            }.getType());

        }

        return null;

    }

    public void setFavoriteMenuItem(MenuItem favoriteMenuItem) {

        Gson gson = new Gson();

        String json = gson.toJson(favoriteMenuItem);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(FAVORITE_MENU_ITEM, json);
        editor.apply();

    }

    /**
     * A stored coupon is one of the three conditions getCart and getCartQuantity need before
     * adding the promotion menu item.
     */
    public Coupon getCoupon() {

        String json = cacheSharedPreferences.getString(COUPON, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Coupon>() {
            }.getType());

        }

        return null;

    }

    public void setCoupon(Coupon coupon) {

        Gson gson = new Gson();

        String json = gson.toJson(coupon);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(COUPON, json);
        editor.apply();

    }

    /**
     * The stored campaign gates the campaign promotion item in getCart and is what
     * hasDeliveryPromotion inspects.
     */
    public Campaign getCampaign() {

        String json = cacheSharedPreferences.getString(CAMPAIGN, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Campaign>() {
            }.getType());

        }

        return null;

    }

    public void setCampaign(Campaign campaign) {

        Gson gson = new Gson();

        String json = gson.toJson(campaign);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CAMPAIGN, json);
        editor.apply();

    }

    /**
     * Second of the three entries getCart checks before appending the campaign promotion item.
     */
    public Promotion getCampaignPromotion() {

        String json = cacheSharedPreferences.getString(CAMPAIGN_PROMOTION, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Promotion>() {
            }.getType());

        }

        return null;

    }

    public void setCampaignPromotion(Promotion campaignPromotion) {

        Gson gson = new Gson();

        String json = gson.toJson(campaignPromotion);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CAMPAIGN_PROMOTION, json);
        editor.apply();

    }

    /**
     * Null when no car is stored; both clear methods store null here.
     */
    public CustomerCar getCurbsideCar() {

        String json = cacheSharedPreferences.getString(CURBSIDE_CAR, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<CustomerCar>() {
            }.getType());

        }

        return null;

    }

    public void setCurbsideCar(CustomerCar curbsideCar) {

        Gson gson = new Gson();

        String json = gson.toJson(curbsideCar);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CURBSIDE_CAR, json);
        editor.apply();

    }

    /**
     * True only when a campaign is stored and its promotion type equals delivery exactly, case
     * included. A missing promotion, attributes or type throws inside the try and yields false.
     */
    public boolean hasDeliveryPromotion() {
        Campaign campaign = getInstance().getCampaign();
        try {
            if (campaign != null && campaign.getPromotion().getAttributes().getType().equals("delivery")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Appended to getCart's result only together with a stored campaign and campaign promotion.
     */
    public MenuItem getCampaignPromotionMenuItem() {

        String json = cacheSharedPreferences.getString(CAMPAIGN_PROMOTION_MENU_ITEM, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<MenuItem>() {
            }.getType());

        }

        return null;

    }

    public void setCampaignPromotionMenuItem(MenuItem campaignPromotionMenuItem) {

        Gson gson = new Gson();

        String json = gson.toJson(campaignPromotionMenuItem);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CAMPAIGN_PROMOTION_MENU_ITEM, json);
        editor.apply();

    }

    /**
     * Together with the coupon and promotion menu item, decides whether getCart and
     * getCartQuantity include that item.
     */
    public Promotion getPromotion() {

        String json = cacheSharedPreferences.getString(PROMOTION, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Promotion>() {
            }.getType());

        }

        return null;

    }

    public void setPromotion(Promotion promotion) {

        Gson gson = new Gson();

        String json = gson.toJson(promotion);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(PROMOTION, json);
        editor.apply();

    }

    /**
     * The item getCart appends, and whose quantity getCartQuantity adds, when a coupon and
     * promotion are also stored.
     */
    public MenuItem getPromotionMenuItem() {

        String json = cacheSharedPreferences.getString(PROMOTION_MENU_ITEM, null);

        if (json != null) {

            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<MenuItem>() {
            }.getType());

        }

        return null;

    }

    public void setPromotionMenuItem(MenuItem promotionMenuItem) {

        Gson gson = new Gson();

        String json = gson.toJson(promotionMenuItem);

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(PROMOTION_MENU_ITEM, json);
        editor.apply();

    }

    public boolean getCartExpired() {

        // False until setCartExpired stores a value; neither clear method resets it.
        return cacheSharedPreferences.getBoolean(CART_EXPIRED, false);

    }

    public void setCartExpired(boolean cartExpired) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putBoolean(CART_EXPIRED, cartExpired);
        editor.apply();

    }
    public String getCmi() {
        // Empty string when unset; the key is whatever the public CMI field holds.
        return cacheSharedPreferences.getString(CMI, "");
    }

    public void setCmi(String cmi) {
        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(CMI, cmi);
        editor.apply();
    }

    public String getMpgsUrl() {
        // Empty string when unset; reads the key named by the public MPGS_URL field.
        return cacheSharedPreferences.getString(MPGS_URL, "");
    }

    /**
     * The parameter, though named cmi, is stored under MPGS_URL.
     */
    public void setMpgsUrl(String cmi) {
        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(MPGS_URL, cmi);
        editor.apply();
    }

    public String getMpgsMerchantId() {
        // Empty string when unset; reads the key named by the public MPGS_MERCHANT_ID field.
        return cacheSharedPreferences.getString(MPGS_MERCHANT_ID, "");
    }

    /**
     * The parameter, though named cmi, is stored under MPGS_MERCHANT_ID.
     */
    public void setMpgsMerchantId(String cmi) {
        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(MPGS_MERCHANT_ID, cmi);
        editor.apply();
    }

    public String getFeedbackImage() {
        // Empty string when no image value is stored.
        return cacheSharedPreferences.getString(FEEDBACK_IMAGE, "");
    }

    public void setFeedbackImage(String feedbackImage) {
        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(FEEDBACK_IMAGE, feedbackImage);
        editor.apply();
    }

    public String getLatestOrderChallenge() {

        // Reads ORDER_CHALLENGE_ORDER_ID, not the ORDER_CHALLENGE_ID key behind
        // getOrderChallengeId.
        return cacheSharedPreferences.getString(ORDER_CHALLENGE_ORDER_ID, "");

    }

    public void setLatestOrderChallenge(String orderChallengeId) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(ORDER_CHALLENGE_ORDER_ID, orderChallengeId);
        editor.apply();

    }

    public String getLatestOrder() {

        // Empty string when no latest order id is stored.
        return cacheSharedPreferences.getString(LATEST_ORDER, "");

    }

    public void setLatestOrder(String latestOrderId) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(LATEST_ORDER, latestOrderId);
        editor.apply();

    }

    public String getLatestMessage() {

        // Empty string when no message has been stored.
        return cacheSharedPreferences.getString(LATEST_MESSAGE, "");

    }

    public void setLatestMessage(String latestMessage) {

        SharedPreferences.Editor editor = cacheSharedPreferences.edit();
        editor.putString(LATEST_MESSAGE, latestMessage);
        editor.apply();

    }

}
