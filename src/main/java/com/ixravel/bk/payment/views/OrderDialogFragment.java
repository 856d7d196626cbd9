package com.ixravel.bk.payment.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.util.CacheUtil;

/**
 * Short confirmation shown once an order is scheduled (or placed): a label and a Lottie animation
 * that plays once. The dialog closes by itself when the animation has run, or on a tap.
 */
public class OrderDialogFragment extends BaseDialogFragment {

    private static final String SCHEDULED = "scheduled";
    /**
     * The dialog stays at least this long, also when the animation is shorter or has no
     * composition.
     */
    private static final long MIN_SHOWN_MILLIS = 2000;

    @BindView(R.id.proper_label)
    AppCompatTextView properLabel;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * scheduled picks the text: true for a scheduled order, false for an order placed now. It is
     * kept in the arguments so it survives recreation.
     */
    public static OrderDialogFragment newInstance(boolean scheduled) {
        OrderDialogFragment fragment = new OrderDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(SCHEDULED, scheduled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be requested before the dialog gets its content.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_dialog_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean scheduled = getArguments() != null && getArguments().getBoolean(SCHEDULED);
        if (scheduled) {
            properLabel.setText(CacheUtil.getInstance().getTranslations("your_order_has_been_scheduled", "Your order has been scheduled"));
        } else {
            properLabel.setText(CacheUtil.getInstance().getTranslations("your_order_has_been_placed", "Your order has been placed"));
        }

        view.setOnClickListener(v -> dismissAllowingStateLoss());

        animationView.setRepeatCount(0);
        animationView.playAnimation();
        // getDuration is 0 until a composition is loaded, so the minimum applies then.
        view.postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, Math.max(animationView.getDuration(), MIN_SHOWN_MILLIS));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, height wrapped to the content, on a transparent window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        super.onDestroyView();
    }
}
