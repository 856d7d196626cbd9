// Stand-in for the app's backend REST API, its CDN files (menu, translations, images) and the
// realtime service (see README, "Stand-in backend"). One HTTP server on a port of this machine,
// and the stand-in Ably realtime endpoint (Realtime) on the next port:
//   mvn -o compile antrun:run@stub-backend [-Dstub.port=8080]
// Tests start it in-process: StubServer.start(0) picks a free port; url() is the base URL and
// realtimeEndpoint() the Ably endpoint.
package stubs.backend;

import static stubs.backend.Http.data;
import static stubs.backend.Http.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    private final HttpServer http;
    private final ScheduledExecutorService ticker;
    private final Http.Router router = new Http.Router();
    final Catalog cat;
    final Realtime realtime;
    final Backend backend;
    final Orders orders;
    private final java.util.Set<String> refused = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private volatile JsonObject lastValidation;

    private StubServer(int port) throws IOException {
        cat = Catalog.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            realtime = new Realtime(http.getAddress().getPort() + 1);
        } catch (IllegalStateException e) {
            http.stop(0);
            throw new IOException("realtime port " + (http.getAddress().getPort() + 1) + " not free", e);
        }
        backend = new Backend(cat, realtime);
        orders = new Orders(backend);
        routes();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", ex -> {
            Http.Res res;
            try {
                Http.Req req = new Http.Req(ex);
                res = refused.contains(req.path) ? Http.Res.error(503, "Service unavailable") : router.dispatch(req);
                System.out.println("[stub http] " + req.method + " /" + req.path + " -> " + res.status);
            } catch (Exception e) {
                e.printStackTrace();
                res = Http.Res.error(500, String.valueOf(e));
            }
            Http.send(ex, res);
        });
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-backend-ticker");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts the server on the port (0: a free one whose next port is free too) of 127.0.0.1. */
    public static StubServer start(int port) throws IOException {
        StubServer started = null;
        for (int tries = 1; started == null; tries++) {
            try {
                started = new StubServer(port);
            } catch (IOException e) {
                if (port != 0 || tries == 5) {
                    throw e;
                }
            }
        }
        StubServer s = started;
        s.http.start();
        s.ticker.scheduleWithFixedDelay(() -> {
            try {
                s.orders.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 1, TimeUnit.SECONDS);
        return s;
    }

    /** The base URL, ending in '/', to hand to SoloApi.init (and to the bk.api.url setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The stand-in Ably realtime endpoint, host:port (the app's setting ably.endpoint). */
    public String realtimeEndpoint() {
        return realtime.endpoint();
    }

    public void stop() {
        ticker.shutdownNow();
        http.stop(0);
        realtime.stop();
    }

    /** From now on, every request to this path (e.g. "applications") is refused with a 503. */
    public void refuse(String path) {
        refused.add(path);
    }

    /** Answers every path again. */
    public void acceptAll() {
        refused.clear();
    }

    /** Seconds between automatic status changes of each order (0: only through _stub/orders/{id}/advance). */
    public void setAdvanceSeconds(long seconds) {
        orders.advanceMs = seconds * 1000;
    }

    /** Every application's payment gateway ("masterpass", "cmi", "peldalio", ...) from now on. */
    public void setPaymentGateway(String gateway) {
        synchronized (backend) {
            cat.applications.values().forEach(a -> a.getAsJsonObject("attributes").addProperty("payment-gateway", gateway));
        }
    }

    /** The lowest Android version every application's force-update asks for ("1.0.0", ...) from now on. */
    public void setForceUpdateVersion(String version) {
        synchronized (backend) {
            cat.applications.values().forEach(app -> app.getAsJsonObject("attributes").getAsJsonObject("force-update")
                    .getAsJsonObject("android").addProperty("version", version));
        }
    }

    /** An attribute ("vat-type", ...) of every concept as served and priced from now on. */
    public void setConcept(String key, String value) {
        synchronized (backend) {
            cat.concepts.values().forEach(c -> c.addProperty(key, value));
        }
    }

    /** The body of the last promotions/validation request (the app's own figures), or null. */
    public JsonObject lastValidation() {
        return lastValidation;
    }

    /** The attributes of an order placed on this server (payment-method, cash-presented, scheduled-time, ...), or null. */
    public JsonObject order(String id) {
        synchronized (backend) {
            Backend.Order o = backend.orders.get(id);
            return o == null ? null : o.attributes.deepCopy();
        }
    }

    /** The last SMS code "sent" to the customer (the server also writes it to its log). */
    public String lastSmsCode(String customerId) {
        synchronized (backend) {
            return backend.smsCodes.get(customerId);
        }
    }

    /** The push devices registered (id to token, device-id, customer-id, mobile, current-language). */
    public java.util.Map<String, JsonObject> devices() {
        synchronized (backend) {
            return new java.util.LinkedHashMap<>(backend.devices);
        }
    }

    /** The pushes the app sent through fcm/send ({to, notification: {title, body}, ...}), oldest first. */
    public List<JsonObject> pushes() {
        synchronized (backend) {
            return new ArrayList<>(backend.pushes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.backend.port", 8080);
        StubServer s = start(port);
        System.out.println("Stand-in backend on " + s.url() + " (run the app with -Dbk.api.url=" + s.url()
                + " -Dably.endpoint=" + s.realtimeEndpoint() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------ routes

    private void routes() {
        Http.Router r = router;
        Backend b = backend;
        Orders o = orders;
        // customers and sign-in
        r.add("POST", "login", b::login);
        r.add("POST", "login/guest", b::loginGuest);
        r.add("POST", "customers", b::createCustomer);
        r.add("GET", "customers/{id}", b::getCustomer);
        r.add("PATCH", "customers/{id}", b::updateCustomer);
        r.add("DELETE", "customer", b::deleteCustomer);
        r.add("POST", "customers/{id}/verify", b::verify);
        r.add("POST", "resendsms", b::resendSms);
        r.add("POST", "forgotPassword", b::forgotPassword);
        // the Graph API's "me" for the Facebook SDK stand-in
        r.add("GET", "graph/me", b::graphMe);
        // addresses
        r.add("GET", "customers/{id}/addresses", b::listAddresses);
        r.add("POST", "customers/{id}/addresses", b::createAddress);
        r.add("GET", "customers/{id}/addresses/{a}", b::getAddress);
        r.add("PATCH", "customers/{id}/addresses/{a}", b::updateAddress);
        r.add("DELETE", "customers/{id}/addresses/{a}", b::deleteAddress);
        r.add("GET", "customers/{id}/addresses/{a}/locations", b::addressStore);
        // favorites
        r.add("GET", "customers/{id}/favorites/items", b::listFavorites);
        r.add("POST", "customers/{id}/favorites/items", b::addFavorite);
        r.add("DELETE", "customers/{id}/favorites/items", b::deleteFavorite);
        r.add("DELETE", "customers/{id}/favorites/items/{f}", b::deleteFavorite);
        // cars (curbside)
        r.add("GET", "customers/{id}/cars", b::listCars);
        r.add("POST", "customers/{id}/cars", b::saveCar);
        r.add("PATCH", "customers/{id}/cars/{car}", b::saveCar);
        r.add("DELETE", "customers/{id}/cars/{car}", b::deleteCar);
        r.add("GET", "car-makers", b::carMakers);
        r.add("GET", "car-colors", b::carColors);
        // push devices
        r.add("POST", "push-notifications/devices", b::registerDevice);
        r.add("PATCH", "push-notifications/devices/{id}", b::updateDevice);
        r.add("POST", "fcm/send", b::sendPush);
        // application, concept, translations, CMS
        r.add("GET", "applications", this::application);
        r.add("GET", "concepts/{id}", this::concept);
        r.add("GET", "concepts/{id}/settings", this::concept);
        r.add("GET", "content/{env}/{file}", this::content);
        r.add("GET", "cms/sliders/{id}/slides", this::slides);
        // Every images/{file} path gets the same 4x4 grey PNG, built once when the class loads,
        // whatever file it names, where a real image host would serve the picture that the path
        // names.
        r.add("GET", "images/{file}", req -> new Http.Res(200, "image/png", PNG));
        // menu
        r.add("GET", "cdn/menus/{id}.json", req -> Http.Res.ok(Catalog.based(cat.cdnMenu(req.base), req.base)));
        r.add("GET", "menus/{m}/categories", this::categories);
        r.add("GET", "menus/{m}/categories/{c}", this::categories);
        r.add("GET", "menus/{m}/categories/{c}/items", this::categoryItems);
        r.add("GET", "menus/{m}/categories/{c}/items/{i}/modifier-groups", this::modifierGroups);
        r.add("GET", "menus/{m}/categories/{c}/items/{i}/item-ingredients", this::itemIngredients);
        r.add("GET", "menus/{m}/items", this::items);
        r.add("GET", "items", this::items);
        r.add("GET", "menus/{m}/timed-events", req -> Http.Res.ok(data(new JsonArray())));
        r.add("GET", "orders/recent-ordered-items", o::recentItems);
        // stores
        r.add("GET", "locations", this::locations);
        r.add("GET", "locations/{id}", this::location);
        r.add("GET", "locations/{id}/feedback-topics", o::topics);
        r.add("POST", "locations/{id}/feedbacks", req -> o.postFeedback(req, "location"));
        // promotions and coupons
        r.add("POST", "promotions/validation", req -> {
            lastValidation = req.body().deepCopy();
            return o.validate(req);
        });
        r.add("GET", "coupons", o::getCoupon);
        r.add("GET", "coupons/{code}", o::getCoupon);
        r.add("POST", "digital-coupons", req -> o.digitalCoupons(req, false));
        r.add("GET", "guest-digital-coupons", req -> o.digitalCoupons(req, true));
        // orders
        r.add("POST", "orders", o::create);
        r.add("GET", "orders", o::list);
        r.add("GET", "orders/{id}", o::get);
        r.add("GET", "orders/{id}/statuses", o::statuses);
        r.add("POST", "orders/{id}/statuses", o::postStatus);
        r.add("PATCH", "orders/{id}/cancellation", o::cancel);
        r.add("POST", "orders/{id}/upsells", o::upsell);
        r.add("GET", "orders/{id}/employees", o::employees);
        r.add("GET", "employees/{id}/bearings", o::bearings);
        r.add("GET", "orders/{id}/feedback-topics", o::topics);
        r.add("GET", "orders/{id}/feedbacks", o::orderFeedbacks);
        r.add("POST", "orders/{id}/feedbacks", req -> o.postFeedback(req, "order"));
        // card payments: the backend asks the payment gateways (stubs.payments.Gateways)
        r.add("POST", "payments/providers/masterpass/session", req -> gateway(g -> g.mpgsSession(Http.str(req.body(), "order"))));
        r.add("POST", "payments/providers/masterpass/verify", req -> gateway(g -> g.verify(Http.str(req.body(), "order-id"))));
        r.add("POST", "payments/providers/cmi/postauthorize", req -> gateway(g -> g.verify(Http.str(req.body(), "order_id"))));
        r.add("POST", "payments/providers/money-hash/intent", req -> gateway(g -> data(g.peldaLioIntent(
                Http.str(req.body(), "order-id"), Http.num(req.body(), "amount"), backend.concept(cat.conceptId(req), "currency-code")))));
        // realtime: a message published here goes to the Ably endpoint's attached connections
        r.add("POST", "realtime/channels/{name}/messages", req -> Http.Res.created(realtime.publish(req.param(0),
                Http.str(req.body(), "name"), Http.str(req.body(), "data"))));
        // tools for runs and tests
        r.add("POST", "_stub/orders/{id}/advance", req -> {
            Backend.Order order = o.find(req);
            if (order == null) {
                return Http.Res.error(404, "Order not found.");
            }
            o.advance(order);
            return Http.Res.ok(data(o.orderResource(order)));
        });
        r.add("GET", "_stub/sms/{customer}", req -> {
            String code = lastSmsCode(req.param(0));
            return code == null ? Http.Res.error(404, "No code sent.") : Http.Res.ok(obj("code", code));
        });
    }

    private static Http.Res gateway(java.util.function.Function<stubs.payments.Gateways, JsonElement> ask) {
        stubs.payments.Gateways g = stubs.payments.Gateways.running();
        return g == null ? Http.Res.error(503, "No payment gateway.") : Http.Res.ok(ask.apply(g));
    }

    /** applications: the application whose key the app sends (Solo-App), with its concept. */
    private Http.Res application(Http.Req req) {
        JsonObject app = cat.applications.get(req.app);
        if (app == null) {
            return Http.Res.error(404, "Application not found.");
        }
        JsonObject data = Http.resource("application", app.get("id").getAsString(), app.getAsJsonObject("attributes").deepCopy());
        JsonArray included = new JsonArray();
        included.add(conceptResource(app.get("concept-id").getAsString()));
        return Http.Res.ok(Catalog.based(obj("data", data, "included", included), req.base));
    }

    private JsonObject conceptResource(String id) {
        JsonObject a = cat.concepts.get(id).deepCopy();
        a.addProperty("current-datetime", Backend.now());
        a.addProperty("created-at", Catalog.STAMP);
        a.addProperty("updated-at", Catalog.STAMP);
        return Http.resource("concept", id, a);
    }

    /** concepts/{id or key}[/settings]. */
    private Http.Res concept(Http.Req req) {
        String id = cat.conceptIdOf(req.param(0));
        if (id == null) {
            return Http.Res.error(404, "Concept not found.");
        }
        return Http.Res.ok(Catalog.based(data(conceptResource(id)), req.base));
    }

    /**
     * content/{staging|production}/app-<key>.json and solo-app-<concept id or key>.json: the translation
     * files. Each is the app's bundled file for the concept's country (chosen as the app chooses
     * it) with the stand-in's own keys on top: "default", then for app-<key> also "app".
     */
    private Http.Res content(Http.Req req) throws IOException {
        String file = req.param(1);
        JsonObject t = cat.root.getAsJsonObject("translations");
        if (!file.startsWith("solo-app-") && !file.startsWith("app-")) {
            return Http.Res.error(404, "No such content file.");
        }
        String key = file.replaceFirst("^(solo-)?app-", "").replaceFirst("\\.json$", "");
        String conceptId = file.startsWith("solo-app-") ? cat.conceptIdOf(key)
                : cat.applications.containsKey(key) ? cat.applications.get(key).get("concept-id").getAsString() : null;
        if (conceptId == null) {
            return Http.Res.error(404, "No such content file.");
        }
        JsonObject out = Catalog.asset(Catalog.translationAsset(backend.concept(conceptId, "country")));
        t.getAsJsonObject("default").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        if (file.startsWith("app-")) {
            t.getAsJsonObject("app").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        return Http.Res.ok(out);
    }

    private Http.Res slides(Http.Req req) {
        JsonArray list = new JsonArray();
        JsonElement slides = cat.root.getAsJsonObject("sliders").get(req.param(0));
        if (slides == null) {
            return Http.Res.error(404, "Slider not found.");
        }
        for (JsonElement e : slides.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String id = a.remove("id").getAsString();
            a.addProperty("image-uri", Catalog.image(req.base, "slide", id));
            a.addProperty("created-at", Catalog.STAMP);
            a.addProperty("updated-at", Catalog.STAMP);
            list.add(Http.resource("slide", id, a));
        }
        return Http.Res.ok(Catalog.based(data(list), req.base));
    }

    // ---- menu ----

    private boolean menuKnown(Http.Req req) {
        return cat.root.getAsJsonObject("menu").get("id").getAsString().equals(req.param(0));
    }

    private Http.Res categories(Http.Req req) {
        if (!menuKnown(req)) {
            return Http.Res.error(404, "Menu not found.");
        }
        if (req.params.size() > 1) {
            JsonObject c = cat.categories.get(req.param(1));
            return c == null ? Http.Res.error(404, "Category not found.") : Http.Res.ok(data(cat.category(c, req.base, req.lang)));
        }
        JsonArray list = new JsonArray();
        cat.categories.values().forEach(c -> list.add(cat.category(c, req.base, req.lang)));
        return Http.Res.ok(data(list));
    }

    private Http.Res categoryItems(Http.Req req) {
        JsonObject c = cat.categories.get(req.param(1));
        if (!menuKnown(req) || c == null) {
            return Http.Res.error(404, "Category not found.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("items")) {
            list.add(cat.item(cat.items.get(id.getAsString()), req.base, req.lang));
        }
        JsonObject out = Http.page(list, req, 50);
        out.add("included", includedFor(list, req));
        return Http.Res.ok(out);
    }

    private Http.Res modifierGroups(Http.Req req) {
        JsonObject item = cat.items.get(req.param(2));
        if (item == null) {
            return Http.Res.error(404, "Item not found.");
        }
        JsonArray list = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement g : Catalog.ids(item, "modifier-groups")) {
            JsonObject group = cat.groups.get(g.getAsString());
            list.add(cat.group(group, req.lang));
            for (JsonElement m : Catalog.ids(group, "modifiers")) {
                included.add(cat.modifier(cat.modifiers.get(m.getAsString()), req.base, req.lang));
            }
        }
        return Http.Res.ok(obj("data", list, "included", included));
    }

    private Http.Res itemIngredients(Http.Req req) {
        JsonObject item = cat.items.get(req.param(2));
        if (item == null) {
            return Http.Res.error(404, "Item not found.");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : Catalog.ids(item, "ingredients")) {
            list.add(cat.ingredient(cat.ingredients.get(g.getAsString()), req.base, req.lang));
        }
        return Http.Res.ok(Http.page(list, req, 50));
    }

    /** menus/{m}/items and items, with filter[id], filter[name], filter[upsell], filter[top], include. */
    private Http.Res items(Http.Req req) {
        if (!req.params.isEmpty() && !menuKnown(req)) {
            return Http.Res.error(404, "Menu not found.");
        }
        String id = req.q("filter[id]");
        String name = req.q("filter[name]").toLowerCase();
        boolean upsell = "1".equals(req.q("filter[upsell]"));
        int top = Http.parseInt(req.q("filter[top]"), 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : cat.items.values()) {
            if (!id.isEmpty() && !java.util.Arrays.asList(id.split(",")).contains(i.get("id").getAsString())) {
                continue;
            }
            if (!name.isEmpty() && !i.get("name").toString().toLowerCase().contains(name)) {
                continue;
            }
            if (upsell && !(i.has("upsell") && i.get("upsell").getAsBoolean())) {
                continue;
            }
            if (top > 0 && !(i.has("top") && i.get("top").getAsBoolean())) {
                continue;
            }
            list.add(cat.item(i, req.base, req.lang));
        }
        if (top > 0 && list.size() > top) {
            list = list.subList(0, top);
        }
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        return Http.Res.ok(obj("data", arr, "included", includedFor(list, req)));
    }

    /** The included resources asked for by include=: groups, modifiers, ingredients, allergens, locations. */
    private JsonArray includedFor(List<JsonObject> items, Http.Req req) {
        String include = req.q("include");
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : items) {
            JsonObject i = cat.items.get(r.get("id").getAsString());
            if (include.contains("odifierGroups")) {
                for (JsonElement g : Catalog.ids(i, "modifier-groups")) {
                    JsonObject group = cat.groups.get(g.getAsString());
                    if (seen.add("g" + g.getAsString()) && !seen.contains("g" + g.getAsString() + "x")) {
                        seen.add("g" + g.getAsString() + "x");
                        out.add(cat.group(group, req.lang));
                        if (include.contains("modifiers")) {
                            for (JsonElement m : Catalog.ids(group, "modifiers")) {
                                if (!seen.contains("m" + m.getAsString())) {
                                    seen.add("m" + m.getAsString());
                                    out.add(cat.modifier(cat.modifiers.get(m.getAsString()), req.base, req.lang));
                                }
                            }
                        }
                    }
                }
            }
            if (include.contains("ingredient")) {
                for (JsonElement g : Catalog.ids(i, "ingredients")) {
                    if (!seen.contains("i" + g.getAsString())) {
                        seen.add("i" + g.getAsString());
                        out.add(cat.ingredient(cat.ingredients.get(g.getAsString()), req.base, req.lang));
                    }
                }
            }
            if (include.contains("allergen")) {
                for (JsonElement g : Catalog.ids(i, "allergens")) {
                    if (!seen.contains("a" + g.getAsString())) {
                        seen.add("a" + g.getAsString());
                        out.add(cat.allergen(cat.allergens.get(g.getAsString()), req.base, false));
                    }
                }
            }
        }
        if (include.contains("locations")) {
            // The item's included locations are the stores where it cannot be ordered ("unavailable-at").
            for (JsonObject r : items) {
                JsonObject raw = cat.items.get(r.get("id").getAsString());
                if (raw != null && raw.has("unavailable-at")) {
                    for (JsonElement store : raw.getAsJsonArray("unavailable-at")) {
                        if (cat.stores.containsKey(store.getAsString()) && !seen.contains("location:" + store.getAsString())) {
                            seen.add("location:" + store.getAsString());
                            JsonObject s = cat.stores.get(store.getAsString());
                            out.add(cat.store(s, req.lang));
                        }
                    }
                }
            }
        }
        return out;
    }

    // ---- stores ----

    private Http.Res locations(Http.Req req) {
        String lat = req.q("filter[delivery-area.lat]");
        String lng = req.q("filter[delivery-area.long]");
        if (!lat.isEmpty() || !lng.isEmpty()) {
            JsonArray list = new JsonArray();
            try {
                for (JsonObject s : cat.storesServing(cat.conceptId(req), Double.parseDouble(lat), Double.parseDouble(lng))) {
                    list.add(cat.store(s, req.lang));
                }
            } catch (NumberFormatException e) {
                return Http.Res.invalid("delivery-area", "The position is invalid.");
            }
            return Http.Res.ok(data(list));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : cat.stores(cat.conceptId(req))) {
            if ("1".equals(req.q("filter[pickup]")) && s.get("pickup-enabled").getAsInt() == 0) {
                continue;
            }
            list.add(cat.store(s, req.lang));
        }
        // Two stores a page, so the store lists are read page by page.
        JsonObject out = Http.page(list, req, 30, 2);
        JsonArray included = new JsonArray();
        if (req.q("include").contains("facilities")) {
            // The facilities of this page's stores, each once.
            java.util.Set<String> used = new java.util.HashSet<>();
            for (JsonElement s : out.getAsJsonArray("data")) {
                s.getAsJsonObject().getAsJsonObject("relationships").getAsJsonObject("facilities").getAsJsonArray("data")
                        .forEach(f -> used.add(f.getAsJsonObject().get("id").getAsString()));
            }
            for (JsonElement f : cat.root.getAsJsonArray("facilities")) {
                if (used.contains(f.getAsJsonObject().get("id").getAsString())) {
                    included.add(cat.facility(f.getAsJsonObject(), req.base));
                }
            }
        }
        out.add("included", included);
        return Http.Res.ok(out);
    }

    /** locations/{id}[?_time-utc=yyyy-MM-dd HH:mm[:ss]]: open is computed for that UTC time (else now). */
    private Http.Res location(Http.Req req) {
        JsonObject s = cat.store(cat.conceptId(req), req.param(0));
        if (s == null) {
            return Http.Res.error(404, "Location not found.");
        }
        return Http.Res.ok(data(cat.store(s, req.lang, cat.openAt(s, Orders.utc(req.q("_time-utc"))))));
    }

    // ---- placeholder image: a 4x4 grey PNG made here ----

    static final byte[] PNG = png(4, 4, 0xC8);

    private static byte[] png(int w, int h, int grey) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w * 3; x++) {
                    raw.write(grey);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[1024];
            int n = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
