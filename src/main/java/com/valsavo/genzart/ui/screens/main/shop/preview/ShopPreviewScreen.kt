/*
 * Renders the shop mockup preview from two view models: it collects their flows as Compose state
 * and passes the values plus callbacks down to the header, preview and info sections. Quantity
 * changes go to the order view model and variant picks go to the preview view model; the updated
 * flows then trigger recomposition.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.braralix.genzart.R
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import com.valsavo.genzart.ui.screens.main.shop.preview.ui.MockupInfoSection
import com.valsavo.genzart.ui.screens.main.shop.preview.ui.MockupPreviewHeader
import com.valsavo.genzart.ui.screens.main.shop.preview.ui.MockupPreviewUi
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun ShopPreviewScreen(
    viewModel: ShopPreviewViewModel,
    orderViewModel: ShopOrderViewModel,
    onBack: () -> Unit,
    onOrder: () -> Unit,
) {
    // These initial values are shown until each flow first emits, so the first frame has empty
    // padding, quantity 1 and no variants.
    val insets = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val quantity = orderViewModel.quantity.collectAsState(initial = 1)
    val mockupVariants = viewModel.mockupVariants.collectAsState(emptyList())
    // No initial value is given here, so these must be StateFlows and are read with their current
    // value.
    val mockupInfo = viewModel.mockupInfo.collectAsState()
    val selectedMockup = viewModel.selectedMockupVariant.collectAsState()

    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.surface_main)
        ) {
            Column(
                modifier = Modifier.padding(top = insets.value.top, bottom = insets.value.bottom)
                    .fillMaxSize(),
            ) {
                MockupPreviewHeader(
                    onBack,
                )
                // Title and size stay null until mockup info has loaded.
                MockupPreviewUi(
                    selectedMockup.value,
                    mockupInfo.value?.title,
                    mockupInfo.value?.size
                )
                // Total is unit price times quantity, for example 12.5 × 3 = 37.5, and it falls
                // back to 0.0 while info is null.
                MockupInfoSection(
                    (mockupInfo.value?.price ?: 0.0) * quantity.value,
                    quantity.value,
                    onOrder,
                    orderViewModel::onUpQuantity,
                    orderViewModel::onDownQuantity,
                    mockupVariants.value,
                    viewModel::onSelectMockupVariant
                )
            }
        }
    }
}
