// Stand-in for the Printful API (https://api.printful.com, the calls of network/api/PrintFullApi),
// not the real service: products, size tables, countries, print files, mockup tasks and orders,
// computed from the small catalogue file catalogue.json (stubs/server/resources). It answers at
// the root of the local server and under /printful/ (PrintFullApi's paths start with a slash).
package stubs.server

import com.valsavo.genzart.network.dto.mockup.MockupDto
import com.valsavo.genzart.network.dto.order.PrintFullOrderDto
import java.awt.Color
import java.awt.Rectangle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
internal object Printful {
    class Variant(val id: Int, val size: String, val color: String, val colorCode: String?, val price: String, val printfile: Int)

    class Product(val data: Map<String, Any?>) {
        val id = (data["id"] as Number).toInt()
        val title = data["title"] as String
        val kind = data["picture"] as String
        val placements = data["placements"] as Map<String, String>
        val printfiles = (data["printfiles"] as List<Map<String, Any?>>).map { f -> f.mapValues { (it.value as? Double)?.toInt() ?: it.value } }
        private val colours = (data["colors"] as List<Map<String, Any?>>).ifEmpty { listOf(mapOf("name" to "", "code" to null)) }
        /**
         * Variant ids are computed as product id * 1000 + colour index * 100 + size index + 1. For
         * example, product 71 in its second colour and third size gives 71103. Printful's variant
         * ids are catalogue numbers, not derived from the product id. A product with no colours
         * gets one unnamed colour.
         */
        val variants = colours.flatMapIndexed { c, colour ->
            (data["sizes"] as List<Map<String, Any?>>).mapIndexed { s, size ->
                Variant(id * 1000 + c * 100 + s + 1, size["size"] as String, colour["name"] as String, colour["code"] as String?, size["price"] as String, (size["printfile"] as Number).toInt())
            }
        }

        fun printfile(id: Int) = printfiles.first { it["printfile_id"] == id }

        /** Where print file [printfile] lies on this product's picture. */
        fun area(printfile: Int): Rectangle {
            val box = Art.printBox(kind)
            val f = printfile(printfile)
            val aspect = (f["width"] as Int).toFloat() / (f["height"] as Int)
            val w = minOf(box.width.toFloat(), box.height * aspect)
            val h = w / aspect
            return Rectangle(box.x + ((box.width - w) / 2).roundToInt(), box.y + ((box.height - h) / 2).roundToInt(), w.roundToInt(), h.roundToInt())
        }
    }

