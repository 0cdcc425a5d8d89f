/*
 * Reports whether the profile log holds a SUBSCRIPTION_UPDATE entry with the subscribed state
 * value, and returns false if any exception is thrown.
 */
package com.valsavo.genzart.usecase.subscription

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.profile.ProfileLogService

import javax.inject.Inject

class CheckUserPreviouslySubscribedUseCase @Inject constructor(
    private val profileLogService: ProfileLogService
) {

    suspend fun check(): Boolean {
        return try {
            profileLogService.checkForLog("SUBSCRIPTION_UPDATE", Profile.UserState.SUBSCRIBED.value)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed lookup therefore looks the same as a user who never subscribed.
            false
        }
    }

}
