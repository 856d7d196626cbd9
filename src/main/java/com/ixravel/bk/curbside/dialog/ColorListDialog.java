/*
 * Shows a full-width dialog without a title that lists color strings and forwards the chosen one
 * to an OnAction callback. The ColorListAdapter calls select when an entry is tapped, and select
 * passes only the color string to onAvail; the position is ignored. Every dismissal reaches
 * onDismiss, which calls onClose. The list and callback come only from newInstance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.curbside.adapter.ColorListAdapter;
import com.ixravel.bk.util.CacheUtil;

import java.util.List;

public class ColorListDialog extends DialogFragment implements ColorListAdapter.ColorListListener {
    private List<String> colors;
    private ColorListAdapter adapter;
    private OnAction onAction;


    /**
     * The fields are set directly rather than through fragment arguments, so only the instance
     * returned here holds the list and the callback.
     */
    public static ColorListDialog newInstance(List<String> colors, OnAction onAction) {
        ColorListDialog colorListDialog = new ColorListDialog();
        colorListDialog.colors = colors;
        colorListDialog.onAction = onAction;
        return colorListDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootview = inflater.inflate(R.layout.fragment_dialog_car_color, container, false);
        RecyclerView colorList = rootview.findViewById(R.id.color_list);
        TextView label = rootview.findViewById(R.id.label);
        // The title is looked up in the translation cache by key, with a default string passed
        // alongside.
        label.setText(CacheUtil.getInstance().getTranslations("choose_a_color", "Choose a color"));
        // Built once per instance and reused if the view is inflated again.
        if (adapter == null) {
            adapter = new ColorListAdapter(getActivity(), colors, this);
        }
        colorList.setAdapter(adapter);


        return rootview;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called without a null check, so a non-null OnAction must be supplied through
        // newInstance.
        onAction.onClose();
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
        // A cancel is always followed by onDismiss, which reports the close.
        super.onCancel(dialog);
    }

    @Override
    public void select(String color, int position) {
        // Only the color leaves this dialog and nothing here dismisses it, so closing after a pick
        // is up to the host.
        onAction.onAvail(color);
    }


    public interface OnAction {
        void onClose();

        void onAvail(String color);
    }
}
