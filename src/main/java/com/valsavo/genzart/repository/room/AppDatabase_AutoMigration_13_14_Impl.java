/*
 * Moves the schema from version 13 to 14 by adding the integer use_for_avatar column to
 * image_filter. Every existing filter row starts with 0.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `image_filter` ADD COLUMN `use_for_avatar` INTEGER NOT NULL DEFAULT 0");
  }
}
