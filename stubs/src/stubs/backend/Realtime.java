// Stand-in of the Ably service: the realtime endpoint that the app's Ably Java client (io.ably.lib)
// connects to when the setting ably.endpoint (host:port) names it (see README, "Stand-in backend").
// Own code, written from what the client sends and expects: the Ably realtime protocol over a plain
// WebSocket in JSON (format=json; the client's useBinaryProtocol=false; the client sends its JSON
// in binary frames, this endpoint sends text frames). Any key or token is taken.
// A connection gets CONNECTED with its connection details and a HEARTBEAT every few seconds;
// ATTACH is answered with ATTACHED, DETACH with DETACHED, HEARTBEAT with HEARTBEAT, CLOSE with CLOSED;
// publish (the stand-in backend's entry point) sends MESSAGE [{name, data}] to each connection
// attached to the channel.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class Realtime {

    // ProtocolMessage actions, by their numbers in the protocol
    private static final int HEARTBEAT = 0, CONNECTED = 4, CLOSE = 7, CLOSED = 8, ERROR = 9,
            ATTACH = 10, ATTACHED = 11, DETACH = 12, DETACHED = 13, MESSAGE = 15;
    /** ATTACHED's flags: the channel modes presence, publish, subscribe, presence_subscribe. */
    private static final int MODES = (1 << 16) | (1 << 17) | (1 << 18) | (1 << 19);
    private static final long MAX_IDLE_MS = 15_000;

    private final Server server;
    private final ScheduledExecutorService heartbeats = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-ably-heartbeat");
        t.setDaemon(true);
        return t;
    });
    /** The connections attached to each channel, by channel name. */
    private final Map<String, Set<WebSocket>> attached = new HashMap<>();
    private long lastId;
    private int lastConnection;

    /** Listens on the port (0: a free one) of 127.0.0.1. */
    Realtime(int port) {
        server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setReuseAddr(true);
        server.setConnectionLostTimeout(0);
        Thread t = new Thread(server, "stub-ably");
        t.setDaemon(true);
        t.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS) || server.failure != null) {
                throw new IllegalStateException("stand-in Ably endpoint did not start", server.failure);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        heartbeats.scheduleWithFixedDelay(() -> {
            for (WebSocket ws : server.getConnections()) {
                send(ws, Http.obj("action", HEARTBEAT));
            }
        }, MAX_IDLE_MS / 3, MAX_IDLE_MS / 3, TimeUnit.MILLISECONDS);
    }

    /** host:port, for the app's setting ably.endpoint. */
    String endpoint() {
        return "127.0.0.1:" + server.getPort();
    }

    void stop() {
        heartbeats.shutdownNow();
        try {
            server.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends a message {id, name, data (a JSON text), timestamp} to the connections attached to the channel. */
    JsonObject publish(String channel, String name, String data) {
        Set<WebSocket> to;
        JsonObject m;
        synchronized (this) {
            m = Http.obj("id", "stub:" + (++lastId), "name", name, "data", data, "timestamp", System.currentTimeMillis());
            to = new HashSet<>(attached.getOrDefault(channel, Set.of()));
        }
        JsonArray messages = new JsonArray();
        messages.add(m);
        JsonObject pm = Http.obj("action", MESSAGE, "channel", channel, "id", m.get("id").getAsString(),
                "connectionId", "stub-backend", "timestamp", m.get("timestamp").getAsLong(), "messages", messages);
        for (WebSocket ws : to) {
            send(ws, pm);
        }
        System.out.println("[stub realtime] " + channel + " <- " + name + " " + data + " (" + to.size() + " attached)");
        return m;
    }

    private static void send(WebSocket ws, JsonObject message) {
        if (ws.isOpen()) {
            ws.send(message.toString());
        }
    }

    private synchronized void detachAll(WebSocket ws) {
        for (Set<WebSocket> s : attached.values()) {
            s.remove(ws);
        }
    }

    private void receive(WebSocket ws, JsonObject msg) {
        int action = msg.has("action") ? msg.get("action").getAsInt() : -1;
        JsonElement channel = msg.get("channel");
        switch (action) {
            case HEARTBEAT:
                JsonObject beat = Http.obj("action", HEARTBEAT);
                if (msg.has("id")) {
                    beat.add("id", msg.get("id"));
                }
                send(ws, beat);
                break;
            case ATTACH:
                synchronized (this) {
                    attached.computeIfAbsent(channel.getAsString(), k -> new HashSet<>()).add(ws);
                }
                send(ws, Http.obj("action", ATTACHED, "channel", channel.getAsString(), "flags", MODES));
                break;
            case DETACH:
                synchronized (this) {
                    attached.getOrDefault(channel.getAsString(), new HashSet<>()).remove(ws);
                }
                send(ws, Http.obj("action", DETACHED, "channel", channel.getAsString()));
                break;
            case CLOSE:
                detachAll(ws);
                send(ws, Http.obj("action", CLOSED));
                ws.close();
                break;
            default:
                send(ws, error("The stand-in Ably endpoint does not serve action " + action, 400, 40000));
        }
    }

    private static JsonObject error(String message, int statusCode, int code) {
        return Http.obj("action", ERROR, "error", Http.obj("message", message, "statusCode", statusCode, "code", code));
    }

    private final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket ws, ClientHandshake handshake) {
            String query = handshake.getResourceDescriptor();
            if (!query.contains("format=json")) {
                // the first message tells the client why; it cannot read JSON in msgpack mode
                send(ws, error("The stand-in Ably endpoint serves format=json only (useBinaryProtocol=false)", 400, 40000));
                ws.close();
                return;
            }
            String id;
            synchronized (Realtime.this) {
                id = "stub-connection-" + (++lastConnection);
            }
            send(ws, Http.obj("action", CONNECTED, "connectionId", id, "connectionDetails", Http.obj(
                    "connectionKey", id + "!key", "maxIdleInterval", MAX_IDLE_MS, "connectionStateTtl", 120_000,
                    "maxMessageSize", 65536, "serverId", "stub-ably")));
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            try {
                receive(ws, JsonParser.parseString(text).getAsJsonObject());
            } catch (RuntimeException e) {
                send(ws, error("Bad protocol message: " + e, 400, 40000));
            }
        }

        /** The client sends its JSON in binary frames (UTF-8). */
        @Override
        public void onMessage(WebSocket ws, ByteBuffer bytes) {
            onMessage(ws, StandardCharsets.UTF_8.decode(bytes).toString());
        }

        @Override
        public void onClose(WebSocket ws, int code, String reason, boolean remote) {
            detachAll(ws);
        }

        @Override
        public void onError(WebSocket ws, Exception e) {
            if (ws == null) {
                failure = e;
                started.countDown();
            } else {
                e.printStackTrace();
            }
        }
    }
}
