/*
 * A dialog that runs a two-stage phone verification: it first collects a phone number and asks the
 * presenter to send a code, then collects that code and asks the presenter to verify it (or to
 * sign in as a guest). onCreate reads the argument flags and decides whether to open straight on
 * the code stage. onViewCreated then runs setupViews, setupFonts and setupTranslations in that
 * order. Presenter callbacks drive the rest: showCode switches to the code stage and starts a
 * 60-second resend countdown, the error callbacks show messages, and showVerified closes the
 * dialog and opens an activity chosen by the flags. phoneNumberValue carries the number without
 * "+" from one stage to the next.
 */
package com.ixravel.bk.verification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.history.views.OrdersActivity;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;

public class CodeDialogFragment extends BaseDialogFragment implements VerificationContract.View {
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.border)
    View border;
    @BindView(R.id.prefix)
    TextView prefix;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.code_container)
    CardView codeContainer;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_error)
    TextView codeError;
    @BindView(R.id.count_message)
    TextView countMessage;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count_container)
    LinearLayout countContainer;
    @BindView(R.id.resend_message)
    TextView resendMessage;
    @BindView(R.id.resend)
    TextView resend;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.resend_container)
    LinearLayout resendContainer;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Created in onCreate and replaceable through setPresenter; every send, verify and guest
     * request goes through it.
     */
    private VerificationContract.Presenter verificationPresenter;
    /**
     * Built once in setupViews and started when the code stage is shown. Its ticks write to count,
     * so onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * True while the code stage is shown; the close button's listener checks it, so close only
     * dismisses during the phone stage.
     */
    private boolean isCode = false;
    private boolean orderHistory = false;
    private boolean cart = false;
    private boolean orderType = false;
    private boolean favoriteHome = false;
    private boolean favoriteMenuItem = false;
    private boolean register = false;
    private boolean guest = false;
    private String customerId = "";
    private String email = "";
    private String password = "";
    private String phoneNumberValue = "";
    /**
     * Remaining milliseconds, updated on each tick and reset to 60000 on finish and in showCode.
     * The timer's length comes from the value read when setupViews builds it, so later writes
     * don't change a timer that already exists.
     */
    private long countDownTime = 60000;

    public static CodeDialogFragment newInstance() {
        return new CodeDialogFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verificationPresenter = new VerificationPresenter(this);

        // Each key is read only if present, so missing keys keep the defaults above. A string key
        // stored as null can leave phoneNumberValue null, which is why the checks below test for
        // null.
        if (getArguments() != null) {
            if (getArguments().containsKey("order_history"))
                orderHistory = getArguments().getBoolean("order_history");
            if (getArguments().containsKey("cart"))
                cart = getArguments().getBoolean("cart");
            if (getArguments().containsKey("order_type"))
                orderType = getArguments().getBoolean("order_type");
            if (getArguments().containsKey("favorite_home"))
                favoriteHome = getArguments().getBoolean("favorite_home");
            if (getArguments().containsKey("favorite_menu_item"))
                favoriteMenuItem = getArguments().getBoolean("favorite_menu_item");
            if (getArguments().containsKey("register"))
                register = getArguments().getBoolean("register");
            if (getArguments().containsKey("guest"))
                guest = getArguments().getBoolean("guest");
            if (getArguments().containsKey("customer_id"))
                customerId = getArguments().getString("customer_id");
            if (getArguments().containsKey("email"))
                email = getArguments().getString("email");
            if (getArguments().containsKey("password"))
                password = getArguments().getString("password");
            if (getArguments().containsKey("phone_number"))
                phoneNumberValue = getArguments().getString("phone_number");
        }

        // Strips the country dialing code (without its "+") from a passed-in number. For example,
        // dialing code "+12" and number "12345678" give "345678"; a number that doesn't start with
        // "12" is kept as it is.
        String prefix = CacheUtil.getInstance().getConcept().getDialingCode().replace("+", "");
        if (phoneNumberValue != null && phoneNumberValue.startsWith(prefix))
            phoneNumberValue = phoneNumberValue.substring(prefix.length());

        // Opens directly on the code stage only for register or guest flows that already have a
        // non-empty number, on the assumption that a code was already sent to it.
        isCode = (register || guest) && phoneNumberValue != null && !phoneNumberValue.isEmpty();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_code, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
        setupFonts();
        setupTranslations();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Back presses go through onDismiss, so the closing animation plays before the dialog
        // actually goes away.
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
            // A full-screen, transparent window lets the container layout act as the backdrop
            // around the card. Tapping that backdrop dismisses the dialog (see setupViews).
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Status bar colouring needs API 21. The status bar takes the theme's
            // colorPrimaryDark, which resolveAttribute puts in typedValue.data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    /**
     * Shrinks the card to its centre and fades it out over 300 ms. fillAfter keeps it hidden until
     * the real dismissal runs.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(300);
        animation2.setFillBefore(true);
        animation2.setFillAfter(true);
        set.addAnimation(animation2);

        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The actual dismissal and the base-class onDismiss are deferred until the fade
                // ends, so the animation is visible. Callers such as cancel, the back press and
                // showVerified all go through this path.
                dialog.dismiss();
                CodeDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        card.startAnimation(set);
    }


    @Override
    public void setPresenter(VerificationContract.Presenter presenter) {
        this.verificationPresenter = presenter;
    }


    @Override
    public void setupViews() {
        // Taps on the area outside the card close the dialog with the animation.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        // Entry animation, the mirror of the one in onDismiss: grows from the card's centre and
        // fades in over 300 ms.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);

        Animation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setDuration(300);
        animation2.setFillBefore(true);
        animation2.setFillAfter(true);
        set.addAnimation(animation2);

        card.startAnimation(set);


        // Clearing the field and then appending leaves the cursor after the number.
        phoneNumber.setText("");

        // Drops the country prefix from the stored number before showing it. For example, prefix
        // "12" and value "12345" show "345", converted to local digits by StringUtil.localize.
        String prefixNumber = CacheUtil.getInstance().getCountry().getPrefixNumber();
        String shownNumber = phoneNumberValue == null ? "" : phoneNumberValue;
        if (shownNumber.startsWith(prefixNumber))
            shownNumber = shownNumber.substring(prefixNumber.length());
        phoneNumber.append(StringUtil.localize(shownNumber));

        // Limits input to the country's digit count, parsed from the cached country string.
        InputFilter[] filters = {new InputFilter.LengthFilter(Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber()))};
        phoneNumber.setFilters(filters);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText, because setText would otherwise call
                // afterTextChanged again and loop. It re-adds itself afterwards and moves the
                // cursor to the end.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(StringUtil.localize(phoneNumber.getText().toString()));
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }
        };
        phoneNumber.addTextChangedListener(watcher);

        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key sends the code just as the send button does, then hides
                // the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    send.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });


        TextWatcher codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same self-removing pattern as the phone watcher: the text is rewritten in
                // localized digits without firing the watcher again.
                code.removeTextChangedListener(this);
                code.setText(StringUtil.localize(code.getText().toString()));
                code.setSelection(s.length());
                code.addTextChangedListener(this);
            }
        };
        code.addTextChangedListener(codeWatcher);

        code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the code field submits it through the confirm button's listener, then
                // hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    confirm.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(code.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDialog();
                // Rebuilds the number from the shown prefix (which includes "+") and the typed
                // digits, then removes "+". For example, "+12" and "3456" give "123456".
                // StringUtil.toEnglish converts the digits before sending.
                phoneNumberValue = (prefix.getText().toString() + phoneNumber.getText().toString()).trim().replace("+", "");
                verificationPresenter.send(customerId, StringUtil.toEnglish(phoneNumberValue.trim().replace("+", "")));
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification uses the number stored in phoneNumberValue, not the hidden phone
                // field. Guest mode calls presenter.guest with just the number and code; otherwise
                // the customer id, email and password are sent along.
                loadDialog();

                if (!guest)
                    verificationPresenter.verify(customerId, email, password, StringUtil.toEnglish(phoneNumberValue.trim().replace("+", "")), StringUtil.toEnglish(code.getText().toString().trim()));
                else
                    verificationPresenter.guest(StringUtil.toEnglish(phoneNumberValue.trim().replace("+", "")), StringUtil.toEnglish(code.getText().toString().trim()));
            }
        });

        // Ticks every second and shows whole remaining seconds. For example, 59500 ms displays as
        // 59. When it finishes, the countdown row is replaced by the resend row.
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTime = millisUntilFinished;
                count.setText(CacheUtil.getInstance().getTranslations("resend_seconds", "(x) seconds").replace("(x)", StringUtil.localize(String.valueOf(millisUntilFinished / 1000))));
            }

            @Override
            public void onFinish() {
                countDownTime = 60000;
                countContainer.setVisibility(View.GONE);
                resendContainer.setVisibility(View.VISIBLE);
            }
        };

        if (isCode) {
            // This entry path builds the number from the country prefix and the field text. For
            // example, prefix "+12" and field "3456" give "123456", so confirm and resend have a
            // value without a prior send.
            phoneNumberValue = (prefixNumber + phoneNumber.getText().toString()).trim().replace("+", "");
            border.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.GONE);
            codeContainer.setVisibility(View.VISIBLE);

            send.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);

            countDownTimer.start();
        } else {
            changeToAddNumber();
        }

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend only acts while the countdown row is hidden, that is, after the timer has
                // finished; taps during the countdown are ignored.
                if (countContainer.getVisibility() == View.GONE) {
                    loadDialog();
                    verificationPresenter.send(customerId, StringUtil.toEnglish(phoneNumberValue.trim().replace("+", "")));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks that would otherwise update views after they are torn down.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    private void changeToAddNumber() {
        // In guest mode nothing here runs, so the layout keeps its inflated defaults.
        if (!guest) {
            if (countDownTimer != null)
                countDownTimer.cancel();

            isCode = false;

            title.setText(CacheUtil.getInstance().getTranslations("enter_phone_number_caps", "ENTER PHONE NUMBER"));
            label.setVisibility(View.VISIBLE);
            send.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
            countMessage.setVisibility(View.GONE);

            border.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            codeContainer.setVisibility(View.GONE);
            countContainer.setVisibility(View.GONE);
            resendContainer.setVisibility(View.GONE);

            // The close button only dismisses outside the code stage; showCode also removes this
            // listener.
            close.setOnClickListener((view) -> {
                if (!isCode)
                    onDismiss(getDialog());
            });
        }
    }


    @Override
    public void setCartExpiry() {
        //ignored
    }


    @Override
    public void setupFonts() {
        //ignored
    }


    @Override
    public void setupTranslations() {
        // Shows the country prefix with a leading "+", adding it when the cached value lacks one.
        // This runs after setupViews, so texts set here replace ones set there, including the
        // title.
        String prefixNumber = CacheUtil.getInstance().getCountry().getPrefixNumber();
        prefix.setText(StringUtil.localize(!prefixNumber.contains("+") ? "+" + prefixNumber : prefixNumber));

        title.setText(CacheUtil.getInstance().getTranslations("verify_phone_number_caps"));
        phoneNumber.setHint(CacheUtil.getInstance().getTranslations("enter_phone_number_caps"));
        code.setHint(CacheUtil.getInstance().getTranslations("enter_code_here"));
        send.setText(CacheUtil.getInstance().getTranslations("send_otp_caps", "SEND OTP"));
        cancel.setText(CacheUtil.getInstance().getTranslations("cancel", "CANCEL"));
        confirm.setText(CacheUtil.getInstance().getTranslations("confirm", "CONFIRM"));

        countMessage.setText(CacheUtil.getInstance().getTranslations("you_can_resend_the_code", "You can resend the code in"));
        // Initial countdown text before the first tick, which matches the 60-second default.
        count.setText(CacheUtil.getInstance().getTranslations("resend_seconds", "(x) seconds").replace("(x)", StringUtil.localize("60")));

        resendMessage.setText(CacheUtil.getInstance().getTranslations("resend_verification_code", "Didn't get the code?"));
        resend.setText(CacheUtil.getInstance().getTranslations("resend", "Resend"));

        label.setText(CacheUtil.getInstance().getTranslations("send_code_to_number"));
    }


    @Override
    public void setCode(String codeValue) {
        code.setText(codeValue);
    }


    @Override
    public void showErrorCode(String error) {
        dismissDialogs();

        // An empty message hides the error line; any other text is shown there.
        if (error.isEmpty())
            codeError.setVisibility(View.GONE);
        else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showErrorPhoneNumber(String error) {
        dismissDialogs();
        // Reports phone-number errors in the same codeError line used for code errors.
        if (error.isEmpty())
            codeError.setVisibility(View.GONE);
        else {
            codeError.setText(error);
            codeError.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showMessage(String message) {
        dismissDialogs();
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void showError(String message) {
        dismissDialogs();
        // Shows an alert with an empty title and the message.
        showAlertDialog("", message);
    }


    @Override
    public void showCode() {
        // Clears any previous code so a resent code starts with an empty field.
        code.setText("");

        dismissDialogs();

        try {
            // The toast is skipped when the fragment is no longer attached to an activity.
            FragmentActivity activity = getActivity();

            if (activity != null) {
                Toast toast = Toast.makeText(activity, CacheUtil.getInstance().getTranslations("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        label.setVisibility(View.GONE);

        isCode = true;
        title.setText(CacheUtil.getInstance().getTranslations("verify_phone_number_caps", "VERIFY PHONE NUMBER"));
        confirm.setText(CacheUtil.getInstance().getTranslations("confirm", "CONFIRM"));

        code.requestLayout();

        // Resets the countdown state and hides the close button along with its listener, so during
        // the code stage only cancel, the backdrop tap or the back press close the dialog.
        countDownTime = 60000;
        close.setVisibility(View.INVISIBLE);
        close.setOnClickListener(null);
        countMessage.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        resendContainer.setVisibility(View.GONE);
        // Each successful send or resend restarts the countdown and shows the "resend in" row
        // instead of the resend link.
        countDownTimer.start();

        send.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        confirm.setVisibility(View.VISIBLE);

        border.setVisibility(View.GONE);
        phoneNumberContainer.setVisibility(View.GONE);
        codeContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void showVerified() {
        // Starts the closing animation, and the activity switch below follows right away without
        // waiting for it.
        onDismiss(getDialog());

        try {
            Activity activity = getActivity();

            if (activity != null) {
                Intent intent = new Intent(activity, MainActivity.class);

                // orderType takes precedence over every other flag. Otherwise the order is: order
                // history, favourite home, favourite menu item, cart, then the default
                // home-and-menu target. The "cart" extra is put on the first intent, so it only
                // survives in the cart and default branches, because the earlier branches replace
                // the intent.
                if (!orderType) {
                    intent.putExtra("cart", cart);
                    if (orderHistory) {
                        intent = new Intent(activity, OrdersActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else if (favoriteHome) {
                        intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    } else if (favoriteMenuItem) {
                        intent = new Intent(activity, MainActivity.class);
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
                    intent = new Intent(requireActivity(), MainActivity.class);
                    intent.putExtra("order_type", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                // Every target receives sign_in=true. The current activity is finished and
                // replaced using the transition from AnimUtil.
                intent.putExtra("sign_in", true);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
