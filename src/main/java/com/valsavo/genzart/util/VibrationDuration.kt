/*
 * Closed set of three fixed vibration lengths, each carrying a Long duration.
 */
package com.valsavo.genzart.util

sealed class VibrationDuration(val duration: kotlin.Long) {
    object Short : VibrationDuration(500)
    object Medium : VibrationDuration(1_000)
    object Long : VibrationDuration(1500)
}
