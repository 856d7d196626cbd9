package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a concept setting: its key and value.
 */
public class ConceptSettingAttributes implements Serializable {

    @SerializedName("key")
    private String key = "";

    @SerializedName("value")
    private String value = "";
}
