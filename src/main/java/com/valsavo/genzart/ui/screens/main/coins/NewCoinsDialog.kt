package com.valsavo.genzart.ui.screens.main.coins

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.valsavo.genzart.base.fragment.BaseComposeDialogFragment

/**
 * count is a constructor argument, so it is lost if the system recreates the fragment.
 */
class NewCoinsDialog(private val count: Int) : BaseComposeDialogFragment() {

    val viewModel: NewCoinsViewModel by viewModels()

    override fun init() {
        // Any exception while sending the screen-view event is printed and swallowed, so analytics
        // failure never stops the dialog from showing.
        try {
            viewModel.sendScreenViewEvent("New_Coins_Popup_View", context = requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            // Passing ::dismiss lets the screen close this dialog itself.
            NewCoinsScreen(count, ::dismiss)
        }
    }
}
