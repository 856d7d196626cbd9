/*
 * Runs the sign-up screen. It fills the form's labels from cached translations, sets up the phone
 * field for the cached country, and wires the buttons so sign-up, guest and social sign-in
 * requests go to the hosting AuthActivity. Gender, birthday and nationality are optional: each is
 * picked in a dialog and kept in a field, then sent with the typed values when the register button
 * is pressed. On creation it builds an AuthPresenter with itself as the view, and it starts that
 * presenter only after the views are bound. Per-field error labels are shown or hidden depending
 * on whether the message passed in is empty.
 */
package com.ixravel.bk.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.auth.AuthContract;
import com.ixravel.bk.auth.AuthPresenter;
import com.ixravel.bk.auth.dialog.BirthdayDialogFragment;
import com.ixravel.bk.auth.dialog.GenderDialogFragment;
import com.ixravel.bk.auth.dialog.NationalityDialogFragment;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;

/**
 * Acts as the AuthContract.View for registration. Many contract callbacks are empty here. The ones
 * that do work cast getActivity() to AuthActivity, so this fragment must be hosted by that
 * activity or those calls throw ClassCastException.
 */
public class RegisterFragment extends BaseFragment implements AuthContract.View {
    
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.guest)
    Button guest;
    @BindView(R.id.google)
    Button google;
    @BindView(R.id.facebook)
    Button facebook;
    @BindView(R.id.password_container)
    CardView passwordContainer;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_label)
    TextView passwordLabel;
    @BindView(R.id.password_error)
    TextView passwordError;
    @BindView(R.id.email_address_container)
    CardView emailAddressContainer;
    @BindView(R.id.email_address_error)
    TextView emailAddressError;
    @BindView(R.id.email_address)
    EditText emailAddress;
    @BindView(R.id.email_address_label)
    TextView emailAddressLabel;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.last_name_container)
    CardView lastNameContainer;
    @BindView(R.id.last_name_error)
    TextView lastNameError;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.last_name_label)
    TextView lastNameLabel;
    @BindView(R.id.first_name_container)
    CardView firstNameContainer;
    @BindView(R.id.first_name_error)
    TextView firstNameError;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.first_name_label)
    TextView firstNameLabel;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.phone_number_prefix)
    TextView phoneNumberPrefix;
    @BindView(R.id.confirm_password_container)
    CardView confirmPasswordContainer;
    @BindView(R.id.confirm_password_error)
    TextView confirmPasswordError;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.confirm_password_label)
    TextView confirmPasswordLabel;
    /**
     * This hint and passwordError are swapped by showErrorPassword, so only one of them is visible
     * at a time.
     */
    @BindView(R.id.password_criteria)
    TextView passwordCriteria;
    
    @BindView(R.id.genderText)
    TextView genderText;
    
    @BindView(R.id.nationalityText)
    TextView nationalityText;
    
    @BindView(R.id.birthdayText)
    TextView birthdayText;
    
    @BindView(R.id.gender_label)
    TextView genderLabel;
    
    @BindView(R.id.birthday_label)
    TextView birthdayLabel;
    
    @BindView(R.id.nationality_label)
    TextView nationalityLabel;
    
    @BindView(R.id.favorite_meal_label)
    TextView favoriteMealLabel;
    
    @BindView(R.id.optional_information_label)
    TextView optionalInformationLabel;
    
    @BindView(R.id.favorite_meal)
    EditText favoriteMeal;
    
    @BindView(R.id.genderLayout)
    ConstraintLayout genderLayout;
    @BindView(R.id.birthdayLayout)
    ConstraintLayout birthdayLayout;
    @BindView(R.id.nationalityLayout)
    ConstraintLayout nationalityLayout;
    
    /**
     * Tapping this row flips isOptionalOpen and re-runs optionLabel to show or hide
     * optionalInformationList.
     */
    @BindView(R.id.optionalContainerLayout)
    LinearLayout optionalContainerLayout;
    @BindView(R.id.optional_information_list)
    LinearLayout optionalInformationList;
    
    @BindView(R.id.updownImage)
    ImageView upDownImage;



//Dialog

    private GenderDialogFragment genderDialogFragment;
    /**
     * Each dialog field holds the dialog opened most recently, so the anonymous callbacks can
     * dismiss it. A new instance is made on every tap.
     */
    private BirthdayDialogFragment birthdayDialogFragment;
    private NationalityDialogFragment nationalityDialogFragment;

