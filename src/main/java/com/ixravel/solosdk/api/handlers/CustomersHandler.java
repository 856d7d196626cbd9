/*
 * Declares the Retrofit API for customer accounts, login and verification, addresses, cars,
 * favorites, orders, saved cards, coupons and loyalty. Every method returns an unexecuted Call;
 * execute() or enqueue() sends it, and the caller must parse and close the raw ResponseBody.
 * Headers come in per call through @HeaderMap, path arguments fill the braces, and @Query
 * arguments are appended to the URL, with null values left out. Several paths have overloads that
 * differ only in body type; Java picks one from the argument's static type, and all of them hit
 * the same endpoint with differently shaped JSON.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.AddCustomerCar;
import com.ixravel.solosdk.api.models.requestbodies.AddCustomerCarOtherMaker;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteOrderBody;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.LoyaltyPointsBody;
import com.ixravel.solosdk.api.models.requestbodies.PosPointsRedemptionBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerOTPBody;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Method names need not match their paths: several names map to the same endpoint, so check the
 * annotation before reusing one.
 */
public interface CustomersHandler {

    /**
     * Reads loyalty under the customer's pos path, separate from getCustomerLoyalty and the
     * loyalty/customers endpoints below.
     */
    @GET("customers/{customer_id}/pos/loyalty")
    Call<ResponseBody> getCustomerRevelRewardPoints(@HeaderMap Map<String, String> headers,
                                                    @Path("customer_id") String customer_id);

    /**
     * Posts an order with an org.json JSONObject body, unlike the Gson JsonObject bodies
     * elsewhere. How it is serialized depends on the converter the Retrofit instance was built
     * with.
     */
    @POST("orders")
    Call<ResponseBody> sendPostRequestOrder(@HeaderMap Map<String, String> headers,
                                            @Body JSONObject jsonObject);

    /**
     * Uses the singular customer path with no id and no body, so the request carries only the
     * supplied headers.
     */
    @DELETE("customer")
    Call<ResponseBody> delete(@HeaderMap Map<String, String> headers);

    /**
     * Overload of the call below that sends no page query.
     */
    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getAllCustomerFavoriteItems(@HeaderMap Map<String, String> headers,
                                                    @Path("customer_id") String customer_id);

    /**
     * Same endpoint with a page query. Passing null for page leaves the parameter out, which gives
     * the same request as the overload above.
     */
    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getAllCustomerFavoriteItems(@HeaderMap Map<String, String> headers,
                                                   @Path("customer_id") String customer_id,
                                                   @Query("page") String page);

    @GET("customers/{customer_id}/cars")
    Call<ResponseBody> getCustomerCars(@HeaderMap Map<String, String> headers,
                                        @Path("customer_id") String customer_id);

    /**
     * Adds a favorite item from a free-form Gson JsonObject, whose shape is up to the caller.
     */
    @POST("customers/{customer_id}/favorites/items")
    Call<ResponseBody> addCustomerFavoriteItem(@HeaderMap Map<String, String> headers,
                                               @Path("customer_id") String customer_id,
                                               @Body JsonObject jsonObject);

    /**
     * Removes one favorite by its favorite-item id in the path, whereas deleteItemFromFavorites
     * selects what to remove through a filter query.
     */
    @DELETE("customers/{customer_id}/favorites/items/{favorite_item_id}")
    Call<ResponseBody> deleteFavoriteItem(@HeaderMap Map<String, String> headers,
                                          @Path("customer_id") String customer_id,
                                          @Path("favorite_item_id") String favorite_item_id);


    /**
     * include names related resources to embed. The overload below sends none.
     */
    @GET("customers/{customer_id}/favorites/orders")
    Call<ResponseBody> getCustomerFavoriteOrders(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("include") String include);

