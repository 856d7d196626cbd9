/*
 * Shows a full-screen dialog that asks for a phone number so a password can be reset, with a card
 * that animates in and out. setupViews wires the listeners and plays the entrance animation. Every
 * edit rewrites the input with StringUtil.localize and validates it. Submit is enabled only for a
 * valid number, and it passes the cleaned number to the parent SignInFragment. showSuccess,
 * showError and showErrorPhoneNumber share the error and success views and the submit button, and
 * a success starts a countdown that blocks resending. Close, back, container taps and the timer
 * all go through onDismiss, which plays an exit animation before the real dismissal.
 */
package com.ixravel.bk.auth.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.auth.AuthContract;
import com.ixravel.bk.auth.AuthPresenter;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.bk.countries.Gender;
import com.ixravel.bk.countries.Nationality;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;

public class ForgotPasswordDialogFragment extends BaseDialogFragment implements AuthContract.View {


    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.phone_number_success_container)
    ConstraintLayout phoneNumberSuccessContainer;
    @BindView(R.id.phone_number_success)
    TextView phoneNumberSuccess;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.content)
    ConstraintLayout content;


    /**
     * Kept so it can be cancelled on dismissal, or replaced when a later success starts a new
     * countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left in the resend wait. A new timer starts from this value, so a countdown cut
     * short by dismissal resumes from where it stopped. onFinish puts it back to 60000, which is
     * 60 seconds.
     */
    private long countDownTime = 60000;
    private AuthContract.Presenter authPresenter;
    /**
     * Stays false until the exit animation ends, so that onDismiss animates on its first call and
     * hands off to the superclass on the next.
     */
    private boolean dismissing;


    /**
     * The presenter is set directly on the instance, and no arguments bundle is written.
     */
    public static ForgotPasswordDialogFragment newInstance(AuthContract.Presenter authPresenter) {
        ForgotPasswordDialogFragment forgotPasswordDialogFragment = new ForgotPasswordDialogFragment();
        forgotPasswordDialogFragment.authPresenter = authPresenter;
        return forgotPasswordDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns an AuthPresenter built with this fragment as its view, replacing any presenter
        // already held.
        authPresenter = new AuthPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_forgot_password, container, false);
        // Fills every @BindView field from the inflated layout, so this must run before any bound
        // view is used.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after binding, so anything the presenter triggers can use the bound views.
        authPresenter.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press goes through onDismiss so the exit animation plays instead of the dialog
        // closing at once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A full-screen window with a transparent background lets the layout's container cover
            // the screen around the card.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On API 21 and up the status bar takes the theme's colorPrimaryDark. With resolveRefs
            // true, typedValue.data holds the resolved colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Reached again when dialog.dismiss() notifies the fragment after the animation, and this
        // time the normal dismissal runs.
        if (dismissing) {
            super.onDismiss(dialog);
            return;
        }
        // Cancelling stops later ticks from updating the button once the dialog is closing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AnimationSet animationSet = new AnimationSet(true);
        // Shrinks the card from full size to zero around its centre (pivot 0.5, 0.5 of itself) and
        // fades it from 1 to 0, both over 300 ms. fillAfter keeps the card hidden until the dialog
        // goes.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        // Both animations last 300 ms, so the end of the alpha animation marks the end of the
        // whole set.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set before dismiss() so the onDismiss call that dismiss() triggers skips the
                // animation.
                dismissing = true;
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.startAnimation(animationSet);
    }

    @Override
    public void setPresenter(AuthContract.Presenter presenter) {
        authPresenter = presenter;
    }

    @Override
    public void setupViews() {
        // A tap on the full-screen container takes the same animated close path as the close
        // button.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        AnimationSet animationSet = new AnimationSet(true);
        // Mirrors the exit animation: the card grows from 0 to 1 about its centre and fades in
        // over 300 ms.
        Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        card.startAnimation(animationSet);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss(getDialog());
            }
        });


        final TextWatcher phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed while setText runs. Otherwise setText would call
                // afterTextChanged again, which would call setText again without end.
                phoneNumber.removeTextChangedListener(this);
                String number = StringUtil.localize(phoneNumber.getText().toString());
                phoneNumber.setText(number);
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);

                // Validation trims the text, removes plus signs and converts it with
                // StringUtil.toEnglish before checking it. For example, " +123 " becomes "123".
                // Empty input fails without reaching the validator.
                String phoneNumberValue = phoneNumber.getText().toString().trim().replace("+", "");

                if (phoneNumberValue.isEmpty() || !StringUtil.isValidPhoneNumber(StringUtil.toEnglish(phoneNumberValue.trim().replace("+", "")))) {
                    // An invalid number shows the translated error and greys out and disables
                    // submit. showErrorPhoneNumber also re-enables the field and hides the success
                    // banner.
                    showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid", "The phone number you entered is invalid"));
                    submit.setBackgroundColor(Color.parseColor("#C2C2C2"));
                    submit.setEnabled(false);
                } else {
                    // An empty message hides the error line, and submit takes the primary colour
                    // again.
                    showErrorPhoneNumber("");
                    submit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    submit.setEnabled(true);
                }

            }
        };

        phoneNumber.addTextChangedListener(phoneNumberWatcher);
        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's Done action clicks submit only when it is enabled, hides the
                // keyboard either way and reports the event as handled. Other actions return
                // false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (submit.isEnabled()) {
                        submit.performClick();
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field stays disabled until showError, showErrorPhoneNumber or the end of the
                // countdown enables it again.
                phoneNumber.setEnabled(false);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);

                // The number is cleaned the same way as in validation before it reaches
                // forgotPassword. The cast requires this dialog to be a child of a SignInFragment.
                String phoneNumberValue = phoneNumber.getText().toString().trim().replace("+", "");
                ((SignInFragment) getParentFragment()).forgotPassword(StringUtil.toEnglish(phoneNumberValue.trim().replace("+", "")));

            }
        });

    }

    @Override
    public void setupTranslations() {
        // Each text is looked up by key in CacheUtil with an English fallback, except submit,
        // whose lookup passes only the key.
        title.setText(CacheUtil.getInstance().getTranslations("forgot_password", "FORGOT PASSWORD?"));
        subtitle.setText(CacheUtil.getInstance().getTranslations("we_will_send_you_a_new_password", "We will send you a new password as soon as you submit your registered phone number."));
        phoneNumber.setHint(CacheUtil.getInstance().getTranslations("enter_phone_number_caps", "Enter phone number"));
        phoneNumberSuccess.setText(CacheUtil.getInstance().getTranslations("we_sent_your_new_password", "We've sent your new password"));

        submit.setText(CacheUtil.getInstance().getTranslations("submit"));

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void changeLanguage(String language) {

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

    /**
     * Returns the form to an editable state and hides the success banner. An empty message hides
     * the error line. A non-empty one shows it and calls dismissDialogs.
     */
    @Override
    public void showErrorPhoneNumber(String error) {
        phoneNumber.setEnabled(true);
        phoneNumberSuccessContainer.setVisibility(View.GONE);
        if (error.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showCode(boolean register, boolean guest, String customerId, String email, String password, String phoneNumber) {

    }

    @Override
    public void showPhoneNumber(String customerId, String email, String password) {

    }

    @Override
    public void forgotPassword(String phoneNumber) {

    }


    @Override
    public void showErrorFirstName(String error) {

    }

    @Override
    public void showErrorLastName(String error) {

    }

    @Override
    public void showErrorEmail(String error) {

    }

    @Override
    public void showErrorPassword(String error) {

    }

    @Override
    public void showErrorRepeatPassword(String error) {

    }

    @Override
    public void signUp(String firstName, String lastName, String phoneNumber, String email, String password, String repeatPassword, Nationality nationality, Birthday birthday, Gender gender, String favoriteMeal) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMain() {

    }

    @Override
    public void showGuest() {

    }

    /**
     * Handles request errors the same way showErrorPhoneNumber handles them, so either one
     * re-enables the field that submit disabled.
     */
    @Override
    public void showError(String error) {
        phoneNumber.setEnabled(true);
        phoneNumberSuccessContainer.setVisibility(View.GONE);
        if (error.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }

    }

    @Override
    public void showSuccess(String message) {
        // Shows the success banner and locks submit. The "(x)" in the label is replaced by the
        // localized "60", giving for example "RESEND IN 60 SECONDS".
        phoneNumberSuccessContainer.setVisibility(View.VISIBLE);
        submit.setBackgroundColor(Color.parseColor("#B2AEA8"));
        submit.setEnabled(false);
        submit.setText(CacheUtil.getInstance().getTranslations("resend_in_seconds_caps", "RESEND IN (x) SECONDS").replace("(x)", StringUtil.localize("60")));

        // Only one timer may drive the label, so an earlier one is cancelled before a new one
        // starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every 1000 ms from countDownTime. The label shows whole seconds through integer
        // division, so 45500 ms shows as "45".
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTime = millisUntilFinished;
                submit.setText(CacheUtil.getInstance().getTranslations("resend_in_seconds_caps", "RESEND IN (x) SECONDS").replace("(x)", StringUtil.localize(String.valueOf(millisUntilFinished / 1000))));
            }

            @Override
            public void onFinish() {
                // Re-enables the field and submit, switches the label to RESEND, and resets
                // countDownTime so the next success waits a full minute.
                phoneNumber.setEnabled(true);
                countDownTime = 60000;
                submit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                submit.setEnabled(true);
                submit.setText(CacheUtil.getInstance().getTranslations("resend_caps", "RESEND"));
            }
        }.start();
    }


}
