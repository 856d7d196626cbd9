package com.ixravel.bk.database.models;

/**
 * One row of modifier_items: a modifier kept as its JSON (data), keyed by itemGroupModifierId.
 */
public class ModifierItemDb {
    public String itemGroupModifierId;

    public String id;

    public String menuItemId;

    public String modifierGroupId;

    public String data;

    /** Time the row was made, in milliseconds since the epoch. */
    public long created = System.currentTimeMillis();
}
