/*
 * Builds the selfie-capture screen in Compose: a header with a back arrow, a square front-camera
 * preview under a face mask (or the taken photo, or a prompt to grant camera permission), a block
 * of photo tips, and shutter and gallery buttons. TakeSelfieScreen reads insets, UI state,
 * permission and the taken photo from TakeSelfieViewModel and passes plain values and callbacks
 * down to the private composables. The camera view builds its own Preview use case and hands it up
 * through onUseCase. That replaces previewUseCase and makes the LaunchedEffect rebind preview and
 * image capture to the front camera. A shutter tap, acted on only when permission is granted, runs
 * takeSelfiePhoto in a coroutine with the bound image-capture use case.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.extensions.getCameraProvider
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R
import kotlinx.coroutines.launch

/**
 * Hosts the camera binding and all view-model state for the screen; the composables below only
 * draw and report clicks, so any new state or side effect belongs here.
 */
@Composable
fun TakeSelfieScreen(
    viewModel: TakeSelfieViewModel,
    onBackButtonClicked: () -> Unit,
    onGalleryOpen: () -> Unit,
) {
    val context = LocalContext.current

    // The front camera is fixed; nothing on this screen switches lenses.
    val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // Starts as a Preview with no surface provider, so binding it alone shows nothing.
    // SelfieCameraUi replaces it with a Preview wired to its PreviewView, and because this value
    // keys the LaunchedEffect below, each replacement triggers a rebind.
    var previewUseCase by remember {
        mutableStateOf<UseCase>(Preview.Builder().build())
    }
    // Remembered so the same ImageCapture instance is the one bound to the camera and the one
    // handed to takeSelfiePhoto across recompositions.
    var imageCaptureUseCase by remember {
        mutableStateOf(ImageCapture.Builder().build())
    }
    val insets = viewModel.insets.collectAsState().value
    val uiState = viewModel.uiState.collectAsState().value
    // Dialogs are composed next to the screen content, not instead of it; every state other than
    // Failure and Loading adds nothing. Dismissing the alert is left to viewModel.clearState.
    when (uiState) {
        is TakeSelfieUiState.Failure -> AppAlert(
            title = uiState.message,
            titleConfirmButton = stringResource(R.string.alert_button_ok),
            onConfirm = viewModel::clearState,
        )

        is TakeSelfieUiState.Loading -> AppLoadingDialog()
        else -> Unit
    }

    // Together these two values pick which of the three SelfieUi branches is shown.
    val isCameraPermissionGranted by viewModel.cameraPermissionGranted.collectAsState()
    val takenPhoto by viewModel.takenPhoto.collectAsState()

    // Top and bottom insets from the view model keep the header and buttons clear of the system
    // bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = insets.top,
                bottom = insets.bottom,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TakeSelfieHeader(onBackButtonClicked = onBackButtonClicked)
        // weight(1f) gives this column whatever height the header and the buttons leave, so the
        // buttons stay pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // onUseCase writes into previewUseCase, which is how the camera view's Preview reaches
            // the binding effect.
            SelfieUi(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                    )
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                takenPhoto = takenPhoto,
                isCameraPermissionGranted = isCameraPermissionGranted,
                onUseCase = { previewUseCase = it },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Scrolls on its own so the tips stay reachable when the weighted column is shorter
            // than the preview plus the tips.
            AvatarCreationTips(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            )
        }
        TakeSelfieActionButtons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            onTakePhoto = {
                if (isCameraPermissionGranted) {
                    // Without permission a shutter tap does nothing at all; the preview area then
                    // shows the settings prompt instead.
                    coroutineScope.launch {
                        // The use case passed here is the remembered one bound by the effect
                        // below, so the capture runs on the live camera binding.
                        takeSelfiePhoto(viewModel, context, mutableStateOf(imageCaptureUseCase))
                    }
                }
            },
            onGalleryOpen = {
                viewModel.sendButtonClickEvent("Take_Avatar_Photo_Library_Button", context = context)
                onGalleryOpen()
            },
        )
    }

    // Runs on first composition and again whenever previewUseCase changes, cancelling any earlier
    // run. Trace: the first run binds the placeholder Preview; once the PreviewView exists, its
    // Preview replaces the placeholder, and the rerun unbinds the placeholder and binds the wired
    // one with the same ImageCapture.
    LaunchedEffect(key1 = previewUseCase) {
        val cameraProvider = context.getCameraProvider()
        try {
            // Clears the previous binding first so the new Preview takes the old one's place
            // rather than being added beside it.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                previewUseCase,
                imageCaptureUseCase,
            )
        } catch (e: Exception) {
            // A binding failure is only logged; the screen stays up with no preview, and captures
            // have no bound camera.
            Log.e("CameraCapture", "Failed to bind camera use cases", e)
        }
    }
}

