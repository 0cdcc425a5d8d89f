/*
 * Collecting this flow collects the source Preferences flow through
 * EnabledFreeSubscriptionCollector, so downstream receives one Boolean? per upstream snapshot,
 * nulls included.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledFreeSubscriptionMappedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(EnabledFreeSubscriptionCollector(collector))
    }
}
