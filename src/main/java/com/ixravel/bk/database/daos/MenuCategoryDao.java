package com.ixravel.bk.database.daos;

import com.ixravel.bk.database.models.MenuCategoryDb;

import java.util.List;

/**
 * Access to menu category rows. has() tells whether any menu is stored at all.
 */
public interface MenuCategoryDao {
    void insertAll(MenuCategoryDb... menuCategories);

    void deleteAll();

    List<MenuCategoryDb> getAll();

    boolean has();
}