    @GET("customers/{customer_id}/favorites/orders")
    Call<ResponseBody> getCustomerFavoriteOrders(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * Adds a favorite order with a typed body, using customerId as the path variable.
     */
    @POST("customers/{customerId}/favorites/orders")
    Call<ResponseBody> addFavoriteOrder(@HeaderMap Map<String, String> headers,@Path("customerId") String customerId, @Body AddFavoriteOrderBody addFavoriteOrderBody);

    /**
     * With a leading slash, Retrofit resolves this path from the host root instead of appending it
     * to the base URL's path. It can therefore reach a different URL than removeFavoriteOrder
     * below when the base URL has a path.
     */
    @DELETE("/customers/{customer_id}/favorites/orders/{order_id}")
    Call<ResponseBody> deleteFavoriteOrder(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("order_id") String order_id);

    /**
     * Removes a favorite order relative to the base URL.
     */
    @DELETE("customers/{customerId}/favorites/orders/{orderId}")
    Call<ResponseBody> removeFavoriteOrder(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("orderId") String orderId);

    /**
     * Lists addresses one page at a time, with page sent as a string query value.
     */
    @GET("customers/{customer_id}/addresses")
    Call<ResponseBody> getAllCustomerAddresses(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Query("page") String page);

    @GET("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> getCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("address_id") String addressId);

    /**
     * Creates an address from a free-form Gson JsonObject. createNewCustomerAddress posts to the
     * same path with a typed body.
     */
    @POST("customers/{customerId}/addresses")
    Call<ResponseBody> createCustomerAddressForSelectLocationFragment(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject jsonObject);

    /**
     * The PATCH sends only what UpdateCustomerAddressBody serializes, for the single address named
     * in the path.
     */
    @PATCH("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId, @Body UpdateCustomerAddressBody body);

    @DELETE("customers/{customer_id}/addresses/{addressId}")
    Call<ResponseBody> deleteCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("addressId") String addressId);

    /**
     * Posts to the same path as createCustomerAddressForSelectLocationFragment, but with a typed
     * body and an extra page query parameter.
     */
    @POST("customers/{customer_id}/addresses")
    Call<ResponseBody> createNewCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body CreateCustomerAddressBody body, @Query("page") String page);

    /**
     * A DELETE on the favorites collection narrowed by filter[item], so item_id here is matched as
     * an item filter rather than as a favorite entry id in the path.
     */
    @DELETE("customers/{customer_id}/favorites/items")
    Call<ResponseBody> deleteItemFromFavorites(@HeaderMap Map<String, String> headers,
                                               @Path("customer_id") String customer_id,
                                               @Query("filter[item]") String item_id);

    /**
     * Same orders query as getCustomerOrders plus an include list of related resources.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerOrdersInclude(@HeaderMap Map<String, String> headers, @Query("filter[customer]") String customer_id, @Query("page") String page, @Query("size") String size, @Query("include") String include);



    /**
     * Pages through one customer's orders, sending filter[customer], page and size as string query
     * values.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerOrders(@HeaderMap Map<String, String> headers,
                                         @Query("filter[customer]") String customer_id,
                                         @Query("page") String page,
                                         @Query("size") String size);

    /**
     * filterType supplies filter[status], and customer_id supplies filter[customer].
     */
    @GET("orders")
    Call<ResponseBody> getCustomerCompleteOrders(@HeaderMap Map<String, String> headers, @Query("filter[status]") String filterType, @Query("filter[customer]") String customer_id);

    /**
     * Goes by the annotations rather than the names: the first string fills filter[customer] and
     * the second fills filter[status], so pass the customer id first.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerPendingOrders(@HeaderMap Map<String, String> headers, @Query("filter[customer]") String filterType, @Query("filter[status]") String complete_id);

    /**
     * Creates a registered customer. createGuest posts to the same path with a GuestBody instead.
     */
    @POST("customers")
    Call<ResponseBody> createNewCustomer(@HeaderMap Map<String, String> headers, @Body CreateCustomerBody CreateCustomerBody);

    @GET("customers/{customer_id}")
    Call<ResponseBody> getCustomerByID(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerID);

    /**
     * Payments are read per order id, not per customer.
     */
    @GET("orders/{order_id}/payments")
    Call<ResponseBody> getCustomerOrderPayments(@HeaderMap Map<String, String> headers, @Path("order_id") String order_id);

    /**
     * Removes one saved card of the customer, as listed by getSavedCards.
     */
    @DELETE("customers/{customer_id}/cards/{card_id}")
    Call<ResponseBody> deleteCard(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("card_id") String card_id);

    /**
     * Guest login reuses LoginBody but posts to login/guest instead of login.
     */
    @POST("login/guest")
    Call<ResponseBody> loginGuest(@HeaderMap Map<String, String> headers, @Body LoginBody loginBody);


    @POST("customers")
    Call<ResponseBody> createGuest(@HeaderMap Map<String, String> headers, @Body GuestBody guestBody);


    /**
     * Posts the verification body for one customer. resendSMS is the separate call that asks for
     * another message.
     */
    @POST("customers/{customer_id}/verify")
    Call<ResponseBody> verifyCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body CustomerSMSVerificationBody verificationBody);


