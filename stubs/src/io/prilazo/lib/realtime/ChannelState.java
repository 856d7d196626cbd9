// Stand-in for the realtime client library's channel states (io.prilazo.lib.realtime).
package io.prilazo.lib.realtime;

public enum ChannelState {
    initialized, attaching, attached, detaching, detached, failed
}
