/*
 * Turns a Preferences flow into a first-run flag flow; collecting it collects upstream through a
 * mapping collector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsFirstRunMappedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(IsFirstRunMappedCollector(collector))
    }
}
