/*
 * Shows the profile settings as a Compose screen inside a bottom sheet, backed by a view model
 * scoped to this dialog. It logs a screen-view event on creation, starts the view model when the
 * view is built, and closes the sheet once the view model reports Success. The edit-profile
 * callback opens that screen through navigation.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsBottomSheetDialogFragment : Hilt_SettingsBottomSheetDialogFragment() {

    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun getTheme(): Int = R.style.Widget_AppTheme_BottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onCreateView, so a rebuilt view within the same fragment
        // instance does not log the event again.
        settingsViewModel.sendScreenViewEvent(requireContext(), "Profile_Options_View")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is created, so start is called again whenever the view is
        // rebuilt.
        settingsViewModel.start()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it does not outlive the
            // destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                SettingsScreen(
                    settingsViewModel = settingsViewModel,
                    onEditProfileClicked = ::navigateToEditProfile
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectState(settingsViewModel.uiState, ::handleSettingsUiState)
    }

    private fun handleSettingsUiState(uiState: SettingsUiState) {
        // Only Success acts, by popping the sheet off the back stack; Loading, Error and None
        // leave the sheet open.
        when (uiState) {
            is SettingsUiState.Success -> findNavController().navigateUp()
            else -> {}
        }
    }

    private fun navigateToEditProfile() {
        openScreen(R.id.action_to_editProfileFragment)
    }
}
