/*
 * Edit step that stores the given referral bonus coin count, overwriting any earlier value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("RedundantSuspendModifier")
private suspend fun setCountReferralBonusCoinsEdit(preferences: MutablePreferences, data: Int) {
    preferences[AppPreferencesDatastoreService.KEY_REFERRAL_COUNT_REFERRAL_BONUS_COINS] = data
}
