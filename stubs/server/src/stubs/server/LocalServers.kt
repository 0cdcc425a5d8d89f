// Local stand-ins for the app's servers (not the real backends): the generation backend (PostApi),
// Printful, the payment/subscription backend, Remote Config's template, and the downloads of the
// media they and the Storage stand-in hand out. One HTTP server on 127.0.0.1 (port from
// stubs.local.LocalHost), running in the app's own process so that it shares the Firestore and
// Storage stand-ins with the app.
package stubs.server

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import stubs.local.LocalHost

/**
 * Starts and stops the servers. `start()` binds the port of [LocalHost.baseUrl] (setting
 * `genzart.local.url` when another port is asked for, e.g. 0 for a free one), points the Printful
 * and payment base URLs (`genzart.printful.url`, `genzart.payment.url`) here unless set otherwise,
 * and seeds the store's first data (image filters, shop products) where the store lacks it.
 * Calling it again while running only seeds again (for a store that was emptied).
 */
object LocalServers {
    private const val GLOBAL_KEY = "stubs.server.running"
    private var server: HttpServer? = null

    val baseUrl: String get() = LocalHost.baseUrl

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = URI(LocalHost.baseUrl).port.takeIf { it > 0 } ?: 80): String {
        if (server != null) return baseUrl.also { Seed.run() }
        System.setProperty("java.awt.headless", "true")
        // A server left by another copy of these classes (another Robolectric sandbox) holds the port.
        (System.getProperties()[GLOBAL_KEY] as? HttpServer)?.let { close(it) }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        if (http.address.port != URI(LocalHost.baseUrl).port) System.setProperty("genzart.local.url", "http://127.0.0.1:${http.address.port}")
        for (name in listOf("printful", "payment")) {
            val current = System.getProperty("genzart.$name.url")
            // Unset, or set here by an earlier start on another port: point it at this server.
            if (current == null || current.matches(Regex("http://127\\.0\\.0\\.1:\\d+/$name/"))) System.setProperty("genzart.$name.url", "$baseUrl/$name/")
        }
        http.createContext("/") { route(it) }
        http.executor = Executors.newFixedThreadPool(6) { r -> Thread(r, "local-servers").apply { isDaemon = true } }
        Seed.run()
        http.start()
        server = http
        System.getProperties()[GLOBAL_KEY] = http
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        val http = server ?: return
        close(http)
        if (System.getProperties()[GLOBAL_KEY] === http) System.getProperties().remove(GLOBAL_KEY)
        server = null
    }

    private fun close(http: HttpServer) {
        http.stop(0)
        (http.executor as? ExecutorService)?.shutdown()
    }

    /** The Remote Config template: the class-path resource remote_config.json, "${local}" made this server's URL. */
    private fun remoteConfig(): String =
        checkNotNull(javaClass.classLoader?.getResourceAsStream("remote_config.json")) { "remote_config.json is not on the class path" }
            .bufferedReader().use { it.readText() }.replace("\${local}", baseUrl)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        try {
            when {
                path.startsWith("/storage/") -> Media.serve(exchange, path.removePrefix("/storage/"))
                path == "/privacy" || path == "/terms" -> Media.page(exchange, path.removePrefix("/"))
                path == "/remote-config" -> exchange.send(200, remoteConfig().toByteArray(), "application/json; charset=utf-8")
                path.startsWith("/payment/") || path.startsWith("/api/stripe/") || path.startsWith("/api/subscription/") ->
                    Payments.handle(Request(exchange), path.removePrefix("/payment"))
                path.startsWith("/api/") -> GenerationBackend.handle(Request(exchange), path.removePrefix("/api/"))
                else -> Printful.handle(Request(exchange), path.removePrefix("/printful"))
            }
        } catch (e: HttpError) {
            exchange.send(e.status, e.message.orEmpty().toByteArray(), "text/plain; charset=utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            exchange.send(500, (e.message ?: e.toString()).toByteArray(), "text/plain; charset=utf-8")
        } finally {
            exchange.close()
        }
    }
}

/** An answer other than success: its HTTP status and message. */
internal class HttpError(val status: Int, message: String) : Exception(message)

internal class Request(val exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    val body: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun <T> parse(type: Class<T>): T = Json.read(body, type)

    fun json(status: Int, value: Any?) = exchange.send(status, Json.write(value).toByteArray(), "application/json; charset=utf-8")

    fun html(status: Int, page: String) = exchange.send(status, page.toByteArray(), "text/html; charset=utf-8")

    fun redirect(url: String) {
        exchange.responseHeaders["Location"] = listOf(url)
        html(302, "<a href=\"$url\">$url</a>")
    }
}

internal fun HttpExchange.send(status: Int, body: ByteArray, type: String) {
    responseHeaders["Content-Type"] = listOf(type)
    sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.write(body)
}

/** JSON in and out, with the app's date form (its DateJsonAdapter) and its Kotlin DTO classes. */
internal object Json {
    private const val DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"

    private val dates = object : JsonAdapter<Date>() {
        override fun fromJson(reader: JsonReader): Date? = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(reader.nextString())
        override fun toJson(writer: JsonWriter, value: Date?) {
            writer.value(SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(value!!))
        }
    }.nullSafe()

    val moshi: Moshi = Moshi.Builder().add(Date::class.java, dates).addLast(KotlinJsonAdapterFactory()).build()

    fun <T> read(text: String, type: Class<T>): T = try {
        moshi.adapter(type).fromJson(text)
    } catch (e: Exception) {
        throw HttpError(400, "Bad request body: ${e.message}")
    } ?: throw HttpError(400, "The request has no body")

    fun write(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)

