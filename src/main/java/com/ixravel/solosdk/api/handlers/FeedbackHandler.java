/*
 * Declares the Retrofit calls that post general feedback to "feedbacks" as a multipart form. The
 * caller builds each field as a RequestBody and picks a method by whether an image is attached.
 * Retrofit then sends each @Part as one part of the form, together with the caller's headers.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * General feedback as a multipart form: one text part per field, and an optional "image" file part.
 */
public interface FeedbackHandler {
    /**
     * The image is passed as a whole MultipartBody.Part, so the caller sets that part's form name
     * and file name.
     */
    @Multipart
    @POST("feedbacks")
    Call<ResponseBody> postWithImage(@HeaderMap Map<String, String> headers,
                                     @Part("description") RequestBody description,
                                     @Part("email") RequestBody email,
                                     @Part("title") RequestBody title,
                                     @Part("subject") RequestBody subject,
                                     @Part("location-id") RequestBody locationId,
                                     @Part MultipartBody.Part image);

    /**
     * The same form without the file part, for feedback that has no image attached.
     */
    @Multipart
    @POST("feedbacks")
    Call<ResponseBody> postWithoutImage(@HeaderMap Map<String, String> headers,
                                        @Part("description") RequestBody description,
                                        @Part("email") RequestBody email,
                                        @Part("title") RequestBody title,
                                        @Part("subject") RequestBody subject,
                                        @Part("location-id") RequestBody locationId);
}
