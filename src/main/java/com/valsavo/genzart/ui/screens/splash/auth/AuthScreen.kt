/*
 * Builds the sign-in screen as a Compose layout and overlays a loading dialog or an error alert
 * based on the view model's UI state. The screen collects two flows from the view model: window
 * insets, which pad the content, and the auth state, which picks the overlay. Tapping the Google
 * button calls the caller's onStartAuth, and the terms link is routed back into the view model.
 * AppLogo takes the parent's ColumnScope so it can claim leftover vertical space.
 */
package com.valsavo.genzart.ui.screens.splash.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.LinkText
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.ContinueWithGoogleButton
import com.valsavo.genzart.ui.screens.splash.auth.model.AuthUiState
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

/**
 * Screen for user authentication.
 * Displays the app logo, welcome message, and a button to sign in with Google services.
 *
 * @param viewModel The view model for managing authentication logic.
 * @param onStartAuth Callback function to initiate the authentication process.
 */
@Composable
fun AuthScreen(
    viewModel: AuthViewModel,
    onStartAuth: () -> Unit,
) {
    // Until the flow emits, the empty paddings are used, so the first frame has no system-bar
    // padding.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val context = LocalContext.current

    // Starting from None means no overlay is shown before the view model emits a state.
    val uiState by viewModel.uiState.collectAsState(AuthUiState.None)

    GenZArtTheme {
        // The insets padding comes before fillMaxSize, so the system-bar space sits outside the
        // content. The horizontal padding and vertical scroll apply inside that area.
        Column(
            modifier = Modifier
                .padding(top = insets.top, bottom = insets.bottom)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The receiver is passed so AppLogo can use the ColumnScope-only weight modifier.
            AppLogo(this)

            Text(
                text = stringResource(id = R.string.text_welcome_to_app),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.subtitle),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.screenTitle,
            )

            Text(
                text = stringResource(id = R.string.text_please_create_account_or_login),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.general_text),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.basicText,
            )

            ContinueWithGoogleButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                onClick = onStartAuth,
            )

            // Only substrings matching the terms pattern are styled as links, and any tap on them
            // goes to onTermsLink. The context is read from LocalContext during composition and
            // captured by the click lambda.
            LinkText(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                fullText = stringResource(R.string.text_create_account_with_terms),
                fullTextColor = colorResource(id = R.color.general_text),
                fullTextStyle = AppTheme.typography.caption2Text,
                linkText = listOf(stringResource(R.string.pattern_terms)),
                linkTextColor = colorResource(id = R.color.button_secondary),
                linkTextStyle = AppTheme.typography.caption2TextBold,
                click = {
                    viewModel.onTermsLink(context)
                },
            )
        }

        // The overlay is declared after the Column inside the theme, so it is drawn over the
        // screen content. The explicit cast in the Error branch is needed because a delegated
        // property cannot be smart-cast. Both confirm and dismiss call clearState, which should
        // return the state to one with no overlay. Any state other than Loading or Error, such as
        // None, shows nothing.
        when (uiState) {
            is AuthUiState.Loading -> AppLoadingDialog()
            is AuthUiState.Error -> AppAlert(
                title = stringResource(R.string.alert_title_failure_sign_in),
                message = (uiState as AuthUiState.Error).message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::clearState,
                onDismiss = viewModel::clearState,
            )
            else -> {}
        }
    }
}

/**
 * A composable that displays the application logo and name.
 *
 * @param scope The column scope for layout modifications.
 */
@Composable
private fun AppLogo(scope: ColumnScope) {
    // weight(1f) lets the logo block take the height left over after the texts, button and link
    // are measured. Arrangement.Center keeps the two images centred in that space.
    Column(
        modifier = with(scope) {
            // weight exists only on ColumnScope, so the modifier chain is built inside
            // with(scope).
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 16.dp)
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Crop fills the fixed 128dp square and trims any part of the drawable that does not match
        // that shape.
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = stringResource(R.string.picture_logo),
            modifier = Modifier
                .size(128.dp),
            contentScale = ContentScale.Crop,
        )
        // The wordmark is forced to 198 by 34 dp, and Crop trims it to that box. It shares the
        // logo's content description.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_text),
            contentDescription = stringResource(R.string.picture_logo),
            modifier = Modifier
                .padding(top = 24.dp)
                .width(198.dp)
                .height(34.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
