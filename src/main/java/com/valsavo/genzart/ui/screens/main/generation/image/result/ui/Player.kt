/*
 * Draws a rounded audio player bar with a play/pause icon and a seek slider, driven by two
 * StateFlows and reporting user actions through callbacks. The playing flag picks which icon
 * shows, and the playback state supplies the slider's position and range. While the user drags,
 * the slider keeps the drag value locally and only calls the seek callback when the drag ends.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.service.audio.model.PlaybackState

import kotlinx.coroutines.flow.StateFlow

@Composable
fun AudioPlayerUi(
    modifier: Modifier = Modifier,
    isTrackPlaying: StateFlow<Boolean>,
    onPlayPause: () -> Unit,
    onSeekBarPositionChanged: (Long) -> Unit,
    playbackState: StateFlow<PlaybackState>
) {
    // The clip and the background use the same 16dp shape, so the background and its children
    // share the rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = colorResource(id = R.color.player_background),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerPlayPauseButton(
            modifier = Modifier.padding(start = 10.dp),
            isTrackPlaying = isTrackPlaying,
            onPlayPause = onPlayPause
        )
        // The seek callback is passed by position as the second argument.
        TrackProgressSlider(playbackState = playbackState, onSeekBarPositionChanged)
    }
}

@Composable
fun PlayerPlayPauseButton(
    modifier: Modifier = Modifier,
    isTrackPlaying: StateFlow<Boolean>,
    onPlayPause: () -> Unit,
) {
    // Until the flow is first collected this is false, so the play icon shows.
    val isPlaying by isTrackPlaying.collectAsState(false)
    // The lambda parameter shadows the flow's name and holds the collected Boolean.
    Crossfade(targetState = isPlaying, label = "play/pause") { isTrackPlaying ->
        if (isTrackPlaying) {
            // Both icons call the same onPlayPause, so the caller decides whether a tap pauses or
            // resumes.
            Icon(
                painter = painterResource(id = R.drawable.ic_pause),
                contentDescription = null,
                modifier = modifier
                    .clickable(onClick = onPlayPause),
                tint = Color.Unspecified
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null,
                modifier = modifier
                    .clickable(onClick = onPlayPause),
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
fun TrackProgressSlider(
    playbackState: StateFlow<PlaybackState>,
    onSeekBarPositionChanged: (Long) -> Unit,
) {
    // Before the first real state arrives, the position and duration are both 0, giving a 0..0
    // slider.
    val state by playbackState.collectAsState(PlaybackState(0, 0))
    var currentMediaProgress = state.currentPlaybackPosition.toFloat()
    // A value of 0f means no drag is in progress; rememberSaveable keeps a drag value across
    // recreation.
    var currentPosTemp by rememberSaveable { mutableStateOf(0f) }
    Slider(
        // While the user drags, show the drag position instead of the playback position
        value = if (currentPosTemp == 0f) currentMediaProgress else currentPosTemp,
        onValueChange = { pos -> currentPosTemp = pos },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        valueRange = 0f..state.currentTrackDuration.toFloat(),
        steps = 0,
        onValueChangeFinished = {
            currentMediaProgress = currentPosTemp
            currentPosTemp = 0f
            onSeekBarPositionChanged(currentMediaProgress.toLong())
        },
        colors = SliderDefaults.colors(
            activeTrackColor = colorResource(id = R.color.button_secondary),
            thumbColor = colorResource(R.color.button_gradient_start),
            inactiveTrackColor = colorResource(id = R.color.player_track_background)
        )
    )
}
