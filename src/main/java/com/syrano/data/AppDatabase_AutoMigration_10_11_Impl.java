/*
 * Room migration from schema 10 to 11. It rebuilds the channels table so that its userId foreign
 * key to accounts_to_follow uses ON DELETE NO ACTION instead of the CASCADE set by the 9 to 10
 * step, because SQLite cannot change a constraint in place.
 */
package com.syrano.data;

import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userId` TEXT NOT NULL DEFAULT '5b07bb5df7cdc5056eb936a0', PRIMARY KEY(`_id`), FOREIGN KEY(`userId`) REFERENCES `accounts_to_follow`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    // userId is copied as well, so each row keeps its existing owner instead of taking the column
    // default.
    db.execSQL("INSERT INTO `_new_channels` (`createdDate`,`isEnabled`,`name`,`description`,`_id`,`userId`) SELECT `createdDate`,`isEnabled`,`name`,`description`,`_id`,`userId` FROM `channels`");
    db.execSQL("DROP TABLE `channels`");
    db.execSQL("ALTER TABLE `_new_channels` RENAME TO `channels`");
    DBUtil.foreignKeyCheck(db, "channels");
  }
}
