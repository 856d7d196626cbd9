/*
 * Holds one entry of a custom-fields array: its id, its name and its value, all as strings. parse
 * reads each with optString, so a missing key becomes an empty string. Attributes.parse switches
 * on the name to decide which value it keeps.
 */
package com.ixravel.solosdk.api.models;

import org.json.JSONObject;

public class Customfields {

     /**
      * Package-private, so classes in this package can read these fields directly as well as
      * through the getters.
      */
     String custom_field_id;
     String custom_field ;
     String value;

     public static Customfields parse(JSONObject jsonObject){
         String customFieldId = jsonObject.optString("custom-field-id");
         String customField = jsonObject.optString("custom-field");
         String value = jsonObject.optString("value");
         return new Customfields(customFieldId,customField,value);
     }

    public Customfields(String custom_field_id, String custom_field, String value) {
        this.custom_field_id = custom_field_id;
        this.custom_field = custom_field;
        this.value = value;
    }

    /**
     * Sets all three fields to empty strings, so the getters return "" rather than null on an
     * unfilled instance.
     */
    public Customfields(){
         custom_field_id = "";
         custom_field = "";
         value = "";
    }

    public String getCustom_field_id() {
        return custom_field_id;
    }

    public void setCustom_field_id(String custom_field_id) {
        this.custom_field_id = custom_field_id;
    }

    public String getCustom_field() {
        return custom_field;
    }

    public void setCustom_field(String custom_field) {
        this.custom_field = custom_field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return  "CustomFieldsID: \n" + custom_field_id +
                "\n custom_field:" + custom_field + "\n" +
                "Value: " + value;
    }

}
