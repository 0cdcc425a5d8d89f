/*
 * Closed set of screen states: four stateless singletons, plus an Error case that carries a
 * message.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

sealed class OtherProfileUiState {
    object Loading : OtherProfileUiState()
    object None : OtherProfileUiState()
    object AuthToFollow : OtherProfileUiState()
    object TriedToFollowSelf : OtherProfileUiState()
    class Error(val message: String) : OtherProfileUiState()
}
