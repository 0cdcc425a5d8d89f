/*
 * Exposes the stored avatar download URL as a flow derived from upstream preferences snapshots.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadAvatarUrlFlow(private val upstream: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Collection suspends until upstream completes or is cancelled.
        upstream.collect(DownloadAvatarUrlFlowCollector(collector))
    }
}
