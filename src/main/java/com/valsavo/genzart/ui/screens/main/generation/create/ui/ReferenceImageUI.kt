/*
 * Draws the optional reference-image section of a creation screen. When a reference is present it
 * shows a rounded card with a strength slider and a thumbnail, and when none is present it shows a
 * tappable placeholder row. PostReferenceImageUi is the only public entry point and picks between
 * the two by whether its argument is null. The strength value moves in a loop: it is read from
 * ui.strength through collectAsMutableState, passed down to the slider, and each slider change
 * goes back through the setter that the same call returns.
 */
package com.valsavo.genzart.ui.screens.main.generation.create.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.getStyledText
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.ui.theme.AppTheme

import kotlinx.coroutines.Dispatchers

/**
 * Padding before the clip leaves a 16dp margin outside the rounded card, and the trailing padding
 * is inner spacing. That inner padding has no start inset because the column's texts add 12dp and
 * the slider adds 4dp themselves.
 */
@Composable
private fun ReferenceImageUi(ui: ReferenceImageUi, onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.default_input_bg), RoundedCornerShape(16.dp))
            .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The strength column is weighted, so it takes whatever width is left once the fixed 72dp
        // thumbnail and its 12dp start padding are measured.
        ImageStrengthUi(ui)
        ImageUi(ui.path, onClose)
    }
}

/**
 * The RowScope receiver is what makes weight(1f) available to the column below.
 */
@Composable
private fun RowScope.ImageStrengthUi(ui: ReferenceImageUi) {
    // The state is read here, so this column recomposes on every strength change. Destructuring
    // gives the current Float and a setter matching SliderRow's parameters.
    val (value, onValueChange) = ui.strength.collectAsMutableState()
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.text_reference_image_strength),
            modifier = Modifier.padding(start = 12.dp),
            color = colorResource(R.color.subtitle),
            style = AppTheme.typography.basicSemiBold
        )
        Text(
            text = stringResource(R.string.text_how_close_art),
            modifier = Modifier.padding(start = 12.dp),
            color = colorResource(R.color.general_text),
            style = AppTheme.typography.caption2Text
        )
        // Passing the setter straight through keeps the slider controlled: its position only
        // changes when the collected state changes.
        SliderRow(value, onValueChange)
    }
}

@Composable
private fun SliderRow(
    value: Float,
    onValueChange: (Float) -> Unit
) {
    Row (
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Range 0.01..1 with 97 interior steps gives 99 stops 0.01 apart (0.01, 0.02, ... 1.00),
        // so every reachable value prints exactly with two decimals. Changing the range or steps
        // without keeping that spacing makes the label show rounded values that differ from what
        // is stored. Track and thumb use the default drawing and share the slider's interaction
        // source, so the thumb reacts to presses and drags.
        val interactionSource = remember { MutableInteractionSource() }
        // The slider asks for 85% of the row's width. The weighted label is measured after it and
        // gets what remains after the slider's 8dp of horizontal padding.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp)
                .fillMaxWidth(0.85f)
                .height(24.dp),
            valueRange = 0.01f..1f,
            steps = 97,
            interactionSource = interactionSource,
            track = { SliderDefaults.Track(it) },
            thumb = { SliderDefaults.Thumb(interactionSource = interactionSource) },
        )
        // Formatting uses the default locale, so 0.5 prints as "0.50", or "0,50" where a comma is
        // the decimal separator.
        Text(
            text = String.format("%.2f", value),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.subtitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.basicText
        )
    }
}

/**
 * The clip rounds the corners of both the cropped image and the overlaid close icon.
 */
@Composable
private fun ImageUi(path: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 12.dp)
            .size(72.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        val context = LocalContext.current
        // Coil loads the path on the IO dispatcher with no crossfade, so the thumbnail appears
        // without a fade once decoded. Crop fills the 72dp square and trims any overflow.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(path)
                .crossfade(false)
                .dispatcher(Dispatchers.IO)
                .build(),
            contentDescription = path,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Only this 24dp icon in the top-end corner is clickable; taps elsewhere on the thumbnail
        // do nothing. Its handler is the onRemoveImage callback passed to PostReferenceImageUi.
        Image(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = stringResource(R.string.picture_close),
            modifier = Modifier
                .padding(2.dp)
                .align(Alignment.TopEnd)
                .size(24.dp)
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Both branches use the same outer padding, corner radius and background, so switching between the
 * empty and filled states keeps the card in place.
 */
@Composable
fun PostReferenceImageUi(
    ui: ReferenceImageUi?,
    onEmptyClick: () -> Unit,
    onRemoveImage: () -> Unit,
) {
    if (ui != null) {
        ReferenceImageUi(ui, onRemoveImage)
    } else {
        EmptyImageUi(onEmptyClick)
    }
}

/**
 * The whole row is the tap target. clickable comes after clip so the ripple follows the rounded
 * shape, and before the inner padding so the padded area also responds.
 */
@Composable
private fun EmptyImageUi(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.default_input_bg), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_image_placeholder),
            contentDescription = stringResource(R.string.picture_image_placeholder),
            modifier = Modifier.size(24.dp)
        )
        // The label is built by getStyledText from the full string and a pattern string, with
        // basicText and general_text passed as the regular style. This Text's own colour and
        // buttonText style are also applied to the result.
        Text(
            text = getStyledText(
                string = stringResource(R.string.text_reference_image_optional),
                patternString = stringResource(R.string.pattern_optional),
                regularTextStyle = AppTheme.typography.basicText,
                regularTextColor = colorResource(R.color.general_text)
            ),
            modifier = Modifier.padding(start = 10.dp, top = 4.dp),
            color = colorResource(R.color.button_secondary),
            style = AppTheme.typography.buttonText
        )
    }
}
