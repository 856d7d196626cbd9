/*
 * Gson-mapped setting holding an id and ConceptSettingAttributes, with empty defaults from the
 * constructor. It implements Serializable, so Java serialization of an instance also needs
 * ConceptSettingAttributes to be serializable.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConceptSetting implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("attributes")
    private ConceptSettingAttributes attributes;


    public ConceptSetting(){
        this.id = "";
        this.attributes = new ConceptSettingAttributes();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConceptSettingAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(ConceptSettingAttributes attributes) {
        this.attributes = attributes;
    }
}
