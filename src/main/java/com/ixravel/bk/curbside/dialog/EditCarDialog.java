/*
 * Lets the user change a saved car's plate number, maker and color in a full-width dialog, editing
 * the CustomerCar passed to newInstance in place. ButterKnife binds the views, and onCreateView
 * fills them from the car and wires the controls. The color and maker controls each open a child
 * dialog (ColorListDialog or CarMakerDialog), whose onAvail writes the choice straight into the
 * car's attributes and refreshes the preview. The plate number is copied in only when the add
 * button hands the car to onEdit. Color and maker picks change the caller's object at once,
 * whether or not onEdit follows.
 */
package com.ixravel.bk.curbside.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.CarMaker;
import com.ixravel.solosdk.api.models.objects.CustomerCar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

public class EditCarDialog extends DialogFragment {
    private OnAction onAction;
    private List<String> colors;
    private List<CarMaker> makers;
    /**
     * Kept in fields so the anonymous callbacks below can dismiss the child dialog they belong to.
     * Each tap replaces the field with a fresh instance.
     */
    private ColorListDialog colorListDialog;
    private CarMakerDialog carMakerDialog;
    /**
     * Edited in place; the same reference is returned through onEdit.
     */
    private CustomerCar customerCar;
    @BindView(R.id.car_color_constraint)
    FloatingActionButton carColorConstraint;
    @BindView(R.id.maker_color_constraint)
    FloatingActionButton makerColorConstraint;
    @BindView(R.id.plate_number_text)
    EditText plateNumberText;
    @BindView(R.id.maker_other_text)
    TextView makerOtherText;
    @BindView(R.id.car_maker_label)
    TextView carMakerLabel;
    @BindView(R.id.color_image_selected)
    CircleImageView colorImageSelected;
    @BindView(R.id.car_color_label)
    TextView carColorLabel;
    @BindView(R.id.plate_number_label)
    TextView plateNumberLabel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.container)
    ConstraintLayout containerCont;
    @BindView(R.id.addButton)
    TextView addButton;
    @BindView(R.id.maker_image)
    CircleImageView makerImage;


    /**
     * Build only through this factory. The car, lists and callback live only in fields set here; a
     * dialog the system rebuilt without them closes itself. The car's attributes and color are
     * read without null checks.
     */
    public static EditCarDialog newInstance(CustomerCar customerCar, List<String> colors, List<CarMaker> makers, OnAction onAction) {
        EditCarDialog editCarDialog = new EditCarDialog();
        editCarDialog.onAction = onAction;
        editCarDialog.colors = colors;
        editCarDialog.makers = makers;
        editCarDialog.customerCar = customerCar;
        return editCarDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system without the caller's car and listener: nothing to edit, so it closes.
        if (customerCar == null) { dismissAllowingStateLoss(); return null; }
        // requireNonNull fails at once if this fragment is ever shown without its own Dialog,
        // because the window feature must be requested on it.
        Dialog mDialog = Objects.requireNonNull(getDialog());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_edit_car, container, false);
        ButterKnife.bind(this, rootView);
        title.setText(CacheUtil.getInstance().getTranslations("edit_vehicle", "Edit Vehicle"));
        plateNumberLabel.setText(CacheUtil.getInstance().getTranslations("plate_number_optional", "Plate Number (Optional)"));
        carMakerLabel.setText(CacheUtil.getInstance().getTranslations("maker", "Maker"));
        carColorLabel.setText(CacheUtil.getInstance().getTranslations("color", "Color"));
        // Upper-cased after lookup, so the button shows capitals whatever case the translation
        // uses.
        addButton.setText(CacheUtil.getInstance().getTranslations("add_this_as_a_new_car", "ADD THIS AS A NEW CAR").toUpperCase());
        // The plate field is pre-filled only when the car has a non-empty plate; otherwise it
        // keeps the layout's initial content.
        if (customerCar.attributes.plateNumber != null) {
            if (!customerCar.attributes.plateNumber.isEmpty()) {
                plateNumberText.setText(customerCar.attributes.plateNumber);
            }
        }
        // A non-empty maker id means a listed maker, shown as an image. A null or empty id means a
        // typed maker, whose carMakerName is shown as text instead.
        if (customerCar.attributes.carMakerId != null) {
            if (!customerCar.attributes.carMakerId.isEmpty()) {
                makerImage.setVisibility(View.VISIBLE);
                makerOtherText.setVisibility(View.GONE);
                String imageUri = customerCar.attributes.carMakerImageUri;
                // A missing address, the literal text "null", an empty string, or an address
                // already pointing at the default image is replaced with a fixed default image
                // address, so Glide gets a usable address.
                if (imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty() || imageUri.toLowerCase().contains("default-image.png")) {
                    imageUri = "https://cdn.assets.example/system/default-image.png";
                }
                // Loaded at 80 by 80 pixels and centered inside the view, with disk caching of
                // both the source and the transformed image. Both listener methods return false,
                // so Glide still sets the image or error state itself.
                Glide.with(this)
                        .load(imageUri)
                        .apply(new RequestOptions().override(80, 80))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.centerInsideTransform())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(makerImage);
            } else {
                makerImage.setVisibility(View.GONE);
                makerOtherText.setVisibility(View.VISIBLE);
                makerOtherText.setText(customerCar.attributes.carMakerName);
            }
        } else {
            makerImage.setVisibility(View.GONE);
            makerOtherText.setVisibility(View.VISIBLE);
            makerOtherText.setText(customerCar.attributes.carMakerName);
        }
        // The stored color may come with or without a leading '#'. Stripping and re-adding it
        // gives exactly one, so "ff0000" and "#ff0000" both become "#ff0000".
        colorImageSelected.setImageDrawable(ViewUtil.getColorDrawable("#" + customerCar.attributes.color.replace("#", "")));
        carColorConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new ColorListDialog is created on each tap and shown through the child
                // fragment manager, which ties it to this dialog's lifecycle.
                colorListDialog = ColorListDialog.newInstance(colors, new ColorListDialog.OnAction() {
                    @Override
                    public void onClose() {
                        colorListDialog.dismiss();
                    }

                    @Override
                    public void onAvail(String color) {
                        colorListDialog.dismiss();
                        // The picked color replaces the car's color immediately, before any
                        // onEdit. The preview is made visible in case it had been hidden.
                        customerCar.attributes.color = color;
                        colorImageSelected.setVisibility(View.VISIBLE);
                        colorImageSelected.setImageDrawable(ViewUtil.getColorDrawable("#" + color.replace("#", "")));
                    }
                });
                colorListDialog.setCancelable(true);
                colorListDialog.show(getChildFragmentManager(), ColorListDialog.class.toString());
            }
        });
        makerColorConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the color picker: a fresh CarMakerDialog on each tap, shown in
                // the child fragment manager.
                carMakerDialog = CarMakerDialog.newInstance(makers, new CarMakerDialog.OnActionCarMaker() {
                    @Override
                    public void onClose() {
                        carMakerDialog.dismiss();
                    }

                    @Override
                    public void onAvail(CarMaker carMaker, String other) {
                        carMakerDialog.dismiss();
                        // A null 'other' means a listed maker was picked: its image is loaded, its
                        // id is stored and the typed name is cleared. Otherwise the typed name is
                        // stored and shown as text and the id is cleared. After any pick, the car
                        // therefore holds either an id or a typed name.
                        if (other == null) {
                            String imageUri = carMaker.attributes.imageUri;
                            makerImage.setVisibility(View.VISIBLE);
                            makerOtherText.setVisibility(View.GONE);
                            // Same fallback rule as the initial load: any missing, "null", empty
                            // or default address gets the fixed default image address.
                            if (imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty() || imageUri.toLowerCase().contains("default-image.png")) {
                                imageUri = "https://cdn.assets.example/system/default-image.png";
                            }
                            Glide.with(EditCarDialog.this)
                                    .load(imageUri)
                                    .apply(new RequestOptions().override(80, 80))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions.centerInsideTransform())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(makerImage);
                            customerCar.attributes.carMakerId = carMaker.id;
                            customerCar.attributes.carMakerName = null;
                        } else {
                            makerImage.setVisibility(View.GONE);
                            makerOtherText.setVisibility(View.VISIBLE);
                            customerCar.attributes.carMakerId = null;
                            customerCar.attributes.carMakerName = other;
                            makerOtherText.setText(other);
                        }

                    }
                });
                carMakerDialog.setCancelable(true);
                carMakerDialog.show(getChildFragmentManager(), CarMakerDialog.class.toString());
            }
        });
        // A tap on the outer container only reports onClose; whether the dialog actually closes is
        // up to the host.
        containerCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onAction.onClose();

            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only plate is stored as null. Any other text is stored
                // untrimmed, so " AB 12 " keeps its spaces.
                if (plateNumberText.getText().toString().trim().isEmpty()) {
                    customerCar.attributes.plateNumber = null;
                } else {
                    customerCar.attributes.plateNumber = plateNumberText.getText().toString();
                }
                // Hands back the same CustomerCar given to newInstance, carrying the plate set
                // here and any color or maker picks made earlier.
                onAction.onEdit(customerCar);

            }
        });
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Guarded because a rebuilt instance closes itself in onCreateView and has no callback.
        // Otherwise every close, including back press and outside taps, reaches the host.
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
        void onClose();

        void onEdit(CustomerCar customerCar);
    }

}
