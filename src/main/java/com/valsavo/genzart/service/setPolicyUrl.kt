/*
 * Writes the given URL into the policy URL preference, replacing any old value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setPolicyUrl(
    url: String
) {
    this[AppPreferencesDatastoreService.KEY_POLICY_URL] = url
}
