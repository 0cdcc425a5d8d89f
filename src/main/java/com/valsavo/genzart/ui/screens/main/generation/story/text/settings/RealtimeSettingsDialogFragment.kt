/*
 * Hosts the realtime settings composable in a Hilt-injected dialog fragment that uses a
 * bottom-sheet theme, and shares the flow's view model with it.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.generation.story.text.RealtimePhotoGenerationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RealtimeSettingsDialogFragment : Hilt_RealtimeSettingsDialogFragment() {

    /**
     * Scoped to the nav_text_story_generation graph, so this fragment gets the same instance as
     * any destination in that graph using this scope.
     */
    val viewModel: RealtimePhotoGenerationViewModel by hiltNavGraphViewModels(
        R.id.nav_text_story_generation
    )

    override fun init() = Unit

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            RealtimeSettingsDialog(viewModel)
        }
    }

    override fun getTheme(): Int {
        return R.style.Widget_AppTheme_BottomSheet
    }

}
