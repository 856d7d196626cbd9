/*
 * Turns a payment gateway's result map into a pair of response code and display message. Callers
 * create it with a fallback message through with, attach the request and response maps through
 * forStatus, then call getMessage; forStatus has to run first because getMessage reads response.
 */
package com.ixravel.solosdk.api.models.objects;

import android.content.Context;
import android.util.Pair;

import java.util.Map;

public class PayfortResponse {

    private String message;

    private Map<String, Object> params;
    private Map<String, Object> response;

    public static PayfortResponse with(Context context, String message) {
        return new PayfortResponse(context, message);
    }

    private PayfortResponse(Context context, String message) {
        this.message = message;
    }

    /**
     * Returns this so the call chains after with; params is stored, but getMessage reads only
     * response.
     */
    public PayfortResponse forStatus(Map<String, Object> params, Map<String, Object> response) {
        this.params = params;
        this.response = response;
        return this;
    }

    /**
     * Switches on the three characters at indexes 2 to 4 of response_code. For any listed group,
     * the gateway's response_message, if present, replaces the fallback; any other group keeps it.
     * For example, a code with 003 at those positions takes the gateway text, while one with 000
     * keeps the fallback. Without response_code the pair carries an empty code. The replacement is
     * written into the message field, so it persists for later calls.
     */
    public Pair<String, String> getMessage() {
        String responseCode = "";

        if (response.containsKey("response_code")) {
            responseCode = (String) response.get("response_code");

            switch (responseCode.substring(2, 5)) {
                case "003":
                case "005":
                case "006":
                case "012":
                case "013":
                case "014":
                case "015":
                case "016":
                case "021":
                case "029":
                case "031":
                case "036":
                case "039":
                case "047":
                case "074":
                case "075":
                case "092":
                case "093":
                case "094":
                case "095":
                case "096":
                case "100":
                case "118":
                case "119":
                case "121":
                case "666":
                case "773":
                case "777":
                case "784":
                case "785": {
                    if (response.containsKey("response_message")) {
                        message = (String) response.get("response_message");
                    }
                    break;
                }
            }
        }

        return new Pair<>(responseCode, message);
    }

}
