/*
 * Gson-mapped prayer-time data, where SerializedName binds the hyphenated JSON keys to camel-case
 * fields. Every field has an initializer, so a key absent from the JSON leaves false or an empty
 * string rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class PrayerTime {


    /**
     * prayer and prayerTime are public, so code can also assign them directly without the setters.
     */
    @SerializedName("prayer")
    public boolean prayer = false;


    @SerializedName("prayer-time")
    public String prayerTime = "";


    @SerializedName("current-time")
    private String currentTime ="";

    @SerializedName("expected-time")
    private String expectedTime ="";


    public boolean isPrayer() {
        return prayer;
    }

    public void setPrayer(boolean prayer) {
        this.prayer = prayer;
    }

    public String getPrayerTime() {
        return prayerTime;
    }

    public void setPrayerTime(String prayerTime) {
        this.prayerTime = prayerTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

}
