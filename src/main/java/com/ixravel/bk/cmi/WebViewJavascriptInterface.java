/*
 * A bridge object exposed to page JavaScript. processHTML hands each HTML string to the callback
 * given at construction, and ignores calls when that callback is null.
 */
package com.ixravel.bk.cmi;

import android.webkit.JavascriptInterface;

public class WebViewJavascriptInterface {

    public interface OnLoaded {
        void onLoaded(String html);
    }

    private OnLoaded onLoaded;

    public WebViewJavascriptInterface(OnLoaded onLoaded) {
        this.onLoaded = onLoaded;
    }

    /**
     * The annotation makes this method reachable from page script. WebView runs such calls on its
     * own background thread, not the main thread.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public void processHTML(String html)
    {
        if( onLoaded != null ) {
            onLoaded.onLoaded(html);
        }
    }
}
