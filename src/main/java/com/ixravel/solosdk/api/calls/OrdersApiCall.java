/*
 * Sends the SDK's order and payment requests. Each public method reads the current headers from
 * ApiHeaders, asks the Retrofit OrdersHandler for a Call, and hands that Call with the listener to
 * the inherited call helper, so results come back through ApiRequestListener. Several methods
 * first build a small JsonObject body, and each endpoint uses its own key spelling for it.
 * sendOrderFeedback picks a JSON or a multipart request depending on whether an image is attached.
 * The two PeldaLio methods instead enqueue a typed Call straight onto a Retrofit Callback. Apart
 * from the handler, no state is kept between requests.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.OrdersHandler;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioTransaction;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.requestbodies.HyperpayCheckoutBody;
import com.ixravel.solosdk.api.models.requestbodies.HyperpayPaymentStatusBody;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;
import com.ixravel.solosdk.api.models.requestbodies.PaymentStatusBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.QueryMap;

/**
 * Thin wrapper over OrdersHandler. Each method builds one Retrofit Call and passes it to
 * BaseCall.call, except the two PeldaLio methods at the end.
 */
@SuppressWarnings("ALL")
public class OrdersApiCall extends BaseCall {

    /**
     * Retrofit service proxy set once in the constructor; every method below builds its Call
     * through it.
     */
    private OrdersHandler handler;
    /**
     * Returns a new instance on every call, so each caller gets its own handler from
     * ApiConnector.createService; nothing is cached here.
     */
    public static OrdersApiCall getInstance() {return new OrdersApiCall();}

    private OrdersApiCall() {
        handler = ApiConnector.getInstance().createService(OrdersHandler.class);
    }

    public void sendOrder(JsonObject body, ApiRequestListener callback){
        // Headers are read from ApiHeaders at the moment of each request rather than stored, so a
        // change made there applies to the next request built by any method.
        Call<ResponseBody> call = handler.sendPostRequestOrder(ApiHeaders.getInstance().getHeaders(), body);
        call(call, callback);
    }


    /**
     * Takes the same kind of JsonObject body as sendOrder, but routes it to
     * validatePostRequestOrder instead of sendPostRequestOrder.
     */
    public void validateOrder(JsonObject body, ApiRequestListener callback){
        Call<ResponseBody> call = handler.validatePostRequestOrder(ApiHeaders.getInstance().getHeaders(), body);
        call(call, callback);
    }

    /**
     * orderId is passed to the handler before the body, matching the handler's parameter order.
     */
    public void createOrderUpsell(String orderId , JsonObject body, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.createOrderUpsell(ApiHeaders.getInstance().getHeaders(),orderId, body);
        call(call, callback);
    }

    public void getOrder(String id, ApiRequestListener callback){
        // The include argument is fixed to "items" here; getOrderNew and getOrderWithIncludes let
        // the caller choose it.
        Call<ResponseBody> call = handler.getOrder(ApiHeaders.getInstance().getHeaders(), id, "items");
        call(call, callback);
    }

    public void getOrderNew(String id,String includes,ApiRequestListener callback){
        // Makes exactly the same handler call as getOrderWithIncludes, so either method gives the
        // same request for the same arguments.
        Call<ResponseBody> call = handler.getOrder(ApiHeaders.getInstance().getHeaders(), id,includes);
        call(call, callback);
    }

    public void getOrderWithIncludes(String id,String includes, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getOrder(ApiHeaders.getInstance().getHeaders(), id,includes);
        call(call, callback);
    }

    public void getOrderItems(String id,ApiRequestListener callback){
        // Also passes "items" as the last argument, but to getOrderItems rather than getOrder.
        Call<ResponseBody> call = handler.getOrderItems(ApiHeaders.getInstance().getHeaders(), id,"items");
        call(call, callback);
    }

    public void postPayment(String id, String integrationId, JsonObject body, ApiRequestListener callback){
        // id and integrationId are forwarded in that order, followed by the caller's body
        // unchanged.
        Call<ResponseBody> call = handler.postPayment(ApiHeaders.getInstance().getHeaders(), id,integrationId, body);
        call(call, callback);
    }

    public void getPayfortTokenSandbox(JsonObject body, ApiRequestListener callback){
        // The sandbox variant passes the extra argument "dev" to getPayfortTokenDev; the live
        // variant below calls getPayfortToken without it.
        Call<ResponseBody> call = handler.getPayfortTokenDev(ApiHeaders.getInstance().getHeaders(),body, "dev");
        call(call, callback);
    }

    public void getPayfortTokenLive(JsonObject body, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getPayfortToken(ApiHeaders.getInstance().getHeaders(),body);
        call(call, callback);
    }

    public void getDriver(String id, ApiRequestListener callback){
        // Requests the order with "driver" as the last argument, and getOrderWithAddress uses
        // "customerAddress" in the same place.
        Call<ResponseBody> call = handler.getDriverForDeliver(ApiHeaders.getInstance().getHeaders(), id, "driver");
        call(call, callback);
    }

