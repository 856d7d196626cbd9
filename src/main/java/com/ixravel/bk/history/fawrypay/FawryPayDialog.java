/*
 * Shows a full-width pending-payment dialog built from a FawryPay. Three headings and the button
 * label come from cached translations and are upper-cased, and the payment's two text lines fill
 * the remaining labels. Callers build it through newInstance, which stores the payment data and an
 * OnAction callback directly on the fragment rather than in arguments. The OKAY button, onDismiss
 * and onCancel all report through OnAction.onClose, but the button handler itself makes no dismiss
 * call. onStart widens the window, clears its background and, from Lollipop on, tints the status
 * bar with the theme's colorPrimaryDark.
 */
package com.ixravel.bk.history.fawrypay;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;

public class FawryPayDialog extends DialogFragment {

    private FawryPay fawryPay;

    private OnAction onAction;

    /**
     * Both fields are set on the instance and are not written to a Bundle, so they last only as
     * long as this object.
     */
    public static FawryPayDialog newInstance(FawryPay fawryPay, OnAction onAction) {
        FawryPayDialog fragment = new FawryPayDialog();
        fragment.onAction = onAction;
        fragment.fawryPay = fawryPay;
        return fragment;
    }

    private String status;

    /**
     * A public no-argument constructor is required so the framework can recreate the fragment. A
     * recreated one has no payment data or callback, so it closes itself.
     */
    public FawryPayDialog() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the framework without the payment data: nothing to show, so it closes.
        if (fawryPay == null) { dismissAllowingStateLoss(); return null; }

        // requestWindowFeature only takes effect before the dialog window gets its content, which
        // DialogFragment sets after onCreateView returns; it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_fawry_pay, container, false);

        TextView actionRequired = (TextView) view.findViewById(R.id.actionRequired);
        TextView pendingPayment = (TextView) view.findViewById(R.id.pendingPayment);

        TextView thirdLabel = (TextView) view.findViewById(R.id.third_label);
        TextView fourthLabel = (TextView) view.findViewById(R.id.fourth_label);
        TextView fifthLabel = (TextView) view.findViewById(R.id.fifth_label);

        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        // Each looked-up heading is upper-cased with the device's default locale, so a translation
        // stored as "Okay" shows as "OKAY".
        actionRequired.setText(CacheUtil.getInstance().getTranslations("action_required_caps","ACTION REQUIRED").toUpperCase());
        pendingPayment.setText(CacheUtil.getInstance().getTranslations("payment_pending","Your payment is pending.").toUpperCase());
        thirdLabel.setText(CacheUtil.getInstance().getTranslations("peldalio_steps_payment","Please follow the following steps to complete payment").toUpperCase());
        // The two payment lines are shown as given, without upper-casing.
        fourthLabel.setText(fawryPay.firstText);
        fifthLabel.setText(fawryPay.secondText);
        confirm.setText(CacheUtil.getInstance().getTranslations("okay_caps","OKAY").toUpperCase());


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This only reports the press; nothing in this handler dismisses the dialog.
                onAction.onClose();
            }
        });
        return view;
    }

    /**
     * Dismissal by any route also reports onClose, when a callback is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The null check covers a fragment rebuilt through the empty constructor, which has no
        // callback when it dismisses itself.
        if (onAction != null) onAction.onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width fills the screen while height follows the content, and the transparent
            // background lets the layout's own shape show instead of the default frame.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN moves the window rather than resizing it when a soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true the final color value lands in typedValue.data, which is
                // passed straight to setStatusBarColor below.
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                // The status bar color only takes effect once the window draws system bar
                // backgrounds, so this flag is added before the color is set.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                dialog.getWindow().setStatusBarColor(typedValue.data);
            }

        }
    }


    /**
     * Back press or an outside touch also reports onClose, when a callback is set.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (onAction != null) onAction.onClose();
    }

    /**
     * The caller supplies this through newInstance, and onClose is the only event it receives.
     */
    public interface OnAction {

        void onClose();

    }
}
