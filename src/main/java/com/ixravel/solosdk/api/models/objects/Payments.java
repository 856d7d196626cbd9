/*
 * Holds a payment status and its description, read by parse from the flat keys status and
 * status-description of one JSON object. The no-arg constructor gives empty strings, and with no
 * setters the values are fixed once built.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Payments {

    private String status;
    private String statusDescription;

    public Payments() {
        status = "";
        statusDescription = "";
    }

    public static Payments parse(JSONObject jsonObject){

        String status;
        String statusDescription;

        status = JSONObjectExt.toString(jsonObject, "status");
        statusDescription = JSONObjectExt.toString(jsonObject, "status-description");

        return new Payments(status, statusDescription);
    }

    public Payments(String status, String statusDescription) {
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
