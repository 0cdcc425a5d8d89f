/*
 * Builds a Compose screen for realtime voice story generation. The screen has a title row, an
 * illustration, an aspect-ratio selector and a horizontal style picker, with a start button pinned
 * to the bottom. RealtimeImageStyleSelectionScreen reads insets, styles, the ratio flow and the
 * image loader from its view model and hands them down to RealtimeGenerationSettingsUi. That
 * composable wires ratio changes to a setter obtained from the shared MutableStateFlow and
 * forwards style picks to viewModel.selectStyle, both passed through focusManager.runWithClear.
 * The start button calls StartStoryGenerationClick with the view model, the current context and
 * the navigation callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AspectRatioSelector
import com.valsavo.genzart.base.components.StyleItem
import com.valsavo.genzart.base.components.StylePicker
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Switches between a blue and a red 300 dp square on each press. The flag is held with remember,
 * so it survives recomposition but resets when this composable leaves the composition.
 */
@Composable
fun PreviewPress() {
    var isRecording by remember {
        mutableStateOf(false)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Each branch builds its own Box with its own pointerInput(Unit), so the gesture detector
        // is recreated after every toggle. onPress runs as soon as a press is detected, not on
        // release.
        if (isRecording) {
            Box(
                modifier = Modifier
                    .size(300.dp)
                    .background(Color.Blue)
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                isRecording = false
                            }
                        )
                    }
            )
        } else {
            Box(
                modifier = Modifier
                    .size(300.dp)
                    .background(Color.Red)
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                isRecording = true
                            }
                        )
                    }
            )
        }

    }
}

/**
 * The modifier passed in gets fillMaxSize and a further 16 dp of horizontal padding. The screen
 * already passes 16 dp horizontal padding, so the illustration ends up inset 32 dp on each side.
 */
@Composable
fun RealtimeAudioGenerationDescription(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // fillMaxWidth(0.8f) sizes the image to 80% of the padded column width, with 40 dp gaps
        // above and below.
        Image(
            painter = painterResource(id = R.drawable.ic_audio_realtime_feature),
            modifier = Modifier.fillMaxWidth(0.8f),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Shows a rounded chip with a number, an icon and a text. The counter is shown through toString,
 * so 3 renders as "3". The number gets 10 dp of vertical padding against 8 dp for the icon and
 * text, which can make it set the row height.
 */
@Composable
fun RealtimeGenerationDescriptionItem(
    modifier: Modifier = Modifier,
    counter: Int,
    @DrawableRes iconId: Int,
    @StringRes textId: Int
) {
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.focused_input_bg), RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = counter.toString(),
            modifier = Modifier.padding(vertical = 10.dp, horizontal = 0.dp).padding(start = 8.dp),
            color = colorResource(id = R.color.input_hint_color),
            style = AppTheme.typography.basicBold
        )
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp).padding(vertical = 8.dp).width(24.dp)
                .height(28.dp)
        )
        Text(
            text = stringResource(id = textId),
            modifier = Modifier.padding(start = 12.dp, end = 8.dp).padding(vertical = 8.dp),
            color = colorResource(id = R.color.input_hint_color),
            style = AppTheme.typography.basicText
        )

    }
}

/**
 * The Box has a fixed height of 158 dp and always fills the width. The caller's modifier goes to
 * the LazyRow, not to the Box.
 */
@Composable
fun RealtimeGenerationFilterPicker(
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader,
    styleList: List<ImageFilterUiModel>,
    onStylePicked: (String, Boolean) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(158.dp), contentAlignment = Alignment.TopStart
    ) {
        val horizontalArrangement = Arrangement.spacedBy(12.dp)
        LazyRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement
        ) {
            // Items are keyed by id, so Compose ties each item's state to its style when the list
            // changes. LazyRow rejects duplicate keys, so ids in styleList must be unique.
            items(styleList, key = { it.id }) { style ->
                StyleItem(
                    style = style,
                    imageLoader = imageLoader,
                    onStylePicked = onStylePicked
                )
            }
        }
    }
}

/**
 * Stacks the ratio selector and the style picker with 16 dp gaps above each.
 */
