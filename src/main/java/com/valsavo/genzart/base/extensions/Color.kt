package com.valsavo.genzart.base.extensions

import androidx.compose.ui.graphics.Color

/**
 * Parses a hex color such as "#1C2A3B".
 */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor(this))
