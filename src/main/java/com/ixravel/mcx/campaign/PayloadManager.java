/*
 * Turns campaign data from one of three sources (notification intent extras, a cloud message
 * string map, or a server JSON object) into one set of string fields that the rest of the app
 * reads through getters. Each source has its own private constructor and a static factory; the
 * constructors first reset every field to "" and then copy only the keys the source holds, so an
 * absent value reads as "". The JSON path picks the localized message and content by language and
 * reads the first promotion entry. The parsed fields can be written back out as a Bundle with the
 * same keys the intent path reads, or as a JSON object, and the class-wide hasIntent flag reports
 * whether the most recent intent-built instance carried campaign keys.
 */
package com.ixravel.mcx.campaign;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
Payload data comes from intent extras of a notification, a cloud message map or a json object from the server
 */

public class PayloadManager {

    /**
     * Keys shared by the intent extras, the cloud map and getBundle, so a Bundle written by
     * getBundle can be read back by getDataFromIntent. The JSON path uses its own literal keys,
     * some of them different (campaignId and name).
     */
    private static final String CAMPAIGN_ID = "campaign_id";
    private static final String NAME = "campaign_name";
    private static final String START_DATE = "startDate";
    private static final String END_DATE = "endDate";
    private static final String CONTENT = "content";
    private static final String CAMPAIGN_CONTENT = "campaign_content";
    private static final String CAMPAIGN_HEADER = "campaign_header";
    private static final String CAMPAIGN_IMAGE_URL = "campaign_imageurl";
    private static final String CONTENT_IMAGE = "image";
    private static final String CONTENT_LANG = "language";
    private static final String PROMOTION_BASE = "promotion_base";
    private static final String REDEMPTION_LIMIT = "redemption_limit";
    private static final String CUSTOMER_REDEEM_LIMIT = "customer_redeem_limit";
    private static final String PRODUCT_CODE = "product_code";
    private static final String PRODUCT_QUANTITY = "product_quantity";
    private static final String PRODUCT_VALUE_EACH = "product_value_each";
    private static final String ELIGIBILITY_TYPE = "eligibility_type";
    private static final String ELIGIBILITY_MIN_CART_VAL = "eligibility_min_cart_val";
    private static final String ELIGIBILITY_PRODUCT_CODE = "eligibility_product_code";
    private static final String ELIGIBITY_MIN_PRODUCT = "eligibility_min_product";
    private static final String ELIGIBILITY_DAY_LIMIT = "eligibility_day_limit";
    private static final String ELIGIBILITY_HAS_ORDERED = "eligibility_has_ordered";
    private static final String ELIGIBILITY_CAN_MODIFY = "eligibility_can_modify";
    private static final String DISCOUNT_AMOUNT = "discount_amount";
    private static final String MAX_DISCOUNT_AMOUNT = "max_discount_amount";
    private static final String DISCOUNT_PERCENTAGE = "discount_percentage";

    /**
     * Indent used for each line of the toString output.
     */
    private static final String TAB = "    ";

    /**
     * Static, so it is shared by every instance: only the Intent constructor writes it, and only
     * when extras exist, so it keeps the value from the last such instance even after map- or
     * JSON-built instances are made.
     */
    private static boolean hasIntent = false;

    /**
     * Every field starts as "", so a getter returns "" for anything the source did not supply,
     * unless the source itself stored a null value.
     */
    private String mMessage = "";
    private String mCampaignHeader = "";
    private String mCampaignId = "";
    private String mCampaignImageUrl = "";
    private String mCampaignContent = "";
    private String mName = "";
    private String mStartDate = "";
    private String mEndDate = "";
    private String mPromotionBase = "";
    private String mRedemptionLimit = "";
    private String mCustomerRedeemLimit = "";
    private String mProductCode = "";
    private String mProductQuantity = "";
    private String mProductValueEach = "";
    private String mEligibilityType = "";
    private String mEligibilityMinCartVal = "";
    private String mEligibilityProductCode = "";
    private String mEligibilityMinProduct = "";
    private String mEligibilityDayLimit = "";
    private String mEligibilityHasOrdered = "";
    private String mEligibilityCanModify = "";
    private String mMaxDiscountAmount = "";
    private String mDiscountAmount = "";
    private String mDiscountPercentage = "";

