/*
 * Declares callbacks for a play/pause toggle and for seek-bar position changes.
 */
package com.valsavo.genzart.service.audio.model

interface PlayerEvents {
    fun onPlayPauseClick()
    fun onSeekBarPositionChanged(position: Long)
}
