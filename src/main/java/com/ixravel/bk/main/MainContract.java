/*
 * Declares the pair of interfaces through which a presenter and a view call each other, with View
 * typed by BaseView to this Presenter. Every Presenter method returns void, so none of them hands
 * a result back to its caller. On the View side only getDefaultTranslations returns a value, a
 * String.
 */
package com.ixravel.bk.main;

import android.os.Bundle;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

import org.json.JSONObject;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface MainContract {
  interface Presenter extends BasePresenter {

    void getTranslations();

    void sendLanguage();

    void getCartQuantity();

    void getOrder(boolean showDialog);

    void getOrderFeedbacks();

    void getOrderFeedbackTopics();

    void getOrders();

    void sendOrderFeedback(List<Rating> rating);

    void unsubscribeAbly();

    void unsubscribeAblyOrder();

    void getMenuCdn();

    void getApplication();

    void parseMenu(JSONObject responseObject);

    void clearMenuCache();
    void proceed();
  }

  /**
   * Methods the presenter calls on the view; several carry data to display, such as
   * setCartQuantity's count or showRatings' list.
   */
  interface View extends BaseView<Presenter> {
    void orderChallenge(OrderChallenge o, String type);

    void showMenu();

    void showHome();

    void showCart();

    void showMenuItem(Bundle b);

    void showSettings();

    void showOrderType();

    void showRatings(List<Rating> o);

    void showFavorites();

    void setCartQuantity(int q);

    void showMessage(String m);

    void reload();

    void initializeLocation(Bundle mBundleRecreate);

    void checkAppRating(String h);

    String getDefaultTranslations();

    void resumeCart();
  }
}
