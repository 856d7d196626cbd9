/*
 * Drives a phone-verification screen: it checks the typed number, asks the API to send an SMS
 * code, checks the code, then signs the customer in and fills caches before telling the view the
 * customer is verified. Control runs from send to verify, and then either to signInEmail or to
 * update followed by one social sign-in; guest is a separate entry point. Each successful sign-in
 * stores the returned token and passes the customer id to getCustomer. getCustomer caches the
 * customer, may save a pending delivery address, registers the device and its language, and starts
 * getFavorites at page 1, whose chain ends in showVerified. Every call is an asynchronous
 * callback, and shared state lives in the AuthUtil and CacheUtil singletons rather than in this
 * class.
 */
package com.ixravel.bk.verification;

import com.google.gson.Gson;
import com.ixravel.bk.constants.Values;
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
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter half of the verification contract; it holds only the view and routes every result,
 * success or failure, back to it through callbacks.
 */
public class VerificationPresenter implements VerificationContract.Presenter{

    /**
     * The only instance state. Every listener created below captures it, so results that arrive
     * long after a method returns are still reported to this view.
     */
    private VerificationContract.View verificationView;

    /**
     * The presenter registers itself with the view in the constructor, so building it is enough to
     * wire both sides before start is called.
     */
    public VerificationPresenter(VerificationContract.View verificationView) {
        this.verificationView = verificationView;
        this.verificationView.setPresenter(this);
    }

    /**
     * Set-up is delegated entirely to the view in a fixed order: views, then fonts, then
     * translated text. No network call is made here.
     */
    @Override
    public void start() {
        verificationView.setupViews();
        verificationView.setupFonts();
        verificationView.setupTranslations();
    }

