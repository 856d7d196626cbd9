/*
 * Writes and reads modifier_groups rows through a RoomDatabase. The constructor prepares an insert
 * adapter and a shared delete statement, which insertAll and deleteAll reuse. findAllByIds builds
 * a new query sized to its input. Each write runs in its own transaction, and each call first
 * checks that it is not inside a suspending transaction.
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

import com.ixravel.bk.database.models.ModifierGroupDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ModifierGroupDao over the modifier_groups table. Each call runs on the caller's thread
 * with its own transaction or cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModifierGroupDao_Impl implements ModifierGroupDao {
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement once per ModifierGroupDb, so a row that clashes with an
  // existing key replaces the old row instead of failing the batch.
  private final EntityInsertionAdapter<ModifierGroupDb> __insertionAdapterOfModifierGroupDb;

  // Compiled once and then shared: acquire hands it out and release takes it back, so repeated
  // deleteAll calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModifierGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierGroupDb = new EntityInsertionAdapter<ModifierGroupDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `modifier_groups` (`item_group_id`,`id`,`menu_item_id`,`type`,`data`) VALUES (?,?,?,?,?)";
      }

      // Positions 1 to 5 must follow the column order in createQuery. Null strings go through
      // bindNull because bindString does not accept null. The int type is always bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, ModifierGroupDb value) {
        if (value.itemGroupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemGroupId);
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
        stmt.bindLong(4, value.type);
        if (value.data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.data);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modifier_groups";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ModifierGroupDb... modifierGroups) {
    // Throws if reached from inside a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole batch. An empty array commits nothing.
      __insertionAdapterOfModifierGroupDb.insert(modifierGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned even when the delete throws.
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
  public List<ModifierGroupDb> findAllByIds(final String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For three ids this yields SELECT * FROM modifier_groups WHERE id IN (?,?,?), with the ids
    // bound as arguments 1 to 3 in array order. A null array throws at ids.length.
    _stringBuilder.append("SELECT * FROM modifier_groups WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which matches no row under SQL's IN rules.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Rows come back in no stated order. An id given twice still returns each matching row only
    // once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here.
      final int _cursorIndexOfItemGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_group_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<ModifierGroupDb> _result = new ArrayList<ModifierGroupDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModifierGroupDb _item_1;
        _item_1 = new ModifierGroupDb();
        if (_cursor.isNull(_cursorIndexOfItemGroupId)) {
          _item_1.itemGroupId = null;
        } else {
          _item_1.itemGroupId = _cursor.getString(_cursorIndexOfItemGroupId);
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
        _item_1.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item_1.data = null;
        } else {
          _item_1.data = _cursor.getString(_cursorIndexOfData);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws: the cursor is closed and then the pooled query is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String or an int, and neither needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