    public void getOrderWithAddress(String id, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getOrderWithAddress(ApiHeaders.getInstance().getHeaders(), id, "customerAddress");
        call(call, callback);
    }

    public void updateOrderStatus(String id, JsonObject body, ApiRequestListener callback){
        Call<ResponseBody> call = handler.updateOrderStatus(ApiHeaders.getInstance().getHeaders(), id, body);
        call(call,callback);
    }

    public void getDriverBearing(String id, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getDriverBearings(ApiHeaders.getInstance().getHeaders(), id);
        call(call,callback);
    }

    public void getOrderStatuses(String id, ApiRequestListener callback){
        // Passes the fixed string "1" as the third argument; getOrderStatusesTrack lets the caller
        // supply its own options map instead.
        Call<ResponseBody> call = handler.getOrderStatuses(ApiHeaders.getInstance().getHeaders(), id, "1");
        call(call,callback);
    }

    public void getOrderStatusesTrack(String id,@QueryMap Map<String, String> options ,ApiRequestListener callback){
        // The options map is forwarded to the handler unchanged; an empty map adds nothing.
        Call<ResponseBody> call = handler.getOrderStatusesTrack(ApiHeaders.getInstance().getHeaders(), id, options);
        call(call,callback);
    }

    public void getOrderFeedbackTopics(String id, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getOrderFeedbackTopics(ApiHeaders.getInstance().getHeaders(), id);
        call(call, callback);
    }

    public void getOrderFeedbacks(String id, ApiRequestListener callback){
        // Passes "ratings" as the last argument of getOrderFeedbacks.
        Call<ResponseBody> call = handler.getOrderFeedbacks(ApiHeaders.getInstance().getHeaders(), id, "ratings");
        call(call,callback);
    }

