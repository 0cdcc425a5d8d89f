/*
 * Reads and writes avatar reference images per user. Inserts replace any row with an equal primary
 * key, paging lists one user's images newest first, and clearAll drops that user's rows.
 */
package com.valsavo.genzart.repository.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valsavo.genzart.repository.room.model.AvatarReferenceImageDb

@Dao
interface AvatarReferenceImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<AvatarReferenceImageDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: AvatarReferenceImageDb)

    /**
     * Room invalidates the returned PagingSource whenever the table changes, so inserts and
     * clearAll make a pager reload.
     */
    @Query("SELECT * FROM AVATAR_REFERENCE_IMAGE WHERE user_id = :userId ORDER BY creation_date DESC")
    fun pagingImages(userId: String): PagingSource<Int, AvatarReferenceImageDb>

    /**
     * A null userId matches no rows, because user_id = NULL is never true in SQL.
     */
    @Query("DELETE FROM AVATAR_REFERENCE_IMAGE WHERE user_id = :userId")
    suspend fun clearAll(userId: String?)
}
