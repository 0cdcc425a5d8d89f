/*
 * Holds the shop's product list as LiveData and a load status as a StateFlow, filling the list
 * from FetchProductsUseCase in a coroutine on Dispatchers.Default. initShop is the entry point: it
 * starts a fetch only when the list is null or empty or the last load failed, and neither status
 * flow shows a fetch in progress. A Success result posts the new products and sets Loaded; any
 * other result sets Failure and leaves the earlier list in place.
 */
package com.valsavo.genzart.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.product.Product
import com.valsavo.genzart.usecase.shop.FetchProductsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ShopSessionService @Inject constructor(
        private val fetchProductsUseCase: FetchProductsUseCase,
) {
    /**
     * Starts as an empty list, so the first initShop call passes the emptiness check and fetches.
     */
    private val _products = MutableLiveData<List<Product>>(emptyList())
    val products: LiveData<List<Product>> get() = _products

    /**
     * Starts as Loaded rather than Loading, so the Loading guard in initShop does not block the
     * first call.
     */
    private val _state = MutableStateFlow<State>(State.Loaded)
    val state = _state.asStateFlow()

    private val _updateState = MutableStateFlow<State>(State.Loaded)

    private fun load() {
        // Each call launches in a new scope that no caller holds, so leaving a screen does not
        // cancel the fetch.
        CoroutineScope(Dispatchers.Default).launch {
            _state.postValue(State.Loading)
            val result = fetchProductsUseCase.fetch()
            _state.postValue(
                    if (result is FetchProductsUseCase.Result.Success) {
                        _products.postValue(result.products)
                        State.Loaded
                    } else {
                        State.Failure
                    },
            )
        }
    }

    private fun update() {
        CoroutineScope(Dispatchers.Default).launch {
            _updateState.postValue(State.Loading)
            val result = fetchProductsUseCase.fetch()
            if (result is FetchProductsUseCase.Result.Success) _products.postValue(result.products)
            _updateState.postValue(State.Loaded)
        }
    }

    /**
     * Searches the list currently held by the LiveData and returns null when no id matches or the
     * value is null.
     */
    fun getProduct(productId: Int): Product? = products.value?.find { it.id == productId }

    fun initShop() {
        // Load only when nothing is loaded yet or the last load failed, and no fetch is running
        if ((products.value?.isEmpty() != false || state.value is State.Failure)
                && state.value !is State.Loading
                && _updateState.value !is State.Loading
        ) {
            load()
        }
    }

    sealed class State {
        object Loaded : State()
        object Loading : State()
        object Failure : State()
    }
}