@Composable
fun RealtimeGenerationSettingsUi(
    modifier: Modifier = Modifier,
    ratioState: MutableStateFlow<Ratio>,
    imageLoader: ImageLoader,
    styleList: List<ImageFilterUiModel>,
    onStylePicked: (String, Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The current ratio and its setter both come from collectAsMutableState on the flow that the
    // view model exposes as ratioState.
    val (ratio, setRatio) = ratioState.collectAsMutableState()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The arguments are positional: the modifier, the current ratio, and the change handler
        // wrapped by runWithClear. isRealtime = true is passed by name.
        AspectRatioSelector(
            Modifier.fillMaxWidth(),
            ratio,
            focusManager.runWithClear(setRatio),
            isRealtime = true,

            )
        Spacer(modifier = Modifier.height(16.dp))
        // onStylePicked goes through the same runWithClear wrapping as the ratio setter, so both
        // controls are treated alike.
        StylePicker(imageLoader, styleList, focusManager.runWithClear(onStylePicked))
    }
}

/**
 * Shows the title text between two copies of the same lightning icon. The text's 8 dp padding
 * provides the gap on each side.
 */
@Composable
fun RealtimeGenerationTitle(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_lightning_yellow), contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.title_realtime_generation),
            modifier = Modifier.padding(8.dp),
            color = colorResource(id = R.color.white),
            style = AppTheme.typography.screenTitle
        )
        Image(
            painter = painterResource(id = R.drawable.ic_lightning_yellow), contentDescription = null
        )
    }
}

@Composable
fun RealtimeGenerationTypeVoice(
    modifier: Modifier = Modifier
) {
    // The clip and the border use the same 12 dp rounded shape, so the background stays inside the
    // rounded outline. The border wraps the modifiers after it and is drawn over the background.
    Column(
        modifier = modifier.clip(RoundedCornerShape(12.dp)).border(
            2.dp, colorResource(id = R.color.ratio_border), RoundedCornerShape(12.dp)
        ).background(colorResource(id = R.color.selected_ratio_background)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inside 34 dp of side padding, fillMaxWidth combined with aspectRatio(1f) makes the
        // illustration a square as wide as the remaining space.
        Image(
            painter = painterResource(id = R.drawable.ic_audio_realtime_feature),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp).padding(horizontal = 34.dp).fillMaxWidth()
                .aspectRatio(1f)
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 12.dp)
                .padding(horizontal = 8.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_audio_mic),
                contentDescription = null,
                modifier = Modifier.width(14.dp).height(16.dp)
            )
            // weight(1f) gives the text all the width left between the two 14 dp icons, and
            // TextAlign.Center centres it within that space.
            Text(
                text = stringResource(id = R.string.title_voice_story_generation),
                modifier = Modifier.fillMaxWidth().weight(1f),
                textAlign = TextAlign.Center,
                color = Color.White,
                style = AppTheme.typography.inputText,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_mind_blown),
                contentDescription = null,
                modifier = Modifier.width(14.dp).height(16.dp)
            )
        }
    }
}

/**
 * Entry composable for the screen. It collects the view model's state and lays out a scrolling
 * column with a button drawn over its bottom edge.
 */
@Composable
fun RealtimeImageStyleSelectionScreen(
    viewModel: RealtimeImageStyleSelectionViewModel,
    onStartStoryGenerationByVoice: () -> Unit
) {
    GenZArtTheme {
        // Until the insets flow emits, the screen uses the empty paddings, so content starts at
        // the top with no inset.
        val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
        // styles is LiveData observed with an empty-list default, so the picker shows no items
        // until the first value arrives.
        val styles by viewModel.styles.observeAsState(emptyList())
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .padding(top = insets.top)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RealtimeGenerationTitle(
                    modifier = Modifier.padding(top = 8.dp)
                )
                RealtimeAudioGenerationDescription(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                )
                RealtimeGenerationSettingsUi(
                    ratioState = viewModel.ratioState,
                    imageLoader = viewModel.imageLoader,
                    styleList = styles,
                    onStylePicked = viewModel::selectStyle
                )
                // This spacer adds 100 dp at the end of the scrolling content. It keeps the last
                // controls reachable above the pinned button when scrolled to the end.
                Spacer(modifier = Modifier.height(100.dp))
            }
            // The button comes after the Column inside the Box, so it is drawn on top of it and
            // aligned to the bottom. Its click lambda uses the context captured from LocalContext
            // above.
            AppButton(
                Modifier.fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                stringResource(id = R.string.button_text_start),
                { StartStoryGenerationClick(viewModel, context, onStartStoryGenerationByVoice) }
            )
        }
    }
}
