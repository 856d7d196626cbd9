// Stand-in for the realtime client library's entry point (io.prilazo.lib.realtime): made from a
// key (or ClientOptions), it hands out channels by name; close() detaches them all.
package io.prilazo.lib.realtime;

import io.prilazo.lib.types.ClientOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealtimeClient {

    /** The channels of this client, by name. */
    public class Channels {
        private final Map<String, Channel> byName = new LinkedHashMap<>();

        public synchronized Channel get(String name) {
            return byName.computeIfAbsent(name, n -> new Channel(n, options));
        }

        public synchronized void release(String name) {
            Channel c = byName.remove(name);
            if (c != null) {
                c.unsubscribe();
                c.detach();
            }
        }

        synchronized void releaseAll() {
            for (String n : new java.util.ArrayList<>(byName.keySet())) {
                release(n);
            }
        }
    }

    public final ClientOptions options;
    public final Channels channels = new Channels();

    public RealtimeClient(String key) {
        this(new ClientOptions(key));
    }

    public RealtimeClient(ClientOptions options) {
        this.options = options;
    }

    public void close() {
        channels.releaseAll();
    }
}
