/*
 * Flat allergen model. parse lifts type and id from the top level of a JSON object, and lifts
 * created-at, updated-at, icon and name out of its nested attributes object into plain string
 * fields. The separate attributes field of type AllergenAttributes is filled only through
 * setAttributes, which AllergenCdn.convert uses, or by Gson through its serialized name.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Allergen {

    private String type;
    private String id;
    private String createdAt;
    private String updatedAt;
    private String icon;
    private String name;
    @SerializedName("attributes")
    private AllergenAttributes attributes;

    /**
     * Starts every string field as empty so getters return "" rather than null. attributes stays
     * null.
     */
    public Allergen(){
        type = "";
        id = "";
        createdAt = "";
        updatedAt = "";
        icon = "";
        name = "";
    }

    /**
     * Private, so outside code builds instances through parse or through the no-arg constructor
     * plus setters.
     */
    private Allergen(String type, String id, String createdAt, String updatedAt, String icon, String name) {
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

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AllergenAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(AllergenAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Never throws on null input: a null data gives an all-empty Allergen. A missing attributes
     * object empties only the four attribute-derived fields and keeps type and id. The attributes
     * field is left null on every path. For example, {"type":"allergens","id":"7"} yields type
     * allergens, id 7, and empty name and icon.
     */
    public static Allergen parse(JSONObject data){
        String type;
        String id;
        String createdAt;
        String updatedAt;
        String icon;
        String name;
        if (data != null){
            type = JSONObjectExt.toString(data, "type");
            id = JSONObjectExt.toString(data, "id");
            JSONObject attributesObj = data.optJSONObject("attributes");
            if (attributesObj != null){
                createdAt = JSONObjectExt.toString(attributesObj, "created-at");
                updatedAt = JSONObjectExt.toString(attributesObj, "updated-at");
                icon = JSONObjectExt.toString(attributesObj, "icon");
                name = JSONObjectExt.toString(attributesObj, "name");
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
        return new Allergen(type, id, createdAt, updatedAt, icon, name);
    }
}
