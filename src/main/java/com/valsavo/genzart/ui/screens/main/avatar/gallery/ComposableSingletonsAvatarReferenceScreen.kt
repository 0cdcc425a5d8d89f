/*
 * Keeps two composable lambdas for a lazy grid as singleton values: a loading placeholder item and
 * an empty item shown for an indexed slot.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ui.EmptyItem
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ui.LoadingImageUi

object ComposableSingletonsAvatarReferenceScreen {
    /**
     * Held in an object, so each lambda is the same instance on every use.
     */
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        LoadingImageUi()
    }
    internal val lambda_2: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        EmptyItem()
    }
}
