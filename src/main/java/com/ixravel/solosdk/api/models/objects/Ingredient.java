/*
 * A JSON:API ingredient resource that Gson fills from "id", "type" and "attributes". id and
 * attributes have setters, so an ingredient can also be built by hand, for example around the
 * IngredientAttributes that IngredientAttributesCdn.convert produces.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ingredient of a menu item, as the API returns it.
 */
public class Ingredient implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private IngredientAttributes attributes = new IngredientAttributes();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IngredientAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(IngredientAttributes attributes) {
        this.attributes = attributes;
    }
}
