/*
 * Groups the app's named text styles into one value, which the theme supplies through a
 * composition local.
 */
package com.valsavo.genzart.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every field is required, so each place that builds an instance must supply every style.
 */
data class AppTypography(
    val screenTitle: TextStyle,
    val subTitle: TextStyle,
    val buttonText: TextStyle,
    val buttonSecondaryText: TextStyle,
    val basicText: TextStyle,
    val basicSemiBold: TextStyle,
    val basicBold: TextStyle,
    val basicSmallText: TextStyle,
    val inputText: TextStyle,
    val caption2Text: TextStyle,
    val caption2TextBold: TextStyle,
    val progressText: TextStyle,
    val commentText: TextStyle,
)
