/*
 * Holds the state of one post's details screen. getPost loads a post by id into the
 * Compose-observable post property while uiState goes from Loading to None or Failure.Other. The
 * show, like and remove actions each set Loading, call their use case, then set a follow-up state;
 * show and like also reload the currently held post. Downloading takes two steps:
 * onSelectPostForDownload stores a post, then onDownloadPost uses and clears it. Sharing only
 * forwards post fields and never touches uiState.
 */
package com.valsavo.genzart.ui.screens.main.details

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.GetPostUseCase
import com.valsavo.genzart.usecase.post.LikePostUseCase
import com.valsavo.genzart.usecase.post.RemovePostUseCase
import com.valsavo.genzart.usecase.post.ShowPostUseCase
import com.valsavo.genzart.usecase.send.ShareDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PostDetailsViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val getPostUseCase: GetPostUseCase,
    private val showPostUseCase: ShowPostUseCase,
    private val removePostUseCase: RemovePostUseCase,
    private val likePostUseCase: LikePostUseCase,
    private val shareDataUseCase: ShareDataUseCase,
    private val downloadPostImageUseCase: DownloadPostImageUseCase
) : ViewModel() {

    val insets: LiveData<Insets> = insetsService.insets

    private val _uiState = MutableStateFlow<PostDetailsUiState>(PostDetailsUiState.Loading)
    val uiState: StateFlow<PostDetailsUiState> = _uiState.asStateFlow()

    /**
     * Stays null until a getPost call succeeds, and a failed load keeps the previous post.
     */
    var post by mutableStateOf<PostUiModel?>(null)
        private set

    /**
     * Post picked for the next download. It is null when nothing is selected or after a download
     * attempt has used it.
     */
    private var downloadPost: PostUiModel? = null

    fun getPost(postId: String) {
        viewModelScope.launch {
            _uiState.postValue(PostDetailsUiState.Loading)
            val state = when (val result = getPostUseCase.execute(postId)) {
                is GetPostUseCase.Result.Success -> {
                    // Set before the state becomes None, so the screen has the post by the time it
                    // leaves Loading.
                    post = result.post
                    PostDetailsUiState.None
                }
                else -> PostDetailsUiState.Failure.Other
            }
            _uiState.postValue(state)
        }
    }

    fun switchShow(postUiModel: PostUiModel) {
        viewModelScope.launch {
            _uiState.update { PostDetailsUiState.Loading }
            // Passes the current isShow value, read before any change.
            showPostUseCase.switch(
                postId = postUiModel.postId,
                value = postUiModel.isShow.value
            )
            // getPost starts its own coroutine, so the None set on the next line does not wait for
            // the reload, which then posts its own Loading and final state. The reload uses the
            // held post's id, not the argument's.
            post?.postId?.let { getPost(it) }
            _uiState.update { PostDetailsUiState.None }
        }
    }

    fun switchLike(postUiModel: PostUiModel) {
        viewModelScope.launch {
            _uiState.update { PostDetailsUiState.Loading }
            likePostUseCase.switch(
                postId = postUiModel.postId,
                value = postUiModel.likeState.value is PostUiModel.LikeState.Liked
            )
            post?.postId?.let { getPost(it) }
            _uiState.update { PostDetailsUiState.None }
        }
    }

    fun removePost(postUiModel: PostUiModel) {
        viewModelScope.launch {
            _uiState.update { PostDetailsUiState.Loading }
            removePostUseCase.remove(postId = postUiModel.postId)
            // Set as soon as remove returns, without checking any result from it.
            _uiState.update { PostDetailsUiState.PostDeleted }
        }
    }

    fun clearState() = _uiState.update { PostDetailsUiState.None }

    /**
     * Leaves uiState untouched, so the screen shows no loading or failure for sharing.
     */
    fun onSharePost(context: Context, post: PostUiModel) {
        viewModelScope.launch {
            shareDataUseCase.share(
                context = context,
                postId = post.postId,
                prompt = post.prompt,
                imageUrl = post.imageUrl
            )
        }
    }

    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            _uiState.postValue(PostDetailsUiState.Loading)
            // Without permission the use case is never called and the state becomes
            // Failure.Permissions.
            val state = if (hasPermission) {
                // Reads downloadPost, so onSelectPostForDownload must run first. Otherwise both
                // postId and imageUrl go in as null.
                val result = downloadPostImageUseCase.download(
                    context = context,
                    postId = downloadPost?.postId,
                    imageUrl = downloadPost?.imageUrl
                )
                if (result.isSuccess) {
                    PostDetailsUiState.Downloaded
                } else {
                    PostDetailsUiState.Failure.Download
                }
            } else {
                PostDetailsUiState.Failure.Permissions
            }.also { downloadPost = null }
            // downloadPost was cleared in every branch, so a retry needs a fresh selection.
            _uiState.postValue(state)
        }
    }

    /**
     * Stored here because onDownloadPost takes no post argument.
     */
    fun onSelectPostForDownload(post: PostUiModel) {
        downloadPost = post
    }
}
