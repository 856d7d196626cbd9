/*
 * Shows the customer's profile screen: name, phone and email, two address lists (bookmarked and
 * other), an optional notifications prompt, and buttons to edit, log out and add addresses. It
 * acts as the presenter's view: onCreate builds the presenter, each onResume shows the loading
 * dialog and calls start, and the presenter's callbacks fill the views. The adapters are built
 * over two field lists that showAddresses refills in place. A log-out, a successful account
 * deletion and a confirmed profile edit all end in the log-out click, which signs out, clears
 * state and returns to the main screen, opening sign-in when goToLogin is set.
 */
package com.ixravel.bk.account.views;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.ixravel.bk.R;
import com.ixravel.bk.account.AccountContract;
import com.ixravel.bk.account.AccountPresenter;
import com.ixravel.bk.account.BookmarkAddressDialogFragment;
import com.ixravel.bk.account.adapter.BookmarkProfileAddressListAdapter;
import com.ixravel.bk.account.adapter.OtherProfileAddressListAdapter;
import com.ixravel.bk.address.AddressActivity;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.ordertype.DeleteAddressDialogFragment;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.LinkedList;
import java.util.List;

public class AccountActivity extends BaseActivity implements AccountContract.View , BookmarkProfileAddressListAdapter.BookMarkListener {

    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.schedule_icon)
    ConstraintLayout schedule;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    @BindView(R.id.full_name)
    TextView fullName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.edit)
    MaterialButton edit;
    @BindView(R.id.log_out)
    MaterialButton logOut;

    /**
     * Set before the log-out click when the customer has to sign in again, after a profile edit
     * returns RESULT_OK or an account deletion succeeds; onBackPressed then sends the main screen
     * to sign-in.
     */
    private boolean goToLogin = false;

    @BindView(R.id.addressesLabel)
    TextView addressesLabel;
    @BindView(R.id.addressesList)
    RecyclerView addressesList;
    @BindView(R.id.bookmarkList)
    RecyclerView bookmarkList;
    @BindView(R.id.add_address)
    MaterialButton addAddress;
    @BindView(R.id.empty_addresses)
    LinearLayout emptyAddresses;
    @BindView(R.id.empty_addresses_title)
    TextView emptyAddressesTitle;
    @BindView(R.id.empty_addresses_subtitle)
    TextView emptyAddressesSubtitle;
    @BindView(R.id.empty_addresses_message)
    TextView emptyAddressesMessage;
    @BindView(R.id.empty_add)
    MaterialButton emptyAdd;
    @BindView(R.id.bookmarkedAddressLabel)
    TextView bookmarkedAddressLabel;

    @BindView(R.id.notifications)
    LinearLayout notifications;
    @BindView(R.id.notifications_title)
    TextView notificationsTitle;
    @BindView(R.id.notifications_message)
    TextView notificationsMessage;
    @BindView(R.id.notifications_no)
    MaterialButton notificationsNo;
    @BindView(R.id.notifications_yes)
    MaterialButton notificationsYes;
    /**
     * Rechecks the notification state when the settings screen returns, and shows or hides the
     * prompt to match.
     */
    ActivityResultLauncher<Intent> notificationsLauncher;
    ActivityResultLauncher<Intent> editProfileLauncher;

    private AccountContract.Presenter accountPresenter;
    private BookmarkProfileAddressListAdapter bookmarkAddressListAdapter;
    private OtherProfileAddressListAdapter otherAddressListAdapter;
    /**
     * Backing lists handed to the adapters in setupViews; showAddresses clears and refills these
     * same objects, so the fields must not be reassigned.
     */
    private LinkedList<Address> addressBookmarkedList = new LinkedList<>();
    private LinkedList<Address> addressOtherList = new LinkedList<>();
    private DeleteAddressDialogFragment deleteAddressDialogFragment;
    private BookmarkAddressDialogFragment bookmarkAddressDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // The presenter is built with this view, and setPresenter can replace it later.
        accountPresenter = new AccountPresenter(this);
        // Launchers are registered here because AndroidX rejects registration once the activity
        // has started.
        notificationsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> notifications.setVisibility(areNotificationsEnabled() ? View.GONE : View.VISIBLE));
        editProfileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK from the edit screen forces a log-out followed by sign-in.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // go to login
                goToLogin = true;
                logOut.performClick();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the address or settings screens, so
        // the loading dialog appears and start is called each time.
        showLoadingDialog();
        accountPresenter.start();
    }

    @Override
    public void onBackPressed() {
        // Returns to the main screen with the menu flag true and the other section flags false;
        // REORDER_TO_FRONT brings an existing main activity forward instead of stacking a new one.
        Intent intent = new Intent(AccountActivity.this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
        finish();

        // Runs after finish so the main activity brought forward above opens sign-in; this relies
        // on MainActivity.currentMainActivity being set.
        if(goToLogin){
            MainActivity.currentMainActivity.goToSignIn();
        }
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        accountPresenter = presenter;

    }

    @Override
    public void setupViews() {
        // Both adapters are handed the field lists that showAddresses later refills and then
        // notifies.
        otherAddressListAdapter = new OtherProfileAddressListAdapter(this, addressOtherList, accountPresenter);
        addressesList.setAdapter(otherAddressListAdapter);
        bookmarkAddressListAdapter = new BookmarkProfileAddressListAdapter(this, addressBookmarkedList, accountPresenter, this);
        bookmarkList.setAdapter(bookmarkAddressListAdapter);
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        schedule.setVisibility(View.GONE);
        back.setOnClickListener(view -> onBackPressed());

        // Edit shows only for the account type "full", compared ignoring case; this needs a stored
        // customer with attributes, because a null one would throw here.
        edit.setVisibility(AuthUtil.getInstance().getCustomer().getAttributes().getAccountType().equalsIgnoreCase("full") ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(view -> {
            Intent intent = new Intent(AccountActivity.this, EditProfileActivity.class);
            editProfileLauncher.launch(intent);
        });

        // Signs out of the Facebook and Google sessions, clears the cached order, logs out of the
        // SDK auth and drops the stored customer, then leaves through onBackPressed; successDelete
        // and the edit result reuse it through performClick.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logOut();
                // A Google client is built here only so that signOut can be called on it.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.google_sign_in_client_id))
                        .requestEmail()
                        .build();
                GoogleSignInClient gsc = GoogleSignIn.getClient(AccountActivity.this, gso);
                gsc.signOut();
                CacheUtil.getInstance().clearOrder();
                SoloAuth.getInstance().logout();
                AuthUtil.getInstance().setCustomer(null);
                onBackPressed();
            }
        });

        // Both add buttons open the address screen flagged fromAccount; coming back resumes this
        // screen, which calls start on the presenter again.
        emptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, AddressActivity.class);
                intent.putExtra("fromAccount", true);
                startActivity(intent);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountActivity.this, AddressActivity.class);
                intent.putExtra("fromAccount", true);
                startActivity(intent);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        // The prompt shows only while notifications are off; No just hides the view, and nothing
        // is stored.
        notifications.setVisibility(areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        notificationsNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifications.setVisibility(View.GONE);
            }
        });

        notificationsYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // From API 26 the app's notification settings open with a channel id extra;
                // earlier versions open the app details screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
                            .putExtra(Settings.EXTRA_CHANNEL_ID, "Burger King");
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }

                notificationsLauncher.launch(intent);
            }
        });
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void showError(String err) {
    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back"));

        title.setText(CacheUtil.getInstance().getTranslations("my_profile", "MY PROFILE"));
        edit.setText(CacheUtil.getInstance().getTranslations("edit"));
        logOut.setText(CacheUtil.getInstance().getTranslations("logout_caps"));

        addressesLabel.setText(CacheUtil.getInstance().getTranslations("addresses", "Addresses"));
        bookmarkedAddressLabel.setText(CacheUtil.getInstance().getTranslations("bookmarked_addresses" , "Bookmarked addresses"));
        addAddress.setText(CacheUtil.getInstance().getTranslations("add_an_address_caps", "ADD AN ADDRESS"));
        emptyAddressesTitle.setText(CacheUtil.getInstance().getTranslations("no_previous_address_found", "No previous address found"));
        emptyAddressesSubtitle.setText(CacheUtil.getInstance().getTranslations("you_dont_have_any_addresses_saved_yet", "You don’t have any address saved yet."));
        emptyAddressesMessage.setText(CacheUtil.getInstance().getTranslations("press_on_the_button_to_add_one", "Press on the button to add one"));
        emptyAdd.setText(CacheUtil.getInstance().getTranslations("add_new_address_caps", "ADD NEW ADDRESS"));

        notificationsTitle.setText(CacheUtil.getInstance().getTranslations("enable_notifications", "Enable notifications?"));
        notificationsMessage.setText(CacheUtil.getInstance().getTranslations("would_you_like_to_enable_notifications", "Would you like to enable notifications? It will help us notify you about your order status"));
        notificationsNo.setText(CacheUtil.getInstance().getTranslations("no_go_away", "NO, GO AWAY"));
        notificationsYes.setText(CacheUtil.getInstance().getTranslations("yes_enable", "YES, ENABLE"));
    }

    @Override
    public void showCustomer(String firstName, String lastName, String phoneNumberStr, String emailAddress, String provider) {
        // The email is hidden for a signed-in customer whose account type is not "full".
        Customer customer = AuthUtil.getInstance().getCustomer();
        boolean isSignedIn = AuthUtil.getInstance().isSignedIn();
        // The names are joined with a space; by Java string concatenation a null part prints as
        // the text null.
        fullName.setText(firstName + " " + lastName);
        phoneNumber.setText(StringUtil.localize(phoneNumberStr));
        email.setText(emailAddress);
        if(isSignedIn && !customer.getAttributes().getAccountType().equalsIgnoreCase("full")){
            email.setVisibility(View.GONE);
        }else{
            // A null email leaves the email view's visibility as it was, and only an empty one
            // hides it.
            if(emailAddress != null){
                if (emailAddress.isEmpty()) {
                    email.setVisibility(View.GONE);
                } else {
                    email.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showErrorEmail(String err) {

    }

    @Override
    public void showErrorFirstName(String err) {

    }

    @Override
    public void showErrorLastName(String err) {

    }

    @Override
    public void showErrorPhoneNumber(String err) {

    }

    @Override
    public void showErrorConfirmPassword(String err) {

    }

    @Override
    public void showErrorNewPassword(String err) {

    }

    @Override
    public void showLocations(LinkedList<Address> addresses) {
        // Only clears the loading dialog; the addresses passed in are ignored here.
        dismissDialogs();
    }

    @Override
    public void hideLocations() {

    }

    @Override
    public void showMessage(String message) {
        dismissDialogs();
        Toast.makeText(AccountActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLocation(Address address) {

    }

    @Override
    public void showAddresses(LinkedList<Address> bookmarkedAddresses , LinkedList<Address> addresses) {
        dismissDialogs();
        // When both lists are empty, the empty-state block shows and both lists and labels hide;
        // the backing lists and adapters keep their previous contents in that case.
        if (bookmarkedAddresses.size() == 0 && addresses.size() == 0) {
            addressesLabel.setVisibility(View.GONE);
            addAddress.setVisibility(View.GONE);
            emptyAddresses.setVisibility(View.VISIBLE);
            addressesList.setVisibility(View.GONE);
            bookmarkList.setVisibility(View.GONE);
            addressesLabel.setVisibility(View.GONE);
            bookmarkedAddressLabel.setVisibility(View.GONE);
        } else {
            // Add is offered only when the application's order types include delivery, and a null
            // order-type list counts as no delivery.
            if(CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes() != null &&
                    CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DELIVERY)) {
                addAddress.setVisibility(View.VISIBLE);
            } else {
                addAddress.setVisibility(View.GONE);
            }
            emptyAddresses.setVisibility(View.GONE);
            // Each list and its label show only when that list has entries; for example, two
            // bookmarked and zero other addresses shows just the bookmarked label and list.
            bookmarkedAddressLabel.setVisibility(bookmarkedAddresses.size() > 0 ? View.VISIBLE : View.GONE);
            bookmarkList.setVisibility(bookmarkedAddresses.size() > 0 ? View.VISIBLE : View.GONE);
            addressesList.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
            addressesLabel.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
            // The field lists are cleared and refilled in place because the adapters were given
            // them, and the notify calls below redraw both.
            addressOtherList.clear();
            addressOtherList.addAll(addresses);

            addressBookmarkedList.clear();
            addressBookmarkedList.addAll(bookmarkedAddresses);

            bookmarkAddressListAdapter.notifyDataSetChanged();
            otherAddressListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAddress(String message) {
        // The message is ignored; this only asks the presenter to fetch the addresses again.
        accountPresenter.fetchLocations();
    }

    @Override
    public void showPassword(boolean canShow) {

    }

    @Override
    public void showEmail(boolean canShow) {
        email.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAccount() {

    }

    @Override
    public void successDelete() {
        // A successful account deletion runs the same log-out path, with goToLogin set so the main
        // screen opens sign-in.
        dismissDialogs();
        goToLogin = true;
        logOut.performClick();
    }

    /**
     * On API 26 and up, notifications count as enabled only if the app-level switch is on and no
     * channel has IMPORTANCE_NONE; for example, three channels with one blocked returns false.
     * Below 26 the answer comes from NotificationManagerCompat.
     */
    public boolean areNotificationsEnabled() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if(nm != null && !nm.areNotificationsEnabled()){
                return false;
            }

            List<NotificationChannel> channels = nm.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }

            return true;
        } else {
            return NotificationManagerCompat.from(this).areNotificationsEnabled();
        }
    }
    @Override
    public void removeBookmark(Address address) {
        // A dialog still showing from an earlier tap is dismissed before the new one replaces the
        // field.
        if (deleteAddressDialogFragment != null) {
            deleteAddressDialogFragment.dismiss();
        }
        deleteAddressDialogFragment = DeleteAddressDialogFragment.newInstance(CacheUtil.getInstance().getTranslations("remove_bookmarked_address", "Remove Bookmarked Address?"), new DeleteAddressDialogFragment.OnAction() {
            @Override
            public void onDelete() {
                deleteAddressDialogFragment.dismiss();
                showLoadingDialog();
                // Confirming shows the loading dialog and calls updateAddress with false for this
                // address.
                accountPresenter.updateAddress(false ,address);
            }

            @Override
            public void onCancel() {
                deleteAddressDialogFragment.dismiss();
            }
        });
        deleteAddressDialogFragment.show(getSupportFragmentManager(), "BookmarkAddressDialogFragment");
    }

    @Override
    public void updateAddAddress(Address item , android.location.Address address) {
        if (bookmarkAddressDialogFragment != null) {
            bookmarkAddressDialogFragment.dismiss();
        }
        // The entered label is accepted only if it is not blank after trimming, but it is stored
        // untrimmed, so " Home " keeps its spaces; a blank entry shows a toast and leaves the
        // dialog open.
        bookmarkAddressDialogFragment = BookmarkAddressDialogFragment.newInstance(item, s -> {
            if(!s.trim().isEmpty()){
                showLoadingDialog();
                item.getAttributes().setLabel(s);
                accountPresenter.updateAddress(false , item);
                bookmarkAddressDialogFragment.dismiss();
            }else{
                Toast.makeText(AccountActivity.this ,CacheUtil.getInstance().getTranslations("address_name_cannot_be_empty", "Address name cannot be empty"), Toast.LENGTH_SHORT).show();
            }
        });
        bookmarkAddressDialogFragment.show(getSupportFragmentManager(), "BookmarkAddressDialogFragment");

    }

    @Override
    public void showDeleteOption(boolean isBookmarked,Address address) {
        // Any earlier delete dialog is dismissed first; the title depends on isBookmarked, and
        // confirming shows the loading dialog and asks the presenter to delete the address.
        if (deleteAddressDialogFragment != null) {
            deleteAddressDialogFragment.dismiss();
        }
        String defaultTitle = CacheUtil.getInstance().getTranslations("remove_address", "Remove Address?");
        deleteAddressDialogFragment = DeleteAddressDialogFragment.newInstance(isBookmarked ? CacheUtil.getInstance().getTranslations("remove_bookmarked_address", "Remove Bookmarked Address?") :  defaultTitle, new DeleteAddressDialogFragment.OnAction() {
            @Override
            public void onDelete() {
                showLoadingDialog();
                accountPresenter.deleteAddress(address);
                deleteAddressDialogFragment.dismiss();
            }

            @Override
            public void onCancel() {
                deleteAddressDialogFragment.dismiss();
            }
        });
        deleteAddressDialogFragment.show(getSupportFragmentManager(), "BookmarkAddressDialogFragment");
    }
}
