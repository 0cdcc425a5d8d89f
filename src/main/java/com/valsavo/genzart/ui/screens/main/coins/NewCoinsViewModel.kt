/*
 * A Hilt-injected view model whose only job is to pass screen-view events on to
 * EventLoggingHelper.
 */
package com.valsavo.genzart.ui.screens.main.coins

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel

import com.valsavo.genzart.util.logging.EventLoggingHelper

import javax.inject.Inject

@HiltViewModel
class NewCoinsViewModel @Inject constructor(
    private val eventLoggingHelper: EventLoggingHelper
) : ViewModel() {
    /**
     * Reorders the arguments so context comes first for logScreenView. params is null unless
     * given.
     */
    fun sendScreenViewEvent(screenName: String, params : Map<String, Any>? = null, context: Context) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

}
