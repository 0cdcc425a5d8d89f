/*
 * Renders a settings panel backed by a SettingsViewModel. It collects the view model's profile and
 * uiState flows, layers an error alert or loading dialog over the content depending on the state,
 * and lists tappable rows built with SettingsItem. The edit profile, delete account and log out
 * rows appear only when the profile has a non-blank email, while the terms, privacy and support
 * rows always show. Deleting an account goes through a confirmation dialog whose visibility is
 * local remembered state, so only its confirm button reaches the view model.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

/**
 * A full-width tappable row with a 24 dp icon and a label. Because clickable comes before padding
 * in the modifier chain, the 16 dp horizontal padding is also part of the tap area.
 */
@Composable
fun SettingsItem(text: String, iconPainter: Painter, onSettingsClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSettingsClicked)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no content description and is treated as decorative, so the label beside it
        // is what accessibility services announce.
        Image(
            painter = iconPainter,
            modifier = Modifier.size(24.dp),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            style = AppTheme.typography.buttonText,
            color = colorResource(id = R.color.button_secondary)
        )
    }
}

/**
 * onEditProfileClicked is passed in, so the caller decides where it leads, while the other actions
 * go through settingsViewModel.
 */
@Composable
fun SettingsScreen(
    settingsViewModel: SettingsViewModel,
    onEditProfileClicked: () -> Unit
) {
    val context = LocalContext.current
    // Reading .value from collectAsState recomposes the screen on every new profile or uiState
    // emission, which re-evaluates the email checks and dialogs below.
    val profile = settingsViewModel.profile.collectAsState().value
    val uiState = settingsViewModel.uiState.collectAsState().value
    // Held with remember, so it starts as false each time this composable enters the composition
    // and is lost if the composition is rebuilt.
    var showDeleteAccountAlertDialog by remember { mutableStateOf(false) }
    GenZArtTheme {
        // In the Error state, confirming and dismissing both call clearState, which is how the
        // alert goes away. In Loading, a null messageId gives the dialog a null text instead of
        // resolving a string. Every other state adds nothing on top.
        when (uiState) {
            is SettingsUiState.Error -> AppAlert(
                uiState.message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = settingsViewModel::clearState,
                onDismiss = settingsViewModel::clearState
            )

            is SettingsUiState.Loading -> AppLoadingDialog(
                text = uiState.messageId?.let { stringResource(it) }
            )

            else -> Unit
        }

        // Confirm calls deleteAccount before hiding the dialog. Any progress or failure after that
        // shows up only through uiState, in the when block above.
        if (showDeleteAccountAlertDialog) {
            AppAlert(
                stringResource(id = R.string.alert_title_delete_account),
                titleConfirmButton = stringResource(id = R.string.delete_account),
                titleDismissButton = stringResource(id = R.string.alert_button_cancel),
                onConfirm = {
                    settingsViewModel.deleteAccount()
                    showDeleteAccountAlertDialog = false
                },
                onDismiss = {
                   showDeleteAccountAlertDialog = false
                }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.page_background))
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Centers a 40 by 4 dp rounded bar at the top of the panel, drawn as a Spacer with a
            // background instead of an icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Spacer(
                    modifier = Modifier
                        .width(40.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            colorResource(id = R.color.drag_button_color),
                            RoundedCornerShape(3.dp)
                        )
                )
            }

            // A null profile makes profile?.email null, and isNullOrBlank on null is true. So with
            // no profile, or an email of "  ", this row is hidden.
            if (!profile?.email.isNullOrBlank()) {
                SettingsItem(
                    text = stringResource(id = R.string.edit_profile),
                    iconPainter = painterResource(R.drawable.ic_edit),
                    onSettingsClicked = onEditProfileClicked
                )
                Spacer(modifier = Modifier.height(15.dp))
            }

            // The Context captured at composition is handed to the view model, which opens the
            // terms link from it.
            SettingsItem(
                text = stringResource(id = R.string.terms_and_conditions),
                iconPainter = painterResource(R.drawable.ic_privacy),
                onSettingsClicked = {
                    settingsViewModel.onTermsLink(context)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))

            SettingsItem(
                text = stringResource(id = R.string.privacy_policy),
                iconPainter = painterResource(R.drawable.ic_terms),
                onSettingsClicked = {
                    settingsViewModel.onPolicyLink(context)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))

            SettingsItem(
                text = stringResource(id = R.string.contact_support),
                iconPainter = painterResource(R.drawable.ic_headset),
                onSettingsClicked = {
                    settingsViewModel.onContactSupportClicked(context)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))

            // Uses the same email check as the edit row, so deleting and logging out are offered
            // only to a profile with an email.
            if (!profile?.email.isNullOrBlank()) {
                SettingsItem(
                    text = stringResource(id = R.string.delete_account),
                    iconPainter = painterResource(R.drawable.ic_delete_account),
                    onSettingsClicked = {
                        showDeleteAccountAlertDialog = true
                    }
                )
                Spacer(modifier = Modifier.height(15.dp))

                // This is the last row, so no spacer follows it.
                SettingsItem(
                    text = stringResource(id = R.string.log_out),
                    iconPainter = painterResource(R.drawable.ic_log_out),
                    onSettingsClicked = settingsViewModel::logout
                )
            }
        }
    }
}
