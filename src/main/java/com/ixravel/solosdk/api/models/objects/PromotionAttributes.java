/*
 * Holds a promotion's attributes as Gson maps them from kebab-case keys: its name and kind, the
 * discount amount and cap, the item it gives with price and quantity, and the auto-apply flag.
 * Getters read these values; nothing here changes them after parsing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a promotion. type is "item", "discount" or "delivery"; discountType is "fixed" or
 * "percentage"; a discountMax of -1 means the discount has no cap.
 */
public class PromotionAttributes implements Serializable {

    @SerializedName("name")
    private String name = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("discount-type")
    private String discountType = "";

    @SerializedName("discount-value")
    private double discountValue = 0;

    /**
     * Boxed, so a JSON null arrives as null rather than the -1.0 default; getDiscountMax can
     * return either.
     */
    @SerializedName("discount-max")
    private Double discountMax = -1.0;

    @SerializedName("item-id")
    private String itemId = "";

    @SerializedName("item-name")
    private String itemName = "";

    /**
     * itemPrice and itemQuantity default to 0 when the response has no item.
     */
    @SerializedName("item-price")
    private double itemPrice = 0;

    @SerializedName("item-quantity")
    private int itemQuantity = 0;

    /**
     * Boxed with no initializer, so it is null when the key is absent, which lets callers tell a
     * missing flag from false.
     */
    @SerializedName("auto-apply")
    private Boolean autoApply;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDiscountType() {
        return discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public Double getDiscountMax() {
        return discountMax;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public Boolean getAutoApply() {
        return autoApply;
    }
}
