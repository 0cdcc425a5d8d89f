/*
 * Stores reference images in Room inside one transaction. With isRefresh, the current user's rows
 * are cleared first, so the clear and the insert commit together, or roll back together if the
 * insert throws. A missing user id or any database exception comes back as Result.failure instead
 * of being thrown.
 */
package com.valsavo.genzart.usecase.post.reference

import androidx.room.withTransaction
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class SaveReferenceImageToDatabaseUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val database: AppDatabase,
    private val referenceImageDao: ReferenceImageDao,
    private val mapper: ReferenceImageMapper,
) {
    suspend operator fun invoke(
        images: List<ReferenceImage>,
        isRefresh: Boolean = false
    ): Result<Unit> = try {
        val userId = datastore.getUserId() ?: error("User id is missing")

        database.withTransaction {
            if (isRefresh) {
                referenceImageDao.clearAll(userId)
            }
            // Each domain image is converted to its Room entity by the mapper before the batch
            // insert.
            referenceImageDao.insertAll(images.map { mapper.mapToDb(it) })
        }

        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
