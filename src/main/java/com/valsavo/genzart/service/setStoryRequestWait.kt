/*
 * Stores the wait value unchanged as a Long under the story request wait key.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setStoryRequestWait(wait: Long) {
    this[AppPreferencesDatastoreService.KEY_STORY_REQUEST_WAIT] = wait
}
