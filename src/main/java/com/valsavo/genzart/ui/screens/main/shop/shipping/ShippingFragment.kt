/*
 * Runs the shipping-address step of the shop flow as a Compose screen. It pairs a screen-scoped
 * ShippingViewModel with a ShopOrderViewModel shared across the nav_shop graph. When the screen
 * asks to create an order, the fragment passes the shared order data to ShippingViewModel. Once
 * the state becomes CreatedOrder, the fragment clears that state and opens payment with the new
 * order id.
 */
package com.valsavo.genzart.ui.screens.main.shop.shipping

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import com.valsavo.genzart.ui.screens.main.shop.shipping.model.ShippingUiState
import com.braralix.genzart.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShippingFragment : Hilt_ShippingFragment() {

    private val viewModel by viewModels<ShippingViewModel>()

    /**
     * Scoped to the nav_shop graph, so screens in that graph get the same instance and the same
     * orderData.
     */
    private val orderViewModel by hiltNavGraphViewModels<ShopOrderViewModel>(R.id.nav_shop)

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Shipping_Address_View")
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState) { handleUiState(it) }
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        ShippingScreen(
            viewModel = viewModel,
            orderViewModel = orderViewModel,
            onBack = this::openPopBackstackScreen,
            onCreateOrder = ::onCreateOrder
        )
    }

    private fun handleUiState(state: ShippingUiState) {
        if (state is ShippingUiState.CreatedOrder) {
            // The state is cleared before navigating so that the same CreatedOrder is not acted on
            // again if the state is collected again.
            viewModel.onClearState()
            openPaymentScreen(state.id)
        }
    }

    private fun onCreateOrder() {
        viewModel.onCreateOrder(orderViewModel.orderData)
    }

    private fun openPaymentScreen(id: Int) {
        openScreen(
            ShippingFragmentDirections.toPaymentFromShipping(id)
        )
    }
}
