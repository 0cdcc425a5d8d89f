package com.lorravo.compose.numberpicker

/**
 * Defines hours and minutes.
 */
data class FullHours(
    override val hours: Int,
    override val minutes: Int,
) : Hours
