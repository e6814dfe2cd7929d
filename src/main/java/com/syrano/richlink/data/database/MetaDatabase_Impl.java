/*
 * Supplies the Room database for the meta_data table. It builds the SQLite open helper, creates or
 * checks the schema, tracks changes to the table and hands out the DAO. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create the table and record an identity hash. When the
 * database opens, the delegate checks that the stored schema matches the one expected here.
 * metaDataDao lazily builds a single MetaDataDao_Impl that all callers share, and clearAllTables
 * empties the table and then compacts the file.
 */
package com.syrano.richlink.data.database;

import android.content.Context;

import com.syrano.richlink.data.dao.MetaDataDao;
import com.syrano.richlink.data.dao.MetaDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MetaDatabase_Impl extends MetaDatabase {
  /**
   * volatile so the unlocked read in metaDataDao sees a fully built DAO that another thread
   * published.
   */
  public volatile MetaDataDao _metaDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version, as MetaDatabase declares; changing the table without raising it
    // fails the identity-hash check below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // These column definitions must agree with onValidateSchema, which compares the two
        // whenever the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `site` TEXT NOT NULL, `media_type` TEXT NOT NULL, `favicon` TEXT NOT NULL)");
        // The identity hash is kept in one fixed row, written with INSERT OR REPLACE so running
        // this again still leaves a single row; on open it is compared with the hash given to the
        // RoomOpenHelper constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e36834d21eace0d9266698abcda50249')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `meta_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before any user callback
        // sees the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Drops any full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Each Column states a name, a type, a not-null flag and a primary-key position, which is
        // 1 only for id and 0 for the rest, followed by a default value.
        final HashMap<String, TableInfo.Column> _columnsMetaData = new HashMap<String, TableInfo.Column>(9);
        _columnsMetaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMetaData.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("site", new TableInfo.Column("site", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("media_type", new TableInfo.Column("media_type", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("favicon", new TableInfo.Column("favicon", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysMetaData = new HashSet(0);
        final HashSet _indicesMetaData = new HashSet(0);
        final TableInfo _infoMetaData = new TableInfo("meta_data", _columnsMetaData, _foreignKeysMetaData, _indicesMetaData);
        // The live table is read back from SQLite, so any difference in columns, types,
        // nullability or keys makes equals false.
        final TableInfo _existingMetaData = TableInfo.read(_db, "meta_data");
        if (!_infoMetaData.equals(_existingMetaData)) {
          // A false result stops the open and reports this message, which shows the expected and
          // the found table together.
          return new RoomOpenHelper.ValidationResult(false, "meta_data(com.syrano.richlink.data.model.MetaData).\n"
                  + " Expected:\n" + _infoMetaData + "\n"
                  + " Found:\n" + _existingMetaData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e36834d21eace0d9266698abcda50249", "72d43471e4108edf225dd5016a238c54");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context fails here, before any SQLite helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The builder carries the database name and routes open-time events to the RoomOpenHelper
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only meta_data is observed, and there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "meta_data");
  }

  @Override
  public void clearAllTables() {
    // The assertion throws if this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `meta_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file.
      // VACUUM runs only when no outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters, so the map holds one entry whose value is an empty list.
    _typeConvertersMap.put(MetaDataDao.class, MetaDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MetaDataDao metaDataDao() {
    // The fast path skips the lock once the DAO exists. The second null check inside the lock
    // stops two threads from each building their own DAO.
    if (_metaDataDao != null) {
      return _metaDataDao;
    } else {
      synchronized(this) {
        if(_metaDataDao == null) {
          _metaDataDao = new MetaDataDao_Impl(this);
        }
        return _metaDataDao;
      }
    }
  }
}
