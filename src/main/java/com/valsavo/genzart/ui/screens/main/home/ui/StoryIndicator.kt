/*
 * Draws a row of segmented progress bars followed by a "current / total" counter, and animates
 * only the segment at currentItem. The shared holder float carries the active segment's progress
 * across compositions: freezing copies the shown value into it, and resuming starts a new linear
 * animation from that point for only the remaining share of delay. Segments before currentItem
 * show full and those after show empty. When an animation completes, onAnimationFinished receives
 * the next index.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PanelItemSwipeProgress(
    modifier: Modifier,
    delay: Long,
    totalItems: Int,
    currentItem: Int,
    progressDroppedValue: Boolean,
    isFrozen: Boolean,
    onProgressDroppedChanged: (Boolean) -> Unit,
    onAnimationFinished: (currentItem: Int) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            Modifier
                .fillMaxWidth(.85f)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // Saved fraction, from 0 to 1, of the active segment's progress, shared by all
            // segments because only one animates at a time.
            var holder by remember {
                mutableStateOf(0f)
            }

            // Resets saved progress whenever the active index changes, so the next segment starts
            // empty.
            LaunchedEffect(key1 = currentItem) {
                holder = 0f
            }

            for (i in 0 until totalItems) {
                var targetValue by remember {
                    mutableStateOf(
                        0f
                    )
                }

                if (i == currentItem) {
                    // Runs during composition: it zeroes the segment and the saved progress, then
                    // asks the caller to clear the flag so the reset happens once.
                    if (progressDroppedValue) {
                        targetValue = 0f
                        holder = 0f
                        onProgressDroppedChanged(false)
                    }else{
                        if (!isFrozen) { //animates indicator when playing
                            // These remembers sit inside the not-frozen branch, so Compose forgets
                            // them while frozen and recreates them from holder on resume.
                            var finalValue by remember { mutableStateOf(holder) }

                            // Remaining time: with delay 5000 and holder 0.4, 5000 - 0.4 * 5000 =
                            // 3000 ms.
                            val durationHolder by remember {
                                mutableStateOf(
                                    delay.toFloat() - holder * delay
                                )
                            }

                            // Starts at finalValue's initial value, which is holder, and moves
                            // linearly once finalValue becomes 1.
                            targetValue = animateFloatAsState(
                                targetValue = finalValue,
                                animationSpec = tween(
                                    durationMillis = durationHolder.toInt(),
                                    easing = LinearEasing
                                ),
                                label = "progress",
                                finishedListener = {
                                    onAnimationFinished(i + 1)     // go to next step
                                }
                            ).value



                            // Cleared after it has seeded finalValue and durationHolder, which are
                            // only read when first remembered.
                            holder = 0f

                            //dummy launch effect to animate the indicator once
                            LaunchedEffect(key1 = i) {
                                // Setting the target to 1 after the first composition starts the
                                // tween, and this runs again each time the branch re-enters
                                // composition.
                                finalValue = 1f
                            }

                        }else{
                            // While frozen, stores the last shown progress so resuming continues
                            // from it.
                            holder = targetValue
                        }
                    }


                } else if (i < currentItem) {
                    targetValue = 1f
                } else {
                    targetValue = 0f
                }


                // Equal weights split the row's width evenly among the bars, with 3 dp gaps
                // between them.
                LinearProgressIndicator(
                    progress = targetValue,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(25.dp)),
                    color = Color.White,
                    backgroundColor = colorResource(
                        id = com.braralix.genzart.R.color.white_20
                    )
                )

            }

        }

        // The counter is 1-based, so currentItem 2 with 5 items shows "3 / 5".
        Text(
            text = "${currentItem + 1} / $totalItems",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }
}
