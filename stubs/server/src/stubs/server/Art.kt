// Part of the local stand-ins for the app's servers (stubs/server), not a real image model: draws
// pictures from a request's words, style, size and seed, and edits the pictures it is given
// (remix, segmentation masks, inpainting, upscaling, product mockups). Plain java.awt, headless.
package stubs.server

import java.awt.BasicStroke
import java.awt.Color
import java.awt.GradientPaint
import java.awt.Graphics2D
import java.awt.Polygon
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.Shape
import java.awt.geom.Ellipse2D
import java.awt.geom.GeneralPath
import java.awt.geom.RoundRectangle2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.random.Random

internal object Art {

    /** Rendering technique of a style, picked from the words of its name and prompt. */
    enum class Technique { PLAIN, SOFT, MOSAIC, SKETCH, NEON, POSTER, CUBIST, GRAIN }

    private val techniqueWords = listOf(
        listOf("pixel", "8-bit", "16-bit") to Technique.MOSAIC,
        listOf("sketch", "pencil", "ink", "drawing") to Technique.SKETCH,
        listOf("watercolor", "pastel", "dream", "fantasy") to Technique.SOFT,
        listOf("neon", "cyber", "glow") to Technique.NEON,
        listOf("pop", "comic", "anime", "cartoon", "halftone") to Technique.POSTER,
        listOf("cubis", "geometr", "low poly") to Technique.CUBIST,
        listOf("oil", "brush", "canvas", "impasto") to Technique.GRAIN,
        listOf("photo", "realistic", "natural") to Technique.PLAIN,
    )

    private val nightWords = setOf("night", "moon", "star", "stars", "dark", "space", "galaxy", "midnight")

    private val stopWords = setOf(
        "a", "an", "the", "of", "on", "in", "at", "by", "to", "for", "from", "with", "and", "or", "is", "are", "my", "your",
        "his", "her", "its", "their", "this", "that", "it", "as", "into", "over", "under", "very",
    )

    /** Colour words: they tint the next thing drawn. */
    private val colourWords = mapOf(
        "red" to 0f, "orange" to 0.08f, "gold" to 0.12f, "golden" to 0.12f, "yellow" to 0.15f, "green" to 0.33f,
        "teal" to 0.48f, "cyan" to 0.5f, "blue" to 0.62f, "purple" to 0.77f, "violet" to 0.8f, "pink" to 0.92f,
    )

    /** FNV-1a over the parts' text: the seed of everything drawn from words. */
    fun hash(vararg parts: Any?): Long {
        var h = -0x340d631b7bdddcdbL
        for (part in parts) {
            for (c in part.toString()) h = (h xor c.code.toLong()) * 0x100000001b3L
            h = (h xor 0x1fL) * 0x100000001b3L
        }
        return h
    }

    fun words(text: String): List<String> =
        text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    fun technique(style: String): Technique {
        val s = style.lowercase()
        if (s.isBlank()) return Technique.PLAIN
        return techniqueWords.firstOrNull { (keys, _) -> keys.any { it in s } }?.second
            ?: Technique.values()[((hash(s) ushr 3) % Technique.values().size).toInt()]
    }

    private fun hue(word: String): Float = ((hash(word) ushr 8) % 360L) / 360f

    private fun mixHue(a: Float, b: Float, t: Float): Float {
        var d = b - a
        if (d > 0.5f) d -= 1f
        if (d < -0.5f) d += 1f
        return ((a + d * t) % 1f + 1f) % 1f
    }

    private fun hsb(h: Float, s: Float, b: Float, alpha: Float = 1f): Color {
        val rgb = Color.HSBtoRGB(h, s.coerceIn(0f, 1f), b.coerceIn(0f, 1f))
        return Color((rgb and 0xffffff) or ((alpha.coerceIn(0f, 1f) * 255).roundToInt() shl 24), true)
    }

    private fun withAlpha(c: Color, alpha: Float) = Color(c.red, c.green, c.blue, (alpha.coerceIn(0f, 1f) * 255).roundToInt())

