package com.ixravel.bk.database.models;

/**
 * One row of menu_items: a menu item kept as its JSON (data), keyed by its id, with the id of the
 * category it was listed under.
 */
public class MenuItemDb {
    public String id;

    public String menuCategoryId;

    public String data;

    /** Time the row was made, in milliseconds since the epoch. */
    public long created = System.currentTimeMillis();
}
