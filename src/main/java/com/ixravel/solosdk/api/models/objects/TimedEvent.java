/*
 * Builds an event record from a JSON object shaped as type, id, attributes and relationships. The
 * static parse reads the top-level type and id, then the attribute values and the "event-times"
 * array into a map keyed by day number, then the ids under relationships.items.data into a list.
 * It then passes everything to the private constructor and attaches the ids with setItemIds. A
 * NullPointerException inside parse is caught and printed, and the event is still built from
 * whatever locals were filled before it was thrown.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TimedEvent {

    private String type = "";
    private String id = "";
    private String createdAt = "";
    private String updatedAt = "";
    private String label = "";
    /**
     * Stored as the int that JSONObjectExt.toInt returns for "is-active", not as a boolean.
     */
    private int isActive = 0;
    private int value = 0;
    private String fromDate = "";
    private String toDate = "";
    private String typeDescription = "";

    /**
     * Holds one Event per day value, because a later entry for the same day replaces the earlier
     * one.
     */
    private Map<Integer, Event> eventMap = new HashMap<>();

    private List<String> itemIds = new ArrayList<>();

    /**
     * Leaves every field at its default: empty strings, zeros, an empty map and an empty list.
     */
    public TimedEvent() {}

    /**
     * Takes no item ids, so parse sets them afterwards; evMap is stored as given, not copied.
     */
    private TimedEvent(String type,
                       String id,
                       String createdAt,
                       String updatedAt,
                       String label,
                       int isActive,
                       int value,
                       String fromDate,
                       String toDate,
                       Map<Integer, Event> evMap,
                       String typeDescription) {

        this.type = type;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.label = label;
        this.isActive = isActive;
        this.value = value;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.typeDescription = typeDescription;

        this.eventMap = evMap;
    }

    public static TimedEvent parse(JSONObject eventObject) {

        String type = "";
        String id = "";
        String createdAt = "";
        String updatedAt = "";
        String label = "";
        int isActive = 0;
        int value = 0;
        String fromDate = "";
        String toDate = "";
        String typeDescription = "";
        Map<Integer,Event> eventMap = new HashMap<>();
        List<String> itemIds = new ArrayList<>();

        // A null eventObject throws NullPointerException no later than its first optString or
        // optJSONObject call, and the catch below still lets parse return an event.
        try {
            type = JSONObjectExt.toString(eventObject, "type");
            id = JSONObjectExt.toString(eventObject, "id");

            eventObject.optString("id");

            // When "attributes" is absent or not an object, this is null and all attribute fields
            // stay at their defaults.
            JSONObject attributes = eventObject.optJSONObject("attributes");

            if (attributes != null) {
                createdAt = JSONObjectExt.toString(attributes, "created-at");
                updatedAt = JSONObjectExt.toString(attributes, "updated-at");

                typeDescription = JSONObjectExt.toString(attributes, "type-description");
                label = JSONObjectExt.toString(attributes, "label");
                isActive = JSONObjectExt.toInt(attributes, "is-active");
                value = JSONObjectExt.toInt(attributes, "value");
                fromDate = JSONObjectExt.toString(attributes, "from-date");
                toDate = JSONObjectExt.toString(attributes, "to-date");

                JSONArray timesArray = attributes.optJSONArray("event-times");

                if (timesArray != null) {
                    // optJSONObject returns null for entries that are not objects, and those
                    // entries are skipped.
                    for (int i =0; i < timesArray.length(); i++){
                        JSONObject eventTime = timesArray.optJSONObject(i);

                        if (eventTime != null) {

                            int dayOfTheWeek = JSONObjectExt.toInt(eventTime, "day");
                            String fromTime = JSONObjectExt.toString(eventTime, "from-time");
                            String toTime = JSONObjectExt.toString(eventTime, "to-time");

                            // isNoneBlank rejects null, empty and whitespace-only values, so both
                            // times must be present or the slot is dropped; for example {"day": 2,
                            // "from-time": "09:00", "to-time": " "} adds nothing.
                            if (StringUtils.isNoneBlank(fromTime, toTime)) {
                                // For two entries with day 1, the second put replaces the first.
                                eventMap.put(dayOfTheWeek, new Event(fromTime, toTime));
                            }
                        }
                    }
                }
            }

            // Item ids come only from relationships.items.data and are appended in array order;
            // repeated ids are kept.
            JSONObject relationships = eventObject.optJSONObject("relationships");

            if (relationships != null) {
                JSONObject items = relationships.optJSONObject("items");

                if (items != null) {
                    JSONArray itemsData = items.optJSONArray("data");

                    if (itemsData != null) {
                        for (int i =0; i < itemsData.length(); i++){
                            JSONObject item = itemsData.optJSONObject(i);

                            if (item != null) {
                                itemIds.add(JSONObjectExt.toString(item, "id"));
                            }
                        }
                    }
                }

            }

        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }

        // The values passed here are the locals as they stood when the try block ended, normally
        // or through the catch.
        TimedEvent event = new TimedEvent(type, id, createdAt, updatedAt, label, isActive, value, fromDate, toDate, eventMap, typeDescription);

        // Needed because the constructor has no item-id parameter; without it the list would be
        // the empty one from the field initializer.
        event.setItemIds(itemIds);

        return event;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getLabel() {
        return label;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public int getValue() {
        return value;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Returns the internal map itself, so a caller's changes alter this event.
     */
    public Map<Integer, Event> getEventMap() {
        return eventMap;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * Keeps the from and to times exactly as read, as strings, without parsing them; the
     * package-private constructor limits creation to this package.
     */
    public static class Event {
        String from;
        String to;

        Event(String from, String to) {
            this.from = from;
            this.to = to;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }

}
