/*
 * Saves the referral user only when non-empty; null or empty input removes the stored key, so it
 * is left absent.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setReferralUser(
    data: String?
) {
    if (!data.isNullOrEmpty()) {
        this[AppPreferencesDatastoreService.KEY_REFERRAL_USER] = data
    } else {
        this.remove(AppPreferencesDatastoreService.KEY_REFERRAL_USER)
    }
}
