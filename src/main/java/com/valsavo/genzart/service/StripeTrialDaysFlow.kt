/*
 * Maps a Preferences flow to trial-day values: each collect call starts a new collection of the
 * source through a fresh StripeTrialDaysCollector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StripeTrialDaysFlow(
    private val flow: Flow<Preferences>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(StripeTrialDaysCollector(collector))
    }
}
