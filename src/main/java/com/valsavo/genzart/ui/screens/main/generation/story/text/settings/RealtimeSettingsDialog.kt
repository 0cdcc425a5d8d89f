/*
 * Renders a settings panel for realtime photo generation: one column with the view model's style
 * list in a filter picker, set between two 16dp spacers. The styles come from the view model's
 * LiveData, observed as Compose state, so each new value recomposes the picker. A picked style
 * goes straight back to the view model through selectStyle.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeGenerationFilterPicker
import com.valsavo.genzart.ui.screens.main.generation.story.text.RealtimePhotoGenerationViewModel
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun RealtimeSettingsDialog(
    viewModel: RealtimePhotoGenerationViewModel,
) {
    val styles = viewModel.styles.observeAsState()

    GenZArtTheme {
        Column(
            modifier = Modifier.background(colorResource(R.color.player_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            RealtimeGenerationFilterPicker(
                modifier = Modifier.padding(start = 16.dp),
                imageLoader = viewModel.imageLoader,
                styleList = styles.value ?: emptyList(),
                onStylePicked = viewModel::selectStyle,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
