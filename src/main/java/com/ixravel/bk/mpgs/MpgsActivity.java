/*
 * Runs a hosted card checkout inside a WebView and passes the outcome back to the activity that
 * started it. onCreate shows a loading dialog, copies the order id, session id and success
 * indicator from the launch extras, and then calls setupViews. setupViews builds an HTML page that
 * loads the gateway's checkout script, configures it with the merchant id, session, locale and
 * contact details, and opens the payment page on load. A WebViewClient watches each navigation: a
 * cancel fragment sends the user back, and a URL carrying resultIndicator finishes the activity
 * with a SUCCESS flag and the order id. Page callbacks go to MpgsJavascriptInterface, which only
 * logs them.
 */
package com.ixravel.bk.mpgs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;

public class MpgsActivity extends BaseActivity {
    /**
     * Keys of the extras on the result intent. SUCCESS holds a boolean, and ORDER_ID echoes the
     * order id read from the launch extras.
     */
    public static String ORDER_ID = "order_id";
    public static String SUCCESS = "success";
    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    private WebView webView;
    /**
     * Each of these fields starts empty and is overwritten in onCreate only when its launch extra
     * is present.
     */
    private String orderId = "";
    private String orderTotal = "";
    private String sessionId = "";
    /**
     * Gates WebView history navigation in onBackPressed and is reset after one step back.
     */
    private boolean back = false;
    /**
     * The value that the resultIndicator in the return URL is compared against to decide success.
     */
    private String successIndicator = "";

    private Dialog mDialog;
    private Dialog mSuccessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpgs);

        ButterKnife.bind(this);

        // The dialog stays up until a page whose URL contains "pay" finishes loading.
        showLoadingDialog();

        // GET ORDER DETAILS FROM BUNDLE IF EXISTS
        Intent dataIntent = getIntent();
        // A null intent or missing extras leave the empty defaults in place, and setupViews still
        // runs with them.
        if (dataIntent != null) {
            Bundle bundle = dataIntent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("order_id"))
                    orderId = bundle.getString("order_id");

                if (bundle.containsKey("order_total"))
                    orderTotal = bundle.getString("order_total");

                if (bundle.containsKey("session_id"))
                    sessionId = bundle.getString("session_id");

                if (bundle.containsKey("success_indicator"))
                    successIndicator = bundle.getString("success_indicator");
            }
        }

        // Must come after the extras are read, because the generated page script embeds orderId
        // and sessionId.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the WebView again, since the cancel and success paths hide it.
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent. The order extras are read in onCreate, so a new intent
        // does not rebuild the checkout page.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Steps back in the page history only when the back flag is set and history exists.
        // Otherwise it shows the loading dialog and leaves through the default back handling. The
        // cancel hook in onPageStarted also ends up here.
        if (back && webView != null && webView.canGoBack()) {
            back = false;
            webView.goBack();
        } else {
            showLoadingDialog();
            super.onBackPressed();
        }
    }

    private void setupViews() {
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header arrow finishes without calling setResult, unlike the result paths
                // below.
                finish();
            }
        });
        cart.setVisibility(View.GONE);

        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("checkout_caps"));

        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked first, so a cancel URL is handled this way even if it also contains
                // resultIndicator.
                if (url.contains("#__hc-action-cancel")) {
                    webView.setVisibility(View.GONE);
                    onBackPressed();
                } else {
                    // Only URLs carrying resultIndicator end the flow. Example: with
                    // successIndicator "abc", a redirect containing "resultIndicator=abc" returns
                    // SUCCESS true, while "resultIndicator=xyz" returns SUCCESS false.
                    if (url.contains("resultIndicator")) {
                        if (url.contains("resultIndicator=" + successIndicator)) {
                            webView.setVisibility(View.GONE);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(SUCCESS, true);
                            returnIntent.putExtra(ORDER_ID, orderId);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } else {
                            // A mismatched indicator still reports RESULT_OK, so callers must read
                            // the SUCCESS extra to tell failure from success.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(SUCCESS, false);
                            returnIntent.putExtra(ORDER_ID, orderId);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A plain substring test on the finished URL; other pages leave the loading dialog
                // showing.
                if (url.contains("pay")) {
                    dismissDialogs();
                }
            }
        });
        // Both the checkout script and the callback functions in the generated page need
        // JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);

        // ADD JAVASCRIPT INTERFACE FOR CHECKOUT CALLBACKS
        webView.addJavascriptInterface(new MpgsJavascriptInterface(this), "Android");

        String mpgsUrl = CacheUtil.getInstance().getMpgsUrl();
        String merchantId = CacheUtil.getInstance().getMpgsMerchantId();
        // Without both cached gateway values no page is loaded, and the activity ends at once with
        // SUCCESS false.
        if (!mpgsUrl.isEmpty() && !merchantId.isEmpty()) {
            // The page passes the order id as the order description and picks en_US when the app
            // locale is English, ar_SA otherwise. It fills the merchant name, email and phone from
            // cached translations and concept data, hides the billing, email, summary,
            // confirmation and terms sections, and calls Checkout.showPaymentPage on window load.
            // The script source is mpgsUrl plus a relative path, so mpgsUrl must end with a slash.
            String script = "<html><head>" +
                    "    <script src=\"" + mpgsUrl + "checkout/version/57/checkout.js\" " +
                    "data-error=\"errorCallback\"" +
                    "        data-cancel=\"cancelCallback\" data-complete=\"completeCallback\"> </script>" +
                    "    <script type=\"text/javascript\">" +
                    "        function errorCallback(error) {Android.onError(JSON.stringify(error));" +
                    "        }" +
                    "        function cancelCallback() {Android.onCancel();" +
                    "        }" +
                    "        function completeCallback() {Android.onComplete();" +
                    "        }" +
                    "        Checkout.configure({" +
                    "            merchant: \"" + merchantId + "\"," +
                    "            order: {" +
                    "                description: '" + orderId + "'" +
                    "            }," +
                    "            session: {" +
                    "                id: \"" + sessionId + "\"" +
                    "            }," +
                    "            interaction: {" +
                    "locale: \"" + (LocaleUtil.getInstance().isEnglish() ? "en_US" : "ar_SA") + "\",                " +
                    "merchant: {                    " +
                    "name: \"" + CacheUtil.getInstance().getTranslations("burger_king") + "\"," +
                    "                    email: \"" + CacheUtil.getInstance().getConcept().getFeedbackEmail() + "\"," +
                    "                    phone: \"" + CacheUtil.getInstance().getConcept().getCallCenterNumber() + "\"," +
                    "            },            " +
                    "displayControl: {                billingAddress: \"HIDE\",                " +
                    "customerEmail: \"HIDE\",                orderSummary: \"HIDE\",                " +
                    "paymentConfirmation: \"HIDE\",                paymentTerms: \"HIDE\"            }        }" +
                    "});    " +
                    "</script>" +
                    "<script type=\"text/javascript\">function showPaymentPage() {Checkout.showPaymentPage();}window.onload = showPaymentPage;</script>" +
                    "</head><body></body></html>";
            // Using mpgsUrl as the base URL gives the inline page the gateway as its origin.
            webView.loadDataWithBaseURL(mpgsUrl, script, "text/html", "UTF-8", "");
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(SUCCESS, false);
            returnIntent.putExtra(ORDER_ID, orderId);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
