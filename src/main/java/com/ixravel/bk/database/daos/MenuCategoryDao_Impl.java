/*
 * Writes and reads menu category rows through Room, each mapped to a MenuCategoryDb with a text
 * id, text data and a long created value. Inserts run in one transaction through an adapter
 * compiled in the constructor. deleteAll reuses a shared statement that is acquired before its
 * transaction and released after it. getAll and has acquire a pooled query, read the cursor, and
 * close and release both in finally.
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

import com.ixravel.bk.database.models.MenuCategoryDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MenuCategoryDao over the menu_categories table. Each call runs on the caller's thread
 * with its own transaction or cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuCategoryDao_Impl implements MenuCategoryDao {
  private final RoomDatabase __db;

  // Binds id, data and created at positions 1 to 3; OR REPLACE lets a row that conflicts on a
  // unique or primary key overwrite the stored one.
  private final EntityInsertionAdapter<MenuCategoryDb> __insertionAdapterOfMenuCategoryDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuCategoryDb = new EntityInsertionAdapter<MenuCategoryDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `menu_categories` (`id`,`data`,`created`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuCategoryDb value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.data == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.data);
        }
        // created is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.created);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_categories";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final MenuCategoryDb... menuCategories) {
    __db.assertNotSuspendingTransaction();
    // One transaction per batch: an exception skips setTransactionSuccessful, and endTransaction
    // then rolls back every category inserted so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuCategoryDb.insert(menuCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete fails.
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
  public List<MenuCategoryDb> getAll() {
    final String _sql = "SELECT * FROM menu_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<MenuCategoryDb> _result = new ArrayList<MenuCategoryDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuCategoryDb _item;
        _item = new MenuCategoryDb();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        // There is no null check here because the field is a primitive long.
        _item.created = _cursor.getLong(_cursorIndexOfCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean has() {
    // EXISTS over the whole table returns one row holding 1 when at least one category is stored
    // and 0 when the table is empty; the nonzero test below turns that into the boolean.
    final String _sql = "SELECT EXISTS(SELECT * FROM menu_categories)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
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
