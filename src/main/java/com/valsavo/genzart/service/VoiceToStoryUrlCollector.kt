/*
 * Forwards the KEY_VOICE_TO_STORY_URL string from each Preferences snapshot downstream, emitting
 * null when the key is absent.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VoiceToStoryUrlCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_VOICE_TO_STORY_URL])
    }
}
