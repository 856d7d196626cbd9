/*
 * Writes and reads modifier_items rows through a RoomDatabase, the same way the modifier group
 * access does. The constructor prepares an insert adapter and a shared delete statement, which
 * insertAll and deleteAll reuse. findAllByIds builds a query sized to its input and maps each row
 * back to a ModifierItemDb. Each write is one transaction, and each call first checks that it is
 * not inside a suspending transaction.
 */
package com.ixravel.bk.database.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravel.bk.database.models.ModifierItemDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ModifierItemDao over the modifier_items table. Each call runs on the caller's thread
 * with its own transaction or cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierItemDao_Impl implements ModifierItemDao {
  private final RoomDatabase __db;

  // Executes INSERT OR REPLACE once per ModifierItemDb, so a row that clashes with an existing key
  // overwrites it rather than aborting the batch.
  private final EntityInsertionAdapter<ModifierItemDb> __insertionAdapterOfModifierItemDb;

  // Compiled once and shared: acquire lends it out and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModifierItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierItemDb = new EntityInsertionAdapter<ModifierItemDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`,`id`,`menu_item_id`,`modifier_group_id`,`data`,`created`) VALUES (?,?,?,?,?,?)";
      }

      // Positions 1 to 6 must match the column order in createQuery. Each of the four nullable
      // strings goes through bindNull when it is null, because bindString does not take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierItemDb value) {
        if (value.itemGroupModifierId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemGroupModifierId);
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
        if (value.modifierGroupId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.modifierGroupId);
        }
        if (value.data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.data);
        }
        // created is a primitive long, so it is always bound. It holds whatever the object
        // carries, which is its construction time unless it was set otherwise.
        stmt.bindLong(6, value.created);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modifier_items";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ModifierItemDb... modifierItems) {
    // Throws when called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any element skips setTransactionSuccessful, so endTransaction rolls back all
      // of them.
      __insertionAdapterOfModifierItemDb.insert(modifierItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and handed back in finally after it ends, even if the delete
    // throws.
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
  public List<ModifierItemDb> findAllByIds(final String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With ids {"a", "b"} the SQL becomes SELECT * FROM modifier_items WHERE id IN (?,?), and the
    // two values bind to arguments 1 and 2. ids itself must not be null, since its length is read.
    _stringBuilder.append("SELECT * FROM modifier_items WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // Null elements bind NULL, which matches no row with IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and there is no cancellation signal. The query fixes no result
    // order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemGroupModifierId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_group_modifier_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfModifierGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier_group_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      // Sized from the row count, so the list does not grow while rows are added.
      final List<ModifierItemDb> _result = new ArrayList<ModifierItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModifierItemDb _item_1;
        _item_1 = new ModifierItemDb();
        if (_cursor.isNull(_cursorIndexOfItemGroupModifierId)) {
          _item_1.itemGroupModifierId = null;
        } else {
          _item_1.itemGroupModifierId = _cursor.getString(_cursorIndexOfItemGroupModifierId);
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
        if (_cursor.isNull(_cursorIndexOfModifierGroupId)) {
          _item_1.modifierGroupId = null;
        } else {
          _item_1.modifierGroupId = _cursor.getString(_cursorIndexOfModifierGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item_1.data = null;
        } else {
          _item_1.data = _cursor.getString(_cursorIndexOfData);
        }
        // created is read with getLong to match the long bound at insert.
        _item_1.created = _cursor.getLong(_cursorIndexOfCreated);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the pooled query, whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because the columns are Strings and a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
