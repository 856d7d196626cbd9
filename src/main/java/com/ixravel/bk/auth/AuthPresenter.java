/*
 * Drives the sign-in, sign-up, guest and password-reset screens: it validates form input, calls
 * the customer API, and tells the view which screen or error to show next. Each sign-in path
 * (phone and password, Facebook, Google, Twitter) stores the returned session token with SoloAuth.
 * A verified account goes to getCustomer, and an unverified one goes to sendVerification or to the
 * phone-number screen. getCustomer caches the customer, may save a pending delivery address,
 * identifies the device, and starts getFavorites, which pages through favourites and finally calls
 * showMain. Session data is shared through the AuthUtil and CacheUtil singletons rather than kept
 * in this class.
 */
package com.ixravel.bk.auth;

import com.google.gson.Gson;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.UtilitiesApiCall;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter side of the auth contract. Its only field is the view; everything a later callback
 * needs (customer, token, password, device id, favourites, order) is read from or written to the
 * AuthUtil and CacheUtil singletons.
 */
public class AuthPresenter implements AuthContract.Presenter {
    /**
     * Receives every validation message and every network outcome; all screen changes go through
     * this reference.
     */
    private final AuthContract.View authorizationView;

    /**
     * Binds view and presenter both ways: the view is stored, then handed this presenter through
     * setPresenter during construction, so the view can call back into the presenter from then on.
     */
    public AuthPresenter(AuthContract.View view) {
        authorizationView = view;
        authorizationView.setPresenter(this);
    }

    /**
     * Called by the view to prepare the screen: views are set up first, then fonts and
     * translations.
     */
    @Override
    public void start() {
        authorizationView.setupViews();
        authorizationView.setupFonts();
        authorizationView.setupTranslations();
    }

