/*
 * Lets the user pick male or female and returns the choice through a callback. The choice is held
 * in a working int until save, so the caller's Gender changes only when saved. Both labels start
 * grey, and processSelection paints the chosen one in the primary colour. It runs once at creation
 * and again on every tap.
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.util.CacheUtil;

import java.util.Objects;

public class GenderDialogFragment extends DialogFragment {

    /**
     * Written only in the save handler, so closing the dialog leaves it unchanged.
     */
    private Gender gender;

    private OnGender onAction;

    /**
     * 0 means male and 1 means female; it starts from gender.selected.
     */
    private int  selected;

    public static GenderDialogFragment newInstance(Gender gender, OnGender onAction) {
        GenderDialogFragment dialogFragment = new GenderDialogFragment();
        dialogFragment.gender = gender;
        dialogFragment.onAction = onAction;
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         Dialog dialog = getDialog();
         Objects.requireNonNull(dialog);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         View view = inflater.inflate(R.layout.fragment_dialog_gender, container, false);
         TextView male=view.findViewById(R.id.male);
         TextView female=view.findViewById(R.id.female);
         MaterialButton saveButton=view.findViewById(R.id.saveButton);
         TextView header = view.findViewById(R.id.header);
         ImageButton closeButton = view.findViewById(R.id.closeButton);
         // Reads the caller's Gender at once, so a Gender must be supplied through newInstance.
         selected = gender.selected;

         header.setText(CacheUtil.getInstance().getTranslations("your_gender",  "Your Gender"));
         male.setText(CacheUtil.getInstance().getTranslations("male",  "Male"));
         female.setText(CacheUtil.getInstance().getTranslations("female",  "Female"));
         saveButton.setText(CacheUtil.getInstance().getTranslations("save",  "SAVE").toUpperCase());

         closeButton.setOnClickListener(view1 -> {
             onAction.onClose();
         });

         // Both start grey so that the processSelection call at the end can highlight just the
         // current choice.
         female.setTextColor(getResources().getColor(R.color.disabled_selection));
         male.setTextColor(getResources().getColor(R.color.disabled_selection));

         female.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                  // A tap only changes the working value and the colours; nothing reaches the
                  // caller until save.
                  selected = 1;
                  processSelection(male , female);
             }
         });

         male.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                  selected = 0;
                  processSelection(male, female);
             }
         });

         saveButton.setOnClickListener(view1 -> {
             // Copies the working value into the caller's object, then passes that same object to
             // onAvail.
             gender.selected = selected;
             onAction.onAvail(gender);
         });

         // Applies the initial highlight from the stored value.
         processSelection(male, female);

         return view;
    }

    /**
     * Any value other than 0 or 1 changes no colour, so both labels stay grey.
     */
    private void processSelection(TextView male, TextView female) {
        if(selected == 0){
            male.setTextColor(getResources().getColor(R.color.colorPrimary));
            female.setTextColor(getResources().getColor(R.color.disabled_selection));
        }else if(selected == 1){
           male.setTextColor(getResources().getColor(R.color.disabled_selection));
           female.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports a close on every dismissal, whether or not save was pressed before.
        onAction.onClose();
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
            // Same window set-up as the other picker dialogs: full width, content height,
            // transparent background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Tints the status bar with the theme's colorPrimaryDark on API 21 and up.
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

    public interface OnGender{

        void onAvail(Gender gender);

        void onClose();
    }
}
