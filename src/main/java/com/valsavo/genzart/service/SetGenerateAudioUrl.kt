/*
 * Stores the audio URL as given, replacing any earlier value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGenerateAudioUrl(url: String) {
    this[AppPreferencesDatastoreService.KEY_GENERATE_AUDIO_URL] = url
}