//Selection
    private Gender selectedGender = new Gender();
    /**
     * The selections start as fresh objects rather than null, so the register click can pass them
     * even when the user never opens a dialog. Picking a value in a dialog replaces the whole
     * object.
     */
    private Nationality selectedNationality = new Nationality();
    private Birthday selectedBirthday = new Birthday();
    
    /**
     * Starts false, so the first optionLabel call in setupViews hides the optional list and shows
     * the dropdown arrow.
     */
    private boolean isOptionalOpen = false;
    
    private AuthContract.Presenter authPresenter;
    
    /**
     * Takes no arguments. The presenter is created later, in onCreate.
     */
    public static RegisterFragment newInstance(){
        return new RegisterFragment();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes preserves the presenter and the
        // selected gender, birthday and nationality, while the views are inflated and bound again.
        setRetainInstance(true);
        // The presenter receives this fragment as its view. A later setPresenter call replaces it.
        authPresenter = new AuthPresenter(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Must run before anything touches the bound fields, including the presenter start in
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreate because the bound views exist only after
        // onCreateView has returned.
        authPresenter.start();
    }
    
    @Override
    public void setPresenter(AuthContract.Presenter presenter) {
        // Overwrites the presenter built in onCreate. Any later start call uses whichever
        // presenter was set last.
        this.authPresenter = presenter;
    }
    
    @Override
    public void setCartExpiry() {
    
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
    public void signInEmail(String email, String password) {
    
    }
    
    @Override
    public void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {
    
    }
    
    @Override
    public void setupFonts() {


    }
    
    /**
     * Keeps the arrow icon and the list's visibility in step with isOptionalOpen. Open shows the
     * list with the updown icon, closed hides it with GONE and shows the dropdown icon.
     */
    private void optionLabel(){
        
        if (isOptionalOpen) {
            optionalInformationList.setVisibility(View.VISIBLE);
            upDownImage.setImageResource(R.drawable.updown);
        } else {
            upDownImage.setImageResource(R.drawable.dropdown);
            optionalInformationList.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void setupViews() {
        // Adds a leading "+" only when the cached prefix lacks one, so "44" becomes "+44" and
        // "+44" stays as it is, before StringUtil.localize formats it for display.
        String prefixNumber = CacheUtil.getInstance().getCountry().getPrefixNumber();
        phoneNumberPrefix.setText(StringUtil.localize(prefixNumber.contains("+") ? prefixNumber : "+" + prefixNumber));
        
        InputFilter[] FilterArray = new InputFilter[1];
        // Caps phone input at the country's digit count from the cache. Integer.parseInt throws
        // NumberFormatException if that value is not a plain integer.
        FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber()));
        phoneNumber.setFilters(FilterArray);
    
        TextWatcher phoneNumberWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The watcher is removed before setText because setText would otherwise fire
                // afterTextChanged again and recurse without end. It is re-added afterwards so
                // later typing is still localized.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(StringUtil.localize(phoneNumber.getText().toString()));
                // Puts the cursor at the end after the text has been replaced.
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        phoneNumber.addTextChangedListener(phoneNumberWatcher);
        
        confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed. It submits through the register button, which
                // runs the same click listener as a tap, and then hides the keyboard. Other
                // actions return false so the system handles them.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    register.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(confirmPassword.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
    
                // Logs the sign-up event before the form is handed off, so the event is recorded
                // even if sign-up later fails. Names, phone and both passwords are trimmed, but
                // email and favorite meal are passed exactly as typed. The phone sent is the
                // displayed prefix joined to the typed number, then passed through
                // StringUtil.toEnglish.
                AdjustEventUtil.signUp();
                Log.e("ADADADADA","ADADAD");
                ((AuthActivity) getActivity()).signUp(firstName.getText().toString().trim(), lastName.getText().toString().trim(), StringUtil.toEnglish(phoneNumberPrefix.getText().toString() + phoneNumber.getText().toString().trim()), emailAddress.getText().toString(), password.getText().toString().trim(), confirmPassword.getText().toString().trim(), selectedNationality, selectedBirthday, selectedGender, favoriteMeal.getText().toString());
            }
        });
    
        // Guest access is handed straight to the host activity, with no checks on the form.
        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthActivity) getActivity()).showGuest();
            }
        });

        
        // Both social sign-in buttons delegate to AuthActivity. The contract's signInFacebook and
        // signInGoogle in this fragment do nothing.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthActivity) getActivity()).signInFacebook();
            }
        });
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthActivity) getActivity()).signInGoogle();
            }
        });
        
        // These run once during setup so the optional section starts collapsed and the gender text
        // matches the default selection before any dialog is opened.
        optionLabel();
        checkGender();
        optionalContainerLayout.setOnClickListener(v -> {
            // Each tap flips the state, so taps alternate between opening and closing the optional
            // list.
            isOptionalOpen=!isOptionalOpen;
            optionLabel();
        });
        
        nationalityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the nationality's dial code from the displayed prefix, without "+", only
                // while it is empty. A nationality already picked in the dialog keeps its own
                // code.
                if (selectedNationality.dialCode.isEmpty()) selectedNationality.dialCode = StringUtil.toEnglish(phoneNumberPrefix.getText().toString().replace("+", ""));
                // The current selection is passed in so the dialog can open on it. Closing just
                // dismisses, and only onAvail changes the stored nationality.
                nationalityDialogFragment = NationalityDialogFragment.newInstance(selectedNationality, new NationalityDialogFragment.OnNationality() {
                    @Override
                    public void onClose() {
                        nationalityDialogFragment.dismiss();
                    }
    
                    @Override
                    public void onAvail(Nationality nationality) {
                        nationalityDialogFragment.dismiss();
                        // Replaces the selection sent on register and shows the chosen
                        // nationality's name.
                        selectedNationality = nationality;
                        nationalityText.setText(nationality.name);
                    }
                });
                nationalityDialogFragment.setCancelable(true);
                nationalityDialogFragment.show(getChildFragmentManager(),GenderDialogFragment.class.toString());
            }
        });
        
        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the nationality dialog. A picked birthday replaces selectedBirthday,
                // and the label text comes from StringUtil.printBirthday.
                birthdayDialogFragment = BirthdayDialogFragment.newInstance(selectedBirthday, new BirthdayDialogFragment.OnBirthday() {
                    @Override
                    public void onClose() {
                        birthdayDialogFragment.dismiss();
                    }
    
                    @Override
                    public void onAvail(Birthday birthday) {
                        birthdayDialogFragment.dismiss();
                        selectedBirthday = birthday;
                        birthdayText.setText(StringUtil.printBirthday(selectedBirthday));
                    }
                });
                // With cancelable set, back or an outside tap dismisses the dialog and leaves the
                // previous selection unchanged.
                birthdayDialogFragment.setCancelable(true);
                birthdayDialogFragment.show(getChildFragmentManager(),GenderDialogFragment.class.toString());
            }
        });
        
        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a gender is picked, checkGender re-derives the label from the new object's
                // selected value.
                genderDialogFragment = GenderDialogFragment.newInstance(selectedGender, new GenderDialogFragment.OnGender() {
                    @Override
                    public void onClose() {
                        genderDialogFragment.dismiss();
                    }
    
                    @Override
                    public void onAvail(Gender gender) {
                        genderDialogFragment.dismiss();
                        selectedGender = gender;
                        checkGender();
                    }
                });
                genderDialogFragment.setCancelable(true);
                genderDialogFragment.show(getChildFragmentManager(),GenderDialogFragment.class.toString());
            }
        });
        
    }
    
    /**
     * Maps selected to text: 0 gives the male translation and 1 the female one, each with an
     * English fallback. Any other value, such as -1, clears the label.
     */
    private void checkGender() {
    
        if(selectedGender.selected==0){
            genderText.setText(CacheUtil.getInstance().getTranslations("male", "Male"));
        }else if(selectedGender.selected==1){
            genderText.setText(CacheUtil.getInstance().getTranslations("female", "Female"));
        }else{
            genderText.setText("");
        }
    }
    
    @Override
    public void setupTranslations() {
        
        // Some keys are looked up without a fallback, while others pass an English default to the
        // two-argument getTranslations.
        firstNameLabel.setText(CacheUtil.getInstance().getTranslations("first_name"));
        lastNameLabel.setText(CacheUtil.getInstance().getTranslations("last_name", "LAST NAME"));
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number"));
        emailAddressLabel.setText(CacheUtil.getInstance().getTranslations("email_address_caps"));
        passwordLabel.setText(CacheUtil.getInstance().getTranslations("password"));
        // The same key and fallback text serve as the criteria hint and both password error
        // labels. The password error view therefore shows this fixed text rather than the message
        // passed in.
        passwordCriteria.setText(CacheUtil.getInstance().getTranslations("password_criteria", "Must be 8 characters or longer with a minimum of 1 special character"));
        passwordError.setText(CacheUtil.getInstance().getTranslations("password_criteria", "Must be 8 characters or longer with a minimum of 1 special character"));
        confirmPasswordError.setText(CacheUtil.getInstance().getTranslations("password_criteria", "Must be 8 characters or longer with a minimum of 1 special character"));
        confirmPasswordLabel.setText(CacheUtil.getInstance().getTranslations("confirm_password"));
        
        // The button texts are set here as well, so calling this again after a language change
        // relabels the whole form.
        register.setText(CacheUtil.getInstance().getTranslations("register", "REGISTER"));
        
        or.setText(CacheUtil.getInstance().getTranslations("or_caps", "OR"));
        guest.setText(CacheUtil.getInstance().getTranslations("sign_in_as_guest_caps", "SIGN IN AS GUEST"));
        google.setText(CacheUtil.getInstance().getTranslations("sign_in_with_google", "Sign in with Google"));
        facebook.setText(CacheUtil.getInstance().getTranslations("sign_in_with_facebook", "Sign in with Facebook"));
        
        // These four labels are forced to upper case in the default locale, even if the
        // translation is mixed case.
        genderLabel.setText(CacheUtil.getInstance().getTranslations("gender_caps", "GENDER").toUpperCase());
        birthdayLabel.setText(CacheUtil.getInstance().getTranslations("birthday_caps", "BIRTHDAY").toUpperCase());
        nationalityLabel.setText(CacheUtil.getInstance().getTranslations("nationality_caps", "NATIONALITY").toUpperCase());
        favoriteMealLabel.setText(CacheUtil.getInstance().getTranslations("favorite_meal_caps", "FAVORITE MEAL").toUpperCase());

        // Unlike the labels above, this heading keeps the case returned by the translation lookup.
        optionalInformationLabel.setText(CacheUtil.getInstance().getTranslations("optional_information", "Optional Information"));

        
        
    }
    
    @Override
    public void showErrorEmail(String error) {
        // An empty message hides the label and any other message is shown. A null message throws
        // NullPointerException on isEmpty, so callers must pass "" to clear the label.
        if (error.isEmpty()) {
            emailAddressError.setVisibility(View.GONE);
        } else {
            emailAddressError.setText(error);
            emailAddressError.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void showErrorPassword(String error) {
        // The text passed in only decides visibility. An error hides the criteria hint and shows
        // passwordError, and an empty string reverses the swap.
        if (error.isEmpty()) {
            passwordError.setVisibility(View.GONE);
            passwordCriteria.setVisibility(View.VISIBLE);
        } else {
            passwordError.setVisibility(View.VISIBLE);
            passwordCriteria.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same empty-hides rule as showErrorEmail. The label keeps its last text while
     * hidden.
     */
    @Override
    public void showErrorFirstName(String error) {
        if (error.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(error);
            firstNameError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as the other field errors: "" hides the label and any other text replaces its
     * content and shows it.
     */
    @Override
    public void showErrorLastName(String error) {
        if (error.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(error);
            lastNameError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The phone error label sits with the prefix and number fields and is toggled the same way as
     * the other field errors.
     */
    @Override
    public void showErrorPhoneNumber(String error) {
        if (error.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorRepeatPassword(String error) {
        // An empty string hides the label. Any other text is shown.
        if (error.isEmpty()) {
            confirmPasswordError.setVisibility(View.GONE);
        } else {
            confirmPasswordError.setText(error);
            confirmPasswordError.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void showGuest() {

    }
    
    /**
     * Passes the new customer id and credentials on to the host activity, which decides the next
     * screen.
     */
    @Override
    public void showPhoneNumber(String customerId, String email, String password) {
          ((AuthActivity) getActivity()).showPhoneNumber(customerId, email, password);
    }
    
    /**
     * Forwards every flag and value unchanged, so the activity can tell a registration flow from a
     * guest flow.
     */
    @Override
    public void showCode(boolean register, boolean guest, String customerId, String email, String password, String phoneNumber) {
        ((AuthActivity) getActivity()).showCode(register, guest, customerId, email, password, phoneNumber);
    }
    
    /**
     * Moving to the main screen is left entirely to the host activity.
     */
    @Override
    public void showMain() {
        ((AuthActivity) getActivity()).showMain();
    }
    
    /**
     * The general feedback callbacks below are empty, so errors, successes and messages sent here
     * are not shown on this screen.
     */
    @Override
    public void showError(String error) {
    
    }
    
    @Override
    public void showSuccess(String success) {
    
    }
    
    @Override
    public void showMessage(String message) {
    
    }

    @Override
    public void changeLanguage(String language) {
    
    }
    
    @Override
    public void forgotPassword(String phoneNumber) {
    
    }
    
}
