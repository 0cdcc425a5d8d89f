/*
 * Renders the realtime screen's prompt as a stateless InputField. The caller owns the text,
 * passing it in as prompt and receiving each change through onPromptChanged. The field also shows
 * a localized placeholder.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.InputField

/**
 * Prompt field of the realtime screen; every edit goes straight to onPromptChanged, which
 * regenerates the image after a short pause.
 */
@Composable
fun RealtimeGenerationPrompt(
    modifier: Modifier = Modifier,
    prompt: String,
    onPromptChanged: (String) -> Unit,
) {
    // Background comes before padding, so the surface colour also fills the 16dp side and 8dp top
    // and bottom inset. The unfocused border takes the resource named input_focused_border_color.
    InputField(
        modifier = modifier
            .background(colorResource(id = R.color.surface_main))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        prompt = prompt,
        placeHolder = stringResource(id = R.string.text_add_your_prompt),
        unfocusedBorderColor = colorResource(id = R.color.input_focused_border_color),
        onPromptChanged = onPromptChanged,
    )
}
