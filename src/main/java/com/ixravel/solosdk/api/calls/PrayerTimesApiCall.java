/*
 * Fetches prayer times. The private constructor builds a PrayerTimesHandler through ApiConnector,
 * and each method passes the current ApiHeaders plus its location arguments to the handler, then
 * gives the resulting Call to the inherited call helper.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.PrayerTimesHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class PrayerTimesApiCall extends BaseCall {

    private PrayerTimesHandler handler;
    public static PrayerTimesApiCall getInstance() {return new PrayerTimesApiCall();}

    private PrayerTimesApiCall() {
        handler = ApiConnector.getInstance().createService(PrayerTimesHandler.class);
    }

    public void getPrayerTimes(String lat, String lng, String month, String year,ApiRequestListener callback){
        // All four values are strings, forwarded unchanged in the order lat, lng, month, year;
        // getPrayerTimeNew sends only the coordinates.
        Call<ResponseBody> call = handler.getPrayerTimes(ApiHeaders.getInstance().getHeaders(),lat,lng,month,year);
        call(call, callback);
    }

    public void getPrayerTimeNew(String lat,String lng, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getPrayerTimeNew(ApiHeaders.getInstance().getHeaders(),lat,lng);
        call(call, callback);
    }
}
