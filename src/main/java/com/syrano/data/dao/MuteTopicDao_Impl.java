/*
 * Room-backed store for mute records in muted_topics, each tying a userId and a channelId to a
 * muteTime and a finishTime. Each method takes a Kotlin Continuation and hands its work to
 * CoroutinesRoom.execute, which bridges the suspend call to Java. Writes pass true so Room runs
 * them in its transaction context; reads pass false plus a CancellationSignal so cancelling the
 * coroutine can abort the query. The constructor builds the adapters and the shared delete
 * statement, all on the one database passed in. getExpiredUsers yields user ids in the form
 * removeFromMute(List) takes.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.syrano.data.model.MutedTopics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

public final class MuteTopicDao_Impl implements MuteTopicDao {
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so a row whose key already exists is replaced rather
   * than failing the insert.
   */
  private final EntityInsertionAdapter<MutedTopics> __insertionAdapterOfMutedTopics;

  /**
   * Binds the id twice, once as the new value and once as the WHERE key, so update changes only
   * the row with that id and does nothing when no row matches.
   */
  private final EntityDeletionOrUpdateAdapter<MutedTopics> __updateAdapterOfMutedTopics;

  /**
   * Prepared once and reused, so each call must acquire it and then release it so the next caller
   * can bind fresh arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFromMute;

  public MuteTopicDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMutedTopics = new EntityInsertionAdapter<MutedTopics>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 itself is never written as a key.
        return "INSERT OR REPLACE INTO `muted_topics` (`id`,`userId`,`channelId`,`muteTime`,`finishTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MutedTopics entity) {
        statement.bindLong(1, entity.getId());
        // A null userId or channelId is bound as SQL NULL, since bindString does not accept null.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChannelId());
        }
        statement.bindLong(4, entity.getMuteTime());
        statement.bindLong(5, entity.getFinishTime());
      }
    };
    this.__updateAdapterOfMutedTopics = new EntityDeletionOrUpdateAdapter<MutedTopics>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `muted_topics` SET `id` = ?,`userId` = ?,`channelId` = ?,`muteTime` = ?,`finishTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MutedTopics entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChannelId());
        }
        statement.bindLong(4, entity.getMuteTime());
        statement.bindLong(5, entity.getFinishTime());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfRemoveFromMute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM muted_topics WHERE userId =?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column binds as a plain string or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final List<MutedTopics> channels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMutedTopics.insert(channels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannels(final String userId, final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT channelId FROM muted_topics WHERE userId=?";
    // The pooled query is acquired and bound before the callable runs and is released in its
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL matches no row in SQL, so the result is an empty
    // list.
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
          // Null channelId values are kept as null entries, so the list size equals the row count.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
  public Object update(final MutedTopics channel, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this single entity, and its changed-row count is not passed
          // back to the caller.
          __updateAdapterOfMutedTopics.handle(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeFromMute(final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts and is released in finally,
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromMute.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfRemoveFromMute.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getExpiredUsers(final long time, final Continuation<? super List<String>> continuation) {
    // The comparison is strict less-than: with time 1000, a row ending at 999 counts as expired
    // but one ending at 1000 does not. DISTINCT returns a user muted in several channels only
    // once.
    final String _sql = "SELECT DISTINCT userId FROM muted_topics WHERE finishTime < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
  public Object removeFromMute(final List<String> userIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL text depends on the list size, so this statement is built and compiled on every
        // call instead of being shared. Three ids give DELETE FROM muted_topics WHERE userId in
        // (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM muted_topics WHERE userId in (");
        final int _inputSize = userIds.size();
        // one bind placeholder per user id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are filled from 1 in list order, and a null id binds NULL, which matches no
        // row.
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

  @Override
  public Object getMutedUsers(final Continuation<? super List<String>> continuation) {
    // Returns each muted user once, however many channels the user is muted in.
    final String _sql = "SELECT DISTINCT userId FROM muted_topics";
    // The query takes no arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
}
