/*
 * Collecting this flow feeds every upstream Preferences snapshot through
 * VoiceStoryTabHiddenCollector, yielding a non-null Boolean each time, with absent keys reported
 * as false.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceStoryTabHiddenMappedFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(VoiceStoryTabHiddenCollector(collector))
    }
}
