/*
 * Builds the Gson JSON body for a selected car from a CarDetail, writing only the fields that
 * carry a value.
 */
package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.JsonObject;

public class CarBody {

    public static JsonObject getCarBody(CarDetail selectedCar) {

        JsonObject carBody = new JsonObject();

        // A car-maker id of zero or below counts as unset and is left out, while color is always
        // written.
        if (selectedCar.carMakerId > 0) {
            carBody.addProperty("car-maker-id", selectedCar.carMakerId);
        }

        carBody.addProperty("color", selectedCar.color);

        if (!selectedCar.plateNumber.isEmpty())
            carBody.addProperty("plate-number", selectedCar.plateNumber);

        if (!selectedCar.carMakerName.isEmpty())
            carBody.addProperty("car-maker-name", selectedCar.carMakerName);

        return carBody;
    }
}
