/*
 * Moves the signed-in user's profile to a requested subscription state. The user id comes from the
 * datastore and the profile from the repository. A changed state is saved and then logged. Any
 * exception, including a missing user id, becomes a failed Result rather than being thrown.
 */
package com.valsavo.genzart.usecase.subscription

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileLogService
import javax.inject.Inject

class UpdateSubscribeUserStateUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val profileRepository: ProfileFirebaseRepository,
    private val profileLogService: ProfileLogService
) {

    private fun fetchStateByAuth(profile: Profile): Profile.UserState {
        return if (profile.isAuth()) Profile.UserState.SUBSCRIBED else Profile.UserState.NONE
    }

    private fun updateState(profile: Profile, state: Profile.UserState): Profile {
        return profile.copy(userState = state.value)
    }

    suspend operator fun invoke(state: Profile.UserState): Result<Unit> {
        return try {
            val userId = datastore.getUserId() ?: throw IllegalStateException("User is not logged in")
            val profile = profileRepository.getById(userId)

            var newState = when (state) {
                // SUBSCRIBED is kept only when profile.isAuth() is true and otherwise becomes
                // NONE; every other state is used as requested.
                Profile.UserState.SUBSCRIBED -> fetchStateByAuth(profile)
                else -> state
            }

            // This compares against the stored raw value, so repeating the current state skips
            // both the save and the log entry.
            if (profile.userState == newState.value) {
                return Result.success(Unit)
            }

            val updatedProfile = updateState(profile, newState)
            // Saving before logging means a failed save throws first, so no log entry is written.
            profileRepository.save(updatedProfile)

            profileLogService.addLog(
                ProfileLog.LogAction.SUBSCRIPTION_UPDATE,
                this.javaClass.simpleName,
                "Update new state [state=${newState.value}]"
            )

            Result.success(Unit)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure(ex)
        }
    }
}
