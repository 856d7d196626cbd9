/*
 * Shows a one-button dialog about the outcome of a delivery-time challenge, choosing its image and
 * texts from a status string. newInstance stores the status and the callback directly on the
 * fragment. onCreateView then fills the labels for one of three cases, and onStart sizes and
 * styles the window. The OnAction callback has only onClose, and it is invoked from the button, on
 * dismissal and on cancellation.
 */
package com.ixravel.bk.history.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;

public class ChallengeDialog extends DialogFragment {

    private OnAction onAction;
    private String status;

    /**
     * status and onAction must both be non-null: onCreateView calls equalsIgnoreCase on status,
     * and every exit path calls onAction.onClose().
     */
    public static ChallengeDialog newInstance(String status, OnAction onAction) {
        ChallengeDialog rateDialog = new ChallengeDialog();
        rateDialog.onAction = onAction;
        rateDialog.status=status;
        return rateDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it comes
        // first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_minute_challenge, container, false);

        ImageView image = view.findViewById(R.id.imageTop);
        TextView firstLabel = view.findViewById(R.id.first_label);
        TextView secondLabel = view.findViewById(R.id.second_label);
        TextView thirdLabel = view.findViewById(R.id.third_label);
        TextView confirm = view.findViewById(R.id.confirm);

        // The status is compared case-insensitively. "pending" and "success" use the placeholder
        // image and hide the third label. Any other value, such as "failed", shows the burger
        // image and a third thank-you line. Each text is looked up by key through CacheUtil, with
        // an English string passed as the second argument.
        if (status.equalsIgnoreCase("pending")){
            image.setImageResource(R.drawable.logo_placeholder);
            thirdLabel.setVisibility(View.GONE);
            secondLabel.setText(CacheUtil.getInstance().getTranslations("driver_does_not_arrive_message","If the driver doesn’t arrive within 30 minutes, get a free Whopper on us with your next order on APP!"));
            firstLabel.setText(CacheUtil.getInstance().getTranslations("dear_customer_you_are_eligible_for_guaranteed_delivery","Dear Customer, you are eligible for a Guaranteed 30 Mins Delivery!"));

        }else if (status.equalsIgnoreCase("success")){
            image.setImageResource(R.drawable.logo_placeholder);
            secondLabel.setText(CacheUtil.getInstance().getTranslations("we_appreciate_you_participating_in_this_challenge","We appreciate you participating in this challenge! Stay tuned for more challenges!"));
            firstLabel.setText(CacheUtil.getInstance().getTranslations("dear_customer_we_have_delivered_your_order_on_time","Dear Customer, We have delivered your order on time!"));
            thirdLabel.setVisibility(View.GONE);
        }else{
            image.setImageResource(R.drawable.burger_challenge);
            secondLabel.setText(CacheUtil.getInstance().getTranslations("free_whopper_message","You have received a free whooper on your next purchase! \u2028Thank you!"));
            firstLabel.setText(CacheUtil.getInstance().getTranslations("dear_customer_we_have_did_not_reach_our_promised_delivery_time","Dear Customer, We have did not reach our promised delivery time."));
            thirdLabel.setText(CacheUtil.getInstance().getTranslations("thank_you","Thank you!"));
            // The third label is made visible explicitly because only this branch uses it.
            thirdLabel.setVisibility(View.VISIBLE);
        }

        // toUpperCase forces capitals even when the translated text is not in capitals. The click
        // only invokes onClose; nothing here dismisses the dialog.
        confirm.setText(CacheUtil.getInstance().getTranslations("okay_caps","OKAY").toUpperCase());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.onClose();
            }
        });

        return view;
    }


    /**
     * Dismissal reports onClose too. In a DialogFragment a cancel is normally followed by a
     * dismiss, and the button also calls onClose, so one dialog can report onClose more than once.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onAction.onClose();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Window sizing is done here, once the dialog window exists. It sets full width, height
     * wrapping the content, no default background, and pan mode so the focused view stays visible
     * above the keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // On API 21 and above, the status bar takes the theme's colorPrimaryDark, resolved
            // through a TypedValue. The system-bar flag is required for setStatusBarColor to take
            // effect.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);

            }
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        onAction.onClose();
    }

    public interface OnAction {
        void onClose();
    }
}
