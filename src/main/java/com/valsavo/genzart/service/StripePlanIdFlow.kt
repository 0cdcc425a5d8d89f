/*
 * Exposes a Flow<Preferences> as a Flow<String?>: each collect call collects the source through a
 * new StripePlanIdCollector wrapped around the caller's collector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StripePlanIdFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StripePlanIdCollector(collector))
    }
}
