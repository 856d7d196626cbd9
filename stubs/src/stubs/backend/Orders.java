// Stand-in for the app's backend REST API (see README, "Stand-in backend"): prices and order
// bodies, promotion and coupon validation, orders with advancing statuses, drivers and their
// positions (published on the realtime stand-in), feedback.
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

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Orders {

    /** Channel messages: names the Ably stand-in (Realtime) carries, those com.ixravel.bk.ably.Connection subscribes to. */
    static final String ORDER_STATUS = "order-status";
    static final String DRIVER_COORDINATES = "driver-coordinates";

    private final Backend b;
    private final Catalog cat;
    volatile long advanceMs = Long.getLong("stubs.backend.advanceSeconds", 20L) * 1000;
    volatile long positionMs = Long.getLong("stubs.backend.positionSeconds", 3L) * 1000;
    private long lastMove;

    Orders(Backend backend) {
        this.b = backend;
        this.cat = backend.cat;
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ---------------------------------------------------------------- pricing

    /** The priced order: subtotal, discount, delivery-charge, vat-amount, total, items; or an error answer. */
    static final class Quote {
        double subtotal;
        double discount;
        double delivery;
        double vat;
        double total;
        int count;
        JsonArray items = new JsonArray();
        String couponCode = "";
        JsonObject promotion;
        Http.Res error;
    }

    /** A time the app sends ("yyyy-MM-dd HH:mm[:ss]", UTC) as an instant; now when there is none. */
    static Instant utc(String time) {
        try {
            return LocalDateTime.parse(time.replace('T', ' ').substring(0, 16), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return Instant.now();
        }
    }

    /** The concept's store an order body is for: its location, else for a delivery the store serving its address (or null). */
    private JsonObject storeFor(JsonObject body, String concept) {
        JsonObject store = cat.store(concept, str(body, "location", "location-id"));
        JsonObject address = b.addresses.get(str(body, "address", "address-id"));
        if (store == null && address != null) {
            List<JsonObject> serving = cat.storesServing(concept, address.get("lat").getAsDouble(), address.get("long").getAsDouble());
            store = serving.isEmpty() ? null : serving.get(0);
        }
        return store;
    }

    /** Prices the body under the concept with this id (its delivery charge and VAT). */
    Quote quote(JsonObject body, String concept) {
        Quote q = new Quote();
        JsonArray items = arr(body, "items");
        if (items.size() == 0) {
            q.error = Http.Res.invalid("items", "The items field is required.");
            return q;
        }
        // The store takes the order only while open (at the scheduled time, else now), and only
        // for the items it sells.
        JsonObject store = storeFor(body, concept);
        if (store != null && !cat.openAt(store, utc(str(body, "scheduled-time")))) {
            q.error = Http.Res.invalid("location", Catalog.text(store.getAsJsonObject("name"), "en-us") + " is closed at this time.");
            return q;
        }
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = cat.items.get(str(line, "id", "item-id"));
            if (item == null) {
                q.error = Http.Res.invalid("items", "The selected item " + str(line, "id") + " is invalid.");
                return q;
            }
            if (store != null && (Catalog.excluded(item).contains(store.get("id")) || Catalog.ids(item, "out-of-stock-at").contains(store.get("id")))) {
                q.error = Http.Res.invalid("items", Catalog.text(item.getAsJsonObject("name"), "en-us") + " is not available at "
                        + Catalog.text(store.getAsJsonObject("name"), "en-us") + ".");
                return q;
            }
            int quantity = (int) Math.max(1, num(line, "quantity"));
            double unit = cat.price(item);
            JsonArray mods = new JsonArray();
            for (JsonElement m : arr(line, "modifiers")) {
                JsonObject known = cat.modifiers.get(str(m.getAsJsonObject(), "id"));
                if (known == null) {
                    q.error = Http.Res.invalid("modifiers", "The selected modifier " + str(m.getAsJsonObject(), "id") + " is invalid.");
                    return q;
                }
                int mq = (int) Math.max(1, num(m.getAsJsonObject(), "quantity"));
                unit += cat.modifierCharge(item, known, mq);
                mods.add(obj("id", known.get("id").getAsString(), "price", cat.price(known), "quantity", mq));
            }
            for (JsonElement c : arr(line, "combo-items")) {
                unit += comboPrice(item, str(c.getAsJsonObject(), "id"));
                for (JsonElement m : arr(c.getAsJsonObject(), "modifiers")) {
                    JsonObject known = cat.modifiers.get(str(m.getAsJsonObject(), "id"));
                    unit += known == null ? 0 : cat.price(known) * Math.max(1, num(m.getAsJsonObject(), "quantity"));
                }
            }
            boolean promo = "true".equalsIgnoreCase(str(line, "is-promotion"));
            if (promo) {
                unit = 0;
            }
            q.subtotal += unit * quantity;
            q.count += quantity;
            q.items.add(obj("id", item.get("id").getAsString(), "price", round(unit), "quantity", quantity,
                    "total", round(unit * quantity), "is-promotion", promo, "notes", str(line, "notes"),
                    "modifiers", mods, "ingredients", arr(line, "ingredients"), "combo-items", arr(line, "combo-items")));
        }
        String type = str(body, "type");
        if ("deliver".equals(type) || "delivery".equals(type)) {
            q.delivery = Double.parseDouble(b.concept(concept, "default-delivery-charge"));
            double freeFrom = Double.parseDouble(b.concept(concept, "minimum-order-amount-free-delivery"));
            if (freeFrom > 0 && q.subtotal >= freeFrom) {
                q.delivery = 0;
            }
        }
        // the promotion: a coupon code, or a digital coupon (campaign)
        JsonArray coupons = arr(body, "coupons");
        String campaign = str(body, "campaign-id");
        if (coupons.size() > 0) {
            String code = coupons.get(0).getAsString();
            JsonObject coupon = coupon(code);
            if (coupon == null) {
                q.error = Http.Res.invalid("coupons", "The coupon code " + code + " is invalid.");
                return q;
            }
            q.couponCode = coupon.get("code").getAsString();
            q.promotion = cat.promotions.get(coupon.get("promotion-id").getAsString());
        } else if (!campaign.isEmpty()) {
            JsonObject dc = digitalCoupon(campaign);
            if (dc == null) {
                q.error = Http.Res.invalid("campaign-id", "The digital coupon is invalid.");
                return q;
            }
            if (q.subtotal < num(dc, "minimum-subtotal")) {
                q.error = Http.Res.invalid("campaign-id", "The order is below the coupon's minimum of " + num(dc, "minimum-subtotal") + ".");
                return q;
            }
            q.promotion = cat.promotions.get(dc.get("promotion-id").getAsString());
        }
        if (q.promotion != null) {
            q.discount = discount(q.promotion, q);
        }
        q.discount = round(Math.min(q.discount, q.subtotal + q.delivery));
        double base = q.subtotal - q.discount + q.delivery;
        double rate = Double.parseDouble(b.concept(concept, "vat-rate"));
        if ("exclusive".equalsIgnoreCase(b.concept(concept, "vat-type"))) {
            q.vat = round(base * rate / 100.0);
            q.total = round(base + q.vat);
        } else {
            q.vat = round(base * rate / (100.0 + rate));
            q.total = round(base);
        }
        q.subtotal = round(q.subtotal);
        q.delivery = round(q.delivery);
        return q;
    }

    private double comboPrice(JsonObject item, String componentItemId) {
        if (item.has("combo")) {
            for (JsonElement c : item.getAsJsonArray("combo")) {
                for (JsonElement comp : c.getAsJsonObject().getAsJsonArray("components")) {
                    for (JsonElement ci : comp.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject o = ci.getAsJsonObject();
                        if (o.get("id").getAsString().equals(componentItemId) || o.get("item-id").getAsString().equals(componentItemId)) {
                            return o.get("price").getAsDouble();
                        }
                    }
                }
            }
        }
        return 0;
    }

    private double discount(JsonObject p, Quote q) {
        String type = str(p, "type");
        boolean percentage = "percentage".equalsIgnoreCase(str(p, "discount-type"));
        double value = num(p, "discount-value");
        double max = num(p, "discount-max");
        double d;
        if ("delivery".equalsIgnoreCase(type)) {
            d = percentage ? q.delivery * value / 100.0 : Math.min(value, q.delivery);
        } else if ("item".equalsIgnoreCase(type)) {
            JsonObject free = cat.items.get(str(p, "item-id"));
            d = 0;
            for (JsonElement e : q.items) {
                JsonObject line = e.getAsJsonObject();
                if (free != null && free.get("id").getAsString().equals(line.get("id").getAsString())
                        && !line.get("is-promotion").getAsBoolean()) {
                    int n = (int) Math.min(line.get("quantity").getAsInt(), Math.max(1, num(p, "item-quantity")));
                    d = Math.max(0, cat.price(free) - num(p, "item-price")) * n;
                }
            }
        } else {
            d = percentage ? q.subtotal * value / 100.0 : value;
        }
        if (max > 0) {
            d = Math.min(d, max);
        }
        return d;
    }

    JsonObject coupon(String code) {
        for (JsonElement e : cat.root.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject digitalCoupon(String id) {
        for (JsonElement e : cat.root.getAsJsonArray("digital-coupons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- promotions and coupons

    /** POST promotions/validation: the flat priced answer the cart and payment screens read. */
    Http.Res validate(Http.Req req) {
        Quote q = quote(req.body(), cat.conceptId(req));
        if (q.error != null) {
            return q.error;
        }
        JsonObject out = obj("subtotal", q.subtotal, "discount", q.discount, "delivery-charge", q.delivery,
                "vat-amount", q.vat, "vat-rate", Double.parseDouble(b.concept(cat.conceptId(req), "vat-rate")), "total", q.total,
                "coupon-code", q.couponCode, "items", q.items);
        if (q.promotion != null) {
            out.add("promotion", cat.promotion(q.promotion));
        }
        return Http.Res.ok(out);
    }

    Http.Res getCoupon(Http.Req req) {
        String code = req.params.isEmpty() ? req.q("coupon-code") : req.param(0);
        if (code.isEmpty()) {
            return Http.Res.invalid("coupon-code", "The coupon code field is required.");
        }
        JsonObject c = coupon(code);
        if (c == null) {
            return Http.Res.error(404, "The coupon code " + code + " is invalid.");
        }
        JsonObject r = resource("coupon", c.get("id").getAsString(), obj("code", c.get("code"),
                "description", c.get("description"), "promotion-id", c.get("promotion-id")));
        JsonArray list = new JsonArray();
        list.add(r);
        JsonArray included = new JsonArray();
        included.add(cat.promotion(cat.promotions.get(c.get("promotion-id").getAsString())));
        return Http.Res.ok(obj("data", req.params.isEmpty() ? list : r, "included", included));
    }

    /** digital coupons, each with is-eligible computed from the posted cart (a guest list has none). */
    Http.Res digitalCoupons(Http.Req req, boolean guest) {
        double subtotal = 0;
        if (!guest && arr(req.body(), "items").size() > 0) {
            Quote q = quote(stripPromotion(req.body()), cat.conceptId(req));
            subtotal = q.error == null ? q.subtotal : 0;
        }
        JsonArray list = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement e : cat.root.getAsJsonArray("digital-coupons")) {
            JsonObject dc = e.getAsJsonObject();
            boolean eligible = guest || subtotal >= num(dc, "minimum-subtotal");
            if ("false".equals(req.q("is-eligible")) || eligible || guest) {
                list.add(resource("digital-coupon", dc.get("id").getAsString(), obj("created-at", Catalog.STAMP,
                        "updated-at", Catalog.STAMP, "name", dc.get("name"), "description", dc.get("description"),
                        "start-at", dc.get("start-at"), "ends-at", dc.get("ends-at"),
                        "image-uri", Catalog.image(req.base, "coupon", dc.get("id").getAsString()),
                        "promotion-id", dc.get("promotion-id"), "is-eligible", eligible, "location", "")));
            } else {
                list.add(resource("digital-coupon", dc.get("id").getAsString(), obj("name", dc.get("name"),
                        "description", dc.get("description"), "start-at", dc.get("start-at"), "ends-at", dc.get("ends-at"),
                        "image-uri", Catalog.image(req.base, "coupon", dc.get("id").getAsString()),
                        "promotion-id", dc.get("promotion-id"), "is-eligible", false, "location", "")));
            }
            included.add(cat.promotion(cat.promotions.get(dc.get("promotion-id").getAsString())));
        }
        return Http.Res.ok(obj("data", list, "included", included));
    }

    private static JsonObject stripPromotion(JsonObject body) {
        JsonObject c = body.deepCopy();
        c.remove("coupons");
        c.remove("campaign-id");
        return c;
    }

    // ---------------------------------------------------------------- orders

    Http.Res create(Http.Req req) {
        JsonObject body = req.body();
        String customerId = b.signedIn(req);
        if (customerId == null) {
            customerId = str(body, "customer", "customer-id");
        }
        if (customerId.isEmpty() || !b.customers.containsKey(customerId)) {
            return Http.Res.error(401, "Sign in to place an order.");
        }
        String type = str(body, "type");
        if (type.isEmpty()) {
            return Http.Res.invalid("type", "The type field is required.");
        }
        String concept = cat.conceptId(req);
        Quote q = quote(body, concept);
        if (q.error != null) {
            return q.error;
        }
        JsonObject address = null;
        String location = str(body, "location", "location-id");
        if ("deliver".equals(type)) {
            address = b.addresses.get(str(body, "address", "address-id"));
            if (address == null) {
                return Http.Res.invalid("address", "The address field is required for delivery.");
            }
            List<JsonObject> serving = cat.storesServing(concept, address.get("lat").getAsDouble(), address.get("long").getAsDouble());
            if (serving.isEmpty()) {
                return Http.Res.invalid("address", "No store delivers to this address.");
            }
            if (location.isEmpty()) {
                location = serving.get(0).get("id").getAsString();
            }
        }
        JsonObject store = cat.store(concept, location);
        if (store == null) {
            return Http.Res.invalid("location", "The location field is required.");
        }
        double minimum = Double.parseDouble(b.concept(concept, "deliver".equals(type) ? "minimum-order-amount-delivery" : "minimum-order-amount-pickup"));
        if (q.subtotal < minimum) {
            return Http.Res.invalid("subtotal", "The minimum order amount is " + minimum + ".");
        }
        JsonObject payment = body.has("payment") && body.get("payment").isJsonObject() ? body.getAsJsonObject("payment") : new JsonObject();
        String method = str(payment, "method");
        if (method.isEmpty()) {
            method = "card";
        }
        if ("cash".equals(method) && num(payment, "cash-presented") > 0 && num(payment, "cash-presented") < q.total) {
            return Http.Res.invalid("payment", "The cash presented is less than the total.");
        }
        Backend.Order o = new Backend.Order();
        synchronized (b) {
            o.id = b.newId();
            o.customerId = customerId;
            o.conceptId = concept;
            String now = Backend.now();
            JsonObject a = obj("created-at", now.replace(' ', 'T'), "updated-at", now.replace(' ', 'T'), "reference", "R" + o.id, "display-id", "10" + o.id,
                    "code", "ORD-" + o.id, "source", str(body, "source"), "type", type,
                    "scheduled-time", str(body, "scheduled-time"), "promised-time", promised(type, str(body, "scheduled-time"), concept),
                    "subtotal", q.subtotal, "delivery-charge", q.delivery, "discount", q.discount,
                    "discount-display", q.discount, "vat-amount", q.vat, "vat-rate", Double.parseDouble(b.concept(concept, "vat-rate")),
                    "total", q.total, "coupon-code", q.couponCode, "campaign-id", str(body, "campaign-id"),
                    "favorite", false, "item-count", q.count, "location-id", location,
                    "location-name", Catalog.text(store.getAsJsonObject("name"), req.lang),
                    "payment-method", method, "is-reorderable", true, "is-favouritable", true, "notes", str(body, "notes"),
                    "customer-id", customerId, "customer-address-id", str(body, "address"),
                    "customer-lat", address == null ? 0.0 : address.get("lat").getAsDouble(),
                    "customer-lng", address == null ? 0.0 : address.get("long").getAsDouble(),
                    "driver-id", null, "driver-name", "", "driver-mobile", "", "table-label", "",
                    "car-id", str(body, "car-id"), "charges", new JsonArray(), "taxes", new JsonArray(),
                    "loyalty-points-redeemed", 0, "loyalty-points-earned", 0);
            JsonObject car = b.cars.get(str(body, "car-id"));
            if (car != null) {
                a.add("car-maker-id", car.get("car-maker-id"));
                a.add("car-maker-name", car.get("car-maker-name"));
                a.add("car-color", car.get("color"));
                a.add("car-plate-number", car.get("plate-number"));
            }
            // paid on receipt (cash, card on delivery or pickup), or online: as the card gateway holds it
            a.add("payments", "card".equals(method) ? cardPayment(o.id) : obj("status", "pending", "status-description", "Pay on receipt"));
            a.addProperty("cash-presented", num(payment, "cash-presented"));
            o.attributes = a;
            o.items = q.items;
            for (JsonElement s : cat.root.getAsJsonArray("order-statuses")) {
                String code = s.getAsJsonObject().get("code").getAsString();
                boolean skip = !"deliver".equals(type) && cat.root.getAsJsonArray("pickup-skips").contains(s.getAsJsonObject().get("code"));
                if (!skip && !code.startsWith("cancelled")) {
                    JsonObject st = s.getAsJsonObject().deepCopy();
                    st.addProperty("changed-at", "");
                    o.flow.add(st);
                }
            }
            o.flow.get(0).addProperty("changed-at", now);
            o.reached = 0;
            JsonObject from = store;
            o.driverLat = from.get("lat").getAsDouble();
            o.driverLng = from.get("long").getAsDouble();
            o.destLat = address == null ? o.driverLat : address.get("lat").getAsDouble();
            o.destLng = address == null ? o.driverLng : address.get("long").getAsDouble();
            b.orders.put(o.id, o);
        }
        System.out.println("[stub orders] order " + o.id + " placed: total " + q.total);
        return Http.Res.created(obj("data", orderResource(o), "included", included(o, req.base, req.lang)));
    }

    private String promised(String type, String scheduled, String concept) {
        // an order's own times are ISO (date'T'time, UTC), as the history and tracker read them;
        // a scheduled order is promised for the time it was scheduled for, else after the concept's delta
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(!scheduled.isEmpty() ? java.util.Date.from(utc(scheduled))
                : new java.util.Date(System.currentTimeMillis() + Long.parseLong(b.concept(concept, "deliver".equals(type)
                        ? "default-promised-time-delta-delivery" : "default-promised-time-delta-pickup")) * 60_000L));
    }

    /** A card order's payment, as the gateways' stand-in holds it now: unpaid, pending at Fawry or paid. */
    private static JsonObject cardPayment(String orderId) {
        stubs.payments.Gateways g = stubs.payments.Gateways.running();
        stubs.payments.Gateways.State s = g == null ? stubs.payments.Gateways.State.UNPAID : g.state(orderId);
        return s == stubs.payments.Gateways.State.PAID ? obj("status", "paid", "status-description", "Paid")
                : s == stubs.payments.Gateways.State.PENDING_AT_FAWRY ? obj("status", "pending", "status-description", "Pending at Fawry")
                : obj("status", "unpaid", "status-description", "Unpaid");
    }

    JsonObject currentStatus(Backend.Order o) {
        JsonObject s = o.flow.get(o.reached).deepCopy();
        s.addProperty("type", "order-status");
        s.addProperty("is-done", true);
        return s;
    }

    JsonObject orderResource(Backend.Order o) {
        JsonObject a = o.attributes.deepCopy();
        a.add("current-status", currentStatus(o));
        if ("card".equals(str(a, "payment-method"))) {
            a.add("payments", cardPayment(o.id));
        }
        int max = Http.parseInt(b.concept(o.conceptId, "order-cancellation-max-status"), 2);
        boolean canCancel = currentStatus(o).get("sequence").getAsInt() <= max;
        a.addProperty("can-cancel", canCancel);
        JsonObject r = resource("order", o.id, a);
        JsonArray itemRefs = new JsonArray();
        for (int i = 0; i < o.items.size(); i++) {
            itemRefs.add(obj("type", "order-item", "id", o.id + "-" + i));
        }
        JsonArray statusRefs = new JsonArray();
        for (int i = 0; i <= o.reached; i++) {
            statusRefs.add(obj("type", "order-status", "id", o.id + "-s" + o.flow.get(i).get("sequence").getAsString()));
        }
        r.add("relationships", obj("items", obj("data", itemRefs), "statuses", obj("data", statusRefs),
                "location", obj("data", obj("type", "location", "id", a.get("location-id").getAsString()))));
        r.add("links", obj("self", "orders/" + o.id));
        return r;
    }

    /** order-item, modifier and item-ingredient resources of the order, plus its location. */
    JsonArray included(Backend.Order o, String base, String lang) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < o.items.size(); i++) {
            JsonObject line = o.items.get(i).getAsJsonObject();
            JsonObject item = cat.items.get(line.get("id").getAsString());
            String lineId = o.id + "-" + i;
            JsonArray modRefs = new JsonArray();
            JsonArray ingRefs = new JsonArray();
            JsonArray mods = line.getAsJsonArray("modifiers");
            for (int m = 0; m < mods.size(); m++) {
                JsonObject mo = mods.get(m).getAsJsonObject();
                String id = lineId + "-m" + m;
                modRefs.add(obj("type", "modifier", "id", id));
                JsonObject known = cat.modifiers.get(mo.get("id").getAsString());
                out.add(obj("type", "modifier", "id", id, "attributes", obj("modifier-id", mo.get("id"),
                        "name", Catalog.text(known.getAsJsonObject("name"), lang), "price", mo.get("price"), "quantity", mo.get("quantity"))));
            }
            JsonArray ings = line.getAsJsonArray("ingredients");
            for (int g = 0; g < ings.size(); g++) {
                JsonObject io = ings.get(g).getAsJsonObject();
                JsonObject known = cat.ingredients.get(str(io, "id"));
                if (known == null) {
                    continue;
                }
                String id = lineId + "-i" + g;
                ingRefs.add(obj("type", "item-ingredient", "id", id));
                out.add(obj("type", "item-ingredient", "id", id, "attributes", obj("ingredient-id", str(io, "id"),
                        "name", Catalog.text(known.getAsJsonObject("name"), lang), "price", 0, "quantity", (int) num(io, "quantity"))));
            }
            JsonObject attributes = obj("item-id", line.get("id"), "code", item.get("code"),
                    "name", Catalog.text(item.getAsJsonObject("name"), lang), "image-uri", Catalog.image(base, "item", line.get("id").getAsString()),
                    "price", line.get("price"), "current-price", cat.price(item), "quantity", line.get("quantity"), "total", line.get("total"),
                    "notes", line.get("notes"), "is-active", true, "is-promotion", line.get("is-promotion"));
            JsonObject r = obj("type", "order-item", "id", lineId, "attributes", attributes);
            r.add("relationships", obj("modifiers", obj("data", modRefs), "ingredients", obj("data", ingRefs)));
            out.add(r);
        }
        JsonObject store = cat.stores.get(o.attributes.get("location-id").getAsString());
        out.add(cat.store(store, lang));
        return out;
    }

    Backend.Order find(Http.Req req) {
        synchronized (b) {
            return b.orders.get(req.param(0));
        }
    }

    Http.Res list(Http.Req req) {
        String customer = req.q("filter[customer]");
        if (customer.isEmpty()) {
            customer = String.valueOf(b.signedIn(req));
        }
        List<Backend.Order> mine = new ArrayList<>();
        synchronized (b) {
            for (Backend.Order o : b.orders.values()) {
                if (o.customerId.equals(customer)) {
                    mine.add(o);
                }
            }
        }
        Collections.reverse(mine);
        List<JsonObject> list = new ArrayList<>();
        for (Backend.Order o : mine) {
            list.add(orderResource(o));
        }
        JsonObject out = Http.page(list, req, 10);
        if (req.q("include").contains("items")) {
            JsonArray included = new JsonArray();
            for (JsonElement e : out.getAsJsonArray("data")) {
                Backend.Order o = b.orders.get(e.getAsJsonObject().get("id").getAsString());
                for (JsonElement i : included(o, req.base, req.lang)) {
                    if ("order-item".equals(i.getAsJsonObject().get("type").getAsString())) {
                        included.add(i);
                    }
                }
            }
            out.add("included", included);
        }
        return Http.Res.ok(out);
    }

    Http.Res get(Http.Req req) {
        Backend.Order o = find(req);
        if (o == null) {
            return Http.Res.error(404, "Order not found.");
        }
        JsonArray included = included(o, req.base, req.lang);
        if (req.q("include").contains("challenges") && "deliver".equals(str(o.attributes, "type"))) {
            included.add(challenge(o));
        }
        return Http.Res.ok(obj("data", orderResource(o), "included", included));
    }

    /**
     * A delivery order's challenge (order-challenge), on the concept's promised delivery time from
     * the order's placing: pending while it is under way, then success when the driver reached the
     * customer within the promise, failed past it; a cancelled order's is no longer enabled.
     */
    JsonObject challenge(Backend.Order o) {
        int minutes = Http.parseInt(b.concept(o.conceptId, "default-promised-time-delta-delivery"), 30);
        String started = str(o.attributes, "created-at");
        long deadline = millis(started) + minutes * 60_000L;
        String arrived = null;
        boolean enabled = true;
        synchronized (b) {
            for (int i = 0; i <= o.reached; i++) {
                String code = str(o.flow.get(i), "code");
                if (arrived == null && (code.equals("arrived-at-customer") || code.equals("finished"))) {
                    arrived = str(o.flow.get(i), "changed-at");
                }
                enabled &= !code.startsWith("cancelled");
            }
        }
        long end = arrived == null ? System.currentTimeMillis() : millis(arrived);
        String status = end > deadline ? "failed" : arrived == null ? "pending" : "success";
        return obj("type", "order-challenge", "id", o.id + "-challenge", "attributes", obj("label", "delivery-challenge",
                "name", "Delivered within " + minutes + " minutes, or your next meal is on us", "status", status,
                "is-enabled", enabled, "started-at", started, "campaign-duration-seconds", minutes * 60,
                "created-at", started, "updated-at", str(o.attributes, "updated-at")));
    }

    /** An order's time (UTC, "yyyy-MM-dd HH:mm:ss", or with a 'T') in milliseconds. */
    private static long millis(String time) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(time.replace('T', ' ')).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    Http.Res statuses(Http.Req req) {
        Backend.Order o = find(req);
        if (o == null) {
            return Http.Res.error(404, "Order not found.");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < o.flow.size(); i++) {
            JsonObject s = o.flow.get(i).deepCopy();
            s.addProperty("is-done", i <= o.reached);
            list.add(resource("order-status", o.id + "-s" + s.get("sequence").getAsString(), s));
        }
        return Http.Res.ok(data(list));
    }

    /** POST orders/{id}/statuses {"order-status":"customer-arrived"}: the curbside arrival. */
    Http.Res postStatus(Http.Req req) {
        Backend.Order o = find(req);
        if (o == null) {
            return Http.Res.error(404, "Order not found.");
        }
        String code = str(req.body(), "order-status");
        if (code.isEmpty()) {
            return Http.Res.invalid("order-status", "The order status field is required.");
        }
        synchronized (b) {
            o.attributes.add("curbside-status", obj("code", code, "changed-at", Backend.now()));
        }
        publishStatus(o);
        return Http.Res.created(data(orderResource(o)));
    }

    Http.Res cancel(Http.Req req) {
        Backend.Order o = find(req);
        if (o == null) {
            return Http.Res.error(404, "Order not found.");
        }
        synchronized (b) {
            int max = Http.parseInt(b.concept(o.conceptId, "order-cancellation-max-status"), 2);
            if (currentStatus(o).get("sequence").getAsInt() > max) {
                return Http.Res.invalid("order", "The order can no longer be cancelled.");
            }
            for (JsonElement s : cat.root.getAsJsonArray("order-statuses")) {
                if (s.getAsJsonObject().get("code").getAsString().startsWith("cancelled")) {
                    JsonObject st = s.getAsJsonObject().deepCopy();
                    st.addProperty("changed-at", Backend.now());
                    o.flow = new ArrayList<>(o.flow.subList(0, o.reached + 1));
                    o.flow.add(st);
                    o.reached = o.flow.size() - 1;
                }
            }
        }
        publishStatus(o);
        return Http.Res.ok(data(orderResource(o)));
    }

    /** POST orders/{id}/upsells {"value", "items":[{id, quantity}]}: items added after payment. */
    Http.Res upsell(Http.Req req) {
        Backend.Order o = find(req);
        if (o == null) {
            return Http.Res.error(404, "Order not found.");
        }
        Quote q = quote(obj("items", arr(req.body(), "items"), "type", "to-go", "location", o.attributes.get("location-id")), o.conceptId);
        if (q.error != null) {
            return q.error;
        }
        synchronized (b) {
            for (JsonElement e : q.items) {
                o.items.add(e);
            }
            JsonObject a = o.attributes;
            a.addProperty("subtotal", round(a.get("subtotal").getAsDouble() + q.subtotal));
            a.addProperty("vat-amount", round(a.get("vat-amount").getAsDouble() + q.vat));
            a.addProperty("total", round(a.get("total").getAsDouble() + q.total));
            a.addProperty("item-count", a.get("item-count").getAsInt() + q.count);
        }
        return Http.Res.created(data(orderResource(o)));
    }

    JsonObject driverOf(Backend.Order o) {
        return o.driver;
    }

    Http.Res employees(Http.Req req) {
        Backend.Order o = find(req);
        if (o == null) {
            return Http.Res.error(404, "Order not found.");
        }
        JsonArray list = new JsonArray();
        if (o.driver != null) {
            JsonObject a = o.driver.deepCopy();
            a.remove("id");
            a.addProperty("status", "active");
            list.add(resource("employee", o.driver.get("id").getAsString(), a));
        }
        return Http.Res.ok(data(list));
    }

    Http.Res bearings(Http.Req req) {
        synchronized (b) {
            for (Backend.Order o : b.orders.values()) {
                if (o.driver != null && o.driver.get("id").getAsString().equals(req.param(0))) {
                    return Http.Res.ok(data(resource("bearing", req.param(0), obj("lat", o.driverLat, "long", o.driverLng,
                            "updated-at", Backend.now()))));
                }
            }
        }
        return Http.Res.error(404, "No position for this employee.");
    }

    // ---------------------------------------------------------------- statuses that advance

    /** Moves the order to its next status; at delivery-in-progress a driver is assigned. */
    boolean advance(Backend.Order o) {
        synchronized (b) {
            String code = currentStatus(o).get("code").getAsString();
            if (o.reached >= o.flow.size() - 1 || code.startsWith("cancelled")) {
                return false;
            }
            o.reached++;
            o.lastChange = System.currentTimeMillis();
            o.flow.get(o.reached).addProperty("changed-at", Backend.now());
            o.attributes.addProperty("updated-at", Backend.now());
            String next = currentStatus(o).get("code").getAsString();
            if (next.equals("delivery-in-progress") && o.driver == null) {
                o.driver = cat.root.getAsJsonArray("drivers").get(0).getAsJsonObject();
                o.attributes.add("driver-id", o.driver.get("id"));
                o.attributes.addProperty("driver-name", o.driver.get("first-name").getAsString() + " " + o.driver.get("last-name").getAsString());
                o.attributes.add("driver-mobile", o.driver.get("mobile"));
            }
            if (next.equals("arrived-at-customer") || next.equals("finished")) {
                o.driverLat = o.destLat;
                o.driverLng = o.destLng;
            }
        }
        System.out.println("[stub orders] order " + o.id + " is now " + currentStatus(o).get("code").getAsString());
        publishStatus(o);
        return true;
    }

    void publishStatus(Backend.Order o) {
        JsonObject r = orderResource(o);
        JsonObject order = r.getAsJsonObject("attributes").deepCopy();
        order.addProperty("id", o.id);
        order.addProperty("type", "order");
        order.add("status", currentStatus(o));
        order.add("attributes", r.getAsJsonObject("attributes"));
        String payload = Http.GSON.toJson(obj("order", order));
        publish(o, ORDER_STATUS, payload);
    }

    private void publish(Backend.Order o, String name, String payload) {
        b.realtime.publish(o.conceptId, name, payload);
        b.realtime.publish("orders:" + o.id, name, payload);
    }

    /** Called about every second: advances statuses on their timer and moves drivers on the road. */
    void tick() {
        long now = System.currentTimeMillis();
        List<Backend.Order> all;
        synchronized (b) {
            all = new ArrayList<>(b.orders.values());
        }
        boolean move = positionMs > 0 && now - lastMove >= positionMs;
        if (move) {
            lastMove = now;
        }
        for (Backend.Order o : all) {
            if (advanceMs > 0 && now - o.lastChange >= advanceMs) {
                advance(o);
            }
            if (move && o.driver != null && "delivery-in-progress".equals(currentStatus(o).get("code").getAsString())) {
                JsonObject payload;
                synchronized (b) {
                    o.driverLat += (o.destLat - o.driverLat) * 0.25;
                    o.driverLng += (o.destLng - o.driverLng) * 0.25;
                    JsonObject employee = o.driver.deepCopy();
                    employee.addProperty("status", "active");
                    payload = obj("employee", employee, "status", obj("code", "delivery-in-progress", "message", "On the way"),
                            "bearing", obj("lat", o.driverLat, "long", o.driverLng), "order-id", o.id);
                }
                publish(o, DRIVER_COORDINATES, Http.GSON.toJson(payload));
            }
        }
    }

    // ---------------------------------------------------------------- feedback

    Http.Res topics(Http.Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.root.getAsJsonArray("feedback-topics")) {
            JsonObject t = e.getAsJsonObject();
            String name = Catalog.text(t.getAsJsonObject("name"), req.lang);
            list.add(resource("feedback-topic", t.get("id").getAsString(), obj("name", name, "topic", name,
                    "code", t.get("id").getAsString(), "created-at", Catalog.STAMP, "updated-at", Catalog.STAMP)));
        }
        return Http.Res.ok(data(list));
    }

    /** POST orders/{id}/feedbacks or locations/{id}/feedbacks: JSON or multipart, stored. */
    Http.Res postFeedback(Http.Req req, String subjectKind) {
        JsonObject body = req.body();
        if (str(body, "body").isEmpty() && arr(body, "ratings").size() == 0 && !body.has("ratings[0][rating]")) {
            return Http.Res.invalid("body", "The body field is required.");
        }
        JsonArray ratings = arr(body, "ratings");
        for (int i = 0; body.has("ratings[" + i + "][topic-id]"); i++) {
            ratings.add(obj("topic-id", str(body, "ratings[" + i + "][topic-id]"), "rating", (int) num(body, "ratings[" + i + "][rating]")));
        }
        JsonArray ratingRefs = new JsonArray();
        JsonArray ratingIds = new JsonArray();
        String id;
        synchronized (b) {
            id = b.newId();
            for (int i = 0; i < ratings.size(); i++) {
                String rid = str(ratings.get(i).getAsJsonObject(), "topic-id");
                ratingRefs.add(obj("type", "rating", "id", rid));
                ratingIds.add(rid);
            }
            b.feedbacks.put(id, obj(subjectKind, req.param(0), "name", str(body, "name"), "email", str(body, "email"),
                    "telephone", str(body, "telephone"), "subject", str(body, "subject"), "body", str(body, "body"),
                    "ratings", ratings, "rating-ids", ratingIds, "has-image", body.has("image"), "created-at", Backend.now()));
        }
        System.out.println("[stub feedback] " + subjectKind + " " + req.param(0) + ": " + b.feedbacks.get(id));
        JsonObject r = resource("feedback", id, b.feedbacks.get(id));
        r.add("relationships", obj("ratings", obj("data", ratingRefs)));
        return Http.Res.created(data(r));
    }

    Http.Res orderFeedbacks(Http.Req req) {
        JsonArray list = new JsonArray();
        JsonArray included = new JsonArray();
        synchronized (b) {
            for (String id : b.feedbacks.keySet()) {
                JsonObject f = b.feedbacks.get(id);
                if (req.param(0).equals(str(f, "order"))) {
                    JsonObject r = resource("feedback", id, f);
                    JsonArray refs = new JsonArray();
                    for (JsonElement rating : f.getAsJsonArray("ratings")) {
                        String rid = str(rating.getAsJsonObject(), "topic-id");
                        refs.add(obj("type", "rating", "id", rid));
                        included.add(resource("rating", rid, obj("topic-id", rid, "rating", (int) num(rating.getAsJsonObject(), "rating"))));
                    }
                    r.add("relationships", obj("ratings", obj("data", refs)));
                    list.add(r);
                }
            }
        }
        return Http.Res.ok(obj("data", list, "included", included));
    }

    /** GET orders/recent-ordered-items: the menu items of the signed-in customer's last orders. */
    Http.Res recentItems(Http.Req req) {
        String customer = b.signedIn(req);
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        synchronized (b) {
            List<Backend.Order> all = new ArrayList<>(b.orders.values());
            Collections.reverse(all);
            for (Backend.Order o : all) {
                if (o.customerId.equals(customer)) {
                    for (JsonElement e : o.items) {
                        String id = e.getAsJsonObject().get("id").getAsString();
                        if (!seen.contains(id)) {
                            seen.add(id);
                            list.add(cat.item(cat.items.get(id), req.base, req.lang));
                        }
                    }
                }
            }
        }
        return Http.Res.ok(data(list));
    }
}
