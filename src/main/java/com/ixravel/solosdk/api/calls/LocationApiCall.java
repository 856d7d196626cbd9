/*
 * Wraps the store-location and location-feedback endpoints of LocationHandler. Each public method
 * builds a Retrofit call from the caller's arguments, the current headers from ApiHeaders and a
 * few fixed values, then passes the call and the listener to the inherited call method. Results
 * therefore reach the caller only through ApiRequestListener. The handler is created in the
 * constructor, and getInstance builds a fresh instance each time, so callers share no state here.
 * sendLocationFeedback is the one method that shapes a body itself: it sends a JSON body or a
 * multipart form, depending on whether an image is supplied.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.LocationHandler;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.requestbodies.LocationFeedbackBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class LocationApiCall extends BaseCall {
    private LocationHandler handler;

    /**
     * Returns a new instance on every call, unlike MenuApiCall's cached one, so each caller also
     * gets its own LocationHandler service from ApiConnector.
     */
    public static LocationApiCall getInstance() {
        return new LocationApiCall();
    }

    private LocationApiCall() {
        handler = ApiConnector.getInstance().createService(LocationHandler.class);
    }

    public void getStoreLocations(String menuId, ApiRequestListener callback) {
        // Passes the same fixed "30" and "facilities" values that the four-argument
        // getStoreLocationsWithLatLng uses, but without coordinates.
        Call<ResponseBody> call = handler.getStoreLocations(ApiHeaders.getInstance().getHeaders(), menuId, "30", "facilities");
        call(call, callback);
    }

    public void getStoreLocationsWithLatLng(String menuId, String lat, String lng, ApiRequestListener callback) {
        // Same as the overload below, with the limit position fixed at "30"; the "facilities"
        // value stays fixed in both.
        Call<ResponseBody> call = handler.getStoreLocationsWithLatLng(ApiHeaders.getInstance().getHeaders(), menuId, lat, lng, "30", "facilities");
        call(call, callback);
    }

    public void getStoreLocationsWithLatLng(String menuId, String lat, String lng, String limit, ApiRequestListener callback) {
        // Lets the caller choose the limit string; coordinates stay as strings here, while the
        // nearest-store methods take Doubles.
        Call<ResponseBody> call = handler.getStoreLocationsWithLatLng(ApiHeaders.getInstance().getHeaders(), menuId, lat, lng, limit, "facilities");
        call(call, callback);
    }

    public void getPickupStoreLocations(String menuId, ApiRequestListener callback) {
        // Passes the fixed "facilities" value and the integer 1 as the last handler arguments;
        // callers cannot change either.
        Call<ResponseBody> call = handler.getPickupStoreLocations(ApiHeaders.getInstance().getHeaders(), menuId, "facilities", 1);
        call(call, callback);
    }

    public void getNearestStoreLocations(String menuId, Double lat, Double lng, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getNearestStoreLocations(ApiHeaders.getInstance().getHeaders(), menuId, lat, lng);
        call(call, callback);
    }

    public void getNearestStoreLocationsLimit(String menuId, Double lat, Double lng, int limit, ApiRequestListener callback) {
        // Like getNearestStoreLocations, but also passes the caller's limit as an int.
        Call<ResponseBody> call = handler.getNearestStoreLocationsLimit(ApiHeaders.getInstance().getHeaders(), menuId, lat, lng, limit);
        call(call, callback);
    }

    public void getNearestStoreOrderOptions(String menuId, String services, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getNearestStore(ApiHeaders.getInstance().getHeaders(), menuId, services);
        call(call, callback);
    }

    public void getStoreDetails(String menuId, ApiRequestListener callback) {
        // Here the menu id comes before the headers, the reverse of the store-list methods above,
        // matching this handler method's parameter order.
        Call<ResponseBody> call = handler.getStoreDetails(menuId, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }


    public void getStoreInactiveItems(String menuId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getStoreInactiveItems(menuId, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getStoreInactiveItems(String menuId, String serviceMode, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getStoreInactiveItems(menuId, serviceMode, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void getClosestStoreToAddress(String menuId, String serviceType, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getClosesStoreToAddress(menuId, serviceType, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }

    public void isOpen(String menuId, String time, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.isOpen(menuId, time, ApiHeaders.getInstance().getHeaders());
        call(call, callback);
    }


    public void deleteAddress(String customerId, String addressId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.deleteAddress(ApiHeaders.getInstance().getHeaders(), customerId, addressId);
        call(call, callback);
    }

    public void getLocationFeedbackTopics(String locationId, ApiRequestListener callback) {
        Call<ResponseBody> call = handler.getLocationFeedbackTopics(ApiHeaders.getInstance().getHeaders(), locationId);
        call(call, callback);
    }

    public void getLocationFeedbacks(String locationId, ApiRequestListener callback) {
        // Always adds the fixed "ratings" value after the location id, so callers cannot ask for
        // the list without it.
        Call<ResponseBody> call = handler.getLocationFeedbacks(ApiHeaders.getInstance().getHeaders(), locationId, "ratings");
        call(call, callback);
    }

    /**
     * Sends only one of two request shapes. With an image, every field becomes its own text/plain
     * part of a multipart form, sent with the feedback headers. Without one, the JSON object built
     * first is sent with the normal headers. getRatings() must not be null, since both loops
     * dereference it; an empty list yields an empty ratings array or no rating parts.
     */
    public void sendLocationFeedback(String locationId, LocationFeedbackBody locationFeedbackBody, File imageFile, ApiRequestListener callback) {
        // Built before the branch, so it is filled even when an image is supplied; only the
        // no-image request sends it.
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();


        body.addProperty("name", locationFeedbackBody.getName());
        body.addProperty("email", locationFeedbackBody.getEmail());
        body.addProperty("telephone", locationFeedbackBody.getTelephone());
        body.addProperty("subject", locationFeedbackBody.getSubject());
        body.addProperty("body", locationFeedbackBody.getBody());

        JsonArray ratingsArray = new JsonArray();

        for (Rating rating : locationFeedbackBody.getRatings()) {
            JsonObject ratingsObject = new JsonObject();
            // Each rating becomes an object with "topic-id" and "rating"; addProperty keeps
            // whatever type getRating() returns rather than turning it into text.
            ratingsObject.addProperty("topic-id", rating.getId());
            ratingsObject.addProperty("rating", rating.getAttributes().getRating());
            ratingsArray.add(ratingsObject);
        }

        body.add("ratings", ratingsArray);

        Call<ResponseBody> call;

        if (imageFile != null){
            // Maps part names to bodies. With two ratings it ends up with nine entries: the five
            // text fields plus ratings[0][topic-id], ratings[0][rating], ratings[1][topic-id] and
            // ratings[1][rating].
            Map<String, RequestBody> map = new HashMap<>();

            RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), locationFeedbackBody.getName());
            RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), locationFeedbackBody.getEmail());
            RequestBody telephoneBody = RequestBody.create(MediaType.parse("text/plain"), locationFeedbackBody.getTelephone());
            RequestBody subjectBody = RequestBody.create(MediaType.parse("text/plain"), locationFeedbackBody.getSubject());
            RequestBody messageBody = RequestBody.create(MediaType.parse("text/plain"), locationFeedbackBody.getBody());

            map.put("name", nameBody);
            map.put("email", emailBody);
            map.put("telephone", telephoneBody);
            map.put("subject", subjectBody);
            map.put("body", messageBody);

            // The bracketed index i is the rating's position in the list, giving the form the same
            // nesting as the JSON ratings array.
            for (int i = 0; i < locationFeedbackBody.getRatings().size(); i++) {
                Rating rating = locationFeedbackBody.getRatings().get(i);
                RequestBody topicId = RequestBody.create(MediaType.parse("text/plain"), rating.getId());
                // Multipart parts carry text, so the rating is converted with String.valueOf; for
                // example 4 becomes "4".
                RequestBody ratingBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(rating.getAttributes().getRating()));
                map.put("ratings[" + i + "][topic-id]", topicId);
                map.put("ratings[" + i + "][rating]", ratingBody);
            }


            // Create a request body for the file field with image media type
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);

            // Create a MultipartBody.Part for the file field
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

            // Multipart requests use getFeedbackHeaders instead of getHeaders; the file part is
            // named "image" and carries the file's own name.
            call = handler.sendLocationFeedbackWithImage(ApiHeaders.getInstance().getFeedbackHeaders(), locationId, map, filePart);
        } else {
            call = handler.sendLocationFeedbackWithoutImage(ApiHeaders.getInstance().getHeaders(), locationId, body);
        }

        // Both branches assign call, so this single dispatch covers them.
        call(call, callback);
    }


}
