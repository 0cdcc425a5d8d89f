/*
 * A flow collector that copies each emitted downloading post id into HomeViewModel state. It sets
 * the download state to None for null and to Loading with that id otherwise.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import kotlinx.coroutines.flow.FlowCollector

class SyncLoadingPostIdCollector(private val viewModel: HomeViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel._downloadingPostId.value = value
        when (value) {
            null -> viewModel._downloadStoryState.value = DownloadStoryState.None
            else -> viewModel._downloadStoryState.value = DownloadStoryState.Loading(value)
        }
    }
}
