/*
 * Stores pinned queue entries in the `pin_queues` table of a Room database and reads them back as
 * paged `Queue` objects, with lookups into the `channels` and `bookmark` tables. On write, the
 * insertion adapter binds eighteen columns, and the attachment, channel and tag lists are turned
 * into JSON text by the two converter fields. On read, `convertRows` reverses that mapping column
 * by column. Most methods are suspend functions that hand a `Callable` and the caller's
 * `Continuation` to `CoroutinesRoom.execute`. `deleteRange` is the exception: it blocks and
 * refuses to run inside a suspending transaction. Because both directions share the same converter
 * instances, the stored encoding and the decoded lists stay in step.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Bookmark;
import com.syrano.data.model.PinQueues;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;
import com.syrano.data.typeconverter.AttachmentTypeConverter;
import com.syrano.data.typeconverter.StringTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;

import kotlin.Unit;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

/**
 * Implements `PinDao` on a single `RoomDatabase`; the constructor builds each adapter and shared
 * statement once, and every later call reuses them.
 */
public final class PinDao_Impl implements PinDao {
    /**
     * Owns transactions, queries and the executors used by `CoroutinesRoom`, and is the target of
     * every read and write below.
     */
    private final RoomDatabase __db;
    /**
     * Writes use INSERT OR REPLACE, so a row that clashes with an existing one on a unique or
     * primary key makes SQLite drop the old row and insert the new one rather than fail.
     */
    private final EntityInsertionAdapter<PinQueues> __insertionAdapterOfPinQueues;
    /**
     * Deletes match on `queue_id` alone; every other field of the passed object is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<PinQueues> __deletionAdapterOfPinQueues;
    /**
     * Holds one compiled DELETE statement that `deleteRange` acquires and releases on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRange;
    /**
     * Must be the same instance for `toJson` in `bind` and `fromJson` in `convertRows`, so that
     * stored attachment text decodes back into the same list shape.
     */
    private final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();
    /**
     * Serves both `channelList` and `tags`, in both directions.
     */
    private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

