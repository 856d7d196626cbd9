/*
 * Holds a combo's id and its list of components as Gson maps them, in public mutable fields with
 * no accessors.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A combo of a menu item: its components.
 */
public class MenuItemCombo implements Serializable {

    @SerializedName("id")
    public String id = "";

    @SerializedName("components")
    public ArrayList<MenuItemComponents> components = new ArrayList<>();
}
