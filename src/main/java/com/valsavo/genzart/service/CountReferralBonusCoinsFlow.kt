/*
 * Exposes the referral bonus coin count as a flow derived from upstream preferences snapshots.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountReferralBonusCoinsFlow(private val upstream: Flow<Preferences>) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Every collect starts a fresh upstream collection, wrapping the caller's collector.
        upstream.collect(CountReferralBonusCoinsFlowCollector(collector))
    }
}
