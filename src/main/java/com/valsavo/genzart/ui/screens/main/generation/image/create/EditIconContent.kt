/*
 * Draws the edit drawable sized to a pixel Size given at call time, converted to dp with the
 * density captured at construction.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Suppress("FunctionName")
internal class EditIconContent(
    private val density: Density,
) {

    @Composable
    operator fun invoke(size: Size) {
        // Width and height each come from size.toDpSize() under the held density, so 96×48 px at
        // density 2 gives a 48×24 dp box. The padding follows the sizing and takes 16 dp from each
        // side inside that box, which leaves a 16×0 dp icon in this example. A null
        // contentDescription marks the image as decorative.
        Image(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier
                .width(with(density) { size.toDpSize() }.width)
                .height(with(density) { size.toDpSize() }.height)
                .padding(16.dp)
        )
    }
}
