/*
 * Campaign attribute values: timestamps, name, description, validity window, image URI, promotion
 * id, an eligibility flag and a location. Gson maps them from hyphenated keys, with start-at and
 * ends-at landing in validFrom and validUntil. parsCampaignAttributes reads the same keys from an
 * org.json object through JSONObjectExt. Every string defaults to empty and isEligible to false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class CampaignAttributes {
    @SerializedName("created-at")
    private String createdAt;
    @SerializedName("updated-at")
    private String updatedAt;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("start-at")
    private String validFrom;
    @SerializedName("ends-at")
    private String validUntil;
    @SerializedName("image-uri")
    private String imageUri;
    @SerializedName("promotion-id")
    private String promotionId;
    @SerializedName("is-eligible")
    private boolean isEligible;
    @SerializedName("location")
    private String location;

    /**
     * Gives every field a non-null default, so a fresh object's getters return "" or false rather
     * than null.
     */
    public CampaignAttributes(){
        this.createdAt = "";
        this.updatedAt = "";
        this.name = "";
        this.description = "";
        this.validFrom = "";
        this.validUntil = "";
        this.imageUri = "";
        this.promotionId = "";
        this.isEligible = false;
        this.location = "";
    }

    /**
     * location has no parameter and is set to empty here. A caller that needs a location must call
     * setLocation afterwards.
     */
    public CampaignAttributes(String createdAt, String updatedAt, String name, String description, String validFrom, String validUntil, String imageUri, String promotionId, boolean isEligible) {
        this.location = "";
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.description = description;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.imageUri = imageUri;
        this.promotionId = promotionId;
        this.isEligible = isEligible;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Follows bean naming for a boolean, so the property reads as eligible while the field and the
     * JSON key keep the is- prefix.
     */
    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Reads nine keys one by one and hands them to the nine-argument constructor. On this path
     * location is never read from JSON and stays empty, even if the object has a location key. For
     * example, {"start-at":"a","ends-at":"b"} gives validFrom a and validUntil b.
     */
    public static CampaignAttributes parsCampaignAttributes(JSONObject data) {
        String createdAt = JSONObjectExt.toString(data, "created-at");
        String updatedAt = JSONObjectExt.toString(data, "updated-at");
        String name = JSONObjectExt.toString(data, "name");
        String description = JSONObjectExt.toString(data, "description");
        String validFrom = JSONObjectExt.toString(data, "start-at");
        String validUntil = JSONObjectExt.toString(data, "ends-at");
        String imageUri = JSONObjectExt.toString(data, "image-uri");
        String promotionId = JSONObjectExt.toString(data, "promotion-id");
        boolean isEligible = JSONObjectExt.toBoolean(data, "is-eligible");

        return new CampaignAttributes(createdAt, updatedAt, name, description, validFrom, validUntil, imageUri, promotionId, isEligible);
    }

    @Override
    public String toString() {
        // Prints six of the fields, one per line, with no trailing newline. Image URI, promotion
        // id, eligibility and location are left out.
        return "Created At - " + this.createdAt + "\n" +
                "Updated At - " + this.updatedAt + "\n" +
                "Name - " + this.name + "\n" +
                "Description - " + this.description + "\n" +
                "Valid From - " + this.validFrom + "\n" +
                "Valid Until - " + this.validUntil;
    }
}
