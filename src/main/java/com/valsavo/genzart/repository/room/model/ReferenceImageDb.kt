/*
 * Room entity for a reference image with a string primary key, a stored path, the owning user id,
 * a creation date and pixel dimensions. No field has a default, so every value must be given.
 */
package com.valsavo.genzart.repository.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = DatabaseTable.REFERENCE_IMAGE)
data class ReferenceImageDb(
  @PrimaryKey
  val id: String,
  @ColumnInfo(name = "path")
  val path: String,
  @ColumnInfo(name = "user_id")
  val userId: String,
  @ColumnInfo(name = "creation_date")
  val creationDate: Date,
  @ColumnInfo(name = "height")
  val height: Int,
  @ColumnInfo(name = "width")
  val width: Int
)