    private String fromIntent = "";
    private String fromBundle = "";
    /**
     * Non-null only for an instance built from an intent whose extras exist; getRawData checks it
     * before the map.
     */
    private Bundle bundle = null;
    /**
     * Holds the caller's map for cloud-built instances and an empty HashMap otherwise, which is
     * what makes getRawData fall through to its no-data text.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Reads every campaign field from the intent extras. The intent must not be null, since
     * getExtras is called on it directly.
     */
    private PayloadManager(Intent intent) {

        // initialize variables
        mMessage = "";
        mCampaignHeader = "";
        mCampaignContent = "";
        mCampaignId = "";
        mCampaignImageUrl = "";
        mName = "";
        mStartDate = "";
        mEndDate = "";
        mCampaignContent = "";
        mCampaignHeader = "";
        mPromotionBase = "";
        mRedemptionLimit = "";
        mCustomerRedeemLimit = "";
        mProductCode = "";
        mProductQuantity = "";
        mProductValueEach = "";
        mEligibilityType = "";
        mEligibilityMinCartVal = "";
        mEligibilityProductCode = "";
        mEligibilityMinProduct = "";
        mEligibilityDayLimit = "";
        mEligibilityHasOrdered = "";
        mEligibilityCanModify = "";
        mMaxDiscountAmount = "";
        mDiscountAmount = "";
        mDiscountPercentage = "";

        fromIntent = "";
        fromBundle = "";
        bundle = null ;
        map = new HashMap<>();

        // getExtras returns null when the intent carries no extras, which sends control to the
        // else branch and leaves all fields at "".
        Bundle b = intent.getExtras();
        bundle = b;

        // Check if intent object was assigned anything
        if(bundle != null){
            // Each value is copied only when its key exists; Bundle.getString returns null when
            // the stored value is not a String, so a present key with a non-string value leaves
            // the field null rather than "".
            mCampaignHeader = bundle.containsKey(CAMPAIGN_HEADER) ? bundle.getString(CAMPAIGN_HEADER) : "";
            mCampaignContent = bundle.containsKey(CAMPAIGN_CONTENT) ? bundle.getString(CAMPAIGN_CONTENT) : "";
            mCampaignImageUrl = bundle.containsKey(CAMPAIGN_IMAGE_URL) ? bundle.getString(CAMPAIGN_IMAGE_URL) : "";
            mCampaignId = bundle.containsKey(CAMPAIGN_ID) ? bundle.getString(CAMPAIGN_ID) : "";
            mPromotionBase = bundle.containsKey(PROMOTION_BASE) ? bundle.getString(PROMOTION_BASE) : "";
            mName = bundle.containsKey(NAME) ? bundle.getString(NAME) : "";
            mStartDate = bundle.containsKey(START_DATE) ? bundle.getString(START_DATE) : "";
            mEndDate = bundle.containsKey(END_DATE) ? bundle.getString(END_DATE) : "";
            mRedemptionLimit = bundle.containsKey(REDEMPTION_LIMIT) ? bundle.getString(REDEMPTION_LIMIT) : "";
            mCustomerRedeemLimit = bundle.containsKey(CUSTOMER_REDEEM_LIMIT) ? bundle.getString(CUSTOMER_REDEEM_LIMIT) : "";
            mProductCode = bundle.containsKey(PRODUCT_CODE) ? bundle.getString(PRODUCT_CODE) : "";
            mProductQuantity = bundle.containsKey(PRODUCT_QUANTITY) ? bundle.getString(PRODUCT_QUANTITY) : "";
            mProductValueEach = bundle.containsKey(PRODUCT_VALUE_EACH) ? bundle.getString(PRODUCT_VALUE_EACH) : "";
            mEligibilityType = bundle.containsKey(ELIGIBILITY_TYPE) ? bundle.getString(ELIGIBILITY_TYPE) : "";
            mEligibilityMinCartVal = bundle.containsKey(ELIGIBILITY_MIN_CART_VAL) ? bundle.getString(ELIGIBILITY_MIN_CART_VAL) : "";
            mEligibilityProductCode = bundle.containsKey(ELIGIBILITY_PRODUCT_CODE) ? bundle.getString(ELIGIBILITY_PRODUCT_CODE) : "";
            mEligibilityMinProduct = bundle.containsKey(ELIGIBITY_MIN_PRODUCT) ? bundle.getString(ELIGIBITY_MIN_PRODUCT) : "";
            mMaxDiscountAmount = bundle.containsKey(MAX_DISCOUNT_AMOUNT) ? bundle.getString(MAX_DISCOUNT_AMOUNT) : "";
            mDiscountAmount = bundle.containsKey(DISCOUNT_AMOUNT) ? bundle.getString(DISCOUNT_AMOUNT) : "";
            mDiscountPercentage = bundle.containsKey(DISCOUNT_PERCENTAGE) ? bundle.getString(DISCOUNT_PERCENTAGE) : "";
            mEligibilityDayLimit = bundle.containsKey(ELIGIBILITY_DAY_LIMIT) ? bundle.getString(ELIGIBILITY_DAY_LIMIT) : "";
            mEligibilityHasOrdered = bundle.containsKey(ELIGIBILITY_HAS_ORDERED) ? bundle.getString(ELIGIBILITY_HAS_ORDERED) : "";
            mEligibilityCanModify = bundle.containsKey(ELIGIBILITY_CAN_MODIFY) ? bundle.getString(ELIGIBILITY_CAN_MODIFY) : "";
            // True when any of the four content or id keys is present, even with an empty value.
            // Promotion-only extras leave it false.
            hasIntent = bundle.containsKey(CAMPAIGN_HEADER)
                    || bundle.containsKey(CAMPAIGN_CONTENT)
                    || bundle.containsKey(CAMPAIGN_IMAGE_URL)
                    || bundle.containsKey(CAMPAIGN_ID);

        } else{
            // Fields are already "" from the reset above; hasIntent is not touched here, so it
            // keeps whatever an earlier instance set.
            mMessage = "";
            mName = "";
            mStartDate = "";
            mEndDate = "";
            mCampaignContent = "";
            mCampaignHeader = "";
            mCampaignId = "";
            mCampaignImageUrl = "";
            mPromotionBase = "";
            mRedemptionLimit = "";
            mCustomerRedeemLimit = "";
            mProductCode = "";
            mProductQuantity = "";
            mProductValueEach = "";
            mEligibilityType = "";
            mEligibilityMinCartVal = "";
            mEligibilityProductCode = "";
            mEligibilityMinProduct = "";
            mMaxDiscountAmount = "";
            mDiscountAmount = "";
            mDiscountPercentage = "";
            mEligibilityDayLimit = "";
            mEligibilityHasOrdered = "";
            mEligibilityCanModify = "";
        }
    }

