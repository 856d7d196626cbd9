/*
 * Customer car model with id, type, CustomerCarAttributes and a selected flag. It offers a copy
 * constructor and getters that read mobile, plate number, colour and maker image from the
 * attributes, returning "" when the attributes or the value is null.
 */
package com.ixravel.solosdk.api.models.objects;

public class CustomerCar {
    public String id;
    private String type;
    public CustomerCarAttributes attributes;
    private boolean selected;

    /**
     * Leaves every field unset: id, type and attributes are null and selected is false.
     */
    public CustomerCar(){
    }

    public CustomerCar(CustomerCarAttributes attributes){
        this.attributes = attributes;
        this.selected = false;
    }

    public CustomerCar(String id, String type, CustomerCarAttributes attributes) {
        this.id = id;
        this.type = type;
        this.attributes = attributes;
        this.selected = false;
    }

    /**
     * Copies id, type and selected, and builds a new CustomerCarAttributes, so replacing values in
     * the copy's attributes leaves the source's alone. customerCar and its attributes must be
     * non-null. Colour, mobile and plate go through the null-to-empty getters, while maker id,
     * name and image URI copy as they are.
     */
    public CustomerCar(CustomerCar customerCar){
        this.id = customerCar.id;
        this.type = customerCar.type;
        this.selected = customerCar.selected;
        this.attributes = new CustomerCarAttributes(
                customerCar.attributes.getCarMakerId(),
                customerCar.attributes.getCarMakerName(),
                customerCar.attributes.carMakerImageUri,
                customerCar.getColor(),
                customerCar.getPhoneNo(),
                customerCar.getPlateNo()
        );
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CustomerCarAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CustomerCarAttributes attributes) {
        this.attributes = attributes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the mobile attribute. The same null-to-empty pattern repeats in the three getters
     * below.
     */
    public String getPhoneNo(){
        if(this.getAttributes() != null && this.getAttributes().getMobile() != null){
            return getAttributes().getMobile();
        } else{
            return "";
        }
    }

    public String getPlateNo(){
        if(this.getAttributes() != null && this.getAttributes().getPlateNumber() != null){
            return getAttributes().getPlateNumber();
        } else{
            return "";
        }
    }

    public String getColor(){
        if(this.getAttributes() != null && this.getAttributes().getColor() != null){
            return getAttributes().getColor();
        } else{
            return "";
        }
    }

    public String getCarMakerImageUri(){
        if(this.getAttributes() != null && this.getAttributes().getCarMakerImageUri() != null){
            return getAttributes().getCarMakerImageUri();
        } else{
            return "";
        }
    }

}
