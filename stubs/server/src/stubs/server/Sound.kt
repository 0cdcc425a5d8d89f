// Part of the local stand-ins for the app's servers (stubs/server), not a real audio model: makes
// WAV music or sound from a request's words, and reads the WAV recordings the app uploads.
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

internal object Sound {
    const val RATE = 22050

    /** 16-bit mono PCM WAV of [samples] (-1..1). */
    fun wav(samples: FloatArray, rate: Int = RATE): ByteArray {
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        fun int(v: Int) = d.writeInt(Integer.reverseBytes(v))
        fun short(v: Int) = d.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
        d.writeBytes("RIFF"); int(36 + samples.size * 2); d.writeBytes("WAVE")
        d.writeBytes("fmt "); int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
        d.writeBytes("data"); int(samples.size * 2)
        for (s in samples) short((s.coerceIn(-1f, 1f) * 32767).toInt())
        return out.toByteArray()
    }

    private fun normalize(samples: FloatArray, fade: Int = RATE / 4): FloatArray {
        val peak = samples.maxOfOrNull { abs(it) }?.takeIf { it > 0f } ?: 1f
        for (i in samples.indices) {
            val edge = minOf(i, samples.size - 1 - i)
            samples[i] = samples[i] / peak * 0.8f * (if (edge < fade) edge.toFloat() / fade else 1f)
        }
        return samples
    }

    /**
     * A tune made from the words: key, mode and tempo from the whole prompt; each word a note of
     * a pentatonic scale (longer words hold longer), over a bass note per bar.
     */
    fun music(prompt: String, seconds: Double): FloatArray {
        val words = Art.words(prompt).ifEmpty { listOf("music") }
        val seed = Art.hash(prompt)
        val root = 196.0 * 2.0.pow(((seed ushr 5) % 7L).toInt() / 12.0)
        val scale = if ((seed ushr 11) % 2L == 0L) intArrayOf(0, 2, 4, 7, 9) else intArrayOf(0, 3, 5, 7, 10)
        val beat = 60.0 / (80 + ((seed ushr 17) % 50L).toInt())
        val out = FloatArray((seconds * RATE).toInt())
        fun note(freq: Double, start: Double, length: Double, gain: Float) {
            val from = (start * RATE).toInt()
            val to = minOf(out.size, ((start + length) * RATE).toInt())
            for (i in from until to) {
                val t = (i - from).toDouble() / RATE
                val env = minOf(1.0, t / 0.01) * exp(-3.0 * t / length)
                val x = 2 * PI * freq * t
                out[i] += (gain * env * (sin(x) + 0.3 * sin(2 * x) + 0.12 * sin(3 * x))).toFloat()
            }
        }
        var t = 0.0
        var i = 0
        while (t < seconds) {
            val word = words[i % words.size]
            val step = ((Art.hash(word) ushr 7) % 10L).toInt()
            val freq = root * 2.0.pow((scale[step % 5] + 12 * (step / 5)) / 12.0)
            val length = beat * (if (word.length > 5) 2 else 1)
            note(freq, t, length * 1.2, 0.5f)
            if (i % 4 == 0) note(root / 2, t, beat * 4, 0.35f)
            t += length
            i++
        }
        return normalize(out)
    }

    /** A soundscape made from the words: for each, filtered noise swelling and a soft tone. */
    fun sound(prompt: String, seconds: Double): FloatArray {
        val words = Art.words(prompt).ifEmpty { listOf("sound") }
        val out = FloatArray((seconds * RATE).toInt())
        val part = seconds / words.size
        words.forEachIndexed { index, word ->
            val h = Art.hash(word)
            val rnd = Random(h)
            val cutoff = 0.01 + ((h ushr 9) % 100L) / 400.0
            val tone = 110.0 * 2.0.pow(((h ushr 19) % 36L) / 12.0)
            val lfo = 0.2 + ((h ushr 25) % 20L) / 10.0
            val from = (index * part * RATE).toInt()
            val to = minOf(out.size, ((index + 1.5) * part * RATE).toInt())
            var low = 0.0
            for (i in from until to) {
                val t = (i - from).toDouble() / RATE
                val env = sin(PI * (i - from) / (to - from))
                low += cutoff * (rnd.nextDouble() * 2 - 1 - low)
                val swell = 0.6 + 0.4 * sin(2 * PI * lfo * t)
                out[i] += (env * (low * 4 * swell + 0.25 * sin(2 * PI * tone * t) * swell)).toFloat()
            }
        }
        return normalize(out)
    }

    /** The samples (mono, -1..1) and sample rate of a PCM WAV; 8- or 16-bit, any channel count. */
    fun read(bytes: ByteArray): Pair<FloatArray, Int> {
        val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        require(bytes.size >= 12 && String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE") { "Not a WAV file" }
        var pos = 12
        var channels = 1
        var rate = RATE
        var bits = 16
        while (pos + 8 <= bytes.size) {
            val id = String(bytes, pos, 4)
            val size = b.getInt(pos + 4)
            if (id == "fmt ") {
                channels = max(1, b.getShort(pos + 10).toInt())
                rate = b.getInt(pos + 12)
                bits = b.getShort(pos + 22).toInt()
            } else if (id == "data") {
                val length = minOf(size, bytes.size - pos - 8).coerceAtLeast(0)
                val frame = channels * bits / 8
                val n = length / max(1, frame)
                return FloatArray(n) { i ->
                    val at = pos + 8 + i * frame
                    // Of each interleaved frame, only the first channel's sample is taken. 8-bit
                    // data is read as unsigned around 128. Every other bit depth is read as one
                    // signed 16-bit little-endian value at the frame's start.
                    if (bits == 8) ((bytes[at].toInt() and 255) - 128) / 128f else b.getShort(at) / 32768f
                } to rate
            }
            pos += 8 + size + (size and 1)
        }
        throw IllegalArgumentException("WAV file has no data")
    }

    /** Loudness (RMS) and brightness (zero crossings per sample) of [n] equal parts. */
    fun parts(samples: FloatArray, n: Int): List<Pair<Float, Float>> = (0 until n).map { p ->
        val from = samples.size * p / n
        val to = max(from + 1, samples.size * (p + 1) / n).coerceAtMost(samples.size)
        var energy = 0.0
        var crossings = 0
        for (i in from until to) {
            energy += samples[i] * samples[i]
            if (i > from && (samples[i] >= 0) != (samples[i - 1] >= 0)) crossings++
        }
        val len = max(1, to - from)
        sqrt(energy / len).toFloat() to crossings.toFloat() / len
    }
}
