/*
 * Defines the home screen's states (idle, processing, downloaded, or a failure), with each failure
 * carrying its own message string resource.
 */
package com.valsavo.genzart.ui.screens.main.home.model

import androidx.annotation.StringRes
import com.braralix.genzart.R

sealed class HomeUiState {

	/**
	 * textId defaults to null, so processing can be reported without any text.
	 */
	class Processing(val textId: Int? = null) : HomeUiState()

	object None : HomeUiState()

	object Downloaded : HomeUiState()

	/**
	 * Each subtype fixes its msgId, so callers can read the message without checking the subtype.
	 */
	sealed class Failure(@param:StringRes val msgId: Int) : HomeUiState() {
		object Download : Failure(R.string.alert_title_failure_downloaded)
		object Permissions : Failure(R.string.alert_title_failure_storage_permission)
		object Delete : Failure(R.string.error_failed_post_delete)
		object Flag : Failure(R.string.error_failed_post_flag)
		object InstagramShareFailed : Failure(R.string.error_failed_instagram_share)
	}

}
