/*
 * Holds the current prompt and two callbacks, and when invoked renders PromptEditText with them,
 * so text edits and clear taps go straight back to the caller's lambdas.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import androidx.compose.runtime.Composable
import com.valsavo.genzart.base.components.PromptEditText

@Suppress("FunctionName")
internal class PromptEditorContent(
    private val prompt: String,
    private val setPrompt: (String) -> Unit,
    private val onClearPrompt: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The prompt is a fixed val, so showing changed text needs a new instance built with the
        // new value.
        PromptEditText(
            prompt,
            onPromptChanged = setPrompt,
            onClearClicked = onClearPrompt
        )
    }
}
