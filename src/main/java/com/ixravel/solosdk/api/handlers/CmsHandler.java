/*
 * Declares Retrofit reads for CMS pages and sliders. Each method returns an unexecuted Call of the
 * raw response body, with the caller's headers sent per request.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CmsHandler {
    @GET("cms/pages/{pageId}")
    Call<ResponseBody> getAboutUsPage(@Path("pageId") String pageId, @HeaderMap Map<String, String> headers);

    /**
     * Finds pages by label through the filter[label] query rather than by id in the path.
     */
    @GET("cms/pages")
    Call<ResponseBody> getPageByLabel(@Query("filter[label]") String label,@HeaderMap Map<String,String> headers);

    @GET("cms/sliders")
    Call<ResponseBody> getSliders(@HeaderMap Map<String,String> headers);

    /**
     * Lists the slides of one slider, with sliderId filling the path segment.
     */
    @GET("cms/sliders/{sliderId}/slides")
    Call<ResponseBody> getSlider(@Path("sliderId") String sliderId, @HeaderMap Map<String,String> headers);
}
