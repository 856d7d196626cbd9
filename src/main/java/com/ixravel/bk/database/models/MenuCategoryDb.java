package com.ixravel.bk.database.models;

/**
 * One row of menu_categories: a menu category kept as its JSON (data), keyed by its id.
 */
public class MenuCategoryDb {
    public String id;

    public String data;

    /** Time the row was made, in milliseconds since the epoch. */
    public long created = System.currentTimeMillis();
}
