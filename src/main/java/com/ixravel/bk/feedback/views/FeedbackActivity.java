/*
 * Hosts the feedback flow's navigation graph and acts as the contract's view, creating a presenter
 * in onCreate and starting it on each resume. Views are bound first; setupViews then gets the
 * NavController, adds a listener that keeps the title and the select flag in step with the current
 * destination, and shows the back arrow. On resume, an "orderId" extra sends the user straight to
 * the main feedback destination, once per intent object. Back either pops within the graph or
 * finishes the activity, depending on that flag and the order id. The success dialog's OK also
 * finishes it.
 */
package com.ixravel.bk.feedback.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.FeedbackPresenter;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    /**
     * Assigned only in setupViews. onResume and onBackPressed both use it, so setupViews must have
     * run before either.
     */
    private NavController navController;
    /**
     * Created in onCreate and replaceable through setPresenter; onResume calls start() on
     * whichever instance is held.
     */
    private FeedbackContract.Presenter feedbackPresenter;
    // True while the select destination is shown
    private boolean select = true;
    // Intent whose "orderId" has already been navigated to
    private Intent navigatedIntent;

    /**
     * Reset to empty on each resume and refilled from the intent extras. While it is empty, back
     * can pop inside the graph instead of closing the activity.
     */
    public String orderId = "";

    @BindView(R.id.content)
    ConstraintLayout content;

    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.mainTitleText)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Fills the @BindView fields, which the setup and translation methods later write to.
        ButterKnife.bind(this);

        feedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ViewUtil.setupKeyboard(content, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                // Returning false leaves the touch unconsumed, so the touched view still receives
                // it after the keyboard is hidden.
                return false;
            }
        });

        feedbackPresenter.start();
        // Cleared before the extras are read, so an intent without the key leaves no stale id from
        // an earlier resume.
        orderId = "";

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId");
                // If this is the same Intent object that was already handled, the resume is a
                // repeat, and navigating again would push a second main destination. An intent
                // installed by onNewIntent is a new object, so it passes this check.
                if (getIntent() == navigatedIntent) {
                    return;
                }
                navigatedIntent = getIntent();

                Bundle orderBundle = new Bundle();
                // The location fields go as empty strings; only the order id carries a value.
                orderBundle.putString("locationId", "");
                orderBundle.putString("locationName", "");
                orderBundle.putString("orderId", orderId);
                navController.navigate(R.id.navigation_feedback_main, orderBundle);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any cached feedback image is cleared whichever way back goes.
        CacheUtil.getInstance().setFeedbackImage("");
        // Example: on a non-select destination with orderId "" the graph pops one step. With
        // orderId "42", or on the select destination, the activity finishes with the exit
        // animation.
        if (!select && orderId.isEmpty()) {
            navController.popBackStack();
        } else {
            overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets the next onResume read its extras. Because it is a new
        // object, onResume navigates for it.
        setIntent(intent);
    }

    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        this.feedbackPresenter = presenter;
    }

    @Override
    public void setupViews() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                // The destination's label is used as a translation key, which overrides the
                // default title set in setupTranslations.
                title.setText(CacheUtil.getInstance().getTranslations(destination.getLabel().toString()));
                // select is true only on the select destination; onBackPressed reads it.
                select = destination.getId() == R.id.navigation_feedback_select;
            }
        });

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cart.setVisibility(View.GONE);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("leave_a_comment_caps","LEAVE A COMMENT"));
    }

    @Override
    public void showMessage(String msg) {
        // Open dialogs are dismissed before the toast is shown.
        dismissDialogs();
        Toast.makeText(FeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        showAlertDialog("", msg);
    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void showSuccess(String msg) {
        // Pressing OK closes the whole activity with the exit animation, not just the dialog.
        showAlertDialog("", msg, CacheUtil.getInstance().getTranslations("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
                finish();
            }
        });
    }

    @Override
    public void showErrorPhoneNumber(String msg) {

    }

    @Override
    public void showErrorFullName(String msg) {

    }

    @Override
    public void showErrorComment(String msg) {

    }

    @Override
    public void showErrorEmailAddress(String msg) {

    }

    @Override
    public void showOrders(boolean orderFound, LinkedList<OrderHistory> orderHistoryList, LinkedList<OrderHistory> monthOrderHistoryList) {

    }

    @Override
    public void selectOrder(boolean monthOrderHistoryList, int position) {

    }

    @Override
    public void pickOrder(String orderId) {

    }

    @Override
    public void setBranch(Store restaurant, boolean byUser) {

    }

    @Override
    public void selectBranch(int position) {

    }

    @Override
    public void showBranches(LinkedList<Store> restaurants) {

    }

    @Override
    public void showRatings(List<Rating> ratings, String err) {

    }

    @Override
    public void callBranch(Store restaurant) {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void updateOrder(int position) {

    }

    @Override
    public void setOrder(boolean monthOrderHistoryList, OrderHistory selectedOrder, boolean setUpHistory) {

    }

    @Override
    public void setTimeLine(boolean isCompleted, OrderStatus status) {

    }



    @Override
    public void setRating(Rating rating) {

    }

    @Override
    public void setMenuItem(MenuItem item) {

    }
}
