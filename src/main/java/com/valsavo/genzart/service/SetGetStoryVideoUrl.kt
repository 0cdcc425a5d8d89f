/*
 * Writes the story-video URL as given, replacing any earlier value under that key.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGetStoryVideoUrl(url: String) {
    this[AppPreferencesDatastoreService.KEY_GET_STORY_VIDEO_URL] = url
}
