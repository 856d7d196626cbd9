/*
 * Carries out the allergen DAO operations against the allergens table through Room's statement and
 * cursor helpers. The constructor prepares four reusable statements bound to one RoomDatabase:
 * insert, delete by key, delete all and delete by menu item. Each write wraps its statement in a
 * transaction that is ended in finally. Each read acquires a pooled query, binds its arguments,
 * reads a cursor and hands both back in finally. Every row maps to an AllergenDb by copying its
 * four text columns, keeping NULL as null.
 */
package com.ixravel.bk.database.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.bk.database.models.AllergenDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllergenDao_Impl implements AllergenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllergenDb> __insertionAdapterOfAllergenDb;

  private final EntityDeletionOrUpdateAdapter<AllergenDb> __deletionAdapterOfAllergenDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Bound anew on each delete(String) call with the menu item id; acquire and release must pair up
  // so the shared statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AllergenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an allergen whose item_allergen_id already exists overwrites that
    // row instead of failing, so inserting the same list twice leaves one copy of each.
    this.__insertionAdapterOfAllergenDb = new EntityInsertionAdapter<AllergenDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `allergens` (`item_allergen_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllergenDb value) {
        if (value.itemAllergenId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemAllergenId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.menuItemId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.menuItemId);
        }
        if (value.data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.data);
        }
      }
    };
    // Matches on item_allergen_id alone, so a row with no such key is simply not found and nothing
    // is removed.
    this.__deletionAdapterOfAllergenDb = new EntityDeletionOrUpdateAdapter<AllergenDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `allergens` WHERE `item_allergen_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllergenDb value) {
        if (value.itemAllergenId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemAllergenId);
        }
      }
    };
    // Empties the whole table in a single statement, whatever menu items the rows belong to.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM allergens";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM allergens WHERE menu_item_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AllergenDb... allergens) {
    // Rejects being called from inside a suspending coroutine transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllergenDb.insert(allergens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AllergenDb allergen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAllergenDb.handle(allergen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back after it ends, in
    // finally, so it is returned even when the delete throws.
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
  public void delete(final String menuItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (menuItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuItemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AllergenDb> getAll() {
    final String _sql = "SELECT * FROM allergens";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // that column is absent from the result.
      final int _cursorIndexOfItemAllergenId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_allergen_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized to the row count so the list does not grow while it fills.
      final List<AllergenDb> _result = new ArrayList<AllergenDb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and stops
      // after the last.
      while(_cursor.moveToNext()) {
        final AllergenDb _item;
        _item = new AllergenDb();
        if (_cursor.isNull(_cursorIndexOfItemAllergenId)) {
          _item.itemAllergenId = null;
        } else {
          _item.itemAllergenId = _cursor.getString(_cursorIndexOfItemAllergenId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _item.menuItemId = null;
        } else {
          _item.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to its pool happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AllergenDb> findAllByIds(final String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM allergens WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null entry is bound as NULL, which matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemAllergenId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_allergen_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<AllergenDb> _result = new ArrayList<AllergenDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllergenDb _item_1;
        _item_1 = new AllergenDb();
        if (_cursor.isNull(_cursorIndexOfItemAllergenId)) {
          _item_1.itemAllergenId = null;
        } else {
          _item_1.itemAllergenId = _cursor.getString(_cursorIndexOfItemAllergenId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _item_1.menuItemId = null;
        } else {
          _item_1.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item_1.data = null;
        } else {
          _item_1.data = _cursor.getString(_cursorIndexOfData);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AllergenDb findById(final String id) {
    final String _sql = "SELECT * FROM allergens WHERE id = ? LIMIT 1";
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
      final int _cursorIndexOfItemAllergenId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_allergen_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final AllergenDb _result;
      // Only the first row is read, with the same null checks per column as in getAll.
      if(_cursor.moveToFirst()) {
        _result = new AllergenDb();
        if (_cursor.isNull(_cursorIndexOfItemAllergenId)) {
          _result.itemAllergenId = null;
        } else {
          _result.itemAllergenId = _cursor.getString(_cursorIndexOfItemAllergenId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _result.menuItemId = null;
        } else {
          _result.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _result.data = null;
        } else {
          _result.data = _cursor.getString(_cursorIndexOfData);
        }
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
  public List<AllergenDb> findAllByMenuItemId(final String menuItemId) {
    final String _sql = "SELECT * FROM allergens WHERE menu_item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuItemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemAllergenId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_allergen_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<AllergenDb> _result = new ArrayList<AllergenDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllergenDb _item;
        _item = new AllergenDb();
        if (_cursor.isNull(_cursorIndexOfItemAllergenId)) {
          _item.itemAllergenId = null;
        } else {
          _item.itemAllergenId = _cursor.getString(_cursorIndexOfItemAllergenId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _item.menuItemId = null;
        } else {
          _item.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean has(final String id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM allergens WHERE id = ?)";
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

  // All four columns are strings, so no type converters are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
