/*
 * Shows a modal dialog where the user picks one country from a scrolling wheel picker and hands
 * the choice back through onDismiss. The selection lives in one remembered state: the picker
 * writes to it on each scroll, and both ways out of the dialog read it.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.chargemap.compose.numberpicker.ListItemPicker
import com.valsavo.genzart.base.components.button.AppDialogButton
import com.valsavo.genzart.model.product.country.ProductCountry
import com.braralix.genzart.R

/**
 * onDismiss is the only result; it is called with the current selection whether the user confirms
 * or dismisses.
 */
@Composable
fun SelectCountryDialog(
    country: ProductCountry?,
    countries: List<ProductCountry>,
    onDismiss: (country: ProductCountry) -> Unit
) {
    // Seeded once, from the given country or else the first list entry. countries must be
    // non-empty when country is null, because first() throws on an empty list. Later changes to
    // the country argument do not reset it while the dialog stays composed.
    val state = remember {
        mutableStateOf(country ?: countries.first())
    }

    // Back press or tapping outside also reports the country currently shown in the picker, not
    // the starting value.
    Dialog(
        onDismissRequest = { onDismiss(state.value) }
    ) {
        // Background and border use the same 20.dp shape, so the border follows the rounded
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.dialog_bg),
                    shape = RoundedCornerShape(20.dp)
                )
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.border_dialog),
                    shape = RoundedCornerShape(20.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed 200.dp height bounds how many picker rows are visible.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                // Each entry is drawn by its displayName, and every scroll step replaces the
                // shared selection.
                ListItemPicker(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.value,
                    dividersColor = colorResource(id = R.color.border_dialog),
                    onValueChange = {
                        state.value = it
                    },
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.input_text_color),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    list = countries,
                    label = { it.displayName }
                )
            }
            // OK reports the same selection that a dismissal would.
            AppDialogButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                title = stringResource(id = R.string.text_ok),
                onClick = { onDismiss(state.value) }
            )
        }
    }
}
