/*
 * Turns incoming Firebase Cloud Messaging data messages into tappable system notifications.
 * onMessageReceived reads the data map, checks its "app_id" against the SDK's app id or the static
 * force switch, and hands title, body and the whole map to sendNotification, which opens the
 * target activity with every entry as an extra. Icon, target activity and force flag are static
 * and are written only by the three-argument constructor. The framework creates the service
 * through the no-argument constructor, so the configuring constructor must run in the same process
 * before messages arrive.
 */
package com.ixravel.mcx.receiver.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.NotifId;

import java.util.Map;

public class CloudMessenger extends FirebaseMessagingService {

    private static int icon;
    private static boolean force;
    private static Class<?> targetActivity;

    public CloudMessenger() {
    }

    /**
     * The object built here only stores settings for the service instances the framework creates.
     */
    public CloudMessenger(int icon, Class<?> targetActivity, boolean forceNotificationShow) {
        CloudMessenger.icon = icon;
        CloudMessenger.targetActivity = targetActivity;
        CloudMessenger.force = forceNotificationShow;
    }

    private void sendNotification(String path,String messageTitle, String messageBody, Map<String, String> data) {
        Intent intent = new Intent(this,targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every data entry, including "app_id", "title" and "body", becomes a string extra that
        // the target activity can read.
        for(String key : data.keySet()) intent.putExtra(key,data.get(key));
        // Each notification gets a fresh id, so a new one is added next to earlier ones instead of
        // replacing them; it is also the request code, so each PendingIntent keeps its own extras
        // (Android does not compare extras). FLAG_ONE_SHOT lets it be sent only once.
        int id = NotifId.getInstance().incrementId();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The "default" channel must be one the app has created, because on Android 8 and later a
        // notification posted to an unknown channel is not shown.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "default")
                        .setSmallIcon(icon)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setChannelId("default")
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationManager != null){
            AppLogger.longInfo("SendNotif");
            notificationManager.notify(id , notificationBuilder.build());

        }
        else   AppLogger.longInfo("Notification Manager is null");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String,String> data = remoteMessage.getData();
        // A missing "app_id" becomes an empty string, so equals below is always called on a
        // non-null value.
        String appId = data.containsKey("app_id") ? data.get("app_id") : "";
        String title = "";
        String body  = "";

        // Only show messages meant for this app, unless forced
        if(appId.equals(MCXSDK.getAppId()) || force){
            title = data.get("title");
            body = data.get("body");
            AppLogger.longInfo("Prepare Notifications");
            sendNotification(appId,title,body,data);
        }else{
            // Logs both parts of the condition, for example "Prepare false false", to show why the
            // message was skipped.
            AppLogger.longInfo("Prepare "+appId.equals(MCXSDK.getAppId()) + " " + force);
        }

        // Runs for every message, shown or not; title and body stay empty when the message was
        // filtered out, and missing keys are logged as "null".
        AppLogger.longInfo("Title: " + title + "\n" + "Body: " + body);
        for(String dta : data.keySet()){
            AppLogger.longInfo(dta + " = " + data.get(dta));
        }
    }
}
