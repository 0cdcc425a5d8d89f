package com.valsavo.genzart.util

import java.util.Date
import java.util.TimeZone

/**
 * Date Utils
 */
object DateUtils {

    /**
     * Get Default Zone Offset.
     *
     * @return offset in milliseconds.
     */
    private fun getDefaultZoneOffset(): Int {
        val tz: TimeZone = TimeZone.getDefault()
        // DST savings are added whenever the zone has DST, even when DST is not in effect at the
        // given date.
        return tz.rawOffset + tz.dstSavings
    }

    /**
     * Get date with current timestamp + milliseconds timezone offset
     *
     * @param date that needs to add local time offset.
     * @return date with local time offset.
     */
    fun getDateWithLocalOffset(date: Date): Date {
        // Example: with UTC+2 raw and 1 hour DST savings, 3 hours are added to the timestamp.
        return Date(date.time + getDefaultZoneOffset())
    }
}
