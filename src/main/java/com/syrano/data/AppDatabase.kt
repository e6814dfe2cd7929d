/*
 * Provides one Room database instance for the whole process and exposes one DAO per group of
 * tables. Schema upgrades from version 6 run through three hand-written migrations that Room
 * chains in order: 6 to 7, then 7 to 8, then 8 to 9. Each migration rebuilds the subscriptions
 * table with de-duplicated rows. Each one also creates its tables only if they are missing, so
 * steps repeated across migrations leave existing tables alone. Any upgrade path these migrations
 * do not cover is handled by dropping and recreating the tables.
 */
package com.syrano.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrano.data.dao.ChannelsDao
import com.syrano.data.dao.MuteTopicDao
import com.syrano.data.dao.PinDao
import com.syrano.data.dao.ProfileDao
import com.syrano.data.dao.QueueDao
import com.syrano.data.dao.SubscriptionsDao
import com.syrano.data.dao.ZipCodeDao

abstract class AppDatabase : RoomDatabase() {

  abstract fun queueDao(): QueueDao
  abstract fun pinDao(): PinDao
  abstract fun profileDao(): ProfileDao
  abstract fun channelsDao(): ChannelsDao
  abstract fun subscriptionDao(): SubscriptionsDao
  abstract fun zipCodeDao(): ZipCodeDao
  abstract fun muteTopicDao(): MuteTopicDao

  companion object {
    @Volatile
    private var appDatabase: AppDatabase? = null


    /**
     * Rebuilds subscriptions through a temp table, because SQLite refuses to create a unique index
     * over rows that already collide. SELECT DISTINCT collapses rows that are equal in all four
     * columns: two rows (u1, c1, a, t) with ids 3 and 9 become one row. The old ids are not
     * copied, so AUTOINCREMENT assigns fresh ones.
     */
    private val MIGRATION_6_7 = object : Migration(6, 7) {

      override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("CREATE TABLE IF NOT EXISTS `unfollowusers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, " + "`type` TEXT NOT NULL)")

        database.execSQL("CREATE TABLE IF NOT EXISTS `zipcodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `zipcode` TEXT NOT NULL)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zipcodes_zipcode` ON `zipcodes` (`zipcode`)")

        database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `type` TEXT NOT NULL)")

        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_userId_channelId_zipcode_type` ON `subscriptions_temp` (`userId`, `channelId`, `zipcode`, `type`)")

        database.execSQL("INSERT INTO subscriptions_temp (userId, channelId, zipcode, type) SELECT DISTINCT userId, channelId, zipcode, type FROM subscriptions")

        // The drop must follow the copy and come before the rename, since the temp table then
        // takes over the name subscriptions.
        database.execSQL("DROP TABLE subscriptions")

        database.execSQL("ALTER TABLE subscriptions_temp RENAME TO subscriptions")

        // Seeds zipcodes from the non-empty zipcodes in subscriptions. runCatching swallows any
        // failure here, so it cannot abort the migration.
        runCatching {
          database.execSQL("INSERT INTO zipcodes(zipcode) SELECT DISTINCT zipcode FROM subscriptions WHERE zipcode != ''")
        }
      }
    }
    private val MIGRATION_7_8 = object : Migration(7, 8) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // Repeats the 6-to-7 steps and then adds muted_topics. Any exception is recorded to
        // Crashlytics and not rethrown, so migrate returns normally even if a step failed partway.
        try {

          database.execSQL("CREATE TABLE IF NOT EXISTS `unfollowusers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, " + "`type` TEXT NOT NULL)")

          database.execSQL("CREATE TABLE IF NOT EXISTS `zipcodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `zipcode` TEXT NOT NULL)")
          database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zipcodes_zipcode` ON `zipcodes` (`zipcode`)")

          database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `type` TEXT NOT NULL)")

          database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_userId_channelId_zipcode_type` ON `subscriptions_temp` (`userId`, `channelId`, `zipcode`, `type`)")

          database.execSQL("INSERT INTO subscriptions_temp (userId, channelId, zipcode, type) SELECT DISTINCT userId, channelId, zipcode, type FROM subscriptions")

          database.execSQL("DROP TABLE subscriptions")

          database.execSQL("ALTER TABLE subscriptions_temp RENAME TO subscriptions")

          runCatching {
            database.execSQL("INSERT INTO zipcodes(zipcode) SELECT DISTINCT zipcode FROM subscriptions WHERE zipcode != ''")
          }

          database.execSQL("CREATE TABLE IF NOT EXISTS `muted_topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `muteTime` INTEGER NOT NULL, `finishTime` INTEGER NOT NULL)")

          // This unique index on (userId, channelId) makes the REPLACE insert in MuteTopicDao
          // overwrite an existing mute for the same pair.
          database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_muted_topics_userId_channelId` ON `muted_topics` (`userId`, `channelId`)")
        } catch (e: Exception) {
          FirebaseCrashlytics.getInstance().recordException(e)
        }
      }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `unfollowusers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, " + "`type` TEXT NOT NULL)")

        database.execSQL("CREATE TABLE IF NOT EXISTS `zipcodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `zipcode` TEXT NOT NULL)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zipcodes_zipcode` ON `zipcodes` (`zipcode`)")

        database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `type` TEXT NOT NULL)")
        // Unlike the earlier migrations, this one creates the unique index after the rename, on
        // the final table.
        database.execSQL("INSERT INTO subscriptions_temp (userId, channelId, zipcode, type) SELECT DISTINCT userId, channelId, zipcode, type FROM subscriptions")
        database.execSQL("DROP TABLE subscriptions")
        database.execSQL("ALTER TABLE subscriptions_temp RENAME TO subscriptions")

        try {
          database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_userId_channelId_zipcode_type` ON `subscriptions` (`userId`, `channelId`, `zipcode`, `type`)")
        } catch (e: Exception) {
          // If creating the index fails, for instance because rows still collide on the four
          // columns, every subscription row is deleted and the index is then created on the empty
          // table.
          database.execSQL("DELETE FROM subscriptions");
          database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_userId_channelId_zipcode_type` ON `subscriptions` (`userId`, `channelId`, `zipcode`, `type`)")
        }

        runCatching {
          database.execSQL("INSERT INTO zipcodes(zipcode) SELECT DISTINCT zipcode FROM subscriptions WHERE zipcode != ''")
        }

        database.execSQL("CREATE TABLE IF NOT EXISTS `muted_topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `userId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `muteTime` INTEGER NOT NULL, `finishTime` INTEGER NOT NULL)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_muted_topics_userId_channelId` ON `muted_topics` (`userId`, `channelId`)")
      }
    }



    /**
     * Uses double-checked locking. The unlocked check skips synchronization once the instance
     * exists, and the elvis inside the lock stops a second waiting thread from building another
     * instance. Using applicationContext keeps the singleton from holding an Activity.
     */
    fun getInstance(context: Context): AppDatabase {
      if (appDatabase == null) {
        synchronized(this) {
          appDatabase = appDatabase ?: Room.databaseBuilder(context.applicationContext,
                  AppDatabase::class.java, "prdkerala.db").addMigrations(MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9)
                  .fallbackToDestructiveMigration().build()
        }
      }
      return appDatabase!!
    }
  }
}
