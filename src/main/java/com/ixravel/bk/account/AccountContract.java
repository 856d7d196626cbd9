package com.ixravel.bk.account;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.LinkedList;
import java.util.List;

/**
 * This specifies the contract between the account views and their presenter
 */

public interface AccountContract {

    /**
     * Implemented by AccountActivity, EditProfileActivity and LocationViewHolder.
     */
    interface View extends BaseView<Presenter> {
        void showError(String message);
        void showCustomer(String firstName, String lastName, String phoneNumber, String email, String provider);
        void showErrorEmail(String message);
        void showErrorFirstName(String message);
        void showErrorLastName(String message);
        void showErrorPhoneNumber(String message);
        void showErrorNewPassword(String message);
        void showErrorConfirmPassword(String message);
        void showLocations(LinkedList<Address> addresses);
        void hideLocations();
        void showMessage(String message);
        void setLocation(Address address);
        /**
         * Labelled addresses first, then the others.
         */
        void showAddresses(LinkedList<Address> bookmarkedAddresses, LinkedList<Address> otherAddresses);
        void updateAddress(String address);
        void showPassword(boolean reset);
        void showEmail(boolean show);
        /**
         * Called once a profile change is saved.
         */
        void showAccount();
        /**
         * Called once the account is deleted.
         */
        void successDelete();
        void showDeleteOption(boolean isBookmarked, Address address);
        void updateAddAddress(Address address, android.location.Address selectedAddress);
    }

    /**
     * Created by the view; start() loads the customer and the saved addresses.
     */
    interface Presenter extends BasePresenter {
        void updateAddress(boolean fromSave, Address updatedAddress);
        void showDeleteOption(boolean isBookmarked, Address address);
        void selectAddress(int position, Address address);
        void bookmarkAddress(Address address);
        void getCustomer();
        void getPassword();
        void save(String firstName, String lastName, String phoneNumber, String email, String newPassword, String confirmPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal);
        void updateCustomer();
        void fetchLocations();
        void deleteCustomer();
        void deleteAddress(Address address);
        void onBindLocationItemViewAtPosition(int position, LocationViewHolder viewHolder);
        int getLocationsCount();
        void deleteLocation(Address address);
        List<Address> getLocations();
        String getLocationsAsString();
        /**
         * Replaces the held addresses with the ones in the given JSON list.
         */
        void getLocationsFromExtra(String locationsJson);
    }

}
