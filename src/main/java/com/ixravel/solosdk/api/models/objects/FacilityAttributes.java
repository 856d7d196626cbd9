package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a branch facility: its icon.
 */
public class FacilityAttributes implements Serializable {

    @SerializedName("icon")
    private String icon = "";

    public String getIcon() {
        return icon;
    }
}
