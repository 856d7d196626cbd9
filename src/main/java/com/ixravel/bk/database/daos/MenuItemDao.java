package com.ixravel.bk.database.daos;

import com.ixravel.bk.database.models.MenuItemDb;

import java.util.List;

/**
 * Access to menu item rows, by item id or by the category they were listed under.
 */
public interface MenuItemDao {
    void insertAll(MenuItemDb... menuItems);

    void deleteAll();

    List<MenuItemDb> findAllByMenuCategoryId(String menuCategoryId);

    MenuItemDb findById(String id);
}
