/*
 * Exposes window insets from the injected WindowInsetsService to the profile screen as LiveData,
 * obtained once when Hilt creates the view model.
 */
package com.valsavo.genzart.ui.screens.main.profile

import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valsavo.genzart.service.WindowInsetsService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    insetsService: WindowInsetsService
) : ViewModel() {
    val insets: LiveData<Insets> = insetsService.getInsets()

}
