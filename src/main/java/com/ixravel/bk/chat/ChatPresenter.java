/*
 * Presenter for an order's chat between customer and driver, backed by Firestore in the app passed
 * to initializeSoloDriver, which must be called before getMessages. getMessages watches the
 * channels collection for the order's channel, creating one when a snapshot carries no change, and
 * hands the channel id to getThread. getThread watches that channel's thread subcollection, keeps
 * messagesMap keyed by document id, and rebuilds the messages list that the view shows and the
 * adapter reads through onBindMessageViewAtPosition and getMessagesCount. sendMessage writes into
 * the same thread collection and then pushes a notification to the driver token read from the
 * channel.
 */
package com.ixravel.bk.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ixravel.bk.chat.models.Channel;
import com.ixravel.bk.chat.models.Message;
import com.ixravel.bk.firebase.FirebaseApiCall;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.solosdk.api.ApiRequestListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TimeZone;

public class ChatPresenter implements ChatContract.Presenter {

    private final ChatContract.View chatView;
    private CollectionReference channels;
    private CollectionReference thread;
    private FirebaseApp soloDriver;
    private ListenerRegistration channelsListener;
    private ListenerRegistration threadListener;
    /**
     * False until getThread's listener has handled one full snapshot; start resets it so the next
     * watch rebuilds the list from scratch instead of merging changes into it.
     */
    boolean threadLoaded = false;
    /**
     * Messages by document id; insertion order is the display order, so re-putting a known id
     * keeps its position.
     */
    private LinkedHashMap<String, Message> messagesMap = new LinkedHashMap<>();
    /**
     * The list handed to the view and read by the adapter; it is cleared and refilled in place, so
     * the view keeps the same instance throughout.
     */
    private LinkedList<Message> messages = new LinkedList<>();
    /**
     * Driver push token taken from the channel; sendMessage sends no push while it is null or
     * empty.
     */
    private String iosDriverFcmToken = "";

    public ChatPresenter(ChatContract.View chatView) {
        this.chatView = chatView;
        this.chatView.setPresenter(this);
    }

    @Override
    public void start() {
        threadLoaded = false;
        this.chatView.setupViews();
        this.chatView.setupFonts();
        this.chatView.setupTranslations();
    }

    @Override
    public void initializeSoloDriver(FirebaseApp soloDriver) {
        this.soloDriver = soloDriver;
    }

