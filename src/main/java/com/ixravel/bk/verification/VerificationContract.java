/*
 * Defines the view and presenter roles for phone verification. The View declares display callbacks
 * for errors, the code-entry step, a verified state and messages. The Presenter declares the
 * actions: sending a code, verifying it, email or social-token sign-in, guest entry, and customer,
 * favorites and profile requests.
 */
package com.ixravel.bk.verification;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;

public interface VerificationContract {
  interface View extends BaseView<Presenter> {
    void showError(String error);

    void showErrorPhoneNumber(String error);

    void showErrorCode(String error);

    void showCode();

    void showVerified();

    void showMessage(String message);

    void setCode(String code);
  }

  interface Presenter extends BasePresenter {
    void send(String prefix, String phoneNumber);

    void verify(String code, String phoneNumber, String deviceId, String appId,
        String languageId);

    void signInEmail(String email, String password);

    void signInFacebook(String accessToken);

    void signInTwitter(String accessToken);

    void signInGoogle(String accessToken);

    void guest(String username, String email);

    void getCustomer(String customerId);

    /**
     * This takes the customer id as an int, while getCustomer takes a String.
     */
    void getFavorites(int customerId);

    void update(String username, String firstName, String lastName);
  }
}
