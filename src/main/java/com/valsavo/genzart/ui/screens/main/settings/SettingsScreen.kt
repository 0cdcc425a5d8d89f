/*
 * Draws a settings panel with a small centered bar at the top, followed by two tappable rows that
 * pass link actions to the view model. SettingsScreen builds the layout inside the app theme and
 * gives each row a label, an icon and a click lambda. SettingsItem only draws the row and calls
 * that lambda, so what a tap does is decided entirely by the view model. Both lambdas capture the
 * context read in SettingsScreen.
 */
package com.valsavo.genzart.ui.screens.main.settings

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
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    // LocalContext can only be read during composition, not inside the click lambdas, so it is
    // read here and captured by both lambdas.
    val context = LocalContext.current
    GenZArtTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.page_background)),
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
                // A Spacer is used because the bar holds no content; it is 40 by 4 dp, has 3 dp
                // rounded corners, and is centered by the row's Center arrangement.
                Spacer(
                    modifier = Modifier
                        .width(40.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            color = colorResource(R.color.drag_button_color),
                            shape = RoundedCornerShape(3.dp)
                        )
                )
            }

            // A tap calls onTermsLink with the captured context; the view model decides how the
            // link is opened.
            SettingsItem(
                text = stringResource(R.string.terms_and_conditions),
                iconPainter = painterResource(R.drawable.ic_privacy),
                onSettingsClicked = { viewModel.onTermsLink(context) }
            )
            // Each row is followed by a 15 dp gap, and the last one also leaves space below the
            // final row.
            Spacer(modifier = Modifier.height(15.dp))
            SettingsItem(
                text = stringResource(R.string.privacy_policy),
                iconPainter = painterResource(R.drawable.ic_terms),
                onSettingsClicked = { viewModel.onPolicyLink(context) }
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

/**
 * Because clickable comes before padding in the modifier chain, the whole full-width row responds
 * to taps, including its 16 dp side padding.
 */
@Composable
fun SettingsItem(text: String, iconPainter: Painter, onSettingsClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onSettingsClicked() })
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null content description means accessibility services skip the icon and rely on the
        // text beside it.
        Image(painter = iconPainter, null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(10.dp))

        // The text takes the theme's buttonText style, and its color is then set separately to
        // button_secondary.
        val secondaryButtonStyle = AppTheme.typography.buttonText
        Text(
            text = text,
            color = colorResource(R.color.button_secondary),
            style = secondaryButtonStyle,
        )
    }
}
