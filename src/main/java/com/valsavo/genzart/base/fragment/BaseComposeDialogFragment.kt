/*
 * Base class for frameless dialog fragments styled with BaseDialogTheme, whose content is a
 * Compose screen from setComposeScreen. init runs only on first creation, not after restoring from
 * saved state. The composable is hosted in a ComposeView that is disposed with the view lifecycle.
 */
package com.valsavo.genzart.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.braralix.genzart.R

abstract class BaseComposeDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be applied here in onCreate, before the dialog is built, or the frame
        // style and theme are not used.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialogTheme)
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
