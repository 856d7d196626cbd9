package com.ixravel.bk.database.daos;

import com.ixravel.bk.database.models.ModifierGroupDb;

import java.util.List;

/**
 * Access to modifier group rows. findAllByIds matches the id column, not the primary key.
 */
public interface ModifierGroupDao {
    void insertAll(ModifierGroupDb... modifierGroups);

    void deleteAll();

    List<ModifierGroupDb> findAllByIds(String[] ids);
}
