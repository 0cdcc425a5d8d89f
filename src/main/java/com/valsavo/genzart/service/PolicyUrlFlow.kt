/*
 * Turns a Preferences flow into a policy URL flow by collecting the source through
 * PolicyUrlCollector, without filtering out repeated values.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PolicyUrlFlow(
    private val source: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(PolicyUrlCollector(collector))
    }
}
