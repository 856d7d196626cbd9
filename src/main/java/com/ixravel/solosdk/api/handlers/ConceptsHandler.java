/*
 * Declares Retrofit reads for application settings and for a concept's settings and financials,
 * each returning an unexecuted Call of the raw body.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface ConceptsHandler {
    /**
     * Uses the same applications path as ApplicationsHandler but without the include query.
     */
    @GET("applications")
    Call<ResponseBody> getApplicationSettings(@HeaderMap Map<String,String> headers);

    /**
     * The concept_id argument fills the {conceptId} segment.
     */
    @GET("concepts/{conceptId}/settings")
    Call<ResponseBody> getConceptSettings(@Path("conceptId") String concept_id, @HeaderMap Map<String,String> headers);

    @GET("concepts/{conceptKey}/financials")
    Call<ResponseBody> getFinancials(@Path("conceptKey") String conceptKey,@HeaderMap Map<String,String> headers);
}
