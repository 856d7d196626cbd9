/*
 * Gson-mapped allergen attributes whose name and icon arrive as Translated values holding several
 * languages. convert flattens one of those languages into a single-language AllergenAttributes for
 * a chosen locale. Display order, enabled flag and timestamps are copied unchanged.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class AllergenAttributesCdn {
    @SerializedName("name")
    private Translated name;
    @SerializedName("icon")
    private Translated icon;
    @SerializedName("display-order")
    private int displayOrder;
    @SerializedName("enabled")
    private int enabled;
    @SerializedName("created-at")
    private String createdAt;
    @SerializedName("updated-at")
    private String updatedAt;

    /**
     * Defaults make a new instance enabled (1) with display order 0 and empty Translated name and
     * icon. This gives the locale getters an object to read.
     */
    public AllergenAttributesCdn(){
        name = new Translated();
        icon = new Translated();
        displayOrder = 0;
        enabled = 1;
        createdAt = "";
        updatedAt = "";
    }

    /**
     * Picks the language by a case-insensitive match: en-us gives English, fr gives French, and
     * any other value, such as ar or de, falls back to Arabic. locale must be non-null, since
     * equalsIgnoreCase is called on it.
     */
    public String getName(String locale) {
        if (locale.equalsIgnoreCase("en-us")){
            return name.getEnglish();
        } else if (locale.equalsIgnoreCase("fr")){
            return name.getFrench();
        } else {
            return name.getArabic();
        }
    }

    public void setName(Translated name) {
        this.name = name;
    }

    /**
     * Uses the same locale rule as getName, so "FR" returns the French icon and "EN-US" the
     * English one.
     */
    public String getIcon(String locale) {
        if (locale.equalsIgnoreCase("en-us")){
            return icon.getEnglish();
        } else if (locale.equalsIgnoreCase("fr")){
            return icon.getFrench();
        } else {
            return icon.getArabic();
        }
    }

    public void setIcon(Translated icon) {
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Both arguments feed straight into method calls, so neither may be null. The result is a new
     * object holding the locale-picked name and icon and the other values as they are.
     */
    public static AllergenAttributes convert(AllergenAttributesCdn allergenAttributesCdn, String locale){
        AllergenAttributes allergenAttributes = new AllergenAttributes();
        allergenAttributes.setName(allergenAttributesCdn.getName(locale));
        allergenAttributes.setIcon(allergenAttributesCdn.getIcon(locale));
        allergenAttributes.setDisplayOrder(allergenAttributesCdn.getDisplayOrder());
        allergenAttributes.setEnabled(allergenAttributesCdn.getEnabled());
        allergenAttributes.setCreatedAt(allergenAttributesCdn.getCreatedAt());
        allergenAttributes.setUpdatedAt(allergenAttributesCdn.getUpdatedAt());

        return allergenAttributes;
    }

}
