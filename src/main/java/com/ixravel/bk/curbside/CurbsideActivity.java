/*
 * Lets a signed-in user pick one of their saved cars for curbside pickup, add a new car from a
 * colour, maker and optional plate form, and edit or delete saved cars. Server work goes through
 * the presenter, which reports back through the show and success callbacks; each of those
 * dismisses dialogs and then updates the shared customerCars list that the adapter was built with.
 * The toolbar action button switches between choose mode and edit mode, and that flag is copied
 * into the adapter. Confirming stores the chosen car in CacheUtil and finishes with RESULT_OK.
 */
package com.ixravel.bk.curbside;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.JsonObject;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.curbside.adapter.CustomerCarAdapter;
import com.ixravel.bk.curbside.dialog.CarMakerDialog;
import com.ixravel.bk.curbside.dialog.ColorListDialog;
import com.ixravel.bk.curbside.dialog.DeleteCarDialog;
import com.ixravel.bk.curbside.dialog.EditCarDialog;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.CarMaker;
import com.ixravel.solosdk.api.models.objects.CustomerCar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CurbsideActivity extends BaseActivity implements CurbsideContract.View, CustomerCarAdapter.CustomerCarListener {

    private CurbsideContract.Presenter presenter;
    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cartQuantityHolder;
    @BindView(R.id.car_color_constraint)
    FloatingActionButton carColorConstraint;
    @BindView(R.id.car_color_icon)
    ImageView carColorIcon;
    @BindView(R.id.color_image_selected)
    CircleImageView colorImageSelected;
    @BindView(R.id.maker_image)
    CircleImageView makerImage;
    @BindView(R.id.maker_color_icon)
    ImageView makerColorIcon;
    @BindView(R.id.plate_number_text)
    EditText plateNumberText;
    @BindView(R.id.add_new_car)
    TextView addNewCar;
    @BindView(R.id.cars_list)
    RecyclerView carsList;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.plate_number_label)
    TextView plateNumberLabel;
    @BindView(R.id.car_maker_label)
    TextView carMakerLabel;
    @BindView(R.id.car_color_label)
    TextView carColorLabel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.empty_car_text)
    TextView emptyCarText;
    @BindView(R.id.empty_car_text_desc)
    TextView emptyCartTextDesc;
    @BindView(R.id.car_layout)
    CardView carLayout;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.maker_color_constraint)
    FloatingActionButton makerColorLayout;
    @BindView(R.id.maker_other_text)
    TextView makeOtherText;
    @BindView(R.id.footer)
    CardView footer;
    @BindView(R.id.editDelivery)
    ImageButton action;

    /**
     * Dialog references are kept in fields so the anonymous callbacks can dismiss the instance
     * they were created with.
     */
    private ColorListDialog colorListDialog;
    private CarMakerDialog carMakerDialog;

    /**
     * Form state for a new car. Maker id and maker name are never both set by the maker dialog:
     * choosing a listed maker clears the name, and typing another maker clears the id.
     */
    private String carColor;
    private String carMakerId;
    private EditCarDialog editCarDialog;
    private String carMakerName;
    private DeleteCarDialog deleteCarDialog;
    private CustomerCarAdapter adapter;
    /**
     * Kept equal to adapter.isEditMode; while it is true, selectCar ignores taps and the add form
     * and footer are hidden.
     */
    private boolean isEditMode;
    /**
     * The adapter is built with this same instance, so callbacks change it in place (clear,
     * addAll, add, set, remove) rather than reassigning it.
     */
    private List<CustomerCar> customerCars = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curbside);
        ButterKnife.bind(this);
        // The presenter is created before the colour and maker lists are requested with false,
        // which here means a background preload rather than opening a dialog when they arrive.
        presenter = new CurbsidePresenter(this);
        presenter.start();
        presenter.getColorsList(false);
        presenter.getMakersList(false);

        // Car loading runs last and only for signed-in users; its result reaches showCustomerCars,
        // which uses the adapter created in setupViews.
        showCars();
    }

    @Override
    public void showCarColors(List<String> carColors) {
        // The list argument is unused; the dialog is rebuilt from presenter.getCarColors(), which
        // is expected to hold the fetched colours by now.
        dismissDialogs();
        showCarColorDialog();
    }

    @Override
    public void showCarMakers(List<CarMaker> carMakers) {
        dismissDialogs();
        showCarMakerDialog();
    }

    @Override
    public void showError(String errorMessage) {
        dismissDialogs();
        // Passes an empty title, so only the message text is shown.
        showAlertDialog("", errorMessage);
    }

    @Override
    public void showCustomerCars(List<CustomerCar> customerCars) {
        dismissDialogs();
        this.customerCars.clear();
        this.customerCars.addAll(customerCars);
        // An empty list disables the edit toggle and shows the empty-state placeholder; any cars
        // re-enable it and hide the placeholder.
        if (customerCars.size() > 0) {
            action.setEnabled(true);
            empty.setVisibility(View.GONE);
        } else {
            action.setEnabled(false);
            empty.setVisibility(View.VISIBLE);
        }

        // Restores the highlight of a car chosen on an earlier visit by matching its id in the
        // adapter.
        if (CacheUtil.getInstance().getCurbsideCar() != null) {
            adapter.selectedCarId = CacheUtil.getInstance().getCurbsideCar().id;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successAdd(CustomerCar customerCar) {
        // Resets the add form fully: colour, maker id, maker name, previews and plate text.
        // checkData then disables the add button, because colour and maker are both null again.
        carMakerName = null;
        carColor = null;
        empty.setVisibility(View.GONE);
        carColorIcon.setVisibility(View.VISIBLE);
        makerColorIcon.setVisibility(View.VISIBLE);
        makeOtherText.setText("");
        makeOtherText.setVisibility(View.GONE);
        makerImage.setImageResource(android.R.color.transparent);
        colorImageSelected.setImageResource(android.R.color.transparent);
        carMakerId = null;
        checkData();
        plateNumberText.setText("");
        plateNumberText.clearFocus();
        dismissDialogs();
        // The new car goes to index 0 so it appears at the top, which saves reloading the whole
        // list.
        customerCars.add(0, customerCar);
        action.setEnabled(true);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void successEdit(CustomerCar customerCar, int position) {
        dismissDialogs();
        CustomerCar cache = CacheUtil.getInstance().getCurbsideCar();
        // If the edited car is the cached pickup car, the cache gets the new copy so the stored
        // selection matches what the server returned.
        if (cache != null && cache.id.equals(customerCar.id)) {
            CacheUtil.getInstance().setCurbsideCar(customerCar);
        }
        this.customerCars.set(position, customerCar);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successDelete(int position) {
        dismissDialogs();
        // Deleting the selected car clears the selection and greys out confirm; the id is compared
        // before remove, while position still points at that car.
        if (adapter.selectedCarId.equals(customerCars.get(position).id)) {
            adapter.selectedCarId = "";
            confirm.setEnabled(false);
            confirm.setTextColor(getResources().getColor(R.color.white));
            confirm.setBackgroundResource(R.drawable.background_primary_black_40_dp);
        }
        customerCars.remove(position);
        // When the last car is gone, performClick on the action button leaves edit mode if it is
        // on (the non-edit branch returns early for an empty list), and then the toggle is
        // disabled and the placeholder shown.
        if (customerCars.isEmpty()) {
            action.performClick();
            action.setEnabled(false);
            empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(CurbsideContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        cartQuantityHolder.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> onBackPressed());
        carColorConstraint.setOnClickListener(view -> showCarColorDialog());
        makerColorLayout.setOnClickListener(view -> showCarMakerDialog());
        // The adapter is created only once, so calling setupViews again keeps the same adapter and
        // selection.
        if (adapter == null) {
            adapter = new CustomerCarAdapter(this, customerCars, this);
        }

        addNewCar.setOnClickListener(view -> {
            hideKeyboard(CurbsideActivity.this);
            // Signed-out users get no request, but the keyboard is still hidden first.
            if (!AuthUtil.getInstance().isSignedIn()) {
                return;
            }
            showLoadingDialog();
            JsonObject requestBody = new JsonObject();
            // The colour is always sent. The maker id is parsed with Integer.parseInt, so it must
            // be a numeric string, otherwise a NumberFormatException is thrown after the loading
            // dialog appears.
            requestBody.addProperty("color", carColor);
            if (carMakerId != null) {
                requestBody.addProperty("car-maker-id", Integer.parseInt(carMakerId));
            }
            if (carMakerName != null) {
                requestBody.addProperty("car-maker-name", carMakerName);
            }
            // The emptiness check trims the plate, but the untrimmed text is sent; a value of only
            // spaces is omitted, while " AB12 " is sent with its spaces.
            if (!plateNumberText.getText().toString().trim().isEmpty()) {
                requestBody.addProperty("plate-number", plateNumberText.getText().toString());
            }

            presenter.addNewCar(requestBody);
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AuthUtil.getInstance().isSignedIn()) {
                    return;
                }
                // Looks up the selected id in the current list; a match caches that car and
                // finishes. If nothing matches, for example an empty selectedCarId, the click does
                // nothing.
                for (int i = 0; i < customerCars.size(); i++) {
                    if (customerCars.get(i).id.equals(adapter.selectedCarId)) {
                        CacheUtil.getInstance().setCurbsideCar(customerCars.get(i));
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });

        action.setOnClickListener(view -> {
            // Leaving edit mode: the footer and add form come back, and confirm is re-enabled only
            // if a car is still selected.
            if (isEditMode) {
                isEditMode = false;
                adapter.isEditMode = false;
                footer.setVisibility(View.VISIBLE);
                if (!adapter.selectedCarId.isEmpty()) {
                    confirm.setEnabled(true);
                    confirm.setTextColor(getResources().getColor(R.color.white));
                    confirm.setBackgroundResource(R.drawable.background_primary_orange_95);
                }
                carLayout.setVisibility(View.VISIBLE);
                title.setText(CacheUtil.getInstance().getTranslations("choose_car", "CHOOSE CAR").toUpperCase());
                action.setImageResource(R.drawable.ic_edit_delivery);
            } else {
                // Entering edit mode needs at least one car. Confirm is disabled while editing, so
                // no car can be confirmed from that mode.
                if (customerCars.isEmpty()) {
                    return;
                }
                footer.setVisibility(View.GONE);
                confirm.setEnabled(false);
                confirm.setTextColor(getResources().getColor(R.color.white));
                confirm.setBackgroundResource(R.drawable.background_primary_black_40_dp);
                isEditMode = true;
                adapter.isEditMode = true;
                carLayout.setVisibility(View.GONE);
                action.setImageResource(R.drawable.ic_group_check);
                title.setText(CacheUtil.getInstance().getTranslations("edit_cars", "EDIT CARS").toUpperCase());
            }
            // The adapter reads isEditMode when it rebinds, so the list is refreshed in both
            // branches.
            adapter.notifyDataSetChanged();
        });
        carsList.setAdapter(adapter);
    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        plateNumberLabel.setText(CacheUtil.getInstance().getTranslations("plate_number_optional", "Plate Number (Optional)"));
        carMakerLabel.setText(CacheUtil.getInstance().getTranslations("maker", "Maker"));
        carColorLabel.setText(CacheUtil.getInstance().getTranslations("color", "Color"));
        addNewCar.setText(CacheUtil.getInstance().getTranslations("add_this_as_a_new_car", "ADD THIS AS A NEW CAR").toUpperCase());
        confirm.setText(CacheUtil.getInstance().getTranslations("confirm", "CONFIRM"));
        // The title is set here for choose mode and reset by the action toggle when edit mode
        // ends.
        title.setText(CacheUtil.getInstance().getTranslations("choose_car", "CHOOSE CAR").toUpperCase());
        emptyCarText.setText(CacheUtil.getInstance().getTranslations("no_cars_registered_yet", "No cars registered yet").toUpperCase());
        emptyCartTextDesc.setText(CacheUtil.getInstance().getTranslations("add_a_car_message", "Add a car by filling up the details of your vehicle above this message"));
    }

    @Override
    public void setupFonts() {
    }

    private void showCars() {
        // For a signed-out user, no request is made and the list stays empty.
        if (AuthUtil.getInstance().isSignedIn()) {
            showLoadingDialog();
            presenter.getCustomerCars();
        }
    }

    private void showCarColorDialog() {

        try {
            // If colours have not loaded yet, they are fetched with true; showCarColors then calls
            // this method again to open the dialog.
            if (presenter.getCarColors().isEmpty()) {
                showLoadingDialog();
                presenter.getColorsList(true);
            } else {
                colorListDialog = ColorListDialog.newInstance(presenter.getCarColors(), new ColorListDialog.OnAction() {
                    @Override
                    public void onClose() {
                        colorListDialog.dismiss();
                    }

                    @Override
                    public void onAvail(String color) {
                        colorListDialog.dismiss();
                        carColor = color;
                        carColorIcon.setVisibility(View.GONE);
                        colorImageSelected.setVisibility(View.VISIBLE);
                        // A leading '#' is removed and one is added back, so "FF0000" and
                        // "#FF0000" give the same drawable.
                        colorImageSelected.setImageDrawable(ViewUtil.getColorDrawable("#" + color.replace("#", "")));
                        checkData();
                    }
                });
                colorListDialog.setCancelable(true);
                colorListDialog.show(getSupportFragmentManager(), ColorListDialog.class.toString());
            }
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and dropped, so the
            // screen stays open without a dialog.
            e.printStackTrace();
        }
    }

    private void showCarMakerDialog() {
        // Same lazy pattern as colours: an empty maker list starts a fetch with true, and
        // showCarMakers reopens this dialog when it arrives.
        List<CarMaker> carMakers = presenter.getCarMakers();
        try {
            if (carMakers.isEmpty()) {
                showLoadingDialog();
                presenter.getMakersList(true);
            } else {
                carMakerDialog = CarMakerDialog.newInstance(presenter.getCarMakers(), new CarMakerDialog.OnActionCarMaker() {
                    @Override
                    public void onClose() {
                        carMakerDialog.dismiss();
                    }

                    @Override
                    public void onAvail(CarMaker carMaker, String others) {
                        carMakerDialog.dismiss();
                        makerColorIcon.setVisibility(View.GONE);
                        // A null others means a listed maker was picked; any non-null others is a
                        // free-text maker name shown as text instead of a logo.
                        if (others == null) {
                            String imageUri = carMaker.attributes.imageUri;

                            makerImage.setVisibility(View.VISIBLE);
                            makeOtherText.setVisibility(View.GONE);


                            // A null URI, the literal string "null", an empty string, or any URI
                            // naming the default image are all sent to one fixed default image
                            // address.
                            if (imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty()) {
                                imageUri = "https://cdn.getsolo.io/system/default-image.png";
                            } else if (imageUri.toLowerCase().contains("default-image.png")) {
                                imageUri = "https://cdn.getsolo.io/system/default-image.png";
                            }


                            // The logo is loaded at 80x80, centred inside, with full disk caching.
                            // The listener returns false in both callbacks, so Glide handles
                            // failures and success as usual.
                            Glide.with(CurbsideActivity.this)
                                    .load(imageUri)
                                    .apply(new RequestOptions()
                                            .override(80, 80))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions.centerInsideTransform())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).into(makerImage);
                            carMakerId = carMaker.id;
                            carMakerName = null;
                        } else {
                            makerImage.setVisibility(View.GONE);
                            makeOtherText.setVisibility(View.VISIBLE);
                            carMakerName = others;
                            carMakerId = null;
                            makeOtherText.setText(carMakerName);
                        }
                        checkData();
                    }
                });
                carMakerDialog.setCancelable(true);
                carMakerDialog.show(getSupportFragmentManager(), CarMakerDialog.class.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A car can be added only with a colour and either a maker id or a maker name; the plate is
     * optional. For example, colour "red" with carMakerName "Other" enables the button.
     */
    private void checkData() {
        boolean canAdd = true;
        if (carColor == null) {
            canAdd = false;
        }
        if (carMakerId == null &&
                carMakerName == null) {
            canAdd = false;
        }

        addNewCar.setEnabled(canAdd);
    }

    @Override
    public void selectCar(CustomerCar customerCar, int position, boolean changed) {
        // Taps in edit mode are ignored here and do not change the selection.
        if (isEditMode) {
            return;
        }
        if (!AuthUtil.getInstance().isSignedIn()) {
            return;
        }
        // changed true clears the selection and disables confirm; false selects this car's id and
        // enables confirm with the orange background.
        if (changed) {
            confirm.setTextColor(getResources().getColor(R.color.white));
            confirm.setEnabled(false);
            confirm.setBackgroundResource(R.drawable.background_primary_black_40_dp);
            adapter.selectedCarId = "";
        } else {
            confirm.setEnabled(true);
            confirm.setTextColor(getResources().getColor(R.color.white));
            confirm.setBackgroundResource(R.drawable.background_primary_orange_95);
            adapter.selectedCarId = customerCar.id;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void editCar(CustomerCar car, int position) {
        // The dialog gets the presenter's current colour and maker lists, which may still be empty
        // if their preload has not finished.
        editCarDialog = EditCarDialog.newInstance(car, presenter.getCarColors(), presenter.getCarMakers(), new EditCarDialog.OnAction() {
            @Override
            public void onClose() {
                editCarDialog.dismiss();
            }

            @Override
            public void onEdit(CustomerCar customerCar) {
                editCarDialog.dismiss();
                showLoadingDialog();
                hideKeyboard(CurbsideActivity.this);
                JsonObject requestBody = new JsonObject();
                requestBody.addProperty("color", customerCar.attributes.color);
                // The maker id wins over the name; the name is sent only when the id is null. The
                // id is parsed as an integer, like in the add flow.
                if (customerCar.attributes.carMakerId != null) {
                    requestBody.addProperty("car-maker-id", Integer.parseInt(customerCar.attributes.carMakerId));
                } else if (customerCar.attributes.carMakerName != null) {
                    requestBody.addProperty("car-maker-name", customerCar.attributes.carMakerName);

                }
                if (customerCar.attributes.plateNumber != null) {
                    requestBody.addProperty("plate-number", customerCar.attributes.plateNumber);
                }

                // The original car's id identifies the server record, and position lets
                // successEdit replace the right list entry.
                presenter.editNewCar(car.id, requestBody, position);
            }
        });
        editCarDialog.setCancelable(true);
        editCarDialog.show(getSupportFragmentManager(), EditCarDialog.class.toString());

    }

    @Override
    public void deleteCar(CustomerCar customerCar, int position) {
        deleteCarDialog = DeleteCarDialog.newInstance(new DeleteCarDialog.OnAction() {
            @Override
            public void onClose() {
                deleteCarDialog.dismiss();
            }

            @Override
            public void onDelete() {
                deleteCarDialog.dismiss();
                showLoadingDialog();
                // position is passed through to successDelete, which removes that index, so the
                // list must not be reordered while the request is pending.
                presenter.deleteCar(customerCar.id, position);
            }
        });
        deleteCarDialog.setCancelable(true);
        deleteCarDialog.show(getSupportFragmentManager(), DeleteCarDialog.class.toString());
    }
}
