/*
 * Declares two GET requests to the prayer-times endpoint. One is keyed by coordinates, order type
 * and location id, the other by coordinates alone.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface PrayerTimesHandler {

    /**
     * Longitude comes before latitude in both signatures. Any null argument is left out of the
     * query.
     */
    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimes(@HeaderMap Map<String, String> header,
                                      @Query("longitude") String longitude,
                                      @Query("latitude") String latitude,
                                      @Query("order_type") String orderType,
                                      @Query("location_id") String locationId);


    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimeNew(@HeaderMap Map<String, String> header,
                                      @Query("longitude") String longitude,
                                      @Query("latitude") String latitude);

}
