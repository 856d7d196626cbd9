/*
 * Hosts the sign-in and registration tabs, passes each login request from the fragments to the
 * presenter, and turns the presenter's replies into field errors, messages, a code dialog or
 * navigation. The boolean extras read once in onCreate record where the user came from. showMain
 * uses them to pick the next screen, and they are copied into the guest screen and the code
 * dialog. Google results come back through a result launcher, and Facebook results come through
 * the LoginManager callback registered in onResume. SMS codes arrive through a broadcast receiver
 * that opens the consent screen; the reply is searched for the last run of digits whose length
 * matches the configured OTP length.
 */
package com.ixravel.bk.auth.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.auth.AuthContract;
import com.ixravel.bk.auth.AuthFragmentPagerAdapter;
import com.ixravel.bk.auth.AuthPresenter;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.verification.CodeBroadcastReceiver;
import com.ixravel.bk.verification.CodeDialogFragment;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.models.objects.Customer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends BaseActivity implements AuthContract.View, FacebookCallback<LoginResult> {

    /**
     * Created in onCreate; setPresenter may replace it, and every later call goes to whichever
     * instance is set last.
     */
    private AuthContract.Presenter authPresenter;
    private GoogleSignInClient googleSignInClient;
    /**
     * Stays null until the first onResume and is rebuilt on each resume, so onActivityResult's
     * fallback branch relies on a resume having happened.
     */
    private CallbackManager facebookCallbackManager;

    // Binding
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.close)
    ImageButton close;

    // Adapter
    private AuthFragmentPagerAdapter adapter;

    // Code broadcast receiver
    private CodeBroadcastReceiver codeBroadcastReceiver;
    /**
     * Holds the most recently shown code dialog; both SMS result paths write the parsed code into
     * it, and showCode reuses it while its dialog is still visible.
     */
    private CodeDialogFragment codeDialogFragment;

    /**
     * Chooses the starting tab in setupViews: true selects page 0, false selects page 1.
     */
    private boolean signIn = true;
    private boolean orderHistory = false;
    private boolean cart = false;
    private boolean orderType = false;
    private boolean favoriteHome = false;
    private boolean favoriteMenuItem = false;
    /**
     * When true, showMain ignores every other routing flag and returns home with a cleared task.
     */
    private boolean fromNormal = false;

    /**
     * Both launchers are registered in onCreate because registerForActivityResult must be called
     * before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> googleLauncher;
    private ActivityResultLauncher<Intent> codeLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        authPresenter = new AuthPresenter(this);

        // Each flag is read only when its key is present, so a missing key keeps the default
        // declared above.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("fromNormal")) {
                fromNormal = extras.getBoolean("fromNormal");
            }
            if (extras.containsKey("sign_in")) {
                signIn = extras.getBoolean("sign_in");
            }
            if (extras.containsKey("order_history")) {
                orderHistory = extras.getBoolean("order_history");
            }
            if (extras.containsKey("cart")) {
                cart = extras.getBoolean("cart");
            }
            if (extras.containsKey("order_type")) {
                orderType = extras.getBoolean("order_type");
            }
            if (extras.containsKey("favorite_home")) {
                favoriteHome = extras.getBoolean("favorite_home");
            }
            if (extras.containsKey("favorite_menu_item")) {
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }
        }

        // If the result or its data is null, nothing happens; otherwise a non-null account sends
        // its email and ID token to the presenter.
        googleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null && result.getData() != null) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                    if (googleSignInAccount != null) {
                        showLoadingDialog();
                        authPresenter.signInGoogle(googleSignInAccount.getEmail(), googleSignInAccount.getIdToken());
                    } else {
                        showMessage(CacheUtil.getInstance().getTranslations("google_error"));
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    showMessage(CacheUtil.getInstance().getTranslations("google_error"));
                }
            }
        });

        codeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getData() != null) {
                    String message = result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (message != null) {
                        // With an OTP length of 4 the pattern becomes \b\d{4}\b, so in "Your code
                        // 1234 expires in 10 min" only 1234 matches, and 10 is skipped because it
                        // has two digits.
                        Pattern p = Pattern.compile(String.format("\\b\\d{%s}\\b", String.valueOf(CacheUtil.getInstance().getConcept().getOtpLength())));
                        Matcher m = p.matcher(message);
                        String code = "";
                        // Each match overwrites the previous one, so the last match wins: "1111 or
                        // 2222" gives 2222. With no match, an empty string is passed to the
                        // dialog.
                        while (m.find()) {
                            code = m.group(0);
                        }
                        if (codeDialogFragment != null) {
                            codeDialogFragment.setCode(code);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only once, so anything the presenter sets up in start runs
        // again after each return to this screen.
        authPresenter.start();

        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, this);

        // Asks for an ID token for the client id in the resources, along with the email; the
        // Google result handlers forward both to signInGoogle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getResources().getString(R.string.google_sign_in_client_id)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one; the flags read in
        // onCreate are not read again.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fallback result path: the SMS consent request is parsed the same way as codeLauncher,
        // request code 1 is handled like googleLauncher, and every other code goes to Facebook.
        if (requestCode == Values.REQUEST_SMS_CONSENT && resultCode == RESULT_OK) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                Pattern p = Pattern.compile(String.format("\\b\\d{%s}\\b", String.valueOf(CacheUtil.getInstance().getConcept().getOtpLength())));
                Matcher m = p.matcher(message);
                String code = "";
                while (m.find()) {
                    code = m.group(0);
                }
                if (codeDialogFragment != null) {
                    codeDialogFragment.setCode(code);
                }
            }
        } else if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                if (googleSignInAccount != null) {
                    showLoadingDialog();
                    authPresenter.signInGoogle(googleSignInAccount.getEmail(), googleSignInAccount.getIdToken());
                } else {
                    showMessage(CacheUtil.getInstance().getTranslations("google_error"));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                showMessage(CacheUtil.getInstance().getTranslations("google_error"));
            }
        } else {
            // LoginManager delivers its login result here, and the manager then calls onSuccess,
            // onCancel or onError on this activity.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the cached favourite category and item before leaving, so a later screen does not
        // act on a stale favourite selection.
        CacheUtil.getInstance().setFavoriteMenuCategory(null);
        CacheUtil.getInstance().setFavoriteMenuItem(null);
        if (orderType) {
            // In the order-type flow the caller receives RESULT_OK with an empty intent, and
            // finish closes the screen without the default back handling.
            setResult(RESULT_OK, new Intent());
        } else {
            super.onBackPressed();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only showPhoneNumber and showCode register a receiver, so the field is still null when
        // neither has run.
        if (codeBroadcastReceiver != null) {
            unregisterReceiver(codeBroadcastReceiver);
        }
    }

    @Override
    public void setPresenter(AuthContract.Presenter presenter) {
        authPresenter = presenter;
    }

    @Override
    public void setupViews() {
        adapter = new AuthFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A signIn flag of false, passed in through the intent, opens the second page instead of
        // the first.
        viewPager.setCurrentItem(signIn ? 0 : 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page is selected, the adapter is told to refresh its pages.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The close button takes the same path as the system back button, including clearing the
        // cached favourites.
        close.setOnClickListener((event) -> {
            onBackPressed();
        });
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void signInEmail(String email, String password) {
        showLoadingDialog();
        authPresenter.signInEmail(email, password);
    }

    @Override
    public void forgotPassword(String phoneNumber) {
        showLoadingDialog();
        authPresenter.forgotPassword(phoneNumber);
    }

    @Override
    public void signInFacebook() {
        showLoadingDialog();

        // Logs out any previous Facebook session so this login starts fresh; the outcome arrives
        // through onActivityResult and the FacebookCallback methods.
        LoginManager.getInstance().logOut();
        showLoadingDialog();
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        // The email permission is what lets the Graph request in onSuccess read the address that
        // is sent to the presenter.
        List<String> permissionNeeds = Arrays.asList("public_profile", "email");
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    }

    @Override
    public void signInGoogle() {
        showLoadingDialog();
        // Signs out first so the chooser is shown again instead of reusing the last account; the
        // result goes to googleLauncher.
        googleSignInClient.signOut();

        showLoadingDialog();
        Intent intent = googleSignInClient.getSignInIntent();
        googleLauncher.launch(intent);
    }

    @Override
    public void signInTwitter() {
    }

    @Override
    public void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {
        showLoadingDialog();
        Log.e("ADADADADADA", "ADADAD:");
        authPresenter.signUp(firstName, lastName, phoneNumber, email, password, repeatPassword, nationality, birthday, gender, favoriteMeal);
    }

    @Override
    public void showErrorEmail(String error) {
        // Sends the error to whichever fragment is on the current page; a page of any other type
        // gets nothing.
        BaseFragment fragment = (BaseFragment) adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof SignInFragment) {
            ((SignInFragment) fragment).showErrorEmail(error);
        } else if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).showErrorEmail(error);
        }
        // An empty error only clears the field and leaves the loading dialog open, while a
        // non-empty one also closes all dialogs.
        if (!error.isEmpty()) {
            dismissDialogs();
        }
    }

    @Override
    public void showErrorPassword(String error) {
        BaseFragment fragment = (BaseFragment) adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof SignInFragment) {
            ((SignInFragment) fragment).showErrorPassword(error);
        } else if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).showErrorPassword(error);
        }
        if (!error.isEmpty()) {
            dismissDialogs();
        }
    }

    @Override
    public void showMessage(String message) {
        // Closes any loading dialog before the toast appears, so the message is not hidden behind
        // it.
        dismissDialogs();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        // The alert has an empty title and uses the text as its body.
        showAlertDialog("", error);
    }

    @Override
    public void showSuccess(String success) {
        showAlertDialog("", success);
    }

    @Override
    public void showErrorFirstName(String error) {
        // Only the registration page has name, phone and repeat-password fields, so these handlers
        // ignore the sign-in page.
        BaseFragment fragment = (BaseFragment) adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).showErrorFirstName(error);
        }
        if (!error.isEmpty()) {
            dismissDialogs();
        }
    }

    @Override
    public void showErrorLastName(String error) {
        BaseFragment fragment = (BaseFragment) adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).showErrorLastName(error);
        }
        if (!error.isEmpty()) {
            dismissDialogs();
        }
    }

    @Override
    public void showErrorPhoneNumber(String error) {
        BaseFragment fragment = (BaseFragment) adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).showErrorPhoneNumber(error);
        }
        if (!error.isEmpty()) {
            dismissDialogs();
        }
    }

    @Override
    public void showErrorRepeatPassword(String error) {
        BaseFragment fragment = (BaseFragment) adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).showErrorRepeatPassword(error);
        }
        if (!error.isEmpty()) {
            dismissDialogs();
        }
    }

    @Override
    public void showGuest() {
        Customer customer = AuthUtil.getInstance().getCustomer();
        // Opens the guest screen unless the user is signed in with an account type other than
        // "full". Not signed in, or signed in as "full", leads to the guest screen; signed in with
        // any other type goes back.
        if (!(AuthUtil.getInstance().isSignedIn() && !customer.getAttributes().getAccountType().equalsIgnoreCase("full"))) {
            Intent intent = new Intent(this, GuestActivity.class);
            intent.putExtra("order_history", orderHistory);
            intent.putExtra("cart", cart);
            intent.putExtra("order_type", orderType);
            intent.putExtra("favorite_home", favoriteHome);
            intent.putExtra("favorite_menu_item", favoriteMenuItem);
            startActivity(intent);
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
        } else {
            onBackPressed();
        }
    }

    @Override
    public void showPhoneNumber(String customerId, String email, String password) {
        // Closes any earlier loading and code dialogs before a new code dialog replaces them.
        dismissDialogs();
        if (codeDialogFragment != null) {
            codeDialogFragment.dismiss();
        }

        // Unregisters the previous receiver before creating a new one, so only one receiver is
        // registered at a time.
        if (codeBroadcastReceiver != null) {
            unregisterReceiver(codeBroadcastReceiver);
        }
        codeBroadcastReceiver = new CodeBroadcastReceiver();
        codeBroadcastReceiver.setCodeBroadcastReceiverListener(new CodeBroadcastReceiver.CodeBroadcastReceiverListener() {
            @Override
            public void onReceived(Intent intent) {
                // The received intent is the SMS consent screen; its result is parsed in
                // codeLauncher and passed to codeDialogFragment.
                codeLauncher.launch(intent);
            }

            @Override
            public void onTimeout() {
                AppLogger.error("CodeBroadcastReceiver onTimeout");
            }
        });

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Passing SmsRetriever.SEND_PERMISSION means only broadcasts from a sender holding that
        // permission reach the receiver.
        registerReceiver(codeBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);

        // Consent
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener((Void aVoid) -> {
        });
        task.addOnFailureListener((Exception e) -> AppLogger.error(e.getMessage()));

        // Dialog fragment args
        Bundle args = new Bundle();
        // This dialog is opened for an existing customer, so register and guest are false and the
        // phone number is left empty for the dialog to collect.
        args.putBoolean("register", false);
        args.putBoolean("guest", false);
        args.putBoolean("order_history", orderHistory);
        args.putBoolean("cart", cart);
        args.putBoolean("order_type", orderType);
        args.putBoolean("favorite_home", favoriteHome);
        args.putBoolean("favorite_menu_item", favoriteMenuItem);
        args.putString("customer_id", customerId);
        args.putString("email", email);
        args.putString("password", password);
        args.putString("phone_number", "");

        // Any exception while creating or showing the dialog is printed, and no dialog appears.
        try {
            codeDialogFragment = CodeDialogFragment.newInstance();
            codeDialogFragment.setArguments(args);
            codeDialogFragment.show(getSupportFragmentManager(), "CodeDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCode(boolean register, boolean guest, String customerId, String email, String password, String phoneNumber) {
        dismissDialogs();

        // If the code dialog is already on screen, it only switches to its code entry; otherwise a
        // new receiver, consent request and dialog are set up with the caller's values.
        if (codeDialogFragment != null && (codeDialogFragment.getDialog() != null && codeDialogFragment.getDialog().isShowing())) {
            codeDialogFragment.showCode();
        } else {
            if (codeBroadcastReceiver != null) {
                unregisterReceiver(codeBroadcastReceiver);
            }
            codeBroadcastReceiver = new CodeBroadcastReceiver();
            codeBroadcastReceiver.setCodeBroadcastReceiverListener(new CodeBroadcastReceiver.CodeBroadcastReceiverListener() {
                @Override
                public void onReceived(Intent intent) {
                    if (intent != null) {
                        try {
                            // If no activity can handle the consent intent, the exception is
                            // printed and the dialog stays open without an auto-filled code.
                            codeLauncher.launch(intent);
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

            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(codeBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);

            // Consent
            Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
            task.addOnSuccessListener((Void aVoid) -> {
            });
            task.addOnFailureListener((Exception e) -> AppLogger.error(e.getMessage()));

            // Dialog fragment args
            Bundle args = new Bundle();
            args.putBoolean("register", register);
            args.putBoolean("guest", guest);
            args.putBoolean("order_history", orderHistory);
            args.putBoolean("cart", cart);
            args.putBoolean("order_type", orderType);
            args.putBoolean("favorite_home", favoriteHome);
            args.putBoolean("favorite_menu_item", favoriteMenuItem);
            args.putString("customer_id", customerId);
            args.putString("email", email);
            args.putString("password", password);
            args.putString("phone_number", phoneNumber);

            codeDialogFragment = CodeDialogFragment.newInstance();
            codeDialogFragment.setArguments(args);
            codeDialogFragment.show(getSupportFragmentManager(), "CodeDialogFragment");
        }
    }

    @Override
    public void showMain() {
        dismissDialogs();
        Intent intent = new Intent(this, MainActivity.class);
        // Coming from the normal flow opens the home tab, and finishAffinity closes this activity
        // along with those below it in the same task.
        if (fromNormal) {
            intent.putExtra("home", true);
            startActivity(intent);
            finishAffinity();
        } else {
            // Order type takes priority over the rest; after that the checks run in order: order
            // history, favourite home, favourite menu item, cart, then the default home and menu.
            if (!orderType) {
                // This cart extra survives only in the cart and default branches, because the
                // other branches replace the intent.
                intent.putExtra("cart", this.cart);
                if (orderHistory) {
                    // Order history opens the orders screen and clears the activities above it,
                    // instead of opening MainActivity.
                    intent = new Intent(this, OrdersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (favoriteHome) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else if (favoriteMenuItem) {
                    intent = new Intent(this, MainActivity.class);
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
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("order_type", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            // Every branch except fromNormal tells the next screen that sign-in just finished.
            intent.putExtra("sign_in", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void changeLanguage(String language) {
        // Saves the new language, applies it to this context and to the app resources, then tells
        // the client SDK: English maps to en-us, Arabic to ar-sa, and any other language to fr.
        LocaleUtil.getInstance().setLanguage(language);
        LocaleUtil.getInstance().setLocale(this);

        Configuration config = new Configuration();
        config.locale = new Locale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        SoloAuth.getInstance().setLanguage(LocaleUtil.getInstance().isEnglish() ? "en-us" : LocaleUtil.getInstance().isArabic() ? "ar-sa" : "fr");

        authPresenter.changeLanguage();
        // Restarts this screen with a plain intent, so all incoming flags fall back to their
        // defaults.
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The token is captured here because the Graph callback runs later, and the presenter
        // needs both the token and the email.
        String token = loginResult.getAccessToken().getToken();
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // object is null when the Graph request failed
                if (object != null && object.has("email")) {
                    try {
                        showLoadingDialog();
                        authPresenter.signInFacebook(object.getString("email"), token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage(CacheUtil.getInstance().getTranslations("facebook_error"));
                    }
                } else {
                    showMessage(CacheUtil.getInstance().getTranslations("facebook_error"));
                }
            }
        });
        Bundle parameters = new Bundle();
        // Asks the Graph API only for the email field, which is the only field the callback reads.
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Cancelling the Facebook login is reported with the same translated error as a failed
        // lookup.
        dismissDialogs();
        showMessage(CacheUtil.getInstance().getTranslations("facebook_error"));
    }

    @Override
    public void onError(FacebookException error) {
        dismissDialogs();
        // Shows the SDK's own error text instead of the translated message.
        showMessage(error.getMessage());
    }
}
