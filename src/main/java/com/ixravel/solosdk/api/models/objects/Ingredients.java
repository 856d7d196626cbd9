/*
 * Gson model of a response whose "data" array becomes a list of Ingredient and whose "links"
 * object becomes a string map. Both start empty, so when either key is absent the getters return
 * empty collections rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Ingredients implements Serializable {
    @SerializedName("data")
    private ArrayList<Ingredient> ingredients;

    @SerializedName("links")
    private HashMap<String,String> links;

    public Ingredients() {
        this.ingredients = new ArrayList<>();
        this.links = new HashMap<>();
    }

    public ArrayList<Ingredient> getIngredients() {
        return ingredients;
    }

    /**
     * Replaces the list that getIngredients returns; the argument is stored as given.
     */
    public void setModifierItems(ArrayList<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public HashMap<String,String> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String,String> links) {
        this.links = links;
    }
}
