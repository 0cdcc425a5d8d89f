/*
 * Defines the app's text styles in two parallel sets that both draw on one bundled Poppins font
 * family. The custom AppTypography set is exposed through a static composition local, so
 * composables read it only if an ancestor provides it. The Material 3 Typography set is separate
 * and is presumably handed to the Material theme so that built-in components use the same fonts.
 * Neither set derives from the other, so changing a size in one leaves the matching style in the
 * other unchanged.
 */
package com.valsavo.genzart.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.braralix.genzart.R

/**
 * Maps each weight to its own font file, covering W400 to W700. FontWeight.Normal, Medium,
 * SemiBold and Bold equal W400, W500, W600 and W700, so every weight used below has a dedicated
 * file.
 */
val fontFamily = FontFamily(
    Font(R.font.poppins_regular, FontWeight.W400),
    Font(R.font.poppins_medium, FontWeight.W500),
    Font(R.font.poppins_semi_bold, FontWeight.W600),
    Font(R.font.poppins_bold, FontWeight.W700),
)

/**
 * A static local does not track individual readers, so providing a different value recomposes the
 * whole subtree under the provider. Nothing is provided by default, so a CompositionLocalProvider
 * must supply an AppTypography above any composable that reads it.
 */
val localAppTypography = staticCompositionLocalOf<AppTypography> {
    // Runs only when the local is read with no provider above it, and throws IllegalStateException
    // with this message.
    error("No colors provided")
}

/**
 * Holds thirteen custom styles, each using fontFamily with a line height of 16, 18 or 24 sp. Some
 * entries hold equal values, for example basicSmallText, inputText and commentText are all 12 sp
 * Normal with 18 sp line height. Each is still a separate TextStyle, so editing one does not
 * change the others.
 */
val appTypography = AppTypography(
    screenTitle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    subTitle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    buttonText = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    buttonSecondaryText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 18.sp
    ),
    basicText = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    basicSemiBold = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    basicBold = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    basicSmallText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp
    ),
    inputText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp
    ),
    caption2Text = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    caption2TextBold = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    ),
    progressText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    commentText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp
    )
)

/**
 * Overrides all fifteen Material 3 roles and sets only weight, size and family on each. Each
 * TextStyle passed here replaces that role's default outright, so line height and letter spacing
 * stay unspecified rather than taking Material's per-role values.
 */
val themeTypography = Typography(
    // Display
    displayLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 57.sp,
        fontFamily = fontFamily,
    ),
    displayMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 45.sp,
        fontFamily = fontFamily,
    ),
    displaySmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 36.sp,
        fontFamily = fontFamily,
    ),
    // Headline
    headlineLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 32.sp,
        fontFamily = fontFamily,
    ),
    headlineMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        fontFamily = fontFamily,
    ),
    headlineSmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        fontFamily = fontFamily,
    ),
    //Title
    titleLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
        fontFamily = fontFamily,
    ),
    titleMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        fontFamily = fontFamily,
    ),
    titleSmall = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        fontFamily = fontFamily,
    ),
    // Body
    bodyLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = fontFamily,
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = fontFamily,
    ),
    bodySmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = fontFamily,
    ),
    // Label
    labelLarge = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        fontFamily = fontFamily,
    ),
    labelMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        fontFamily = fontFamily,
    ),
    labelSmall = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        fontFamily = fontFamily,
    ),
)
