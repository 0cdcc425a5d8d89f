/*
 * Moves the schema from version 7 to 8 by adding the NOT NULL text column connected_audio_url to
 * post. Existing posts get an empty string as its value.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  public AppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `connected_audio_url` TEXT NOT NULL DEFAULT ''");
  }
}
