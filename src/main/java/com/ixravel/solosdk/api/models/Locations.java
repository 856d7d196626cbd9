package com.ixravel.solosdk.api.models;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "locations" relationship of a menu item, category or modifier group: the stores it belongs to.
 */
public class Locations implements Serializable {

    @SerializedName("data")
    private ArrayList<Store> stores = new ArrayList<>();

    @SerializedName("links")
    private HashMap<String, String> links = new HashMap<>();

    public ArrayList<Store> getStores() {
        return stores;
    }
}
