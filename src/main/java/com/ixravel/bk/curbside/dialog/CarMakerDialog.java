/*
 * Shows a full-width dialog without a title that lists car makers and reports the user's choice to
 * an OnActionCarMaker callback. The list adapter calls selectCar when a listed maker is tapped. It
 * calls selectOther to reveal a text field and a confirm control, so a maker name can be typed
 * instead. Both routes end in onAvail: either with the maker and a null name, or with a null maker
 * and the typed text. Any dismissal calls onClose. The list and the callback are set only by
 * newInstance, and onCreateView and onDismiss rely on both being present.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.curbside.adapter.CarMakerListAdapter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.CarMaker;

import java.util.List;

public class CarMakerDialog extends DialogFragment implements CarMakerListAdapter.CarMakerListener {
    private List<CarMaker> carMakers;
    private CarMakerListAdapter adapter;
    private OnActionCarMaker onAction;
    private NestedScrollView nestedMain;
    private EditText carMakerText;
    /**
     * Stays hidden until selectOther makes it visible with the text field.
     */
    private CardView checkLayout;
    private ConstraintLayout checkManualColor;


    /**
     * Puts the list and callback into plain fields rather than fragment arguments, so they exist
     * only on the instance returned here.
     */
    public static CarMakerDialog newInstance(List<CarMaker> carMakers, OnActionCarMaker onAction) {
        CarMakerDialog dialog = new CarMakerDialog();
        dialog.carMakers = carMakers;
        dialog.onAction = onAction;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootview = inflater.inflate(R.layout.fragment_dialog_car_maker, container, false);
        RecyclerView makerList = rootview.findViewById(R.id.maker_list);
        TextView label = rootview.findViewById(R.id.label);

        nestedMain = rootview.findViewById(R.id.nested_main);

        carMakerText = rootview.findViewById(R.id.car_maker_text);
        checkLayout = rootview.findViewById(R.id.check_layout);
        checkManualColor = rootview.findViewById(R.id.check_manual_color);


        // The title is looked up in the translation cache by key, with a default string passed
        // alongside.
        label.setText(CacheUtil.getInstance().getTranslations("car_manufacturer", "Car Manufacturer"));
        // The adapter is built once per instance. If the view is inflated again, the same adapter,
        // still holding the list it was built on, is reattached.
        if (adapter == null) {
            adapter = new CarMakerListAdapter(getActivity(), carMakers, this);
        }
        makerList.setAdapter(adapter);


        return rootview;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every kind of close: back press, outside tap, or a dismiss() from the host. The
        // callback is called without a null check, so the dialog must come from newInstance with a
        // non-null listener.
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
            // Window setup runs each time the dialog starts: full width, height wrapping the
            // content, a transparent window background, and panning when the keyboard opens.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                // On API 21 and above, the theme's colorPrimaryDark is resolved into
                // typedValue.data and used as the status bar color. The system-bar flag lets that
                // color be drawn.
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
    public void selectCar(CarMaker carMaker, int position) {
        // A listed maker is reported with a null name; the receiver uses that null to tell it
        // apart from typed text.
        onAction.onAvail(carMaker, null);
    }

    @Override
    public void selectOther() {
        carMakerText.setVisibility(View.VISIBLE);
        checkLayout.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after the newly visible views have been laid out and the
        // content has its new height.
        nestedMain.post(() -> nestedMain.fullScroll(View.FOCUS_DOWN));


        // Input that is blank after trimming is ignored. Non-blank input is passed on untrimmed,
        // so "  Kia " is reported with its spaces.
        checkManualColor.setOnClickListener(view -> {
            if (!carMakerText.getText().toString().trim().isEmpty()) {
                onAction.onAvail(null, carMakerText.getText().toString());
            }
        });
    }

    public interface OnActionCarMaker {
        void onClose();

        void onAvail(CarMaker carMaker, String other);
    }
}
