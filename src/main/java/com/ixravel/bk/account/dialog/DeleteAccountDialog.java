/*
 * Shows a dialog asking the user to confirm account deletion, with texts from the translation
 * cache and buttons that report to an OnAction listener held in a plain field. The delete button
 * calls onDelete. The close icon and the cancel button call onClose, or dismiss directly when no
 * listener is set. Cancelling or dismissing the dialog also calls onClose. onCreateView builds and
 * wires the content, and onStart then sizes and styles the dialog's window.
 */
package com.ixravel.bk.account.dialog;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;

public class DeleteAccountDialog extends DialogFragment {

    /**
     * Callbacks the host supplies: onDelete fires only from the delete button, while onClose can
     * fire from the close icon, the cancel button, a cancel of the dialog and every dismissal.
     */
    public interface OnAction {
        void onDelete();

        void onClose();
    }

    private OnAction onAction;

    /**
     * Callbacks are skipped while the listener is null, as after the fragment is recreated (close
     * and cancel then just dismiss), so pass a non-null OnAction.
     */
    public static DeleteAccountDialog newInstance(OnAction onAction) {
        DeleteAccountDialog fragment = new DeleteAccountDialog();

        fragment.onAction = onAction;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, which is why
        // this runs in onCreateView rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_delete_account, container, false);
        TextView delete = v.findViewById(R.id.delete);
        TextView cancel = v.findViewById(R.id.cancel);
        TextView description = v.findViewById(R.id.label_desc);
        TextView title = v.findViewById(R.id.title);
        ImageView close = v.findViewById(R.id.deleteClose);

        // Each text comes from the translation cache, with the English string used when no
        // translation is cached for the key.
        description.setText(CacheUtil.getInstance().getTranslations("delete_account_cannot_undone", "Are you sure you want to delete your account? This cannot be undone."));
        title.setText(CacheUtil.getInstance().getTranslations("delete_account", "Delete account?"));
        // Button labels are upper-cased after lookup, so a lowercase translation still shows in
        // capitals.
        delete.setText(CacheUtil.getInstance().getTranslations("delete_caps", "DELETE").toUpperCase());
        cancel.setText(CacheUtil.getInstance().getTranslations("cancel", "CANCEL").toUpperCase());

        // Delete does not dismiss the dialog itself, so the host's onDelete has to close it.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) onAction.onDelete();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) onAction.onClose();
                else dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null) onAction.onClose();
                else dismiss();
            }
        });

        return v;
    }

    /**
     * Runs on every dismissal, including one the host makes after onDelete, so onClose can follow
     * onDelete.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onAction != null) onAction.onClose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the screen width and clears the default frame, so the
            // inflated layout supplies its own background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // On API 21 and up, the status bar behind the dialog is painted with the theme's
            // colorPrimaryDark, resolved into typedValue.data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    /**
     * A back press or a touch outside the dialog cancels it, and the listener is told through
     * onClose.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (onAction != null) onAction.onClose();
    }
}
