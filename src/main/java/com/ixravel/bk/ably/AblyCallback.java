package com.ixravel.bk.ably;

import io.ably.lib.realtime.ChannelStateListener;
import io.ably.lib.types.Message;

/**
 * Receives what the concept's realtime channel carries: its state changes, order-status messages
 * and driver-coordinate messages. Every call arrives on the main thread.
 */
public interface AblyCallback {

    void onError(Exception error);

    void onAttach(ChannelStateListener.ChannelStateChange stateChange);

    void onDriverCoordinatesMessageReceived(Message message);

    void onOrderStatusMessageReceived(Message message);
}