    /**
     * Reads the same keys as the intent path from a cloud message map; the map must not be null
     * because size() is called on it.
     */
    private PayloadManager(Map<String, String> map) {
        // initialize variables
        mMessage = "";
        mCampaignContent = "";
        mCampaignHeader = "";
        mCampaignId = "";
        mCampaignImageUrl = "";
        mPromotionBase = "";
        mRedemptionLimit = "";
        mCustomerRedeemLimit = "";
        mProductCode = "";
        mProductQuantity = "";
        mProductValueEach = "";
        mEligibilityType = "";
        mEligibilityMinCartVal = "";
        mEligibilityProductCode = "";
        mEligibilityMinProduct = "";
        mMaxDiscountAmount = "";
        mDiscountAmount = "";
        mDiscountPercentage = "";
        mEligibilityDayLimit = "";
        mEligibilityHasOrdered = "";
        mEligibilityCanModify = "";
        mName = "";
        mStartDate = "";
        mEndDate = "";

        bundle = null;

        // Keeps a reference to the caller's map rather than a copy, so getMap and getRawData
        // reflect later changes the caller makes to it.
        this.map = map;

        // Check if map object was assigned with anything
        if(map.size() > 0){
            // it has been assigned
            mCampaignHeader = map.containsKey(CAMPAIGN_HEADER) ? map.get(CAMPAIGN_HEADER) : "";
            // A key mapped to null in the map sets the field to null, because containsKey succeeds
            // and get returns that null.
            mName = map.containsKey(NAME) ? map.get(NAME) : "";
            mStartDate = map.containsKey(START_DATE) ? map.get(START_DATE) : "";
            mEndDate = map.containsKey(END_DATE) ? map.get(END_DATE) : "";
            mCampaignContent = map.containsKey(CAMPAIGN_CONTENT) ? map.get(CAMPAIGN_CONTENT) : "";
            mCampaignImageUrl = map.containsKey(CAMPAIGN_IMAGE_URL) ? map.get(CAMPAIGN_IMAGE_URL) : "";
            mCampaignId = map.containsKey(CAMPAIGN_ID) ? map.get(CAMPAIGN_ID) : "";
            mPromotionBase = map.containsKey(PROMOTION_BASE) ? map.get(PROMOTION_BASE) : "";
            mRedemptionLimit = map.containsKey(REDEMPTION_LIMIT) ? map.get(REDEMPTION_LIMIT) : "";
            mCustomerRedeemLimit = map.containsKey(CUSTOMER_REDEEM_LIMIT) ? map.get(CUSTOMER_REDEEM_LIMIT) : "";
            mProductCode = map.containsKey(PRODUCT_CODE) ? map.get(PRODUCT_CODE) : "";
            mProductQuantity = map.containsKey(PRODUCT_QUANTITY) ? map.get(PRODUCT_QUANTITY) : "";
            mProductValueEach = map.containsKey(PRODUCT_VALUE_EACH) ? map.get(PRODUCT_VALUE_EACH) : "";
            mEligibilityType = map.containsKey(ELIGIBILITY_TYPE) ? map.get(ELIGIBILITY_TYPE) : "";
            mEligibilityMinCartVal = map.containsKey(ELIGIBILITY_MIN_CART_VAL) ? map.get(ELIGIBILITY_MIN_CART_VAL) : "";
            mEligibilityProductCode = map.containsKey(ELIGIBILITY_PRODUCT_CODE) ? map.get(ELIGIBILITY_PRODUCT_CODE) : "";
            mEligibilityMinProduct = map.containsKey(ELIGIBITY_MIN_PRODUCT) ? map.get(ELIGIBITY_MIN_PRODUCT) : "";
            mMaxDiscountAmount = map.containsKey(MAX_DISCOUNT_AMOUNT) ? map.get(MAX_DISCOUNT_AMOUNT) : "";
            mDiscountAmount = map.containsKey(DISCOUNT_AMOUNT) ? map.get(DISCOUNT_AMOUNT) : "";
            mDiscountPercentage = map.containsKey(DISCOUNT_PERCENTAGE) ? map.get(DISCOUNT_PERCENTAGE) : "";
            mEligibilityDayLimit = map.containsKey(ELIGIBILITY_DAY_LIMIT) ? map.get(ELIGIBILITY_DAY_LIMIT) : "";
            mEligibilityHasOrdered = map.containsKey(ELIGIBILITY_HAS_ORDERED) ? map.get(ELIGIBILITY_HAS_ORDERED) : "";
            mEligibilityCanModify = map.containsKey(ELIGIBILITY_CAN_MODIFY) ? map.get(ELIGIBILITY_CAN_MODIFY) : "";

        } else{
            // map is not assigned
            mMessage = "";
            // Empty map: every field stays "", and hasIntent is left unchanged by this path.
            mCampaignContent = "";
            mCampaignHeader = "";
            mName = "";
            mStartDate = "";
            mEndDate = "";
            mCampaignId = "";
            mCampaignImageUrl = "";
            mPromotionBase = "";
            mRedemptionLimit = "";
            mCustomerRedeemLimit = "";
            mProductCode = "";
            mProductQuantity = "";
            mProductValueEach = "";
            mEligibilityType = "";
            mEligibilityMinCartVal = "";
            mEligibilityProductCode = "";
            mEligibilityMinProduct = "";
            mMaxDiscountAmount = "";
            mDiscountAmount = "";
            mDiscountPercentage = "";
            mEligibilityDayLimit = "";
            mEligibilityHasOrdered = "";
        }
    }

