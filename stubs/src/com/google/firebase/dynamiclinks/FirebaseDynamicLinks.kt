// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), not the real library.
// A long link is <domainUriPrefix>/?link=<url-encoded deep link>&apn=..&ibi=..&isi=..; a short link is
// <domainUriPrefix>/<code>, remembered in this process as the long link it stands for. Opening either
// (as an intent's data) gives back the deep link; so does any URL carrying a `link` query parameter.
package com.google.firebase.dynamiclinks

import stubs.local.PerApp
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import stubs.local.appContext
import stubs.local.taskOf
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FirebaseDynamicLinks private constructor() {
    private val shortLinks = ConcurrentHashMap<String, Uri>()

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder(this)

    /** The deep link carried by the intent's data, or null when it carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> = taskOf {
        val data = intent?.data ?: return@taskOf null
        val long = shortLinks[data.toString()] ?: data
        long.takeIf { it.isHierarchical }?.getQueryParameter("link")?.let { PendingDynamicLinkData(Uri.parse(it)) }
    }

    internal fun shorten(longLink: Uri): ShortDynamicLink {
        val prefix = "${longLink.scheme}://${longLink.encodedAuthority}${longLink.encodedPath.orEmpty().trimEnd('/')}"
        val short = Uri.parse("$prefix/${UUID.randomUUID().toString().replace("-", "").take(10)}")
        shortLinks[short.toString()] = longLink
        return ShortDynamicLink(short, Uri.parse("$longLink&d=1"))
    }

    companion object {
        private val shared = PerApp { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = shared.get()
    }
}

class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor(private val links: FirebaseDynamicLinks) {
        /**
         * These are plain properties, so setLink() and the like return Unit. Firebase's Builder
         * setters return the Builder for chaining.
         */
        var link: Uri? = null
        var domainUriPrefix: String? = null
        var longLink: Uri? = null
        private val parameters = LinkedHashMap<String, String>()

        fun setAndroidParameters(androidParameters: AndroidParameters): Builder = apply { parameters += androidParameters.parameters }

        fun setIosParameters(iosParameters: IosParameters): Builder = apply { parameters += iosParameters.parameters }

        fun buildDynamicLink(): DynamicLink {
            val prefix = requireNotNull(domainUriPrefix) { "FDL domain is missing. Set with setDomainUriPrefix()." }
            val deepLink = requireNotNull(link) { "Link is missing. Set with setLink()." }
            val query = (linkedMapOf("link" to deepLink.toString()) + parameters).entries
                .joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
            return DynamicLink(Uri.parse("${prefix.trimEnd('/')}/?$query"))
        }

        /** A short link for [longLink], or for the long link built from this builder when none is set. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> = taskOf { links.shorten(longLink ?: buildDynamicLink().uri) }
    }

    class AndroidParameters internal constructor(internal val parameters: Map<String, String>) {
        /** Without a package name, the running app's package is used. */
        class Builder(private val packageName: String? = appContext()?.packageName) {
            fun build(): AndroidParameters = AndroidParameters(packageName?.let { mapOf("apn" to it) }.orEmpty())
        }
    }

    class IosParameters internal constructor(internal val parameters: Map<String, String>) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null

            fun build(): IosParameters = IosParameters(linkedMapOf("ibi" to bundleId) + appStoreId?.let { mapOf("isi" to it) }.orEmpty())
        }
    }
}

class ShortDynamicLink internal constructor(val shortLink: Uri?, val previewLink: Uri?)

class PendingDynamicLinkData internal constructor(val link: Uri?)
