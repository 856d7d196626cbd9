package com.ixravel.bk.database.models;

/**
 * One row of ingredients: an ingredient kept as its JSON (data), keyed by itemIngredientId.
 */
public class IngredientDb {
    public String itemIngredientId;

    public String id;

    public String menuItemId;

    public String data;
}
