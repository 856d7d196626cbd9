/*
 * Maps a meal plan entry from an id/attributes JSON shape. Both fields default to non-null values,
 * so a missing key gives an empty id or a fresh MealPlanAttributes.
 */
package com.ixravel.solosdk.api.models.objects.subscriptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MealPlan {

    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("attributes")
    @Expose
    private MealPlanAttributes attributes = new MealPlanAttributes();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MealPlanAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(MealPlanAttributes attributes) {
        this.attributes = attributes;
    }

}
