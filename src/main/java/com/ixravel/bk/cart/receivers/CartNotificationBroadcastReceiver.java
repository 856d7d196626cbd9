/*
 * Posts an abandoned-cart reminder when a broadcast arrives while the app is not in the foreground
 * and the cached cart quantity is non-zero. On Android O and later it first creates a
 * high-importance channel keyed by the app name string, only if that channel is missing. It then
 * builds a notification on that channel whose tap opens MainActivity with only the cart extra set
 * to true. Each post takes a fresh id from a counter kept in the shared cache, so a new reminder
 * is added next to earlier ones rather than replacing them.
 */
package com.ixravel.bk.cart.receivers;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixravel.bk.R;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.CacheUtil;

public class CartNotificationBroadcastReceiver extends BroadcastReceiver {

    public CartNotificationBroadcastReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Check whether the app is in the background
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        boolean isBackground = (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        if (isBackground && CacheUtil.getInstance().getCartQuantity() != 0) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mBuilder;
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Once a channel exists, Android keeps its sound, vibration and importance as they
            // were first created, so changing the settings below only affects devices where the
            // channel does not yet exist.
            if (mNotifyMgr != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    mNotifyMgr.getNotificationChannel(context.getResources().getString(R.string.app_name)) == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(context.getResources().getString(R.string.app_name), "Crown Grill", importance);
                notificationChannel.setDescription("Crown Grill");
                notificationChannel.setSound(alarmSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.parseColor("#EC7801"));
                notificationChannel.setShowBadge(true);
                //sets the visibility to public
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                mNotifyMgr.createNotificationChannel(notificationChannel);
            }

            // The channel id must match the one used above; on versions before O,
            // NotificationCompat ignores it.
            mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name));
            mBuilder.setSmallIcon(R.drawable.ic_stat_mobileslug);
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_512);
            mBuilder.setLargeIcon(largeIcon);
            mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
            // The body text is looked up under abandon_alert_message, with the English sentence
            // given as the default.
            String body = CacheUtil.getInstance().getTranslations("abandon_alert_message", "We noticed that you added one or more items to your cart, but didn't continue to checkout. When you are ready, simply visit your cart to complete your order.");
            mBuilder.setContentText(body);
            // BigTextStyle lets the full message expand instead of being cut to one line. The
            // sound, lights, priority and vibration set here govern only pre-O devices; on O and
            // later the channel settings apply.
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setSound(alarmSound)
                    .setAutoCancel(true)
                    .setLights(Color.parseColor("#EC7801"), 200, 200)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // SINGLE_TOP reuses a MainActivity already at the top of the task instead of stacking
            // a new one.
            Intent resultIntent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            resultIntent.putExtra("home", false);
            resultIntent.putExtra("menu", false);
            resultIntent.putExtra("cart", true);
            resultIntent.putExtra("settings", false);

            // Request code 0 with the same target means every reminder shares one PendingIntent.
            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
            // there; older versions use FLAG_UPDATE_CURRENT so the extras on the existing
            // PendingIntent are refreshed.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            int mNotificationId = getNextNotificationId();
            if (mNotifyMgr != null) {
                // The id is also used as the tag, so each reminder has its own tag and id pair.
                mNotifyMgr.notify(String.valueOf(mNotificationId), mNotificationId, mBuilder.build());
            }
        }
    }

    /**
     * Returns the stored id, treating 0 as 1, and stores the next value. For example, stored 0
     * returns 1 and stores 2, while stored 5 returns 5 and stores 6. The modulo only wraps when id
     * + 1 equals Integer.MAX_VALUE, which stores 0; the next call turns that 0 back into 1.
     */
    private int getNextNotificationId() {
        int id = CacheUtil.getInstance().getNotificationId();
        if (id == 0) id = 1;
        CacheUtil.getInstance().setNotificationId((id + 1) % Integer.MAX_VALUE);
        return id;
    }

}
