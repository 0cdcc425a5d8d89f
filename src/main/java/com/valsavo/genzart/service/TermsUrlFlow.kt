/*
 * Maps a Preferences flow to terms URLs: each collect call starts its own upstream collection
 * through a fresh TermsUrlCollector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsUrlFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(TermsUrlCollector(collector))
    }
}
