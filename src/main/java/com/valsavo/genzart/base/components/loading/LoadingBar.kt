/*
 * Draws an indeterminate circular spinner, 64 dp across with a 2 dp teal stroke, that callers
 * place on screen.
 */
package com.valsavo.genzart.base.components.loading

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun AppLoadingBar(
    modifier: Modifier = Modifier,
) {
    // No progress value is given, so the spinner keeps turning until it leaves composition.
    CircularProgressIndicator(
        modifier = modifier.size(64.dp),
        color = colorResource(id = R.color.teal_700),
        strokeWidth = 2.dp,
    )
}
