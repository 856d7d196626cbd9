/*
 * Holds one CDN-menu ingredient as Gson maps it and turns it into an Ingredient for a given
 * locale, copying the id and handing the attributes and locale to IngredientAttributesCdn.convert.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ingredient in the CDN menu ("included.ingredients").
 */
public class IngredientCdn implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private IngredientAttributesCdn attributes = new IngredientAttributesCdn();

    public String getId() {
        return id;
    }

    /**
     * cdn must be non-null, since its id is read directly; type is not copied, so only the id and
     * the converted attributes reach the new Ingredient.
     */
    public static Ingredient convert(IngredientCdn cdn, String locale) {
        Ingredient ingredient = new Ingredient();
        ingredient.setId(cdn.getId());
        ingredient.setAttributes(IngredientAttributesCdn.convert(cdn.attributes, locale));
        return ingredient;
    }
}