    /**
     * Wiring only; no SQL runs here, and each `createQuery` supplies the text when its statement
     * is first needed.
     */
    public PinDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPinQueues = new EntityInsertionAdapter<PinQueues>(__db) {
            @Override
            public String createQuery() {
                // Placeholder positions follow this column list, and `bind` must use the same
                // numbers: `attachments` is the seventh column, so it is bound at index 7. Adding
                // or moving a column means renumbering every later bind call.
                return "INSERT OR REPLACE INTO `pin_queues` (`queue_id`,`userId`,`post_desc`,`post_image`,`post_loc`,`bg_colour`,`attachments`,`post_time`,`fd_time`,`privacy`,`privacyId`,`last_updated`,`showPreview`,`createdDate`,`channelList`,`tags`,`updated_time`,`bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PinQueues value) {
                // A null field becomes SQL NULL, and the read side turns NULL back into null, so
                // nulls survive a round trip. The same pattern repeats for each text column below.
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
                // The attachment list is stored as JSON text; if the converter returns null, the
                // column gets NULL instead of a string.
                final String _tmp = __attachmentTypeConverter.toJson(value.getAttachments());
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
                // The channel list is stored as JSON text through the string-list converter, with
                // null again mapped to NULL.
                final String _tmp_1 = __stringTypeConverter.listToJson(value.getChannelList());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                // Tags use the same converter and encoding as `channelList`, so both columns
                // decode the same way in `convertRows`.
                final String _tmp_2 = __stringTypeConverter.listToJson(value.getTags());
                if (_tmp_2 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_2);
                }
                // Bound as a plain long with no null branch, unlike the text columns above.
                stmt.bindLong(17, value.getUpdated_time());
                // The boolean is stored as the integer 1 or 0; the reader treats any nonzero value
                // as true.
                final int _tmp_3 = value.getBookmarked() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
            }
        };
        this.__deletionAdapterOfPinQueues = new EntityDeletionOrUpdateAdapter<PinQueues>(__db) {
            @Override
            public String createQuery() {
                // If `get_id()` is null, the bound value is NULL, and `queue_id = NULL` is never
                // true in SQL, so nothing is deleted and no error is raised.
                return "DELETE FROM `pin_queues` WHERE `queue_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PinQueues value) {
                // Binds only the key, at the single placeholder of the DELETE text.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.get_id());
                }
            }
        };
        this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this statement removes every row in `pin_queues`.
                final String _query = "DELETE FROM pin_queues";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final PinQueues pinQueues, final Continuation<? super Unit> continuation) {
        // The suspend variant runs the callable on the database's executor and resumes the
        // continuation with the result. It returns Unit.INSTANCE once the commit succeeds.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction commits only if `setTransactionSuccessful` runs before
                // `endTransaction`; if the insert throws, that flag is never set and the `finally`
                // block rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPinQueues.insert(pinQueues);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction, so a failure on any row rolls back the rows
     * already written in this call; each row still follows the replace-on-conflict rule.
     */
    @Override
    public Object insert(final List<PinQueues> pinQueues, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter loops over the list, re-binding and executing the same compiled
                    // statement for each element.
                    __insertionAdapterOfPinQueues.insert(pinQueues);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspend delete of one entry by its `queue_id`, inside its own transaction; a key with no
     * matching row leaves the table unchanged.
     */
    @Override
    public Object delete(final PinQueues pinQueues, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handle` binds the key through the deletion adapter and runs the DELETE.
                    __deletionAdapterOfPinQueues.handle(pinQueues);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking call that empties `pin_queues`; it runs on the caller's thread, unlike the suspend
     * methods.
     */
    @Override
    public void deleteRange() {
        // Throws if called from inside a suspending `withTransaction` block, such as the one
        // `updatePinQueues` opens. A blocking call there would need the connection that
        // transaction is holding.
        __db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed here and returned in the `finally` block even when
        // the delete fails, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
        __db.beginTransaction();
        try {
            // Runs the unconditional DELETE; the affected-row count it returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRange.release(_stmt);
        }
    }

    /**
     * Returns a factory that the paging library calls for each new data source, such as after
     * invalidation, so one factory serves the list across reloads.
     */
    @Override
    public DataSource.Factory<Integer, Queue> select() {
        final String _sql = "SELECT * FROM pin_queues ORDER BY post_time DESC";
        // Acquired once when `select()` is called, with zero arguments, and shared by every data
        // source this factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, Queue>() {
            @Override
            public LimitOffsetDataSource<Queue> create() {
                // Listing `pin_queues` makes the source watch that table, so inserts and deletes
                // through this DAO invalidate it and the paged list reloads. The source wraps the
                // query with LIMIT and OFFSET: loading 20 items from position 40 reads rows 41 to
                // 60 of the `post_time` DESC order.
                return new LimitOffsetDataSource<Queue>(__db,_statement,false,true,new String[]{"pin_queues"}) {
                    @Override
                    public List<Queue> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(cursor, "queue_id");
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
                        // Sizes the list from the page's row count, so no resizing occurs while
                        // rows are added.
                        final List<Queue> _result = new ArrayList<Queue>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final Queue _item;
                            final String _tmp;
                            // Each nullable text column is read behind an `isNull` check, so SQL
                            // NULL becomes a Java null rather than a string value.
                            if (cursor.isNull(_cursorIndexOfQueueId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfQueueId);
                            }
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfUserId);
                            }
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfPostDesc)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfPostDesc);
                            }
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfPostImage)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfPostImage);
                            }
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfPostLoc)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfPostLoc);
                            }
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfBgColour)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfBgColour);
                            }
                            final String _tmp_6;
                            if (cursor.isNull(_cursorIndexOfAttachments)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getString(_cursorIndexOfAttachments);
                            }
                            final List<Attachments> _tmp_7;
                            // `fromJson` runs even when the column was NULL, so the converter
                            // alone decides what a null input becomes.
                            _tmp_7 = __attachmentTypeConverter.fromJson(_tmp_6);
                            final String _tmp_8;
                            if (cursor.isNull(_cursorIndexOfPostTime)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getString(_cursorIndexOfPostTime);
                            }
                            final String _tmp_9;
                            if (cursor.isNull(_cursorIndexOfFdTime)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(_cursorIndexOfFdTime);
                            }
                            final String _tmp_10;
                            if (cursor.isNull(_cursorIndexOfPrivacy)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = cursor.getString(_cursorIndexOfPrivacy);
                            }
                            final String _tmp_11;
                            if (cursor.isNull(_cursorIndexOfPrivacyId)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = cursor.getString(_cursorIndexOfPrivacyId);
                            }
                            final String _tmp_12;
                            if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = cursor.getString(_cursorIndexOfLastUpdated);
                            }
                            final String _tmp_13;
                            if (cursor.isNull(_cursorIndexOfShowPreview)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = cursor.getString(_cursorIndexOfShowPreview);
                            }
                            final String _tmp_14;
                            if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = cursor.getString(_cursorIndexOfCreatedDate);
                            }
                            final String _tmp_15;
                            if (cursor.isNull(_cursorIndexOfChannelList)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = cursor.getString(_cursorIndexOfChannelList);
                            }
                            final List<String> _tmp_16;
                            // The channel list is decoded by the same converter that encoded it in
                            // `bind`; NULL text is passed through unchanged to `jsonToList`.
                            _tmp_16 = __stringTypeConverter.jsonToList(_tmp_15);
                            final String _tmp_17;
                            if (cursor.isNull(_cursorIndexOfTags)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = cursor.getString(_cursorIndexOfTags);
                            }
                            final List<String> _tmp_18;
                            // Tags are decoded the same way as the channel list.
                            _tmp_18 = __stringTypeConverter.jsonToList(_tmp_17);
                            final long _tmp_19;
                            // Read with no null check; an SQLite cursor returns 0 for a NULL in
                            // `getLong`.
                            _tmp_19 = cursor.getLong(_cursorIndexOfUpdatedTime);
                            final boolean _tmp_20;
                            final int _tmp_21;
                            _tmp_21 = cursor.getInt(_cursorIndexOfBookmarked);
                            // Maps the stored integer back to a boolean: 1 gives true, 0 gives
                            // false, and any other nonzero value also gives true.
                            _tmp_20 = _tmp_21 != 0;
                            // Argument order must match the `Queue` constructor. Attachments are
                            // passed as the decoded list `_tmp_7`, not the raw text `_tmp_6`, and
                            // both list fields are passed decoded too.
                            _item = new Queue(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_16,_tmp_18,_tmp_19,_tmp_20);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Runs the interface's default `updatePinQueues` body, with its flags forwarded unchanged,
     * inside `withTransaction`.
     */
    @Override
    public Object updatePinQueues(final List<PinQueues> queues, final boolean isFirstPage,
            final boolean hasLoadedAllItems, final Continuation<? super Unit> continuation) {
        // Passing `this` makes the default body call back into this class's methods. Because every
        // DAO call it makes shares one transaction, an exception from any step rolls back all of
        // them.
        return RoomDatabaseKt.withTransaction(__db, __cont -> PinDao.DefaultImpls.updatePinQueues(this, queues, isFirstPage, hasLoadedAllItems, __cont),
                continuation);
    }

    /**
     * Loads the channels whose `_id` is in the given list, in whatever order SQLite returns them,
     * since the query has no ORDER BY.
     */
    @Override
    public Object getTagsUsingIds(final List<String> channelIds, final Continuation<? super List<QChannels>> continuation) {
        // Builds one placeholder per id: three ids give `SELECT * FROM channels WHERE _id
        // IN(?,?,?)`, and an empty list adds no placeholders and binds nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM channels WHERE _id IN("); final int _inputSize = channelIds.size(); StringUtil.appendPlaceholders(_stringBuilder, _inputSize); _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameter indexes start at 1, so the first id binds at index 1.
        int _argIndex = 1;
        for (String _item : channelIds) {
            // A null id binds as NULL, which `_id IN (...)` never matches, so it adds no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // If the calling coroutine is cancelled, this signal is cancelled too, which lets the
        // running query stop early.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The second argument, `false`, runs the read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QChannels>>() {
            @Override
            public List<QChannels> call() throws Exception {
                // Uses the cancellation signal created above, so cancelling the coroutine can stop
                // this cursor's work.
                final Cursor _cursor = __db.query(_statement, _cancellationSignal);
                try {
                    // Column positions are resolved by name once, before the row loop.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final List<QChannels> _result = new ArrayList<QChannels>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QChannels _item_1;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
                        }
                        final boolean _tmp_4;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsEnabled);
                        // `isEnabled` is stored as an integer; any nonzero value maps to true.
                        _tmp_4 = _tmp_5 != 0;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfUserId);
                        }
                        // Argument order must match the `QChannels` constructor, with the boolean
                        // in fifth place.
                        _item_1 = new QChannels(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_6);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the pooled query even when mapping throws;
                    // the statement must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the first bookmark row for `queueId`, or null when none exists. With no ORDER BY,
     * which row comes first among duplicates is not defined.
     */
    @Override
    public Object selectBookmark(final String queueId, final Continuation<? super Bookmark> continuation) {
        final String _sql = "SELECT * FROM bookmark WHERE queue_id=?";
        // One argument slot, filled with the queue id or NULL; a NULL never matches `queue_id=?`,
        // so a null id always yields null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (queueId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, queueId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Bookmark>() {
            @Override
            public Bookmark call() throws Exception {
                final Cursor _cursor = __db.query(_statement, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
                    final Bookmark _result;
                    // `moveToFirst` returns false on an empty result, which selects the null
                    // branch below.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        // Read as an int with no null check; an SQLite cursor returns 0 for NULL.
                        _tmp = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfQueueId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfQueueId);
                        }
                        _result = new Bookmark(_tmp,_tmp_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Same cleanup order as the channel lookup: close the cursor, then return the
                    // statement to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, reporting no converter classes that must be supplied from outside;
     * the two converters above are created directly as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
