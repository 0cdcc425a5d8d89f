/*
 * Moves the schema from version 12 to 13 by adding two NOT NULL text columns to post, and existing
 * rows get '[]' in each.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_12_13_Impl extends Migration {
  public AppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `avatar_image_urls` TEXT NOT NULL DEFAULT '[]'");
    // SQLite's ALTER TABLE adds one column per statement, so each column needs its own call.
    db.execSQL("ALTER TABLE `post` ADD COLUMN `avatar_liked` TEXT NOT NULL DEFAULT '[]'");
  }
}
