/*
 * Wraps NotificationHandler's list, unread, mark-read, clear, fetch and delete endpoints. Each
 * method sends the current ApiHeaders headers and hands the call and listener to the inherited
 * call method. getInstance builds a new instance and service every time.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.NotificationHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class NotificationApiCall extends BaseCall {

    private NotificationHandler handler;
    /**
     * Sent as the unread request's string argument, so getUnreadNotifications always passes "1".
     */
    private static final String LIMIT = "1";

    public static NotificationApiCall getInstance() {
        return new NotificationApiCall();
    }

    private NotificationApiCall() {
        handler = ApiConnector.getInstance().createService(NotificationHandler.class);
    }


    public void getNotifications(String customerId, ApiRequestListener callback) {
        // This is the only method here that takes a customer id; it is passed before the headers.
        Call<ResponseBody> call = handler.getNotifications(customerId, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getUnreadNotifications(ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getUnreadNotification(ApiHeaders.getInstance().getHeaders(), LIMIT);
        call(call, callback);
    }

    public void markAllReadNotifications(ApiRequestListener callback) {
        // Passes the fixed value "all"; this class offers no per-notification mark-read method.
        Call<ResponseBody> call = handler.markAllReadNotification(ApiHeaders.getInstance().getHeaders(), "all");
        call(call, callback);
    }

    public void clearAllReadNotifications(ApiRequestListener callback) {
        // Uses the same fixed "all" value as markAllReadNotifications; a single notification is
        // removed through deleteNotification instead.
        Call<ResponseBody> call = handler.clearAllNotification(ApiHeaders.getInstance().getHeaders(), "all");
        call(call, callback);
    }

    public void getNotification(String notificationId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getNotification(ApiHeaders.getInstance().getHeaders(), notificationId);
        call(call, callback);
    }

    public void deleteNotification(String notificationId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.deleteNotification(ApiHeaders.getInstance().getHeaders(), notificationId);
        call(call, callback);
    }
}
