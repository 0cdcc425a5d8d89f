/*
 * Stores reference images in the local Room database under the user id held in preferences,
 * optionally clearing that user's rows first, and returns a Result instead of throwing.
 */
package com.valsavo.genzart.usecase.post.reference.avatar

import androidx.room.withTransaction
import com.valsavo.genzart.mapper.AvatarReferenceImageMapper
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject
import kotlin.Result

class SaveAvatarReferenceImageToDatabaseUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val database: AppDatabase,
    private val referenceImageDao: AvatarReferenceImageDao,
    private val mapper: AvatarReferenceImageMapper,
) {

    suspend operator fun invoke(images: List<ReferenceImage>, isRefresh: Boolean = false): Result<Unit> {
        return try {
            // A missing user id fails before any database work and comes back through the catch as
            // a failure.
            val userId = datastore.getUserId() ?: throw IllegalStateException("User id is missing")
            // Clearing and inserting share one transaction, so a failed insert rolls back the
            // clear.
            database.withTransaction {
                if (isRefresh) {
                    referenceImageDao.clearAll(userId = userId)
                }
                val data = images.map(mapper::mapToDb)
                referenceImageDao.insertAll(data)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
