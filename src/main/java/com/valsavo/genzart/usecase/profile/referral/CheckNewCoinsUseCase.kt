/*
 * Reports newly earned coins once. It loads the profile for the stored user id, returns its
 * newCoins count, and saves the profile back with newCoins reset to zero so the same coins are not
 * reported twice. Any failure, including a zero count, yields Empty.
 */
package com.valsavo.genzart.usecase.profile.referral

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class CheckNewCoinsUseCase @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val profileRepository: ProfileFirebaseRepository
) {

    companion object {
        private const val EMPTY_COINS_VALUE = 0
    }

    sealed class Result {
        object Empty : Result()
        data class Exist(val count: Int) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User ID is missing")
            val profile = profileRepository.getById(userId)

            val coinsAmount = profile.newCoins
            // A zero count is thrown so it goes through the catch and returns Empty.
            if (coinsAmount == EMPTY_COINS_VALUE) throw IllegalStateException("Coins is empty")

            val updatedProfile = profile.copy(newCoins = EMPTY_COINS_VALUE)
            // The save happens before Exist is returned. If saving throws, the caller gets Empty
            // even though coins were pending.
            profileRepository.save(updatedProfile)

            Result.Exist(coinsAmount)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.Empty
        }
    }
}
