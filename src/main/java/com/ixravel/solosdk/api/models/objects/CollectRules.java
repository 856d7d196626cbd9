/*
 * Two integer settings that Gson fills from per-sar and earn-point. With no explicit constructor,
 * either one stays 0 when its key is absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class CollectRules {

    @SerializedName("per-sar")
    private int perSar;
    @SerializedName("earn-point")
    private int earnPoint;

    public int getPerSar() {
        return perSar;
    }

    public void setPerSar(int perSar) {
        this.perSar = perSar;
    }

    public int getEarnPoint() {
        return earnPoint;
    }

    public void setEarnPoint(int earnPoint) {
        this.earnPoint = earnPoint;
    }
}
