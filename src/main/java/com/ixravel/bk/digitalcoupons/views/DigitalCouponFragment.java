/*
 * Shows the detail screen for one digital coupon, with an image, a name, an optional description
 * and an avail button, and acts as the view side of a DigitalCouponsPresenter. onCreate sets a
 * shared-element move transition and creates the presenter. onCreateView binds the views and names
 * the card after the coupon held in CacheUtil. onViewCreated starts the presenter and asks it for
 * the coupon, and setDigitalCoupon fills the views from the Campaign it receives. Cart and error
 * requests are passed on to the host DigitalCouponsActivity, and the avail button validates
 * whichever coupon CacheUtil holds at tap time.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.TransitionInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.digitalcoupons.DigitalCouponsContract;
import com.ixravel.bk.digitalcoupons.DigitalCouponsPresenter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.LinkedList;

public class DigitalCouponFragment extends BaseFragment implements DigitalCouponsContract.View {

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.description_card)
    CardView descriptionCard;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.avail)
    MaterialButton avail;

    /**
     * Created in onCreate and replaceable through setPresenter; every presenter call in this
     * fragment goes through this field.
     */
    private DigitalCouponsContract.Presenter digitalCouponsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            FragmentActivity activity = getActivity();

            if (activity != null) {
                // The move transition animates the card from its list position only when a view
                // with a matching transition name exists on both screens. Inflation errors are
                // caught and printed, so the fragment still opens, just without the animation.
                setSharedElementEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.move));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built here, before any view exists, so it is ready when onViewCreated calls it.
        digitalCouponsPresenter = new DigitalCouponsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_digital_coupon, container, false);

        // Binding has to come before any view field is used; until then card, avail and the others
        // are null.
        ButterKnife.bind(this, root);

        // The transition name is the cached coupon's id, the same value DigitalCouponViewHolder
        // gives its card, and that match lets the move transition pair the two cards.
        card.setTransitionName(CacheUtil.getInstance().getDigitalCoupon().getId());

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // start runs before the coupon request. This fragment never calls setupViews or
        // setupTranslations itself, so the avail listener and text depend on something else
        // calling them.
        digitalCouponsPresenter.start();
        digitalCouponsPresenter.getDigitalCoupon();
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
        avail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the host is not a BaseActivity the cast throws, the exception is printed,
                    // and validation below still runs without a loading dialog.
                    BaseActivity activity = (BaseActivity) getActivity();

                    if (activity != null) {
                        activity.showLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Validates the coupon currently in CacheUtil, not a copy kept by this fragment.
                digitalCouponsPresenter.validateDigitalCoupon(CacheUtil.getInstance().getDigitalCoupon());
            }
        });
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Uses the "avail_now_caps" translation and falls back to "AVAIL NOW".
        avail.setText(CacheUtil.getInstance().getTranslations("avail_now_caps", "AVAIL NOW"));
    }

    @Override
    public void showCart() {
        try {
            // When the host is missing or is not a DigitalCouponsActivity, nothing happens apart
            // from a printed stack trace.
            DigitalCouponsActivity activity = ((DigitalCouponsActivity) getActivity());

            if (activity != null) {
                activity.showCart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDigitalCoupon(Campaign digitalCoupon) {
        try {
            FragmentActivity activity = getActivity();

            // A detached fragment leaves its views untouched, for example when the coupon arrives
            // after the fragment has left its activity.
            if (activity != null) {
                String imageUri = digitalCoupon.getAttributes().getImageUri();

                // Skip missing or placeholder images
                if (imageUri != null && !imageUri.equalsIgnoreCase("null") && !imageUri.isEmpty() && !imageUri.toLowerCase().contains("default-image.png")) {
                    // Loads with the memory cache on, all variants kept on disk and a center crop.
                    // Both listener methods return false, so Glide still sets the image or handles
                    // the failure itself. Skipped URIs, such as "", "NULL" or
                    // ".../Default-Image.png", leave whatever the layout shows.
                    Glide.with((Activity) activity).load(imageUri).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(image);
                }

                name.setText(digitalCoupon.getAttributes().getName());

                String d = digitalCoupon.getAttributes().getDescription();

                // The description card is shown only for non-null, non-empty text that is not the
                // word "null" in any case, so "Null" hides the card just as null does.
                if (d != null && !d.equalsIgnoreCase("null") && !d.isEmpty()) {
                    description.setText(d);
                    descriptionCard.setVisibility(View.VISIBLE);
                } else {
                    descriptionCard.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any exception, such as missing attributes, stops the filling partway and is only
            // printed, so views set before the failure keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showError(String message, boolean finish) {
        try {
            DigitalCouponsActivity activity = ((DigitalCouponsActivity) getActivity());

            if (activity != null) {
                // The finish flag is passed on unchanged, and the activity decides whether to go
                // back once the alert is dismissed.
                activity.showError(message, finish);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
