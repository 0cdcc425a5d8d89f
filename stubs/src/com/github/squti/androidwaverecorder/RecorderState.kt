// Stand-in for com.github.squti:Android-Wave-Recorder (served only on JitPack), not the real
// library: the recorder states that WaveRecorder reports.
package com.github.squti.androidwaverecorder

/**
 * Has no PAUSE value, unlike the library, whose recorder can pause and resume.
 */
enum class RecorderState {
    RECORDING,
    STOP,
}
