/*
 * Defines the app's SQLite storage through Room: it creates eleven data tables at schema version
 * 11, checks on every open that the on-disk schema matches the expected columns, keys and indices,
 * and hands out one lazily built DAO per data area. createOpenHelper wires a RoomOpenHelper
 * callback into the SQLite open helper from the configuration. That callback creates tables on a
 * fresh install, runs migrations, validates the schema, and on each open turns on foreign keys and
 * starts the invalidation tracker. The same table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding or
 * renaming a table means changing all five together.
 */
package com.syrano.data;

import android.content.Context;

import com.syrano.data.dao.ChannelsDao;
import com.syrano.data.dao.ChannelsDao_Impl;
import com.syrano.data.dao.MuteTopicDao;
import com.syrano.data.dao.MuteTopicDao_Impl;
import com.syrano.data.dao.PinDao;
import com.syrano.data.dao.PinDao_Impl;
import com.syrano.data.dao.ProfileDao;
import com.syrano.data.dao.ProfileDao_Impl;
import com.syrano.data.dao.QueueDao;
import com.syrano.data.dao.QueueDao_Impl;
import com.syrano.data.dao.SubscriptionsDao;
import com.syrano.data.dao.SubscriptionsDao_Impl;
import com.syrano.data.dao.ZipCodeDao;
import com.syrano.data.dao.ZipCodeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete AppDatabase whose DAO accessors all share this one database instance; each DAO is
 * cached in a volatile field below, read without a lock on the fast path and set only under
 * synchronized(this).
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until profileDao() first runs. It is volatile so a thread that sees a non-null value also
   * sees the fully constructed DAO; without it, the unlocked read in the accessor could observe a
   * half-built object.
   */
  private volatile ProfileDao _profileDao;

  /**
   * Filled once by queueDao() under the instance lock; the same volatile rule as _profileDao
   * applies.
   */
  private volatile QueueDao _queueDao;

  /**
   * Filled once by channelsDao() under the instance lock.
   */
  private volatile ChannelsDao _channelsDao;

  /**
   * Filled once by pinDao() under the instance lock.
   */
  private volatile PinDao _pinDao;

  /**
   * Filled once by zipCodeDao() under the instance lock.
   */
  private volatile ZipCodeDao _zipCodeDao;

  /**
   * Filled once by subscriptionDao() under the instance lock.
   */
  private volatile SubscriptionsDao _subscriptionsDao;

  /**
   * Filled once by muteTopicDao() under the instance lock.
   */
  private volatile MuteTopicDao _muteTopicDao;

  /**
   * Builds the open helper that Room opens the database through; the SQL callbacks inside it only
   * run when a database is actually opened, not here.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 11 passed to Delegate is the schema version that RoomOpenHelper compares with the
    // on-disk version to decide between creating, migrating or just opening. The two hash strings
    // after the delegate are checked against room_master_table, so the first one must stay equal
    // to the value inserted in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs only on a fresh database. Every statement uses IF NOT EXISTS, so a rerun against
      // existing tables leaves them and their rows untouched.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every profile column is NOT NULL and profile_id is the single primary key, so inserting
        // a null field or an existing profile_id fails unless the DAO's conflict strategy says
        // otherwise.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`profile_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
        // channelList is the only nullable column in queues; every other field must be supplied.
        // queue_id is the primary key, so each queue appears at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        // userId references accounts_to_follow._id and is enforced only because onOpen turns
        // foreign keys on. Inserting a channel whose userId has no matching accounts_to_follow row
        // fails, and an insert that omits userId takes the quoted default, which must also exist
        // there. With NO ACTION, deleting a still-referenced account fails at the end of the
        // statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userId` TEXT NOT NULL DEFAULT '5b07bb5df7cdc5056eb936a0', PRIMARY KEY(`_id`), FOREIGN KEY(`userId`) REFERENCES `accounts_to_follow`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // bookmark rows get an AUTOINCREMENT id; nothing in this table ties queue_id to the queues
        // table or stops the same queue_id from being stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)");
        // pin_queues has exactly the same columns, types and key as queues, so a row can be copied
        // between the two tables column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        // Same columns as profile plus a NOT NULL channels text column, keyed by _id instead of
        // profile_id; this is the parent table for channels.userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts_to_follow` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, `channels` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by _id alone, with no foreign key to channels or accounts_to_follow.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscribed_channels` (`_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // The AUTOINCREMENT id is the key, so duplicate subscriptions are prevented only by the
        // unique index that follows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // Makes (userId, channelId, zipcode, type) unique: inserting the same four values twice
        // raises a constraint conflict, even though each row gets its own id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_userId_channelId_zipcode_type` ON `subscriptions` (`userId`, `channelId`, `zipcode`, `type`)");
        // Unlike subscriptions, unfollowusers has no unique index, so the same (userId, channelId,
        // type) can be stored repeatedly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unfollowusers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `zipcodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zipcode` TEXT NOT NULL)");
        // One row per zipcode value; a second insert of the same zipcode conflicts with this
        // index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zipcodes_zipcode` ON `zipcodes` (`zipcode`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `muted_topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `muteTime` INTEGER NOT NULL, `finishTime` INTEGER NOT NULL)");
        // Allows at most one mute row per (userId, channelId) pair; muting the same channel again
        // conflicts instead of adding a second row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_muted_topics_userId_channelId` ON `muted_topics` (`userId`, `channelId`)");
        // Room's bookkeeping table; it is not listed with the data tables anywhere else in this
        // class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the identity hash that RoomOpenHelper reads back on later opens; if it
        // differs from the hash passed to the helper, the open is rejected.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1330c276533cf917e1a43d1126f3bdbd')");
      }

      // Drops the eleven data tables but not room_master_table. It is called when the database is
      // rebuilt instead of migrated, after which createAllTables runs again and every row is lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `profile`");
        db.execSQL("DROP TABLE IF EXISTS `queues`");
        db.execSQL("DROP TABLE IF EXISTS `channels`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `pin_queues`");
        db.execSQL("DROP TABLE IF EXISTS `accounts_to_follow`");
        db.execSQL("DROP TABLE IF EXISTS `subscribed_channels`");
        db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
        db.execSQL("DROP TABLE IF EXISTS `unfollowusers`");
        db.execSQL("DROP TABLE IF EXISTS `zipcodes`");
        db.execSQL("DROP TABLE IF EXISTS `muted_topics`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Called after createAllTables on a fresh database, before onOpen.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs on every open, after creation or migration and validation.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open handle first, because the tracker setup and the callbacks below work
        // through this database.
        mDatabase = db;
        // SQLite keeps foreign-key enforcement per connection and starts with it off, so it has to
        // be set on every open; without it the channels-to-accounts_to_follow key is never
        // checked.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables named in createInvalidationTracker, so observers
        // hear about writes made after this point.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User callbacks get onOpen only after foreign keys and tracking are active.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step; it removes Room's FTS sync triggers so they cannot fire
      // while migrations rewrite tables.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migrations; schema validation follows next.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // For each table in turn, builds the expected TableInfo and compares it with TableInfo.read,
      // which reads the live schema. The first mismatch returns false with a message naming the
      // table, its entity class and both descriptions. RoomOpenHelper treats that as a failed
      // open, so the order of checks only decides which mismatch gets reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Initial capacity equals the column count. Each Column gives name, declared type,
        // not-null flag, position in the primary key (1 for the single key column, 0 otherwise)
        // and the default value text; for example profile_id becomes TEXT, not null, key position
        // 1, no default.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsProfile.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsProfile.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
        _columnsProfile.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsProfile.put("photo_privacy", new TableInfo.Column("photo_privacy", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", true, 0, null, 1));
        _columnsProfile.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, 1));
        _columnsProfile.put("active", new TableInfo.Column("active", "TEXT", true, 0, null, 1));
        _columnsProfile.put("activeFlag", new TableInfo.Column("activeFlag", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("userVerified", new TableInfo.Column("userVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("register_time", new TableInfo.Column("register_time", "TEXT", true, 0, null, 1));
        _columnsProfile.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profileVerified", new TableInfo.Column("profileVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("contactPrivate", new TableInfo.Column("contactPrivate", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("publicProfile", new TableInfo.Column("publicProfile", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("showNearBy", new TableInfo.Column("showNearBy", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // Reads the table as it exists on disk; if the table is missing, the result cannot equal
        // the expected info and this check fails.
        final TableInfo _existingProfile = TableInfo.read(db, "profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(com.syrano.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Mirrors the queues CREATE statement column for column; any change to one must be made in
        // both or validation fails after the next open.
        final HashMap<String, TableInfo.Column> _columnsQueues = new HashMap<String, TableInfo.Column>(18);
        _columnsQueues.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 1, null, 1));
        _columnsQueues.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_desc", new TableInfo.Column("post_desc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_image", new TableInfo.Column("post_image", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_loc", new TableInfo.Column("post_loc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("bg_colour", new TableInfo.Column("bg_colour", "TEXT", true, 0, null, 1));
        _columnsQueues.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_time", new TableInfo.Column("post_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("fd_time", new TableInfo.Column("fd_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacy", new TableInfo.Column("privacy", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacyId", new TableInfo.Column("privacyId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, 1));
        _columnsQueues.put("showPreview", new TableInfo.Column("showPreview", "TEXT", true, 0, null, 1));
        _columnsQueues.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        // The false not-null flag matches channelList being the one nullable column in the CREATE
        // statement.
        _columnsQueues.put("channelList", new TableInfo.Column("channelList", "TEXT", false, 0, null, 1));
        _columnsQueues.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsQueues.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
        _columnsQueues.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueues = new TableInfo("queues", _columnsQueues, _foreignKeysQueues, _indicesQueues);
        final TableInfo _existingQueues = TableInfo.read(db, "queues");
        if (!_infoQueues.equals(_existingQueues)) {
          return new RoomOpenHelper.ValidationResult(false, "queues(com.syrano.data.model.Queue).\n"
                  + " Expected:\n" + _infoQueues + "\n"
                  + " Found:\n" + _existingQueues);
        }
        // Six columns, including the defaulted userId and the one foreign key in the schema.
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(6);
        _columnsChannels.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChannels.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsChannels.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsChannels.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        // The default is compared as SQL text, quotes included, so it must match the DEFAULT
        // clause in createAllTables exactly.
        _columnsChannels.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, "'5b07bb5df7cdc5056eb936a0'", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(1);
        // Expects userId to map to accounts_to_follow._id with NO ACTION for both delete and
        // update; a changed action or target column in the CREATE statement makes validation fail.
        _foreignKeysChannels.add(new TableInfo.ForeignKey("accounts_to_follow", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(db, "channels");
        if (!_infoChannels.equals(_existingChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "channels(com.syrano.data.model.QChannels).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        // bookmark has just the autoincrement id (key position 1) and queue_id, with no foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(db, "bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(com.syrano.data.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // Same column set as queues, so a change to one of these tables usually needs the same
        // change to the other, in both the CREATE text and here.
        final HashMap<String, TableInfo.Column> _columnsPinQueues = new HashMap<String, TableInfo.Column>(18);
        _columnsPinQueues.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 1, null, 1));
        _columnsPinQueues.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_desc", new TableInfo.Column("post_desc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_image", new TableInfo.Column("post_image", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_loc", new TableInfo.Column("post_loc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("bg_colour", new TableInfo.Column("bg_colour", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_time", new TableInfo.Column("post_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("fd_time", new TableInfo.Column("fd_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacy", new TableInfo.Column("privacy", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacyId", new TableInfo.Column("privacyId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("showPreview", new TableInfo.Column("showPreview", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("channelList", new TableInfo.Column("channelList", "TEXT", false, 0, null, 1));
        _columnsPinQueues.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
        _columnsPinQueues.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinQueues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinQueues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinQueues = new TableInfo("pin_queues", _columnsPinQueues, _foreignKeysPinQueues, _indicesPinQueues);
        final TableInfo _existingPinQueues = TableInfo.read(db, "pin_queues");
        if (!_infoPinQueues.equals(_existingPinQueues)) {
          return new RoomOpenHelper.ValidationResult(false, "pin_queues(com.syrano.data.model.PinQueues).\n"
                  + " Expected:\n" + _infoPinQueues + "\n"
                  + " Found:\n" + _existingPinQueues);
        }
        // 19 columns: the profile columns with _id as key, plus channels.
        final HashMap<String, TableInfo.Column> _columnsAccountsToFollow = new HashMap<String, TableInfo.Column>(19);
        _columnsAccountsToFollow.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsAccountsToFollow.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("photo_privacy", new TableInfo.Column("photo_privacy", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("active", new TableInfo.Column("active", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("activeFlag", new TableInfo.Column("activeFlag", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("userVerified", new TableInfo.Column("userVerified", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("register_time", new TableInfo.Column("register_time", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("profileVerified", new TableInfo.Column("profileVerified", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("contactPrivate", new TableInfo.Column("contactPrivate", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("publicProfile", new TableInfo.Column("publicProfile", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("showNearBy", new TableInfo.Column("showNearBy", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("channels", new TableInfo.Column("channels", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountsToFollow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountsToFollow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountsToFollow = new TableInfo("accounts_to_follow", _columnsAccountsToFollow, _foreignKeysAccountsToFollow, _indicesAccountsToFollow);
        final TableInfo _existingAccountsToFollow = TableInfo.read(db, "accounts_to_follow");
        if (!_infoAccountsToFollow.equals(_existingAccountsToFollow)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts_to_follow(com.syrano.data.model.AccountsToFollow).\n"
                  + " Expected:\n" + _infoAccountsToFollow + "\n"
                  + " Found:\n" + _existingAccountsToFollow);
        }
        // Four NOT NULL text columns keyed by _id.
        final HashMap<String, TableInfo.Column> _columnsSubscribedChannels = new HashMap<String, TableInfo.Column>(4);
        _columnsSubscribedChannels.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsSubscribedChannels.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsSubscribedChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSubscribedChannels.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribedChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscribedChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscribedChannels = new TableInfo("subscribed_channels", _columnsSubscribedChannels, _foreignKeysSubscribedChannels, _indicesSubscribedChannels);
        final TableInfo _existingSubscribedChannels = TableInfo.read(db, "subscribed_channels");
        if (!_infoSubscribedChannels.equals(_existingSubscribedChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "subscribed_channels(com.syrano.data.model.SubscribedChannels).\n"
                  + " Expected:\n" + _infoSubscribedChannels + "\n"
                  + " Found:\n" + _existingSubscribedChannels);
        }
        // Expected columns for subscriptions; its uniqueness is checked through the index set
        // below, not through the key.
        final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(5);
        _columnsSubscriptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubscriptions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsSubscriptions.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsSubscriptions.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0, null, 1));
        _columnsSubscriptions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptions = new HashSet<TableInfo.Index>(1);
        // The index must match by name, uniqueness, column order and sort order; for example,
        // reordering zipcode and type in the CREATE INDEX would fail this check.
        _indicesSubscriptions.add(new TableInfo.Index("index_subscriptions_userId_channelId_zipcode_type", true, Arrays.asList("userId", "channelId", "zipcode", "type"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final TableInfo _existingSubscriptions = TableInfo.read(db, "subscriptions");
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions(com.syrano.data.model.Subscriptions).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        // Four columns and an empty index set, matching the lack of any unique index on
        // unfollowusers.
        final HashMap<String, TableInfo.Column> _columnsUnfollowusers = new HashMap<String, TableInfo.Column>(4);
        _columnsUnfollowusers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUnfollowusers.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsUnfollowusers.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsUnfollowusers.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnfollowusers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnfollowusers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnfollowusers = new TableInfo("unfollowusers", _columnsUnfollowusers, _foreignKeysUnfollowusers, _indicesUnfollowusers);
        final TableInfo _existingUnfollowusers = TableInfo.read(db, "unfollowusers");
        if (!_infoUnfollowusers.equals(_existingUnfollowusers)) {
          return new RoomOpenHelper.ValidationResult(false, "unfollowusers(com.syrano.data.model.UnfollowUsers).\n"
                  + " Expected:\n" + _infoUnfollowusers + "\n"
                  + " Found:\n" + _existingUnfollowusers);
        }
        final HashMap<String, TableInfo.Column> _columnsZipcodes = new HashMap<String, TableInfo.Column>(2);
        _columnsZipcodes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsZipcodes.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZipcodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZipcodes = new HashSet<TableInfo.Index>(1);
        // Expects the single-column unique index on zipcode with ascending order.
        _indicesZipcodes.add(new TableInfo.Index("index_zipcodes_zipcode", true, Arrays.asList("zipcode"), Arrays.asList("ASC")));
        final TableInfo _infoZipcodes = new TableInfo("zipcodes", _columnsZipcodes, _foreignKeysZipcodes, _indicesZipcodes);
        final TableInfo _existingZipcodes = TableInfo.read(db, "zipcodes");
        if (!_infoZipcodes.equals(_existingZipcodes)) {
          return new RoomOpenHelper.ValidationResult(false, "zipcodes(com.syrano.data.model.ZipCode).\n"
                  + " Expected:\n" + _infoZipcodes + "\n"
                  + " Found:\n" + _existingZipcodes);
        }
        // muted_topics stores muteTime and finishTime as NOT NULL integers beside the user and
        // channel ids.
        final HashMap<String, TableInfo.Column> _columnsMutedTopics = new HashMap<String, TableInfo.Column>(5);
        _columnsMutedTopics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMutedTopics.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsMutedTopics.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsMutedTopics.put("muteTime", new TableInfo.Column("muteTime", "INTEGER", true, 0, null, 1));
        _columnsMutedTopics.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMutedTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMutedTopics = new HashSet<TableInfo.Index>(1);
        // Expects the unique (userId, channelId) index created with the table.
        _indicesMutedTopics.add(new TableInfo.Index("index_muted_topics_userId_channelId", true, Arrays.asList("userId", "channelId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMutedTopics = new TableInfo("muted_topics", _columnsMutedTopics, _foreignKeysMutedTopics, _indicesMutedTopics);
        final TableInfo _existingMutedTopics = TableInfo.read(db, "muted_topics");
        if (!_infoMutedTopics.equals(_existingMutedTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "muted_topics(com.syrano.data.model.MutedTopics).\n"
                  + " Expected:\n" + _infoMutedTopics + "\n"
                  + " Found:\n" + _existingMutedTopics);
        }
        // Reached only after all eleven tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1330c276533cf917e1a43d1126f3bdbd", "4722a18e520c36490b337fab48246b1f");
    // The context and name come from the configuration that RoomDatabase was built with.
    final Context _context = config.context;
    final String _name = config.name;
    // A context is required to build the SQLite configuration, so a missing one stops here with
    // IllegalArgumentException before any helper exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper built above becomes the SQLite callback, so creation, migration,
    // validation and onOpen all run through it; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The helper comes from the factory in the configuration; the database file is opened only
    // when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes are reported to observers. A table missing from this list would
   * never notify observers of writes to it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist in this schema, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile","queues","channels","bookmark","pin_queues","accounts_to_follow","subscribed_channels","subscriptions","unfollowusers","zipcodes","muted_topics");
  }

  /**
   * Empties every data table in one transaction while keeping the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and VACUUM block until they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 on, foreign-key checks are deferred inside the transaction; on older versions
    // they are switched off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves foreign-key checks to commit. If an accounts_to_follow row were deleted
        // while a channels row still pointed to it, the check would only run when both tables are
        // already empty, so the delete order below does not matter.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `queues`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `pin_queues`");
      _db.execSQL("DELETE FROM `accounts_to_follow`");
      _db.execSQL("DELETE FROM `subscribed_channels`");
      _db.execSQL("DELETE FROM `subscriptions`");
      _db.execSQL("DELETE FROM `unfollowusers`");
      _db.execSQL("DELETE FROM `zipcodes`");
      _db.execSQL("DELETE FROM `muted_topics`");
      // If any DELETE throws, this is skipped and endTransaction rolls every table back to its
      // previous contents.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed and foreign keys
      // are always restored on older API levels.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that those converters were supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QueueDao.class, QueueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelsDao.class, ChannelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinDao.class, PinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZipCodeDao.class, ZipCodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionsDao.class, SubscriptionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MuteTopicDao.class, MuteTopicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto migration here needs a spec class, so the set is empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the two automatic steps, 9 to 10 and then 10 to 11, which together reach the version
   * 11 passed to the delegate; a database at version 9 runs both in order. Neither step takes
   * anything from the spec map.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new AppDatabase_AutoMigration_9_10_Impl(),
        new AppDatabase_AutoMigration_10_11_Impl()});
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the first. Two threads
   * that both see null queue on the lock, and the second finds the field already set and returns
   * the same instance.
   */
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded single creation as profileDao, for the queue DAO.
   */
  @Override
  public QueueDao queueDao() {
    if (_queueDao != null) {
      return _queueDao;
    } else {
      synchronized(this) {
        if(_queueDao == null) {
          _queueDao = new QueueDao_Impl(this);
        }
        return _queueDao;
      }
    }
  }

  /**
   * Same pattern for the channels DAO; each DAO receives this database instance.
   */
  @Override
  public ChannelsDao channelsDao() {
    if (_channelsDao != null) {
      return _channelsDao;
    } else {
      synchronized(this) {
        if(_channelsDao == null) {
          _channelsDao = new ChannelsDao_Impl(this);
        }
        return _channelsDao;
      }
    }
  }

  /**
   * Same pattern for the pin DAO.
   */
  @Override
  public PinDao pinDao() {
    if (_pinDao != null) {
      return _pinDao;
    } else {
      synchronized(this) {
        if(_pinDao == null) {
          _pinDao = new PinDao_Impl(this);
        }
        return _pinDao;
      }
    }
  }

  /**
   * Same pattern for the zipcode DAO.
   */
  @Override
  public ZipCodeDao zipCodeDao() {
    if (_zipCodeDao != null) {
      return _zipCodeDao;
    } else {
      synchronized(this) {
        if(_zipCodeDao == null) {
          _zipCodeDao = new ZipCodeDao_Impl(this);
        }
        return _zipCodeDao;
      }
    }
  }

  /**
   * Same pattern, backed by the _subscriptionsDao field.
   */
  @Override
  public SubscriptionsDao subscriptionDao() {
    if (_subscriptionsDao != null) {
      return _subscriptionsDao;
    } else {
      synchronized(this) {
        if(_subscriptionsDao == null) {
          _subscriptionsDao = new SubscriptionsDao_Impl(this);
        }
        return _subscriptionsDao;
      }
    }
  }

  /**
   * Same pattern for the mute-topic DAO; all seven accessors lock on this instance, so first-time
   * creation of different DAOs is serialized.
   */
  @Override
  public MuteTopicDao muteTopicDao() {
    if (_muteTopicDao != null) {
      return _muteTopicDao;
    } else {
      synchronized(this) {
        if(_muteTopicDao == null) {
          _muteTopicDao = new MuteTopicDao_Impl(this);
        }
        return _muteTopicDao;
      }
    }
  }
}
