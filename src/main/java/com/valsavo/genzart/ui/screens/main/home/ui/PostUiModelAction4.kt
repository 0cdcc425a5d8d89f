/*
 * Callback for a PostUiModel whose invoke leaves the model untouched and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

private object PostUiModelAction4 : (PostUiModel) -> Unit {
    override fun invoke(model: PostUiModel) {}
}
