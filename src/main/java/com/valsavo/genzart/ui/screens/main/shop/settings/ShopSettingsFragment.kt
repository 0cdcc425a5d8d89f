/*
 * Hosts the shop product-settings Compose screen and connects it to two view models: one scoped to
 * this screen and an order view model shared across the nav_shop graph. On view creation it
 * installs a back handler and starts collecting UI state. A Preview state copies its product
 * details into the shared order model, clears the screen state and opens the preview screen.
 * Choosing a preview index asks the shared model to upscale the image and the screen model to
 * build the preview, both using the post id from navigation arguments.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.shop.ShopOrderViewModel
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ShopSettingsUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopSettingsFragment : Hilt_ShopSettingsFragment() {

    private val viewModel: ShopSettingsViewModel by viewModels()
    private val navArgs: ShopSettingsFragmentArgs by navArgs()
    /**
     * Scoped to the nav_shop graph, so the preview screen opened later reads the same instance
     * that handleUiState fills here.
     */
    private val orderViewModel: ShopOrderViewModel by hiltNavGraphViewModels(R.id.nav_shop)

    override fun setComposeScreen(): @Composable() (() -> Unit) {
        return {
            ShopSettingsScreen(
                viewModel = viewModel,
                orderViewModel = orderViewModel,
                onBack = this::openPopBackstackScreen,
                onPreview = ::onPreview
            )
        }
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Select_Product_View")
        viewModel.onStart()
    }

    private fun handleUiState(state: ShopSettingsUiState) {
        if (state is ShopSettingsUiState.Preview) {
            orderViewModel.initPreviewModel(
                productId = state.productId,
                variantId = state.variantId,
                placement = state.placement,
                price = state.price,
                imageUrl = state.imageUrl,
                placementTitle = state.placementTitle,
                mockup = state.mockup
            )
            // Clears the Preview state before navigating, so a later emission of that same state
            // does not repeat the handoff and navigation.
            viewModel.onClearState()
            openShopPreviewScreen()
        }
    }

    private fun initializeBackPressedListener() {
        // Back navigation is swallowed while a generation is running
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.isGeneration().not()) {
                // Disabling the callback first means later back presses go to other dispatcher
                // handlers instead of this one.
                isEnabled = false
                this@ShopSettingsFragment.openPopBackstackScreen()
            }
        }
    }

    private fun onPreview(index: Int) {
        orderViewModel.onUpscaleImage(navArgs.postId)
        viewModel.onPreview(index, navArgs.postId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeBackPressedListener()
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun openShopPreviewScreen() = openScreen(ShopSettingsFragmentDirections.toShopPreviewFromSettings())
}
