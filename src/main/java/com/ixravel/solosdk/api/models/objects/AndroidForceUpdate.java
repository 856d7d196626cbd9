package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * The Android part of the application's "force-update": the lowest version that may run and
 * whether updating is required.
 */
public class AndroidForceUpdate {

    @SerializedName("minimum-version")
    private String minimumVersion = "";

    @SerializedName("force-update")
    private boolean forceUpdate = false;

    /**
     * Fills this instance and returns it; a null json leaves every field as it was.
     */
    public AndroidForceUpdate parse(JSONObject json) {
        if (json != null) {
            minimumVersion = JSONObjectExt.toString(json, "minimum-version");
            forceUpdate = JSONObjectExt.toBoolean(json, "force-update");
        }
        return this;
    }
}