    /**
     * With imgFeedback null, the feedback goes out as a JSON body with getHeaders. Otherwise it
     * goes out as multipart form fields plus an image part with getFeedbackHeaders.
     * feedback.getRatings() is iterated on both paths, so it must not be null.
     */
    public void sendOrderFeedback(String id, OrderFeedbackBody feedback, File imgFeedback, ApiRequestListener callback){
        JsonObject jBody = new JsonObject();
        jBody.addProperty("name", feedback.getName());
        jBody.addProperty("email", feedback.getEmail());
        jBody.addProperty("telephone", feedback.getTelephone());
        jBody.addProperty("subject", feedback.getSubject());
        jBody.addProperty("body", feedback.getBody());
        JsonArray array = new JsonArray();
        // Each rating becomes an object {"topic-id": id, "rating": value}, and the objects keep
        // list order.
        for(Rating rating : feedback.getRatings()){
            JsonObject oRating = new JsonObject();
            oRating.addProperty("topic-id", rating.getId());
            oRating.addProperty("rating", rating.getAttributes().getRating());
            array.add(oRating);
        }
        jBody.add("ratings", array);

        Call<ResponseBody> call;

        if(imgFeedback != null) {
            Map<String, RequestBody> map = new HashMap<>();
            // Each text field becomes its own text/plain part, keyed below by the same names used
            // in the JSON body.
            RequestBody nameR = RequestBody.create(MediaType.parse("text/plain"), feedback.getName());
            RequestBody emailR = RequestBody.create(MediaType.parse("text/plain"), feedback.getEmail());
            RequestBody phoneR = RequestBody.create(MediaType.parse("text/plain"), feedback.getTelephone());
            RequestBody subjectR = RequestBody.create(MediaType.parse("text/plain"), feedback.getSubject());
            RequestBody bodyR = RequestBody.create(MediaType.parse("text/plain"), feedback.getBody());
            map.put("name", nameR);
            map.put("email", emailR);
            map.put("telephone", phoneR);
            map.put("subject", subjectR);
            map.put("body", bodyR);
            // Indexed keys encode the ratings list as form fields. For example, two ratings give
            // ratings[0][topic-id], ratings[0][rating], ratings[1][topic-id] and
            // ratings[1][rating]. The rating number is turned into text with String.valueOf.
            for(int i = 0; i < feedback.getRatings().size(); i++){
                Rating rating = feedback.getRatings().get(i);
                RequestBody idR = RequestBody.create(MediaType.parse("text/plain"), rating.getId());
                RequestBody ratingR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(rating.getAttributes().getRating()));
                map.put("ratings[" + i + "][topic-id]" , idR);
                map.put("ratings[" + i + "][rating]", ratingR);
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), imgFeedback);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", imgFeedback.getName(), reqFile);
            call = handler.sendOrderFeedbackWithImage(ApiHeaders.getInstance().getFeedbackHeaders(), id, map, body);
        }else
            call = handler.sendOrderFeedbackWithoutImage(ApiHeaders.getInstance().getHeaders(), id, jBody);

        call(call,callback);
    }



    public void getValidateReorder(String id, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getValidateReorder(ApiHeaders.getInstance().getHeaders(), id);
        call(call,callback);
    }

    public void cancelOrder(String id, ApiRequestListener callback){
        Call<ResponseBody> call = handler.cancelOrder(ApiHeaders.getInstance().getHeaders(), id);
        call(call,callback);
    }


    //Payment Status Request
    public void getPaymentStatus(String id, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getPaymentStatus(ApiHeaders.getInstance().getHeaders(), id);
        call(call,callback);
    }

    //Update Payment status
    public void updatePaymentStatus(String id,ApiRequestListener callback, PaymentStatusBody body){
        // Unlike the other methods, the listener comes before the body here; callers must pass the
        // arguments in this order.
        Call<ResponseBody> call = handler.updatePaymentStatus(ApiHeaders.getInstance().getHeaders(),id,body);
        call(call,callback);
    }

    public void getHyperpayCheckoutId( HyperpayCheckoutBody body,ApiRequestListener callback){
        Call<ResponseBody> call = handler.getHyperpayCheckoutId(ApiHeaders.getInstance().getHeaders(),body);
        call(call,callback);
    }

    //Get Hyperpay payment status
    public void getHyperpayPaymentStatus(HyperpayPaymentStatusBody body, ApiRequestListener callback){
        Call<ResponseBody> call = handler.getHyperpayPaymentStatus(ApiHeaders.getInstance().getHeaders(),body);
        call(call,callback);
    }

    public void checkoutAuthorize(JsonObject body, ApiRequestListener callback){
        Call<ResponseBody> call = handler.checkoutAuthorize(ApiHeaders.getInstance().getHeaders(),body);
        call(call,callback);
    }

    public void verifyTap(int orderId, String chargeId,ApiRequestListener callback){
        // orderId is an int, so it is written as a JSON number under "order-id", while chargeId is
        // written as a string.
        JsonObject body = new JsonObject();
        body.addProperty("order-id",orderId);
        body.addProperty("charge-id",chargeId);
        Call<ResponseBody> call = handler.verifyTap(ApiHeaders.getInstance().getHeaders(), body);
        call(call,callback);
    }

    public void getPaymentSession(String orderId,ApiRequestListener callback){
        JsonObject body = new JsonObject();
        // Uses the key "order", not "order-id" as in verifyTap and verifyMpgs.
        body.addProperty("order",orderId);
        Call<ResponseBody> call = handler.getPaymentSession(ApiHeaders.getInstance().getHeaders(), body);
        call(call,callback);
    }

    public void verifyMpgs(String orderId,ApiRequestListener callback){
        JsonObject body = new JsonObject();
        body.addProperty("order-id",orderId);
        Call<ResponseBody> call = handler.verifyMpgs(ApiHeaders.getInstance().getHeaders(), body);
        call(call,callback);
    }

    public void verifyCmi(String orderId, ApiRequestListener callback){
        JsonObject body = new JsonObject();
        // Uses an underscore in "order_id", and verifyFawry uses camelCase; each gateway method
        // keeps its own key spelling.
        body.addProperty("order_id",orderId);
        Call<ResponseBody> call = handler.verifyCmi(ApiHeaders.getInstance().getHeaders(), body);
        call(call,callback);
    }

    public void verifyFawry(String orderId, ApiRequestListener callback){
        JsonObject body = new JsonObject();
        body.addProperty("orderId",orderId);
        // The same orderId value is sent under both orderId and referenceNum.
        body.addProperty("referenceNum",orderId);
        body.addProperty("signature","");
        Call<ResponseBody> call = handler.verifyFawry(ApiHeaders.getInstance().getHeaders(), body);
        call(call,callback);
    }

    public void customerArrived(String orderId, ApiRequestListener callback){
        JsonObject body = new JsonObject();
        // The status value is fixed; orderId goes to the handler as a separate argument, not in
        // the body.
        body.addProperty("order-status","customer-arrived");
        Call<ResponseBody> call = handler.customerArrived(ApiHeaders.getInstance().getHeaders(), orderId,body);
        call(call,callback);
    }

    /**
     * Bypasses the call helper and ApiRequestListener: Retrofit's enqueue runs the request
     * asynchronously and gives the caller's Callback a response already typed as
     * SoloResponse<PeldaLioIntent>, or a failure.
     */
    public void peldaLioIntent(PeldaLioRequestIntent requestIntent, Callback<SoloResponse<PeldaLioIntent>> callback) {
        Call<SoloResponse<PeldaLioIntent>> call = handler.getPeldaLioIntent(ApiHeaders.getInstance().getHeaders(), requestIntent);
        call.enqueue(callback);
    }

    /**
     * Same direct enqueue as peldaLioIntent. referenceId goes straight to the handler.
     */
    public void peldaLioTransaction(String referenceId, Callback<SoloResponse<PeldaLioTransaction>> callback) {
        Call<SoloResponse<PeldaLioTransaction>> call = handler.getPeldaLioPaymentStatus(ApiHeaders.getInstance().getHeaders(), referenceId);
        call.enqueue(callback);
    }

}
