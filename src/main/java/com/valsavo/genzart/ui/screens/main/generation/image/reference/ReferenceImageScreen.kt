/*
 * Shows a screen for picking one of the user's own images as a reference, driven entirely by a
 * view model. ReferenceImageScreen collects three view model streams: UI state, inset paddings and
 * paged reference images. It passes the paged items to ContentUi, which stacks a header, two texts
 * and the image grid. A tap on a grid item goes back to the view model with that item and the
 * currently loaded list. The UI state only adds an overlay on top of that content, either a
 * loading dialog or an alert that resets the state when closed.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppSimpleHeader
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.reference.model.ReferenceImageUiState
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ui.PostReferenceImageGrid
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun ReferenceImageScreen(
    viewModel: ReferenceImageViewModel,
    onAddImage: () -> Unit,
    onBack: () -> Unit,
) {
    // The initial None is used until the flow emits, so the first frame shows no dialog.
    val uiState = viewModel.uiState.collectAsState(ReferenceImageUiState.None).value
    // Until real insets arrive, empty paddings are used; only the top and bottom values are
    // applied, to the Box below.
    val insets = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    // Ties paging to this composition; the same items object feeds both the grid and the selection
    // callback.
    val images = viewModel.referenceImages.collectAsLazyPagingItems()
    val localContext = LocalContext.current
    GenZArtTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = colorResource(id = R.color.surface_main),
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        top = insets.top,
                        bottom = insets.bottom,
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                ContentUi(
                    images = images,
                    onBack = onBack,
                    onAddImage = onAddImage,
                    onSelectImage = {
                        viewModel.onSelectImage(
                            it,
                            images.itemSnapshotList,
                        )
                    },
                )
            }
        }
        // Evaluated after the Surface so any dialog sits over the content; every state other than
        // Loading and UnselectedItem, None included, adds nothing.
        when (uiState) {
            is ReferenceImageUiState.Loading -> AppLoadingDialog()

            is ReferenceImageUiState.Failure.UnselectedItem -> AppAlert(
                title = stringResource(R.string.alert_title_image_not_selected),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::clearState,
                onDismiss = viewModel::clearState,
            )

            else -> Unit
        }
    }
}

/**
 * Lays out the content top to bottom at full size; it holds no state and forwards the callbacks
 * unchanged to the header and grid.
 */
@Composable
private fun ContentUi(
    images: LazyPagingItems<ReferenceImageUi>,
    onBack: () -> Unit,
    onAddImage: () -> Unit,
    onSelectImage: (ReferenceImageUi) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppSimpleHeader(
            title = stringResource(R.string.text_reference_image),
            onBack = onBack,
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(),
            text = stringResource(R.string.text_image_select_as_reference),
            color = colorResource(id = R.color.general_text),
            style = AppTheme.typography.basicText,
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(),
            text = stringResource(R.string.text_your_images),
            color = colorResource(id = R.color.subtitle),
            style = AppTheme.typography.subTitle,
        )
        // Top padding of 14dp combines with the subtitle's own spacing; the grid receives both the
        // add and select callbacks, so adding an image starts from inside the grid.
        PostReferenceImageGrid(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 14.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            images = images,
            onAddImage = onAddImage,
            onSelectImage = onSelectImage,
        )
    }
}

/**
 * Declared on BoxScope because align(BottomCenter) is only available inside a Box, so it must be
 * called from a Box's content.
 */
@Composable
private fun BoxScope.ButtonsUi(
    onGenerate: () -> Unit,
    onEdit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first button has only horizontal padding and the second has 16dp on every side,
        // giving a 16dp gap between them and below the second.
        AppButton(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.generate_new_image),
            onClick = onGenerate,
        )
        AppButton(
            modifier = Modifier
                .padding(16.dp),
            title = stringResource(R.string.edit_image_with_ai),
            onClick = onEdit,
        )
    }
}
