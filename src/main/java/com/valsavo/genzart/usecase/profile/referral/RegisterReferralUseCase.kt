/*
 * Credits a referral for a signed-in user. It reads the stored referrer id and the user id from
 * preferences and loads both profiles. It then adds the configured bonus coins to each profile,
 * marks the user as referred and saves both. Last, it clears the stored referrer and logs a
 * coin-history entry for each side. Any failed check or call throws inside one try block, so
 * invoke always returns normally.
 */
package com.valsavo.genzart.usecase.profile.referral

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileCoinsService
import javax.inject.Inject

class RegisterReferralUseCase @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val repository: ProfileFirebaseRepository,
    private val profileCoinsService: ProfileCoinsService
) {

    suspend operator fun invoke() {
        try {
            // error throws IllegalStateException, which is caught below, so a missing id stops
            // everything before any write.
            val referral = dataStore.getReferralUser() ?: error("Referral is missing")
            val userId = dataStore.getUserId() ?: error("User id is missing")

            if (referral == userId) error("Current user and referral is one person")

            val myProfile = repository.getById(userId)

            // Once saved, updatedUser carries referral, so a repeat call for the same user stops
            // here.
            if (myProfile.hasReferral()) {
                error("Referral is present for current user")
            }

            if (myProfile.isAuth().not()) {
                error("User is not auth")
            }

            val referralProfile = repository.getById(referral)

            val referralBonus = dataStore.getCountReferralBonusCoins()

            // Example: a referrer with 10 coins and a bonus of 5 ends with 15 coins, newCoins also
            // grows by 5, and numInvitesJoined grows by one.
            val updatedReferral = referralProfile.copy(
                coins = referralProfile.coins + referralBonus,
                newCoins = referralProfile.newCoins + referralBonus,
                numInvitesJoined = referralProfile.numInvitesJoined + 1
            )

            val userBonusCoins = dataStore.getCountUserBonusCoins()

            val updatedUser = myProfile.copy(
                referral = referral,
                coins = myProfile.coins + userBonusCoins,
                newCoins = myProfile.newCoins + userBonusCoins
            )

            repository.save(updatedReferral)
            repository.save(updatedUser)
            // The stored referrer is cleared only after both saves return.
            dataStore.setReferralUser(null)

            // Each history point carries the other party's id as its message.
            profileCoinsService.addHistoryPoint(
                userId = referral,
                amount = referralBonus,
                type = ProfileCoinsService.Type.EARNED,
                message = userId
            )
            profileCoinsService.addHistoryPoint(
                userId = userId,
                amount = userBonusCoins,
                type = ProfileCoinsService.Type.REGISTER,
                message = referral
            )
        } catch (ex: Exception) {
            // Failures end here with only a printed stack trace, and callers get no signal.
            ex.printStackTrace()
        }
    }
}
