/*
 * Shows a feedback form tied either to a store or to an order, chosen from the navigation
 * arguments. When the location id and name are both non-empty it loads store feedback topics from
 * the presenter, and otherwise it loads order topics. The presenter answers through the
 * FeedbackContract.View methods. It fills rating rows, shows field errors and passes messages to
 * FeedbackActivity. An image picked from the gallery is cached by CacheUtil as a Uri or path, then
 * turned by showImage into a compressed JPEG held in imageFile. Submit sends that file with the
 * trimmed name, email and phone to the presenter. A loading dialog is shown on start and on
 * submit, and closed when ratings or a field error arrive.
 */
package com.ixravel.bk.feedback.views;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.FeedbackPresenter;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {
    /**
     * Created in onCreate and may be replaced through setPresenter. It receives every rating,
     * comment and submit event from this view.
     */
    private FeedbackContract.Presenter feedbackPresenter;
    /**
     * Filled in onViewCreated. setupViews and the submit click both read it, so they must not run
     * before that.
     */
    private FeedbackFragmentArgs args;
    /**
     * The compressed image file passed to submit. It is null until showImage succeeds and is reset
     * to null by the delete button.
     */
    private File imageFile = null;

    private ActivityResultLauncher<String[]> cameraStoragePermissionActivityResultLauncher;
    private ActivityResultContracts.RequestMultiplePermissions requestPermissionCameraStorage;

    //UI
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.branch_order_icon)
    ImageView branchOrderIcon;
    @BindView(R.id.branch_order_label)
    TextView branchOrderLabel;
    @BindView(R.id.branch_order)
    TextView branchOrder;
    @BindView(R.id.branch_order_delete)
    ImageButton branchOrderDelete;
    @BindView(R.id.upload_an_image_label)
    TextView uploadAnImageLabel;
    @BindView(R.id.upload_from_gallery)
    TextView uploadFromGallery;
    @BindView(R.id.img_container)
    CardView imageContainer;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.delete)
    ImageButton delete;
    @BindView(R.id.ratings_container)
    LinearLayout ratingsContainer;
    @BindView(R.id.full_name_label)
    TextView fullNameLabel;
    @BindView(R.id.full_name)
    EditText fullName;
    @BindView(R.id.full_name_error)
    TextView fullNameError;
    @BindView(R.id.email_address_label)
    TextView emailAddressLabel;
    @BindView(R.id.email_address)
    EditText emailAddress;
    @BindView(R.id.email_address_error)
    TextView emailAddressError;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.phone_number_prefix)
    TextView phoneNumberPrefix;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.submit)
    MaterialButton submit;
    @BindView(R.id.name_email_phone)
    LinearLayout nameEmailPhone;
    @BindView(R.id.image_empty_container)
    LinearLayout imageEmptyContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to run during creation, before the fragment is started.
        // The callback re-runs the upload click only when every requested permission was granted.
        cameraStoragePermissionActivityResultLauncher = registerForActivityResult(
                requestPermissionCameraStorage = new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // A denied permission does not return to the click handler, so the request
                        // is not launched again until the user taps upload.
                        if (!result.containsValue(false)) {
                            uploadFromGallery.performClick();
                        }
                    }
                });

        feedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_feedback, viewGroup, false);
        // Binding right after inflating makes every @BindView field non-null before the presenter
        // starts driving the views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) requireActivity()).showLoadingDialog();
        args = FeedbackFragmentArgs.fromBundle(getArguments());

        feedbackPresenter.start();

        // Store mode needs both values non-empty. For example, location id "12" with an empty name
        // still falls to the order branch and uses getOrderId.
        if (!args.getLocationId().isEmpty() && !args.getLocationName().isEmpty()) {
            feedbackPresenter.getStoreFeedbackTopics(args.getLocationId());
        } else {
            feedbackPresenter.getOrderFeedbackTopics(args.getOrderId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 matches the setRequestCode(9) given to the picker in setupViews, so only
        // that picker's result is handled.
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, 9)) {
            ArrayList<Image> images = ImagePicker.getImages(data);
            if (!images.isEmpty()) {
                // Q and later store the content Uri string, and older versions store the file
                // path. showImage branches on the same SDK check, so the cached value is always
                // read in the form it was written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Caching the choice lets setupViews show the same image again when the view
                    // is rebuilt.
                    CacheUtil.getInstance().setFeedbackImage(images.get(0).getUri().toString());
                    showImage(images.get(0).getUri().toString());
                } else {
                    CacheUtil.getInstance().setFeedbackImage(images.get(0).getPath());
                    showImage(images.get(0).getPath());
                }
            }
        }
    }

    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        this.feedbackPresenter = presenter;
    }

    @Override
    public void setupViews() {
        // Same test as in onViewCreated. If there is neither a store nor an order id, the icon and
        // labels keep their layout values.
        if (!args.getLocationId().isEmpty() && !args.getLocationName().isEmpty()) {
            branchOrderIcon.setImageResource(R.drawable.feedback_branches);
            branchOrderLabel.setText(CacheUtil.getInstance().getTranslations("pick_a_branch", "Pick a branch"));
            branchOrder.setText(StringUtil.localize(args.getLocationName()));
        } else if (!args.getOrderId().isEmpty()) {
            branchOrderIcon.setImageResource(R.drawable.feedback_orders);
            branchOrderLabel.setText(CacheUtil.getInstance().getTranslations("pick_an_order", "Pick an order"));
            // The "(x)" placeholder in the translated text is replaced by the localized order id,
            // so "ID: (x)" with id "123" reads "ID: 123".
            branchOrder.setText(CacheUtil.getInstance().getTranslations("feedback_order_id", "ID: (x)").replace("(x)", StringUtil.localize(args.getOrderId())));
        }

        branchOrderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cached image so that the next feedback form starts with no image.
                CacheUtil.getInstance().setFeedbackImage("");
                // With no order id on FeedbackActivity, the user goes to the selection screen.
                // Otherwise the screen is closed with a back press.
                if (((FeedbackActivity) requireActivity()).orderId.isEmpty()) {
                    NavHostFragment.findNavController(FeedbackFragment.this).navigate(FeedbackFragmentDirections.actionFeedbackMainToSelect());
                } else {
                    requireActivity().onBackPressed();
                }
            }
        });

        // An empty string means no image was chosen, so the empty placeholder is shown instead of
        // the preview.
        String feedbackImage = CacheUtil.getInstance().getFeedbackImage();
        if (!feedbackImage.isEmpty()) {
            showImage(feedbackImage);
        } else {
            imageContainer.setVisibility(View.GONE);
            imageEmptyContainer.setVisibility(View.VISIBLE);
        }

        uploadFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist only from M on. If either camera or storage permission
                // is missing, both are requested and the picker is not opened. The permission
                // callback in onCreate clicks again once both are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        cameraStoragePermissionActivityResultLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        return;
                    }
                }

                // The picker's colour setters take strings, so the resource colours are converted
                // first.
                String backgroundColor = StringUtil.colorIntToString(ContextCompat.getColor(requireActivity(), R.color.white));
                String indicatorColor = StringUtil.colorIntToString(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));

                // Multiple mode with a max size of 1 lets the user pick only one image. The picker
                // returns it to onActivityResult under request code 9.
                ImagePicker.with(FeedbackFragment.this)
                        .setFolderMode(true)
                        .setFolderTitle(getString(R.string.app_name))
                        .setDirectoryName(getString(R.string.app_name))
                        .setBackgroundColor(backgroundColor)
                        .setStatusBarColor(backgroundColor)
                        .setToolbarColor(backgroundColor)
                        .setIndicatorColor(indicatorColor)
                        .setPrimaryColor(indicatorColor)
                        .setShowNumberIndicator(false)
                        .setMultipleMode(true)
                        .setMaxSize(1)
                        .setRequestCode(9)
                        .setDoneTitle(CacheUtil.getInstance().getTranslations("back", "Back"))
                        .setPhotosTitle(CacheUtil.getInstance().getTranslations("photos", "Photos"))
                        .setAlbumsTitle(CacheUtil.getInstance().getTranslations("albums", "Albums"))
                        .setUploadTitle(CacheUtil.getInstance().getTranslations("upload_selected_image", "UPLOAD SELECTED IMAGE"))
                        .start();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three places the image lives: the cache, imageFile and the preview.
                // This way a later submit sends no image.
                CacheUtil.getInstance().setFeedbackImage("");
                imageFile = null;
                imageContainer.setVisibility(View.GONE);
                imageEmptyContainer.setVisibility(View.VISIBLE);
            }
        });

        String prefix = CacheUtil.getInstance().getCountry().getPrefixNumber();
        // A "+" is added only when the country prefix lacks one, so "44" shows as "+44" and "+44"
        // stays unchanged.
        phoneNumberPrefix.setText(StringUtil.localize(prefix.contains("+") ? prefix : ("+" + prefix)));

        InputFilter[] PhoneFilterArray = new InputFilter[1];
        // The maximum phone length comes from the country's digit count. A value that is not a
        // whole number makes parseInt throw NumberFormatException.
        PhoneFilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber()));
        phoneNumber.setFilters(PhoneFilterArray);

        // For a signed-in user the contact fields are hidden but still filled from the customer.
        // Submit reads them in both cases.
        if (AuthUtil.getInstance().isSignedIn()) {
            nameEmailPhone.setVisibility(View.GONE);
            Customer customer = AuthUtil.getInstance().getCustomer();

            // First and last name are joined with a single space.
            fullName.setText(customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName());
            emailAddress.setText(customer.getAttributes().getEmail());

            String mobile = customer.getAttributes().getMobile();
            // The field is cleared first so that the appended number replaces any earlier text
            // instead of following it.
            phoneNumber.setText("");
            // The prefix digits without "+" are removed from the start of the stored mobile, e.g.
            // "447700" with prefix "+44" gives "7700"; the same digits later in it are kept.
            phoneNumber.append(StringUtil.localize(mobile.replaceFirst("^" + CacheUtil.getInstance().getCountry().getPrefixNumber().replace("+", ""), "")));
        } else {
            nameEmailPhone.setVisibility(View.VISIBLE);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).showLoadingDialog();
                // The phone sent is the shown prefix without "+" followed by the trimmed number,
                // e.g. "+44" and "7700" give "447700". StringUtil.toEnglish is applied to the
                // joined string.
                feedbackPresenter.submit(args.getLocationId(), args.getOrderId(), imageFile, fullName.getText().toString().trim(), emailAddress.getText().toString().trim(), StringUtil.toEnglish(phoneNumberPrefix.getText().toString().replace("+", "") + phoneNumber.getText().toString().trim()));
            }
        });
    }

    /**
     * On Q and later the path is a content Uri that is read, re-encoded into a cache file and
     * shown. On older versions the path is a file that Compressor shrinks. Both branches set
     * imageFile and swap the placeholder for the preview.
     */
    public void showImage(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.ORIENTATION
            };

            // Rows are ordered by DATE_TAKEN descending, and only the first row is used.
            Cursor cursor = requireActivity().getContentResolver().query(Uri.parse(path), projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC"
            );

            if (cursor.moveToFirst()) {
                // Column 0 is _ID because it comes first in the projection. That id is appended to
                // the external images Uri to open the full-size image.
                Uri fullSizeUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getInt((0)));
                // The stored orientation is kept for rotating the preview below.
                int orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));

                try (ParcelFileDescriptor parcelFileDescriptor = requireActivity().getContentResolver().openFileDescriptor(fullSizeUri, "r")) {
                    if (parcelFileDescriptor != null) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                        // The cache file is named from the current time in yyyyMMdd_HHmmss form
                        // with a .jpg suffix. Two picks within the same second reuse the same
                        // name.
                        imageFile = new File(requireActivity().getCacheDir(), simpleDateFormat.format(new Date()) + ".jpg");
                        imageFile.createNewFile();

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The bitmap is compressed as JPEG at quality 50 in memory, then written
                        // to imageFile as the bytes that will be submitted.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                        byte[] bitmapData = byteArrayOutputStream.toByteArray();

                        FileOutputStream fos = new FileOutputStream(imageFile);
                        fos.write(bitmapData);
                        fos.flush();
                        fos.close();

                        // Closing here is harmless because try-with-resources closes the
                        // descriptor again on exit.
                        parcelFileDescriptor.close();

                        // The preview is decoded from the written file so that it shows the
                        // compressed image. Only this preview bitmap is rotated by the
                        // orientation, not the file in imageFile.
                        Bitmap decodedBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                        decodedBitmap = ViewUtil.rotateImageIfRequired(orientation, decodedBitmap);
                        Glide.with(this).load(decodedBitmap).into(image);
                        imageContainer.setVisibility(View.VISIBLE);
                        imageEmptyContainer.setVisibility(View.GONE);
                    }
                } catch (IOException e) {
                    // On a read or write failure the error is only printed. The preview and
                    // placeholder keep their previous visibility.
                    e.printStackTrace();
                }
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        } else {
            imageFile = new File(path);
            Compressor compressor = new Compressor(requireActivity())
                    .setQuality(50)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG);

            try {
                // If compression fails, imageFile still points to the original uncompressed file,
                // and that file is shown and later submitted.
                imageFile = compressor.compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Glide.with(this).load(imageFile).into(image);
            imageContainer.setVisibility(View.VISIBLE);
            imageEmptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Each text comes from the cached translations, with the English default as the fallback
        // where one is given.
        message.setText(CacheUtil.getInstance().getTranslations("feedback_get_in_touch", "Get in touch to find more or tell us something\nabout your experience. Your opinion, We want to\nknow. your opinion very important to us. "));
        uploadAnImageLabel.setText(CacheUtil.getInstance().getTranslations("upload_an_image", "Upload an image"));
        uploadFromGallery.setText(CacheUtil.getInstance().getTranslations("upload_from_gallery", "Upload from gallery"));
        fullNameLabel.setText(CacheUtil.getInstance().getTranslations("name", "Name"));
        fullName.setHint(CacheUtil.getInstance().getTranslations("enter_your_full_name_here", "Enter your full name here"));
        emailAddressLabel.setText(CacheUtil.getInstance().getTranslations("email_address", "Email address"));
        emailAddress.setHint(CacheUtil.getInstance().getTranslations("enter_email_address_here", "Enter email address here"));
        // This label is the only one here called without a default text.
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number"));
        phoneNumber.setHint(CacheUtil.getInstance().getTranslations("enter_phone_number_here", "Enter phone number here"));
        submit.setText(CacheUtil.getInstance().getTranslations("submit", "SUBMIT"));
    }

    @Override
    public void showRatings(List<Rating> ratings, String error) {
        ((BaseActivity) requireActivity()).dismissDialogs();
        // Removing old rows first keeps repeated calls from adding duplicate rows.
        ratingsContainer.removeAllViews();

        for (int i = 0; i < ratings.size(); i++) {

            // The final copy of the index is captured by the listeners below, so each row reports
            // its own position.
            final int position = i;

            Rating rating = ratings.get(i);
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_rating, ratingsContainer, false);

            TextView name = view.findViewById(R.id.name);
            RatingBar ratingBar = view.findViewById(R.id.value);
            CardView commentContainer = view.findViewById(R.id.comment_container);
            EditText commentEditText = view.findViewById(R.id.comment);
            TextView commentError = view.findViewById(R.id.comment_error);

            name.setText(rating.getAttributes().getName());
            ratingBar.setRating(rating.getAttributes().getRating());
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float rating is cast to int before reaching the presenter, so 3.5 stars
                    // are sent as 3.
                    feedbackPresenter.rate(position, (int) rating);
                }
            });
            // Every row inflates a comment box, but only the first is visible. The hidden ones
            // still have watchers, which fire only if their text changes.
            commentContainer.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            if (i == 0 && rating.getAttributes().getBody() != null) {
                commentEditText.setText(rating.getAttributes().getBody());
            }
            commentEditText.setHint(CacheUtil.getInstance().getTranslations("write_your_feedback", "Write your feedback"));
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // After each edit the row's whole current text is sent, not the change, so the
                    // presenter always holds the latest comment.
                    feedbackPresenter.comment(position, editable.toString());
                }
            });
            // The error text appears only under the first row's comment, matching the only visible
            // comment box.
            if (i == 0 && !error.isEmpty()) {
                commentError.setText(error);
                commentError.setVisibility(View.VISIBLE);
            } else {
                commentError.setVisibility(View.GONE);
            }

            ratingsContainer.addView(view);
        }
    }

    @Override
    public void setRating(Rating rating) {

    }

    @Override
    public void showErrorFullName(String error) {
        if (error.isEmpty()) {
            fullNameError.setVisibility(View.GONE);
        } else {
            fullNameError.setText(error);
            fullNameError.setVisibility(View.VISIBLE);
            ((BaseActivity) requireActivity()).dismissDialogs();
        }
    }

    @Override
    public void showErrorEmailAddress(String error) {
        if (error.isEmpty()) {
            emailAddressError.setVisibility(View.GONE);
        } else {
            emailAddressError.setText(error);
            emailAddressError.setVisibility(View.VISIBLE);
            ((BaseActivity) requireActivity()).dismissDialogs();
        }
    }

    @Override
    public void showErrorPhoneNumber(String error) {
        if (error.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
            ((BaseActivity) requireActivity()).dismissDialogs();
        }
    }

    @Override
    public void showErrorComment(String error) {

    }

    @Override
    public void showMessage(String message) {
        ((FeedbackActivity) requireActivity()).showMessage(message);
    }

    @Override
    public void showError(String message) {
        ((FeedbackActivity) requireActivity()).showError(message);
    }

    @Override
    public void showSuccess(String message) {
        ((FeedbackActivity) requireActivity()).showSuccess(message);
    }

    /**
     * This and the contract methods below, covering timeline, cart, branches, orders and location,
     * do nothing in this view.
     */
    @Override
    public void setTimeLine(boolean isDelivery, OrderStatus status) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void callBranch(Store bestBranch) {

    }

    @Override
    public void selectBranch(int position) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showBranches(LinkedList<Store> stores) {

    }

    @Override
    public void setOrder(boolean isGrant, OrderHistory orderHistory, boolean isReOrder) {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void pickOrder(String orderId) {

    }

    @Override
    public void selectOrder(boolean today, int position) {

    }

    @Override
    public void showOrders(boolean showTodayOrder, LinkedList<OrderHistory> todayOrders, LinkedList<OrderHistory> earlierOrders) {

    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void setBranch(Store bestBranch, boolean isReorder) {

    }

    @Override
    public void updateOrder(int position) {

    }
}
