/*
 * Shows digital coupon campaigns in a two-column grid with pull-to-refresh, and forwards cart and
 * error calls to the hosting activity. onCreate creates the presenter, onCreateView inflates and
 * binds the views, and onViewCreated starts the refresh spinner and calls the presenter's start.
 * If CacheUtil still holds a coupon, onViewCreated navigates straight back to the coupon
 * destination with a shared-element card transition; otherwise it asks the presenter for coupons.
 * The presenter answers through showDigitalCoupons or showError. Tapping a card stores its
 * campaign in the CacheUtil singleton, which is what onViewCreated checks the next time this view
 * is created.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.digitalcoupons.DigitalCouponsContract;
import com.ixravel.bk.digitalcoupons.DigitalCouponsPresenter;
import com.ixravel.bk.digitalcoupons.DigitalCouponsRecyclerViewAdapter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.LinkedList;

public class DigitalCouponsFragment extends BaseFragment implements DigitalCouponsContract.View {


    /**
     * Stays null until setupViews builds it with a host activity attached; showDigitalCoupons
     * dereferences it, so setupViews has to run before any results arrive.
     */
    DigitalCouponsRecyclerViewAdapter adapter;
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_subtitle)
    TextView emptySubtitle;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DigitalCouponsContract.Presenter digitalCouponsPresenter;


    @Override
    public void setDigitalCoupon(Campaign campaign) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view; setPresenter can replace it later.
        digitalCouponsPresenter = new DigitalCouponsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_digital_coupons, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //indicate progress for loading deals
        swipeRefreshLayout.setRefreshing(true);

        digitalCouponsPresenter.start();


        //im coming back from the details view
        if (CacheUtil.getInstance().getDigitalCoupon() != null) {
            // Gives the card the cached coupon's id as its transition name, so the shared element
            // added below uses that id.
            card.setTransitionName(CacheUtil.getInstance().getDigitalCoupon().getId());
            // The Handler is bound to the current thread's looper, so the navigation runs about
            // 100 ms after onViewCreated has returned rather than during view creation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                            .addSharedElement(card, card.getTransitionName())
                            .build();

                    NavOptions.Builder options = new NavOptions.Builder();
                    options.setEnterAnim(R.anim.slide_in_right)
                            .setExitAnim(R.anim.slide_out_left)
                            .setPopEnterAnim(R.anim.slide_in_left)
                            .setPopExitAnim(R.anim.slide_out_right);

                    NavHostFragment.findNavController(DigitalCouponsFragment.this).navigate(R.id.navigation_digital_coupon, null, options.build(), extras);
                }
            }, 100);

        } else {
            //im coming from a cold start
            digitalCouponsPresenter.getDigitalCoupons();
        }

    }

    @Override
    public void setPresenter(DigitalCouponsContract.Presenter presenter) {
        digitalCouponsPresenter = presenter;
    }

    @Override
    public void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides both the empty message and the grid so neither shows stale state until
                // showDigitalCoupons picks one.
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                digitalCouponsPresenter.getDigitalCoupons();
            }
        });

        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // If the fragment has no activity, the adapter and layout manager are not set up
                // at all.
                adapter = new DigitalCouponsRecyclerViewAdapter(digitalCouponsPresenter, new DigitalCouponsRecyclerViewAdapter.OnAction() {
                    @Override
                    public void view(Campaign campaign, MaterialCardView cardView) {
                        // The cached campaign is what makes onViewCreated skip loading and
                        // navigate back to this coupon when the view is created again.
                        CacheUtil.getInstance().setDigitalCoupon(campaign);
                        FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                                .addSharedElement(cardView, cardView.getTransitionName())
                                .build();

                        NavOptions.Builder options = new NavOptions.Builder();
                        options.setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right);

                        NavHostFragment.findNavController(DigitalCouponsFragment.this).navigate(R.id.navigation_digital_coupon, null, options.build(), extras);
                    }

                    @Override
                    public void avail(Campaign campaign) {
                        try {
                            // The cast sits inside the try so a host that is not a BaseActivity
                            // only prints a stack trace; the loading dialog goes up before
                            // validation is requested.
                            BaseActivity baseActivity = (BaseActivity) getActivity();
                            if (baseActivity != null) {
                                baseActivity.showLoadingDialog();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        digitalCouponsPresenter.validateDigitalCoupon(campaign);
                    }
                });

                // Two columns: for example, five campaigns fill three rows, the last with one
                // card.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Each text falls back to the given English string when CacheUtil has no translation for
        // the key.
        emptyTitle.setText(CacheUtil.getInstance().getTranslations("no_promo_is_available", "No promo is available"));
        emptySubtitle.setText(CacheUtil.getInstance().getTranslations("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showCart() {
        try {
            // Cart display is delegated to the host; a different host activity type throws
            // ClassCastException, which is caught and printed.
            DigitalCouponsActivity  activity = (DigitalCouponsActivity) getActivity();
            if (activity!=null){
                activity.showCart();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showDigitalCoupons(LinkedList<Campaign> campaigns) {
        swipeRefreshLayout.setRefreshing(false);
        // The campaigns list is not handed to the adapter here; it is used only to choose between
        // the grid and the empty message.
        adapter.notifyDataSetChanged();
        // For example, an empty list shows the empty message and hides the grid, while three
        // campaigns do the opposite.
        if (campaigns.size() > 0) {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error, boolean finish) {
        try {
            // Errors, and whether to finish, are passed to the host activity; a host of another
            // type only prints a stack trace.
            DigitalCouponsActivity activity = (DigitalCouponsActivity) getActivity();
            if (activity != null) {
               activity.showError(error, finish);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
