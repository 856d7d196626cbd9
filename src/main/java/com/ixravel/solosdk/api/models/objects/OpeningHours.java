/*
 * Holds one day's opening and closing times, filled either by Gson through the exposed fields or
 * from an org.json JSONObject through the JSONObjectExt helpers.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class OpeningHours {
    @Expose
    @SerializedName("day")
    private Integer day;
    @Expose
    @SerializedName("open")
    private String open;
    @Expose
    @SerializedName("closed")
    private String closed;

    public OpeningHours() {
        day = null;
        open = "";
        closed = "";
    }

    public OpeningHours(Integer day, String open, String closed) {
        this.day = day;
        this.open = open;
        this.closed = closed;
    }

    /**
     * Overwrites this instance's fields and returns it for chaining, and a null argument leaves
     * the fields as they were. parseStoreOpeningHours below builds a new object instead.
     */
    public OpeningHours parse(JSONObject OpeningHoursJSON) {
        if (OpeningHoursJSON != null) {
            day = JSONObjectExt.toInt(OpeningHoursJSON, "day");
            open = JSONObjectExt.toString(OpeningHoursJSON, "open");
            closed = JSONObjectExt.toString(OpeningHoursJSON, "closed");
        }
        return this;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public static OpeningHours parseStoreOpeningHours(JSONObject OpeningHoursJSON) {
        Integer day = JSONObjectExt.toInt(OpeningHoursJSON, "day");
        String open = JSONObjectExt.toString(OpeningHoursJSON, "open");
        String closed = JSONObjectExt.toString(OpeningHoursJSON, "closed");
        return new OpeningHours(day, open, closed);
    }

    /**
     * Prints an empty string for a null day, but a null open or closed value appears as the text
     * "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "Opening Hours:" +
                "\nDay - " + (day == null ? "" : day) +
                "\nOpen - " + open +
                "\nClosed - " + closed +
                "\n\n";
    }
}
