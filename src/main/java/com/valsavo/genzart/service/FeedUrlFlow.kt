/*
 * Exposes the stored feed URL as a flow derived from upstream preferences snapshots.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedUrlFlow(private val upstream: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Exceptions from upstream propagate to the caller of collect.
        upstream.collect(FeedUrlFlowCollector(collector))
    }
}
