/*
 * Read-only status entry with type, id, sequence, code, description and change time. parse builds
 * it from an org.json object whose fields sit either inside an attributes object or directly at
 * the top level.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class CurbsideStatus {

    private String type;
    private String id;
    private int sequence;
    private String code;
    private String description;
    private String time;

    public CurbsideStatus() {
        this.type = "";
        this.id = "";
        // Sequence starts at -1 here, rather than the 0 an int field would otherwise default to.
        this.sequence = -1;
        this.code = "";
        this.description = "";
        this.time = "";
    }

    /**
     * time is not a parameter and stays null here. parse assigns it afterwards.
     */
    public CurbsideStatus(String type, String id, int sequence, String code, String description) {
        this.type = type;
        this.id = id;
        this.sequence = sequence;
        this.code = code;
        this.description = description;
    }

    /**
     * object must be non-null. When attributes exists, only that object is searched for
     * changed-at, sequence, code and description. Otherwise the same keys are read from the top
     * level, so {"id":"1","code":"X"} yields code X.
     */
    public static CurbsideStatus parse(JSONObject object) {
        String type = JSONObjectExt.toString(object, "type");
        String id = JSONObjectExt.toString(object, "id");
        String time;
        int sequence;
        String code;
        String description;

        JSONObject attributes = object.optJSONObject("attributes");
        if(attributes != null) {
            time = JSONObjectExt.toString(attributes, "changed-at");
            sequence = JSONObjectExt.toInt(attributes, "sequence");
            code = JSONObjectExt.toString(attributes, "code");
            description = JSONObjectExt.toString(attributes, "description");
        } else {
            time = JSONObjectExt.toString(object, "changed-at");
            sequence = JSONObjectExt.toInt(object, "sequence");
            code = JSONObjectExt.toString(object, "code");
            description = object.optString("description");
        }

        CurbsideStatus status = new CurbsideStatus(type, id, sequence, code, description);
        // Needed because the constructor has no time parameter. Without this line, getTime would
        // return null.
        status.time = time;
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
