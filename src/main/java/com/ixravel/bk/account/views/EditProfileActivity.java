/*
 * Lets a signed-in customer edit names, phone number, email, gender, birthday, nationality and
 * favorite meal, or delete the account. onCreate binds the views and creates an AccountPresenter,
 * and onResume calls start and getPassword on it each time the screen resumes. showCustomer fills
 * the fields and the selectedGender, selectedBirthday and selectedNationality state, the picker
 * dialogs overwrite that state, and Save sends the fields plus that state to presenter.save.
 * showAccount and successDelete close the screen, while the error callbacks show inline messages
 * and dismiss the loading dialog; many other AccountContract.View callbacks do nothing here.
 */
package com.ixravel.bk.account.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.account.AccountContract;
import com.ixravel.bk.account.AccountPresenter;
import com.ixravel.bk.account.dialog.DeleteAccountDialog;
import com.ixravel.bk.auth.dialog.BirthdayDialogFragment;
import com.ixravel.bk.auth.dialog.GenderDialogFragment;
import com.ixravel.bk.auth.dialog.NationalityDialogFragment;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.NationalityUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.TimeUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;

import java.util.LinkedList;

public class EditProfileActivity extends BaseActivity implements AccountContract.View {

    @BindView(R.id.backArrow)
    ConstraintLayout back;

    @BindView(R.id.backText)
    TextView backText;

    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;

    @BindView(R.id.schedule_icon)
    ConstraintLayout schedule;

    @BindView(R.id.mainTitleText)
    TextView title;

    @BindView(R.id.first_name_label)
    TextView firstNameLabel;

    @BindView(R.id.first_name)
    EditText firstName;

    @BindView(R.id.first_name_error)
    TextView firstNameError;

    @BindView(R.id.last_name_label)
    TextView lastNameLabel;

    @BindView(R.id.last_name)
    EditText lastName;

    @BindView(R.id.last_name_error)
    TextView lastNameError;

    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;

    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;

    @BindView(R.id.email_address_label)
    TextView emailAddressLabel;

    @BindView(R.id.email_address)
    EditText email;

    @BindView(R.id.save)
    MaterialButton save;

    @BindView(R.id.delete)
    MaterialButton delete;

    @BindView(R.id.gender_layout)
    ConstraintLayout genderLayout;
    @BindView(R.id.gender_label)
    TextView genderLabel;
    @BindView(R.id.genderText)
    TextView genderText;

    @BindView(R.id.birthday_layout)
    ConstraintLayout birthdayLayout;
    @BindView(R.id.birthday_label)
    TextView birthdayLabel;
    @BindView(R.id.birthdayText)
    TextView birthdayText;

    @BindView(R.id.nationality_layout)
    ConstraintLayout nationalityLayout;
    @BindView(R.id.nationality_label)
    TextView nationalLabel;
    @BindView(R.id.nationalityText)
    TextView nationalityText;

    @BindView(R.id.favorite_meal_label)
    TextView favoriteMealLabel;
    @BindView(R.id.favorite_meal)
    EditText favoriteMeal;

    /**
     * Each picker is kept in a field so its own callbacks can dismiss it; every click on a layout
     * creates a new instance and replaces the old reference.
     */
    private BirthdayDialogFragment birthdayDialogFragment;
    private GenderDialogFragment genderDialogFragment;
    private NationalityDialogFragment nationalityDialogFragment;
    private AccountContract.Presenter accountPresenter;

    private DeleteAccountDialog deleteAccountDialog;

    /**
     * Start as fresh objects so save and the pickers get a value even before the customer is
     * loaded or anything is picked.
     */
    private Gender selectedGender = new Gender();
    private Nationality selectedNationality = new Nationality();
    private Birthday selectedBirthday = new Birthday();

    /**
     * Kept so showCustomer can detach the watcher from an earlier call before setting the text.
     */
    private TextWatcher phoneWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        ButterKnife.bind(this);

        // The presenter is created here, but setPresenter can replace it later.
        accountPresenter = new AccountPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on each return to this screen, so start and getPassword are repeated every
        // time.
        accountPresenter.start();
        accountPresenter.getPassword();
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        this.accountPresenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        schedule.setVisibility(View.GONE);

