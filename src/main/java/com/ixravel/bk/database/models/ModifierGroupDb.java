package com.ixravel.bk.database.models;

/**
 * One row of modifier_groups: a modifier group kept as its JSON (data). type holds the value of
 * its ModifierGroupType (sizes or options).
 */
public class ModifierGroupDb {
    public String itemGroupId;

    public String id;

    public String menuItemId;

    public int type;

    public String data;
}
