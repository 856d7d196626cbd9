package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * The attributes of a customer's saved address, with the keys CreateCustomerAddressBody sends.
 * The position is kept as the text the API sent; callers parse it.
 */
public class AddressAttributes {

    private String label = "";
    private String line1 = "";
    private String lat = "";
    private String longt = "";
    private String telephone = "";
    private String instructions = "";

    /**
     * Fills this instance and returns it; a null object leaves every field as it was.
     */
    public AddressAttributes parse(JSONObject json) {
        if (json != null) {
            label = JSONObjectExt.toString(json, "label");
            line1 = JSONObjectExt.toString(json, "line1");
            lat = JSONObjectExt.toString(json, "lat");
            longt = JSONObjectExt.toString(json, "long");
            telephone = JSONObjectExt.toString(json, "telephone");
            instructions = JSONObjectExt.toString(json, "instructions");
        }
        return this;
    }

    public static AddressAttributes parseAddressAttributes(JSONObject json) {
        return new AddressAttributes().parse(json);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLine1() {
        return line1;
    }

    public String getLat() {
        return lat;
    }

    public String getLongt() {
        return longt;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    @Override
    public String toString() {
        return "AddressAttributes{label='" + label + "', line1='" + line1 + "', lat='" + lat + "', longt='" + longt
                + "', telephone='" + telephone + "', instructions='" + instructions + "'}";
    }
}
