/*
 * Holds one page of modifier items read from JSON, with the items under the data key and a
 * string-to-string links map beside them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Modifiers implements Serializable {

    @SerializedName("data")
    private ArrayList<ModifierItem> modifierItems = new ArrayList<>();

    /**
     * Starts empty, so a response without links still yields a usable map.
     */
    @SerializedName("links")
    private HashMap<String, String> links = new HashMap<>();


    public ArrayList<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setModifierItems(ArrayList<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public HashMap<String, String> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, String> links) {
        this.links = links;
    }
}
