/*
 * Handles Firebase Cloud Messaging events for the app. When a new token arrives, it stores the
 * token and keeps a persisted unique id. It then registers the device with the backend through
 * postIdentify and reports the current language for the device id that comes back. Messages with a
 * notification block become system notifications that open RouterActivity. Separately, a
 * "delivery-challenge" data label is forwarded as an OrderChallenge to the running MainActivity.
 * Notification ids come from a counter kept in CacheUtil.
 */
package com.ixravel.bk.firebase;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.bk.R;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.history.challenge.OrderChallengeAttributes;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.router.RouterActivity;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.UtilitiesApiCall;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseService extends FirebaseMessagingService {

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // The token is saved before the network call, so it is kept even if registration fails.
        AuthUtil.getInstance().setFirebase(s);
        String uniqueId = AuthUtil.getInstance().getUniqueId();
        // The unique id is created once and persisted, so later token refreshes reuse it instead
        // of presenting a new identity.
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            AuthUtil.getInstance().setUniqueId(uniqueId);
        }
        String customer_id = null;
        String phone = null;

        // Signed-out users register with a null customer id and phone.
        if (AuthUtil.getInstance().isSignedIn()) {
            customer_id = AuthUtil.getInstance().getCustomer().getId();
            phone = AuthUtil.getInstance().getCustomer().getAttributes().getMobile();
        }

        UtilitiesApiCall.getInstance().postIdentify(s, uniqueId, phone, customer_id, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The reply must look like {"data": {"id": ...}}. A missing key throws
                    // JSONException, which is only logged, so the stored device id stays unchanged
                    // and no language call is made.
                    JSONObject responseObject = new JSONObject(response.toString());
                    JSONObject dataObject = responseObject.getJSONObject("data");
                    AuthUtil.getInstance().setDeviceId(dataObject.getString("id"));
                    // The language call needs the device id just stored, so it can only run after
                    // postIdentify has answered.
                    if (!AuthUtil.getInstance().getDeviceId().isEmpty()) {
                        UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                            @Override
                            public void onSuccess(Object response) {

                            }

                            @Override
                            public void onError(Object response) {
                                AppLogger.printRetrofitError(response);

                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                AppLogger.printRetrofitError(response);

            }
        });
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Asks for this same service to be started again after the user removes the app's task.
        Intent restartServiceIntent = new Intent(getApplicationContext(), FirebaseService.class);
        startService(restartServiceIntent);
    }
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only messages with a notification block are shown. Data-only messages skip straight to
        // the label handling below.
        if (remoteMessage.getNotification() != null) {

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Channels exist from Android O on. The channel is created only when the lookup
                // finds none under this fixed id, because the system keeps the sound, vibration
                // and importance of an existing channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel("Burger King");
                    if (notificationChannel == null) {
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        notificationChannel = new NotificationChannel("Burger King", "Burger King", importance);
                        notificationChannel.setDescription("Burger King");
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build();
                        notificationChannel.setSound(defaultSoundUri, audioAttributes);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLightColor(-1279999);
                        notificationChannel.setShowBadge(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            }
            // Uses the same channel id as created above. Before Android O the channel id is
            // ignored, and the priority, sound, lights and vibration set on this builder apply
            // instead.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Burger King");
            builder.setSmallIcon(R.drawable.ic_stat_mobileslug);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_512));
            builder.setContentTitle(remoteMessage.getNotification().getTitle());
            builder.setContentText(remoteMessage.getNotification().getBody());
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setLights(-1279999, 200, 200)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(-1)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            /*tapping the notification opens RouterActivity with the first data value as a deep link*/
            Intent intent = new Intent(this, RouterActivity.class);
            intent.putExtra("notification", remoteMessage.getMessageId());
            if (!remoteMessage.getData().isEmpty()) {
                // Concatenating with "" turns a null first value into the string "null" instead of
                // throwing. Which value counts as first depends on the iteration order of the data
                // map.
                String defUrl = "" + new ArrayList<>(remoteMessage.getData().values()).get(0);
                intent.setData(Uri.parse(defUrl));

                try {
                    // The order id travels as the extra orderIdNew, separate from the deep-link
                    // URI set above.
                    if (remoteMessage.getData().get("order-id") != null) {
                        String orderIdNew = remoteMessage.getData().get("order-id");
                        intent.putExtra("orderIdNew", orderIdNew);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Every notification uses request code 0. On every API level, FLAG_UPDATE_CURRENT lets
            // the newest extras replace those in a matching earlier pending intent.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
            // Each notification gets a new number, used as both tag and id, so a new notification
            // does not replace earlier ones still on screen.
            int notificationId = getNextNotificationId();
            if (notificationManager != null) {
                notificationManager.notify(String.valueOf(notificationId), notificationId, builder.build());
            }

        }

        // This label check runs for every message, with or without a notification block, and any
        // exception in it is only logged.
        try {
            if (remoteMessage.getData().get("label") != null) {
                String label = remoteMessage.getData().get("label");
                Objects.requireNonNull(label);
                String finalLabel = label;
                // The challenge is delivered only while MainActivity.currentMainActivity is set;
                // otherwise it is dropped. Pushed challenges are always marked enabled.
                if (label.equalsIgnoreCase("delivery-challenge") && MainActivity.currentMainActivity != null) {
                    OrderChallenge orderChallenge = new OrderChallenge();
                    orderChallenge.id = remoteMessage.getData().get("id");
                    orderChallenge.attributes = new OrderChallengeAttributes();
                    orderChallenge.attributes.startedAt = remoteMessage.getData().get("started-at");
                    orderChallenge.attributes.name = remoteMessage.getData().get("name");
                    orderChallenge.attributes.status = remoteMessage.getData().get("status");
                    orderChallenge.attributes.isEnabled = true;
                    String orderId = remoteMessage.getData().get("order-id");
                    MainActivity.currentMainActivity.notIfOrderChallenge(orderChallenge, orderId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the stored counter and stores the next one, treating 0 as 1, so the first call
     * returns 1 and stores 2. At Integer.MAX_VALUE - 1 the stored value becomes MAX_VALUE %
     * MAX_VALUE = 0, which the next call maps back to 1. Ids therefore stay positive and the
     * addition never overflows.
     */
    private int getNextNotificationId() {
        int id = CacheUtil.getInstance().getNotificationId();
        if (id == 0) id = 1;
        CacheUtil.getInstance().setNotificationId((id + 1) % Integer.MAX_VALUE);
        return id;
    }
}
