/*
 * Room entity for an image filter row. Every field has a default, so Kotlin generates a
 * no-argument constructor, which Firestore's object mapping needs, and IgnoreExtraProperties makes
 * Firestore skip document fields that have no matching property.
 */
package com.valsavo.genzart.repository.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Room stores the Boolean columns as INTEGER 0 or 1 without needing a converter.
 */
@Entity(tableName = DatabaseTable.IMAGE_FILTER)
@IgnoreExtraProperties
data class ImageFilterDb(
    @PrimaryKey @ColumnInfo(name = "id") val id: String = "",
    @ColumnInfo(name = "code") val code: Int = -1,
    @ColumnInfo(name = "name") val name: String = "",
    @ColumnInfo(name = "image_url") val imageUrl: String = "",
    @ColumnInfo(name = "is_premium") val isPremium: Boolean = false,
    @ColumnInfo(name = "order") val order: Int = -1,
    @ColumnInfo(name = "order_index") val orderIndex: Long = -1,
    @ColumnInfo(name = "prompt") val prompt: String = "",
    @ColumnInfo(name = "is_realtime") val isRealtime: Boolean = false,
    @ColumnInfo(name = "use_for_avatar") val useForAvatar: Boolean = false
)
