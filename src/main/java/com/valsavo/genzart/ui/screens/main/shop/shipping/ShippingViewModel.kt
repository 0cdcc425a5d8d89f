/*
 * Holds a shipping form for an order: six text fields and a selected country are mutable flows the
 * screen writes to, while uiState reports loading, failures, the country dialog or a created
 * order. onStart loads the country list, which on success seeds the list and a default selection,
 * and passes each text field to observeFlow with onClearState. onCreateOrder reads the current
 * field values into a Recipient, sends it with the order data to the create-order use case and
 * maps each result to a ShippingUiState. Analytics calls are forwarded to the logging helper.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.product.Recipient
import com.valsavo.genzart.model.product.country.ProductCountry
import com.valsavo.genzart.network.dto.order.OrderProductDto
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.shipping.model.ShippingUiState
import com.valsavo.genzart.usecase.shop.CreateOrderUseCase
import com.valsavo.genzart.usecase.shop.FetchCountriesUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShippingViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val fetchCountriesUseCase: FetchCountriesUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    val insets = insetsService.insets

    val fullName = MutableStateFlow("")
    val address1 = MutableStateFlow("")
    val address2 = MutableStateFlow("")

    val zipCode = MutableStateFlow("")
    val city = MutableStateFlow("")
    val email = MutableStateFlow("")

    private val _uiState = MutableStateFlow<ShippingUiState>(ShippingUiState.None)
    val uiState = _uiState.asStateFlow()

    private val _countries = MutableStateFlow<List<ProductCountry>>(emptyList())
    val countries = _countries.asStateFlow()

    /**
     * Null until countries load, or when the loaded list is empty; in that case onCreateOrder
     * sends null state and country codes.
     */
    val selectedCountry = MutableStateFlow<ProductCountry?>(null)

    private fun loadCountries() {
        viewModelScope.launch {
            // Loading is posted before the fetch. Success resets to None, and failure posts
            // Failure.Other with the use case's message.
            _uiState.postValue(ShippingUiState.Loading)

            when (val result = fetchCountriesUseCase.fetch()) {
                is FetchCountriesUseCase.Result.Success -> {
                    setCountries(result.countries)
                    _uiState.postValue(ShippingUiState.None)
                }

                is FetchCountriesUseCase.Result.Failure -> {
                    _uiState.postValue(ShippingUiState.Failure.Other(result.message))
                }
            }
        }
    }

    /**
     * Passes the arguments straight to the logging helper; params defaults to null, as in
     * sendScreenViewEvent.
     */
    fun sendButtonClickedEvent(
        context: Context,
        buttonName: String,
        params: Map<String, Any?>? = null,
    ) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        params: Map<String, Any?>? = null,
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    private fun setCountries(items: List<ProductCountry>) {
        _countries.postValue(items)

        // Default to country "US" with state "CA", otherwise the first country
        val americaCanada =
            items.find { it.code == "US" && it.state?.code == "CA" }
        // For an empty list, firstOrNull gives null, so no country is selected.
        selectedCountry.postValue(americaCanada ?: items.firstOrNull())
    }

    fun onClearState() {
        // Resets uiState to None, which dismisses any failure, dialog or created-order state.
        _uiState.postValue(ShippingUiState.None)
    }

    fun onCreateOrder(orderData: OrderProductDto?) {
        viewModelScope.launch {
            _uiState.postValue(ShippingUiState.Loading)

            // Field values are read once when the coroutine runs, so later edits do not reach this
            // order. stateCode and countryCode both come from the one selected entry.
            val recipient = Recipient(
                fullName = fullName.value,
                address1 = address1.value,
                address2 = address2.value,
                city = city.value,
                stateCode = selectedCountry.value?.state?.code,
                countryCode = selectedCountry.value?.code,
                zip = zipCode.value,
                email = email.value,
            )
            val result = createOrderUseCase.create(recipient, orderData)

            // Each failure variant maps to its own ShippingUiState failure, so the screen can tell
            // which input failed; only Unknown carries a message.
            when (result) {
                is CreateOrderUseCase.Result.Success -> {
                    _uiState.postValue(ShippingUiState.CreatedOrder(result.orderId))
                }

                is CreateOrderUseCase.Result.Failure.Address -> {
                    _uiState.postValue(ShippingUiState.Failure.Address)
                }

                is CreateOrderUseCase.Result.Failure.City -> {
                    _uiState.postValue(ShippingUiState.Failure.City)
                }

                is CreateOrderUseCase.Result.Failure.Country -> {
                    _uiState.postValue(ShippingUiState.Failure.Country)
                }

                is CreateOrderUseCase.Result.Failure.Email -> {
                    _uiState.postValue(ShippingUiState.Failure.Email)
                }

                is CreateOrderUseCase.Result.Failure.Unknown -> {
                    _uiState.postValue(ShippingUiState.Failure.Other(result.message))
                }
            }
        }
    }

    fun onSelectCountry(country: ProductCountry) {
        // Selecting a country also clears whatever state is shown, such as the SelectCountry
        // dialog or a Country failure.
        selectedCountry.postValue(country)
        onClearState()
    }

    fun onStart() {
        loadCountries()

        // Each of the six text fields is passed to observeFlow with onClearState. selectedCountry
        // is not passed here; onSelectCountry clears state itself.
        observeFlow(fullName) { onClearState() }
        observeFlow(address1) { onClearState() }
        observeFlow(address2) { onClearState() }
        observeFlow(zipCode) { onClearState() }
        observeFlow(email) { onClearState() }
        observeFlow(city) { onClearState() }
    }

    fun startSelectCountry() {
        // The picker stays in uiState until onSelectCountry or onClearState replaces it.
        _uiState.postValue(ShippingUiState.Dialog.SelectCountry)
    }
}
