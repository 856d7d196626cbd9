// Stand-in for the realtime client library's options (io.prilazo.lib.types): the key and the
// endpoint the stand-in client polls. The endpoint defaults to -Dprilazo.endpoint, else to the
// app's backend setting -Dbk.api.url (the stand-in backend serves the realtime endpoint too).
package io.prilazo.lib.types;

public class ClientOptions {

    public String key;
    public String endpoint = System.getProperty("prilazo.endpoint", System.getProperty("bk.api.url", "http://127.0.0.1:8080/"));
    /** Longest wait of one poll, in milliseconds. */
    public long pollWaitMs = 20_000;

    public ClientOptions() {
    }

    public ClientOptions(String key) {
        this.key = key;
    }
}
