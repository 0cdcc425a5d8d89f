package com.lorravo.compose.numberpicker

/**
 * A 12-hour time: dayTime tells which half of the day the hours fall in.
 */
data class AMPMHours(
    override val hours: Int,
    override val minutes: Int,
    val dayTime: DayTime,
) : Hours {
    enum class DayTime {
        AM,
        PM,
    }
}
