package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a modifier in the CDN menu, with the name in every language.
 */
public class ModifierItemAttributesCdn implements Serializable {

    @SerializedName("modifier-id")
    private String id = "";

    @SerializedName("name")
    private Translated name = new Translated();

    @SerializedName("image-uri")
    private String image = "";

    @SerializedName("price")
    private double price = 0;

    @SerializedName("maximum")
    private int maximum = 0;

    @SerializedName("display-order")
    private int displayOrder = 0;

    @SerializedName("enabled")
    private int enabled = 1;

    @SerializedName("custom-fields")
    public Object customField = new Object();

    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    /**
     * Copies every field, resolving the name for the given locale ("en-us", "fr", else Arabic, as
     * ModifierGroupAttributesCdn.getName does). customField and customFieldObjectMap are shared.
     */
    public static ModifierItemAttributes convert(ModifierItemAttributesCdn cdn, String locale) {
        ModifierItemAttributes attributes = new ModifierItemAttributes();
        attributes.setId(cdn.id);
        if (locale.equalsIgnoreCase("en-us")) {
            attributes.setName(cdn.name.getEnglish());
        } else if (locale.equalsIgnoreCase("fr")) {
            attributes.setName(cdn.name.getFrench());
        } else {
            attributes.setName(cdn.name.getArabic());
        }
        attributes.setImage(cdn.image);
        attributes.setPrice(cdn.price);
        attributes.setMaximum(cdn.maximum);
        attributes.setDisplayOrder(cdn.displayOrder);
        attributes.setEnabled(cdn.enabled);
        attributes.customField = cdn.customField;
        attributes.customFieldObjectMap = cdn.customFieldObjectMap;
        return attributes;
    }
}
