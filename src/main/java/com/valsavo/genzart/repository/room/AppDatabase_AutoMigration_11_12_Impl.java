/*
 * Moves the schema from version 11 to 12 by creating avatar_reference_image, keyed by a text id.
 * It has the same columns as the reference_image table added in the 5 to 6 step. IF NOT EXISTS
 * leaves a table that is already there untouched.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_11_12_Impl extends Migration {
  public AppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_reference_image` (`id` TEXT NOT NULL, `path` TEXT NOT NULL, `userId` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
