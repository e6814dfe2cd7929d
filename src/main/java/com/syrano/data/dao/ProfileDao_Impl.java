/*
 * Stores one table of profile records in a Room database and reads them back as Profile objects.
 * Writes use an insert-or-replace statement that binds each Profile field by position, storing
 * booleans as 1 or 0 and the location as a string made by a shared converter. Reads run "SELECT *
 * FROM profile", find each column by name and rebuild a Profile from the first row only, undoing
 * those conversions. insertProfile, insert and get are suspending calls, deleteProfile blocks its
 * caller, and select returns LiveData that re-runs the query whenever the profile table changes.
 * All methods share one database handle and one converter instance.
 */
package com.syrano.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.Profile;
import com.syrano.data.typeconverter.LocationTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Database handle used by every query, transaction and reusable statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and its binding logic, so repeated calls to insert reuse one
   * statement definition instead of rebuilding the SQL.
   */
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * One converter serves both directions: toJson when binding column 13 on insert, and fromJson
   * when select and get read the location column back.
   */
  private final LocationTypeConverter __locationTypeConverter = new LocationTypeConverter();

  /**
   * Reusable DELETE statement; every acquire must be matched by a release, as deleteProfile does
   * in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  /**
   * Only prepares the statement objects; no SQL runs until one of the DAO methods is called.
   */
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a unique or primary key constraint replace the stored
        // row instead of failing the insert. The column order fixes the placeholder indexes in
        // bind: profile_id is 1 and showNearBy is 18. A new column must be added both here and in
        // bind at the same position.
        return "INSERT OR REPLACE INTO `profile` (`profile_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Each nullable string is checked first, so a null field is stored as SQL NULL instead of
        // being passed to bindString; reads reverse this with isNull.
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
        // activeFlag is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(10, value.getActiveFlag());
        final int _tmp;
        // Booleans are stored as INTEGER 1 or 0; the read paths treat any non-zero value as true.
        _tmp = value.getUserVerified() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getRegister_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRegister_time());
        }
        final String _tmp_1;
        // The location object becomes a string through the converter; if the converter returns
        // null, column 13 gets NULL.
        _tmp_1 = __locationTypeConverter.toJson(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getProfileVerified() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getContactPrivate() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPublicProfile() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPremium() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getShowNearBy() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
      }
    };
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing this empties the whole profile table.
        final String _query = "DELETE FROM profile";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the database does not have to supply any converter instance, because
   * the location converter is created inside this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending insert that runs the interface's default insertProfile body inside withTransaction,
   * so whatever that body does on this DAO commits or rolls back as one unit. The lambda receives
   * the transaction's own continuation, __cont, and passes it on in place of the outer one.
   */
  @Override
  public Object insertProfile(final Profile profile, final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // Passing this instance lets the default body call this DAO's other methods, such as insert,
      // inside the same open transaction.
      return ProfileDao.DefaultImpls.insertProfile(ProfileDao_Impl.this, profile, __cont);
    }, continuation);
  }

  /**
   * Suspending bulk insert of every profile in the array. The true flag tells CoroutinesRoom that
   * the callable runs in a transaction. An empty array binds nothing and commits an empty
   * transaction.
   */
  @Override
  public Object insert(final Profile[] users, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A single explicit transaction covers the whole array. For example, if three profiles are
        // passed and the third insert throws, setTransactionSuccessful is skipped and none of the
        // three rows remain.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally always closes the transaction. It commits only when the
          // transaction was marked successful and rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking delete that runs on the calling thread, so callers must keep it off threads that
   * cannot wait on disk I/O.
   */
  @Override
  public void deleteProfile() {
    // Throws if the current thread is inside a suspending transaction such as the one opened by
    // withTransaction, where this blocking call must not be mixed in.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  /**
   * Returns LiveData whose value is the first profile row, or null when the table is empty. The
   * query runs when the LiveData is observed and again on every change to the profile table.
   */
  @Override
  public LiveData<Profile> select() {
    final String _sql = "SELECT * FROM profile";
    // The query has no placeholders, so it is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only tables named in this array trigger a re-query, so changes to other tables do not
    // refresh this LiveData. The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"profile"}, false, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // A null cancellation signal means a query that has started cannot be cancelled.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter, but a
          // missing column makes getColumnIndexOrThrow throw and the query fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfPhotoPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_privacy");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
          final int _cursorIndexOfUserVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userVerified");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_time");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfProfileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVerified");
          final int _cursorIndexOfContactPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPrivate");
          final int _cursorIndexOfPublicProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "publicProfile");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfShowNearBy = CursorUtil.getColumnIndexOrThrow(_cursor, "showNearBy");
          final Profile _result;
          // Only the first row is mapped, and any others are ignored. Without ORDER BY, the query
          // does not fix which row comes first when the table holds more than one.
          if(_cursor.moveToFirst()) {
            final String _tmp_id;
            // isNull is checked before getString so that a NULL column becomes a null field,
            // mirroring bindNull on the write side.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_name;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_name = null;
            } else {
              _tmp_name = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp_userName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_userName = null;
            } else {
              _tmp_userName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmp_mobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmp_mobile = null;
            } else {
              _tmp_mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmp_country_code;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmp_country_code = null;
            } else {
              _tmp_country_code = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmp_photo_privacy;
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_photo_privacy = null;
            } else {
              _tmp_photo_privacy = _cursor.getString(_cursorIndexOfPhotoPrivacy);
            }
            final String _tmp_profile_pic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmp_profile_pic = null;
            } else {
              _tmp_profile_pic = _cursor.getString(_cursorIndexOfProfilePic);
            }
            final String _tmp_about;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmp_about = null;
            } else {
              _tmp_about = _cursor.getString(_cursorIndexOfAbout);
            }
            final String _tmp_active;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_active = null;
            } else {
              _tmp_active = _cursor.getString(_cursorIndexOfActive);
            }
            final int _tmp_activeFlag;
            _tmp_activeFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
            final boolean _tmp_userVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserVerified);
            // Any non-zero stored value maps to true, for example 1 to true and 0 to false.
            _tmp_userVerified = _tmp_1 != 0;
            final String _tmp_register_time;
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _tmp_register_time = null;
            } else {
              _tmp_register_time = _cursor.getString(_cursorIndexOfRegisterTime);
            }
            final NearbyLocation _tmp_location;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocation);
            }
            // fromJson is called even when the column is NULL, so the converter receives null and
            // decides what the location becomes.
            _tmp_location = __locationTypeConverter.fromJson(_tmp_2);
            final boolean _tmp_profileVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfProfileVerified);
            _tmp_profileVerified = _tmp_3 != 0;
            final boolean _tmp_contactPrivate;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContactPrivate);
            _tmp_contactPrivate = _tmp_4 != 0;
            final boolean _tmp_publicProfile;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPublicProfile);
            _tmp_publicProfile = _tmp_5 != 0;
            final boolean _tmp_isPremium;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmp_isPremium = _tmp_6 != 0;
            final boolean _tmp_showNearBy;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShowNearBy);
            _tmp_showNearBy = _tmp_7 != 0;
            // Arguments are positional and must match the order of Profile's constructor
            // parameters. Reordering them would silently put values into the wrong fields where
            // the types agree.
            _result = new Profile(_tmp_id,_tmp_name,_tmp_userName,_tmp_mobile,_tmp_country_code,_tmp_photo_privacy,_tmp_profile_pic,_tmp_about,_tmp_active,_tmp_activeFlag,_tmp_userVerified,_tmp_register_time,_tmp_location,_tmp_profileVerified,_tmp_contactPrivate,_tmp_publicProfile,_tmp_isPremium,_tmp_showNearBy);
          } else {
            // An empty table yields null, which the LiveData passes to its observers as the
            // current value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if mapping throws. The statement is not
          // released here because the same callable runs again on each invalidation.
          _cursor.close();
        }
      }

      // The query statement is released only when this callable is finalized, because every re-run
      // of the LiveData reuses the same RoomSQLiteQuery.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspending read that returns the first profile or null, with the same column mapping
   * as select.
   */
  @Override
  public Object get(final Continuation<? super Profile> continuation) {
    final String _sql = "SELECT * FROM profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is given both to CoroutinesRoom and to the query, so cancelling the calling
    // coroutine can stop a query that is still running.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfPhotoPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_privacy");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFlag");
          final int _cursorIndexOfUserVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userVerified");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_time");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfProfileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVerified");
          final int _cursorIndexOfContactPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPrivate");
          final int _cursorIndexOfPublicProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "publicProfile");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfShowNearBy = CursorUtil.getColumnIndexOrThrow(_cursor, "showNearBy");
          final Profile _result;
          // As in select, only the first row is used; an empty table makes the result null.
          if(_cursor.moveToFirst()) {
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_name;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_name = null;
            } else {
              _tmp_name = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp_userName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_userName = null;
            } else {
              _tmp_userName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmp_mobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmp_mobile = null;
            } else {
              _tmp_mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmp_country_code;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmp_country_code = null;
            } else {
              _tmp_country_code = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmp_photo_privacy;
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_photo_privacy = null;
            } else {
              _tmp_photo_privacy = _cursor.getString(_cursorIndexOfPhotoPrivacy);
            }
            final String _tmp_profile_pic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmp_profile_pic = null;
            } else {
              _tmp_profile_pic = _cursor.getString(_cursorIndexOfProfilePic);
            }
            final String _tmp_about;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmp_about = null;
            } else {
              _tmp_about = _cursor.getString(_cursorIndexOfAbout);
            }
            final String _tmp_active;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_active = null;
            } else {
              _tmp_active = _cursor.getString(_cursorIndexOfActive);
            }
            final int _tmp_activeFlag;
            _tmp_activeFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
            final boolean _tmp_userVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserVerified);
            _tmp_userVerified = _tmp_1 != 0;
            final String _tmp_register_time;
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _tmp_register_time = null;
            } else {
              _tmp_register_time = _cursor.getString(_cursorIndexOfRegisterTime);
            }
            final NearbyLocation _tmp_location;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocation);
            }
            // The same converter as the insert path turns the stored string, or null, back into a
            // location.
            _tmp_location = __locationTypeConverter.fromJson(_tmp_2);
            final boolean _tmp_profileVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfProfileVerified);
            _tmp_profileVerified = _tmp_3 != 0;
            final boolean _tmp_contactPrivate;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContactPrivate);
            _tmp_contactPrivate = _tmp_4 != 0;
            final boolean _tmp_publicProfile;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPublicProfile);
            _tmp_publicProfile = _tmp_5 != 0;
            final boolean _tmp_isPremium;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmp_isPremium = _tmp_6 != 0;
            final boolean _tmp_showNearBy;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShowNearBy);
            _tmp_showNearBy = _tmp_7 != 0;
            // The argument order must stay in step with both select and Profile's constructor.
            _result = new Profile(_tmp_id,_tmp_name,_tmp_userName,_tmp_mobile,_tmp_country_code,_tmp_photo_privacy,_tmp_profile_pic,_tmp_about,_tmp_active,_tmp_activeFlag,_tmp_userVerified,_tmp_register_time,_tmp_location,_tmp_profileVerified,_tmp_contactPrivate,_tmp_publicProfile,_tmp_isPremium,_tmp_showNearBy);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its only run, unlike select, because this
          // callable executes once per call to get.
          _statement.release();
        }
      }
    }, continuation);
  }
}
