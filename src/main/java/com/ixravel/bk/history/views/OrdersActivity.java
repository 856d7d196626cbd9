/*
 * Shows the user's order history as a list, with an empty-state panel, a sort toggle,
 * pull-to-refresh, and links to the cart, order tracking and feedback. The activity is the view
 * half of OrdersContract: it forwards user actions to the presenter (getOrders, sortOrders,
 * selectOrder, checkReorder) and the presenter calls back through methods such as showOrders,
 * showError and updateOrder. Each onResume shows a loading dialog, starts the presenter, hides the
 * list and asks for orders again; showOrders or showError then decides between the list and the
 * empty panel. The adapter is built from the presenter rather than from a list, so refreshes here
 * only notify it of changes.
 */
package com.ixravel.bk.history.views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.ixravel.bk.feedback.views.FeedbackActivity;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.OrdersPresenter;
import com.ixravel.bk.history.adapters.OrdersRecyclerViewAdapter;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.RouterUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

/**
 * Many OrdersContract.View callbacks are left empty here; the screen acts only on the list-level
 * ones.
 */
public class OrdersActivity extends BaseActivity implements OrdersContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_subtitle)
    TextView emptySubtitle;
    @BindView(R.id.empty_message)
    TextView emptyMessage;
    @BindView(R.id.sort_title)
    TextView sortTitle;
    @BindView(R.id.sort_label)
    TextView sortLabel;

    @BindView(R.id.promos)
    MaterialButton promos;

    @BindView(R.id.sort_card)
    MaterialCardView sortCard;

    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.cartQuantityMenu)
    TextView cartQuantity;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    @BindView(R.id.sort_container)
    ConstraintLayout sortContainer;

    /**
     * Created in setupViews, so it is null until then; showError checks for that, but showOrders,
     * updateOrder and selectOrder dereference it directly and need setupViews to have run.
     */
    private OrdersRecyclerViewAdapter adapter;

    /**
     * Created in onCreate with this activity as its view; setPresenter can replace it later.
     */
    private OrdersContract.Presenter ordersPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orders);
        // Fills the @BindView fields through OrdersActivity_ViewBinding and must follow
        // setContentView, because the lookups search the window's views.
        ButterKnife.bind(this);

        ordersPresenter = new OrdersPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog opened here is closed by dismissDialogs in showOrders; the error path opens
        // an alert through showAlertDialog instead.
        showLoadingDialog();
        ordersPresenter.start();

        // Both stay hidden until the result arrives, so the previous list does not show while it
        // reloads; showListOrEmpty makes them visible again.
        sortCard.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ordersPresenter.getOrders();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with onResume: each resume calls start() and each pause calls unsubscribeAbly(),
        // so the two alternate through the lifecycle.
        ordersPresenter.unsubscribeAbly();
    }

    @Override
    public void onBackPressed() {
        Intent i;
        i = new Intent(this, MainActivity.class);
        // setFlags replaces any earlier flags with REORDER_TO_FRONT, which brings an existing
        // MainActivity to the front instead of stacking a new one; this activity is then finished,
        // so back never returns here.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
        finish();
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }

    @Override
    public void setPresenter(OrdersContract.Presenter presenter) {
        ordersPresenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        cart.setVisibility(View.VISIBLE);
        // A failure reading the cached quantity is only printed, leaving the badge in its layout
        // default state rather than breaking the screen.
        try {
            int q = CacheUtil.getInstance().getCartQuantity();

            // A zero count hides the badge; for example, 3 is shown as the localized form of "3".
            if (q == 0)
                cartQuantity.setVisibility(View.GONE);
            else {
                cartQuantity.setText(StringUtil.localize(String.valueOf(q)));
                cartQuantity.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike back, this opens the cart in MainActivity without finishing this screen,
                // and plays the forward transition.
                Intent i;
                i = new Intent(OrdersActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.putExtra("cart", true);
                startActivity(i);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        // The empty-state button acts exactly like back, returning to MainActivity.
        promos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sortContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ordersPresenter.sortOrders();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides all three panes before reloading; showOrders or showError restores exactly
                // one of them and stops the refresh spinner.
                empty.setVisibility(View.GONE);
                sortCard.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                ordersPresenter.getOrders();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the presenter, not a list, so showOrders below just notifies it;
        // the list passed there is read only for its size.
        adapter = new OrdersRecyclerViewAdapter(ordersPresenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        // This call passes no fallback text, unlike the others here.
        title.setText(CacheUtil.getInstance().getTranslations("order_history"));
        sortTitle.setText(CacheUtil.getInstance().getTranslations("sort_by", "Sort by:"));
        sortLabel.setText(CacheUtil.getInstance().getTranslations("newest_to_oldest", "Newest to oldest"));

        emptyTitle.setText(CacheUtil.getInstance().getTranslations("no_order_found", "No order found"));
        emptySubtitle.setText(CacheUtil.getInstance().getTranslations("you_will_see_your_order_history_here_if", "You will see your order history here if"));
        emptyMessage.setText(CacheUtil.getInstance().getTranslations("you_buy_something_from_our_menu", "you buy something from our menu"));

        promos.setText(CacheUtil.getInstance().getTranslations("go_to_menu", "GO TO MENU"));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void checkAppReview(String s) {
    }

    @Override
    public void orderChallenge(OrderChallenge challenge) {
    }

    @Override
    public void showOrders(boolean newest, LinkedList<OrderHistory> ordersList) {
        // The newest flag selects the sort label, so the label follows whichever order the
        // presenter reports, not the tap that asked for it.
        if (newest)
            sortLabel.setText(CacheUtil.getInstance().getTranslations("newest_to_oldest", "Newest to oldest"));
        else
            sortLabel.setText(CacheUtil.getInstance().getTranslations("oldest_to_newest", "Oldest to newest"));

        // Stops the pull-to-refresh spinner for both the onResume load and a swipe refresh.
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();

        showListOrEmpty(ordersList.size() > 0);

        dismissDialogs();

        // A pending deep link whose text contains "order" opens that order once the list has
        // items, then is cleared so later reloads do not reopen it. With an empty list it is left
        // pending for a later load.
        if (RouterUtil.getDeeplink().contains("order") && !ordersList.isEmpty()) {
            ordersPresenter.selectOrder(RouterUtil.getDeeplinkId());

            RouterUtil.clearDeeplink();
        }
    }

    @Override
    public void updateOrder(final int position) {
        // Posted to the UI thread because this callback may arrive off the main thread, and
        // RecyclerView changes must happen on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void selectOrder(int position) {
        // Tapping the selected order again collapses it: with 2 selected, selectOrder(2) sets -1,
        // while selectOrder(3) moves the selection to 3.
        if (adapter.getSelected() == position)
            adapter.setSelected(-1);
        else
            adapter.setSelected(position);
    }

    @Override
    public void trackOrder(OrderHistory order) {
        Intent intent = new Intent(this, OrderActivity.class);
        // Passes only the order id; OrderActivity receives it as the "order" extra.
        intent.putExtra("order", order.getId());
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    @Override
    public void showOrder(OrderDetails order, Store store, Address address) {


        // The order details, store and address are ignored here; receiving them only triggers the
        // presenter's reorder check.
        ordersPresenter.checkReorder();
    }


    @Override
    public void showError(String s) {
        swipeRefreshLayout.setRefreshing(false);

        // On failure the list stays visible if an earlier load filled the adapter; otherwise the
        // empty panel shows behind the alert.
        showListOrEmpty(adapter != null && adapter.getItemCount() > 0);

        showAlertDialog("", s);
    }

    /**
     * Exactly one side is visible afterwards: the empty panel, or the sort card together with the
     * list.
     */
    private void showListOrEmpty(boolean hasOrders) {
        if (hasOrders) {
            empty.setVisibility(View.GONE);

            sortCard.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);

            sortCard.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showOrderStatuses(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showOrderFeedbacks(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showCart() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (v != null) {
            // Vibrates for 500 ms through VibrationEffect on API 26 and later, and for 100 ms on
            // older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }

        Toast.makeText(this, CacheUtil.getInstance().getTranslations("item_added_to_cart"), Toast.LENGTH_SHORT).show();

        dismissDialogs();

        // Returns to MainActivity with extras telling it to open the cart and that the jump came
        // from a reorder on this screen.
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("cart", true);
        i.putExtra("orders", true);
        i.putExtra("order", false);
        i.putExtra("fromReOrder", true);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }


    @Override
    public void rateOrder(String orderId) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    @Override
    public void cancel() {

    }

    @Override
    public void updateStatus(OrderDetails orderDetails, OrderStatus status) {
    }

    @Override
    public void setTimeLine(boolean isCancelled, OrderStatus orderStatus, boolean noDriver) {

    }

    @Override
    public void setOrder(OrderHistory order, boolean selected) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showMenuItems(final OrderDetails order, LinkedList<MenuItem> items) {

    }

    @Override
    public void showRatings(final OrderStatus order, List<Rating> ratings) {
    }

    @Override
    public void updateDriver(LatLng driverLatLang) {

    }

    @Override
    public void showDriver(LatLng customerLatLang, LatLng driverLatLang) {

    }

    @Override
    public void customerArrivedSuccess() {
    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {
    }


}
