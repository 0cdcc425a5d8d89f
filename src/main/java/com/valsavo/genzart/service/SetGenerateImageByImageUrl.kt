/*
 * Stores the image-by-image URL as given, overwriting the previous entry for that key.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGenerateImageByImageUrl(url: String) {
    this[AppPreferencesDatastoreService.KEY_GENERATE_IMAGE_BY_IMAGE_URL] = url
}
