/*
 * Extracts the avatar download URL string from each preferences snapshot and emits it, or null if
 * none is stored.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DownloadAvatarUrlFlowCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[AppPreferencesDatastoreService.KEY_GET_DOWNLOAD_AVATAR_URL])
}
