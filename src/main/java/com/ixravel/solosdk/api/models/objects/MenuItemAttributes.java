package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of a menu item in the API shape; MenuItem.toCdn copies them into the item's
 * top-level fields. Order items also carry the ordered quantity, notes and the item id.
 */
public class MenuItemAttributes implements Serializable {

    @SerializedName("code")
    private String code = "";

    @SerializedName("display-order")
    private int displayOrder = 0;

    @SerializedName("name")
    private String name = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("image-uri")
    private String image = "";

    @SerializedName("price")
    private double price = 0;

    @SerializedName("prices")
    private List<LocationPrice> prices = new ArrayList<>();

    @SerializedName("calorie-count")
    private int calorieCount = 0;

    @SerializedName("calories")
    private String calories = "";

    @SerializedName("enabled")
    private int enabled = 1;

    @SerializedName("is-customizable")
    private boolean customizable = false;

    @SerializedName("must-be-customized")
    private boolean mustBeCustomized = false;

    @SerializedName("disable-for-delivery")
    private int disableForDelivery = 0;

    @SerializedName("disable-for-pickup")
    private int disableForPickup = 0;

    @SerializedName("quantity")
    private int quantity = 1;

    @SerializedName("notes")
    private String notes = "";

    @SerializedName("is-reorder")
    private boolean reorder = false;

    @SerializedName("is-upsell")
    private boolean upsell = false;

    @SerializedName("upsell-quantity")
    private int upsellQuantity = 0;

    @SerializedName("item-id")
    private String itemId = "";

    @SerializedName("is-active")
    private boolean active = false;

    public String getCode() {
        return code;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCalorieCount() {
        return calorieCount;
    }

    public String getCalories() {
        return calories;
    }

    public int getEnabled() {
        return enabled;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    public boolean isMustBeCustomized() {
        return mustBeCustomized;
    }

    public int getDisableForDelivery() {
        return disableForDelivery;
    }

    public int getDisableForPickup() {
        return disableForPickup;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isReorder() {
        return reorder;
    }

    public void setReorder(boolean reorder) {
        this.reorder = reorder;
    }

    public boolean isUpsell() {
        return upsell;
    }

    public void setUpsell(boolean upsell) {
        this.upsell = upsell;
    }

    public int getUpsellQuantity() {
        return upsellQuantity;
    }

    public void setUpsellQuantity(int upsellQuantity) {
        this.upsellQuantity = upsellQuantity;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The price at the given location (matched on LocationPrice.location), or the item's own
     * price when no entry names that location.
     */
    public double getPrice(String location) {
        for (LocationPrice locationPrice : prices) {
            if (locationPrice.getLocation() != null && locationPrice.getPrice() != null
                    && String.valueOf(locationPrice.getLocation()).equals(location)) {
                return locationPrice.getPrice();
            }
        }
        return price;
    }
}
