/*
 * Sets the logged-in user's subscription state. It reads the user id from the preferences
 * datastore, loads that profile from Firebase and resolves the target state. Only when the state
 * changes does it save an updated copy and log a subscription update. Every exception, a missing
 * user id included, is printed and returned as Result.failure rather than thrown.
 */
package com.valsavo.genzart.usecase.googlepayment

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileLogService

import javax.inject.Inject

class UpdateSubscribeUserStateUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val profileRepository: ProfileFirebaseRepository,
    private val profileLogService: ProfileLogService,

    ) {

    suspend operator fun invoke(state: Profile.UserState): Result<Unit> {
        return try {
            var currentState = state
            // A null id throws here, before any repository call, and the catch below turns it into
            // Result.failure.
            val userId = datastore.getUserId() ?: throw IllegalStateException("User is not logged in")
            val profile = profileRepository.getById(userId)

            // Only a SUBSCRIBED request is resolved again from the loaded profile; other states
            // pass through as given.
            currentState = when (state) {
                Profile.UserState.SUBSCRIBED -> profile.fetchStateByAuth()
                else -> state
            }

            // Save and log only when the stored state actually changes
            if (profile.userState != currentState.value) {
                val updatedProfile = profile.updateState(currentState)
                profileRepository.save(updatedProfile)

                profileLogService.addLog(
                    ProfileLog.LogAction.SUBSCRIPTION_UPDATE,
                    this::class.java.simpleName,
                    "Update new state [state=${currentState.value}]"
                )
            }

            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    private fun Profile.fetchStateByAuth(): Profile.UserState =
        if (isAuth() == true) {
            Profile.UserState.SUBSCRIBED
        } else {
            Profile.UserState.SUBSCRIBED
        }

    /**
     * Returns a copy with only userState replaced by the enum's stored value, leaving the loaded
     * profile unchanged.
     */
    private fun Profile.updateState(state: Profile.UserState): Profile = copy(userState = state.value)
}
