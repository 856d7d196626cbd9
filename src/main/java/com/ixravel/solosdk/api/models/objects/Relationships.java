/*
 * Groups an item's related collections (modifier groups, modifiers, ingredients, allergens and
 * locations) under the JSON keys Gson maps them from. The constructor seeds each field with an
 * empty instance. An object built in code, or filled by Gson through this constructor, therefore
 * returns a non-null value for any key the payload omits.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.Locations;
import com.ixravel.solosdk.api.models.ModifierGroups;

import java.io.Serializable;

public class Relationships implements Serializable {

    @SerializedName("modifierGroups")
    private ModifierGroups modifierGroups;

    @SerializedName("modifiers")
    private Modifiers modifiers;

    @SerializedName("ingredients")
    private Ingredients ingredients;

    /**
     * The wire key is singular, allergen, while the field and its accessors use the plural.
     */
    @SerializedName("allergen")
    private Allergens allergens;

    @SerializedName("locations")
    private Locations locations;

    public Relationships(){
        modifierGroups = new ModifierGroups();
        modifiers = new Modifiers();
        ingredients = new Ingredients();
        allergens = new Allergens();
        locations = new Locations();
    }

    public ModifierGroups getModifierGroups() {
        return modifierGroups;
    }

    public void setModifierGroups(ModifierGroups modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public Modifiers getModifiers() {
        return modifiers;
    }

    public void setModifiers(Modifiers modifiers) {
        this.modifiers = modifiers;
    }

    public Ingredients getIngredients() {
        return ingredients;
    }

    public void setIngredients(Ingredients ingredients) {
        this.ingredients = ingredients;
    }

    public Allergens getAllergens() {
        return allergens;
    }

    public void setAllergens(Allergens allergens) {
        this.allergens = allergens;
    }

    public Locations getLocations() {
        return locations;
    }

    /**
     * Setters accept null, which replaces the empty default, so getters stay non-null only until a
     * setter stores null.
     */
    public void setLocations(Locations locations) {
        this.locations = locations;
    }
}
