/*
 * Wraps the Android force-update settings found under the "android" key of a JSON object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ForceUpdate {

    @SerializedName("android")
    private AndroidForceUpdate android = null;

    /**
     * Fills this instance and returns it for chaining. A null json leaves android unchanged.
     */
    public ForceUpdate parse(JSONObject json){
        if(json != null){
            android = new AndroidForceUpdate().parse(json.optJSONObject("android"));
        }
        return this;
    }

    public AndroidForceUpdate getAndroid() {
        return android;
    }

    public void setAndroid(AndroidForceUpdate android) {
        this.android = android;
    }
}
