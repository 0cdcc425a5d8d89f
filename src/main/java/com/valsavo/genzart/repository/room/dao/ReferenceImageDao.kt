/*
 * Follows the same pattern as the avatar DAO for the REFERENCE_IMAGE table: replacing inserts, a
 * newest-first PagingSource per user and a delete per user.
 */
package com.valsavo.genzart.repository.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valsavo.genzart.repository.room.model.ReferenceImageDb

@Dao
interface ReferenceImageDao {

    /**
     * A row whose id already exists is replaced instead of causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ReferenceImageDb>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: ReferenceImageDb)

    /**
     * A null userId matches no row, so the pager comes back empty.
     */
    @Query("SELECT * FROM REFERENCE_IMAGE WHERE user_id = :userId ORDER BY creation_date DESC")
    fun pagingImages(userId: String?): PagingSource<Int, ReferenceImageDb>

    @Query("DELETE FROM REFERENCE_IMAGE WHERE user_id = :userId")
    suspend fun clearAll(userId: String?)
}
