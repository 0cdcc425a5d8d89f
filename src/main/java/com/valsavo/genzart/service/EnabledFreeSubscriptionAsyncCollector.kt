/*
 * Forwards each Preferences snapshot downstream as its KEY_ENABLED_FREE_SUBSCRIPTION value,
 * emitting null when that key is absent because no default is applied.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class EnabledFreeSubscriptionAsyncCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_ENABLED_FREE_SUBSCRIPTION])
    }
}
