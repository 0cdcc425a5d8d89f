/*
 * Stores the given text under the second paywall comment key, replacing any previous value.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setPaywallCommentTextSecond(
    text: String
) {
    this[AppPreferencesDatastoreService.KEY_PAYWALL_COMMENT_TEXT_SECOND] = text
}
