/*
 * Moves the schema from version 2 to 3 by adding two integer columns to image_filter. Existing
 * filters get isPremium 0 and order_index -1, which sits below any index of 0 or more.
 */
package com.valsavo.genzart.repository.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `image_filter` ADD COLUMN `isPremium` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `image_filter` ADD COLUMN `order_index` INTEGER NOT NULL DEFAULT -1");
  }
}
