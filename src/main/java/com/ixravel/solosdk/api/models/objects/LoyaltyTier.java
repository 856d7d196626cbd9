/*
 * Holds a loyalty tier's name and point count, which Gson maps from the "name" and "points" keys.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's loyalty tier.
 */
public class LoyaltyTier {

    @SerializedName("name")
    private String name = "";

    @SerializedName("points")
    private int points = 0;
}
