/*
 * A dialog fragment that renders NewCoinsScreen with the stored coin count and its own dismiss
 * callback, and logs a screen view event through its view model on init.
 */
package com.valsavo.genzart.ui.screens.main.coins

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.valsavo.genzart.base.fragment.BaseComposeDialogFragment

/**
 * count is kept in the arguments, so the system can recreate the fragment with it.
 */
class NewCoinsDialog() : BaseComposeDialogFragment() {

    constructor(count: Int) : this() {
        arguments = bundleOf(ARG_COUNT to count)
    }

    /**
     * Read on each access: requireArguments throws if no arguments are set, and a missing key
     * yields 0.
     */
    private val count: Int get() = requireArguments().getInt(ARG_COUNT)

    val viewModel: NewCoinsViewModel by viewModels()

    override fun init() {
        // Any exception from sending the event is printed and swallowed, so it does not escape
        // init.
        try {
            viewModel.sendScreenViewEvent("New_Coins_Popup_View", context = requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            NewCoinsScreen(count, ::dismiss)
        }
    }

    companion object {
        private const val ARG_COUNT = "count"
    }
}
