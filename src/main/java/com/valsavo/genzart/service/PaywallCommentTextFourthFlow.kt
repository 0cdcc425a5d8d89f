/*
 * Turns a Preferences flow into the fourth paywall comment flow by collecting the source through
 * its matching collector, without filtering out repeated values.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaywallCommentTextFourthFlow(
    private val source: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(PaywallCommentTextFourthCollector(collector))
    }
}
