/*
 * Returns a DataStore edit block that stores value under KEY_STRIPE_YEAR_PLAN_ID when applied.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setStripeYearPlanIdEdit(
  value: String,
): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_STRIPE_YEAR_PLAN_ID] = value
}
