// Stand-in for the app's payment and subscription backend (PaymentApi and SubscriptionApi, base URL
// from the setting `genzart.payment.url`), not a real payment service: it hands out a checkout
// session for a print order or a subscription link, whose page leads to the success or the cancel
// URL that the app passed. Confirming the page is the purchase: the order is then paid (Printful
// order "pending"), or the user's profile subscribed.
package stubs.server

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.valsavo.genzart.network.dto.payment.PaymentDto
import com.valsavo.genzart.network.dto.subscription.SubscriptionDto
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal object Payments {
    private class Session(val id: String, val kind: String, val successUrl: String, val cancelUrl: String, val lines: List<String>, val confirm: () -> Unit) {
        @Volatile
        var state = "open"
    }

    private val sessions = ConcurrentHashMap<String, Session>()
    private val next = AtomicInteger(1)

    fun handle(req: Request, path: String) {
        val parts = path.trim('/').split('/')
        try {
            when {
                req.method == "POST" && path == "/api/stripe/create-checkout-session" -> req.json(200, ok(mapOf("url" to checkout(req.parse(PaymentDto::class.java)))))
                req.method == "POST" && path == "/api/subscription/create" -> req.json(200, ok(mapOf("link" to subscription(req.parse(SubscriptionDto::class.java)))))
                req.method != "GET" || parts.size !in 2..3 || parts[0] !in setOf("checkout", "subscribe") -> throw HttpError(404, "Not found: $path")
                parts.size == 2 -> req.html(200, page(session(parts[1])))
                // Unlike Stripe Checkout, no card or payment details are asked for. Following the
                // pay link is the payment: it runs the confirm action once and moves the session
                // from open to paid. Any later visit to the pay or cancel link only redirects, to
                // the success URL if paid and to the cancel URL otherwise.
                parts[2] == "pay" -> session(parts[1]).let { s -> if (s.state == "open") { s.confirm(); s.state = "paid" }; req.redirect(if (s.state == "paid") s.successUrl else s.cancelUrl) }
                parts[2] == "cancel" -> session(parts[1]).let { s -> if (s.state == "open") s.state = "canceled"; req.redirect(if (s.state == "paid") s.successUrl else s.cancelUrl) }
                else -> throw HttpError(404, "Not found: $path")
            }
        } catch (e: HttpError) {
            req.json(e.status, mapOf("status" to false, "code" to e.status, "text" to e.message))
        }
    }

    private fun ok(data: Any?) = mapOf("status" to true, "code" to 200, "text" to "OK", "data" to data)

    private fun session(id: String) = sessions[id] ?: throw HttpError(404, "No session $id")

    private fun open(kind: String, successUrl: String, cancelUrl: String, lines: List<String>, confirm: () -> Unit): String {
        if (successUrl.isBlank() || cancelUrl.isBlank()) throw HttpError(400, "successUrl and cancelUrl are required")
        val id = "${if (kind == "checkout") "cs" else "sub"}_${next.getAndIncrement()}_${(Art.hash(lines) ushr 36).toString(16)}"
        sessions[id] = Session(id, kind, successUrl, cancelUrl, lines, confirm)
        return "${LocalServers.baseUrl}/payment/$kind/$id"
    }

    /** A checkout session for a Printful draft order; paying it makes the order pending. */
    private fun checkout(dto: PaymentDto): String {
        if (dto.amount <= 0) throw HttpError(400, "amount must be positive")
        val order = Printful.order(dto.orderId) ?: throw HttpError(404, "Order ${dto.orderId} not found")
        if (order["status"] != "draft") throw HttpError(409, "Order ${dto.orderId} is already ${order["status"]}")
        val lines = listOf("Order #${dto.orderId}", "Total: $" + String.format(Locale.US, "%.2f", dto.amount / 100.0), dto.imageUrl)
        // Payment sets the in-memory Printful order straight to pending. In the Printful API a
        // draft order becomes pending only through its confirm call.
        return open("checkout", dto.successUrl, dto.cancelUrl, lines) { synchronized(order) { order["status"] = "pending" } }
    }

    /** A subscription link for a plan; subscribing marks the user's profile subscribed (trial used if one was given). */
    private fun subscription(dto: SubscriptionDto): String {
        if (dto.planId.isBlank() || dto.userId.isBlank()) throw HttpError(400, "planId and userId are required")
        if (dto.trialPeriodDays < 0) throw HttpError(400, "trial_period_days must not be negative")
        val plan = if ("year" in dto.planId.lowercase()) "Yearly" else if ("month" in dto.planId.lowercase()) "Monthly" else dto.planId
        val lines = listOf("GenZArt Premium: $plan plan (${dto.planId})", if (dto.trialPeriodDays > 0) "Free trial: ${dto.trialPeriodDays} days" else "No free trial", "Account: ${dto.email.ifBlank { dto.userId }}")
        return open("subscribe", dto.successUrl, dto.cancelUrl, lines) {
            val fields = mutableMapOf<String, Any?>("userState" to "subscribed")
            if (dto.trialPeriodDays > 0) fields["trialAvailable"] = false
            FirebaseFirestore.getInstance().collection("users").document(dto.userId).set(fields, SetOptions.merge()).result
        }
    }

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun page(s: Session): String {
        val body = when (s.state) {
            "open" -> s.lines.joinToString("") { if (it.startsWith("http")) "<p><img src=\"${esc(it)}\" width=\"240\"></p>" else "<p>${esc(it)}</p>" } +
                "<p><a id=\"pay\" href=\"/payment/${s.kind}/${s.id}/pay\">${if (s.kind == "checkout") "Pay" else "Subscribe"}</a> " +
                "<a id=\"cancel\" href=\"/payment/${s.kind}/${s.id}/cancel\">Cancel</a></p>"
            "paid" -> "<p>Done.</p><p><a id=\"pay\" href=\"${esc(s.successUrl)}\">Continue</a></p>"
            else -> "<p>Canceled.</p><p><a id=\"cancel\" href=\"${esc(s.cancelUrl)}\">Back</a></p>"
        }
        return "<!DOCTYPE html><html><head><title>GenZArt payment</title></head><body><h1>${if (s.kind == "checkout") "Checkout" else "Subscription"}</h1>$body</body></html>"
    }
}
