package com.lorravo.compose.numberpicker

/**
 * Hours and minutes of a time; FullHours and AMPMHours implement it. Declared here because the
 * served picker (com.chargemap.compose.numberpicker) seals its own Hours to its own package.
 */
interface Hours {
    val hours: Int
    val minutes: Int
}
