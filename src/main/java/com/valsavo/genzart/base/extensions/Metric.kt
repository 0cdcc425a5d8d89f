/*
 * Scales dp and px by display density, so 10 dp at 2.0 gives 20 px.
 */
package com.valsavo.genzart.base.extensions

import android.content.Context

fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

fun Context.pxToDp(px: Int): Float = px / resources.displayMetrics.density
