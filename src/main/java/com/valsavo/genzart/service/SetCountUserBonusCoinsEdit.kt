/*
 * Edit step that stores the given user bonus coin count, replacing whatever the preference held.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("RedundantSuspendModifier")
private suspend fun setCountUserBonusCoinsEdit(preferences: MutablePreferences, data: Int) {
    preferences[AppPreferencesDatastoreService.KEY_REFERRAL_COUNT_USER_BONUS_COINS] = data
}
