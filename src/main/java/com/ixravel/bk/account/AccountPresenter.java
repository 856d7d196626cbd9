/*
 * Runs the account screen. It checks and submits profile edits, loads and edits the signed-in
 * customer's saved addresses, and deletes an address or the whole account through the customer
 * API. The view is passed in, registers this object as its presenter, and gets every result
 * through its show and update callbacks; each server call is asynchronous and answers through an
 * ApiRequestListener. The cached customer from AuthUtil supplies the id for the requests and is
 * replaced after a successful profile save. Three address lists are filled by fetchLocations and
 * shared by the binding, deletion and serialization methods, so these reflect the last completed
 * fetch.
 */
package com.ixravel.bk.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountPresenter implements AccountContract.Presenter {

    /**
     * The view this presenter drives; set once at construction and used by every callback below.
     */
    private final AccountContract.View accountView;

    /**
     * Every address from the last successful fetch, in response order; adapter binding and the
     * count read it by index, and getLocationsAsString serializes it.
     */
    private LinkedList<Address> locations = new LinkedList<>();
    /**
     * Addresses whose label holds a real value; these are the same objects as in locations, so a
     * label set here also shows through locations.
     */
    private LinkedList<Address> bookmarkedAddresses = new LinkedList<>();
    /**
     * Addresses with no usable label; with bookmarkedAddresses it splits each fetch, every address
     * going into exactly one of the two.
     */
    private LinkedList<Address> otherAddresses = new LinkedList<>();

    /**
     * Stores the view and registers this presenter with it at once, so the view can call back
     * before start runs.
     */
    public AccountPresenter(AccountContract.View accountView) {
        this.accountView = accountView;
        this.accountView.setPresenter(this);
    }

    @Override
    public void start() {
        // Views, fonts and translations are prepared before any data is pushed, since getCustomer
        // fills the profile synchronously right after.
        accountView.setupViews();
        accountView.setupFonts();
        accountView.setupTranslations();
        getCustomer();
        // Addresses arrive later and asynchronously; the profile is shown first from the cached
        // customer.
        fetchLocations();
    }

    @Override
    public void updateAddress(boolean fromSave, Address updatedAddress) {
        // Only label, telephone and instructions go into the request; the other address attributes
        // are not part of it.
        UpdateCustomerAddressBody updateCustomerAddressBody = new UpdateCustomerAddressBody(updatedAddress.getAttributes().getLabel(), updatedAddress.getAttributes().getTelephone(), updatedAddress.getAttributes().getInstructions());
        // The customer id comes from the cached customer and the address id from the edited
        // address.
        CustomersApiCall.getInstance().updateCustomerAddress(AuthUtil.getInstance().getCustomer().getId(), updatedAddress.getId(), updateCustomerAddressBody, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // On success the local copies are patched so the lists stay in step without a
                // refetch; the entry is found by latitude and longitude compared as text,
                // searching bookmarked addresses first.
                boolean isBookmarked = false;
                for (Address address : bookmarkedAddresses) {
                    if (address.getAttributes().getLat().equals(String.valueOf(updatedAddress.getAttributes().getLat())) && address.getAttributes().getLongt().equals(String.valueOf(updatedAddress.getAttributes().getLongt()))) {
                        isBookmarked = true;
                        // indexOf returns the same object again, so the label is set on the
                        // matched address itself; break stops at the first coordinate match.
                        bookmarkedAddresses.get(bookmarkedAddresses.indexOf(address)).getAttributes().setLabel(updatedAddress.getAttributes().getLabel());
                        break;
                    }
                }

                // Searched only when no bookmarked entry matched; an address that gains a label
                // here stays in otherAddresses until the next fetch.
                if (!isBookmarked) {
                    for (Address address : otherAddresses) {
                        if (address.getAttributes().getLat().equals(String.valueOf(updatedAddress.getAttributes().getLat())) && address.getAttributes().getLongt().equals(String.valueOf(updatedAddress.getAttributes().getLongt()))) {
                            otherAddresses.get(otherAddresses.indexOf(address)).getAttributes().setLabel(updatedAddress.getAttributes().getLabel());
                            break;
                        }
                    }
                }

                // The view gets the first address line of the edited address.
                accountView.updateAddress(updatedAddress.getAttributes().getLine1());
            }

            @Override
            public void onError(Object response) {
                AppLogger.printRetrofitError(response);
                // The error body may hold "error" as one object or as an array; the "detail" text
                // of the object or of the first array element replaces the translated fallback. A
                // missing key or field throws JSONException, which also ends in the fallback
                // message.
                if(response instanceof JSONObject){
                    try{
                        Object error = ((JSONObject) response).get("error");
                        String errorMsg = CacheUtil.getInstance().getTranslations("unable_to_save_address");
                        if(error instanceof JSONObject){
                            errorMsg = ((JSONObject) error).getString("detail");
                        }else if(error instanceof JSONArray){
                            errorMsg = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        accountView.showMessage(errorMsg);
                    }catch (JSONException e){
                        e.printStackTrace();
                        accountView.showMessage(CacheUtil.getInstance().getTranslations("unable_to_save_address"));
                    }
                } else {
                    accountView.showMessage(CacheUtil.getInstance().getTranslations("unable_to_save_address"));
                }
            }
        });
    }

    @Override
    public void showDeleteOption(boolean isBookmarked, Address address) {
        // Passes straight through to the view.
        accountView.showDeleteOption(isBookmarked, address);
    }

    @Override
    public void selectAddress(int position, Address address) {

    }

    @Override
    public void bookmarkAddress(Address address) {
        // Passes the address to the view with null as the second argument.
        accountView.updateAddAddress(address, null);
    }

    @Override
    public void getCustomer() {
        // Reads the cached customer only; no request is made here.
        Customer customer = AuthUtil.getInstance().getCustomer();
        // Email is shown for every account type except "guest", compared ignoring case.
        accountView.showEmail(!customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));

        String signInLabel = "";
        // Only the Google and Facebook providers get a sign-in label; any other provider leaves it
        // as the empty string.
        switch (customer.getAttributes().getProvider()){
            case Values.PROVIDER_GOOGLE: // Google Provider
                signInLabel = CacheUtil.getInstance().getTranslations("sign_in_with_google", "Sign in with Google");
                break;
            case Values.PROVIDER_FACEBOOK: // FB Provider
                signInLabel = CacheUtil.getInstance().getTranslations("sign_in_with_facebook", "Sign in with Facebook");
                break;
        }

        accountView.showCustomer(customer.getAttributes().getFirstName(), customer.getAttributes().getLastName(), customer.getAttributes().getMobile(), customer.getAttributes().getEmail(), signInLabel);
    }

    @Override
    public void getPassword() {
        // The view only learns whether a password is stored, never its value.
        String password = AuthUtil.getInstance().getPassword();

        accountView.showPassword(!password.isEmpty());
    }

    @Override
    public void save(String firstName, String lastName, String phoneNumber, String email, String newPassword, String confirmPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {
        // isValid gathers the outcome of every check; no check returns early, so all field errors
        // appear at once and a passing field has its error cleared with "".
        boolean isValid = true;

        if (firstName.isEmpty()) {
            accountView.showErrorFirstName(CacheUtil.getInstance().getTranslations("first_name_empty"));
            isValid = false;
        } else if (StringUtil.isValidName(firstName)) {
            accountView.showErrorFirstName("");
        } else {
            accountView.showErrorFirstName(CacheUtil.getInstance().getTranslations("name_validation", "Name fields should not accept numbers and special character."));
            isValid = false;
        }

        if (lastName.isEmpty()) {
            accountView.showErrorLastName(CacheUtil.getInstance().getTranslations("last_name_empty"));
            isValid = false;
        } else if (StringUtil.isValidName(lastName)) {
            accountView.showErrorLastName("");
        } else {
            accountView.showErrorLastName(CacheUtil.getInstance().getTranslations("name_validation", "Name fields should not accept numbers and special character."));
            isValid = false;
        }

        // Phone is required, while the email below is optional and only checked when non-empty.
        if (phoneNumber.isEmpty()) {
            accountView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_required"));
            isValid = false;
        } else {
            if (StringUtil.isValidPhoneNumber(phoneNumber)) {
                accountView.showErrorPhoneNumber("");
            } else {
                accountView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid"));
                isValid = false;
            }
        }

        // An empty email leaves its error text as it was, since neither branch runs.
        if (!email.isEmpty()) {
            if (!StringUtil.isValidEmail(email)) {
                accountView.showErrorEmail(CacheUtil.getInstance().getTranslations("email_invalid"));
                isValid = false;
            } else {
                accountView.showErrorEmail("");
            }
        }

        // The password block runs only when either field has text; both empty means a profile-only
        // update. Example: new "abcdefgh" and confirm "" gives the new field
        // "passwords_does_not_match" (length passes, values differ) and the confirm field
        // "password_required".
        if (!newPassword.isEmpty() || !confirmPassword.isEmpty()) {
            if (newPassword.isEmpty()) {
                accountView.showErrorNewPassword(CacheUtil.getInstance().getTranslations("password_required"));
                isValid = false;
            } else if (newPassword.length() < 8) {
                accountView.showErrorNewPassword(CacheUtil.getInstance().getTranslations("password_minimum"));
                isValid = false;
            } else {
                if (!newPassword.equals(confirmPassword)) {
                    accountView.showErrorNewPassword(CacheUtil.getInstance().getTranslations("passwords_does_not_match"));
                    isValid = false;
                } else {
                    accountView.showErrorNewPassword("");
                }
            }

            // Confirm is checked on its own, so a mismatch marks both fields.
            if (confirmPassword.isEmpty()) {
                accountView.showErrorConfirmPassword(CacheUtil.getInstance().getTranslations("password_required"));
                isValid = false;
            } else {
                if (!confirmPassword.equals(newPassword)) {
                    accountView.showErrorConfirmPassword(CacheUtil.getInstance().getTranslations("passwords_does_not_match"));
                    isValid = false;
                } else {
                    accountView.showErrorConfirmPassword("");
                }
            }
        }

        // Nothing is sent when any check failed.
        if (isValid) {
            Customer customer = AuthUtil.getInstance().getCustomer();

            // An empty new password picks the plain profile update; otherwise the password body
            // and updateCustomerPassword are used. Both bodies are filled by the same rules.
            if(newPassword.isEmpty()){
                UpdateCustomerBody updateCustomerBody = new UpdateCustomerBody(firstName, lastName, email, phoneNumber);

                // selected 0 maps to "male", 1 to "female"; any other value leaves gender unset in
                // the body.
                if(gender.selected == 0) updateCustomerBody.gender = "male";
                else if(gender.selected == 1) updateCustomerBody.gender = "female";
                updateCustomerBody.nationality = nationality.name;
                updateCustomerBody.favoriteMeal = favoriteMeal;

                // Year 0 means no birthday was picked, and birthDate stays unset. Otherwise month
                // and day are zero-padded to two digits: year 1990, month 3, day 7 gives
                // "1990-03-07".
                if (birthday.year != 0) {
                    String month = "" + birthday.month;
                    String day = "" + birthday.day;

                    if (birthday.month < 10) month = "0" + month;
                    if (birthday.day < 10) day = "0" + day;

                    String birthDate = birthday.year + "-" + month + "-" + day;
                    updateCustomerBody.birthDate = birthDate;
                }

                CustomersApiCall.getInstance().updateCustomer(updateCustomerBody, customer.getId(), new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Only a JSON object body is parsed; any other success body is shown as a
                        // save error.
                        if (response instanceof JSONObject){
                            updateCustomerNew(response);
                        } else {
                            accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        AppLogger.printRetrofitError(response);
                        // Same parsing as the address update's error handler, but the default,
                        // used when "error" is neither object nor array, is the generic try-later
                        // text; a JSONException falls back to "saving_profile_error".
                        if(response instanceof JSONObject){
                            try{
                                Object error = ((JSONObject) response).get("error");
                                String errorMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                if(error instanceof JSONObject){
                                    errorMsg = ((JSONObject) error).getString("detail");
                                }else if(error instanceof JSONArray){
                                    errorMsg = ((JSONArray) error).getJSONObject(0).getString("detail");
                                }
                                accountView.showError(errorMsg);
                            }catch (JSONException e){
                                e.printStackTrace();
                                accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                            }
                        } else {
                            accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                        }
                    }
                });
            } else {
                UpdateCustomerPasswordBody updateCustomerBody = new UpdateCustomerPasswordBody(firstName, lastName, email, phoneNumber, newPassword);

                // Same gender, nationality, meal and birthday rules as the plain update above.
                if(gender.selected == 0) updateCustomerBody.gender = "male";
                else if(gender.selected == 1) updateCustomerBody.gender = "female";
                updateCustomerBody.nationality = nationality.name;
                updateCustomerBody.favoriteMeal = favoriteMeal;

                if (birthday.year != 0) {
                    String month = "" + birthday.month;
                    String day = "" + birthday.day;

                    if (birthday.month < 10) month = "0" + month;
                    if (birthday.day < 10) day = "0" + day;

                    String birthDate = birthday.year + "-" + month + "-" + day;
                    updateCustomerBody.birthDate = birthDate;
                }

                // The password variant; its callbacks behave exactly like those of the plain
                // update.
                CustomersApiCall.getInstance().updateCustomerPassword(updateCustomerBody, customer.getId(), new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof JSONObject){
                            updateCustomerNew(response);
                        } else {
                            accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        AppLogger.printRetrofitError(response);
                        // Same parsing and fallbacks as the plain update's error handler.
                        if(response instanceof JSONObject){
                            try{
                                Object error = ((JSONObject) response).get("error");
                                String errorMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                if(error instanceof JSONObject){
                                    errorMsg = ((JSONObject) error).getString("detail");
                                }else if(error instanceof JSONArray){
                                    errorMsg = ((JSONArray) error).getJSONObject(0).getString("detail");
                                }
                                accountView.showError(errorMsg);
                            }catch (JSONException e){
                                e.printStackTrace();
                                accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                            }
                        } else {
                            accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns the "data" object of a save response into a Customer with Gson, replaces the cached
     * customer and tells the view to show the account.
     */
    private void updateCustomerNew(Object response){
        try {
            JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");

            Gson gson = new Gson();
            Customer customer = gson.fromJson(jsonObject.toString(), Customer.class);

            AuthUtil.getInstance().setCustomer(customer);
            accountView.showAccount();
        } catch (JSONException e) {
            e.printStackTrace();
            // When "data" is missing the customer is fetched again by id instead of reporting a
            // failure.
            updateCustomer();
        }
    }

    @Override
    public void updateCustomer() {
        Customer customer = AuthUtil.getInstance().getCustomer();
        // Refetches the customer by id, passed as text, and caches the result the same way
        // updateCustomerNew does; a body without "data", or one that is not a JSON object, ends in
        // "saving_profile_error".
        CustomersApiCall.getInstance().getCustomerById(String.valueOf(customer.getId()),new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = ((JSONObject) response).getJSONObject("data");

                        Gson gson = new Gson();
                        Customer customer = gson.fromJson(jsonObject.toString(), Customer.class);

                        AuthUtil.getInstance().setCustomer(customer);
                        accountView.showAccount();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                    }
                } else {
                    accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                }
            }

            @Override
            public void onError(Object response) {
                AppLogger.printRetrofitError(response);
                if(response instanceof JSONObject){
                    try{
                        Object error = ((JSONObject) response).get("error");
                        String errorMsg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if(error instanceof JSONObject){
                            errorMsg = ((JSONObject) error).getString("detail");
                        }else if(error instanceof JSONArray){
                            errorMsg = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        accountView.showError(errorMsg);
                    }catch (JSONException e){
                        e.printStackTrace();
                        accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                    }
                } else {
                    accountView.showError(CacheUtil.getInstance().getTranslations("saving_profile_error"));
                }
            }
        });
    }

    @Override
    public void fetchLocations() {
        // On success all three lists are replaced by new ones, so any caller still holding an old
        // list keeps the old content.
        CustomersApiCall.getInstance().getCustomerAddresses(AuthUtil.getInstance().getCustomer().getId(), "1", new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response is parsed again from its string form, so any body whose text is
                    // JSON with a "data" array works.
                    JSONArray addressList = new JSONObject(response.toString()).getJSONArray("data");
                    locations = new LinkedList<>();
                    bookmarkedAddresses = new LinkedList<>();
                    otherAddresses = new LinkedList<>();

                    for (int i = 0; i < addressList.length(); i++) {
                        Address address = Address.parseAddress(addressList.getJSONObject(i));
                        locations.add(address);

                        // A label counts as set when non-null, non-empty and not the literal text
                        // "null" in any case: "Home" is bookmarked, while "" or "NULL" goes to
                        // otherAddresses.
                        if (address.getAttributes().getLabel() != null && !address.getAttributes().getLabel().equalsIgnoreCase("null") && !address.getAttributes().getLabel().isEmpty()) {
                            bookmarkedAddresses.add(address);
                        } else {
                            otherAddresses.add(address);
                        }
                    }

                    accountView.showAddresses(bookmarkedAddresses, otherAddresses);
                } catch (Exception e) {
                    // Any failure is only printed, and the view is not sent addresses.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // A JSON error body is read with Gson into the Error model; when its first entry
                // has status 404 the view's successDelete callback runs. A parse failure is
                // printed and ignored, and the raw error is logged in every case.
                if(response instanceof JSONObject){
                    try{
                        com.ixravel.bk.account.model.Error error = new Gson().fromJson(response.toString(), com.ixravel.bk.account.model.Error.class);
                        if(!error.error.isEmpty()){
                            if(error.error.get(0).status == 404){
                                accountView.successDelete();
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                AppLogger.printRetrofitError(response);
            }
        });
    }

    @Override
    public void deleteCustomer() {
        // The request takes no customer id here. Success goes to successDelete, and any failure to
        // the generic try-later message.
        CustomersApiCall.getInstance().delete(new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                accountView.successDelete();
            }

            @Override
            public void onError(Object response) {
                AppLogger.printRetrofitError(response);
                accountView.showMessage(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });
    }

    @Override
    public void deleteAddress(Address address) {
        // A null address gets the error message without a request. After a successful delete the
        // whole list is fetched again rather than edited locally.
        if (address != null) {
            CustomersApiCall.getInstance().deleteCustomerAddress(AuthUtil.getInstance().getCustomer().getId(), address.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    fetchLocations();
                }

                @Override
                public void onError(Object object) {
                    AppLogger.printRetrofitError(object);

                    accountView.showMessage(CacheUtil.getInstance().getTranslations("deleting_address_error"));
                }
            });
        } else {
            accountView.showMessage(CacheUtil.getInstance().getTranslations("deleting_address_error"));
        }
    }

    @Override
    public void onBindLocationItemViewAtPosition(int position, LocationViewHolder viewHolder) {
        // Binds by index into locations, so position must be below getLocationsCount.
        viewHolder.setLocation(locations.get(position));
    }

    @Override
    public int getLocationsCount() {
        return locations.size();
    }

    @Override
    public void deleteLocation(Address address) {
        // position stays -1 and delAddress null when no stored address has the given id; that case
        // shows the error and sends nothing.
        int position = -1;
        Address delAddress = null;
        // find the stored address with the same id and its position
        for (Address a : locations) {
            // Ids are matched ignoring case; the stored object, not the argument, is the one
            // deleted, so the removals below find it by identity.
            if (a.getId().equalsIgnoreCase(address.getId())) {
                delAddress = a;
                position = locations.indexOf(a);
                break;
            }
        }

        // Final copies so the anonymous listener can capture them.
        final int positionFinal = position;
        final Address delAddressFinal = delAddress;

        if (delAddress != null) {
            CustomersApiCall.getInstance().deleteCustomerAddress(AuthUtil.getInstance().getCustomer().getId(), delAddress.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    // Removes by the index found before the request, then drops the same object
                    // from whichever split list holds it; remove on the other list changes
                    // nothing.
                    locations.remove(positionFinal);
                    bookmarkedAddresses.remove(delAddressFinal);
                    otherAddresses.remove(delAddressFinal);
                    accountView.showLocations(locations);
                    accountView.showMessage(CacheUtil.getInstance().getTranslations("address_deleted", "Address successfully deleted"));
                }

                @Override
                public void onError(Object response) {
                    AppLogger.printRetrofitError(response);
                    accountView.showMessage(CacheUtil.getInstance().getTranslations("deleting_address_error"));
                }
            });
        } else {
            accountView.showMessage(CacheUtil.getInstance().getTranslations("deleting_address_error"));
        }


    }

    @Override
    public List<Address> getLocations() {
        // Empty gives a new ArrayList; otherwise the live field is returned, so changes made by
        // the caller reach this presenter's list.
        if (locations == null || locations.isEmpty()) {
            return new ArrayList<>();
        }
        return locations;
    }

    @Override
    public String getLocationsAsString() {
        // Empty gives "" rather than "[]", which getLocationsFromExtra treats as no locations.
        if (locations == null || locations.isEmpty()) {
            return "";
        }

        // Gson writes the LinkedList as a JSON array of Address objects.
        return new Gson().toJson((locations));
    }

    @Override
    public void getLocationsFromExtra(String locationsJson) {
        if (locationsJson != null && !locationsJson.isEmpty()) {
            // The TypeToken keeps the generic element type that erasure would drop, so Gson builds
            // Address objects rather than maps.
            Type listType = new TypeToken<LinkedList<Address>>() {
            }.getType();
            // This local list shadows the field; the parsed addresses go to the view only, and
            // locations stays as the last fetch left it.
            LinkedList<Address> locations = new Gson().fromJson(locationsJson, listType);
            accountView.showLocations(locations);
        } else {
            // A null or empty string hides the location section.
            accountView.hideLocations();
        }
    }
}
