/*
 * Holds the profile screen's state as read-only StateFlows: the session profile, a UI state,
 * follower and following counts, and a flag for the username-change suggestion dialog.
 * initFetchProfile drives loading. It sets Loading, starts a collector that refetches both counts
 * each time the stored user id emits, and subscribes to the profile session so that each session
 * state is mapped onto the UI state. refreshFollowingsAndFollowers refetches the counts with the
 * id of the profile last set by a Loaded state. The analytics calls pass straight through to the
 * logging helper.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.usecase.followers.GetFollowersCountUseCase
import com.valsavo.genzart.usecase.followers.GetFollowingsCountUseCase
import com.valsavo.genzart.usecase.username.UpdateSuggestionDialogShownUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * insetsService is read once to expose its insets, so it is not kept as a field.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val profileSessionService: ProfileSessionService,
    private val eventLoggingHelper: EventLoggingHelper,
    private val getFollowersCountUseCase: GetFollowersCountUseCase,
    private val getFollowingsCountUseCase: GetFollowingsCountUseCase,
    private val appPreferencesDatastoreService: AppPreferencesDatastoreService,
    private val dialogShownUseCase: UpdateSuggestionDialogShownUseCase,
) : ViewModel() {
    /**
     * Stays null until the first Loaded session state arrives; Error and loading states leave the
     * previous profile in place.
     */
    private val _currentProfile = MutableStateFlow<Profile?>(null)
    val currentProfile: StateFlow<Profile?> = _currentProfile.asStateFlow()

    private val _profileUiState = MutableStateFlow<ProfileUiState>(ProfileUiState.None)
    val profileUiState: StateFlow<ProfileUiState> = _profileUiState.asStateFlow()

    /**
     * Both counts start at 0 and fall back to 0 when a lookup fails, so a failure looks the same
     * as having no followers.
     */
    private val _followersCount = MutableStateFlow<Long>(0)
    val followersCount: StateFlow<Long> = _followersCount.asStateFlow()

    private val _followingsCount = MutableStateFlow<Long>(0)
    val followingsCount: StateFlow<Long> = _followingsCount.asStateFlow()

    private val _showChangeUsernameSuggestionDialog = MutableStateFlow<Boolean>(false)
    val showChangeUsernameSuggestionDialog: StateFlow<Boolean> = _showChangeUsernameSuggestionDialog.asStateFlow()

    val insets = insetsService.insets

    private suspend fun fetchProfile() {
        // The collection runs in its own coroutine, so this call does not wait on the session
        // stream.
        viewModelScope.launch {
            profileSessionService.collectState {
                handleFetchProfileResult(it)
            }
        }
    }

    private fun handleFetchProfileResult(result: ProfileSessionService.ProfileState) {
        // A failed session state shows its error; a missing profile keeps the UI loading.
        _profileUiState.value = when (result) {
            is ProfileSessionService.ProfileState.Loaded -> {
                // The flag is raised only for an authenticated profile whose
                // usernameChangeSuggested is false; a later Loaded state that meets the same
                // condition raises it again even after it was dismissed.
                if (!result.profile.usernameChangeSuggested && result.profile.isAuth())
                    _showChangeUsernameSuggestionDialog.value = true

                // Runs on every Loaded state in a separate coroutine, so the UI state update below
                // does not wait for it.
                viewModelScope.launch {
                    dialogShownUseCase.update()
                }

                _currentProfile.value = result.profile
                ProfileUiState.Success
            }

            is ProfileSessionService.ProfileState.Error -> ProfileUiState.Error(result.error.message.orEmpty())

            else -> {
                ProfileUiState.Loading
            }
        }
    }

    fun clearState() {
        // Only the UI state is reset; the profile and count flows keep their values.
        _profileUiState.value = ProfileUiState.None
    }

    fun dismissUsernameSuggestionDialog() {
        _showChangeUsernameSuggestionDialog.value = false
    }

    fun initFetchProfile() {
        viewModelScope.launch {
            _profileUiState.value = ProfileUiState.Loading
            // A child launch lets the user-id collection run alongside fetchProfile instead of
            // blocking it; for each emitted id, the two counts are fetched one after the other.
            launch {
                appPreferencesDatastoreService.getUserIdFlow().collect {
                    val userId = it ?: ""
                    _followersCount.value = getFollowersCountUseCase.get(userId).getOrDefault(0)
                    _followingsCount.value = getFollowingsCountUseCase.get(userId).getOrDefault(0)
                }
            }
            fetchProfile()
        }
    }

    fun refreshFollowingsAndFollowers() {
        viewModelScope.launch {
            val userId = currentProfile.value?.id ?: ""
            _followersCount.value = getFollowersCountUseCase.get(userId).getOrDefault(0)
            _followingsCount.value = getFollowingsCountUseCase.get(userId).getOrDefault(0)
        }
    }

    /**
     * params is optional and is passed to the logging helper as given, including null.
     */
    fun sendButtonClickEvent(
        context: Context,
        buttonName: String,
        params: Map<String, Any>? = null,
    ) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        params: Map<String, Any>? = null,
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
