/*
 * Holds one named charge amount, read either by Gson through the @SerializedName keys or by parse
 * from an org.json object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A charge or tax line of an order: its name and amount.
 */
public class ServiceCharge {

    @SerializedName("name")
    private String name = "";

    @SerializedName("amount")
    private double amount = 0;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Reads "name" and "amount" through JSONObjectExt and returns a new instance, unlike
     * StoreAttributes.parse, which fills and returns the instance it is called on.
     */
    public static ServiceCharge parse(JSONObject json) {
        ServiceCharge serviceCharge = new ServiceCharge();
        serviceCharge.name = JSONObjectExt.toString(json, "name");
        serviceCharge.amount = JSONObjectExt.toDouble(json, "amount");
        return serviceCharge;
    }
}
