/*
 * Models one campaign built from a server JSON object. parse reads ids, names and dates with key
 * fallbacks. It gets the campaign condition from the first entry of the "promotion" array through
 * MCXSDK, and converts the "content" and "notification" arrays with Content.parse and
 * Notification.parse. The raw JSON is kept alongside. Identity is the campaign id alone: equals
 * and hashCode both use it, so two objects with the same id count as one in sets and maps.
 */
package com.ixravel.mcx.campaign;

import com.ixravel.mcx.MCXSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Promotion {

    private CampaignCondition campaignCondition;
    private List<Content> content;
    private List<Notification> notification;
    /**
     * Raw JSON this promotion was parsed from. Only the second constructor sets it, so it stays
     * null when the first one is used.
     */
    private JSONObject object;
    private String campaignId;
    private String name;
    private String appName;
    private String creationDate;
    private String startDate;
    private String endDate;

    public Promotion(String campaignId, String name, String appName, String creationDate,
                     String startDate, String endDate, List<Content> content, List<Notification> notification, CampaignCondition campaignCondition) {
        this.campaignId = campaignId;
        this.name = name;
        this.appName = appName;
        this.creationDate = creationDate;
        this.startDate = startDate;
        this.endDate = endDate;
        // A null list is replaced by an empty one, so right after construction getContent and
        // getNotification return non-null lists. The setters below store whatever they are given,
        // null included.
        this.content = (content == null) ? new ArrayList<Content>() : content;
        this.notification = (notification == null) ? new ArrayList<Notification>() : notification;
        this.campaignCondition = campaignCondition;
    }

    public Promotion(String campaignId, String name, String appName, String creationDate,
                     String startDate, String endDate, List<Content> content, List<Notification> notification,
                     CampaignCondition campaignCondition, JSONObject jsonObject) {
        this.campaignId = campaignId;
        this.name = name;
        this.appName = appName;
        this.creationDate = creationDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.content = (content == null) ? new ArrayList<Content>() : content;
        this.notification = (notification == null) ? new ArrayList<Notification>() : notification;
        this.campaignCondition = campaignCondition;
        this.object = jsonObject;
    }

    public static Promotion parse(JSONObject data) {
        String content = "content";
        String notification = "notification";
        List<Content> listOfContent = new ArrayList<>();
        List<Notification> listOfNotification = new ArrayList<>();

        try {
            // The id is taken from "campaignId", else from "campaign_id", else empty. A JSON null
            // counts as missing, because isNull is true both for absent keys and for null values.
            String campaignId = (!data.isNull("campaignId")) ? data.getString("campaignId")
                    : (!data.isNull("campaign_id")) ? data.getString("campaign_id") : "";
            // The name uses the same fallback: "name", then "campaign_name", then an empty string.
            String name = (!data.isNull("name")) ? data.getString("name")
                    : (!data.isNull("campaign_name")) ? data.getString("campaign_name"): "";

            // optString gives an empty string for absent keys, so these four reads do not throw.
            String appName = data.optString("appName");
            String creationDate = data.optString("creationDate");
            String startDate = data.optString("startDate");
            String endDate = data.optString("endDate");
            // getJSONArray and getJSONObject(0) throw when "promotion" is missing, not an array,
            // or empty. That lands in the catch, and parse returns null.
            CampaignCondition campaignCondition = MCXSDK.getCampaignCondition(data.getJSONArray("promotion").getJSONObject(0));
            JSONArray contentArray = data.optJSONArray(content);
            if (contentArray != null) {
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject jsonObjectParse = contentArray.optJSONObject(i);
                    listOfContent.add(Content.parse(jsonObjectParse));
                }
            } else {
                // Setting null here still ends as an empty list, because the constructor swaps
                // null for a new ArrayList.
                listOfContent = null;
            }

            JSONArray notificationArray = data.optJSONArray(notification);
            if (notificationArray != null) {
                for (int i = 0; i < notificationArray.length(); i++) {
                    JSONObject jsonObjectParse = notificationArray.optJSONObject(i);
                    listOfNotification.add(Notification.parse(jsonObjectParse));
                }
            } else {
                listOfNotification = null;
            }

            // The whole input object is passed on, so getObject can return it later.
            return new Promotion(campaignId, name, appName, creationDate, startDate, endDate, listOfContent, listOfNotification, campaignCondition, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Promotion)) {
            return false;
        }
        Promotion getPromotionModel = (Promotion) obj;
        String getCampaignId = getPromotionModel.getCampaignId();
        // Only the campaign id is compared: promotions with id "A" but different names or dates
        // are equal.
        return getCampaignId.equals(this.campaignId);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, using 0 for a null id, so equal promotions
        // share a hash code.
        return (campaignId == null) ? 0 : campaignId.hashCode();
    }

    public String getAppName() {
        return appName;
    }

    public CampaignCondition getCampaignCondition() {
        return campaignCondition;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public List<Content> getContent() {
        return content;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public List<Notification> getNotification() {
        return notification;
    }

    public JSONObject getObject() {
        return object;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(List<Notification> notification) {
        this.notification = notification;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Lists every field except the raw JSON, each on its own tab-indented line.
        return "Promotion" +
                "\n\tcampaignId='" + campaignId + '\'' +
                "\n\tname='" + name + '\'' +
                "\n\tappName='" + appName + '\'' +
                "\n\tcreationDate='" + creationDate + '\'' +
                "\n\tstartDate='" + startDate + '\'' +
                "\n\tendDate='" + endDate + '\'' +
                "\n\tcontent=" + content +
                "\n\tnotification=" + notification +
                "\n\tcampaignCondition=" + campaignCondition.toString() +
                '}';
    }
}
