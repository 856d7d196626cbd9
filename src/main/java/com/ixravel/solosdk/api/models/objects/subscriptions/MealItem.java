package com.ixravel.solosdk.api.models.objects.subscriptions;

import com.google.gson.annotations.SerializedName;

/**
 * A dish of a subscription meal.
 */
public class MealItem {

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";
}