    /**
     * Entry point for a cloud message data map; see the map constructor.
     */
    public static PayloadManager getDataFromCloud(Map<String, String> map) {
        return new PayloadManager(map);
    }

    /**
     * Entry point for a notification intent; this is the only path that updates hasIntent.
     */
    public static PayloadManager getDataFromIntent(Intent intent) {
        return new PayloadManager(intent);
    }

    /**
     * Builds the fields from a server campaign object, choosing the notification message and the
     * content block whose "language" equals the given language. Missing keys give "" because
     * optString returns "" for absent names, and missing arrays give null to the helpers, which
     * then return their empty defaults.
     */
    private PayloadManager(JSONObject object, String language) {
        // initialize variables
        mMessage = "";
        mCampaignContent = "";
        mCampaignHeader = "";
        mCampaignId = "";
        mCampaignImageUrl = "";
        mPromotionBase = "";
        mRedemptionLimit = "";
        mCustomerRedeemLimit = "";
        mProductCode = "";
        mProductQuantity = "";
        mProductValueEach = "";
        mEligibilityType = "";
        mEligibilityMinCartVal = "";
        mEligibilityProductCode = "";
        mEligibilityMinProduct = "";
        mEligibilityDayLimit = "";
        mEligibilityHasOrdered = "";
        mEligibilityCanModify = "";
        mMaxDiscountAmount = "";
        mDiscountAmount = "";
        mDiscountPercentage = "";
        mName = "";
        mStartDate = "";
        mEndDate = "";

        bundle = null;
        map = new HashMap<>();

        fromIntent = "";
        fromBundle = "";

        mCampaignId = object.optString("campaignId");
        mName = object.optString("name");
        mStartDate = object.optString("startDate");
        mEndDate = object.optString("endDate");
        // Exact, case-sensitive match: language "en" does not match an entry with "EN", and the
        // message is then "".
        mMessage = getMessage(object.optJSONArray("notification"), language);

        // getContent returns header, content, image and discount id at indices 0 to 3; only the
        // first three are stored.
        String[] arrContent = getContent(object.optJSONArray("content"), language);
        mCampaignContent = arrContent[1];
        mCampaignHeader = arrContent[0];
        mCampaignImageUrl = arrContent[2];

        // Index 0 of the promotion array is the promotion id, which is not kept in a field;
        // indices 1 to 16 map to the fields below in the same order getPromotion builds them.
        String[] arrPromotion = getPromotion(object.optJSONArray("promotion"));
        mPromotionBase = arrPromotion[1];
        mRedemptionLimit = arrPromotion[2];
        mCustomerRedeemLimit = arrPromotion[3];
        mProductCode = arrPromotion[4];
        mProductQuantity = arrPromotion[5];
        mProductValueEach = arrPromotion[6];
        mEligibilityType = arrPromotion[7];
        mEligibilityMinCartVal = arrPromotion[8];
        mEligibilityProductCode = arrPromotion[9];
        mEligibilityMinProduct = arrPromotion[10];
        mMaxDiscountAmount = arrPromotion[11];
        mDiscountAmount = arrPromotion[12];
        mDiscountPercentage = arrPromotion[13];
        mEligibilityDayLimit = arrPromotion[14];
        mEligibilityHasOrdered = arrPromotion[15];
        mEligibilityCanModify = arrPromotion[16];
    }

