/*
 * PostUiModel callback object whose invoke discards its argument and has no effect.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

private object PostUiModelAction3 : (PostUiModel) -> Unit {
    override fun invoke(model: PostUiModel) {}
}
