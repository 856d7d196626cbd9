package com.ixravel.bk.database.models;

/**
 * One row of stores (Values.TABLE_STORES): a store kept as its JSON (data), keyed by its id. The
 * app only ever clears this table, together with the menu tables.
 */
public class StoreDb {
    public String id;

    public String data;
}
