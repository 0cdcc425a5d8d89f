package com.valsavo.genzart.ui.screens.main.generation.tool

class StopWatchHelper {

    companion object {

        const val DEFAULT_TIME = "0.00"

        fun getFormattedTimeFromStart(startTime: Long): String {
            // Elapsed milliseconds since startTime, which must come from currentTimeMillis.
            val startTimestamp = System.currentTimeMillis() - startTime
            return format(startTimestamp)
        }

        /**
         * Example: 5070 ms pads 70 to "070", giving "5.07".
         */
        private fun format(timestamp: Long): String {
            // Hundredths of a second: pad the milliseconds to three digits before taking the first two
            val millis = (timestamp % 1000).toString().padStart(3, '0').take(2)
            // Seconds wrap at 60 and minutes are dropped, so 61500 ms shows as "1.50".
            val seconds = ((timestamp / 1000) % 60).toString()
             return "$seconds.$millis"
        }
    }
}
