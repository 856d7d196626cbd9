package com.ixravel.bk.ably;

import android.os.Handler;
import android.os.Looper;

import com.ixravel.bk.constants.Values;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.ErrorInfo;

/**
 * A realtime connection (getInstance: the app's shared one). init opens the channel named by the
 * concept id and hands its order-status and driver-coordinate messages to the callback;
 * unsubscribe closes it again. The client is the Ably service's (io.ably.lib); a run's setting
 * ably.endpoint (host:port) points it at another realtime endpoint, such as the stand-in backend's.
 */
public class Connection {

    public static final String ORDER_STATUS = "order-status";
    public static final String DRIVER_COORDINATES = "driver-coordinates";

    private static Connection instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AblyRealtime client;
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
        try {
            client = new AblyRealtime(options());
            channel = client.channels.get(conceptId);
            channel.on(stateChange -> mainHandler.post(() -> {
                if (stateChange.current == ChannelState.attached) {
                    callback.onAttach(stateChange);
                } else if (stateChange.current == ChannelState.failed) {
                    callback.onError(AblyException.fromErrorInfo(stateChange.reason != null ? stateChange.reason
                            : new ErrorInfo("Channel " + conceptId + " failed", 400, 90000)));
                }
            }));
            channel.subscribe(ORDER_STATUS, message -> mainHandler.post(() -> callback.onOrderStatusMessageReceived(message)));
            channel.subscribe(DRIVER_COORDINATES, message -> mainHandler.post(() -> callback.onDriverCoordinatesMessageReceived(message)));
        } catch (AblyException e) {
            mainHandler.post(() -> callback.onError(e));
        }
    }

    /**
     * The key, and where the setting ably.endpoint (host:port) is set, that endpoint over plain
     * WebSocket in JSON; else the library's defaults (the Ably service).
     */
    private static ClientOptions options() throws AblyException {
        ClientOptions options = new ClientOptions(Values.ABLY_API_KEY);
        String endpoint = System.getProperty("ably.endpoint");
        if (endpoint != null && !endpoint.isEmpty()) {
            int colon = endpoint.lastIndexOf(':');
            options.realtimeHost = endpoint.substring(0, colon);
            options.restHost = options.realtimeHost;
            options.port = Integer.parseInt(endpoint.substring(colon + 1));
            options.tls = false;
            options.useBinaryProtocol = false;
        }
        return options;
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