    /**
     * Entry point for a campaign object from the server; the language selects which localized
     * message and content are kept.
     */
    public static PayloadManager parseJson(JSONObject object, String language) {
        return new PayloadManager(object,language);
    }

    /**
     * Scans the array in order and returns the "message" of the first object whose "language"
     * equals the given code. Entries that are not objects print a stack trace and are skipped, and
     * a null array or no match gives "".
     */
    private String getMessage(JSONArray array, String language){
        if(array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = null;

                try {
                    object = array.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(object != null && language.equals(object.optString("language"))) {
                    return object.optString("message");
                }
            }
        }
        return "";
    }

    /**
     * Stops at the first object whose language matches, so a later duplicate entry for the same
     * language is ignored. With no array or no match all four slots are "".
     */
    private String[] getContent(JSONArray array, String language){
        String header = "";
        String content = "";
        String image = "";
        String discountid = "";

        if(array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = null;
                try {
                    object = array.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(object != null && language.equals(object.optString("language"))) {
                    header = object.optString("header");
                    content = object.optString("content");
                    image = object.optString("image");
                    discountid = object.optString("discount_id");
                    break;
                }
            }
        }

        // Order matters: the JSON constructor reads slot 0 as header, 1 as content and 2 as image.
        return new String[]{header, content, image, discountid};
    }

