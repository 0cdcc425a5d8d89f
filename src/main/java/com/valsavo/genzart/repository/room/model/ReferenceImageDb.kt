package com.valsavo.genzart.repository.room.model

import java.util.Date

/**
 * Unlike PostDb, no field has a default, so every value must be supplied.
 */
data class ReferenceImageDb(
  val id: String,
  val path: String,
  val userId: String,
  val creationDate: Date,
  val height: Int,
  val width: Int
)
