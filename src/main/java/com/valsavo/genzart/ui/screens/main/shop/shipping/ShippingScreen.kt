/*
 * Shows the shipping-address form for a shop order and sends its edits and dialogs through
 * ShippingViewModel. ShippingScreen collects the view model's field flows as value-and-setter
 * pairs and passes them to ShippingForm. It then overlays a loading dialog, an alert or the
 * country picker, chosen by the current ShippingUiState. The checkout button is enabled only once
 * ShopOrderViewModel has an image URL; its click logs an event and then hands control to the
 * caller's onCreateOrder. ShippingForm marks the address, city and email inputs as errors while
 * the matching failure state is active, and pads its scrolling column while the keyboard is open.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppInput
import com.valsavo.genzart.base.components.AppSimpleHeader
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.components.rememberKeyboardState
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.model.product.country.ProductCountry
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import com.valsavo.genzart.ui.screens.main.shop.shipping.dialog.SelectCountryDialog
import com.valsavo.genzart.ui.screens.main.shop.shipping.model.ShippingUiState
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

/**
 * Entry composable for the shipping step; navigation is left to the caller through onBack and
 * onCreateOrder, while form values, the country list and UI state come from the two view models.
 */
@Composable
fun ShippingScreen(
    viewModel: ShippingViewModel,
    orderViewModel: ShopOrderViewModel,
    onBack: () -> Unit,
    onCreateOrder: () -> Unit
) {
    // Until the insets flow emits, the Paddings.empty initial value supplies the column's top and
    // bottom padding.
    val paddings = viewModel.insets.collectAsState(initial = WindowInsetsService.Paddings.empty).value
    val context = LocalContext.current
    val (fullName, setFullName) = viewModel.fullName.collectAsMutableState()
    val (address1, setAddress1) = viewModel.address1.collectAsMutableState()
    val (address2, setAddress2) = viewModel.address2.collectAsMutableState()
    val (zipCode, setZipCode) = viewModel.zipCode.collectAsMutableState()
    val (city, setCity) = viewModel.city.collectAsMutableState()
    val (email, setEmail) = viewModel.email.collectAsMutableState()
    // Only the value is destructured; the country changes through the selection dialog, whose
    // dismissal goes to viewModel::onSelectCountry, not through a setter here.
    val (country) = viewModel.selectedCountry.collectAsMutableState()
    // Starts as an empty list, so the country dialog can open with no options before the flow
    // first emits.
    val countries = viewModel.countries.collectAsState(initial = emptyList()).value
    val focusManager = LocalFocusManager.current
    // The same state drives two things: the error highlights inside ShippingForm and the overlay
    // chosen in the when block below.
    val state = viewModel.uiState.collectAsState(initial = ShippingUiState.None).value
    // Gates checkout: for example, null or "" gives isNullOrEmpty() true, so enable becomes false;
    // any non-empty URL enables the button.
    val highResImage = orderViewModel.postImageUrl.collectAsState(initial = null).value
    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.surface_main)
        ) {
            Column(
                modifier = Modifier
                    .padding(top = paddings.top, bottom = paddings.bottom)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AppSimpleHeader(title = stringResource(id = R.string.text_shipping), onBack = onBack)
                // paddingBottom is passed so the keyboard spacer can subtract the bottom inset
                // that this outer column already applies.
                ShippingForm(
                    state = state,
                    fullName = fullName,
                    setFullName = setFullName,
                    address1 = address1,
                    setAddress1 = setAddress1,
                    address2 = address2,
                    setAddress2 = setAddress2,
                    zipCode = zipCode,
                    setZipCode = setZipCode,
                    city = city,
                    setCity = setCity,
                    email = email,
                    setEmail = setEmail,
                    paddingBottom = paddings.bottom,
                    onSelectCountry = focusManager.runWithClear(viewModel::startSelectCountry),
                    country = country
                )
                AppButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                    title = stringResource(id = R.string.text_check_out),
                    onClick = focusManager.runWithClear {
                        viewModel.sendButtonClickedEvent(
                            context,  buttonName = "Shipping_Address_Order_Button"
                        )
                        // The form values are not read here, so whatever checks run before the
                        // order is created happen outside this composable.
                        onCreateOrder()
                    },
                    enable = highResImage.isNullOrEmpty().not()
                )
            }
        }
        // Emitted after the Surface inside GenZArtTheme so overlays draw on top of the form;
        // Failure.Address, Failure.City, Failure.Email and None fall to else and only show as
        // input errors.
        when (state) {
            is ShippingUiState.Loading -> AppLoadingDialog()
            is ShippingUiState.Failure.Other -> AppAlert(
                title = state.message,
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = viewModel::onClearState
            )
            is ShippingUiState.Dialog.SelectCountry -> SelectCountryDialog(
                country = country,
                countries = countries,
                onDismiss = viewModel::onSelectCountry
            )
            is ShippingUiState.Failure.Country -> AppAlert(
                title = stringResource(id = R.string.alert_title_failed_selected_country),
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = viewModel::onClearState
            )
            else -> Unit
        }
    }
}

