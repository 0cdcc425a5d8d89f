/*
 * Base class for bottom-sheet dialogs whose whole content is a Compose screen that subclasses
 * supply through setComposeScreen. onCreate runs init only on first creation, not when the
 * fragment is recreated from saved state. onCreateView hosts the returned composable in a
 * ComposeView.
 */
package com.valsavo.genzart.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseComposeBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, so the composition ends when the view is
            // destroyed even if the fragment stays alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent { setComposeScreen()() }
        }
    }

    abstract fun init()
    abstract fun setComposeScreen(): @Composable () -> Unit
}
