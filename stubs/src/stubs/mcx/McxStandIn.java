/*
 * Stand-in for the mcx SDK's five backend hosts (campaigns, service, loyalty-platform, sdk-backend,
 * tracking-service), served on this machine. With the system property mcx.baseUrl set to
 * http://127.0.0.1:<port>, ApiConnector sends https://api.<host>.example/... to /<host>/... here.
 * Its data comes from stubs/data/mcx.json and is worked on in memory: identify issues and checks
 * bearer tokens and stores device profiles, redeeming counts against the campaign's and coupon's
 * limits and refuses past them with {"error":{"message":...}}, validate checks dates, e-mail and
 * limits, delete removes, tracks, socials, sales, shares and SNS registrations are recorded.
 */
package stubs.mcx;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class McxStandIn {

    private static final int PAGE_SIZE = 10;

    private final String appId;
    private final String appName;
    private final Map<String, JSONObject> campaigns = new LinkedHashMap<>();
    private final Map<String, JSONObject> coupons = new LinkedHashMap<>();
    private final List<JSONObject> beacons = new ArrayList<>();
    /** device id -> {"id", "token", "profile", "confirmed"} */
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    private final Map<String, String> deviceByToken = new HashMap<>();
    /** campaign id -> device id -> redemptions */
    private final Map<String, Map<String, Integer>> redemptions = new HashMap<>();
    /** "tracks", "socials", "redeem", "delete-redeem", "sales", "share", "sns", "qr" -> bodies received */
    private final Map<String, List<JSONObject>> events = new HashMap<>();
    private HttpServer server;
    private ExecutorService workers;

    public McxStandIn(Path dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        appId = data.getString("appId");
        appName = data.getString("appName");
        JSONArray list = data.getJSONArray("campaigns");
        for (int i = 0; i < list.length(); i++) campaigns.put(list.getJSONObject(i).getString("campaignId"), list.getJSONObject(i));
        list = data.getJSONArray("coupons");
        for (int i = 0; i < list.length(); i++) {
            JSONObject coupon = list.getJSONObject(i);
            coupon.put("app_id", appId).put("redemption_count", 0);
            coupons.put(coupon.getString("code"), coupon);
        }
        list = data.getJSONArray("beacons");
        for (int i = 0; i < list.length(); i++) beacons.add(list.getJSONObject(i));
    }

    /** Listens on 127.0.0.1 at the given port (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        workers = Executors.newFixedThreadPool(4);
        server.setExecutor(workers);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (workers != null) workers.shutdownNow();
    }

    //region state, for the example's checks
    public String appId() { return appId; }

    public synchronized JSONObject device(String id) { return devices.get(id); }

    public synchronized JSONObject campaign(String id) { return campaigns.get(id); }

    public synchronized JSONObject coupon(String code) { return coupons.get(code); }

    public synchronized int redemptions(String campaignId) {
        int total = 0;
        for (int n : redemptions.getOrDefault(campaignId, new HashMap<>()).values()) total += n;
        return total;
    }

    public synchronized List<JSONObject> events(String kind) { return new ArrayList<>(events.getOrDefault(kind, new ArrayList<>())); }
    //endregion

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = raw.trim().isEmpty() ? new JSONObject() : new JSONObject(raw);
            reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("X-Authorization"));
        } catch (JSONException e) {
            reply = error(400, "Malformed JSON: " + e.getMessage());
        }
        byte[] bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Reply route(String method, String path, Map<String, String> query, JSONObject body,
                                     String authorization, String xAuthorization) throws JSONException {
        if (!appId.equals(xAuthorization)) return error(401, "Unknown app");
        String[] p = path.substring(1).split("/");
        String host = p[0];
        String rest = path.substring(host.length() + 1);
        String device = deviceFor(authorization);

        switch (host) {
            case "loyalty-platform":
            case "sdk-backend":
                if ("POST".equals(method) && rest.equals("/identify")) return identify(body, authorization);
                if ("POST".equals(method) && rest.equals("/coupon/validate")) return validateCoupon(body);
                if ("POST".equals(method) && rest.equals("/coupon/redeem")) return redeemCoupon(body);
                if ("POST".equals(method) && rest.equals("/sendSns2")) return sendSns(body);
                break;
            case "campaigns":
                if ("GET".equals(method) && rest.equals("/devices")) return beaconList();
                if ("GET".equals(method) && rest.equals("/devices/campaigns")) return beaconCampaign(query);
                if ("GET".equals(method) && p.length == 4 && p[1].equals("app") && p[3].equals("campaigns"))
                    return campaignPage(p[2], query, false);
                if ("GET".equals(method) && p.length == 5 && p[1].equals("getAllActiveCampaigns") && p[4].equals("campaigns"))
                    return campaignPage(p[3], query, true);
                if ("POST".equals(method) && p.length == 3 && p[1].equals("redeem")) return redeemCampaign(p[2], device);
                break;
            case "service":
                if ("GET".equals(method) && p.length == 3 && p[1].equals("campaigns")) return getCampaign(p[2]);
                if ("DELETE".equals(method) && p.length == 5 && p[1].equals("app") && p[3].equals("campaigns"))
                    return deleteCampaign(p[2], p[4]);
                if ("POST".equals(method) && p.length >= 6 && p[1].equals("userCampaignCheck"))
                    return userCampaignCheck(p[3], p[5], p.length == 7 && p[6].equals("qr"), body, device);
                if ("POST".equals(method) && rest.equals("/tracks")) return record("tracks", body.getJSONObject("track"), "Track recorded");
                if ("POST".equals(method) && rest.equals("/events/socials")) return record("socials", body.getJSONObject("social"), "Social event recorded");
                if ("POST".equals(method) && rest.equals("/coupon/canceled")) return cancelCoupon(body);
                break;
            case "tracking-service":
                if ("POST".equals(method) && rest.equals("/events/redeem")) return record("redeem", body.getJSONObject("track"), "Redeem tracked");
                if ("POST".equals(method) && rest.equals("/events/sales")) return record("sales", body.getJSONObject("track"), "Sale tracked");
                if ("POST".equals(method) && rest.equals("/events/share")) return record("share", body.getJSONObject("track"), "Share tracked");
                if ("POST".equals(method) && rest.equals("/events/delete/redeem")) return deleteRedeemTrack(body.getJSONObject("track"));
                break;
            default:
        }
        return error(404, "No endpoint " + method + " " + path);
    }

    //region identify and SNS
    /** Without a bearer token a token is issued for the device; with one, it must be the device's. */
    private Reply identify(JSONObject body, String authorization) throws JSONException {
        String id = body.optString("id", "");
        if (id.isEmpty()) return error(400, "Device id is required");
        String token = bearer(authorization);
        JSONObject device = devices.get(id);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            if (device != null) deviceByToken.remove(device.getString("token"));
            device = new JSONObject().put("id", id);
            devices.put(id, device);
            deviceByToken.put(token, id);
        } else if (device == null || !token.equals(device.getString("token"))) {
            return error(401, "Invalid token");
        }
        // A device is confirmed once it has called with the token it was issued
        device.put("token", token).put("profile", body.optJSONObject("profile")).put("confirmed", !bearer(authorization).isEmpty());
        return ok().put("token", token).put("id", id);
    }

    private Reply sendSns(JSONObject body) throws JSONException {
        String deviceToken = body.optString("deviceToken", "");
        if (deviceToken.isEmpty()) return error(400, "Device token is required");
        List<JSONObject> sns = events.computeIfAbsent("sns", k -> new ArrayList<>());
        for (JSONObject registered : sns) if (deviceToken.equals(registered.getString("deviceToken"))) return ok().put("message", "Already registered");
        sns.add(body);
        return ok().put("message", "Endpoint created");
    }
    //endregion

    //region campaigns
    private Reply campaignPage(String app, Map<String, String> query, boolean allActive) throws JSONException {
        if (!appId.equals(app)) return error(404, "Unknown app");
        int page = Math.max(1, parseInt(query.get("page"), 1));
        LocalDateTime now = LocalDateTime.now();
        List<JSONObject> listed = new ArrayList<>();
        for (JSONObject campaign : campaigns.values()) {
            boolean notEnded = now.isBefore(date(campaign, "endDate"));
            boolean started = !now.isBefore(date(campaign, "startDate"));
            // The list holds the campaigns running today, all active ones also those still to come
            if (notEnded && (allActive || started)) listed.add(campaign);
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(listed.size(), page * PAGE_SIZE); i++) data.put(publicCampaign(listed.get(i)));
        return ok().put("data", data).put("page", page).put("total", listed.size());
    }

    private Reply getCampaign(String id) throws JSONException {
        JSONObject campaign = campaigns.get(id);
        return campaign == null ? error(404, "Campaign not found") : new Reply(200, publicCampaign(campaign));
    }

    private Reply deleteCampaign(String app, String id) throws JSONException {
        if (!appId.equals(app)) return error(404, "Unknown app");
        if (campaigns.remove(id) == null) return error(404, "Campaign not found");
        redemptions.remove(id);
        return ok().put("message", "Campaign deleted");
    }

    /** One redemption per call, within the campaign's limit and the customer's own limit. */
    private Reply redeemCampaign(String id, String device) throws JSONException {
        if (device == null) return error(401, "Register the device first");
        JSONObject campaign = campaigns.get(id);
        if (campaign == null) return error(404, "Campaign not found");
        String refused = refusal(campaign, device);
        if (refused != null) return error(409, refused);
        Map<String, Integer> byDevice = redemptions.computeIfAbsent(id, k -> new HashMap<>());
        byDevice.merge(device, 1, Integer::sum);
        return ok().put("message", "Campaign redeemed")
                .put("data", new JSONObject().put("campaignId", id).put("redemption_count", byDevice.get(device))
                        .put("remaining", condition(campaign).optInt("customer_redeem_limit") - byDevice.get(device)));
    }

    /** validate answers valid/message; the qr form hands the customer's campaign with its code. */
    private Reply userCampaignCheck(String app, String id, boolean qr, JSONObject body, String device) throws JSONException {
        if (!appId.equals(app)) return error(404, "Unknown app");
        JSONObject campaign = campaigns.get(id);
        if (campaign == null) return ok().put("valid", false).put("message", "Campaign not found");
        String email = body.optString("email", "");
        JSONArray customers = campaign.getJSONArray("customers");
        boolean listed = customers.length() == 0;
        for (int i = 0; i < customers.length(); i++) listed |= customers.getString(i).equalsIgnoreCase(email);
        String refused = !listed ? "Customer " + email + " is not in this campaign" : refusal(campaign, device);
        if (!qr) return refused == null ? ok().put("valid", true).put("message", "Campaign is valid for " + email)
                : ok().put("valid", false).put("message", refused);
        if (refused != null) return error(409, refused);
        JSONObject userCampaign = publicCampaign(campaign).put("email", email)
                .put("qr", id + ":" + UUID.nameUUIDFromBytes((id + "/" + email).getBytes(StandardCharsets.UTF_8)));
        events.computeIfAbsent("qr", k -> new ArrayList<>()).add(userCampaign);
        return ok().put("data", new JSONArray().put(userCampaign));
    }

    /** Why a campaign cannot be redeemed now by this device, or null. */
    private String refusal(JSONObject campaign, String device) throws JSONException {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(date(campaign, "startDate"))) return "Campaign has not started";
        if (!now.isBefore(date(campaign, "endDate"))) return "Campaign has ended";
        JSONObject condition = condition(campaign);
        String id = campaign.getString("campaignId");
        int limit = condition.optInt("redemption_limit", 0);
        if (limit > 0 && redemptions(id) >= limit) return "Campaign redemption limit reached";
        int own = redemptions.getOrDefault(id, new HashMap<>()).getOrDefault(device, 0);
        int customerLimit = condition.optInt("customer_redeem_limit", 0);
        if (device != null && customerLimit > 0 && own >= customerLimit) return "Campaign already redeemed";
        return null;
    }
    //endregion

    //region coupons
    private Reply validateCoupon(JSONObject body) throws JSONException {
        JSONObject coupon = coupons.get(body.optString("code", ""));
        if (coupon == null) return error(404, "Coupon not found");
        String refused = couponRefusal(coupon);
        return refused != null ? error(409, refused) : new Reply(200, couponReply(coupon));
    }

    private Reply redeemCoupon(JSONObject body) throws JSONException {
        JSONObject coupon = coupons.get(body.optString("code", ""));
        if (coupon == null) return error(404, "Coupon not found");
        String refused = couponRefusal(coupon);
        if (refused != null) return error(409, refused);
        coupon.put("redemption_count", coupon.getInt("redemption_count") + 1).put("updated_at", LocalDateTime.now().withNano(0).toString());
        return new Reply(200, couponReply(coupon).put("message", "Coupon redeemed"));
    }

    private Reply cancelCoupon(JSONObject body) throws JSONException {
        JSONObject coupon = coupons.get(body.optString("code", ""));
        if (coupon == null) return error(404, "Coupon not found");
        if (coupon.getInt("redemption_count") == 0) return error(409, "Coupon was not redeemed");
        coupon.put("redemption_count", coupon.getInt("redemption_count") - 1).put("updated_at", LocalDateTime.now().withNano(0).toString());
        return ok().put("message", "Coupon redemption canceled");
    }

    private String couponRefusal(JSONObject coupon) throws JSONException {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(coupon.getString("date_started")))) return "Coupon is not active yet";
        if (!now.isBefore(LocalDateTime.parse(coupon.getString("expiry_date")))) return "Coupon has expired";
        if (coupon.getInt("redemption_count") >= coupon.getInt("redemption_limit")) return "Coupon already redeemed";
        return null;
    }

    /** The shape Coupon.parse reads: coupon_data and coupon_promotion_data side by side. */
    private JSONObject couponReply(JSONObject coupon) throws JSONException {
        JSONObject reply = new JSONObject().put("coupon_data", new JSONObject(coupon.toString()));
        JSONObject campaign = campaigns.get(coupon.optString("campaignId"));
        if (campaign != null) reply.put("coupon_promotion_data", condition(campaign));
        return reply;
    }
    //endregion

    //region beacons and events
    private Reply beaconList() throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject beacon : beacons) data.put(beacon);
        return ok().put("data", data);
    }

    private Reply beaconCampaign(Map<String, String> query) throws JSONException {
        if (!"yes".equals(query.get("beacon"))) return error(400, "beacon=yes is required");
        for (JSONObject beacon : beacons) {
            if (beacon.getString("proximityUuid").equalsIgnoreCase(query.getOrDefault("proximityId", ""))
                    && String.valueOf(beacon.getInt("major")).equals(query.get("major"))
                    && String.valueOf(beacon.getInt("minor")).equals(query.get("minor"))) {
                JSONObject campaign = campaigns.get(beacon.getString("campaignId"));
                if (campaign == null) return error(404, "No campaign on this beacon");
                events.computeIfAbsent("beacon", k -> new ArrayList<>()).add(new JSONObject(query));
                return new Reply(200, publicCampaign(campaign));
            }
        }
        return error(404, "Unknown beacon");
    }

    private Reply record(String kind, JSONObject event, String message) throws JSONException {
        if (event.optString("campaignId", "").isEmpty()) return error(400, "campaignId is required");
        events.computeIfAbsent(kind, k -> new ArrayList<>()).add(event);
        return ok().put("message", message);
    }

    /** Drops the last redeem track recorded for the campaign. */
    private Reply deleteRedeemTrack(JSONObject track) throws JSONException {
        List<JSONObject> redeems = events.computeIfAbsent("redeem", k -> new ArrayList<>());
        for (int i = redeems.size() - 1; i >= 0; i--) {
            if (redeems.get(i).getString("campaignId").equals(track.optString("campaignId"))) {
                redeems.remove(i);
                return record("delete-redeem", track, "Redeem track deleted");
            }
        }
        return error(404, "No redeem tracked for this campaign");
    }
    //endregion

    //region helpers
    private JSONObject publicCampaign(JSONObject campaign) throws JSONException {
        JSONObject copy = new JSONObject(campaign.toString());
        copy.remove("customers");
        return copy.put("appName", appName);
    }

    private static JSONObject condition(JSONObject campaign) throws JSONException {
        return campaign.getJSONArray("promotion").getJSONObject(0);
    }

    private String deviceFor(String authorization) {
        return deviceByToken.get(bearer(authorization));
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
    }

    private static LocalDateTime date(JSONObject object, String key) throws JSONException {
        return LocalDateTime.parse(object.getString(key));
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static Reply ok() throws JSONException {
        return new Reply(200, new JSONObject().put("success", true));
    }

    private static Reply error(int status, String message) {
        try {
            return new Reply(status, new JSONObject().put("success", false).put("message", message)
                    .put("error", new JSONObject().put("message", message)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A status and a JSON body. */
    private static final class Reply {
        final int status;
        final JSONObject body;

        Reply(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }

        Reply put(String key, Object value) throws JSONException {
            body.put(key, value);
            return this;
        }
    }
    //endregion
}
