// Stand-in for the realtime client library's error type (io.prilazo.lib.types): a failed
// connection to, or answer from, the realtime endpoint.
package io.prilazo.lib.types;

public class RealtimeException extends Exception {

    public final int statusCode;

    public RealtimeException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
