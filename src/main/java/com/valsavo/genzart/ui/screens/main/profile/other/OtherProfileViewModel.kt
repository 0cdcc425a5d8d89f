/*
 * Drives the screen that shows another user's profile, exposing the profile, the follower and
 * following counts, the follow state, the flag status and a paged image feed as flows. start must
 * be called first with the viewed user's id: it syncs the profile, builds the image pager, loads
 * the counts, and then collects the profile state and the follow status, which is keyed to the
 * current user id. Following is updated optimistically: changeFollowState sets an in-progress
 * state before calling the use case, and handleChangeFollowStateResult then settles or reverts it.
 * An anonymous follow attempt asks the screen to log in, and onSuccessfulLogin or onLoginDismiss
 * finishes that path.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.repository.paging.post.PagerFactory
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.OtherProfileSessionService
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState.Followed
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState.Following
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState.Unfollowed
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState.Unfollowing
import com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileUiState.AuthToFollow
import com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileUiState.Loading
import com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileUiState.None
import com.valsavo.genzart.ui.screens.main.profile.other.OtherProfileUiState.TriedToFollowSelf
import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel
import com.valsavo.genzart.usecase.followers.ChangeFollowStateUseCase
import com.valsavo.genzart.usecase.followers.GetFollowersCountUseCase
import com.valsavo.genzart.usecase.followers.GetFollowingsCountUseCase
import com.valsavo.genzart.usecase.followers.GetIsFollowedByUserUseCase
import com.valsavo.genzart.usecase.profile.CheckProfileIsFlaggedByUserUseCase
import com.valsavo.genzart.usecase.profile.FlagProfileUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class OtherProfileViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val otherProfileSessionService: OtherProfileSessionService,
    private val pagerFactory: PagerFactory,
    private val postMapper: PostMapper,
    private val appPreferencesDatastoreService: AppPreferencesDatastoreService,
    private val flagProfileUseCase: FlagProfileUseCase,
    private val changeFollowStateUseCase: ChangeFollowStateUseCase,
    private val getIsFollowedByUserUseCase: GetIsFollowedByUserUseCase,
    private val getFollowingsCountUseCase: GetFollowingsCountUseCase,
    private val getFollowersCountUseCase: GetFollowersCountUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
    private val checkProfileIsFlaggedByUserUseCase: CheckProfileIsFlaggedByUserUseCase,
) : ViewModel() {

    // Set while a follow attempt waits for the user to log in
    private var isTryingToFollow: Boolean = false

    /**
     * Current user id, null until the datastore emits. WhileSubscribed keeps the upstream active
     * only while fetchFollowState or the pager collects it, so each new id reruns both.
     */
    private val _currentUserId = appPreferencesDatastoreService.getUserIdFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Set only when the session service reports Loaded. Its id is read by the follow, flag and
     * refresh calls, which fall back to an empty id while it is null.
     */
    private val _profile = MutableStateFlow<Profile?>(null)
    val profile = _profile.asStateFlow()

    private val _profileUiState = MutableStateFlow<OtherProfileUiState>(None)
    val profileUiState = _profileUiState.asStateFlow()

    private val _followersCount = MutableStateFlow<Long>(0)
    val followersCount = _followersCount.asStateFlow()
    private val _followingsCount = MutableStateFlow<Long>(0)
    val followingsCount = _followingsCount.asStateFlow()
    private val _followState = MutableStateFlow<FollowState>(Unfollowed)
    val followState = _followState.asStateFlow()

    /**
     * Replaced by initPager during start. Collectors that already took the earlier empty flow keep
     * it, so the screen has to read this after start has run.
     */
    var imagesPager = flowOf<PagingData<AlbumImageUiModel>>()
    private val _isFlaggedByUser = MutableStateFlow(false)

    private val isFlaggedByUser = _isFlaggedByUser.asStateFlow()

    val insets = insetsService.insets

    /**
     * Never returns while _currentUserId is being collected, so start launches it in its own
     * coroutine. Each emitted user id re-queries whether the viewed user is followed, and a failed
     * query counts as not followed. A confirmed follow clears the pending login attempt. Otherwise
     * a pending attempt shows Following rather than Unfollowed.
     */
    private suspend fun fetchFollowState(userId: String) {
        _currentUserId.collect {
            _followState.value = if (getIsFollowedByUserUseCase.get(userId).getOrDefault(false)) {
                isTryingToFollow = false
                Followed
            } else {
                if (isTryingToFollow) Following
                else Unfollowed
            }
        }
    }

    /**
     * The collection runs in a separately launched coroutine, so the caller is not held by it.
     */
    private suspend fun fetchProfile() {
        viewModelScope.launch {
            otherProfileSessionService.collectState {
                handleFetchProfileResult(it)
            }
        }
    }

    /**
     * Success turns the optimistic Following into Followed, and any other state, such as
     * Unfollowing, into Unfollowed. Failure reverts the change: Following goes back to Unfollowed,
     * and any other state goes to Followed. Anonymous leaves the state as Following while the user
     * is asked to log in.
     */
    private fun handleChangeFollowStateResult(result: ChangeFollowStateUseCase.Result) {
        when (result) {
            is ChangeFollowStateUseCase.Result.Success -> {
                isTryingToFollow = false
                _followState.value =
                    if (_followState.value == Following) Followed
                    else Unfollowed
            }

            is ChangeFollowStateUseCase.Result.TriedToFollowSelf -> {
                isTryingToFollow = false
                _profileUiState.value = TriedToFollowSelf
            }

            is ChangeFollowStateUseCase.Result.Anonymous -> {
                isTryingToFollow = true
                _profileUiState.value = AuthToFollow
            }

            is ChangeFollowStateUseCase.Result.Failure -> {
                isTryingToFollow = false
                if (_followState.value == Following) _followState.value = Unfollowed
                else _followState.value = Followed
            }
        }
    }

    /**
     * Any state other than Loaded shows Loading. Loaded stores the profile and clears the UI state
     * to None.
     */
    private fun handleFetchProfileResult(result: OtherProfileSessionService.ProfileState) {
        _profileUiState.value = when (result) {
            is OtherProfileSessionService.ProfileState.Loaded -> {
                _profile.value = result.profile
                None
            }

            else -> {
                Loading
            }
        }
    }

    /**
     * transformLatest cancels the previous feed whenever the current user id changes, for example
     * after login. It then re-checks the flag status and emits a new feed of mapped images,
     * passing a null id as an empty string.
     */
    private fun initPager(userId: String) {
        imagesPager = _currentUserId.transformLatest { currentUserId ->
            _isFlaggedByUser.value =
                checkProfileIsFlaggedByUserUseCase.check(userId).getOrDefault(false)
            emitAll(pagerFactory.getOtherUsersFeedPager(currentUserId.orEmpty(), userId).map {
                it.map { post ->
                    postMapper.mapToAlbumImageUiModel(post)
                }
            })
        }
    }

    /**
     * For example, from Unfollowed the state becomes Following and the use case is sent true; from
     * Followed it becomes Unfollowing and is sent false. If the state is already Following or
     * Unfollowing, it is kept and the request is sent again in the same direction.
     */
    fun changeFollowState() {
        viewModelScope.launch {
            if (_followState.value is Unfollowed)
                _followState.value = Following
            else if (_followState.value is Followed)
                _followState.value = Unfollowing

            val result = changeFollowStateUseCase.changeFollowState(
                ChangeFollowStateUseCase.Params(
                    _profile.value?.id.orEmpty(),
                    _followState.value is Following
                )
            )
            handleChangeFollowStateResult(result)
        }
    }

    fun clearState() {
        _profileUiState.value = None
    }

    /**
     * Loading is shown during the request. The flag status becomes true only on success, and the
     * UI state returns to None either way.
     */
    fun flagProfile() {
        viewModelScope.launch {
            _profileUiState.value = Loading
            val result = flagProfileUseCase.flag(_profile.value?.id.orEmpty())
            if (result.isSuccess)
                _isFlaggedByUser.value = true
            _profileUiState.value = None
        }
    }

    /**
     * Read-only flag status. It starts false and is set by initPager's check and by flagProfile.
     */
    fun isFlaggedByUser() = isFlaggedByUser

    /**
     * Drops a pending follow once the login prompt is dismissed, resetting the optimistic
     * Following to Unfollowed.
     */
    fun onLoginDismiss() {
        isTryingToFollow = false
        _followState.value = Unfollowed
    }

    /**
     * Shows TriedToFollowSelf when the logged-in id equals the viewed profile's id. The follow
     * check still runs in that case, and changeFollowState is called whenever the query reports
     * not followed or fails.
     */
    fun onSuccessfulLogin() {
        viewModelScope.launch {
            if ((appPreferencesDatastoreService.getUserId().orEmpty() == _profile.value?.id ))
                _profileUiState.value = TriedToFollowSelf
            if (!getIsFollowedByUserUseCase.get(_profile.value?.id.orEmpty()).getOrDefault(false))
                changeFollowState()
        }
    }

    /**
     * Re-reads both counts for the loaded profile, showing 0 for any count that fails.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            _followingsCount.value =
                getFollowingsCountUseCase.get(_profile.value?.id.orEmpty()).getOrDefault(0L)
            _followersCount.value =
                getFollowersCountUseCase.get(_profile.value?.id.orEmpty()).getOrDefault(0L)
        }
    }

    fun sendButtonClickEvent(context: Context, buttonName: String, args: Map<String, String> = emptyMap()) {
        eventLoggingHelper.logButtonClick(context, buttonName, args)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, args: Map<String, String> = emptyMap()) {
        eventLoggingHelper.logScreenView(context, screenName, args)
    }

    /**
     * Loading is set first, and handleFetchProfileResult later replaces it with None once the
     * profile is Loaded. syncProfile runs before the pager and counts are built, and a count that
     * fails to load shows 0. fetchFollowState is launched as a child coroutine because its
     * collection never completes.
     */
    fun start(userId: String) {
        viewModelScope.launch {
            _profileUiState.value = Loading
            otherProfileSessionService.syncProfile(userId)
            initPager(userId)
            _followersCount.value =
                getFollowersCountUseCase.get(userId).getOrDefault(0L)
            _followingsCount.value =
                getFollowingsCountUseCase.get(userId).getOrDefault(0L)
            fetchProfile()
            launch { fetchFollowState(userId) }
        }
    }
}
