/*
 * Stores queue rows and bookmark rows in a Room database and reads them back as model objects,
 * through suspending calls, two blocking calls and paging data sources. Each write runs inside a
 * begin, mark-successful, end transaction, so an exception rolls the change back. Reads bind
 * arguments into a pooled query, walk the cursor column by column, and rebuild the JSON text
 * columns through the four converter fields. The joined reads pair each queue row with its
 * matching account row and leave either side null when all of its columns are NULL. Three methods
 * wrap the interface's own default logic in a single suspending transaction.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.AccountsToFollow;
import com.syrano.data.model.Attachments;
import com.syrano.data.model.Bookmark;
import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;
import com.syrano.data.model.QueuesAndProfile;
import com.syrano.data.model.UserChannels;
import com.syrano.data.typeconverter.AttachmentTypeConverter;
import com.syrano.data.typeconverter.LocationTypeConverter;
import com.syrano.data.typeconverter.StringTypeConverter;
import com.syrano.data.typeconverter.UserChannelTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.paging.DataSource;

/**
 * Every method works through the one database passed to the constructor. The adapters and shared
 * statements held below are tied to that database and reused on each call, so a single instance
 * serves all of the DAO's methods.
 */
public final class QueueDao_Impl implements QueueDao {
  /**
   * Turns a Queue's attachment list into JSON text when the attachments column is bound, and turns
   * that text back into a list in every row-to-Queue mapping below. All calls share this one
   * instance.
   */
  private final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();

  /**
   * Serializes the channelList and tags string lists to JSON text on write and parses them back on
   * read. Each list is stored as one text value in its own column, not as separate rows.
   */
  private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

  /**
   * Used only by the joined reads, to rebuild the profile's NearbyLocation from the text stored in
   * the location column.
   */
  private final LocationTypeConverter __locationTypeConverter = new LocationTypeConverter();

  /**
   * Used only by the joined reads, to rebuild the profile's list of UserChannels from the text in
   * the channels column.
   */
  private final UserChannelTypeConverter __userChannelTypeConverter = new UserChannelTypeConverter();

  /**
   * Every transaction, query and statement in this class runs against this database. The
   * constructor passes it to each adapter and shared statement so that all of them compile against
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Queue into the 18 queue columns. Both insert overloads use it.
   */
  private final EntityInsertionAdapter<Queue> __insertionAdapterOfQueue;

  /**
   * Writes a Bookmark's id and queue_id. Only insertBookmark uses it.
   */
  private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  /**
   * Deletes a queue row by queue_id. Only delete uses it, and it reads no other field of the
   * Queue.
   */
  private final EntityDeletionOrUpdateAdapter<Queue> __deletionAdapterOfQueue;

