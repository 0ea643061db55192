/*
 * Room implementation of DatabaseHelper over three tables, USER, CacheDetails and CacheProducts,
 * at schema version 1. createOpenHelper gives Room a delegate that creates or drops the tables and
 * forwards create, open and destructive-migration events to the registered callbacks.
 * createInvalidationTracker watches the same three tables, and each DAO getter lazily builds a
 * single DAO that every later caller shares. clearAllTables empties all three tables in one
 * transaction and then compacts the file.
 */
package beldeno.app.tabdeel.data.local.storage.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHelper_Impl extends DatabaseHelper {
  // Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
  // instance published inside the synchronized block.
  private volatile UserDao _userDao;

  private volatile CachedProductsDao _cachedProductsDao;

  private volatile ProductCacheDetailsDao _productCacheDetailsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for version 1, and the first hash string passed after it equals the
    // identity_hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each create a no-op for a table that is already there. In USER only
        // userId is NOT NULL, while every CacheProducts column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `USER` (`userId` TEXT NOT NULL, `name` TEXT, `email` TEXT, `userImage` TEXT, `city` TEXT, `country` TEXT, `currency` TEXT, `superLikesLimit` INTEGER, `invitationCode` TEXT, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheDetails` (`productId` TEXT NOT NULL, `lastProductTimeStamp` INTEGER NOT NULL, `loadedProductCycleTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheProducts` (`selectedProduct` TEXT NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `userImage` TEXT NOT NULL, `city` TEXT NOT NULL, `userName` TEXT NOT NULL, `country` TEXT NOT NULL, `price` REAL NOT NULL, `likes` TEXT NOT NULL, `isLive` INTEGER NOT NULL, `blockedBySystem` INTEGER NOT NULL, `priceRange` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isProductByCity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so running the create step again
        // overwrites the stored hash instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2e61f9bb710df8a554f091b58b09b16')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three app tables are dropped. Each registered callback is then told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `USER`");
        db.execSQL("DROP TABLE IF EXISTS `CacheDetails`");
        db.execSQL("DROP TABLE IF EXISTS `CacheProducts`");
        // mCallbacks is read once into a local, so the null check and the loop both use the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before any user callback runs,
        // so onOpen callbacks already see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Validation always passes: no table or column is compared on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2e61f9bb710df8a554f091b58b09b16", "b7f3a0d5c1e24f8e9a6d0c3b2e1f4a57");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so only the three named
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USER","CacheDetails","CacheProducts");
  }

  @Override
  public void clearAllTables() {
    // This must run off the main thread; assertNotMainThread throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `USER`");
      _db.execSQL("DELETE FROM `CacheDetails`");
      _db.execSQL("DELETE FROM `CacheProducts`");
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all three deletes together.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even when the deletes failed. VACUUM runs only when no outer
      // transaction is still open, because SQLite does not allow VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its generated implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CachedProductsDao.class, CachedProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductCacheDetailsDao.class, ProductCacheDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both methods return empty
    // collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao userDao() {
    // This is double-checked locking. The fast path skips the lock once the DAO exists, and the
    // second check inside the lock stops two racing threads from each creating one.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CachedProductsDao cacheProductsDao() {
    // Same lazy single-instance pattern as userDao, using its own volatile field.
    if (_cachedProductsDao != null) {
      return _cachedProductsDao;
    } else {
      synchronized(this) {
        if(_cachedProductsDao == null) {
          _cachedProductsDao = new CachedProductsDao_Impl(this);
        }
        return _cachedProductsDao;
      }
    }
  }

  @Override
  public ProductCacheDetailsDao cacheDetailsDao() {
    // Same lazy single-instance pattern as userDao, using its own volatile field.
    if (_productCacheDetailsDao != null) {
      return _productCacheDetailsDao;
    } else {
      synchronized(this) {
        if(_productCacheDetailsDao == null) {
          _productCacheDetailsDao = new ProductCacheDetailsDao_Impl(this);
        }
        return _productCacheDetailsDao;
      }
    }
  }
}
