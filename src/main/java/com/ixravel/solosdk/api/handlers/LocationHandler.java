/*
 * Retrofit declarations for store-location requests: store details and open-state checks, inactive
 * items, location listings filtered by page, coordinates, pickup or delivery area, location
 * feedback reads and writes, and two customer-address calls. Each method only builds a Call, which
 * the caller executes before parsing the raw ResponseBody itself. Every header, including any
 * authentication or locale value, comes from the caller's map, because none is fixed in this
 * interface.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationHandler {
    @GET("locations/{store_id}")
    Call<ResponseBody> getStoreDetails(@Path("store_id") String storeId, @HeaderMap Map<String, String> header);


    /**
     * Sends the id as filter[id]. Retrofit leaves a null query value out, so passing null here
     * gives the same request as the two-argument overload below.
     */
    @GET("locations/{store_id}/inactive-items")
    Call<ResponseBody> getStoreInactiveItems(@Path("store_id") String storeId, @Query("filter[id]") String filterId, @HeaderMap Map<String, String> header);
    @GET("locations/{store_id}/inactive-items")
    Call<ResponseBody> getStoreInactiveItems(@Path("store_id") String storeId, @HeaderMap Map<String, String> header);

    /**
     * Several methods here hit the same locations endpoint and differ only in which query keys
     * they set. Strings are sent as given, and a null argument drops its key from the URL.
     */
    @GET("locations")
    Call<ResponseBody> getStoreLocations(@HeaderMap Map<String, String> header, @Query("page") String params, @Query("size") String size, @Query("include") String include);

    /**
     * Coordinates go out as delivery-area filters, not as the _lat and _long keys the other
     * location listings use.
     */
    @GET("locations")
    Call<ResponseBody> getNearestStore(@HeaderMap Map<String, String> header, @Query("filter[delivery-area.lat]") String latitude, @Query("filter[delivery-area.long]") String longitude);

    @GET("locations")
    Call<ResponseBody> getStoreLocationsWithLatLng(@HeaderMap Map<String, String> header, @Query("page") String params, @Query("_lat") String latitude, @Query("_long") String longiutude, @Query("size") String size, @Query("include") String include);

    /**
     * The Double coordinates are written in their toString form, so 24.5 goes out as _lat=24.5. A
     * null Double drops the key.
     */
    @GET("locations")
    Call<ResponseBody> getNearestStoreLocations(@HeaderMap Map<String, String> header, @Query("page") String localOffset, @Query("_lat") Double latitude, @Query("_long") Double longitude);

    /**
     * The int parameter is always sent, for example filter[pickup]=1. Unlike the String
     * parameters, it cannot be left out by passing null.
     */
    @GET("locations")
    Call<ResponseBody> getPickupStoreLocations(@HeaderMap Map<String, String> header, @Query("page") String params, @Query("include") String include, @Query("filter[pickup]") int value);

    @GET("locations/{location_id}/feedbacks")
    Call<ResponseBody> getLocationFeedbacks(@HeaderMap Map<String, String> header, @Path("location_id") String locationId, @Query("include") String include);

    @GET("locations/{location_id}/feedback-topics")
    Call<ResponseBody> getLocationFeedbackTopics(@HeaderMap Map<String, String> header, @Path("location_id") String locationId);

    @POST("locations/{location_id}/feedbacks")
    Call<ResponseBody> sendLocationFeedbackWithoutImage(@HeaderMap Map<String, String> header, @Path("location_id") String locationId, @Body JsonObject body);

    /**
     * Multipart form: each map entry becomes a named part sent beside the image part. The
     * MultipartBody.Part carries its own field name and file name.
     */
    @Multipart
    @POST("locations/{location_id}/feedbacks")
    Call<ResponseBody> sendLocationFeedbackWithImage(@HeaderMap Map<String, String> header, @Path("location_id") String locationId, @PartMap() Map<String, RequestBody> mapRequestBody, @Part MultipartBody.Part image);

    /**
     * Same path as getStoreDetails, with only the _time-utc query added. The date string is passed
     * through without formatting.
     */
    @GET("locations/{store_id}")
    Call<ResponseBody> isOpen(@Path("store_id") String storeId, @Query("_time-utc") String date, @HeaderMap Map<String, String> header);

    /**
     * The address endpoint lives under customers, not locations, so both ids must be given as path
     * segments.
     */
    @GET("customers/{customer_id}/addresses/{address_id}/locations")
    Call<ResponseBody> getClosesStoreToAddress(@Path("customer_id") String customerId, @Path("address_id") String addressId, @HeaderMap Map<String, String> header);

    @DELETE("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> deleteAddress(@HeaderMap Map<String, String> header, @Path("customer_id") String customerId, @Path("address_id") String addressId);


    /**
     * Adds a limit count to the coordinate query of getNearestStoreLocations. The int is always
     * sent.
     */
    @GET("locations")
    Call<ResponseBody> getNearestStoreLocationsLimit(@HeaderMap Map<String, String> header, @Query("page") String localOffset, @Query("_lat") Double latitude, @Query("_long") Double longitude, @Query("limit") int value);
}
