/*
 * Enumerates the post details screen states: each Failure subtype carries the string resource id
 * of its alert title, while the other four states are singletons without data.
 */
package com.valsavo.genzart.ui.screens.main.details

import androidx.annotation.StringRes
import com.braralix.genzart.R

sealed class PostDetailsUiState {
    sealed class Failure(@StringRes val messageId: Int) : PostDetailsUiState() {
        object Download : Failure(R.string.alert_title_failure_downloaded)
        object Permissions : Failure(R.string.alert_title_failure_storage_permission)
        object Other : Failure(R.string.alert_title_unknown)
    }

    object Downloaded : PostDetailsUiState()
    object None : PostDetailsUiState()
    object Loading : PostDetailsUiState()
    object PostDeleted : PostDetailsUiState()
}
