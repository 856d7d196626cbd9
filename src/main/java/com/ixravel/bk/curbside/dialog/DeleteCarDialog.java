/*
 * Asks the user to confirm deleting a vehicle in a full-width dialog without a title, with all
 * texts taken from the translation cache. The delete control reports onDelete and does not close
 * the dialog; closing is left to the host. The cancel control reports onClose, or dismisses the
 * dialog directly when no callback is set. Each dismissal also reports onClose when a callback
 * exists.
 */
package com.ixravel.bk.curbside.dialog;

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
import androidx.fragment.app.DialogFragment;

import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;

public class DeleteCarDialog extends DialogFragment {
    private OnAction onAction;

    /**
     * Build only through this factory. The callback lives only in the field set here; a dialog the
     * system rebuilt has none, so its buttons then report nothing (cancel just dismisses).
     */
    public static DeleteCarDialog newInstance(OnAction onAction) {
        DeleteCarDialog deleteCarDialog = new DeleteCarDialog();
        deleteCarDialog.onAction = onAction;
        return deleteCarDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.dialog_delete_car, container, false);

        TextView deleteTxt = rootView.findViewById(R.id.delete);
        TextView cancelTxt = rootView.findViewById(R.id.cancel);
        TextView labelDesc = rootView.findViewById(R.id.label_desc);
        TextView title = rootView.findViewById(R.id.title);

        // Each label is looked up by key with a default string, so missing translations still
        // leave readable text.
        labelDesc.setText(CacheUtil.getInstance().getTranslations("delete_vehicle_message", "Are you sure you want to delete this vehicle? We won’t be able to undo this."));
        title.setText(CacheUtil.getInstance().getTranslations("delete_this_vehicle", "Delete Vehicle?"));
        // The button labels are upper-cased after lookup, so a translation stored in any case
        // still shows in capitals.
        deleteTxt.setText(CacheUtil.getInstance().getTranslations("yes_delete", "YES, DELETE").toUpperCase());
        cancelTxt.setText(CacheUtil.getInstance().getTranslations("no_keep_it_caps", "NO, KEEP IT").toUpperCase());
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete only notifies the host. The dialog stays open until the host dismisses
                // it, and a rebuilt instance with no callback does nothing here.
                if (onAction != null) onAction.onDelete();
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a callback, closing is left to the host. Without one, the dialog dismisses
                // itself, so the button still closes it.
                if (onAction != null) onAction.onClose();
                else dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes from back press, an outside tap or a host dismiss. The null check covers a
        // rebuilt instance that has no callback.
        if (onAction != null) onAction.onClose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window setup on each start: full width, height wrapping the content, transparent
            // background, panning for the keyboard, and on API 21 and above a status bar in the
            // theme's colorPrimaryDark.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }


    public interface OnAction {
        void onDelete();

        void onClose();
    }
}
