/*
 * Shows a rounded card that congratulates the user on new coins, with a picture, a title, a
 * message containing the given count, and an OK button. It holds no state of its own. The caller
 * supplies the count and decides what closing means through onClose, which the button calls
 * directly.
 */
package com.valsavo.genzart.ui.screens.main.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.button.AppBorderedButton
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun NewCoinsScreen(count: Int, onClose: () -> Unit) {
    GenZArtTheme {
        // The same 20dp rounded shape is given to clip, border and background, so all three follow
        // one outline. Padding comes last in the chain, so the 16dp inset applies only to the
        // children and not to the border or fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .border(1.dp, colorResource(R.color.border_dialog), RoundedCornerShape(20.dp))
                .background(colorResource(R.color.dialog_bg), shape = RoundedCornerShape(20.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image sits in a fixed 150dp square with Crop scaling, so it fills the square and
            // any overflow on the longer side is cut off.
            Image(
                painter = painterResource(R.drawable.image_new_coins),
                contentDescription = stringResource(R.string.picture_new_coins),
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(R.string.text_congratulations),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(R.color.subtitle),
                style = AppTheme.typography.subTitle
            )
            // count is the format argument of pattern_earn_new_coins. fillMaxWidth with centred
            // alignment keeps wrapped lines centred across the card.
            Text(
                text = stringResource(R.string.pattern_earn_new_coins, count),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.general_text),
                style = AppTheme.typography.commentText,
                textAlign = TextAlign.Center
            )
            // onClose is handed straight to onClick, so the card is dismissed only through the
            // caller's callback.
            AppBorderedButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.text_ok),
                onClick = onClose
            )
        }
    }
}
