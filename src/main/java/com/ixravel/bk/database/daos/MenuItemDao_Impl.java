/*
 * Writes and reads menu item rows through Room, each mapped to a MenuItemDb with text id,
 * menu_category_id and data plus a long created value. Batch inserts run in one transaction
 * through an adapter compiled in the constructor. deleteAll reuses a shared statement that is
 * released after its transaction ends. Lookups by id or by category bind their single argument
 * into a pooled query and copy each cursor row into a new MenuItemDb. They close the cursor and
 * release the query in finally.
 */
package com.ixravel.bk.database.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.bk.database.models.MenuItemDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MenuItemDao over the menu_items table. Each call runs on the caller's thread with its
 * own transaction or cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuItemDao_Impl implements MenuItemDao {
  private final RoomDatabase __db;

  // Compiled once and rebound for each item. Positions 1 to 4 are id, menu_category_id, data and
  // created. A conflict on a unique or primary key replaces the stored row.
  private final EntityInsertionAdapter<MenuItemDb> __insertionAdapterOfMenuItemDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItemDb = new EntityInsertionAdapter<MenuItemDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `menu_items` (`id`,`menu_category_id`,`data`,`created`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItemDb value) {
        // Null text fields bind as SQL NULL; created, a primitive long, is always bound as a
        // number.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.menuCategoryId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.menuCategoryId);
        }
        if (value.data == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.data);
        }
        stmt.bindLong(4, value.created);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_items";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final MenuItemDb... menuItems) {
    __db.assertNotSuspendingTransaction();
    // The whole batch commits together: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuItemDb.insert(menuItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public MenuItemDb findById(final String id) {
    // LIMIT 1 caps the result at one row; a null id binds NULL, which equals no row, so the method
    // then returns null.
    final String _sql = "SELECT * FROM menu_items WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once; a missing one throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_category_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final MenuItemDb _result;
      // No matching row gives null, not an empty MenuItemDb.
      if(_cursor.moveToFirst()) {
        _result = new MenuItemDb();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
          _result.menuCategoryId = null;
        } else {
          _result.menuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _result.data = null;
        } else {
          _result.data = _cursor.getString(_cursorIndexOfData);
        }
        _result.created = _cursor.getLong(_cursorIndexOfCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuItemDb> findAllByMenuCategoryId(final String menuCategoryId) {
    // Every item listed under one category; an unknown or null category id yields an empty list,
    // never null.
    final String _sql = "SELECT * FROM menu_items WHERE menu_category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_category_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      // Sized from the row count so the list does not regrow while rows are copied.
      final List<MenuItemDb> _result = new ArrayList<MenuItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItemDb _item;
        _item = new MenuItemDb();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
          _item.menuCategoryId = null;
        } else {
          _item.menuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _item.created = _cursor.getLong(_cursorIndexOfCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every column is read and written as text or
  // a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
