package com.valsavo.genzart.util

import java.util.Date
import java.util.TimeZone

/**
 * Date Utils
 */
object DateUtils {

    /**
     * Get date with current timestamp + milliseconds timezone offset
     *
     * @param date that needs to add local time offset.
     * @return date with local time offset.
     */
    fun getDateWithLocalOffset(date: Date): Date {
        // Example: with UTC+2 raw and 1 hour DST savings, 3 hours are added when DST is in effect
        // at the date.
        return Date(date.time + TimeZone.getDefault().getOffset(date.time))
    }
}
