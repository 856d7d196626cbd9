package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A modifier of an ordered item: its id, price and quantity.
 */
public class OrderModifierItem implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("price")
    private double price = 0;

    @SerializedName("quantity")
    private int quantity = 0;
}
