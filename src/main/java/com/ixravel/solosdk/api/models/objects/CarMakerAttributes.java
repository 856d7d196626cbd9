/*
 * Holds a car maker's name and image URI. Gson can fill it from the annotated keys, or
 * parseCarMakerAttributes can fill it by hand from an org.json object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * The attributes of a car maker: its name and image.
 */
public class CarMakerAttributes {

    @SerializedName("name")
    private String name = "";

    @SerializedName("image-uri")
    public String imageUri = "";

    public String getImageUri() {
        return imageUri;
    }

    /**
     * Builds a fresh instance rather than filling an existing one, and reads both keys through
     * JSONObjectExt.toString.
     */
    public static CarMakerAttributes parseCarMakerAttributes(JSONObject data) {
        CarMakerAttributes attributes = new CarMakerAttributes();
        attributes.name = JSONObjectExt.toString(data, "name");
        attributes.imageUri = JSONObjectExt.toString(data, "image-uri");
        return attributes;
    }
}
