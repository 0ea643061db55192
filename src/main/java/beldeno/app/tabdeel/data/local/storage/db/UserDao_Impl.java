/*
 * Stores, clears and reads rows of the USER table through Room, implementing UserDao on the
 * RoomDatabase given to the constructor. The constructor prepares two reusable statements, an
 * upsert adapter and a delete-all statement, and insertUser and clearUserData run them inside
 * explicit transactions as coroutine work. getUser runs a one-shot lookup by userId. observeUser
 * wraps the same lookup in a Flow that re-queries whenever the USER table changes, so writes made
 * through insertUser or clearUserData reach its collectors. Both readers map a row into a
 * UserEntity column by column, turn SQL NULL into null fields, and yield null when no row matches.
 */
package beldeno.app.tabdeel.data.local.storage.db;

import beldeno.app.tabdeel.data.local.storage.db.entity.UserEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import kotlinx.coroutines.flow.Flow;

public final class UserDao_Impl implements UserDao {
  /**
   * Every statement and query here runs against this database, which also owns the transactions
   * and the table-change tracking that observeUser relies on.
   */
  private final RoomDatabase __db;

  /**
   * Binds one UserEntity into the nine-placeholder upsert and is reused across insertUser calls.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Shared DELETE statement that must be acquired before each use and released afterwards so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserData;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: a row that conflicts on a primary key or unique
        // column is deleted and the new one is written, so inserting the same user twice leaves
        // one row holding the latest values.
        return "INSERT OR REPLACE INTO `USER` (`userId`,`name`,`email`,`userImage`,`city`,`country`,`currency`,`superLikesLimit`,`invitationCode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 9 follow the column list in createQuery, so adding or
      // reordering a column means changing both together. Each field is checked for null and bound
      // with bindNull in that case.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final UserEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getUserImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserImage());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountry());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        if (entity.getSuperLikesLimit() == null) {
          statement.bindNull(8);
        } else {
          // superLikesLimit is the only numeric column: its Integer is unboxed and widened to long
          // here, and the readers below read it back with getInt.
          statement.bindLong(8, entity.getSuperLikesLimit());
        }
        if (entity.getInvitationCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInvitationCode());
        }
      }
    };
    this.__preparedStmtOfClearUserData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row of USER is removed.
        final String _query = "DELETE FROM USER";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final UserEntity userEntity, final Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional, matching the begin/end pair inside it.
    // The Object return follows the Kotlin suspend convention of either the result or a suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only after insert returns, so if insert throws,
        // endTransaction in the finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(userEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearUserData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, after endTransaction, so it is handed back even when the delete or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserData.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so clearing an already empty table is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUserData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUser(final String userId, final Continuation<? super UserEntity> continuation)
      throws Exception {
    // LIMIT 1 together with moveToFirst reads at most one row. With a null userId the comparison
    // userId = NULL is never true in SQL, so the result is null.
    final String _sql = "SELECT * FROM USER WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Passed to execute so the query can be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final Callable<UserEntity> _callable = new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name, so the mapping does not depend on column order
          // in the table; a missing column throws instead of reading the wrong slot.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfSuperLikesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikesLimit");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final UserEntity _result;
          // An empty result leaves moveToFirst false and yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Declared Integer rather than int, so a NULL limit stays null instead of becoming 0.
            final Integer _tmpSuperLikesLimit;
            if (_cursor.isNull(_cursorIndexOfSuperLikesLimit)) {
              _tmpSuperLikesLimit = null;
            } else {
              _tmpSuperLikesLimit = _cursor.getInt(_cursorIndexOfSuperLikesLimit);
            }
            final String _tmpInvitationCode;
            if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
              _tmpInvitationCode = null;
            } else {
              _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            }
            // All nine arguments are positional and must follow the order of UserEntity's
            // constructor.
            _result = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpUserImage,_tmpCity,_tmpCountry,_tmpCurrency,_tmpSuperLikesLimit,_tmpInvitationCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query are both released here because this callable runs once and
          // does not need the statement again.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false means the read does not run as a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
  }

  @Override
  public Flow<UserEntity> observeUser(final String userId) {
    final String _sql = "SELECT * FROM USER WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room re-runs this callable on each write to USER and emits a fresh UserEntity or null; for
    // example, collectors get null right after clearUserData.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"USER"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfSuperLikesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "superLikesLimit");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final UserEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final Integer _tmpSuperLikesLimit;
            if (_cursor.isNull(_cursorIndexOfSuperLikesLimit)) {
              _tmpSuperLikesLimit = null;
            } else {
              _tmpSuperLikesLimit = _cursor.getInt(_cursorIndexOfSuperLikesLimit);
            }
            final String _tmpInvitationCode;
            if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
              _tmpInvitationCode = null;
            } else {
              _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            }
            _result = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpUserImage,_tmpCity,_tmpCountry,_tmpCurrency,_tmpSuperLikesLimit,_tmpInvitationCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the bound statement must stay alive for the
          // next re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released when the callable is finalized rather than after each query,
        // since the flow reuses it for every emission.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a String or an Integer, which need no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
