/*
 * Room data access for channels. Each suspend write runs through CoroutinesRoom.execute inside its
 * own transaction. Each suspend read runs a pooled RoomSQLiteQuery off the calling thread with a
 * CancellationSignal. The two paged selects return DataSource.Factory objects whose data sources
 * reload when the tables they list change. A channel row's userId ties it to an accounts_to_follow
 * row, and selectChannelsAndUser rebuilds that relation with a second query per page. Both deletes
 * of stored channels spare any _id present in subscribed_channels, and deleteChannels is the only
 * write that runs on the calling thread.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.AccountsToFollow;
import com.syrano.data.model.ChannelsAndUser;
import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.SubscribedChannels;
import com.syrano.data.model.UserChannels;
import com.syrano.data.typeconverter.LocationTypeConverter;
import com.syrano.data.typeconverter.UserChannelTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ChannelsDao over the `channels` table (the channels of the followed accounts) and the
 * `subscribed_channels` table (the channels the person is subscribed to). A channel counts as
 * subscribed while a subscribed_channels row has its _id.
 */
public final class ChannelsDao_Impl implements ChannelsDao {
  /**
   * Used only by the accounts_to_follow row converter, where location and channels are JSON text
   * columns; each converter receives null when its column is NULL.
   */
  private final LocationTypeConverter __locationTypeConverter = new LocationTypeConverter();

  private final UserChannelTypeConverter __userChannelTypeConverter = new UserChannelTypeConverter();

  /**
   * Every adapter and shared statement below is bound to this database, and every transaction
   * opened here begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes through __bindQChannels, the same binder the update adapter uses, so positions 1 to 6
   * mean the same columns in both statements.
   */
  private final EntityInsertionAdapter<QChannels> __insertionAdapterOfQChannels;

  private final EntityInsertionAdapter<SubscribedChannels> __insertionAdapterOfSubscribedChannels;

  private final EntityDeletionOrUpdateAdapter<QChannels> __updateAdapterOfQChannels;

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands out the cached statement from acquire,
   * so each use here pairs acquire with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChannels;

