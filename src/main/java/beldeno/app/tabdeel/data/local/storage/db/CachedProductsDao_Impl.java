/*
 * Implements the cached-product DAO on Room for one CacheProducts table, whose rows are grouped
 * and filtered by a selectedProduct value. Writes go through a bulk insertion adapter that
 * replaces conflicting rows and two shared delete statements, all built once in the constructor
 * against the same RoomDatabase. The suspend-style methods take a Continuation and hand a Callable
 * to CoroutinesRoom.execute, while getCachedProducts returns a Flow that re-runs its query
 * whenever the table changes. Likes travel as one string through FcmListConverter and booleans as
 * 0/1 integers, so binding and cursor reading must agree on columns and encoding.
 */
package beldeno.app.tabdeel.data.local.storage.db;

import beldeno.app.tabdeel.data.local.storage.db.entity.CachedProduct;
import beldeno.app.tabdeel.data.local.storage.db.entity.FcmListConverter;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CachedProductsDao_Impl implements CachedProductsDao {

    /**
     * Every statement, transaction and flow in this class runs against this database, and each
     * adapter or shared statement is tied to it at construction.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfCachedProduct;

    /**
     * A SharedSQLiteStatement compiles its SQL once and lends the statement out through acquire;
     * each acquire here is paired with release in a finally block so the statement is handed back
     * for reuse even when execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

    /**
     * One converter instance serves both directions: toString when binding the likes column and
     * fromListOfString when reading it, so a list survives a round trip only as far as that pair
     * preserves it.
     */
    private final FcmListConverter __fcmListConverter = new FcmListConverter();

    public CachedProductsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedProduct = new EntityInsertionAdapter<CachedProduct>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary
                // key and inserts the new one, so re-caching the same product overwrites instead
                // of failing. The 17 placeholders line up with indices 1 to 17 in bind.
                return "INSERT OR REPLACE INTO `CacheProducts` (`selectedProduct`,`id`,`title`,`description`,`imageUrl`,`ownerId`,`userImage`,`city`,`userName`,`country`,`price`,`likes`,`isLive`,`blockedBySystem`,`priceRange`,`timestamp`,`isProductByCity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CachedProduct value) {
                // Placeholders are 1-based. Each nullable string binds SQL NULL explicitly because
                // bindString does not accept a null value.
                if (value.getSelectedProduct() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getSelectedProduct());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImageUrl());
                }
                if (value.getOwnerId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOwnerId());
                }
                if (value.getUserImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUserImage());
                }
                if (value.getCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCity());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getUserName());
                }
                if (value.getCountry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCountry());
                }
                // Price is a primitive double, so it is always bound and needs no null branch.
                statement.bindDouble(11, value.getPrice());
                // The likes list is flattened into a single text column; if the converter returns
                // null the column is stored as SQL NULL.
                final String _tmp = __fcmListConverter.toString(value.getLikes());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0; reading uses
                // != 0, so any nonzero value comes back as true.
                final int _tmp_1 = value.isLive() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                final int _tmp_2 = value.getBlockedBySystem() ? 1 : 0;
                statement.bindLong(14, _tmp_2);
                if (value.getPriceRange() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getPriceRange());
                }
                // The timestamp is stored unchanged as a 64-bit integer.
                statement.bindLong(16, value.getTimestamp());
                final int _tmp_3 = value.isProductByCity() ? 1 : 0;
                statement.bindLong(17, _tmp_3);
            }
        };
        this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is selectedProduct and 2 is id; deleteProduct binds them in that
                // order even though its parameters arrive as id, then selectedProductId.
                final String _query = "Delete from CacheProducts where selectedProduct=? and id=? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row is removed, across all selectedProduct values.
                final String _query = "Delete from CacheProducts";
                return _query;
            }
        };
    }

    @Override
    public Object insertCachedProducts(final List<CachedProduct> products,
            final Continuation<? super Unit> arg1) {
        // Passing true runs the callable inside a Room transaction context off the caller; the
        // Object return is the Kotlin suspend convention, carrying either the result or the
        // suspended marker, with the outcome delivered through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in one transaction: if any row throws, endTransaction runs
                // without setTransactionSuccessful and every row of this call is rolled back. An
                // empty list commits with no rows written.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCachedProduct.insert(products);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Object deleteProduct(final String id, final String selectedProductId,
            final Continuation<? super Integer> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
                // A null argument binds NULL, and a comparison such as id=NULL is never true in
                // SQL, so a null id or selectedProductId deletes nothing and the call returns 0.
                if (selectedProductId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, selectedProductId);
                }
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete gives the count of removed rows, for example 1 when
                        // one cached product matched both values and 0 when none did.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Release sits in the outer finally so the shared statement is returned even
                    // when the transaction or the delete throws.
                    __preparedStmtOfDeleteProduct.release(_stmt);
                }
            }
        }, arg2);
    }

    @Override
    public void deleteAllProducts() {
        // Unlike the other writes this call blocks the calling thread;
        // assertNotSuspendingTransaction throws if it is invoked inside a suspending Room
        // transaction, where a blocking call could deadlock.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllProducts.release(_stmt);
        }
    }

    @Override
    public Flow getCachedProducts(final String selectedProduct) {
        final String _sql = "Select * from CacheProducts where selectedProduct=?";
        // The query is acquired and bound once when getCachedProducts is called, so every re-run
        // of the flow reuses this statement and the selectedProduct filter is fixed for the flow's
        // lifetime.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (selectedProduct == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, selectedProduct);
        }
        // The table list tells Room which invalidations re-trigger the callable: any insert or
        // delete on CacheProducts emits a fresh full list, so after deleteAllProducts collectors
        // receive an empty list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"CacheProducts"}, new Callable<List<CachedProduct>>() {
            @Override
            public List<CachedProduct> call() throws Exception {
                // The cursor is opened without a cancellation signal and closed in the finally
                // block on every path, including a throw while mapping rows.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; getColumnIndexOrThrow
                    // throws IllegalArgumentException if a column is missing, so a schema that
                    // drops or renames one fails here rather than reading wrong data.
                    final int _cursorIndexOfSelectedProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedProduct");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
                    final int _cursorIndexOfBlockedBySystem = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBySystem");
                    final int _cursorIndexOfPriceRange = CursorUtil.getColumnIndexOrThrow(_cursor, "priceRange");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfIsProductByCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductByCity");
                    // Presized to the row count; an empty match yields an empty list, never null.
                    final List<CachedProduct> _result = new ArrayList<CachedProduct>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CachedProduct _item;
                        final String _tmpSelectedProduct;
                        if (_cursor.isNull(_cursorIndexOfSelectedProduct)) {
                            _tmpSelectedProduct = null;
                        } else {
                            _tmpSelectedProduct = _cursor.getString(_cursorIndexOfSelectedProduct);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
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
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final double _tmpPrice;
                        // Price, the flags and the timestamp map to primitive fields, so they are
                        // read without an isNull check.
                        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        final List<String> _tmpLikes;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfLikes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLikes);
                        }
                        // A NULL likes column is passed as null into fromListOfString, so the
                        // resulting list depends on how the converter handles null.
                        _tmpLikes = __fcmListConverter.fromListOfString(_tmp);
                        final boolean _tmpIsLive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
                        _tmpIsLive = _tmp_1 != 0;
                        final boolean _tmpBlockedBySystem;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfBlockedBySystem);
                        _tmpBlockedBySystem = _tmp_2 != 0;
                        final String _tmpPriceRange;
                        if (_cursor.isNull(_cursorIndexOfPriceRange)) {
                            _tmpPriceRange = null;
                        } else {
                            _tmpPriceRange = _cursor.getString(_cursorIndexOfPriceRange);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final boolean _tmpIsProductByCity;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsProductByCity);
                        _tmpIsProductByCity = _tmp_3 != 0;
                        // Arguments follow the column order used for binding, which must match the
                        // parameter order of the CachedProduct constructor.
                        _item = new CachedProduct(_tmpSelectedProduct,_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpOwnerId,_tmpUserImage,_tmpCity,_tmpUserName,_tmpCountry,_tmpPrice,_tmpLikes,_tmpIsLive,_tmpBlockedBySystem,_tmpPriceRange,_tmpTimestamp,_tmpIsProductByCity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable is finalized by garbage
                // collection, not when a collector cancels, because the same bound statement
                // serves every re-run of the flow.
                _statement.release();
            }
        });
    }

    /**
     * Lists type converters that must be supplied to the database from outside; it is empty
     * because FcmListConverter is created by this class itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
