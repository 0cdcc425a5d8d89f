/*
 * Singleton exposing one vibrate call that takes a VibrationDuration and a Context.
 */
package com.valsavo.genzart.util

import android.content.Context

object VibratorService {

    fun vibrate(duration: VibrationDuration, context: Context) {
    }
}
