/*
 * Retrofit declarations for the order life cycle: validating and placing orders, posting payments
 * and provider verifications, and reading items, statuses, employees, bearings and feedback. It
 * also covers updating status, cancelling, reorder checks and upsells. Most methods return a raw
 * ResponseBody. The two money-hash calls declare SoloResponse types instead, so the Retrofit
 * instance's converter must be able to turn their JSON into those models. The typed request bodies
 * are serialized by that same converter. Paths beginning with a slash resolve from the host root,
 * dropping any path the base URL carries.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioTransaction;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.requestbodies.HyperpayCheckoutBody;
import com.ixravel.solosdk.api.models.requestbodies.HyperpayPaymentStatusBody;
import com.ixravel.solosdk.api.models.requestbodies.PaymentStatusBody;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrdersHandler {

    /**
     * The payment is scoped by location as well as order. updatePaymentStatus posts to the
     * order-only payments path with a typed body instead.
     */
    @POST("locations/{location_id}/orders/{order_id}/payments")
    Call<ResponseBody> postPayment(@HeaderMap Map<String, String> header, @Path("location_id") String locationId, @Path("order_id") String orderId, @Body JsonObject body);

    /**
     * Posts to orders/validate rather than orders. Like sendPostRequestOrder, it takes an untyped
     * JsonObject whose fields the caller builds.
     */
    @POST("orders/validate")
    Call<ResponseBody> validatePostRequestOrder(@HeaderMap Map<String, String> header, @Body JsonObject body);

    @POST("orders")
    Call<ResponseBody> sendPostRequestOrder(@HeaderMap Map<String, String> header, @Body JsonObject body);

    @POST("payments/providers/checkout/authorize")
    Call<ResponseBody> checkoutAuthorize(@HeaderMap Map<String, String> header, @Body JsonObject body);

    /**
     * The leading slash makes this resolve against the host root, unlike the relative checkout
     * path above.
     */
    @POST("/payments/providers/masterpass/session")
    Call<ResponseBody> getPaymentSession(@HeaderMap Map<String, String> header, @Body JsonObject body);

    @POST("payfort/token")
    Call<ResponseBody> getPayfortToken(@HeaderMap Map<String, String> header, @Body JsonObject body);

    /**
     * Same path as getPayfortToken with an added env query. A null env drops the key and produces
     * the same request as getPayfortToken.
     */
    @POST("payfort/token")
    Call<ResponseBody> getPayfortTokenDev(@HeaderMap Map<String, String> header, @Body JsonObject body, @Query("env") String env);

    @POST("payments/providers/masterpass/verify")
    Call<ResponseBody> verifyMpgs(@HeaderMap Map<String, String> header, @Body JsonObject body);

    @POST("payments/providers/cmi/postauthorize")
    Call<ResponseBody> verifyCmi(@HeaderMap Map<String, String> header, @Body JsonObject body);

    @POST("payments/providers/tap/verify")
    Call<ResponseBody> verifyTap(@HeaderMap Map<String, String> header, @Body JsonObject body);

    /**
     * The leading slash applies here too, while the other verify paths above are relative to the
     * base URL.
     */
    @POST("/payments/providers/fawry/verification")
    Call<ResponseBody> verifyFawry(@HeaderMap Map<String, String> header, @Body JsonObject body);

    /**
     * _now=true is fixed in the path, and the include argument is appended after it.
     */
    @GET("orders/{order_id}/items?_now=true")
    Call<ResponseBody> getOrderItems(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Query("include") String includes);

    /**
     * This and getOrder request the same path with an include query and differ only in parameter
     * name, so the include value alone decides what comes back.
     */
    @GET("orders/{order_id}")
    Call<ResponseBody> getOrderWithAddress(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Query("include") String include);

    @GET("orders/{order_id}")
    Call<ResponseBody> getOrder(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Query("include") String statuses);

    /**
     * visible is sent as filter[visible] as given. Passing null leaves the filter out.
     */
    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatuses(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Query("filter[visible]") String visible);

    /**
     * Every map entry becomes a query parameter, so the caller chooses keys and values freely.
     * Retrofit rejects a null key or value in a QueryMap.
     */
    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatusesTrack(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @QueryMap Map<String, String> queries);
    //get order feedbacks
    @GET("orders/{order_id}/feedbacks")
    Call<ResponseBody> getOrderFeedbacks(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Query("include") String include);

    //get order availablle fedback topics
    @GET("orders/{order_id}/feedback-topics")
    Call<ResponseBody> getOrderFeedbackTopics(@HeaderMap Map<String, String> header, @Path("order_id") String orderId);

    //get the order's employees filtered by function
    @GET("orders/{order_id}/employees")
    Call<ResponseBody> getDriverForDeliver(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Query("filter[function]") String function);

    //get driver bearings
    @GET("employees/{employee_id}/bearings")
    Call<ResponseBody> getDriverBearings(@HeaderMap Map<String, String> header, @Path("employee_id") String employeeId);

    @POST("orders/{order_id}/feedbacks")
    Call<ResponseBody> sendOrderFeedbackWithoutImage(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Body JsonObject body);

    /**
     * Multipart form: each map entry becomes a named part next to the image part, as in the
     * location feedback upload.
     */
    @Multipart
    @POST("orders/{order_id}/feedbacks")
    Call<ResponseBody> sendOrderFeedbackWithImage(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @PartMap() Map<String, RequestBody> mapRequestBody, @Part MultipartBody.Part image);

    @GET("orders/{order_id}/payments")
    Call<ResponseBody> getPaymentStatus(@HeaderMap Map<String, String> header, @Path("order_id") String orderId);

    /**
     * This and customerArrived post a JsonObject to the same statuses path and differ only in
     * name, so the body decides which status is recorded.
     */
    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> updateOrderStatus(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Body JsonObject body);

    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> customerArrived(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Body JsonObject body);


    @POST("orders/{order_id}/payments")
    Call<ResponseBody> updatePaymentStatus(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Body PaymentStatusBody body);

    /**
     * PATCH with no body: apart from headers, the order id in the path is the whole request.
     */
    @PATCH("orders/{order_id}/cancellation")
    Call<ResponseBody> cancelOrder(@HeaderMap Map<String, String> header, @Path("order_id") String orderId);

    //validate reorder
    @GET("orders/validate-reorder/{orderId}")
    Call<ResponseBody> getValidateReorder(@HeaderMap Map<String, String> header, @Path("orderId") String orderId);

    //create order upsell
    @POST("orders/{order_id}/upsells")
    Call<ResponseBody> createOrderUpsell(@HeaderMap Map<String, String> header, @Path("order_id") String orderId, @Body JsonObject body);


    /**
     * Takes a typed body, which the Retrofit converter serializes, rather than a JsonObject.
     */
    @POST("hyperpay/checkout")
    Call<ResponseBody> getHyperpayCheckoutId(@HeaderMap Map<String, String> header, @Body HyperpayCheckoutBody body);

    @POST("hyperpay/get-payment-status")
    Call<ResponseBody> getHyperpayPaymentStatus(@HeaderMap Map<String, String> header, @Body HyperpayPaymentStatusBody body);


    //Peldalio
    @POST("/payments/providers/money-hash/intent")
    Call<SoloResponse<PeldaLioIntent>> getPeldaLioIntent(@HeaderMap Map<String, String> header, @Body PeldaLioRequestIntent body);

    /**
     * The response is deserialized into SoloResponse<PeldaLioTransaction>. If conversion fails,
     * the Call reports an error instead of handing back a raw body.
     */
    @GET("/payments/providers/money-hash/transactions/{transactionId}")
    Call<SoloResponse<PeldaLioTransaction>> getPeldaLioPaymentStatus(@HeaderMap Map<String, String> header, @Path("transactionId") String transactionId);

}
