package com.ixravel.solosdk.api.models.objects.subscriptions;

import com.google.gson.annotations.SerializedName;

/**
 * The meals of one day of a subscription.
 */
public class DayMeal {

    @SerializedName("lunch")
    private Meal lunch;

    @SerializedName("dinner")
    private Meal dinner;
}
