/*
 * Moves the schema from version 5 to 6 by creating reference_image, keyed by a text id, with NOT
 * NULL path, userId, creation date, height and width. IF NOT EXISTS leaves any table already there
 * untouched.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `reference_image` (`id` TEXT NOT NULL, `path` TEXT NOT NULL, `userId` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
