/*
 * Shows a full-screen dialog with a driver message and buttons to call or reply, reporting taps to
 * the OnAction callback given to newInstance. onCreateView inflates and binds the layout, wires
 * the clicks, fills the texts and plays a 300 ms scale-and-fade-in on the card. The close button,
 * a tap on the backdrop and the back key all go through onDismiss, which plays the reverse
 * animation and dismisses the dialog only when the fade ends.
 */
package com.ixravel.bk.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.util.CacheUtil;

public class ChatDialogFragment extends BaseDialogFragment {

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.titleHeader)
    TextView titleHeader;
    @BindView(R.id.descLabel)
    TextView descLabel;
    @BindView(R.id.callButton)
    MaterialButton callButton;
    @BindView(R.id.replyButton)
    MaterialButton replyButton;
    @BindView(R.id.closeButton)
    ImageButton closeButton;


    /**
     * Both are set only by newInstance and are not saved in arguments; the click handlers check
     * onAction for null.
     */
    private OnAction onAction;
    private String title;

    public static ChatDialogFragment newInstance(String title, OnAction onAction) {
        ChatDialogFragment frag = new ChatDialogFragment();
        frag.title = title;
        frag.onAction = onAction;
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_driver_message, container, false);
        // Binding must come before setupViews and setupTranslations, which use the bound fields.
        ButterKnife.bind(this, view);
        setupViews();
        setupTranslations();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The back key goes to the animated onDismiss instead of closing the dialog at once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                ChatDialogFragment.this.onDismiss(ChatDialogFragment.this.getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fills the screen with a transparent window so the layout's container acts as the
            // backdrop, whose tap closes the dialog.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // From Lollipop on, the status bar takes the theme's colorPrimaryDark;
            // setStatusBarColor only takes effect once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final TypedValue value = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(value.data);
            }

        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        AnimationSet animSet = new AnimationSet(true);

        // Shrinks the card from full size to zero around its own centre (0.5, 0.5) over 300 ms;
        // fill-after keeps it at zero until the dialog closes.
        ScaleAnimation animScale = new ScaleAnimation(1.f, 0.f, 1.f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animScale.setDuration(300);
        animScale.setFillBefore(true);
        animScale.setFillAfter(true);
        animSet.addAnimation(animScale);

        AlphaAnimation animAlpha = new AlphaAnimation(1.0f, 0.0f);
        animAlpha.setDuration(300);
        animAlpha.setFillBefore(true);
        animAlpha.setFillAfter(true);
        animSet.addAnimation(animAlpha);

        // The listener sits on the alpha animation, which ends together with the scale at 300 ms,
        // so the dialog closes only after the card has vanished.
        animAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                // Calls the parent's onDismiss directly, because calling this class's onDismiss
                // would start the animation again.
                ChatDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        card.startAnimation(animSet);
    }

    public void setupViews() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss(getDialog());
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) {
                    onAction.onCall();
                }
            }
        });
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) {
                    onAction.onReply();
                }
            }
        });

        // The title from newInstance goes into the description label; the header text comes from
        // the translations.
        descLabel.setText(title);

        AnimationSet animSet = new AnimationSet(true);

        // Mirrors onDismiss: grows the card from zero to full size around its centre while it
        // fades in, both over 300 ms.
        ScaleAnimation animScale = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animScale.setDuration(300);
        animScale.setFillBefore(true);
        animScale.setFillAfter(true);
        animSet.addAnimation(animScale);

        AlphaAnimation animAlpha = new AlphaAnimation(0.0f, 1.0f);
        animAlpha.setDuration(300);
        animAlpha.setFillBefore(true);
        animAlpha.setFillAfter(true);
        animSet.addAnimation(animAlpha);

        card.startAnimation(animSet);
    }

    /**
     * Each text falls back to its English default when no translation exists, and the two button
     * labels are upper-cased.
     */
    public void setupTranslations() {
        titleHeader.setText(CacheUtil.getInstance().getTranslations("driver_message", "Driver Message"));
        callButton.setText(CacheUtil.getInstance().getTranslations("call_driver_caps", "Call Driver").toUpperCase());
        replyButton.setText(CacheUtil.getInstance().getTranslations("reply_caps", "Reply").toUpperCase());
    }

    /**
     * Callback for the call and reply buttons; the dialog does not close itself on either tap.
     */
    public interface OnAction {
        void onCall();

        void onReply();
    }

}
