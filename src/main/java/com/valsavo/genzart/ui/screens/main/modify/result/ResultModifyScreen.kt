/*
 * Shows the result of an image edit, with a save button and a back button, and overlays a loading
 * dialog or an error alert. The view model's image URL, window insets and UI state are collected
 * as Compose state. While the URL is null or empty, only a centered loading bar is shown. Once the
 * URL is set, ContentUi stacks the picture, a divider and the save bar. The save click sends an
 * analytics event before calling onSave.
 */
package com.valsavo.genzart.ui.screens.main.modify.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.button.AppBackButton
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingBar
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.result.model.ResultModifyUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun ResultModifyScreen(viewModel: ResultModifyViewModel, onSave: () -> Unit, onBack: () -> Unit) {
    // The initial value is null, so the loading-bar branch shows until the flow emits a non-empty
    // URL.
    val imageUrl by viewModel.imageUrl.collectAsState(null)
    // Before the service emits, empty paddings are used, and the top and bottom insets keep
    // content clear of the system bars.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val uiState by viewModel.uiState.collectAsState(ResultModifyUiState.None)

    val context = LocalContext.current

    GenZArtTheme() {
        Box(
            modifier = Modifier
                .padding(top = insets.top, bottom = insets.bottom)
                .fillMaxSize()
                .background(colorResource(id = R.color.surface_main)),
            contentAlignment = Alignment.TopStart
        ) {
            // Both null and "" count as not ready. A delegated property can't be smart-cast, so
            // the `!!` below depends on this check.
            if (!imageUrl.isNullOrEmpty()) {
                ContentUi(
                    imageUrl = imageUrl!!
                ) {
                    // The event is sent before onSave runs, so it is logged even if onSave
                    // navigates away from this screen.
                    viewModel.sendButtonClickedEvent(context, "Edit_Image_Result_Continue_Button")
                    onSave.invoke()
                }
                // The back button is declared after ContentUi in the same Box, so it is drawn over
                // the picture at the top-start corner.
                AppBackButton(onBack)
            } else {
                AppLoadingBar(modifier = Modifier.align(Alignment.Center))
            }
        }

        // This sits outside the Box, so the dialogs cover the whole themed screen. OK and dismiss
        // both call clearState, and every other state draws nothing.
        when (uiState) {
            is ResultModifyUiState.Loading -> AppLoadingDialog()
            is ResultModifyUiState.Failure -> AppAlert(
                title = (uiState as ResultModifyUiState.Failure).message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::clearState,
                onDismiss = viewModel::clearState
            )

            else -> Unit
        }
    }
}

@Composable
private fun ContentUi(imageUrl: String, onSave: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PictureUi(imageUrl = imageUrl)

        Divider(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.bg_border)
        )
        ActionUi(onSave)
    }
}

/**
 * The ColumnScope receiver lets weight(1f) give the picture all the height left over after the
 * divider and the save bar, which keeps the button at the bottom.
 */
@Composable
private fun ColumnScope.PictureUi(imageUrl: String) {
    Box(
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // The image spans 85% of the width before the 16dp padding. Fit keeps the whole picture
        // visible at its own aspect ratio.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth(.85f)
                .padding(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            model = ImageRequest.Builder(context).data(imageUrl).build(),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }

}

@Composable
private fun ActionUi(onClick: () -> Unit) {
    // A full-width tinted strip that centers the single save button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.bg_light)),
        contentAlignment = Alignment.Center
    ) {
        AppButton(
            modifier = Modifier.padding(16.dp),
            title = stringResource(R.string.text_save),
            onClick = onClick
        )
    }
}
