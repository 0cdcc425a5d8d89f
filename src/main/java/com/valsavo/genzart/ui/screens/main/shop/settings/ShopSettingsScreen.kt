/*
 * Compose screen where the user pages through products, picks size, colour and quantity, and asks
 * for a preview. Data comes in from two view models: `ShopSettingsViewModel` supplies insets, the
 * product list (LiveData), a `uiState` flow and a progress ticker, while `ShopOrderViewModel` owns
 * the quantity and its increment and decrement. The selected product lives only in local Compose
 * state. Size, colour and preview actions are passed up together with the pager's current page
 * index. `uiState` decides whether a full-screen progress overlay or an alert dialog is drawn over
 * the content.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppSimpleHeader
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.components.loading.LoadingViewWithLottie
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductColorUi
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductUi
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ShopSettingsUiState
import com.valsavo.genzart.ui.screens.main.shop.settings.ui.SettingsProductOptions
import com.valsavo.genzart.ui.screens.main.shop.settings.ui.SettingsProductPager
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShopSettingsScreen(
    viewModel: ShopSettingsViewModel,
    orderViewModel: ShopOrderViewModel,
    onBack: () -> Unit,
    onPreview: (index: Int) -> Unit
) {
    val paddings = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    // Starts as null and is filled only when the pager calls `setSelectedProduct`. Because it is
    // kept with `remember`, it survives recomposition but not a configuration change.
    var selectedProduct by remember {
        mutableStateOf<ProductUi?>(null)
    }
    // Until the LiveData emits, the list is empty, so `MainContent` shows just the header.
    val products = viewModel.products.observeAsState(initial = listOf()).value
    val uiState = viewModel.uiState.collectAsState(ShopSettingsUiState.None).value
    // Quantity is shown as 1 until the order view model's flow emits a value.
    val quantity = orderViewModel.quantity.collectAsState(1).value
    val pagerState = rememberPagerState()
    // The ticker is a string, starting at "0", and is handed straight to the overlay's
    // `tickerValue`.
    val progress = viewModel.ticker.collectAsState("0").value

    val context = LocalContext.current
    // Logs the analytics click event first, then forwards the page index unchanged to the caller's
    // `onPreview`.
    val handlePreviewClick: (index: Int) -> Unit = {
        viewModel.sendButtonClickEvent(
            context = context,
            buttonName = "Select_Product_Preview_With_Art_Button"
        )
        onPreview(it)
    }

    GenZArtTheme {

        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = colorResource(id = R.color.surface_main)
        ) {
            // Only the top and bottom insets are applied here; horizontal insets are ignored.
            Box(
                modifier = Modifier
                    .padding(
                        top = paddings.top,
                        bottom = paddings.bottom
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                MainContent(
                    state = pagerState,
                    list = products,
                    quantity = quantity,
                    onBack = onBack,
                    onPreview = handlePreviewClick,
                    onSelectSize = viewModel::onSelectSize,
                    onSelectColor = viewModel::onSelectColor,
                    ui = selectedProduct,
                    setSelectedProduct = { selectedProduct = it },
                    onUpQuantity = orderViewModel::onUpQuantity,
                    onDownQuantity = orderViewModel::onDownQuantity
                )

                // Both `Preview` and `Generation` show the same overlay. It is declared after
                // `MainContent` in the same `Box`, so it draws on top, and its opaque
                // surface-colour background hides the content underneath.
                val isVisible = when (uiState) {
                    is ShopSettingsUiState.Preview -> true
                    is ShopSettingsUiState.Generation -> true
                    else -> false
                }

                if (isVisible) {
                    LoadingViewWithLottie(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.surface_main)),
                        tickerValue = progress,
                        message = stringResource(id = R.string.create_mockup_in_progress)
                    )
                }
            }
        }

        // Dialogs are placed outside the `Surface` but inside the theme. Each failure alert calls
        // `onClearState` on both confirm and dismiss, so closing it either way resets the state.
        // The loading dialog gets no callbacks here.
        when (uiState) {
            is ShopSettingsUiState.Loading -> AppLoadingDialog()
            is ShopSettingsUiState.Failure.Loading -> AppAlert(
                title = stringResource(R.string.alert_title_failure_load_shop),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::onClearState,
                onDismiss = viewModel::onClearState
            )
            is ShopSettingsUiState.Failure.DataIsMissing -> AppAlert(
                title = stringResource(R.string.alert_title_failure_data_is_missing),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::onClearState,
                onDismiss = viewModel::onClearState
            )
            is ShopSettingsUiState.Failure.Other -> {
                // The message may be null; in that case the generic shop-load failure title is
                // shown instead.
                val message = uiState.message
                AppAlert(
                    title = message ?: stringResource(R.string.alert_title_failure_load_shop),
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = viewModel::onClearState,
                    onDismiss = viewModel::onClearState
                )
            }

            else -> {}
        }

    }
}

/**
 * Holds no state of its own; everything arrives through parameters and leaves through callbacks.
 */
@Composable
@ExperimentalPagerApi
private fun MainContent(
    state: PagerState,
    list: List<ProductUi>,
    quantity: Int,
    onBack: () -> Unit,
    onPreview: (index: Int) -> Unit,
    onSelectSize: (option: String, index: Int) -> Unit,
    onSelectColor: (option: ProductColorUi, index: Int) -> Unit,
    ui: ProductUi?,
    setSelectedProduct: (product: ProductUi) -> Unit,
    onUpQuantity: () -> Unit,
    onDownQuantity: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppSimpleHeader(
            title = stringResource(R.string.text_shop),
            onBack = onBack
        )

        // With an empty list, the pager, options and preview button are all skipped.
        if (list.isNotEmpty()) {
            SettingsProductPager(
                state = state,
                list = list,
                onSelectProduct = setSelectedProduct
            )
            // `state.currentPage` is read when the lambda runs, so the index sent with a size or
            // colour is the page visible at the moment of the click. For example, picking a colour
            // while the third page is showing sends index 2.
            SettingsProductOptions(
                ui = ui,
                quantity = quantity,
                onUpQuantity = onUpQuantity,
                onDownQuantity = onDownQuantity,
                onSelectSize = { onSelectSize(it, state.currentPage) },
                onSelectColor = { onSelectColor(it, state.currentPage) }
            )

            // Sends the current page index to `onPreview`, which in the screen is
            // `handlePreviewClick`, so the event is logged before navigation.
            AppButton(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
                title = stringResource(R.string.text_preview_with_art),
                onClick = {
                    onPreview(state.currentPage)
                }
            )
        }

    }


}