  public ChannelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQChannels = new EntityInsertionAdapter<QChannels>(__db) {
      @Override
      public String createQuery() {
        // userId must name an accounts_to_follow row, or the foreign key rejects the insert.
        return "INSERT OR REPLACE INTO `channels` (`_id`,`name`,`description`,`createdDate`,`isEnabled`,`userId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QChannels value) {
        // The positions follow the column list of the INSERT above: _id, name, description,
        // createdDate, isEnabled, userId.
        __bindQChannels(stmt, value);
      }
    };
    this.__insertionAdapterOfSubscribedChannels = new EntityInsertionAdapter<SubscribedChannels>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key of subscribed_channels is
        // overwritten instead of making the insert fail.
        return "INSERT OR REPLACE INTO `subscribed_channels` (`_id`,`userId`,`name`,`description`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribedChannels value) {
        // Each nullable string goes in as SQL NULL rather than failing; positions 1 to 4 follow
        // the column list of the INSERT above.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfQChannels = new EntityDeletionOrUpdateAdapter<QChannels>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the entity's own _id, bound at position 7, and its _id is then set
        // to that same value. A QChannels with no stored row updates nothing and raises no error.
        // OR ABORT makes a constraint failure throw, and the caller's transaction then rolls back.
        return "UPDATE OR ABORT `channels` SET `_id` = ?,`name` = ?,`description` = ?,`createdDate` = ?,`isEnabled` = ?,`userId` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QChannels value) {
        __bindQChannels(stmt, value);
        // Position 7 is the WHERE key. A null _id compares with NULL, which is never true, so that
        // update changes no row.
        if (value.get_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.get_id());
        }
      }
    };
    // Unsubscribing removes the subscription row; the channel itself stays in `channels`.
    this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscribed_channels WHERE _id = ?";
        return _query;
      }
    };
    // Subscribed channels survive; every other stored channel is removed.
    this.__preparedStmtOfDeleteChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels WHERE _id NOT IN (SELECT _id FROM subscribed_channels)";
        return _query;
      }
    };
  }

  private static void __bindQChannels(SupportSQLiteStatement stmt, QChannels value) {
    if (value.get_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.get_id());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDescription());
    }
    if (value.getCreatedDate() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCreatedDate());
    }
    final int _tmp;
    // isEnabled is stored as 1 or 0; the cursor converter reads any nonzero value back as true.
    _tmp = value.isEnabled() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    if (value.getUserId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUserId());
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because neither converter has to be handed to the database builder; both are built in
    // this class's own fields.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final List<QChannels> channels, final Continuation<? super Unit> continuation) {
    // The second argument true runs the callable as a write through Room's transaction executor.
    // An exception inside skips setTransactionSuccessful, so endTransaction rolls back every row
    // of the list. An empty list commits an empty transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQChannels.insert(channels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubscribedChannels(final List<SubscribedChannels> subscribedChannels,
      final Continuation<? super Unit> continuation) {
    // Same adapter as insertSubscribedChannel below; the list form writes every element inside the
    // one transaction, so a failure on any element leaves none of them stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscribedChannels.insert(subscribedChannels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubscribedChannel(final SubscribedChannels subscribedChannels,
      final Continuation<? super Unit> continuation) {
    // A single subscription row, written with OR REPLACE in a transaction of its own.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscribedChannels.insert(subscribedChannels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final QChannels channel, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity; the count of changed rows it returns is
          // dropped, so the caller cannot tell a missing row from an updated one.
          __updateAdapterOfQChannels.handle(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteChannel(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it goes back to the cache even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, and `_id = NULL` matches no row, so such a call deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChannel.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteChannels() {
    // This method blocks the calling thread, and beginTransaction rejects the main thread unless
    // the database allows main-thread queries. The assert throws when the call comes from a
    // coroutine that holds a suspending transaction but runs on a different thread from it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannels.acquire();
    __db.beginTransaction();
    try {
      // With no subscription rows the NOT IN subquery is empty, so every row of channels is
      // deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChannels.release(_stmt);
    }
  }

  @Override
  public Object deleteChannelsOfUsers(final List<String> userIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on each call because the number of placeholders equals the list size.
        // For example ["u1","u2"] gives "userId IN (?,?)". An empty list gives an empty IN list,
        // which SQLite accepts and which matches nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM channels WHERE userId IN (");
        final int _inputSize = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND _id NOT IN (SELECT _id FROM subscribed_channels)");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh per call rather than taken from a shared statement, since its text
        // changes with the list size; ids are bound from position 1 in list order.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : userIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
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

  /**
   * The first page's delete and the insert run in one transaction through the interface's default
   * body.
   */
  @Override
  public Object updateChannels(final List<QChannels> channels, final boolean isFirstPage,
      final boolean hasLoadedAllItems, final Continuation<? super Unit> continuation) {
    // withTransaction hands the default body a context tied to one transaction, so suspend DAO
    // calls it makes on this instance run inside that transaction instead of opening their own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ChannelsDao.DefaultImpls.updateChannels(ChannelsDao_Impl.this, channels, isFirstPage, hasLoadedAllItems, __cont);
    }, continuation);
  }

  /**
   * Subscribed channels come first.
   */
  @Override
  public DataSource.Factory<Integer, QChannels> select() {
    // channels.* keeps only the channel columns. A bare * over the join would return _id, name,
    // description and userId twice, and the converter's lookups by column name could pick up the
    // subscribed_channels copy, which is NULL for unsubscribed rows. For example, c1 unsubscribed
    // gets 0 and c2 subscribed gets 1, so DESC lists c2 first. Within each group there is no
    // further ordering.
    final String _sql = "SELECT channels.* FROM channels LEFT JOIN subscribed_channels ON channels._id = subscribed_channels._id ORDER BY CASE WHEN subscribed_channels._id IS NULL THEN 0 ELSE 1 END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, QChannels>() {
      @Override
      public LimitOffsetDataSource<QChannels> create() {
        // inTransaction is true, and listing subscribed_channels as well as channels makes a
        // subscription change invalidate the data source, so the list is re-sorted.
        return new LimitOffsetDataSource<QChannels>(__db, _statement, true, true, "channels","subscribed_channels") {
          @Override
          public List<QChannels> convertRows(Cursor cursor) {
            // convertRows receives one LIMIT/OFFSET page; the list is sized from the cursor's row
            // count.
            final List<QChannels> _result = new ArrayList<QChannels>(cursor.getCount());
            while(cursor.moveToNext()) {
              _result.add(__entityCursorConverter_comSyranoDataModelQChannels(cursor));
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * One item per stored account, with the account's channels from `channels` (an account with no
   * stored channel gets an empty list).
   */
  @Override
  public DataSource.Factory<Integer, ChannelsAndUser> selectChannelsAndUser() {
    // Paging runs over the accounts; channels are added per page in convertRows. Listing channels
    // among the observed tables reloads the pages when a channel row changes.
    final String _sql = "SELECT * FROM accounts_to_follow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ChannelsAndUser>() {
      @Override
      public LimitOffsetDataSource<ChannelsAndUser> create() {
        // inTransaction is true, so the account page query and the channel query run in
        // convertRows see the same database state.
        return new LimitOffsetDataSource<ChannelsAndUser>(__db, _statement, true, true, "channels","accounts_to_follow") {
          @Override
          public List<ChannelsAndUser> convertRows(Cursor cursor) {
            // First pass: collect each distinct non-null account _id as a key with an empty list;
            // accounts that repeat an _id share one key.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final HashMap<String, ArrayList<QChannels>> _collectionChannels = new HashMap<String, ArrayList<QChannels>>();
            while (cursor.moveToNext()) {
              if (!cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfId);
                if (!_collectionChannels.containsKey(_tmpKey)) {
                  _collectionChannels.put(_tmpKey, new ArrayList<QChannels>());
                }
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0; without it
            // the loop would find the cursor already exhausted.
            cursor.moveToPosition(-1);
            // One extra query for the whole page, keyed by the collected _ids, rather than one
            // query per account.
            __fetchRelationshipchannelsAscomSyranoDataModelQChannels(_collectionChannels);
            final List<ChannelsAndUser> _result = new ArrayList<ChannelsAndUser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AccountsToFollow _tmpUser = __entityCursorConverter_comSyranoDataModelAccountsToFollow(cursor);
              // Example: accounts A and B, channels c1 and c2 with userId A, gives [A with [c1,
              // c2], B with []]. An account whose _id is NULL has no key and also gets a new empty
              // list.
              ArrayList<QChannels> _tmpChannelsCollection = null;
              if (!cursor.isNull(_cursorIndexOfId)) {
                _tmpChannelsCollection = _collectionChannels.get(cursor.getString(_cursorIndexOfId));
              }
              if (_tmpChannelsCollection == null) {
                _tmpChannelsCollection = new ArrayList<QChannels>();
              }
              _result.add(new ChannelsAndUser(_tmpUser, _tmpChannelsCollection));
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the first channel whose _id is in the list, or null when none is stored.
   */
  @Override
  public Object selectChannelById(final List<String> channelId,
      final Continuation<? super QChannels> continuation) {
    // The SQL is built and the ids are bound on the calling thread; only the query runs through
    // execute. An empty list yields an empty IN list, so no row matches and null comes back.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM channels WHERE _id IN (");
    final int _inputSize = channelId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : channelId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a plain read with no transaction. Cancelling the calling coroutine cancels the
    // signal and so stops the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QChannels>() {
      @Override
      public QChannels call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final QChannels _result;
          // Only the cursor's first row is converted; with several matching ids the others are
          // dropped, and without ORDER BY which one comes first is up to SQLite.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyranoDataModelQChannels(_cursor);
          } else {
            _result = null;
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
  public Object getSubscribedChannelIds(final Continuation<? super List<String>> continuation) {
    // DISTINCT collapses repeated _ids to one entry each; the rows come back through
    // __queryStrings in no set order.
    final String _sql = "SELECT DISTINCT _id FROM subscribed_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryStrings(_statement, continuation);
  }

  /**
   * Ids of the subscribed channels that belong to this account.
   */
  @Override
  public Object getSubscribedChannelofUser(final String userId,
      final Continuation<? super List<String>> continuation) {
    // A null userId is bound as NULL, and `userId = NULL` is never true, so the result is an empty
    // list.
    final String _sql = "SELECT DISTINCT _id FROM subscribed_channels WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __queryStrings(_statement, continuation);
  }

  @Override
  public Object getSubscribedChannels(
      final Continuation<? super List<SubscribedChannels>> continuation) {
    final String _sql = "SELECT * FROM subscribed_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubscribedChannels>>() {
      @Override
      public List<SubscribedChannels> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          // Column indexes are looked up once per query here rather than once per row; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<SubscribedChannels> _result = new ArrayList<SubscribedChannels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // NULL in any of the four columns becomes null in the SubscribedChannels built from
            // that row.
            final String _tmp_id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            _result.add(new SubscribedChannels(_tmp_id,_tmpUserId,_tmpName,_tmpDescription));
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
   * Runs a one-column query off the calling thread and returns column 0 of every row.
   */
  private Object __queryStrings(final RoomSQLiteQuery _statement,
      final Continuation<? super List<String>> continuation) {
    // Shared by the two id queries above; the caller has already acquired and bound the statement,
    // and this method releases it in finally once the cursor is closed.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Reads column 0 only, so it fits only one-column queries; a NULL value adds a null
            // element rather than being skipped.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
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
   * Fills each account's list with its channels (channels.userId = accounts_to_follow._id).
   */
  private void __fetchRelationshipchannelsAscomSyranoDataModelQChannels(
      final HashMap<String, ArrayList<QChannels>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys the method returns before building SQL, so no query with an empty IN list is
    // ever sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`name`,`description`,`createdDate`,`isEnabled`,`userId` FROM `channels` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No cancellation signal is passed; the query runs in the caller's thread and inside the data
    // source's transaction.
    final Cursor _cursor = __db.query(_stmt, null);
    try {
      // Only the userId column is looked up here; the full row is read by the QChannels converter,
      // which finds its own columns by name.
      final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      while(_cursor.moveToNext()) {
        // A row is added only when its userId is one of the map's keys; the IN filter already
        // limits the rows to those keys, and the map lookup sorts each row into its account's
        // list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<QChannels> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            _tmpRelation.add(__entityCursorConverter_comSyranoDataModelQChannels(_cursor));
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  private QChannels __entityCursorConverter_comSyranoDataModelQChannels(Cursor cursor) {
    // The indexes are looked up by name on every call, which is once per row, so this converter
    // works with any cursor that has these six column names, in any order.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
    final String _tmpName = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpDescription = cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
    final String _tmpCreatedDate = cursor.isNull(_cursorIndexOfCreatedDate) ? null : cursor.getString(_cursorIndexOfCreatedDate);
    // isEnabled is read with getInt, so any nonzero stored value maps to true.
    final boolean _tmpIsEnabled = cursor.getInt(_cursorIndexOfIsEnabled) != 0;
    final String _tmpUserId = cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId);
    return new QChannels(_tmpId,_tmpName,_tmpDescription,_tmpCreatedDate,_tmpIsEnabled,_tmpUserId);
  }

  private AccountsToFollow __entityCursorConverter_comSyranoDataModelAccountsToFollow(Cursor cursor) {
    // Reads the same 19 columns, in the same way, as the accounts_to_follow converter in
    // ZipCodeDao_Impl; a change to the table's columns has to be made in both.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
    final int _cursorIndexOfPhotoPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "photo_privacy");
    final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
    final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(cursor, "activeFlag");
    final int _cursorIndexOfUserVerified = CursorUtil.getColumnIndexOrThrow(cursor, "userVerified");
    final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(cursor, "register_time");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
    final int _cursorIndexOfProfileVerified = CursorUtil.getColumnIndexOrThrow(cursor, "profileVerified");
    final int _cursorIndexOfContactPrivate = CursorUtil.getColumnIndexOrThrow(cursor, "contactPrivate");
    final int _cursorIndexOfPublicProfile = CursorUtil.getColumnIndexOrThrow(cursor, "publicProfile");
    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
    final int _cursorIndexOfShowNearBy = CursorUtil.getColumnIndexOrThrow(cursor, "showNearBy");
    final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(cursor, "channels");
    final String _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
    final String _tmpName = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpUserName = cursor.isNull(_cursorIndexOfUserName) ? null : cursor.getString(_cursorIndexOfUserName);
    final String _tmpMobile = cursor.isNull(_cursorIndexOfMobile) ? null : cursor.getString(_cursorIndexOfMobile);
    final String _tmpCountry_code = cursor.isNull(_cursorIndexOfCountryCode) ? null : cursor.getString(_cursorIndexOfCountryCode);
    final String _tmpPhoto_privacy = cursor.isNull(_cursorIndexOfPhotoPrivacy) ? null : cursor.getString(_cursorIndexOfPhotoPrivacy);
    final String _tmpProfile_pic = cursor.isNull(_cursorIndexOfProfilePic) ? null : cursor.getString(_cursorIndexOfProfilePic);
    final String _tmpAbout = cursor.isNull(_cursorIndexOfAbout) ? null : cursor.getString(_cursorIndexOfAbout);
    final String _tmpActive = cursor.isNull(_cursorIndexOfActive) ? null : cursor.getString(_cursorIndexOfActive);
    final int _tmpActiveFlag = cursor.getInt(_cursorIndexOfActiveFlag);
    final boolean _tmpUserVerified = cursor.getInt(_cursorIndexOfUserVerified) != 0;
    final String _tmpRegister_time = cursor.isNull(_cursorIndexOfRegisterTime) ? null : cursor.getString(_cursorIndexOfRegisterTime);
    // A NULL location column reaches fromJson as null; the result is whatever the converter
    // returns for null.
    final NearbyLocation _tmpLocation = __locationTypeConverter.fromJson(cursor.isNull(_cursorIndexOfLocation) ? null : cursor.getString(_cursorIndexOfLocation));
    final boolean _tmpProfileVerified = cursor.getInt(_cursorIndexOfProfileVerified) != 0;
    final boolean _tmpContactPrivate = cursor.getInt(_cursorIndexOfContactPrivate) != 0;
    final boolean _tmpPublicProfile = cursor.getInt(_cursorIndexOfPublicProfile) != 0;
    final boolean _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium) != 0;
    final boolean _tmpShowNearBy = cursor.getInt(_cursorIndexOfShowNearBy) != 0;
    // The JSON channels column of the account is separate from the channels table that
    // __fetchRelationshipchannelsAscomSyranoDataModelQChannels reads.
    final List<UserChannels> _tmpChannels = __userChannelTypeConverter.fromJson(cursor.isNull(_cursorIndexOfChannels) ? null : cursor.getString(_cursorIndexOfChannels));
    return new AccountsToFollow(_tmpId,_tmpName,_tmpUserName,_tmpMobile,_tmpCountry_code,_tmpPhoto_privacy,_tmpProfile_pic,_tmpAbout,_tmpActive,_tmpActiveFlag,_tmpUserVerified,_tmpRegister_time,_tmpLocation,_tmpProfileVerified,_tmpContactPrivate,_tmpPublicProfile,_tmpIsPremium,_tmpShowNearBy,_tmpChannels);
  }
}
