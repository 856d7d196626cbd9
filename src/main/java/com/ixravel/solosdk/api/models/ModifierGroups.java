/*
 * Wraps a list response for Gson. The "data" array maps to ModifierGroup objects and "links" maps
 * to a string map. Both start empty, so the getters return empty collections rather than null when
 * a key is absent.
 */
package com.ixravel.solosdk.api.models;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ModifierGroups implements Serializable {

    @SerializedName("data")
    private ArrayList<ModifierGroup> modifierGroups  = new ArrayList<>();
    @SerializedName("links")
    private HashMap<String,String> links = new HashMap<>();

    public ArrayList<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(ArrayList<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public HashMap<String, String> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, String> links) {
        this.links = links;
    }
}