    /**
     * Phone-and-password sign-in. Both fields are checked in one pass, so each shows or clears its
     * own message, and the request is sent only if both pass. The phone field's messages go
     * through showErrorEmail. The response status chooses the route: verified leads to
     * getCustomer, unverified leads to an SMS or the phone screen, and anything else leads to
     * sign_in_error.
     */
    @Override
    public void signInEmail(String phoneNumber, String password) {
        // Starts true, and any failing check sets it false without returning early, so every field
        // still gets its message updated.
        boolean valid = true;

        // Empty is tested before format, so a blank field shows "required" rather than "invalid".
        // A passing number clears any earlier error by showing an empty string.
        if (phoneNumber.isEmpty()) {
            authorizationView.showErrorEmail(CacheUtil.getInstance().getTranslations("phone_number_required", "Mobile number is required"));
            valid = false;
        } else if (StringUtil.isValidPhoneNumber(phoneNumber)) {
            authorizationView.showErrorEmail("");
        } else {
            authorizationView.showErrorEmail(CacheUtil.getInstance().getTranslations("phone_number_invalid", "Mobile number is invalid"));
            valid = false;
        }

        // Only presence and length are checked at sign-in. Example: "abc" is non-empty but under 8
        // characters, so it gets password_minimum_characters, while "abcdefgh" clears the error.
        // signUp applies stricter rules.
        if (password.isEmpty()) {
            authorizationView.showErrorPassword(CacheUtil.getInstance().getTranslations("password_required", "Password is required"));
            valid = false;
        } else if (password.length() < 8) {
            authorizationView.showErrorPassword(CacheUtil.getInstance().getTranslations("password_minimum_characters"));
            valid = false;
        } else {
            authorizationView.showErrorPassword("");
        }

        // Final copy of the typed number, so the anonymous listener below can pass it on to the
        // verification or phone screens.
        final String phone = phoneNumber;

        if (valid) {
            // Clears any stored password before the request; it is set again only in the verified
            // branch, so failed or unverified attempts leave it empty.
            AuthUtil.getInstance().setPassword("");
            LoginBody body = new LoginBody(phoneNumber, password);
            // Callbacks below run when the request completes; by then validation has already
            // succeeded.
            CustomersApiCall.getInstance().loginCustomer(body, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    // A response that is not a JSONObject is treated as a failed sign-in.
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject data = ((JSONObject) response).getJSONObject("data");
                            JSONObject attributes = data.getJSONObject("attributes");
                            // The status is lower-cased and trimmed before it is compared with the
                            // two status constants. Any other value falls through to the
                            // sign_in_error branch.
                            String status = attributes.getString("status").toLowerCase().trim();
                            if (status.equals(Values.STATUS_VERIFIED) || status.equals(Values.STATUS_UNVERIFIED)) {
                                // Gson maps the whole data object to a Customer, which supplies
                                // the id and mobile used below. The token is read directly from
                                // attributes.
                                Customer customer = new Gson().fromJson(data.toString(), Customer.class);
                                String token = attributes.getString("token");
                                // The session token is registered for both verified and unverified
                                // accounts, before getCustomer or the SMS request is made.
                                SoloAuth.getInstance().login(token);
                                if (status.equals(Values.STATUS_VERIFIED)) {
                                    // The password is kept in AuthUtil only for a verified email
                                    // sign-in; getCustomer then continues toward showMain.
                                    AuthUtil.getInstance().setPassword(password);
                                    getCustomer(customer.getId());
                                } else {
                                    // For an unverified account, if the server already holds a
                                    // mobile that passes isValidPhoneNumber, an SMS is requested
                                    // for it with register true and guest false. Otherwise the
                                    // view asks for a phone number and receives the id, the typed
                                    // number and the password.
                                    if (customer.getAttributes().getMobile() != null && StringUtil.isValidPhoneNumber(customer.getAttributes().getMobile())) {
                                        sendVerification(true, false, customer.getId(), phone, password, customer.getAttributes().getMobile());
                                    } else {
                                        authorizationView.showPhoneNumber(customer.getId(), phone, password);
                                    }
                                }
                            } else {
                                // The request succeeded, but the status is neither known value, so
                                // it is still reported as a sign-in failure.
                                authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                    }
                }

                // Error handling used in the same shape by every request here: log, then show the
                // server's own detail text when possible, else a translated fallback.
                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    if (error instanceof JSONObject) {
                        try {
                            // get throws JSONException when "error" is absent; the catch then
                            // shows sign_in_error instead of the generic message.
                            Object errorObject = ((JSONObject) error).get("error");
                            // Default shown when "error" is present but is neither an object nor
                            // an array, for example a plain string.
                            String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (errorObject instanceof JSONObject) {
                                errorMessage = ((JSONObject) errorObject).getString("detail");
                            } else if (errorObject instanceof JSONArray) {
                                // Only the first entry's detail is shown: with two errors in the
                                // array, the second is not displayed. An empty array throws and
                                // lands in the catch.
                                errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            }
                            authorizationView.showError(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                    }
                }
            });
        }
    }

    /**
     * Facebook sign-in. Provider and token are written to AuthUtil, and password and secret are
     * cleared, before the request. The response is then handled like email sign-in, except that no
     * password is stored and the email argument is passed on with an empty password.
     */
    @Override
    public void signInFacebook(final String email, String token) {
        AuthUtil.getInstance().setPassword("");
        AuthUtil.getInstance().setProvider(Values.PROVIDER_FACEBOOK);
        AuthUtil.getInstance().setToken(token);
        // Facebook supplies no secret, so any secret stored by an earlier Twitter sign-in is
        // cleared here.
        AuthUtil.getInstance().setSecret("");
        LoginFacebookBody body = new LoginFacebookBody(Values.PROVIDER_FACEBOOK, token);
        // Response parsing matches signInEmail, with facebook_error as the fallback message.
        CustomersApiCall.getInstance().loginCustomerThroughFacebook(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        JSONObject attributes = data.getJSONObject("attributes");
                        String status = attributes.getString("status").toLowerCase().trim();
                        if (status.equals(Values.STATUS_VERIFIED) || status.equals(Values.STATUS_UNVERIFIED)) {
                            Customer customer = new Gson().fromJson(data.toString(), Customer.class);
                            // This token is the session token from the response; it shadows the
                            // Facebook access token parameter of the method.
                            String token = attributes.getString("token");
                            SoloAuth.getInstance().login(token);
                            if (status.equals(Values.STATUS_VERIFIED)) {
                                getCustomer(customer.getId());
                            } else {
                                if (customer.getAttributes().getMobile() != null && StringUtil.isValidPhoneNumber(customer.getAttributes().getMobile())) {
                                    // register is false and the password is empty, matching the
                                    // empty password stored in AuthUtil above.
                                    sendVerification(false, false, customer.getId(), email, "", customer.getAttributes().getMobile());
                                } else {
                                    authorizationView.showPhoneNumber(customer.getId(), email, "");
                                }
                            }
                        } else {
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                }
            }

            // Same error extraction as signInEmail; only the fallback key differs.
            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errorObject = ((JSONObject) error).get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (errorObject instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObject).getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                        }
                        authorizationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                }
            }
        });
    }

    /**
     * Google sign-in: identical flow to signInFacebook, using PROVIDER_GOOGLE, LoginGoogleBody and
     * the google_error messages.
     */
    @Override
    public void signInGoogle(final String email, String token) {
        AuthUtil.getInstance().setPassword("");
        AuthUtil.getInstance().setProvider(Values.PROVIDER_GOOGLE);
        AuthUtil.getInstance().setToken(token);
        AuthUtil.getInstance().setSecret("");
        LoginGoogleBody body = new LoginGoogleBody(Values.PROVIDER_GOOGLE, token);
        // Success and error handling mirror the Facebook listener line for line.
        CustomersApiCall.getInstance().loginCustomerThroughGoogle(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        JSONObject attributes = data.getJSONObject("attributes");
                        String status = attributes.getString("status").toLowerCase().trim();
                        if (status.equals(Values.STATUS_VERIFIED) || status.equals(Values.STATUS_UNVERIFIED)) {
                            Customer customer = new Gson().fromJson(data.toString(), Customer.class);
                            // Session token from the response, shadowing the Google token
                            // parameter.
                            String token = attributes.getString("token");
                            SoloAuth.getInstance().login(token);
                            if (status.equals(Values.STATUS_VERIFIED)) {
                                getCustomer(customer.getId());
                            } else {
                                if (customer.getAttributes().getMobile() != null && StringUtil.isValidPhoneNumber(customer.getAttributes().getMobile())) {
                                    // An unverified Google account is routed exactly as in the
                                    // Facebook flow, with the caller's email and an empty
                                    // password.
                                    sendVerification(false, false, customer.getId(), email, "", customer.getAttributes().getMobile());
                                } else {
                                    authorizationView.showPhoneNumber(customer.getId(), email, "");
                                }
                            }
                        } else {
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                }
            }

            // Error body handling as in the other sign-in paths.
            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errorObject = ((JSONObject) error).get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (errorObject instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObject).getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                        }
                        authorizationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                }
            }
        });
    }

    /**
     * Twitter sign-in: the only provider that also sends and stores a secret. No email is passed
     * in, so the email forwarded to later screens is read from the customer in the response.
     */
    @Override
    public void signInTwitter(String token, String secret) {
        AuthUtil.getInstance().setPassword("");
        AuthUtil.getInstance().setProvider(Values.PROVIDER_TWITTER);
        AuthUtil.getInstance().setToken(token);
        AuthUtil.getInstance().setSecret(secret);
        LoginTwitterBody body = new LoginTwitterBody(Values.PROVIDER_TWITTER, token, secret);
        // Response handling follows the same status routing as the other social sign-ins.
        CustomersApiCall.getInstance().loginCustomerThroughTwitter(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        JSONObject attributes = data.getJSONObject("attributes");
                        String status = attributes.getString("status").toLowerCase().trim();
                        if (status.equals(Values.STATUS_VERIFIED) || status.equals(Values.STATUS_UNVERIFIED)) {
                            Customer customer = new Gson().fromJson(data.toString(), Customer.class);
                            // Session token from the response, shadowing the Twitter token
                            // parameter.
                            String token = attributes.getString("token");
                            SoloAuth.getInstance().login(token);
                            if (status.equals(Values.STATUS_VERIFIED)) {
                                getCustomer(customer.getId());
                            } else {
                                if (customer.getAttributes().getMobile() != null && StringUtil.isValidPhoneNumber(customer.getAttributes().getMobile())) {
                                    // Email comes from the parsed customer's attributes rather
                                    // than from a method argument.
                                    sendVerification(false, false, customer.getId(), customer.getAttributes().getEmail(), "", customer.getAttributes().getMobile());
                                } else {
                                    authorizationView.showPhoneNumber(customer.getId(), customer.getAttributes().getEmail(), "");
                                }
                            }
                        } else {
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                }
            }

            // Error extraction is the same as in the other sign-in listeners.
            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errorObject = ((JSONObject) error).get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (errorObject instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObject).getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                        }
                        authorizationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("google_error"));
                }
            }
        });
    }

    /**
     * Requests an SMS code for the given customer and number, then opens the code screen. All six
     * arguments pass through unchanged, so the code screen learns whether it came from
     * registration (register), guest checkout (guest) or an unverified sign-in.
     */
    @Override
    public void sendVerification(final boolean register, final boolean guest, final String customerId, final String email, final String password, final String phoneNumber) {
        ResendSMSBody body = new ResendSMSBody(customerId, phoneNumber);
        // Both outcomes lead to showCode, so a failed SMS request never blocks the user on this
        // screen.
        CustomersApiCall.getInstance().resendSMS(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                authorizationView.showCode(register, guest, customerId, email, password, phoneNumber);
            }

            // The failure is only logged; the code screen still opens with the same arguments as
            // on success.
            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                authorizationView.showCode(register, guest, customerId, email, password, phoneNumber);
            }
        });
    }

    /**
     * Password reset: the phone number is validated, a leading zero is converted to the dialling
     * prefix, then the reset is requested. Success shows forgot_password_success, and errors use
     * the shared detail extraction.
     */
    @Override
    public void forgotPassword(String phoneNumber) {
        boolean valid = true;

        // Empty input shows phone_number_required, and an invalid one shows phone_number_invalid;
        // only a valid number clears the message and continues.
        if (phoneNumber.isEmpty()) {
            authorizationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_required"));
            valid = false;
        } else if (!StringUtil.isValidPhoneNumber(phoneNumber)) {
            authorizationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid", "The phone number you entered is invalid"));
            valid = false;
        } else {
            authorizationView.showErrorPhoneNumber("");
        }

        if (valid) {
            // A leading zero is replaced by the country's dialling prefix
            String phone = phoneNumber;
            if (phone.startsWith("0")) {
                // The "+" is removed from the country prefix and only the first character of the
                // number is dropped. Example: prefix "+20" and input "0101234567" become
                // "20101234567". A number not starting with 0 is sent as typed.
                phone = CacheUtil.getInstance().getCountry().getPrefixNumber().replace("+", "") + phone.substring(1);
            }
            ForgotPasswordBody body = new ForgotPasswordBody(phone);
            // The server response body is not read on success; only the fact of success matters.
            CustomersApiCall.getInstance().forgotPassword(body, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    authorizationView.showSuccess(CacheUtil.getInstance().getTranslations("forgot_password_success"));

                }

                // The fallback here is the generic translated message, since this flow has no
                // dedicated error key.
                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    if (error instanceof JSONObject) {
                        try {
                            Object errorObject = ((JSONObject) error).get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (errorObject instanceof JSONObject) {
                                errorMessage = ((JSONObject) errorObject).getString("detail");
                            } else if (errorObject instanceof JSONArray) {
                                errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            }
                            authorizationView.showError(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                }
            });
        }
    }

    /**
     * Fetches the signed-in customer, stores it in AuthUtil, then starts three independent
     * follow-ups: saving a pending delivery address, identifying the device, and loading
     * favourites. Only the favourites chain calls showMain, so the view moves on whether or not
     * the other two have finished or failed.
     */
    @Override
    public void getCustomer(String id) {
        CustomersApiCall.getInstance().getCustomerById(id, new ApiRequestListener() {
            // Reached after any verified sign-in; the token is already registered with SoloAuth.
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) response).getJSONObject("data");
                        Customer customer = new Gson().fromJson(data.toString(), Customer.class);
                        // Stored before the follow-ups run, because the address callback and
                        // getFavorites read the customer back from AuthUtil.
                        AuthUtil.getInstance().setCustomer(customer);
                        // A delivery address chosen before sign-in is saved to the account only
                        // when the cached order type is DELIVERY and a delivery address string is
                        // cached.
                        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY && CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
                            // Most fields are sent blank; the cached label, address, latitude,
                            // longitude, telephone and instructions fill the rest.
                            CreateCustomerAddressBody body = new CreateCustomerAddressBody("", CacheUtil.getInstance().getOrderDeliveryLabel(), "", "", "", "", "",
                                    CacheUtil.getInstance().getOrderDeliveryAddress(), Double.valueOf(CacheUtil.getInstance().getOrderDeliveryLatitude()), Double.valueOf(CacheUtil.getInstance().getOrderDeliveryLongitude()),
                                    CacheUtil.getInstance().getOrderDeliveryTelephone(), CacheUtil.getInstance().getOrderDeliveryInstructions(), "");
                            CustomersApiCall.getInstance().addCustomerAddress(body, customer.getId(), "1", new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    // After the address is saved, the customer's addresses are
                                    // read back and the first one becomes the order address.
                                    CustomersApiCall.getInstance().getCustomerAddresses(AuthUtil.getInstance().getCustomer().getId(), "1", new ApiRequestListener() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            try {
                                                JSONArray array = new JSONObject(response.toString()).getJSONArray("data");
                                                LinkedList<Address> addresses = new LinkedList<>();
                                                for (int i = 0; i < array.length(); i++) {
                                                    addresses.add(Address.parseAddress(array.getJSONObject(i)));
                                                }

                                                // With an empty list the cached order is left
                                                // untouched, including the pending delivery address.
                                                if (addresses.size() > 0) {
                                                    Address address = addresses.get(0);
                                                    CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
                                                    CacheUtil.getInstance().setOrderAddress(address);
                                                    // Clearing the pending address makes the condition
                                                    // above false next time, so the same address is not
                                                    // added again on a later sign-in.
                                                    CacheUtil.getInstance().setOrderDeliveryAddress(null);
                                                }
                                            } catch (JSONException e) {
                                                // Parse errors are only printed; the pending address
                                                // stays cached.
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Object error) {
                                            AppLogger.printRetrofitError(error);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object error) {
                                    AppLogger.printRetrofitError(error);
                                }
                            });
                        }
                        // A random UUID is created only when none is stored, then saved, so later
                        // identify calls reuse the same value.
                        String uniqueId = AuthUtil.getInstance().getUniqueId();
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            AuthUtil.getInstance().setUniqueId(uniqueId);
                        }
                        // Identifies the device with the Firebase value, the unique id, and the
                        // customer's mobile and id. The returned "id" becomes the device id.
                        UtilitiesApiCall.getInstance().postIdentify(AuthUtil.getInstance().getFirebase(), uniqueId, customer.getAttributes().getMobile(), customer.getId(), new ApiRequestListener() {
                            @Override
                            public void onSuccess(Object response) {
                                try {
                                    JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
                                    AuthUtil.getInstance().setDeviceId(data.getString("id"));
                                    // The language is sent only when the server returned a
                                    // non-empty device id; changeLanguage() uses the same device
                                    // id later.
                                    if (!AuthUtil.getInstance().getDeviceId().isEmpty()) {
                                        UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                                            @Override
                                            public void onSuccess(Object response) {

                                            }

                                            @Override
                                            public void onError(Object error) {
                                                AppLogger.printRetrofitError(error);
                                            }
                                        });
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Object error) {
                                // Identification failures are only logged and do not affect the
                                // sign-in flow.
                                AppLogger.printRetrofitError(error);
                            }
                        });
                        // Always starts at page 1, which resets the cached favourites before the
                        // first page is merged.
                        getFavorites(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed customer response ends the flow with sign_in_error, even
                        // though the token was already registered.
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                }
            }

            // Error extraction as in the sign-in listeners, with sign_in_error as the fallback.
            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errorObject = ((JSONObject) error).get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (errorObject instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObject).getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                        }
                        authorizationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                    }
                } else {
                    authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_in_error"));
                }
            }
        });
    }

    /**
     * Loads one page of the customer's favourite item ids, merges them into the cached set, and
     * asks for the next page until the current page equals the total page count, then shows the
     * main screen. Example: with 3 total pages it requests pages 1, 2 and 3 in turn and calls
     * showMain after page 3.
     */
    @Override
    public void getFavorites(final int page) {
        // Reads the customer id from AuthUtil, so getCustomer must have stored the customer first.
        CustomersApiCall.getInstance().getAllCustomerFavoriteItems(AuthUtil.getInstance().getCustomer().getId(), String.valueOf(page), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject responseObj = new JSONObject(response.toString());
                    Pagination pagination = Pagination.parse(responseObj);

                    if (page == 1) {
                        // Page 1 replaces the cached set, so ids from an earlier session or
                        // customer do not survive; later pages only add to it.
                        CacheUtil.getInstance().setFavorites(new HashSet<String>());
                    }

                    // Being a set, an item id that appears on two pages is stored once.
                    Set<String> favorites = CacheUtil.getInstance().getFavorites();
                    JSONArray jsonArray = responseObj.getJSONArray("data");

                    // Each entry is parsed as a Favorite, and only its item id is kept.
                    for (int x = 0; x < jsonArray.length(); x++) {
                        favorites.add(
                                Favorite.parseFavorites(jsonArray.getJSONObject(x)).getAttributes().getItemId()
                        );
                    }

                    CacheUtil.getInstance().setFavorites(favorites);

                    if (page == pagination.getTotalPages()) {
                        authorizationView.showMain();
                    } else {
                        // Recursion continues page by page; each call waits for the previous
                        // response before requesting the next.
                        getFavorites(page + 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is sent to this listener's onError, so it is logged and the
                    // user still reaches the main screen.
                    onError(e);
                }
            }

            @Override
            public void onError(Object error) {
                // Any failure at any page shows the main screen with whatever ids were already
                // merged.
                AppLogger.printRetrofitError(error);
                authorizationView.showMain();
            }
        });
    }

    /**
     * Registration. Every field is validated, showing or clearing its own message, and then a
     * customer is created with the unverified status and the optional gender, nationality,
     * favourite meal and birth date. On success the new id opens the code screen with register
     * true and guest false.
     */
    @Override
    public void signUp(String firstName, String lastName, String mobileNumber, final String email, final String password,
                       String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {
        boolean valid = true;

        // Names must be non-empty and pass isValidName; a failing name shows name_validation,
        // whose fallback text rejects digits and special characters.
        if (firstName.isEmpty()) {
            authorizationView.showErrorFirstName(CacheUtil.getInstance().getTranslations("first_name_empty"));
            valid = false;
        } else if (StringUtil.isValidName(firstName)) {
            authorizationView.showErrorFirstName("");
        } else {
            valid = false;
            authorizationView.showErrorFirstName(CacheUtil.getInstance().getTranslations("name_validation", "Name fields should not accept numbers and special character."));
        }

        if (lastName.isEmpty()) {
            authorizationView.showErrorLastName(CacheUtil.getInstance().getTranslations("last_name_empty"));
            valid = false;
        } else if (StringUtil.isValidName(lastName)) {
            authorizationView.showErrorLastName("");
        } else {
            valid = false;
            authorizationView.showErrorLastName(CacheUtil.getInstance().getTranslations("name_validation", "Name fields should not accept numbers and special character."));
        }

        if (mobileNumber.isEmpty()) {
            authorizationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_required"));
            valid = false;
        } else if (StringUtil.isValidPhoneNumber(mobileNumber)) {
            authorizationView.showErrorPhoneNumber("");
        } else {
            authorizationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid"));
            valid = false;
        }

        // Email is optional: an empty email is neither checked nor cleared, and only a non-empty
        // one must pass isValidEmail.
        if (!email.isEmpty()) {
            if (!StringUtil.isValidEmail(email)) {
                authorizationView.showErrorEmail(CacheUtil.getInstance().getTranslations("email_invalid", "Email is invalid"));
                valid = false;
            } else {
                authorizationView.showErrorEmail("");
            }
        }

        // Checks run in order and the first failure wins: empty, shorter than 8, rejected by
        // isValidPassword, then different from the repeat. Example: "abc12345" with repeat
        // "abc1234" passes the first three checks (if isValidPassword accepts it) and fails on the
        // match.
        if (password.isEmpty()) {
            authorizationView.showErrorPassword(CacheUtil.getInstance().getTranslations("password_required"));
            valid = false;
        } else if (password.length() < 8) {
            authorizationView.showErrorPassword(CacheUtil.getInstance().getTranslations("password_minimum"));
            valid = false;
        } else if (!StringUtil.isValidPassword(password)) {
            authorizationView.showErrorPassword(CacheUtil.getInstance().getTranslations("password_invalid"));
            valid = false;
        } else if (!password.equals(repeatPassword)) {
            authorizationView.showErrorPassword(CacheUtil.getInstance().getTranslations("passwords_does_not_match"));
            valid = false;
            // On a mismatch, a blank repeat field shows "required" and a filled one shows the
            // mismatch text. Earlier password failures leave the repeat field's message as it was.
            if (repeatPassword.isEmpty()) {
                authorizationView.showErrorRepeatPassword(CacheUtil.getInstance().getTranslations("password_required", "Password is required"));
            } else {
                authorizationView.showErrorRepeatPassword(CacheUtil.getInstance().getTranslations("passwords_does_not_match", "Passwords does not match!"));
            }
        } else {
            authorizationView.showErrorPassword("");
            authorizationView.showErrorRepeatPassword("");
        }

        if (valid) {
            // The mobile number with "+" removed fills two of the fields. Example: "+201012345678"
            // is sent as "201012345678".
            CreateCustomerBody body = new CreateCustomerBody(
                    mobileNumber.replace("+", ""),
                    password,
                    firstName,
                    lastName,
                    mobileNumber.replace("+", ""),
                    email,
                    Values.STATUS_UNVERIFIED,
                    "full",
                    ""
            );

            // selected 0 gives "male" and 1 gives "female"; any other value leaves gender unset in
            // the body.
            if (gender.selected == 0) {
                body.gender = "male";
            } else if (gender.selected == 1) {
                body.gender = "female";
            }
            body.nationality = nationality.name;
            body.favoriteMeal = favoriteMeal;

            // A year of 0 means no birthday was chosen, so birthDate stays unset. Month and day
            // are zero-padded; for example year 1990, month 3, day 7 gives "1990-03-07".
            if (birthday.year != 0) {
                String month = birthday.month + "";
                String day = birthday.day + "";
                if (birthday.month < 10) {
                    month = "0" + birthday.month;
                }
                if (birthday.day < 10) {
                    day = "0" + birthday.day;
                }
                body.birthDate = birthday.year + "-" + month + "-" + day;
            }

            CustomersApiCall.getInstance().createNewCustomer(body, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            String id = ((JSONObject) response).getJSONObject("data").getString("id");
                            // The code screen receives the number as typed, including any "+",
                            // while the body above used the stripped form.
                            authorizationView.showCode(true, false, id, email, password, mobileNumber);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_up_error"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_up_error"));
                    }
                }

                // Error details from the server are shown when present; sign_up_error is the
                // fallback.
                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    if (error instanceof JSONObject) {
                        try {
                            Object errorObject = ((JSONObject) error).get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (errorObject instanceof JSONObject) {
                                errorMessage = ((JSONObject) errorObject).getString("detail");
                            } else if (errorObject instanceof JSONArray) {
                                errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            }
                            authorizationView.showError(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_up_error"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sign_up_error"));
                    }
                }
            });
        }
    }

    /**
     * Guest checkout: only the first name and the phone number are validated, and the last name is
     * sent as given, even if empty. On success the returned id opens the code screen with guest
     * true and empty email and password.
     */
    @Override
    public void guest(String firstName, String lastName, final String mobileNumber) {
        boolean valid = true;

        if (firstName.isEmpty()) {
            authorizationView.showErrorFirstName(CacheUtil.getInstance().getTranslations("first_name_empty"));
            valid = false;
        } else {
            authorizationView.showErrorFirstName("");
        }

        // Phone rules match signUp: empty is "required", a failed format is "invalid", and a valid
        // number clears the message.
        if (mobileNumber.isEmpty()) {
            authorizationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_required"));
            valid = false;
        } else if (StringUtil.isValidPhoneNumber(mobileNumber)) {
            authorizationView.showErrorPhoneNumber("");
        } else {
            authorizationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid"));
            valid = false;
        }

        if (valid) {
            GuestBody body = new GuestBody(
                    firstName,
                    lastName,
                    mobileNumber.replace("+", "")
            );

            CustomersApiCall.getInstance().createGuest(body, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof JSONObject) {
                        try {
                            String id = ((JSONObject) response).getJSONObject("data").getString("id");
                            authorizationView.showCode(false, true, id, "", "", mobileNumber);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                }

                // Errors use the generic translated message as the fallback, since this flow has
                // no dedicated key.
                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                    if (error instanceof JSONObject) {
                        try {
                            Object errorObject = ((JSONObject) error).get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (errorObject instanceof JSONObject) {
                                errorMessage = ((JSONObject) errorObject).getString("detail");
                            } else if (errorObject instanceof JSONArray) {
                                errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            }
                            authorizationView.showError(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            authorizationView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    } else {
                        authorizationView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                }
            });
        }
    }

    /**
     * Sends the current language for this device. If a device id is stored, it is sent directly.
     * Otherwise, if a Firebase value exists, the device is identified first, the returned id is
     * stored, and then the language is sent. With neither stored, nothing happens.
     */
    @Override
    public void changeLanguage() {
        if (!AuthUtil.getInstance().getDeviceId().isEmpty()) {
            UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {

                }

                @Override
                public void onError(Object error) {
                    // Language updates are fire-and-forget; failures are only logged.
                    AppLogger.printRetrofitError(error);
                }
            });
        } else if (!AuthUtil.getInstance().getFirebase().isEmpty()) {
            // Reuses the stored unique id, creating and saving a UUID only when none exists, the
            // same rule getCustomer applies.
            String uniqueId = AuthUtil.getInstance().getUniqueId();
            if (uniqueId.isEmpty()) {
                uniqueId = UUID.randomUUID().toString();
                AuthUtil.getInstance().setUniqueId(uniqueId);
            }
            String id = null;
            String mobile = null;
            // Signed-out devices are identified with a null customer id and mobile; signed-in ones
            // include both from the cached customer.
            if (AuthUtil.getInstance().isSignedIn()) {
                id = AuthUtil.getInstance().getCustomer().getId();
                mobile = AuthUtil.getInstance().getCustomer().getAttributes().getMobile();
            }
            UtilitiesApiCall.getInstance().postIdentify(AuthUtil.getInstance().getFirebase(), uniqueId, mobile, id, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject data = new JSONObject(response.toString()).getJSONObject("data");
                        // Storing the id makes the next call to changeLanguage take the first
                        // branch and skip identification.
                        AuthUtil.getInstance().setDeviceId(data.getString("id"));
                        if (!AuthUtil.getInstance().getDeviceId().isEmpty()) {
                            UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object response) {

                                }

                                @Override
                                public void onError(Object error) {
                                    AppLogger.printRetrofitError(error);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                }
            });
        }
    }
}
