// Part of the local stand-ins for the app's servers (stubs/server), not a real video service:
// writes a story's frames as an MP4 file (ISO base media, Motion-JPEG samples) with cross-fades.
package stubs.server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Builds an MP4 in memory: each frame becomes a Motion-JPEG sample held for `hold` ticks, followed
 * by fade-1 blended one-tick samples, and the box tree is assembled bottom-up from byte arrays.
 * mdat comes directly after ftyp, so the single chunk offset is ftyp.size plus mdat's 8-byte
 * header.
 */
internal object Video {
    private val matrix = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)

    private fun bytes(block: DataOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { DataOutputStream(it).block() }.toByteArray()

    private fun box(type: String, vararg body: ByteArray): ByteArray = bytes {
        writeInt(8 + body.sumOf { it.size })
        writeBytes(type)
        body.forEach { write(it) }
    }

    private fun full(type: String, flags: Int, body: ByteArray) = box(type, bytes { writeInt(flags) }, body)

    /**
     * The frames, each shown [hold] ticks and blended into the next over [fade] ticks, at [fps]
     * ticks a second; every frame is fitted to the first one's size (made even).
     */
    fun mp4(frames: List<BufferedImage>, fps: Int = 10, hold: Int = 15, fade: Int = 5): ByteArray {
        require(frames.isNotEmpty()) { "No frames" }
        val w = frames[0].width and 1.inv()
        val h = frames[0].height and 1.inv()
        val fitted = frames.map { Art.cover(it, w, h) }
        val samples = mutableListOf<Pair<ByteArray, Int>>()
        fitted.forEachIndexed { i, frame ->
            samples += Art.jpeg(frame, 0.85f) to hold
            val next = fitted.getOrNull(i + 1) ?: return@forEachIndexed
            for (step in 1 until fade) {
                val t = step.toFloat() / fade
                val mix = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
                for (y in 0 until h) for (x in 0 until w) {
                    val a = frame.getRGB(x, y)
                    val b = next.getRGB(x, y)
                    fun ch(shift: Int) = (((a shr shift) and 255) * (1 - t) + ((b shr shift) and 255) * t).toInt() shl shift
                    mix.setRGB(x, y, ch(16) or ch(8) or ch(0))
                }
                samples += Art.jpeg(mix, 0.85f) to 1
            }
        }
        val ticks = samples.sumOf { it.second }
        val millis = (ticks * 1000L / fps).toInt()
        val ftyp = box("ftyp", bytes { writeBytes("isom"); writeInt(0x200); writeBytes("isomiso2mp41") })
        val mdat = box("mdat", *samples.map { it.first }.toTypedArray())
        val runs = mutableListOf<IntArray>()
        // Run-length encodes sample durations for stts. For example, two frames with hold 15 and
        // fade 5 give [1,15], [4,1], [1,15].
        samples.forEach { (_, d) -> if (runs.lastOrNull()?.get(1) == d) runs.last()[0]++ else runs += intArrayOf(1, d) }
        val sampleEntry = box("jpeg", bytes {
            write(ByteArray(6)); writeShort(1)
            writeShort(0); writeShort(0); repeat(3) { writeInt(0) }
            writeShort(w); writeShort(h); writeInt(0x480000); writeInt(0x480000); writeInt(0); writeShort(1)
            val name = "Photo - JPEG"
            writeByte(name.length); writeBytes(name); write(ByteArray(31 - name.length))
            writeShort(0x18); writeShort(-1)
        })
        val stbl = box(
            "stbl",
            full("stsd", 0, bytes { writeInt(1); write(sampleEntry) }),
            full("stts", 0, bytes { writeInt(runs.size); runs.forEach { writeInt(it[0]); writeInt(it[1]) } }),
            full("stsc", 0, bytes { writeInt(1); writeInt(1); writeInt(samples.size); writeInt(1) }),
            full("stsz", 0, bytes { writeInt(0); writeInt(samples.size); samples.forEach { writeInt(it.first.size) } }),
            full("stco", 0, bytes { writeInt(1); writeInt(ftyp.size + 8) }),
        )
        val minf = box(
            "minf",
            full("vmhd", 1, bytes { repeat(4) { writeShort(0) } }),
            box("dinf", full("dref", 0, bytes { writeInt(1); write(full("url ", 1, ByteArray(0))) })),
            stbl,
        )
        val mdia = box(
            "mdia",
            full("mdhd", 0, bytes { writeInt(0); writeInt(0); writeInt(fps); writeInt(ticks); writeShort(0x55c4); writeShort(0) }),
            full("hdlr", 0, bytes { writeInt(0); writeBytes("vide"); repeat(3) { writeInt(0) }; writeBytes("VideoHandler"); writeByte(0) }),
            minf,
        )
        val tkhd = full("tkhd", 3, bytes {
            writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(millis); writeInt(0); writeInt(0)
            repeat(4) { writeShort(0) }
            matrix.forEach { writeInt(it) }
            writeInt(w shl 16); writeInt(h shl 16)
        })
        val mvhd = full("mvhd", 0, bytes {
            writeInt(0); writeInt(0); writeInt(1000); writeInt(millis); writeInt(0x10000); writeShort(0x100); writeShort(0)
            writeInt(0); writeInt(0)
            matrix.forEach { writeInt(it) }
            repeat(6) { writeInt(0) }
            writeInt(2)
        })
        return ftyp + mdat + box("moov", mvhd, box("trak", tkhd, mdia))
    }
}
