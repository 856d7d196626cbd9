// Stand-in for the three card payment gateways the app pays through, as one plain HTTP server on
// this machine: the Mastercard Gateway (MPGS) hosted checkout (checkout.js and its payment page),
// CMI's 3-D Secure form gate (est3Dgate) and the PeldaLio payment service (embed page and the
// client API's payment intents). Every payment it holds is UNPAID: only a payer that a test hands
// in (setPayer) answers otherwise, e.g. paid, or pending at a Fawry outlet (with a reference of
// that payment's own). The app's backend asks it about a payment through session/verify/intent and
// state below.
// Settings (system properties) point the app at it: firebase.remoteconfig.* (MPGS URL and merchant,
// read through Remote Config), cmi.baseUrl, peldalio.baseUrl and peldalio.embedUrl.
package stubs.payments;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Gateways {

    /** The state of one payment (keyed by the app's order id). */
    public enum State { UNPAID, PAID, PENDING_AT_FAWRY }

    private static Gateways running;

    private final HttpServer http;
    private final Map<String, State> payments = new LinkedHashMap<>();
    private final Map<String, String> intents = new LinkedHashMap<>();
    /** Each intent's amount and currency, as its order was priced. */
    private final Map<String, String[]> intentAmounts = new LinkedHashMap<>();
    private final Map<String, String> indicators = new LinkedHashMap<>();
    /** The Fawry reference of each payment (keyed by order id), given once it is pending at Fawry. */
    private final Map<String, String> references = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1);
    private Payer payer = orderId -> State.UNPAID;

    private Gateways(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-gateways");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    /** Starts the gateways on a port (0: a free one) and points the app's settings at them. */
    public static synchronized Gateways start(int port, String conceptId) throws IOException {
        Gateways g = new Gateways(port);
        g.http.start();
        running = g;
        System.setProperty("firebase.remoteconfig.discount", "{}");
        JsonObject mpgs = new JsonObject();
        JsonObject entry = new JsonObject();
        entry.addProperty("url", g.url() + "mpgs/");
        entry.addProperty("merchant_id", "TESTMERCHANT");
        mpgs.add(conceptId, entry);
        System.setProperty("firebase.remoteconfig.mpgs_prod", mpgs.toString());
        System.setProperty("cmi.baseUrl", g.url() + "cmi/fim/");
        System.setProperty("peldalio.baseUrl", g.url() + "peldalio/api/");
        System.setProperty("peldalio.embedUrl", g.url() + "peldalio/embed/");
        return g;
    }

    /** The gateways the backend stand-in asks, or null when none runs. */
    public static synchronized Gateways running() {
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        synchronized (Gateways.class) {
            if (running == this) running = null;
        }
    }

    /** Who answers each payment the gateways open: nobody pays unless a test hands in a payer. */
    public interface Payer {
        State answer(String orderId);
    }

    /** Hands in the payer of the payments from now on (and of the ones still unpaid). */
    public synchronized void setPayer(Payer payer) {
        this.payer = payer;
        payments.replaceAll((k, v) -> v == State.UNPAID ? payer.answer(k) : v);
    }

    public synchronized State state(String orderId) {
        State s = payments.get(orderId);
        return s == null ? State.UNPAID : s;
    }

    // ----------------------------------------------------- what the app's backend asks for

    /** MPGS: a checkout session for the order (the answer of payments/providers/masterpass/session). */
    public synchronized JsonObject mpgsSession(String orderId) {
        payments.putIfAbsent(orderId, payer.answer(orderId));
        String session = "SESSION" + ids.getAndIncrement();
        String indicator = "ind" + Integer.toHexString(orderId.hashCode()) + session.length();
        indicators.put(session, indicator);
        JsonObject s = new JsonObject();
        s.addProperty("id", session);
        s.addProperty("updateStatus", "SUCCESS");
        s.addProperty("version", "1");
        JsonObject gw = new JsonObject();
        gw.addProperty("result", "SUCCESS");
        gw.addProperty("merchant", "TESTMERCHANT");
        gw.add("session", s);
        JsonObject out = new JsonObject();
        out.addProperty("successIndicator", indicator);
        out.addProperty("apiVersion", "57");
        out.add("gatewayResponse", gw);
        return out;
    }

    /** MPGS and CMI: {"result":"success"} once the order's payment is paid, else "unpaid". */
    public JsonObject verify(String orderId) {
        JsonObject out = new JsonObject();
        out.addProperty("result", state(orderId) == State.PAID ? "success" : "unpaid");
        out.addProperty("status", state(orderId).name());
        return out;
    }

    /** PeldaLio: a payment intent for the order (the data of payments/providers/money-hash/intent). */
    public synchronized JsonObject peldaLioIntent(String orderId, double amount, String currency) {
        payments.putIfAbsent(orderId, payer.answer(orderId));
        String id = "pi_" + ids.getAndIncrement();
        intents.put(id, orderId);
        intentAmounts.put(id, new String[]{String.valueOf(amount), currency});
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("embed_url", System.getProperty("peldalio.embedUrl") + id);
        out.addProperty("status", "UNPAID");
        out.addProperty("amount", amount);
        return out;
    }

    // ------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        String type = "text/html; charset=utf-8";
        String out;
        synchronized (this) {
            if (path.endsWith("/mpgs/checkout/version/57/checkout.js")) {
                type = "application/javascript";
                out = "var Checkout={c:null,configure:function(c){Checkout.c=c;},showPaymentPage:function(){"
                        + "location.href='" + url() + "mpgs/pay?session='+Checkout.c.session.id;}};";
            } else if (path.endsWith("/mpgs/pay")) {
                // The hosted payment page; on submit it returns to the merchant with the indicator.
                String session = param(query, "session");
                out = "<html><body><h1>Card payment</h1><form method='get' action='" + url() + "mpgs/return'>"
                        + "<input type='hidden' name='resultIndicator' value='" + indicators.getOrDefault(session, "") + "'>"
                        + "<input name='card'><button>Pay</button></form></body></html>";
            } else if (path.endsWith("/cmi/fim/est3Dgate")) {
                Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
                String orderId = form.getOrDefault("oid", "");
                payments.putIfAbsent(orderId, payer.answer(orderId));
                if (form.containsKey("pan")) {
                    // The card page was submitted: the 3-D Secure answer page.
                    out = state(orderId) == State.PAID
                            ? "<html><body><h1>Payment approved</h1><p>Order " + orderId + "</p></body></html>"
                            : "<html><body><h1>NestPay</h1><p>Payment not completed</p></body></html>";
                } else {
                    // The gate's card page (the answer of the app's form post).
                    out = "<html><head><title>NestPay 3D</title></head><body><form method='post' action='" + url()
                            + "cmi/fim/est3Dgate'><input type='hidden' name='oid' value='" + orderId + "'>"
                            + "<input name='pan'><button>Pay</button></form></body></html>";
                }
            } else if (path.contains("/peldalio/embed/")) {
                String id = path.substring(path.lastIndexOf('/') + 1);
                out = "<html><body><h1>Payment " + id + "</h1><form method='get'>"
                        + "<input type='hidden' name='status' value='done'><button>Pay</button></form></body></html>";
            } else if (path.contains("/peldalio/api/client/payments/intents/")) {
                type = "application/json";
                String id = path.substring(path.lastIndexOf('/') + 1);
                String orderId = intents.get(id);
                if (orderId == null) {
                    status = 404;
                    out = "{\"status\":{\"code\":404,\"errors\":[\"Intent not found.\"]}}";
                } else {
                    out = intentInformation(id, orderId, state(orderId)).toString();
                }
            } else {
                status = 404;
                out = "Not found";
            }
        }
        System.out.println("[stub gateways] " + ex.getRequestMethod() + " " + path + " -> " + status);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The payment's own Fawry reference: nine digits no other payment has, kept with the payment. */
    private String fawryReference(String orderId) {
        while (!references.containsKey(orderId)) {
            String reference = String.valueOf(100_000_000 + random.nextInt(900_000_000));
            if (!references.containsValue(reference)) {
                references.put(orderId, reference);
            }
        }
        return references.get(orderId);
    }

    private JsonObject intentInformation(String id, String orderId, State state) {
        String method = state == State.PENDING_AT_FAWRY ? "PAY_AT_FAWRY" : "CARD";
        JsonObject item = new JsonObject();
        item.addProperty("payment_method", method);
        item.addProperty("payment_method_name", state == State.PENDING_AT_FAWRY ? "Pay at Fawry" : "Card");
        JsonArray methods = new JsonArray();
        methods.add(item);
        JsonObject intent = new JsonObject();
        intent.addProperty("id", id);
        intent.addProperty("amount", intentAmounts.get(id)[0]);
        intent.addProperty("is_live", false);
        intent.add("payment_methods", methods);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", "tx_" + id);
        transaction.addProperty("status", state == State.PAID ? "PURCHASE_SUCCESSFUL"
                : state == State.PENDING_AT_FAWRY ? "PENDING_EXTERNAL_ACTION" : "PURCHASE_FAILED");
        transaction.addProperty("amount_currency", intentAmounts.get(id)[1]);
        if (state == State.PENDING_AT_FAWRY) {
            JsonArray messages = new JsonArray();
            messages.add("Pay at any Fawry outlet with this reference number");
            // The number as the service writes it, in groups of three ("_ 123_456_789").
            messages.add("_ " + fawryReference(orderId).replaceAll("(\\d{3})(?=\\d)", "$1_"));
            transaction.add("external_action_message", messages);
        }
        JsonObject actionData = new JsonObject();
        actionData.add("transaction", transaction);
        JsonObject data = new JsonObject();
        data.addProperty("selected_method", method);
        data.addProperty("next_action", state == State.PAID ? "CONFIRMATION"
                : state == State.PENDING_AT_FAWRY ? "EXTERNAL_ACTION" : "INLINE_FAILED");
        data.add("intent", intent);
        data.add("action_data", actionData);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static String param(String query, String name) {
        return form(query == null ? "" : query).get(name);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
