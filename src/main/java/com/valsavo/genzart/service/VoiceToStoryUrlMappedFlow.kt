/*
 * Each collect wraps the caller in VoiceToStoryUrlCollector and collects the source Preferences
 * flow, so downstream gets one nullable string per snapshot.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceToStoryUrlMappedFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(VoiceToStoryUrlCollector(collector))
    }
}
