/*
 * Full-screen dialog that lets the user pick a supported country and confirm it. newInstance
 * stores an OnAction callback in a field. onViewCreated wires the list, buttons and translated
 * texts, and onStart stretches the window to full size with a transparent background and a tinted
 * status bar. Closing goes through onDismiss from each path: the back key, a tap on the outer
 * container, the back button and confirm. onDismiss plays a 300 ms shrink-and-fade on the card and
 * only closes the dialog when it ends. Confirm hands the adapter's current selection to the
 * callback.
 */
package com.ixravel.bk.country;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.util.CacheUtil;

public class CountriesDialogFragment extends BaseDialogFragment {

    /**
     * Receives the adapter's selection. If the user tapped no row, this is the country the adapter
     * started with from CacheUtil.
     */
    public interface OnAction {
        void onConfirm(SupportedCountryData country);
    }

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_countries)
    RecyclerView countries;
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.confirm)
    MaterialButton confirm;

    private CountriesAdapter adapter;

    private OnAction onAction;

    /**
     * The callback is kept only in an instance field, so it exists only on an instance built
     * through this method.
     */
    public static CountriesDialogFragment newInstance(OnAction onAction) {
        CountriesDialogFragment fragment = new CountriesDialogFragment();
        fragment.onAction = onAction;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_dialog_countries, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupTranslations();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onBackPressed is overridden so the back key runs the exit animation instead of closing
        // the dialog at once.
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
        if (dialog != null)
        {
            // MATCH_PARENT in both directions lets the transparent window cover the screen, so the
            // container can catch taps around the card.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                // Resolves colorPrimaryDark from the dialog's theme. typedValue.data then holds
                // the packed color that is passed to the status bar.
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    /**
     * The app's own code calls this with getDialog(), and the real dismissal is deferred until the
     * fade finishes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationSet animationSet = new AnimationSet(true);

        // Scales the card from full size down to zero about its center, since the pivots are 0.5
        // of its own width and height.
        Animation scale = new ScaleAnimation(1f, 0f, 1f,0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        // Fill-after keeps the card at scale 0 and alpha 0 once the animation stops, so it does
        // not spring back before the window closes.
        scale.setFillAfter(true);
        animationSet.addAnimation(scale);

        Animation alpha = new AlphaAnimation(1,0);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        animationSet.addAnimation(alpha);

        // The listener sits only on the alpha animation. Both animations last 300 ms, so the alpha
        // animation ending means the whole set is done.
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the base class handler directly, skipping this override so the animation
                // does not start again, and then closes the dialog window.
                CountriesDialogFragment.super.onDismiss(dialog);
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        card.startAnimation(animationSet);
    }

    //region View Methods
    public void setupViews(){
        // The container fills the whole window, so a tap on the area around the card takes the
        // same animated close path.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        AnimationSet animationSet = new AnimationSet(true);

        // The entry animation mirrors the exit one: the card grows from zero to full size about
        // its center while fading in over 300 ms.
        Animation scale = new ScaleAnimation(0f, 1f, 0f,1f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        animationSet.addAnimation(scale);

        Animation alpha = new AlphaAnimation(0,1);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        animationSet.addAnimation(alpha);

        card.startAnimation(animationSet);

        // The adapter reads the country list and the initial selection from CacheUtil when it is
        // built here.
        adapter = new CountriesAdapter(getActivity());
        countries.setLayoutManager(new LinearLayoutManager(getActivity()));
        countries.setAdapter(adapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, confirm does nothing, and the dialog also stays open.
                if (onAction != null) {
                    onDismiss(getDialog());
                    // The callback runs right away, while the 300 ms exit animation is still
                    // playing.
                    onAction.onConfirm(adapter.getSelectedCountry());
                }
            }
        });
    }

    public void setupTranslations() {
        // The title and confirm calls pass a key plus an English string, while back passes only a
        // key.
        title.setText(CacheUtil.getInstance().getTranslations("pick_your_country_caps","PICK YOUR COUNTRY"));
        back.setText(CacheUtil.getInstance().getTranslations("back"));
        confirm.setText(CacheUtil.getInstance().getTranslations("confirm","CONFIRM"));
    }
    //endregion
}
