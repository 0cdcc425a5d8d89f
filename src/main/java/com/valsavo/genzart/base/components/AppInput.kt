/*
 * Builds a labeled single-line text input in Compose. AppInput draws the label, tracks focus to
 * swap the container background, and passes styling and keyboard settings down to the private
 * AppBaseInput. AppBaseInput wraps a BasicTextField in the Material3 outlined decoration box, with
 * one interaction source shared by the field, the decoration and the container. When hasAction is
 * true, the field is disabled and read-only, its clipped area calls onClick when tapped, and
 * createTrailingIcon adds a down-arrow icon, so the input behaves as a trigger rather than an
 * editor.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

/**
 * The caller owns the text: the field always shows the value passed in, so setValue must store the
 * new string and recompose with it, or typing has no visible effect. keyboardType and imeAction
 * are combined into a single KeyboardOptions passed down.
 */
@Composable
fun AppInput(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    setValue: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hasAction: Boolean = false,
    onClick: () -> Unit = {},
    isError: Boolean = false,
) {
    // Holds a color resource id rather than a color, remembered across recompositions and starting
    // at the default background. The focused, unfocused and disabled container colors below all
    // read this one value, so the background follows this focus tracking alone, not
    // TextFieldColors' own state.
    val bgColorId = remember { mutableStateOf(R.color.default_input_bg) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = colorResource(R.color.input_hint_color),
            style = AppTheme.typography.inputText,
        )

        // With hasAction true the field is disabled, yet it keeps the normal look. The disabled
        // container color reads bgColorId like the others, and every text color is the same
        // resource, so the disabled text is not dimmed.
        AppBaseInput(
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        bgColorId.value =
                            if (focusState.hasFocus) {
                                // hasFocus is true when this node or any child holds focus, so the
                                // background switches as soon as the inner text field is focused.
                                R.color.focused_input_bg
                            } else {
                                R.color.default_input_bg
                            }
                    },
            value = value,
            onValueChange = setValue,
            singleLine = true,
            keyboardActions = keyboardActions,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
            enabled = !hasAction,
            style = AppTheme.typography.inputText,
            shape = RoundedCornerShape(10.dp),
            colors =
                TextFieldDefaults.colors(
                    focusedTextColor = colorResource(R.color.input_text_color),
                    unfocusedTextColor = colorResource(R.color.input_text_color),
                    disabledTextColor = colorResource(R.color.input_text_color),
                    focusedContainerColor = colorResource(id = bgColorId.value),
                    unfocusedContainerColor = colorResource(id = bgColorId.value),
                    disabledContainerColor = colorResource(id = bgColorId.value),
                    cursorColor = colorResource(R.color.input_text_color),
                    errorCursorColor = Color.Red,
                    focusedIndicatorColor = colorResource(R.color.input_focused_border_color),
                    unfocusedIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Red,
                ),
            cursorBrush = SolidColor(colorResource(R.color.input_text_color)),
            textColor = colorResource(R.color.input_text_color),
            errorTextColor = Color.Red,
            hasAction = hasAction,
            onClick = onClick,
            isError = isError,
        )
    }
}

/**
 * Renders the field itself. readOnly and the clickable modifier both follow hasAction, while
 * enabled is passed in separately.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBaseInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    shape: Shape = RoundedCornerShape(10.dp),
    colors: TextFieldColors,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    style: TextStyle,
    cursorBrush: Brush,
    textColor: Color,
    errorTextColor: Color,
    hasAction: Boolean,
    onClick: () -> Unit,
    isError: Boolean,
) {
    // One remembered instance is given to the field, the decoration box and the container box.
    // This lets all three react to the same focus and press state, and it stays the same object
    // between recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The shape is clipped before clickable is applied, so the click area and its ripple stay
    // inside the rounded corners.
    val modifiedModifier =
        if (hasAction) {
            modifier
                .clip(shape)
                .clickable(
                    onClick = { onClick() },
                )
        } else {
            modifier.clip(shape)
        }
    // For example, with an action the content padding is 12dp horizontal and 6dp vertical; without
    // one it is 12dp and 13dp.
    val verticalPaddings = if (hasAction) 6.dp else 13.dp
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifiedModifier,
        enabled = enabled,
        readOnly = hasAction,
        textStyle =
            style.merge(
                TextStyle(
                    color = style.color.takeOrElse { if (isError) errorTextColor else textColor },
                ),
            ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                trailingIcon = createTrailingIcon(hasAction),
                colors = colors,
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                    )
                },
                contentPadding = PaddingValues(12.dp, vertical = verticalPaddings),
            )
        },
    )
}

/**
 * Returning null rather than an empty lambda leaves the decoration box with no trailing icon at
 * all when there is no action. With no content description, the icon is treated as decorative by
 * accessibility services.
 */
private fun createTrailingIcon(hasAction: Boolean): (@Composable () -> Unit)? =
    if (hasAction) {
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                tint = colorResource(id = R.color.brand_blue),
                contentDescription = null,
            )
        }
    } else {
        null
    }