    @Override
    public void getMessages(String orderId) {

        // Persistence is turned off so listeners see server state without a local cache, and these
        // settings have to be applied before the instance is otherwise used.
        FirebaseFirestore db = FirebaseFirestore.getInstance(soloDriver);
        db.setFirestoreSettings(new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build());
        channels = db.collection("channels");
        // Each snapshot lists its document changes, and the first one reports every matching
        // channel as added.
        channelsListener = channels.whereEqualTo("orderId", orderId).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot channelsQs, @Nullable FirebaseFirestoreException e) {
                // On a listener error nothing else runs for that event.
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                String id = null;
                if (channelsQs != null) {
                    // Only the first change is taken because of the break, so with several
                    // channels for one order the one reported first wins.
                    for (DocumentChange dc : channelsQs.getDocumentChanges()) {
                        id = dc.getDocument().getId();
                        Channel chan = dc.getDocument().toObject(Channel.class);
                        // Saved here for the push that sendMessage sends after each write.
                        iosDriverFcmToken = chan.getIosDriverFcmToken();
                        Map<String, Object> fcm = new HashMap<>();
                        fcm.put("androidCustomerFcmToken", AuthUtil.getInstance().getFirebase());
                        // Merge writes only the customer's token field and leaves the channel's
                        // other fields as they are.
                        channels.document(dc.getDocument().getId()).set(fcm, SetOptions.merge());
                        break;
                    }
                }
                // id stays null when the snapshot carries no document change, for example the
                // first snapshot when no channel exists yet for this order.
                if (id != null) {
                    //if exists get thread
                    getThread(id);
                } else {
                    //create channel
                    Channel channel1 = new Channel();
                    // The new channel holds only the customer token and orderId; the other token
                    // fields are set to null.
                    channel1.setAndroidCustomerFcmToken(AuthUtil.getInstance().getFirebase());
                    channel1.setAndroidDriverFcmToken(null);
                    channel1.setIosCustomerFcmToken(null);
                    channel1.setDriverFcmToken(null);
                    channel1.setOrderId(orderId);
                    channels.add(channel1)
                            .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                @Override
                                public void onSuccess(DocumentReference documentReference) {
                                    // The thread watch starts on the generated id, then the
                                    // channel listener is removed and nulled so removeListeners
                                    // skips it; on this path iosDriverFcmToken keeps whatever
                                    // value it already had.
                                    getThread(documentReference.getId());
                                    if (channelsListener != null) {
                                        channelsListener.remove();
                                        channelsListener = null;
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // A failed create is only printed; no thread is watched and
                                    // sendMessage has no collection to write to.
                                    e.printStackTrace();
                                }
                            });

                }
            }
        });
    }


    @Override
    public void getThread(String id) {
        // Only one listener may feed messagesMap; if getThread runs again while threadLoaded is
        // true, the new listener's first snapshot goes through the change branch, where every
        // document arrives as added.
        if (threadListener != null) {
            threadListener.remove();
        }
        // Kept in a field for the seen write-back below and for sendMessage.
        thread = channels.document(id).collection("thread");
        // Ascending by created, so on the first load the map's insertion order runs oldest first.
        threadListener = thread.orderBy("created", Query.Direction.ASCENDING).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot threadQs, @Nullable FirebaseFirestoreException e) {
                if (threadQs != null) {
                    if (!threadLoaded) {
                        // The first load rebuilds both collections from the whole snapshot.
                        messagesMap.clear();
                        messages.clear();
                        for (QueryDocumentSnapshot doc : threadQs) {
                            Message message = doc.toObject(Message.class);
                            message.setId(doc.getId());
                            messagesMap.put(message.getId(), message);
                            // A message from someone other than the customer with no seen time is
                            // stamped now and written back as a full document; that write returns
                            // as a modified change with seen set, so it is not stamped again.
                            if (message.getSeen() == null && !message.getSenderId().equalsIgnoreCase(AuthUtil.getInstance().getCustomer().getId())) {
                                // Date holds an instant, so the GMT zone does not change the
                                // stored value.
                                Date currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTime();
                                message.setSeen(currentTime);
                                thread.document(doc.getId()).set(message);
                            }
                            try {
                                Map<String, Object> data = doc.getData();
                                // Documents without a mobile field throw here and are skipped;
                                // when several carry it, the last one decides the number shown.
                                chatView.showNumber(data.get("mobile").toString());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        threadLoaded = true;
                        // Map values come out in insertion order; ids a, b, c loaded in that order
                        // display as a, b, c.
                        messages.addAll(messagesMap.values());
                        chatView.showMessages(messages);
                    } else {
                        // Every change of each snapshot is applied. Re-putting a known id replaces
                        // the value but keeps its place, a new id goes at the end, and a removed id
                        // is dropped.
                        for (DocumentChange dc : threadQs.getDocumentChanges()) {
                            QueryDocumentSnapshot doc = dc.getDocument();
                            AppLogger.error("new messagesggg " + doc.getId() + " => " + doc.getData());
                            Message message = doc.toObject(Message.class);
                            message.setId(doc.getId());
                            // A removed document leaves the map and skips the seen and number
                            // steps.
                            if (dc.getType() == DocumentChange.Type.REMOVED) {
                                messagesMap.remove(message.getId());
                                continue;
                            }
                            messagesMap.put(message.getId(), message);
                            // Same stamping rule as the first load.
                            if (message.getSeen() == null && !message.getSenderId().equalsIgnoreCase(AuthUtil.getInstance().getCustomer().getId())) {
                                Date currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTime();
                                message.setSeen(currentTime);
                                thread.document(doc.getId()).set(message);
                            }
                            try {
                                Map<String, Object> data = doc.getData();
                                chatView.showNumber(data.get("mobile").toString());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Refilled once after all changes, so a single showMessages call covers a
                        // whole batch.
                        messages.clear();
                        messages.addAll(messagesMap.values());
                        chatView.showMessages(messages);
                    }
                }
            }
        });
    }

    @Override
    public void removeListeners() {
        // The fields are not cleared, so a later getThread still calls remove on the old thread
        // registration.
        if (channelsListener != null) {
            channelsListener.remove();
        }
        if (threadListener != null) {
            threadListener.remove();
        }
    }

    @Override
    public void onBindMessageViewAtPosition(int position, MessageViewHolder viewHolder) {
        Message message = messages.get(position);
        // fromCustomer is true when the sender id equals the signed-in customer's id; equals is
        // case-sensitive here, while the seen checks above ignore case.
        viewHolder.setMessage(message.getSenderId().equals(AuthUtil.getInstance().getCustomer().getId()), message);
    }

    @Override
    public int getMessagesCount() {
        return messages.size();
    }

    @Override
    public void sendMessage(String messageTitle, String message) {
        try {
            // An empty message is dropped silently; a null message, or a call before getThread has
            // set thread, throws and ends in the catch below.
            if (!message.isEmpty()) {
                // Only content and senderId are set here; add generates the document id.
                Message message1 = new Message();
                message1.setContent(message);
                message1.setSenderId(AuthUtil.getInstance().getCustomer().getId());
                thread.add(message1)
                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {
                                // The push goes out only after the write succeeds and only when a
                                // driver token is known, with messageTitle as title and the
                                // message text as body.
                                if (iosDriverFcmToken != null && !iosDriverFcmToken.isEmpty())
                                    FirebaseApiCall.getInstance().sendNotification(iosDriverFcmToken, messageTitle, message, new ApiRequestListener() {
                                        @Override
                                        public void onSuccess(Object response) {

                                        }

                                        @Override
                                        public void onError(Object error) {
                                            // Push failures are logged; success needs no action.
                                            AppLogger.printRetrofitError(error);
                                        }
                                    });
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                e.printStackTrace();
                                AppLogger.error("Error sending message: " + e.getMessage());
                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
