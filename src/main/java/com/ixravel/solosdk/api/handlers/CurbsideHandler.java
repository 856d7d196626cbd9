package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The customer's cars for curbside pick-up, on the same paths as CustomersHandler's car methods,
 * with free JSON bodies; and the car colours and makers a car is picked from.
 */
public interface CurbsideHandler {
    @GET("customers/{customer_id}/cars")
    Call<ResponseBody> getCustomerCars(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

    @POST("customers/{customer_id}/cars")
    Call<ResponseBody> postCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body JsonObject body);

    @PATCH("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String carId, @Body JsonObject body);

    @DELETE("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> deleteCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String carId);

    @GET("car-makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headers);

    @GET("car-colors")
    Call<ResponseBody> getCarColors(@HeaderMap Map<String, String> headers);
}
