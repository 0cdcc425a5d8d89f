/*
 * Returns a DataStore edit block that stores value under KEY_VOICE_STORY_TAB_HIDDEN when edit
 * applies it.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun setVoiceStoryTabHiddenEdit(
  value: Boolean,
): suspend MutablePreferences.() -> Unit = {
  this[AppPreferencesDatastoreService.KEY_VOICE_STORY_TAB_HIDDEN] = value
}
