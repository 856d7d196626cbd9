/*
 * Mutable request body for reporting an event, with camelCase JSON keys for the device token,
 * customer id, event type, application key and event payload. Fields start as empty strings, zero
 * and a null EventType, and each is changed through its setter.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.EventType;

public class EventBody {

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken = "";
    @SerializedName("customerId")
    @Expose
    private int customerId = 0;
    /**
     * Stays null until setEventType is called, and under Gson's default settings a null eventType
     * is not written.
     */
    @SerializedName("eventType")
    @Expose
    private EventType eventType = null;
    @SerializedName("applicationKey")
    @Expose
    private String applicationKey = "";
    /**
     * Held as a String, so Gson writes the payload as a quoted string value rather than as a
     * nested JSON object.
     */
    @SerializedName("eventObject")
    @Expose
    private String eventObject = "";

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    public String getEventObject() {
        return eventObject;
    }

    public void setEventObject(String eventObject) {
        this.eventObject = eventObject;
    }

}
