package com.valsavo.genzart.ui.screens.main.shop.shipping.model

/**
 * States of the shipping form. The Address, City and Email failures mark their input; Country and
 * Other are shown as alerts.
 */
sealed class ShippingUiState {
    object None : ShippingUiState()
    object Loading : ShippingUiState()

    /**
     * The order exists on the print service; id is the order to pay for.
     */
    data class CreatedOrder(val id: Int) : ShippingUiState()

    sealed class Failure : ShippingUiState() {
        object Address : Failure()
        object City : Failure()
        object Country : Failure()
        object Email : Failure()
        /**
         * Other carries the text to show in its alert.
         */
        data class Other(val message: String) : Failure()
    }

    /**
     * Dialog states ask the screen to open a picker rather than report a result.
     */
    sealed class Dialog : ShippingUiState() {
        object SelectCountry : Dialog()
    }
}
