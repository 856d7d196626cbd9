/*
 * Builds a topic from a JSON object carrying type and id at the top level and created-at,
 * updated-at, code and name under "attributes". Only the static parse creates instances, and any
 * value it cannot reach stays an empty string. The score is never read from JSON: it starts at 0
 * and changes only through setScore.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Topic {

    private String type;
    private String id;
    private String createdAt;
    private String updatedAt;
    private String code;
    private String name;

    /**
     * Not set by parse; it stays 0 until setScore is called.
     */
    private float score = 0;

    /**
     * Private, so every Topic comes from parse.
     */
    private Topic(String type,
                  String id,
                  String createdAt,
                  String updatedAt,
                  String code,
                  String name) {
        this.type = type;
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.code = code;
        this.name = name;
    }

    public static Topic parse(JSONObject search) {

        String type = "";
        String id = "";
        String createdAt = "";
        String updatedAt = "";
        String code = "";
        String name = "";

        JSONObject attributes = null;

        // With null search, type, id and attributes keep their defaults, so parse returns a Topic
        // whose text fields are all "".
        if (search != null) {
            type = JSONObjectExt.toString(search, "type");
            id = JSONObjectExt.toString(search, "id");
            attributes = search.optJSONObject("attributes");
        }

        if (attributes != null) {
            createdAt = JSONObjectExt.toString(attributes, "created-at");
            updatedAt = JSONObjectExt.toString(attributes, "updated-at");
            code = JSONObjectExt.toString(attributes, "code");
            name = JSONObjectExt.toString(attributes, "name");
        }

        return new Topic(type,
                id,
                createdAt,
                updatedAt,
                code,
                name);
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

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
