/*
 * Holds one modifier's attributes in single-language form, together with the customer's choice on
 * it. Gson fills the menu fields from kebab-case keys. ModifierItemAttributesCdn.convert builds
 * instances through the setters and leaves quantity and selected at their defaults of 1 and false.
 * ModifierItem.getQuantity and setQuantity read and write the quantity field here.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a modifier (an option of a modifier group), with its name in one language.
 * quantity and selected hold the customer's choice.
 */
public class ModifierItemAttributes implements Serializable {

    /**
     * Read from "modifier-id", separate from the enclosing resource's "id".
     */
    @SerializedName("modifier-id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("image-uri")
    private String image = "";

    @SerializedName("price")
    private double price = 0;

    /**
     * Starts at 1, so a freshly parsed or converted modifier counts as one unit.
     */
    @SerializedName("quantity")
    private int quantity = 1;

    @SerializedName("maximum")
    private int maximum = 0;

    @SerializedName("display-order")
    private int displayOrder = 0;

    /**
     * Defaults to 1 when the key is absent.
     */
    @SerializedName("enabled")
    private int enabled = 1;

    private boolean selected = false;

    @SerializedName("custom-fields")
    public Object customField = new Object();

    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    public String yourWayStubLabel = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the value as given, without clamping it to maximum.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
