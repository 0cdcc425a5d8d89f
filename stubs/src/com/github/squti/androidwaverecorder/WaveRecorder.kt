// Stand-in for the device recorder library com.github.squti:Android-Wave-Recorder (served only on
// JitPack), not the real library. There is no microphone here: it writes a real WAV file (RIFF,
// PCM 16-bit mono, 16 kHz) of silence at the given path, as long as the recording lasted, reports
// the amplitude of what it wrote (0 for silence) from its writer thread while recording, and
// reports RECORDING on start and STOP on stop.
package com.github.squti.androidwaverecorder

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

/**
 * There is no pauseRecording or resumeRecording here, unlike the library's WaveRecorder.
 */
class WaveRecorder(private val filePath: String) {
    /**
     * This setting is ignored here. The library attaches a noise suppressor to its recorder when
     * this is true.
     */
    var noiseSuppressorActive: Boolean = false
    var onAmplitudeListener: ((Int) -> Unit)? = null
    var onStateChangeListener: ((RecorderState) -> Unit)? = null

    @Volatile
    private var recording = false
    private var writer: Thread? = null

    @JvmName("changeOnAmplitudeListener")
    fun setOnAmplitudeListener(listener: ((Int) -> Unit)?) {
        onAmplitudeListener = listener
    }

    fun startRecording() {
        if (recording) return
        recording = true
        val file = File(filePath)
        file.parentFile?.mkdirs()
        writer = Thread({ writeAudio(file) }, "WaveRecorder").also {
            onStateChangeListener?.invoke(RecorderState.RECORDING)
            it.start()
        }
    }

    /** Returns once the file is complete, so the caller can use it right away. */
    fun stopRecording() {
        if (!recording) return
        recording = false
        writer?.join()
        writer = null
        onStateChangeListener?.invoke(RecorderState.STOP)
    }

    private fun writeAudio(file: File) {
        RandomAccessFile(file, "rw").use { out ->
            out.setLength(0)
            out.write(header(0))
            val startedAt = System.nanoTime()
            var samplesWritten = 0L
            while (true) {
                val running = recording
                // Catch up with the wall clock, so the file lasts as long as the recording did.
                val samplesDue = (System.nanoTime() - startedAt) * SAMPLE_RATE / 1_000_000_000L
                var amplitude = 0
                while (samplesWritten < samplesDue) {
                    val count = minOf(samplesDue - samplesWritten, CHUNK_SAMPLES.toLong()).toInt()
                    val samples = ShortArray(count) // no microphone: silence
                    val bytes = ByteBuffer.allocate(count * BYTES_PER_SAMPLE).order(ByteOrder.LITTLE_ENDIAN)
                    samples.forEach {
                        bytes.putShort(it)
                        amplitude = maxOf(amplitude, abs(it.toInt()))
                    }
                    out.write(bytes.array())
                    samplesWritten += count
                }
                if (!running) break
                onAmplitudeListener?.invoke(amplitude)
                Thread.sleep(AMPLITUDE_INTERVAL_MILLIS)
            }
            out.seek(0)
            out.write(header(samplesWritten * BYTES_PER_SAMPLE))
        }
    }

    private fun header(dataSize: Long): ByteArray =
        ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            putInt((HEADER_SIZE - 8 + dataSize).toInt())
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            putShort(1) // PCM
            putShort(CHANNELS.toShort())
            putInt(SAMPLE_RATE)
            putInt(SAMPLE_RATE * CHANNELS * BYTES_PER_SAMPLE)
            putShort((CHANNELS * BYTES_PER_SAMPLE).toShort())
            putShort((BYTES_PER_SAMPLE * 8).toShort())
            put("data".toByteArray())
            putInt(dataSize.toInt())
        }.array()

    private companion object {
        const val SAMPLE_RATE = 16_000
        const val CHANNELS = 1
        const val BYTES_PER_SAMPLE = 2
        const val HEADER_SIZE = 44
        const val CHUNK_SAMPLES = 4_096
        const val AMPLITUDE_INTERVAL_MILLIS = 100L
    }
}
