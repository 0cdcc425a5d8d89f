/*
 * Turns each preferences snapshot into the stored Stripe plan id, or null when none is stored, and
 * passes it to the wrapped collector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StripePlanIdCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_STRIPE_PLAN_ID])
    }
}
