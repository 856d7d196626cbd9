/*
 * Central constants for the app: feature switches, service base URLs, image sizing templates,
 * request codes, local table names, cache expiry and accepted card brands, plus one mutable static
 * flag. Several URLs are built from CDN_HOST when the class initialises, so changing it moves
 * every address derived from it.
 */
package com.ixravel.bk.constants;

import java.util.LinkedHashSet;
import java.util.Set;

public class Values {
    // region Constants
    public static final boolean ENABLE_PATTY = true;
    public static final boolean VALIDATE_QUANTITY = false;
    public static final String CDN_HOST = "https://cdn.app-vendor.example";
    /**
     * The concatenation yields CDN_HOST followed by "/apps/". The trailing slash is kept so
     * callers can append a path directly.
     */
    public static final String CDN_URL = CDN_HOST + "/apps/";
    public static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/";
    public static final String TRANSLATIONS_URL = CDN_HOST+"/content/mobile-apps2.json";
    public static final boolean NO_PROMOTIONS = false;
    public static final boolean NO_DRIVER_CHAT = false;
    public static final String STATUS_VERIFIED = "verified";
    public static final String STATUS_UNVERIFIED = "unverified";
    public static final int SLIDER_IMAGE_WIDTH = 1000;
    public static final int SLIDER_IMAGE_HEIGHT = 500;
    /**
     * The three image templates hold literal (w) and (h) tokens where a width and a height belong,
     * such as SLIDER_IMAGE_WIDTH 1000 and SLIDER_IMAGE_HEIGHT 500, a 2:1 ratio.
     */
    public static final String CLOUDINARY_IMAGE_URL = "https://res.cloudinary.com/example-account/image/fetch/c_fill,h_(h),w_(w)/";
    public static final String CLOUDFLARE_SLIDER_URL = "/cdn-cgi/image/width=(w),height=(h)";
    public static final String CLOUDFLARE_IMAGE_URL = "/cdn-cgi/image/fit=cover,width=(w),height=(h)";
    public static final String DEFAULT_IMAGE_URL = CDN_HOST+"/system/default-image.png";
    public static final int MENU_IMAGE_SIZE = 450;
    public static final String ABLY_API_KEY = "YOUR_ABLY_API_KEY";
    /**
     * The provider codes 4, 2 and 1 are distinct, so callers can tell the providers apart by value
     * alone.
     */
    public static final int PROVIDER_FACEBOOK = 4;
    public static final int PROVIDER_TWITTER = 2;
    public static final int PROVIDER_GOOGLE = 1;

    /**
     * Codes 1 to 9 are all distinct, so permission and activity results can be routed by code
     * without collisions. Any new code must avoid these values.
     */
    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CALL = 2;
    public static final int PERMISSION_CAMERA = 3;
    public static final int PERMISSION_GALLERY = 4;
    public static final int PERMISSION_PHONE_STATE = 5;
    public static final int REQUEST_SMS_CONSENT = 6;
    public static final int REQUEST_ADDRESS = 7;
    public static final int REQUEST_PURCHASE = 8;
    public static final int REQUEST_IMAGE = 9;

    public static final String TABLE_STORES = "stores";
    public static final String TABLE_MENU_CATEGORIES = "menu_categories";
    public static final String TABLE_MENU_ITEMS = "menu_items";
    public static final String TABLE_MODIFIER_GROUPS = "modifier_groups";
    public static final String TABLE_MODIFIER_ITEMS = "modifier_items";
    public static final String TABLE_INGREDIENTS = "ingredients";
    public static final String TABLE_ALLERGENS = "allergens";

    public static final int CACHE_EXPIRY_MINUTES = 5;

    /**
     * A LinkedHashSet keeps insertion order, so iteration gives VISA before MASTER. The reference
     * is final but the set stays mutable; the static block below fills it once.
     */
    public static final Set<String> PAYMENT_BRANDS = new LinkedHashSet<>();
    static {
        PAYMENT_BRANDS.add("VISA");
        PAYMENT_BRANDS.add("MASTER");
    }

    /**
     * This field is not final, so its value is shared process-wide and any caller can change it.
     */
    public static boolean isValidateLoading = false;

    //endregion
}
