/*
 * Turns each Preferences snapshot into its KEY_STRIPE_TRIAL_DAYS value and emits it downstream, or
 * null when the key is absent.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StripeTrialDaysCollector(private val collector: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_STRIPE_TRIAL_DAYS])
    }
}
