/*
 * Wraps a Preferences flow and exposes only one stored string, forwarding one value for each
 * snapshot that the source emits to the collector.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenerateAvatarStoryUrlFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Null means the key has not been stored yet; repeated values are not filtered out
                // here.
                collector.emit(value.get(AppPreferencesDatastoreService.KEY_GENERATE_AVATAR_STORY_URL))
            }
        })
    }
}
