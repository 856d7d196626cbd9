/*
 * Sets up a WebView that shows an embedded payment page and reports each URL it moves to back to
 * the caller. JavaScript and DOM storage are on, and JavaScript dialogs are confirmed at once.
 * History updates and link navigations both pass the URL to the listener that loadPayment
 * installs, while the page keeps loading in place.
 */
package com.peldalio.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentView(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs) {

    /**
     * Null until loadPayment runs, so any navigation before then is not reported.
     */
    private var urlChangesListener: ((String?) -> Unit)? = null

    init {
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        this.isHorizontalScrollBarEnabled = false
        settings.apply {
            javaScriptEnabled = true
            setSupportMultipleWindows(false)
            useWideViewPort = true
            loadsImagesAutomatically = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }

        webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                // History updates also reach the listener, so one navigation can be reported
                // twice: once here and once from shouldOverrideUrlLoading.
                urlChangesListener?.invoke(url)
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                urlChangesListener?.invoke(url)
                // Returning false lets this view load the URL itself instead of cancelling it or
                // handing it to another app.
                return false
            }
        }

        // Auto-confirm every JavaScript dialog so the payment page never blocks on one
        webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                result?.confirm()
                return true
            }
        }
    }

    fun loadPayment(embedUrl: String, paymentId: String, listener: (String?) -> Unit) {
        // The id is appended with no separator, so embedUrl must already end in the path the page
        // expects: "/pay/" plus "42" gives "/pay/42".
        this.loadUrl("$embedUrl$paymentId")
        // Each call replaces the previous listener, so only the latest caller hears URL changes.
        this.urlChangesListener = listener
    }
}
