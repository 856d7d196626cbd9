/*
 * Sends device-level requests: menu categories, translations, push-notification identification and
 * language changes. Each method builds a Call on the UtilitiesHandler created in the constructor
 * and passes it to an inherited dispatch helper. Two methods send no ApiHeaders at all, and one
 * dispatches through callWithoutLog instead of call.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.UtilitiesHandler;
import com.ixravel.solosdk.api.models.requestbodies.LanguageBody;

import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class UtilitiesApiCall extends BaseCall {

    private UtilitiesHandler handler;
    public static UtilitiesApiCall getInstance() {return new UtilitiesApiCall();}

    private UtilitiesApiCall() {
        handler = ApiConnector.getInstance().createService(UtilitiesHandler.class);
    }

    public void getMenuCategories(String imei, ApiRequestListener callback){
        // Sends only imei, with no ApiHeaders, and dispatches through callWithoutLog instead of
        // call, unlike the other methods here.
        Call<ResponseBody> call = handler.getMenuCategories(imei);
        callWithoutLog(call, callback);
    }

    public void getTranslations(String language,ApiRequestListener callback){
        // Also sends no ApiHeaders; only the language string reaches the handler.
        Call<ResponseBody> call = handler.getTranslations(language);
        call(call,callback);
    }

    public void postIdentify(String token, String imei,String mobile, String customerId, ApiRequestListener callback){
        // The body maps imei to "device-id" and customerId to "customer-id", and passes token and
        // mobile under their own names.
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("device-id", imei);
        body.addProperty("customer-id",customerId);
        body.addProperty("mobile",mobile);

        Call<ResponseBody> call = handler.postPushNotif(ApiHeaders.getInstance().getHeaders(), body);
        call(call, callback);
    }

    public void changeLanguage(String imei, String lang,ApiRequestListener callback){
        // The short overload sends only "current-language"; the one below adds "customer-id" and
        // "mobile" to the same body for the same handler method.
        JsonObject body = new JsonObject();
        body.addProperty("current-language", lang);
        Call<ResponseBody> call = handler.changeLanguage(imei, ApiHeaders.getInstance().getHeaders(), body);
        call(call, callback);
    }

    public void changeLanguage(String imei, String lang,String mobile,String custId,ApiRequestListener callback){
        JsonObject body = new JsonObject();
        body.addProperty("current-language", lang);
        body.addProperty("customer-id",custId);
        body.addProperty("mobile",mobile);
        Call<ResponseBody> call = handler.changeLanguage(imei, ApiHeaders.getInstance().getHeaders(), body);
        call(call, callback);
    }

    public void language(LanguageBody data, ApiRequestListener callback){
        // The LanguageBody goes to the handler unchanged, placed before the headers as this
        // handler expects.
        Call<ResponseBody> call = handler.language(data, ApiHeaders.getInstance().getHeaders());
        call(call,callback);
    }

}
