/*
 * Holds a theme's color strings plus its creation and update stamps, filled either by Gson through
 * the field annotations or by parse reading the same snake_case keys from an org.json JSONObject.
 * Every field starts as an empty string, so getters on a fresh or unparsed instance return ""
 * until parse or a setter stores something else. parse changes the instance in place and returns
 * it, so a caller can write new Theme().parse(json) in one expression.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Theme {

    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("primary_color")
    private String primaryColor = "";

    @Expose
    @SerializedName("primary_text_color")
    private String primaryTextColor = "";

    @Expose
    @SerializedName("secondary_color")
    private String secondaryColor = "";

    @Expose
    @SerializedName("button1_color")
    private String button1Color = "";

    @Expose
    @SerializedName("button1_text_color")
    private String button1TextColor = "";

    @Expose
    @SerializedName("button2_color")
    private String button2Color = "";

    @Expose
    @SerializedName("button2_text_color")
    private String button2TextColor = "";

    @Expose
    @SerializedName("created_at")
    private String createdAt = "";

    @Expose
    @SerializedName("updated_at")
    private String updatedAt = "";

    /**
     * Overwrites all ten fields from obtainedData through JSONObjectExt.toString, one call per
     * key, so a second call replaces the values from the first.
     */
    public Theme parse(JSONObject obtainedData) {
        // On null input nothing is assigned, and the fields keep their defaults or whatever an
        // earlier parse or setter stored.
        if (obtainedData != null) {
            this.id                 = JSONObjectExt.toString(obtainedData, "id");
            this.primaryColor       = JSONObjectExt.toString(obtainedData, "primary_color");
            this.primaryTextColor   = JSONObjectExt.toString(obtainedData, "primary_text_color");
            this.secondaryColor     = JSONObjectExt.toString(obtainedData, "secondary_color");
            this.button1Color       = JSONObjectExt.toString(obtainedData, "button1_color");
            this.button1TextColor   = JSONObjectExt.toString(obtainedData, "button1_text_color");
            this.button2Color       = JSONObjectExt.toString(obtainedData, "button2_color");
            this.button2TextColor   = JSONObjectExt.toString(obtainedData, "button2_text_color");
            this.createdAt          = JSONObjectExt.toString(obtainedData, "created_at");
            this.updatedAt          = JSONObjectExt.toString(obtainedData, "updated_at");
        }
        // The same instance is returned in both branches, so the result is never null.
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String mPrimaryColor) {
        this.primaryColor = mPrimaryColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getButton1Color() {
        return button1Color;
    }

    public void setButton1Color(String button1Color) {
        this.button1Color = button1Color;
    }

    public String getButton1TextColor() {
        return button1TextColor;
    }

    public void setButton1TextColor(String button1TextColor) {
        this.button1TextColor = button1TextColor;
    }

    public String getButton2Color() {
        return button2Color;
    }

    public void setButton2Color(String button2Color) {
        this.button2Color = button2Color;
    }

    public String getButton2TextColor() {
        return button2TextColor;
    }

    public void setButton2TextColor(String button2TextColor) {
        this.button2TextColor = button2TextColor;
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
