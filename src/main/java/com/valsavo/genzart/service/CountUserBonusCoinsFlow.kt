/*
 * Exposes the user bonus coin count as a flow derived from upstream preferences snapshots.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountUserBonusCoinsFlow(private val upstream: Flow<Preferences>) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Yields one downstream value per upstream snapshot, even when the count is unchanged.
        upstream.collect(CountUserBonusCoinsFlowCollector(collector))
    }
}
