/*
 * Edit step that saves the given download avatar URL string, overwriting any earlier one.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("RedundantSuspendModifier")
private suspend fun setDownloadAvatarUrlEdit(preferences: MutablePreferences, url: String) {
    preferences[AppPreferencesDatastoreService.KEY_GET_DOWNLOAD_AVATAR_URL] = url
}
