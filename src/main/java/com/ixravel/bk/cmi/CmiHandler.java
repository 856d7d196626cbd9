/*
 * Posts the signed parameter map as a form-encoded body to the est3Dgate path, relative to the
 * Retrofit base URL, and returns the raw response body.
 */
package com.ixravel.bk.cmi;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CmiHandler {
    @FormUrlEncoded
    @POST("est3Dgate")
    Call<ResponseBody> sendPayment(@FieldMap Map<String, String> params);
}
