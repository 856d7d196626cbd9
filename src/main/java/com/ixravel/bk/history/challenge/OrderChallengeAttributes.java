package com.ixravel.bk.history.challenge;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped challenge attributes. SerializedName maps the hyphenated JSON keys onto camel-case
 * fields, and label, name and status match by field name.
 */
public class OrderChallengeAttributes {
    public String label;
    public String name;
    public String status;
    @SerializedName("campaign-duration-seconds")
    public int campaignDurationSeconds;
    @SerializedName("is-enabled")
    public boolean isEnabled;
    @SerializedName("started-at")
    public String startedAt;
    @SerializedName("created-at")
    public String createdAt;
    @SerializedName("updated-at")
    public String updatedAt;
}
