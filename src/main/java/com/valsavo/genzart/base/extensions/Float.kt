/*
 * Scales the screen width in dp by the receiver, so 0.5f gives half the width.
 */
package com.valsavo.genzart.base.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun Float.screenWidthDp() = LocalConfiguration.current.screenWidthDp.dp * this