/**
 * Declared on ColumnScope so it can use weight(1f), which only a Column child can apply.
 */
@Composable
private fun ColumnScope.ShippingForm(
    state: ShippingUiState,
    modifier: Modifier = Modifier,
    fullName: String,
    address1: String,
    address2: String,
    zipCode: String,
    city: String,
    email: String,
    paddingBottom: Dp,
    setFullName: (String) -> Unit,
    setAddress1: (String) -> Unit,
    setAddress2: (String) -> Unit,
    setZipCode: (String) -> Unit,
    setCity: (String) -> Unit,
    setEmail: (String) -> Unit,
    country: ProductCountry?,
    onSelectCountry: () -> Unit
) {
    // Supplies isShow and heightDp for the trailing spacer; for example, a 300.dp keyboard with
    // 24.dp bottom padding gives a 276.dp spacer, because the outer column already pads by that
    // bottom inset.
    val keyboardState = rememberKeyboardState()
    val focusManager = LocalFocusManager.current
    // weight(1f) makes the form take the height left between header and button, so only the fields
    // scroll and the checkout button stays pinned below them.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            text = stringResource(id = R.string.text_shipping_address),
            style = AppTheme.typography.subTitle,
            color = colorResource(id = R.color.subtitle)
        )
        AppInput(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            label = stringResource(id = R.string.text_full_name),
            value = fullName,
            setValue = setFullName
        )
        // Highlighted only while state is Failure.Address; typing does not clear the flag here,
        // only a state change does.
        AppInput(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            label = stringResource(id = R.string.text_address_line_1),
            value = address1,
            setValue = setAddress1,
            isError = state is ShippingUiState.Failure.Address
        )
        AppInput(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            label = stringResource(id = R.string.text_address_line_2),
            value = address2,
            setValue = setAddress2
        )
        // The country row is left out entirely while no country is selected, so the picker cannot
        // be opened from the form until one exists.
        if (country != null) {
            // Read-only: setValue ignores input and the row acts as a button that opens the
            // country selection through onSelectCountry.
            AppInput(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                label = stringResource(id = R.string.text_country),
                value = country.displayName,
                setValue = {},
                hasAction = true,
                onClick = onSelectCountry
            )
        }
        // Requests a numeric keyboard for the zip code; the value still travels as a String
        // through setZipCode.
        AppInput(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            label = stringResource(id = R.string.text_zip_code),
            value = zipCode,
            setValue = setZipCode,
            keyboardType = KeyboardType.Number
        )
        AppInput(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            label = stringResource(id = R.string.text_city),
            value = city,
            setValue = setCity,
            isError = state is ShippingUiState.Failure.City
        )
        // Last field, so it uses the Done action to clear focus instead of moving to a next field;
        // padding on all sides also adds space below it before the spacer.
        AppInput(
            modifier = Modifier.padding(16.dp),
            label = stringResource(id = R.string.text_email),
            value = email,
            setValue = setEmail,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            isError = state is ShippingUiState.Failure.Email
        )
        // Leaves room so the fields can scroll above the open keyboard
        if (keyboardState.value.isShow) Spacer(
            modifier = Modifier.height(
                keyboardState.value.heightDp - paddingBottom
            )
        )
    }
}
