package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ingredient of an ordered item: its id and quantity.
 */
public class OrderIngredient implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("quantity")
    private int quantity = 0;
}
