/*
 * Renders one page of the home feed pager. For a given page index, it looks up the post, updates
 * shared pager state and hands drawing to PageItem. The constructor gathers the feed list, pager
 * state, a shared image URL, the selected-image index and caller callbacks. The view model
 * receives paging, view tracking, playback, like, download and analytics calls. Shop, upscale,
 * modify and creator clicks first log a named button event, then forward to the caller's handler.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

@OptIn(ExperimentalFoundationApi::class)
internal class HomePagerPage(
    private val posts: List<PostUiModel>,
    private val pagerState: PagerState,
    private val imageUrl: MutableState<String>,
    private val viewModel: HomeViewModel,
    private val insets: WindowInsetsService.Paddings,
    private val isPremium: Boolean,
    private val onCopyPrompt: (String) -> Unit,
    private val onDownloadPost: (PostUiModel, Int) -> Unit,
    private val shareStoryState: ShareStoryState,
    private val downloadStoryState: DownloadStoryState,
    private val isMuted: Boolean,
    private val selectedImageIndex: MutableState<Int>,
    private val context: Context,
    private val onShop: (PostUiModel) -> Unit,
    private val onUpscale: (PostUiModel) -> Unit,
    private val onModify: (PostUiModel) -> Unit,
    private val onCreatorClicked: (isMe: Boolean, creatorId: String) -> Unit,
) : @Composable (Int) -> Unit {

    @Composable
    override operator fun invoke(page: Int) {
        // getOrNull returns null for an index past the end, so post may be null; every later use
        // of it is null-safe, and PageItem receives that null as uiModel.
        val post = posts.getOrNull(page)

        // Guards the direct posts[page] indexing below; for an out-of-range page, imageUrl keeps
        // its previous value.
        if (posts.size > page) {
            // The visible page decides which image URL is shown: first avatar, else last image, else the post image
            if (page == pagerState.currentPage) {
                // Example: avatarsList empty and imageUrlList [a, b] gives b; both lists empty
                // gives the post's imageUrl. posts[pagerState.currentPage] is the same element as
                // posts[page], because this branch requires page == currentPage.
                imageUrl.value =
                    if (posts[page].avatarsList.isNotEmpty()) posts[page].avatarsList.first()
                    else if (posts[page].imageUrlList.isEmpty()) posts[pagerState.currentPage].imageUrl
                    else posts[page].imageUrlList.last()
            }
        }

        // Runs on every composition of this page, before PageItem, even when post is null.
        viewModel.onLoadNextPosts(page)
        // Receives the possibly null post, and is called again on each recomposition.
        viewModel.onViewPost(post)
        // onDownloadStory and onClickUser ignore their arguments and use this page's context and
        // post. With no post, onClickUser passes false and an empty creator id. onSwipeImage is
        // remembered per selectedImageIndex, so the same lambda is kept across recompositions.
        PageItem(
            uiModel = post,
            topPaddingValue = insets.top,
            isPremium = isPremium,
            playbackState = viewModel.playbackState,
            selectedTrackIndex = viewModel.selectedTrackIndex,
            onPlayPause = viewModel::onPlayPause,
            onTrackStateChanged = viewModel::onTrackStateChanged,
            storySpinTimeMillis = viewModel.storySpinTimeMillis,
            onRememberSpinTime = viewModel::onRememberSpinTime,
            onWatchAds = { viewModel.onWatchAds(context, it) },
            onSpinStory = viewModel::onSpinStory,
            onCopyPrompt = onCopyPrompt,
            onShare = { viewModel.sendButtonClickEvent(context, "Post_Cell_Share_Button") },
            onLike = { likedPost, imageIndex -> viewModel.onLikeClick(context, likedPost, imageIndex) },
            onDownloadPost = onDownloadPost,
            onShop = {
                viewModel.sendButtonClickEvent(context, "Post_Cell_Shop_Button")
                onShop(it)
            },
            onUpscale = {
                viewModel.sendButtonClickEvent(context, "Post_Cell_Upscale_Button")
                onUpscale(it)
            },
            onModify = {
                viewModel.sendButtonClickEvent(context, "Post_Cell_Modify_Button")
                onModify(it)
            },
            onOpenFullScreen = {
                viewModel.onOpenFullScreen(
                    post?.id,
                    post?.imageUrlList?.size ?: 0,
                    context
                )
            },
            shareStoryState = shareStoryState,
            downloadStoryState = downloadStoryState,
            isMuted = isMuted,
            onSwipeImage = remember(selectedImageIndex) { { index: Int -> selectedImageIndex.value = index } },
            onDownloadStory = { _, _ -> viewModel.onDownloadToGallery(context) },
            onClickUser = { _, _ ->
                viewModel.sendButtonClickEvent(context, "Post_Cell_User_Login_Button")
                onCreatorClicked.invoke(
                    post?.isMyPost ?: false,
                    post?.creatorId ?: ""
                )
            },
        )
    }
}
