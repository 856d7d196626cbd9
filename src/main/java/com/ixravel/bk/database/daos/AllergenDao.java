/*
 * Declares allergen table operations: bulk insert, deletes by row, by menu item or of everything,
 * and lookups by id, id list or menu item.
 */
package com.ixravel.bk.database.daos;

import com.ixravel.bk.database.models.AllergenDb;

import java.util.List;

public interface AllergenDao {
    void insertAll(AllergenDb... allergens);

    void delete(AllergenDb allergen);

    void deleteAll();

    void delete(String menuItemId);

    List<AllergenDb> getAll();

    List<AllergenDb> findAllByIds(String[] ids);

    AllergenDb findById(String id);

    List<AllergenDb> findAllByMenuItemId(String menuItemId);

    boolean has(String id);
}
