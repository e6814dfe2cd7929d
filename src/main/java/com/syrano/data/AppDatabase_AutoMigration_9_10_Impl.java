/*
 * Room migration from schema 9 to 10. It rebuilds channels to add a NOT NULL userId column with a
 * fixed default, plus a foreign key to accounts_to_follow that deletes an account's channels when
 * that account row is deleted.
 */
package com.syrano.data;

import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userId` TEXT NOT NULL DEFAULT '5b07bb5df7cdc5056eb936a0', PRIMARY KEY(`_id`), FOREIGN KEY(`userId`) REFERENCES `accounts_to_follow`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // userId is left out of the copy, so every existing row gets the column default.
    db.execSQL("INSERT INTO `_new_channels` (`createdDate`,`isEnabled`,`name`,`description`,`_id`) SELECT `createdDate`,`isEnabled`,`name`,`description`,`_id` FROM `channels`");
    db.execSQL("DROP TABLE `channels`");
    db.execSQL("ALTER TABLE `_new_channels` RENAME TO `channels`");
    DBUtil.foreignKeyCheck(db, "channels");
  }
}
