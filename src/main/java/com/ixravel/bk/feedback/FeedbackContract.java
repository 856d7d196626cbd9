/*
 * Defines the two-sided contract for a feedback screen. View holds the callbacks a presenter uses
 * to push results to the screen: field errors, location, branch, order and rating lists, and
 * per-row data. Presenter holds the data loading, selection, submission and rating calls, plus the
 * count and bind methods that the RecyclerView adapters delegate to. The adapters keep no data of
 * their own: they ask the presenter for item counts and hand it a view holder to fill. The branch
 * view holder implements View, so during binding the presenter writes a row by calling setBranch
 * on it.
 */
package com.ixravel.bk.feedback;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.feedback.viewholders.FeedbackBranchViewHolder;
import com.ixravel.bk.feedback.viewholders.FeedbackOrderViewHolder;
import com.ixravel.bk.feedback.viewholders.FeedbackTimeLineViewHolder;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public interface FeedbackContract {

    interface View extends BaseView<FeedbackContract.Presenter> {
        void showError(String error);

        void showMessage(String message);

        void showSuccess(String success);

        void showErrorFullName(String error);

        void showErrorEmailAddress(String error);

        void showErrorPhoneNumber(String error);

        void showErrorComment(String error);

        void initializeLocation();

        void showLocation(LatLng latLng);

        void selectOrder(boolean today, int position);

        void selectBranch(int position);

        void getLocation();

        void updateOrder(int position);

        void showRatings(List<Rating> ratings, String error);

        void showBranches(LinkedList<Store> branches);

        /**
         * Current and past orders arrive as two separate lists, along with the requested sort
         * direction.
         */
        void showOrders(boolean newestToOldest, LinkedList<OrderHistory> currentOrders, LinkedList<OrderHistory> pastOrders);

        void setMenuItem(MenuItem menuItem);

        void setOrder(boolean today, OrderHistory orderHistory, boolean selected);

        void setTimeLine(boolean cancelled, OrderStatus orderStatus);

        void setBranch(Store store, boolean selected);

        void setRating(Rating rating);

        void pickOrder(String orderId);

        void callBranch(Store store);
    }


    interface Presenter extends BasePresenter {
        void getOrdersStatusesThisMonth();

        void getStoreFeedbackTopics(String storeId);

        void getOrderFeedbackTopics(String orderId);

        /**
         * Takes the contact fields, an optional picture file and the chosen topic in one call, so
         * checks on each field can be reported back through the matching showError... callbacks.
         */
        void submit(String fullName, String emailAddress, File profilePicture, String phoneNumber, String comment, String selectedTopic);

        void getDistances();

        void getLocation(FusedLocationProvider fusedLocationProvider);

        void getBranches(int page);

        void getOrdersStatusesToday();

        Store getBranch(int position);

        void sortOrders();

        void getOrders();

        /**
         * The today flag picks between the two order lists, the same flag the orders adapter
         * passes to getOrdersCount and onBindOrderViewAtPosition.
         */
        void selectOrder(boolean today, int position, OrderHistory order);

        void selectBranch(int position);

        int getOrdersCount(boolean today);

        /**
         * Counts the status steps of one order; orderPosition indexes into the list chosen by
         * today.
         */
        int getTimeLineCount(boolean today, int orderPosition);

        int getBranchesCount();

        int getBranchPosition(String branchId);

        /**
         * The adapter computes selected by comparing its own selected index with position, so the
         * presenter does not track the highlighted row.
         */
        void onBindBranchViewAtPosition(int position, FeedbackBranchViewHolder holder, boolean selected);

        void onBindTimeLineViewAtPosition(boolean today, int orderPosition, int position, FeedbackTimeLineViewHolder holder);

        void onBindOrderViewAtPosition(boolean today, int position, FeedbackOrderViewHolder holder, boolean selected);

        void callBranch();

        void callBranch(int position);

        void pickOrder(String orderId);

        /**
         * Ratings and comments are keyed by the adapter position of the row being rated, not by an
         * order or store id.
         */
        void rate(int adapterPosition, int rating);

        String getComment(int adapterPosition);

        void comment(int adapterPosition, String comment);
    }
}
