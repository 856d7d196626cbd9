/*
 * Car maker record with id, type and CarMakerAttributes. parseCarMaker builds it from an org.json
 * object, and getImageUri reads the image URI without the caller needing null checks.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class CarMaker {

    public String id;
    private String type;
    public CarMakerAttributes attributes;

    /**
     * Leaves all three fields null. getImageUri still copes with that.
     */
    public CarMaker(){

    }

    /**
     * Takes id before type, the reverse of Address and Campaign, so the argument order must stay
     * in step with parseCarMaker.
     */
    public CarMaker(String id, String type, CarMakerAttributes attributes) {
        this.id = id;
        this.type = type;
        this.attributes = attributes;
    }

    /**
     * data must be non-null. A missing attributes object becomes an empty CarMakerAttributes.
     */
    public static CarMaker parseCarMaker(JSONObject data) {
        String type = JSONObjectExt.toString(data, "type");
        String id = JSONObjectExt.toString(data, "id");

        JSONObject attributesObj = data.optJSONObject("attributes");
        CarMakerAttributes attributes;
        if (attributesObj != null){
            attributes = CarMakerAttributes.parseCarMakerAttributes(attributesObj);
        } else {
            attributes = new CarMakerAttributes();
        }

        return new CarMaker(id, type, attributes);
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

    public CarMakerAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CarMakerAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns "" when either attributes or its image URI is null.
     */
    public String getImageUri(){
        if(this.getAttributes() != null && this.getAttributes().getImageUri() != null){
            return getAttributes().getImageUri();
        } else{
            return "";
        }
    }

}
