/*
 * Room DAO implementation for the CacheDetails table, where each row holds a productId and two
 * long timestamps. The insert runs as a suspend call through CoroutinesRoom inside a transaction
 * and replaces any row with the same productId. The delete-all reuses one shared statement that is
 * acquired and released around each call. The lookup by id blocks the calling thread and returns
 * the first matching row, or null when none matches.
 */
package beldeno.app.tabdeel.data.local.storage.db;

import beldeno.app.tabdeel.data.local.storage.db.entity.CacheDetails;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductCacheDetailsDao_Impl implements ProductCacheDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheDetails> __insertionAdapterOfCacheDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductsDetails;

  public ProductCacheDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheDetails = new EntityInsertionAdapter<CacheDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // productId is the primary key, so a second insert for the same id overwrites the first
        // instead of failing.
        return "INSERT OR REPLACE INTO `CacheDetails` (`productId`,`lastProductTimeStamp`,`loadedProductCycleTimeStamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CacheDetails entity) {
        // Bind indices are 1-based and follow the column order listed in the insert query.
        statement.bindString(1, entity.getProductId());
        statement.bindLong(2, entity.getLastProductTimeStamp());
        statement.bindLong(3, entity.getLoadedProductCycleTimeStamp());
      }
    };
    // A single prepared statement is shared across calls, so every acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteAllProductsDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from CacheDetails";
        return _query;
      }
    };
  }

  @Override
  public Object insertPerProductTimeStamp(final CacheDetails loadProductFactory, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom the callable opens a transaction. The explicit begin, mark
    // successful and end sequence means a failed insert leaves the table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCacheDetails.insert(loadProductFactory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllProductsDetails() {
    // This is a blocking call. It throws if used inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductsDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release runs even when the delete throws, so the shared statement is always handed
      // back for the next caller.
      __preparedStmtOfDeleteAllProductsDetails.release(_stmt);
    }
  }

  @Override
  public CacheDetails getProductFactoryById(final String id) {
    // At most one row can match, because productId is the primary key.
    final String _sql = "select * from CacheDetails where productId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. productId=NULL never matches, so a null id always yields a null
    // result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name. A missing column throws instead of returning
      // -1.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfLastProductTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastProductTimeStamp");
      final int _cursorIndexOfLoadedProductCycleTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedProductCycleTimeStamp");
      final CacheDetails _result;
      if (_cursor.moveToFirst()) {
        final String _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final long _tmpLastProductTimeStamp = _cursor.getLong(_cursorIndexOfLastProductTimeStamp);
        final long _tmpLoadedProductCycleTimeStamp = _cursor.getLong(_cursorIndexOfLoadedProductCycleTimeStamp);
        _result = new CacheDetails(_tmpProductId,_tmpLastProductTimeStamp,_tmpLoadedProductCycleTimeStamp);
      } else {
        // When no row matches, the result is null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including errors.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because each column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
