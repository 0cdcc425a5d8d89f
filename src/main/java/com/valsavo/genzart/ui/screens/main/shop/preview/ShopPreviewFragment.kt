/*
 * Hosts the product preview Compose screen, where back pops the stack and order opens the shipping
 * screen. init logs a screen view, then seeds the preview view model with the preview held by the
 * order view model.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopPreviewFragment : Hilt_ShopPreviewFragment() {

    /**
     * Scoped to this fragment alone, unlike orderViewModel below.
     */
    private val viewModel by viewModels<ShopPreviewViewModel>()

    // Shared with the other shop screens through the nav_shop graph
    private val orderViewModel by hiltNavGraphViewModels<ShopOrderViewModel>(R.id.nav_shop)

    override fun setComposeScreen(): @Composable () -> Unit = {
        ShopPreviewScreen(
            viewModel = viewModel,
            orderViewModel = orderViewModel,
            onBack = { openPopBackstackScreen() },
            onOrder = { openShippingScreen() },
        )
    }

    private fun openShippingScreen() {
        val directions = ShopPreviewFragmentDirections.toShippingFromShopPreview()
        openScreen(directions)
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Product_Preview_View")
        // The preview comes from the graph-scoped order view model, not from fragment arguments.
        viewModel.onStart(preview = orderViewModel.previewModel)
    }
}
