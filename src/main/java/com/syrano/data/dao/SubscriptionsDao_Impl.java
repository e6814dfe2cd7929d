/*
 * Implements SubscriptionsDao with Room over two tables, subscriptions and zipcodes. Writes go
 * through insertion adapters or reusable shared delete statements. Each write runs in an explicit
 * transaction inside CoroutinesRoom.execute, so a failure rolls back everything that call wrote.
 * Reads bind their arguments in the calling method, then run the query through
 * CoroutinesRoom.execute with a cancellation signal and map each cursor row to a String or a
 * Subscriptions object. The constructor builds every adapter and statement the methods use, and
 * select returns a paging factory instead of a list.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.syrano.data.model.Subscriptions;
import com.syrano.data.model.ZipCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;

import kotlin.Unit;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class SubscriptionsDao_Impl implements SubscriptionsDao {
  /**
   * Every adapter, statement and query in this class runs against this database, which also
   * supplies the transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Subscriptions rows; only insert uses it.
   */
  private final EntityInsertionAdapter<Subscriptions> __insertionAdapterOfSubscriptions;

  /**
   * Writes ZipCode rows; inserZipCodes uses it for a list and inserZipCode for a single entity.
   */
  private final EntityInsertionAdapter<ZipCode> __insertionAdapterOfZipCode;

  /**
   * Compiled once and then acquired and released around each deleteZipCodeSubscriptions call
   * instead of being rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteZipCodeSubscriptions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteZipCode;

  public SubscriptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptions = new EntityInsertionAdapter<Subscriptions>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, and any other id is written as given; OR REPLACE
        // overwrites a row that conflicts with the new one instead of failing.
        return "INSERT OR REPLACE INTO `subscriptions` (`id`,`userId`,`channelId`,`zipcode`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscriptions value) {
        // Positions 1 to 5 follow the column order in the query. A null String is bound as NULL
        // explicitly because the adapter reuses one statement for every entity in a list, and an
        // unbound position would keep the previous entity's value.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZipcode());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    this.__insertionAdapterOfZipCode = new EntityInsertionAdapter<ZipCode>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies: an id of 0 becomes NULL, and a conflicting row is
        // replaced.
        return "INSERT OR REPLACE INTO `zipcodes` (`id`,`zipcode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZipCode value) {
        stmt.bindLong(1, value.getId());
        if (value.getZipcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZipcode());
        }
      }
    };
    this.__preparedStmtOfDeleteZipCodeSubscriptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on zip code alone, so every subscription row with that zip code is removed,
        // whatever its user or channel.
        final String _query = "DELETE FROM subscriptions WHERE zipcode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every subscription row of the user, whether it holds a channel, a zip code or
        // both.
        final String _query = "DELETE FROM subscriptions WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteZipCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the zipcodes table; subscription rows with the same zip code stay.
        final String _query = "DELETE FROM zipcodes WHERE zipcode =?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ArrayList<Subscriptions> listOfSubscriptions,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the block as transactional. The explicit begin and end make the whole
    // list one unit: if any row throws, endTransaction runs without setTransactionSuccessful and
    // every row written so far is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscriptions.insert(listOfSubscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on exception alike, so the transaction is closed either way.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object inserZipCodes(final ArrayList<ZipCode> zipCodes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list writes nothing and commits an empty transaction.
          __insertionAdapterOfZipCode.insert(zipCodes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserChannels(final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction opens, and it is handed
        // back in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserChannels.acquire();
        int _argIndex = 1;
        // A null userId is bound as NULL, and since userId = NULL is never true in SQL, nothing is
        // deleted.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement for reuse even when the delete throws.
          __preparedStmtOfDeleteUserChannels.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUsersSubscription(final List<String> userIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL text depends on how many ids there are, so it is built and compiled anew on each
        // call instead of using a shared statement. For two ids it reads DELETE FROM subscriptions
        // WHERE userId in (?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM subscriptions WHERE userId in (");
        final int _inputSize = userIds.size();
        // Writes one comma-separated ? per id; with an empty list no placeholder is written and
        // the loop below binds nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in iteration order starting at 1, so the nth id fills the nth placeholder;
        // a null id is bound as NULL and matches no row.
        for (String _item : userIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex = _argIndex + 1;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteZipCodeSubscriptions(final String zipCode,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same acquire, bind, transaction and release order as deleteUserChannels.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZipCodeSubscriptions.acquire();
        int _argIndex = 1;
        // A null zip code binds NULL, which matches no row, so nothing is deleted.
        if (zipCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, zipCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteZipCodeSubscriptions.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteZipCode(final String zipCode, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same acquire, bind, transaction and release order as the other
        // single-argument deletes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZipCode.acquire();
        int _argIndex = 1;
        if (zipCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, zipCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteZipCode.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object inserZipCode(final ZipCode zipCode, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the same adapter as inserZipCodes, so this zip code's row replaces any
          // row it conflicts with.
          __insertionAdapterOfZipCode.insert(zipCode);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, String> select() {
    // UNION merges both selects and drops duplicates, so a zip code found in several subscriptions
    // and in zipcodes is listed once. For example, subscription zip codes 10001, 10001 and '' plus
    // zipcodes rows 10001 and 94105 give 10001 and 94105. The != '' test drops empty and NULL zip
    // codes from subscriptions only; rows from zipcodes are not filtered.
    final String _sql = "SELECT DISTINCT zipcode FROM subscriptions WHERE zipcode != '' UNION SELECT zipcode FROM zipcodes";
    // Acquired once with no arguments and shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, String>() {
      @Override
      public LimitOffsetDataSource<String> create() {
        // Runs the paged query outside a transaction and registers the observer at once. Naming
        // both tables means a change to either one invalidates the source, so its pages are loaded
        // again.
        return new LimitOffsetDataSource<String>(__db, _statement, false, true, new String[]{"subscriptions", "zipcodes"}) {
          @Override
          public List<String> convertRows(Cursor cursor) {
            // Index 0 is fixed because the query returns a single column.
            final int _cursorIndexOfZipCode = 0;
            // Sized to the cursor's row count, and a NULL zip code is kept as a null entry rather
            // than skipped.
            final List<String> _result = new ArrayList<String>(cursor.getCount());
            while(cursor.moveToNext()) {
              final String _item;
              if (cursor.isNull(_cursorIndexOfZipCode)) {
                _item = null;
              } else {
                _item = cursor.getString(_cursorIndexOfZipCode);
              }
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getZipCodes(final Continuation<? super List<String>> continuation) {
    // Runs the same union as select, but reads every row in one call instead of page by page.
    final String _sql = "SELECT DISTINCT subscriptions.zipcode as zipcode FROM subscriptions WHERE zipcode != '' UNION SELECT zipcode FROM zipcodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which aborts the query if it is still
    // running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False runs the read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfZipCode = 0;
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfZipCode);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if reading throws, so each call
          // frees what it acquired.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUsersId(final Continuation<? super List<String>> continuation) {
    // No DISTINCT here, so a user with three subscription rows appears three times. The != '' test
    // leaves out both empty and NULL userIds.
    final String _sql = "SELECT userId FROM subscriptions WHERE userId != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = 0;
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannelsId(final Continuation<? super List<String>> continuation) {
    // As with getUsersId, a channel in several rows is repeated, and empty and NULL channelIds are
    // left out.
    final String _sql = "SELECT channelId FROM subscriptions WHERE channelId != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfChannelId = 0;
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserFromSubscription(final String userId,
      final Continuation<? super List<Subscriptions>> continuation) {
    // Returns whole rows for one user; a null userId binds NULL and yields an empty list.
    final String _sql = "SELECT * FROM subscriptions WHERE userId =?";
    // The 1 is the number of placeholders this query holds, and it matches the single bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Subscriptions>>() {
      @Override
      public List<Subscriptions> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          // Columns are looked up by name because SELECT * fixes no order in the code. A missing
          // column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Subscriptions> _result = new ArrayList<Subscriptions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscriptions _item;
            final int _tmpId;
            // The id is read as an int with no null check, unlike the four String columns below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Values go to the constructor in the same order the insert adapter binds them: id,
            // userId, channelId, zipcode, type.
            _item = new Subscriptions(_tmpId,_tmpUserId,_tmpChannelId,_tmpZipcode,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannelAndUser(final String zipCode,
      final Continuation<? super List<Subscriptions>> continuation) {
    // The filter is on the zipcode column, so the value passed as zipCode is compared against zip
    // codes.
    final String _sql = "SELECT * FROM subscriptions WHERE zipcode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zip code matches nothing, since zipcode = NULL is never true.
    if (zipCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zipCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Subscriptions>>() {
      @Override
      public List<Subscriptions> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          // The row mapping is the same as in getUserFromSubscription; only the filter differs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Subscriptions> _result = new ArrayList<Subscriptions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscriptions _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Subscriptions(_tmpId,_tmpUserId,_tmpChannelId,_tmpZipcode,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannelAndUserNotIn(final String zipCode,
      final Continuation<? super List<Subscriptions>> continuation) {
    // The != test also drops rows whose zipcode is NULL. A null argument makes every comparison
    // unknown, so the list comes back empty.
    final String _sql = "SELECT * FROM subscriptions WHERE zipcode !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zipCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zipCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Subscriptions>>() {
      @Override
      public List<Subscriptions> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Subscriptions> _result = new ArrayList<Subscriptions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscriptions _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Subscriptions(_tmpId,_tmpUserId,_tmpChannelId,_tmpZipcode,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUsersFromZipCode(final String zipCode,
      final Continuation<? super List<String>> continuation) {
    // A userId is repeated once for each of its rows with that zip code, and empty or NULL ids are
    // not filtered out here.
    final String _sql = "SELECT userId FROM subscriptions WHERE zipcode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zipCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zipCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = 0;
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannelIdsOfUser(final String userId,
      final Continuation<? super List<String>> continuation) {
    // Both conditions must hold: the row belongs to that user, and its channelId is neither empty
    // nor NULL.
    final String _sql = "SELECT channelId FROM subscriptions WHERE userId =? AND channelId != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfChannelId = 0;
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannelIdsOfUsers(final List<String> userIds,
      final Continuation<? super List<String>> continuation) {
    // The SQL is built per call because the number of placeholders follows the list size; the
    // channelId test is appended after the closing parenthesis.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT channelId FROM subscriptions WHERE userId in (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND channelId != ''");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others. For ["a", "b"] this is 2, and the SQL is SELECT channelId
    // FROM subscriptions WHERE userId in (?,?) AND channelId != ''.
    final int _argCount = 0 +  _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens here on the calling thread, before the query runs; ids fill the placeholders
    // in list order, and a null id binds NULL and matches nothing.
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex = _argIndex + 1;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfChannelId = 0;
          // A channel shared by several of the given users, or by several rows, appears once per
          // matching row.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
