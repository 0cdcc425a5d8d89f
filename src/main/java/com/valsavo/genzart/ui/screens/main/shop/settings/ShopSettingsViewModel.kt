/*
 * Runs a shop settings screen where the user picks a product's color and size and then asks for a
 * mockup preview for a post. Shop loading states from the session service and mockup results both
 * feed one ui state flow. That flow in turn starts the time ticker during Generation and cancels
 * it in every other state. onStart must be called to begin loading the shop and to attach both
 * observers. The selection methods change the mapped product models in place.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.product.ProductMapper
import com.valsavo.genzart.model.product.options.ProductPlace
import com.valsavo.genzart.model.product.options.ProductVariant
import com.valsavo.genzart.service.ShopSessionService
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductColorUi
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductUi
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ShopSettingsUiState
import com.valsavo.genzart.usecase.shop.CreateMockupUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopSettingsViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val createMockupUseCase: CreateMockupUseCase,
    private val productMapper: ProductMapper,
    private val shopSessionService: ShopSessionService,
    private val timeTickerService: TimeTickerService,
    private val eventLoggingHelper: EventLoggingHelper
) : ViewModel() {

    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets
    val ticker: StateFlow<String> = timeTickerService.getTicker()
    /**
     * Each emission of the session products is passed through productMapper, so index lookups in
     * the methods below only see the products mapped so far.
     */
    val products: LiveData<List<ProductUi>> = shopSessionService.products.map { productMapper.mapToUi(it) }
    private val _uiState = MutableStateFlow<ShopSettingsUiState>(ShopSettingsUiState.None)
    val uiState: StateFlow<ShopSettingsUiState> = _uiState.asStateFlow()

    init {
        timeTickerService.init(viewModelScope)
    }

    /**
     * Loaded maps to None rather than to a content state, and any state other than Loaded or
     * Failure shows Loading.
     */
    private fun handleShopState(state: ShopSessionService.State) {
        _uiState.postValue(
            when (state) {
                is ShopSessionService.State.Loaded -> ShopSettingsUiState.None
                is ShopSessionService.State.Failure -> ShopSettingsUiState.Failure.Loading
                else -> ShopSettingsUiState.Loading
            }
        )
    }

    // The ticker only runs while a mockup is being generated
    private fun handleUiState(state: ShopSettingsUiState) {
        // This receives every uiState emission through onStart's observer, so a Preview or Failure
        // result stops the ticker.
        if (state is ShopSettingsUiState.Generation) timeTickerService.start() else timeTickerService.cancel()
    }

    private suspend fun runCreateMockUp(
        postId: String,
        product: ProductUi,
        placement: ProductPlace,
        variant: ProductVariant
    ): ShopSettingsUiState {
        // The request uses the product id, the selected variant id, the placement type and the
        // post id. On Success the Preview combines price and placement title from the UI model
        // with the image url and mockup from the result, and a Failure message becomes
        // Failure.Other.
        val params = CreateMockupUseCase.Params(product.id, variant.id, placement.type, postId)
        return when (val resource = createMockupUseCase.create(params)) {
            is CreateMockupUseCase.Result.Success -> ShopSettingsUiState.Preview(
                product.id,
                variant.id,
                placement.type,
                product.totalPrice,
                resource.imageUrl,
                placement.title,
                resource.mockup
            )

            is CreateMockupUseCase.Result.Failure -> ShopSettingsUiState.Failure.Other(resource.message)
        }
    }

    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Preview also counts as generation, so this stays true until onClearState resets the state to
     * None.
     */
    fun isGeneration(): Boolean {
        return _uiState.value is ShopSettingsUiState.Generation
                || _uiState.value is ShopSettingsUiState.Preview
    }

    fun onClearState() {
        _uiState.postValue(ShopSettingsUiState.None)
    }

    fun onPreview(indexProduct: Int, postId: String) {
        viewModelScope.launch {
            // Generation is posted before the suspending call so that the ticker starts while the
            // mockup is being created.
            _uiState.postValue(ShopSettingsUiState.Generation)
            val products = products.value
            val product = products?.get(indexProduct)
            val variant = product?.selectedVariant
            val placement = product?.placement

            // If the products are not loaded yet, or there is no selected variant or no placement,
            // the result is DataIsMissing and the use case is never called.
            val result = if (product == null || variant == null || placement == null) ShopSettingsUiState.Failure.DataIsMissing
            else runCreateMockUp(postId, product, placement, variant)

            _uiState.postValue(result)
        }
    }

    fun onSelectColor(color: ProductColorUi, indexProduct: Int) {
        viewModelScope.launch {
            val products = products.value
            // Only colors whose title matches are selected and all others are deselected, so two
            // colors with the same title would both end up selected.
            products?.get(indexProduct)?.colors?.forEach { it.select(it.title == color.title) }
        }
    }

    fun onSelectSize(type: String, indexProduct: Int) {
        viewModelScope.launch {
            val products = products.value
            // Sizes are matched by type in the same way, one size selected and the rest cleared.
            products?.get(indexProduct)?.sizes?.forEach { it.select(it.type == type) }
        }
    }

    fun onStart() {
        shopSessionService.initShop()
        // Each shop state delivered here overwrites uiState, so a later shop emission can replace
        // a Generation or Preview state.
        observeFlow(shopSessionService.state, ::handleShopState)
        observeFlow(uiState, ::handleUiState)
    }
}
