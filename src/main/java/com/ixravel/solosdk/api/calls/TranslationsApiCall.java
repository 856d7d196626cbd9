/*
 * Fetches translations by building a Call with the current ApiHeaders on a TranslationsHandler and
 * passing it to the inherited call helper. Each getInstance call creates a new instance and a new
 * handler.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.TranslationsHandler;

@SuppressWarnings("ALL")
public class TranslationsApiCall extends BaseCall {

    private TranslationsHandler handler;
    public static TranslationsApiCall getInstance() {return new TranslationsApiCall();}

    private TranslationsApiCall() {
        handler = ApiConnector.getInstance().createService(TranslationsHandler.class);
    }

    public void getTranslations(ApiRequestListener callback){
        call(handler.getTranslations(ApiHeaders.getInstance().getHeaders()), callback);
    }
}
