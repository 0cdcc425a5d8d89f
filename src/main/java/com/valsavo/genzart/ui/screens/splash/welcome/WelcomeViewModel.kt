/*
 * Gives the welcome fragment analytics logging. Both methods pass the context, event name and
 * optional parameters unchanged to the injected EventLoggingHelper, so the view model keeps no
 * state of its own.
 */
package com.valsavo.genzart.ui.screens.splash.welcome

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel

import com.valsavo.genzart.util.logging.EventLoggingHelper

import javax.inject.Inject

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val eventLoggingHelper: EventLoggingHelper
) : ViewModel() {

    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
