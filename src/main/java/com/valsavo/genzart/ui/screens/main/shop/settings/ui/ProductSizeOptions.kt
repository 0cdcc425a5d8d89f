package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

// Content of the size guide text button
private val guideButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.text_guide),
        style = AppTheme.typography.buttonText,
        color = colorResource(R.color.button_secondary)
    )
}
