// Stand-in for the realtime service the app's live order updates go through (see README,
// "Stand-in backend"): named channels kept in memory, published to by the stand-in backend and
// read by the io.prilazo.lib stand-in client by long-polling
// GET realtime/channels/{name}/messages?since=<last id>&wait=<ms>.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Realtime {

    private static final int KEEP = 200;

    private final Map<String, List<JsonObject>> channels = new HashMap<>();
    private long lastId;

    /** Appends a message {id, name, data (a JSON text), timestamp} to the channel and wakes the pollers. */
    synchronized JsonObject publish(String channel, String name, String data) {
        JsonObject m = Http.obj("id", ++lastId, "name", name, "data", data, "timestamp", System.currentTimeMillis());
        List<JsonObject> list = channels.computeIfAbsent(channel, k -> new ArrayList<>());
        list.add(m);
        if (list.size() > KEEP) {
            list.remove(0);
        }
        System.out.println("[stub realtime] " + channel + " <- " + name + " " + data);
        notifyAll();
        return m;
    }

    /** The id of the newest message anywhere (a new subscriber starts after it). */
    synchronized long head() {
        return lastId;
    }

    /** Messages of the channel newer than since, waiting up to waitMs for the first one. */
    synchronized JsonObject poll(String channel, long since, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + Math.max(0, Math.min(waitMs, 30_000));
        JsonArray out = newer(channel, since);
        while (out.size() == 0 && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
            out = newer(channel, since);
        }
        return Http.obj("channel", channel, "last", since, "messages", out);
    }

    private JsonArray newer(String channel, long since) {
        JsonArray out = new JsonArray();
        for (JsonObject m : channels.getOrDefault(channel, new ArrayList<>())) {
            if (m.get("id").getAsLong() > since) {
                out.add(m);
            }
        }
        return out;
    }
}
