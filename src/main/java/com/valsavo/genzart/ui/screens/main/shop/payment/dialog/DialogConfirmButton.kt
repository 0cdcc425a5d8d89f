/*
 * Draws a dialog's confirm button: a full-width, rounded Material 3 button with the app's OK
 * string as its label, which passes clicks straight to the caller's onClick. The border and the
 * label share one colour resource, and the fill uses a second colour resource. The label's text
 * style comes from AppTheme.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment.dialog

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

import com.valsavo.genzart.ui.theme.AppTheme

import com.braralix.genzart.R

@Composable
fun DialogConfirmButton(
    onClick: () -> Unit,
) {
    // The 16dp top padding separates the button from the dialog content above it, and the 2dp
    // border is drawn inside the same 16dp rounded shape.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.input_focused_border_color),
            contentColor = colorResource(R.color.button_secondary),
        ),
        border = BorderStroke(2.dp, color = colorResource(R.color.button_secondary)),
    ) {
        // The extra 4dp padding adds to the button's own content padding around the label.
        Text(
            text = stringResource(R.string.text_ok),
            modifier = Modifier.padding(4.dp),
            style = AppTheme.typography.buttonText
        )
    }
}
