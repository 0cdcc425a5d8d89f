/*
 * Shows a prompt in a rounded row whose text column scrolls vertically once it reaches a height
 * cap, with a copy button beside it. PromptCopyUi measures the row on each size change, reports
 * that height in dp to the caller and decides whether arrow icons appear above and below the copy
 * icon. Tapping the icon passes the prompt to onCopy and shows a spinner in its place for 600 ms.
 * The helpers hold no state of their own beyond the scroll state and the icon's interaction
 * source, and take what they need as parameters from PromptCopyUi.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Caps the text content height. It is also the threshold at which PromptCopyUi treats the text as
 * overflowing and shows the scroll arrows.
 */
private val MAX_HEIGHT_PROMPT = 100.dp

@Composable
fun PromptCopyUi(
    modifier: Modifier = Modifier,
    prompt: String,
    onCopy: (String) -> Unit,
    onHeightCalculated: (Dp) -> Unit
) {
    val activeButton = remember { mutableStateOf(value = true) }
    val scope = rememberCoroutineScope()
    val isOverlapped = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // The 16 dp removed here equals the text column's 8 dp top and bottom padding. For example, a
    // row measured at 232 px on a density of 2 gives 116 dp, and 116 - 16 = 100 >= 100, so the
    // arrows show. A shorter text stays below the cap and hides them. The height report and the
    // state write run in a launched coroutine rather than directly inside the size callback.
    val onCalcScrolling: (IntSize) -> Unit = { size: IntSize ->
        scope.launch {
            onHeightCalculated(with(density) { size.height.toDp() })
            isOverlapped.value = with(density) { size.height.toDp() } - 16.dp >= MAX_HEIGHT_PROMPT
        }
    }
    // Re-taps during the 600 ms wait are not possible because the clickable icon is replaced by a
    // spinner while activeButton is false.
    val onClick: () -> Unit = {
        scope.launch {
            activeButton.value = false
            onCopy(prompt)
            delay(600)
            activeButton.value = true
        }
    }
    Row(
        modifier = modifier
            .background(
                color = colorResource(R.color.default_input_bg),
                shape = RoundedCornerShape(16.dp)
            )
            .height(IntrinsicSize.Max)
            .onSizeChanged(onCalcScrolling),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScrolledPromptUi(prompt)
        CopyPromptAction(
            activeButton.value,
            isOverlapped.value,
            onClick
        )
    }
}

@Composable
private fun RowScope.ScrolledPromptUi(
    prompt: String
) {

    // The weight gives the text all the width the copy action leaves. Because heightIn comes after
    // padding, it limits only the text area to MAX_HEIGHT_PROMPT, and verticalScroll lets longer
    // text scroll within it.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .weight(1f)
            .heightIn(max = MAX_HEIGHT_PROMPT)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = prompt,
            color = colorResource(R.color.input_text_color),
            style = AppTheme.typography.inputText,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

@Composable
private fun ScrollArrowUi(modifier: Modifier = Modifier, show: Boolean) {
    // When hidden, nothing is emitted, so the arrow takes no space in the Box.
    if (show.not()) return
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = stringResource(R.string.picture_arrow_back),
        modifier = modifier.size(16.dp),
        tint = colorResource(R.color.button_secondary)
    )
}

@Composable
private fun CopyPromptAction(
    activate: Boolean,
    enableArrow: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(start = 0.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {

        // The same drawable is rotated by 90 and 270 degrees so the two copies face opposite ways
        // at the top and bottom edges.
        ScrollArrowUi(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .rotate(90f),
            enableArrow
        )

        if (activate) {
            // The source is remembered inside this branch, so a new one is created each time the
            // icon returns after the spinner phase.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = stringResource(R.string.picture_copy),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        onClick = onClick,
                        indication = ripple(
                            bounded = false
                        )
                    ),
                tint = colorResource(R.color.button_secondary)
            )
        } else {

            // It has no click handler, so it only marks the 600 ms pause until activeButton turns
            // true again.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                color = colorResource(R.color.button_secondary),
                strokeWidth = 1.dp
            )
        }

        ScrollArrowUi(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .rotate(270f),
            enableArrow
        )
    }
}
