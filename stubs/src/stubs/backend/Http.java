// Stand-in for the app's backend REST API (see README, "Stand-in backend"): request, response and
// routing helpers of the stand-in server.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {

    static final Gson GSON = new Gson();

    private Http() {
    }

    /** One request: method, path (without the leading '/'), path parameters, query, body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final String contentType;
        final byte[] raw;
        final String authorization;
        /** The application key the app sends (Solo-App): it picks the application and its concept. */
        final String app;
        final String base;
        /** The Accept-Language the app sends (ar-sa, en-us or fr); names are given in it. */
        final String lang;
        final List<String> params = new ArrayList<>();
        private JsonObject json;
        private Map<String, String> form;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            path = URLDecoder.decode(p, StandardCharsets.UTF_8);
            query = parseQuery(ex.getRequestURI().getRawQuery());
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            app = ex.getRequestHeaders().getFirst("Solo-App");
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            raw = readAll(ex.getRequestBody());
            String l = ex.getRequestHeaders().getFirst("Accept-Language");
            lang = l == null || l.trim().isEmpty() ? "en-us" : l.trim().toLowerCase();
        }

        String param(int i) {
            return params.get(i);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        /** The body as JSON (an empty object when there is none); multipart and form bodies become flat objects. */
        JsonObject body() {
            if (json == null) {
                json = new JsonObject();
                if (contentType.startsWith("multipart/")) {
                    for (Map.Entry<String, String> e : form().entrySet()) {
                        json.addProperty(e.getKey(), e.getValue());
                    }
                } else if (raw.length > 0) {
                    try {
                        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) {
                            json = e.getAsJsonObject();
                        }
                    } catch (RuntimeException ignored) {
                        // not JSON: left empty
                    }
                }
            }
            return json;
        }

        /** Text parts of a multipart body, by name (file parts are kept as their size in bytes). */
        Map<String, String> form() {
            if (form == null) {
                form = new LinkedHashMap<>();
                Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
                if (bm.find()) {
                    String text = new String(raw, StandardCharsets.ISO_8859_1);
                    for (String part : text.split("--" + Pattern.quote(bm.group(1)))) {
                        int split = part.indexOf("\r\n\r\n");
                        if (split < 0) {
                            continue;
                        }
                        Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                        if (!nm.find()) {
                            continue;
                        }
                        String value = part.substring(split + 4);
                        if (value.endsWith("\r\n")) {
                            value = value.substring(0, value.length() - 2);
                        }
                        boolean file = part.substring(0, split).contains("filename=");
                        form.put(nm.group(1), file ? String.valueOf(value.length())
                                : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            return form;
        }

        String token() {
            if (authorization == null) {
                return null;
            }
            String t = authorization.trim();
            return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
        }
    }

    /** One answer: status, content type and bytes. */
    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, JsonElement body) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(JsonElement body) {
            return json(200, body);
        }

        static Res created(JsonElement body) {
            return json(201, body);
        }

        /** The app reads a 2xx with no body as success; an empty 200 would fail its JSON parse. */
        static Res noContent() {
            return new Res(204, null, new byte[0]);
        }

        /** {"error":[{"status":..,"title":..,"detail":..}]}: the shape the callers read. */
        static Res error(int status, String detail) {
            JsonObject e = new JsonObject();
            e.addProperty("status", status);
            e.addProperty("title", title(status));
            e.addProperty("detail", detail);
            JsonArray arr = new JsonArray();
            arr.add(e);
            JsonObject o = new JsonObject();
            o.add("error", arr);
            return json(status, o);
        }

        /** A 422 with messages{field:[..]} and the first message also under error[0].detail. */
        static Res invalid(String field, String message) {
            JsonObject o = error(422, message).asJson();
            JsonObject messages = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(message);
            messages.add(field, list);
            o.add("messages", messages);
            return json(422, o);
        }

        JsonObject asJson() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        private static String title(int status) {
            switch (status) {
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 422: return "Unprocessable Entity";
                default: return "Error";
            }
        }
    }

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    /** Routes "METHOD path-pattern" to handlers; {x} in a pattern matches one path segment. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        void add(String method, String pattern, Handler h) {
            String regex = pattern.replaceAll("\\{[^/]+\\}", "([^/]+)");
            routes.add(new Object[]{method, Pattern.compile(regex), h});
        }

        Res dispatch(Req req) throws Exception {
            boolean pathKnown = false;
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(req.path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r[0].equals(req.method)) {
                        req.params.clear();
                        for (int i = 1; i <= m.groupCount(); i++) {
                            req.params.add(m.group(i));
                        }
                        return ((Handler) r[2]).handle(req);
                    }
                }
            }
            return pathKnown ? Res.error(405, "Method not allowed") : Res.error(404, "No route for " + req.method + " /" + req.path);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, Res res) throws IOException {
        if (res.contentType != null) {
            ex.getResponseHeaders().set("Content-Type", res.contentType);
        }
        if (res.status == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        }
        ex.close();
    }

    // ---- JSON helpers ----

    /** The first present, non-null value among the names, also tried in camelCase and snake_case. */
    static JsonElement pick(JsonObject o, String... names) {
        if (o == null) {
            return null;
        }
        for (String n : names) {
            for (String k : variants(n)) {
                JsonElement e = o.get(k);
                if (e != null && !e.isJsonNull()) {
                    return e;
                }
            }
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = pick(o, names);
        if (e == null) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static double num(JsonObject o, String... names) {
        JsonElement e = pick(o, names);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String... names) {
        JsonElement e = pick(o, names);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<String> variants(String hyphenated) {
        List<String> v = new ArrayList<>();
        v.add(hyphenated);
        StringBuilder camel = new StringBuilder();
        boolean up = false;
        for (char c : hyphenated.toCharArray()) {
            if (c == '-' || c == '_') {
                up = true;
            } else {
                camel.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        v.add(camel.toString());
        v.add(hyphenated.replace('-', '_'));
        return v;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, com.google.gson.JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    /** A JSON:API resource {type, id, attributes}. */
    static JsonObject resource(String type, String id, JsonObject attributes) {
        return obj("type", type, "id", id, "attributes", attributes);
    }

    static JsonObject data(JsonElement data) {
        return obj("data", data);
    }

    /** {data:[...page...], meta:{pagination:{total,count,per_page,current_page,total_pages}}}. */
    static JsonObject page(List<JsonObject> all, Req req, int defaultSize) {
        return page(all, req, defaultSize, Integer.MAX_VALUE);
    }

    /** As page(all, req, defaultSize), with pages of at most maxSize whatever size is asked. */
    static JsonObject page(List<JsonObject> all, Req req, int defaultSize, int maxSize) {
        int size = parseInt(req.q("size"), defaultSize);
        if (size <= 0) {
            size = defaultSize;
        }
        size = Math.min(size, maxSize);
        int pageNo = Math.max(1, parseInt(req.q("page"), 1));
        int totalPages = Math.max(1, (all.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            data.add(all.get(i));
        }
        JsonObject pagination = obj("total", all.size(), "count", data.size(), "per_page", size,
                "current_page", pageNo, "total_pages", totalPages);
        return obj("data", data, "meta", obj("pagination", pagination));
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
