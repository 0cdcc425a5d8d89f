/*
 * Queries and rewrites the image filter table, exposing it as a one-shot list, a Flow or LiveData,
 * sorted by `order` ascending or by order_index descending. replaceAll wipes and refills the table
 * inside one transaction, so observers are notified after both steps instead of seeing an empty
 * table between them.
 */
package com.valsavo.genzart.repository.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valsavo.genzart.repository.room.model.ImageFilterDb
import kotlinx.coroutines.flow.Flow

@Dao
interface ImageFilterDao {

    /**
     * order is an SQL keyword, so the column name needs backticks.
     */
    @Query("SELECT * FROM IMAGE_FILTER ORDER BY `order`")
    suspend fun getAll(): List<ImageFilterDb>

    /**
     * Emits a new list each time the table changes.
     */
    @Query("SELECT * FROM IMAGE_FILTER ORDER BY `order`")
    fun getAllAsFlow(): Flow<List<ImageFilterDb>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(filters: List<ImageFilterDb>)

    @Query("DELETE FROM IMAGE_FILTER")
    suspend fun clearAll()

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM IMAGE_FILTER WHERE id = :id")
    suspend fun getById(id: String): ImageFilterDb?

    @Query("SELECT * FROM IMAGE_FILTER WHERE name = :name")
    suspend fun getByName(name: String): ImageFilterDb?

    @Query("SELECT  id FROM IMAGE_FILTER WHERE code = :code")
    suspend fun getIdByCode(code: Int): String?

    @Query("SELECT name FROM IMAGE_FILTER WHERE code = :code")
    suspend fun getNameByCode(code: Int): String?

    @Query("SELECT * FROM IMAGE_FILTER ORDER BY order_index DESC")
    fun getAllByOrderIndexAsFlow(): Flow<List<ImageFilterDb>>

    /**
     * Same query as getAllByOrderIndexAsFlow, delivered as LiveData that Room re-runs on table
     * changes while it is observed.
     */
    @Query("SELECT * FROM IMAGE_FILTER ORDER BY order_index DESC")
    fun getAllByOrderIndex(): LiveData<List<ImageFilterDb>>

    @Transaction
    suspend fun replaceAll(filters: List<ImageFilterDb>) {
        // Clearing first removes filters that are absent from the new list, which REPLACE alone
        // would leave in place.
        clearAll()
        saveAll(filters)
    }
}
