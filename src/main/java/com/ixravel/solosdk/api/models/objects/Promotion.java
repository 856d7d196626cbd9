/*
 * Holds a promotion resource's id, type and attributes as Gson maps them. When the "attributes"
 * key is missing, getAttributes returns an empty PromotionAttributes rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotion resource, included with coupons and digital coupons.
 */
public class Promotion implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private PromotionAttributes attributes = new PromotionAttributes();

    public String getId() {
        return id;
    }

    public PromotionAttributes getAttributes() {
        return attributes;
    }
}
