/*
 * Shows the payment screen as Compose content and starts it with the order id from navigation
 * arguments, plus the price, image and quantity held by a shop-wide order view model. It then
 * collects the payment view model's state. On success it clears the shared order data and
 * navigates back through three destination ids. On cancel it pops one screen, and every other
 * state is ignored.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import com.valsavo.genzart.ui.screens.main.shop.payment.model.PaymentUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {
    private val viewModel by viewModels<PaymentViewModel>()
    /**
     * Scoped to the nav_shop graph rather than this fragment, so it holds order data set by other
     * shop screens.
     */
    private val orderViewModel by hiltNavGraphViewModels<ShopOrderViewModel>(R.id.nav_shop)
    private val navArgs by navArgs<PaymentFragmentArgs>()

    override fun setComposeScreen(): @Composable () -> Unit = {
        PaymentScreen(viewModel, onBack = {
            openPopBackstackScreen()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun handleUiState(uiState: PaymentUiState) {
        when (uiState) {
            is PaymentUiState.Success -> {
                // Clears the shared order before leaving, so a later purchase in the same shop
                // graph does not start from this order's data.
                orderViewModel.onClearData()
                openShopScreen()
            }
            is PaymentUiState.Cancel -> openPopBackstackScreen()
            else -> Unit
        }
    }

    private fun openShopScreen() {
        openPopBackstackScreen(
            R.id.fragment_result,
            R.id.fragment_post_details,
            R.id.fragment_home
        )
    }

    /**
     * If previewModel is null, both price and imageUrl reach onStart as null, while the quantity
     * is always passed.
     */
    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Purchase_View")
        viewModel.onStart(
            navArgs.orderId,
            orderViewModel.previewModel?.price,
            orderViewModel.previewModel?.imageUrl,
            orderViewModel.currentQuantity
        )
    }
}
