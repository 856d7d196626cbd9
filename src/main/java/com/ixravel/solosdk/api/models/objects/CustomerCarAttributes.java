/*
 * Holds a customer's car details as a plain data object whose fields Gson maps to and from
 * hyphenated JSON keys such as "plate-number" through @SerializedName. Fields are public and also
 * reachable through getter and setter pairs, so callers and Gson may read or write them directly.
 * Nothing is validated or defaulted, so every field stays null until a constructor, a setter or
 * deserialization fills it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class CustomerCarAttributes {

    @SerializedName("car-maker-id")
    public String carMakerId;

    @SerializedName("car-maker-name")
    public String carMakerName;

    @SerializedName("car-maker-image-uri")
    public String carMakerImageUri;

    @SerializedName("color")
    public String color;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("plate-number")
    public String plateNumber;

    /**
     * Both timestamps are kept as raw strings exactly as received, with no date parsing.
     */
    @SerializedName("created-at")
    public String createdAt;

    @SerializedName("updated-at")
    public String updatedAt;

    /**
     * Leaves every field null. Gson can use this no-argument constructor when building instances
     * from JSON.
     */
    public CustomerCarAttributes() {
    }

    /**
     * Builds a car locally with createdAt and updatedAt left null. By default Gson leaves null
     * fields out of its output, so those two keys are omitted when such an instance is serialized.
     */
    public CustomerCarAttributes(String carMakerId, String carMakerName, String carMakerImageUri, String color, String mobile, String plateNumber) {
        this.carMakerId = carMakerId;
        this.carMakerName = carMakerName;
        this.carMakerImageUri = carMakerImageUri;
        this.color = color;
        this.mobile = mobile;
        this.plateNumber = plateNumber;
    }

    /**
     * Sets every field, including both timestamps.
     */
    public CustomerCarAttributes(String carMakerId, String carMakerName, String carMakerImageUri, String color, String mobile, String plateNumber, String createdAt, String updatedAt) {
        this.carMakerId = carMakerId;
        this.carMakerName = carMakerName;
        this.carMakerImageUri = carMakerImageUri;
        this.color = color;
        this.mobile = mobile;
        this.plateNumber = plateNumber;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getCarMakerId() {
        return carMakerId;
    }

    public void setCarMakerId(String carMakerId) {
        this.carMakerId = carMakerId;
    }

    public String getCarMakerName() {
        return carMakerName;
    }

    public void setCarMakerName(String carMakerName) {
        this.carMakerName = carMakerName;
    }

    public String getCarMakerImageUri() {
        return carMakerImageUri;
    }

    public void setCarMakerImageUri(String carMakerImageUri) {
        this.carMakerImageUri = carMakerImageUri;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
