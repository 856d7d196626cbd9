/*
 * Shows every country parsed from bundled JSON as a choosable nationality and reports the saved
 * choice through a callback. The list is built once, after the view exists, and the current
 * nationality, matched by dial code, is moved to the top and marked. Tapping a row moves the
 * single selected flag and records that item. Save passes it on only when it has a non-empty dial
 * code.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.R;
import com.ixravel.bk.countries.CountriesConstants;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.CacheUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NationalityDialogFragment extends DialogFragment implements NationalityAdapter.NationalityListener {

    /**
     * The caller's current nationality; only its dial code is read, to find the matching country.
     */
    private Nationality nationality;

    private OnNationality onAction;

    /**
     * The adapter is given this same list and draws what it holds; initAdapter fills it.
     */
    private final List<Nationality> nationalities = new ArrayList<> ();

    private RecyclerView nationalityList;

    private NationalityAdapter adapter;

    /**
     * The chosen item that save reports; it changes on a matching dial code in initAdapter or on a
     * tap.
     */
    private Nationality selectedNationality = new Nationality();

    /**
     * Index of the current nationality in the parsed list, or -1 when no dial code matched.
     */
    private int selectedPosition = -1;

    public static NationalityDialogFragment newInstance(Nationality nationality, OnNationality onAction) {
        NationalityDialogFragment dialogFragment = new NationalityDialogFragment();
        dialogFragment.nationality = nationality;
        dialogFragment.onAction = onAction;
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         Dialog dialog = getDialog();
         Objects.requireNonNull(dialog);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         View view = inflater.inflate(R.layout.fragment_dialog_nationality, container, false);
         MaterialButton saveButton=view.findViewById(R.id.saveButton);
         TextView header = view.findViewById(R.id.header);
         nationalityList = view.findViewById(R.id.nationalityList);
         ImageButton closeButton = view.findViewById(R.id.closeButton);


         header.setText(CacheUtil.getInstance().getTranslations("your_nationality",  "Your Nationality"));
         saveButton.setText(CacheUtil.getInstance().getTranslations("save",  "SAVE").toUpperCase());

         closeButton.setOnClickListener(view1 -> {
             onAction.onClose();
         });


         saveButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                   // Save does nothing while the chosen item has no dial code.
                   if(!selectedNationality.dialCode.isEmpty()){
                       onAction.onAvail(selectedNationality);
                   }
             }
         });

         return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onAction.onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here, not in onCreateView, because onCreateView must first have found
        // nationalityList.
        initAdapter();
    }

    private void initAdapter() {
        // An existing adapter means the list is already built, which stops a second fill and
        // duplicate rows.
        if (adapter != null) {
            return;
        } else {
            final List<Nationality> countries = new ArrayList<>();
            adapter = new NationalityAdapter(getActivity(), nationalities, this);

            Type listOfCountries = new TypeToken<ArrayList<Nationality>>(){}.getType();
            // Gson builds a fresh list of Nationality objects from the bundled JSON text on each
            // build.
            countries.addAll(new Gson().fromJson(CountriesConstants.COUNTRIES_JSON, listOfCountries));

            // The current nationality is moved to the top of the list and marked as selected
            for (int i = 0; i < countries.size(); i++){
                // Compares with every plus sign removed and case ignored, so a stored "+44"
                // matches a country with "44".
                if(countries.get(i).dialCode.replace("+","").equalsIgnoreCase(nationality.dialCode.replace("+", ""))){
                    selectedPosition = i;
                    nationalities.add(countries.get(i));
                    selectedNationality = countries.get(i);
                    // Only the first match is used.
                    break;
                }

            }
            if(selectedPosition != -1){
                // Removed by index so the matched country is not listed twice; the index is still
                // valid because nothing was removed before.
                countries.remove(selectedPosition);
                // Index 0 is the matched country, the only item added so far.
                nationalities.get(0).selected = true;
            }
            // The other countries follow in JSON order, after the matched one if there was a
            // match.
            nationalities.addAll(countries);
            nationalityList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null){
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    @Override
    public void selectNationality(Nationality data, int position) {
        // Clears every flag first, so at most one row is highlighted.
        for (int i = 0; i < nationalities.size(); i++)
            nationalities.get(i).selected = false;

        selectedNationality = data;
        // The position refers to the nationalities list the adapter draws from, so it marks the
        // tapped row.
        nationalities.get(position).selected = true;
        // A full refresh is needed because both the old and the new rows change colour.
        adapter.notifyDataSetChanged();
    }

    public interface OnNationality{

        void onAvail(Nationality nationality);

        void onClose();
    }
}
