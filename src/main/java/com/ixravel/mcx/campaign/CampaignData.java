/*
 * Reads a campaign promotion JSON object into a plain value holder that can only be built through
 * parse, then maps its two text codes, promotion base and eligibility type, to one numeric
 * promotion kind for callers in the same package. parse fills each field from its snake_case key
 * with a per-key default, and getPromotionType combines getBase and getType to choose the kind.
 * Apart from setId, the fields are only read after construction.
 */
package com.ixravel.mcx.campaign;

import org.json.JSONObject;

class CampaignData {
    private String campaignPromotionsId;
    private int customerRedeemLimit;
    private String discountAmount;
    /**
     * Amounts and the minimum cart value stay as the raw strings taken from JSON; this class does
     * no number parsing on them.
     */
    private String discountPercentage;
    private String eligibilityMinCartVal;
    private int eligibilityMinProduct;
    private int eligibilityDayLimit;
    private String eligibilityType;
    private String id;
    private String promotionBase;
    private String eligibilityProductCode;
    private String maxDiscountAmount;
    private boolean eligibilityCanModify;
    private boolean eligibilityHasOrdered;
    private String productCode;
    private double productQuantity;
    private String productValueEach;
    private int redemptionLimit;

    /**
     * Private, so parse is the only way to create an instance. The argument order differs from the
     * field declaration order, so a new field must go in the same position here and in the parse
     * call.
     */
    private CampaignData(String id, String campaignPromotionsId, String promotionBase, int redemptionLimit,
                         int customerRedeemLimit, String productCode, double productQuantity, String productValueEach,
                         String eligibilityType, String eligibilityMinCartVal, String eligibilityProductCode,
                         int eligibilityMinProduct, int eligibilityDayLimit, boolean eligibilityHasOrdered,
                         boolean eligibilityCanModify, String maxDiscountAmount, String discountAmount,
                         String discountPercentage) {
        this.id = id;
        this.campaignPromotionsId = campaignPromotionsId;
        this.promotionBase = promotionBase;
        this.redemptionLimit = redemptionLimit;
        this.customerRedeemLimit = customerRedeemLimit;
        this.productCode = productCode;
        this.productQuantity = productQuantity;
        this.productValueEach = productValueEach;
        this.eligibilityType = eligibilityType;
        this.eligibilityMinCartVal = eligibilityMinCartVal;
        this.eligibilityProductCode = eligibilityProductCode;
        this.eligibilityMinProduct = eligibilityMinProduct;
        this.eligibilityDayLimit = eligibilityDayLimit;
        this.eligibilityHasOrdered = eligibilityHasOrdered;
        this.eligibilityCanModify = eligibilityCanModify;
        this.maxDiscountAmount = maxDiscountAmount;
        this.discountAmount = discountAmount;
        this.discountPercentage = discountPercentage;
    }

    /**
     * Every local starts empty or zero and is then overwritten from its key when content is
     * non-null. A missing key yields the fallback given to its opt call, so an absent id becomes
     * "0" but an absent promotion_base becomes "". Never returns null.
     */
    static CampaignData parse(JSONObject content) {
        String id = "";
        String campaignId = "";
        String promotionBase = "";
        int redemptionLimit = 0;
        int customerRedeemLimit = 0;
        String productCode = "";
        double productQuantity = 0;
        String productValueEach = "";
        String eligibilityType = "";
        String eligibilityMinCartVal = "";
        String eligibilityProductCode = "";
        int eligibilityMinProduct =0;
        int eligibilityDayLimit = 0;
        boolean eligibilityHasOrdered= false;
        boolean eligibilityCanModify = false;
        String maxDiscountAmount = "";
        String discountAmount = "";
        String discountPercentage = "";
        try {
            // A null object is turned into an exception so that the catch block's reset handles
            // it; the result is then a CampaignData whose id is "" rather than "0".
            if (null != content) {
                id = content.optString("id", "0");
                campaignId = content.optString("campaignPromotionsId", "0");
                promotionBase = content.optString("promotion_base", "");
                redemptionLimit = content.optInt("redemption_limit", 0);
                customerRedeemLimit = content.optInt("customer_redeem_limit", 0);
                productCode = content.optString("product_code", "");
                productQuantity = content.optDouble("product_quantity", 0);
                productValueEach = content.optString("product_value_each", "");
                eligibilityType = content.optString("eligibility_type", "");
                eligibilityMinCartVal = content.optString("eligibility_min_cart_val", "0");
                eligibilityProductCode = content.optString("eligibility_product_code", "0");
                eligibilityMinProduct = content.optInt("eligibility_min_product", 0);
                eligibilityDayLimit = content.optInt("eligibility_day_limit", 0);
                // Only the exact lower-case text "true", or a JSON boolean true, which optString
                // renders the same way, sets the flag. "TRUE", "1" or a missing key all give
                // false.
                eligibilityHasOrdered = "true".equals(content.optString("eligibility_has_ordered", ""));
                eligibilityCanModify = "true".equals(content.optString("eligibility_can_modify", ""));
                maxDiscountAmount = content.optString("max_discount_amount", "0");
                ////////discount details//////////////////
                discountAmount = content.optString("discount_amount", "0");
                discountPercentage = content.optString("discount_percentage", "0");
            } else {
                throw new Exception("Unable to retrieve data if JsonObject is null");
            }
        } catch (Exception e) {
            // Logs the exception and resets every local, so a failure never returns a mix of
            // parsed and default values.
            e.printStackTrace();
            id = "";
            campaignId = "";
            promotionBase = "";
            redemptionLimit = 0;
            customerRedeemLimit = 0;
            productCode = "";
            productQuantity = 0;
            productValueEach = "";
            eligibilityType = "";
            eligibilityMinCartVal = "";
            eligibilityProductCode = "";
            eligibilityMinProduct = 0;
            eligibilityDayLimit = 0;
            eligibilityHasOrdered = false;
            eligibilityCanModify = false;
            maxDiscountAmount = "";
            discountAmount= "";
            discountPercentage= "";
        }
        return new CampaignData(id, campaignId, promotionBase, redemptionLimit, customerRedeemLimit, productCode,productQuantity,
                                productValueEach,eligibilityType,eligibilityMinCartVal, eligibilityProductCode,
                                eligibilityMinProduct,eligibilityDayLimit,eligibilityHasOrdered,
                                eligibilityCanModify,maxDiscountAmount,discountAmount,discountPercentage);
    }

