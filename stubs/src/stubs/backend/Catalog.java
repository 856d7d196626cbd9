// Stand-in for the app's backend REST API (see README, "Stand-in backend"): the fixed data
// (stubs/data/backend.json) and the resources built from it, in the API's JSON:API shape and in
// the CDN menu file's shape.
package stubs.backend;

import static stubs.backend.Http.obj;
import static stubs.backend.Http.resource;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    static final String STAMP = "2024-01-01 00:00:00";

    final JsonObject root;
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final Map<String, JsonObject> modifiers = new LinkedHashMap<>();
    final Map<String, JsonObject> ingredients = new LinkedHashMap<>();
    final Map<String, JsonObject> allergens = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    /** item id -> category id */
    final Map<String, String> categoryOf = new LinkedHashMap<>();
    /** concept id -> the concept's attributes as served: concept-defaults with its own on top */
    final Map<String, JsonObject> concepts = new LinkedHashMap<>();
    /** application key -> the application (id, concept-id, attributes: application-defaults with its own on top) */
    final Map<String, JsonObject> applications = new LinkedHashMap<>();

    Catalog(JsonObject root) {
        this.root = root;
        JsonObject menu = root.getAsJsonObject("menu");
        index(menu.getAsJsonArray("items"), items);
        index(menu.getAsJsonArray("categories"), categories);
        index(menu.getAsJsonArray("modifierGroups"), groups);
        index(menu.getAsJsonArray("modifiers"), modifiers);
        index(menu.getAsJsonArray("ingredients"), ingredients);
        index(menu.getAsJsonArray("allergens"), allergens);
        index(root.getAsJsonArray("stores"), stores);
        index(root.getAsJsonArray("promotions"), promotions);
        for (JsonObject c : categories.values()) {
            for (JsonElement id : c.getAsJsonArray("items")) {
                categoryOf.putIfAbsent(id.getAsString(), c.get("id").getAsString());
            }
        }
        for (JsonElement c : root.getAsJsonArray("concepts")) {
            concepts.put(c.getAsJsonObject().get("id").getAsString(),
                    over(root.getAsJsonObject("concept-defaults"), c.getAsJsonObject().getAsJsonObject("attributes")));
        }
        for (JsonElement a : root.getAsJsonArray("applications")) {
            JsonObject app = a.getAsJsonObject().deepCopy();
            app.add("attributes", over(root.getAsJsonObject("application-defaults"), app.getAsJsonObject("attributes")));
            applications.put(app.getAsJsonObject("attributes").get("key").getAsString(), app);
        }
    }

    /** A copy of the defaults with the own entries on top. */
    private static JsonObject over(JsonObject defaults, JsonObject own) {
        JsonObject out = defaults.deepCopy();
        own.entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        return out;
    }

    /** The id of the concept of the application whose key the request sends (Solo-App). */
    String conceptId(Http.Req req) {
        JsonObject app = applications.get(req.app);
        if (app == null) {
            throw new IllegalArgumentException("Unknown application key: " + req.app);
        }
        return app.get("concept-id").getAsString();
    }

    /** The id of the concept with this id or key, or null. */
    String conceptIdOf(String idOrKey) {
        for (Map.Entry<String, JsonObject> c : concepts.entrySet()) {
            if (idOrKey.equals(c.getKey()) || idOrKey.equals(c.getValue().get("key").getAsString())) {
                return c.getKey();
            }
        }
        return null;
    }

    /** The attributes of the concept a store belongs to (the one listing it among its locations), or null. */
    JsonObject conceptOf(JsonObject store) {
        for (JsonElement c : root.getAsJsonArray("concepts")) {
            if (c.getAsJsonObject().getAsJsonArray("locations").contains(store.get("id"))) {
                return concepts.get(c.getAsJsonObject().get("id").getAsString());
            }
        }
        return null;
    }

    /** Loads the data file: -Dstubs.backend.data, else stubs/data/backend.json, else the class path. */
    static Catalog load() throws IOException {
        String configured = System.getProperty("stubs.backend.data");
        Path path = Paths.get(configured != null ? configured : "stubs/data/backend.json");
        if (Files.exists(path)) {
            try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return new Catalog(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        InputStream in = Catalog.class.getResourceAsStream("/stubs/data/backend.json");
        if (in == null) {
            throw new IOException("stand-in backend data not found: " + path.toAbsolutePath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalog(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** An asset the app bundles (src/main/assets, read from the working directory, as the data file is). */
    static JsonObject asset(String name) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get("src/main/assets", name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The bundled translations file the app takes for a country (SplashActivity.getDefaultTranslations). */
    static String translationAsset(String country) {
        switch (country.toUpperCase(java.util.Locale.ROOT)) {
            case "EG": return "bkegypttranslations.json";
            case "MA": return "bkmoroccotranslation.json";
            case "AE": return "bkuaetranslations.json";
            default: return "bksauditranslation.json";
        }
    }

    private static void index(JsonArray arr, Map<String, JsonObject> into) {
        if (arr != null) {
            for (JsonElement e : arr) {
                into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
        }
    }

    // ---- small helpers ----

    /** A copy of the element with every "{base}" in its strings replaced by the server's URL. */
    static JsonElement based(JsonElement e, String base) {
        return JsonParser.parseString(Http.GSON.toJson(e).replace("{base}", base));
    }

    static String text(JsonObject translated, String lang) {
        if (translated == null) {
            return "";
        }
        JsonElement v = translated.get(lang);
        if (v == null) {
            v = translated.get("en-us");
        }
        return v == null ? "" : v.getAsString();
    }

    static JsonArray ids(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    static JsonArray refs(String type, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(obj("type", type, "id", id.getAsString()));
        }
        return out;
    }

    static JsonObject rel(String type, JsonArray ids) {
        return obj("data", refs(type, ids), "links", new JsonObject());
    }

    static String image(String base, String kind, String id) {
        return base + "images/" + kind + "-" + id + ".png";
    }

    double price(JsonObject o) {
        return o.has("price") ? o.get("price").getAsDouble() : 0;
    }

    /**
     * The stores where an item, category or group is not sold (the data's "unavailable-at"): the
     * app reads a "locations" relationship and "excluded-locations" as that exclusion list.
     */
    static JsonArray excluded(JsonObject o) {
        return ids(o, "unavailable-at");
    }

    // ---- menu: API shape ----

    JsonObject category(JsonObject c, String base, String lang) {
        String id = c.get("id").getAsString();
        JsonObject attributes = obj("code", c.get("code"), "display-order", c.get("display-order"),
                "name", text(c.getAsJsonObject("name"), lang), "description", text(c.getAsJsonObject("description"), lang),
                "image-uri", image(base, "category", id), "enabled", 1);
        JsonObject r = obj("type", "menu-categories", "id", id, "code", c.get("code"), "display-order", c.get("display-order"),
                "name", c.get("name"), "description", c.get("description"), "image-uri", image(base, "category", id),
                "enabled", 1, "attributes", attributes, "excluded-locations", excluded(c), "excluded-apps", new JsonArray());
        r.add("relationships", obj("locations", rel("location", excluded(c))));
        return r;
    }

    /** A menu item as the API gives it: flat keys plus JSON:API attributes and relationships. */
    JsonObject item(JsonObject i, String base, String lang) {
        String id = i.get("id").getAsString();
        JsonObject attributes = obj("code", i.get("code"), "display-order", i.get("display-order"),
                "name", text(i.getAsJsonObject("name"), lang), "description", text(i.getAsJsonObject("description"), lang),
                "image-uri", image(base, "item", id), "price", price(i), "calorie-count", i.get("calorie-count"),
                "calories", i.get("calories"), "enabled", 1, "is-customizable", bool(i, "is-customizable"),
                "must-be-customized", false, "disable-for-delivery", 0, "disable-for-pickup", 0, "quantity", 1,
                "upsell", bool(i, "upsell"), "category-id", categoryOf.get(id));
        JsonObject r = flat(i, base);
        r.addProperty("type", "menu-items");
        r.add("attributes", attributes);
        r.remove("modifier-groups");
        r.remove("ingredients");
        JsonObject rel = obj("modifierGroups", rel("modifier-group", ids(i, "modifier-groups")),
                "ingredients", rel("ingredient", ids(i, "ingredients")),
                "allergen", rel("allergen", ids(i, "allergens")),
                "locations", rel("location", excluded(i)));
        r.add("relationships", rel);
        r.add("links", obj("self", base + "menus/1/categories/" + categoryOf.get(id) + "/items/" + id));
        return r;
    }

    JsonObject group(JsonObject g, String lang) {
        String id = g.get("id").getAsString();
        JsonObject attributes = obj("code", g.get("code"), "label", g.get("label"), "type", g.get("type"),
                "name", text(g.getAsJsonObject("name"), lang), "display-order", g.get("display-order"),
                "minimum", g.get("minimum"), "maximum", g.get("maximum"), "enabled", 1, "free-modifiers-count", 0,
                "default-modifiers", ids(g, "default-modifiers"), "visibility-config", visibility(g),
                "custom-fields", customFields(g));
        JsonObject r = obj("type", "modifier-group", "id", id, "code", g.get("code"), "min", g.get("minimum"),
                "max", g.get("maximum"), "display-order", g.get("display-order"), "default-modifiers", ids(g, "default-modifiers"),
                "exclude-modifiers", new JsonArray(), "excluded-locations", new JsonArray(), "free-modifiers-count", 0,
                "attributes", attributes, "visibility-config", visibility(g));
        r.add("relationships", obj("modifiers", rel("modifier", ids(g, "modifiers")), "locations", rel("location", excluded(g))));
        return r;
    }

    JsonObject modifier(JsonObject m, String base, String lang) {
        String id = m.get("id").getAsString();
        JsonObject attributes = obj("code", m.get("code"), "name", text(m.getAsJsonObject("name"), lang),
                "price", price(m), "quantity", 0, "maximum", m.get("maximum"), "display-order", m.get("display-order"),
                "enabled", 1, "image-uri", image(base, "modifier", id), "custom-fields", customFields(m));
        return obj("type", "modifier", "id", id, "price", price(m), "quantity", 0, "attributes", attributes);
    }

    JsonObject ingredient(JsonObject g, String base, String lang) {
        String id = g.get("id").getAsString();
        JsonObject attributes = obj("code", g.get("code"), "name", text(g.getAsJsonObject("name"), lang),
                "price", price(g), "quantity", 1, "display-order", g.get("display-order"), "enabled", 1,
                "minimum", g.get("minimum"), "image-uri", image(base, "ingredient", id));
        return obj("type", "ingredient", "id", id, "attributes", attributes);
    }

    /** An allergen: names and icons translated in the CDN file (cdn), plain strings in the API. */
    JsonObject allergen(JsonObject a, String base, boolean cdn) {
        String id = a.get("id").getAsString();
        String icon = image(base, "allergen", id);
        JsonObject attributes = obj("name", cdn ? a.get("name") : new com.google.gson.JsonPrimitive(text(a.getAsJsonObject("name"), "en-us")),
                "icon", cdn ? obj("en-us", icon, "ar-sa", icon, "fr", icon) : new com.google.gson.JsonPrimitive(icon),
                "display-order", a.get("display-order"), "enabled", 1, "created-at", STAMP, "updated-at", STAMP);
        return obj("type", "allergen", "id", id, "attributes", attributes);
    }

    /** The custom fields as the API sends them: the data's text (e.g. "{\"label\":\"yourway\"}"), else none. */
    /** A group's visibility-config as the data gives it, else visible with no rules. */
    private static JsonElement visibility(JsonObject g) {
        return g.has("visibility-config") ? g.get("visibility-config") : obj("initial-value", "visible", "rules", new JsonArray());
    }

    private static JsonElement customFields(JsonObject o) {
        return o.has("custom-fields") ? o.get("custom-fields") : new JsonObject();
    }

    /** What a modifier adds to its item's price: a size's price is the item's whole price, as the app reads it. */
    double modifierCharge(JsonObject item, JsonObject modifier, double quantity) {
        return isSize(modifier.get("id").getAsString()) ? price(modifier) - price(item) : price(modifier) * quantity;
    }

    private boolean isSize(String modifierId) {
        for (JsonObject g : groups.values()) {
            if ("sizes".equals(g.get("type").getAsString()) && ids(g, "modifiers").contains(new com.google.gson.JsonPrimitive(modifierId))) {
                return true;
            }
        }
        return false;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    // ---- menu: CDN file shape ----

    /** The menu item in the CDN file's flat shape (translated names, ids of groups/ingredients as objects). */
    JsonObject flat(JsonObject i, String base) {
        String id = i.get("id").getAsString();
        JsonArray groupRefs = new JsonArray();
        // Each reference carries the group's limits and defaults for this item (the item's
        // "modifier-group-minimums" may raise a minimum), as the app reads them from the item.
        JsonObject minimums = i.has("modifier-group-minimums") ? i.getAsJsonObject("modifier-group-minimums") : new JsonObject();
        for (JsonElement g : ids(i, "modifier-groups")) {
            JsonObject group = groups.get(g.getAsString());
            groupRefs.add(obj("id", g.getAsString(), "min", minimums.has(g.getAsString()) ? minimums.get(g.getAsString()) : group.get("minimum"),
                    "max", group.get("maximum"), "default-modifiers", ids(group, "default-modifiers"), "exclude-modifiers", new JsonArray()));
        }
        JsonArray ingredientRefs = new JsonArray();
        for (JsonElement g : ids(i, "ingredients")) {
            ingredientRefs.add(obj("id", g.getAsString()));
        }
        JsonArray combo = new JsonArray();
        if (i.has("combo")) {
            for (JsonElement c : i.getAsJsonArray("combo")) {
                JsonObject copy = c.deepCopy().getAsJsonObject();
                for (JsonElement comp : copy.getAsJsonArray("components")) {
                    for (JsonElement ci : comp.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject o = ci.getAsJsonObject();
                        JsonObject target = items.get(o.get("item-id").getAsString());
                        o.add("name", target.get("name"));
                        o.addProperty("image-uri", image(base, "item", target.get("id").getAsString()));
                        o.addProperty("image", image(base, "item", target.get("id").getAsString()));
                        o.add("modifier-groups", new JsonArray());
                        o.addProperty("item-id", Integer.parseInt(o.get("item-id").getAsString()));
                    }
                }
                combo.add(copy);
            }
        }
        return obj("id", id, "type", "menu-item", "code", i.get("code"), "display-order", i.get("display-order"),
                "name", i.get("name"), "description", i.get("description"), "image-uri", image(base, "item", id),
                "quantity", 1, "price", price(i), "list-price", price(i), "calorie-count", i.get("calorie-count"),
                "calories", i.get("calories"), "enabled", 1, "is-customizable", bool(i, "is-customizable"),
                "must-be-customized", false, "is-combo", bool(i, "is-combo"), "combo", combo,
                "modifier-groups", groupRefs, "ingredients", ingredientRefs, "allergens", ids(i, "allergens"),
                "excluded-locations", excluded(i), "out-of-stock-locations", ids(i, "out-of-stock-at"),
                "excluded-apps", new JsonArray(), "custom-fields", customFields(i),
                "disable-for-pickup", 0, "disable-for-delivery", 0, "prices", new JsonArray());
    }

    /** The CDN menu file: data[] of {attributes:{category, items}}, included as an object of arrays. */
    JsonObject cdnMenu(String base) {
        JsonArray data = new JsonArray();
        for (JsonObject c : categories.values()) {
            String id = c.get("id").getAsString();
            JsonObject category = obj("id", id, "code", c.get("code"), "display-order", c.get("display-order"),
                    "name", c.get("name"), "description", c.get("description"), "image-uri", image(base, "category", id),
                    "enabled", 1, "attributes", obj("display-order", c.get("display-order"), "name", text(c.getAsJsonObject("name"), "en-us")),
                    "excluded-locations", excluded(c), "excluded-apps", new JsonArray());
            JsonArray list = new JsonArray();
            for (JsonElement itemId : c.getAsJsonArray("items")) {
                list.add(flat(items.get(itemId.getAsString()), base));
            }
            // The category and its items, under the names the parsers may use.
            JsonObject attributes = obj("menu-category", category, "category", category, "menu-items", list, "items", list);
            data.add(obj("type", "menu-category-items", "id", id, "attributes", attributes));
        }
        JsonArray groupList = new JsonArray();
        for (JsonObject g : groups.values()) {
            String id = g.get("id").getAsString();
            JsonObject attributes = obj("modifier-group-id", id, "name", g.get("name"), "code", g.get("code"),
                    "label", g.get("label"), "type", g.get("type"), "image-uri", image(base, "group", id),
                    "display-order", g.get("display-order"), "minimum", g.get("minimum"), "maximum", g.get("maximum"),
                    "enabled", 1, "custom-fields", customFields(g), "visibility-config", visibility(g),
                    "modifiers", ids(g, "modifiers"), "exclude-modifiers", new JsonArray(),
                    "default-modifiers", ids(g, "default-modifiers"), "excluded-locations", new JsonArray());
            groupList.add(obj("id", id, "code", g.get("code"), "attributes", attributes, "excluded-locations", new JsonArray()));
        }
        JsonArray modifierList = new JsonArray();
        for (JsonObject m : modifiers.values()) {
            String id = m.get("id").getAsString();
            modifierList.add(obj("id", id, "type", "modifier", "attributes", obj("name", m.get("name"), "code", m.get("code"),
                    "price", price(m), "display-order", m.get("display-order"), "maximum", m.get("maximum"), "enabled", 1,
                    "image-uri", image(base, "modifier", id), "custom-fields", customFields(m))));
        }
        JsonArray ingredientList = new JsonArray();
        for (JsonObject g : ingredients.values()) {
            String id = g.get("id").getAsString();
            ingredientList.add(obj("id", id, "type", "ingredient", "attributes", obj("name", g.get("name"), "code", g.get("code"),
                    "price", price(g), "display-order", g.get("display-order"), "minimum", g.get("minimum"), "enabled", 1,
                    "image-uri", image(base, "ingredient", id))));
        }
        JsonArray allergenList = new JsonArray();
        for (JsonObject a : allergens.values()) {
            allergenList.add(allergen(a, base, true));
        }
        JsonObject included = obj("allergens", allergenList, "ingredients", ingredientList,
                "modifierGroups", groupList, "modifiers", modifierList);
        return obj("data", data, "included", included);
    }

    // ---- stores ----

    /** The time zone of a store's opening hours: its concept's "default-timezone". */
    ZoneId zone(JsonObject s) {
        return ZoneId.of(conceptOf(s).get("default-timezone").getAsString());
    }

    /**
     * Whether the store takes orders at that moment: its daily hours ("open" to "closed", HH:mm in
     * its time zone, both included) hold the time there. A store without hours is closed.
     */
    boolean openAt(JsonObject s, Instant at) {
        if (!s.has("open") || !s.has("closed")) {
            return false;
        }
        String hhmm = at.atZone(zone(s)).toLocalTime().toString().substring(0, 5);
        return hhmm.compareTo(s.get("open").getAsString()) >= 0 && hhmm.compareTo(s.get("closed").getAsString()) <= 0;
    }

    /** A time of the store's hours (HH:mm in its time zone, today) in UTC. */
    private String utc(JsonObject s, String hhmm) {
        return LocalTime.parse(hhmm).atDate(LocalDate.now(zone(s))).atZone(zone(s)).withZoneSameInstant(ZoneOffset.UTC).toLocalTime().toString();
    }

    /** A store as the API serves it, open or closed as its hours say now. */
    JsonObject store(JsonObject s, String lang) {
        return store(s, lang, openAt(s, Instant.now()));
    }

    JsonObject store(JsonObject s, String lang, boolean openNow) {
        String id = s.get("id").getAsString();
        JsonObject concept = conceptOf(s);
        JsonArray hours = new JsonArray();
        JsonArray hoursUtc = new JsonArray();
        for (int day = 0; day < 7 && s.has("open") && s.has("closed"); day++) {
            hours.add(obj("day", day, "open", s.get("open").getAsString(), "closed", s.get("closed").getAsString()));
            hoursUtc.add(obj("day", day, "open", utc(s, s.get("open").getAsString()), "closed", utc(s, s.get("closed").getAsString())));
        }
        JsonObject attributes = obj("name", text(s.getAsJsonObject("name"), lang), "line1", s.get("line1"),
                "line2", "", "lat", s.get("lat"), "long", s.get("long"), "lng", s.get("long"), "telephone", s.get("telephone"),
                "open", openNow, "is-open", openNow, "opening-hours", hours, "opening-hours-utc", hoursUtc,
                "delivery-enabled", s.get("delivery-enabled"), "pickup-enabled", s.get("pickup-enabled"),
                "curbside-enabled", s.get("curbside-enabled"), "eat-in-enabled", 1,
                "promised-time", obj("delivery", concept.get("default-promised-time-delta-delivery"), "pickup", concept.get("default-promised-time-delta-pickup")),
                "delivery-charge", concept.get("default-delivery-charge"),
                "created-at", STAMP, "updated-at", STAMP);
        JsonObject r = resource("location", id, attributes);
        r.add("relationships", obj("facilities", rel("facility", ids(s, "facilities"))));
        return r;
    }

    JsonObject facility(JsonObject f, String base) {
        String id = f.get("id").getAsString();
        return resource("facility", id, obj("name", f.get("name"), "icon", image(base, "facility", id)));
    }

    /** The stores of the concept with this id: the ids its "locations" name. */
    List<JsonObject> stores(String conceptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : root.getAsJsonArray("concepts")) {
            if (conceptId.equals(c.getAsJsonObject().get("id").getAsString())) {
                c.getAsJsonObject().getAsJsonArray("locations").forEach(id -> out.add(stores.get(id.getAsString())));
            }
        }
        return out;
    }

    /** The store with this id if it is one of the concept's, else null. */
    JsonObject store(String conceptId, String id) {
        JsonObject s = stores.get(id);
        return stores(conceptId).contains(s) ? s : null;
    }

    /** The concept's stores whose delivery area (a polygon of [lat, long]) holds the point. */
    List<JsonObject> storesServing(String conceptId, double lat, double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stores(conceptId)) {
            if (s.get("delivery-enabled").getAsInt() != 0 && inside(s.getAsJsonArray("delivery-area"), lat, lng)) {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean inside(JsonArray polygon, double lat, double lng) {
        boolean in = false;
        int n = polygon == null ? 0 : polygon.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double yi = polygon.get(i).getAsJsonArray().get(0).getAsDouble();
            double xi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = polygon.get(j).getAsJsonArray().get(0).getAsDouble();
            double xj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    // ---- promotions ----

    JsonObject promotion(JsonObject p) {
        JsonObject attributes = p.deepCopy();
        attributes.remove("id");
        return resource("promotion", p.get("id").getAsString(), attributes);
    }
}
