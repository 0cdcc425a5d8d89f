/*
 * PostMapper converts posts between the network DTO, the Room entity, the domain Post and the
 * screen models. It handles the home feed, the profile album and the liked grid. DTO data reaches
 * the database either directly through mapToDbOnlyApi or through mapToModel and then mapToDb. Any
 * of the three sources can be turned into a PostUiModel, and transform folds a refreshed database
 * row into a PostUiModel that is already on screen. The class holds no state, so the order of
 * calls does not matter.
 */
package com.valsavo.genzart.mapper

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.network.dto.post.PostDto
import com.valsavo.genzart.repository.room.model.PostDb
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel
import com.valsavo.genzart.ui.screens.main.profile.profile.model.LikedImageUiModel
import com.valsavo.genzart.util.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Has no fields, so one injected instance can be shared and called from any thread.
 */
class PostMapper @Inject constructor() {

    /**
     * Appends the filter name in brackets on a new line, so "cat" with "Noir" becomes
     * "cat\n[Noir]". A null or empty filter name returns the prompt unchanged.
     */
    private fun fetchUpdatedPrompt(prompt: String, filterName: String?): String {
        return if (filterName.isNullOrEmpty()) prompt else "$prompt\n[$filterName]"
    }

    /**
     * Inside with(input), a bare userId resolves to the parameter (the viewer), not the entity
     * field, which is why the author is read as input.userId. userName and userPhotoUrl are not
     * passed here.
     */
    fun mapToUi(input: PostDb, userId: String, filterName: String?): PostUiModel = with(input) {
        // The viewer counts as liked when their id appears anywhere in the stored likes.
        val isLiked = likes.any { it == userId }
        // likes is copied into a new mutable list, so later edits to the UI model do not touch the
        // entity's list. The post is shown only when a publication date exists.
        return PostUiModel(
            postId = postId,
            userId = input.userId,
            publicationDate = publicationDate,
            creationDate = creationDate,
            imageUrl = imageUrl,
            likes = likes.toMutableList(),
            prompt = fetchUpdatedPrompt(prompt, filterName),
            isOwner = userId == input.userId,
            _isShow = MutableStateFlow(publicationDate != null),
            fakeLikesCount = fakeLikesCount,
            highResImageUrl = highResImageUrl,
            connectedAudioUrl = connectedAudioUrl,
            imageUrlList = imageUrlList,
            promptList = promptList,
            storyFrames = storyFrames,
            storyPrompts = storyPrompts,
            audioUrlList = audioUrlList,
            avatarsList = avatarImageUrls,
            _likeState = MutableStateFlow(PostUiModel.LikeState.fetchState(isLiked))
        )
    }

    /**
     * DTO collections are nullable, so each one falls back to an empty list and a missing high-res
     * URL to "". Unlike the other two overloads, this one also fills the author's name and photo.
     */
    fun mapToUi(input: PostDto, userId: String, filterName: String?): PostUiModel = with(input) {
        // Yields null rather than false when the DTO has no likes list; the ?: false below turns
        // that into the Unliked state.
        val isLiked = likes?.any { it == userId }
        return PostUiModel(
            postId = postId,
            userId = userUuid,
            userPhotoUrl = profilePhotoUrl,
            userName = username,
            publicationDate = publicationDate,
            creationDate = creationDate,
            imageUrl = imageUrl,
            likes = likes.orEmpty().toMutableList(),
            prompt = fetchUpdatedPrompt(prompt, filterName),
            isOwner = userId == userUuid,
            _isShow = MutableStateFlow(publicationDate != null),
            fakeLikesCount = fakeLikesCount,
            highResImageUrl = highResImageUrl ?: "",
            connectedAudioUrl = connectedAudioUrl,
            imageUrlList = imageUrlList ?: emptyList(),
            promptList = promptList ?: emptyList(),
            storyFrames = storyFrames ?: emptyList(),
            storyPrompts = storyPrompts ?: emptyList(),
            audioUrlList = audioUrlList ?: emptyList(),
            avatarsList = avatarImageUrls ?: emptyList(),
            _likeState = MutableStateFlow(PostUiModel.LikeState.fetchState(isLiked ?: false))
        )
    }

