/*
 * Builds an immutable ingredient entry of a favorite from one JSON object, reading every field
 * through JSONObjectExt in the static parse method. FavoriteAttributes.parseFavoriteAttributes
 * calls it once for each ingredient object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class FavoriteIngredients {

    /**
     * The numeric id of this entry. It is separate from ingredientId, which is read from
     * "ingredient-id".
     */
    private int id;
    private String self;
    private int ingredientId;
    private String code ;
    private String name ;
    /**
     * Filled from the JSON key "image-uri", not "image".
     */
    private String image;
    private int quantity;
    private double price;

    private FavoriteIngredients(int id, String self, int ingredientId, String code, String name, String image, int quantity, double price) {
        this.id = id;
        this.self = self;
        this.ingredientId = ingredientId;
        this.code = code;
        this.name = name;
        this.image = image;
        this.quantity = quantity;
        this.price = price;
    }

    public static FavoriteIngredients parse(JSONObject json) {
        int mId = JSONObjectExt.toInt(json, "id");
        String mSelf = JSONObjectExt.toString(json, "self");
        int mIngredientId = JSONObjectExt.toInt(json, "ingredient-id");
        String mCode = JSONObjectExt.toString(json, "code");
        String mName = JSONObjectExt.toString(json, "name");
        String mImage = JSONObjectExt.toString(json, "image-uri");
        int mQuantity = JSONObjectExt.toInt(json, "quantity");
        double mPrice = JSONObjectExt.toDouble(json, "price");

        return new FavoriteIngredients(mId, mSelf, mIngredientId, mCode, mName, mImage, mQuantity, mPrice);
    }

    public int getId() {
        return id;
    }

    public String getSelf() {
        return self;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
