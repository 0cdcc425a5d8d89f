/*
 * Builds the screen where the user records a voice clip for story generation and then sends it.
 * The top-level composable collects the view model's insets, UI state, current and maximum
 * amplitude and recording time, and passes them to RecordingButton. RecordingButton picks one of
 * three round buttons from the state: start in None, stop with a pulsing amplitude halo in
 * Recording, and send in RecordingFinished. Each tap runs an action object built from the view
 * model and context. The send action's result is then handed to the caller's onStartGeneration.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.generation.image.result.CloseButton
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.util.gradient.LinearGradient

/**
 * Any change in the collected flows recomposes this whole screen, including the amplitude updates
 * during recording.
 */
@Composable
fun RecordingSpeechForStoryScreen(
    viewModel: RealtimeAudioGenerationViewModel,
    onStartGeneration: (filterId: Int, width: Int, height: Int, voiceUri: String) -> Unit
) = GenZArtTheme {
    val insets = viewModel.insets.collectAsState().value
    val uiState = viewModel.uiState.collectAsState().value
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = insets.top.coerceAtLeast(0.dp), bottom = insets.bottom.coerceAtLeast(0.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp
        val amplitudeValue: Int = viewModel.currentAmplitude.collectAsState().value
        val maxAmplitude: Int = viewModel.maxAmplitude.collectAsState().value
        val recordingTime = viewModel.recordingTime.collectAsState().value
        CloseButton(
            paddingTop = 0.dp,
            onClick = CloseRecordingAction(viewModel, context)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 1f gives this box all the height the recording controls leave free, which
            // keeps the controls at the bottom and centres the prompt in the space above.
            Box(
                modifier = Modifier.fillMaxHeight().weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The prompt follows the UI state, and any state other than the three named ones
                // falls back to the tap-to-record text.
                Text(
                    text = stringResource(
                        if (uiState is RealtimeAudioGenerationUiState.None) R.string.tap_to_record
                        else if (uiState is RealtimeAudioGenerationUiState.Recording) R.string.tap_to_stop_recording
                        else if (uiState is RealtimeAudioGenerationUiState.RecordingFinished) R.string.send_for_generating
                        else R.string.tap_to_record
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .padding(horizontal = 16.dp),
                    color = Color.White,
                    style = AppTheme.typography.subTitle.copy(
                        fontWeight = FontWeight.W600,
                        fontSize = 26.sp
                    ),
                    textAlign = TextAlign.Center
                )
            }
            // The generation callback reorders its arguments around SendGenerationAction, which
            // takes (width, height, filterId, path). For filterId 3, width 512 and height 768, the
            // action is invoked with (512, 768, 3, uri), and its callback restores
            // onStartGeneration(3, 512, 768, uri). The action object is rebuilt on every tap.
            RecordingButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                audioGenerationState = uiState,
                screenWidthDp = screenWidth,
                amplitudeValue = amplitudeValue,
                maxAmplitude = maxAmplitude,
                currentRecordingTime = recordingTime,
                onRecordingStarted = StartRecordingAction(viewModel, context),
                onRecordingFinished = StopRecordingAction(viewModel, context),
                onCancelClicked = CancelRecordingAction(viewModel, context),
                onStartGeneration = { filterId, width, height, voiceUri ->
                    SendGenerationAction(viewModel, context) { w, h, f, path ->
                        onStartGeneration(f, w, h, path)
                    }(width, height, filterId, voiceUri)
                }
            )
        }
    }
}

@Composable
fun RecordingButton(
    modifier: Modifier,
    audioGenerationState: RealtimeAudioGenerationUiState,
    screenWidthDp: Int,
    amplitudeValue: Int,
    maxAmplitude: Int,
    currentRecordingTime: RealtimeAudioGenerationViewModel.TimeData,
    onRecordingStarted: () -> Unit,
    onRecordingFinished: () -> Unit,
    onCancelClicked: () -> Unit,
    onStartGeneration: (filterId: Int, width: Int, height: Int, voiceUri: String) -> Unit
) {
    // This interaction source is remembered so the cancel label keeps the same one across
    // recompositions.
    val indication = remember { MutableInteractionSource() }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        val isRecording = audioGenerationState is RealtimeAudioGenerationUiState.Recording
        // The timer label is always laid out and only turns transparent outside Recording, so it
        // keeps its height and the button below never shifts.
        Text(
            text = "${stringResource(R.string.process_listening)} ${currentRecordingTime.text}",
            color = if (isRecording) colorResource(R.color.white) else Color.Transparent,
            style = AppTheme.typography.buttonText,
        )
        // This container is 60% of the screen width, which matches the halo's upper bound. Every
        // inner button is 40%, so the halo can grow around the stop button without changing
        // layout.
        Box(
            modifier = Modifier.size((screenWidthDp * 0.6f).dp).clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The when has no else branch, so any state besides the three handled ones leaves the
            // circle empty.
            when {
                isRecording -> {
                    RecordingButtonWithAmplitude(
                        screenWidthDp = screenWidthDp,
                        amplitudeValue = amplitudeValue,
                        maxAmplitude = maxAmplitude,
                        onClick = onRecordingFinished
                    )
                }

                audioGenerationState is RealtimeAudioGenerationUiState.None -> {
                    StartRecordingButton(screenWidthDp = screenWidthDp, onClick = onRecordingStarted)
                }

                // The smart cast to RecordingFinished gives access to the filter id, size and file
                // path that the send button forwards.
                audioGenerationState is RealtimeAudioGenerationUiState.RecordingFinished -> {
                    SendRecordingButton(
                        screenWidthDp = screenWidthDp,
                        onClick = {
                            onStartGeneration(
                                audioGenerationState.filterId,
                                audioGenerationState.width,
                                audioGenerationState.height,
                                audioGenerationState.filePath
                            )
                        }
                    )
                }
            }
        }
        // The cancel label always takes clicks and shows an unbounded ripple, but it calls
        // onCancelClicked only in RecordingFinished. That is also the only state in which its text
        // is visible.
        Text(
            modifier = Modifier.clickable(interactionSource = indication, indication = ripple(bounded = false)) {
                if (audioGenerationState is RealtimeAudioGenerationUiState.RecordingFinished) {
                    onCancelClicked()
                }
            },
            text = stringResource(R.string.cancel_button_title),
            color = if (audioGenerationState is RealtimeAudioGenerationUiState.RecordingFinished) Color.White else Color.Transparent,
            style = AppTheme.typography.buttonText
        )
    }
}

