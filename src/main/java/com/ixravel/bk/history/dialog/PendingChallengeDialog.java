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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;

/**
 * Shows a two-button dialog with a message supplied by the caller, offering either to track the
 * order or to close. newInstance stores the message and the callback on the fragment before it is
 * shown. onCreateView fills the text and wires the buttons to OnAction.onTrack and onClose, and
 * onStart sizes and styles the window. Dismissal and cancellation also report onClose, so onClose
 * can arrive after onTrack or more than once.
 */
public class PendingChallengeDialog extends DialogFragment {

    private OnAction onAction;
    private String message;

    /**
     * onAction must be non-null, because every button and every dismissal path calls into it.
     */
    public static PendingChallengeDialog newInstance(String message, OnAction onAction) {
        PendingChallengeDialog rateDialog = new PendingChallengeDialog();
        rateDialog.onAction = onAction;
        rateDialog.message=message;
        return rateDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pending, container, false);

        TextView msg = view.findViewById(R.id.message);
        TextView positive = view.findViewById(R.id.positive);
        TextView negative = view.findViewById(R.id.negative);

        // The message is shown exactly as given and is not translated, unlike the button labels
        // below.
        msg.setText(message);
        // Button labels come from translation keys with English defaults and are forced to upper
        // case.
        positive.setText(CacheUtil.getInstance().getTranslations("track_order_caps","TRACK ORDER").toUpperCase());
        negative.setText(CacheUtil.getInstance().getTranslations("ok","OK").toUpperCase());

        // Tracking only invokes onTrack. The dialog stays open until it is dismissed, and that
        // dismissal then reports onClose as well.
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.onTrack();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.onClose();
            }
        });

        return view;
    }


    /**
     * Reports onClose on every dismissal, including one that follows a cancel, which has already
     * reported onClose itself.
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
     * The window is sized here, after it exists: full width and height wrapping the content, with
     * the default background removed and pan mode for the keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // On API 21 and above, the status bar takes the theme's colorPrimaryDark. The
            // system-bar flag is needed for that color to apply.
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
        void onTrack();
        void onClose();
    }
}
