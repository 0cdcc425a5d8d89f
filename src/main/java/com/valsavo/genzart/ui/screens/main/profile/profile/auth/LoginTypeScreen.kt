/*
 * Renders a login-choice panel: a small rounded bar, a "continue with" button for Google, and a
 * terms caption with a link. The view model's `uiState` flow is collected into Compose state and
 * picked apart after the content. `Error` overlays an alert, `Loading` overlays a loading dialog,
 * and every other state adds nothing. The Google click goes straight to the caller's callback,
 * while the terms link click goes to the view model together with the current context.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.LinkText
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
internal fun LoginTypeScreen(
    loginTypeViewModel: LoginTypeViewModel,
    onContinueWithGoogleClicked: () -> Unit
) {
    // The context is read here, during composition, because the link's click lambda runs later as
    // an event handler, where `LocalContext` cannot be read.
    val context = LocalContext.current
    // The initial value `None` gives the first frame the plain content with no dialog, until the
    // flow emits.
    val uiState by loginTypeViewModel.uiState.collectAsState(LoginTypeUiState.None)
    GenZArtTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.page_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // A 40×4 dp spacer with a rounded background draws the bar; it takes no input and
                // only gives the panel a visual top edge.
                Spacer(
                    modifier = Modifier
                        .width(40.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            colorResource(R.color.drag_button_color),
                            RoundedCornerShape(3.dp)
                        )
                )
            }

            // This click bypasses the view model entirely, so the caller decides what signing in
            // with Google does.
            ContinueWithGoogleButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onContinueWithGoogleClicked
            )

            // Only the terms link is wired to an action here, and its handler hands the context
            // captured above to `onTermsLink`.
            LinkText(
                modifier = Modifier
                    .align(CenterHorizontally)
                    .padding(vertical = 16.dp),
                fullText = stringResource(id = R.string.create_account_terms),
                fullTextColor = colorResource(id = R.color.general_text),
                fullTextStyle = AppTheme.typography.caption2Text,
                linkText = listOf(
                    stringResource(id = R.string.terms_of_service)
                ),
                linkTextColor = colorResource(id = R.color.button_secondary),
                linkTextStyle = AppTheme.typography.caption2Text,
                click = {
                    loginTypeViewModel.onTermsLink(context)
                }
            )
        }
        // Binding `state` as a local lets `Error` smart-cast so `message` can be read, which the
        // delegated `uiState` property does not allow. The dialogs are composed after the
        // `Column`, inside the theme, so they show on top of the content rather than replacing it.
        when (val state = uiState) {
            is LoginTypeUiState.Error -> AppAlert(
                title = stringResource(R.string.alert_title_failure_sign_in),
                message = state.message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                titleDismissButton = null,
                onConfirm = loginTypeViewModel::clearState,
                onDismiss = loginTypeViewModel::clearState
            )

            is LoginTypeUiState.Loading -> AppLoadingDialog()
            else -> Unit
        }
    }
}

@Composable
internal fun ContinueWithGoogleButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // The content color equals the page background, so the label contrasts with the white button
    // body.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.White,
        contentColor = colorResource(R.color.page_background)
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .align(CenterVertically)
                    .defaultMinSize(minHeight = 56.dp)
                    .wrapContentWidth(CenterHorizontally)
            ) {
                // `Color.Unspecified` keeps the icon's own colors instead of tinting it with the
                // content color. It has no content description because the text beside it names
                // the action.
                Icon(
                    modifier = Modifier.size(28.dp),
                    painter = painterResource(
                        id = LoginProvider.Google.iconId
                    ),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The label is joined from the `continue_with` string, a space and
                // `LoginProvider.Google.value`; for a resource "X" and value "Y" the result is "X
                // Y".
                Text(
                    text = stringResource(id = R.string.continue_with).plus(
                        " ".plus(LoginProvider.Google.value)
                    ),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.buttonText,
                    color = colorResource(
                        id = R.color.page_background
                    )
                )
            }
        },
    )
}
