/*
 * Reads and writes rows of the meta_data table for MetaData entities through a Room database
 * handle. The constructor prepares two reusable pieces: an insertion adapter that maps each entity
 * field to a parameter of an INSERT OR REPLACE, and a shared DELETE statement keyed by id. insert
 * and delete each run inside a database transaction. getMetaDataUrl runs a single query and maps
 * the first row back into a MetaData, or returns null when no row matches. Each of the three data
 * methods asserts that no suspending transaction is active before touching the database.
 */
package com.syrano.richlink.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.syrano.richlink.data.model.MetaData;

import java.util.Collections;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MetaDataDao_Impl implements MetaDataDao {
  /**
   * Database that every statement and transaction here runs against; both prepared helpers are
   * built on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MetaData> __insertionAdapterOfMetaData;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public MetaDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert once and reuses it; bind fills its nine parameters in the
    // column order listed in createQuery.
    this.__insertionAdapterOfMetaData = new EntityInsertionAdapter<MetaData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite's autoincrement assigns a fresh id; a
        // non-zero id replaces any row already holding it. For example, id 0 adds a new row, while
        // id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `meta_data` (`id`,`_id`,`url`,`image`,`title`,`description`,`site`,`media_type`,`favicon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final MetaData entity) {
        statement.bindLong(1, entity.getId());
        // A missing string field binds NULL, but the table declares these columns NOT NULL, so
        // SQLite rejects such a row and the insert throws.
        if (entity.get_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.get_id());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getSite() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSite());
        }
        if (entity.getMedia_type() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMedia_type());
        }
        if (entity.getFavicon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFavicon());
        }
      }
    };
    // Shared so that repeated deletes reuse one compiled statement; every acquire must be paired
    // with a release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes the one row with the given id.
        final String _query = "DELETE from meta_data where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MetaData metaData) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; otherwise
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMetaData.insert(metaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and the finally block returns it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row changes nothing and does not throw; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public MetaData getMetaDataUrl(final String url) {
    // LIMIT 1 keeps at most one row, so when several rows share a url only the first one returned
    // is mapped.
    final String _sql = "SELECT DISTINCT * FROM meta_data WHERE url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null url binds NULL, and url = NULL never matches in SQL, so the method then returns null.
    if (url == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name, so a missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
      final MetaData _result;
      // An empty cursor makes moveToFirst false, and the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read without a null check because it is the NOT NULL primary key.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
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
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpMedia_type;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMedia_type = null;
        } else {
          _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        }
        final String _tmpFavicon;
        if (_cursor.isNull(_cursorIndexOfFavicon)) {
          _tmpFavicon = null;
        } else {
          _tmpFavicon = _cursor.getString(_cursorIndexOfFavicon);
        }
        _result = new MetaData(_tmpId,_tmp_id,_tmpUrl,_tmpImage,_tmpTitle,_tmpDescription,_tmpSite,_tmpMedia_type,_tmpFavicon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is a plain int or string, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
