/*
 * Edit step that saves the given feed URL, replacing any URL stored before.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("RedundantSuspendModifier")
private suspend fun setFeedUrlEdit(preferences: MutablePreferences, url: String) {
    preferences[AppPreferencesDatastoreService.KEY_FEED_URL] = url
}
