/*
 * Builds a prompt-entry block: PromptEditText draws a header row with a title and a Clear action
 * above a fixed-height InputField, an outlined text field styled with app colors and typography.
 * The text is not stored here. The caller owns prompt and receives every edit through
 * onPromptChanged, so the field shows only what the caller passes back. PromptEditText sits
 * between the two and filters edits by an optional maxLength before forwarding them. InputField
 * tracks its own focus only to choose its container color.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * A controlled field: value always comes from prompt, so if the caller ignores onPromptChanged,
 * typing has no visible effect. The default focusRequester is a new instance on every call, so a
 * caller that wants to request focus must pass its own.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    prompt: String,
    focusRequester: FocusRequester = FocusRequester(),
    placeHolder: String,
    unfocusedBorderColor: androidx.compose.ui.graphics.Color,
    onPromptChanged: (String) -> Unit
) {
    // This is remembered so it survives recomposition, and it is updated from onFocusChanged. It
    // is read only to pick the focused container color.
    var isFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // The Done key clears focus through the focus manager, which returns the container to
    // default_input_bg. maxLines limits how many lines are visible, not how much text can be
    // entered.
    OutlinedTextField(
        value = prompt,
        onValueChange = onPromptChanged,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused },
        textStyle = AppTheme.typography.inputText,
        placeholder = {
            Text(
                text = placeHolder,
                color = colorResource(R.color.input_hint_color),
                style = AppTheme.typography.inputText,
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        maxLines = 5,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = colorResource(id = R.color.input_text_color),
            unfocusedTextColor = colorResource(id = R.color.input_text_color),
            focusedContainerColor = if (isFocused) {
                colorResource(id = R.color.focused_input_bg)
            } else {
                colorResource(id = R.color.default_input_bg)
            },
            unfocusedContainerColor = colorResource(id = R.color.default_input_bg),
            cursorColor = androidx.compose.ui.graphics.Color.White,
            focusedIndicatorColor = colorResource(id = R.color.input_focused_border_color),
            unfocusedIndicatorColor = unfocusedBorderColor
        )
    )
}

/**
 * Adds a title, a Clear action and a length limit around InputField. The caller still owns the
 * prompt text.
 */
@Composable
fun PromptEditText(
    prompt: String,
    promptTitleId: Int = R.string.enter_prompt,
    placeholderId: Int = R.string.create_input_hint,
    maxLength: Int? = null,
    onPromptChanged: (String) -> Unit,
    onClearClicked: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // When maxLength is set, the string promptTitleId points to is formatted with two
            // arguments, for example prompt.length 12 and maxLength 200. Without maxLength it is
            // read with no arguments.
            Text(
                text = if (maxLength != null) stringResource(
                    promptTitleId,
                    prompt.length,
                    maxLength
                ) else {
                    stringResource(promptTitleId)
                },
                color = colorResource(R.color.subtitle),
                style = AppTheme.typography.subTitle
            )
            Text(
                text = stringResource(R.string.clear),
                modifier = Modifier.clickable {
                    // onClearClicked runs first, then the prompt is emptied. An empty string
                    // always passes the length check, so clearing cannot be blocked.
                    onClearClicked()
                    onPromptChanged("")
                },
                color = colorResource(R.color.button_secondary),
                style = AppTheme.typography.buttonText
            )
        }
        // A new FocusRequester is created on each recomposition, so nothing outside this function
        // can move focus to the field. The transparent unfocused border leaves only the background
        // visible when the field is idle.
        InputField(
            modifier = Modifier
                .padding(top = 12.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(120.dp),
            prompt = prompt,
            focusRequester = FocusRequester(),
            placeHolder = stringResource(placeholderId),
            unfocusedBorderColor = androidx.compose.ui.graphics.Color.Transparent,
            onPromptChanged = { newPrompt ->
                // Input longer than maxLength is dropped
                if (maxLength == null || newPrompt.length <= maxLength) {
                    // The check applies to the whole proposed value, not to each keystroke. With
                    // maxLength 10, a 9-character prompt plus one typed character gives 10 and is
                    // forwarded. A paste that would make it 12 is rejected entirely, so the old
                    // text stays unchanged instead of being cut to 10.
                    onPromptChanged(newPrompt)
                }
            }
        )
    }
}
