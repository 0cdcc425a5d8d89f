/*
 * Shows a circular spinner centered in all available space, colored from an app color resource.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun PostProgressUi() {
    // Filling the parent is what lets Center alignment put the 64 dp spinner in the middle of the
    // whole area, not just its own bounds.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = colorResource(id = R.color.teal_700),
            strokeWidth = 2.dp
        )
    }
}
