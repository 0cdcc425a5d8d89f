/*
 * Extracts KEY_ENABLED_STRIPE_SUBSCRIPTION from each Preferences snapshot and emits it downstream,
 * so an absent key reaches the caller as null rather than false.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class EnabledStripeSubscriptionCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_ENABLED_STRIPE_SUBSCRIPTION])
    }
}
