package com.valsavo.genzart.ui.screens.main.generation.image.create

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Confirm and dismiss of the empty-prompt alert both reset the one-shot state.
 */
internal fun createScreenConfirm(viewModel: CreateScreenViewModel): () -> Unit =
    { ClearStateReference2(viewModel)() }

/**
 * Dismissing runs the same one-shot reset as confirming, through its own reference object.
 */
internal fun createScreenDismiss(viewModel: CreateScreenViewModel): () -> Unit =
    { ClearStateReference3(viewModel)() }

/**
 * index is captured for each tab, so each click reports the position of its own tab.
 */
internal fun createPostTabClick(onTabSelected: (Int) -> Unit, index: Int): () -> Unit =
    TabSelectAction(onTabSelected, index)

@Composable
internal fun tabTitle(title: String) = TabTitleContent(title)()

/**
 * isPremium is captured when the action is built, not read again when the click happens.
 */
internal fun referenceImageClick(onReferenceImage: (Boolean) -> Unit, isPremium: Boolean): () -> Unit =
    ReferenceImageAction(onReferenceImage, isPremium)

/**
 * The edit icon that takes the place of the prompt field on the realtime tab, at the size the
 * field was measured with.
 */
@Composable
internal fun measuringFooter(density: Density) = BoxWithConstraints {
    // The constraints are Int pixels and Size takes floats, so a 1080 by 200 maximum becomes
    // Size(1080f, 200f).
    EditIconContent(density)(Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat()))
}
