/*
 * Renders a screen for editing an image with a text prompt and an optional style. The image sits
 * at the top, and a panel anchored to the bottom holds a caption, a horizontal style list, a
 * prompt field and an apply button. FilterModifyScreen collects the view model's flows and
 * LiveData into Compose state, then passes plain values and callbacks down through ContentUi to
 * StylesUi. The style-pick, apply and back callbacks are each wrapped with the focus manager's
 * runWithClear before they call into the view model or onBack. A pending scroll index from the
 * view model is acknowledged with onScrolled and then applied to a LazyListState that the screen
 * shares with the style row.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.InputField
import com.valsavo.genzart.base.components.KeyboardState
import com.valsavo.genzart.base.components.SimplyStyleItem
import com.valsavo.genzart.base.components.button.AppBackButton
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingBar
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.components.rememberKeyboardState
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.isEmptyOrBlank
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.modify.filter.model.FilterModifyUiState
import com.valsavo.genzart.ui.screens.main.modify.filter.model.FilterUiData
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun FilterModifyScreen(
    viewModel: FilterModifyViewModel,
    onBack: () -> Unit
) {
    // Until filterUiData emits a Data value, the Box shows only a centered loading bar in place of
    // the image and panel.
    val filterData = viewModel.filterUiData.collectAsState(FilterUiData.Empty).value
    val insets= viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    val styles= viewModel.styles.observeAsState(listOf()).value
    val imageLoader=viewModel.imageLoader
    // The prompt is destructured into its current value and a setter; the setter is handed to the
    // input field as its change callback.
    val (prompt, setPrompt) = viewModel.prompt.collectAsMutableState()
    val focusManager = LocalFocusManager.current
    val keyboard= rememberKeyboardState()
    // The initial value is null, so no scroll runs until the view model supplies an index.
    val scrollStyle= viewModel.scrollStyleIndex.collectAsState(null)
    // The list state is created here rather than inside StylesUi so that the effect below can
    // scroll the same LazyRow that StylesUi draws.
    val styleListState=rememberLazyListState()
    val uiState= viewModel.uiState.collectAsState(FilterModifyUiState.None).value
    val context= LocalContext.current
    // Keyed on the index value, so the effect restarts only when a different index arrives.
    // onScrolled is called before the suspending scrollToItem. For example, an index of 3 brings
    // the fourth style to the start of the row.
    LaunchedEffect(scrollStyle.value) {
        scrollStyle.value?.let {
            viewModel.onScrolled()
            styleListState.scrollToItem(it)
        }
    }
    GenZArtTheme {
        // The Box is padded by the top and bottom insets. The bottom inset is also passed to
        // ContentUi so that the keyboard offset is not counted twice.
        Box(
            modifier = Modifier
                .padding(
                    top = insets.top,
                    bottom = insets.bottom
                )
                .fillMaxSize()
                .background(color = colorResource(id = R.color.surface_main)),
            contentAlignment = Alignment.TopStart
        ) {
            if(filterData is FilterUiData.Data) {
                val focusRequester = FocusRequester()
                ImageUi(imageUrl = filterData.imageUrl)
                //just to set focus at init
                LaunchedEffect(Unit, block = {
                    if(prompt.isEmpty()) {
                        // Runs once when this branch enters composition. It takes focus only while
                        // the prompt is empty, so an already filled prompt does not pull focus on
                        // entry.
                        focusRequester.requestFocus()
                    }
                })
                // ContentUi is placed after ImageUi in the Box, so the panel draws over the image
                // where they meet. The back button comes last and draws above both.
                ContentUi(
                    isSelectedArea = filterData.isSelectedArea,
                    styles = styles,
                    styleListState= styleListState,
                    imageLoader=imageLoader,
                    prompt = prompt,
                    focusRequester = focusRequester,
                    paddingBottom = insets.bottom,
                    keyboardState = keyboard.value,
                    setPrompt = setPrompt,
                    onStylePicked=focusManager.runWithClear(viewModel::selectStyle),
                    onApply = focusManager.runWithClear {
                        // The click event is sent with the current LocalContext before onApply
                        // runs. Both run inside the runWithClear wrapper.
                        viewModel.sendButtonClickEvent("Edit_Image_Prompt_Continue_Button", context = context)
                        viewModel.onApply()
                    })
                AppBackButton(onBack = focusManager.runWithClear(onBack))
            } else {
                AppLoadingBar(modifier = Modifier.align(Alignment.Center))
            }
        }
        // The dialog is placed outside the Box, so it depends only on uiState and appears whether
        // or not the filter data has arrived.
        if(uiState is FilterModifyUiState.Loading) {
            AppLoadingDialog()
        }
    }
}

@Composable
private fun BoxScope.ImageUi(imageUrl: String) {
    // The image is limited to 65% of the width and centered at the top. ContentScale.Fit keeps its
    // aspect ratio within that width, and it has no content description.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .padding(
                vertical = 8.dp
            )
            .fillMaxWidth(fraction = 0.65f)
            .align(Alignment.TopCenter)
            .clip(
                shape = RoundedCornerShape(
                    size = 4.dp
                )
            ),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun BoxScope.ContentUi(
    isSelectedArea: Boolean,
    styles: List<ImageFilterUiModel>,
    styleListState:LazyListState,
    imageLoader: ImageLoader,
    prompt: String,
    focusRequester: FocusRequester,
    paddingBottom: Dp,
    keyboardState: KeyboardState,
    setPrompt: (String) -> Unit,
    onStylePicked:(String) -> Unit,
    onApply: () -> Unit
) {
    // While the keyboard is shown, the panel is lifted by the keyboard height minus the bottom
    // inset, because the parent Box already pads by that inset. For example, a 300dp keyboard with
    // a 48dp inset gives 252dp of padding, which puts the panel's bottom at the keyboard's top.
    val paddingModifier = when {
        keyboardState.isShow -> Modifier.padding(
            bottom = keyboardState.heightDp - paddingBottom
        )

        else -> Modifier
    }
    // The caption depends on isSelectedArea: one text for an edit of a selected area, the other
    // for an edit of the whole image.
    val textRes = when (isSelectedArea) {
        true -> R.string.text_change_selected
        else -> R.string.text_change_all_unselected
    }
    Column(
        modifier = paddingModifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(color = colorResource(id = R.color.bg_panel))
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.bg_border)
        )
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.input_text_color),
            style = AppTheme.typography.subTitle,
            textAlign = TextAlign.Center
        )
        StylesUi(
            styles=styles,
            state=styleListState,
            imageLoader=imageLoader,
            onStylePicked=onStylePicked
        )
        InputField(
            modifier = Modifier
                .padding(
                    top = 10.dp,
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .height(height = 72.dp),
            prompt = prompt,
            focusRequester = focusRequester,
            placeHolder = stringResource(id = R.string.text_add_your_prompt),
            unfocusedBorderColor = colorResource(id = R.color.input_focused_border_color),
            onPromptChanged = setPrompt
        )
        // Apply is enabled only when isEmptyOrBlank returns false for the prompt. Picking a style
        // alone does not enable it.
        AppButton(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            title = stringResource(id = R.string.text_apply),
            onClick = onApply,
            enable = !prompt.isEmptyOrBlank()
        )
    }
}
@Composable
private fun StylesUi(
    styles:List<ImageFilterUiModel>,
    state:LazyListState,
    imageLoader:ImageLoader,
    onStylePicked:(String)->Unit
) {
    // An empty style list renders nothing, so the panel then holds only the caption, the input
    // field and the button.
    when {
        styles.isNotEmpty() -> LazyRow(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are keyed by id, so an item keeps its position and state if the list is
            // reordered. Ids must be unique, because LazyRow rejects duplicate keys.
            items(styles, key = {it.id}) { item ->
                SimplyStyleItem(
                    imageLoader=imageLoader,
                    model = item,
                    onStylePicked=onStylePicked
                )
            }
        }
    }
}
