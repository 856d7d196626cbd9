/*
 * Holds a CDN-menu modifier and converts it into a ModifierItem for one locale. It copies the id
 * and passes the attributes through ModifierItemAttributesCdn.convert, which picks the English,
 * French or Arabic name.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A modifier in the CDN menu ("included.modifiers").
 */
public class ModifierItemCdn implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private ModifierItemAttributesCdn attributes = new ModifierItemAttributesCdn();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    public String getId() {
        return id;
    }

    public ModifierItemAttributesCdn getAttributes() {
        return attributes;
    }

    /**
     * locale must be non-null, since the attribute conversion calls equalsIgnoreCase on it. type
     * and relationships are not carried over, so the result keeps a freshly constructed
     * Relationships and a price of 0.
     */
    public static ModifierItem convert(ModifierItemCdn cdn, String locale) {
        ModifierItem modifierItem = new ModifierItem();
        modifierItem.setId(cdn.getId());
        modifierItem.setAttributes(ModifierItemAttributesCdn.convert(cdn.getAttributes(), locale));
        return modifierItem;
    }
}
