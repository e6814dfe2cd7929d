/*
 * Room data access for followed accounts and unfollow records. Each suspend write runs in its own
 * transaction through CoroutinesRoom.execute, and each suspend read runs a pooled query off the
 * calling thread, returning a list, one row or null. select() returns a paged factory over
 * accounts_to_follow. Account rows are written by one shared binder that stores location and
 * channels as JSON text through the two converters and the booleans as 1 or 0, and they are read
 * back by the matching cursor converter. unfollowusers rows are picked out by type, by userId or
 * by channelId, and deleteAll is the only method whose SQL runs on the calling thread.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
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
import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.UnfollowUsers;
import com.syrano.data.model.UserChannels;
import com.syrano.data.typeconverter.LocationTypeConverter;
import com.syrano.data.typeconverter.UserChannelTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ZipCodeDao over `accounts_to_follow` (the accounts followed through the zip codes) and
 * `unfollowusers` (the users, type 'User', and channels, type 'Channel', the person unfollowed).
 */
public final class ZipCodeDao_Impl implements ZipCodeDao {
  /**
   * The converters turn location and channels to JSON text when binding and back from JSON when
   * reading; each receives null for a NULL column.
   */
  private final LocationTypeConverter __locationTypeConverter = new LocationTypeConverter();

  private final UserChannelTypeConverter __userChannelTypeConverter = new UserChannelTypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountsToFollow> __insertionAdapterOfAccountsToFollow;

  private final EntityInsertionAdapter<AccountsToFollow> __insertionAdapterOfAccountsToFollow_1;

  /**
   * The one adapter for both insertUnfollowedUser overloads, so the single and the list form share
   * the same nullif and OR REPLACE rules.
   */
  private final EntityInsertionAdapter<UnfollowUsers> __insertionAdapterOfUnfollowUsers;

