/*
 * Moves the schema from version 1 to 2 by adding four NOT NULL columns to post. For existing rows
 * the text columns start empty and width and height start at 0.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `high_res_image_url` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `post` ADD COLUMN `width` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `post` ADD COLUMN `height` INTEGER NOT NULL DEFAULT 0");
    // The views column is declared as TEXT, not INTEGER, so its default is an empty string rather
    // than 0.
    db.execSQL("ALTER TABLE `post` ADD COLUMN `views` TEXT NOT NULL DEFAULT ''");
  }
}
