/*
 * Gson turns these thirteen fields into the JSON body of a create-address request, each under the
 * key its annotation names. The constructor is the only way to set them, as the class has no
 * setters, so every value must be known when the body is built.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new saved address of the customer. The app fills the label, the address line, the position,
 * the telephone and the instructions, and passes "" for the other parts.
 */
public class CreateCustomerAddressBody {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("building")
    @Expose
    private String building;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("line1")
    @Expose
    private String line1;
    /**
     * A boxed Double, so a position can be absent; with Gson's default settings a null field is
     * left out of the body rather than written as null.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    /**
     * Held as lng but written under the JSON key "long"; only the annotation decides the wire
     * name, so renaming the field does not change the request.
     */
    @SerializedName("long")
    @Expose
    private Double lng;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("line2")
    @Expose
    private String line2;

    /**
     * Arguments follow the field order, with line2 last after instructions; since eleven of them
     * are Strings, swapping two still compiles and sends each value under the other's key.
     */
    public CreateCustomerAddressBody(String name, String label, String city, String area, String street, String building, String floor,
                                     String line1, Double lat, Double lng, String telephone, String instructions, String line2) {
        this.name = name;
        this.label = label;
        this.city = city;
        this.area = area;
        this.street = street;
        this.building = building;
        this.floor = floor;
        this.line1 = line1;
        this.lat = lat;
        this.lng = lng;
        this.telephone = telephone;
        this.instructions = instructions;
        this.line2 = line2;
    }
}
