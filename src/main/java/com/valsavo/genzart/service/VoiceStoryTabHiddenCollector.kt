/*
 * Emits KEY_VOICE_STORY_TAB_HIDDEN for each Preferences snapshot, substituting false when the key
 * is unset so downstream never sees null.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VoiceStoryTabHiddenCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_VOICE_STORY_TAB_HIDDEN] ?: false)
    }
}
