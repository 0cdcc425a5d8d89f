/*
 * Holds the window's top and bottom insets as Dp values in a StateFlow that starts at zero. Pixel
 * values are converted using the application context.
 */
package com.valsavo.genzart.service

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.base.extensions.pxToDp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class WindowInsetsService @Inject constructor(
        @ApplicationContext private val context: Context
) {
    data class Paddings(
            val top: Dp,
            val bottom: Dp,
    ) {
        companion object {
            val empty = Paddings(0.dp, 0.dp)
        }
    }

    private val _insets = MutableStateFlow(Paddings.empty)
    /**
     * Exposes the mutable flow itself, not a read-only view.
     */
    val insets = _insets

    /**
     * Each call replaces both paddings at once; the arguments are raw pixel values.
     */
    fun setInsets(
            top: Int,
            bottom: Int,
    ) = _insets.postValue(Paddings(context.pxToDp(top).dp, context.pxToDp(bottom).dp))
}
