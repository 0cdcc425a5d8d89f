/*
 * Publishes an avatar by setting its publication date in Firebase to the current time, and returns
 * Result.failure if the repository call throws.
 */
package com.valsavo.genzart.usecase.avatar

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.google.firebase.Timestamp
import javax.inject.Inject

class PostAvatarUseCase @Inject constructor(
    private val avatarRepository: AvatarFirebaseRepository
) {

    suspend fun post(avatarId: String): Result<Unit> {
        try {
            avatarRepository.setPublicationDate(
                id = avatarId,
                timestamp = Timestamp.now()
            )
            return Result.success(Unit)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
