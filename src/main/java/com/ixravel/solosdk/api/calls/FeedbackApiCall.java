/*
 * Posts feedback as a multipart form in which each text field becomes a text/plain part and an
 * optional image file becomes a part named "image". Both methods build the same five text parts.
 * They then pick the handler's with-image or without-image method depending on whether a file is
 * given, and pass the resulting call and listener to the inherited call. They differ only in the
 * subject: postFeedback sends "Feedback" and postFeedbackWithSubject sends the caller's value.
 * Headers come from ApiHeaders.getFeedbackHeaders instead of the general header map.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.FeedbackHandler;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class FeedbackApiCall extends BaseCall {

    private FeedbackHandler handler;

    public static FeedbackApiCall getInstance()
    {
        return new FeedbackApiCall();
    }

    private FeedbackApiCall()
    {
        handler = ApiConnector.getInstance().createService(FeedbackHandler.class);
    }

    public void postFeedback(String feedbackDescription, String feedbackEmail, String feedbackTitle, String locationId, File feedbackImage, final ApiRequestListener requestListener){
        // Each text argument must be non-null, because RequestBody.create encodes the string's
        // bytes right here, and a null fails before any request is made.
        RequestBody feedbackDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), feedbackDescription);
        RequestBody feedbackEmailBody = RequestBody.create(MediaType.parse("text/plain"), feedbackEmail);
        RequestBody feedbackTitleBody = RequestBody.create(MediaType.parse("text/plain"), feedbackTitle);
        // The subject is fixed in this method; postFeedbackWithSubject lets the caller supply it.
        RequestBody feedbackSubjectBody = RequestBody.create(MediaType.parse("text/plain"), "Feedback");
        RequestBody locationIdBody = RequestBody.create(MediaType.parse("text/plain"), locationId);

        Call<ResponseBody> call;
        // A null file selects postWithoutImage, so the request has no image part at all rather
        // than an empty one.
        if(feedbackImage != null) {
            RequestBody feedbackImageBody = RequestBody.create(MediaType.parse("image/*"), feedbackImage);
            // The part's filename is the file's own name, so /tmp/shot.png is sent as "shot.png".
            // OkHttp reads the file contents when it writes the body, so the file must still exist
            // then.
            MultipartBody.Part feedbackImageBodyFinal = MultipartBody.Part.createFormData("image", feedbackImage.getName(), feedbackImageBody);

            call = handler.postWithImage(ApiHeaders.getInstance().getFeedbackHeaders(),feedbackDescriptionBody,feedbackEmailBody,feedbackTitleBody,feedbackSubjectBody,locationIdBody,feedbackImageBodyFinal);
        }else{
            call = handler.postWithoutImage(ApiHeaders.getInstance().getFeedbackHeaders(),feedbackDescriptionBody,feedbackEmailBody,feedbackTitleBody,feedbackSubjectBody,locationIdBody);
        }

        call(call, requestListener);

    }

    /**
     * Identical to postFeedback except that feedbackSubject comes from the caller and has the same
     * non-null requirement as the other text fields.
     */
    public void postFeedbackWithSubject(String feedbackDescription, String feedbackEmail, String feedbackTitle, String feedbackSubject, String locationId, File feedbackImage, final ApiRequestListener requestListener){
        RequestBody feedbackDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), feedbackDescription);
        RequestBody feedbackEmailBody = RequestBody.create(MediaType.parse("text/plain"), feedbackEmail);
        RequestBody feedbackTitleBody = RequestBody.create(MediaType.parse("text/plain"), feedbackTitle);
        RequestBody feedbackSubjectBody = RequestBody.create(MediaType.parse("text/plain"), feedbackSubject);
        RequestBody locationIdBody = RequestBody.create(MediaType.parse("text/plain"), locationId);

        Call<ResponseBody> call;
        if(feedbackImage != null) {
            RequestBody feedbackImageBody = RequestBody.create(MediaType.parse("image/*"), feedbackImage);
            MultipartBody.Part feedbackImageBodyFinal = MultipartBody.Part.createFormData("image", feedbackImage.getName(), feedbackImageBody);

            call = handler.postWithImage(ApiHeaders.getInstance().getFeedbackHeaders(), feedbackDescriptionBody, feedbackEmailBody, feedbackTitleBody, feedbackSubjectBody, locationIdBody, feedbackImageBodyFinal);
        }else{
            call = handler.postWithoutImage(ApiHeaders.getInstance().getFeedbackHeaders(),feedbackDescriptionBody,feedbackEmailBody,feedbackTitleBody,feedbackSubjectBody,locationIdBody);
        }

        call(call, requestListener);

    }

}