  /**
   * Rewrites all 18 columns of the row whose queue_id matches. Only updateQueue uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Queue> __updateAdapterOfQueue;

  /**
   * Reusable statement that deleteRange runs to clear the queues table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRange;

  /**
   * Reusable statement that deleteBookmark(String) runs to remove the bookmark rows for one
   * queue_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  /**
   * Reusable statement that the no-argument deleteBookmark runs to empty the bookmark table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark_1;

  /**
   * Builds each adapter and shared statement as an anonymous subclass. Its createQuery returns the
   * SQL, and its bind, where present, copies entity fields into positional parameters. All of them
   * share the same database reference.
   */
  public QueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueue = new EntityInsertionAdapter<Queue>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes with a stored row on a unique key deletes that
        // row and writes the new one instead of failing. Re-inserting a queue with a stored
        // queue_id therefore leaves one row holding the newer values. The column list fixes the
        // parameter order: position n in bind must match the n-th column named here.
        return "INSERT OR REPLACE INTO `queues` (`queue_id`,`userId`,`post_desc`,`post_image`,`post_loc`,`bg_colour`,`attachments`,`post_time`,`fd_time`,`privacy`,`privacyId`,`last_updated`,`showPreview`,`createdDate`,`channelList`,`tags`,`updated_time`,`bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 18 placeholders in the same order as the column list. Each nullable string gets
      // an explicit null check because Android's bindString throws on a null value; bindNull
      // stores SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, Queue value) {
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
        if (value.getPost_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_desc());
        }
        if (value.getPost_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_image());
        }
        if (value.getPost_loc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPost_loc());
        }
        if (value.getBg_colour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBg_colour());
        }
        // Attachments are stored as JSON text. If the converter returns null, the column gets NULL
        // instead of a string.
        final String _tmp;
        _tmp = __attachmentTypeConverter.toJson(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_time());
        }
        if (value.getFd_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFd_time());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrivacy());
        }
        if (value.getPrivacyId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrivacyId());
        }
        if (value.getLast_updated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLast_updated());
        }
        if (value.getShowPreview() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShowPreview());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedDate());
        }
        // channelList and tags go through the same list converter, and each becomes one JSON
        // string in its own column. A null converter result again binds NULL.
        final String _tmp_1;
        _tmp_1 = __stringTypeConverter.listToJson(value.getChannelList());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __stringTypeConverter.listToJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        // updated_time and bookmarked are primitives, so neither has a null branch. Both always
        // receive a concrete value.
        stmt.bindLong(17, value.getUpdated_time());
        final int _tmp_3;
        // SQLite has no boolean type, so bookmarked is written as 1 for true and 0 for false.
        // Every reader below turns any non-zero value back into true.
        _tmp_3 = value.getBookmarked() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before the insert, so a Bookmark built with id 0
        // is written without an explicit id value. Any other id is written as given and, under OR
        // REPLACE, replaces a row that already holds that id.
        return "INSERT OR REPLACE INTO `bookmark` (`id`,`queue_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // The id is bound as a long even when it is 0. The nullif in the SQL, not this code,
        // decides whether it becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getQueue_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQueue_id());
        }
      }
    };
    this.__deletionAdapterOfQueue = new EntityDeletionOrUpdateAdapter<Queue>(__db) {
      @Override
      public String createQuery() {
        // Matches on queue_id alone. If no row has that id, the statement changes nothing and
        // raises no error.
        return "DELETE FROM `queues` WHERE `queue_id` = ?";
      }

      // Binds only the id, so every other field of the Queue passed to delete is ignored.
      @Override
      public void bind(SupportSQLiteStatement stmt, Queue value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfQueue = new EntityDeletionOrUpdateAdapter<Queue>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash abort this statement with an exception. The exception
        // leaves updateQueue's transaction before it is marked successful, so the transaction
        // rolls back. The 19th placeholder is the WHERE key and is bound after the 18 SET values.
        return "UPDATE OR ABORT `queues` SET `queue_id` = ?,`userId` = ?,`post_desc` = ?,`post_image` = ?,`post_loc` = ?,`bg_colour` = ?,`attachments` = ?,`post_time` = ?,`fd_time` = ?,`privacy` = ?,`privacyId` = ?,`last_updated` = ?,`showPreview` = ?,`createdDate` = ?,`channelList` = ?,`tags` = ?,`updated_time` = ?,`bookmarked` = ? WHERE `queue_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Queue value) {
        // Positions 1 to 18 mirror the insert binding exactly. A change to the column list must be
        // made in the insert adapter, in this adapter and in every row reader together.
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
        if (value.getPost_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_desc());
        }
        if (value.getPost_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_image());
        }
        if (value.getPost_loc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPost_loc());
        }
        if (value.getBg_colour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBg_colour());
        }
        final String _tmp;
        _tmp = __attachmentTypeConverter.toJson(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_time());
        }
        if (value.getFd_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFd_time());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrivacy());
        }
        if (value.getPrivacyId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrivacyId());
        }
        if (value.getLast_updated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLast_updated());
        }
        if (value.getShowPreview() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShowPreview());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedDate());
        }
        final String _tmp_1;
        _tmp_1 = __stringTypeConverter.listToJson(value.getChannelList());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __stringTypeConverter.listToJson(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        stmt.bindLong(17, value.getUpdated_time());
        final int _tmp_3;
        _tmp_3 = value.getBookmarked() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // Parameter 19 comes from the same get_id as parameter 1, so an update sets queue_id to
        // the value it matched on and cannot move a row to a new id. Example: a Queue with id 'q1'
        // runs SET queue_id='q1', … WHERE queue_id='q1'; if no row holds 'q1', zero rows change.
        if (value.get_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.get_id());
        }
      }
    };
    this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of queues. The bookmark table is
        // left as it is.
        final String _query = "DELETE FROM queues";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Holds one placeholder, which deleteBookmark(String) binds on each call.
        final String _query = "DELETE FROM bookmark WHERE queue_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookmark_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole bookmark table. Queue rows, including their bookmarked column, are not
        // touched.
        final String _query = "DELETE FROM bookmark";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this class creates its four converters in its own fields.
   * Nothing has to be supplied to the database from outside for this DAO to run.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending write. CoroutinesRoom.execute with true runs the callable as a transaction on
   * Room's background dispatcher. It resumes the continuation with Unit when the callable
   * finishes, or with the thrown exception if it fails.
   */
  @Override
  public Object insert(final Queue queue, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens an explicit transaction so the insert is atomic. Every write method in this class
        // follows the same begin, mark-successful, end pattern.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueue.insert(queue);
          // Marked successful only after the adapter returns. If the insert throws, this line is
          // skipped and endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Placed in finally so the transaction closes on both success and failure. Without it,
          // the connection would stay inside the open transaction after an exception.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction. If any element fails, none of the earlier elements
   * stay written. An empty list commits a transaction that wrote nothing.
   */
  @Override
  public Object insert(final List<Queue> queues, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs the insert once per element, in list order. If two elements share a
          // queue_id, the later one replaces the earlier under OR REPLACE.
          __insertionAdapterOfQueue.insert(queues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Stores one bookmark row in its own suspending transaction. It does not change the bookmarked
   * column of any queue row, so the two can disagree unless the caller updates both.
   */
  @Override
  public Object insertBookmark(final Bookmark bookmark,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the nullif insert, so a Bookmark with id 0 is written without an explicit
          // id, while any other id may replace a stored row.
          __insertionAdapterOfBookmark.insert(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes one queue row, matched on the Queue's id alone, inside a suspending transaction.
   * Bookmark rows naming the same queue_id are not removed by this statement.
   */
  @Override
  public Object delete(final Queue queue, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the delete. It matches zero or one row and reports no
          // error when the id is absent.
          __deletionAdapterOfQueue.handle(queue);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking variant. Unlike the suspending methods, it runs on the caller's thread and returns
   * only after every queue row has been deleted or the transaction has been rolled back.
   */
  @Override
  public void deleteRange() {
    // Throws when the caller is in a coroutine context inherited from a suspending Room
    // transaction but runs outside that transaction, because this blocking work would not join it.
    __db.assertNotSuspendingTransaction();
    // Borrows the compiled statement. If another call is still holding it, Room compiles a fresh
    // one, so concurrent calls never share a half-used statement. acquire also throws on the main
    // thread unless the database allows main-thread queries.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method discards the
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the shared statement is free for the
      // next call even when the delete throws.
      __preparedStmtOfDeleteRange.release(_stmt);
    }
  }

  /**
   * A null queueId binds NULL, and "queue_id=NULL" matches nothing, so no bookmark is removed.
   */
  @Override
  public Object deleteBookmark(final String queueId, final Continuation<? super Unit> continuation) {
    // The statement is acquired and bound inside the callable, on the thread Room picked for the
    // transaction, and not on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound before beginTransaction and released only after endTransaction, so
        // the statement stays reserved for the whole transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
        int _argIndex = 1;
        if (queueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, queueId);
        }
        __db.beginTransaction();
        try {
          // Removes every bookmark row with this queue_id, whether there are none, one or several.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBookmark.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties the bookmark table in one suspending transaction. It has nothing to bind, so the
   * statement runs exactly as compiled.
   */
  @Override
  public Object deleteBookmark(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark_1.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction closes, as in the other shared-statement
          // writes, so a failed delete does not keep the statement reserved.
          __preparedStmtOfDeleteBookmark_1.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads the channel rows whose _id appears in channelIds. The SQL is built on each call because
   * the number of placeholders depends on the size of the list. A null list throws at size()
   * before any query is made.
   */
  @Override
  public Object getTagsUsingIds(final List<String> channelIds,
      final Continuation<? super List<QChannels>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM channels WHERE _id IN(");
    final int _inputSize = channelIds.size();
    // Appends one '?' per id, separated by commas. Example: three ids give 'SELECT * FROM channels
    // WHERE _id IN(?,?,?)' and an argument count of 3. An empty list appends no placeholders and
    // binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a query from Room's pool sized for _argCount arguments. The finally inside the
    // callable returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order, starting at position 1. A null id binds NULL, which IN never
    // matches. A repeated id only repeats a placeholder, so each channel row appears at most once
    // in the result.
    for (String _item : channelIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cancelling the calling coroutine fires this signal, which lets Room abort a query that is
    // still running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this call as a read, so Room runs it without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QChannels>>() {
      @Override
      public List<QChannels> call() throws Exception {
        // The cursor is closed and the query returned to the pool in finally, even if mapping a
        // row throws.
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          // Columns are looked up by name once per call. If a column is missing, the lookup throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is pre-sized to the cursor's row count. Channel order follows whatever order
          // SQLite returns, not the order of channelIds.
          final List<QChannels> _result = new ArrayList<QChannels>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QChannels _item;
            final String _tmpId;
            // Each text column follows the same rule: SQL NULL becomes a Java null, and any other
            // value is read as a string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final boolean _tmpIsEnabled;
            final int _tmp;
            // isEnabled is read as an int, and any non-zero value becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            // Constructor arguments follow QChannels' own parameter order. Swapping two of the
            // string values here would still compile but put the data in the wrong fields.
            _item = new QChannels(_tmpId,_tmpName,_tmpDescription,_tmpCreatedDate,_tmpIsEnabled,_tmpUserId);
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
  public Object selectBookmark(final String queueId, final Continuation<? super Bookmark> continuation) {
    // Returns the first bookmark row for this queue_id, or null when none exists.
    final String _sql = "SELECT * FROM bookmark WHERE queue_id=?";
    // Bound here, before the callable runs, and released in the callable's finally, so the query
    // holds its binding until the read completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        // Passing the signal lets a cancelled coroutine stop this query mid-read.
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
          final Bookmark _result;
          // moveToFirst reads only the first row. If several bookmark rows share the queue_id, the
          // others are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQueue_id;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueue_id = null;
            } else {
              _tmpQueue_id = _cursor.getString(_cursorIndexOfQueueId);
            }
            _result = new Bookmark(_tmpId,_tmpQueue_id);
          } else {
            // When no row matches, the continuation resumes with null instead of an exception.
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
  public Object selectBookmarkIdList(final Continuation<? super List<String>> continuation) {
    // Collects the queue_id of every bookmark row. Duplicates stay in the list, one entry per row,
    // and the order is whatever SQLite returns.
    final String _sql = "SELECT queue_id FROM bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so its index is 0 and no name lookup is needed. A
            // NULL queue_id becomes a null entry in the list.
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

  /**
   * Returns a paging factory over all queue rows, with the newest post_time first. Each create()
   * returns a fresh LimitOffsetDataSource that pages the same query.
   */
  @Override
  public DataSource.Factory<Integer, Queue> select() {
    // post_time is written with bindString, so when it is stored as text it orders lexically. In
    // DESC order '9' ranks above '10', and only values of equal width sort as numbers.
    final String _sql = "SELECT * FROM queues ORDER BY post_time DESC";
    // One query object is shared by every data source this factory creates. It has no arguments,
    // so nothing needs to be bound again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Queue>() {
      @Override
      public LimitOffsetDataSource<Queue> create() {
        // false reads outside a transaction, true registers the table observer at once, and
        // 'queues' is the table watched. Any write to queues invalidates the current data source,
        // and the pager then asks this factory for a new one.
        return new LimitOffsetDataSource<Queue>(__db, _statement, false, true, "queues") {
          // Maps one page of cursor rows to Queue objects. The data source calls this with a
          // cursor already limited to that page by LIMIT and OFFSET around the query.
          @Override
          public List<Queue> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(cursor, "post_desc");
            final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(cursor, "post_image");
            final int _cursorIndexOfPostLoc = CursorUtil.getColumnIndexOrThrow(cursor, "post_loc");
            final int _cursorIndexOfBgColour = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colour");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            final int _cursorIndexOfFdTime = CursorUtil.getColumnIndexOrThrow(cursor, "fd_time");
            final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
            final int _cursorIndexOfPrivacyId = CursorUtil.getColumnIndexOrThrow(cursor, "privacyId");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            final int _cursorIndexOfShowPreview = CursorUtil.getColumnIndexOrThrow(cursor, "showPreview");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfChannelList = CursorUtil.getColumnIndexOrThrow(cursor, "channelList");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked");
            // Every page has its own list. Column indexes are looked up again for each page
            // because each page comes from a new cursor.
            final List<Queue> _result = new ArrayList<Queue>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Queue _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpPost_desc;
              if (cursor.isNull(_cursorIndexOfPostDesc)) {
                _tmpPost_desc = null;
              } else {
                _tmpPost_desc = cursor.getString(_cursorIndexOfPostDesc);
              }
              final String _tmpPost_image;
              if (cursor.isNull(_cursorIndexOfPostImage)) {
                _tmpPost_image = null;
              } else {
                _tmpPost_image = cursor.getString(_cursorIndexOfPostImage);
              }
              final String _tmpPost_loc;
              if (cursor.isNull(_cursorIndexOfPostLoc)) {
                _tmpPost_loc = null;
              } else {
                _tmpPost_loc = cursor.getString(_cursorIndexOfPostLoc);
              }
              final String _tmpBg_colour;
              if (cursor.isNull(_cursorIndexOfBgColour)) {
                _tmpBg_colour = null;
              } else {
                _tmpBg_colour = cursor.getString(_cursorIndexOfBgColour);
              }
              final List<Attachments> _tmpAttachments;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAttachments);
              }
              // The attachments text, or null for a NULL column, goes straight to the converter.
              // Whatever it returns, null included, is passed to the Queue constructor.
              _tmpAttachments = __attachmentTypeConverter.fromJson(_tmp);
              final String _tmpPost_time;
              if (cursor.isNull(_cursorIndexOfPostTime)) {
                _tmpPost_time = null;
              } else {
                _tmpPost_time = cursor.getString(_cursorIndexOfPostTime);
              }
              final String _tmpFd_time;
              if (cursor.isNull(_cursorIndexOfFdTime)) {
                _tmpFd_time = null;
              } else {
                _tmpFd_time = cursor.getString(_cursorIndexOfFdTime);
              }
              final String _tmpPrivacy;
              if (cursor.isNull(_cursorIndexOfPrivacy)) {
                _tmpPrivacy = null;
              } else {
                _tmpPrivacy = cursor.getString(_cursorIndexOfPrivacy);
              }
              final String _tmpPrivacyId;
              if (cursor.isNull(_cursorIndexOfPrivacyId)) {
                _tmpPrivacyId = null;
              } else {
                _tmpPrivacyId = cursor.getString(_cursorIndexOfPrivacyId);
              }
              final String _tmpLast_updated;
              if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLast_updated = null;
              } else {
                _tmpLast_updated = cursor.getString(_cursorIndexOfLastUpdated);
              }
              final String _tmpShowPreview;
              if (cursor.isNull(_cursorIndexOfShowPreview)) {
                _tmpShowPreview = null;
              } else {
                _tmpShowPreview = cursor.getString(_cursorIndexOfShowPreview);
              }
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              final List<String> _tmpChannelList;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfChannelList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfChannelList);
              }
              // channelList and tags are parsed with the same converter that wrote them, so both
              // columns must keep the JSON shape that listToJson produces.
              _tmpChannelList = __stringTypeConverter.jsonToList(_tmp_1);
              final List<String> _tmpTags;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __stringTypeConverter.jsonToList(_tmp_2);
              final long _tmpUpdated_time;
              // updated_time is read as a long with no null check, matching the primitive it was
              // written from.
              _tmpUpdated_time = cursor.getLong(_cursorIndexOfUpdatedTime);
              final boolean _tmpBookmarked;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfBookmarked);
              // Any non-zero stored value becomes true. The writers in this class store only 1 and
              // 0.
              _tmpBookmarked = _tmp_3 != 0;
              // Arguments follow the Queue constructor's parameter order, which is also the
              // table's column order. Swapping two string values here would compile but put data
              // in the wrong fields.
              _item = new Queue(_tmpId,_tmpUserId,_tmpPost_desc,_tmpPost_image,_tmpPost_loc,_tmpBg_colour,_tmpAttachments,_tmpPost_time,_tmpFd_time,_tmpPrivacy,_tmpPrivacyId,_tmpLast_updated,_tmpShowPreview,_tmpCreatedDate,_tmpChannelList,_tmpTags,_tmpUpdated_time,_tmpBookmarked);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same mapping as select(), but the query is bound to one queue_id and limited to one row, so
   * each page holds at most one Queue.
   */
  @Override
  public DataSource.Factory<Integer, Queue> select(final String queueId) {
    final String _sql = "SELECT * FROM queues WHERE queue_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the factory is built, and every data source the factory creates
    // reuses that binding. Looking up a different id needs a new factory.
    if (queueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueId);
    }
    return new DataSource.Factory<Integer, Queue>() {
      @Override
      public LimitOffsetDataSource<Queue> create() {
        // Watches queues, so editing or deleting the selected row invalidates the data source, and
        // the next load reflects the change.
        return new LimitOffsetDataSource<Queue>(__db, _statement, false, true, "queues") {
          @Override
          public List<Queue> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(cursor, "post_desc");
            final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(cursor, "post_image");
            final int _cursorIndexOfPostLoc = CursorUtil.getColumnIndexOrThrow(cursor, "post_loc");
            final int _cursorIndexOfBgColour = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colour");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            final int _cursorIndexOfFdTime = CursorUtil.getColumnIndexOrThrow(cursor, "fd_time");
            final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
            final int _cursorIndexOfPrivacyId = CursorUtil.getColumnIndexOrThrow(cursor, "privacyId");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            final int _cursorIndexOfShowPreview = CursorUtil.getColumnIndexOrThrow(cursor, "showPreview");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfChannelList = CursorUtil.getColumnIndexOrThrow(cursor, "channelList");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked");
            // Even with LIMIT 1 the result is a list, holding either one Queue or none.
            final List<Queue> _result = new ArrayList<Queue>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Queue _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpPost_desc;
              if (cursor.isNull(_cursorIndexOfPostDesc)) {
                _tmpPost_desc = null;
              } else {
                _tmpPost_desc = cursor.getString(_cursorIndexOfPostDesc);
              }
              final String _tmpPost_image;
              if (cursor.isNull(_cursorIndexOfPostImage)) {
                _tmpPost_image = null;
              } else {
                _tmpPost_image = cursor.getString(_cursorIndexOfPostImage);
              }
              final String _tmpPost_loc;
              if (cursor.isNull(_cursorIndexOfPostLoc)) {
                _tmpPost_loc = null;
              } else {
                _tmpPost_loc = cursor.getString(_cursorIndexOfPostLoc);
              }
              final String _tmpBg_colour;
              if (cursor.isNull(_cursorIndexOfBgColour)) {
                _tmpBg_colour = null;
              } else {
                _tmpBg_colour = cursor.getString(_cursorIndexOfBgColour);
              }
              final List<Attachments> _tmpAttachments;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAttachments);
              }
              _tmpAttachments = __attachmentTypeConverter.fromJson(_tmp);
              final String _tmpPost_time;
              if (cursor.isNull(_cursorIndexOfPostTime)) {
                _tmpPost_time = null;
              } else {
                _tmpPost_time = cursor.getString(_cursorIndexOfPostTime);
              }
              final String _tmpFd_time;
              if (cursor.isNull(_cursorIndexOfFdTime)) {
                _tmpFd_time = null;
              } else {
                _tmpFd_time = cursor.getString(_cursorIndexOfFdTime);
              }
              final String _tmpPrivacy;
              if (cursor.isNull(_cursorIndexOfPrivacy)) {
                _tmpPrivacy = null;
              } else {
                _tmpPrivacy = cursor.getString(_cursorIndexOfPrivacy);
              }
              final String _tmpPrivacyId;
              if (cursor.isNull(_cursorIndexOfPrivacyId)) {
                _tmpPrivacyId = null;
              } else {
                _tmpPrivacyId = cursor.getString(_cursorIndexOfPrivacyId);
              }
              final String _tmpLast_updated;
              if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLast_updated = null;
              } else {
                _tmpLast_updated = cursor.getString(_cursorIndexOfLastUpdated);
              }
              final String _tmpShowPreview;
              if (cursor.isNull(_cursorIndexOfShowPreview)) {
                _tmpShowPreview = null;
              } else {
                _tmpShowPreview = cursor.getString(_cursorIndexOfShowPreview);
              }
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              final List<String> _tmpChannelList;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfChannelList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfChannelList);
              }
              _tmpChannelList = __stringTypeConverter.jsonToList(_tmp_1);
              final List<String> _tmpTags;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __stringTypeConverter.jsonToList(_tmp_2);
              final long _tmpUpdated_time;
              _tmpUpdated_time = cursor.getLong(_cursorIndexOfUpdatedTime);
              final boolean _tmpBookmarked;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfBookmarked);
              _tmpBookmarked = _tmp_3 != 0;
              // The mapping here is identical to select()'s convertRows. Both readers, and the
              // joined ones, must change together when a column changes.
              _item = new Queue(_tmpId,_tmpUserId,_tmpPost_desc,_tmpPost_image,_tmpPost_loc,_tmpBg_colour,_tmpAttachments,_tmpPost_time,_tmpFd_time,_tmpPrivacy,_tmpPrivacyId,_tmpLast_updated,_tmpShowPreview,_tmpCreatedDate,_tmpChannelList,_tmpTags,_tmpUpdated_time,_tmpBookmarked);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * A blocking single-row read: it returns null when no queue has this id, or when queueId is
   * null.
   */
  @Override
  public Queue selectQueue(final String queueId) {
    // LIMIT 1 stops at the first match. The row is read directly, with no paging or coroutine
    // wrapper.
    final String _sql = "SELECT * FROM queues WHERE queue_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueId);
    }
    // Because this read blocks on the caller's thread, it throws when the caller is in a coroutine
    // context inherited from a suspending transaction but runs outside that transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs to completion.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "post_desc");
      final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(_cursor, "post_image");
      final int _cursorIndexOfPostLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "post_loc");
      final int _cursorIndexOfBgColour = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_colour");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
      final int _cursorIndexOfFdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fd_time");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfPrivacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyId");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfShowPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "showPreview");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "channelList");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
      final Queue _result;
      // moveToFirst returns false when nothing matched, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpPost_desc;
        if (_cursor.isNull(_cursorIndexOfPostDesc)) {
          _tmpPost_desc = null;
        } else {
          _tmpPost_desc = _cursor.getString(_cursorIndexOfPostDesc);
        }
        final String _tmpPost_image;
        if (_cursor.isNull(_cursorIndexOfPostImage)) {
          _tmpPost_image = null;
        } else {
          _tmpPost_image = _cursor.getString(_cursorIndexOfPostImage);
        }
        final String _tmpPost_loc;
        if (_cursor.isNull(_cursorIndexOfPostLoc)) {
          _tmpPost_loc = null;
        } else {
          _tmpPost_loc = _cursor.getString(_cursorIndexOfPostLoc);
        }
        final String _tmpBg_colour;
        if (_cursor.isNull(_cursorIndexOfBgColour)) {
          _tmpBg_colour = null;
        } else {
          _tmpBg_colour = _cursor.getString(_cursorIndexOfBgColour);
        }
        final List<Attachments> _tmpAttachments;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttachments);
        }
        // Attachments, channelList and tags go through their converters exactly as they do in the
        // paging readers.
        _tmpAttachments = __attachmentTypeConverter.fromJson(_tmp);
        final String _tmpPost_time;
        if (_cursor.isNull(_cursorIndexOfPostTime)) {
          _tmpPost_time = null;
        } else {
          _tmpPost_time = _cursor.getString(_cursorIndexOfPostTime);
        }
        final String _tmpFd_time;
        if (_cursor.isNull(_cursorIndexOfFdTime)) {
          _tmpFd_time = null;
        } else {
          _tmpFd_time = _cursor.getString(_cursorIndexOfFdTime);
        }
        final String _tmpPrivacy;
        if (_cursor.isNull(_cursorIndexOfPrivacy)) {
          _tmpPrivacy = null;
        } else {
          _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
        }
        final String _tmpPrivacyId;
        if (_cursor.isNull(_cursorIndexOfPrivacyId)) {
          _tmpPrivacyId = null;
        } else {
          _tmpPrivacyId = _cursor.getString(_cursorIndexOfPrivacyId);
        }
        final String _tmpLast_updated;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpLast_updated = null;
        } else {
          _tmpLast_updated = _cursor.getString(_cursorIndexOfLastUpdated);
        }
        final String _tmpShowPreview;
        if (_cursor.isNull(_cursorIndexOfShowPreview)) {
          _tmpShowPreview = null;
        } else {
          _tmpShowPreview = _cursor.getString(_cursorIndexOfShowPreview);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final List<String> _tmpChannelList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChannelList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChannelList);
        }
        _tmpChannelList = __stringTypeConverter.jsonToList(_tmp_1);
        final List<String> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __stringTypeConverter.jsonToList(_tmp_2);
        final long _tmpUpdated_time;
        _tmpUpdated_time = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final boolean _tmpBookmarked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBookmarked);
        _tmpBookmarked = _tmp_3 != 0;
        // Built only when a row exists, and all 18 values come from that one row.
        _result = new Queue(_tmpId,_tmpUserId,_tmpPost_desc,_tmpPost_image,_tmpPost_loc,_tmpBg_colour,_tmpAttachments,_tmpPost_time,_tmpFd_time,_tmpPrivacy,_tmpPrivacyId,_tmpLast_updated,_tmpShowPreview,_tmpCreatedDate,_tmpChannelList,_tmpTags,_tmpUpdated_time,_tmpBookmarked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, so an exception thrown by a converter still frees the
      // cursor and the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites every column of the stored row that matches the Queue's id, in one suspending
   * transaction. An id with no stored row leaves the table unchanged.
   */
  @Override
  public Object updateQueue(final Queue queue, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 19 parameters and runs the update. An OR ABORT conflict throws here,
          // which skips setTransactionSuccessful.
          __updateAdapterOfQueue.handle(queue);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a paging factory of queue rows, each paired with the account row whose _id equals the
   * queue's userId, with the newest post_time first.
   */
  @Override
  public DataSource.Factory<Integer, QueuesAndProfile> selectQueueAndProfile() {
    // The LEFT JOIN keeps every queue row. A queue with no matching account still appears, with
    // all account columns NULL. If two account rows shared one _id, that queue would appear once
    // for each match.
    final String _sql = "SELECT accounts_to_follow.*,queues.*FROM queues LEFT JOIN accounts_to_follow ON accounts_to_follow._id=queues.userId ORDER BY post_time DESC";
    // Has no arguments, so the query built here is shared unchanged by every data source the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, QueuesAndProfile>() {
      @Override
      public LimitOffsetDataSource<QueuesAndProfile> create() {
        // Both joined tables are watched, so a write to either queues or accounts_to_follow
        // invalidates the data source and triggers a reload.
        return new LimitOffsetDataSource<QueuesAndProfile>(__db, _statement, false, true, "queues","accounts_to_follow") {
          @Override
          public List<QueuesAndProfile> convertRows(Cursor cursor) {
            // Account columns come first in the SELECT list and are located by name, not by
            // position. The 19 lookups here are the 19 columns tested by the all-NULL check below.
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
            // queue_id gets its own index variable because _cursorIndexOfId already holds the
            // account's _id.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(cursor, "post_desc");
            final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(cursor, "post_image");
            final int _cursorIndexOfPostLoc = CursorUtil.getColumnIndexOrThrow(cursor, "post_loc");
            final int _cursorIndexOfBgColour = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colour");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            final int _cursorIndexOfFdTime = CursorUtil.getColumnIndexOrThrow(cursor, "fd_time");
            final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
            final int _cursorIndexOfPrivacyId = CursorUtil.getColumnIndexOrThrow(cursor, "privacyId");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            final int _cursorIndexOfShowPreview = CursorUtil.getColumnIndexOrThrow(cursor, "showPreview");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfChannelList = CursorUtil.getColumnIndexOrThrow(cursor, "channelList");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked");
            // Every cursor row adds exactly one pair to this list, whether or not its account side
            // is found.
            final List<QueuesAndProfile> _result = new ArrayList<QueuesAndProfile>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueuesAndProfile _item;
              final AccountsToFollow _tmpAccountsToFollow;
              // The account object is built unless all 19 of its columns are NULL. Example: a
              // queue whose userId matches no account gets NULL in all 19 columns, so its profile
              // is null. An account row with even one non-null column is built in full.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfUserName) && cursor.isNull(_cursorIndexOfMobile) && cursor.isNull(_cursorIndexOfCountryCode) && cursor.isNull(_cursorIndexOfPhotoPrivacy) && cursor.isNull(_cursorIndexOfProfilePic) && cursor.isNull(_cursorIndexOfAbout) && cursor.isNull(_cursorIndexOfActive) && cursor.isNull(_cursorIndexOfActiveFlag) && cursor.isNull(_cursorIndexOfUserVerified) && cursor.isNull(_cursorIndexOfRegisterTime) && cursor.isNull(_cursorIndexOfLocation) && cursor.isNull(_cursorIndexOfProfileVerified) && cursor.isNull(_cursorIndexOfContactPrivate) && cursor.isNull(_cursorIndexOfPublicProfile) && cursor.isNull(_cursorIndexOfIsPremium) && cursor.isNull(_cursorIndexOfShowNearBy) && cursor.isNull(_cursorIndexOfChannels))) {
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUserName;
                if (cursor.isNull(_cursorIndexOfUserName)) {
                  _tmpUserName = null;
                } else {
                  _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpMobile;
                if (cursor.isNull(_cursorIndexOfMobile)) {
                  _tmpMobile = null;
                } else {
                  _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpCountry_code;
                if (cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountry_code = null;
                } else {
                  _tmpCountry_code = cursor.getString(_cursorIndexOfCountryCode);
                }
                final String _tmpPhoto_privacy;
                if (cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
                  _tmpPhoto_privacy = null;
                } else {
                  _tmpPhoto_privacy = cursor.getString(_cursorIndexOfPhotoPrivacy);
                }
                final String _tmpProfile_pic;
                if (cursor.isNull(_cursorIndexOfProfilePic)) {
                  _tmpProfile_pic = null;
                } else {
                  _tmpProfile_pic = cursor.getString(_cursorIndexOfProfilePic);
                }
                final String _tmpAbout;
                if (cursor.isNull(_cursorIndexOfAbout)) {
                  _tmpAbout = null;
                } else {
                  _tmpAbout = cursor.getString(_cursorIndexOfAbout);
                }
                final String _tmpActive;
                if (cursor.isNull(_cursorIndexOfActive)) {
                  _tmpActive = null;
                } else {
                  _tmpActive = cursor.getString(_cursorIndexOfActive);
                }
                final int _tmpActiveFlag;
                // activeFlag stays a plain int and is not turned into a boolean like the flags
                // that follow.
                _tmpActiveFlag = cursor.getInt(_cursorIndexOfActiveFlag);
                final boolean _tmpUserVerified;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfUserVerified);
                _tmpUserVerified = _tmp != 0;
                final String _tmpRegister_time;
                if (cursor.isNull(_cursorIndexOfRegisterTime)) {
                  _tmpRegister_time = null;
                } else {
                  _tmpRegister_time = cursor.getString(_cursorIndexOfRegisterTime);
                }
                final NearbyLocation _tmpLocation;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfLocation)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfLocation);
                }
                // The location column holds text that the location converter turns into a
                // NearbyLocation. A NULL column hands null to the converter.
                _tmpLocation = __locationTypeConverter.fromJson(_tmp_1);
                final boolean _tmpProfileVerified;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfProfileVerified);
                _tmpProfileVerified = _tmp_2 != 0;
                final boolean _tmpContactPrivate;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfContactPrivate);
                _tmpContactPrivate = _tmp_3 != 0;
                final boolean _tmpPublicProfile;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfPublicProfile);
                _tmpPublicProfile = _tmp_4 != 0;
                final boolean _tmpIsPremium;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp_5 != 0;
                final boolean _tmpShowNearBy;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfShowNearBy);
                _tmpShowNearBy = _tmp_6 != 0;
                final List<UserChannels> _tmpChannels;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfChannels)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfChannels);
                }
                // The channels column is parsed into a list of UserChannels by its own converter.
                _tmpChannels = __userChannelTypeConverter.fromJson(_tmp_7);
                // Arguments follow the AccountsToFollow constructor's order. As with Queue,
                // swapping two of the string values would still compile.
                _tmpAccountsToFollow = new AccountsToFollow(_tmpId,_tmpName,_tmpUserName,_tmpMobile,_tmpCountry_code,_tmpPhoto_privacy,_tmpProfile_pic,_tmpAbout,_tmpActive,_tmpActiveFlag,_tmpUserVerified,_tmpRegister_time,_tmpLocation,_tmpProfileVerified,_tmpContactPrivate,_tmpPublicProfile,_tmpIsPremium,_tmpShowNearBy,_tmpChannels);
              }  else  {
                _tmpAccountsToFollow = null;
              }
              final Queue _tmpQueue;
              // The queue side is null only when all 18 queue columns are NULL. Because each
              // result row starts from a queue row, this needs a stored queue whose every column
              // is NULL.
              if (!(cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfPostDesc) && cursor.isNull(_cursorIndexOfPostImage) && cursor.isNull(_cursorIndexOfPostLoc) && cursor.isNull(_cursorIndexOfBgColour) && cursor.isNull(_cursorIndexOfAttachments) && cursor.isNull(_cursorIndexOfPostTime) && cursor.isNull(_cursorIndexOfFdTime) && cursor.isNull(_cursorIndexOfPrivacy) && cursor.isNull(_cursorIndexOfPrivacyId) && cursor.isNull(_cursorIndexOfLastUpdated) && cursor.isNull(_cursorIndexOfShowPreview) && cursor.isNull(_cursorIndexOfCreatedDate) && cursor.isNull(_cursorIndexOfChannelList) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfUpdatedTime) && cursor.isNull(_cursorIndexOfBookmarked))) {
                final String _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPost_desc;
                if (cursor.isNull(_cursorIndexOfPostDesc)) {
                  _tmpPost_desc = null;
                } else {
                  _tmpPost_desc = cursor.getString(_cursorIndexOfPostDesc);
                }
                final String _tmpPost_image;
                if (cursor.isNull(_cursorIndexOfPostImage)) {
                  _tmpPost_image = null;
                } else {
                  _tmpPost_image = cursor.getString(_cursorIndexOfPostImage);
                }
                final String _tmpPost_loc;
                if (cursor.isNull(_cursorIndexOfPostLoc)) {
                  _tmpPost_loc = null;
                } else {
                  _tmpPost_loc = cursor.getString(_cursorIndexOfPostLoc);
                }
                final String _tmpBg_colour;
                if (cursor.isNull(_cursorIndexOfBgColour)) {
                  _tmpBg_colour = null;
                } else {
                  _tmpBg_colour = cursor.getString(_cursorIndexOfBgColour);
                }
                final List<Attachments> _tmpAttachments;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfAttachments);
                }
                _tmpAttachments = __attachmentTypeConverter.fromJson(_tmp_8);
                final String _tmpPost_time;
                if (cursor.isNull(_cursorIndexOfPostTime)) {
                  _tmpPost_time = null;
                } else {
                  _tmpPost_time = cursor.getString(_cursorIndexOfPostTime);
                }
                final String _tmpFd_time;
                if (cursor.isNull(_cursorIndexOfFdTime)) {
                  _tmpFd_time = null;
                } else {
                  _tmpFd_time = cursor.getString(_cursorIndexOfFdTime);
                }
                final String _tmpPrivacy;
                if (cursor.isNull(_cursorIndexOfPrivacy)) {
                  _tmpPrivacy = null;
                } else {
                  _tmpPrivacy = cursor.getString(_cursorIndexOfPrivacy);
                }
                final String _tmpPrivacyId;
                if (cursor.isNull(_cursorIndexOfPrivacyId)) {
                  _tmpPrivacyId = null;
                } else {
                  _tmpPrivacyId = cursor.getString(_cursorIndexOfPrivacyId);
                }
                final String _tmpLast_updated;
                if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                  _tmpLast_updated = null;
                } else {
                  _tmpLast_updated = cursor.getString(_cursorIndexOfLastUpdated);
                }
                final String _tmpShowPreview;
                if (cursor.isNull(_cursorIndexOfShowPreview)) {
                  _tmpShowPreview = null;
                } else {
                  _tmpShowPreview = cursor.getString(_cursorIndexOfShowPreview);
                }
                final String _tmpCreatedDate;
                if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                  _tmpCreatedDate = null;
                } else {
                  _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
                }
                final List<String> _tmpChannelList;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfChannelList)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfChannelList);
                }
                // List columns on the queue side are parsed the same way as in the single-table
                // readers.
                _tmpChannelList = __stringTypeConverter.jsonToList(_tmp_9);
                final List<String> _tmpTags;
                final String _tmp_10;
                if (cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __stringTypeConverter.jsonToList(_tmp_10);
                final long _tmpUpdated_time;
                _tmpUpdated_time = cursor.getLong(_cursorIndexOfUpdatedTime);
                final boolean _tmpBookmarked;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfBookmarked);
                _tmpBookmarked = _tmp_11 != 0;
                _tmpQueue = new Queue(_tmpId_1,_tmpUserId,_tmpPost_desc,_tmpPost_image,_tmpPost_loc,_tmpBg_colour,_tmpAttachments,_tmpPost_time,_tmpFd_time,_tmpPrivacy,_tmpPrivacyId,_tmpLast_updated,_tmpShowPreview,_tmpCreatedDate,_tmpChannelList,_tmpTags,_tmpUpdated_time,_tmpBookmarked);
              }  else  {
                _tmpQueue = null;
              }
              // Each pair holds the queue and a profile that may be null. The pair itself is never
              // null.
              _item = new QueuesAndProfile(_tmpQueue,_tmpAccountsToFollow);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same join and mapping as selectQueueAndProfile, keeping only the queues whose bookmarked
   * column equals the flag.
   */
  @Override
  public DataSource.Factory<Integer, QueuesAndProfile> bookmarkedQueues(final boolean isBookmarked) {
    final String _sql = "SELECT accounts_to_follow.*,queues.*FROM queues LEFT JOIN accounts_to_follow ON accounts_to_follow._id=queues.userId WHERE bookmarked=? ORDER BY post_time DESC";
    // The query holds one argument, the bookmarked flag, bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, the same encoding the writers use. Example: true binds 1 and
    // selects rows stored with bookmarked = 1. A stored value such as 2 would match neither flag.
    _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return new DataSource.Factory<Integer, QueuesAndProfile>() {
      @Override
      public LimitOffsetDataSource<QueuesAndProfile> create() {
        // Watches both tables. Rewriting a queue's bookmarked value through updateQueue
        // invalidates the data source, and the reload applies the filter again.
        return new LimitOffsetDataSource<QueuesAndProfile>(__db, _statement, false, true, "queues","accounts_to_follow") {
          @Override
          public List<QueuesAndProfile> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(cursor, "post_desc");
            final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(cursor, "post_image");
            final int _cursorIndexOfPostLoc = CursorUtil.getColumnIndexOrThrow(cursor, "post_loc");
            final int _cursorIndexOfBgColour = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colour");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            final int _cursorIndexOfFdTime = CursorUtil.getColumnIndexOrThrow(cursor, "fd_time");
            final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
            final int _cursorIndexOfPrivacyId = CursorUtil.getColumnIndexOrThrow(cursor, "privacyId");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            final int _cursorIndexOfShowPreview = CursorUtil.getColumnIndexOrThrow(cursor, "showPreview");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfChannelList = CursorUtil.getColumnIndexOrThrow(cursor, "channelList");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked");
            final List<QueuesAndProfile> _result = new ArrayList<QueuesAndProfile>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueuesAndProfile _item;
              final AccountsToFollow _tmpAccountsToFollow;
              // Whether a profile exists is decided by the same all-NULL test as in
              // selectQueueAndProfile.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfUserName) && cursor.isNull(_cursorIndexOfMobile) && cursor.isNull(_cursorIndexOfCountryCode) && cursor.isNull(_cursorIndexOfPhotoPrivacy) && cursor.isNull(_cursorIndexOfProfilePic) && cursor.isNull(_cursorIndexOfAbout) && cursor.isNull(_cursorIndexOfActive) && cursor.isNull(_cursorIndexOfActiveFlag) && cursor.isNull(_cursorIndexOfUserVerified) && cursor.isNull(_cursorIndexOfRegisterTime) && cursor.isNull(_cursorIndexOfLocation) && cursor.isNull(_cursorIndexOfProfileVerified) && cursor.isNull(_cursorIndexOfContactPrivate) && cursor.isNull(_cursorIndexOfPublicProfile) && cursor.isNull(_cursorIndexOfIsPremium) && cursor.isNull(_cursorIndexOfShowNearBy) && cursor.isNull(_cursorIndexOfChannels))) {
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUserName;
                if (cursor.isNull(_cursorIndexOfUserName)) {
                  _tmpUserName = null;
                } else {
                  _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpMobile;
                if (cursor.isNull(_cursorIndexOfMobile)) {
                  _tmpMobile = null;
                } else {
                  _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpCountry_code;
                if (cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountry_code = null;
                } else {
                  _tmpCountry_code = cursor.getString(_cursorIndexOfCountryCode);
                }
                final String _tmpPhoto_privacy;
                if (cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
                  _tmpPhoto_privacy = null;
                } else {
                  _tmpPhoto_privacy = cursor.getString(_cursorIndexOfPhotoPrivacy);
                }
                final String _tmpProfile_pic;
                if (cursor.isNull(_cursorIndexOfProfilePic)) {
                  _tmpProfile_pic = null;
                } else {
                  _tmpProfile_pic = cursor.getString(_cursorIndexOfProfilePic);
                }
                final String _tmpAbout;
                if (cursor.isNull(_cursorIndexOfAbout)) {
                  _tmpAbout = null;
                } else {
                  _tmpAbout = cursor.getString(_cursorIndexOfAbout);
                }
                final String _tmpActive;
                if (cursor.isNull(_cursorIndexOfActive)) {
                  _tmpActive = null;
                } else {
                  _tmpActive = cursor.getString(_cursorIndexOfActive);
                }
                final int _tmpActiveFlag;
                _tmpActiveFlag = cursor.getInt(_cursorIndexOfActiveFlag);
                final boolean _tmpUserVerified;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfUserVerified);
                _tmpUserVerified = _tmp != 0;
                final String _tmpRegister_time;
                if (cursor.isNull(_cursorIndexOfRegisterTime)) {
                  _tmpRegister_time = null;
                } else {
                  _tmpRegister_time = cursor.getString(_cursorIndexOfRegisterTime);
                }
                final NearbyLocation _tmpLocation;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfLocation)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfLocation);
                }
                _tmpLocation = __locationTypeConverter.fromJson(_tmp_1);
                final boolean _tmpProfileVerified;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfProfileVerified);
                _tmpProfileVerified = _tmp_2 != 0;
                final boolean _tmpContactPrivate;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfContactPrivate);
                _tmpContactPrivate = _tmp_3 != 0;
                final boolean _tmpPublicProfile;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfPublicProfile);
                _tmpPublicProfile = _tmp_4 != 0;
                final boolean _tmpIsPremium;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp_5 != 0;
                final boolean _tmpShowNearBy;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfShowNearBy);
                _tmpShowNearBy = _tmp_6 != 0;
                final List<UserChannels> _tmpChannels;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfChannels)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfChannels);
                }
                // As in the other joined readers, the channels text is parsed by its own
                // converter.
                _tmpChannels = __userChannelTypeConverter.fromJson(_tmp_7);
                _tmpAccountsToFollow = new AccountsToFollow(_tmpId,_tmpName,_tmpUserName,_tmpMobile,_tmpCountry_code,_tmpPhoto_privacy,_tmpProfile_pic,_tmpAbout,_tmpActive,_tmpActiveFlag,_tmpUserVerified,_tmpRegister_time,_tmpLocation,_tmpProfileVerified,_tmpContactPrivate,_tmpPublicProfile,_tmpIsPremium,_tmpShowNearBy,_tmpChannels);
              }  else  {
                _tmpAccountsToFollow = null;
              }
              final Queue _tmpQueue;
              if (!(cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfPostDesc) && cursor.isNull(_cursorIndexOfPostImage) && cursor.isNull(_cursorIndexOfPostLoc) && cursor.isNull(_cursorIndexOfBgColour) && cursor.isNull(_cursorIndexOfAttachments) && cursor.isNull(_cursorIndexOfPostTime) && cursor.isNull(_cursorIndexOfFdTime) && cursor.isNull(_cursorIndexOfPrivacy) && cursor.isNull(_cursorIndexOfPrivacyId) && cursor.isNull(_cursorIndexOfLastUpdated) && cursor.isNull(_cursorIndexOfShowPreview) && cursor.isNull(_cursorIndexOfCreatedDate) && cursor.isNull(_cursorIndexOfChannelList) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfUpdatedTime) && cursor.isNull(_cursorIndexOfBookmarked))) {
                final String _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPost_desc;
                if (cursor.isNull(_cursorIndexOfPostDesc)) {
                  _tmpPost_desc = null;
                } else {
                  _tmpPost_desc = cursor.getString(_cursorIndexOfPostDesc);
                }
                final String _tmpPost_image;
                if (cursor.isNull(_cursorIndexOfPostImage)) {
                  _tmpPost_image = null;
                } else {
                  _tmpPost_image = cursor.getString(_cursorIndexOfPostImage);
                }
                final String _tmpPost_loc;
                if (cursor.isNull(_cursorIndexOfPostLoc)) {
                  _tmpPost_loc = null;
                } else {
                  _tmpPost_loc = cursor.getString(_cursorIndexOfPostLoc);
                }
                final String _tmpBg_colour;
                if (cursor.isNull(_cursorIndexOfBgColour)) {
                  _tmpBg_colour = null;
                } else {
                  _tmpBg_colour = cursor.getString(_cursorIndexOfBgColour);
                }
                final List<Attachments> _tmpAttachments;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfAttachments);
                }
                _tmpAttachments = __attachmentTypeConverter.fromJson(_tmp_8);
                final String _tmpPost_time;
                if (cursor.isNull(_cursorIndexOfPostTime)) {
                  _tmpPost_time = null;
                } else {
                  _tmpPost_time = cursor.getString(_cursorIndexOfPostTime);
                }
                final String _tmpFd_time;
                if (cursor.isNull(_cursorIndexOfFdTime)) {
                  _tmpFd_time = null;
                } else {
                  _tmpFd_time = cursor.getString(_cursorIndexOfFdTime);
                }
                final String _tmpPrivacy;
                if (cursor.isNull(_cursorIndexOfPrivacy)) {
                  _tmpPrivacy = null;
                } else {
                  _tmpPrivacy = cursor.getString(_cursorIndexOfPrivacy);
                }
                final String _tmpPrivacyId;
                if (cursor.isNull(_cursorIndexOfPrivacyId)) {
                  _tmpPrivacyId = null;
                } else {
                  _tmpPrivacyId = cursor.getString(_cursorIndexOfPrivacyId);
                }
                final String _tmpLast_updated;
                if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                  _tmpLast_updated = null;
                } else {
                  _tmpLast_updated = cursor.getString(_cursorIndexOfLastUpdated);
                }
                final String _tmpShowPreview;
                if (cursor.isNull(_cursorIndexOfShowPreview)) {
                  _tmpShowPreview = null;
                } else {
                  _tmpShowPreview = cursor.getString(_cursorIndexOfShowPreview);
                }
                final String _tmpCreatedDate;
                if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                  _tmpCreatedDate = null;
                } else {
                  _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
                }
                final List<String> _tmpChannelList;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfChannelList)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfChannelList);
                }
                _tmpChannelList = __stringTypeConverter.jsonToList(_tmp_9);
                final List<String> _tmpTags;
                final String _tmp_10;
                if (cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __stringTypeConverter.jsonToList(_tmp_10);
                final long _tmpUpdated_time;
                _tmpUpdated_time = cursor.getLong(_cursorIndexOfUpdatedTime);
                final boolean _tmpBookmarked;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfBookmarked);
                _tmpBookmarked = _tmp_11 != 0;
                _tmpQueue = new Queue(_tmpId_1,_tmpUserId,_tmpPost_desc,_tmpPost_image,_tmpPost_loc,_tmpBg_colour,_tmpAttachments,_tmpPost_time,_tmpFd_time,_tmpPrivacy,_tmpPrivacyId,_tmpLast_updated,_tmpShowPreview,_tmpCreatedDate,_tmpChannelList,_tmpTags,_tmpUpdated_time,_tmpBookmarked);
              }  else  {
                _tmpQueue = null;
              }
              // Rows whose account is missing still appear, paired with a null profile.
              _item = new QueuesAndProfile(_tmpQueue,_tmpAccountsToFollow);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Joined lookup of one queue by queue_id, paged like the other joined readers but capped at one
   * row by LIMIT 1.
   */
  @Override
  public DataSource.Factory<Integer, QueuesAndProfile> selectQueuesAndProfile(final String queueId) {
    final String _sql = "SELECT accounts_to_follow.*,queues.*FROM queues LEFT JOIN accounts_to_follow ON accounts_to_follow._id=queues.userId WHERE queue_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the factory is built, so each data source it creates looks up this same id.
    // A null id binds NULL, which '=' never matches, so the pages are empty.
    if (queueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueId);
    }
    return new DataSource.Factory<Integer, QueuesAndProfile>() {
      @Override
      public LimitOffsetDataSource<QueuesAndProfile> create() {
        // Watches both tables, so a change to the queue or to its owner's account row reloads this
        // single result.
        return new LimitOffsetDataSource<QueuesAndProfile>(__db, _statement, false, true, "queues","accounts_to_follow") {
          @Override
          public List<QueuesAndProfile> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(cursor, "post_desc");
            final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(cursor, "post_image");
            final int _cursorIndexOfPostLoc = CursorUtil.getColumnIndexOrThrow(cursor, "post_loc");
            final int _cursorIndexOfBgColour = CursorUtil.getColumnIndexOrThrow(cursor, "bg_colour");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
            final int _cursorIndexOfFdTime = CursorUtil.getColumnIndexOrThrow(cursor, "fd_time");
            final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
            final int _cursorIndexOfPrivacyId = CursorUtil.getColumnIndexOrThrow(cursor, "privacyId");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            final int _cursorIndexOfShowPreview = CursorUtil.getColumnIndexOrThrow(cursor, "showPreview");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfChannelList = CursorUtil.getColumnIndexOrThrow(cursor, "channelList");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked");
            final List<QueuesAndProfile> _result = new ArrayList<QueuesAndProfile>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueuesAndProfile _item;
              final AccountsToFollow _tmpAccountsToFollow;
              // The profile side again depends on whether any of the 19 account columns holds a
              // value.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfUserName) && cursor.isNull(_cursorIndexOfMobile) && cursor.isNull(_cursorIndexOfCountryCode) && cursor.isNull(_cursorIndexOfPhotoPrivacy) && cursor.isNull(_cursorIndexOfProfilePic) && cursor.isNull(_cursorIndexOfAbout) && cursor.isNull(_cursorIndexOfActive) && cursor.isNull(_cursorIndexOfActiveFlag) && cursor.isNull(_cursorIndexOfUserVerified) && cursor.isNull(_cursorIndexOfRegisterTime) && cursor.isNull(_cursorIndexOfLocation) && cursor.isNull(_cursorIndexOfProfileVerified) && cursor.isNull(_cursorIndexOfContactPrivate) && cursor.isNull(_cursorIndexOfPublicProfile) && cursor.isNull(_cursorIndexOfIsPremium) && cursor.isNull(_cursorIndexOfShowNearBy) && cursor.isNull(_cursorIndexOfChannels))) {
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUserName;
                if (cursor.isNull(_cursorIndexOfUserName)) {
                  _tmpUserName = null;
                } else {
                  _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpMobile;
                if (cursor.isNull(_cursorIndexOfMobile)) {
                  _tmpMobile = null;
                } else {
                  _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpCountry_code;
                if (cursor.isNull(_cursorIndexOfCountryCode)) {
                  _tmpCountry_code = null;
                } else {
                  _tmpCountry_code = cursor.getString(_cursorIndexOfCountryCode);
                }
                final String _tmpPhoto_privacy;
                if (cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
                  _tmpPhoto_privacy = null;
                } else {
                  _tmpPhoto_privacy = cursor.getString(_cursorIndexOfPhotoPrivacy);
                }
                final String _tmpProfile_pic;
                if (cursor.isNull(_cursorIndexOfProfilePic)) {
                  _tmpProfile_pic = null;
                } else {
                  _tmpProfile_pic = cursor.getString(_cursorIndexOfProfilePic);
                }
                final String _tmpAbout;
                if (cursor.isNull(_cursorIndexOfAbout)) {
                  _tmpAbout = null;
                } else {
                  _tmpAbout = cursor.getString(_cursorIndexOfAbout);
                }
                final String _tmpActive;
                if (cursor.isNull(_cursorIndexOfActive)) {
                  _tmpActive = null;
                } else {
                  _tmpActive = cursor.getString(_cursorIndexOfActive);
                }
                final int _tmpActiveFlag;
                _tmpActiveFlag = cursor.getInt(_cursorIndexOfActiveFlag);
                final boolean _tmpUserVerified;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfUserVerified);
                _tmpUserVerified = _tmp != 0;
                final String _tmpRegister_time;
                if (cursor.isNull(_cursorIndexOfRegisterTime)) {
                  _tmpRegister_time = null;
                } else {
                  _tmpRegister_time = cursor.getString(_cursorIndexOfRegisterTime);
                }
                final NearbyLocation _tmpLocation;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfLocation)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfLocation);
                }
                // The location text is handed to the location converter, null included.
                _tmpLocation = __locationTypeConverter.fromJson(_tmp_1);
                final boolean _tmpProfileVerified;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfProfileVerified);
                _tmpProfileVerified = _tmp_2 != 0;
                final boolean _tmpContactPrivate;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfContactPrivate);
                _tmpContactPrivate = _tmp_3 != 0;
                final boolean _tmpPublicProfile;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfPublicProfile);
                _tmpPublicProfile = _tmp_4 != 0;
                final boolean _tmpIsPremium;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp_5 != 0;
                final boolean _tmpShowNearBy;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfShowNearBy);
                _tmpShowNearBy = _tmp_6 != 0;
                final List<UserChannels> _tmpChannels;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfChannels)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfChannels);
                }
                _tmpChannels = __userChannelTypeConverter.fromJson(_tmp_7);
                _tmpAccountsToFollow = new AccountsToFollow(_tmpId,_tmpName,_tmpUserName,_tmpMobile,_tmpCountry_code,_tmpPhoto_privacy,_tmpProfile_pic,_tmpAbout,_tmpActive,_tmpActiveFlag,_tmpUserVerified,_tmpRegister_time,_tmpLocation,_tmpProfileVerified,_tmpContactPrivate,_tmpPublicProfile,_tmpIsPremium,_tmpShowNearBy,_tmpChannels);
              }  else  {
                _tmpAccountsToFollow = null;
              }
              final Queue _tmpQueue;
              // The queue side follows the same all-NULL rule as the other joined readers.
              if (!(cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfPostDesc) && cursor.isNull(_cursorIndexOfPostImage) && cursor.isNull(_cursorIndexOfPostLoc) && cursor.isNull(_cursorIndexOfBgColour) && cursor.isNull(_cursorIndexOfAttachments) && cursor.isNull(_cursorIndexOfPostTime) && cursor.isNull(_cursorIndexOfFdTime) && cursor.isNull(_cursorIndexOfPrivacy) && cursor.isNull(_cursorIndexOfPrivacyId) && cursor.isNull(_cursorIndexOfLastUpdated) && cursor.isNull(_cursorIndexOfShowPreview) && cursor.isNull(_cursorIndexOfCreatedDate) && cursor.isNull(_cursorIndexOfChannelList) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfUpdatedTime) && cursor.isNull(_cursorIndexOfBookmarked))) {
                final String _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpUserId;
                if (cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPost_desc;
                if (cursor.isNull(_cursorIndexOfPostDesc)) {
                  _tmpPost_desc = null;
                } else {
                  _tmpPost_desc = cursor.getString(_cursorIndexOfPostDesc);
                }
                final String _tmpPost_image;
                if (cursor.isNull(_cursorIndexOfPostImage)) {
                  _tmpPost_image = null;
                } else {
                  _tmpPost_image = cursor.getString(_cursorIndexOfPostImage);
                }
                final String _tmpPost_loc;
                if (cursor.isNull(_cursorIndexOfPostLoc)) {
                  _tmpPost_loc = null;
                } else {
                  _tmpPost_loc = cursor.getString(_cursorIndexOfPostLoc);
                }
                final String _tmpBg_colour;
                if (cursor.isNull(_cursorIndexOfBgColour)) {
                  _tmpBg_colour = null;
                } else {
                  _tmpBg_colour = cursor.getString(_cursorIndexOfBgColour);
                }
                final List<Attachments> _tmpAttachments;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfAttachments)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfAttachments);
                }
                _tmpAttachments = __attachmentTypeConverter.fromJson(_tmp_8);
                final String _tmpPost_time;
                if (cursor.isNull(_cursorIndexOfPostTime)) {
                  _tmpPost_time = null;
                } else {
                  _tmpPost_time = cursor.getString(_cursorIndexOfPostTime);
                }
                final String _tmpFd_time;
                if (cursor.isNull(_cursorIndexOfFdTime)) {
                  _tmpFd_time = null;
                } else {
                  _tmpFd_time = cursor.getString(_cursorIndexOfFdTime);
                }
                final String _tmpPrivacy;
                if (cursor.isNull(_cursorIndexOfPrivacy)) {
                  _tmpPrivacy = null;
                } else {
                  _tmpPrivacy = cursor.getString(_cursorIndexOfPrivacy);
                }
                final String _tmpPrivacyId;
                if (cursor.isNull(_cursorIndexOfPrivacyId)) {
                  _tmpPrivacyId = null;
                } else {
                  _tmpPrivacyId = cursor.getString(_cursorIndexOfPrivacyId);
                }
                final String _tmpLast_updated;
                if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                  _tmpLast_updated = null;
                } else {
                  _tmpLast_updated = cursor.getString(_cursorIndexOfLastUpdated);
                }
                final String _tmpShowPreview;
                if (cursor.isNull(_cursorIndexOfShowPreview)) {
                  _tmpShowPreview = null;
                } else {
                  _tmpShowPreview = cursor.getString(_cursorIndexOfShowPreview);
                }
                final String _tmpCreatedDate;
                if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                  _tmpCreatedDate = null;
                } else {
                  _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
                }
                final List<String> _tmpChannelList;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfChannelList)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfChannelList);
                }
                _tmpChannelList = __stringTypeConverter.jsonToList(_tmp_9);
                final List<String> _tmpTags;
                final String _tmp_10;
                if (cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __stringTypeConverter.jsonToList(_tmp_10);
                final long _tmpUpdated_time;
                _tmpUpdated_time = cursor.getLong(_cursorIndexOfUpdatedTime);
                final boolean _tmpBookmarked;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfBookmarked);
                _tmpBookmarked = _tmp_11 != 0;
                _tmpQueue = new Queue(_tmpId_1,_tmpUserId,_tmpPost_desc,_tmpPost_image,_tmpPost_loc,_tmpBg_colour,_tmpAttachments,_tmpPost_time,_tmpFd_time,_tmpPrivacy,_tmpPrivacyId,_tmpLast_updated,_tmpShowPreview,_tmpCreatedDate,_tmpChannelList,_tmpTags,_tmpUpdated_time,_tmpBookmarked);
              }  else  {
                _tmpQueue = null;
              }
              // The list holds at most one pair, because LIMIT 1 applies before paging.
              _item = new QueuesAndProfile(_tmpQueue,_tmpAccountsToFollow);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Runs the interface's default body for bookMarkQueue inside one suspending transaction. It
   * passes this object, so the DAO calls made in that body go through this class and share the
   * transaction.
   */
  @Override
  public Object bookMarkQueue(final String queueId, final Continuation<? super Unit> continuation) {
    // withTransaction suspends until the block finishes. If the block throws, every write made
    // inside it is rolled back and the exception reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The default body receives the transaction's own continuation, so whatever it suspends on
        // runs inside the transaction and not in the caller's context.
        return QueueDao.DefaultImpls.bookMarkQueue(QueueDao_Impl.this, queueId, __cont);
      }
    }, continuation);
  }

  /**
   * Runs the default updateQueues body in one suspending transaction. The list and both flags are
   * passed through unchanged, and the whole body commits or rolls back as one unit.
   */
  @Override
  public Object updateQueues(final List<Queue> queues, final boolean isFirstPage,
      final boolean hasLoadedAllItems,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Hands this DAO to the default body, so any inserts or deletes it issues reach the
        // adapters above inside the same transaction.
        return QueueDao.DefaultImpls.updateQueues(QueueDao_Impl.this, queues, isFirstPage, hasLoadedAllItems, __cont);
      }
    }, continuation);
  }

  /**
   * Runs the default updateBookmark body in one suspending transaction, so its writes for the
   * whole list commit together or not at all.
   */
  @Override
  public Object updateBookmark(final List<Queue> queues,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // As with the other two wrappers, this object and the inner continuation are passed on, so
        // the body's DAO calls join the transaction.
        return QueueDao.DefaultImpls.updateBookmark(QueueDao_Impl.this, queues, __cont);
      }
    }, continuation);
  }
}
