/*
 * Represents a coupon read from a JSON reply. parse reads the coupon fields from a "coupon_data"
 * object and reads a sibling "coupon_promotion_data" object, which CampaignCondition turns into
 * the coupon's condition. Missing fields fall back to empty strings and zeros. A missing
 * coupon_data gives an all-empty coupon with no condition, so parse never returns null. The
 * getters only read fields set at construction.
 */
package com.ixravel.mcx.coupons;

import com.ixravel.mcx.campaign.CampaignCondition;

import org.json.JSONObject;

public class Coupon {

    private String couponId;
    private String userId;
    private String appId;
    private String name;
    private String description;
    private String code;
    private double percentage;
    private double amount;
    private String dateStarted;
    private String expiryDate;
    private int redeemLimit;
    private int customerRedeemLimit;
    private String createdAt;
    private String updatedAt;
    private int redemptionCount;
    private String couponGroupId;
    /**
     * Kept as the raw string from the reply, whereas percentage and amount are parsed as doubles.
     */
    private String maximumDiscount;
    private String discountId;
    /**
     * Null when the reply had no coupon_promotion_data or no coupon_data.
     */
    private CampaignCondition condition;

    /**
     * Private, so parse is the only way to obtain a Coupon.
     */
    private Coupon(String couponId, String userId, String appId, String name, String description, String code,
                   double percentage, double amount, String dateStarted, String expiryDate, int redeemLimit,
                   int customerRedeemLimit, String createdAt, String updatedAt, int redemptionCount, String couponGroupId,
                   String maximumDiscount, String discountId, CampaignCondition condition) {
        this.couponId = couponId;
        this.userId = userId;
        this.appId = appId;
        this.name = name;
        this.description = description;
        this.code = code;
        this.percentage = percentage;
        this.amount = amount;
        this.dateStarted = dateStarted;
        this.expiryDate = expiryDate;
        this.redeemLimit = redeemLimit;
        this.customerRedeemLimit = customerRedeemLimit;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.redemptionCount = redemptionCount;
        this.couponGroupId = couponGroupId;
        this.maximumDiscount = maximumDiscount;
        this.discountId = discountId;
        this.condition = condition;
    }

    public static Coupon parse(JSONObject jsonObject) {

        // optJSONObject returns null when the key is absent or its value is not an object, and
        // that selects the empty branch below.
        JSONObject data = jsonObject.optJSONObject("coupon_data");
        String couponId, userId, appId, name, description, code, dateStarted, expiryDate, createdAt, updatedAt, couponGroupId, maximumDiscount, discountId;
        double percentage, amount;
        int redeemLimit, customerRedeemLimit, redemptionCount;
        CampaignCondition condition;

        if (data != null) {
            // optString gives "" for a missing key, so absent text fields read as empty strings
            // rather than null.
            couponId = data.optString("coupon_id");
            userId = data.optString("user_id");
            appId = data.optString("app_id");
            name = data.optString("name");
            description = data.optString("description");
            code = data.optString("code");
            // A missing or non-numeric percentage or amount becomes 0.0, while a numeric string
            // such as "12.5" becomes 12.5.
            percentage = data.optDouble("percentage", 0.0);
            amount = data.optDouble("amount", 0.0);
            dateStarted = data.optString("date_started");
            expiryDate = data.optString("expiry_date");
            // optInt gives 0 for a missing value, so a zero limit may mean either zero or absent;
            // a value such as 3.7 is truncated to 3.
            redeemLimit = data.optInt("redemption_limit");
            customerRedeemLimit = data.optInt("customer_redeem_limit");
            createdAt = data.optString("created_at");
            updatedAt = data.optString("updated_at");
            redemptionCount = data.optInt("redemption_count");
            couponGroupId = data.optString("coupon_group_id");
            maximumDiscount = data.optString("maximum_discount");
            discountId = data.optString("discount_id");
            // The promotion data is read from the outer object, not from coupon_data, so both must
            // sit side by side in the reply.
            JSONObject promotion = jsonObject.optJSONObject("coupon_promotion_data");
            if (promotion != null) {
                condition = CampaignCondition.parseJsonObject(promotion);
            } else {
                condition = null;
            }
        } else {
            couponId = "";
            userId = "";
            appId = "";
            name = "";
            description = "";
            code = "";
            dateStarted = "";
            expiryDate = "";
            createdAt = "";
            updatedAt = "";
            couponGroupId = "";
            maximumDiscount = "";
            discountId = "";
            // Chained assignment sets both doubles to 0.0 and, on the next line, all three counts
            // to 0.
            percentage = amount = 0.0;
            redeemLimit = customerRedeemLimit = redemptionCount = 0;
            condition = null;
        }
        return new Coupon(couponId, userId, appId, name, description, code, percentage, amount, dateStarted, expiryDate,
                redeemLimit, customerRedeemLimit, createdAt, updatedAt, redemptionCount, couponGroupId, maximumDiscount, discountId, condition);
    }

    public double getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns null when no promotion data was parsed, so callers must handle that case.
     */
    public CampaignCondition getCampaignCondition() {
        return condition;
    }

    public String getCode() {
        return code;
    }

    public String getCouponGroupId() {
        return couponGroupId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCustomerRedeemLimit() {
        return customerRedeemLimit;
    }

    public String getDateStarted() {
        return dateStarted;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaximumDiscount() {
        return maximumDiscount;
    }

    public String getName() {
        return name;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getRedeemLimit() {
        return redeemLimit;
    }

    public int getRedemptionCount() {
        return redemptionCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Lists the fields one per line but leaves out createdAt, updatedAt and redemptionCount.
        // The condition is appended through its own toString, or as "null" when absent.
        return "couponId = " + couponId
                + "\nuserId = " + userId
                + "\nappId = " + appId
                + "\nname = " + name
                + "\ndescription = " + description
                + "\ncode = " + code
                + "\npercentage = " + percentage
                + "\namount = " + amount
                + "\ndateStarted = " + dateStarted
                + "\nexpiryDate = " + expiryDate
                + "\nredeemLimit = " + redeemLimit
                + "\ncustomerRedeemLimit = " + customerRedeemLimit
                + "\ncouponGroupId = " + couponGroupId
                + "\nmaximumDiscount = " + maximumDiscount
                + "\ndiscountId = " + discountId
                + "\n\n CampaignCondition: " + condition;
    }
}
