/*
 * Builds the action area shown under a generated image result. A row of equal-width icon-and-label
 * buttons comes first, then one of two footers: an audio player when a connected audio URL exists,
 * or a gradient button that asks for music to be generated. Every action is a callback supplied by
 * the caller, and the playback flows are passed to the player without being collected here. The
 * code only decides which controls appear and how they are laid out.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braralix.genzart.R
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.util.gradient.LinearGradient
import kotlinx.coroutines.flow.StateFlow

/**
 * The button count in the top row depends on the two image arguments, and the footer depends only
 * on connectedAudioUrl. The remaining callbacks and flows are forwarded unchanged to the matching
 * child.
 */
@Composable
fun ResultActionSection(
    onRegenerate: () -> Unit,
    isStoryCollection: Boolean,
    postHighResImageUrl: String?,
    // Audio props
    connectedAudioUrl: String,
    isTrackPlaying: StateFlow<Boolean>,
    onPlayPause: () -> Unit,
    onSeekBarPositionChanged: (position: Long) -> Unit,
    playbackState: StateFlow<PlaybackState>,
    onUpscale: () -> Unit,
    onDownload: () -> Unit,
    onShare: () -> Unit,
    onModify: () -> Unit,
    onGenerateMusic: () -> Unit,
) {
    // Holds the column's last measured size in pixels. It is remembered across recompositions and
    // stays at IntSize.Zero until the first layout pass reports a size.
    val boundsState = remember { mutableStateOf(IntSize.Zero) }
    // The background is applied after fillMaxWidth, so the color spans the full width behind both
    // the button row and the footer. onSizeChanged reports the final measured size on each change.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.tab_inactive_indicator_color))
            .onSizeChanged { size ->
                boundsState.value = size
            },
        horizontalAlignment = Alignment.Start,
        content = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    ActionButton(
                        title = stringResource(id = R.string.text_modify),
                        painter = painterResource(id = R.drawable.ic_modify),
                        description = stringResource(id = R.string.picture_modify),
                        onClick = onModify
                    )

                    ActionButton(
                        title = stringResource(id = R.string.text_regenerate),
                        painter = painterResource(id = R.drawable.ic_regenerate),
                        description = stringResource(id = R.string.picture_regenerate),
                        onClick = onRegenerate
                    )

                    if (postHighResImageUrl.isNullOrEmpty() && !isStoryCollection) {
                        // Upscale appears only when there is no high-res URL (null or "") and the
                        // result is not a story collection. For example, postHighResImageUrl =
                        // null with isStoryCollection = true hides it, and so does any non-empty
                        // URL. Because each button has weight 1f, five buttons get a fifth of the
                        // row each, and four get a quarter each.
                        ActionButton(
                            title = stringResource(id = R.string.upscale),
                            painter = painterResource(id = R.drawable.ic_upscale),
                            description = stringResource(id = R.string.picture_upscale),
                            onClick = onUpscale
                        )
                    }

                    ActionButton(
                        title = stringResource(id = R.string.download),
                        painter = painterResource(id = R.drawable.ic_download),
                        description = stringResource(id = R.string.picture_download),
                        onClick = onDownload
                    )

                    ActionButton(
                        title = stringResource(id = R.string.share),
                        painter = painterResource(id = R.drawable.ic_share),
                        description = stringResource(id = R.string.picture_share),
                        onClick = onShare
                    )
                }
            )

            // If audio exists — show Player UI
            if (connectedAudioUrl.isNotBlank()) {
                // isNotBlank treats an empty URL or one made only of whitespace as "no audio", so
                // such values fall through to the generate button. Its padding matches
                // GenerateMusicButton, so switching footers keeps the same insets.
                AudioPlayerUi(
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    isTrackPlaying = isTrackPlaying,
                    onPlayPause = onPlayPause,
                    onSeekBarPositionChanged = onSeekBarPositionChanged,
                    playbackState = playbackState,
                )
            } else {
                // The only footer shown when no usable audio URL is present. Tapping it calls
                // onGenerateMusic directly.
                GenerateMusicButton(onGenerateMusic)
            }
        }
    )
}

/**
 * Declared on RowScope because weight is only available inside a Row, so this button can be placed
 * only in a Row's content.
 */
@Composable
fun RowScope.ActionButton(
    title: String,
    painter: Painter,
    description: String,
    onClick: () -> Unit,
) {
    // The modifier order matters here. The 4dp padding comes before clickable, so the gaps between
    // neighbouring buttons do not respond to taps. weight(1f) splits the row's remaining width
    // evenly among all weighted buttons.
    Column(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .weight(1f)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Icon(
                painter = painter,
                contentDescription = description,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(24.dp),
                tint = colorResource(id = R.color.button_secondary)
            )

            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 6.dp, bottom = 8.dp),
                color = colorResource(id = R.color.button_secondary),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.buttonSecondaryText
            )
        }
    )
}

/**
 * A full-width rounded button with a gradient fill, an icon and a label. It takes only the click
 * callback and has no state.
 */
@Composable
fun GenerateMusicButton(onClick: () -> Unit) {
    // clip runs before clickable, so the press ripple is cut to the same 16dp rounded corners as
    // the gradient background. The outer padding sits outside both, so the margin around the
    // button is neither drawn nor clickable.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                shape = RoundedCornerShape(16.dp),
                brush = LinearGradient(
                    colors = listOf(
                        colorResource(id = R.color.bg_gradient_button_start),
                        colorResource(id = R.color.bg_gradient_button_end)
                    ),
                    angleInDegrees = 280f
                )
            )
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_sound_wave),
                contentDescription = stringResource(id = R.string.picture_shop),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(24.dp),
                tint = colorResource(id = R.color.white)
            )

            Text(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .padding(vertical = 13.dp)
                    .shadow(elevation = 20.dp),
                text = stringResource(id = R.string.button_text_generate_audio),
                color = colorResource(id = R.color.white),
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        }
    )
}
