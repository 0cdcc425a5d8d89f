/*
 * Base class for plain fragments whose whole UI is a Compose screen returned by setComposeScreen
 * and hosted in a ComposeView.
 */
package com.valsavo.genzart.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class BaseComposeFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null on recreation, e.g. after rotation, so one-time setup in
        // init is skipped then.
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
            // The composition is disposed when the view is destroyed, e.g. when the fragment goes
            // to the back stack, not when the fragment itself ends.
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