    @Override
    public void send(final String customerId, final String phoneNumber) {
        // Validation order matters: emptiness is tested before format, so an empty field shows the
        // "required" message and never the "invalid" one.
        boolean validated = true;
        if (phoneNumber.isEmpty()) {
            validated = false;
            verificationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_required"));
        } else if (!StringUtil.isValidPhoneNumber(phoneNumber)) {
            validated = false;
            verificationView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid"));
        } else {
            // A passing number clears any earlier error by showing an empty message, so a stale
            // error does not stay on screen after a correction.
            verificationView.showErrorPhoneNumber("");
        }
        // The request is sent only when validation passed, and the number goes out as typed, plus
        // sign included; verify strips it later for the other calls.
        if (validated) {
            final ResendSMSBody resendSMSBody = new ResendSMSBody(customerId, phoneNumber);
            CustomersApiCall.getInstance().resendSMS(resendSMSBody, new ApiRequestListener() {
                @Override
                public void onSuccess(Object data) {
                    // The response payload is ignored; any success just moves the view to code
                    // entry.
                    verificationView.showCode();
                }

                @Override
                public void onError(Object data) {
                    // Error payloads are parsed in one pattern used by every onError in this
                    // class. For {"error":{"detail":"D"}} the view shows "D"; for
                    // {"error":[{"detail":"A"},{"detail":"B"}]} only the first entry, "A", is
                    // shown; if "error" is some other type, the translated "sorry_we_were_unable…"
                    // text stays as the message. A missing "error" or "detail" key throws
                    // JSONException and falls to the catch below.
                    AppLogger.printRetrofitError(data);
                    if (data instanceof JSONObject) {
                        try {
                            JSONObject dataError = (JSONObject) data;
                            Object error = dataError.get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (error instanceof JSONObject) {
                                errorMessage = ((JSONObject) error).getString("detail");
                            } else if (error instanceof JSONArray) {
                                errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                            }
                            verificationView.showError(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            verificationView.showError(CacheUtil.getInstance().getTranslations("send_verification_code_error"));
                        }
                    } else {
                        // Non-JSON failures, such as a transport error, get the generic send error
                        // without any parsing.
                        verificationView.showError(CacheUtil.getInstance().getTranslations("send_verification_code_error"));
                    }
                }
            });
        }
    }

    @Override
    public void verify(final String customerId, final String email, final String password, final String phoneNumber, final String code) {
        boolean validated = true;
        // Only emptiness of the code is checked; its length and format are left to the server.
        if (code.isEmpty()) {
            validated = false;
            verificationView.showErrorCode(CacheUtil.getInstance().getTranslations("code_required"));
        }

        if (validated) {
            final CustomerSMSVerificationBody body = new CustomerSMSVerificationBody(code);
            CustomersApiCall.getInstance().verifyCustomer(body, String.valueOf(customerId), new ApiRequestListener() {
                @Override
                public void onSuccess(Object data) {
                    // Only a JSONObject payload counts as a real success; anything else is
                    // reported as a verification failure even though the call itself succeeded.
                    if (data instanceof JSONObject) {
                        // The password decides the route. When it is empty, the account is treated
                        // as social and goes through update and a provider sign-in; otherwise it
                        // signs in with phone and password. Both routes strip every "+", so
                        // "+123456" is sent as "123456".
                        if (password.isEmpty()) {
                            update(String.valueOf(customerId), email, phoneNumber.replace("+", ""));
                        } else {
                            signInEmail(phoneNumber.replace("+", ""), password);
                        }
                    } else {
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                }

                @Override
                public void onError(Object data) {
                    AppLogger.printRetrofitError(data);
                    if (data instanceof JSONObject) {
                        try {
                            JSONObject dataError = (JSONObject) data;
                            // Same error parsing as in send, but the fallback message key here is
                            // verifying_number_error.
                            Object error = dataError.get("error");
                            String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                            if (error instanceof JSONObject) {
                                errorMessage = ((JSONObject) error).getString("detail");
                            } else if (error instanceof JSONArray) {
                                errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                            }
                            verificationView.showError(errorMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                        }
                    } else {
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                }
            });

        }
    }

    @Override
    public void guest(String mobileNumber, String mobileCode) {
        // The stored password is cleared before the request is sent, so it is empty afterwards
        // whether the guest login succeeds or fails.
        AuthUtil.getInstance().setPassword("");
        // LoginBody carries the mobile number and the mobile code in the two positions that
        // signInEmail fills with phone and password.
        final LoginBody body = new LoginBody(mobileNumber, mobileCode);
        CustomersApiCall.getInstance().loginGuest(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        // The token is read from data.attributes.token, and the whole data object
                        // is parsed by Gson into a Customer to get its id. A missing key throws
                        // JSONException and shows the verification error.
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributesObject = dataObject.getJSONObject("attributes");
                        Customer customer = new Gson().fromJson(dataObject.toString(), Customer.class);
                        String token = attributesObject.getString("token");
                        // The token is handed to the auth singleton before getCustomer runs, so it
                        // is already in place when the follow-up customer requests are sent.
                        SoloAuth.getInstance().login(token);
                        getCustomer(customer.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void update(String customerId, final String email, final String phoneNumber) {
        // Saves the email and stripped phone number on the customer; only a successful save leads
        // on to a provider sign-in.
        UpdateCustomerEmailMobileBody body = new UpdateCustomerEmailMobileBody(email, phoneNumber);
        CustomersApiCall.getInstance().updateCustomerEmailMobile(body, customerId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // The provider value was stored in AuthUtil before this screen. Any value other
                // than the three constants ends in an error, even though the update itself
                // succeeded.
                int provider = AuthUtil.getInstance().getProvider();
                // 1 = Google, 4 = Facebook, 2 = Twitter
                if(provider == Values.PROVIDER_GOOGLE){
                    signInGoogle(email);
                }else if(provider == Values.PROVIDER_FACEBOOK){
                    signInFacebook(email);
                }else if(provider == Values.PROVIDER_TWITTER){
                    signInTwitter(email);
                }else{
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void signInEmail(final String phoneNumber, final String password) {
        // Logs in with the stripped phone number as the identifier and the password the user gave
        // earlier.
        LoginBody body = new LoginBody(phoneNumber, password);
        CustomersApiCall.getInstance().loginCustomer(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributesObject = dataObject.getJSONObject("attributes");
                        String token = attributesObject.getString("token");
                        // The token is registered first, then the password is stored; this happens
                        // only after a token has been read, so a failed login leaves the stored
                        // password unchanged. The guest path, by contrast, clears it up front.
                        SoloAuth.getInstance().login(token);
                        AuthUtil.getInstance().setPassword(password);
                        Customer customer = new Gson().fromJson(dataObject.toString(), Customer.class);
                        getCustomer(customer.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void signInFacebook(final String email) {
        // The request is built only from the provider constant and the token already held in
        // AuthUtil; the email argument does not go into the body.
        LoginFacebookBody body = new LoginFacebookBody(Values.PROVIDER_FACEBOOK, AuthUtil.getInstance().getToken());
        CustomersApiCall.getInstance().loginCustomerThroughFacebook(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        // Same success handling as the other sign-ins: read data.attributes.token,
                        // log in with it, parse the Customer and continue to getCustomer with its
                        // id.
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributesObject = dataObject.getJSONObject("attributes");
                        String token = attributesObject.getString("token");
                        SoloAuth.getInstance().login(token);
                        Customer customer = new Gson().fromJson(dataObject.toString(), Customer.class);
                        getCustomer(customer.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void signInGoogle(final String email) {
        // Like the Facebook path, the body holds only the Google provider constant and the stored
        // token.
        LoginGoogleBody body = new LoginGoogleBody(Values.PROVIDER_GOOGLE, AuthUtil.getInstance().getToken());
        CustomersApiCall.getInstance().loginCustomerThroughGoogle(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributesObject = dataObject.getJSONObject("attributes");
                        String token = attributesObject.getString("token");
                        // The token is registered before getCustomer so the next requests already
                        // have it.
                        SoloAuth.getInstance().login(token);
                        Customer customer = new Gson().fromJson(dataObject.toString(), Customer.class);
                        getCustomer(customer.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void signInTwitter(final String email) {
        // Twitter differs from the other providers in also sending the stored secret together with
        // the token.
        LoginTwitterBody body = new LoginTwitterBody(Values.PROVIDER_TWITTER, AuthUtil.getInstance().getToken(), AuthUtil.getInstance().getSecret());
        CustomersApiCall.getInstance().loginCustomerThroughTwitter(body, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributesObject = dataObject.getJSONObject("attributes");
                        String token = attributesObject.getString("token");
                        // Same success handling as the other sign-ins: log in with the token, then
                        // load the customer by id.
                        SoloAuth.getInstance().login(token);
                        Customer customer = new Gson().fromJson(dataObject.toString(), Customer.class);
                        getCustomer(customer.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void getCustomer(String customerId) {
        // Loads the full customer record after login and then starts three independent steps:
        // saving any pending delivery address, registering the device, and loading favorites. Only
        // the favorites chain ends in showVerified.
        CustomersApiCall.getInstance().getCustomerById(customerId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        // The customer is cached first because the address re-fetch and
                        // getFavorites read its id back from AuthUtil rather than from this local
                        // variable.
                        Customer customer = new Gson().fromJson(dataObject.toString(), Customer.class);
                        AuthUtil.getInstance().setCustomer(customer);

                        // A pending address is saved only when the cached order type is DELIVERY
                        // and a delivery address is waiting in the cache; otherwise this block is
                        // skipped.
                        if(CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY && CacheUtil.getInstance().getOrderDeliveryAddress() != null) {
                            // Fields this flow does not collect are sent as empty strings; the
                            // label, address text, coordinates, telephone and instructions all
                            // come from the order cache. Double.valueOf turns the cached latitude
                            // and longitude into Double values for the body.
                            CreateCustomerAddressBody body = new CreateCustomerAddressBody(
                                    "",
                                    CacheUtil.getInstance().getOrderDeliveryLabel(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    CacheUtil.getInstance().getOrderDeliveryAddress(),
                                    Double.valueOf(CacheUtil.getInstance().getOrderDeliveryLatitude()),
                                    Double.valueOf(CacheUtil.getInstance().getOrderDeliveryLongitude()),
                                    CacheUtil.getInstance().getOrderDeliveryTelephone(),
                                    CacheUtil.getInstance().getOrderDeliveryInstructions(),
                                    ""
                            );
                            // The address request is fire-and-forget. Its success or failure never
                            // reaches the view, and the code below runs without waiting for it.
                            CustomersApiCall.getInstance().addCustomerAddress(body, customer.getId(), "1", new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    // After the address is added, the list is fetched again so
                                    // that the stored server-side address, not the raw cached
                                    // text, becomes the order address.
                                    CustomersApiCall.getInstance().getCustomerAddresses(AuthUtil.getInstance().getCustomer().getId(), "1", new ApiRequestListener() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            try {
                                                JSONObject apiObject = new JSONObject(data.toString());
                                                JSONArray addressArray = apiObject.getJSONArray("data");
                                                List<Address> addresses = new LinkedList<>();
                                                // Each array entry is parsed by
                                                // Address.parseAddress; a malformed entry throws
                                                // JSONException, and the whole list is dropped in
                                                // the catch.
                                                for (int i = 0; i < addressArray.length(); i++) {
                                                    JSONObject jsonObject = addressArray.getJSONObject(i);
                                                    addresses.add(Address.parseAddress(jsonObject));
                                                }
                                                // An empty list leaves the cache as it was.
                                                // Otherwise the first address returned becomes the
                                                // order address, and the pending text address is set
                                                // to null, so the check above is false on later
                                                // calls and the address is not added twice.
                                                if (addresses.size() > 0) {
                                                    Address deliveryAddress = addresses.get(0);
                                                    CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
                                                    CacheUtil.getInstance().setOrderAddress(deliveryAddress);
                                                    CacheUtil.getInstance().setOrderDeliveryAddress(null);
                                                }
                                            } catch (JSONException ex) {
                                                ex.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Object data) {
                                            // Failures in the address steps are only logged; the
                                            // user still reaches the verified state through the
                                            // favorites chain.
                                            AppLogger.printRetrofitError(data);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object data) {
                                    AppLogger.printRetrofitError(data);
                                }
                            });
                        }

                        // The unique id is created once and stored, so later calls reuse the same
                        // value instead of making a new UUID on each login.
                        String uniqueId = AuthUtil.getInstance().getUniqueId();
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            AuthUtil.getInstance().setUniqueId(uniqueId);
                        }
                        // Registers the device with the stored firebase value, the unique id, the
                        // customer's mobile and id. A failure is only logged and does not affect
                        // the flow.
                        UtilitiesApiCall.getInstance().postIdentify(AuthUtil.getInstance().getFirebase(), uniqueId, customer.getAttributes().getMobile(), customer.getId(), new ApiRequestListener() {
                            @Override
                            public void onError(Object data) {
                                AppLogger.printRetrofitError(data);
                            }

                            @Override
                            public void onSuccess(Object data) {

                                try {
                                    JSONObject apiObject = new JSONObject(data.toString());
                                    JSONObject deviceObject = apiObject.getJSONObject("data");
                                    // The device id is taken from data.id of the response; if it
                                    // is missing, JSONException is thrown, the language call is
                                    // skipped, and the error is only printed.
                                    AuthUtil.getInstance().setDeviceId(deviceObject.getString("id"));
                                    // The language is sent only once a non-empty device id has
                                    // been stored.
                                    if(!AuthUtil.getInstance().getDeviceId().isEmpty()) {
                                        UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                                            @Override
                                            public void onError(Object data) {
                                                AppLogger.printRetrofitError(data);
                                            }

                                            @Override
                                            public void onSuccess(Object data) {

                                            }
                                        });

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The favorites chain starts at once, without waiting for the address or
                        // device requests, so showVerified can arrive before those finish.
                        getFavorites(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed customer payload stops the flow here: no address, device or
                        // favorites step runs, and the view shows the verification error.
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataError = (JSONObject) data;
                        // Same error parsing as in send, with verifying_number_error as the
                        // fallback.
                        Object error = dataError.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            errorMessage = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        verificationView.showError(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                    }
                } else {
                    verificationView.showError(CacheUtil.getInstance().getTranslations("verifying_number_error"));
                }
            }
        });
    }

    @Override
    public void getFavorites(final int page) {
        // Reads the customer id from AuthUtil, so getCustomer must have stored the customer before
        // this is first called. The page number is sent as a string.
        CustomersApiCall.getInstance().getAllCustomerFavoriteItems(AuthUtil.getInstance().getCustomer().getId(), String.valueOf(page), new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject apiObject = new JSONObject(data.toString());
                    Pagination pagination = Pagination.parse(apiObject);
                    // Page 1 starts a fresh set so ids from an earlier session are dropped; later
                    // pages add to the set already in the cache.
                    if (page == 1) {
                        CacheUtil.getInstance().setFavorites(new HashSet<>());
                    }
                    Set<String> favorites = CacheUtil.getInstance().getFavorites();
                    JSONArray dataArray = apiObject.getJSONArray("data");
                    // Each entry contributes only its item id. Because a Set is used, an item
                    // listed on two pages is kept once.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        Favorite favorite = Favorite.parseFavorites(object);
                        favorites.add(favorite.getAttributes().getItemId());
                    }
                    CacheUtil.getInstance().setFavorites(favorites);

                    // Pages are fetched one after another, each starting only after the previous
                    // one succeeds. With three total pages: page 1 calls page 2, page 2 calls page
                    // 3, and page 3 equals the total, so showVerified runs.
                    if (page == pagination.getTotalPages()) {
                        verificationView.showVerified();
                    } else {
                        getFavorites(page + 1);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures go through the same path as network errors, so they also end
                    // in showVerified.
                    onError(e);
                }
            }

            @Override
            public void onError(Object data) {
                AppLogger.printRetrofitError(data);
                // A favorites failure still completes verification; the cached set keeps whatever
                // pages had loaded before the error.
                verificationView.showVerified();
            }
        });
    }
}
