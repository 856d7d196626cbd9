/*
 * Hosts the digital-coupons navigation graph under a toolbar with back, title and cart badge.
 * onCreate binds views and creates the presenter. onResume starts the presenter and reads an
 * optional "digitalCouponId" extra. setupViews finds the NavController and tracks whether the list
 * destination is showing. onBackPressed uses that flag and the id to choose between navigating up
 * and finishing, and fragments forward cart and error calls here.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.digitalcoupons.DigitalCouponsContract;
import com.ixravel.bk.digitalcoupons.DigitalCouponsPresenter;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.LinkedList;

public class DigitalCouponsActivity extends BaseActivity implements DigitalCouponsContract.View {

    @BindView(R.id.backArrow)
    ConstraintLayout back;

    @BindView(R.id.backText)
    TextView backText;

    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;

    @BindView(R.id.cartQuantityMenu)
    TextView cartQuantity;

    @BindView(R.id.mainTitleText)
    TextView title;

    private DigitalCouponsContract.Presenter digitalCouponsPresenter;

    /**
     * Stays empty unless the intent carries the extra; a non-empty id makes back finish the
     * activity even from a detail screen.
     */
    public String digitalCouponId = "";
    /**
     * Assigned in setupViews; the navigate-up branch of onBackPressed needs it set, so setupViews
     * must run first.
     */
    private NavController navController;
    /**
     * True while the list destination is shown; starting true makes back finish before any
     * destination is reported.
     */
    private boolean list = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_coupons);

        ButterKnife.bind(this);

        digitalCouponsPresenter = new DigitalCouponsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        digitalCouponsPresenter.start();
        // Read on every resume. Because onNewIntent calls setIntent, a newer intent's extras are
        // seen here. An intent without the key keeps the id from before, for example "42" stays
        // after a plain relaunch.
        Bundle b = getIntent().getExtras();

        if (b != null && b.containsKey("digitalCouponId")) {
            digitalCouponId = b.getString("digitalCouponId");
        }
    }

    @Override
    public void onBackPressed() {
        // From a coupon detail opened via the list, return to the list instead of closing
        if (!list && digitalCouponId.isEmpty()) {
            // Clears the selected coupon before returning to the list.
            CacheUtil.getInstance().setDigitalCoupon(null);
            navController.navigateUp();
        } else {
            // Exit animations are set here; finish follows.
            overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in onResume would keep returning the first intent.
        setIntent(intent);
    }

    @Override
    public void showDigitalCoupons(LinkedList<Campaign> digitalCoupons) {

    }

    @Override
    public void setPresenter(DigitalCouponsContract.Presenter presenter) {
        digitalCouponsPresenter = presenter;
    }

    @Override
    public void setupViews() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // The title is replaced after each navigation with the translation of the
                // destination label, overriding the one set in setupTranslations.
                title.setText(CacheUtil.getInstance().getTranslations(destination.getLabel().toString()));

                // Only the list destination sets true; any other destination makes back navigate
                // up when no id was passed in.
                list = destination.getId() == R.id.navigation_digital_coupons;
            }
        });

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        cart.setVisibility(View.VISIBLE);

        try {
            int cartQty = CacheUtil.getInstance().getCartQuantity();

            // Zero hides the badge; a quantity of 3 shows StringUtil's localized "3". An exception
            // from the cache leaves the badge as it was.
            if (cartQty == 0) {
                cartQuantity.setVisibility(View.GONE);
            } else {
                cartQuantity.setText(StringUtil.localize(String.valueOf(cartQty)));
                cartQuantity.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCart();
            }
        });
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("digital_offers_caps", "DIGITAL OFFERS"));
    }

    @Override
    public void showCart() {
        Intent i = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity to the front instead of stacking a new
        // one, and the "cart" extra is set to true.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        i.putExtra("cart", true);

        startActivity(i);
        overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
    }

    @Override
    public void setDigitalCoupon(Campaign digitalCoupon) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showError(String message, boolean finish) {
        // The alert has an empty title, the message, and a translated OK. When finish is true, OK
        // runs onBackPressed, which navigates up or finishes by the same rules as the back key.
        showAlertDialog("", message, CacheUtil.getInstance().getTranslations("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (finish) {
                    onBackPressed();
                }
            }
        });
    }

}
