/*
 * Holds one campaign notification read from JSON. parse copies six string fields into a new object
 * and the getters expose them; only message and language can be changed afterwards.
 */
package com.ixravel.mcx.campaign;

import org.json.JSONObject;

public class Notification {

    private String accountId;
    private String appId;
    private String campaignId;
    private String id;
    private String language;
    private String message;

    private Notification(String id, String message, String language, String appId, String accountId, String campaignId) {
        this.id = id;
        this.message = message;
        this.language = language;
        this.appId = appId;
        this.accountId = accountId;
        this.campaignId = campaignId;
    }

    public static Notification parse(JSONObject jsonObject) {
        // optString turns a missing key into an empty string, so parse does not fail on absent
        // fields. The id comes from the "notificationId" key.
        String id = jsonObject.optString("notificationId");
        String message = jsonObject.optString("message");
        String language = jsonObject.optString("language");
        String appId = jsonObject.optString("appId");
        String accountId = jsonObject.optString("accountId");
        String campaignId = jsonObject.optString("campaignId");
        return new Notification(id, message, language, appId, accountId, campaignId);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAppId() {
        return appId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getMessage() {
        return message;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // For message "Hi" and language "en", this gives "MESSAGE - Hi", then "LANGUAGE - en",
        // then a blank line.
        return "MESSAGE - "+this.message+"\nLANGUAGE - "+this.language+"\n\n";
    }
}