    /**
     * Maps "item-based" to 0, "cart-based" to 1, and any other text, including the empty default,
     * to -1. The match is exact and case-sensitive.
     */
    private int getBase() {
        switch (promotionBase) {
            case "item-based":
                return 0;
            case "cart-based":
                return 1;
            default:
                return -1;
        }
    }

    /*
        RETURN
        0=> PRODUCT
        1=> CART VALUE
         */
    private int getType() {
        // Any other eligibility_type, including the empty default, gives -1.
        switch (eligibilityType){
            case "eligibility_product":
                return 0;
            case "eligibility_cart":
                return 1;
                default:return -1;
        }
    }

    /*
    RETURN
    0=> NONE TYPE
    1=> ITEM BAES - PRODUCT
    2=> ITEM BASE - CART VALUE
    3=> CART BASE- PRODUCT
    4=>CART BASE - CART VALUE
    5=>UNDEFINED
     */
    int getPromotionType() {
        // Checks the four known pairs first; for example, "cart-based" with "eligibility_product"
        // gives 3. Otherwise an unknown base, or "cart-based" with an unknown type, gives 5, while
        // "item-based" with an unknown type falls through to 0.
        int base = getBase();
        int type = getType();
        if ((0 == base) && (0 == type))
            return 1;
        else if ((base == 0) && (type == 1))
            return 2;
        else if ((base == 1) && (type == 0))
            return 3;
        else if ((base == 1) && (type == 1))
            return 4;
        else if (base == -1 || base == 1)
            return 5;
        else
            return 0;
    }

    String getCampaignPromotionsId() {
        return campaignPromotionsId;
    }

    int getCustomerRedeemLimit() {
        return customerRedeemLimit;
    }

    String getDiscountAmount() {
        return discountAmount;
    }

    String getDiscountPercentage() {
        return discountPercentage;
    }

    String getEligibilityMinCartVal() {
        return eligibilityMinCartVal;
    }

    /**
     * Widens the stored int to double.
     */
    double getEligibilityMinProduct() {
        return eligibilityMinProduct;
    }

    public int getEligibilityDayLimit() {
        return eligibilityDayLimit;
    }

    public String getEligibilityType() {
        return eligibilityType;
    }

    public String getId() {
        return id;
    }

    public String getPromotionBase() {
        return promotionBase;
    }

    String getEligibilityProductCode() {
        return eligibilityProductCode;
    }

    String getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    public boolean isEligibilityCanModify() {
        return eligibilityCanModify;
    }

    public boolean isEligibilityHasOrdered() {
        return eligibilityHasOrdered;
    }

    String getProductCode() {
        return productCode;
    }

    double getProductQuantity() {
        return productQuantity;
    }

    String getProductValueEach() {
        return productValueEach;
    }

    int getRedemptionLimit() {
        return redemptionLimit;
    }

    /**
     * The only setter. It replaces the id read by parse and changes nothing else on the instance.
     */
    public void setId(String id){this.id=id;}
}
