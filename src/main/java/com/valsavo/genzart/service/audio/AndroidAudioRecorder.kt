/*
 * Records microphone audio into a file path supplied by FilesService using WaveRecorder, passing
 * amplitude and recorder-state callbacks through to the caller while a nested coroutine Timer
 * reports elapsed milliseconds. startRecording must come first, because it sets the path and
 * recorder that the two ending calls act on. stopRecording hands that path back, and
 * cancelRecording deletes the file instead. Both ending calls halt the timer.
 */
package com.valsavo.genzart.service.audio

import com.valsavo.genzart.service.files.FilesService
import com.github.squti.androidwaverecorder.RecorderState
import com.github.squti.androidwaverecorder.WaveRecorder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AndroidAudioRecorder @Inject constructor(
    private val filesService: FilesService
) {
    /**
     * Null outside a recording, so stopRecording then returns an empty string and cancelRecording
     * deletes nothing.
     */
    private var filePath: String? = null
    private var waveRecorder: WaveRecorder? = null
    private val timer = Timer()
    fun cancelRecording() {
        waveRecorder?.stopRecording()
        timer.onStop()
        waveRecorder?.setOnAmplitudeListener(null)
        // Removing the partial file means a cancelled take leaves nothing on disk.
        filePath?.let {
            filesService.deleteFile(
                it
            )
        }
        filePath = null
    }

    fun startRecording(
        onAmplitudeChange: (Int) -> Unit,
        onTrackTime: (Long) -> Unit,
        onRecorderStateChange: (RecorderState) -> Unit = {}
    ) {
        // If FilesService yields no path, no recorder is created, the timer is not started and no
        // callbacks fire.
        filePath = filesService.getFilePath()
        filePath?.also {
            waveRecorder = WaveRecorder(it).apply {
                noiseSuppressorActive = true
            }
            waveRecorder?.onAmplitudeListener = onAmplitudeChange
            waveRecorder?.onStateChangeListener = onRecorderStateChange
            waveRecorder?.startRecording()
            timer.onStart {
                onTrackTime(it)
            }
        }
    }

    fun stopRecording(): String {
        timer.onStop()
        val filePathToReturn = filePath
        filePath = null
        waveRecorder?.stopRecording()
        waveRecorder = null
        return filePathToReturn ?: ""
    }

    class Timer {
        private val scope = CoroutineScope(Dispatchers.Default)
        private var time: Long = DEFAULT_TIME
        private var pause: Boolean = false
        private var job: Job? = null
        fun onPause() {
            pause = true
        }

        fun onResume() {
            pause = false
        }

        /**
         * Cancelling the old job first keeps two loops from counting at once. The count is bumped
         * before the delay, so onTime receives 1000 immediately, then 2000 a second later, and so
         * on. Callbacks run on a Default dispatcher thread, not the caller's.
         */
        fun onStart(onTime: (Long) -> Unit) {
            job?.cancel()
            time = DEFAULT_TIME
            job = scope.launch {
                while (true) {
                    // While paused, the loop still sleeps each second but neither advances time
                    // nor reports it.
                    if (!pause) {
                        time += ONE_SECOND
                        onTime(time)
                    }
                    delay(ONE_SECOND)
                }
            }
        }

        fun onStop() {
            job?.cancel()
            time = DEFAULT_TIME
        }

        companion object {
            private const val DEFAULT_TIME = 0L
            private const val ONE_SECOND = 1000L
        }
    }
}
