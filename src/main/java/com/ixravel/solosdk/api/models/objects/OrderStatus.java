/*
 * Represents one status step of an order, created either empty through the no-arg constructor or
 * from JSON through parse. parse takes type and id from the top level and the remaining fields
 * from an attributes block when one exists, otherwise from the top level itself, so nested and
 * flat shapes yield the same object. Only isDone can change after construction.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class OrderStatus {

    private String type;
    private String id;
    private String time;
    private int sequence;
    private String code;
    private String description;
    private boolean isDone;

    /**
     * Placeholder status; sequence starts at -1 rather than 0, alongside empty strings and isDone
     * false.
     */
    public OrderStatus() {
        type = "";
        id = "";
        time = "";
        sequence = -1;
        code = "";
        description = "";
        isDone = false;
    }

    public static OrderStatus parse(JSONObject jsonObject){

        String type;
        String id;
        String time;
        int sequence;
        String code;
        String description;
        boolean isDone;

        type = JSONObjectExt.toString(jsonObject, "type");
        id = JSONObjectExt.toString(jsonObject, "id");

        JSONObject attributes = jsonObject.optJSONObject("attributes");
        // For example, an object with changed-at and code at the top level and no attributes key
        // takes the else branch, reading both straight from the top level.
        if(attributes != null){
            // The JSON key changed-at is stored in time and read back through getTime.
            time = JSONObjectExt.toString(attributes, "changed-at");
            sequence = JSONObjectExt.toInt(attributes, "sequence");
            code = JSONObjectExt.toString(attributes, "code");
            description = JSONObjectExt.toString(attributes, "description");
            isDone = JSONObjectExt.toBoolean(attributes, "is-done");
        } else {
            time = JSONObjectExt.toString(jsonObject, "changed-at");
            sequence = JSONObjectExt.toInt(jsonObject, "sequence");
            code = JSONObjectExt.toString(jsonObject, "code");
            description = JSONObjectExt.toString(jsonObject, "description");
            isDone = JSONObjectExt.toBoolean(jsonObject, "is-done");
        }

        return new OrderStatus(type, id, time, sequence, code, description, isDone);
    }

    public OrderStatus(String type, String id, String time, int sequence, String code, String description , boolean isDone) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.sequence = sequence;
        this.code = code;
        this.description = description;
        this.isDone = isDone;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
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

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }
}
