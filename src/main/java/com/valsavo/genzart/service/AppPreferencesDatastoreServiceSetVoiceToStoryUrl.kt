/*
 * Returns a DataStore edit block that stores url under KEY_VOICE_TO_STORY_URL when applied.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setVoiceToStoryUrlEdit(
  url: String,
): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_VOICE_TO_STORY_URL] = url
}
