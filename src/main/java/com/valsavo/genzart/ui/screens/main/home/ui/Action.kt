/*
 * Composables that draw a post's column of action buttons next to its copyable prompt, pinned to
 * the bottom of the post's Box. PostActionSection derives per-post flags from the PostUiModel and
 * from the share and download states. It passes those flags and post-bound callbacks to
 * ActionSection, which decides which buttons appear. LikeButton, UpscaleButton and the share and
 * download slots show a spinner in place of their icon while that operation runs. Clicks leave
 * only through callbacks that carry the post, and the only state kept here is the remembered
 * interaction sources.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.PromptCopyUi
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    description: String,
    onClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions, so an ongoing ripple is not
    // reset when the icon recomposes.
    val source = remember { MutableInteractionSource() }
    // Every action icon is fixed at 24dp. The unbounded ripple can draw beyond the small icon
    // bounds, giving visible touch feedback.
    Icon(
        painter = painter,
        contentDescription = description,
        modifier = modifier
            .size(size = 24.dp)
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = false),
                onClick = onClick,
            ),
        tint = colorResource(id = R.color.button_secondary),
    )
}

/**
 * Decides which buttons show from the post flags. Story collections and avatars never get upscale,
 * modify or shop, and only stories or avatars get the Instagram button. For example, an avatar
 * post shows share, Instagram, download and like. Share, download and like appear for every post
 * kind.
 */
@Composable
private fun ActionSection(
    likes: Int,
    likeState: PostUiModel.LikeState,
    upscaleState: Boolean,
    isPremium: Boolean,
    hasHighImage: Boolean,
    isDownloading: Boolean = false,
    isSharing: Boolean = false,
    isStoryCollection: Boolean,
    isStory: Boolean,
    isAvatar: Boolean,
    onShare: () -> Unit,
    onModify: () -> Unit,
    onLike: () -> Unit,
    onDownload: () -> Unit,
    onShop: () -> Unit,
    onUpscale: () -> Unit,
    onShareToInstagram: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!isStoryCollection && !isAvatar) {
            // enabled is false only when the post already has a high image and the user is
            // premium. In that case UpscaleButton emits nothing. For example, isPremium=true and
            // hasHighImage=true gives false || false = false. A non-premium user always sees the
            // button.
            UpscaleButton(upscaleState, !hasHighImage || !isPremium, onUpscale)
        }
        if (!isStoryCollection && !isAvatar) {
            ActionButton(
                modifier = Modifier.padding(top = 16.dp),
                painter = painterResource(R.drawable.ic_modify),
                description = stringResource(R.string.picture_modify),
                onClick = onModify,
            )
        }
        // The spinner uses the same top padding and 24dp size as the share icon, so the buttons
        // below do not shift while sharing.
        if (isSharing) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(24.dp),
                color = colorResource(id = R.color.button_secondary)
            )
        } else {
            ActionButton(
                modifier = Modifier.padding(top = 16.dp),
                painter = painterResource(R.drawable.ic_share),
                description = stringResource(R.string.picture_share),
                onClick = onShare,
            )
        }
        if (isStory || isAvatar) {
            ActionButton(
                modifier = Modifier.padding(top = 16.dp),
                painter = painterResource(R.drawable.ic_instagram),
                description = stringResource(R.string.share_to_instagram),
                onClick = onShareToInstagram,
            )
        }
        // The download slot swaps to a spinner the same way as share, keeping the column height
        // unchanged.
        if (isDownloading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(24.dp),
                color = colorResource(id = R.color.button_secondary)
            )
        } else {
            ActionButton(
                modifier = Modifier.padding(top = 16.dp),
                painter = painterResource(R.drawable.ic_download),
                description = stringResource(R.string.picture_download),
                onClick = onDownload,
            )
        }
        // LikeButton adds two children, the icon or spinner and then the count text, directly into
        // this Column.
        LikeButton(
            likes = likes,
            likeState = likeState,
            onClick = onLike,
        )
        if (!isAvatar && !isStoryCollection) {
            // Shop uses 8dp top padding instead of 16dp because it sits under the like-count text
            // rather than under an icon.
            ActionButton(
                modifier = Modifier.padding(top = 8.dp),
                painter = painterResource(R.drawable.ic_shop),
                description = stringResource(R.string.picture_shop),
                onClick = onShop,
            )
        }
    }
}

