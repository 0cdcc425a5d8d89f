/*
 * Enumerates player states, from idle and buffering through playing, paused, ended, error and
 * next-track.
 */
package com.valsavo.genzart.service.audio.model

enum class PlayerStates {
    STATE_IDLE,
    STATE_READY,
    STATE_BUFFERING,
    STATE_ERROR,
    STATE_END,
    STATE_PLAYING,
    STATE_PAUSE,
    STATE_NEXT_TRACK
}
