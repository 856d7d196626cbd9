/*
 * Gson holder for two integer redemption settings read from the hyphenated keys earn-sar and
 * per-point; there is no constructor or check, so a missing key leaves its field at 0.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class RedeemRules {
    @SerializedName("earn-sar")
    private int earnSar;

    @SerializedName("per-point")
    private int perPoint;

    public int getEarnSar() {
        return earnSar;
    }

    public void setEarnSar(int earnSar) {
        this.earnSar = earnSar;
    }

    public int getPerPoint() {
        return perPoint;
    }

    public void setPerPoint(int perPoint) {
        this.perPoint = perPoint;
    }
}