    private fun graphics(img: BufferedImage): Graphics2D = img.createGraphics().apply {
        setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
        setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY)
    }

    /**
     * A picture of [prompt] in [style] (the style's name and prompt): sky from the style's and the
     * words' colours, a motif for each word (sun, moon, sea, mountains, trees, city, flowers,
     * clouds, or a shape of the word's own colour), the style's technique, and the words in small
     * type at the bottom when [caption].
     */
    fun draw(prompt: String, style: String, width: Int, height: Int, seed: Long, caption: Boolean = true): BufferedImage {
        val w = width.coerceIn(16, 4096)
        val h = height.coerceIn(16, 4096)
        val rnd = Random(seed)
        val words = words(prompt).ifEmpty { words(style) }.ifEmpty { listOf("art") }
        val tech = technique(style)
        val styleHue = if ("vapor" in style.lowercase()) 0.86f else hue(style.lowercase().ifBlank { "plain" })
        val night = words.any { it in nightWords } || tech == Technique.NEON
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = graphics(img)
        val top = hsb(mixHue(styleHue, hue(words.first()), 0.35f), if (night) 0.65f else 0.4f, if (night) 0.1f else 0.96f)
        val bottom = hsb(mixHue(styleHue, hue(words.last()), 0.5f), if (night) 0.55f else 0.35f, if (night) 0.3f else 0.78f)
        g.paint = if (tech == Technique.SKETCH) GradientPaint(0f, 0f, Color(250, 247, 238), 0f, h.toFloat(), Color(236, 230, 216))
        else GradientPaint(0f, 0f, top, 0f, h.toFloat(), bottom)
        g.fillRect(0, 0, w, h)
        val scene = Scene(g, w, h, rnd, tech, styleHue, night)
        var tint: Float? = null
        for (word in words.filter { it !in stopWords }.take(16)) {
            tint = colourWords[word] ?: run { scene.motif(word, tint); null }
        }
        g.dispose()
        effect(img, tech, rnd)
        if (caption) caption(img, prompt)
        return img
    }

    private class Scene(
        val g: Graphics2D, val w: Int, val h: Int, val rnd: Random,
        val tech: Technique, val styleHue: Float, val night: Boolean,
    ) {
        val s = min(w, h).toFloat()

        var tint: Float? = null

        fun colour(word: String, fixedHue: Float? = null, sat: Float = 0.6f, bright: Float = 0.75f): Color {
            val base = tint ?: fixedHue ?: mixHue(hue(word), styleHue, 0.25f)
            return hsb(base, sat + rnd.nextFloat() * 0.25f, (if (night) bright * 0.8f else bright) + rnd.nextFloat() * 0.15f)
        }

        fun paint(shape: Shape, c: Color, alpha: Float = 0.85f) {
            when (tech) {
                Technique.NEON -> listOf(s / 40f to 0.12f, s / 80f to 0.3f, s / 260f to 1f).forEach { (width, a) ->
                    g.stroke = BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
                    g.color = withAlpha(c.brighter(), a)
                    g.draw(shape)
                }
                Technique.SKETCH -> {
                    g.color = withAlpha(c, 0.18f)
                    g.fill(shape)
                    g.color = Color(45, 45, 50, 210)
                    g.stroke = BasicStroke(max(1f, s / 400f))
                    g.draw(shape)
                }
                else -> {
                    g.color = withAlpha(c, alpha)
                    g.fill(shape)
                    if (tech == Technique.POSTER) {
                        g.color = Color(20, 20, 20)
                        g.stroke = BasicStroke(max(1.5f, s / 160f))
                        g.draw(shape)
                    }
                }
            }
        }

        fun x() = rnd.nextFloat() * w
        fun between(a: Float, b: Float) = a + rnd.nextFloat() * (b - a)

        fun motif(word: String, tint: Float?) {
            this.tint = tint
            when (word) {
                "sun", "sunny", "sunset", "sunrise", "summer" -> {
                    val r = s * between(0.08f, 0.13f)
                    val cx = between(0.2f, 0.8f) * w
                    val cy = between(0.12f, 0.3f) * h
                    for (i in 3 downTo 1) paint(Ellipse2D.Float(cx - r * (1 + i * 0.3f), cy - r * (1 + i * 0.3f), 2 * r * (1 + i * 0.3f), 2 * r * (1 + i * 0.3f)), colour(word, 0.11f, 0.7f, 1f), 0.15f)
                    paint(Ellipse2D.Float(cx - r, cy - r, 2 * r, 2 * r), colour(word, 0.12f, 0.8f, 1f), 1f)
                }
                "moon" -> {
                    val r = s * between(0.06f, 0.1f)
                    val cx = between(0.15f, 0.85f) * w
                    val cy = between(0.1f, 0.25f) * h
                    paint(Ellipse2D.Float(cx - r, cy - r, 2 * r, 2 * r), Color(245, 240, 215), 1f)
                    stars(30)
                }
                "night", "midnight", "star", "stars", "space", "galaxy", "sky" -> stars(if (night) 60 else 15)
                "sea", "ocean", "water", "lake", "river", "beach", "wave", "waves" -> for (layer in 0 until 3) {
                    val base = h * (0.62f + layer * 0.1f)
                    val amp = s * between(0.01f, 0.03f)
                    val freq = between(2f, 6f)
                    val path = GeneralPath().apply {
                        moveTo(0f, h.toFloat())
                        for (px in 0..w step max(1, w / 64)) lineTo(px.toFloat(), base + amp * sin(px * freq * Math.PI.toFloat() * 2 / w + layer))
                        lineTo(w.toFloat(), h.toFloat())
                        closePath()
                    }
                    paint(path, colour(word, 0.58f, 0.55f, 0.75f - layer * 0.12f), 0.8f)
                }
                "mountain", "mountains", "hill", "hills", "rock", "rocks" -> repeat(rnd.nextInt(2, 5)) {
                    val peak = x()
                    val half = s * between(0.2f, 0.4f)
                    val top = h * between(0.28f, 0.5f)
                    paint(Polygon(intArrayOf((peak - half).toInt(), peak.toInt(), (peak + half).toInt()), intArrayOf((h * 0.75f).toInt(), top.toInt(), (h * 0.75f).toInt()), 3), colour(word, 0.62f, 0.3f, 0.5f), 0.95f)
                }
                "tree", "trees", "forest", "wood", "woods", "jungle", "park" -> repeat(rnd.nextInt(3, 9)) {
                    val tx = x()
                    val ground = h * between(0.78f, 0.92f)
                    val th = s * between(0.12f, 0.25f)
                    paint(Rectangle((tx - s * 0.01f).toInt(), (ground - th * 0.4f).toInt(), max(2, (s * 0.02f).toInt()), (th * 0.4f).toInt()), Color(90, 60, 40), 1f)
                    paint(Ellipse2D.Float(tx - th * 0.3f, ground - th, th * 0.6f, th * 0.7f), colour(word, 0.33f, 0.6f, 0.55f), 0.95f)
                }
                "city", "building", "buildings", "tower", "towers", "skyline", "street", "town" -> {
                    var bx = between(-0.05f, 0.1f) * w
                    while (bx < w) {
                        val bw = s * between(0.06f, 0.12f)
                        val bh = h * between(0.2f, 0.55f)
                        paint(Rectangle(bx.toInt(), (h - bh).toInt(), bw.toInt(), bh.toInt()), colour(word, 0.65f, 0.2f, 0.35f), 0.95f)
                        g.color = Color(255, 225, 140, 200)
                        val win = max(2, (s / 120).toInt())
                        for (wy in (h - bh + win * 2).toInt() until h - win step win * 3) for (wx in (bx + win).toInt() until (bx + bw - win).toInt() step win * 3) if (rnd.nextInt(3) > 0) g.fillRect(wx, wy, win, win)
                        bx += bw + s * between(0.005f, 0.03f)
                    }
                }
                "flower", "flowers", "rose", "roses", "garden", "tulip", "tulips", "spring" -> repeat(rnd.nextInt(5, 12)) {
                    val fx = x()
                    val fy = h * between(0.65f, 0.92f)
                    val r = s * between(0.015f, 0.03f)
                    g.color = Color(60, 130, 60)
                    g.stroke = BasicStroke(max(1f, s / 300f))
                    g.drawLine(fx.toInt(), fy.toInt(), fx.toInt(), h)
                    val petal = colour(word, rnd.nextFloat(), 0.7f, 0.95f)
                    for (p in 0 until 5) {
                        val a = p * 2 * Math.PI / 5
                        paint(Ellipse2D.Float(fx + (cos(a) * r).toFloat() - r, fy + (sin(a) * r).toFloat() - r, 2 * r, 2 * r), petal, 0.95f)
                    }
                    paint(Ellipse2D.Float(fx - r * 0.6f, fy - r * 0.6f, r * 1.2f, r * 1.2f), Color(250, 210, 60), 1f)
                }
                "cloud", "clouds", "cloudy", "rain", "storm", "fog" -> repeat(rnd.nextInt(2, 5)) {
                    val cx = x()
                    val cy = h * between(0.08f, 0.35f)
                    val r = s * between(0.05f, 0.09f)
                    val c = if (word == "storm" || word == "rain") Color(120, 125, 140) else Color(250, 250, 255)
                    for (k in -2..2) paint(Ellipse2D.Float(cx + k * r * 0.8f - r, cy - r * (1 - abs(k) * 0.25f), 2 * r, 2 * r * (1 - abs(k) * 0.2f)), c, 0.8f)
                }
                else -> shape(word)
            }
        }

        fun stars(count: Int) {
            g.color = Color(255, 255, 230, 220)
            repeat(count) {
                val r = max(1f, s / between(250f, 500f))
                g.fill(Ellipse2D.Float(x(), rnd.nextFloat() * h * 0.6f, r, r))
            }
        }

        /** Any other word: a shape, size and place of its own (same word, same shape). */
        fun shape(word: String) {
            val own = Random(hash(word))
            val size = s * (0.1f + own.nextFloat() * 0.22f)
            val cx = (0.1f + own.nextFloat() * 0.8f) * w + (rnd.nextFloat() - 0.5f) * s * 0.1f
            val cy = (0.2f + own.nextFloat() * 0.6f) * h + (rnd.nextFloat() - 0.5f) * s * 0.1f
            val c = colour(word)
            val kind = if (tech == Technique.CUBIST) 3 + own.nextInt(2) else own.nextInt(6)
            val shape: Shape = when (kind) {
                0 -> Ellipse2D.Float(cx - size / 2, cy - size / 2, size, size)
                1 -> Ellipse2D.Float(cx - size * 0.7f, cy - size * 0.35f, size * 1.4f, size * 0.7f)
                2 -> RoundRectangle2D.Float(cx - size / 2, cy - size / 2, size, size * 0.8f, size / 4, size / 4)
                3 -> Polygon(intArrayOf((cx - size / 2).toInt(), cx.toInt(), (cx + size / 2).toInt()), intArrayOf((cy + size / 2).toInt(), (cy - size / 2).toInt(), (cy + size / 2).toInt()), 3)
                4 -> Polygon().apply { for (i in 0 until 6) addPoint((cx + size / 2 * cos(i * Math.PI / 3 + own.nextFloat())).toInt(), (cy + size / 2 * sin(i * Math.PI / 3)).toInt()) }
                else -> Polygon().apply {
                    for (i in 0 until 10) {
                        val r = if (i % 2 == 0) size / 2 else size / 4.5f
                        addPoint((cx + r * cos(i * Math.PI / 5 - Math.PI / 2)).toInt(), (cy + r * sin(i * Math.PI / 5 - Math.PI / 2)).toInt())
                    }
                }
            }
            paint(shape, c, 0.6f + own.nextFloat() * 0.3f)
        }
    }

    // region effects on pixels

    private fun pixels(img: BufferedImage): IntArray = img.getRGB(0, 0, img.width, img.height, null, 0, img.width)

    private fun put(img: BufferedImage, px: IntArray) = img.setRGB(0, 0, img.width, img.height, px, 0, img.width)

    private fun rgb(r: Int, g: Int, b: Int) = (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255)

    private fun lum(p: Int) = (0.299f * (p shr 16 and 255) + 0.587f * (p shr 8 and 255) + 0.114f * (p and 255)) / 255f

    private fun blend(a: Int, b: Int, t: Float): Int = rgb(
        ((a shr 16 and 255) * (1 - t) + (b shr 16 and 255) * t).roundToInt(),
        ((a shr 8 and 255) * (1 - t) + (b shr 8 and 255) * t).roundToInt(),
        ((a and 255) * (1 - t) + (b and 255) * t).roundToInt(),
    )

    private fun boxBlur(px: IntArray, w: Int, h: Int, radius: Int): IntArray {
        if (radius < 1) return px.copyOf()
        fun pass(src: IntArray, horizontal: Boolean): IntArray {
            val out = IntArray(src.size)
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            for (line in 0 until lines) {
                var r = 0; var g = 0; var b = 0; var n = 0
                fun at(i: Int) = if (horizontal) src[line * w + i] else src[i * w + line]
                for (i in 0..min(radius, len - 1)) { val p = at(i); r += p shr 16 and 255; g += p shr 8 and 255; b += p and 255; n++ }
                for (i in 0 until len) {
                    out[if (horizontal) line * w + i else i * w + line] = rgb(r / n, g / n, b / n)
                    val add = i + radius + 1
                    val drop = i - radius
                    if (add < len) { val p = at(add); r += p shr 16 and 255; g += p shr 8 and 255; b += p and 255; n++ }
                    if (drop >= 0) { val p = at(drop); r -= p shr 16 and 255; g -= p shr 8 and 255; b -= p and 255; n-- }
                }
            }
            return out
        }
        return pass(pass(px, true), false)
    }

    /** Box blur of one float channel (sums kept as averages over the window). */
    private fun blurFloat(src: FloatArray, w: Int, h: Int, radius: Int): FloatArray {
        fun pass(a: FloatArray, horizontal: Boolean): FloatArray {
            val out = FloatArray(a.size)
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            for (line in 0 until lines) {
                fun at(i: Int) = if (horizontal) line * w + i else i * w + line
                var sum = 0f
                for (i in 0..min(radius, len - 1)) sum += a[at(i)]
                for (i in 0 until len) {
                    out[at(i)] = sum / (2 * radius + 1)
                    if (i + radius + 1 < len) sum += a[at(i + radius + 1)]
                    if (i - radius >= 0) sum -= a[at(i - radius)]
                }
            }
            return out
        }
        return pass(pass(src, true), false)
    }

    private fun effect(img: BufferedImage, tech: Technique, rnd: Random) {
        val w = img.width
        val h = img.height
        val s = min(w, h)
        var px = pixels(img)
        when (tech) {
            Technique.PLAIN -> for (y in 0 until h) for (x in 0 until w) {
                val dx = (x - w / 2f) / w
                val dy = (y - h / 2f) / h
                px[y * w + x] = blend(px[y * w + x], 0, (dx * dx + dy * dy) * 0.6f)
            }
            Technique.SOFT -> {
                px = boxBlur(px, w, h, max(1, s / 90))
                for (i in px.indices) px[i] = blend(px[i], 0xfffaf0, 0.12f + rnd.nextFloat() * 0.05f)
            }
            Technique.MOSAIC -> {
                val block = max(4, s / 48)
                for (by in 0 until h step block) for (bx in 0 until w step block) {
                    var r = 0; var g = 0; var b = 0; var n = 0
                    for (y in by until min(h, by + block)) for (x in bx until min(w, bx + block)) { val p = px[y * w + x]; r += p shr 16 and 255; g += p shr 8 and 255; b += p and 255; n++ }
                    val c = rgb(r / n / 32 * 32 + 16, g / n / 32 * 32 + 16, b / n / 32 * 32 + 16)
                    for (y in by until min(h, by + block)) for (x in bx until min(w, bx + block)) px[y * w + x] = c
                }
            }
            Technique.SKETCH -> for (i in px.indices) {
                val l = lum(px[i])
                val hatch = if ((i % w + i / w) % max(4, s / 96) == 0 && l < 0.7f) 0.75f else 1f
                val v = (235 * (0.35f + 0.65f * l) * hatch).toInt()
                px[i] = rgb(v + 8, v + 5, v)
            }
            Technique.NEON -> {
                val glow = boxBlur(px, w, h, max(2, s / 60))
                for (i in px.indices) {
                    val a = px[i]; val b = glow[i]
                    px[i] = rgb(max(a shr 16 and 255, (b shr 16 and 255) * 3 / 2), max(a shr 8 and 255, (b shr 8 and 255) * 3 / 2), max(a and 255, (b and 255) * 3 / 2))
                }
            }
            Technique.POSTER -> for (i in px.indices) {
                val p = px[i]
                px[i] = rgb((p shr 16 and 255) / 64 * 72, (p shr 8 and 255) / 64 * 72, (p and 255) / 64 * 72)
            }
            Technique.CUBIST -> {
                val src = px.copyOf()
                val n = 8 + rnd.nextInt(6)
                val cw = w.toFloat() / n
                val ch = h.toFloat() / n
                val jx = Array(n + 1) { i -> FloatArray(n + 1) { j -> if (i in 1 until n && j in 1 until n) (rnd.nextFloat() - 0.5f) * cw * 0.6f else 0f } }
                val jy = Array(n + 1) { i -> FloatArray(n + 1) { j -> if (i in 1 until n && j in 1 until n) (rnd.nextFloat() - 0.5f) * ch * 0.6f else 0f } }
                val g = graphics(img)
                fun vx(i: Int, j: Int) = (i * cw + jx[i][j]).toInt()
                fun vy(i: Int, j: Int) = (j * ch + jy[i][j]).toInt()
                for (i in 0 until n) for (j in 0 until n) for (t in 0..1) {
                    val xs = if (t == 0) intArrayOf(vx(i, j), vx(i + 1, j), vx(i, j + 1)) else intArrayOf(vx(i + 1, j), vx(i + 1, j + 1), vx(i, j + 1))
                    val ys = if (t == 0) intArrayOf(vy(i, j), vy(i + 1, j), vy(i, j + 1)) else intArrayOf(vy(i + 1, j), vy(i + 1, j + 1), vy(i, j + 1))
                    val cx = (xs.sum() / 3).coerceIn(0, w - 1)
                    val cy = (ys.sum() / 3).coerceIn(0, h - 1)
                    g.color = Color(blend(src[cy * w + cx], if (t == 0) 0xffffff else 0, 0.08f))
                    g.fillPolygon(xs, ys, 3)
                }
                g.dispose()
                return
            }
            Technique.GRAIN -> {
                val g = graphics(img)
                g.stroke = BasicStroke(max(1.5f, s / 150f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
                val len = s / 40f
                repeat(w * h / max(1, s / 6)) {
                    val x = rnd.nextInt(w)
                    val y = rnd.nextInt(h)
                    val a = lum(px[y * w + x]) * Math.PI + rnd.nextFloat() * 0.6f
                    g.color = Color(blend(px[y * w + x], if (rnd.nextBoolean()) 0xffffff else 0, rnd.nextFloat() * 0.12f))
                    g.drawLine(x, y, (x + cos(a) * len).toInt(), (y + sin(a) * len).toInt())
                }
                g.dispose()
                return
            }
        }
        put(img, px)
    }

    // endregion

    // region text: a 5x7 pixel font, so no system font is needed

    private val glyphs: Map<Char, String> = mapOf(
        'A' to "EHHVHHH", 'B' to "UHHUHHU", 'C' to "EHGGGHE", 'D' to "UHHHHHU", 'E' to "VGGUGGV", 'F' to "VGGUGGG",
        'G' to "EHGNHHF", 'H' to "HHHVHHH", 'I' to "E44444E", 'J' to "72222IC", 'K' to "HIKOKIH", 'L' to "GGGGGGV",
        'M' to "HRLLHHH", 'N' to "HHPLJHH", 'O' to "EHHHHHE", 'P' to "UHHUGGG", 'Q' to "EHHHLID", 'R' to "UHHUKIH",
        'S' to "FGGE11U", 'T' to "V444444", 'U' to "HHHHHHE", 'V' to "HHHHHA4", 'W' to "HHHLLLA", 'X' to "HHA4AHH",
        'Y' to "HHA4444", 'Z' to "V1248GV", '0' to "EHJLPHE", '1' to "4C4444E", '2' to "EH1248V", '3' to "V2421HE",
        '4' to "26AIV22", '5' to "VGU11HE", '6' to "68GUHHE", '7' to "V124888", '8' to "EHHEHHE", '9' to "EHHF12C",
        '.' to "00000CC", ',' to "0000C48", '!' to "4444404", '?' to "EH12404", '-' to "000V000", '\'' to "4480000",
        ':' to "0CC0CC0", '/' to "11248GG", '#' to "AAVAVAA", '&' to "8KK8LIF",
    )

    fun text(g: Graphics2D, text: String, x: Int, y: Int, scale: Int, color: Color) {
        g.color = color
        text.uppercase().forEachIndexed { i, ch ->
            val glyph = glyphs[ch] ?: return@forEachIndexed
            glyph.forEachIndexed { row, digit ->
                val bits = digit.digitToInt(32)
                for (col in 0 until 5) if (bits shr (4 - col) and 1 == 1) g.fillRect(x + (i * 6 + col) * scale, y + row * scale, scale, scale)
            }
        }
    }

    /** The prompt's words in small type on a dim band at the bottom (at most two lines). */
    fun caption(img: BufferedImage, prompt: String) {
        val words = prompt.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return
        val scale = max(1, min(img.width, img.height) / 320)
        val pad = 4 * scale
        val perLine = max(1, (img.width - 2 * pad) / (6 * scale))
        val lines = mutableListOf("")
        for (word in words) {
            val line = lines.last()
            if (line.isEmpty() || line.length + 1 + word.length <= perLine) lines[lines.size - 1] = (if (line.isEmpty()) word else "$line $word").take(perLine)
            else if (lines.size < 2) lines += word.take(perLine) else break
        }
        val band = lines.size * 9 * scale + pad
        val g = graphics(img)
        g.color = Color(0, 0, 0, 110)
        g.fillRect(0, img.height - band, img.width, band)
        lines.forEachIndexed { i, line -> text(g, line, pad, img.height - band + pad / 2 + i * 9 * scale + scale, scale, Color(255, 255, 255, 230)) }
        g.dispose()
    }

    // endregion

    // region pictures given by the request

    fun decode(bytes: ByteArray): BufferedImage? = ImageIO.read(ByteArrayInputStream(bytes))?.let { rgbCopy(it) }

    private fun rgbCopy(src: BufferedImage): BufferedImage {
        if (src.type == BufferedImage.TYPE_INT_RGB) return src
        return BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_RGB).also { dst ->
            val g = dst.createGraphics()
            g.color = Color.WHITE
            g.fillRect(0, 0, src.width, src.height)
            g.drawImage(src, 0, 0, null)
            g.dispose()
        }
    }

    fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

    fun jpeg(img: BufferedImage, quality: Float = 0.9f): ByteArray {
        val out = ByteArrayOutputStream()
        val writer = ImageIO.getImageWritersByFormatName("jpeg").next()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            val param = writer.defaultWriteParam.apply {
                compressionMode = ImageWriteParam.MODE_EXPLICIT
                compressionQuality = quality
            }
            writer.write(null, IIOImage(rgbCopy(img), null, null), param)
        }
        writer.dispose()
        return out.toByteArray()
    }

    /** [img] resampled (bicubic) to exactly [w] x [h]. */
    fun scale(img: BufferedImage, w: Int, h: Int): BufferedImage = BufferedImage(max(1, w), max(1, h), BufferedImage.TYPE_INT_RGB).also {
        val g = graphics(it)
        g.drawImage(img, 0, 0, it.width, it.height, null)
        g.dispose()
    }

    /** [img] scaled to cover [w] x [h] and cut to it around its centre. */
    fun cover(img: BufferedImage, w: Int, h: Int): BufferedImage = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).also {
        val f = max(w.toFloat() / img.width, h.toFloat() / img.height)
        val sw = (img.width * f).roundToInt()
        val sh = (img.height * f).roundToInt()
        val g = graphics(it)
        g.drawImage(img, (w - sw) / 2, (h - sh) / 2, sw, sh, null)
        g.dispose()
    }

    /**
     * The given picture redrawn after the prompt: its light and shade kept, coloured by the
     * picture drawn from [prompt] and [style]; [keep] (0..1) is how much of the original stays.
     */
    fun remix(src: BufferedImage, prompt: String, style: String, w: Int, h: Int, seed: Long, keep: Float, caption: Boolean): BufferedImage {
        val base = cover(src, w.coerceIn(16, 4096), h.coerceIn(16, 4096))
        val art = draw(prompt, style, base.width, base.height, seed, caption = false)
        val b = pixels(base)
        val a = pixels(art)
        val k = keep.coerceIn(0f, 1f)
        for (i in b.indices) {
            val l = 0.3f + 0.9f * lum(b[i])
            val tinted = rgb(((a[i] shr 16 and 255) * l).toInt(), ((a[i] shr 8 and 255) * l).toInt(), ((a[i] and 255) * l).toInt())
            b[i] = blend(tinted, b[i], k)
        }
        put(base, b)
        effect(base, technique(style), Random(seed))
        if (caption) caption(base, prompt)
        return base
    }

    /**
     * Masks of the regions of [img] around the point ([x], [y]): the pixels are grouped into four
     * colour clusters (k-means); the masks are the connected area of the point's cluster that
     * holds the point, the whole cluster, and that cluster with its nearest one. Duplicates and
     * empty masks are dropped.
     */
    fun segment(img: BufferedImage, x: Int, y: Int): List<BooleanArray> {
        val w = img.width
        val h = img.height
        val px = pixels(img)
        val k = 4
        val sample = px.indices.step(max(1, px.size / 20000)).map { px[it] }.sortedBy { lum(it) }
        val centers = Array(k) { i -> sample[(sample.size * (2 * i + 1) / (2 * k)).coerceIn(0, sample.size - 1)].let { floatArrayOf((it shr 16 and 255).toFloat(), (it shr 8 and 255).toFloat(), (it and 255).toFloat()) } }
        fun nearest(p: Int): Int {
            var best = 0
            var bestD = Float.MAX_VALUE
            for (c in 0 until k) {
                val dr = (p shr 16 and 255) - centers[c][0]
                val dg = (p shr 8 and 255) - centers[c][1]
                val db = (p and 255) - centers[c][2]
                val d = dr * dr + dg * dg + db * db
                if (d < bestD) { bestD = d; best = c }
            }
            return best
        }
        repeat(8) {
            val sums = Array(k) { FloatArray(4) }
            for (p in sample) { val c = nearest(p); sums[c][0] += (p shr 16 and 255).toFloat(); sums[c][1] += (p shr 8 and 255).toFloat(); sums[c][2] += (p and 255).toFloat(); sums[c][3]++ }
            for (c in 0 until k) if (sums[c][3] > 0) for (j in 0..2) centers[c][j] = sums[c][j] / sums[c][3]
        }
        val labels = IntArray(px.size) { nearest(px[it]) }
        val cx = x.coerceIn(0, w - 1)
        val cy = y.coerceIn(0, h - 1)
        val label = labels[cy * w + cx]
        val region = BooleanArray(px.size)
        val stack = IntArray(px.size)
        var top = 0
        stack[top++] = cy * w + cx
        region[cy * w + cx] = true
        while (top > 0) {
            val i = stack[--top]
            val ix = i % w
            for (n in intArrayOf(if (ix > 0) i - 1 else -1, if (ix < w - 1) i + 1 else -1, i - w, i + w)) {
                if (n < 0 || n >= px.size || region[n] || labels[n] != label) continue
                region[n] = true
                stack[top++] = n
            }
        }
        val other = (0 until k).filter { it != label }.minByOrNull { c -> (0..2).sumOf { j -> ((centers[c][j] - centers[label][j]) * (centers[c][j] - centers[label][j])).toDouble() } } ?: label
        val cluster = BooleanArray(px.size) { labels[it] == label }
        val pair = BooleanArray(px.size) { labels[it] == label || labels[it] == other }
        return listOf(region, cluster, pair).filter { m -> m.any { it } }.distinctBy { it.contentHashCode() }
    }

    /** The mask as a black-and-white picture (white inside). */
    fun maskPicture(mask: BooleanArray, w: Int, h: Int): BufferedImage =
        BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).also { put(it, IntArray(w * h) { i -> if (mask[i]) 0xffffff else 0 }) }

    /** A mask read back from its picture, fitted to [w] x [h]. */
    fun readMask(picture: BufferedImage, w: Int, h: Int): BooleanArray {
        val fitted = if (picture.width == w && picture.height == h) picture else scale(picture, w, h)
        return pixels(fitted).map { lum(it) > 0.5f }.toBooleanArray()
    }

    /** [img] with the masked region shown: outside dimmed and greyed, inside tinted, a light edge. */
    fun maskedView(img: BufferedImage, mask: BooleanArray): BufferedImage {
        val w = img.width
        val px = pixels(img)
        val out = IntArray(px.size) { i ->
            val inside = mask[i]
            val edge = inside && ((i % w > 0 && !mask[i - 1]) || (i % w < w - 1 && !mask[i + 1]) || (i >= w && !mask[i - w]) || (i + w < px.size && !mask[i + w]))
            when {
                edge -> 0xffffff
                inside -> blend(px[i], 0x3d8bff, 0.3f)
                else -> (lum(px[i]) * 90).toInt().let { v -> rgb(v, v, v) }
            }
        }
        return BufferedImage(w, img.height, BufferedImage.TYPE_INT_RGB).also { put(it, out) }
    }

    /**
     * [img] changed by [action] (the app's ModifyAction types): 0 fills the masked region from
     * its surroundings (removal), 1 redraws the masked region after [prompt] and [style], 2
     * redraws everything outside the mask.
     */
    fun inpaint(img: BufferedImage, mask: BooleanArray, action: Int, prompt: String, style: String, seed: Long): BufferedImage {
        val w = img.width
        val h = img.height
        val px = pixels(img)
        if (action == 0 && mask.any { !it }) {
            // Each masked pixel takes the average of the unmasked pixels around it, from the
            // smallest neighbourhood that has any (a blur that leaves the masked pixels out).
            val done = BooleanArray(px.size) { !mask[it] }
            for (radius in listOf(min(w, h) / 24, min(w, h) / 6, max(w, h))) {
                val weight = FloatArray(px.size) { if (mask[it]) 0f else 1f }
                val channels = (0..2).map { c -> FloatArray(px.size) { i -> weight[i] * (px[i] shr (16 - 8 * c) and 255) } }
                val wSum = blurFloat(weight, w, h, max(1, radius))
                val sums = channels.map { blurFloat(it, w, h, max(1, radius)) }
                for (i in px.indices) if (!done[i] && wSum[i] > 1e-4f) {
                    px[i] = rgb((sums[0][i] / wSum[i]).toInt(), (sums[1][i] / wSum[i]).toInt(), (sums[2][i] / wSum[i]).toInt())
                    done[i] = true
                }
            }
        } else {
            val art = pixels(draw(prompt, style, w, h, seed, caption = false))
            val inside = action != 2
            val alpha = boxBlur(IntArray(px.size) { if (mask[it] == inside) 0xffffff else 0 }, w, h, 2)
            for (i in px.indices) px[i] = blend(px[i], art[i], (alpha[i] and 255) / 255f)
        }
        return BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).also { put(it, px) }
    }

    // endregion

    // region products

    /** Where the print area of a product picture ([kind] "tshirt" or "poster") may lie, 600 x 600. */
    fun printBox(kind: String): Rectangle = if (kind == "tshirt") Rectangle(210, 150, 180, 240) else Rectangle(150, 70, 300, 440)

    /** A product picture: a t-shirt of [colour] on a light ground, or a framed poster on a wall. */
    fun product(kind: String, colour: Color, area: Rectangle): BufferedImage {
        val img = BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB)
        val g = graphics(img)
        if (kind == "tshirt") {
            g.paint = GradientPaint(0f, 0f, Color(238, 238, 240), 0f, 600f, Color(214, 214, 220))
            g.fillRect(0, 0, 600, 600)
            val shirt = Polygon(
                intArrayOf(240, 170, 60, 110, 170, 170, 430, 430, 490, 540, 430, 360, 330, 300, 270),
                intArrayOf(60, 85, 190, 260, 215, 560, 560, 215, 260, 190, 85, 60, 80, 85, 80), 15,
            )
            g.color = Color(0, 0, 0, 40)
            g.translate(6, 8); g.fill(shirt); g.translate(-6, -8)
            g.color = colour
            g.fill(shirt)
            g.color = if (colour.red + colour.green + colour.blue > 600) Color(190, 190, 195) else colour.darker()
            g.stroke = BasicStroke(3f)
            g.draw(shirt)
            g.drawArc(250, 40, 100, 60, 200, 140)
        } else {
            g.paint = GradientPaint(0f, 0f, Color(236, 228, 214), 0f, 600f, Color(210, 200, 184))
            g.fillRect(0, 0, 600, 600)
            g.color = Color(0, 0, 0, 50)
            g.fillRect(area.x - 14, area.y - 6, area.width + 36, area.height + 36)
            g.color = Color(30, 30, 30)
            g.fillRect(area.x - 18, area.y - 18, area.width + 36, area.height + 36)
            g.color = colour
            g.fillRect(area.x - 6, area.y - 6, area.width + 12, area.height + 12)
        }
        g.dispose()
        return img
    }

    /**
     * The user's picture placed on a product picture: the print file ([areaW] x [areaH], with the
     * art at [left], [top], [width] x [height] in it) maps onto [area] of the product picture.
     */
    fun mockup(product: BufferedImage, art: BufferedImage, area: Rectangle, areaW: Int, areaH: Int, left: Int, top: Int, width: Int, height: Int): BufferedImage {
        val out = BufferedImage(product.width, product.height, BufferedImage.TYPE_INT_RGB)
        val g = graphics(out)
        g.drawImage(product, 0, 0, null)
        val fx = area.width.toFloat() / max(1, areaW)
        val fy = area.height.toFloat() / max(1, areaH)
        val x = area.x + (left * fx).roundToInt()
        val y = area.y + (top * fy).roundToInt()
        val pw = max(1, (width * fx).roundToInt())
        val ph = max(1, (height * fy).roundToInt())
        g.clip = area
        g.drawImage(art, x, y, pw, ph, null)
        g.dispose()
        return out
    }

    // endregion
}
