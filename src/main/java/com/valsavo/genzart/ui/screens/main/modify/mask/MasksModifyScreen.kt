/*
 * Shows a list of mask images in a swipeable pager, with a strip of numbered labels, a dot
 * indicator and three action buttons below it. The screen composable collects the images, selected
 * mask, insets and UI state flows from MasksModifyViewModel and drives two separate pager states.
 * Tapping a label scrolls the image pager. The image pager reports its current page through
 * onSelectImage. Whenever selectedMask changes, the label pager scrolls to that mask's index.
 * Action buttons send a ModifyAction to a handler built from the view model, the context and the
 * caller's callback.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppBackButton
import com.valsavo.genzart.base.components.loading.AppLoadingBar
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostModifyService.ModifyAction
import com.valsavo.genzart.ui.screens.main.modify.mask.model.MaskData
import com.valsavo.genzart.ui.screens.main.modify.mask.model.MaskModifyUiState
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. Until the images list is non-empty, it shows only a centred
 * loading bar, without the back button. A loading dialog is drawn on top of everything while
 * uiState is MaskModifyUiState.Loading.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MasksModifyScreen(
    viewModel: MasksModifyViewModel,
    onBack: () -> Unit,
    onApplyActionImage: (ModifyAction) -> Unit
) {
    val images by viewModel.images.collectAsState(initial = emptyList())
    val insets by viewModel.insets.collectAsState(initial = WindowInsetsService.Paddings.empty)
    // The image pager and the label pager keep separate states. They are kept in step only through
    // scrollImage, onSelectImage and the selectedMask effect below.
    val imagePagerState = rememberPagerState()
    val labelPagerState = rememberPagerState()
    val selectedMask by viewModel.selectedMask.collectAsState(initial = null)
    val uiState by viewModel.uiState.collectAsState(initial = MaskModifyUiState.None)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Re-runs each time selectedMask changes. A null mask leaves the label pager where it is, and
    // the page check skips a scroll that would not move it.
    LaunchedEffect(selectedMask) {
        selectedMask?.let {
            if (labelPagerState.currentPage != it.index) {
                labelPagerState.scrollToPage(it.index)
            }
        }
    }

    // Built as a plain lambda that launches the scroll in the composition's scope. The trailing
    // Unit makes its type (Int) -> Unit instead of returning the launched Job, so it fits the
    // onSelectMask parameter.
    val scrollImage = { index: Int ->
        scope.launch {
            imagePagerState.scrollToPage(index)
        }
        Unit
    }

    GenZArtTheme {
        // Insets are applied as top and bottom padding, so the content stays clear of the system
        // bars reported by the view model.
        Box(
            modifier = Modifier
                .padding(top = insets.top, bottom = insets.bottom)
                .fillMaxSize()
                .background(colorResource(id = R.color.surface_main)),
            contentAlignment = Alignment.TopStart
        ) {
            if (images.isEmpty()) { AppLoadingBar(modifier = Modifier.align(Alignment.Center)) }
            else {
                ContentUi(
                    imagePagerState = imagePagerState,
                    labelPagerState = labelPagerState,
                    images = images,
                    selectedMask = selectedMask,
                    onSelectImage = MasksModifySelectImageReference(viewModel),
                    onSelectMask = scrollImage,
                    onApplyActionImage = MasksModifyApplyActionHandler(viewModel, context, onApplyActionImage)
                )
                AppBackButton(onBack = onBack)
            }
        }

        // Placed outside the Box, so the dialog shows even while the loading bar is visible.
        if (uiState is MaskModifyUiState.Loading) {
            AppLoadingDialog()
        }
    }
}

/**
 * Stacks the screen's parts from top to bottom. Only ImagesUi takes a weight, so the image pager
 * gets whatever height remains after the dots, divider, labels and buttons.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ContentUi(
    imagePagerState: PagerState,
    labelPagerState: PagerState,
    images: List<String>,
    selectedMask: MaskData?,
    onSelectImage: (pos: Int) -> Unit,
    onSelectMask: (Int) -> Unit,
    onApplyActionImage: (ModifyAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImagesUi(
            pagerState = imagePagerState,
            images = images,
            onSelectImage = onSelectImage
        )

        // Highlights the dot for selectedMask's index, not the image pager's current page. The dot
        // can therefore lag until the selection changes.
        PointsRow(selectedIndex = selectedMask?.index, count = images.size)

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.bg_border)
        )

        LabelUi(
            pagerState = labelPagerState,
            images = images,
            onSelectMask = onSelectMask
        )

        ActionsSection(onApplyActionImage)
    }
}

/**
 * Lays out the three actions side by side. Each button sends one fixed ModifyAction value.
 */
