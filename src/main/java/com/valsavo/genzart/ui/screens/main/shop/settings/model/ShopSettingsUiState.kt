/*
 * Describes the shop settings screen as one of a closed set of states: loading, generation, none,
 * a preview of the chosen product setup with its mockup, or a failure.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.model

import com.valsavo.genzart.model.product.mockup.ProductMockup

sealed class ShopSettingsUiState {
    object Loading : ShopSettingsUiState()
    object Generation : ShopSettingsUiState()
    object None : ShopSettingsUiState()
    data class Preview(
        val productId: Int, val variantId: Int, val placement: String,
        val price: Double, val imageUrl: String, val placementTitle: String,
        val mockup: ProductMockup,
    ) : ShopSettingsUiState()

    /**
     * Failure subtypes share an optional message; only Other can set it, and the two objects leave
     * it null.
     */
    sealed class Failure(open val message: String? = null) : ShopSettingsUiState() {
        object Loading : Failure()
        object DataIsMissing : Failure()
        data class Other(override val message: String? = null) : Failure(message)
    }
}
