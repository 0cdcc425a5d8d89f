/*
 * Shows a modal congratulation card: a 150dp picture, a title, a centered message and an OK button
 * stacked on a rounded dialog background. The dialog keeps no state of its own. It reports only
 * through onFinish and stays on screen until the caller drops it from composition.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppDialogButton
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * Shown after the subscription page reports success; the button is the only way out.
 */
@Composable
fun SubscriptionSuccessDialog(onFinish: () -> Unit) {
    // Back press and outside taps are turned off, so neither raises a dismiss request. onFinish is
    // still passed as onDismissRequest, so any request that does arrive ends the same way as the
    // button.
    Dialog(
        onDismissRequest = onFinish,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Background comes before padding, so the 20dp rounded colour fills the whole card and the
        // 16dp padding lies inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.dialog_bg), RoundedCornerShape(20.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description gives the picture a spoken label for accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_congratulations),
                contentDescription = stringResource(R.string.picture_congratulations),
                modifier = Modifier.size(150.dp)
            )
            // Gaps are 16dp after the picture, 8dp between title and message, and 16dp before the
            // button.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.title_congratulations),
                color = colorResource(R.color.subtitle),
                style = AppTheme.typography.subTitle
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Centred alignment keeps a message that wraps onto several lines in line with the
            // centred column.
            Text(
                text = stringResource(R.string.text_subscription_activated),
                color = colorResource(R.color.general_text),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.commentText
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button fills the width inside the card's padding, so it spans the card less 16dp
            // on each side.
            AppDialogButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.text_ok),
                onClick = onFinish
            )
        }
    }
}
