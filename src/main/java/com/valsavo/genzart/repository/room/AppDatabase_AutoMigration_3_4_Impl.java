/*
 * Moves the recorded schema version from 3 to 4 without running any SQL, so all stored tables and
 * rows stay as they are.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
