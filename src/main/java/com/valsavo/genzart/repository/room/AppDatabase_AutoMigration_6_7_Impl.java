/*
 * Moves the schema from version 6 to 7 by adding the integer from_ref_image column to post.
 * Existing rows take the default written as false, which SQLite stores as 0.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `from_ref_image` INTEGER NOT NULL DEFAULT false");
  }
}
