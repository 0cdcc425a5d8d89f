/*
 * Resolves string resources by ID through the held Context, so callers can get localized text
 * without holding a Context themselves.
 */
package com.valsavo.genzart.service

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

class ResourceProvider(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.resources.getString(resId)

    /**
     * The arguments fill the resource's format placeholders, so their number and types must match
     * that string.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        context.resources.getString(resId, *formatArgs)

    fun getResources(): Resources = context.resources
}
