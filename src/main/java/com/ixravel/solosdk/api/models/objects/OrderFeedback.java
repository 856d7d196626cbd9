package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

/**
 * A feedback the customer already sent on an order; its ratings are linked through the "ratings"
 * relationship.
 */
public class OrderFeedback {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("relationships")
    private JsonObject relationships = new JsonObject();

    /**
     * The ids in relationships.ratings.data; empty when the feedback links no ratings.
     */
    public Set<String> getRatingIds() {
        Set<String> ids = new HashSet<>();
        JsonObject ratings = relationships != null && relationships.has("ratings") && relationships.get("ratings").isJsonObject()
                ? relationships.getAsJsonObject("ratings") : null;
        if (ratings != null && ratings.has("data") && ratings.get("data").isJsonArray()) {
            JsonArray data = ratings.getAsJsonArray("data");
            for (JsonElement element : data) {
                if (element.isJsonObject() && element.getAsJsonObject().has("id")) {
                    ids.add(element.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        return ids;
    }
}
