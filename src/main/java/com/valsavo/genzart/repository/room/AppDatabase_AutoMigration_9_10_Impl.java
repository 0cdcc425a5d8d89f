/*
 * Moves the schema from version 9 to 10 by adding story_frames and story_prompts to post as NOT
 * NULL text. Existing posts get '[]' in both, added one statement at a time.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `post` ADD COLUMN `story_frames` TEXT NOT NULL DEFAULT '[]'");
    db.execSQL("ALTER TABLE `post` ADD COLUMN `story_prompts` TEXT NOT NULL DEFAULT '[]'");
  }
}
