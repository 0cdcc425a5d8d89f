/*
 * Coroutine helpers that copy a PlayerService's state into the caller: mute and player state are
 * forwarded as their flows change, while playback position and duration are polled every 100 ms.
 */
package com.valsavo.genzart.base.extensions

import com.valsavo.genzart.service.audio.PlayerService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.service.audio.model.PlayerStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.collectMute(isMutedState: MutableStateFlow<Boolean>, myPlayer: PlayerService): Job =
    launch {
        myPlayer.isMuted.collect { isMuted ->
            isMutedState.value = isMuted
        }
    }

fun CoroutineScope.collectPlayerState(
    myPlayer: PlayerService,
    updateState: (state: PlayerStates) -> Unit
): Job =
    launch {
        myPlayer.playerState.collect { state ->
            updateState(state)
        }
    }

fun CoroutineScope.launchPlaybackStateJob(
    playbackStateFlow: MutableStateFlow<PlaybackState>,
    state: PlayerStates,
    myPlayer: PlayerService
): Job = launch {
    while (true) {
        playbackStateFlow.emit(
            PlaybackState(
                myPlayer.getCurrentPlaybackPosition(),
                myPlayer.currentTrackDuration
            )
        )
        delay(100)
        // state is the value passed at launch and never changes, so a non-playing state emits
        // exactly once, and a playing state keeps polling until the job is cancelled.
        if (state != PlayerStates.STATE_PLAYING) break
        if (!isActive) break
    }
}
