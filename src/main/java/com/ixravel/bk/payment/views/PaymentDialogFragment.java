/*
 * Shows a full-screen dialog that asks the customer how much cash they will hand over, and passes
 * a valid amount to the OnSubmit callback. newInstance supplies the presenter and callback.
 * onCreateView binds the views, then onViewCreated wires the listeners, fonts and labels. The
 * amount field is prefilled from the presenter: the cash already presented, or the order total if
 * none is recorded. The Exact button resets the field to the total. Submit parses the text and
 * accepts it only when it is at least the total.
 */
package com.ixravel.bk.payment.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.mpgs.Payment;
import com.ixravel.bk.payment.PaymentContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PaymentDialogFragment extends BaseDialogFragment implements PaymentContract.View {
    /**
     * Set only through newInstance; submit calls it without a null check, and the caller receives
     * the dialog and the parsed amount.
     */
    private OnSubmit OnSubmit;
    private PaymentContract.Presenter paymentPresenter;

    // VIEWS
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.exact)
    MaterialButton exact;
    @BindView(R.id.submit)
    MaterialButton submit;

    /**
     * Assigns the presenter and callback straight to fields; setupViews reads the presenter, so
     * this factory must have run before the view is created.
     */
    public static PaymentDialogFragment newInstance(PaymentContract.Presenter paymentPresenter, OnSubmit OnSubmit) {
        PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
        paymentDialogFragment.paymentPresenter = paymentPresenter;
        paymentDialogFragment.OnSubmit = OnSubmit;
        return paymentDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the view itself; ButterKnife.bind then
        // fills the @BindView fields that setupViews and setupTranslations rely on.
        View view = inflater.inflate(R.layout.fragment_dialog_payment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run after binding, since it touches the bound views and the presenter.
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fills the whole screen over a transparent window, so the layout's own container acts
            // as the backdrop (see its click handler); ADJUST_PAN pans the window instead of
            // resizing it when the keyboard opens.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // From API 21 on, the status bar takes the colour the activity theme resolves for
            // statusBarColor; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor
            // to have any effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                getActivity().getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        paymentPresenter = presenter;
    }

    @Override
    public void showError(String error) {


    }

    @Override
    public void showMessage(String message) {


    }

    @Override
    public void setupFonts() {


    }

    @Override
    public void handleFawry(String orderId) {

    }

    @Override
    public void handleCmi(String orderId) {

    }

    @Override
    public void handleMpgs(String orderId, String orderTotal, Payment payment) {

    }

    @Override
    public void setupViews() {
        // With a full-screen window, a tap on the outer container stands in for a tap outside the
        // dialog and dismisses it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Rewrites the text through StringUtil.localize; the watcher is detached around
            // setText so its own change does not call it again, and the cursor is moved to the end
            // because setText resets it.
            @Override
            public void afterTextChanged(Editable editable) {
                amount.removeTextChangedListener(this);
                amount.setText(StringUtil.localize(amount.getText().toString()));
                amount.setSelection(editable.length());
                amount.addTextChangedListener(this);
            }
        };
        amount.addTextChangedListener(watcher);

        // Clearing and then appending goes through the watcher, so the prefilled value is
        // localized too. For example, a cashPresented of 0 with a total of 12.5 shows the
        // formatted 12.5, while a cashPresented of 20 shows 20.
        amount.setText("");
        if (paymentPresenter.getCashPresented() == 0) {
            amount.append(StringUtil.getFormattedAmount(paymentPresenter.getTotalPrice()));
        } else {
            amount.append(StringUtil.getFormattedAmount(paymentPresenter.getCashPresented()));
        }
        // The no-argument DigitsKeyListener allows only the digits 0–9 from the keyboard, with no
        // sign and no decimal point.
        amount.setKeyListener(new DigitsKeyListener());
        exact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the formatted total into the field, switching to a plain text listener
                // around the write and back to digits-only entry afterwards.
                amount.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                amount.setText("");
                amount.append(StringUtil.getFormattedAmount(paymentPresenter.getTotalPrice()));
                amount.setKeyListener(new DigitsKeyListener());
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Digits are first converted by StringUtil.toEnglish, then read with an
                    // English NumberFormat. That parser reads the longest leading number, so empty
                    // or non-numeric text throws and falls to the invalid_amount toast below.
                    double amt = NumberFormat.getInstance(Locale.ENGLISH).parse(StringUtil.toEnglish(amount.getText().toString().trim())).doubleValue();
                    // Equal or larger amounts pass. For example, with a total of 40, typing 35
                    // shows amount_less_than_total, while 40 or 50 calls onSubmit with that value.
                    if (amt < paymentPresenter.getTotalPrice()) {
                        Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("amount_less_than_total"), Toast.LENGTH_SHORT).show();
                    } else {
                        OnSubmit.onSubmit(getDialog(), amt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), CacheUtil.getInstance().getTranslations("invalid_amount"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void setupTranslations() {
        // The title and Exact labels pass an English fallback to getTranslations; the submit label
        // uses the one-argument form.
        title.setText(CacheUtil.getInstance().getTranslations("amount_driver_message", "To help our driver provide you the correct change, how much money will you be giving him to pay for your order?"));
        exact.setText(CacheUtil.getInstance().getTranslations("exact_amount", "I will give the driver the exact amount"));
        submit.setText(CacheUtil.getInstance().getTranslations("ok"));
    }

    @Override
    public void updateTime(Calendar calendar) {

    }

    @Override
    public void updateMap(OrderType orderType, LatLng startLocation, LatLng endLocation, LatLngBounds bounds) {

    }

    @Override
    public void setSchedule() {

    }

    @Override
    public void setPriceDetails(double subtotalPrice, double discount, double totalPrice, double deliveryCharge) {

    }

    @Override
    public void setStartName(String name) {

    }

    @Override
    public void setStartAddress(String address) {

    }

    @Override
    public void setEndName(String name) {

    }

    @Override
    public void setEndAddress(String address) {

    }

    @Override
    public void setMenuItem(MenuItem item) {

    }

    @Override
    public void setTax(boolean isInclusive, String taxAmount, double amountTax) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void initializeTap(String orderId, double total) {

    }

    @Override
    public void showCheckoutPaymentForm(String orderId) {

    }

    @Override
    public ActivityResultLauncher<String> peldaLioContract() {
        return null;
    }

    @Override
    public void showCompleted(String orderId, OrderType type) {

    }

    @Override
    public void showCardFailed() {

    }

    @Override
    public void showPaymentTypes(Set<PaymentType> types) {

    }

    @Override
    public void showValidateOrderError(List<String> messages) {

    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void selectPaymentTypeCash() {

    }

    @Override
    public void sendOrder() {

    }

    // INTERFACE
    public interface OnSubmit {
        void onSubmit(Dialog dialog, double amount);
    }
}
