package com.ixravel.bk.database.daos;

import com.ixravel.bk.database.models.ModifierItemDb;

import java.util.List;

/**
 * Access to modifier rows. findAllByIds matches the id column, not the primary key.
 */
public interface ModifierItemDao {
    void insertAll(ModifierItemDb... modifierItems);

    void deleteAll();

    List<ModifierItemDb> findAllByIds(String[] ids);
}
