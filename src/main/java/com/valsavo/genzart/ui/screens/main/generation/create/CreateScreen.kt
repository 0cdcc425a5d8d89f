/*
 * Builds the art-creation screen. CreateScreen turns the view model's flows and LiveData into
 * Compose state, then hands plain values and callbacks to ContentUi. It also places a generate
 * button over the bottom of that content. ContentUi lays out a scrolling column: a title, the
 * prompt editor, an optional aspect-ratio selector, the reference-image block and the style
 * picker. Most user actions pass through the focus manager's runWithClear before reaching the view
 * model. An alert appears while the UI state is the empty-prompt dialog.
 */
package com.valsavo.genzart.ui.screens.main.generation.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.ImageLoader

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AspectRatioSelector
import com.valsavo.genzart.base.components.PromptEditText
import com.valsavo.genzart.base.components.StylePicker
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.create.model.CreateUiState
import com.valsavo.genzart.ui.screens.main.generation.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.generation.create.model.Ratio
import com.valsavo.genzart.ui.screens.main.generation.create.ui.PostReferenceImageUi
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun CreateScreen(
    viewModel: CreateScreenViewModel,
    onReferenceImage: (Boolean) -> Unit,
) {
    // Until the flow emits, the insets are the empty paddings. Only the top value is used, as
    // padding on the Box below.
    val paddingValues by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)

    // The prompt comes back as a value and setter pair. It is destructured so the prompt editor
    // can write changes back through setPrompt.
    val (prompt, setPrompt) = viewModel.prompt.collectAsMutableState()

    val (ratio, setRatio) = viewModel.ratioState.collectAsMutableState()

    // Styles start as an empty list, so the picker has no items until the LiveData holds a value.
    val styles by viewModel.styles.observeAsState(listOf())

    val imageLoader = viewModel.imageLoader

    val manager = LocalFocusManager.current

    // isPremium and referenceImage are kept as State objects. Their current values are read with
    // .value when ContentUi is called.
    val isPremium = viewModel.premium.collectAsState(false)

    val referenceImage = viewModel.referenceImage.collectAsState(null)

    // The state starts as None, so no dialog shows before the first emission.
    val createUiState by viewModel.uiState.collectAsState(CreateUiState.None)

    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.surface_main),
        ) {
            Box(modifier = Modifier.padding(top = paddingValues.top).fillMaxSize()) {
                ContentUi(
                    styles = styles,
                    prompt = prompt,
                    ratio = ratio,
                    imageLoader = imageLoader,
                    isPremium = isPremium.value,
                    referenceImage = referenceImage.value,
                    setPrompt = setPrompt,
                    setRatio = setRatio,
                    onReferenceImage = onReferenceImage,
                    onRemoveReferenceImage = viewModel::onRemoveReferenceImage,
                    selectStyle = viewModel::selectStyle,
                )

                // The button is declared after ContentUi inside the same Box, so it is drawn over
                // the scrolling content, aligned to the bottom centre with 16dp of padding.
                AppButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.BottomCenter),
                    text = stringResource(R.string.generate),
                    onButtonClick = manager.runWithClear(viewModel::onGeneration),
                )
            }
        }

        // The alert sits inside the theme but outside the Surface. It stays visible for as long as
        // the state is EmptyPrompt. Both the OK button and a dismissal call clearState.
        if (createUiState is CreateUiState.Dialog.EmptyPrompt) {
            AppAlert(
                title = stringResource(R.string.alert_title_prompt_is_empty),
                positiveText = stringResource(R.string.alert_button_ok),
                onPositive = viewModel::clearState,
                onDismiss = viewModel::clearState,
            )
        }
    }
}

/**
 * Holds no state of its own. Every value arrives as a parameter and every change leaves through a
 * callback, so CreateScreen owns all reads and writes.
 */
@Composable
private fun ContentUi(
    styles: List<ImageFilterUiModel>,
    imageLoader: ImageLoader,
    prompt: String,
    setPrompt: (String) -> Unit,
    ratio: Ratio,
    setRatio: (Ratio) -> Unit,
    isPremium: Boolean,
    referenceImage: ReferenceImageUi?,
    onReferenceImage: (Boolean) -> Unit,
    onRemoveReferenceImage: () -> Unit,
    selectStyle: (String, Boolean) -> Unit,
) {
    val manager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.create_art),
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.screenTitle,
        )

        PromptEditText(
            value = prompt,
            setValue = setPrompt,
        )

        // The aspect ratio is only selectable without a reference image
        if (referenceImage == null) {
            AspectRatioSelector(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                selected = ratio,
                onSelectedChange = manager.runWithClear(setRatio),
            )
        }

        // Gets null when there is no reference image. The tap callback passes the isPremium value
        // captured at this composition, for example false for a non-premium user, up to the
        // caller's onReferenceImage.
        PostReferenceImageUi(
            data = referenceImage,
            onReferenceImage = manager.runWithClear { onReferenceImage(isPremium) },
            onRemoveReferenceImage = manager.runWithClear(onRemoveReferenceImage),
        )

        Text(
            text = stringResource(R.string.choose_art_style),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(R.color.subtitle),
            style = AppTheme.typography.subTitle,
        )

        // The picker's two-argument selectStyle callback reaches the view model unchanged apart
        // from the runWithClear wrapper.
        StylePicker(
            imageLoader = imageLoader,
            items = styles,
            selectStyle = manager.runWithClear(selectStyle),
        )

        // This 100dp of empty space at the end lets the last items scroll clear of the generate
        // button that overlays the bottom of the screen.
        Spacer(
            modifier = Modifier
                .height(height = 100.dp)
                .fillMaxWidth(),
        )
    }
}
