/*
 * Maps each emitted Preferences to its KEY_ENABLED_FREE_SUBSCRIPTION entry and passes it
 * downstream, passing null through unchanged when the key is unset.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class EnabledFreeSubscriptionCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_ENABLED_FREE_SUBSCRIPTION])
    }
}
