/*
 * Validates and looks up coupons and fetches campaigns and promotions through the CouponsHandler
 * service. The plain methods pass their request to BaseCall.call. The cancelable ones use callNew
 * and return the Retrofit Call, so the caller can cancel that one request. Request bodies are Gson
 * JsonObjects forwarded to the handler unchanged.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.CouponsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * API Calls for coupons and campaigns
 */
public class CouponsApiCall extends BaseCall {

    private CouponsHandler handler;

    public static CouponsApiCall getInstance() {
        return new CouponsApiCall();
    }

    private CouponsApiCall() {
        handler = ApiConnector.getInstance().createService(CouponsHandler.class);
    }

    public void validateCoupon(String couponCode, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.validateCoupon(ApiHeaders.getInstance().getHeaders(), couponCode);
        call(call, listener);
    }

    public void getCoupon(String couponCode, ApiRequestListener listener) {
        // Unlike validateCoupon, this sends the fixed value "promotion" as an extra argument
        // alongside the coupon code.
        Call<ResponseBody> call = handler.getCoupon(ApiHeaders.getInstance().getHeaders(), couponCode, "promotion");
        call(call, listener);
    }

    //--------------- campaigns---------------------------------
    public void getCampaigns(JsonObject body, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCampaigns(ApiHeaders.getInstance().getHeaders(), body);
        call(call, listener);
    }

    public void getGuestCampaigns(ApiRequestListener listener) {
        // This is the only call in this class that uses getUnauthenticatedHeaders instead of
        // getHeaders.
        Call<ResponseBody> call = handler.getGuestCampaigns(ApiHeaders.getInstance().getUnauthenticatedHeaders());
        call(call, listener);
    }

    //--------------- promotions---------------------------------
    public void validatePromotion(JsonObject body, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.validatePromotion(ApiHeaders.getInstance().getHeaders(), body);
        call(call, listener);
    }

    /**
     * Sends the same request as getCampaigns but returns the Call; cancelling it leads to onError
     * on the listener through BaseCall's onFailure.
     */
    public Call<ResponseBody> getCampaignsCancelable(JsonObject body, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCampaigns(ApiHeaders.getInstance().getHeaders(), body);
       return callNew(call, listener);
     }
     public Call<ResponseBody> getPromotions(JsonObject body, ApiRequestListener listener) {
         Call<ResponseBody> call = handler.getPromotions(ApiHeaders.getInstance().getHeaders(), body);
        return callNew(call, listener);
     }
     /**
      * Uses the handler's getCampaignsAll endpoint rather than getCampaigns; otherwise it behaves
      * like getCampaignsCancelable.
      */
     public Call<ResponseBody> getCampaignsCancelableAll(JsonObject body, ApiRequestListener listener) {
            Call<ResponseBody> call = handler.getCampaignsAll(ApiHeaders.getInstance().getHeaders(), body);
           return callNew(call, listener);

    }

}