    @Suppress("UNCHECKED_CAST")
    fun tree(text: String): Map<String, Any?> = moshi.adapter(Any::class.java).fromJson(text) as Map<String, Any?>
}

/** Media bytes: kept through the Storage stand-in, read back from its folder, served under /storage/. */
internal object Media {
    /** The Storage stand-in's folder (its rule: `genzart.storage.dir`, else <tmp>/genzart-storage). */
    private fun file(path: String) = File(
        System.getProperty("genzart.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "genzart-storage").path,
        path,
    )

    /** Stores [bytes] at [path] through the Storage stand-in; its download URL. */
    fun put(path: String, bytes: ByteArray): String {
        val ref = FirebaseStorage.getInstance().reference.child(path)
        ref.putStream(ByteArrayInputStream(bytes)).result
        return ref.downloadUrl.result.toString()
    }

    /** The bytes a URL of this machine names: a download URL of the Storage stand-in, or a file. */
    fun read(url: String): ByteArray {
        val uri = try { URI(url.replace(" ", "%20")) } catch (e: Exception) { throw HttpError(400, "Bad media URL: $url") }
        val file = when (uri.scheme) {
            "http", "https" -> {
                val local = uri.host == "127.0.0.1" || uri.host == "localhost" || uri.host == "::1" || uri.host == "[::1]"
                if (!local || !uri.path.orEmpty().startsWith("/storage/")) throw HttpError(400, "Only media kept on this machine can be read: $url")
                file(uri.path.removePrefix("/storage/"))
            }
            "file" -> File(uri)
            null -> File(url)
            else -> throw HttpError(400, "Unsupported media URL: $url")
        }
        if (!file.isFile) throw HttpError(404, "No media at $url")
        return file.readBytes()
    }

    /** The download URL of the object at [path], made by [bytes] unless it is kept already. */
    fun keep(path: String, bytes: () -> ByteArray): String {
        if (!file(path).isFile) return put(path, bytes())
        return FirebaseStorage.getInstance().reference.child(path).downloadUrl.result.toString()
    }

    /** The bytes kept at a Storage path, or null. */
    fun stored(path: String): ByteArray? = file(path).takeIf { it.isFile }?.readBytes()

    fun image(url: String) = Art.decode(read(url)) ?: throw HttpError(415, "Not a picture: $url")

    fun serve(exchange: HttpExchange, path: String) {
        val file = file(path)
        if (!file.isFile) throw HttpError(404, "No media at /storage/$path")
        val type = when (file.extension.lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "wav" -> "audio/wav"
            "mp4" -> "video/mp4"
            "json" -> "application/json"
            else -> "application/octet-stream"
        }
        exchange.send(200, if (exchange.requestMethod == "HEAD") ByteArray(0) else file.readBytes(), type)
    }

    /** The privacy policy and terms pages that the settings screen links to. */
    fun page(exchange: HttpExchange, name: String) {
        val (title, text) = if (name == "privacy") {
            "Privacy Policy" to "GenZArt keeps your account id, the prompts you write, the pictures, stories and sounds you make, " +
                "and the photos and recordings you give it, so that it can make and show them. Published works are shown to other users. " +
                "You can delete your works or your whole account in the app's settings."
        } else {
            "Terms of Use" to "You may use GenZArt to create pictures, stories and sounds for your own use and to share them. " +
                "Do not create or publish content that is unlawful or that harms others. Premium styles and actions need a subscription or coins."
        }
        exchange.send(200, "<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")
    }
}

/** The store's first data: the image filters (styles) and the shop's products, with their pictures. */
internal object Seed {
    private fun resource(name: String): String =
        checkNotNull(Seed::class.java.classLoader?.getResourceAsStream(name)) { "$name is not on the class path" }.bufferedReader().use { it.readText() }

    @Suppress("UNCHECKED_CAST")
    fun run() {
        val db = FirebaseFirestore.getInstance()
        val filters = Json.moshi.adapter(List::class.java).fromJson(resource("filters.json")) as List<Map<String, Any?>>
        for (f in filters) {
            val ref = db.collection("imageFilters").document(f["id"] as String)
            if (ref.get().result.exists()) continue
            val name = f["name"] as String
            val picture = Art.draw(name, "$name ${f["prompt"]}", 384, 384, Art.hash(name))
            ref.set(
                mapOf(
                    "filterCode" to (f["code"] as Number).toInt(),
                    "filterName" to name,
                    "isPremium" to f["premium"],
                    "imageUrl" to Media.put("filters/${f["id"]}.jpg", Art.jpeg(picture)),
                    "orderNumber" to (f["order"] as Number).toInt(),
                    "orderIndex" to (filters.size + 1 - (f["order"] as Number).toInt()),
                    "prompt" to f["prompt"],
                    "isRealtime" to f["realtime"],
                    "useForAvatar" to f["avatar"],
                ),
            ).result
        }
        for (p in Printful.products) {
            val ref = db.collection("products").document(p.id.toString())
            if (ref.get().result.exists()) continue
            val shop = p.data["shop"] as Map<String, Any?>
            ref.set(
                mapOf(
                    "printfulId" to p.id,
                    "imageUrl" to Printful.picture(p, null),
                    "title" to shop["title"],
                    "colors" to shop["colors"],
                    "priceMultiplier" to shop["priceMultiplier"],
                    "printPlace" to shop["printPlace"],
                    "imageAdjustments" to (shop["imageAdjustments"] as List<Map<String, Any?>>).map { a -> a.mapValues { (it.value as Number).toInt() } },
                ),
            ).result
        }
    }

    fun catalogue(): Map<String, Any?> = Json.tree(resource("catalogue.json"))

    fun colour(hex: String?): Color = hex?.removePrefix("#")?.toIntOrNull(16)?.let { Color(it) } ?: Color.WHITE
}
