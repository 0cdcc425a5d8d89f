/*
 * Relays the splash screen's system bar insets to the shared WindowInsetsService from inside the
 * view model scope.
 */
package com.valsavo.genzart.ui.screens.splash

import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.service.WindowInsetsService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashActivityViewModel @Inject constructor(
    private val insetsService: WindowInsetsService
) : ViewModel() {

    fun setInsets(insets: Insets) {
        viewModelScope.launch {
            // Only the top and bottom values are passed on; left and right are dropped.
            insetsService.setInsets(insets.top, insets.bottom)
        }
    }
}
