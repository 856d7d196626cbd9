package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A component of a combo (for example the drink), with the items to choose from.
 */
public class MenuItemComponents implements Serializable {

    @SerializedName("id")
    public String id = "";

    @SerializedName("name")
    public Translated name = new Translated();

    @SerializedName("items")
    public ArrayList<ComponentModifierItem> items = new ArrayList<>();
}
