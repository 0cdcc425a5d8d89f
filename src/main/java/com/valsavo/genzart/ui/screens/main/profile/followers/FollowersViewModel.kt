/*
 * Drives a screen that lists one user's followers and followings, with counts, a follow toggle per
 * entry and removal of followers. start records the user id, checks whether it is the signed-in
 * user, syncs the profile to mirror its username, then calls initPagers. initPagers rebuilds both
 * pagers on every emission of the stored user id and refreshes both lists. Each pager's page
 * callback appends mapped entries to its list, de-duplicated by id. Follow changes are shown on
 * the entry at once, sent to the use case, and then settled in handleChangeFollowStateResult or
 * turned into a uiState event.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.mapper.FollowerMapper
import com.valsavo.genzart.repository.paging.followers.FollowersPager
import com.valsavo.genzart.repository.paging.followers.PagerFactory
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.OtherProfileSessionService
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel
import com.valsavo.genzart.usecase.followers.ChangeFollowStateUseCase
import com.valsavo.genzart.usecase.followers.GetFollowersCountUseCase
import com.valsavo.genzart.usecase.followers.GetFollowingsCountUseCase
import com.valsavo.genzart.usecase.followers.GetIsFollowedByUserUseCase
import com.valsavo.genzart.usecase.followers.RemoveFollowerUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FollowersViewModel @Inject constructor(
    private val followersPagerFactory: PagerFactory,
    private val appPreferencesDatastoreService: AppPreferencesDatastoreService,
    private val changeFollowStateUseCase: ChangeFollowStateUseCase,
    private val removeFollowerUseCase: RemoveFollowerUseCase,
    private val getFollowersCountUseCase: GetFollowersCountUseCase,
    private val getFollowingsCountUseCase: GetFollowingsCountUseCase,
    private val profileSessionService: OtherProfileSessionService,
    private val getIsFollowedByUserUseCase: GetIsFollowedByUserUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
    windowInsetsService: WindowInsetsService,
) : ViewModel() {

    val insets = windowInsetsService.insets
    /**
     * Both pagers stay null until initPagers runs, so any refresh or load called earlier does
     * nothing because of the safe calls.
     */
    private var followersPager: FollowersPager? = null
    private var followingsPager: FollowersPager? = null
    /**
     * Holds the collector started by initPagers, so a second call cancels the old collector
     * instead of running two that would both rebuild pagers.
     */
    private var pagerCollectingJob: Job? = null

    /**
     * The collector in initPagers is the subscriber here. It sees the initial null first and then
     * the stored id, and each value rebuilds the pagers.
     */
    private val _currentUserId: StateFlow<String?> = appPreferencesDatastoreService
        .getUserIdFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Grows page by page through the pager callback and is cleared only by refreshFollowers or
     * shrunk by a successful removal.
     */
    private val _followersList = MutableStateFlow<List<FollowerUiModel>>(emptyList())
    val followersList = _followersList.asStateFlow()

    private val _followingsList = MutableStateFlow<List<FollowerUiModel>>(emptyList())
    val followingsList = _followingsList.asStateFlow()
    private val _isFollowersListLoading = MutableStateFlow(false)
    val isFollowersListLoading = _isFollowersListLoading.asStateFlow()
    private val _isFollowingsListLoading = MutableStateFlow(false)
    val isFollowingsListLoading = _isFollowingsListLoading.asStateFlow()

    private val isCurrentUser = MutableStateFlow(false)
    val isCurrentUserFlow = isCurrentUser.asStateFlow()

    private val _followersCount = MutableStateFlow(0L)
    val followersCount = _followersCount.asStateFlow()

    private val _followingsCount = MutableStateFlow(0L)
    val followingsCount = _followingsCount.asStateFlow()

    /**
     * Set from the latest page alone: true when that page came back empty.
     */
    private val _followersPaginationEndReached = MutableStateFlow(false)
    val followersPaginationEndReached = _followersPaginationEndReached.asStateFlow()

    private val _followingsPaginationEndReached = MutableStateFlow(false)
    val followingsPaginationEndReached = _followingsPaginationEndReached.asStateFlow()

    private val _username = MutableStateFlow("")
    val username = _username.asStateFlow()

    /**
     * Set by start before initPagers runs, because refreshFollowers and refreshFollowings read the
     * counts for this id. It stays empty until start is called.
     */
    private var _userId = ""

    /**
     * Carries one-off events such as the login prompt and errors. The UI resets it with
     * clearUiState once it has handled one.
     */
    private val _uiState = MutableStateFlow<FollowersUiState>(FollowersUiState.None)
    val uiState = _uiState.asStateFlow()

    private fun initPagers(userId: String) {
        pagerCollectingJob?.cancel()
        pagerCollectingJob = viewModelScope.launch {
            // The emitted id is not read. Each emission just rebuilds both pagers and reloads both
            // lists from scratch.
            _currentUserId.collect { currentUserId ->
                followersPager = followersPagerFactory.getFollowersPager(
                    userId = userId,
                    onPageLoaded = { newFollowers ->
                        _followersPaginationEndReached.value = newFollowers.isEmpty()
                        _followersList.value = (_followersList.value + newFollowers.map {
                            // distinctBy keeps the first entry for each id. With [a, b] loaded and
                            // a page [b, c], the result is [a, b, c] and the existing b object
                            // keeps its followState.
                            FollowerMapper.mapToUiModel(it)
                        })
                            .distinctBy { it.id }
                    },
                    onLoadingStateChanged = { isLoading ->
                        _isFollowersListLoading.value = isLoading
                    },
                    onError = { },
                )

                followingsPager = followersPagerFactory.getFollowingsPager(
                    userId = userId,
                    onPageLoaded = { newFollowings ->
                        _followingsPaginationEndReached.value = newFollowings.isEmpty()
                        _followingsList.value = (_followingsList.value
                                + newFollowings.map { FollowerMapper.mapToUiModel(it) })
                            .distinctBy { it.id }
                    },
                    onLoadingStateChanged = { isLoading ->
                        _isFollowingsListLoading.value = isLoading
                    },
                    onError = {  },
                )

                // Both refresh calls clear their list first, so the first page of a new pager is
                // not appended to entries from the old one.
                refreshFollowers()
                refreshFollowings()
            }
        }
    }

    fun sendButtonClickEvent(
        context: Context,
        buttonName: String,
        args: Map<String, String> = emptyMap()
    ) {
        eventLoggingHelper.logButtonClick(context, buttonName, args)
    }

    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        args: Map<String, String> = emptyMap()
    ) {
        eventLoggingHelper.logScreenView(context, screenName, args)
    }

    fun changeFollowState(follower: FollowerUiModel) {
        viewModelScope.launch {
            // Unfollowed or Following means follow, so a repeat after a login prompt follows
            // again. Followed or Unfollowing means unfollow: Followed becomes Unfollowing with
            // isFollow false.
            val follow =
                follower.followState.value == FollowState.Unfollowed || follower.followState.value == FollowState.Following
            // The in-between state is set on the passed object before the request.
            // handleChangeFollowStateResult later reads it to know which way the change went.
            follower.followState.value = if (follow)
                FollowState.Following else FollowState.Unfollowing
            val params = ChangeFollowStateUseCase.Params(
                userId = follower.id,
                isFollow = follow
            )
            val result = changeFollowStateUseCase.changeFollowState(params)
            handleChangeFollowStateResult(result, follower)
        }
    }

    fun onLoginDismiss(follower: FollowerUiModel) {
        // After an Anonymous result the entry is still Following, so dismissing the login puts it
        // back to Unfollowed.
        follower.followState.value = FollowState.Unfollowed
    }

    fun onSuccessfulLogin(followerUiModel: FollowerUiModel) {
        viewModelScope.launch {
            // Check one more time before following
            val isFollowed = getIsFollowedByUserUseCase.get(followerUiModel.id)
                .getOrElse { false }

            if (!isFollowed) {
                // The entry is still Following from the first attempt, so changeFollowState sends
                // isFollow true again.
                changeFollowState(followerUiModel)
            }
        }
    }

    private fun handleChangeFollowStateResult(
        result: ChangeFollowStateUseCase.Result,
        follower: FollowerUiModel
    ) {
        // The entry is looked up by id in both lists, because the same user can appear in each and
        // the passed object may not be the list's instance.
        val follower2 = _followersList.value.find { it.id == follower.id }
        val following2 = _followingsList.value.find { it.id == follower.id }
        if (result is ChangeFollowStateUseCase.Result.Success) {
            // On success, Following settles to Followed and anything else to Unfollowed, on
            // whichever list entries were found.
            follower2?.followState?.value =
                if (follower.followState.value == FollowState.Following) FollowState.Followed
                else FollowState.Unfollowed
            following2?.followState?.value =
                if (follower.followState.value == FollowState.Following) FollowState.Followed
                else FollowState.Unfollowed
        } else if (result is ChangeFollowStateUseCase.Result.Anonymous) {
            // The entry stays in its in-between state until onLoginDismiss or onSuccessfulLogin
            // settles it.
            _uiState.value = FollowersUiState.AuthToFollow(follower)
        } else if (result is ChangeFollowStateUseCase.Result.Failure || result is ChangeFollowStateUseCase.Result.TriedToFollowSelf) {
            // Failure and TriedToFollowSelf are handled alike: the list entries go back to their
            // state before the attempt, and an error that matches the direction is emitted.
            if (follower.followState.value == FollowState.Following) {
                _uiState.value = FollowersUiState.Error.FollowFailed
                follower2?.followState?.value = FollowState.Unfollowed
                following2?.followState?.value = FollowState.Unfollowed
            } else {
                _uiState.value = FollowersUiState.Error.UnfollowFailed
                follower2?.followState?.value = FollowState.Followed
                following2?.followState?.value = FollowState.Followed
            }
        }
    }

    fun refreshFollowers() {
        viewModelScope.launch {
            // The list is cleared before the count request, so the UI shows an empty list while
            // reloading. A failed count shows as 0.
            _followersList.value = emptyList()
            _followersCount.value = getFollowersCountUseCase.get(_userId).getOrElse { 0L }
            // reset is called before loadNextPage, so the load starts from whatever position reset
            // leaves the pager in.
            followersPager?.reset()
            followersPager?.loadNextPage()
        }
    }

    fun refreshFollowings() {
        viewModelScope.launch {
            _followingsList.value = emptyList()
            _followingsCount.value = getFollowingsCountUseCase.get(_userId).getOrElse { 0L }
            followingsPager?.reset()
            followingsPager?.loadNextPage()
        }
    }

    fun removeFollower(follower: FollowerUiModel) {
        viewModelScope.launch {
            // Loading is shown while the request runs. handleRemoveFollowerResult replaces it with
            // None or an error.
            _uiState.value = FollowersUiState.Loading
            val params = RemoveFollowerUseCase.Params(userId = follower.id)
            val result = removeFollowerUseCase.removeFollower(params)
            handleRemoveFollowerResult(result, follower)
        }
    }

    private fun handleRemoveFollowerResult(result: Result<*>, follower: FollowerUiModel) {
        if (result.isSuccess) {
            _uiState.value = FollowersUiState.None
            // Only the followers list is filtered. followersCount keeps its value until the next
            // refresh.
            _followersList.value =
                _followersList.value.filter { it.id != follower.id }
        } else {
            _uiState.value = FollowersUiState.Error.RemoveFollowerFailed
        }
    }

    /**
     * Called by the UI for more entries. The end-reached flags tell it when a page came back
     * empty.
     */
    fun loadFollowers() {
        viewModelScope.launch {
            followersPager?.loadNextPage()
        }
    }

    fun loadFollowings() {
        viewModelScope.launch {
            followingsPager?.loadNextPage()
        }
    }

    fun start(userId: String) {
        viewModelScope.launch {
            try {
                // Stored first because the refresh calls started by initPagers read _userId.
                _userId = userId
                isCurrentUser.value = userId == appPreferencesDatastoreService.getUserId()
                // Awaited before collecting, so the username flow starts after this sync. The
                // collector runs in its own child coroutine because collect does not return.
                profileSessionService.syncProfile(userId = userId)
                launch {
                    profileSessionService.collect { profile ->
                        _username.value = profile?.username ?: ""
                    }
                }
                // initPagers only launches its collector and returns, so the count requests below
                // run straight away. The refresh calls inside initPagers fetch the counts again.
                initPagers(userId)
                _followersCount.value = getFollowersCountUseCase.get(userId).getOrElse { 0L }
                _followingsCount.value = getFollowingsCountUseCase.get(userId).getOrElse { 0L }
            } catch (e: Exception) {
                // Failures are logged, and the pagers are still set up so the lists can load
                Log.e("FollowersViewModel", "Failed to start followers screen", e)
                initPagers(userId)
            }
        }
    }

    fun clearUiState() {
        // Returns to the idle state after the UI has handled an event.
        _uiState.value = FollowersUiState.None
    }
}
