package com.ixravel.bk.ably;

import android.os.Handler;
import android.os.Looper;

import com.ixravel.bk.constants.Values;

import io.prilazo.lib.realtime.Channel;
import io.prilazo.lib.realtime.ChannelState;
import io.prilazo.lib.realtime.RealtimeClient;

/**
 * A realtime connection (getInstance: the app's shared one). init opens the channel named by the
 * concept id and hands its order-status and driver-coordinate messages to the callback;
 * unsubscribe closes it again.
 */
public class Connection {

    public static final String ORDER_STATUS = "order-status";
    public static final String DRIVER_COORDINATES = "driver-coordinates";

    private static Connection instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RealtimeClient client;
    private Channel channel;

    public static synchronized Connection getInstance() {
        if (instance == null) {
            instance = new Connection();
        }
        return instance;
    }

    /**
     * Subscribes to the concept's channel. A connection that was already open is closed first, so
     * only the latest callback receives messages.
     */
    public synchronized void init(String conceptId, AblyCallback callback) {
        unsubscribe();
        client = new RealtimeClient(Values.ABLY_API_KEY);
        channel = client.channels.get(conceptId);
        channel.on(stateChange -> mainHandler.post(() -> {
            if (stateChange.current == ChannelState.attached) {
                callback.onAttach(stateChange);
            } else if (stateChange.current == ChannelState.failed) {
                callback.onError(stateChange.reason);
            }
        }));
        channel.subscribe(ORDER_STATUS, message -> mainHandler.post(() -> callback.onOrderStatusMessageReceived(message)));
        channel.subscribe(DRIVER_COORDINATES, message -> mainHandler.post(() -> callback.onDriverCoordinatesMessageReceived(message)));
    }

    public synchronized void unsubscribe() {
        if (channel != null) {
            channel.unsubscribe();
            channel = null;
        }
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
