package com.valsavo.genzart.network.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateJsonAdapter {
    /**
     * One shared SimpleDateFormat, which is not thread-safe; parse and format calls on
     * this adapter are synchronized so they cannot corrupt each other.
     */
    private val sdf = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)

    @Synchronized
    @FromJson
    fun fromJson(date: String) = sdf.parse(date)
        ?: error("Parse [$date] to date has errors, pattern=[$DATE_FORMAT]")

    @Synchronized
    @ToJson
    fun toJson(date: Date) = sdf.format(date)

    companion object {
        // Locale.ENGLISH keeps day and month names English; 'GMT' is literal text, so the
        // formatter's default zone is used, not GMT.
        private const val DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"
    }
}
