package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A rule of a modifier group's visibility config: the target (by type and id) and the state it
 * is shown in.
 */
public class VisibilityConfigRule implements Serializable {

    @SerializedName("target-type")
    private String targetType = "";

    @SerializedName("target-id")
    private String targetId = "";

    @SerializedName("target-is")
    private String targetIs = "";

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetIs() {
        return targetIs;
    }
}
