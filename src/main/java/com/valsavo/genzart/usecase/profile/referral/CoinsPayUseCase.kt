/*
 * Charges the signed-in user one coin for a paid action unless a paid or free subscription
 * applies. It loads the profile by the stored user id and saves the lowered balance. It then flags
 * coin use, adds a SPENT history point titled by the action and writes a USE_COINS log. Any
 * exception is printed and swallowed, so callers cannot tell whether a charge happened.
 */
package com.valsavo.genzart.usecase.profile.referral

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileCoinsService
import com.valsavo.genzart.service.profile.ProfileLogService
import javax.inject.Inject

class CoinsPayUseCase @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val repository: ProfileFirebaseRepository,
    private val profileLogService: ProfileLogService,
    private val profileCoinsService: ProfileCoinsService,
) {

    enum class Action(val title: String) {
        GENERATION_POST("Generation post"),
        MODIFY_POST("Modify post"),
        UPSCALING_IMAGE("Upscaling image"),
    }

    suspend operator fun invoke(action: Action) {
        try {
            val userId =
                dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            val profile = repository.getById(id = userId)
            // Any one of the three subscription checks skips the charge, the history point and the
            // log.
            if (profile.hasSubscription()
                || dataStore.isEnabledFreeSubscriptionAsync()
                || profile.hasFreeSubscription()
            ) {
                return
            }
            // The balance is clamped at zero, so a profile with 0 coins is saved with 0 rather
            // than -1, and the spend is still recorded.
            val newCoins = profile.coins - PRICE_COINS
            repository.save(user = profile.copy(coins = if (newCoins >= 0) newCoins else 0))
            profileCoinsService.enableUsingCoin()
            profileCoinsService.addHistoryPoint(
                userId = userId,
                type = ProfileCoinsService.Type.SPENT,
                message = action.title,
            )
            profileLogService.addLog(
                action = ProfileLog.LogAction.USE_COINS,
                sourceClass = this::class.java.simpleName,
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val PRICE_COINS = 1
    }
}
