package com.syrano.richlink.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.syrano.richlink.data.model.MetaData;

import java.util.Collections;
import java.util.List;

import m1.d0_2;
import m1.l_2;
import m1.t_2;
import m1.z;

import p1.b_2;

import r1.f_2;

public final class MetaDataDao_Impl implements MetaDataDao {
  public final t_2 __db;

  public final l_2<MetaData> __insertionAdapterOfMetaData;

  public final d0_2 __preparedStmtOfDelete;

  public MetaDataDao_Impl(@NonNull final t_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetaData = new l_2<MetaData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL so AUTOINCREMENT assigns a new key; any other id
        // replaces the row with that key.
        return "INSERT OR REPLACE INTO `meta_data` (`id`,`_id`,`url`,`image`,`title`,`description`,`site`,`media_type`,`favicon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final f_2 statement, final MetaData entity) {
        // Placeholder indexes are 1-based and follow the column order in the INSERT above.
        statement.z(1, entity.getId());
        // The table declares every text column NOT NULL, so binding NULL for any field makes the
        // insert fail.
        if (entity.get_id() == null) {
          statement.W(2);
        } else {
          statement.m(2, entity.get_id());
        }
        if (entity.getUrl() == null) {
          statement.W(3);
        } else {
          statement.m(3, entity.getUrl());
        }
        if (entity.getImage() == null) {
          statement.W(4);
        } else {
          statement.m(4, entity.getImage());
        }
        if (entity.getTitle() == null) {
          statement.W(5);
        } else {
          statement.m(5, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.W(6);
        } else {
          statement.m(6, entity.getDescription());
        }
        if (entity.getSite() == null) {
          statement.W(7);
        } else {
          statement.m(7, entity.getSite());
        }
        if (entity.getMedia_type() == null) {
          statement.W(8);
        } else {
          statement.m(8, entity.getMedia_type());
        }
        if (entity.getFavicon() == null) {
          statement.W(9);
        } else {
          statement.m(9, entity.getFavicon());
        }
      }
    };
    this.__preparedStmtOfDelete = new d0_2(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the newest rows by id; for example a limit of 50 on 80 rows deletes the 30
        // lowest ids, and a limit of 0 deletes every row.
        final String _query = "DELETE FROM meta_data where id NOT IN (SELECT id from meta_data ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MetaData metaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMetaData.insert(metaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int count) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared and must be released in the finally block even when
    // execution fails.
    final f_2 _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The count is bound before the transaction opens; it is the number of rows to keep, not to
    // delete.
    _stmt.z(_argIndex, count);
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public MetaData getMetaDataUrl(final String url) {
    // Only the first match is read, so duplicate rows for one URL yield an arbitrary one of them.
    final String _sql = "SELECT DISTINCT * FROM meta_data WHERE url = ? LIMIT 1";
    final z _statement = z.v(1, _sql);
    // A null url binds NULL, and "url = NULL" matches nothing, so the result is null.
    if (url == null) {
      _statement.W(1);
    } else {
      _statement.m(1, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up by name, so the SELECT * column order does not matter.
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOf_id = b_2.b(_cursor, "_id");
      final int _cursorIndexOfUrl = b_2.b(_cursor, "url");
      final int _cursorIndexOfImage = b_2.b(_cursor, "image");
      final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
      final int _cursorIndexOfSite = b_2.b(_cursor, "site");
      final int _cursorIndexOfMediaType = b_2.b(_cursor, "media_type");
      final int _cursorIndexOfFavicon = b_2.b(_cursor, "favicon");
      final MetaData _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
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
        // No matching row returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the query statement are freed even if reading a row throws.
      _cursor.close();
      _statement.O();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