    /**
     * Same null handling as the DTO overload, but Post has no author name or photo, so those are
     * not set.
     */
    fun mapToUi(input: Post, userId: String, filterName: String?): PostUiModel = with(input) {
        val isLiked = likes?.any { it == userId }
        return PostUiModel(
            postId = postId,
            userId = userUuid,
            publicationDate = publicationDate,
            creationDate = creationDate,
            imageUrl = imageUrl,
            likes = likes.orEmpty().toMutableList(),
            prompt = fetchUpdatedPrompt(prompt, filterName),
            isOwner = userId == userUuid,
            _isShow = MutableStateFlow(publicationDate != null),
            fakeLikesCount = fakeLikesCount,
            highResImageUrl = highResImageUrl ?: "",
            connectedAudioUrl = connectedAudioUrl,
            imageUrlList = imageUrlList ?: emptyList(),
            promptList = promptList ?: emptyList(),
            storyFrames = storyFrames ?: emptyList(),
            storyPrompts = storyPrompts ?: emptyList(),
            audioUrlList = audioUrlList ?: emptyList(),
            avatarsList = avatarImageUrls ?: emptyList(),
            _likeState = MutableStateFlow(PostUiModel.LikeState.fetchState(isLiked ?: false))
        )
    }

    /**
     * A straight field copy with no defaults applied. filterCode, userName and userPhotoUrl from
     * the entity are not passed to Post.
     */
    fun mapToModel(input: PostDb): Post {
        return Post(
            postId = input.postId,
            userUuid = input.userId,
            publicationDate = input.publicationDate,
            creationDate = input.creationDate,
            imageUrl = input.imageUrl,
            likes = input.likes,
            imageUrlList = input.imageUrlList,
            promptList = input.promptList,
            storyFrames = input.storyFrames,
            storyPrompts = input.storyPrompts,
            avatarImageUrls = input.avatarImageUrls,
            prompt = input.prompt,
            fakeLikesCount = input.fakeLikesCount,
            highResImageUrl = input.highResImageUrl,
            width = input.width,
            height = input.height,
            views = input.views,
            fromRefImage = input.fromRefImage,
            audioUrlList = input.audioUrlList,
            connectedAudioUrl = input.connectedAudioUrl
        )
    }

    /**
     * A null high-res URL becomes an empty string.
     */
    fun mapToModel(post: PostDto): Post {
        // Nullable lists stay nullable in Post. fromRefImage and filterCode are not passed, so
        // Post keeps whatever its constructor gives them.
        return Post(
            postId = post.postId,
            userUuid = post.userUuid,
            publicationDate = post.publicationDate,
            creationDate = post.creationDate,
            imageUrl = post.imageUrl,
            likes = post.likes,
            imageUrlList = post.imageUrlList,
            promptList = post.promptList,
            storyFrames = post.storyFrames,
            storyPrompts = post.storyPrompts,
            avatarImageUrls = post.avatarImageUrls,
            prompt = post.prompt,
            fakeLikesCount = post.fakeLikesCount,
            highResImageUrl = post.highResImageUrl ?: "",
            width = post.width,
            height = post.height,
            views = post.views,
            audioUrlList = post.audioUrlList,
            connectedAudioUrl = post.connectedAudioUrl
        )
    }

    /**
     * Every nullable list becomes an empty list and the high-res URL becomes "", so the entity
     * built here never holds null in those fields. A post that round-trips Post to PostDb to Post
     * therefore comes back with empty lists where it had nulls.
     */
    fun mapToDb(input: Post): PostDb {
        return PostDb(
            postId = input.postId,
            userId = input.userUuid,
            publicationDate = input.publicationDate,
            creationDate = input.creationDate,
            imageUrl = input.imageUrl,
            likes = input.likes ?: emptyList(),
            imageUrlList = input.imageUrlList ?: emptyList(),
            promptList = input.promptList ?: emptyList(),
            storyFrames = input.storyFrames ?: emptyList(),
            storyPrompts = input.storyPrompts ?: emptyList(),
            avatarImageUrls = input.avatarImageUrls ?: emptyList(),
            prompt = input.prompt,
            fakeLikesCount = input.fakeLikesCount,
            filterCode = input.filterCode,
            highResImageUrl = input.highResImageUrl ?: "",
            width = input.width,
            height = input.height,
            views = input.views ?: emptyList(),
            fromRefImage = input.fromRefImage,
            audioUrlList = input.audioUrlList ?: emptyList(),
            connectedAudioUrl = input.connectedAudioUrl
        )
    }

    /**
     * Builds the entity straight from the DTO, skipping Post, and is the only database mapping
     * that keeps the author's name and photo. fromRefImage is not passed.
     */
    fun mapToDbOnlyApi(input: PostDto): PostDb {
        return PostDb(
            postId = input.postId,
            userId = input.userUuid,
            userName = input.username,
            userPhotoUrl = input.profilePhotoUrl,
            publicationDate = input.publicationDate?.let { DateUtils.getDateWithLocalOffset(it) },
            creationDate = input.creationDate,
            imageUrl = input.imageUrl,
            likes = input.likes ?: emptyList(),
            imageUrlList = input.imageUrlList ?: emptyList(),
            promptList = input.promptList ?: emptyList(),
            storyFrames = input.storyFrames ?: emptyList(),
            storyPrompts = input.storyPrompts ?: emptyList(),
            avatarImageUrls = input.avatarImageUrls ?: emptyList(),
            prompt = input.prompt,
            fakeLikesCount = input.fakeLikesCount,
            filterCode = input.filterCode,
            highResImageUrl = input.highResImageUrl ?: "",
            width = input.width,
            height = input.height,
            views = input.views ?: emptyList(),
            audioUrlList = input.audioUrlList ?: emptyList(),
            connectedAudioUrl = input.connectedAudioUrl
        )
    }

