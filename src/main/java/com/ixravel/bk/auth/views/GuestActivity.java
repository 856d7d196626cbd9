/*
 * Guest sign-in screen: the user enters a first name and phone number, which go to the presenter,
 * or signs in through Facebook or Google, and the presenter answers through the view methods here,
 * such as the field errors, showCode and showMain. When a code is needed, showCode registers an
 * SMS receiver, starts the SMS user-consent request and opens the code dialog. The consent
 * screen's result comes back in onActivityResult, which pulls out a six-digit code and fills it
 * into that dialog. Five boolean flags read from the launching intent are passed on to the code
 * dialog and decide where showMain sends the user after sign-in. onActivityResult routes results
 * by request code: SMS consent first, then 1 for Google, and everything else to the Facebook
 * callback manager created in onResume.
 */
package com.ixravel.bk.auth.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.ixravel.bk.R;
import com.ixravel.bk.auth.AuthContract;
import com.ixravel.bk.auth.AuthPresenter;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.verification.CodeBroadcastReceiver;
import com.ixravel.bk.verification.CodeDialogFragment;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the auth view the presenter drives and as the Facebook login callback registered in
 * onResume.
 */
public class GuestActivity extends BaseActivity implements AuthContract.View, FacebookCallback<LoginResult> {

    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.guest)
    Button guest;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.phone_number_prefix)
    TextView phoneNumberPrefix;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R.id.facebook)
    Button facebook;
    @BindView(R.id.google)
    Button google;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.first_name_label)
    TextView firstNameLabel;
    @BindView(R.id.first_name_error)
    TextView firstNameError;
    @BindView(R.id.first_name_container)
    CardView firstNameContainer;

    /**
     * Created in onCreate, but setPresenter may replace it, and every button handler calls
     * whichever instance is stored last.
     */
    private AuthContract.Presenter authPresenter;
    /**
     * Rebuilt on each onResume and then used by onActivityResult to pass through Facebook results.
     */
    private CallbackManager facebookCallbackManager;
    private GoogleSignInClient googleSignInClient;

    /**
     * Navigation flags that stay false unless the launching intent carries the matching key.
     * showCode copies them into the code dialog and showMain reads them to pick the next screen.
     */
    private boolean orderHistory = false;
    private boolean cart = false;
    private boolean orderType = false;
    private boolean favoriteHome = false;
    private boolean favoriteMenuItem = false;

    /**
     * At most one receiver is kept registered: showCode unregisters the old one before replacing
     * it, and onDestroy unregisters the last one.
     */
    private CodeBroadcastReceiver codeBroadcastReceiver;
    /**
     * Kept so the SMS result can fill in the code and showMain can dismiss the dialog.
     */
    private CodeDialogFragment codeDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        // Fills the @BindView fields. It must run before anything touches the views.
        ButterKnife.bind(this);
        authPresenter = new AuthPresenter(this);

        Bundle bundle = getIntent().getExtras();

        // Each key is read only when present, so a missing key leaves the field at false rather
        // than overwriting it.
        if (bundle != null) {
            if (bundle.containsKey("order_history")) {
                orderHistory = bundle.getBoolean("order_history");
            }

            if (bundle.containsKey("cart")) {
                cart = bundle.getBoolean("cart");
            }

            if (bundle.containsKey("order_type")) {
                orderType = bundle.getBoolean("order_type");
            }

            if (bundle.containsKey("favorite_home")){
                favoriteHome = bundle.getBoolean("favorite_home");
            }

            if (bundle.containsKey("favorite_menu_item")) {
                favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        authPresenter.start();

        // Initialize Facebook Callback Manager
        facebookCallbackManager = CallbackManager.Factory.create();
        // A new manager and registration are made on every resume. Facebook results that reach
        // onActivityResult are passed to the most recent manager.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, this);

        // Initialize Google Sign In Client
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_sign_in_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeBroadcastReceiver != null) {
            unregisterReceiver(codeBroadcastReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful consent result is handled here. A consent result with any other result
        // code falls through to the branches below.
        if (requestCode == Values.REQUEST_SMS_CONSENT && resultCode == RESULT_OK) {
            // Get SMS message content
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

            if (message != null) {
                // Extract verification code from the SMS
                String code = "";
                // Word boundaries keep six digits inside a longer number from matching. The loop
                // keeps the last match, so "code 123456, ref 654321" gives "654321". If nothing
                // matches, code stays the empty string and that is still passed to the dialog.
                Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                Matcher matcher = pattern.matcher(message);

                while (matcher.find()) {
                    code = matcher.group(0);
                }

                // Input the verification code
                if (codeDialogFragment != null) {
                    codeDialogFragment.setCode(code);
                }
            }
        } else if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // Throws ApiException when sign-in failed or was cancelled. That path shows the
                // same Google error alert as a null account.
                GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);

                // Signed in successfully
                if (googleSignInAccount != null) {
                    authPresenter.signInGoogle(googleSignInAccount.getEmail(), googleSignInAccount.getIdToken());
                } else {
                    showAlertDialog("", CacheUtil.getInstance().getTranslations("google_error"));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                AppLogger.error(e.getMessage());
                showAlertDialog("", CacheUtil.getInstance().getTranslations("google_error"));
            }
        } else {
            // Any other request code is assumed to belong to the Facebook login flow.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPresenter(AuthContract.Presenter presenter) {
        authPresenter = presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        // Back Button
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Phone Number EditText Prefix
        String prefix = CacheUtil.getInstance().getCountry().getPrefixNumber();
        // Prefixes stored without a plus sign get one added, so "44" becomes "+44". A prefix that
        // already contains "+" is left as it is.
        if (!prefix.contains("+")) {
            prefix = "+" + prefix;
        }
        phoneNumberPrefix.setText(StringUtil.localize(prefix));

        // Phone Number EditText Max Length
        InputFilter[] FilterArray = new InputFilter[1];
        // The maximum length comes from the cached country's digit count, so "9" limits the field
        // to nine characters. A value that is not numeric makes parseInt throw
        // NumberFormatException.
        FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber()));
        phoneNumber.setFilters(FilterArray);

        // Phone Number EditText
        TextWatcher phoneNumberTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText because setText would call
                // afterTextChanged again and loop forever. It is re-added afterwards and the
                // cursor is moved back to the end.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(StringUtil.localize(phoneNumber.getText().toString()));
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }
        };

        phoneNumber.addTextChangedListener(phoneNumberTextWatcher);

        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Pressing Done on the keyboard submits the same way as the guest button and
                    // then hides the keyboard. Returning true tells the editor the action was
                    // handled.
                    guest.performClick();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });

        // Main Guest Button
        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last name is sent as an empty string. The phone number is the shown prefix plus
                // the trimmed digits, converted as a whole with toEnglish, so a prefix of "+44"
                // and digits "7700" become "+447700".
                showLoadingDialog();
                authPresenter.guest(firstName.getText().toString().trim(), "", StringUtil.toEnglish(phoneNumberPrefix.getText().toString() + phoneNumber.getText().toString().trim()));
            }
        });

        // Facebook Button
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out first makes sure each tap starts a new login with the requested
                // permissions, rather than reusing the current session. The result arrives in
                // onSuccess, onCancel or onError.
                LoginManager.getInstance().logOut();
                showLoadingDialog();
                FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
                List<String> permissions = Arrays.asList("public_profile", "email");
                LoginManager.getInstance().logInWithReadPermissions(GuestActivity.this, permissions);
            }
        });

        // Google Button
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier Google account before asking for one. The result comes back
                // in onActivityResult under request code 1.
                googleSignInClient.signOut();
                showLoadingDialog();
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, 1);
            }
        });
    }

    @Override
    public void setupTranslations() {
        // Some keys come with an English fallback and others do not, so the second group depends
        // on the cache having those translations.
        title.setText(CacheUtil.getInstance().getTranslations("log_in_as_guest_caps", "LOG IN AS GUEST"));
        back.setText(CacheUtil.getInstance().getTranslations("back"));
        firstNameLabel.setText(CacheUtil.getInstance().getTranslations("first_name"));
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number"));
        guest.setText(CacheUtil.getInstance().getTranslations("sign_in_as_guest_caps", "SIGN IN AS GUEST"));
        or.setText(CacheUtil.getInstance().getTranslations("or_caps", "OR"));
        google.setText(CacheUtil.getInstance().getTranslations("sign_up_with_google", "Sign up with Google"));
        facebook.setText(CacheUtil.getInstance().getTranslations("sign_up_with_facebook", "Sign up with Facebook"));
    }

    @Override
    public void showMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        showAlertDialog("", error);
    }

    @Override
    public void showErrorFirstName(String firstName) {
        // An empty message hides the error. A non-empty one shows it and closes the loading dialog
        // opened by the guest button. A null message would throw.
        if (firstName.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(firstName);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorLastName(String lastName) {
    }

    @Override
    public void showErrorEmail(String email) {
    }

    @Override
    public void showErrorPassword(String password) {
    }

    @Override
    public void showErrorPhoneNumber(String phoneNumber) {
        // Same rule as the first-name error: empty hides, and text shows it and dismisses the
        // loading dialog.
        if (phoneNumber.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(phoneNumber);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorRepeatPassword(String repeatPassword) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void changeLanguage(String language) {

    }

    @Override
    public void showGuest() {

    }

    @Override
    public void showPhoneNumber(String customerId, String email, String password) {

    }

    @Override
    public void showCode(boolean register, boolean guest, String customerId, String email, String password, String phoneNumber) {
        AppLogger.error("GUEST SHOW CODE");
        dismissDialogs();

        // Broadcast Receiver
        if (codeBroadcastReceiver != null) {
            unregisterReceiver(codeBroadcastReceiver);
        }
        codeBroadcastReceiver = new CodeBroadcastReceiver();

        codeBroadcastReceiver.setCodeBroadcastReceiverListener(new CodeBroadcastReceiver.CodeBroadcastReceiverListener() {
            @Override
            public void onReceived(Intent intent) {
                if (intent != null) {
                    try {
                        // The intent is the system SMS consent screen. Its result returns to
                        // onActivityResult under REQUEST_SMS_CONSENT, where the code is pulled
                        // out.
                        startActivityForResult(intent, Values.REQUEST_SMS_CONSENT);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTimeout() {
                AppLogger.error("CodeBroadcastReceiver onTimeout");
            }
        });

        // Requiring SmsRetriever.SEND_PERMISSION limits this receiver to broadcasts from senders
        // that hold that permission.
        GuestActivity.this.registerReceiver(codeBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null);

        // A null sender means the consent request accepts an SMS from any number.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);

        task.addOnSuccessListener(avoid -> {
            // Listening to SMS messages
        });

        task.addOnFailureListener(e -> AppLogger.error(e.getMessage()));

        // Code Dialog Fragment
        Bundle parameters = new Bundle();
        // register is always written as false here. "guest" is written twice, and the later put of
        // the guest argument replaces the earlier true, so the dialog receives the caller's value.
        parameters.putBoolean("register", false);
        parameters.putBoolean("guest", true);
        parameters.putBoolean("order_history", orderHistory);
        parameters.putBoolean("cart", cart);
        parameters.putBoolean("order_type", orderType);
        parameters.putBoolean("favorite_home", favoriteHome);
        parameters.putBoolean("favorite_menu_item", favoriteMenuItem);
        parameters.putBoolean("guest", guest);
        parameters.putString("customer_id", customerId);
        parameters.putString("email", email);
        parameters.putString("password", password);
        parameters.putString("phone_number", phoneNumber);

        codeDialogFragment = CodeDialogFragment.newInstance();
        codeDialogFragment.setArguments(parameters);
        codeDialogFragment.show(getSupportFragmentManager(), "CodeDialogFragment");
    }

    @Override
    public void showMain() {
        // Closes the code dialog if one was shown, then any loading dialog, before leaving the
        // screen.
        if (codeDialogFragment != null) {
            codeDialogFragment.dismiss();
        }

        dismissDialogs();

        Toast.makeText(this, CacheUtil.getInstance().getTranslations("signed_in"), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(GuestActivity.this, MainActivity.class);

        // The checks run in a fixed order of precedence. order_type wins over everything else,
        // then order history, favourite home, favourite menu item, cart, and finally the default
        // home screen. So history plus cart opens OrdersActivity.
        if (!orderType) {
            intent.putExtra("cart", cart);

            if (orderHistory) {
                // Replacing the intent here and in the two favourite branches drops the cart extra
                // added above. Only the cart and default branches keep it.
                intent = new Intent(GuestActivity.this, OrdersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (favoriteHome) {
                intent = new Intent(GuestActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (favoriteMenuItem) {
                intent = new Intent(GuestActivity.this, MainActivity.class);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (cart) {
                intent.putExtra("home", false);
                intent.putExtra("menu", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(GuestActivity.this, MainActivity.class);
            intent.putExtra("order_type", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        // Every destination gets sign_in=true, and finish removes this screen from the back stack.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {
    }

    @Override
    public void signInEmail(String email, String password) {
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The token string is captured now so the asynchronous Graph callback can send it with the
        // email.
        String accessToken = loginResult.getAccessToken().getToken();

        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                // Sign-in goes ahead only when the profile includes an email. Otherwise the
                // Facebook error alert is shown.
                if (jsonObject.has("email")) {
                    try {
                        showLoadingDialog();
                        authPresenter.signInFacebook(jsonObject.getString("email"), accessToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                    }
                } else {
                    showError(CacheUtil.getInstance().getTranslations("facebook_error"));
                }
            }
        });

        Bundle parameters = new Bundle();
        // Asks the Graph "me" request for the email field only, which is the one field read in the
        // callback.
        parameters.putString("fields", "email");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    public void signInFacebook() {

    }

    @Override
    public void signInGoogle() {
    }

    @Override
    public void signInTwitter() {

    }

    @Override
    public void onCancel() {
        // Cancelling closes the loading dialog opened by the Facebook button and shows the same
        // translated error as a missing email.
        dismissDialogs();
        showError(CacheUtil.getInstance().getTranslations("facebook_error"));
    }

    @Override
    public void onError(FacebookException error) {
        dismissDialogs();
        showError(error.getMessage());
    }

    @Override
    public void forgotPassword(String phoneNumber) {

    }
}
