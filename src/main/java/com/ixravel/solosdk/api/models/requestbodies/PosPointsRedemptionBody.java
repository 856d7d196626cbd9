package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Redeems loyalty points at the point of sale.
 */
public class PosPointsRedemptionBody {

    @SerializedName("points")
    @Expose
    private int points;

    public PosPointsRedemptionBody(int points) {
        this.points = points;
    }
}
