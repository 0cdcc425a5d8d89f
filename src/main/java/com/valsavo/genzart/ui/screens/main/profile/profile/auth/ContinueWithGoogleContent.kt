/*
 * Content for a sign-in button: a Google icon followed by the localized "continue with Google"
 * label, placed side by side by the Row that encloses them.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R

@Composable
fun RowScope.ContinueWithGoogleContent() {
    // The icon is decorative, so its content description is null and the text beside it carries
    // the meaning; the end padding separates it from the label.
    Image(
        painter = painterResource(id = R.drawable.ic_google),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(24.dp),
    )
    Text(text = stringResource(id = R.string.continue_with_google))
}
