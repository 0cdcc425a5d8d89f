/*
 * Opens URLs with ACTION_VIEW intents and reports whether an app accepted the link, so store links
 * can fall back to the web page.
 */
package com.valsavo.genzart.base.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openPlayMarket(
    packageName: String
) {
    // If no app handles the market scheme, retry with the store's web address.
    if (!startLink("market://details?id=$packageName")) {
        startLink("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/**
 * Opens the link in whatever app handles it; without one nothing happens.
 */
fun Context.openLink(url: String) {
    startLink(url)
}

private fun Context.startLink(link: String): Boolean {
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}
