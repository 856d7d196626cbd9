/*
 * Requests previously offered and previously ordered items through a ReportsHandler. Unlike the
 * other ApiCall classes, getInstance reuses one cached object, so its handler is created once and
 * shared by every caller.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.ReportsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class ReportsApiCall extends BaseCall {

    private static ReportsApiCall instance = null;
    /**
     * The first call creates the instance and stores it in the static field; every later call
     * returns that same object.
     */
    public static ReportsApiCall getInstance() {
        if (instance == null) {
            instance = new ReportsApiCall();
        }
        return instance;
    }

    private ReportsHandler handler;

    private ReportsApiCall() {
        handler = ApiConnector.getInstance().createService(ReportsHandler.class);
    }

    public void previouslyOffered(ApiRequestListener callback){
        Call<ResponseBody> call = handler.previouslyOfferedItems(ApiHeaders.getInstance().getHeaders());
        call(call,callback);
    }

    public void previouslyOrdered(ApiRequestListener callback){
        Call<ResponseBody> call = handler.previouslyOrderedItems(ApiHeaders.getInstance().getHeaders());
        call(call,callback);
    }

}
