/*
 * Renders the bottom order panel of a mockup preview: a fixed-height gradient strip with a
 * scrollable column drawn over it. The column holds a variant picker, quantity controls, an order
 * button showing the price, and a taxes caption. All state is hoisted, so the function only
 * displays the price, quantity and variants it is given and forwards taps to the caller's
 * callbacks. The caller must pass new values for a quantity or variant change to appear.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupVariantUiModel
import com.valsavo.genzart.ui.screens.main.shop.settings.ui.ProductQuantityOptions
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun MockupInfoSection(
    price: Double,
    quantity: Int,
    onOrder: () -> Unit,
    onUpQuantity: () -> Unit,
    onDownQuantity: () -> Unit,
    mockupVariants: List<MockupVariantUiModel>,
    onSelectMockupVariant: (MockupVariantUiModel) -> Unit,
) {
    // Box stacks its children, so the 62dp gradient lies behind the top of the column instead of
    // pushing it down.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            colorResource(R.color.bg_gradient_divider_start),
                            colorResource(R.color.bg_gradient_divider_end),
                        ),
                    ),
                ),
        )
        // The column scrolls with a scroll state remembered across recompositions, so content
        // taller than the parent's space stays reachable without losing its position.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(
                    rememberScrollState(),
                ),
        ) {
            // The picker shows only when there are two or more variants. With zero or one variant
            // there is nothing to choose, so it is omitted.
            if (mockupVariants.isNotEmpty() && mockupVariants.size > 1) {
                MockupVariantsSection(
                    variants = mockupVariants,
                    onSelect = onSelectMockupVariant,
                )
            }
            ProductQuantityOptions(
                quantity = quantity,
                onUp = onUpQuantity,
                onDown = onDownQuantity,
            )
            // The price is passed as a format argument to the order pattern string, so how it is
            // rendered depends on that resource's format specifier.
            AppButton(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                title = stringResource(R.string.pattern_order_price, price),
                onClick = onOrder,
            )
            // A full-width, centred caption sits below the button, with 10dp of vertical padding.
            Text(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.text_taxes),
                color = colorResource(R.color.general_text),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption2Text,
            )
        }
    }
}
