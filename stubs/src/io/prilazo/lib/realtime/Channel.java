// Stand-in for the realtime client library's channel (io.prilazo.lib.realtime): subscribe to a
// named channel and receive its messages. It long-polls the stand-in backend's endpoint
// GET <endpoint>realtime/channels/<name>/messages?since=<last id>&wait=<ms> on its own thread;
// listeners are called on that thread.
package io.prilazo.lib.realtime;

import io.prilazo.lib.types.ClientOptions;
import io.prilazo.lib.types.Message;
import io.prilazo.lib.types.RealtimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Channel {

    /** Receives the messages of a channel. */
    public interface MessageListener {
        void onMessage(Message message);
    }

    public final String name;
    public volatile ChannelState state = ChannelState.initialized;

    private final ClientOptions options;
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();
    private final List<ChannelStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private Thread poller;
    private long since = -1;

    Channel(String name, ClientOptions options) {
        this.name = name;
        this.options = options;
    }

    /** Receives every message of the channel; attaches the channel if it is not yet. */
    public void subscribe(MessageListener listener) {
        subscribe((String) null, listener);
    }

    /** Receives the messages with this name; attaches the channel if it is not yet. */
    public void subscribe(String messageName, MessageListener listener) {
        subscriptions.add(new Object[]{messageName, listener});
        attach();
    }

    public void subscribe(String[] messageNames, MessageListener listener) {
        for (String n : messageNames) {
            subscribe(n, listener);
        }
    }

    public void unsubscribe(MessageListener listener) {
        subscriptions.removeIf(s -> s[1] == listener);
    }

    /** Drops every subscription. */
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void on(ChannelStateListener listener) {
        stateListeners.add(listener);
    }

    public void off(ChannelStateListener listener) {
        stateListeners.remove(listener);
    }

    public synchronized void attach() {
        if (poller != null) {
            return;
        }
        setState(ChannelState.attaching, null);
        poller = new Thread(this::poll, "prilazo-channel-" + name);
        poller.setDaemon(true);
        poller.start();
    }

    public synchronized void detach() {
        if (poller == null) {
            return;
        }
        setState(ChannelState.detaching, null);
        poller.interrupt();
        poller = null;
        setState(ChannelState.detached, null);
    }

    private void setState(ChannelState next, RealtimeException reason) {
        ChannelState previous = state;
        state = next;
        ChannelStateListener.ChannelStateChange change = new ChannelStateListener.ChannelStateChange(previous, next, reason, false);
        for (ChannelStateListener l : stateListeners) {
            l.onChannelStateChanged(change);
        }
    }

    private void poll() {
        Thread self = Thread.currentThread();
        while (poller == self && !self.isInterrupted()) {
            try {
                JSONObject answer = fetch();
                if (state != ChannelState.attached && poller == self) {
                    setState(ChannelState.attached, null);
                }
                since = Math.max(since, answer.optLong("last", since));
                JSONArray messages = answer.optJSONArray("messages");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    since = Math.max(since, m.getLong("id"));
                    Message message = new Message(m.optString("name"), m.opt("data"));
                    message.id = m.optString("id");
                    message.timestamp = m.optLong("timestamp");
                    deliver(message);
                }
            } catch (RealtimeException e) {
                if (poller != self) {
                    return;
                }
                setState(ChannelState.failed, e);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
                setState(ChannelState.attaching, null);
            } catch (JSONException e) {
                setState(ChannelState.failed, new RealtimeException("Bad answer from the realtime endpoint", 0, e));
                return;
            }
        }
    }

    private void deliver(Message message) {
        for (Object[] s : subscriptions) {
            if (s[0] == null || s[0].equals(message.name)) {
                ((MessageListener) s[1]).onMessage(message);
            }
        }
    }

    private JSONObject fetch() throws RealtimeException, JSONException {
        String base = options.endpoint.endsWith("/") ? options.endpoint : options.endpoint + "/";
        HttpURLConnection c = null;
        try {
            String url = base + "realtime/channels/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20")
                    + "/messages?wait=" + (since < 0 ? 0 : options.pollWaitMs) + (since >= 0 ? "&since=" + since : "");
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout((int) options.pollWaitMs + 10_000);
            if (options.key != null) {
                c.setRequestProperty("Authorization", "Key " + options.key);
            }
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            if (status >= 400) {
                throw new RealtimeException("Realtime endpoint answered " + status, status, null);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RealtimeException("Realtime endpoint not reachable: " + e.getMessage(), 0, e);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
