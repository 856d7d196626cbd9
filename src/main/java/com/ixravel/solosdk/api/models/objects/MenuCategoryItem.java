package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the CDN menu's "data" array: one category and its items.
 */
public class MenuCategoryItem {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private MenuCategoryItemAttributes attributes = new MenuCategoryItemAttributes();

    public MenuCategoryItemAttributes getAttributes() {
        return attributes;
    }
}
