/*
 * Renders one product-option caption as a single line of text in the subtitle colour and
 * typography, with the caller's modifier passed straight through.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * The label text is shown as given; the caller supplies the already-resolved string.
 */
@Composable
fun ProductOptionLabel(
    modifier: Modifier = Modifier,
    label: String,
) {
    Text(
        text = label,
        modifier = modifier,
        color = colorResource(R.color.subtitle),
        style = AppTheme.typography.subTitle
    )
}
