/*
 * Returns a DataStore edit block that stores value under KEY_STRIPE_TRIAL_DAYS when applied.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setStripeTrialDaysEdit(
  value: Int,
): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_STRIPE_TRIAL_DAYS] = value
}
