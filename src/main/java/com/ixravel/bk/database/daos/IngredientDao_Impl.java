/*
 * Stores and reads ingredient rows through Room. Each row holds four text columns
 * (item_ingredient_id, id, menu_item_id and data) and maps field for field to an IngredientDb.
 * Writes go through adapters and shared statements built once in the constructor. Each write runs
 * inside a transaction that commits only if the statement finishes. Reads acquire a pooled query,
 * bind their arguments, copy each cursor row into a new IngredientDb, and close the cursor and
 * release the query in finally. Rows can be found by id, by a set of ids or by menu item. They can
 * be removed one at a time by item_ingredient_id, in bulk by menu item, or all at once.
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

import com.ixravel.bk.database.models.IngredientDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements IngredientDao over the ingredients table. Each call runs on the caller's thread with
 * its own transaction or cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IngredientDao_Impl implements IngredientDao {
  // Database that every statement, query and transaction in this class runs against; the adapters
  // and shared statements below are bound to it.
  private final RoomDatabase __db;

  // Compiles the insert once and rebinds it for each entity, so a batch of many ingredients reuses
  // one statement.
  private final EntityInsertionAdapter<IngredientDb> __insertionAdapterOfIngredientDb;

  // Deletes one row per entity, matching only item_ingredient_id; the other fields of the passed
  // object are ignored.
  private final EntityDeletionOrUpdateAdapter<IngredientDb> __deletionAdapterOfIngredientDb;

  // Reusable statement that clears the whole table; each acquire must be paired with a release so
  // it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes every ingredient of one menu item; its single parameter is
  // rebound on each use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public IngredientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngredientDb = new EntityInsertionAdapter<IngredientDb>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: 1 item_ingredient_id, 2 id, 3
        // menu_item_id, 4 data. OR REPLACE lets a row that conflicts on a unique or primary key
        // overwrite the stored one instead of failing.
        return "INSERT OR REPLACE INTO `ingredients` (`item_ingredient_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientDb value) {
        // A null field is bound explicitly as SQL NULL, so that column is stored empty for this
        // row.
        if (value.itemIngredientId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemIngredientId);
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
    this.__deletionAdapterOfIngredientDb = new EntityDeletionOrUpdateAdapter<IngredientDb>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ingredients` WHERE `item_ingredient_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientDb value) {
        // A null itemIngredientId binds NULL, and since NULL never equals anything in SQL, such an
        // entity deletes nothing.
        if (value.itemIngredientId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemIngredientId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ingredients";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ingredients WHERE menu_item_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final IngredientDb... ingredients) {
    // Throws if called from inside a suspending (coroutine) Room transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row inserted so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngredientDb.insert(ingredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IngredientDb ingredient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so a missing row is not
      // reported to the caller.
      __deletionAdapterOfIngredientDb.handle(ingredient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and handed back in finally after
    // it ends, so it is returned even when the delete throws.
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
    // Unlike delete(IngredientDb), this overload matches menu_item_id and can remove many rows at
    // once. A null argument binds NULL, which no row equals, so nothing is deleted.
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
  public List<IngredientDb> getAll() {
    final String _sql = "SELECT * FROM ingredients";
    // Pooled query with zero arguments; it must be released in finally to go back to the pool, and
    // must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfItemIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_ingredient_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized to the row count so the list does not grow while filling; an empty table yields an
      // empty list, never null.
      final List<IngredientDb> _result = new ArrayList<IngredientDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IngredientDb _item;
        _item = new IngredientDb();
        if (_cursor.isNull(_cursorIndexOfItemIngredientId)) {
          _item.itemIngredientId = null;
        } else {
          _item.itemIngredientId = _cursor.getString(_cursorIndexOfItemIngredientId);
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
      // Closing and releasing here happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IngredientDb> findAllByIds(final String[] ids) {
    // The IN list gets one placeholder per array element. For example, ids {"a","b","c"} give
    // SELECT * FROM ingredients WHERE id IN (?,?,?), with the values bound at positions 1, 2 and
    // 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ingredients WHERE id IN (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length, so the pooled query has one binding slot per
    // placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which matches no row. Repeated ids do not repeat rows, because
      // IN only tests membership. Rows come back in no order the query guarantees, not in the
      // order of ids.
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
      final int _cursorIndexOfItemIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_ingredient_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<IngredientDb> _result = new ArrayList<IngredientDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IngredientDb _item_1;
        _item_1 = new IngredientDb();
        if (_cursor.isNull(_cursorIndexOfItemIngredientId)) {
          _item_1.itemIngredientId = null;
        } else {
          _item_1.itemIngredientId = _cursor.getString(_cursorIndexOfItemIngredientId);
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
  public IngredientDb findById(final String id) {
    // LIMIT 1 caps the result at one row; if several rows share this id, the query does not fix
    // which one comes back.
    final String _sql = "SELECT * FROM ingredients WHERE id = ? LIMIT 1";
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
      final int _cursorIndexOfItemIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_ingredient_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final IngredientDb _result;
      // No matching row, including every call with a null id, gives null rather than an empty
      // IngredientDb.
      if(_cursor.moveToFirst()) {
        _result = new IngredientDb();
        if (_cursor.isNull(_cursorIndexOfItemIngredientId)) {
          _result.itemIngredientId = null;
        } else {
          _result.itemIngredientId = _cursor.getString(_cursorIndexOfItemIngredientId);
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
  public List<IngredientDb> findAllByMenuItemId(final String menuItemId) {
    // Returns every ingredient with this menu_item_id, possibly none; a null argument matches
    // nothing, because NULL never compares equal.
    final String _sql = "SELECT * FROM ingredients WHERE menu_item_id = ?";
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
      final int _cursorIndexOfItemIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_ingredient_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<IngredientDb> _result = new ArrayList<IngredientDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IngredientDb _item;
        _item = new IngredientDb();
        if (_cursor.isNull(_cursorIndexOfItemIngredientId)) {
          _item.itemIngredientId = null;
        } else {
          _item.itemIngredientId = _cursor.getString(_cursorIndexOfItemIngredientId);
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
    // EXISTS yields a single row holding 1 if any row has this id and 0 otherwise, so only column
    // 0 is read.
    final String _sql = "SELECT EXISTS(SELECT * FROM ingredients WHERE id = ?)";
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
      // EXISTS always returns one row, so the else branch only covers a cursor that unexpectedly
      // has none.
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

  // Reports that these mappings need no type converters, since every column is read and written as
  // text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
