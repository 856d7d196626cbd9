/*
 * Declares the two sides of the authentication screen as a view/presenter pair. The view receives
 * user actions such as sign-in, sign-up, password recovery and language change, and shows results:
 * messages, per-field errors, or a move to the main or guest screen. The presenter takes the
 * credentials, social-provider tokens, verification requests and customer lookups that the view
 * passes on.
 */
package com.ixravel.bk.auth;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;

public interface AuthContract {

    /**
     * Display-side callbacks; several showError* methods target one input field each, so a failed
     * validation can mark the exact field.
     */
    interface View extends BaseView<Presenter> {

        void showMessage(String message);

        void signInEmail(String email, String password);

        void signInFacebook();

        void signInTwitter();

        void signInGoogle();

        /**
         * Same argument list as the presenter's signUp, so the view can hand the form values
         * straight through.
         */
        void signUp(String firstName, String lastName, String email, String phoneNumber, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String token);

        void forgotPassword(String phoneNumber);

        void changeLanguage(String languageCode);

        void showMain();

        void showGuest();

        void showError(String errorMessage);

        void showErrorEmail(String errorMessage);

        void showErrorPhoneNumber(String errorMessage);

        void showErrorRepeatPassword(String errorMessage);

        void showErrorPassword(String errorMessage);

        void showErrorFirstName(String errorMessage);

        void showErrorLastName(String errorMessage);

        /**
         * Carries the password and sign-in method along with the phone number, so the next step
         * still has them.
         */
        void showPhoneNumber(String password, String phoneNumber, String method);

        void showSuccess(String message);

        /**
         * The two flags tell the code-entry step whether it follows a sign-up, a guest flow, or
         * neither.
         */
        void showCode(boolean isSignUp, boolean isGuest, String password, String phoneNumber, String firstName, String lastName);
    }

    interface Presenter extends BasePresenter {

        /**
         * Each social sign-in takes the provider's token plus a second value specific to that
         * provider.
         */
        void signInTwitter(String token, String tokenSecret);

        void signInFacebook(String token, String userId);

        void signInGoogle(String token, String email);

        void signInEmail(String email, String password);

        void forgotPassword(String phoneNumber);

        void changeLanguage();

        void signUp(String firstName, String lastName, String email, String phoneNumber, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String token);

        void getFavorites(int id);

        /**
         * Takes the same sign-up/guest flags as showCode on the view.
         */
        void sendVerification(boolean isSignUp, boolean isGuest, String email, String phoneNumber, String firstName, String lastName);

        void getCustomer(String token);

        void guest(String email, String phoneNumber, String token);
    }

}
