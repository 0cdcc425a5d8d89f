/*
 * Holds one home-feed post for the UI: author data, image and prompt lists, story and audio data,
 * and three observable flags. Each flag pairs a private MutableStateFlow with a public read-only
 * StateFlow, so the UI collects the flags and this class's methods change them. Like state moves
 * between Unliked, Liked and Changing through onChangingLike. The getters work out image URLs and
 * counts again on every read.
 */
package com.valsavo.genzart.ui.screens.main.home.model

import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class PostUiModel(
    val postId: String = "",
    val userId: String = "",
    val userName: String = "",
    val userPhotoUrl: String = "",
    val fakeLikesCount: Int = 0,
    val publicationDate: Date? = null,
    val creationDate: Date = Date(),
    val imageUrl: String = "",
    val likes: MutableList<String> = mutableListOf(),
    val prompt: String = "",
    val isOwner: Boolean = false,
    val highResImageUrl: String = "",
    val imageUrlList: List<String>,
    val promptList: List<String>,
    val storyFrames: List<String>,
    val storyPrompts: List<String>,
    val audioUrlList: List<String>,
    val connectedAudioUrl: String = "",
    val avatarsList: List<String>,
    private val _isUpscale: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isUpscale: StateFlow<Boolean> = _isUpscale,
    private val _isShow: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isShow: StateFlow<Boolean> = _isShow,
    private val _likeState: MutableStateFlow<LikeState> = MutableStateFlow(LikeState.Unliked),
    val likeState: StateFlow<LikeState> = _likeState,
) {
    sealed class LikeState {
        object Unliked : LikeState()
        object Liked : LikeState()
        object Changing : LikeState()

        companion object {
            /**
             * Turns a stored boolean into a settled state; it never returns Changing.
             */
            fun fetchState(isLiked: Boolean): LikeState {
                return if (isLiked) Liked else Unliked
            }
        }
    }

    fun disableUpscalingImage() {
        _isUpscale.value = false
    }

    fun enableUpscalingImage() {
        _isUpscale.value = true
    }

    /**
     * With no argument, this marks a like as in progress; pass Liked or Unliked, for example from
     * fetchState, to settle it.
     */
    fun onChangingLike(
        state: LikeState = LikeState.Changing,
    ) {
        _likeState.value = state
    }

    /**
     * Real likes plus the fake offset: 3 user IDs in likes and fakeLikesCount 10 give 13. Because
     * it is worked out on each read, changes to the mutable likes list show up.
     */
    val countLikes: Int get() = likes.count() + fakeLikesCount

    // Falls back to the regular image when no high-resolution one is set
    val highImageOrCommon: String get() = if (highResImageUrl.isEmpty()) imageUrl else highResImageUrl
    // The picture that stands for the post: its first avatar, else the last image of a collection,
    // else the post image
    val checkoutImage: String
        get() = avatarsList.firstOrNull() ?: imageUrlList.lastOrNull() ?: imageUrl
    fun isAvatar(): Boolean = avatarsList.isNotEmpty()
    /**
     * A single avatar makes isAvatar true but not this.
     */
    fun isAvatarStory(): Boolean = avatarsList.size > 1
    fun hasHighImage(): Boolean = highResImageUrl.isNotEmpty()
    fun hasPublicationDate() = publicationDate != null
    fun isStory(): Boolean = storyFrames.isNotEmpty()
    fun isStoryCollection(): Boolean = imageUrlList.isNotEmpty()
}
