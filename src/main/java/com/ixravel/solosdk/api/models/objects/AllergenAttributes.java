/*
 * Gson reads an allergen's attributes from the API's hyphenated keys. Every field starts with a
 * default, so a missing key leaves that value in place rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of an allergen, with the name and icon in one language (see
 * AllergenAttributesCdn.convert).
 */
public class AllergenAttributes implements Serializable {

    @SerializedName("name")
    private String name = "";

    @SerializedName("icon")
    private String icon = "";

    @SerializedName("display-order")
    private int displayOrder = 0;

    /**
     * enabled is kept as an int and defaults to 1 when the key is absent.
     */
    @SerializedName("enabled")
    private int enabled = 1;

    /**
     * The two timestamps are kept as the API's text and only have setters, so this class never
     * reads them back.
     */
    @SerializedName("created-at")
    private String createdAt = "";

    @SerializedName("updated-at")
    private String updatedAt = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