    @POST("resendsms")
    Call<ResponseBody> resendSMS(@HeaderMap Map<String, String> headers, @Body ResendSMSBody bodyResendSMS);

    /**
     * Four login methods share the one POST login endpoint and differ only in body type:
     * LoginBody, LoginFacebookBody, LoginGoogleBody or LoginTwitterBody. The type decides the JSON
     * that is sent.
     */
    @POST("login")
    Call<ResponseBody> loginCustomer(@HeaderMap Map<String, String> headers, @Body LoginBody loginBody);

    @POST("login")
    Call<ResponseBody> loginCustomerThroughFacebook(@HeaderMap Map<String, String> headers, @Body LoginFacebookBody loginBody);

    @POST("login")
    Call<ResponseBody> loginCustomerThroughGoogle(@HeaderMap Map<String, String> headers, @Body LoginGoogleBody loginBody);

    @POST("login")
    Call<ResponseBody> loginCustomerThroughTwitter(@HeaderMap Map<String, String> headers, @Body LoginTwitterBody loginBody);

    @POST("forgotPassword")
    Call<ResponseBody> forgotPassword(@HeaderMap Map<String, String> headers, @Body ForgotPasswordBody forgotPasswordBody);

    /**
     * Posts with no body to the passwords collection. updateCustomerPasswordOtp then patches one
     * record under it by customer_password_id.
     */
    @POST("customers/{customer_id}/passwords")
    Call<ResponseBody> otpRequestPassword(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    @PATCH("customers/{customer_id}/passwords/{customer_password_id}")
    Call<ResponseBody> updateCustomerPasswordOtp(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("customer_password_id") String customer_password_id, @Body UpdatePasswordCustomerOTPBody bodyUpdatePasswordCustomer);

    /**
     * Changes the password through the general customer PATCH, which is separate from the
     * passwords-collection flow above.
     */
    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomerPassword(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdatePasswordCustomerBody updatePasswordCustomer);

    /**
     * Five PATCH overloads share this customer path. A literal null argument is ambiguous at
     * compile time, so cast it to the intended body type.
     */
    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerBody body);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body JsonObject body);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerEmailMobileBody body);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerPasswordBody body);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerEmailBody body);

    /**
     * Removes one car by its customer car id.
     */
    @DELETE("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> removeCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String customerCarId);

    /**
     * Two PATCH overloads for a car take AddCustomerCar or AddCustomerCarOtherMaker, chosen by the
     * argument's static type.
     */
    @PATCH("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String customerCarId, @Body AddCustomerCar addCustomerCar);

    @PATCH("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String customerCarId, @Body AddCustomerCarOtherMaker addCustomerCar);

    /**
     * Adding a car has the same split as updating one; the body type picks the overload and the
     * JSON sent.
     */
    @POST("customers/{customer_id}/cars")
    Call<ResponseBody> addCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body AddCustomerCar addCustomerCar);

    @POST("customers/{customer_id}/cars")
    Call<ResponseBody> addCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body AddCustomerCarOtherMaker addCustomerCar);

    /**
     * Reads loyalty under customers/, separate from the loyalty/customers endpoints further down.
     */
    @GET("customers/{customer_id}/loyalty")
    Call<ResponseBody> getCustomerLoyalty(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * The provider name fills the path, so this one method serves any loyalty provider.
     */
    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeProvider(@HeaderMap Map<String,String> headers,@Path("provider_name") String provider_name,  @Body AuthorizeProviderBody authorizeProviderBody);

    @GET("customers/{customer_id}/loyalty/transactions")
    Call<ResponseBody> getCustomerLoyaltyTransactions(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * Like authorizeProvider, it uses the provider name from the path, with the redemption details
     * in the typed body.
     */
    @POST("loyalties/providers/{provider_name}/redeem")
    Call<ResponseBody> redeemProvider(@HeaderMap Map<String,String> headers,@Path("provider_name") String provider_name,  @Body RedeemProviderBody redeemProviderBody);

    /**
     * Reads the customer's record under the loyalty/customers path, the same path that
     * createCustomerLoyalty posts to.
     */
    @GET("loyalty/customers/{customer_id}")
    Call<ResponseBody> getLoyaltyCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * The parameter named customer_id holds the tier id that fills {tier_id}.
     */
    @GET("loyalty/tiers/{tier_id}")
    Call<ResponseBody> getLoyaltyTier(@HeaderMap Map<String, String> headers, @Path("tier_id") String customer_id);

    @GET("loyalty/tiers")
    Call<ResponseBody> getLoyaltyTiers(@HeaderMap Map<String, String> headers);

    /**
     * Creates the loyalty record with no request body; the customer id in the path is the only
     * input besides the headers.
     */
    @POST("loyalty/customers/{customer_id}")
    Call<ResponseBody> createCustomerLoyalty(@HeaderMap Map<String, String> headers,@Path("customer_id") String customer_id);

    //Loyalty
    @GET("loyalty/customers/{customer_id}/transactions?sort=created-at:desc")
    Call<ResponseBody> getLoyaltyTransactions(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("page") Integer page);


    //collect points
    @POST("loyalty/points/collection")
    Call<ResponseBody> collectLoyalPoints(@HeaderMap Map<String, String> headers, @Body LoyaltyPointsBody loyaltyPointsBody);

    //redeem points
    @POST("loyalty/points/redemption")
    Call<ResponseBody> redeemLoyalPoints(@HeaderMap Map<String, String> headers, @Body LoyaltyPointsBody loyaltyPointsBody);

    //redeem points for pos order
    @POST("loyalty/customers/{customer_id}/pos-redemptions")
    Call<ResponseBody> redeemLoyaltyPointsForPos(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body PosPointsRedemptionBody posPointsRedemptionBody);

    //delete redemption
    @DELETE("loyalties/providers/{provider_name}/refunds/{transcation_id}")
    Call<ResponseBody> deleteRedemption(@HeaderMap Map<String, String> headers, @Path("provider_name") String provider_name,  @Path("transcation_id") String transaction_id);

    /**
     * include is passed straight through as a query value; null leaves it out.
     */
    @GET("customers/{customer_id}/coupons")
    Call<ResponseBody> getCoupons(@HeaderMap Map<String, String> headers,  @Path("customer_id") String customer_id, @Query("include") String include);

    /**
     * Lists saved cards. deleteCard removes one of them by card id.
     */
    @GET("customers/{customer_id}/cards")
    Call<ResponseBody> getSavedCards(@HeaderMap Map<String,String> headers, @Path("customer_id") String customer_id);
}
