/*
 * Follows or unfollows a target user on behalf of the logged-in user, whose id is read from the
 * preferences datastore. The current user's profile is fetched first so that anonymous accounts
 * can be refused. A self-target is also refused before any repository write. Every outcome,
 * including thrown errors, comes back as a Result value rather than an exception.
 */
package com.valsavo.genzart.usecase.followers

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class ChangeFollowStateUseCase @Inject constructor(
    private val profileFirebaseRepository: ProfileFirebaseRepository,
    private val followersRepository: FollowersFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService,
) {
    data class Params(val userId: String, val isFollow: Boolean)

    sealed class Result {
        object TriedToFollowSelf : Result()
        object Anonymous : Result()
        object Success : Result()
        data class Failure(val exception: Exception) : Result()
    }

    suspend fun changeFollowState(params: Params): Result = try {
        // A missing stored id throws here, and the catch below turns it into Failure.
        val currentUserId = datastoreService.getUserId() ?: throw IllegalStateException("User not logged in")
        val profile = profileFirebaseRepository.getById(currentUserId)
        val anonymous = profile.isAnonymous
        when {
            // The self check runs before the anonymous check. A failed profile fetch above still
            // gives Failure, even for a self-target.
            currentUserId == params.userId -> Result.TriedToFollowSelf
            anonymous -> Result.Anonymous
            else -> {
                // isFollow picks between the two repository calls. Both take the current user
                // first and the target second.
                if (params.isFollow) {
                    followersRepository.followUser(
                        currentUserId,
                        params.userId
                    )
                } else {
                    followersRepository.unfollowUser(
                        currentUserId,
                        params.userId
                    )
                }
                Result.Success
            }
        }
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
