/*
 * Shows the audio-creation screen: a pager of generated images, with a prompt panel, a music/audio
 * switch and a generate button below it. The prompt, the image list and the insets come from the
 * view model's flows. Taps on the pager only set local state (target page, progress drop, freeze),
 * which is passed to ResultRealtimeImages; its callbacks write back the values it reports.
 * AudioSwitch binds a MutableStateFlow<Boolean> from the view model to a switch whose value is the
 * inverse of that flag.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppSwitch
import com.valsavo.genzart.base.components.PromptEditText
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.rememberKeyboardState
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ResultRealtimeImages
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun CreateAudioForRealtimeImageScreen(
    viewModel: CreateAudioForRealtimeImageViewModel,
    width: Int,
    height: Int,
    onBackPressed : () -> Unit
) {
    // Until the flow emits, the empty paddings are used, so the first frame has no inset offsets.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    // The collected text and its setter are split apart so that PromptEditText can take the setter
    // directly as its change callback.
    val (prompt, setPrompt) = viewModel.prompt.collectAsMutableState()
    val imageUrlList by viewModel.generatedImageList.collectAsState(emptyList())
    val focusManager = LocalFocusManager.current

    val keyboardState = rememberKeyboardState()

    // Only whether a last URL exists is used: an empty list gives null, and the theme then draws
    // nothing at all. The full list still goes to the pager.
    val currentImageUrl = imageUrlList.lastOrNull()

    // A pending page request; null means none is pending. Taps set it, and onMovedToPageListener
    // overwrites it with whatever ResultRealtimeImages reports.
    var needToScrollManuallyToPage: Int? by remember { mutableStateOf(null) }
    // Raised only when a back tap lands on the first page; cleared through
    // onProgressDroppedListener.
    var needToDropProgress: Boolean by remember { mutableStateOf(false) }
    // True for exactly as long as a finger is held on the pager, and false again on release or
    // cancel.
    var isSlideFrozen by remember { mutableStateOf(false) }
    // Converted to pixels because touch positions are in pixels. For example, 360 dp at density 3
    // gives 1080 px, so taps with x above 540 count as right-half taps.
    val screenWidthPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }

    // Shared between the tap handler, which reads currentPage to compute the target, and
    // ResultRealtimeImages, which receives the same state.
    val pagerState = rememberPagerState()

    GenZArtTheme {
        if (currentImageUrl != null) {

            val storySpinTimeMillis = viewModel.storySpinTimeMillis

            // A Box is used so the back arrow can sit over the column, not inside its scrolling
            // flow.
            Box(
                Modifier
                    .padding(bottom = insets.bottom)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {


                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = insets.top)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.title_audio_creation),
                        color = Color.White,
                        style = AppTheme.typography.screenTitle
                    )
                    // The pointerInput comes before the horizontal padding, so taps in the 32 dp
                    // side margins are still detected.
                    ResultRealtimeImages(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(weight = 1f)
                            .pointerInput(Unit) {
                                // onPress suspends until the pointer goes up; tryAwaitRelease
                                // returns false if the gesture is cancelled. Only a completed
                                // press shorter than 200 ms changes the page. A longer hold just
                                // freezes the slide while it lasts.
                                detectTapGestures(
                                    onPress = { touchPoint ->
                                        // A short tap on the right half moves forward, on the left half moves back
                                        val startTime = System.currentTimeMillis()
                                        isSlideFrozen = true
                                        val released = tryAwaitRelease()
                                        val endTime = System.currentTimeMillis()
                                        isSlideFrozen = false

                                        val timeBetweenDownAndUp = endTime - startTime
                                        if (released && timeBetweenDownAndUp < 200) {
                                            // The target is computed from the page at release
                                            // time. From page 2, a right-half tap requests 3 and a
                                            // left-half tap requests 1.
                                            needToScrollManuallyToPage =
                                                if (touchPoint.x > screenWidthPx / 2)
                                                    pagerState.currentPage + 1
                                                else {
                                                    // On page 0 a back tap requests page -1 and also
                                                    // sets needToDropProgress. Both values reach
                                                    // ResultRealtimeImages together.
                                                    if (pagerState.currentPage - 1 == -1)
                                                        needToDropProgress = true
                                                    pagerState.currentPage - 1
                                                }
                                        }
                                    }
                                )
                            }
                            .padding(horizontal = 32.dp),
                        pagerState = pagerState,
                        spinTimeMillis = storySpinTimeMillis,
                        imageUrlList = imageUrlList,
                        needToScrollManuallyToPage = needToScrollManuallyToPage,
                        onVideoModeChanged = {},
                        onMovedToPageListener = { needToScrollManuallyToPage = it },
                        needToDropProgress = needToDropProgress,
                        onProgressDroppedListener = { needToDropProgress = it },
                        isSlideFrozen = isSlideFrozen,
                        width = width,
                        height = height
                    )

                    // When the keyboard is open, the panel is lifted by the keyboard height minus
                    // the bottom inset, since the outer Box already pads by that inset. For
                    // example, a 300 dp keyboard with a 48 dp inset moves the panel up 252 dp.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(
                                x = 0.dp,
                                y = if (keyboardState.value.isShow) {
                                    -(keyboardState.value.heightDp - insets.bottom)
                                } else {
                                    0.dp
                                }
                            )
                            .background(color = colorResource(id = R.color.bg_panel))
                            .padding(top = 8.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // Input is capped at 200 characters; edits go to setPrompt.
                        PromptEditText(
                            prompt = prompt,
                            promptTitleId = R.string.title_audio_prompt,
                            placeholderId = R.string.placeholder_audio_prompt,
                            maxLength = 200,
                            onPromptChanged = setPrompt
                        )

                        // The view model's flow object itself is passed, not its value, so
                        // AudioSwitch both reads and writes the view model's flag.
                        val isMusic = viewModel.isMusic

                        AudioSwitch(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .align(Alignment.CenterHorizontally),
                            isMusicState = isMusic
                        )

                        // The click handler is built by runWithClear from the focus manager and
                        // the view model's onGeneration.
                        AppButton(
                            modifier = Modifier
                                .padding(16.dp)
                                .align(alignment = Alignment.CenterHorizontally),
                            title = stringResource(id = R.string.generate),
                            onClick = focusManager.runWithClear(viewModel::onGeneration)
                        )
                    }
                }

                // It is declared after the column and given zIndex 2, so it draws above the title.
                // Its top padding adds insets.top, like the column, so the two stay level.
                // clickable comes after size, so the touch area is the 24 dp icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        .padding(top = insets.top)
                        .size(24.dp)
                        .zIndex(2f)
                        .clickable(
                            onClick = onBackPressed
                        )
                )

            }

        }

    }
}

/**
 * Shows "music" and "audio" labels on either side of a switch; the switch's on position means
 * audio, that is, isMusic false.
 */
