package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * The Android part of the application's "force-update": the lowest version that may run, the
 * message to show and where the update is found.
 */
public class AndroidForceUpdate {

    @SerializedName("version")
    private String version = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("url")
    private String url = "";

    /**
     * Fills this instance and returns it; a null json leaves every field as it was.
     */
    public AndroidForceUpdate parse(JSONObject json) {
        if (json != null) {
            version = JSONObjectExt.toString(json, "version");
            message = JSONObjectExt.toString(json, "message");
            url = JSONObjectExt.toString(json, "url");
        }
        return this;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