@Composable
private fun TakeSelfieHeader(
    onBackButtonClicked: () -> Unit,
) {
    // A Box lets the title centre on the full width regardless of the back arrow's size at the
    // start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
    ) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = onBackButtonClicked),
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null,
        )

        // Aligned to the Box centre, not to the space after the arrow.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.title_take_selfie),
            color = colorResource(R.color.white),
            style = AppTheme.typography.screenTitle,
        )
    }
}

@Composable
private fun SelfieUi(
    modifier: Modifier,
    takenPhoto: Uri? = null,
    isCameraPermissionGranted: Boolean,
    onUseCase: (UseCase) -> Unit,
) {
    // Forces a square area, e.g. 312dp wide gives 312dp tall, and clips every branch to the same
    // rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(16.dp)),
    ) {
        val context = LocalContext.current
        // A taken photo wins over the live camera, and the permission prompt shows only when there
        // is neither a photo nor permission.
        if (takenPhoto != null) {
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
                model = takenPhoto,
                contentDescription = null,
            )
        } else if (isCameraPermissionGranted) {
            SelfieCameraUi(
                modifier = Modifier.fillMaxSize(),
                onUseCase = onUseCase,
            )
            // Drawn after the preview, so the mask sits on top of the camera image at the same
            // size.
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = painterResource(R.drawable.ic_avatar_mask),
                contentDescription = null,
            )
        } else {
            // The whole prompt is tappable and opens this app's details page in system settings,
            // where the user can grant the permission.
            CameraPermissionRequiredUi(
                modifier = Modifier
                    .fillMaxSize(),
                onClick = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A "package" scheme URI with the app's package name tells the settings
                        // screen which app to show.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                },
            )
        }
    }
}

@Composable
private fun SelfieCameraUi(
    modifier: Modifier,
    onUseCase: (UseCase) -> Unit,
) {

    // The factory runs only when this view is created, e.g. first entry or a return to the camera
    // branch after takenPhoto goes back to null; each time it makes a fresh PreviewView and
    // Preview and reports it upward.
    AndroidView(
        modifier = modifier,
        factory = { androidViewContext ->
            PreviewView(androidViewContext).apply {
                // FILL_CENTER scales the feed to cover the square and crops the overflow, so no
                // bars appear.
                this.scaleType = PreviewView.ScaleType.FILL_CENTER
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                val preview = Preview.Builder()
                    .build()
                // Wires the Preview to this PreviewView's surface, which is what makes the
                // rebinding effect show live frames.
                preview.setSurfaceProvider(surfaceProvider)
                onUseCase(preview)
            }
        },
    )
}

@Composable
private fun NegativeTips(modifier: Modifier) {
    // Four equal-weight cells 8dp apart, each a picture with a cross badge and a caption.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        NegativeTip(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_hair,
            textId = R.string.tip_avatar_creation_hair,
        )
        NegativeTip(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_glasses,
            textId = R.string.tip_avatar_creation_accessories,
        )
        NegativeTip(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_sight,
            textId = R.string.tip_avatar_creation_sight,
        )
        NegativeTip(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_light,
            textId = R.string.tip_avatar_creation_light,
        )
    }
}

