/*
 * Gson writes only these three keys, so the address lines and position of a saved address are not
 * part of an update made with this body. All three values are fixed together by the constructor.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Updates the editable parts of a saved address.
 */
public class UpdateCustomerAddressBody {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("instructions")
    @Expose
    private String instructions;

    public UpdateCustomerAddressBody(String label, String telephone, String instructions) {
        this.label = label;
        this.telephone = telephone;
        this.instructions = instructions;
    }
}
