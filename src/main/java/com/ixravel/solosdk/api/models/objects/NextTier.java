package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The loyalty tier after the customer's, and the points still needed to reach it.
 */
public class NextTier {

    @SerializedName("name")
    private String name = "";

    @SerializedName("points-needed")
    private int pointsNeeded = 0;
}
