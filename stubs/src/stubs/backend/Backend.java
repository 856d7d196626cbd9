// Stand-in for the app's backend REST API (see README, "Stand-in backend"): customers, sign-in,
// SMS codes, addresses, favorites, cars, orders with computed totals and advancing statuses,
// feedback, coupons and promotions, push devices; all kept in memory.
package stubs.backend;

import static stubs.backend.Http.arr;
import static stubs.backend.Http.data;
import static stubs.backend.Http.num;
import static stubs.backend.Http.obj;
import static stubs.backend.Http.resource;
import static stubs.backend.Http.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class Backend {

    final Catalog cat;
    final Realtime realtime;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final Map<String, JsonObject> favorites = new LinkedHashMap<>();
    final Map<String, JsonObject> cars = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> feedbacks = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Pushes sent to devices through the FCM send endpoint (the driver chat), oldest first. */
    final List<JsonObject> pushes = new ArrayList<>();

    /** One order: its resource attributes, items, statuses reached, driver position. */
    static final class Order {
        String id;
        String customerId;
        /** The concept of the app that placed it: its prices, cancellation and realtime channel. */
        String conceptId;
        JsonObject attributes;
        JsonArray items = new JsonArray();
        List<JsonObject> flow = new ArrayList<>();
        int reached;
        long lastChange = System.currentTimeMillis();
        JsonObject driver;
        double driverLat;
        double driverLng;
        double destLat;
        double destLng;
    }

    Backend(Catalog cat, Realtime realtime) {
        this.cat = cat;
        this.realtime = realtime;
        JsonArray seed = cat.root.getAsJsonArray("customers");
        if (seed != null) {
            for (JsonElement e : seed) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                String id = newId();
                passwords.put(id, c.remove("password").getAsString());
                customers.put(id, c);
            }
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** An attribute of the concept with this id (see Catalog.conceptId: the asking app's). */
    String concept(String conceptId, String key) {
        JsonElement e = cat.concepts.get(conceptId).get(key);
        return e == null ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- customers and sign-in

    JsonObject customerResource(String id, String token) {
        JsonObject a = customers.get(id).deepCopy();
        if (token != null) {
            a.addProperty("token", token);
        }
        a.addProperty("provider", a.has("provider") ? a.get("provider").getAsInt() : 0);
        return resource("customer", id, a);
    }

    /** A mobile's digits without a leading trunk 0 ("+966 50…" and "050…" give "96650…" and "50…"). */
    private static String digits(String mobile) {
        return mobile.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    }

    String customerByMobile(String mobile) {
        String digits = digits(mobile);
        for (Map.Entry<String, JsonObject> e : customers.entrySet()) {
            String m = e.getValue().get("mobile").getAsString().replaceAll("[^0-9]", "");
            String mail = e.getValue().has("email") ? e.getValue().get("email").getAsString() : "";
            if ((!digits.isEmpty() && (m.equals(digits) || m.endsWith(digits) && digits.length() >= 8))
                    || (!mobile.isEmpty() && mail.equalsIgnoreCase(mobile))) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A mobile in the one form the stand-in keeps: its digits, led by the asking app's concept's dialling code. */
    String withDialingCode(String mobile, Http.Req req) {
        String code = concept(cat.conceptId(req), "dialing-code");
        String digits = digits(mobile);
        return digits.startsWith(code) ? digits : code + digits;
    }

    /** The signed-in customer's id (from the bearer token), or null. */
    synchronized String signedIn(Http.Req req) {
        String t = req.token();
        return t == null ? null : tokens.get(t);
    }

    synchronized String issueToken(String customerId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, customerId);
        return token;
    }

    synchronized void sendSms(String customerId, String conceptId) {
        int length = Http.parseInt(concept(conceptId, "otp-length"), 4);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(customerId, code.toString());
        // The code is only printed to standard output; no SMS is sent.
        System.out.println("[stub sms] to " + customers.get(customerId).get("mobile").getAsString()
                + " (customer " + customerId + "): your code is " + code);
    }

    /** POST customers: registration (full) or guest creation, both unverified until the SMS code is checked. */
    synchronized Http.Res createCustomer(Http.Req req) {
        JsonObject b = req.body();
        String mobile = str(b, "mobile", "phone", "mobile-number", "telephone");
        String first = str(b, "first-name", "firstname");
        String password = str(b, "password");
        if (mobile.isEmpty()) {
            return Http.Res.invalid("mobile", "The mobile field is required.");
        }
        if (first.isEmpty()) {
            return Http.Res.invalid("first-name", "The first name field is required.");
        }
        String accountType = password.isEmpty() ? "guest" : str(b, "account-type").isEmpty() ? "full" : str(b, "account-type");
        String existing = customerByMobile(mobile);
        boolean guest = "guest".equals(accountType);
        if (existing != null && !"guest".equals(str(customers.get(existing), "account-type"))) {
            if (!guest) {
                return Http.Res.invalid("mobile", "The mobile has already been taken.");
            }
            // a guest checkout with a registered mobile: the account stays as it is, a code is sent
            sendSms(existing, cat.conceptId(req));
            return Http.Res.created(data(customerResource(existing, null)));
        }
        // a new customer, or a guest again or now registering (the guest record is reused)
        String id = existing != null ? existing : newId();
        JsonObject c = existing != null ? customers.get(id) : new JsonObject();
        c.addProperty("first-name", first);
        c.addProperty("last-name", str(b, "last-name", "lastname"));
        c.addProperty("email", str(b, "email"));
        c.addProperty("mobile", withDialingCode(mobile, req));
        c.addProperty("status", "unverified");
        c.addProperty("account-type", accountType);
        for (String k : new String[]{"gender", "nationality", "favorite-meal", "birth-date"}) {
            c.addProperty(k, str(b, k));
        }
        c.addProperty("created-at", now());
        customers.put(id, c);
        if (!password.isEmpty()) {
            passwords.put(id, password);
        }
        sendSms(id, cat.conceptId(req));
        return Http.Res.created(data(customerResource(id, null)));
    }

    /** POST login: mobile/email + password, or a provider (1 Google, 2 Twitter, 4 Facebook) + token. */
    synchronized Http.Res login(Http.Req req) {
        JsonObject b = req.body();
        String providerToken = str(b, "token", "access-token", "provider-token");
        String provider = str(b, "provider", "provider-id");
        if (!provider.isEmpty() && !providerToken.isEmpty()) {
            return socialLogin(Http.parseInt(provider, 0), providerToken, str(b, "secret", "token-secret"));
        }
        String login = str(b, "mobile", "username", "email", "phone", "login");
        String password = str(b, "password", "code");
        if (login.isEmpty()) {
            return Http.Res.invalid("mobile", "The mobile field is required.");
        }
        if (password.isEmpty()) {
            return Http.Res.invalid("password", "The password field is required.");
        }
        String id = customerByMobile(login);
        if (id == null || !password.equals(passwords.get(id))) {
            return Http.Res.error(401, "The mobile number or password is incorrect.");
        }
        return Http.Res.ok(data(customerResource(id, issueToken(id))));
    }

    /**
     * The sign-in SDK stand-ins hand over a token: a Facebook access token is looked up in the
     * data's facebook-accounts (as Graph's "me" answers), a Google ID token in its google-accounts;
     * an unknown one is refused. One customer per provider and account, with the account's name and
     * e-mail, created on first sign-in, verified already.
     */
    private Http.Res socialLogin(int provider, String token, String secret) {
        String label = provider == 1 ? "Google" : provider == 4 ? "Facebook" : "Twitter";
        JsonObject account = null;
        JsonArray accounts = provider == 1 || provider == 4 ? cat.root.getAsJsonArray(label.toLowerCase() + "-accounts") : null;
        for (JsonElement e : accounts == null ? new JsonArray() : accounts) {
            if (token.equals(str(e.getAsJsonObject(), provider == 1 ? "id-token" : "access-token"))) {
                account = e.getAsJsonObject();
            }
        }
        if (account == null) {
            return Http.Res.error(401, "The " + label + " sign-in could not be verified.");
        }
        String subject = provider + ":" + str(account, "id");
        String id = null;
        for (Map.Entry<String, JsonObject> e : customers.entrySet()) {
            if (subject.equals(str(e.getValue(), "social-subject"))) {
                id = e.getKey();
            }
        }
        if (id == null) {
            id = newId();
            String name = str(account, "name");
            customers.put(id, obj("first-name", name.replaceAll(" .*", ""), "last-name", name.replaceAll("^\\S*\\s*", ""), "email", str(account, "email"), "mobile", "",
                    "status", "verified", "account-type", "full", "provider", provider, "social-subject", subject,
                    "gender", "", "nationality", "", "favorite-meal", "", "birth-date", "", "created-at", now()));
        }
        return Http.Res.ok(data(customerResource(id, issueToken(id))));
    }

    /**
     * GET graph/me: the Graph API's "me" for the Facebook SDK stand-in (com.facebook.GraphRequest):
     * the account of the data's facebook-accounts whose access_token is given, with its id and the
     * fields asked for; an unknown token gets Graph's OAuth error.
     */
    synchronized Http.Res graphMe(Http.Req req) {
        JsonArray accounts = cat.root.getAsJsonArray("facebook-accounts");
        for (JsonElement e : accounts == null ? new JsonArray() : accounts) {
            JsonObject account = e.getAsJsonObject();
            if (!req.q("access_token").isEmpty() && req.q("access_token").equals(str(account, "access-token"))) {
                JsonObject me = obj("id", account.get("id"));
                // With no fields parameter the split gives one empty name, so only id comes back,
                // while Graph's me also returns name by default.
                for (String field : req.q("fields").split(",")) {
                    if (account.has(field.trim()) && !field.trim().equals("access-token")) {
                        me.add(field.trim(), account.get(field.trim()));
                    }
                }
                return Http.Res.ok(me);
            }
        }
        return Http.Res.json(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
    }

    /** POST login/guest: mobile + the SMS code sent when the guest was created. */
    synchronized Http.Res loginGuest(Http.Req req) {
        JsonObject b = req.body();
        String mobile = str(b, "mobile", "username", "phone");
        String code = str(b, "password", "code");
        String id = customerByMobile(mobile);
        if (id == null) {
            return Http.Res.error(404, "No customer with this mobile number.");
        }
        if (code.isEmpty() || !code.equals(smsCodes.get(id))) {
            return Http.Res.invalid("code", "The verification code is incorrect.");
        }
        smsCodes.remove(id);
        customers.get(id).addProperty("status", "verified");
        return Http.Res.ok(data(customerResource(id, issueToken(id))));
    }

    synchronized Http.Res verify(Http.Req req) {
        String id = req.param(0);
        if (!customers.containsKey(id)) {
            return Http.Res.error(404, "Customer not found.");
        }
        String code = str(req.body(), "code", "verification-code", "sms-code");
        if (code.isEmpty()) {
            return Http.Res.invalid("code", "The code field is required.");
        }
        if (!code.equals(smsCodes.get(id))) {
            return Http.Res.invalid("code", "The verification code is incorrect.");
        }
        smsCodes.remove(id);
        customers.get(id).addProperty("status", "verified");
        return Http.Res.ok(data(customerResource(id, issueToken(id))));
    }

    synchronized Http.Res resendSms(Http.Req req) {
        JsonObject b = req.body();
        String id = str(b, "customer-id", "customer", "id");
        if (!customers.containsKey(id)) {
            id = customerByMobile(str(b, "phone-number", "mobile", "phone"));
        }
        if (id == null) {
            return Http.Res.error(404, "Customer not found.");
        }
        String phone = str(b, "phone-number", "mobile", "phone");
        if (!phone.isEmpty()) {
            customers.get(id).addProperty("mobile", withDialingCode(phone, req));
        }
        sendSms(id, cat.conceptId(req));
        return Http.Res.ok(obj("data", obj("sent", true)));
    }

    /** POST forgotPassword: a new password is made and "sent" by SMS (written to the log). */
    synchronized Http.Res forgotPassword(Http.Req req) {
        String phone = str(req.body(), "phone", "mobile", "phone-number");
        if (phone.isEmpty()) {
            return Http.Res.invalid("phone", "The phone field is required.");
        }
        String id = customerByMobile(phone);
        if (id == null) {
            return Http.Res.error(404, "No customer with this mobile number.");
        }
        String password = Integer.toString(10000000 + random.nextInt(90000000));
        passwords.put(id, password);
        System.out.println("[stub sms] to " + phone + ": your new password is " + password);
        return Http.Res.ok(obj("data", obj("sent", true)));
    }

    synchronized Http.Res getCustomer(Http.Req req) {
        String id = req.param(0);
        if (!customers.containsKey(id)) {
            return Http.Res.error(404, "Customer not found.");
        }
        return Http.Res.ok(data(customerResource(id, null)));
    }

    synchronized Http.Res updateCustomer(Http.Req req) {
        String id = req.param(0);
        JsonObject c = customers.get(id);
        if (c == null) {
            return Http.Res.error(404, "Customer not found.");
        }
        JsonObject b = req.body();
        for (String k : new String[]{"first-name", "last-name", "email", "gender", "nationality", "favorite-meal", "birth-date"}) {
            if (Http.pick(b, k) != null) {
                c.addProperty(k, str(b, k));
            }
        }
        if (Http.pick(b, "first-name") != null && str(b, "first-name").isEmpty()) {
            return Http.Res.invalid("first-name", "The first name field is required.");
        }
        String phone = str(b, "mobile", "phone");
        if (!phone.isEmpty()) {
            c.addProperty("mobile", withDialingCode(phone, req));
        }
        String password = str(b, "new-password", "password");
        if (!password.isEmpty()) {
            passwords.put(id, password);
        }
        return Http.Res.ok(data(customerResource(id, null)));
    }

    synchronized Http.Res deleteCustomer(Http.Req req) {
        String id = signedIn(req);
        if (id == null) {
            return Http.Res.error(401, "Not signed in.");
        }
        customers.remove(id);
        passwords.remove(id);
        tokens.values().removeIf(id::equals);
        addresses.values().removeIf(a -> id.equals(a.get("customer-id").getAsString()));
        return Http.Res.noContent();
    }

    // ---------------------------------------------------------------- addresses

    JsonObject addressResource(String id) {
        JsonObject a = addresses.get(id).deepCopy();
        return resource("customer-address", id, a);
    }

    synchronized Http.Res listAddresses(Http.Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : addresses.keySet()) {
            if (req.param(0).equals(addresses.get(id).get("customer-id").getAsString())) {
                list.add(addressResource(id));
            }
        }
        return Http.Res.ok(Http.page(list, req, 50));
    }

    synchronized Http.Res getAddress(Http.Req req) {
        JsonObject a = addresses.get(req.param(1));
        if (a == null || !req.param(0).equals(a.get("customer-id").getAsString())) {
            return Http.Res.error(404, "Address not found.");
        }
        return Http.Res.ok(data(addressResource(req.param(1))));
    }

    synchronized Http.Res createAddress(Http.Req req) {
        JsonObject b = req.body();
        String lat = str(b, "lat", "latitude");
        String lng = str(b, "long", "lng", "longt", "longitude");
        if (lat.isEmpty() || lng.isEmpty()) {
            return Http.Res.invalid("lat", "The address needs a position on the map.");
        }
        String id = newId();
        JsonObject a = obj("customer-id", req.param(0), "label", str(b, "label"),
                "line1", str(b, "line1", "line", "address", "address-line", "line-1"), "line2", str(b, "line2", "line-2"),
                "lat", lat, "long", lng, "telephone", str(b, "telephone", "phone"),
                "instructions", str(b, "instructions", "notes"), "created-at", now(), "updated-at", now());
        addresses.put(id, a);
        return Http.Res.created(data(addressResource(id)));
    }

    synchronized Http.Res updateAddress(Http.Req req) {
        JsonObject a = addresses.get(req.param(1));
        if (a == null) {
            return Http.Res.error(404, "Address not found.");
        }
        JsonObject b = req.body();
        for (String k : new String[]{"label", "telephone", "instructions"}) {
            if (Http.pick(b, k) != null) {
                a.addProperty(k, str(b, k));
            }
        }
        a.addProperty("updated-at", now());
        return Http.Res.ok(data(addressResource(req.param(1))));
    }

    synchronized Http.Res deleteAddress(Http.Req req) {
        if (addresses.remove(req.param(1)) == null) {
            return Http.Res.error(404, "Address not found.");
        }
        return Http.Res.noContent();
    }

    /** GET customers/{c}/addresses/{a}/locations: the store whose delivery area holds the address. */
    synchronized Http.Res addressStore(Http.Req req) {
        JsonObject a = addresses.get(req.param(1));
        if (a == null) {
            return Http.Res.error(404, "Address not found.");
        }
        List<JsonObject> s = cat.storesServing(cat.conceptId(req), a.get("lat").getAsDouble(), a.get("long").getAsDouble());
        if (s.isEmpty()) {
            return Http.Res.error(404, "No store delivers to this address.");
        }
        return Http.Res.ok(data(cat.store(s.get(0), req.lang)));
    }

    // ---------------------------------------------------------------- favorites

    synchronized Http.Res listFavorites(Http.Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : favorites.entrySet()) {
            if (req.param(0).equals(e.getValue().get("customer-id").getAsString())) {
                JsonObject a = e.getValue().deepCopy();
                String itemId = a.get("item-id").getAsString();
                a.addProperty("image-uri", Catalog.image(req.base, "item", itemId));
                JsonObject r = resource("favorite-item", e.getKey(), a);
                r.add("relationships", obj("item", obj("links", obj("self",
                        req.base + "menus/" + cat.root.getAsJsonObject("menu").get("id").getAsString()
                                + "/categories/" + cat.categoryOf.get(itemId) + "/items/" + itemId))));
                list.add(r);
            }
        }
        return Http.Res.ok(Http.page(list, req, 20));
    }

    synchronized Http.Res addFavorite(Http.Req req) {
        JsonObject b = req.body();
        String itemId = str(b, "item-id", "id");
        JsonObject item = cat.items.get(itemId);
        if (item == null) {
            return Http.Res.invalid("item-id", "The selected item is invalid.");
        }
        JsonArray modifiers = new JsonArray();
        double total = cat.price(item);
        for (JsonElement m : arr(b, "modifiers")) {
            JsonObject mo = m.getAsJsonObject();
            JsonObject known = cat.modifiers.get(str(mo, "id", "modifier-id"));
            double price = known != null ? cat.price(known) : num(mo, "price");
            total += known != null ? cat.modifierCharge(item, known, Math.max(1, num(mo, "quantity"))) : price * Math.max(1, num(mo, "quantity"));
            // a saved favourite names its modifiers by "modifier-id", as the app reads them back
            modifiers.add(obj("modifier-id", Http.parseInt(str(mo, "id", "modifier-id"), 0), "name",
                    known != null ? Catalog.text(known.getAsJsonObject("name"), req.lang) : "", "price", price,
                    "quantity", (int) Math.max(1, num(mo, "quantity"))));
        }
        String id = newId();
        favorites.put(id, obj("customer-id", req.param(0), "item-id", itemId,
                "name", Catalog.text(item.getAsJsonObject("name"), req.lang), "price", cat.price(item), "total", total,
                "modifiers", modifiers, "ingredients", arr(b, "ingredients"), "created-at", now()));
        return Http.Res.created(data(resource("favorite-item", id, favorites.get(id))));
    }

    synchronized Http.Res deleteFavorite(Http.Req req) {
        String itemId = req.q("filter[item]");
        boolean removed = favorites.entrySet().removeIf(e -> req.param(0).equals(e.getValue().get("customer-id").getAsString())
                && (req.params.size() > 1 ? e.getKey().equals(req.param(1)) : itemId.equals(e.getValue().get("item-id").getAsString())));
        return removed ? Http.Res.noContent() : Http.Res.error(404, "Favorite not found.");
    }

    // ---------------------------------------------------------------- cars (curbside)

    JsonObject carResource(String id, String base) {
        JsonObject a = cars.get(id).deepCopy();
        String maker = a.get("car-maker-id").getAsString();
        if (!maker.isEmpty()) {
            a.addProperty("car-maker-image-uri", Catalog.image(base, "car-maker", maker));
        }
        return resource("customer-car", id, a);
    }

    synchronized Http.Res listCars(Http.Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : cars.keySet()) {
            if (req.param(0).equals(cars.get(id).get("customer-id").getAsString())) {
                list.add(carResource(id, req.base));
            }
        }
        return Http.Res.ok(Http.page(list, req, 50));
    }

    synchronized Http.Res saveCar(Http.Req req) {
        JsonObject b = req.body();
        String id = req.params.size() > 1 ? req.param(1) : newId();
        if (req.params.size() > 1 && !cars.containsKey(id)) {
            return Http.Res.error(404, "Car not found.");
        }
        String color = str(b, "color");
        if (color.isEmpty()) {
            return Http.Res.invalid("color", "The color field is required.");
        }
        String makerId = str(b, "car-maker-id");
        String makerName = str(b, "car-maker-name");
        for (JsonElement m : cat.root.getAsJsonArray("car-makers")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(makerId)) {
                makerName = m.getAsJsonObject().get("name").getAsString();
            }
        }
        if (makerId.isEmpty() && makerName.isEmpty()) {
            return Http.Res.invalid("car-maker-id", "The car maker is required.");
        }
        cars.put(id, obj("customer-id", req.param(0), "car-maker-id", makerId, "car-maker-name", makerName,
                "color", color, "plate-number", str(b, "plate-number"), "created-at", now(), "updated-at", now()));
        return Http.Res.json(req.params.size() > 1 ? 200 : 201, data(carResource(id, req.base)));
    }

    synchronized Http.Res deleteCar(Http.Req req) {
        return cars.remove(req.param(1)) != null ? Http.Res.noContent() : Http.Res.error(404, "Car not found.");
    }

    Http.Res carMakers(Http.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement m : cat.root.getAsJsonArray("car-makers")) {
            String id = m.getAsJsonObject().get("id").getAsString();
            list.add(resource("car-maker", id, obj("name", m.getAsJsonObject().get("name"),
                    "image-uri", Catalog.image(req.base, "car-maker", id))));
        }
        return Http.Res.ok(data(list));
    }

    Http.Res carColors(Http.Req req) {
        return Http.Res.ok(data(cat.root.getAsJsonArray("car-colors")));
    }

    // ---------------------------------------------------------------- push devices

    synchronized Http.Res registerDevice(Http.Req req) {
        JsonObject b = req.body();
        String token = str(b, "token");
        if (token.isEmpty()) {
            return Http.Res.invalid("token", "The token field is required.");
        }
        String id = null;
        for (Map.Entry<String, JsonObject> e : devices.entrySet()) {
            if (token.equals(str(e.getValue(), "token"))) {
                id = e.getKey();
            }
        }
        if (id == null) {
            id = newId();
        }
        devices.put(id, obj("token", token, "device-id", str(b, "device-id"), "customer-id", str(b, "customer-id"),
                "mobile", str(b, "mobile"), "current-language", "ar-sa", "created-at", now()));
        return Http.Res.created(data(resource("push-notification-device", id, devices.get(id))));
    }

    synchronized Http.Res updateDevice(Http.Req req) {
        JsonObject d = devices.get(req.param(0));
        if (d == null) {
            return Http.Res.error(404, "Device not found.");
        }
        JsonObject b = req.body();
        for (String k : new String[]{"current-language", "customer-id", "mobile"}) {
            if (Http.pick(b, k) != null) {
                d.addProperty(k, str(b, k));
            }
        }
        return Http.Res.ok(data(resource("push-notification-device", req.param(0), d)));
    }

    /** fcm/send, the FCM endpoint the app's FirebaseApiConnector posts to: kept, not delivered. */
    synchronized Http.Res sendPush(Http.Req req) {
        JsonObject b = req.body();
        // The Authorization header is not read, so any server key or none is accepted; FCM's
        // legacy send endpoint answers 401 without a valid key. It also accepts registration_ids
        // or a condition in place of to, which this stub refuses.
        if (str(b, "to").isEmpty()) {
            return Http.Res.invalid("to", "The to field is required.");
        }
        pushes.add(b);
        System.out.println("[stub push] to " + str(b, "to") + ": " + b.get("notification"));
        JsonArray results = new JsonArray();
        results.add(obj("message_id", newId()));
        // The answer holds only success, failure and results; FCM's legacy endpoint also returns
        // multicast_id and canonical_ids. Each message_id here is the next number of the counter
        // that newId shares with customers, addresses and the rest.
        return Http.Res.ok(obj("success", 1, "failure", 0, "results", results));
    }
}
