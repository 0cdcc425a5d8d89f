/*
 * Builds the create screen's body from state the caller passes in. createScreenContent packs every
 * argument into a composable function object and invokes it right away, so the Box, ContentUi and
 * AppButton are composed inside the caller's own composition. ContentUi gets the plain state
 * values plus small callback objects that hold the view model, and some also hold the Context, so
 * user edits flow back into CreateScreenViewModel. The bottom button's click is the generation
 * action wrapped by focusManager.runWithClear.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio

/**
 * Holds a copy of the caller's arguments. Because createScreenContent builds a new instance on
 * every call, the screen always shows the values from the caller's latest recomposition.
 */
private class CreateScreenContentLambda(
    private val insets: WindowInsetsService.Paddings,
    private val viewModel: CreateScreenViewModel,
    private val styles: List<ImageFilterUiModel>,
    private val selectedTabIndex: Int,
    private val imageLoader: ImageLoader,
    private val prompt: String,
    private val setPrompt: (String) -> Unit,
    private val ratio: Ratio,
    private val isPremium: Boolean,
    private val referenceImage: ReferenceImageUi?,
    private val focusManager: FocusManager,
    private val context: Context,
    private val onReferenceImage: (Boolean) -> Unit,
) : @Composable () -> Unit {

    /**
     * Keeps no remembered state of its own, so everything drawn comes from the constructor values
     * and from the callback objects created here.
     */
    @Composable
    override fun invoke() {
        // Top padding by the inset keeps the content below the top inset. fillMaxSize gives the
        // Box the whole area, so the button's BottomCenter alignment reaches the bottom edge.
        Box(
            modifier = Modifier
                .padding(top = insets.top)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Each callback object is created anew in each composition and routes tab, ratio,
            // style, prompt-clear and reference-image events to viewModel. The AppButton is
            // declared after ContentUi, so the Box draws it on top of the content, 16dp in from
            // the bottom centre.
            ContentUi(
                styles = styles,
                selectedTabIndex = selectedTabIndex,
                onTabSelected = TabSelectedRef(viewModel),
                imageLoader = imageLoader,
                prompt = prompt,
                setPrompt = setPrompt,
                onClearPrompt = ClearPromptAction(viewModel, context),
                ratio = ratio,
                setRatio = RatioSelectedRef(viewModel),
                isPremium = isPremium,
                referenceImage = referenceImage,
                onReferenceImage = ReferenceImageToggle(
                    viewModel = viewModel,
                    context = context,
                    onReferenceImage = onReferenceImage,
                ),
                onRemoveReferenceImage = RemoveReferenceImageAction(viewModel, context),
                selectStyle = StyleSelectedRef(viewModel),
            )
            // The first tab generates directly, the others move on to the next step
            AppButton(
                title = stringResource(
                    id = if (selectedTabIndex == CreateScreenViewModel.HIGH_QUALITY_TAB) R.string.generate
                    else R.string.text_continue
                ),
                onClick = focusManager.runWithClear(CreateGenerationAction(viewModel, context)),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Draws the create screen's content with the current state; the screen's Surface calls it.
 */
@Composable
internal fun createScreenContent(
    insets: WindowInsetsService.Paddings,
    viewModel: CreateScreenViewModel,
    styles: List<ImageFilterUiModel>,
    selectedTabIndex: Int,
    imageLoader: ImageLoader,
    prompt: String,
    setPrompt: (String) -> Unit,
    ratio: Ratio,
    isPremium: Boolean,
    referenceImage: ReferenceImageUi?,
    focusManager: FocusManager,
    context: Context,
    onReferenceImage: (Boolean) -> Unit,
) = CreateScreenContentLambda(
    insets, viewModel, styles, selectedTabIndex, imageLoader, prompt, setPrompt, ratio, isPremium,
    referenceImage, focusManager, context, onReferenceImage,
)()
