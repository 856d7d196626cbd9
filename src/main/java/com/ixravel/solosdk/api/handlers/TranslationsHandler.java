package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The app's translation strings from the API, in the language of the Accept-Language header.
 */
public interface TranslationsHandler {
    @GET("translations")
    Call<ResponseBody> getTranslations(@HeaderMap Map<String, String> headers);
}
