/*
 * Room entity for one avatar reference image row, keyed by a string id that the caller supplies.
 * creationDate goes through DateDbConverter as epoch milliseconds and orders the DAO's paging
 * query.
 */
package com.valsavo.genzart.repository.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = DatabaseTable.AVATAR_REFERENCE_IMAGE)
data class AvatarReferenceImageDb(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "creation_date") val creationDate: Date,
    @ColumnInfo(name = "height") val height: Int,
    @ColumnInfo("width") val width: Int
)