/**
 * Emits the like icon or a spinner followed by a Text, with no wrapping layout of its own. The
 * caller's layout stacks them, which is the Column in ActionSection.
 */
@Composable
fun LikeButton(
    likes: Int,
    likeState: PostUiModel.LikeState,
    onClick: () -> Unit,
) {
    val source = remember { MutableInteractionSource() }
    // Only the Liked state picks the selected drawable, and every other state uses the unselected
    // one. In Changing the icon is not drawn at all.
    val icon = when (likeState is PostUiModel.LikeState.Liked) {
        true -> R.drawable.ic_like_selected
        false -> R.drawable.ic_like_unselected
    }
    // While the like is Changing, a thin spinner replaces the icon, so the like cannot be clicked
    // again until the state settles.
    when (likeState is PostUiModel.LikeState.Changing) {
        false ->
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(R.string.picture_like),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = source,
                        indication = ripple(bounded = false),
                        onClick = onClick,
                    ),
                tint = colorResource(id = R.color.button_secondary),
            )

        true -> CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 16.dp)
                .size(24.dp),
            color = colorResource(id = R.color.button_secondary),
            strokeWidth = 1.dp,
        )
    }
    // The count is shown in every like state, including while Changing.
    Text(
        text = likes.toString(),
        color = colorResource(id = R.color.subtitle),
        style = AppTheme.typography.inputText,
    )
}

/**
 * Declared on BoxScope so the row can align itself to the bottom center of the parent Box.
 */
@Composable
fun BoxScope.PostActionSection(
    post: PostUiModel,
    promptText: String,
    likeState: PostUiModel.LikeState,
    upscaleState: Boolean,
    isPremium: Boolean,
    shareStoryState: ShareStoryState,
    downloadingStoryState: DownloadStoryState,
    onCopy: (String) -> Unit,
    onShare: (PostUiModel) -> Unit,
    onModify: (PostUiModel) -> Unit,
    onDownload: (PostUiModel) -> Unit,
    onSwitchLike: (PostUiModel) -> Unit,
    onShop: (PostUiModel) -> Unit,
    onUpscale: (PostUiModel) -> Unit,
    onShareToInstagram: (PostUiModel) -> Unit,
    onCommentSectionHeightCalculated: (Dp) -> Unit,
) {
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // With weight(1f), the prompt takes whatever width remains after the action column is
        // measured, so the actions are never squeezed. Its measured height is reported through
        // onCommentSectionHeightCalculated.
        PromptCopyUi(
            modifier = Modifier.weight(1f),
            prompt = promptText,
            onCopy = onCopy,
            onHeightCalculated = onCommentSectionHeightCalculated,
        )
        // Each lambda below binds this post, so ActionSection's callbacks need no arguments.
        ActionSection(
            likes = post.countLikes,
            likeState = likeState,
            upscaleState = upscaleState,
            isPremium = isPremium,
            hasHighImage = post.hasHighImage(),
            isDownloading = downloadingStoryState is DownloadStoryState.Loading
                && downloadingStoryState.downloadingPostId == post.postId,
            isSharing = shareStoryState is ShareStoryState.Loading
                && shareStoryState.sharingPostId == post.postId,
            isStoryCollection = post.isStoryCollection(),
            isStory = post.isStory(),
            isAvatar = post.isAvatar(),
            onShare = { onShare(post) },
            onModify = { onModify(post) },
            onLike = { onSwitchLike(post) },
            onDownload = { onDownload(post) },
            onShop = { onShop(post) },
            onUpscale = { onUpscale(post) },
            onShareToInstagram = { onShareToInstagram(post) },
        )
    }
}

/**
 * Emits nothing when disabled, shows a spinner while upscaleState is true, and shows the clickable
 * icon otherwise. As the first item in the column it has no top padding.
 */
@Composable
private fun UpscaleButton(upscaleState: Boolean, enabled: Boolean, onClick: () -> Unit) {
    if (enabled && upscaleState) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(id = R.color.button_secondary),
            strokeWidth = 1.dp,
        )
    } else if (enabled && !upscaleState) {
        Icon(
            painter = painterResource(R.drawable.ic_upscale),
            contentDescription = stringResource(R.string.picture_upscale),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClick),
            tint = colorResource(id = R.color.button_secondary),
        )
    }
}
