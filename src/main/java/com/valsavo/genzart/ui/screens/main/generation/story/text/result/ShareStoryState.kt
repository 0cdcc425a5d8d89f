/*
 * Tracks story sharing as idle, loading a given post id, choosing content, or failed with a
 * message.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

sealed class ShareStoryState {
    object None : ShareStoryState()
    class Loading(val sharingPostId: String) : ShareStoryState()
    object ChooseContent : ShareStoryState()
    class Failure(val message: String) : ShareStoryState()
}
