/*
 * Draws a rounded, bordered Material 3 button that passes the caller's modifier, label and click
 * handler straight through, taking every color from app color resources.
 */
package com.valsavo.genzart.base.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun AppDialogButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit
) {
    // The container uses the focused-input border color, while the label and the 2 dp border share
    // the secondary button color, so the text matches its outline.
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.input_focused_border_color),
            contentColor = colorResource(R.color.button_secondary),
        ),
        border = BorderStroke(2.dp, colorResource(R.color.button_secondary))
    ) {
        // This 4 dp padding is added inside the Button's own content padding.
        Text(modifier = Modifier.padding(4.dp), text = title)
    }
}
