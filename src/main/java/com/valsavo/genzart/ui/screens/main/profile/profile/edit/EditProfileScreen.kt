/*
 * Builds the edit-profile screen in Jetpack Compose: a header with a close icon, a circular
 * profile picture with delete and edit badges, a username input, inline username error text and a
 * save button. EditProfileScreen takes all its data from EditProfileViewModel. It collects the
 * insets and UI-state flows, hands the image and username flows to child composables, and sends
 * delete, clear-state and save actions back to the view model. Error and Loading states show as
 * dialogs over the form, while the three username states show red text under the input.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.edit

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppInput
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.button.AppOutlinedButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.components.rememberKeyboardState
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Two buttons side by side, each given weight(1f) so they split the width equally around a 16dp
 * gap; imePadding keeps the row clear of the on-screen keyboard.
 */
@Composable
fun CancelOrSave(
    modifier: Modifier,
    onCancelClicked: () -> Unit,
    onSaveClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .imePadding()
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The cancel callback is passed positionally after two named arguments, so it binds to
        // AppOutlinedButton's third parameter; Kotlin accepts this only while modifier and title
        // stay in their declared positions.
        AppOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            title = stringResource(R.string.cancel_button_title),
            onCancelClicked,
        )
        Spacer(modifier = Modifier.width(16.dp))
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            title = stringResource(R.string.save_button_title),
            onClick = onSaveClicked,
        )
    }
}

/**
 * Declared on BoxScope so it can only be placed inside a Box, where the caller aligns it; the
 * unbounded ripple spreads past the icon's bounds instead of being clipped to them.
 */
@Composable
private fun BoxScope.CloseButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source, and the ripple state it tracks, survives
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick,
            ),
        painter = painterResource(id = R.drawable.ic_cross_exit),
        contentDescription = null,
    )
}

/**
 * The title is centered across the whole Box and the close icon is aligned to the end, so the
 * title stays centered no matter how wide the icon is.
 */
@Composable
fun EditProfileHeader(
    modifier: Modifier = Modifier,
    onCrossClicked: () -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp),
            text = stringResource(id = R.string.title_edit_profile),
            color = Color.White,
            style = AppTheme.typography.screenTitle,
        )
        CloseButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = onCrossClicked,
        )
    }
}

@Composable
fun EditProfileScreen(
    editProfileViewModel: EditProfileViewModel,
    onEditImageClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    GenZArtTheme {
        // The initial empty Paddings means the first frames get no system-bar padding until the
        // insets flow emits.
        val paddings by editProfileViewModel.insets.collectAsState(initial = WindowInsetsService.Paddings.empty)
        val keyboardState = rememberKeyboardState()
        // Screen height in dp, used further down for a spacer sized in proportion to the screen.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp

        // Reading .value inside composition makes every new state emitted by the view model
        // recompose this screen.
        val uiState = editProfileViewModel.editProfileUiState.collectAsState().value

        // Only the dialog states are handled here; every other state falls through to the empty
        // branch so the form below still renders, and the username states are drawn inline further
        // down.
        when (uiState) {
            is EditProfileUiState.Error -> {
                // Confirm and dismiss both route to clearState, so tapping OK and dismissing the
                // alert from outside are handled the same way.
                AppAlert(
                    title = uiState.message,
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = editProfileViewModel::clearState,
                    onDismiss = editProfileViewModel::clearState,
                )
            }

            is EditProfileUiState.Loading -> AppLoadingDialog()

            else -> {}
        }

        // When the keyboard is open, the bottom padding is the keyboard's height instead of the
        // navigation-bar inset, so the content sits above the keyboard; verticalScroll lets the
        // user reach the save button when that shrinks the space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.top)
                .padding(
                    bottom = if (keyboardState.value.isShow) keyboardState.value.heightDp else paddings.bottom,
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                EditProfileHeader(modifier = Modifier.fillMaxWidth(), onCrossClicked = onBackClicked)
                // Gap of 8% of the screen height; on an 800dp-tall screen that is 64dp.
                Spacer(modifier = Modifier.height(screenHeight * 0.08f))
                // The flow itself is passed rather than its value, so only the image composable
                // collects it and recomposes when the URI changes.
                ProfileImageWithActionButtons(
                    imageUrlState = editProfileViewModel.profileImageUri,
                    onDeleteClicked = editProfileViewModel::deleteImage,
                    onEditClicked = onEditImageClicked,
                )
                UsernameFieldWithTitle(usernameState = editProfileViewModel.username)

                // The uiState holds a single state, so at most one of these three red messages is
                // shown, each aligned to the start under the username field.
                if (uiState is EditProfileUiState.UsernameExists) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.Start),
                        text = stringResource(R.string.error_username_exists),
                        color = Color.Red,
                        style = AppTheme.typography.basicText,
                    )
                } else if (uiState is EditProfileUiState.UsernameInvalid) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.Start),
                        text = stringResource(R.string.error_invalid_username),
                        color = Color.Red,
                        style = AppTheme.typography.basicText,
                    )
                } else if (uiState is EditProfileUiState.UsernameLengthWrong) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.Start),
                        text = stringResource(R.string.error_invalid_username_length),
                        color = Color.Red,
                        style = AppTheme.typography.basicText,
                    )
                }
            }

            // Saving goes straight to the view model; its result comes back only through
            // editProfileUiState as a loading, error or username state.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                title = stringResource(R.string.button_text_save_and_continue),
                onClick = editProfileViewModel::saveChanges,
            )
        }
    }
}

@Composable
fun ProfileImageWithActionButtons(
    imageUrlState: StateFlow<Uri?>,
    onDeleteClicked: () -> Unit,
    onEditClicked: () -> Unit,
) {
    // A null URI is replaced by Uri.EMPTY, so the string checks below deal with one empty value
    // instead of null.
    val imageUrl = imageUrlState.collectAsState().value ?: Uri.EMPTY
    // Image
    Box {
        // When the URI string is empty, ifEmpty swaps the request data for the placeholder
        // drawable's resource id, so the circle shows the placeholder instead of a failed load.
        AsyncImage(
            modifier = Modifier
                .size(144.dp)
                .clip(CircleShape),
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl.toString().ifEmpty { R.drawable.ic_profile_picture_placeholder })
                .crossfade(true)
                .placeholder(R.drawable.ic_profile_picture_placeholder)
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // The delete badge appears only when a non-blank URI is set. After deleteImage clears it,
        // the badge disappears on the next emission.
        if (imageUrl.toString().isNotBlank()) {
            // Clip and background come before clickable so the touch ripple stays circular.
            // Padding comes after clickable, so the whole 40dp badge is tappable while the icon is
            // inset by 8dp.
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.default_input_bg), CircleShape)
                    .clickable(onClick = onDeleteClicked)
                    .padding(8.dp),
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null,
            )
        }

        // The edit badge is always shown, and its click goes to the caller's onEditClicked rather
        // than to the view model.
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(40.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.default_input_bg), CircleShape)
                .clickable(onClick = onEditClicked)
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
        )
    }
}

@Composable
fun UsernameFieldWithTitle(usernameState: MutableStateFlow<String>) {
    // The flow is split into its current value and a setter, which AppInput calls on each edit, so
    // the typed text is kept in the view model's MutableStateFlow rather than in local composable
    // state.
    val (username, onUsernameChange) = usernameState.collectAsMutableState()
    val focusManager = LocalFocusManager.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Done key action only clears focus from the field; saving still requires the separate
        // save button.
        AppInput(
            modifier = Modifier.padding(top = 16.dp),
            label = stringResource(R.string.username_field_title),
            value = username,
            setValue = onUsernameChange,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
    }
}
