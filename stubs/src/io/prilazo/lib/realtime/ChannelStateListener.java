// Stand-in for the realtime client library's channel state listener (io.prilazo.lib.realtime),
// written from its callers: the app receives a ChannelStateListener.ChannelStateChange on attach.
package io.prilazo.lib.realtime;

import io.prilazo.lib.types.RealtimeException;

public interface ChannelStateListener {

    void onChannelStateChanged(ChannelStateChange stateChange);

    /** One change of a channel's state: from previous to current, with the reason of a failure. */
    class ChannelStateChange {
        public final ChannelState previous;
        public final ChannelState current;
        public final RealtimeException reason;
        public final boolean resumed;

        public ChannelStateChange(ChannelState previous, ChannelState current, RealtimeException reason, boolean resumed) {
            this.previous = previous;
            this.current = current;
            this.reason = reason;
            this.resumed = resumed;
        }
    }
}
