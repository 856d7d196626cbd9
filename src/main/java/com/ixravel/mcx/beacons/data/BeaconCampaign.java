/*
 * Holds one beacon campaign parsed from a JSON response and turns it into a system notification.
 * The constructor copies the top-level fields and keeps the per-language "content" and
 * "notification" arrays. setCampaignDataLanguage then copies one language's entries into the
 * header, content, image and message fields. setNotification reads those fields, so it must run
 * after setCampaignDataLanguage, or the notification and its extras carry empty strings. Tapping
 * the notification opens the given activity with the campaign's id, header, content and image URL
 * as extras.
 */
package com.ixravel.mcx.beacons.data;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.utils.NotifId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconCampaign {

    /**
     * Extra keys under which setNotification passes campaign fields to the activity it opens.
     */
    private static final String CAMPAIGN_ID = "campaign_id";
    private static final String CAMPAIGN_HEADER = "campaign_header";
    private static final String CAMPAIGN_CONTENT = "campaign_content";
    private static final String CAMPAIGN_IMAGE_URL = "campaign_imageurl";

    private String campaignId = "";
    private String name = "";
    private String appName = "";
    private String creationDate = "";
    private String startDate = "";
    private String endDate = "";
    private JSONArray content = null;
    private JSONArray notification = null;
    /**
     * Filled only by setCampaignDataLanguage; they stay empty until an entry with a matching
     * language is found.
     */
    private String campaignHeader = "";
    private String campaignContent = "";
    private String campaignImage = "";
    private String campaignLanguage = "";
    private String notificationMessage = "";
    private String notificationLanguage = "";


    /**
     * Null or missing keys become empty strings or empty arrays. A JSONException, such as a
     * "content" value that is not an array, stops parsing at that key, so the fields after it keep
     * their initial values and the arrays may stay null.
     */
    public BeaconCampaign(JSONObject jsonObject){
        try {

            campaignId = !jsonObject.isNull("campaignId")? jsonObject.getString("campaignId"):"";
            name = !jsonObject.isNull("name") ? jsonObject.getString("name"):"";
            appName = !jsonObject.isNull("appName")? jsonObject.getString("appName"):"";
            creationDate = !jsonObject.isNull("creationDate")? jsonObject.getString("creationDate"):"";
            startDate = !jsonObject.isNull("startDate")? jsonObject.getString("startDate"):"";
            endDate = !jsonObject.isNull("endDate")? jsonObject.getString("endDate"):"";
            content = !jsonObject.isNull("content")? jsonObject.getJSONArray("content"):new JSONArray();
            notification = !jsonObject.isNull("notification")? jsonObject.getJSONArray("notification"):new JSONArray();

        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    public String getAppName() {
        return appName;
    }

    public String getCampaignContent() {
        return campaignContent;
    }

    public String getCampaignHeader() {
        return campaignHeader;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignImage() {
        return campaignImage;
    }

    public JSONArray getContent() {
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

    public JSONArray getNotification() {
        return notification;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Scans every entry of both arrays and takes an entry when its "language" equals lang; a later
     * match overwrites an earlier one. Example: content [{language:"en"},{language:"fr"}] with
     * lang "fr" takes the second entry. An empty lang, or an entry with no language, never
     * matches. With no match the fields keep their previous values. The two arrays are searched
     * independently, so header and message may come from entries at different positions.
     */
    public void setCampaignDataLanguage(String lang){

        try {
            if (content.length() != 0){
                for (int i = 0; i < content.length(); i++){
                    JSONObject jsonObject = content.getJSONObject(i);
                    String language = !jsonObject.isNull("language")? jsonObject.getString("language"):"";

                    if (language.equals(lang) && !language.equals("")){
                        campaignHeader = !jsonObject.isNull("header")? jsonObject.getString("header"):"";
                        campaignContent = !jsonObject.isNull("content")? jsonObject.getString("content"):"";
                        campaignImage = !jsonObject.isNull("image")? jsonObject.getString("image"):"";
                    }
                }
            }
            if (notification.length() != 0){
                for (int i = 0; i < notification.length(); i++){
                    JSONObject jsonObject = notification.getJSONObject(i);
                    String language = !jsonObject.isNull("language")? jsonObject.getString("language"):"";

                    if (language.equals(lang) && !language.equals("")){
                        notificationMessage = !jsonObject.isNull("message")? jsonObject.getString("message"):"";
                    }
                }
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Posts a notification titled with the header and showing the notification message. icon is
     * its small icon and className is the activity it opens. The extras are set before the debug
     * prefix is applied, so the activity receives the unprefixed header.
     */
    public void setNotification(int icon,Context context,Class<?> className){
        Intent intent = new Intent(context,className);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(CAMPAIGN_HEADER,campaignHeader);
        intent.putExtra(CAMPAIGN_CONTENT,campaignContent);
        intent.putExtra(CAMPAIGN_IMAGE_URL,campaignImage);
        intent.putExtra(CAMPAIGN_ID,campaignId);

        // Extras are not compared when Android matches PendingIntents, so the notification's id is
        // the request code: each campaign's notification opens its own extras. FLAG_ONE_SHOT lets it fire once.
        int id = NotifId.getInstance().incrementId();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The prefix is written into campaignHeader itself, so getCampaignHeader and later
        // setNotification calls see it, and each further call in debug mode adds it again.
        if(MCXSDK.isDebug()){
            campaignHeader = "From Beacon - " + campaignHeader;
        }
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(icon)
                        .setContentTitle(campaignHeader)
                        .setContentText(notificationMessage)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notificationBuilder.build());
    }
}
