package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;

/**
 * The deep link of a notification: the kind of target and its id.
 */
public class NotifDeeplink {

    @SerializedName("type")
    private String type = "";

    @SerializedName("value")
    private String value = "";
}