    /**
     * Reads only the first promotion entry; further entries are ignored. An empty array makes
     * getJSONObject(0) throw, which is caught, so all seventeen slots stay "".
     */
    private String[] getPromotion(JSONArray array){
        String campaignPromotionsId = "";
        String promotionBase = "";
        String redemptionLimit = "";
        String customerRedeemLimit = "";
        String productCode = "";
        String productQuantity = "";
        String productValueEach = "";
        String eligibilityType = "";
        String eligibilityMinCartVal = "";
        String eligibilityProductCode = "";
        String eligibilityMinProduct = "";
        String maxDiscountAmount = "";
        String discountAmount = "";
        String discountPercentage = "";
        String eligibilityDayLimit = "";
        String eligibilityHasOrdered = "";
        String eligibilityCanModify = "";

        if(array != null){
            JSONObject object = null;
            try {
                // A JSONException here leaves object null, and the defaults below are returned
                // instead.
                object = array.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(object != null){
                // optInt yields 0 for a missing or non-numeric value, so these fields become "0",
                // not "". For example, with no redemption_limit the field reads "0".
                campaignPromotionsId = String.valueOf(object.optInt("campaignPromotionsId"));
                promotionBase = object.optString("promotion_base");
                redemptionLimit = String.valueOf(object.optInt("redemption_limit"));
                customerRedeemLimit = String.valueOf(object.optInt("customer_redeem_limit"));
                productCode = object.optString("product_code");
                // optDouble yields NaN when the key is missing, so the field holds "NaN";
                // getProductQuantity and getEligibilityMinProduct turn that into 0.0. A present
                // quantity of 2 becomes "2.0".
                productQuantity = String.valueOf(object.optDouble("product_quantity"));
                productValueEach = object.optString("product_value_each");
                eligibilityType = object.optString(("eligibility_type"));
                eligibilityMinCartVal = object.optString("eligibility_min_cart_val");
                eligibilityProductCode = object.optString("eligibility_product_code");
                eligibilityMinProduct = String.valueOf(object.optDouble("eligibility_min_product"));
                maxDiscountAmount = object.optString("max_discount_amount");
                discountAmount = object.optString("discount_amount");
                discountPercentage = object.optString("discount_percentage");
                eligibilityDayLimit = String.valueOf(object.optInt("eligibility_day_limit"));
                eligibilityHasOrdered = object.optString("eligibility_has_ordered");
                eligibilityCanModify = object.optString("eligibility_can_modify");
            }
        }

        // The slot order here is the contract the JSON constructor relies on; inserting a value
        // shifts every later index.
        return new String[]{campaignPromotionsId,
                promotionBase,
                redemptionLimit,
                customerRedeemLimit,
                productCode,
                productQuantity,
                productValueEach,
                eligibilityType,
                eligibilityMinCartVal,
                eligibilityProductCode,
                eligibilityMinProduct,
                maxDiscountAmount,
                discountAmount,
                discountPercentage,
                eligibilityDayLimit,
                eligibilityHasOrdered,
                eligibilityCanModify};
    }

    /**
     * Reads the static flag, so the answer describes the last intent-built instance, not
     * necessarily this one.
     */
    public boolean hasPayloadFromNotification() {
        return hasIntent;
    }

    // Campaign's options
    private int getBase() {
        // Maps the promotion base string to 0 for item-based, 1 for cart-based and -1 for anything
        // else, including "" and null.
        switch (mPromotionBase) {
            case "item-based":
                return 0;
            case "cart-based":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Maps the eligibility type to 0 for product, 1 for cart and -1 otherwise; the match is exact
     * and case-sensitive.
     */
    private int getType() {
        // A null mEligibilityType would throw here, since a switch on a String dereferences it.
        switch (mEligibilityType) {
            case "eligibility_product":
                return 0;
            case "eligibility_cart":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Combines base and type into one code from 1 to 4, equal to 1 + 2 * base + type, and returns
     * 0 when either is unrecognized. For example, "cart-based" with "eligibility_product" gives
     * base 1 and type 0, so 3.
     */
    public int getCampaignCondition() {
        int b = getBase();
        int t = getType();

        // Given first condition of being item type
        if (b == 0 && t == 0) {
            return 1;
        } else if (b == 0 && t == 1) {
            return 2;
        } else if (b == 1 && t == 0) {
            return 3;
        } else if (b == 1 && t == 1) {
            return 4;
        } else {
            return 0;
        }
    }

    public String getMessage() {
        return mMessage;
    }

    public String getCampaignHeader() {
        return mCampaignHeader;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public String getCampaignImageUrl() {
        return mCampaignImageUrl;
    }

    public String getCampaignContent() {
        return mCampaignContent;
    }

    public String getName() {
        return mName;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getPromotionBase() {
        return mPromotionBase;
    }

    public String getRedemptionLimit() {
        return mRedemptionLimit;
    }

    public String getCustomerRedeemLimit() {
        return mCustomerRedeemLimit;
    }

    public String getProductCode() {
        return mProductCode;
    }

    /**
     * Parses the stored quantity; NaN (from a missing JSON value) becomes 0.0, and "", non-numeric
     * text or null are caught and also give 0.0. "3" gives 3.0.
     */
    public double getProductQuantity() {
        try{
            Double db = Double.parseDouble(mProductQuantity);
            if(db.isNaN()) db = 0.0;

            return db;
        } catch (NumberFormatException | NullPointerException e){
            e.printStackTrace();
        }

        return 0.0;
    }

    public String getProductValueEach() {
        return mProductValueEach;
    }

    public String getEligibityType() {
        return mEligibilityType;
    }

    public String getEligibilityMinCartVal() {
        return mEligibilityMinCartVal;
    }

    public String getEligibilityProductCode() {
        return mEligibilityProductCode;
    }

    /**
     * Same parsing rules as getProductQuantity: NaN, "", non-numeric text and null all give 0.0.
     */
    public double getEligibilityMinProduct() {
        try{
            Double db = Double.parseDouble(mEligibilityMinProduct);
            if(db.isNaN()) db = 0.0;

            return db;
        } catch (NumberFormatException | NullPointerException e){
            e.printStackTrace();
        }

        return 0.0;
    }

    /**
     * An empty string skips parsing and gives 0; a null or non-integer value such as "2.5" makes
     * parseInt throw, which is caught, so the result is also 0.
     */
    public int getEligibilityDayLimit() {
        try{
            if(!"".equals(mEligibilityDayLimit)) {
                return Integer.parseInt(mEligibilityDayLimit);
            }
        } catch (NumberFormatException | NullPointerException e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Only the exact lowercase string "true" counts; "True", "1", "" or null give false.
     */
    public boolean isEligibilityHasOrdered() {
        return "true".equals(mEligibilityHasOrdered);
    }

    public boolean isEligibilityCanModify() {
        return "true".equals(mEligibilityCanModify);
    }

    public String getMaxDiscountAmount() {
        return mMaxDiscountAmount;
    }

    public String getDiscountAmount() {
        return mDiscountAmount;
    }

    /**
     * Returns the held map itself, which for cloud-built instances is the caller's map.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public String getDiscountPercentage() {
        return mDiscountPercentage;
    }
    /**
     * Dumps the original source data for debugging, preferring the intent extras over the cloud
     * map. JSON-built instances and intents without extras have neither, so they get the no-data
     * text.
     */
    public String getRawData() {
        String display = "Raw Payload{\n";
        if (bundle != null) {
            // Action if your payload is from intent object
            for (String key : bundle.keySet()) {
                // Values are joined by string concatenation, so a null value prints as "null" and
                // non-string extras print through their own toString.
                display += "     " + key + "=" + bundle.get(key) + ",\n";
            }
            return display + "}";
        } else if (map.size() > 0) {
            // Action if your payload is from map object
            for (String key : map.keySet()) {
                display += "     " + key + "=" + map.get(key) + ",\n";
            }
            return display + "}";
        }
        return "Raw Payload - No Data";
    }
    @Override
    public String toString() {
        // Readable dump of the parsed fields; it does not include the content text, maximum
        // discount, day limit or the two order flags.
        return "Handled Payload\n" +
                "{\n" +
                TAB + "Message='" + mMessage + "',\n" +
                TAB + "CampaignHeader='" + mCampaignHeader + "',\n" +
                TAB + "CampaignId='" + mCampaignId + "',\n" +
                TAB + "CampaignImageUrl='" + mCampaignImageUrl + "',\n" +
                TAB + "Name='" + mName + "',\n" +
                TAB + "StartDate='" + mStartDate + "',\n" +
                TAB + "EndDate='" + mEndDate + "',\n" +
                TAB + "PromotionBase='" + mPromotionBase + "',\n" +
                TAB + "RedemptionLimit='" + mRedemptionLimit + "',\n" +
                TAB + "CustomerRedeemLimit='" + mCustomerRedeemLimit + "',\n" +
                TAB + "ProductCode='" + mProductCode + "',\n" +
                TAB + "ProductQuantity='" + mProductQuantity + "',\n" +
                TAB + "ProductValueEach='" + mProductValueEach + "',\n" +
                TAB + "EligibityType='" + mEligibilityType + "',\n" +
                TAB + "ElibilityMinCartVal='" + mEligibilityMinCartVal + "',\n" +
                TAB + "EligibilityProductCode='" + mEligibilityProductCode + "',\n" +
                TAB + "EligibilityMinProduct='" + mEligibilityMinProduct + "',\n" +
                TAB + "DiscountAmount='" + mDiscountAmount + "',\n" +
                TAB + "DiscountPercentage='" + mDiscountPercentage + "'\n" +
                "}";
    }

    /**
     * Packs the parsed fields under the same keys the intent constructor reads, so an intent
     * carrying this bundle rebuilds the same values. The message is not included. Because the four
     * content and id keys are always put, even when empty, reading this bundle back always sets
     * hasIntent to true.
     */
    public Bundle getBundle() {
        Bundle b = new Bundle();
        b.putString(CAMPAIGN_HEADER, mCampaignHeader);
        b.putString(CAMPAIGN_CONTENT, mCampaignContent);
        b.putString(CAMPAIGN_IMAGE_URL, mCampaignImageUrl);
        b.putString(CAMPAIGN_ID, mCampaignId);
        b.putString(PROMOTION_BASE, mPromotionBase);
        b.putString(NAME, mName);
        b.putString(START_DATE, mStartDate);
        b.putString(END_DATE, mEndDate);
        b.putString(REDEMPTION_LIMIT, mRedemptionLimit);
        b.putString(CUSTOMER_REDEEM_LIMIT, mCustomerRedeemLimit);
        b.putString(PRODUCT_CODE, mProductCode);
        // Normalizes the stored quantity as a side effect, so a field holding "NaN" or "" becomes
        // "0.0" in both the bundle and this instance afterwards.
        mProductQuantity = String.valueOf(getProductQuantity());
        b.putString(PRODUCT_QUANTITY, mProductQuantity);
        b.putString(PRODUCT_VALUE_EACH, mProductValueEach);
        b.putString(ELIGIBILITY_TYPE, mEligibilityType);
        b.putString(ELIGIBILITY_MIN_CART_VAL, mEligibilityMinCartVal);
        b.putString(ELIGIBILITY_PRODUCT_CODE, mEligibilityProductCode);
        b.putString(ELIGIBILITY_DAY_LIMIT, mEligibilityDayLimit);
        b.putString(ELIGIBILITY_CAN_MODIFY, mEligibilityCanModify);
        b.putString(ELIGIBILITY_HAS_ORDERED, mEligibilityHasOrdered);
        // Same normalization for the minimum product count: "NaN" becomes "0.0", and "5" becomes
        // "5.0".
        mEligibilityMinProduct = String.valueOf(getEligibilityMinProduct());
        b.putString(ELIGIBITY_MIN_PRODUCT, mEligibilityMinProduct);
        b.putString(MAX_DISCOUNT_AMOUNT, mMaxDiscountAmount);
        b.putString(DISCOUNT_AMOUNT, mDiscountAmount);
        b.putString(DISCOUNT_PERCENTAGE, mDiscountPercentage);
        return b;
    }
    /**
     * Builds a server-style campaign object with one content array and a single-entry promotion
     * array; if any put throws, the trace is printed and the partly filled object is returned.
     */
    public JSONObject getJson() {
        JSONObject object = new JSONObject();

        try {
            // These are the bundle-style key names, not the campaignId and name keys that
            // parseJson reads, so parseJson does not recover the id or name from this output.
            object.put("campaign_id", mCampaignId);
            object.put("campaign_name", mName);
            object.put("startDate", mStartDate);
            object.put("endDate", mEndDate);

            // Prepare Content
            JSONObject object1 = new JSONObject();
            // Two content entries, one for "en" and one for "ar", each carrying only the image
            // URL; header and content text are not written.
            object1.put("image", mCampaignImageUrl);
            object1.put("language", "en");

            JSONObject object2 = new JSONObject();
            object2.put("image", mCampaignImageUrl);
            object2.put("language", "ar");
            JSONArray array1 = new JSONArray();
            array1.put(object1);
            array1.put(object2);

            object.put("content", array1);

            // Prepare Promotion
            JSONObject object3 = new JSONObject();
            object3.put("promotion_base", mPromotionBase);
            object3.put("product_code", mProductCode);
            // Numeric fields go through their getters, so they are written as numbers with
            // unparseable values already turned into 0 or 0.0.
            object3.put("product_quantity", getProductQuantity());
            object3.put("product_value_each", mProductValueEach);
            object3.put("eligibility_type", mEligibilityType);
            object3.put("eligibility_min_cart_val", mEligibilityMinCartVal);
            object3.put("eligibility_product_code", mEligibilityProductCode);
            object3.put("eligibility_min_product", getEligibilityMinProduct());
            object3.put("eligibility_day_limit", getEligibilityDayLimit());
            // The flags are written as the strings "true" or "false", the form
            // isEligibilityHasOrdered and isEligibilityCanModify accept when read back.
            object3.put("eligibility_has_ordered", String.valueOf(isEligibilityHasOrdered()));
            object3.put("eligibility_can_modify", String.valueOf(isEligibilityCanModify()));
            object3.put("max_discount_amount", mMaxDiscountAmount);
            object3.put("discount_amount", mDiscountAmount);
            object3.put("discount_percentage", mDiscountPercentage);
            JSONArray array2 = new JSONArray();
            array2.put(object3);

            object.put("promotion", array2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
