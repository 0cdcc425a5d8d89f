/*
 * Moves the Room schema from version 10 to 11 by adding audio_url_list to post. Existing rows get
 * the text '[]', since SQLite needs a default when it adds a NOT NULL column.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `audio_url_list` TEXT NOT NULL DEFAULT '[]'");
  }
}
