/*
 * Presenter for the main screen: it sets up the view, shows the cached cart count and, for a
 * signed-in customer, fetches the first order in the orders response to decide whether to ask for
 * feedback. An order from ARRIVED_AT_CUSTOMER to FINISHED goes straight to fetching feedback
 * topics, while an earlier one opens a realtime Ably subscription for the concept and waits for a
 * status message that reaches that point. Feedback topics are held in the ratings field, then
 * existing feedbacks are checked, and the view is asked to show ratings only when none exist. The
 * order field is shared state read by getOrderFeedbackTopics, getOrderFeedbacks and
 * sendOrderFeedback, so getOrders must succeed before them. It also clears the cached menu tables
 * and supplies translation and reload hooks to the base presenter.
 */
package com.ixravel.bk.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.ably.AblyCallback;
import com.ixravel.bk.ably.Connection;
import com.ixravel.bk.base.StartupPresenter;
import com.ixravel.bk.database.AppDatabase;
import com.ixravel.bk.database.models.AllergenDb;
import com.ixravel.bk.database.models.IngredientDb;
import com.ixravel.bk.database.models.MenuCategoryDb;
import com.ixravel.bk.database.models.MenuItemDb;
import com.ixravel.bk.database.models.ModifierGroupDb;
import com.ixravel.bk.database.models.ModifierItemDb;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.EnvUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.MenuUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.ApplicationsApiCall;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.calls.UtilitiesApiCall;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import io.ably.lib.realtime.ChannelStateListener;
import io.ably.lib.types.Message;
import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends StartupPresenter implements MainContract.Presenter {

    private MainContract.View mainView;
    /**
     * Set only when getOrders subscribes to realtime status updates; unsubscribeAbly does nothing
     * while it is null.
     */
    private Connection ablyConnection = null;
    /**
     * Feedback topics from the last getOrderFeedbackTopics call; refilled in place there and
     * replaced outright by sendOrderFeedback.
     */
    private List<Rating> ratings = new ArrayList<>();
    /**
     * Order picked by getOrders; stays null until that call succeeds with a non-empty data array,
     * and the two feedback fetch methods skip their requests while it is null.
     */
    private OrderHistory order;

    /**
     * Registers this presenter with the view at once, so the view holds a reference to it from
     * construction on.
     */
    public MainPresenter(MainContract.View mainView) {
        this.mainView = mainView;
        this.mainView.setPresenter(this);
    }

    @Override
    public void start() {
        mainView.setupViews();
        mainView.setupFonts();
        mainView.setupTranslations();
        getCartQuantity();
    }

    @Override
    public void getCartQuantity() {
        // Reads the count from the cache only; no request is made, so it shows whatever CacheUtil
        // holds at the time.
        mainView.setCartQuantity(CacheUtil.getInstance().getCartQuantity());
    }

    @Override
    public void getOrders() {
        // Signed-out users get nothing: no request is sent and order keeps its previous value.
        if (AuthUtil.getInstance().isSignedIn()) {
            Customer customer = AuthUtil.getInstance().getCustomer();
            CustomersApiCall.getInstance().getOrders(customer.getId(), "1", "1", new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        // A missing data key makes optJSONArray return null, and an empty array is
                        // also ignored; both leave order unchanged.
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                // Only the first entry is parsed, and it replaces any order from
                                // an earlier call.
                                order = OrderHistory.parse(jsonArray.getJSONObject(0));
                                // Anything past FINISHED is ignored. A sequence from
                                // ARRIVED_AT_CUSTOMER to FINISHED inclusive goes straight to
                                // feedback, so the else branch is reached only by a sequence below
                                // ARRIVED_AT_CUSTOMER, which needs live updates.
                                if (order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                    if (order.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                        getOrderFeedbackTopics();
                                    } else if (order.getSequence() < OrderStatusType.FINISHED.getValue()) {
                                        // The shared connection instance is initialised with the
                                        // cached concept's id; the callback below reacts only to
                                        // order status messages.
                                        ablyConnection = Connection.getInstance();
                                        ablyConnection.init(CacheUtil.getInstance().getConcept().getId(), new AblyCallback() {
                                            @Override
                                            public void onError(Exception error) {
                                            }

                                            @Override
                                            public void onAttach(ChannelStateListener.ChannelStateChange stateChange) {
                                            }

                                            @Override
                                            public void onDriverCoordinatesMessageReceived(Message message) {
                                            }

                                            @Override
                                            public void onOrderStatusMessageReceived(Message message) {
                                                try {
                                                    // The message payload is parsed as JSON and its
                                                    // order object read; a payload without that key
                                                    // throws, is only printed, and leaves the
                                                    // subscription open.
                                                    OrderData orderData = OrderData.parse(new JSONObject(message.data.toString()).getJSONObject("order"));
                                                    // Example: a status equal to FINISHED fetches
                                                    // feedback topics, asks the view about app rating,
                                                    // then unsubscribes; a status above FINISHED only
                                                    // unsubscribes; a status below ARRIVED_AT_CUSTOMER
                                                    // changes nothing and the subscription stays.
                                                    if (orderData.getOrderStatus().getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                                        if (orderData.getOrderStatus().getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                                            getOrderFeedbackTopics();
                                                            if (OrderStatusType.FINISHED.getValue() == orderData.getOrderStatus().getSequence()) {
                                                                // Uses the id of the order picked in getOrders, not
                                                                // an id from the message.
                                                                mainView.checkAppRating(order.getId());
                                                            }
                                                        }
                                                        // Live tracking ends once the order reaches
                                                        // ARRIVED_AT_CUSTOMER or later, whether or not the
                                                        // status fell in the feedback range.
                                                        unsubscribeAbly();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures go to the same onError logging used for request failures.
                        onError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                }
            });
        }
    }

    @Override
    public void unsubscribeAblyOrder() {

    }

    @Override
    public void getOrderFeedbackTopics() {
        if (order != null) {
            OrdersApiCall.getInstance().getOrderFeedbackTopics(order.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    // Clearing first stops topics from piling up when this runs more than once,
                    // for example from both getOrders and a status message.
                    ratings.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null) {
                            // Gson maps the data array straight into Rating objects through the
                            // TypeToken, because List<Rating> cannot be given as a plain class
                            // literal.
                            ratings.addAll(new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Rating>>() {
                            }.getType()));
                        }
                        // With no topics there is nothing to rate, so existing feedbacks are not
                        // checked.
                        if (ratings.size() > 0) {
                            getOrderFeedbacks();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                }
            });
        }
    }

    @Override
    public void getOrderFeedbacks() {
        if (order != null) {
            OrdersApiCall.getInstance().getOrderFeedbacks(order.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null) {
                            // The ratings prompt appears only when the server returns an empty
                            // feedback array; any existing entry, a missing data key or a failed
                            // request shows nothing.
                            if (jsonArray.length() == 0) {
                                mainView.showRatings(ratings);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                }
            });
        }
    }

    @Override
    public void sendOrderFeedback(List<Rating> ratings) {
        // After this the field and the caller share one list, so a later getOrderFeedbackTopics
        // clears and refills the caller's list as well.
        this.ratings = ratings;
        Customer customer = AuthUtil.getInstance().getCustomer();

        // Name, email and mobile come from the signed-in customer's attributes, so this needs a
        // signed-in customer and a non-null order; the two Order Feedback strings fill the body's
        // other two text fields.
        OrderFeedbackBody orderFeedbackBody = new OrderFeedbackBody(customer.getAttributes().getFirstName() + " "
                + customer.getAttributes().getLastName(), customer.getAttributes().getEmail(),
                customer.getAttributes().getMobile(), "Order Feedback", "Order Feedback", this.ratings);

        OrdersApiCall.getInstance().sendOrderFeedback(order.getId(), orderFeedbackBody, null, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                mainView.showMessage(CacheUtil.getInstance().getTranslations("order_rating_sent"));
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                // Only JSONObject errors are inspected; any other error type, including the String
                // passed on parse failures, gets the generic order error message.
                if (error instanceof JSONObject) {
                    try {
                        JSONObject errObject = (JSONObject) error;
                        // get throws when there is no error key, which lands in the catch below
                        // and shows the order error message.
                        Object object = errObject.get("error");
                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        // The error value may be a single object or an array. In either case its
                        // detail string replaces the translated default, and for an array only the
                        // first entry is read. Any other value type keeps the default.
                        if (object instanceof JSONObject) {
                            JSONObject json = (JSONObject) object;
                            errorMessage = json.getString("detail");
                        } else if (object instanceof JSONArray) {
                            JSONArray arr = (JSONArray) object;
                            errorMessage = arr.getJSONObject(0).getString("detail");
                        }
                        mainView.showMessage(errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mainView.showMessage(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                    }
                } else {
                    mainView.showMessage(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                }
            }
        });
    }

    @Override
    public void unsubscribeAbly() {
        // Does nothing when getOrders never opened a subscription.
        if (ablyConnection != null) {
            ablyConnection.unsubscribe();
        }
    }

    /**
     * The bundled translations that getTranslations falls back to.
     */
    @Override
    protected String getDefaultTranslations() {
        return mainView.getDefaultTranslations();
    }

    /**
     * A newly parsed menu reloads the main screen.
     */
    @Override
    protected void onMenuParsed() {
        mainView.reload();
    }

    @Override
    public void clearMenuCache() {
        // Removes every cached row from seven tables: menu categories, items, modifier groups and
        // modifier items, ingredients, allergens and stores. The deletes run one table at a time
        // on the calling thread.
        AppDatabase db = AppDatabase.getInstance();
        db.menuCategoryDao().deleteAll();
        db.menuItemDao().deleteAll();
        db.modifierGroupDao().deleteAll();
        db.modifierItemDao().deleteAll();
        db.ingredientDao().deleteAll();
        db.allergenDao().deleteAll();
        db.storeDao().deleteAll();
    }

    @Override
    public void getOrder(boolean statusUpdate) {

    }
}
