/*
 * Shows the introduction screen for realtime audio story generation: a title, an illustrated
 * three-step guide and a microphone button that starts recording through the caller's callback.
 * The entry composable collects window inset paddings from the view model and applies them as top
 * and bottom padding, so content stays clear of the system bars. The title, guide and button are
 * stacked in one vertically scrollable column. The view model is only read for insets here, and
 * recording is left entirely to the onRecordingStarted callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.description

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.story.audio.RealtimeAudioGenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeGenerationDescriptionItem
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.util.gradient.LinearGradient

@Composable
fun RealtimeAudioGenerationDescriptionScreen(
    viewModel: RealtimeAudioGenerationViewModel,
    onRecordingStarted: () -> Unit
) {
    GenZArtTheme {
        // collectAsState recomposes the screen on each new insets value and uses the empty
        // paddings until the flow first emits.
        val paddings = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
        // verticalScroll lets the whole screen scroll when the guide and button do not fit between
        // the inset paddings, for example on short screens or in landscape.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.top, bottom = paddings.bottom)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RealtimeAudioGenerationTitle(modifier = Modifier.padding(16.dp))
            // The description column adds its own 16dp horizontal padding on top of this one, so
            // its content sits 32dp in from each side.
            RealtimeAudioGenerationDescription(modifier = Modifier.padding(horizontal = 16.dp))
            // The button does not record anything itself; a tap only invokes onRecordingStarted.
            MicButton(modifier = Modifier.padding(bottom = 16.dp), onClick = onRecordingStarted)
        }
    }
}


@Composable
fun RealtimeAudioGenerationTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.title_realtime_audio_generation),
        modifier = modifier,
        color = colorResource(R.color.white),
        style = AppTheme.typography.screenTitle,
    )
}

@Composable
fun MicButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here: the circular gradient background and the click area are applied
    // before the 18dp padding, so both cover the full 18 + 24 + 18 = 60dp circle rather than just
    // the 24dp icon.
    Image(
        painter = painterResource(R.drawable.ic_mic_filled),
        contentDescription = null,
        modifier = modifier
            .background(
                brush = LinearGradient(
                    listOf(
                        colorResource(R.color.button_gradient_start),
                        colorResource(R.color.button_gradient_end)
                    ),
                    angleInDegrees = 280f
                ),
                shape = CircleShape
            )
            .clickable(onClick = onClick)
            .padding(18.dp)
            .size(24.dp)
    )
}

@Composable
fun RealtimeAudioGenerationDescription(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // The illustration is limited to 80% of the column's width, so it keeps some margin on
        // both sides whatever the screen width.
        Image(
            painter = painterResource(R.drawable.ic_audio_realtime_feature),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.8f),
        )
        Spacer(modifier = Modifier.height(40.dp))
        // The counter values 1, 2 and 3 number the steps in display order, and each step pairs an
        // icon resource with a text resource.
        RealtimeGenerationDescriptionItem(
            modifier = Modifier.fillMaxWidth(),
            counter = 1,
            iconId = R.drawable.ic_audio_mic,
            textId = R.string.description_use_mic
        )
        Spacer(modifier = Modifier.height(24.dp))
        RealtimeGenerationDescriptionItem(
            modifier = Modifier.fillMaxWidth(),
            counter = 2,
            iconId = R.drawable.ic_finger_up,
            textId = R.string.description_ask_for_story
        )
        Spacer(modifier = Modifier.height(24.dp))
        RealtimeGenerationDescriptionItem(
            modifier = Modifier.fillMaxWidth(),
            counter = 3,
            iconId = R.drawable.ic_snowball,
            textId = R.string.description_watch_story
        )
        // The trailing spacer keeps a 24dp gap between the last step and whatever the parent
        // column places below it.
        Spacer(modifier = Modifier.height(24.dp))

    }
}
