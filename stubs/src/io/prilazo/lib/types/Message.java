// Stand-in for the realtime client library's message type (io.prilazo.lib.types.Message), written
// from its callers: the app reads the public field data (a JSON text) and the name routes it.
package io.prilazo.lib.types;

public class Message {

    public String id;
    public String name;
    /** The payload; the stand-in server sends a JSON text, read by the app through data.toString(). */
    public Object data;
    public long timestamp;

    public Message() {
    }

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Message{name=" + name + ", data=" + data + "}";
    }
}
