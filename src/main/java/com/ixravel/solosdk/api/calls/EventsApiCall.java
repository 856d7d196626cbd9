/*
 * Turns an EventBody into a hand-built JSON object and posts it through an EventsHandler from
 * EventsApiConnector, not the ApiConnector the other calls use. No ApiHeaders map is involved: the
 * handler receives only the string "application/json" and the JSON.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.EventsApiConnector;
import com.ixravel.solosdk.api.handlers.EventsHandler;
import com.ixravel.solosdk.api.models.requestbodies.EventBody;

public class EventsApiCall extends BaseCall {

    private EventsHandler handler;

    public static EventsApiCall getInstance()
    {
        return new EventsApiCall();
    }

    private EventsApiCall()
    {
        handler = EventsApiConnector.getInstance().createService(EventsHandler.class);
    }

    public void sendEvent(EventBody body, final ApiRequestListener requestListener)
    {
        JsonObject json = new JsonObject();
        json.addProperty("deviceToken", body.getDeviceToken());
        // A customerId of 0 counts as absent, so 0 produces no customerId key while, for example,
        // 42 produces "customerId": 42.
        if(body.getCustomerId() != 0) {
            json.addProperty("customerId", body.getCustomerId());
        }
        // getEventType must not return null, since getValue is called on its result, and that
        // value is what is sent.
        json.addProperty("eventType", body.getEventType().getValue());
        json.addProperty("applicationKey", body.getApplicationKey());
        json.addProperty("eventObject", body.getEventObject());
        call(handler.sendEvent("application/json", json), requestListener);
    }
}
