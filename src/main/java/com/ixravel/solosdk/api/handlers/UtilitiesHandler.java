/*
 * Declares Retrofit endpoints for push-notification device registration, for device and account
 * language changes, and for plain GETs of caller-supplied URLs.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.LanguageBody;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface UtilitiesHandler {

    @GET
    Call<ResponseBody> getMenuCategories(
            @Url String folder
    );

    @POST("push-notifications/devices")
    Call<ResponseBody> postPushNotif(
            @HeaderMap Map<String,String> map ,
            @Body JsonObject jsonObject
    );

    /**
     * Retrofit binds arguments by annotation, so placing the device id before the header map does
     * not change the request.
     */
    @PATCH("push-notifications/devices/{device_id}")
    Call<ResponseBody> changeLanguage(
            @Path("device_id") String id ,
            @HeaderMap Map<String,String> headers ,
            @Body JsonObject jsonObject
    );

    @GET()
    Call<ResponseBody> getTranslations(
            @Url String url
    );

    @PATCH("language")
    Call<ResponseBody> language(
            @Body LanguageBody languageBody,
            @HeaderMap Map<String, String> headers
    );

    @GET
    Call<ResponseBody> get(
            @HeaderMap Map<String,String>headers,
            @Url String langUrl
    );
}
