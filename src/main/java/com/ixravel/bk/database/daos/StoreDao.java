package com.ixravel.bk.database.daos;

/**
 * Access to the stores table, which the app only clears.
 */
public interface StoreDao {
    void deleteAll();
}
