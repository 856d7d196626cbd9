package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A feedback topic of an order or a branch, which the customer rates.
 */
public class Rating implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private RatingAttributes attributes = new RatingAttributes();

    public String getId() {
        return id;
    }

    public RatingAttributes getAttributes() {
        return attributes;
    }
}
