package com.ixravel.bk.database.models;

/**
 * One row of allergens: an allergen kept as its JSON (data), keyed by itemAllergenId.
 */
public class AllergenDb {
    public String itemAllergenId;

    public String id;

    public String menuItemId;

    public String data;
}
