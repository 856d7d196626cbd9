/*
 * Fetches content-management data through the CmsHandler service: slider lists, single sliders,
 * and pages by id or by label. Each request carries ApiHeaders headers and is passed to
 * BaseCall.call, which reports the parsed JSON or error to the listener.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.CmsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * API Calls attached to content management system
 */
public class CmsApiCall extends BaseCall {

    private CmsHandler handler;

    public static CmsApiCall getInstance() {
        return new CmsApiCall();
    }

    private CmsApiCall() {
        handler = ApiConnector.getInstance().createService(CmsHandler.class);
    }

    /**
     * The response reaches the listener asynchronously; a top-level JSON array arrives wrapped
     * under the "translations" key by BaseCall.
     */
    public void getSliders(ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getSliders(ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

    public void getSlider(String sliderId, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getSlider(sliderId, ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

    public void getAboutUsPage(String pageId, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getAboutUsPage(pageId, ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

    /**
     * The label is passed to the handler unchanged; no check for null or empty values is made
     * here.
     */
    public void getPageByLabel(String conceptLabel, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getPageByLabel(conceptLabel, ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

}
