package com.ixravel.solosdk.api.models.objects.curbside;


/**
 * A customer car as CarBody sends it: a maker by id (0 when none) or by name, a colour and a plate
 * number.
 */
public class CarDetail {

    public int carMakerId = 0;

    public String carMakerName = "";

    public String color = "";

    public String plateNumber = "";
}