  /**
   * Each shared statement is compiled once and reused; acquire hands out the cached statement and
   * release returns it, so every use below releases in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromUnfollowChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeletefromUnfollowUser;

  public ZipCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The single-account insert aborts on an existing _id; the list insert replaces.
    this.__insertionAdapterOfAccountsToFollow = new EntityInsertionAdapter<AccountsToFollow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `accounts_to_follow` (`_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`,`channels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountsToFollow value) {
        __bindAccountsToFollow(stmt, value);
      }
    };
    this.__insertionAdapterOfAccountsToFollow_1 = new EntityInsertionAdapter<AccountsToFollow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `accounts_to_follow` (`_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`,`channels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountsToFollow value) {
        __bindAccountsToFollow(stmt, value);
      }
    };
    this.__insertionAdapterOfUnfollowUsers = new EntityInsertionAdapter<UnfollowUsers>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so rows that still carry the default id 0 do not
        // clash with each other under OR REPLACE.
        return "INSERT OR REPLACE INTO `unfollowusers` (`id`,`userId`,`channelId`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnfollowUsers value) {
        // The id is bound as a number even when it is 0; the SQL itself turns 0 into NULL.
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
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accounts_to_follow";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromUnfollowChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unfollowusers WHERE channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletefromUnfollowUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unfollowusers WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * Both account INSERTs use this binder, so positions 1 to 19 must follow the same column order
   * in both of their column lists.
   */
  private void __bindAccountsToFollow(SupportSQLiteStatement stmt, AccountsToFollow value) {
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
    if (value.getUserName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUserName());
    }
    if (value.getMobile() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getMobile());
    }
    if (value.getCountry_code() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCountry_code());
    }
    if (value.getPhoto_privacy() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPhoto_privacy());
    }
    if (value.getProfile_pic() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getProfile_pic());
    }
    if (value.getAbout() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getAbout());
    }
    if (value.getActive() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getActive());
    }
    // activeFlag is stored as the raw int, unlike the flag columns that follow, which are booleans
    // stored as 1 or 0.
    stmt.bindLong(10, value.getActiveFlag());
    stmt.bindLong(11, value.getUserVerified() ? 1 : 0);
    if (value.getRegister_time() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getRegister_time());
    }
    // Location is stored as JSON text, or as NULL when the converter returns null.
    final String _tmp = __locationTypeConverter.toJson(value.getLocation());
    if (_tmp == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmp);
    }
    stmt.bindLong(14, value.getProfileVerified() ? 1 : 0);
    stmt.bindLong(15, value.getContactPrivate() ? 1 : 0);
    stmt.bindLong(16, value.getPublicProfile() ? 1 : 0);
    stmt.bindLong(17, value.isPremium() ? 1 : 0);
    stmt.bindLong(18, value.getShowNearBy() ? 1 : 0);
    // The account's channel list goes into a single JSON text column, not into separate rows.
    final String _tmp_1 = __userChannelTypeConverter.toJson(value.getChannels());
    if (_tmp_1 == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, _tmp_1);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because neither converter has to be handed to the database builder; both are
    // constructed in the fields above.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final AccountsToFollow accountsToFollow,
      final Continuation<? super Unit> continuation) {
    // OR ABORT makes an existing _id throw a constraint exception. setTransactionSuccessful is
    // then skipped, endTransaction rolls back, and the exception reaches the suspended caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountsToFollow.insert(accountsToFollow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<AccountsToFollow> accountsToFollow,
      final Continuation<? super Unit> continuation) {
    // OR REPLACE: an incoming account that clashes on a unique key overwrites the stored row, and
    // the whole list commits together or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccountsToFollow_1.insert(accountsToFollow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUnfollowedUser(final UnfollowUsers user,
      final Continuation<? super Unit> continuation) {
    // One unfollow row written with OR REPLACE; its id follows the nullif rule of the adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnfollowUsers.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUnfollowedUser(final List<UnfollowUsers> users,
      final Continuation<? super Unit> continuation) {
    // Every element is written inside one transaction, so a failure on any element stores none of
    // them.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnfollowUsers.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Blocking: this runs on the calling thread, and beginTransaction rejects the main thread
    // unless main-thread queries are allowed. The assert throws when the call comes from a
    // coroutine that holds a suspending transaction on another thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties accounts_to_follow only; unfollowusers is left as it is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object deleteFromUnfollowChannels(final String channelId,
      final Continuation<? super Unit> continuation) {
    // Deletes every row with this channelId, whatever its type. An empty string matches each row
    // whose channelId is empty, and a null id matches none.
    return __executeWithId(__preparedStmtOfDeleteFromUnfollowChannels, channelId, continuation);
  }

  @Override
  public Object deletefromUnfollowUser(final String userId,
      final Continuation<? super Unit> continuation) {
    // No type filter: every unfollowusers row whose userId equals the argument is removed, channel
    // rows included.
    return __executeWithId(__preparedStmtOfDeletefromUnfollowUser, userId, continuation);
  }

  /**
   * Binds the one id of a shared delete statement and runs it in a transaction.
   */
  private Object __executeWithId(final SharedSQLiteStatement _shared, final String _id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to its SharedSQLiteStatement even when the delete throws.
        final SupportSQLiteStatement _stmt = _shared.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, and `= NULL` is never true, so such a call deletes no row.
        if (_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _shared.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAccountsToFollow(final List<String> accountsToDelete,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM accounts_to_follow WHERE _id IN (");
        // One placeholder per id, so the SQL is rebuilt on each call; ["a","b"] gives "_id IN
        // (?,?)". An empty list gives an empty IN list, which SQLite accepts and which deletes
        // nothing.
        final int _inputSize = accountsToDelete.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : accountsToDelete) {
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
   * The default body deletes each id in turn; all of them commit or roll back together.
   */
  @Override
  public Object removeFromUnfollowedChannels(final List<String> channelIds,
      final Continuation<? super Unit> continuation) {
    // withTransaction hands the default body a context tied to one transaction, so the suspend DAO
    // calls it makes on this instance join it instead of opening their own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ZipCodeDao.DefaultImpls.removeFromUnfollowedChannels(ZipCodeDao_Impl.this, channelIds, __cont);
    }, continuation);
  }

  /**
   * The first page's deleteAll and the insert run in one transaction through the default body.
   */
  @Override
  public Object updateAccountsToFollow(final List<AccountsToFollow> accountsToFollow,
      final boolean isFirstPage, final boolean hasLoadedAllItems,
      final Continuation<? super Unit> continuation) {
    // As above, suspend DAO calls made by the default body run inside this one transaction, and a
    // failure in any of them rolls back all of its changes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ZipCodeDao.DefaultImpls.updateAccountsToFollow(ZipCodeDao_Impl.this, accountsToFollow, isFirstPage, hasLoadedAllItems, __cont);
    }, continuation);
  }

  @Override
  public Object getUserIds(final Continuation<? super List<String>> continuation) {
    // The ids of every stored account, with no DISTINCT and no order.
    final String _sql = "SELECT _id FROM accounts_to_follow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryStrings(_statement, continuation);
  }

  @Override
  public Object getUnfollowedChannels(final String userId,
      final Continuation<? super List<String>> continuation) {
    // Unlike the no-argument overload there is no DISTINCT and no filter on type or on empty
    // values, so every row with this userId adds its channelId. A NULL channelId adds a null
    // element, and a null userId returns an empty list.
    final String _sql = "SELECT channelId FROM unfollowusers WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __queryStrings(_statement, continuation);
  }

  /**
   * User unfollows store an empty channelId, so only real channel ids come back.
   */
  @Override
  public Object getUnfollowedChannels(final Continuation<? super List<String>> continuation) {
    // DISTINCT makes a channel unfollowed under several rows appear once.
    final String _sql = "SELECT DISTINCT channelId FROM unfollowusers WHERE channelId != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryStrings(_statement, continuation);
  }

  /**
   * Only rows of type 'User': a channel unfollow keeps the channel's owner in userId and must not
   * mark the owner unfollowed.
   */
  @Override
  public Object getUnfollowedUsers(final Continuation<? super List<String>> continuation) {
    // DISTINCT: a user unfollowed more than once is listed once.
    final String _sql = "SELECT DISTINCT userId FROM unfollowusers WHERE type = 'User'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryStrings(_statement, continuation);
  }

  /**
   * Runs a one-column query off the calling thread and returns column 0 of every row.
   */
  private Object __queryStrings(final RoomSQLiteQuery _statement,
      final Continuation<? super List<String>> continuation) {
    // Shared by the id queries above; the caller acquires and binds the statement, and this method
    // releases it after closing the cursor, even when reading fails.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Reads column 0 only; a NULL value adds a null element instead of being skipped.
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

  @Override
  public Object getAccounts(final Continuation<? super List<AccountsToFollow>> continuation) {
    // Loads the whole table into one list, unpaged, with every row converted through the JSON
    // converters.
    final String _sql = "SELECT * FROM accounts_to_follow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountsToFollow>>() {
      @Override
      public List<AccountsToFollow> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final List<AccountsToFollow> _result = new ArrayList<AccountsToFollow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comSyranoDataModelAccountsToFollow(_cursor));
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
   * Returns null when no account has this _id.
   */
  @Override
  public Object getProfile(final String userId,
      final Continuation<? super AccountsToFollow> continuation) {
    // LIMIT 1 stops at the first match. A null userId is bound as NULL, which matches no row, so
    // the result is null.
    final String _sql = "SELECT * FROM accounts_to_follow WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccountsToFollow>() {
      @Override
      public AccountsToFollow call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final AccountsToFollow _result;
          // moveToFirst is false on an empty cursor, which gives the null result.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comSyranoDataModelAccountsToFollow(_cursor);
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
  public DataSource.Factory<Integer, AccountsToFollow> select() {
    final String _sql = "SELECT * FROM accounts_to_follow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AccountsToFollow>() {
      @Override
      public LimitOffsetDataSource<AccountsToFollow> create() {
        // inTransaction is false because each page is one query with nothing joined afterwards;
        // only changes to accounts_to_follow invalidate the data source.
        return new LimitOffsetDataSource<AccountsToFollow>(__db, _statement, false, true, "accounts_to_follow") {
          @Override
          public List<AccountsToFollow> convertRows(Cursor cursor) {
            final List<AccountsToFollow> _result = new ArrayList<AccountsToFollow>(cursor.getCount());
            while(cursor.moveToNext()) {
              _result.add(__entityCursorConverter_comSyranoDataModelAccountsToFollow(cursor));
            }
            return _result;
          }
        };
      }
    };
  }

  private AccountsToFollow __entityCursorConverter_comSyranoDataModelAccountsToFollow(Cursor cursor) {
    // The column indexes are looked up by name on every call, which is once per row. A cursor
    // without one of these 19 columns makes getColumnIndexOrThrow throw.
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
    // activeFlag is read as a raw int; the boolean flags read any nonzero value as true.
    final int _tmpActiveFlag = cursor.getInt(_cursorIndexOfActiveFlag);
    final boolean _tmpUserVerified = cursor.getInt(_cursorIndexOfUserVerified) != 0;
    final String _tmpRegister_time = cursor.isNull(_cursorIndexOfRegisterTime) ? null : cursor.getString(_cursorIndexOfRegisterTime);
    // A NULL location column reaches fromJson as null, and the same holds for the channels column
    // read below.
    final NearbyLocation _tmpLocation = __locationTypeConverter.fromJson(cursor.isNull(_cursorIndexOfLocation) ? null : cursor.getString(_cursorIndexOfLocation));
    final boolean _tmpProfileVerified = cursor.getInt(_cursorIndexOfProfileVerified) != 0;
    final boolean _tmpContactPrivate = cursor.getInt(_cursorIndexOfContactPrivate) != 0;
    final boolean _tmpPublicProfile = cursor.getInt(_cursorIndexOfPublicProfile) != 0;
    final boolean _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium) != 0;
    final boolean _tmpShowNearBy = cursor.getInt(_cursorIndexOfShowNearBy) != 0;
    final List<UserChannels> _tmpChannels = __userChannelTypeConverter.fromJson(cursor.isNull(_cursorIndexOfChannels) ? null : cursor.getString(_cursorIndexOfChannels));
    return new AccountsToFollow(_tmpId,_tmpName,_tmpUserName,_tmpMobile,_tmpCountry_code,_tmpPhoto_privacy,_tmpProfile_pic,_tmpAbout,_tmpActive,_tmpActiveFlag,_tmpUserVerified,_tmpRegister_time,_tmpLocation,_tmpProfileVerified,_tmpContactPrivate,_tmpPublicProfile,_tmpIsPremium,_tmpShowNearBy,_tmpChannels);
  }
}