        back.setOnClickListener(view -> {
            onBackPressed();
        });

        String prefixCode = CacheUtil.getInstance().getCountry().getPrefixNumber().replace("+", "");
        // The prefix without '+' plus the local digit count gives the maximum length, e.g. prefix
        // "+12" and digits "9" give 2 + 9 = 11 characters; parseInt throws if the cached digit
        // count is not numeric.
        int numberLimit = Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber());

        // Max length covers the country prefix plus the local digits
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(prefixCode.length() + numberLimit);
        phoneNumber.setFilters(filterArray);
        phoneNumber.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // The keyboard's Done action runs the same path as tapping Save and then hides the
                // keyboard; returning false for other actions leaves them to default handling.
                if (action == EditorInfo.IME_ACTION_DONE) {
                    save.performClick();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog shown here is closed through dismissDialogs in the error,
                // showAccount and successDelete callbacks.
                showLoadingDialog();
                // Names and phone are trimmed, and the phone has every '+' removed and its digits
                // converted by StringUtil.toEnglish; email and favorite meal are sent untrimmed,
                // and two arguments are passed as empty strings.
                accountPresenter.save(firstName.getText().toString().trim(), lastName.getText().toString().trim(), StringUtil.toEnglish(phoneNumber.getText().toString().trim().replace("+", "")), email.getText().toString(), "", "", selectedNationality, selectedBirthday, selectedGender, favoriteMeal.getText().toString());
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callbacks use the deleteAccountDialog field, which is assigned before the
                // dialog is shown, so it is set by the time the user taps.
                deleteAccountDialog = DeleteAccountDialog.newInstance(new DeleteAccountDialog.OnAction() {
                    @Override
                    public void onClose() {
                        deleteAccountDialog.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        deleteAccountDialog.dismiss();
                        showLoadingDialog();
                        // The outcome returns through successDelete or showError.
                        accountPresenter.deleteCustomer();
                    }
                });
                deleteAccountDialog.setCancelable(true);
                deleteAccountDialog.show(getSupportFragmentManager(), DeleteAccountDialog.class.toString());
            }
        });

        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current selection is passed so the dialog opens on it; onAvail replaces
                // selectedGender and refreshes the label through checkGender.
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
                genderDialogFragment.show(getSupportFragmentManager(), GenderDialogFragment.class.toString());
            }
        });


        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayDialogFragment = BirthdayDialogFragment.newInstance(selectedBirthday, new BirthdayDialogFragment.OnBirthday() {
                    @Override
                    public void onClose() {
                        birthdayDialogFragment.dismiss();
                    }

                    @Override
                    public void onAvail(Birthday birthday) {
                        birthdayDialogFragment.dismiss();
                        selectedBirthday = birthday;
                        // StringUtil.printBirthday formats the picked birthday for display.
                        birthdayText.setText(StringUtil.printBirthday(selectedBirthday));
                    }
                });
                birthdayDialogFragment.setCancelable(true);
                birthdayDialogFragment.show(getSupportFragmentManager(), GenderDialogFragment.class.toString());
            }
        });

        nationalityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When no dial code is set yet, it is filled from the cached country prefix: a '+'
                // is ensured, the result is localized, and then the '+' is removed and the digits
                // are turned back to English, so the stored value is plain digits, e.g. "12"
                // becomes "+12" and then "12".
                if (selectedNationality.dialCode.isEmpty()) {
                    String dialCode = CacheUtil.getInstance().getCountry().getPrefixNumber();
                    if (!dialCode.contains("+")) {
                        dialCode = "+" + dialCode;
                    }
                    dialCode = StringUtil.localize(dialCode);
                    selectedNationality.dialCode = StringUtil.toEnglish(dialCode.replace("+", ""));
                }
                nationalityDialogFragment = NationalityDialogFragment.newInstance(selectedNationality, new NationalityDialogFragment.OnNationality() {
                    @Override
                    public void onClose() {
                        nationalityDialogFragment.dismiss();
                    }

                    @Override
                    public void onAvail(Nationality nationality) {
                        nationalityDialogFragment.dismiss();
                        selectedNationality = nationality;
                        nationalityText.setText(nationality.name);
                    }
                });
                nationalityDialogFragment.setCancelable(true);
                nationalityDialogFragment.show(getSupportFragmentManager(), GenderDialogFragment.class.toString());
            }
        });
    }

    /**
     * Maps selected 0 to the male label and 1 to the female label; any other value blanks the
     * text.
     */
    private void checkGender() {
        if (selectedGender.selected == 0) {
            genderText.setText(CacheUtil.getInstance().getTranslations("male", "Male"));
        } else if (selectedGender.selected == 1) {
            genderText.setText(CacheUtil.getInstance().getTranslations("female", "Female"));
        } else {
            genderText.setText("");
        }
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Keys given without a fallback rely on whatever the one-argument getTranslations returns
        // for them.
        backText.setText(CacheUtil.getInstance().getTranslations("back"));
        title.setText(CacheUtil.getInstance().getTranslations("edit_profile_caps", "EDIT PROFILE"));

        genderLabel.setText(CacheUtil.getInstance().getTranslations("gender_caps", "GENDER"));
        birthdayLabel.setText(CacheUtil.getInstance().getTranslations("birthday_caps", "BIRTHDAY"));
        favoriteMealLabel.setText(CacheUtil.getInstance().getTranslations("favorite_meal_caps", "FAVORITE MEAL"));

        genderLabel.setText(CacheUtil.getInstance().getTranslations("gender_caps", "GENDER"));
        firstNameLabel.setText(CacheUtil.getInstance().getTranslations("first_name"));
        nationalLabel.setText(CacheUtil.getInstance().getTranslations("nationality_caps", "NATIONALITY"));
        lastNameLabel.setText(CacheUtil.getInstance().getTranslations("last_name", "LAST NAME"));
        emailAddressLabel.setText(CacheUtil.getInstance().getTranslations("email_address", "EMAIL ADDRESS"));
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number"));

        firstName.setHint(CacheUtil.getInstance().getTranslations("enter_first_name", "Enter first name"));
        lastName.setHint(CacheUtil.getInstance().getTranslations("enter_last_name", "Enter last name"));
        phoneNumber.setHint(CacheUtil.getInstance().getTranslations("enter_phone_number", "Enter phone number"));
        email.setHint(CacheUtil.getInstance().getTranslations("enter_email", "Enter email address"));

        save.setText(CacheUtil.getInstance().getTranslations("save", "SAVE"));
        delete.setText(CacheUtil.getInstance().getTranslations("delete_account_caps", "DELETE ACCOUNT"));
    }

    @Override
    public void showCustomer(String firstNameString, String lastNameString, String phoneNumberString, String emailNameString, String dialCode) {
        // Names, phone and email come from the parameters, while favorite meal, gender, birthday
        // and nationality are read from the customer cached in AuthUtil.
        Customer customer = AuthUtil.getInstance().getCustomer();
        boolean isSignInCustomer = AuthUtil.getInstance().isSignedIn();
        firstName.setText(firstNameString);
        lastName.setText(lastNameString);
        email.setEnabled(false);
        phoneNumber.setEnabled(true);
        // Detaching the earlier watcher stops it from firing on the loaded number and keeps
        // repeated calls from stacking watchers.
        if (phoneWatcher != null) {
            phoneNumber.removeTextChangedListener(phoneWatcher);
        }
        phoneNumber.setText(StringUtil.localize(phoneNumberString));
        email.setText(emailNameString);

        favoriteMeal.setText(customer.getAttributes().favoriteMeal);

        // A guest is a signed-in customer whose account type is not "full" (case-insensitive), and
        // a social login is one with an empty stored password. Email stays editable only when
        // neither holds, e.g. a signed-in "Full" account with a password.
        boolean isGuessCustomer = (isSignInCustomer && !customer.getAttributes().getAccountType().equalsIgnoreCase("full"));
        boolean isSocialLoginUser = AuthUtil.getInstance().getPassword().isEmpty();
        email.setEnabled(!isGuessCustomer && !isSocialLoginUser);

        // A gender of "male" in any case maps to 0, and any other non-empty value maps to 1; a
        // null or empty gender leaves selectedGender as it was.
        if (!StringUtil.isNullOrEmpty(customer.getAttributes().gender)) {
            if (customer.getAttributes().gender.equalsIgnoreCase("male")) {
                genderText.setText(CacheUtil.getInstance().getTranslations("male", "Male"));
                selectedGender.selected = 0;
            } else {
                genderText.setText(CacheUtil.getInstance().getTranslations("female", "Female"));
                selectedGender.selected = 1;
            }
        }

        // Re-localizes the digits as the user types
        TextWatcher watchPhone = new TextWatcher() {
            // The watcher removes itself before setText, because setText would call
            // afterTextChanged again and recurse; it then moves the caret to the end and
            // re-attaches itself.
            public void afterTextChanged(Editable e) {
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(StringUtil.localize(phoneNumber.getText().toString()));
                phoneNumber.setSelection(e.length());
                phoneNumber.addTextChangedListener(this);
            }

            public void  beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        // Added after the number is first set, so the loaded number is not passed through the watcher.
        phoneWatcher = watchPhone;
        phoneNumber.addTextChangedListener(watchPhone);

        // The stored birth date string is parsed by TimeUtil into the Birthday that the picker and
        // save use.
        if (!StringUtil.isNullOrEmpty(customer.getAttributes().birthDate)) {
            selectedBirthday = TimeUtil.getCustomerBirthday(customer.getAttributes().birthDate);
            birthdayText.setText(StringUtil.printBirthday(selectedBirthday));
        }

        if (!StringUtil.isNullOrEmpty(customer.getAttributes().nationality)) {
            // The stored nationality value is resolved by NationalityUtil into the Nationality
            // object whose name is shown.
            selectedNationality = NationalityUtil.getNationality(customer.getAttributes().nationality);
            nationalityText.setText(selectedNationality.name);
        }
    }

    @Override
    public void showErrorFirstName(String string) {
        // An empty message hides the error line; a non-empty one shows it and dismisses the
        // loading dialog started by Save.
        if (string.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(string);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorLastName(String string) {
        if (string.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(string);
            lastNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showErrorPhoneNumber(String string) {
        if (string.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(string);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * This screen has no email error line, so the email error, password and message callbacks
     * ignore their input.
     */
    @Override
    public void showErrorEmail(String string) {

    }

    @Override
    public void showErrorNewPassword(String string) {

    }

    @Override
    public void showErrorConfirmPassword(String string) {

    }

    @Override
    public void showMessage(String string) {

    }

    @Override
    public void showError(String errorString) {
        // The error is shown in an alert with an empty title.
        showAlertDialog("", errorString);
    }

    @Override
    public void showPassword(boolean Show) {

    }

    @Override
    public void showEmail(boolean Show) {

    }

    @Override
    public void showAccount() {
        // Closes the loading dialog, confirms with a toast, then leaves through onBackPressed
        // followed by finish.
        dismissDialogs();
        Toast.makeText(EditProfileActivity.this, CacheUtil.getInstance().getTranslations("profile_updated", "Profile updated"), Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    /**
     * Address and location callbacks do nothing on this screen.
     */
    @Override
    public void showAddresses(LinkedList<Address> addresses, LinkedList<Address> locations) {

    }

    @Override
    public void setLocation(Address address) {

    }

    @Override
    public void showLocations(LinkedList<Address> addresses) {

    }

    @Override
    public void hideLocations() {

    }

    @Override
    public void showDeleteOption(boolean deleteOption, Address address) {

    }

    @Override
    public void successDelete() {
        dismissDialogs();

        Toast.makeText(EditProfileActivity.this, CacheUtil.getInstance().getTranslations("account_deleted", "Account deleted"), Toast.LENGTH_SHORT).show();
        // RESULT_OK lets the calling screen tell that the account was deleted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateAddress(String addresses) {

    }

    @Override
    public void updateAddAddress(Address address, android.location.Address addresses) {

    }
}
