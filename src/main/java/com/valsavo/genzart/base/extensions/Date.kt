package com.valsavo.genzart.base.extensions

import android.text.format.DateUtils
import java.util.Date

/**
 * Time since the date in words, for example "5 minutes ago" or "2 days ago".
 */
fun formatByAgo(date: Date): String = DateUtils.getRelativeTimeSpanString(
    date.time,
    System.currentTimeMillis(),
    DateUtils.MINUTE_IN_MILLIS
).toString()
