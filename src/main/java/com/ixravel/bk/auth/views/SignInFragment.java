/*
 * Drives the sign-in screen: it binds its views, reads a phone number and a password, and hands
 * the sign-in, guest, google and facebook actions to the hosting AuthActivity. onCreate builds an
 * AuthPresenter around this fragment, onCreateView inflates and binds the layout, and
 * onViewCreated starts the presenter. setupViews attaches the click listeners and limits the phone
 * field to a fixed dialing-code prefix plus a country digit count, both read from CacheUtil.
 * Presenter results come back through the AuthContract.View callbacks, several of which forward to
 * AuthActivity. The forgot-password dialog is kept in a field so that errors and success can reach
 * it.
 */
package com.ixravel.bk.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.auth.AuthContract;
import com.ixravel.bk.auth.AuthPresenter;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;

public class SignInFragment extends BaseFragment implements AuthContract.View {

    @BindView(R.id.email_address_label)
    TextView emailAddressLabel;
    @BindView(R.id.email_address_error)
    TextView emailAddressError;
    @BindView(R.id.password_label)
    TextView passwordLabel;
    @BindView(R.id.password_error)
    TextView passwordError;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.email_address_container)
    CardView emailAddressContainer;
    @BindView(R.id.password_container)
    CardView passwordContainer;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sign_in)
    Button signIn;
    @BindView(R.id.guest)
    Button guest;
    @BindView(R.id.google)
    Button google;
    @BindView(R.id.facebook)
    Button facebook;

    /**
     * Created in onCreate and replaceable through setPresenter; each forgot-password dialog is
     * handed this same instance.
     */
    private AuthContract.Presenter authPresenter;
    /**
     * Null until forgot password is tapped. After that it holds the latest dialog, so that
     * showError and showSuccess can reach it.
     */
    private ForgotPasswordDialogFragment forgotPasswordDialogFragment;
    private int dialingCodeCount = 0;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the presenter, across configuration changes.
        // onCreateView still runs again and binds the new views.
        setRetainInstance(true);
        authPresenter = new AuthPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to container by the fragment
        // machinery, not here.
        View root = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after ButterKnife.bind in onCreateView has filled the view
        // fields.
        authPresenter.start();
    }

    @Override
    public void setPresenter(AuthContract.Presenter presenter) {
        this.authPresenter = presenter;
    }

    @Override
    public void setupViews() {
        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's Done action triggers sign-in. It fires the sign-in button's
                // click listener, hides the keyboard and returns true to consume the action; any
                // other action returns false and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    signIn.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdjustEventUtil.login();
                // Drops "+" and spaces, so "+966 50 123" becomes "96650123", with Arabic-Indic
                // digits made ASCII. The cleaned number goes in as the first argument of signInEmail.
                String phone = StringUtil.toEnglish(phoneNumber.getText().toString().trim().replace("+","").replace(" ", ""));
                ((AuthActivity) getActivity()).signInEmail(phone, password.getText().toString().trim());
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a new dialog on each tap and hands it the presenter; the child fragment
                // manager ties the dialog to this fragment.
                forgotPasswordDialogFragment = ForgotPasswordDialogFragment.newInstance(authPresenter);
                forgotPasswordDialogFragment.show(getChildFragmentManager(), "ForgotPasswordDialogFragment");
            }
        });

        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthActivity) getActivity()).showGuest();
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AuthActivity)getActivity()).signInFacebook();
            }
        });

        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AuthActivity)getActivity()).signInGoogle();
            }
        });

        // A code with no plus sign, such as "12", becomes "+12". A code that already contains a
        // plus anywhere is left as it is.
        String dialCode = CacheUtil.getInstance().getConcept().getDialingCode();
        if(!dialCode.contains("+")){
            dialCode = "+" + dialCode;
        }

        // Integer.parseInt throws NumberFormatException if the country's digit count is not a
        // plain integer string.
        int countryNumberDigitsCount = Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber());
        InputFilter[] FilterArray = new InputFilter[1];
        // The maximum length counts the prefix too: 9 digits with "+12" allow 12 characters in
        // all.
        FilterArray[0] = new InputFilter.LengthFilter(countryNumberDigitsCount+dialCode.length());

        phoneNumber.setFilters(FilterArray);

        // Fills the field with the prefix before the watcher below is added, so this first fill
        // does not pass through it.
        phoneNumber.setText("");
        phoneNumber.append(dialCode);

        // Keeps the dialing code prefix from being deleted
        final String finalPrefix = dialCode;
        TextWatcher tw = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Removed while editing so that setText and append here do not re-enter
                // afterTextChanged; it is added back at the end.
                phoneNumber.removeTextChangedListener(this);
                // Text shorter than the prefix, or led by "+" but not by the whole prefix, e.g.
                // "+96" or "+96500" for "+966", resets the field to the bare prefix.
                if (editable.length() < finalPrefix.length() || (editable.toString().startsWith("+") && !editable.toString().startsWith(finalPrefix))){
                    phoneNumber.setText("");
                    phoneNumber.append(finalPrefix);
                }
                // Text at least as long as the prefix with no leading "+", such as "12345" after
                // the plus is deleted from "+12345", passes the check above unchanged.
                phoneNumber.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        };
        phoneNumber.addTextChangedListener(tw);


    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

        // Each text comes from CacheUtil by key. All calls except those for password and sign_in
        // also pass an English string as a second argument.
        emailAddressLabel.setText(CacheUtil.getInstance().getTranslations("username_caps", "USERNAME"));
        passwordLabel.setText(CacheUtil.getInstance().getTranslations("password"));
        password.setHint(CacheUtil.getInstance().getTranslations("please_type_your_password_here", "Please type your password here"));
        signIn.setText(CacheUtil.getInstance().getTranslations("sign_in"));
        forgotPassword.setText(CacheUtil.getInstance().getTranslations("forgot_password", "Forgot password?"));
        or.setText(CacheUtil.getInstance().getTranslations("or_caps", "OR"));
        guest.setText(CacheUtil.getInstance().getTranslations("sign_in_as_guest_caps", "SIGN IN AS GUEST"));
        google.setText(CacheUtil.getInstance().getTranslations("sign_in_with_google", "Sign in with Google"));
        facebook.setText(CacheUtil.getInstance().getTranslations("sign_in_with_facebook", "Sign in with Facebook"));

    }

    /**
     * This and the other AuthContract.View callbacks with empty bodies do nothing in this fragment
     * when the presenter calls them.
     */
    @Override
    public void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {


    }

    @Override
    public void signInEmail(String email, String password) {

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
    public void forgotPassword(String phoneNumber) {
        ((AuthActivity) getActivity()).showLoadingDialog();
        authPresenter.forgotPassword(phoneNumber);
    }

    @Override
    public void showErrorFirstName(String error) {

    }

    @Override
    public void showErrorLastName(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {

    }

    @Override
    public void showErrorEmail(String error) {
        // A null error makes isEmpty throw. The catch prints that, and also a failure from a
        // detached or non-AuthActivity host. An empty string hides the message; any other string
        // shows it and dismisses the activity's dialogs.
        try {
            if (error.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(error);
                emailAddressError.setVisibility(View.VISIBLE);
                ((AuthActivity) getActivity()).dismissDialogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showErrorPassword(String error) {
        // This has no catch and does not dismiss dialogs, unlike showErrorEmail, so a null error
        // throws NullPointerException to the caller.
        if (error.isEmpty()) {
            passwordError.setVisibility(View.GONE);
        } else {
            passwordError.setText(error);
            passwordError.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showErrorRepeatPassword(String error) {

    }

    @Override
    public void showMessage(String message) {
        ((AuthActivity) getActivity()).showMessage(message);
    }

    @Override
    public void showError(String error) {
        ((AuthActivity) getActivity()).showError(error);
        // The error goes to the activity and, once a forgot-password dialog has been created, to
        // that dialog as well.
        if (forgotPasswordDialogFragment != null) {
            forgotPasswordDialogFragment.showError(error);
        }
    }

    @Override
    public void showSuccess(String success) {
        // Dismisses the dialog first, then the activity's dialogs, and then shows success through
        // showAlertDialog with an empty string as its first argument.
        if (forgotPasswordDialogFragment != null) {
            forgotPasswordDialogFragment.dismiss();
        }
        ((AuthActivity) getActivity()).dismissDialogs();
        ((AuthActivity) getActivity()).showAlertDialog("", success);
    }

    @Override
    public void showPhoneNumber(String customerId, String email, String password) {
        try {
            AuthActivity activity = (AuthActivity) getActivity();
            // getActivity returns null once the fragment is detached, and forwarding is then
            // skipped. The catch also covers a host that is not an AuthActivity.
            if(activity!=null){
                activity.showPhoneNumber(customerId, email, password);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showCode(boolean register, boolean guest, String customerId, String email, String password, String phoneNumber) {
        try {
            // Uses the same guard as showPhoneNumber; all six arguments pass through unchanged.
            AuthActivity activity = (AuthActivity) getActivity();
            if(activity!=null){
                activity.showCode(register, guest, customerId, email, password, phoneNumber);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showGuest() {

    }

    /**
     * There is no null check here, unlike showPhoneNumber and showCode, so a call after detachment
     * throws NullPointerException.
     */
    @Override
    public void showMain() {
        ((AuthActivity) getActivity()).showMain();
    }

    @Override
    public void changeLanguage(String language) {

    }

    @Override
    public void setCartExpiry() {

    }


}
