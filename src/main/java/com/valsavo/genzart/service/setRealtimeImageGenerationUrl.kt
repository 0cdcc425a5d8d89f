/*
 * Saves the URL under the realtime image generation key, overwriting any earlier entry.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setRealtimeImageGenerationUrl(
    url: String
) {
    this[AppPreferencesDatastoreService.KEY_REALTIME_IMAGE_GENERATION_URL] = url
}
