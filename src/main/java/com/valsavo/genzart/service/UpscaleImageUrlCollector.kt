/*
 * Emits the KEY_UPSCALE_IMAGE_URL value of each Preferences snapshot downstream, or null when
 * absent, even when it matches the previous one.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UpscaleImageUrlCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDatastoreService.KEY_UPSCALE_IMAGE_URL])
    }
}
