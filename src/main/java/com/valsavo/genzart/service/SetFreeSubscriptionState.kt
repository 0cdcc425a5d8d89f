/*
 * Writes the free-subscription flag as given, so false overwrites an earlier true.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFreeSubscriptionState(value: Boolean) {
    this[AppPreferencesDatastoreService.KEY_ENABLED_FREE_SUBSCRIPTION] = value
}
