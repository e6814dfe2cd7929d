package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.syrano.data.model.MutedTopics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m1.d0_2;
import m1.k_2;
import m1.l_2;
import m1.t_2;
import m1.z;

import r1.f_2;

import u6.o0_2;

import x9.m_2;

import ba.d_2;

import e7.a_2;

public final class MuteTopicDao_Impl implements MuteTopicDao {
  private final t_2 __db;

  private final l_2<MutedTopics> __insertionAdapterOfMutedTopics;

  private final k_2<MutedTopics> __updateAdapterOfMutedTopics;

  private final d0_2 __preparedStmtOfRemoveFromMute;

  public MuteTopicDao_Impl(final t_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMutedTopics = new l_2<MutedTopics>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new row gets an id from SQLite; OR REPLACE
        // overwrites any row that clashes on a key.
        return "INSERT OR REPLACE INTO `muted_topics` (`id`,`userId`,`channelId`,`muteTime`,`finishTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final f_2 statement,
          final MutedTopics entity) {
        statement.z(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.W(2);
        } else {
          statement.m(2, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
          statement.W(3);
        } else {
          statement.m(3, entity.getChannelId());
        }
        statement.z(4, entity.getMuteTime());
        statement.z(5, entity.getFinishTime());
      }
    };
    this.__updateAdapterOfMutedTopics = new k_2<MutedTopics>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the whole update instead of replacing rows.
        return "UPDATE OR ABORT `muted_topics` SET `id` = ?,`userId` = ?,`channelId` = ?,`muteTime` = ?,`finishTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final f_2 statement,
          final MutedTopics entity) {
        statement.z(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.W(2);
        } else {
          statement.m(2, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
          statement.W(3);
        } else {
          statement.m(3, entity.getChannelId());
        }
        statement.z(4, entity.getMuteTime());
        statement.z(5, entity.getFinishTime());
        // The sixth slot repeats the id for the WHERE clause, so the row is found by the id it
        // already has.
        statement.z(6, entity.getId());
      }
    };
    this.__preparedStmtOfRemoveFromMute = new d0_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM muted_topics WHERE userId =?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final List<MutedTopics> channels,
      final d_2<? super m_2> continuation) {
    return a_2.u(__db, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMutedTopics.insert(channels);
          __db.setTransactionSuccessful();
          return m_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChannels(final String id, final d_2<? super List<String>> continuation) {
    final String _sql = "SELECT channelId FROM muted_topics WHERE userId=?";
    final z _statement = z.v(1, _sql);
    int _argIndex = 1;
    if (id == null) {
      _statement.W(_argIndex);
    } else {
      _statement.m(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.t(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // The list is sized from the cursor count; a NULL channelId is kept as a null entry, not
          // skipped.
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
          // Releases the query statement after the cursor is closed; the statement is built again
          // on every call.
          _statement.O();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final MutedTopics channel, final d_2<? super m_2> continuation) {
    return a_2.u(__db, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMutedTopics.handle(channel);
          __db.setTransactionSuccessful();
          return m_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeFromMute(final String userId, final d_2<? super m_2> continuation) {
    return a_2.u(__db, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        // The shared delete statement is taken here and handed back in the finally block, so it is
        // released even when the delete throws.
        final f_2 _stmt = __preparedStmtOfRemoveFromMute.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and "userId = NULL" matches no row, so nothing is deleted.
        if (userId == null) {
          _stmt.W(_argIndex);
        } else {
          _stmt.m(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return m_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveFromMute.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getExpiredUsers(final long time, final d_2<? super List<String>> continuation) {
    // The comparison is strict: a row whose finishTime equals time is not returned. Time must use
    // the same unit as the stored finishTime.
    final String _sql = "SELECT userId FROM muted_topics WHERE finishTime < ?";
    final z _statement = z.v(1, _sql);
    int _argIndex = 1;
    _statement.z(_argIndex, time);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.t(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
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
          _statement.O();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeFromMute(final List<String> userIds,
      final d_2<? super m_2> continuation) {
    return a_2.u(__db, new Callable<m_2>() {
      @Override
      public m_2 call() throws Exception {
        // The IN list is built on each call with one placeholder per id, for example three ids
        // give "in (?,?,?)". An empty list gives "in ()".
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.b("DELETE FROM muted_topics WHERE userId in (");
        final int _inputSize = userIds.size();
        // one bind placeholder per user id
        o0_2.w0(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled just for this call and is not taken from the shared pool.
        final f_2 _stmt = __db.compileStatement(_sql);
        // Bind indexes start at 1 and follow the list order, which matches the order of the
        // placeholders.
        int _argIndex = 1;
        for (String _item : userIds) {
          if (_item == null) {
            _stmt.W(_argIndex);
          } else {
            _stmt.m(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return m_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMutedUsers(final d_2<? super List<String>> continuation) {
    // Returns one entry per row, so a user muted in several channels appears more than once.
    final String _sql = "SELECT userId FROM muted_topics";
    final z _statement = z.v(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.t(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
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
          _statement.O();
        }
      }
    }, continuation);
  }
}
