package com.ixravel.solosdk.api.models.objects.subscriptions;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a meal subscription plan.
 */
public class MealPlanAttributes {

    @SerializedName("name")
    private String name = "";

    @SerializedName("price")
    private double price = 0;

    @SerializedName("days")
    private int days = 0;
}
