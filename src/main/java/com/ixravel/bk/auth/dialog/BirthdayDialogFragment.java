/*
 * Shows a date picker for the user's birthday and hands the chosen date back through a callback.
 * The caller's Birthday object is edited in place while the picker moves. Save passes that same
 * object to onAvail, and the close button passes nothing. Birthday stores months as 1–12 and
 * DatePicker uses 0–11, so the code converts in both directions.
 */
package com.ixravel.bk.auth.dialog;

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
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.util.CacheUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class BirthdayDialogFragment extends DialogFragment {

    /**
     * Stored in a plain field, not in fragment arguments, so it does not survive the system
     * rebuilding the fragment.
     */
    private Birthday birthday;

    private OnBirthday onAction;

    /**
     * The caller's objects are set directly on the new instance; the null check at the start of
     * onCreateView covers the rebuilt case.
     */
    public static BirthdayDialogFragment newInstance(Birthday birthday, OnBirthday onAction) {
        BirthdayDialogFragment dialogFragment = new BirthdayDialogFragment();
        dialogFragment.birthday = birthday;
        dialogFragment.onAction = onAction;
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Rebuilt by the system without the caller's Birthday and listener: nothing to edit, so it closes.
         if (birthday == null) { dismissAllowingStateLoss(); return null; }
         Dialog dialog = getDialog();
         Objects.requireNonNull(dialog);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         View view = inflater.inflate(R.layout.fragment_dialog_birthday, container, false);
         MaterialButton saveButton=view.findViewById(R.id.saveButton);
         TextView header = view.findViewById(R.id.header);
         ImageButton closeButton = view.findViewById(R.id.closeButton);
         DatePicker birthdayPicker = view.findViewById(R.id.birthdayPicker);
         int year = birthday.year;
         // Converts the 1-based stored month to the picker's 0-based month, e.g. 3 (March) becomes
         // 2.
         int  month = birthday.month - 1;
         // A stored month of 0 would give -1, so it is clamped to 0 (January).
         month = month >= 0 ? month  :0;
         int day = birthday.day;

        Calendar calendar = Calendar.getInstance();
        // Year 0 counts as no birthday yet: the picker opens on today, and today is written back,
        // so saving without touching the picker returns today's date.
        if(year == 0){
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            birthday.year = year;
            birthday.month = month + 1;
            birthday.day = day;
        }

        // Caps the picker at the current moment, so no future date can be chosen.
        birthdayPicker.setMaxDate(new Date().getTime());
        birthdayPicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                   // Every change is written into the shared Birthday at once, not only on save,
                   // with the month shifted back to 1-based.
                   birthday.day = day;
                   birthday.year = year;
                   birthday.month = month + 1;
            }
        });

        header.setText(CacheUtil.getInstance().getTranslations("your_birthday",  "Your Birthday"));
        saveButton.setText(CacheUtil.getInstance().getTranslations("save",  "SAVE").toUpperCase());

        // Only notifies the listener; the fragment does not dismiss itself here.
        closeButton.setOnClickListener(view1 -> {
             onAction.onClose();
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Passes the same instance that was edited, not a copy.
                 onAction.onAvail(birthday);
            }
        });

         return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null after a system rebuild, when the listener was never set again.
        if (onAction != null) onAction.onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null){
            // Full screen width, height fitted to the content; the transparent background lets the
            // layout's own shape show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // The status bar colour is read from the theme's colorPrimaryDark attribute, on API 21
            // and up only.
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

    public interface OnBirthday{

        void onAvail( Birthday birthday);

        void onClose();
    }
}
