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

import m1.i_2;
import m1.o_2;
import m1.x;

/**
 * Database backed by eleven tables. Each DAO accessor hands out one lazily built instance per
 * database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile so the unlocked null check in its accessor never sees a half-built
   * instance.
   */
  private volatile ProfileDao _profileDao;

  private volatile QueueDao _queueDao;

  private volatile ChannelsDao _channelsDao;

  private volatile PinDao _pinDao;

  private volatile ZipCodeDao _zipCodeDao;

  private volatile SubscriptionsDao _subscriptionsDao;

  private volatile MuteTopicDao _muteTopicDao;

  @Override
  public r1.c_2 createOpenHelper(final i_2 config) {
    // The 11 passed here lines up with the target of the last auto migration listed in
    // getAutoMigrations (10 to 11). If a table changes, raise it together with a new migration.
    final x _openCallback = new x(config, new x.a_2(11) {
      @Override
      public void createAllTables(final r1.b_2 db) {
        // Every table statement uses IF NOT EXISTS, so running this on a file that already holds a
        // table leaves that table as it is.
        db.l("CREATE TABLE IF NOT EXISTS `profile` (`profile_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
        db.l("CREATE TABLE IF NOT EXISTS `queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        // channels.userId must match an accounts_to_follow._id. This is enforced once foreign_keys
        // is switched on in onOpen. An insert that leaves out userId gets the quoted default, so
        // that id must also exist in accounts_to_follow or the insert fails.
        db.l("CREATE TABLE IF NOT EXISTS `channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userId` TEXT NOT NULL DEFAULT '5b07bb5df7cdc5056eb936a0', PRIMARY KEY(`_id`), FOREIGN KEY(`userId`) REFERENCES `accounts_to_follow`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.l("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queue_id` TEXT NOT NULL)");
        db.l("CREATE TABLE IF NOT EXISTS `pin_queues` (`queue_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `post_desc` TEXT NOT NULL, `post_image` TEXT NOT NULL, `post_loc` TEXT NOT NULL, `bg_colour` TEXT NOT NULL, `attachments` TEXT NOT NULL, `post_time` TEXT NOT NULL, `fd_time` TEXT NOT NULL, `privacy` TEXT NOT NULL, `privacyId` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `showPreview` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `channelList` TEXT, `tags` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        db.l("CREATE TABLE IF NOT EXISTS `accounts_to_follow` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `mobile` TEXT NOT NULL, `country_code` TEXT NOT NULL, `photo_privacy` TEXT NOT NULL, `profile_pic` TEXT NOT NULL, `about` TEXT NOT NULL, `active` TEXT NOT NULL, `activeFlag` INTEGER NOT NULL, `userVerified` INTEGER NOT NULL, `register_time` TEXT NOT NULL, `location` TEXT NOT NULL, `profileVerified` INTEGER NOT NULL, `contactPrivate` INTEGER NOT NULL, `publicProfile` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `showNearBy` INTEGER NOT NULL, `channels` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.l("CREATE TABLE IF NOT EXISTS `subscribed_channels` (`_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        db.l("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // One subscription row per (userId, channelId, zipcode, type). A second insert with the
        // same four values breaks this unique index.
        db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_userId_channelId_zipcode_type` ON `subscriptions` (`userId`, `channelId`, `zipcode`, `type`)");
        db.l("CREATE TABLE IF NOT EXISTS `unfollowusers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `type` TEXT NOT NULL)");
        db.l("CREATE TABLE IF NOT EXISTS `zipcodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zipcode` TEXT NOT NULL)");
        // Each zipcode string can be stored only once.
        db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_zipcodes_zipcode` ON `zipcodes` (`zipcode`)");
        db.l("CREATE TABLE IF NOT EXISTS `muted_topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `muteTime` INTEGER NOT NULL, `finishTime` INTEGER NOT NULL)");
        // Only one mute row per (userId, channelId) pair. Muting the same pair again must replace
        // or update the row, not add another.
        db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_muted_topics_userId_channelId` ON `muted_topics` (`userId`, `channelId`)");
        // The hash written to room_master_table must stay equal to the first hash string passed at
        // the end of this callback. A mismatch makes the stored schema look foreign when the file
        // is next opened.
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1330c276533cf917e1a43d1126f3bdbd')");
      }

      @Override
      public void dropAllTables(final r1.b_2 db) {
        // channels is dropped before accounts_to_follow, the table its foreign key points to. Keep
        // that order if tables are added.
        db.l("DROP TABLE IF EXISTS `profile`");
        db.l("DROP TABLE IF EXISTS `queues`");
        db.l("DROP TABLE IF EXISTS `channels`");
        db.l("DROP TABLE IF EXISTS `bookmark`");
        db.l("DROP TABLE IF EXISTS `pin_queues`");
        db.l("DROP TABLE IF EXISTS `accounts_to_follow`");
        db.l("DROP TABLE IF EXISTS `subscribed_channels`");
        db.l("DROP TABLE IF EXISTS `subscriptions`");
        db.l("DROP TABLE IF EXISTS `unfollowusers`");
        db.l("DROP TABLE IF EXISTS `zipcodes`");
        db.l("DROP TABLE IF EXISTS `muted_topics`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final r1.b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final r1.b_2 db) {
        // mDatabase is set before the invalidation tracker starts, since the tracker works through
        // this database object.
        mDatabase = db;
        // SQLite keeps foreign_keys per connection and starts with it off. It is therefore
        // switched on at every open, not only when the file is created.
        db.l("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final r1.b_2 db) {
        p1.c_2.a(db);
      }

      @Override
      public void onPostMigrate(final r1.b_2 db) {
      }

      // Compares each table in the file against the expected layout. It stops at the first table
      // that differs and returns false with both layouts in the message. Only when all eleven
      // match does it return true.
      @Override
      public x.b_2 onValidateSchema(final r1.b_2 db) {
        // The map capacity equals the column count. profile has 18 columns and a primary key on
        // profile_id, marked by the 1.
        final HashMap<String, p1.d_2.a_2> _columnsProfile = new HashMap<String, p1.d_2.a_2>(18);
        _columnsProfile.put("profile_id", new p1.d_2.a_2("profile_id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("name", new p1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("userName", new p1.d_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsProfile.put("mobile", new p1.d_2.a_2("mobile", "TEXT", true, 0, null, 1));
        _columnsProfile.put("country_code", new p1.d_2.a_2("country_code", "TEXT", true, 0, null, 1));
        _columnsProfile.put("photo_privacy", new p1.d_2.a_2("photo_privacy", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profile_pic", new p1.d_2.a_2("profile_pic", "TEXT", true, 0, null, 1));
        _columnsProfile.put("about", new p1.d_2.a_2("about", "TEXT", true, 0, null, 1));
        _columnsProfile.put("active", new p1.d_2.a_2("active", "TEXT", true, 0, null, 1));
        _columnsProfile.put("activeFlag", new p1.d_2.a_2("activeFlag", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("userVerified", new p1.d_2.a_2("userVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("register_time", new p1.d_2.a_2("register_time", "TEXT", true, 0, null, 1));
        _columnsProfile.put("location", new p1.d_2.a_2("location", "TEXT", true, 0, null, 1));
        _columnsProfile.put("profileVerified", new p1.d_2.a_2("profileVerified", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("contactPrivate", new p1.d_2.a_2("contactPrivate", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("publicProfile", new p1.d_2.a_2("publicProfile", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("isPremium", new p1.d_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("showNearBy", new p1.d_2.a_2("showNearBy", "INTEGER", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysProfile = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesProfile = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoProfile = new p1.d_2("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final p1.d_2 _existingProfile = p1.d_2.a(db, "profile");
        // Equality covers columns, foreign keys and indices. A column that differs only in
        // nullability or default still fails the check.
        if (!_infoProfile.equals(_existingProfile)) {
          return new x.b_2("profile(com.syrano.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsQueues = new HashMap<String, p1.d_2.a_2>(18);
        _columnsQueues.put("queue_id", new p1.d_2.a_2("queue_id", "TEXT", true, 1, null, 1));
        _columnsQueues.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_desc", new p1.d_2.a_2("post_desc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_image", new p1.d_2.a_2("post_image", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_loc", new p1.d_2.a_2("post_loc", "TEXT", true, 0, null, 1));
        _columnsQueues.put("bg_colour", new p1.d_2.a_2("bg_colour", "TEXT", true, 0, null, 1));
        _columnsQueues.put("attachments", new p1.d_2.a_2("attachments", "TEXT", true, 0, null, 1));
        _columnsQueues.put("post_time", new p1.d_2.a_2("post_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("fd_time", new p1.d_2.a_2("fd_time", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacy", new p1.d_2.a_2("privacy", "TEXT", true, 0, null, 1));
        _columnsQueues.put("privacyId", new p1.d_2.a_2("privacyId", "TEXT", true, 0, null, 1));
        _columnsQueues.put("last_updated", new p1.d_2.a_2("last_updated", "TEXT", true, 0, null, 1));
        _columnsQueues.put("showPreview", new p1.d_2.a_2("showPreview", "TEXT", true, 0, null, 1));
        _columnsQueues.put("createdDate", new p1.d_2.a_2("createdDate", "TEXT", true, 0, null, 1));
        // channelList is the only nullable column in queues, matching `channelList TEXT` without
        // NOT NULL in the create statement.
        _columnsQueues.put("channelList", new p1.d_2.a_2("channelList", "TEXT", false, 0, null, 1));
        _columnsQueues.put("tags", new p1.d_2.a_2("tags", "TEXT", true, 0, null, 1));
        _columnsQueues.put("updated_time", new p1.d_2.a_2("updated_time", "INTEGER", true, 0, null, 1));
        _columnsQueues.put("bookmarked", new p1.d_2.a_2("bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysQueues = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesQueues = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoQueues = new p1.d_2("queues", _columnsQueues, _foreignKeysQueues, _indicesQueues);
        final p1.d_2 _existingQueues = p1.d_2.a(db, "queues");
        if (!_infoQueues.equals(_existingQueues)) {
          return new x.b_2("queues(com.syrano.data.model.Queue).\n"
                  + " Expected:\n" + _infoQueues + "\n"
                  + " Found:\n" + _existingQueues, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsChannels = new HashMap<String, p1.d_2.a_2>(6);
        _columnsChannels.put("_id", new p1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsChannels.put("name", new p1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsChannels.put("description", new p1.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsChannels.put("createdDate", new p1.d_2.a_2("createdDate", "TEXT", true, 0, null, 1));
        _columnsChannels.put("isEnabled", new p1.d_2.a_2("isEnabled", "INTEGER", true, 0, null, 1));
        // The default is written with its SQL quotes, exactly as in the create statement. Dropping
        // the quotes would make this column differ from the one read back from the file.
        _columnsChannels.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, "'5b07bb5df7cdc5056eb936a0'", 1));
        final HashSet<p1.d_2.b_2> _foreignKeysChannels = new HashSet<p1.d_2.b_2>(1);
        // Must mirror the FOREIGN KEY clause of the channels create statement: userId refers to
        // accounts_to_follow._id, with NO ACTION on update and delete.
        _foreignKeysChannels.add(new p1.d_2.b_2("accounts_to_follow", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("_id")));
        final HashSet<p1.d_2.d_3> _indicesChannels = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoChannels = new p1.d_2("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final p1.d_2 _existingChannels = p1.d_2.a(db, "channels");
        if (!_infoChannels.equals(_existingChannels)) {
          return new x.b_2("channels(com.syrano.data.model.QChannels).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsBookmark = new HashMap<String, p1.d_2.a_2>(2);
        _columnsBookmark.put("id", new p1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBookmark.put("queue_id", new p1.d_2.a_2("queue_id", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysBookmark = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesBookmark = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoBookmark = new p1.d_2("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final p1.d_2 _existingBookmark = p1.d_2.a(db, "bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new x.b_2("bookmark(com.syrano.data.model.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsPinQueues = new HashMap<String, p1.d_2.a_2>(18);
        _columnsPinQueues.put("queue_id", new p1.d_2.a_2("queue_id", "TEXT", true, 1, null, 1));
        _columnsPinQueues.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_desc", new p1.d_2.a_2("post_desc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_image", new p1.d_2.a_2("post_image", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_loc", new p1.d_2.a_2("post_loc", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("bg_colour", new p1.d_2.a_2("bg_colour", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("attachments", new p1.d_2.a_2("attachments", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("post_time", new p1.d_2.a_2("post_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("fd_time", new p1.d_2.a_2("fd_time", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacy", new p1.d_2.a_2("privacy", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("privacyId", new p1.d_2.a_2("privacyId", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("last_updated", new p1.d_2.a_2("last_updated", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("showPreview", new p1.d_2.a_2("showPreview", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("createdDate", new p1.d_2.a_2("createdDate", "TEXT", true, 0, null, 1));
        // pin_queues repeats the queues layout column for column. A change to one table's columns
        // needs the same change in the other, or only one of them will validate.
        _columnsPinQueues.put("channelList", new p1.d_2.a_2("channelList", "TEXT", false, 0, null, 1));
        _columnsPinQueues.put("tags", new p1.d_2.a_2("tags", "TEXT", true, 0, null, 1));
        _columnsPinQueues.put("updated_time", new p1.d_2.a_2("updated_time", "INTEGER", true, 0, null, 1));
        _columnsPinQueues.put("bookmarked", new p1.d_2.a_2("bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysPinQueues = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesPinQueues = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoPinQueues = new p1.d_2("pin_queues", _columnsPinQueues, _foreignKeysPinQueues, _indicesPinQueues);
        final p1.d_2 _existingPinQueues = p1.d_2.a(db, "pin_queues");
        if (!_infoPinQueues.equals(_existingPinQueues)) {
          return new x.b_2("pin_queues(com.syrano.data.model.PinQueues).\n"
                  + " Expected:\n" + _infoPinQueues + "\n"
                  + " Found:\n" + _existingPinQueues, false);
        }
        // accounts_to_follow has the 18 profile columns plus `channels`, hence 19, keyed on _id
        // rather than profile_id.
        final HashMap<String, p1.d_2.a_2> _columnsAccountsToFollow = new HashMap<String, p1.d_2.a_2>(19);
        _columnsAccountsToFollow.put("_id", new p1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsAccountsToFollow.put("name", new p1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("userName", new p1.d_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("mobile", new p1.d_2.a_2("mobile", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("country_code", new p1.d_2.a_2("country_code", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("photo_privacy", new p1.d_2.a_2("photo_privacy", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("profile_pic", new p1.d_2.a_2("profile_pic", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("about", new p1.d_2.a_2("about", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("active", new p1.d_2.a_2("active", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("activeFlag", new p1.d_2.a_2("activeFlag", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("userVerified", new p1.d_2.a_2("userVerified", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("register_time", new p1.d_2.a_2("register_time", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("location", new p1.d_2.a_2("location", "TEXT", true, 0, null, 1));
        _columnsAccountsToFollow.put("profileVerified", new p1.d_2.a_2("profileVerified", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("contactPrivate", new p1.d_2.a_2("contactPrivate", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("publicProfile", new p1.d_2.a_2("publicProfile", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("isPremium", new p1.d_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("showNearBy", new p1.d_2.a_2("showNearBy", "INTEGER", true, 0, null, 1));
        _columnsAccountsToFollow.put("channels", new p1.d_2.a_2("channels", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysAccountsToFollow = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesAccountsToFollow = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoAccountsToFollow = new p1.d_2("accounts_to_follow", _columnsAccountsToFollow, _foreignKeysAccountsToFollow, _indicesAccountsToFollow);
        final p1.d_2 _existingAccountsToFollow = p1.d_2.a(db, "accounts_to_follow");
        if (!_infoAccountsToFollow.equals(_existingAccountsToFollow)) {
          return new x.b_2("accounts_to_follow(com.syrano.data.model.AccountsToFollow).\n"
                  + " Expected:\n" + _infoAccountsToFollow + "\n"
                  + " Found:\n" + _existingAccountsToFollow, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsSubscribedChannels = new HashMap<String, p1.d_2.a_2>(4);
        _columnsSubscribedChannels.put("_id", new p1.d_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsSubscribedChannels.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsSubscribedChannels.put("name", new p1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsSubscribedChannels.put("description", new p1.d_2.a_2("description", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysSubscribedChannels = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesSubscribedChannels = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoSubscribedChannels = new p1.d_2("subscribed_channels", _columnsSubscribedChannels, _foreignKeysSubscribedChannels, _indicesSubscribedChannels);
        final p1.d_2 _existingSubscribedChannels = p1.d_2.a(db, "subscribed_channels");
        if (!_infoSubscribedChannels.equals(_existingSubscribedChannels)) {
          return new x.b_2("subscribed_channels(com.syrano.data.model.SubscribedChannels).\n"
                  + " Expected:\n" + _infoSubscribedChannels + "\n"
                  + " Found:\n" + _existingSubscribedChannels, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsSubscriptions = new HashMap<String, p1.d_2.a_2>(5);
        _columnsSubscriptions.put("id", new p1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSubscriptions.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsSubscriptions.put("channelId", new p1.d_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsSubscriptions.put("zipcode", new p1.d_2.a_2("zipcode", "TEXT", true, 0, null, 1));
        _columnsSubscriptions.put("type", new p1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysSubscriptions = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesSubscriptions = new HashSet<p1.d_2.d_3>(1);
        // The unique flag, column order and ASC directions must match the index created for
        // subscriptions. A reordered column list is a different index.
        _indicesSubscriptions.add(new p1.d_2.d_3("index_subscriptions_userId_channelId_zipcode_type", true, Arrays.asList("userId", "channelId", "zipcode", "type"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final p1.d_2 _infoSubscriptions = new p1.d_2("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final p1.d_2 _existingSubscriptions = p1.d_2.a(db, "subscriptions");
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return new x.b_2("subscriptions(com.syrano.data.model.Subscriptions).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsUnfollowusers = new HashMap<String, p1.d_2.a_2>(4);
        _columnsUnfollowusers.put("id", new p1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUnfollowusers.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsUnfollowusers.put("channelId", new p1.d_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsUnfollowusers.put("type", new p1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysUnfollowusers = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesUnfollowusers = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoUnfollowusers = new p1.d_2("unfollowusers", _columnsUnfollowusers, _foreignKeysUnfollowusers, _indicesUnfollowusers);
        final p1.d_2 _existingUnfollowusers = p1.d_2.a(db, "unfollowusers");
        if (!_infoUnfollowusers.equals(_existingUnfollowusers)) {
          return new x.b_2("unfollowusers(com.syrano.data.model.UnfollowUsers).\n"
                  + " Expected:\n" + _infoUnfollowusers + "\n"
                  + " Found:\n" + _existingUnfollowusers, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsZipcodes = new HashMap<String, p1.d_2.a_2>(2);
        _columnsZipcodes.put("id", new p1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsZipcodes.put("zipcode", new p1.d_2.a_2("zipcode", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysZipcodes = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesZipcodes = new HashSet<p1.d_2.d_3>(1);
        _indicesZipcodes.add(new p1.d_2.d_3("index_zipcodes_zipcode", true, Arrays.asList("zipcode"), Arrays.asList("ASC")));
        final p1.d_2 _infoZipcodes = new p1.d_2("zipcodes", _columnsZipcodes, _foreignKeysZipcodes, _indicesZipcodes);
        final p1.d_2 _existingZipcodes = p1.d_2.a(db, "zipcodes");
        if (!_infoZipcodes.equals(_existingZipcodes)) {
          return new x.b_2("zipcodes(com.syrano.data.model.ZipCode).\n"
                  + " Expected:\n" + _infoZipcodes + "\n"
                  + " Found:\n" + _existingZipcodes, false);
        }
        final HashMap<String, p1.d_2.a_2> _columnsMutedTopics = new HashMap<String, p1.d_2.a_2>(5);
        _columnsMutedTopics.put("id", new p1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMutedTopics.put("userId", new p1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsMutedTopics.put("channelId", new p1.d_2.a_2("channelId", "TEXT", true, 0, null, 1));
        _columnsMutedTopics.put("muteTime", new p1.d_2.a_2("muteTime", "INTEGER", true, 0, null, 1));
        _columnsMutedTopics.put("finishTime", new p1.d_2.a_2("finishTime", "INTEGER", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysMutedTopics = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesMutedTopics = new HashSet<p1.d_2.d_3>(1);
        _indicesMutedTopics.add(new p1.d_2.d_3("index_muted_topics_userId_channelId", true, Arrays.asList("userId", "channelId"), Arrays.asList("ASC", "ASC")));
        final p1.d_2 _infoMutedTopics = new p1.d_2("muted_topics", _columnsMutedTopics, _foreignKeysMutedTopics, _indicesMutedTopics);
        final p1.d_2 _existingMutedTopics = p1.d_2.a(db, "muted_topics");
        if (!_infoMutedTopics.equals(_existingMutedTopics)) {
          return new x.b_2("muted_topics(com.syrano.data.model.MutedTopics).\n"
                  + " Expected:\n" + _infoMutedTopics + "\n"
                  + " Found:\n" + _existingMutedTopics, false);
        }
        // Reached only when every table above matched.
        return new x.b_2(null, true);
      }
    }, "1330c276533cf917e1a43d1126f3bdbd", "4722a18e520c36490b337fab48246b1f");
    // A missing context is rejected before any helper is built. The database name may be null here
    // and is passed on unchanged.
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r1.c_2.b_2 _sqliteConfig = new r1.c_2.b_2(_context, _name, _openCallback, false);
    final r1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public o_2 createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tables observed for change tracking. This list must name every table created above, or
    // writes to a missing one notify no observers.
    return new o_2(this, _shadowTablesMap, _viewTables, "profile","queues","channels","bookmark","pin_queues","accounts_to_follow","subscribed_channels","subscriptions","unfollowusers","zipcodes","muted_topics");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming can take long, so calling this from the main thread is
    // refused.
    super.assertNotMainThread();
    final r1.b_2 _db = super.getOpenHelper().K();
    // From API 21 (LOLLIPOP) on, foreign key checks are deferred to commit. Older devices turn
    // checking off for the whole clear.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a change to foreign_keys inside an open transaction, so on older devices it
      // is turned off before the transaction starts.
      if (!_supportsDeferForeignKeys) {
        _db.l("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred, the DELETE order below doesn't matter. channels can be emptied
        // before or after accounts_to_follow, as long as both are empty by commit.
        _db.l("PRAGMA defer_foreign_keys = TRUE");
      }
      // All eleven tables are emptied in one transaction, so a failure part way leaves every table
      // as it was.
      _db.l("DELETE FROM `profile`");
      _db.l("DELETE FROM `queues`");
      _db.l("DELETE FROM `channels`");
      _db.l("DELETE FROM `bookmark`");
      _db.l("DELETE FROM `pin_queues`");
      _db.l("DELETE FROM `accounts_to_follow`");
      _db.l("DELETE FROM `subscribed_channels`");
      _db.l("DELETE FROM `subscriptions`");
      _db.l("DELETE FROM `unfollowusers`");
      _db.l("DELETE FROM `zipcodes`");
      _db.l("DELETE FROM `muted_topics`");
      // Without this call, the endTransaction in finally rolls every DELETE back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on failure as well, so the transaction is always closed and foreign key checks on
      // older devices are turned back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.l("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file so the deleted pages can
      // be reclaimed. The cursor is closed at once since no result is needed.
      _db.L("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.b0()) {
        _db.l("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO's required converter classes are listed under that DAO's interface.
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

  @Override
  public Set<Class<? extends n1.a_2>> getRequiredAutoMigrationSpecs() {
    // No auto migration needs a spec class, so the set is always empty.
    final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<n1.b_2> getAutoMigrations(
      final Map<Class<? extends n1.a_2>, n1.a_2> autoMigrationSpecs) {
    // Auto migrations cover 9 to 10 and 10 to 11. Files older than 9 are not covered by this list.
    final List<n1.b_2> _autoMigrations = Arrays.asList(new n1.b_2[]{
        new AppDatabase_AutoMigration_9_10_Impl(),
        new AppDatabase_AutoMigration_10_11_Impl()});
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the common path reads the volatile field without a lock. Only the
   * first callers synchronize, and the second null check makes sure just one ProfileDao_Impl is
   * built. The other accessors below follow the same pattern.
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
   * Returns a SubscriptionsDao even though the method name is subscriptionDao, singular.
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
