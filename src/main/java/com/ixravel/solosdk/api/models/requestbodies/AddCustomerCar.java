/*
 * Request body for adding a customer car by maker id, with color and plate number, each written by
 * Gson under its hyphenated key.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCustomerCar {

    /**
     * carMakerId is a boxed Integer and may be null. Under Gson's default settings, null fields
     * are left out of the JSON instead of being written as null.
     */
    @SerializedName("car-maker-id")
    @Expose
    private Integer carMakerId;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("plate-number")
    @Expose
    private String plateNumber;

    /**
     * Body for the add car request using car-maker-id
     * @param carMakerId car-maker-id
     * @param color Car color
     * @param plateNumber Car plate number
     */
    public AddCustomerCar(Integer carMakerId, String color, String plateNumber) {
        this.carMakerId = carMakerId;
        this.color = color;
        this.plateNumber = plateNumber;
    }

    public Integer getCarMakerId() {
        return carMakerId;
    }

    public void setCarMakerId(Integer carMakerId) {
        this.carMakerId = carMakerId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

}
