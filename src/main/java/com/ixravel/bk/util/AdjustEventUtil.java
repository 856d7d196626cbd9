/*
 * Sends app interactions to the Adjust SDK as analytics events. Each public static method builds a
 * new AdjustEvent from one of the private token constants, optionally attaches partner parameters,
 * and passes it to Adjust.trackEvent. No state is kept between calls. Most methods send the bare
 * token; addToBag, favorite, reorder and revenueEvent also carry data, and revenueEvent
 * additionally sets an order id and a revenue amount.
 */
package com.ixravel.bk.util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Holds no instance state; every member is static, so callers use the class directly and never
 * construct it.
 */
public class AdjustEventUtil {
    /**
     * Each constant is the token handed to the AdjustEvent constructor, and that token is what
     * identifies the event to Adjust. Each method uses exactly one of them, so changing a value
     * moves that method's events under a different token.
     */
    private static final String ADD_TO_BAG = "m87ikr";
    private static final String CALL_US = "mzif0g";
    private static final String CANCEL_ORDER = "grppyr";
    private static final String CHECKOUT = "wmmca4";
    private static final String CUSTOMIZE_ORDER = "u9tyk5";
    private static final String DISPLAYED_PROMOTION = "k9i5vg";
    private static final String FAVORITE = "mp7z0r";
    private static final String FEEDBACK = "t5w11f";
    private static final String GUEST = "o8u8co";
    private static final String LANGUAGE_ARABIC = "hlr5p4";
    private static final String LANGUAGE_ENGLISH = "9ghf9w";
    private static final String LOCATE_ME = "bwm5qn";
    private static final String LOGIN = "y5jp1r";
    private static final String OPEN_CART = "azosqx";
    private static final String ORDER = "gjsfnm";
    private static final String ORDERS_TO_FAVORITE = "8ky2n3";
    private static final String ORDER_FOR_LATER = "x3m8pq";
    private static final String PLACE_ORDER = "34e32x";
    private static final String REGISTRATION = "ew77r1";
    private static final String REORDER = "uuxqnt";
    private static final String REVENUE_EVENT = "iw2o6j";
    private static final String SIGN_UP = "8j23qv";
    private static final String TRACKING = "1sumkj";
    private static final String TURN_ON_NOTIFICATION = "pt7i26";
    private static final String VIEW_BK_NEAR_YOU = "e40nj1";
    private static final String VIEW_MENU = "i1kkgy";
    private static final String VIEW_PROMOS = "ojtnjs";

    /**
     * The item string is attached as the partner parameter "item". favorite uses the same key, so
     * reports that group by "item" mix both events.
     */
    public static void addToBag(String item) {
        AdjustEvent event = new AdjustEvent(ADD_TO_BAG);
        event.addPartnerParameter("item", item);
        Adjust.trackEvent(event);
    }

    /**
     * This method and the other parameterless ones below differ only in the token they send.
     */
    public static void callUs() {
        AdjustEvent event = new AdjustEvent(CALL_US);
        Adjust.trackEvent(event);
    }

    public static void cancelOrder() {
        AdjustEvent event = new AdjustEvent(CANCEL_ORDER);
        Adjust.trackEvent(event);
    }

    public static void checkout() {
        AdjustEvent event = new AdjustEvent(CHECKOUT);
        Adjust.trackEvent(event);
    }

    public static void customizeOrder() {
        AdjustEvent event = new AdjustEvent(CUSTOMIZE_ORDER);
        Adjust.trackEvent(event);
    }

    public static void displayedPromotion() {
        AdjustEvent event = new AdjustEvent(DISPLAYED_PROMOTION);
        Adjust.trackEvent(event);
    }

    /**
     * Attaches the id under the key "item", the same key addToBag uses, rather than under a key
     * named for ids.
     */
    public static void favorite(String id) {
        AdjustEvent event = new AdjustEvent(FAVORITE);
        event.addPartnerParameter("item", id);
        Adjust.trackEvent(event);
    }

    public static void feedback() {
        AdjustEvent event = new AdjustEvent(FEEDBACK);
        Adjust.trackEvent(event);
    }

    public static void guest() {
        AdjustEvent event = new AdjustEvent(GUEST);
        Adjust.trackEvent(event);
    }

    public static void languageArabic() {
        AdjustEvent event = new AdjustEvent(LANGUAGE_ARABIC);
        Adjust.trackEvent(event);
    }

    public static void languageEnglish() {
        AdjustEvent event = new AdjustEvent(LANGUAGE_ENGLISH);
        Adjust.trackEvent(event);
    }

    public static void locateMe() {
        AdjustEvent event = new AdjustEvent(LOCATE_ME);
        Adjust.trackEvent(event);
    }

    public static void login() {
        AdjustEvent event = new AdjustEvent(LOGIN);
        Adjust.trackEvent(event);
    }

    public static void openCart() {
        AdjustEvent event = new AdjustEvent(OPEN_CART);
        Adjust.trackEvent(event);
    }

    public static void order() {
        AdjustEvent event = new AdjustEvent(ORDER);
        Adjust.trackEvent(event);
    }

    public static void orderForLater() {
        AdjustEvent event = new AdjustEvent(ORDER_FOR_LATER);
        Adjust.trackEvent(event);
    }

    public static void ordersToFavorite() {
        AdjustEvent event = new AdjustEvent(ORDERS_TO_FAVORITE);
        Adjust.trackEvent(event);
    }

    public static void placeOrder() {
        AdjustEvent event = new AdjustEvent(PLACE_ORDER);
        Adjust.trackEvent(event);
    }

    /**
     * The order id goes under the partner key "order", the same key revenueEvent uses for its
     * order id.
     */
    public static void reorder(String orderId) {
        AdjustEvent event = new AdjustEvent(REORDER);
        event.addPartnerParameter("order", orderId);
        Adjust.trackEvent(event);
    }

    public static void registration() {
        AdjustEvent event = new AdjustEvent(REGISTRATION);
        Adjust.trackEvent(event);
    }

    /**
     * The order id is sent twice: once as the partner parameter "order" and once through
     * setOrderId, the SDK's transaction identifier. total and currency become the event revenue.
     * For example, ("A1", 42.5, "SAR", d) reports 42.5 in SAR for order A1. The currency should be
     * an ISO 4217 code, as the SDK expects.
     */
    public static void revenueEvent(String orderId, double total, String currency, String date) {
        AdjustEvent event = new AdjustEvent(REVENUE_EVENT);
        event.addPartnerParameter("order", orderId);
        event.setOrderId(orderId);
        event.setRevenue(total, currency);
        // The date argument is reported under the partner key "reference_no", not under a date
        // key.
        event.addPartnerParameter("reference_no", date);
        Adjust.trackEvent(event);
    }

    public static void signUp() {
        AdjustEvent event = new AdjustEvent(SIGN_UP);
        Adjust.trackEvent(event);
    }

    public static void tracking() {
        AdjustEvent event = new AdjustEvent(TRACKING);
        Adjust.trackEvent(event);
    }

    public static void turnOnNotification() {
        AdjustEvent event = new AdjustEvent(TURN_ON_NOTIFICATION);
        Adjust.trackEvent(event);
    }

    public static void viewBkNearYou() {
        AdjustEvent event = new AdjustEvent(VIEW_BK_NEAR_YOU);
        Adjust.trackEvent(event);
    }

    public static void viewMenu() {
        AdjustEvent event = new AdjustEvent(VIEW_MENU);
        Adjust.trackEvent(event);
    }

    public static void viewPromos() {
        AdjustEvent event = new AdjustEvent(VIEW_PROMOS);
        Adjust.trackEvent(event);
    }
}
