package com.ixravel.bk.cmi;

import androidx.annotation.NonNull;

import com.ixravel.solosdk.api.ApiRequestListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Posts the payment form to CMI's gateway. CMI answers with an HTML page, not JSON, so this does
 * not go through solosdk's BaseCall: onSuccess receives the page as a String, which CmiActivity
 * then shows with the same base URL.
 */
public class CmiApiCall {

    /**
     * Same base as the one CmiActivity loads the returned page with. The setting cmi.baseUrl (a
     * system property) points it at another gate, such as a stand-in.
     */
    private static final String BASE_URL = System.getProperty("cmi.baseUrl", "https://payment.cmi.co.ma/fim/");

    private static CmiApiCall instance;

    private final CmiHandler handler;

    public static CmiApiCall getInstance() {
        if (instance == null) {
            instance = new CmiApiCall();
        }
        return instance;
    }

    private CmiApiCall() {
        // No converter is needed: the form fields are strings and the answer is a raw body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder().build())
                .build();
        handler = retrofit.create(CmiHandler.class);
    }

    /**
     * params is the form as built by CmiBody.setHash, hash included. A 2xx answer reaches onSuccess
     * as its HTML text ("" without a body). Any other status reaches onError with the error page
     * text; a network failure or unreadable body reaches onError with the exception.
     */
    public void sendPayment(Map<String, String> params, final ApiRequestListener listener) {
        handler.sendPayment(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        listener.onSuccess(body != null ? body.string() : "");
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        listener.onError(errorBody != null ? errorBody.string() : String.valueOf(response.code()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                listener.onError(t);
            }
        });
    }
}
