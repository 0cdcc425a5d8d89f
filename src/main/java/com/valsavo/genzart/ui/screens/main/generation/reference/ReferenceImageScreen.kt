/*
 * Shows a screen for choosing a reference image from a paged grid, with generate and edit buttons
 * pinned to the bottom. ReferenceImageScreen collects the view model's UI state, window insets and
 * paged reference images, then passes the paged items to ContentUi for the header, hint texts and
 * grid, and to ButtonsUi for the two actions. Each selection, generate and edit callback hands the
 * view model the current snapshot of loaded items rather than the lazy list itself. A loading
 * state shows a blocking dialog, and an unselected-item failure shows an alert whose close or
 * dismiss both clear the state.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppSimpleHeader
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.reference.model.ReferenceImageUiState
import com.valsavo.genzart.ui.screens.main.generation.reference.ui.PostReferenceImageGrid
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun ReferenceImageScreen(
    viewModel: ReferenceImageViewModel,
    onAddImage: () -> Unit,
    onBack: () -> Unit
) {
    // Starts as None until the flow emits, so no dialog or alert appears on the first composition.
    val uiState by viewModel.uiState.collectAsState(ReferenceImageUiState.None)
    // Empty paddings apply until insets arrive; only the top and bottom values are used, to pad
    // the Box clear of the system bars.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    // Collected once here and shared, so the grid and the buttons both work from the same loaded
    // pages.
    val items = viewModel.referenceImages.collectAsLazyPagingItems()

    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.surface_main),
        ) {
            Box(
                modifier = Modifier
                    .padding(top = insets.top, bottom = insets.bottom)
                    .fillMaxSize()
            ) {
                ContentUi(
                    items = items,
                    onBack = onBack,
                    onAddImage = onAddImage,
                    onSelectImage = { viewModel.onSelectImage(item = it, items = items.itemSnapshotList) }
                )
                // Composed after ContentUi in the same Box, so the buttons are drawn over the
                // bottom of the grid instead of pushing it up.
                ButtonsUi(
                    scope = this,
                    onGenerate = { viewModel.onGenerateImage(items = items.itemSnapshotList) },
                    onEdit = { viewModel.onEditImage(items = items.itemSnapshotList) }
                )
            }
        }

        // Evaluated outside the Surface so dialogs cover the whole screen; every other state,
        // including None, draws nothing.
        when (uiState) {
            is ReferenceImageUiState.Loading -> AppLoadingDialog()

            is ReferenceImageUiState.Failure.UnselectedItem -> AppAlert(
                title = stringResource(R.string.alert_title_image_not_selected),
                positiveTitle = stringResource(R.string.alert_button_ok),
                onClosed = viewModel::clearState,
                onDismiss = viewModel::clearState
            )

            else -> Unit
        }
    }
}

@Composable
private fun ContentUi(
    items: LazyPagingItems<ReferenceImageUi>,
    onBack: () -> Unit,
    onAddImage: () -> Unit,
    onSelectImage: (item: ReferenceImageUi) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppSimpleHeader(
            title = stringResource(R.string.text_reference_image),
            onBackClicked = onBack
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.text_image_select_as_reference),
            style = AppTheme.typography.basicText,
            color = colorResource(R.color.general_text)
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.text_your_images),
            style = AppTheme.typography.subTitle,
            color = colorResource(R.color.subtitle)
        )
        PostReferenceImageGrid(
            modifier = Modifier
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp),
            items = items,
            onAddImage = onAddImage,
            onSelectImage = onSelectImage
        )
    }
}

/**
 * Receives the parent BoxScope because align is only available inside a BoxScope; scope.run lets
 * this separate function anchor its column at the bottom center of that Box.
 */
@Composable
private fun ButtonsUi(
    scope: BoxScope,
    onGenerate: () -> Unit,
    onEdit: () -> Unit
) {
    Column(
        modifier = scope.run {
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppButton(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.generate_new_image),
            onClicked = onGenerate
        )
        // Full 16 dp padding here, against horizontal-only padding on the first button, leaves 16
        // dp between the two buttons and 16 dp below the second.
        AppButton(
            modifier = Modifier
                .padding(16.dp),
            title = stringResource(R.string.edit_image_with_ai),
            onClicked = onEdit
        )
    }
}