    /**
     * Keeps every field of the on-screen model except likes, publication date, high-res URL and
     * the show flows, which come from the refreshed entity.
     */
    fun transform(target: PostUiModel, source: PostDb, userId: String): PostUiModel {
        // Both checks use the viewer's id. Example: target likes [a], source likes [] and userId a
        // give true then false, which yields Unliked.
        val isLikedPrev = target.likes.any { it == userId }
        val isLikedNew = source.likes.any { it == userId }
        // The like state only changes when the stored likes differ for this user
        val likeState = when {
            isLikedPrev && !isLikedNew -> PostUiModel.LikeState.Unliked
            !isLikedPrev && isLikedNew -> PostUiModel.LikeState.Liked
            else -> target.likeState.value
        }
        // One flow instance is passed to both _isShow and isShow, so the two properties of the
        // copy share a single state.
        val isShow = MutableStateFlow(source.publicationDate != null)
        return target.copy(
            likes = source.likes.toMutableList(),
            publicationDate = source.publicationDate,
            highResImageUrl = source.highResImageUrl,
            _isShow = isShow,
            isShow = isShow
        ).also { post ->
            post.onChangingLike(likeState)
            // Once the refreshed row carries a high-res image, upscaling is turned off on the
            // returned post.
            if (post.hasHighImage()) {
                post.disableUpscalingImage()
            }
        }
    }

    /**
     * The checks run in order: a non-empty imageUrlList makes a Story, otherwise non-empty
     * avatarImageUrls make an Avatar, otherwise an Image is built from imageUrl. liked tests
     * whether the post's own author id is in likes, and likesAmount is 0 when likes is null.
     */
    fun mapToAlbumImageUiModel(input: Post): AlbumImageUiModel {
        return when {
            // isNullOrEmpty lets the compiler treat the list as non-null in this branch, so last()
            // cannot hit null. With [a, b, c], the tile shows c.
            input.imageUrlList.isNullOrEmpty().not() -> AlbumImageUiModel.Story(
                id = input.postId,
                url = input.imageUrlList.last(),
                likesAmount = input.likes?.size ?: 0,
                liked = input.likes?.contains(input.userUuid) ?: false,
                visible = MutableStateFlow(input.publicationDate != null),
                publishDate = input.publicationDate
            )

            // The tile uses the first avatar, and isStory is true from two avatars up. Visibility
            // still follows publicationDate, but publishDate takes creationDate.
            input.avatarImageUrls.isNullOrEmpty().not() -> AlbumImageUiModel.Avatar(
                id = input.postId,
                url = input.avatarImageUrls.first(),
                likesAmount = input.likes?.size ?: 0,
                liked = input.likes?.contains(input.userUuid) ?: false,
                visible = MutableStateFlow(input.publicationDate != null),
                publishDate = input.creationDate,
                isStory = input.avatarImageUrls.size > 1
            )

            else -> AlbumImageUiModel.Image(
                id = input.postId,
                url = input.imageUrl,
                likesAmount = input.likes?.size ?: 0,
                liked = input.likes?.contains(input.userUuid) ?: false,
                visible = MutableStateFlow(input.publicationDate != null),
                publishDate = input.publicationDate
            )
        }
    }

    /**
     * Uses the same branch order as the album mapping but carries no liked or visible state. Here
     * the Avatar branch takes its publishDate from publicationDate.
     */
    fun mapToLikedImageUiModel(input: Post): LikedImageUiModel {
        return when {
            // The Story variant again shows the last frame, while the Avatar branch below shows
            // the first avatar.
            input.imageUrlList.isNullOrEmpty().not() -> LikedImageUiModel.Story(
                id = input.postId,
                url = input.imageUrlList.last(),
                likesAmount = input.likes?.size ?: 0,
                publishDate = input.publicationDate
            )

            input.avatarImageUrls.isNullOrEmpty().not() -> LikedImageUiModel.Avatar(
                id = input.postId,
                url = input.avatarImageUrls.first(),
                likesAmount = input.likes?.size ?: 0,
                publishDate = input.publicationDate
            )

            else -> LikedImageUiModel.Image(
                id = input.postId,
                url = input.imageUrl,
                likesAmount = input.likes?.size ?: 0,
                publishDate = input.publicationDate
            )
        }
    }
}
