/*
 * Callback taking a PostUiModel, where invoke ignores the model and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

private object PostUiModelAction1 : (PostUiModel) -> Unit {
    override fun invoke(model: PostUiModel) {}
}