@Composable
private fun PositiveTips(modifier: Modifier) {
    // Same four-cell layout as the negative row but pictures only, each with a checkmark badge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        AvatarCreationTipPicture(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_first,
            isNegative = false,
        )
        AvatarCreationTipPicture(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_second,
            isNegative = false,
        )
        AvatarCreationTipPicture(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_third,
            isNegative = false,
        )
        AvatarCreationTipPicture(
            modifier = Modifier.weight(1f),
            drawableId = R.drawable.ic_tip_fourth,
            isNegative = false,
        )
    }
}

@Composable
private fun NegativeTip(modifier: Modifier, drawableId: Int, textId: Int) {
    // The caption's fillMaxWidth with centred text keeps each caption centred under its picture
    // within the weighted cell.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AvatarCreationTipPicture(
            drawableId = drawableId,
            isNegative = true,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(textId),
            color = colorResource(R.color.input_hint_color),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption2Text,
        )
    }
}

/**
 * Draws a square example picture with a result badge straddling its bottom edge; isNegative picks
 * cross or checkmark.
 */
@Composable
private fun AvatarCreationTipPicture(
    modifier: Modifier = Modifier,
    drawableId: Int,
    isNegative: Boolean,
) {
    // The 9dp bottom padding reserves exactly the space the badge hangs below the picture, so it
    // does not overlap what follows.
    Box(
        modifier = modifier.padding(bottom = 9.dp),
    ) {
        // The 10dp side inset makes the picture narrower than its cell, e.g. a 70dp cell gives a
        // 50dp square.
        Image(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
            painter = painterResource(drawableId),
            contentDescription = null,
        )
        // Aligned to the bottom of the padded content, then pushed down 9dp: half of the 18dp
        // badge overlaps the picture and half fills the reserved padding.
        Image(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(18.dp)
                .offset(y = 9.dp),
            painter = painterResource(if (isNegative) R.drawable.ic_tip_cross else R.drawable.ic_tip_checkmark),
            contentDescription = null,
        )
    }
}


@Composable
private fun AvatarCreationTips(modifier: Modifier = Modifier) {
    // Stacks a heading, the negative tips row, a second heading and the positive examples row;
    // scrolling comes from the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.title_avatar_creation_tips),
            color = colorResource(R.color.white),
            style = AppTheme.typography.buttonText,
        )
        Spacer(modifier = Modifier.height(4.dp))
        NegativeTips(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.title_ideal_photo_examples),
            color = colorResource(R.color.white),
            style = AppTheme.typography.caption2Text,
        )
        Spacer(modifier = Modifier.height(4.dp))
        PositiveTips(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        )
    }
}

@Composable
private fun CameraPermissionRequiredUi(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Content is centred both ways inside the square given by SelfieUi.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_camera),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.title_camera_permission_required),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.buttonText,
        )
    }
}

@Composable
private fun TakeSelfieActionButtons(
    modifier: Modifier,
    onTakePhoto: () -> Unit,
    onGalleryOpen: () -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        // The gallery icon is positioned relative to the shutter, so the shutter's constraints set
        // the row's layout.
        val (galleryButton, takePhotoButton) = createRefs()
        Image(
            modifier = Modifier
                .size(24.dp)
                .constrainAs(galleryButton) {
                    // Vertically aligned with the take-photo button
                    start.linkTo(parent.start)
                    top.linkTo(takePhotoButton.top)
                    bottom.linkTo(takePhotoButton.bottom)
                }
                .clickable(onClick = onGalleryOpen),
            painter = painterResource(R.drawable.ic_image_placeholder),
            contentDescription = null,
        )
        // Centred horizontally by linking to both parent edges; its 68dp height sets the row's
        // height.
        MakePhotoButton(
            modifier = Modifier
                .size(68.dp)
                .constrainAs(takePhotoButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            onClick = onTakePhoto,
        )
    }
}

@Composable
fun MakePhotoButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here: clipping before clickable keeps the ripple and touch area
    // inside the circle, and the 8dp padding comes before the fill. For 68dp this gives a 4dp
    // outer ring, a 4dp gap, and a filled inner disc of 52dp.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .border(
                width = 4.dp,
                color = colorResource(R.color.button_secondary),
                shape = CircleShape,
            )
            .padding(8.dp)
            .background(colorResource(R.color.button_secondary), CircleShape),
    )
}
