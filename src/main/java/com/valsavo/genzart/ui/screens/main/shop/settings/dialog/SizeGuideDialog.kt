/*
 * Shows a size guide in a modal dialog: a title, a choice of measurement types, a size table for
 * the chosen type, an image section and an OK button. The chosen type is local state, seeded from
 * the first key of the measurements map. Selecting another type updates that state, and the table
 * then reads the map again with the new key. The OK button and the dialog's own dismiss request
 * both call onDismiss, so the caller decides when to hide the dialog.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.valsavo.genzart.base.components.button.AppBorderedButton
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.model.product.size.ProductTableSize
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductSizeUi
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
fun SizeGuideDialog(
    sizes: List<ProductSizeUi>,
    measurements: Map<ProductMeasurementType, List<ProductTableSize>>,
    imageSizes: String?,
    onDismiss: () -> Unit,
) {
    // The selection survives recomposition. Because remember has no key, a new measurements map
    // keeps the old selection, even if that key is no longer present.
    var selectedMeasurement by remember {
        // Callers must pass at least one measurement, because first() throws on an empty map.
        mutableStateOf(measurements.keys.first())
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.backgroundColor), RoundedCornerShape(20.dp)
                )
                .border(
                    1.dp,
                    colorResource(R.color.border_dialog),
                    RoundedCornerShape(20.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.text_size_guide),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.subtitle),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subTitle
            )

            // Every key of the map is offered as an option. The callback writes the chosen key
            // back into the local state.
            SizeGuideDialogMeasurements(
                measurements = measurements.keys,
                selectedMeasurement = selectedMeasurement,
                onSelect = { selectedMeasurement = it }
            )

            // The lookup yields null when the map has no entry for the selected key, and the table
            // receives that null as-is.
            SizeGuideDialogTable(sizes, measurements[selectedMeasurement])

            // The nullable image string is passed through unchanged.
            SizeGuideDialogImage(imageSizes)

            AppBorderedButton(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                stringResource(R.string.text_ok),
                onClick = onDismiss
            )
        }
    }
}
