/*
 * Draws the optional reference-image section of an image-creation form. PostReferenceImageUi is
 * the entry point: a null image shows a tappable placeholder row, and any non-null image shows a
 * strength slider next to a thumbnail. The strength is read from image.strength as a value and a
 * setter pair. The slider writes each change back through that setter, so the slider and its
 * numeric label always show the same value. Picking and removing an image are both left to the
 * caller's callbacks.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.material3.SliderState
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
 * The row is clipped before its background and clickable are applied, so both the fill and the tap
 * ripple stay inside the 16dp rounded corners. The last padding(12.dp) adds space inside the tap
 * area.
 */
@Composable
private fun EmptyImageUi(onClick: () -> Unit) = Row(
	modifier = Modifier
		.padding(start = 16.dp, top = 16.dp, end = 16.dp)
		.fillMaxWidth()
		.clip(RoundedCornerShape(16.dp))
		.background(
			colorResource(R.color.default_input_bg),
			RoundedCornerShape(16.dp)
		)
		.clickable(onClick = onClick)
		.padding(12.dp),
	verticalAlignment = Alignment.CenterVertically
) {
	Image(
		modifier = Modifier.size(24.dp),
		painter = painterResource(R.drawable.ic_image_placeholder),
		contentDescription = stringResource(R.string.picture_image_placeholder)
	)
	// getStyledText gets the full label, the pattern string, basicText styling and general_text
	// colour. The Text's own buttonText style and button_secondary colour apply to the rest of the
	// text.
	Text(
		modifier = Modifier.padding(start = 10.dp, top = 4.dp),
		text = getStyledText(stringResource(R.string.text_reference_image_optional),
			stringResource(R.string.pattern_optional),
			AppTheme.typography.basicText,
			color = colorResource(R.color.general_text)
		),
		style = AppTheme.typography.buttonText,
		color = colorResource(R.color.button_secondary)
	)
}

@Composable
fun PostReferenceImageUi(
	image: ReferenceImageUi?,
	onEmptyClick: () -> Unit,
	onRemoveImage: () -> Unit
) {
	// Both branches use the same outer padding and shape, so the layout does not shift when the
	// image is set or cleared.
	if (image == null) {
		EmptyImageUi(onClick = onEmptyClick)
	} else {
		ReferenceImageUi(image, onClose = onRemoveImage)
	}
}

/**
 * The row itself has no clickable. Only the cross on the thumbnail responds to taps. There is no
 * start padding because the two texts add their own 12dp.
 */
@Composable
private fun ReferenceImageUi(
	image: ReferenceImageUi,
	onClose: () -> Unit
) = Row(
	modifier = Modifier
		.padding(start = 16.dp, top = 16.dp, end = 16.dp)
		.fillMaxWidth()
		.clip(RoundedCornerShape(16.dp))
		.background(
			colorResource(R.color.default_input_bg),
			RoundedCornerShape(16.dp)
		)
		.padding(top = 8.dp, bottom = 8.dp, end = 8.dp),
	verticalAlignment = Alignment.CenterVertically
) {
	ImageStrengthUi(image)

	ImageUi(
		path = image.path,
		onClick = onClose
	)
}

/**
 * The RowScope receiver makes weight(1f) available. It gives this column the width left over after
 * the 72dp thumbnail and its 12dp start padding.
 */
@Composable
private fun RowScope.ImageStrengthUi(image: ReferenceImageUi) {
	// Each slider move calls the setter, and the new value comes back here on recomposition.
	val (strength, onStrengthChange) = image.strength.collectAsMutableState()
	Column(
		modifier = Modifier
			.weight(1f)
			.fillMaxHeight()
	) {
		Text(
			modifier = Modifier.padding(start = 12.dp),
			text = stringResource(R.string.text_reference_image_strength),
			style = AppTheme.typography.basicSemiBold,
			color = colorResource(R.color.subtitle)
		)
		Text(
			modifier = Modifier.padding(start = 12.dp),
			text = stringResource(R.string.text_how_close_art),
			style = AppTheme.typography.caption2Text,
			color = colorResource(R.color.general_text)
		)
		SliderRow(
			value = strength,
			onValueChange = onStrengthChange
		)
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SliderRow(
	value: Float,
	onValueChange: (Float) -> Unit
) {
	// The thumb and track lambdas are remembered, so recomposition reuses the same instances
	// instead of creating new ones.
	val thumb = remember {
		@Composable {
			SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
		}
	}
	val track = remember {
		@Composable { sliderPositions: SliderState ->
			SliderDefaults.Track(sliderPositions)
		}
	}
	Row(
		modifier = Modifier
			.padding(top = 8.dp)
			.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		// A range of 0.01..1 with 97 steps gives 99 snap points: (1 - 0.01) / (97 + 1) = 0.01
		// apart, so the values run 0.01, 0.02, ..., 1.00. The slider takes 85% of the row width,
		// and the label gets the rest.
		Slider(
			value = value,
			onValueChange = onValueChange,
			modifier = Modifier
				.padding(start = 4.dp, end = 4.dp)
				.fillMaxWidth(0.85f)
				.height(24.dp),
			valueRange = 0.01F..1F,
			thumb = { thumb() },
			track = { track(it) },
			steps = 97
		)
		// Two decimals match the 0.01 step, so 0.5 shows as "0.50". format uses the default
		// locale, so the decimal separator can be a comma.
		Text(
			modifier = Modifier.weight(1f),
			text = "%.2f".format(value),
			style = AppTheme.typography.basicText,
			color = colorResource(R.color.subtitle),
			textAlign = TextAlign.Center
		)
	}
}

@Composable
private fun ImageUi(
	path: String,
	onClick: () -> Unit
) = Box(
	modifier = Modifier
		.padding(start = 12.dp)
		.size(72.dp)
		.clip(RoundedCornerShape(8.dp)),
	contentAlignment = Alignment.TopStart
) {
	val context = LocalContext.current
	// Coil decodes the path on Dispatchers.IO with crossfade off. Crop fills the 72dp square, and
	// the path doubles as the content description.
	AsyncImage(
		model = ImageRequest.Builder(context)
			.data(path)
			.crossfade(false)
			.dispatcher(Dispatchers.IO)
			.build(),
		contentDescription = path,
		contentScale = ContentScale.Crop,
		modifier = Modifier.fillMaxSize()
	)

	// The cross sits in the top-end corner over the thumbnail. Its onClick is ReferenceImageUi's
	// onClose, which PostReferenceImageUi passes as onRemoveImage.
	Image(
		modifier = Modifier
			.padding(2.dp)
			.align(Alignment.TopEnd)
			.size(24.dp)
			.clickable(onClick = onClick),
		painter = painterResource(R.drawable.ic_cross),
		contentDescription = stringResource(R.string.picture_close)
	)
}
