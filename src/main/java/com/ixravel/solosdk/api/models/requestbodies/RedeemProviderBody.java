/*
 * A single int under "points"; being a primitive it can never be null, so it is always written, as
 * 0 when the caller passes zero.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Redeems loyalty points through a loyalty provider.
 */
public class RedeemProviderBody {

    @SerializedName("points")
    @Expose
    private int points;

    public RedeemProviderBody(int points) {
        this.points = points;
    }
}
