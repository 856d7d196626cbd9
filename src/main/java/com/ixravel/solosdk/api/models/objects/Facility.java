/*
 * Gson fills id and type from the resource and the facility's icon from "attributes". That field
 * starts as an empty FacilityAttributes, so a facility without the key still gives an object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A facility of a branch (included with the locations).
 */
public class Facility implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private FacilityAttributes attributes = new FacilityAttributes();

    public String getId() {
        return id;
    }

    public FacilityAttributes getAttributes() {
        return attributes;
    }
}
