/*
 * Declares the same operations for ingredients: bulk insert, deletes by row, by menu item or of
 * everything, and lookups by id, id list or menu item.
 */
package com.ixravel.bk.database.daos;

import com.ixravel.bk.database.models.IngredientDb;

import java.util.List;

public interface IngredientDao {
    void insertAll(IngredientDb... ingredients);

    void delete(IngredientDb ingredient);

    void deleteAll();

    void delete(String menuItemId);

    List<IngredientDb> getAll();

    List<IngredientDb> findAllByIds(String[] ids);

    IngredientDb findById(String id);

    List<IngredientDb> findAllByMenuItemId(String menuItemId);

    boolean has(String id);
}
