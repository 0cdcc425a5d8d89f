/*
 * Writes the value as the Stripe plan ID preference, replacing any previous one.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setStripePlanId(value: String) {
    this[AppPreferencesDatastoreService.KEY_STRIPE_PLAN_ID] = value
}
