// Stand-in for the Facebook Android SDK's GraphResponse (com.facebook, facebook-core): what a Graph
// request got back, the JSON object or the error. See FacebookSdk for why the SDK is stood in for.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    /** The object answered, or null when the request failed. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /** Why the request failed, or null. */
    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return error != null ? "GraphResponse{error: " + error + "}" : "GraphResponse{" + jsonObject + "}";
    }
}
