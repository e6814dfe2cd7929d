package com.syrano.richlink.data.database;

import android.content.Context;

import com.syrano.richlink.data.dao.MetaDataDao;
import com.syrano.richlink.data.dao.MetaDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.i_2;
import m1.o_2;
import m1.t_2;
import m1.x;

public final class MetaDatabase_Impl extends MetaDatabase {
  public volatile MetaDataDao _metaDataDao;

  @Override
  public r1.c_2 createOpenHelper(final i_2 config) {
    // The 1 is the schema version; changing the table without raising it fails the identity-hash
    // check below.
    final x _openCallback = new x(config, new x.a_2(1) {
      @Override
      public void createAllTables(final r1.b_2 _db) {
        // Every column is NOT NULL, which is why inserts with a null field are rejected.
        _db.l("CREATE TABLE IF NOT EXISTS `meta_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `site` TEXT NOT NULL, `media_type` TEXT NOT NULL, `favicon` TEXT NOT NULL)");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the one passed to the open callback, or opening reports a schema
        // mismatch.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e36834d21eace0d9266698abcda50249')");
      }

      @Override
      public void dropAllTables(final r1.b_2 _db) {
        _db.l("DROP TABLE IF EXISTS `meta_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final r1.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final r1.b_2 _db) {
        // The database reference is set before tracking starts so the callbacks below see an open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((t_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final r1.b_2 _db) {
        p1.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(final r1.b_2 _db) {
      }

      @Override
      public x.b_2 onValidateSchema(
          final r1.b_2 _db) {
        final HashMap<String, p1.d_2.a_2> _columnsMetaData = new HashMap<String, p1.d_2.a_2>(9);
        // Only id carries a primary-key position (1); the rest use 0. These entries must match the
        // CREATE TABLE statement exactly.
        _columnsMetaData.put("id", new p1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMetaData.put("_id", new p1.d_2.a_2("_id", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("url", new p1.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("image", new p1.d_2.a_2("image", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("title", new p1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("description", new p1.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("site", new p1.d_2.a_2("site", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("media_type", new p1.d_2.a_2("media_type", "TEXT", true, 0, null, 1));
        _columnsMetaData.put("favicon", new p1.d_2.a_2("favicon", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysMetaData = new HashSet(0);
        final HashSet _indicesMetaData = new HashSet(0);
        final p1.d_2 _infoMetaData = new p1.d_2("meta_data", _columnsMetaData, _foreignKeysMetaData, _indicesMetaData);
        final p1.d_2 _existingMetaData = p1.d_2.a(_db, "meta_data");
        // Any difference between the expected and actual table, such as a changed type or
        // nullability, fails validation with both descriptions.
        if (!_infoMetaData.equals(_existingMetaData)) {
          return new x.b_2("meta_data(com.syrano.richlink.data.model.MetaData).\n"
                  + " Expected:\n" + _infoMetaData + "\n"
                  + " Found:\n" + _existingMetaData, false);
        }
        return new x.b_2(null, true);
      }
    }, "e36834d21eace0d9266698abcda50249", "72d43471e4108edf225dd5016a238c54");
    final Context _context = config.b;
    final String _name = config.c;
    // Checked before the helper is built because the helper cannot open a database without a
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r1.c_2.b_2 _sqliteConfig = new r1.c_2.b_2(_context, _name, _openCallback, false);
    final r1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public o_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "meta_data");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so calling it on the main thread is rejected.
    super.assertNotMainThread();
    final r1.b_2 _db = super.getOpenHelper().K();
    try {
      super.beginTransaction();
      _db.l("DELETE FROM `meta_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletions are flushed from the WAL
      // file first.
      _db.L("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still active.
      if (!_db.b0()) {
        _db.l("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MetaDataDao.class, MetaDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MetaDataDao metaDataDao() {
    // Double-checked locking on the volatile field creates the DAO once; later calls return it
    // without locking.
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
