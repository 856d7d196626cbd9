package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attributes of a store (a branch): name, address line, position, telephone, whether it is
 * open now, its opening hours (local and UTC, one entry a day from Sunday) and the services it
 * offers (1 enabled, 0 not). distance is not sent by the API: the app computes it.
 */
public class StoreAttributes {

    private String name = "";
    private String line1 = "";
    private double lat = 0;
    private double lng = 0;
    private String telephone = "";
    private boolean open = false;
    private List<OpeningHours> openingHours = new ArrayList<>();
    public List<OpeningHours> openingHoursUtc = new ArrayList<>();
    private int deliveryEnabled = 0;
    private int pickupEnabled = 0;
    private int curbsideEnabled = 0;
    private double distance = 0;

    /**
     * Fills this instance and returns it; a null object leaves every field as it was.
     */
    public StoreAttributes parse(JSONObject json) {
        if (json != null) {
            name = JSONObjectExt.toString(json, "name");
            line1 = JSONObjectExt.toString(json, "line1");
            lat = JSONObjectExt.toDouble(json, "lat");
            lng = JSONObjectExt.toDouble(json, "long");
            telephone = JSONObjectExt.toString(json, "telephone");
            open = JSONObjectExt.toBoolean(json, "is-open");
            openingHours = parseOpeningHours(JSONObjectExt.toString(json, "opening-hours"));
            openingHoursUtc = parseOpeningHours(JSONObjectExt.toString(json, "opening-hours-utc"));
            deliveryEnabled = JSONObjectExt.toInt(json, "delivery-enabled");
            pickupEnabled = JSONObjectExt.toInt(json, "pickup-enabled");
            curbsideEnabled = JSONObjectExt.toInt(json, "curbside-enabled");
        }
        return this;
    }

    /**
     * Takes the value as text, so both an array and a string holding an array are read, as
     * Concept does for its default opening hours. Entries that are not objects are skipped; a
     * missing or unreadable value gives an empty list.
     */
    private static List<OpeningHours> parseOpeningHours(String text) {
        List<OpeningHours> list = new ArrayList<>();
        if (text.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject day = array.optJSONObject(i);
                if (day != null) {
                    list.add(OpeningHours.parseStoreOpeningHours(day));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLine1() {
        return line1;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean getOpen() {
        return open;
    }

    public List<OpeningHours> getOpeningHours() {
        return openingHours;
    }

    public int getDeliveryEnabled() {
        return deliveryEnabled;
    }

    public int getPickupEnabled() {
        return pickupEnabled;
    }

    public int getCurbsideEnabled() {
        return curbsideEnabled;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "StoreAttributes{name='" + name + "', line1='" + line1 + "', lat=" + lat + ", lng=" + lng
                + ", telephone='" + telephone + "', open=" + open + ", openingHours=" + openingHours
                + ", deliveryEnabled=" + deliveryEnabled + ", pickupEnabled=" + pickupEnabled
                + ", curbsideEnabled=" + curbsideEnabled + "}";
    }
}
