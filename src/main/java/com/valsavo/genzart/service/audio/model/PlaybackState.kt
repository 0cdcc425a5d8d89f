/*
 * Holds playback position and track duration; isInitial is true only at position zero.
 */
package com.valsavo.genzart.service.audio.model

data class PlaybackState(
    val currentPlaybackPosition: Long,
    val currentTrackDuration: Long,
) {
    val isInitial = currentPlaybackPosition == 0L
}
