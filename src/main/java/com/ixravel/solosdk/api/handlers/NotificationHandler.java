/*
 * Retrofit declarations for a user's notifications: list by page or unread filter, fetch one,
 * delete one, and bulk delete or mark read. The bulk calls pass all their ids in a single
 * filter[id] query string, whose format the caller must build. Each call returns the raw response
 * body.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parameter order varies: getNotifications takes the page before the header map, and the others
 * take the header map first.
 */
public interface NotificationHandler {

    //get details
    @GET("notifications/{notification}")
    Call<ResponseBody> getNotification(@HeaderMap Map<String, String> maps, @Path("notification") String notification);

    //get notifications
    @GET("notifications")
    Call<ResponseBody> getNotifications(@Query("page") String page, @HeaderMap Map<String, String> maps);

    //get unread notification
    @GET("notifications")
    Call<ResponseBody> getUnreadNotification(@HeaderMap Map<String, String> maps, @Query("filter[unread]") String filter);

    //delete notification
    @DELETE("notifications/{notification}")
    Call<ResponseBody> deleteNotification(@HeaderMap Map<String, String> header, @Path("notification") String fields);

    //delete all notification
    @DELETE("notifications")
    Call<ResponseBody> clearAllNotification(@HeaderMap Map<String, String> header, @Query("filter[id]") String notificationIds);

    //mark all read notification
    @PATCH("notifications")
    Call<ResponseBody> markAllReadNotification(@HeaderMap Map<String, String> header, @Query("filter[id]") String notificationIds);

}
