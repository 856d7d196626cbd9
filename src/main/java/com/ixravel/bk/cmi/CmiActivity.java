/*
 * Hosts the card-payment web page for one order and returns its outcome to the calling activity.
 * onCreate reads the order id, shows a loading dialog and loads cached form HTML with the gateway
 * root as base URL. The WebViewClient checks each finished URL for error markers, which end the
 * screen with a failure result. After every page it also sends the whole HTML back through the
 * HTMLOUT bridge. The bridge reports success when a 3-D gate page was flagged and its HTML is
 * non-empty and lacks "NestPay". Each result carries the success flag and order id with RESULT_OK,
 * so callers must read the flag, not the result code.
 */
package com.ixravel.bk.cmi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.util.CacheUtil;

public class CmiActivity extends BaseActivity {

    /**
     * These are the extra keys for the result intent. ORDER_ID's value matches the literal key
     * that onCreate reads.
     */
    public static String ORDER_ID = "order_id";
    public static String SUCCESS = "success";

    /**
     * Set when a started page's URL contains est3Dgate. The HTML bridge checks and clears it, so
     * each flagged page can produce at most one success report.
     */
    boolean est3dgateIsShown = false;
    private String orderId = "";
    private WebView webView;
    private Dialog mDialog;
    private Dialog mSuccessDialog;
    /**
     * True only while the current page is a terms or password page. On those pages the back key
     * steps back in web history instead of cancelling.
     */
    private boolean back = false;

    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;

    @BindView(R.id.backText)
    TextView backText;

    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;

    @BindView(R.id.mainTitleText)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmi);
        ButterKnife.bind(this);

        showLoadingDialog();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // If the extra is absent, orderId stays the empty string and is still sent back in
                // the result.
                if (bundle.containsKey("order_id")) {
                    this.orderId = bundle.getString("order_id");
                }
            }
        }

        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Example: on a page whose URL contains cgu.html, the first back press returns to the
        // previous page and clears the flag. A later press cancels with success false, unless the
        // page it returned to set the flag again.
        if (back) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    back = false;
                    webView.goBack();
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra(SUCCESS, false);
        intent.putExtra(ORDER_ID, orderId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setupViews() {
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //hide cart
        cart.setVisibility(View.GONE);
        //set strings
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("checkout_caps"));


        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Both this flag and back are recomputed for every started page, so they describe
                // only the page now loading.
                est3dgateIsShown = url.contains("est3Dgate");
                super.onPageStarted(view, url, favicon);
                if (url.contains("https://payment.cmi.co.ma/fim/est3Dgate")) {
                    showLoadingDialog();
                }

                back = url.contains("cgu.html") || url.contains("authservices/password");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String callbackContains = "ProcReturnCode=99";
                String errorContains = "ErrMsg";

                // For example, a finished URL with ProcReturnCode=99 in it ends the activity with
                // success false. The web view is hidden first so the error page is not shown while
                // the screen closes.
                if (url.contains(callbackContains) || url.contains(errorContains)) {
                    showLoadingDialog();
                    view.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent();
                    intent.putExtra(SUCCESS, false);
                    intent.putExtra(ORDER_ID, orderId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (url.equalsIgnoreCase("https://payment.cmi.co.ma/fim/") || url.equalsIgnoreCase("https://payment.cmi.co.ma/fim/est3Dgate")) {
                    dismissDialogs();
                }

                // Runs after every finished page, including one that just called finish. It sends
                // the full document HTML to the HTMLOUT bridge registered below.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // JavaScript must be enabled for the injected call in onPageFinished to reach the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebViewJavascriptInterface(new WebViewJavascriptInterface.OnLoaded() {
            @Override
            public void onLoaded(String html) {
                if (est3dgateIsShown) {
                    est3dgateIsShown = false;
                    dismissDialogs();
                    // An empty report, or one containing NestPay, leaves the activity open with
                    // its dialogs dismissed.
                    if (!html.isEmpty() && !html.contains("NestPay")) {
                        Intent intent = new Intent();
                        intent.putExtra(SUCCESS, true);
                        intent.putExtra(ORDER_ID, orderId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }), "HTMLOUT");

        // The base URL makes relative form actions and links in the cached HTML resolve against
        // the gateway root.
        String base = "https://payment.cmi.co.ma/fim/";
        String data = CacheUtil.getInstance().getCmi();
        webView.loadDataWithBaseURL(base, data, "text/html", "UTF-8", "");
    }

}
