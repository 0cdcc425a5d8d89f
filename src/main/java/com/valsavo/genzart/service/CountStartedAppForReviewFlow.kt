/*
 * Exposes the review started-app count as a flow derived from upstream preferences snapshots.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountStartedAppForReviewFlow(private val upstream: Flow<Preferences>) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Each collect re-subscribes to upstream; nothing is cached between collectors.
        upstream.collect(CountStartedAppForReviewFlowCollector(collector))
    }
}
