/*
 * Saves the avatar-story URL unchanged, overwriting whatever that key held before.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGenerateAvatarStoryUrl(url: String) {
    this[AppPreferencesDatastoreService.KEY_GENERATE_AVATAR_STORY_URL] = url
}
