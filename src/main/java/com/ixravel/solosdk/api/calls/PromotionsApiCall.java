/*
 * Sends promotion, coupon and subscription requests. Each method takes headers from ApiHeaders at
 * call time, builds a Call through the PromotionsHandler created in the constructor, and passes it
 * with the listener to the inherited call helper. The coupon and validation methods also return
 * that same Call. Through Retrofit's Call API, the caller keeps a handle on the request already in
 * progress, for example to cancel it.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.PromotionsHandler;
import com.ixravel.solosdk.api.models.requestbodies.ValidatePromoBody;

import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class PromotionsApiCall extends BaseCall {

    private PromotionsHandler handler;
    /**
     * Each call creates a new instance and a new handler.
     */
    public static PromotionsApiCall getInstance() {return new PromotionsApiCall();}

    private PromotionsApiCall() {
        handler = ApiConnector.getInstance().createService(PromotionsHandler.class);
    }

    public void getCampaigns(ApiRequestListener callback){
        // Builds and dispatches the Call in one expression, so no handle is returned to the
        // caller.
        call(handler.getCampaigns(ApiHeaders.getInstance().getHeaders()), callback);

    }

    public void getPromotions(ApiRequestListener callback){
        call(handler.getPromotions(ApiHeaders.getInstance().getHeaders()), callback);
    }

    public Call<ResponseBody> validatePromotion(ValidatePromoBody promo, ApiRequestListener callback){
        // The Call is dispatched first and only then returned, so the caller gets a request
        // already in progress, not one to start.
        Call<ResponseBody> call = handler.validatePromotion(ApiHeaders.getInstance().getHeaders(), promo);
        call(call,callback);
        return call;
    }

    public Call<ResponseBody> validatePromotion(JsonObject promo, ApiRequestListener callback){
        // Overload for callers that have a raw JsonObject instead of a ValidatePromoBody; it uses
        // the same handler method name and the same return handling.
        Call<ResponseBody> call = handler.validatePromotion(ApiHeaders.getInstance().getHeaders(), promo);
        call(call,callback);
        return call;
    }

    public Call<ResponseBody> getDigitalCoupons(ApiRequestListener callback){
        Call<ResponseBody> call = handler.getDigitalCoupons(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
        return call;
    }

    public Call<ResponseBody> getDigitalCoupons(JsonObject body,ApiRequestListener callback){
        // The body overload calls a handler method of the same name with the extra JsonObject,
        // while the no-argument version above sends headers only.
        Call<ResponseBody> call = handler.getDigitalCoupons(ApiHeaders.getInstance().getHeaders(),body);
        call(call, callback);
        return call;
    }
    public Call<ResponseBody> getInStoreDigitalCoupons(JsonObject body,ApiRequestListener callback){
        Call<ResponseBody> call = handler.getInStoreDigitalCoupons(ApiHeaders.getInstance().getHeaders(),body);
        call(call, callback);
        return call;
    }
    public Call<ResponseBody> getGuestDigitalCoupons(ApiRequestListener callback){
        // Guest coupons are requested with the same ApiHeaders call as the signed-in variants; no
        // body is sent.
        Call<ResponseBody> call = handler.getGuestDigitalCoupons(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
        return call;
    }


    public void getPromotionSubscriptions(ApiRequestListener callback){
        Call<ResponseBody> call = handler.getPromotionSubscriptions(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getPromotionSequenceSettings(ApiRequestListener callback){
        Call<ResponseBody> call = handler.getPromotionSequenceSettings(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getPromotionSequences(ApiRequestListener callback){
        Call<ResponseBody> call = handler.getPromotionSequences(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void optInUserToSubscription(ApiRequestListener callback){
        // No body or identifier is sent; the request carries only the current headers.
        Call<ResponseBody> call = handler.optInUserToSubscription(ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void activateInStoreCoupon(String couponId ,JsonObject body,ApiRequestListener callback){
        // couponId is passed before the body, and the body is forwarded unchanged.
        Call<ResponseBody> call = handler.activateInStoreCoupon(ApiHeaders.getInstance().getHeaders(),couponId,body);
        call(call, callback);
    }
}
