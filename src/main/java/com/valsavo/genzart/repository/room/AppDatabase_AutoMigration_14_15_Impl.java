/*
 * Moves the schema from version 14 to 15 by adding user_name and user_photo_url to post as NOT
 * NULL text. Existing posts get empty strings for both, one ALTER statement each.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_14_15_Impl extends Migration {
  public AppDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `user_name` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `post` ADD COLUMN `user_photo_url` TEXT NOT NULL DEFAULT ''");
  }
}
