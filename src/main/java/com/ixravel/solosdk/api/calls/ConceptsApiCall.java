/*
 * Fetches concept settings and financials by id through the ConceptsHandler service. Each method
 * adds ApiHeaders headers and hands the request to BaseCall.call for asynchronous delivery to the
 * listener. The class is marked deprecated.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.ConceptsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * API calls for concept settings and financials
 */

@Deprecated
public class ConceptsApiCall extends BaseCall {

    private ConceptsHandler handler;

    public static ConceptsApiCall getInstance() {
        return new ConceptsApiCall();
    }

    /**
     * Calls createService once per instance, and getInstance makes a new instance on every call.
     */
    private ConceptsApiCall() {
        handler = ApiConnector.getInstance().createService(ConceptsHandler.class);
    }

    public void getConceptSettings(String conceptId, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getConceptSettings(conceptId, ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

    public void getFinancials(String financialsId, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getFinancials(financialsId, ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }
}
