/*
 * Edit step that stores whether Stripe subscription is enabled, replacing the previous flag value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("RedundantSuspendModifier")
private suspend fun setEnableStripeSubscriptionEdit(preferences: MutablePreferences, value: Boolean) {
    preferences[AppPreferencesDatastoreService.KEY_ENABLED_STRIPE_SUBSCRIPTION] = value
}
