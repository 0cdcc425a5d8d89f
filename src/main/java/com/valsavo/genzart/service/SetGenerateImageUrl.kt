/*
 * Saves the image URL into the mutable preferences without any validation.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setGenerateImageUrl(url: String) {
    this[AppPreferencesDatastoreService.KEY_GENERATE_IMAGE_URL] = url
}
