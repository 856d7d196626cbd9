/*
 * Carries the details of a favorite item: timestamps, item id, name, image, price, total, and
 * lists of modifiers and ingredients. It can be filled by Gson through the @SerializedName keys or
 * by parseFavoriteAttributes. That method reads the scalar fields through JSONObjectExt and builds
 * each list entry with FavoriteModifier.parseFavoriteModifier or FavoriteIngredients.parse.
 * Favorite.parseFavorites calls it for its "attributes" object, and Favorite.toString embeds this
 * class's toString.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteAttributes {
    @Expose
    @SerializedName("created-at")
    private String createdAt = "";

    @Expose
    @SerializedName("updated-at")
    private String updatedAt = "";

    @Expose
    @SerializedName("item-id")
    private String itemId = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("image-uri")
    private String imageUri = "";

    /**
     * Boxed so that null can mean no price. parseFavoriteAttributes never leaves it null, because
     * it passes a 0.0 fallback and autoboxes the double result.
     */
    @Expose
    @SerializedName("price")
    private Double price = null;

    @Expose
    @SerializedName("total")
    private Double total = null;

    @Expose
    @SerializedName("modifiers")
    private List<FavoriteModifier> modifiers = new ArrayList<>();

    /**
     * Unlike modifiers, this list has no initializer, so it is null after the no-argument
     * constructor until it is set. parseFavoriteAttributes always supplies a list.
     */
    @Expose
    @SerializedName("ingredients")
    private List<FavoriteIngredients> ingredientsList;

    /**
     * Stores the given lists as they are, so changes made to them through the getters show here.
     */
    public FavoriteAttributes(String createdAt, String updatedAt, String itemId, String name, String imageUri, Double price,Double total, List<FavoriteModifier> modifiers, List<FavoriteIngredients> ingredientsList) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.itemId = itemId;
        this.name = name;
        this.imageUri = imageUri;
        this.price = price;
        this.total = total;
        this.modifiers = modifiers;
        this.ingredientsList = ingredientsList;
    }

    /**
     * Leaves the string fields empty, price and total null, modifiers an empty list and
     * ingredientsList null.
     */
    public FavoriteAttributes() {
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public List<FavoriteModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<FavoriteModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public List<FavoriteIngredients> getIngredientsList() {
        return ingredientsList;
    }

    public void setIngredientsList(List<FavoriteIngredients> ingredientsList) {
        this.ingredientsList = ingredientsList;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Expects non-null json. Each list starts empty and gains one entry per array element that is
     * a JSON object. Elements that are not objects, such as strings or nulls, are skipped without
     * error.
     */
    public static FavoriteAttributes parseFavoriteAttributes(JSONObject json) {
        //Parse Data
        String mCreatedAt= "";
        String mUpdatedAt = "";
        String mItemId = "";
        String mName = "";
        String mImageUri = "";
        double mPrice = 0.0;
        double mTotal = 0.0;
        List<FavoriteModifier> mModifiers = new ArrayList<>();
        List<FavoriteIngredients> mIngredients = new ArrayList<>();

        mCreatedAt = JSONObjectExt.toString(json,"created-at");
        mUpdatedAt = JSONObjectExt.toString(json,"updated-at");
        mItemId = JSONObjectExt.toString(json,"item-id");
        mName = JSONObjectExt.toString(json,"name");
        mImageUri = JSONObjectExt.toString(json,"image-uri");
        // 0.0 is passed as the fallback for both amounts, and the double results are boxed into
        // the Double fields by the constructor.
        mPrice = JSONObjectExt.toDouble(json,"price",0.0);
        mTotal = JSONObjectExt.toDouble(json,"total",0.0);

        JSONArray modifiers = json.optJSONArray("modifiers");
        if(modifiers != null){
            for(int i = 0; i < modifiers.length(); i++){
                // optJSONObject(i) returns null for an element that is not an object, and the
                // check below skips it. So [{…}, "x", {…}] yields two modifiers.
                JSONObject tempModifierObject = modifiers.optJSONObject(i);
                if(tempModifierObject != null){
                    FavoriteModifier tempModifier = FavoriteModifier.parseFavoriteModifier(tempModifierObject);
                    mModifiers.add(tempModifier);
                }
            }
        }

        JSONArray ingredients = json.optJSONArray("ingredients");
        if (ingredients != null){
            for (int i=0; i < ingredients.length(); i++){
                JSONObject tempIngredientObject = ingredients.optJSONObject(i);
                if(tempIngredientObject != null){
                    FavoriteIngredients mTempIngredient = FavoriteIngredients.parse(tempIngredientObject);
                    mIngredients.add(mTempIngredient);
                }
            }
        }
        return new FavoriteAttributes(mCreatedAt,mUpdatedAt,mItemId,mName,mImageUri,mPrice,mTotal,mModifiers,mIngredients);
    }

    @Override
    public String toString() {
        // Lists the timestamps, name, image and price, using an empty string for a null price. It
        // then appends each modifier's own toString in list order. Item id, total and ingredients
        // are not included.
        String attributesDetails = "Attributes:\n" +
                "Created At - " + createdAt + "\n" +
                "Updated At - " + updatedAt + "\n" +
                "Name - " + name + "\n" +
                "Image URI - " + imageUri + "\n" +
                "Price - " + (price == null ? "" : String.valueOf(price)) + "\n"
                ;
        for(int i = 0; i < modifiers.size(); i++){
            attributesDetails += modifiers.get(i).toString();
        }
        return attributesDetails;
    }
}
