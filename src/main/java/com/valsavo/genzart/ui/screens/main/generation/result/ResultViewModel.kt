/*
 * Backs the screen that shows a generated image and the actions taken on it: download, share,
 * retry and upscale. onStart shows the local image path at once, then collects the session post
 * and the profile, so the post, image and high-resolution URL fields fill in later. Each action
 * runs in viewModelScope and reports through uiState or retryState, which onClearState sets back
 * to their defaults. Premium checks read the last collected profile, so they depend on onStart
 * having run.
 */
package com.valsavo.genzart.ui.screens.main.generation.result

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.result.model.ResultUiState
import com.valsavo.genzart.ui.screens.main.generation.result.model.RetryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import com.valsavo.genzart.usecase.send.ShareDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResultViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val datastore: AppPreferencesDatastoreService,
    private val shareDataUseCase: ShareDataUseCase,
    private val postSessionService: PostSessionService,
    private val profileSessionService: ProfileSessionService,
    private val rateAppService: RateAppService,
    private val downloadPostImageUseCase: DownloadPostImageUseCase,
    private val imageFilterDao: ImageFilterDao,
    private val dataStore: AppPreferencesDatastoreService,
    private val postMapper: PostMapper,
    private val upscalePostImageUseCase: UpscalePostImageUseCase,
    private val coinsPayUseCase: CoinsPayUseCase,
    private val referenceImageService: PostReferenceImageService,
) : ViewModel() {

    val insets = insetsService.insets

    /**
     * Filled only by loadProfile's collection; until the first emission it stays null and
     * hasPremium falls back to the datastore flag.
     */
    private val _profile = MutableLiveData<Profile?>()
    private val _post = MutableLiveData<PostUiModel?>()
    private val _imageUrl = MutableLiveData<String?>()
    private val _uiState = MutableLiveData<ResultUiState>(ResultUiState.None)
    private val _highResImageUrl = MutableStateFlow<String?>(null)
    private val _retryState = MutableStateFlow(RetryState.DEFAULT)

    val post: LiveData<PostUiModel?> = _post
    val imageUrl: LiveData<String?> = _imageUrl
    val uiState: LiveData<ResultUiState> = _uiState
    val highResImageUrl = _highResImageUrl.asStateFlow()
    val retryState = _retryState.asStateFlow()

    /**
     * Each emission from the post session launches its own coroutine, so the image URL,
     * high-resolution URL and mapped post are set together once the user id and filter name are
     * known. A null post changes nothing.
     */
    private fun handlePost(post: Post?) {
        viewModelScope.launch {
            post?.run {
                // Returns early when no user id is stored, so nothing is
                // posted for this post.
                val userId = dataStore.getUserId() ?: return@run
                val filterName = imageFilterDao.getNameByCode(filterCode)
                _imageUrl.postValue(imageUrl)
                _highResImageUrl.postValue(highResImageUrl)
                _post.postValue(postMapper.mapToUi(this, userId, filterName))
            }
        }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            profileSessionService.collect { _profile.postValue(it) }
        }
    }

    /**
     * True if the collected profile grants premium or the free subscription flag is on, so a
     * missing profile alone does not deny access.
     */
    fun hasPremium() = _profile.value?.hasAccessToPremium() == true || datastore.isEnabledFreeSubscription()

    fun onClearState() {
        _uiState.postValue(ResultUiState.None)
        _retryState.postValue(RetryState.DEFAULT)
    }

    /**
     * The permission check comes first, so no download is tried without it. Post fields may be
     * null if no session post has arrived yet.
     */
    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            _uiState.postValue(ResultUiState.Downloading)
            val state = when {
                !hasPermission -> ResultUiState.Failure.Permissions
                downloadPostImageUseCase.download(DownloadPostImageUseCase.Params(
                    context = context,
                    postId = _post.value?.postId,
                    imageUrl = _post.value?.imageUrl,
                    hdUrl = _post.value?.highResImageUrl
                )).isSuccess -> ResultUiState.Downloaded

                else -> ResultUiState.Failure.Other
            }
            _uiState.postValue(state)
        }
    }

    /**
     * For example, with a reference image present and no premium, fetch gets true; with a premium
     * filter and premium access, it gets false.
     */
    fun onRetry(filterId: String) {
        viewModelScope.launch {
            val filter = imageFilterDao.getById(filterId)
            // A reference image or a premium filter needs premium access to retry
            val isFreeSubscription = referenceImageService.fetchImageData() != null || filter.isPremium
            _retryState.postValue(RetryState.fetch(isFreeSubscription && hasPremium().not()))
        }
    }

    /**
     * Does nothing when no post has been mapped yet.
     */
    fun onSharePost(context: Context) {
        viewModelScope.launch {
            _post.value?.run {
                shareDataUseCase.share(
                    params = ShareDataUseCase.Params(
                        context = context,
                        postId = postId,
                        prompt = prompt,
                        url = imageUrl,
                        hdUrl = highResImageUrl
                    )
                )
            }
        }
    }

    /**
     * Shows the local image at once by seeding both URLs with imagePath, then clears the old post.
     * collect suspends this coroutine, so it must come last, after loadProfile has started its own
     * coroutine.
     */
    fun onStart(imagePath: String) {
        viewModelScope.launch {
            rateAppService.checkRateAppDialog()
            _post.value = null
            _imageUrl.postValue(imagePath)
            _highResImageUrl.postValue(imagePath)
            loadProfile()
            postSessionService.collect(::handlePost)
        }
    }

    /**
     * Sets Downloading synchronously through value, so this must be called on the main thread.
     */
    fun onUpscaleImage(postId: String) {
        _uiState.value = ResultUiState.Downloading
        viewModelScope.launch {
            val upScaledImageUrl = upscalePostImageUseCase.fetch(postId)
            val state = when {
                // A null URL means the upscale failed. In that case no coins are charged and the
                // previous high-resolution URL is kept.
                upScaledImageUrl == null -> ResultUiState.Failure.Upscale
                else -> {
                    _highResImageUrl.postValue(upScaledImageUrl)
                    // Coins are paid only after a non-null upscaled URL has replaced the
                    // high-resolution URL.
                    coinsPayUseCase(CoinsPayUseCase.Action.UPSCALING_IMAGE)
                    ResultUiState.Downloaded
                }
            }
            _uiState.postValue(state)
        }
    }
}
