package beldeno.app.tabdeel.data.local.storage.db;

import af.g0_2;

import beldeno.app.tabdeel.data.local.storage.db.entity.UserEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.f_2;
import androidx.room.i0_2;
import androidx.room.i_2;

import bd.e_2;

import cg.b1_2;
import cg.l_2;
import cg.z1_2;
import cg.z_2;

import fg.d_2;

import ha.l1_2;

import j5.h_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import qb.a_2;

import sd.e0_2;

import xc.o_2;

/**
 * Room data access for the single USER table; every suspend-style method takes a continuation and
 * returns either the result or a suspension marker from the coroutine machinery.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearUserData;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key collides with an existing one overwrites it, so
        // inserting the same user twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `USER` (`userId`,`name`,`email`,`userImage`,`city`,`country`,`currency`,`superLikesLimit`,`invitationCode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final h_2 statement, final UserEntity entity) {
        if (entity.getUserId() == null) {
          statement.F(1);
        } else {
          statement.m(1, entity.getUserId());
        }
        if (entity.getName() == null) {
          statement.F(2);
        } else {
          statement.m(2, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.F(3);
        } else {
          statement.m(3, entity.getEmail());
        }
        if (entity.getUserImage() == null) {
          statement.F(4);
        } else {
          statement.m(4, entity.getUserImage());
        }
        if (entity.getCity() == null) {
          statement.F(5);
        } else {
          statement.m(5, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.F(6);
        } else {
          statement.m(6, entity.getCountry());
        }
        if (entity.getCurrency() == null) {
          statement.F(7);
        } else {
          statement.m(7, entity.getCurrency());
        }
        // superLikesLimit is the only numeric column, so it binds through the integer setter while
        // the rest bind as strings.
        if (entity.getSuperLikesLimit() == null) {
          statement.F(8);
        } else {
          statement.Y(8, entity.getSuperLikesLimit());
        }
        if (entity.getInvitationCode() == null) {
          statement.F(9);
        } else {
          statement.m(9, entity.getInvitationCode());
        }
      }
    };
    // One shared statement is compiled once and reused across calls; acquire and release must stay
    // paired or later calls cannot reuse it.
    this.__preparedStmtOfClearUserData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM USER";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final UserEntity userEntity, final e_2<? super o_2> continuation) {
    return i_2.a(__db, new Callable<o_2>() {
      @Override
      public o_2 call() throws Exception {
        // The explicit transaction makes the insert atomic and lets table observers be notified
        // once it commits.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(userEntity);
          // Without marking success, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return o_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearUserData(final e_2<? super o_2> continuation) {
    return i_2.a(__db, new Callable<o_2>() {
      @Override
      public o_2 call() throws Exception {
        // Release sits in the outer finally so the statement is handed back even when the delete
        // or the transaction throws.
        final h_2 _stmt = __preparedStmtOfClearUserData.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row unconditionally; on an empty table it simply affects nothing.
            _stmt.x();
            __db.setTransactionSuccessful();
            return o_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUserData.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Resolves to the row with the given id or to null when none exists; a null id binds NULL, and
   * since "= NULL" never matches in SQL that case also yields null.
   */
  @Override
  public Object getUser(final String userId, final e_2<? super UserEntity> continuation)
      throws Exception {
    final String _sql = "SELECT * FROM USER WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final Callable<UserEntity> _callable = new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // Column indexes are looked up by name, so the mapping below does not depend on the column
        // order of SELECT *.
        final Cursor _cursor = l1_2.G(__db, _statement);
        try {
          final int _cursorIndexOfUserId = a_2.Y(_cursor, "userId");
          final int _cursorIndexOfName = a_2.Y(_cursor, "name");
          final int _cursorIndexOfEmail = a_2.Y(_cursor, "email");
          final int _cursorIndexOfUserImage = a_2.Y(_cursor, "userImage");
          final int _cursorIndexOfCity = a_2.Y(_cursor, "city");
          final int _cursorIndexOfCountry = a_2.Y(_cursor, "country");
          final int _cursorIndexOfCurrency = a_2.Y(_cursor, "currency");
          final int _cursorIndexOfSuperLikesLimit = a_2.Y(_cursor, "superLikesLimit");
          final int _cursorIndexOfInvitationCode = a_2.Y(_cursor, "invitationCode");
          final UserEntity _result;
          // LIMIT 1 plus moveToFirst means at most one row is read; an empty result leaves the
          // answer null instead of throwing.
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
              // Reads through isNull first because getInt would turn a stored NULL into 0.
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
          _cursor.close();
          // The query object is released here because this one-shot read never runs again.
          _statement.v();
        }
      }
    };
    // Inside an open transaction the query runs directly on the calling thread.
    if (__db.isOpenInternal() && __db.inTransaction()) {
      // Running inline avoids switching threads while the caller holds the transaction, which
      // could otherwise deadlock on the connection.
      return _callable.call();
    }
    x.k_2.d(continuation.getContext().A(i0_2.a));
    final z_2 _dispatcher = e0_2.J(__db);
    final l_2 _continuation = new l_2(1, z7.e_2.J(continuation));
    _continuation.t();
    final z1_2 _job = g0_2.I(b1_2.a, _dispatcher, null, new androidx.room.h_2(_callable, _continuation, null), 2);
    // Cancelling the caller's continuation cancels the launched job and the SQLite cancellation
    // signal together.
    _continuation.w(new w2.o_2(6, _cancellationSignal, _job));
    return _continuation.s();
  }

  /**
   * Returns a stream that re-runs the lookup whenever the USER table changes, emitting null while
   * no matching row exists.
   */
  @Override
  public d_2<UserEntity> observeUser(final String userId) {
    final String _sql = "SELECT * FROM USER WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table name list tells the invalidation tracker which writes should trigger a fresh
    // query.
    return new fg.f_2(new f_2(false, __db, new String[] {"USER"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = l1_2.G(__db, _statement);
        try {
          final int _cursorIndexOfUserId = a_2.Y(_cursor, "userId");
          final int _cursorIndexOfName = a_2.Y(_cursor, "name");
          final int _cursorIndexOfEmail = a_2.Y(_cursor, "email");
          final int _cursorIndexOfUserImage = a_2.Y(_cursor, "userImage");
          final int _cursorIndexOfCity = a_2.Y(_cursor, "city");
          final int _cursorIndexOfCountry = a_2.Y(_cursor, "country");
          final int _cursorIndexOfCurrency = a_2.Y(_cursor, "currency");
          final int _cursorIndexOfSuperLikesLimit = a_2.Y(_cursor, "superLikesLimit");
          final int _cursorIndexOfInvitationCode = a_2.Y(_cursor, "invitationCode");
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
          // Only the cursor closes per run; the query object must outlive each emission because
          // the same statement is re-executed on every table change.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is released only when the callable is garbage-collected, since its
        // lifetime is tied to the stream's.
        _statement.v();
      }
    }, null));
  }

  /**
   * No type converters are needed because every column maps to a String or Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
