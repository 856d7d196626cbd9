/*
 * A bridge whose annotated methods the checkout page calls from JavaScript. Each method only
 * writes a log line at error level; the activity decides the payment outcome from redirect URLs
 * instead.
 */
package com.ixravel.bk.mpgs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ixravel.bk.util.AppLogger;

public class MpgsJavascriptInterface {
    Context mContext;

    /**
     * Instantiate the interface and set the context
     */
    MpgsJavascriptInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void onError(String error) {
        AppLogger.error("PAYMENT ERROR " + error);
    }

    @JavascriptInterface
    public void onCancel() {
        AppLogger.error("PAYMENT CANCELLED");
    }

    @JavascriptInterface
    public void onComplete() {
        AppLogger.error("PAYMENT COMPLETE");
    }
}