@Composable
private fun ActionsSection(
    onApplyActionImage: (ModifyAction) -> Unit
) {
    // IntrinsicSize.Max together with fillMaxHeight in ActionButton makes all three buttons as
    // tall as the one whose title wraps to the most lines.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(title = stringResource(id = R.string.text_remove_selected), onClick = { onApplyActionImage(ModifyAction.REMOVE_SELECTED) })
        ActionButton(title = stringResource(id = R.string.text_change_selected), onClick = { onApplyActionImage(ModifyAction.CHANGE_SELECTED) })
        ActionButton(title = stringResource(id = R.string.text_change_all_unselected), onClick = { onApplyActionImage(ModifyAction.CHANGE_ALL_UNSELECTED) })
    }
}

/**
 * weight(1f) splits the row's width equally among the buttons. clip comes before clickable, so the
 * click ripple stays inside the rounded corners.
 */
@Composable
fun RowScope.ActionButton(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .weight(1f)
            .fillMaxHeight()
            .border(
                width = 2.dp,
                color = colorResource(id = R.color.button_secondary),
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = colorResource(id = R.color.input_focused_border_color),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.padding(8.dp),
            text = title,
            color = colorResource(id = R.color.button_secondary),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.buttonSecondaryText
        )
    }
}

/**
 * Shows one label per image, numbered from 1. It cannot be swiped, so it only moves through
 * scrollToPage calls from the selectedMask effect.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun LabelUi(
    pagerState: PagerState,
    images: List<String>,
    onSelectMask: (Int) -> Unit
) {
    val cfg = LocalConfiguration.current
    // With a third of the screen width as padding on each side, the current label sits in the
    // middle third and neighbours show at the edges. For example, a 360dp screen gives 120dp on
    // each side and a 120dp page.
    val space = remember { (cfg.screenWidthDp.dp / 3) }
    HorizontalPager(
        modifier = Modifier.fillMaxWidth(),
        state = pagerState,
        count = images.size,
        contentPadding = PaddingValues(horizontal = space),
        userScrollEnabled = false
    ) { page ->
        val updatedSelectMask = remember(pagerState, page, onSelectMask) {
            {
                onSelectMask(page)
            }
        }
        Box(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .clickable {
                    updatedSelectMask()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp + 8.dp, end = 4.dp, bottom = 4.dp),
                text = stringResource(id = R.string.pattern_mask_number, page + 1),
                color = colorResource(id = if (pagerState.currentPage == page) R.color.white else R.color.input_hint_color),
                style = AppTheme.typography.subTitle
            )
        }
    }
}

/**
 * The main image pager fills the remaining column height through weight(1f). Each page loads its
 * image URL or path asynchronously with Coil.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ColumnScope.ImagesUi(
    pagerState: PagerState,
    images: List<String>,
    onSelectImage: (pos: Int) -> Unit
) {
    HorizontalPager(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        state = pagerState,
        count = images.size
    ) { page ->
        onSelectImage(pagerState.currentPage)
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .padding(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            model = ImageRequest.Builder(LocalContext.current)
                .data(images[page])
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Draws count small circles in a pill-shaped background. For example, count 3 with selectedIndex 1
 * fills only the middle dot.
 */
@Composable
private fun ColumnScope.PointsRow(
    selectedIndex: Int?,
    count: Int,
) {
    Row(
        modifier = Modifier
            .padding(8.dp)
            .align(Alignment.CenterHorizontally)
            .background(
                color = colorResource(id = R.color.default_input_bg),
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 2.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val selectedModifier = Modifier
            .padding(horizontal = 2.dp)
            .size(6.dp)
            .background(
                color = colorResource(id = R.color.selected_ratio_background),
                shape = CircleShape
            )

        // Same size and spacing as the selected dot, so switching between them does not shift the
        // row. Only the fill and outline differ.
        val deselectedModifier = Modifier
            .padding(horizontal = 2.dp)
            .size(6.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.ratio_border),
                shape = CircleShape
            )

        for (i in 0 until count) {
            Box(
                modifier = if (selectedIndex == null || i != selectedIndex) { deselectedModifier } else { selectedModifier }
            )
        }
    }
}
