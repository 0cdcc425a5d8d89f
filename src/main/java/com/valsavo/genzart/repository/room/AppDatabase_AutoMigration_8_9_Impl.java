/*
 * Moves the schema from version 8 to 9 by changing two tables. Post gains image_url_list and
 * prompt_list, each starting at '[]', and image_filter gains is_realtime, starting at 0. The
 * statements run in order, one column each.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_8_9_Impl extends Migration {
  public AppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `image_url_list` TEXT NOT NULL DEFAULT '[]'");
    db.execSQL("ALTER TABLE `post` ADD COLUMN `prompt_list` TEXT NOT NULL DEFAULT '[]'");
    db.execSQL("ALTER TABLE `image_filter` ADD COLUMN `is_realtime` INTEGER NOT NULL DEFAULT 0");
  }
}
