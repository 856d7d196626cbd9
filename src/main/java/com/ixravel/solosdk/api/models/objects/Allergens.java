/*
 * Gson reads a JSON:API relationship into this class: the allergen resources from "data" and the
 * related links from "links". Both start empty, so a missing key gives an empty collection rather
 * than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "allergen" relationship of a menu item.
 */
public class Allergens implements Serializable {

    @SerializedName("data")
    private ArrayList<Allergen> allergens = new ArrayList<>();

    @SerializedName("links")
    private HashMap<String, String> links = new HashMap<>();

    public ArrayList<Allergen> getAllergens() {
        return allergens;
    }
}
