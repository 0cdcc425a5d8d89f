/*
 * Maps a Preferences flow to year plan ids: each collect call re-collects the source and relays
 * values through a new StripeYearPlanIdCollector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StripeYearPlanIdFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StripeYearPlanIdCollector(collector))
    }
}
