/*
 * Shows a full-screen confirmation dialog. Its card scales and fades in when the views are set up,
 * and shrinks and fades out before the dialog actually closes. The title arrives through
 * newInstance and the arguments Bundle. The description and both button labels come from CacheUtil
 * translation lookups with English defaults. The two buttons only forward to the OnAction
 * callback. Back and a tap on the container both route to onDismiss, which runs the closing
 * animation first. onCreateView must bind the views before setupViews and setupTranslations touch
 * them.
 */
package com.ixravel.bk.ordertype;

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

public class DeleteAddressDialogFragment extends BaseDialogFragment {
    /**
     * Full-screen root of the layout; a click on it starts the animated dismissal, the same as
     * Back.
     */
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.titleHeader)
    TextView titleHeader;
    @BindView(R.id.descLabel)
    TextView descLabel;
    @BindView(R.id.removeButton)
    MaterialButton removeButton;
    @BindView(R.id.cancelButton)
    MaterialButton cancelButton;

    /**
     * Null when the fragment was rebuilt without newInstance, so both button handlers check it
     * before calling.
     */
    private OnAction onAction;
    /**
     * Header text: set by newInstance, read again from the arguments in onCreate, then applied in
     * setupTranslations.
     */
    private String title;

    /**
     * Button callbacks; neither is called when the dialog closes through Back or a container tap.
     */
    public interface OnAction{
        void onDelete();
        void onCancel();
    }

    /**
     * title is also kept in the arguments Bundle so it survives recreation. onAction is kept only
     * in a field, so it exists only on the instance built here.
     */
    public static DeleteAddressDialogFragment newInstance(String title,OnAction onAction){
        DeleteAddressDialogFragment dialogFragment = new DeleteAddressDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialogFragment.setArguments(args);
        dialogFragment.title = title;
        dialogFragment.onAction = onAction;
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance; without them title keeps whatever value the field
        // already has.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view to the
        // dialog itself.
        View view = inflater.inflate(R.layout.fragment_dialog_delete_address, container, false);
        // Binding must come first: setupViews and setupTranslations dereference the bound fields
        // and would throw NullPointerException otherwise.
        ButterKnife.bind(this, view);
        setupViews();
        setupTranslations();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is rerouted to the animated onDismiss instead of the default immediate cancel;
        // getDialog here resolves to the fragment's method, since Dialog declares none.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the container covers the whole screen and can
            // catch taps around the card; the transparent background drops the default dialog
            // frame.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                // resolveRefs is true, so typedValue.data holds the final colour value rather than
                // a resource reference.
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                // Without this flag the window ignores setStatusBarColor.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    /**
     * Closes with an animation instead of at once: the card scales from 1 to 0 around its own
     * centre (pivot 0.5, 0.5) while alpha goes from 1 to 0, both over 300 ms. The dialog is
     * dismissed and the base onDismiss runs only when the alpha animation ends.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        AnimationSet animation = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1, 0, 1, 0
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        // Fill-after holds the card at scale 0 and alpha 0 after the last frame, so it does not
        // snap back into view before the window closes.
        scale.setFillAfter(true);
        animation.addAnimation(scale);

        Animation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        animation.addAnimation(alpha);
        // Listening on alpha alone is enough, because scale starts together with it and has the
        // same 300 ms duration.
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                // The qualified super call reaches the base implementation; a plain onDismiss here
                // would start the animation again.
                DeleteAddressDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        card.startAnimation(animation);
    }

    public void setupViews(){
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        // Neither button handler dismisses the dialog; each one only calls the callback.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) {
                    onAction.onCancel();
                }
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) {
                    onAction.onDelete();
                }
            }
        });

        // Opening animation mirroring onDismiss: scale from 0 to 1 and alpha from 0 to 1 over 300
        // ms. Fill-before shows the card at scale 0 and alpha 0 before the first frame, so it
        // never flashes at full size.
        AnimationSet animation = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0,1,0,1
                , Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        animation.addAnimation(scale);

        Animation alpha = new AlphaAnimation(0,1);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        animation.addAnimation(alpha);

        card.startAnimation(animation);
    }

    public void setupTranslations(){
        titleHeader.setText(title);
        // Each label is looked up by key, with an English default as the second argument; button
        // texts are uppercased after lookup, so translated labels are capitalised too.
        cancelButton.setText(CacheUtil.getInstance().getTranslations("no_keep_it_caps","NO, KEEP IT").toUpperCase());
        removeButton.setText(CacheUtil.getInstance().getTranslations("yes_remove_caps","YES, REMOVE").toUpperCase());
        // The message is set as a hint, which a TextView shows only while its text is empty.
        descLabel.setHint(CacheUtil.getInstance().getTranslations("delete_address_message","Are you sure you want to remove this address? You can manually add it again some other time"));
    }
}
