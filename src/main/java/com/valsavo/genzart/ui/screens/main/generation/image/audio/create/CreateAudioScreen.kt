/*
 * Builds a Compose screen for creating audio from an image. It shows the image loaded from a URL,
 * a prompt field, a music/audio toggle and a generate button, all bound to CreateAudioViewModel.
 * The prompt and the music flag are read from the view model's flows and written back to them, so
 * the view model holds the values that generation uses. The generate action logs a button event
 * and then calls onGeneration. Window insets and keyboard state move the bottom panel so it stays
 * above the keyboard and the system bars.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppSwitch
import com.valsavo.genzart.base.components.PromptEditText
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.rememberKeyboardState
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun CreateAudioScreen(
    viewModel: CreateAudioViewModel,
    imageUrl: String,
    onBackArrowPressed: () -> Unit
) {
    // Until the insets flow emits, the insets are WindowInsetsService.Paddings.empty, so the first
    // frame is laid out with those values.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    // The pair is destructured into the current prompt and a setter. The setter goes to the text
    // field, so each edit writes back to the view model's prompt.
    val (prompt, setPrompt) = viewModel.prompt.collectAsMutableState()
    val focusManager = LocalFocusManager.current
    val keyboardState = rememberKeyboardState()
    val context = LocalContext.current

    GenZArtTheme {
        // The bottom padding here lifts every child above the bottom inset, including the back
        // arrow. The keyboard offset below has to subtract that same inset.
        Box(
            modifier = Modifier
                .padding(bottom = insets.bottom)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = insets.top),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = stringResource(R.string.title_audio_creation),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.screenTitle,
                )
                // weight(1f) gives the image whatever height is left after the title and the
                // panel, so the panel keeps its natural height at the bottom.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize()
                        .weight(1f),
                )
                // When the keyboard shows, the panel moves up by the keyboard height minus the
                // bottom inset, because the outer Box already pads by that inset. For example, a
                // 300dp keyboard with a 48dp inset gives an offset of -252dp. Offset moves only
                // where the panel is drawn, not the space it takes in layout.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = if (keyboardState.value.isShow) -(keyboardState.value.heightDp - insets.bottom) else 0.dp)
                        .background(colorResource(R.color.bg_panel))
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // maxLength comes from the view model's constant, so the field and the view
                    // model share one limit. The trailing lambda only logs a button event with
                    // null params.
                    PromptEditText(
                        prompt = prompt,
                        promptTitleId = R.string.title_audio_prompt,
                        placeholderId = R.string.placeholder_audio_prompt,
                        maxLength = CreateAudioViewModel.MAX_PROMPT_LENGTH,
                        onPromptChanged = setPrompt,
                    ) {
                        viewModel.sendButtonEventClicked(
                            context = context,
                            params = null,
                            buttonName = "Add_Music_Clear_Button"
                        )
                    }
                    // The view model's MutableStateFlow is passed itself, not its value, so the
                    // switch writes the choice straight into the view model.
                    AudioSwitch(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp),
                        viewModel.isMusic
                    )
                    AppButton(
                        Modifier
                            .padding(16.dp)
                            .align(Alignment.CenterHorizontally),
                        stringResource(R.string.generate),
                        focusManager.runWithClear {
                            // The event is logged first and generation starts second, both inside
                            // the action that runWithClear builds on the focus manager.
                            viewModel.sendButtonEventClicked(
                                context = context,
                                params = null,
                                buttonName = "Add_Music_Generate_Button"
                            )
                            viewModel.onGeneration()
                        },
                    )
                }
            }
            // The arrow is declared after the Column and given zIndex 2, so it draws over the
            // title row. Its two top paddings add up: the top space is 8dp plus insets.top.
            Image(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .padding(top = insets.top)
                    .size(24.dp)
                    .zIndex(2f)
                    .clickable(onClick = onBackArrowPressed),
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows a toggle between music and audio, with a label on each side of a switch, backed by a
 * boolean flow where true means music. The switch shows the inverse of the flag and writes the
 * inverse back, so on means audio. The two labels animate their colors in opposite directions: the
 * selected side fades to white and the other to the hint color.
 */
@Composable
fun AudioSwitch(
    modifier: Modifier,
    isMusicState: MutableStateFlow<Boolean>,
) {
    val (isMusic, setIsMusic) = isMusicState.collectAsMutableState()

    // The two color animations mirror each other, so once they settle exactly one label is white.
    val musicTextColor by animateColorAsState(
        if (isMusic) colorResource(R.color.white)
        else colorResource(R.color.input_hint_color),
        label = "musicTextColor"
    )

    val audioTextColor by animateColorAsState(
        if (isMusic) colorResource(R.color.input_hint_color)
        else colorResource(R.color.white),
        label = "audioTextColor"
    )


    // The row holds the music label, the switch and the audio label in that order, so the off
    // position sits nearer the music label.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.title_music),
            color = musicTextColor,
            style = AppTheme.typography.basicSemiBold
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Switch on selects audio, off selects music
        AppSwitch(
            switchValue = !isMusic,
            onSwitchChange = { setIsMusic(!it) },
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            modifier = Modifier,
            text = stringResource(R.string.title_audio),
            color = audioTextColor,
            style = AppTheme.typography.basicSemiBold
        )
    }
}