    private val catalogue by lazy { Seed.catalogue() }
    val products: List<Product> by lazy { (catalogue["products"] as List<Map<String, Any?>>).map { Product(it) } }
    private val countries get() = catalogue["countries"] as List<Map<String, Any?>>
    private val tasks = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val orders = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
    private val nextTask = AtomicInteger(1)
    private val nextOrder = AtomicInteger(100001)
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "printful-mockups").apply { isDaemon = true } }

    fun handle(req: Request, path: String) {
        try {
            val parts = path.trim('/').split('/')
            when {
                req.method == "GET" && parts.size == 2 && parts[0] == "products" -> req.json(200, ok(product(find(parts[1]))))
                req.method == "GET" && parts.size == 3 && parts[0] == "products" && parts[2] == "sizes" -> req.json(200, ok(sizes(find(parts[1]), req.query["unit"] ?: "inches")))
                req.method == "GET" && path.trim('/') == "countries" -> req.json(200, ok(countries))
                req.method == "GET" && parts.size == 3 && parts[1] == "printfiles" -> { auth(req); req.json(200, ok(printfiles(find(parts[2])))) }
                req.method == "POST" && parts.size == 3 && parts[1] == "create-task" -> { auth(req); req.json(200, ok(createTask(find(parts[2]), req.parse(MockupDto::class.java)))) }
                req.method == "GET" && path.trim('/') == "mockup-generator/task" -> {
                    auth(req)
                    val task = tasks[req.query["task_key"].orEmpty()] ?: throw HttpError(404, "Task not found")
                    req.json(200, ok(synchronized(task) { task.toMap() }))
                }
                req.method == "POST" && path.trim('/') == "orders" -> { auth(req); req.json(200, ok(createOrder(req.parse(PrintFullOrderDto::class.java)))) }
                req.method == "GET" && parts.size == 2 && parts[0] == "orders" -> { auth(req); req.json(200, ok(order(parts[1].toIntOrNull() ?: -1) ?: throw HttpError(404, "Order not found"))) }
                else -> throw HttpError(404, "Not found: $path")
            }
        } catch (e: HttpError) {
            val reason = when (e.status) { 400 -> "BadRequest"; 401 -> "Unauthorized"; 404 -> "NotFound"; else -> "Error" }
            req.json(e.status, mapOf("code" to e.status, "result" to e.message, "error" to mapOf("reason" to reason, "message" to e.message)))
        }
    }

    private fun ok(result: Any?) = mapOf("code" to 200, "result" to result)

    private fun auth(req: Request) {
        // Any Authorization header that is not blank after "Bearer " is accepted. Printful answers
        // 401 for a token it did not issue.
        if (req.header("Authorization").orEmpty().removePrefix("Bearer ").isBlank()) throw HttpError(401, "Missing access token")
    }

    private fun find(id: String) = products.firstOrNull { it.id.toString() == id } ?: throw HttpError(404, "Product not found")

    private fun variant(id: Int) = products.firstNotNullOfOrNull { p -> p.variants.firstOrNull { it.id == id }?.let { p to it } }

    /** The product picture (in the variant's colour, or its first colour), drawn once and kept in Storage. */
    fun picture(p: Product, v: Variant?): String = Media.keep("printful/${p.id}/${v?.id ?: "product"}.jpg") {
        val variant = v ?: p.variants.first()
        // Product pictures are drawn here from the product's picture kind and colour, not
        // photographs as in the Printful catalogue.
        Art.jpeg(Art.product(p.kind, Seed.colour(variant.colorCode), p.area(variant.printfile)))
    }

    private fun product(p: Product) = mapOf(
        "product" to mapOf(
            "id" to p.id, "type" to p.data["type"], "title" to p.title, "image" to picture(p, null), "variant_count" to p.variants.size,
            "currency" to p.data["currency"], "description" to p.data["description"], "files" to p.data["files"],
        ),
        "variants" to p.variants.map { v ->
            mapOf(
                "id" to v.id, "product_id" to p.id, "name" to "${p.title} (${listOf(v.color, v.size).filter { it.isNotBlank() }.joinToString(" / ")})",
                "size" to v.size, "color" to v.color, "color_code" to v.colorCode, "image" to picture(p, v), "price" to v.price, "in_stock" to true,
            )
        },
    )

    /** The product's measurements in the unit asked for (the catalogue keeps centimetres). */
    private fun sizes(p: Product, unit: String): Map<String, Any?> {
        if (unit != "cm" && unit != "inches") throw HttpError(400, "Unit must be cm or inches")
        val sizes = p.variants.map { it.size }.distinct()
        val measurements = (p.data["measurements_cm"] as List<Map<String, Any?>>).map { m ->
            val values = m["values"] as Map<String, Number>
            mapOf("type_label" to m["type_label"], "values" to sizes.map { size ->
                val cm = values[size]?.toDouble() ?: 0.0
                val value = if (unit == "cm") cm else (cm / 2.54 * 10).roundToInt() / 10.0
                mapOf("size" to size, "value" to if (value % 1.0 == 0.0) value.toInt().toString() else value.toString())
            })
        }
        val guide = Media.keep("printful/${p.id}/size_guide.jpg") {
            val img = Art.product(p.kind, Color.WHITE, p.area(p.variants.first().printfile))
            val g = img.createGraphics()
            measurements.forEachIndexed { i, m -> Art.text(g, m["type_label"].toString(), 20, 20 + i * 24, 3, Color(40, 40, 60)) }
            g.dispose()
            Art.jpeg(img)
        }
        return mapOf(
            "product_id" to p.id, "available_sizes" to sizes,
            "size_tables" to listOf(mapOf("type" to "product_measure", "unit" to unit, "description" to "Measurements of the product", "image_url" to guide, "measurements" to measurements)),
        )
    }

    private fun printfiles(p: Product) = mapOf(
        "product_id" to p.id, "available_placements" to p.placements, "printfiles" to p.printfiles,
        "variant_printfiles" to p.variants.map { v -> mapOf("variant_id" to v.id, "placements" to p.placements.keys.associateWith { v.printfile }) },
    )

    /** Queues the mockups: the user's picture placed on the picture of each asked variant. */
    private fun createTask(p: Product, dto: MockupDto): Map<String, Any?> {
        if (dto.format != "jpg" && dto.format != "png") throw HttpError(400, "Format must be jpg or png")
        val variants = dto.variantIds.ifEmpty { throw HttpError(400, "variant_ids is empty") }
            .map { id -> p.variants.firstOrNull { it.id == id } ?: throw HttpError(400, "Variant $id is not of product ${p.id}") }
        val files = dto.files.ifEmpty { throw HttpError(400, "files is empty") }
        files.forEach { f ->
            if (f.placement !in p.placements) throw HttpError(400, "Placement ${f.placement} is not available")
            if (f.imageUrl.isBlank() || f.position.areaWidth <= 0 || f.position.areaHeight <= 0) throw HttpError(400, "A file needs image_url and a position")
        }
        val key = "gt-${nextTask.getAndIncrement()}-${(Art.hash(dto.files.first().imageUrl) ushr 40).toString(16)}"
        val task = mutableMapOf<String, Any?>("task_key" to key, "status" to "pending")
        tasks[key] = task
        // The mockups are rendered locally on one daemon thread, so tasks run one after another.
        // The answer is sent while the task is still pending.
        worker.execute {
            // Runs after the answer: the app polls the task until it is completed (or failed).
            try {
                val mockups = files.flatMap { f ->
                    val art = Media.image(f.imageUrl)
                    variants.map { v ->
                        val area = p.area(v.printfile)
                        val img = Art.mockup(Art.product(p.kind, Seed.colour(v.colorCode), area), art, area, f.position.areaWidth, f.position.areaHeight, f.position.left, f.position.top, f.position.width, f.position.height)
                        val bytes = if (dto.format == "png") Art.png(img) else Art.jpeg(img)
                        val closeUp = Art.cover(img.getSubimage(area.x, area.y, area.width, area.height), area.width * 2, area.height * 2)
                        mapOf(
                            "placement" to f.placement, "variant_ids" to listOf(v.id),
                            "mockup_url" to Media.put("printful/mockups/${key}_${f.placement}_${v.id}.${dto.format}", bytes),
                            "extra" to listOf(mapOf("title" to "Close-up", "option" to "Close-up", "option_group" to "Close-up", "url" to Media.put("printful/mockups/${key}_${f.placement}_${v.id}_close.jpg", Art.jpeg(closeUp)))),
                        )
                    }
                }
                synchronized(task) {
                    task["mockups"] = mockups
                    task["status"] = "completed"
                }
            } catch (e: Exception) {
                synchronized(task) {
                    task["error"] = e.message
                    task["status"] = "failed"
                }
            }
        }
        return synchronized(task) { task.toMap() }
    }

    /** A draft order, checked against the catalogue and the countries, with its costs. */
    private fun createOrder(dto: PrintFullOrderDto): Map<String, Any?> {
        val r = dto.recipient
        if (r.fullName.isBlank() || r.address1.isBlank() || r.city.isBlank() || r.zip.isBlank()) throw HttpError(400, "Recipient: name, address, city and zip are required")
        val country = countries.firstOrNull { it["code"] == r.countryCode } ?: throw HttpError(400, "Recipient: country ${r.countryCode} is not supported")
        val states = (country["states"] as? List<Map<String, Any?>>).orEmpty()
        if (states.isNotEmpty() && states.none { it["code"] == r.stateCode }) throw HttpError(400, "Recipient: state_code is required for ${country["name"]}")
        if (dto.items.isEmpty()) throw HttpError(400, "The order has no items")
        var subtotal = 0.0
        var count = 0
        for (item in dto.items) {
            val (p, v) = variant(item.variantId) ?: throw HttpError(400, "Item: variant ${item.variantId} not found")
            if (item.quantity < 1) throw HttpError(400, "Item: quantity must be at least 1")
            if (item.files.isEmpty() || item.files.any { it.url.isBlank() || it.type !in p.placements }) throw HttpError(400, "Item: every file needs a url and an available placement")
            val extra = item.files.sumOf { f -> (p.data["files"] as List<Map<String, Any?>>).firstOrNull { it["type"] == f.type }?.get("additional_price")?.toString()?.toDouble() ?: 0.0 }
            subtotal += (v.price.toDouble() + extra) * item.quantity
            count += item.quantity
        }
        // Shipping is a flat 4.75 plus 1.50 for each further item, whatever the destination. For
        // example, 3 items give 7.75. Printful charges its shipping rates for the destination. No
        // tax or VAT is added to the total here.
        val shipping = 4.75 + 1.5 * (count - 1)
        fun money(x: Double) = String.format(java.util.Locale.US, "%.2f", x)
        val id = nextOrder.getAndIncrement()
        // Orders are created as draft and no route here confirms them; Printful has a confirm call
        // that turns a draft into pending.
        val order = mutableMapOf<String, Any?>(
            "id" to id, "external_id" to dto.externalId, "status" to "draft", "created" to System.currentTimeMillis() / 1000,
            "recipient" to mapOf("name" to r.fullName, "address1" to r.address1, "address2" to r.address2, "city" to r.city, "state_code" to r.stateCode, "country_code" to r.countryCode, "zip" to r.zip, "email" to r.email),
            "items" to dto.items.map { mapOf("variant_id" to it.variantId, "quantity" to it.quantity, "files" to it.files.map { f -> mapOf("type" to f.type, "url" to f.url) }) },
            "costs" to mapOf("currency" to "USD", "subtotal" to money(subtotal), "shipping" to money(shipping), "total" to money(subtotal + shipping)),
        )
        orders[id] = order
        return order
    }

    fun order(id: Int): MutableMap<String, Any?>? = orders[id]
}
