/*
 * Describes one modifier chosen on a favorite item. It can be read by Gson through its @Expose
 * fields or built by parseFavoriteModifier from an org.json object. The parser calls org.json's
 * isNull and opt methods directly instead of JSONObjectExt, and maps missing or JSON-null values
 * to fixed fallbacks. The link and group fields carry no @Expose, so a Gson instance that requires
 * that annotation skips them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class FavoriteModifier {
    /**
     * Boxed so that null marks an absent id. The parser sets null when "modifier-id" is missing or
     * JSON null.
     */
    @Expose
    @SerializedName("modifier-id")
    private Integer id = null;

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("quantity")
    private Integer quantity = null;

    /**
     * Holds the "self" string from the modifier's "links" object, or an empty string when it is
     * absent.
     */
    private String links = "";

    private String groupId = "";
    private String groupCode = "";
    private String groupName = "";

    public FavoriteModifier() {
    }

    public FavoriteModifier(Integer id, String name, Double price, Integer quantity, String links, String groupId, String groupCode, String groupName) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.links = links;
        this.groupId = groupId;
        this.groupCode = groupCode;
        this.groupName = groupName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public static FavoriteModifier parseFavoriteModifier(JSONObject json) {
        //parse Data
        Integer mId = null;
        String mName = "";
        double mPrice = 0d;
        int mQuantity = 0;
        String mLinks = "";
        String mModifierGroupId = "";
        String mModifierGroupCode = "";
        String mModifierGroupName = "";

        // isNull is true for a missing key as well as for an explicit null, so both give a null id
        // here. Any other value goes through optInt, which yields 0 if the value cannot be read as
        // a number.
        mId = json.isNull("modifier-id")? null : json.optInt("modifier-id");
        mName = json.isNull("name")? "" : json.optString("name");
        mPrice = json.isNull("price")? 0d : json.optDouble("price",0);
        // Unlike the id, a missing quantity becomes 0. The int is boxed into the Integer field, so
        // parsed instances never have a null quantity.
        mQuantity = json.isNull("quantity")? 0 : json.optInt("quantity",0);

        JSONObject mLinksObject = json.optJSONObject("links");
        if(mLinksObject != null){
            mLinks = mLinksObject.isNull("self")? "" : mLinksObject.optString("self");
        }

        // optString returns an empty string for a missing key, so an absent group id, code or name
        // becomes "". A numeric id comes back as its text, so 12 becomes "12".
        JSONObject mModifierGroup = json.optJSONObject("modifier-group");
        if(mModifierGroup != null){
            mModifierGroupId = mModifierGroup.optString("id");
            mModifierGroupCode = mModifierGroup.optString("code");
            mModifierGroupName = mModifierGroup.optString("name");
        }

        return new FavoriteModifier(mId,mName,mPrice, mQuantity,mLinks,mModifierGroupId,mModifierGroupCode,mModifierGroupName);
    }

    @Override
    public String toString() {
        // The summary leaves out price and the group fields, and prints an empty string for a null
        // id or quantity.
        return "Favorite Modifier Details:\n" +
                "Modifier ID - " + (id == null? "" : String.valueOf(id))+ "\n" +
                "Modifier Name - " + name + "\n" +
                "Modifier Quantity - " + (quantity == null ? "" : String.valueOf(quantity)) + "\n" +
                "Modifier Links - " + links + "\n\n" ;
    }
}
