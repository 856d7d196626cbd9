/*
 * Holds an ingredient as the CDN menu gives it, with the name as a Translated in every language.
 * convert turns it into the single-language IngredientAttributes, and it is the only code that
 * reads these private fields.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of an ingredient in the CDN menu, with the name in every language.
 */
public class IngredientAttributesCdn implements Serializable {

    @SerializedName("ingredient-id")
    private String id = "";

    @SerializedName("name")
    private Translated name = new Translated();

    @SerializedName("image-uri")
    private String image = "";

    @SerializedName("price")
    private double price = 0;

    @SerializedName("quantity")
    private int quantity = 0;

    @SerializedName("minimum")
    private int minimum = 0;

    @SerializedName("display-order")
    private int displayOrder = 0;

    @SerializedName("enabled")
    private int enabled = 1;

    /**
     * Copies every field, resolving the name for the given locale ("en-us", "fr", else Arabic).
     */
    public static IngredientAttributes convert(IngredientAttributesCdn cdn, String locale) {
        IngredientAttributes attributes = new IngredientAttributes();
        attributes.setId(cdn.id);
        // The match ignores case, so "EN-US" picks English, while "en" or "en-gb" fall through to
        // Arabic. A null locale throws a NullPointerException here.
        if (locale.equalsIgnoreCase("en-us")) {
            attributes.setName(cdn.name.getEnglish());
        } else if (locale.equalsIgnoreCase("fr")) {
            attributes.setName(cdn.name.getFrench());
        } else {
            attributes.setName(cdn.name.getArabic());
        }
        attributes.setImage(cdn.image);
        attributes.setPrice(cdn.price);
        attributes.setQuantity(cdn.quantity);
        attributes.setMinimum(cdn.minimum);
        attributes.setDisplayOrder(cdn.displayOrder);
        // selected is not copied, so it stays false on the new object.
        attributes.setEnabled(cdn.enabled);
        return attributes;
    }
}
