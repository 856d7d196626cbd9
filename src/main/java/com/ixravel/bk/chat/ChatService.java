/*
 * Started service that, while a latest order is cached and the customer is signed in, runs in the
 * foreground and watches that order's chat in a second, named FirebaseApp; otherwise it stops
 * itself at once. The channels watch takes the first changed channel for the order and starts, or
 * restarts, a watch on its thread subcollection, both running on one background executor. The
 * thread watch skips its first snapshot, then for a message not sent by the customer and not
 * already recorded as the latest message it posts a notification and asks the front screen to show
 * a chat pop-up. onDestroy removes both watches.
 */
package com.ixravel.bk.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.chat.models.Message;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ChatService extends Service {

    public ChatService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }


    /**
     * The watch on the order's channels and the one on its chat thread, removed in onDestroy.
     */
    private ListenerRegistration channelsRegistration, threadRegistration;

    /**
     * Id of the channel whose thread is watched, so later changes to that channel keep its watch.
     */
    private String watchedChannelId;

    /**
     * Runs the callbacks of both watches, one at a time, off the main thread.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both conditions are read once here; if either fails the service stops without starting
        // any watch.
        if (!CacheUtil.getInstance().getLatestOrder().isEmpty() && //orderId exists
                AuthUtil.getInstance().isSignedIn()) //customer signed in
        {
            // Above API 26 a notification on a created channel keeps the service in the
            // foreground; at 26 and below a bare Notification with id 1 does.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
                startMyOwnForeground();
            else
                startForeground(1, new Notification());

            // Options for the secondary app; name keys it in FirebaseApp's registry so a later
            // service instance in the same process finds it.
            String projectId = "YOUR_PROJECT_ID";
            String applicationId = "YOUR_APPLICATION_ID";
            String apiKey = "YOUR_API_KEY";
            String name = "com.solo.driver_android";

            FirebaseApp chatFirebaseInstance = null;

            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(projectId)
                    .setApplicationId(applicationId)
                    .setApiKey(apiKey)
                    .build();

            // initializeApp throws if an app with this name already exists, so the registry is
            // searched first and an existing app is reused.
            FirebaseApp existingInstance = null;
            List<FirebaseApp> firebaseApps = FirebaseApp.getApps(this);
            boolean instanceExists = false;
            for (FirebaseApp app : firebaseApps) {
                if (app.getName().equals(name)) {
                    existingInstance = app;
                    instanceExists = true;
                    break;
                }
            }

            if (!instanceExists) {
                chatFirebaseInstance = FirebaseApp.initializeApp(this, options, name);
            } else {
                chatFirebaseInstance = existingInstance;
            }

            FirebaseFirestore db = FirebaseFirestore.getInstance(chatFirebaseInstance);
            // Persistence is off so listeners read server state rather than a local cache.
            db.setFirestoreSettings(new FirebaseFirestoreSettings.Builder()
                    .setPersistenceEnabled(false)
                    .build());


            // Callbacks run on the service's single-thread executor rather than the main thread.
            // Only the first changed channel is used, and its thread watch replaces the previous
            // one only when it is another channel.
            channelsRegistration = db.collection("channels").whereEqualTo("orderId", CacheUtil.getInstance().getLatestOrder()).addSnapshotListener(executor, new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot channelsQs, @Nullable FirebaseFirestoreException e) {
                    AppLogger.error("channels onEvent");
                    String id = null;
                    if (channelsQs != null) {
                        // Only the first change is read; its channel id is compared with the
                        // watched one below.
                        for (DocumentChange dc : channelsQs.getDocumentChanges()) {
                            QueryDocumentSnapshot doc = dc.getDocument();
                            AppLogger.error("channel " + doc.getId() + " => " + doc.getData());
                            id = doc.getId();
                            break;
                        }
                    }
                    // A change to the channel already watched, such as a token written into it,
                    // leaves the thread watch running; a different id replaces it.
                    if (id != null && !id.equals(watchedChannelId)) {
                        //if exists get thread
                        watchedChannelId = id;
                        CollectionReference chatThread = db.collection("channels").document(id).collection("thread");
                        if (threadRegistration != null) threadRegistration.remove();
                        threadRegistration = chatThread.orderBy("created", Query.Direction.ASCENDING).addSnapshotListener(executor, new EventListener<QuerySnapshot>() {
                            /**
                             * Set by this watch's first snapshot, so the history already present
                             * produces no notifications.
                             */
                            private boolean threadLoaded = false;

                            @Override
                            public void onEvent(@Nullable QuerySnapshot threadQs, @Nullable FirebaseFirestoreException e) {
                                AppLogger.error("ChatService thread onEvent");
                                if (threadQs != null) {
                                    // The initial snapshot is skipped, and so are those after the
                                    // customer signed out. Others notify at most once, for their
                                    // first change.
                                    if (!threadLoaded) {
                                        threadLoaded = true;
                                    } else if (AuthUtil.getInstance().isSignedIn()) {
                                        // Only the first change of each snapshot is read, because
                                        // of the break at the end of the loop body.
                                        for (DocumentChange dc : threadQs.getDocumentChanges()) {
                                            QueryDocumentSnapshot doc = dc.getDocument();
                                            AppLogger.error("ChatService new messagef " + doc.getId() + " => " + doc.getData());
                                            Message message = doc.toObject(Message.class);
                                            message.setId(doc.getId());
                                            AppLogger.error("ChatService new message1f " + CacheUtil.getInstance().getLatestMessage() + " == " + message.getId());
                                            AppLogger.error("ChatService new message2f " + message.getSenderId() + " == " + AuthUtil.getInstance().getCustomer().getId());
                                            // Skips the customer's own messages and the id
                                            // recorded last; if the cached latest id is m7 and the
                                            // change is m7, no second notification is posted, even
                                            // after the watch restarts.
                                            if (
                                                    !CacheUtil.getInstance().getLatestMessage().equalsIgnoreCase(message.getId())
                                                            && !message.getSenderId().equalsIgnoreCase(AuthUtil.getInstance().getCustomer().getId())
                                            ) {
                                                // Recorded before posting so a repeated change for
                                                // the same id is ignored.
                                                CacheUtil.getInstance().setLatestMessage(message.getId());
                                                showNotification(message);
                                                // The screen in front also shows it in the chat pop-up (not while the chat is open).
                                                if (BaseActivity.currentBaseMainActivity != null) {
                                                    // mobile may be absent, in which case null is passed
                                                    // on.
                                                    Object mobile = doc.getData().get("mobile");
                                                    BaseActivity.currentBaseMainActivity.showChat(message.getContent(), mobile == null ? null : mobile.toString());
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // The channel watch goes first so no new thread watch can be started after this point.
        if (channelsRegistration != null) channelsRegistration.remove();
        // On the executor, after any channel callback under way has set its thread watch.
        executor.execute(() -> {
            if (threadRegistration != null) threadRegistration.remove();
        });
        super.onDestroy();
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null && notificationManager.getNotificationChannel("Burger King") == null) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("Burger King", "Burger King", importance);
            mChannel.setDescription("Burger King");
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(0xffd8232a);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            // Alternating off and on durations in milliseconds, beginning with a pause.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);

        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Burger King");
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_mobileslug);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_512));
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText(CacheUtil.getInstance().getTranslations("chat_with_driver", "Chat With Driver"));
        // From API 26 the channel's settings apply instead of these builder values.
        notificationBuilder.setAutoCancel(true).setLights(0xffd8232a, 200, 200).setDefaults(Notification.DEFAULT_ALL).setVisibility(Notification.VISIBILITY_PRIVATE).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


        Intent intent = new Intent(this, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a mutability flag is required, so immutable is used there; below it the
        // PendingIntent with request code 0 is updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        // Counter-based id, never 0, since startForeground rejects 0.
        int notificationCounter = getNextNotificationId();
        startForeground(notificationCounter, notificationBuilder.build());

    }

    /**
     * Returns the stored counter, treating 0 as 1, and stores the next value modulo
     * Integer.MAX_VALUE; stored 0 gives 1 and stores 2, while stored Integer.MAX_VALUE - 1 gives
     * that value and stores 0, so the next call gives 1 again.
     */
    private int getNextNotificationId() {
        int notificationCounter = CacheUtil.getInstance().getNotificationId();
        if (notificationCounter == 0) {
            notificationCounter = 1;
        }
        CacheUtil.getInstance().setNotificationId((notificationCounter + 1) % Integer.MAX_VALUE);
        return notificationCounter;
    }

    private void showNotification(Message message) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, so the SDK check must come before
        // getNotificationChannel.
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel("Burger King") == null) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("Burger King", "Burger King", importance);
            mChannel.setDescription("Burger King");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            mChannel.setSound(defaultSoundUri, audioAttributes);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(0xffd8232a);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);

        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Burger King");
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_mobileslug);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_512));
        notificationBuilder.setContentTitle(CacheUtil.getInstance().getTranslations("driver_message", "Driver message"));
        notificationBuilder.setContentText(message.getContent());
        // Priority, sound and vibration on the builder apply only below API 26; above it the
        // channel decides.
        notificationBuilder.setSound(defaultSoundUri).setAutoCancel(true).setLights(0xffd8232a, 200, 200).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(Notification.DEFAULT_ALL).setVisibility(Notification.VISIBILITY_PUBLIC).setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


        Intent intent = new Intent(this, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with the same intent means this PendingIntent is shared with the
        // foreground notification's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        int notificationCounter = getNextNotificationId();

        if (notificationManager != null)
            notificationManager.notify(String.valueOf(notificationCounter), notificationCounter, notificationBuilder.build());

    }
}
