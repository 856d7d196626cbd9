/*
 * Displays order history as a "today" list and a "this month" list, with a sort row,
 * pull-to-refresh, an empty-state panel and selection of a single order. Requests and user actions
 * go to a FeedbackContract.Presenter, which is created in onCreate with this fragment as its view.
 * After the layout is bound, onViewCreated shows a loading dialog, hides the list sections and
 * asks the presenter for orders. The answer returns through showOrders, which refreshes both
 * adapters, chooses which sections are visible and dismisses the dialogs. The two adapters are
 * created in setupViews, so showOrders and selectOrder depend on setupViews having run first.
 */
package com.ixravel.bk.feedback.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.FeedbackPresenter;
import com.ixravel.bk.feedback.adapters.FeedbackOrdersRecyclerViewAdapter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class FeedbackOrdersFragment extends BaseFragment implements FeedbackContract.View {

    /**
     * ButterKnife fills these package-visible fields in onCreateView, so they are null before the
     * view exists.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sort_title)
    TextView sortTitle;
    @BindView(R.id.sort_label)
    TextView sortLabel;
    @BindView(R.id.sort_container)
    ConstraintLayout sortContainer;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.today_recycler_view)
    RecyclerView todayRecyclerView;
    @BindView(R.id.this_month)
    TextView thisMonth;
    @BindView(R.id.this_month_recycler_view)
    RecyclerView thisMonthRecyclerView;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_subtitle)
    TextView emptySubtitle;
    @BindView(R.id.empty_message)
    TextView emptyMessage;
    @BindView(R.id.promos)
    MaterialButton promos;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.sort_card)
    MaterialCardView sortCard;


    /**
     * Created in onCreate and replaceable through setPresenter. setupViews passes whichever
     * presenter is current to both adapters.
     */
    private FeedbackContract.Presenter feedbackPresenter;
    /**
     * Assigned only in setupViews: the true-flagged adapter serves the today list and the
     * false-flagged one serves the this-month list.
     */
    private FeedbackOrdersRecyclerViewAdapter todayAdapter;
    private FeedbackOrdersRecyclerViewAdapter thisMonthAdapter;

    public FeedbackOrdersFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance in onCreate, not per view, so it
        // stays the same if the view is inflated again.
        feedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback_orders, container, false);
        // Assigns the @BindView fields from the freshly inflated view. No view field can be used
        // before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // If the host activity is not a BaseActivity, the cast throws inside the try. The
            // exception is printed and setup continues without a loading dialog.
            BaseActivity activity = (BaseActivity) getActivity();

            if (activity != null) activity.showLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

        feedbackPresenter.start();
        // All list sections start hidden, so nothing is shown until showOrders decides, from the
        // fetched lists, which sections to reveal.
        sortCard.setVisibility(View.GONE);
        today.setVisibility(View.GONE);
        todayRecyclerView.setVisibility(View.GONE);
        thisMonth.setVisibility(View.GONE);
        thisMonthRecyclerView.setVisibility(View.GONE);
        feedbackPresenter.getOrders();
    }

    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        this.feedbackPresenter = presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

        promos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ToDo Go to promo
            }
        });

        // Tapping the sort row only asks the presenter to re-sort. The label changes when
        // showOrders is next called with the new direction.
        sortContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackPresenter.sortOrders();
            }
        });

        // On pull-to-refresh the empty panel, the sort card and both lists are hidden before
        // orders are requested again. showOrders then ends the refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                empty.setVisibility(View.GONE);
                sortCard.setVisibility(View.GONE);
                todayRecyclerView.setVisibility(View.GONE);
                thisMonthRecyclerView.setVisibility(View.GONE);
                feedbackPresenter.getOrders();
            }
        });

        // Set up the RecyclerViews
        todayRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // selectOrder uses the same split, sending today=true to this adapter and false to
        // thisMonthAdapter.
        todayAdapter = new FeedbackOrdersRecyclerViewAdapter(feedbackPresenter, true);
        todayRecyclerView.setAdapter(todayAdapter);

        thisMonthRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        thisMonthAdapter = new FeedbackOrdersRecyclerViewAdapter(feedbackPresenter, false);
        thisMonthRecyclerView.setAdapter(thisMonthAdapter);

    }

    @Override
    public void setupTranslations() {
        // Each text comes from CacheUtil by key, with the English wording passed as the second
        // argument.
        sortTitle.setText(CacheUtil.getInstance().getTranslations("sort_by", "Sort by:"));
        sortLabel.setText(CacheUtil.getInstance().getTranslations("newest_to_oldest", "Newest to oldest"));

        emptyTitle.setText(CacheUtil.getInstance().getTranslations("no_order_found", "No order found"));
        emptySubtitle.setText(CacheUtil.getInstance().getTranslations("you_will_see_your_order_history_here_if", "You will see your order history here if"));
        emptyMessage.setText(CacheUtil.getInstance().getTranslations("you_buy_something_from_our_menu", "you buy something from our menu"));
        promos.setText(CacheUtil.getInstance().getTranslations("go_to_menu", "GO TO MENU"));

        today.setText(CacheUtil.getInstance().getTranslations("today", "Today"));
        thisMonth.setText(CacheUtil.getInstance().getTranslations("this_month", "This month"));
    }

    /**
     * The parameters today and thisMonth are order lists that shadow the header views of the same
     * names, so the header views are always reached through this.today and this.thisMonth. When
     * finished, the method casts the host to BaseActivity and dismisses the dialogs, closing the
     * loading dialog shown in onViewCreated.
     */
    @Override
    public void showOrders(boolean higherToLower, LinkedList<OrderHistory> today, LinkedList<OrderHistory> thisMonth) {

        // The label follows the direction the presenter reports: true gives "Newest to oldest" and
        // false gives "Oldest to newest".
        if (higherToLower)
            this.sortLabel.setText(CacheUtil.getInstance().getTranslations("newest_to_oldest", "Newest to oldest"));
        else
            this.sortLabel.setText(CacheUtil.getInstance().getTranslations("oldest_to_newest", "Oldest to newest"));

        // Called for every result, whether it came from the first load or from a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
        // The lists are not handed to the adapters here. They are used only for the size checks
        // that decide visibility.
        this.todayAdapter.notifyDataSetChanged();
        this.thisMonthAdapter.notifyDataSetChanged();
        // Either both lists are empty, which shows only the empty panel, or at least one has
        // items. For example, with today empty and thisMonth holding 3 orders, the empty panel and
        // the today header and list are hidden, while the sort card and the this-month header and
        // list are shown.
        if (today.size() <= 0 && thisMonth.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            sortCard.setVisibility(View.GONE);
            this.today.setVisibility(View.GONE);
            todayRecyclerView.setVisibility(View.GONE);
            this.thisMonth.setVisibility(View.GONE);
            thisMonthRecyclerView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            sortCard.setVisibility(View.VISIBLE);
            this.today.setVisibility(today.size() > 0 ? View.VISIBLE : View.GONE);
            todayRecyclerView.setVisibility(today.size() > 0 ? View.VISIBLE : View.GONE);
            this.thisMonth.setVisibility(thisMonth.size() > 0 ? View.VISIBLE : View.GONE);
            thisMonthRecyclerView.setVisibility(thisMonth.size() > 0 ? View.VISIBLE : View.GONE);
        }

        ((BaseActivity) this.requireActivity()).dismissDialogs();
    }

    @Override
    public void setOrder(boolean today, OrderHistory orderHistory, boolean selected) {

    }

    @Override
    public void updateOrder(int position) {

    }

    /**
     * Toggles the selection in the chosen list, using -1 for no selection. With position 2 already
     * selected, selecting 2 again clears it. Selecting 3 moves the selection to row 3.
     */
    @Override
    public void selectOrder(boolean today, int position) {

        if (today) {
            if (this.todayAdapter.getSelected() == position) {
                this.todayAdapter.setSelected(-1);
            } else {
                this.todayAdapter.setSelected(position);
            }
        } else {
            if (this.thisMonthAdapter.getSelected() == position) {
                this.thisMonthAdapter.setSelected(-1);
            } else {
                this.thisMonthAdapter.setSelected(position);
            }
        }
    }

    /**
     * Builds the navigation action with the given order id as its third argument and empty strings
     * for the first two. It then navigates with this fragment's NavController.
     */
    @Override
    public void pickOrder(String orderId) {
        NavDirections action =
                FeedbackOrdersFragmentDirections.actionFeedbackOrdersToMain("", "", orderId);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Shows the error as an alert on the host BaseActivity with an empty title. requireActivity
     * throws IllegalStateException if the fragment is no longer attached.
     */
    @Override
    public void showError(String error) {
        ((BaseActivity) this.requireActivity()).showAlertDialog("", error);
    }


    @Override
    public void getLocation() {

    }

    @Override
    public void initializeLocation() {

    }


    @Override
    public void callBranch(Store branch) {

    }

    @Override
    public void showBranches(LinkedList<Store> branches) {

    }

    @Override
    public void selectBranch(int position) {

    }

    @Override
    public void setBranch(Store branch, boolean selected) {

    }

    @Override
    public void setTimeLine(boolean isCancelled, OrderStatus orderStatus) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void setRating(Rating rating) {

    }

    @Override
    public void showRatings(List<Rating> ratings, String error) {

    }

    @Override
    public void showErrorFullName(String error) {

    }

    @Override
    public void showErrorEmailAddress(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {

    }

    @Override
    public void showErrorComment(String error) {

    }

    @Override
    public void showSuccess(String success) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void showMessage(String message) {

    }
}
