/*
 * Renders a full-width, rounded Material 3 button labelled with the text_ok string, filled with
 * one color resource and outlined in another. The caller supplies only the click action, and
 * nothing else here holds state.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
internal fun SizeGuideDialogConfirmButton(
    onClick: () -> Unit
) {
    // The label and the 2 dp border both use button_secondary, so changing that one resource keeps
    // them matched. The container takes input_focused_border_color on its own. The 16 dp top
    // padding spaces the button from whatever sits above it.
    Button(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(
            size = 16.dp
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(
                id = R.color.input_focused_border_color,
            ),
            contentColor = colorResource(
                id = R.color.button_secondary,
            )
        ),
        border = BorderStroke(
            width = 2.dp,
            color = colorResource(
                id = R.color.button_secondary
            )
        ),
        onClick = onClick,
        content = {
            Text(
                modifier = Modifier.padding(4.dp),
                text = stringResource(id = R.string.text_ok),
                style = AppTheme.typography.buttonText
            )
        }
    )
}
