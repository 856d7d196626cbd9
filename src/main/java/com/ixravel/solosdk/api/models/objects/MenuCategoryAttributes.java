package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a menu category as the API returns them.
 */
public class MenuCategoryAttributes implements Serializable {

    @SerializedName("name")
    private String name = "";

    @SerializedName("display-order")
    private int displayOrder = 0;

    public String getName() {
        return name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
