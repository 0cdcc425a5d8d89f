/*
 * Owns one ExoPlayer at a time and turns its listener events into PlayerStates values on the
 * playerState flow, alongside a mute flag exposed as isMuted. initPlayer or initPlayerWithList
 * must run before the control methods, which do nothing while no player exists. Each init releases
 * the previous player and registers this object as listener on the new one. The mute choice
 * outlives players: setMute records it, and the init methods reapply it unless the caller marks
 * the player as manual or just generated.
 */
package com.valsavo.genzart.service.audio

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.valsavo.genzart.service.audio.model.PlayerStates
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class PlayerService @Inject constructor(@ApplicationContext private val context: Context) :
    Player.Listener {
    private var player: ExoPlayer? = null
    /**
     * As a StateFlow it keeps only the latest value and ignores an emit equal to the current one,
     * so collectors can miss short-lived states.
     */
    val playerState = MutableStateFlow(PlayerStates.STATE_IDLE)
    private val _isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()

    /**
     * With no forcedValue the current playWhenReady is flipped. An idle player, such as one
     * stopped or one left idle by an error, is prepared first so that playback can resume.
     */
    fun playPause(forcedValue: Boolean? = null) {
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.playWhenReady = forcedValue ?: player?.playWhenReady?.not() ?: true
    }

    fun initPlayer(
        media: MediaItem,
        isToPlay: Boolean,
        isManualPlayer: Boolean = false
    ) {
        // Releasing before rebuilding means only one player holds resources and reports to this
        // listener.
        player?.release()
        player = ExoPlayer.Builder(context).build()
        player?.addListener(this)
        player?.setMediaItem(media)
        player?.repeatMode = (Player.REPEAT_MODE_OFF)
        // Manual players ignore the stored mute flag and start at the default full volume.
        if (!isManualPlayer && _isMuted.value) {
            player?.volume = 0f
        }
        player?.prepare()
        player?.playWhenReady = (isToPlay)
    }

    fun initPlayerWithList(
        media: List<MediaItem>,
        isToPlay: Boolean,
        isJustGenerated: Boolean = false
    ) {
        player?.release()
        player = ExoPlayer.Builder(context).build()
        player?.addListener(this)
        player?.setMediaItems(media)
        if (!isJustGenerated && _isMuted.value) {
            player?.volume = 0f
        }
        player?.repeatMode = Player.REPEAT_MODE_OFF
        player?.prepare()
        player?.playWhenReady = (isToPlay)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // AUTO means the playlist advanced by itself when the previous item finished. NEXT_TRACK
        // lets observers react before the state settles on PLAYING.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            playerState.tryEmit(PlayerStates.STATE_NEXT_TRACK)
            playerState.tryEmit(PlayerStates.STATE_PLAYING)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Changes outside READY are ignored here; onPlaybackStateChanged reports play or pause
        // once the player becomes ready.
        if (player?.playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                playerState.tryEmit(PlayerStates.STATE_PLAYING)
            } else {
                playerState.tryEmit(PlayerStates.STATE_PAUSE)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> playerState.tryEmit(PlayerStates.STATE_BUFFERING)
            ExoPlayer.STATE_READY -> {
                playerState.tryEmit(PlayerStates.STATE_READY)
                // READY is followed at once by PLAYING or PAUSE, so a conflating collector usually
                // sees only the latter.
                if (player?.playWhenReady == true) {
                    playerState.tryEmit(PlayerStates.STATE_PLAYING)
                } else {
                    playerState.tryEmit(PlayerStates.STATE_PAUSE)
                }
            }

            ExoPlayer.STATE_ENDED -> playerState.tryEmit(PlayerStates.STATE_END)
            ExoPlayer.STATE_IDLE -> playerState.tryEmit(PlayerStates.STATE_IDLE)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerState.tryEmit(PlayerStates.STATE_ERROR)
    }

    fun releasePlayer() {
        player?.release()
    }

    fun seekToPosition(position: Long) {
        player?.seekTo(position)
    }

    fun setMute(toMute: Boolean) {
        if (toMute) {
            _isMuted.tryEmit(true)
            player?.volume = (0f)
        } else {
            _isMuted.tryEmit(false)
            player?.volume = (1f)
        }
    }

    fun setUpTrack(index: Int, isTrackPlay: Boolean) {
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        // Jumps to the start of the playlist item at index. Playback is forced on only when
        // isTrackPlay is true; otherwise the existing playWhenReady stays as it was.
        player?.seekTo(index, 0)
        if (isTrackPlay) {
            player?.playWhenReady = true
        }
    }

    /**
     * A negative position or a missing player is reported as 0.
     */
    fun getCurrentPlaybackPosition(): Long = if ((player?.currentPosition ?: 0) > 0) {
        player?.currentPosition ?: 0
    } else {
        0
    }


    val currentTrackDuration: Long
        get() {
            // ExoPlayer reports an unknown duration as a negative value; that case and a null
            // player both give 0.
            return if ((player?.duration ?: 0) > 0) {
                player?.duration ?: 0
            } else {
                0
            }
        }
}