@Composable
fun AudioSwitch(
    modifier: Modifier,
    isMusicState: MutableStateFlow<Boolean>
) {

    // Collected as value plus setter, so that toggling the switch writes straight back into the
    // passed flow.
    val (isMusic, setIsMusic) = isMusicState.collectAsMutableState()

    // The two label colours are mirror images: the active side is white and the other uses the
    // hint colour. Both animate when the flag flips.
    val musicTextColor by animateColorAsState(
        if (isMusic)
            colorResource(id = R.color.white)
        else
            colorResource(id = R.color.input_hint_color),
        label = "musicTextColor"
    )
    val audioTextColor by animateColorAsState(
        if (isMusic)
            colorResource(id = R.color.input_hint_color)
        else
            colorResource(id = R.color.white),
        label = "audioTextColor"
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = stringResource(id = R.string.title_music),
            color = musicTextColor,
            style = AppTheme.typography.basicSemiBold,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The switch value is the inverse of the flag. With isMusic true the switch shows off;
        // turning it on delivers it = true, so setIsMusic(false) is called.
        AppSwitch(
            switchValue = !isMusic,
            onSwitchChange = { setIsMusic(!it) },
        )
        Spacer(modifier = Modifier.width(10.dp))

        Text(
            text = stringResource(id = R.string.title_audio),
            color = audioTextColor,
            style = AppTheme.typography.basicSemiBold
        )
    }
}
