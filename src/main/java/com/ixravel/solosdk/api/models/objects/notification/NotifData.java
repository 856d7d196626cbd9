/*
 * Holds one notification as Gson reads it from hyphenated JSON keys, with a getter and setter for
 * each field. Every field starts with a non-null default. Gson runs these initializers through the
 * implicit no-argument constructor, so a key missing from the JSON leaves an empty string, zero,
 * or a fresh Translated or NotifDeeplink in place. The class is Serializable, so instances can go
 * wherever Java serialization is used.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.io.Serializable;

public class NotifData implements Serializable {

    @SerializedName("read-at")
    @Expose
    private String readAt = "";
    @SerializedName("created-at")
    @Expose
    private String createdAt = "";
    @SerializedName("updated-at")
    @Expose
    private String updatedAt = "";
    @SerializedName("push-notification")
    @Expose
    private String pushNotification = "";
    @SerializedName("concept-id")
    private int conceptId = 0;
    @SerializedName("title")
    private Translated title = new Translated();
    @SerializedName("message")
    private Translated message = new Translated();
    @SerializedName("image-uri")
    private String imageUri = "";

    @SerializedName("deep-link")
    private NotifDeeplink deeplink = new NotifDeeplink();

    public String getReadAt() {
        return readAt;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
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

    public String getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(String pushNotification) {
        this.pushNotification = pushNotification;
    }

    public int getConceptId() {
        return conceptId;
    }

    /**
     * Despite its name, this sets conceptId. The Integer is unboxed, so passing null throws a
     * NullPointerException.
     */
    public void setData(Integer data) {
        this.conceptId = data;
    }

    public Translated getTitle() {
        return title;
    }

    public void setTitle(Translated title) {
        this.title = title;
    }

    public Translated getMessage() {
        return message;
    }

    public void setMessage(Translated message) {
        this.message = message;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public NotifDeeplink getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(NotifDeeplink deeplink) {
        this.deeplink = deeplink;
    }

}
