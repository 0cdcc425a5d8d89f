/*
 * Builds the art-creation form: a scrolling column with a title, prompt field, aspect-ratio
 * selector, style picker and generate button, all inside the app theme. Prompt and ratio are bound
 * both ways to view model state through collectAsMutableState, so edits go back through the
 * returned setters. Styles and window insets are read from LiveData. Each selection callback and
 * the generate tap is wrapped with focusManager.runWithClear before it is passed down.
 */
package com.valsavo.genzart.ui.screens.main.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.components.AspectRatioSelector
import com.valsavo.genzart.base.components.PromptEditText
import com.valsavo.genzart.base.components.StylePicker
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun CreateScreen(
    viewModel: CreateScreenViewModel,
    onGenerateClicked: () -> Unit
) {
    // Stays null until the view model's LiveData emits a value.
    val insets by viewModel.insets.observeAsState()
    val density = LocalDensity.current
    // remember computes this starting value only once, so later inset changes are applied by the
    // LaunchedEffect below.
    var paddingTop by remember {
        mutableStateOf(
            insets?.run {
                density.run {
                    // top is in pixels and toDp divides it by the current density. For example, 96
                    // px at density 3 gives 32.dp.
                    top.toDp()
                }
            } ?: 0.dp
        )
    }
    // Restarts whenever a new insets value arrives and recomputes the padding. A null value gives
    // 0.dp.
    LaunchedEffect(insets) {
        paddingTop = insets?.run {
            density.run {
                top.toDp()
            }
        } ?: 0.dp
    }
    // Destructures into the current value and a setter that writes back to the view model.
    val (prompt, setPrompt) = viewModel.prompt.collectAsMutableState()
    val (ratio, setRatio) = viewModel.ratioState.collectAsMutableState()
    val focusManager = LocalFocusManager.current
    // Starts as an empty list, so the picker shows no styles until the first emission.
    val styles by viewModel.styles.observeAsState(initial = emptyList())
    GenZArtTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.surface_main)) {
            // Padding is applied before verticalScroll, so the inset stays outside the scrolled
            // area and content does not scroll under it.
            Column(modifier = Modifier
                .padding(top = paddingTop)
                .verticalScroll(rememberScrollState())
            ) {
                Text(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.create_art),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    style = AppTheme.typography.screenTitle
                )
                PromptEditText(prompt, setPrompt)
                AspectRatioSelector(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    ratio,
                    focusManager.runWithClear(setRatio)
                )
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.choose_art_style),
                    color = colorResource(id = R.color.subtitle),
                    style = AppTheme.typography.subTitle
                )
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                )
                // The view model's own selectStyle receives the picked style. This screen keeps no
                // selection state of its own.
                StylePicker(viewModel.imageLoader, styles, focusManager.runWithClear(viewModel::selectStyle))
                Spacer(Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                )
                // Enabled only when the prompt has a non-whitespace character, so a prompt of "
                // " keeps the button disabled.
                ButtonUi(prompt.isNotBlank(), focusManager.runWithClear(onGenerateClicked))
            }
        }
    }
}

/**
 * Draws a full-width button whose background image is stretched to its bounds. Containers are
 * transparent in both states so the image shows through, and the content stays white even when
 * disabled.
 */
@Composable
private fun ButtonUi(enable: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .paint(painterResource(id = R.drawable.bg_generate_button), contentScale = ContentScale.FillBounds),
        enabled = enable,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.White,
        ),
        content = ComposableSingletons.lambda1,
    )
}
