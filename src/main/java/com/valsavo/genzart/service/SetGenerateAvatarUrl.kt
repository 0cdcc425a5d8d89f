/*
 * Writes the avatar URL verbatim under its key, replacing the old value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGenerateAvatarUrl(url: String) {
    this[AppPreferencesDatastoreService.KEY_GENERATE_AVATAR_URL] = url
}
