/*
 * Clears the stores table through a RoomDatabase using one compiled DELETE statement shared across
 * calls. Each clear runs in its own transaction.
 */
package com.ixravel.bk.database.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Implements StoreDao over the stores table. The call runs on the caller's thread with its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl implements StoreDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stores";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws inside a suspending transaction. The statement is acquired before the transaction and
    // released after it ends, even if the delete fails.
    __db.assertNotSuspendingTransaction();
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

  // Empty, since this access only deletes rows and converts no values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
