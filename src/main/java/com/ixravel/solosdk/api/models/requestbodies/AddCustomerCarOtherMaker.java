/*
 * Request body for adding a customer car when the maker is given by name rather than by id,
 * carrying the name, color and plate number under hyphenated keys.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCustomerCarOtherMaker {

    /**
     * Shares the color and plate-number keys with AddCustomerCar and differs only in sending
     * car-maker-name in place of car-maker-id. Under Gson's default settings, any of these strings
     * left null is dropped from the output.
     */
    @SerializedName("car-maker-name")
    @Expose
    private String carMakerName;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("plate-number")
    @Expose
    private String plateNumber;

    /**
     * Body for add car request using car-maker name
     * @param carMakerName Car-maker name
     * @param color Car color
     * @param plateNumber Car plate number
     */
    public AddCustomerCarOtherMaker(String carMakerName, String color, String plateNumber) {
        this.carMakerName = carMakerName;
        this.color = color;
        this.plateNumber = plateNumber;
    }

    public String getCarMakerName() {
        return carMakerName;
    }

    public void setCarMakerName(String carMakerName) {
        this.carMakerName = carMakerName;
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
