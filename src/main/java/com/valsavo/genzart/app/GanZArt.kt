/*
 * Serves as the Hilt application entry point; Hilt's setup runs in the superclass onCreate.
 */
package com.valsavo.genzart.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class GanZArt : Hilt_GanZArt() {

    override fun onCreate() {
        super.onCreate()
    }
}
