/*
 * Reads rating topics and creates new ones through a RatingsHandler built in the constructor,
 * passing each Call with the listener to the inherited call helper. The typed overload builds an
 * absolute URL itself for the handler's generic get, and createTopic assembles a nested JSON body.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloApi;
import com.ixravel.solosdk.api.handlers.RatingsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class RatingsApiCall extends BaseCall {

    private RatingsHandler handler;
    public static RatingsApiCall getInstance() {return new RatingsApiCall();}

    private RatingsApiCall() {
        handler = ApiConnector.getInstance().createService(RatingsHandler.class);
    }

    public void getRatings(ApiRequestListener callback){
        Call<ResponseBody> call = handler.getTopics(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getRatings(String type,ApiRequestListener callback){
        // The URL is built by plain concatenation, so type lands in the query as given. For
        // example, type "2" gives the base URL followed by topics?filter[type]=2.
        String url = SoloApi.getInstance().getBaseUrl() + "topics?filter[type]=" + type;
        Call<ResponseBody> call = handler.get(ApiHeaders.getInstance().getHeaders(), url);
        call(call, callback);
    }

    public void createTopic(String topic,boolean isPositive, ApiRequestListener listener){

        // Builds {"name": {"en-us": topic}, "type": 1} for a positive topic and type 2 otherwise,
        // so the name is stored only under the en-us key.
        JsonObject body = new JsonObject();
        JsonObject obj = new JsonObject();

        obj.addProperty("en-us", topic);

        body.add("name", obj);
        body.addProperty("type", isPositive ? 1 : 2);

        // This handler takes the body before the headers, unlike most handlers in these classes.
        Call<ResponseBody> call = handler.createTopic(body, ApiHeaders.getInstance().getHeaders());
        call(call, listener);

    }
}