/**
 * Shows a green circle at 40% of the screen width with a send icon at 15%, and runs onClick on
 * tap.
 */
@Composable
fun SendRecordingButton(
    screenWidthDp: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size((screenWidthDp * 0.4f).dp)
            .background(Color.Green, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size((screenWidthDp * 0.15f).dp),
            painter = painterResource(R.drawable.ic_send),
            contentDescription = null
        )
    }
}

/**
 * Emits two siblings into the caller's centred Box: first the translucent halo, then the red stop
 * button. Because the halo is drawn first, it stays behind the button.
 */
@Composable
fun RecordingButtonWithAmplitude(
    screenWidthDp: Int,
    amplitudeValue: Int,
    maxAmplitude: Int,
    onClick: () -> Unit
) {
    AmplitudeIndicator(
        modifier = Modifier,
        screenWidthDp = screenWidthDp,
        amplitudeValue = amplitudeValue,
        maxAmplitude = maxAmplitude
    )
    Box(
        modifier = Modifier
            .size((screenWidthDp * 0.4f).dp)
            .background(Color.Red, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The white stop square is 10% of the screen width. The 6.dp clip is applied before the
        // 16.dp background shape, so the clip limits how round the corners can look.
        Box(
            Modifier
                .size((screenWidthDp * 0.1f).dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White, RoundedCornerShape(16.dp))
        )
    }
}

/**
 * Shows the idle start button: a 40%-width circle with the app's button gradient at 280 degrees
 * and a microphone icon. A tap runs onClick.
 */
@Composable
fun StartRecordingButton(
    screenWidthDp: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size((screenWidthDp * 0.4f).dp)
            .background(
                LinearGradient(
                    colors = listOf(
                        colorResource(R.color.button_gradient_start),
                        colorResource(R.color.button_gradient_end)
                    ),
                    angleInDegrees = 280f
                ),
                CircleShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size((screenWidthDp * 0.15f).dp),
            painter = painterResource(R.drawable.ic_mic_outlined),
            contentDescription = null
        )
    }
}

/**
 * Draws a faint red circle whose diameter follows the current amplitude relative to the maximum.
 * The size animates with a spring, so each amplitude sample eases in rather than jumping.
 */
@Composable
fun AmplitudeIndicator(
    modifier: Modifier,
    screenWidthDp: Int,
    amplitudeValue: Int,
    maxAmplitude: Int
) {
    // The base size is 40% of the screen width, the same as the stop button, so at zero amplitude
    // the halo is hidden behind it. On a 400dp screen with maximum 1000 and amplitude 500, the
    // target is 0.5 × 400 × 0.2 + 160 = 200dp. With maxAmplitude 0 the float division yields a
    // non-finite value, takeIf discards it and the target becomes 160dp.
    val min = screenWidthDp * 0.4f
    // The indicator grows with the amplitude ratio, by up to 20% of the screen width
    val transition = updateTransition(
        targetState = (amplitudeValue.toFloat() / maxAmplitude).takeIf { maxAmplitude != 0 }.let { it ?: 0f } *
            screenWidthDp * 0.2f + min,
        label = "amplitude"
    )
    // Each new target restarts a spring from the current animated size. Frequent amplitude updates
    // therefore blend smoothly instead of snapping.
    val animatedSize by transition.animateDp(
        transitionSpec = { spring() },
        label = ""
    ) { it.dp }
    // sizeIn bounds the animated size to between 40% and 60% of the screen width. An amplitude
    // above maxAmplitude would push the ratio past 1, and this bound caps the halo at the
    // container's size.
    Box(
        modifier = modifier
            .sizeIn(min.dp, min.dp, (screenWidthDp * 0.6f).dp, (screenWidthDp * 0.6f).dp)
            .size(animatedSize)
            .clip(CircleShape)
            .background(Color.Red.copy(alpha = 0.15f), CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
    }
}
