/*
 * Drives a voice recording screen. It starts, cancels or stops an injected recorder and exposes
 * elapsed time, live amplitude, a peak amplitude and the screen state as StateFlows. start stores
 * the filter id and size, which onFinishRecording packs with the recorder's file path into
 * RecordingFinished. onStartRecording gives the recorder two callbacks that update the amplitude
 * and time flows. Every stop path resets time and amplitude to their empty values, and button and
 * screen events go straight to the logging helper.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.content.Context
import androidx.lifecycle.ViewModel
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.AndroidAudioRecorder
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RealtimeAudioGenerationViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val audioRecorder: AndroidAudioRecorder,
    private val loggingHelper: EventLoggingHelper
) : ViewModel() {
    /**
     * Set only by start and read only by onFinishRecording, so they stay 0 if start was never
     * called.
     */
    private var filterId: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets

    private val _recordingTime = MutableStateFlow(TimeData.EMPTY)
    val recordingTime: StateFlow<TimeData> = _recordingTime.asStateFlow()

    private val _currentAmplitude = MutableStateFlow(0)
    val currentAmplitude: StateFlow<Int> = _currentAmplitude.asStateFlow()

    private val _maxAmplitude = MutableStateFlow(1)
    val maxAmplitude: StateFlow<Int> = _maxAmplitude.asStateFlow()
    /**
     * When the peak last changed. It starts as wall-clock time, but the amplitude callback
     * overwrites it with elapsed recording milliseconds.
     */
    private var lastRememberedMaxAmplitudeTimeStamp = System.currentTimeMillis()

    private val _uiState = MutableStateFlow<RealtimeAudioGenerationUiState>(RealtimeAudioGenerationUiState.None)
    val uiState: StateFlow<RealtimeAudioGenerationUiState> = _uiState.asStateFlow()

    /**
     * Same reset as onCancelRecording, except the screen returns to None instead of reporting
     * Canceled.
     */
    fun clearState() {
        audioRecorder.cancelRecording()
        _recordingTime.value = TimeData.EMPTY
        _currentAmplitude.value = 0
        _uiState.value = RealtimeAudioGenerationUiState.None
    }

    fun onCancelRecording() {
        audioRecorder.cancelRecording()
        _recordingTime.value = TimeData.EMPTY
        _currentAmplitude.value = 0
        _uiState.value = RealtimeAudioGenerationUiState.Canceled
    }

    /**
     * stopRecording returns the path that becomes filePath, and the rest comes from the last start
     * call.
     */
    fun onFinishRecording() {
        val fileUri = audioRecorder.stopRecording()

        _recordingTime.value = TimeData.EMPTY
        _currentAmplitude.value = 0
        _uiState.value = RealtimeAudioGenerationUiState.RecordingFinished(
            fileUri,
            filterId,
            width,
            height
        )
    }

    /**
     * The state becomes Recording before the recorder starts. The first callback takes a nullable
     * amplitude sample, and the second takes elapsed milliseconds.
     */
    fun onStartRecording() {
        _uiState.value = RealtimeAudioGenerationUiState.Recording
        audioRecorder.startRecording(
            {
                // Raise the peak on a louder sample, or reset it after 5 seconds of recording time
                if (maxAmplitude.value < (it ?: 0) || recordingTime.value.value - lastRememberedMaxAmplitudeTimeStamp > 5000) {
                    // If a null sample triggers the reset, the peak becomes 1, its starting value,
                    // rather than 0.
                    _maxAmplitude.value = it ?: 1
                    lastRememberedMaxAmplitudeTimeStamp = recordingTime.value.value
                }
                _currentAmplitude.value = it ?: 0
            },
            {
                // mm is minute-of-hour, so 65000 ms shows "01:05", and the display wraps to
                // "00:00" at one hour.
                val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH)
                // UTC keeps Date(it) from being shifted by the device's zone offset.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                _recordingTime.value = TimeData(it, simpleDateFormat.format(Date(it)), 0f)
            }
        )
    }

    fun sendButtonEvent(buttonName: String, params: Map<String, Any> = emptyMap(), context: Context) {
        loggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(screenName: String, params: Map<String, Any> = emptyMap(), context: Context) {
        loggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Only stores the values for the eventual RecordingFinished state and does not start
     * recording.
     */
    fun start(filterId: Int, width: Int, height: Int) {
        this.filterId = filterId
        this.width = width
        this.height = height
    }

    data class TimeData(
        val value: Long,
        val text: String,
        val percent: Float
    ) {
        companion object {
            /**
             * Its text matches what the formatter produces for zero milliseconds.
             */
            val EMPTY = TimeData(0, "00:00", 0f)
        }
    }
}
