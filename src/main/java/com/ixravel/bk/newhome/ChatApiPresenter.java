/*
 * Decides whether the signed-in customer has a delivery in progress that calls for chat.
 * getLatestOrder requests the customer's orders and looks at the first entry. It either caches
 * that order's id and tells the view to fetch chats and start the chat service, or clears the
 * cached id and stops the service.
 */
package com.ixravel.bk.newhome;

import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatApiPresenter implements ChatApiContract.Presenter {

    private final ChatApiContract.View chatApiView;

    public ChatApiPresenter(ChatApiContract.View chatApiView) {
        this.chatApiView = chatApiView;
    }

    @Override
    public void getLatestOrder() {
        // Signed-out users get no request and no view callback, so a running chat service is left
        // as it is.
        if (AuthUtil.getInstance().isSignedIn()) {
            Customer customer = AuthUtil.getInstance().getCustomer();
            CustomersApiCall.getInstance().getOrders(customer.getId(), "1", "10", new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject response = new JSONObject(result.toString());
                        JSONArray orders = response.getJSONArray("data");
                        boolean ongoingOrder = false;
                        if (orders.length() > 0) {
                            // The first element of the data array is taken as the latest order.
                            OrderHistory latestOrder = OrderHistory.parse(orders.getJSONObject(0));
                            // An order counts as ongoing when its sequence lies inclusively
                            // between the DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER values and
                            // its driver id is nonzero.
                            if (latestOrder.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && latestOrder.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                if (latestOrder.getDriverId() != 0) {
                                    ongoingOrder = true;
                                    CacheUtil.getInstance().setLatestOrder(latestOrder.getId());
                                    chatApiView.getChats();
                                    chatApiView.startChatService();
                                } else {
                                    CacheUtil.getInstance().setLatestOrder("");
                                }
                            } else {
                                CacheUtil.getInstance().setLatestOrder("");
                            }
                        }
                        // Covers every case that is not ongoing, including an empty data array, so
                        // the service is stopped whenever no active delivery was found.
                        if (!ongoingOrder) {
                            CacheUtil.getInstance().setLatestOrder("");
                            chatApiView.stopChatService();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object error) {
                    // Request errors are logged without touching the cache or the view.
                    AppLogger.printRetrofitError(error);
                }
            });
        }
    }
}
