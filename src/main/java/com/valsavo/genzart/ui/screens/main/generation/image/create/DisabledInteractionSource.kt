package com.valsavo.genzart.ui.screens.main.generation.image.create

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Interaction source that drops every interaction, so no interaction state is ever shown. */
class DisabledInteractionSource : MutableInteractionSource {
    /**
     * The flow is empty, so collectors never see presses, hovers or focus.
     */
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Returning true reports every interaction as accepted even though it is dropped, so callers
     * never retry or suspend.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
