/*
 * Allergen model read with plain org.json optString calls. It holds top-level type and id, plus
 * four strings lifted from the attributes object. Separately, it holds a multilingual
 * AllergenAttributesCdn set through setAttributes or Gson. convert turns it into an Allergen for
 * one locale, copying the flat strings and translating the nested attributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class AllergenCdn {

    private String type;
    private String id;
    private String createdAt;
    private String updatedAt;
    private String icon;
    private String name;
    @SerializedName("attributes")
    private AllergenAttributesCdn attributes;

    /**
     * Private, so in the shown code instances come only from parse.
     */
    private AllergenCdn(String type, String id, String createdAt, String updatedAt, String icon, String name) {
        this.type = type;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.icon = icon;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Mirrors Allergen.parse but reads with optString, which gives "" for absent keys. Every
     * string field therefore ends non-null when data is given. A null data or a missing attributes
     * object also falls back to empty strings. The attributes field is not set here.
     */
    public static AllergenCdn parse(JSONObject data){
        String type;
        String id;
        String createdAt;
        String updatedAt;
        String icon;
        String name;
        if (data != null){
            type = data.optString("type");
            id = data.optString("id");
            JSONObject attributesObj = data.optJSONObject("attributes");
            if (attributesObj != null){
                createdAt = attributesObj.optString("created-at");
                updatedAt = attributesObj.optString("updated-at");
                icon = attributesObj.optString("icon");
                name = attributesObj.optString("name");
            } else {
                createdAt = "";
                updatedAt = "";
                icon = "";
                name = "";
            }
        } else {
            type = "";
            id = "";
            createdAt = "";
            updatedAt = "";
            icon = "";
            name = "";
        }
        return new AllergenCdn(type, id, createdAt, updatedAt, icon, name);
    }

    public AllergenAttributesCdn getAttributes() {
        return attributes;
    }

    public void setAttributes(AllergenAttributesCdn attributes) {
        this.attributes = attributes;
    }

    /**
     * cdn.getAttributes() must be set beforehand, because AllergenAttributesCdn.convert reads from
     * it directly, and parse alone leaves it null. locale decides which language of name and icon
     * reaches the nested attributes. The flat name and icon copy across as they are.
     */
    public static Allergen convert(AllergenCdn cdn, String locale){
        Allergen allergen = new Allergen();
        allergen.setType(cdn.getType());
        allergen.setId(cdn.getId());
        allergen.setCreatedAt(cdn.getCreatedAt());
        allergen.setUpdatedAt(cdn.getUpdatedAt());
        allergen.setIcon(cdn.getIcon());
        allergen.setName(cdn.getName());
        AllergenAttributesCdn attrCdn = cdn.getAttributes();
        allergen.setAttributes(AllergenAttributesCdn.convert(attrCdn, locale));

        return allergen;
    }
}
