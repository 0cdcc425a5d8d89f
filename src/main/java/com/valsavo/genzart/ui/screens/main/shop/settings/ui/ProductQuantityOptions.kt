/*
 * Draws a product-quantity row: a caption on the left, then a decrement button, the current count
 * and an increment button at the right end. The composable keeps no state of its own. It displays
 * the quantity it is given and only reports taps through onDown and onUp. The count on screen
 * changes only when the caller updates quantity and the row recomposes. Both round buttons come
 * from one private helper, which draws the same arrow icon and turns it around for the increment
 * side.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun ProductQuantityOptions(
    quantity: Int,
    onUp: () -> Unit,
    onDown: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f lets the caption take all the leftover width, which pushes the buttons
        // and count to the end of the row.
        ProductOptionLabel(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.text_product_quantity)
        )
        QuantityButton(isNext = false, onClick = onDown)

        // The 22dp minimum width keeps a short count such as 5 from narrowing its slot and moving
        // the increment button.
        Text(
            text = quantity.toString(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .defaultMinSize(minWidth = 22.dp),
            color = colorResource(R.color.quantity_text),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subTitle
        )

        QuantityButton(isNext = true, onClick = onUp)
    }
}

/**
 * With isNext false the arrow points back, as for decrement; with true it is rotated to point
 * forward.
 */
@Composable
private fun QuantityButton(
    isNext: Boolean = false,
    onClick: () -> Unit,
) {
    val icon = R.drawable.ic_back_arrow
    val iconDescription = R.string.picture_arrow_back

    // Clipping to CircleShape before clickable keeps the press ripple inside the 36dp circle.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(
                color = colorResource(R.color.drag_button_color),
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.button_secondary),
                shape = CircleShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(iconDescription),
            // The back arrow is turned around to point forward
            modifier = Modifier
                .then(if (isNext) Modifier.rotate(180f) else Modifier)
                .size(24.dp),
            tint = colorResource(R.color.button_secondary)
        )
    }
}
