/*
 * Wraps customer endpoints of CustomersHandler, such as login, profile, addresses, favorites,
 * orders, loyalty, saved cards and cars, in methods that take request inputs plus an
 * ApiRequestListener. Each method reads the header map from ApiHeaders, builds the handler's call
 * and passes it with the listener to the call method inherited from BaseCall. The header map is
 * requested on every call rather than kept in a field. Some methods add fixed string arguments
 * such as "open", "closed", "items" and "promotion". Others send different body types to the same
 * handler method, so a public method name does not always mean a separate handler method.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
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

public class CustomersApiCall extends BaseCall {

    /**
     * Set once by the constructor, and every request method below goes through it.
     */
    private CustomersHandler handler;

    /**
     * Creates a new instance on each call instead of returning a shared one, so each caller gets
     * its own handler from ApiConnector.
     */
    public static CustomersApiCall getInstance()
    {
        return new CustomersApiCall();
    }

    /**
     * Private, so instances come only from getInstance; the handler is the CustomersHandler
     * implementation that ApiConnector.createService returns.
     */
    private CustomersApiCall()
    {
        handler = ApiConnector.getInstance().createService(CustomersHandler.class);
    }

    public void loginCustomer(LoginBody body, final ApiRequestListener requestListener)
    {
        call(handler.loginCustomer(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    /**
     * Guest login reuses LoginBody and differs from loginCustomer only in the handler method,
     * while createGuest below takes its own GuestBody.
     */
    public void loginGuest(LoginBody body, final ApiRequestListener requestListener)
    {
        call(handler.loginGuest(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    /**
     * The Google, Facebook and Twitter logins differ only in body type and handler method, and
     * each body is forwarded unchanged.
     */
    public void loginCustomerThroughGoogle(LoginGoogleBody body, final ApiRequestListener requestListener)
    {
        call(handler.loginCustomerThroughGoogle(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    public void loginCustomerThroughFacebook(LoginFacebookBody body, final ApiRequestListener requestListener)
    {
        call(handler.loginCustomerThroughFacebook(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    public void loginCustomerThroughTwitter(LoginTwitterBody body, final ApiRequestListener requestListener)
    {
        call(handler.loginCustomerThroughTwitter(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    public void forgotPassword(ForgotPasswordBody body, final ApiRequestListener requestListener)
    {
        call(handler.forgotPassword(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    /**
     * createNewCustomer and createGuest use separate handler methods and distinct body types, so
     * they are not interchangeable.
     */
    public void createNewCustomer(CreateCustomerBody body, final ApiRequestListener requestListener)
    {
        call(handler.createNewCustomer(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    public void createGuest(GuestBody body, final ApiRequestListener requestListener)
    {
        call(handler.createGuest(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    /**
     * Takes no id and no body, so the header map from ApiHeaders is the only input this request
     * carries.
     */
    public void delete(final ApiRequestListener requestListener)
    {
        call(handler.delete(ApiHeaders.getInstance().getHeaders()), requestListener);

    }

    /**
     * The public method takes body before customerId, but the handler receives customerId before
     * body.
     */
    public void verifyCustomer(CustomerSMSVerificationBody body, String customerId, final ApiRequestListener requestListener)
    {
        call(handler.verifyCustomer(ApiHeaders.getInstance().getHeaders(),customerId, body), requestListener);

    }

    /**
     * The id is forwarded without any check, so a null or empty id reaches the handler unchanged.
     */
    public void getCustomerById(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerByID(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    public void resendSMS(ResendSMSBody body, final ApiRequestListener requestListener)
    {
        call(handler.resendSMS(ApiHeaders.getInstance().getHeaders(), body), requestListener);

    }

    /**
     * Sends only the customer id, with no request body.
     */
    public void otpPasswordCustomer(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.otpRequestPassword(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    /**
     * Forwards customerId and then otp ahead of the body, whereas updatePasswordCustomer below
     * sends the otp with no customer id at all.
     */
    public void updatePasswordCustomerOtp(UpdatePasswordCustomerOTPBody body, String customerId, String otp,final ApiRequestListener requestListener)
    {
        call(handler.updateCustomerPasswordOtp(ApiHeaders.getInstance().getHeaders(),customerId,otp, body), requestListener);

    }

    public void updatePasswordCustomer(UpdatePasswordCustomerBody body, String otp, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomerPassword(ApiHeaders.getInstance().getHeaders(), otp, body), requestListener);

    }

    public void updateCustomer(UpdateCustomerBody body,String customerId, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomer(ApiHeaders.getInstance().getHeaders(),customerId,body), requestListener);

    }

    /**
     * updateCustomerPassword, updateCustomerEmail and updateCustomerEmailMobile all call
     * handler.updateCustomer, the same handler method as updateCustomer above, and differ only in
     * the body type they pass.
     */
    public void updateCustomerPassword(UpdateCustomerPasswordBody body,String customerId, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomer(ApiHeaders.getInstance().getHeaders(),customerId,body), requestListener);

    }

    public void updateCustomerEmail(UpdateCustomerEmailBody body,String customerId, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomer(ApiHeaders.getInstance().getHeaders(),customerId,body), requestListener);

    }

    public void updateCustomerEmailMobile(UpdateCustomerEmailMobileBody body,String customerId, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomer(ApiHeaders.getInstance().getHeaders(),customerId,body), requestListener);

    }

    /**
     * Free-form variant that sends the caller's JsonObject as built, so fields without a dedicated
     * body class can be updated; Java picks this overload when the first argument's static type is
     * JsonObject.
     */
    public void updateCustomer(JsonObject params, String customerId, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomer(ApiHeaders.getInstance().getHeaders(),customerId ,params), requestListener);

    }

    /**
     * Takes customerId before params, the reverse of updateCustomer(JsonObject, String, ...),
     * though both reach the handler with the id first.
     */
    public void addItemToFavorite(String customerId, JsonObject params, final ApiRequestListener requestListener)
    {
        call(handler.addCustomerFavoriteItem(ApiHeaders.getInstance().getHeaders(), customerId, params), requestListener);

    }

    /**
     * deleteFavoriteItem and deleteItemFromFavorites take the same inputs but call different
     * handler methods, so swapping one for the other changes the request.
     */
    public void deleteFavoriteItem(String customerId, String favoriteId, final ApiRequestListener requestListener)
    {
        call(handler.deleteFavoriteItem(ApiHeaders.getInstance().getHeaders(), customerId, favoriteId), requestListener);

    }

    public void deleteItemFromFavorites(String customerId, String favoriteId, final ApiRequestListener requestListener)
    {
        call(handler.deleteItemFromFavorites(ApiHeaders.getInstance().getHeaders(), customerId, favoriteId), requestListener);

    }

    public void deleteFavoriteOrder(String customerId, String favoriteOrderId, final ApiRequestListener requestListener)
    {
        call(handler.deleteFavoriteOrder(ApiHeaders.getInstance().getHeaders(), customerId, favoriteOrderId), requestListener);

    }

    /**
     * messageAddressId is passed as the handler's last argument, after the body, although the
     * public signature places it before the listener only.
     */
    public void addCustomerAddress(CreateCustomerAddressBody body, String customerId, String messageAddressId, final ApiRequestListener requestListener)
    {
        call(handler.createNewCustomerAddress(ApiHeaders.getInstance().getHeaders(), customerId, body, messageAddressId), requestListener);

    }

    /**
     * Untyped counterpart of addCustomerAddress that takes a caller-built JsonObject and no
     * messageAddressId, and uses a separate handler method.
     */
    public void addCustomerAddressForSelectLocationFragment(String customerId, JsonObject body, final ApiRequestListener requestListener)
    {
        call(handler.createCustomerAddressForSelectLocationFragment(ApiHeaders.getInstance().getHeaders(), customerId, body), requestListener);

    }

    public void updateCustomerAddress(String customerId, String customerAddressId, UpdateCustomerAddressBody body, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomerAddress(ApiHeaders.getInstance().getHeaders(), customerId, customerAddressId, body), requestListener);

    }

    public void getCustomerAddresses(String customerId, String locationId, final ApiRequestListener requestListener)
    {
        call(handler.getAllCustomerAddresses(ApiHeaders.getInstance().getHeaders(), customerId, locationId), requestListener);

    }

    public void getCustomerRevelRewardPoints(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerRevelRewardPoints(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    public void getCustomerAddress(String customerId, String customerAddressId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerAddress(ApiHeaders.getInstance().getHeaders(), customerId, customerAddressId), requestListener);

    }

    public void getCustomerAddressesForMyAccount(String customerId, String customerAddressId, final ApiRequestListener requestListener)
    {
        call(handler.getAllCustomerAddresses(ApiHeaders.getInstance().getHeaders(), customerId, customerAddressId), requestListener);

    }

    public void getAllCustomerFavoriteItems(String customerId, String locationId, final ApiRequestListener requestListener)
    {
        call(handler.getAllCustomerFavoriteItems(ApiHeaders.getInstance().getHeaders(), customerId, locationId), requestListener);

    }

    /**
     * Without a locationId this overload calls the handler's two-argument method, while the one
     * above adds locationId as a third argument.
     */
    public void getAllCustomerFavoriteItems(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getAllCustomerFavoriteItems(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    public void deleteCustomerAddress(String customerId, String addressId, final ApiRequestListener requestListener)
    {
        call(handler.deleteCustomerAddress(ApiHeaders.getInstance().getHeaders(), customerId, addressId), requestListener);

    }

    /**
     * Supplies the fixed string "open" after the customer id, and callers cannot pass a different
     * value.
     */
    public void getCustomerPendingOrders(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerPendingOrders(ApiHeaders.getInstance().getHeaders(), customerId,"open"), requestListener);
    }

    /**
     * limit and skip are strings passed through unchanged; for example "10" and "20" reach the
     * handler as those exact strings, with no parsing or range check here.
     */
    public void getOrders(String  limit, String  skip, String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerOrders(ApiHeaders.getInstance().getHeaders(), limit, skip, customerId), requestListener);

    }

    /**
     * Same as getOrders, plus the fixed value "items" as the last handler argument.
     */
    public void getOrdersInclude(String  limit, String  skip, String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerOrdersInclude(ApiHeaders.getInstance().getHeaders(), limit, skip, customerId,"items"), requestListener);
    }

    public void getOrderPayments(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerOrderPayments(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    /**
     * Passes the fixed "closed" before customerId, while getCustomerPendingOrders puts "open"
     * after it, each matching its own handler method's argument order.
     */
    public void getCustomerCompleteOrders(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerCompleteOrders(ApiHeaders.getInstance().getHeaders(), "closed", customerId), requestListener);
    }

    public void getCustomerFavoriteOrders(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerFavoriteOrders(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    /**
     * Same split as the favorite-item overloads: adding locationId selects the handler's
     * three-argument method.
     */
    public void getCustomerFavoriteOrders(String customerId, String locationId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerFavoriteOrders(ApiHeaders.getInstance().getHeaders(), customerId,locationId), requestListener);

    }

    public void addFavoriteOrder(String customerId, AddFavoriteOrderBody body, final ApiRequestListener requestListener)
    {
        call(handler.addFavoriteOrder(ApiHeaders.getInstance().getHeaders(), customerId, body), requestListener);

    }

    /**
     * removeFavoriteOrder and deleteFavoriteOrder take the same ids but go through different
     * handler methods.
     */
    public void removeFavoriteOrder(String customerId, String favoriteOrderId, final ApiRequestListener requestListener)
    {
        call(handler.removeFavoriteOrder(ApiHeaders.getInstance().getHeaders(),customerId, favoriteOrderId), requestListener);

    }

    public void getCustomerLoyalty(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerLoyalty(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    public void getLoyaltyCustomer(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getLoyaltyCustomer(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    public void getCustomerLoyaltyTransactions(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerLoyaltyTransactions(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    public void getLoyaltyTiers(final ApiRequestListener requestListener)
    {
        call(handler.getLoyaltyTiers(ApiHeaders.getInstance().getHeaders()), requestListener);

    }

    /**
     * take is an Integer, so null can be passed, and it is forwarded as is with no default applied
     * here.
     */
    public void getLoyaltyTransactions(String customerId, Integer take, final ApiRequestListener requestListener)
    {
        call(handler.getLoyaltyTransactions(ApiHeaders.getInstance().getHeaders(), customerId, take), requestListener);

    }

    public void getLoyaltyTier(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getLoyaltyTier(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    /**
     * Adds the fixed value "promotion" after the customer id.
     */
    public void getCoupons(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCoupons(ApiHeaders.getInstance().getHeaders(), customerId, "promotion"), requestListener);

    }

    public void getSavedCards(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getSavedCards(ApiHeaders.getInstance().getHeaders(),customerId), requestListener);

    }

    public void deleteCard(String customerId,String cardId,final ApiRequestListener requestListener)
    {
        call(handler.deleteCard(ApiHeaders.getInstance().getHeaders(),customerId,cardId), requestListener);

    }

    /**
     * Both redeemProvider and authorizeProvider send the event id to the handler before the body,
     * the reverse of their own parameter order.
     */
    public void redeemProvider(RedeemProviderBody body, String eventId, final ApiRequestListener requestListener)
    {
        call(handler.redeemProvider(ApiHeaders.getInstance().getHeaders(), eventId, body), requestListener);

    }

    public void authorizeProvider(AuthorizeProviderBody body, String eventID, final ApiRequestListener requestListener)
    {
        call(handler.authorizeProvider(ApiHeaders.getInstance().getHeaders(), eventID, body), requestListener);

    }

    public void deleteRedemption(String eventId,String redemptionID,final ApiRequestListener requestListener)
    {
        call(handler.deleteRedemption(ApiHeaders.getInstance().getHeaders(),eventId,redemptionID), requestListener);

    }

    /**
     * Redeeming and collecting points both use LoyaltyPointsBody and take no separate customer id,
     * so only the body and headers are sent.
     */
    public void redeemLoyalPoints(LoyaltyPointsBody body, final ApiRequestListener requestListener)
    {
        call(handler.redeemLoyalPoints(ApiHeaders.getInstance().getHeaders(),body), requestListener);

    }

    public void collectLoyalPoints(LoyaltyPointsBody body, final ApiRequestListener requestListener)
    {
        call(handler.collectLoyalPoints(ApiHeaders.getInstance().getHeaders(),body), requestListener);

    }

    public void createCustomerLoyalty(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.createCustomerLoyalty(ApiHeaders.getInstance().getHeaders(),customerId), requestListener);

    }

    public void getCustomerCars(String customerId, final ApiRequestListener requestListener)
    {
        call(handler.getCustomerCars(ApiHeaders.getInstance().getHeaders(), customerId), requestListener);

    }

    /**
     * The two addCustomerCar overloads differ only in body type, and Java chooses by the
     * argument's static type, so a body declared as AddCustomerCarOtherMaker uses the second one.
     * Both end in handler.addCustomerCar.
     */
    public void addCustomerCar(String customerId, AddCustomerCar body, final ApiRequestListener requestListener)
    {
        call(handler.addCustomerCar(ApiHeaders.getInstance().getHeaders(), customerId, body), requestListener);

    }

    public void addCustomerCar(String customerId, AddCustomerCarOtherMaker body, final ApiRequestListener requestListener)
    {
        call(handler.addCustomerCar(ApiHeaders.getInstance().getHeaders(), customerId, body), requestListener);

    }

    public void removeCustomerCar(String customerId, String carId, final ApiRequestListener requestListener)
    {
        call(handler.removeCustomerCar(ApiHeaders.getInstance().getHeaders(), customerId, carId), requestListener);

    }

    /**
     * Overloaded like addCustomerCar: the body's static type picks the method, and both forward
     * customerId and carId before the body to handler.updateCustomerCar.
     */
    public void updateCustomerCar(String customerId, String carId,AddCustomerCar body, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomerCar(ApiHeaders.getInstance().getHeaders(), customerId, carId, body), requestListener);
    }

    public void updateCustomerCar(String customerId, String carId,AddCustomerCarOtherMaker body, final ApiRequestListener requestListener)
    {
        call(handler.updateCustomerCar(ApiHeaders.getInstance().getHeaders(), customerId, carId, body), requestListener);
    }

    /**
     * Unlike redeemLoyalPoints, this takes the customer id as its own argument and uses
     * PosPointsRedemptionBody.
     */
    public void redeemLoyaltyPointsForPos(String customerId, PosPointsRedemptionBody body, final ApiRequestListener requestListener)
    {
        call(handler.redeemLoyaltyPointsForPos(ApiHeaders.getInstance().getHeaders(), customerId, body), requestListener);
    }

}
