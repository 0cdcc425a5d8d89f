/*
 * Gathers the main screen's state from several services: profile, new-coin dialog, subscription,
 * rate-app dialog, window insets and generation data carried by the launch intent. onStart drives
 * most of it: it clears local images, starts the review check, collects the profile session, asks
 * the subscription service to check the user, maps the intent to generationDataState and observes
 * subscription changes. Each non-null profile is stored and may trigger a new-coins check, whose
 * progress appears in coinsDialogState. Subscription changes become a profile user state pushed
 * through the update use case, and the subscription connection is closed in onCleared.
 */
package com.valsavo.genzart.ui.screens.main

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Intent
import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileCoinsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.service.subscription.SubscriptionService
import com.valsavo.genzart.service.subscription.SubscriptionState
import com.valsavo.genzart.ui.screens.main.coins.CoinDialogState
import com.valsavo.genzart.ui.screens.main.coins.isDisabled
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase
import com.valsavo.genzart.usecase.notification.GetGenerationDataUseCase
import com.valsavo.genzart.usecase.profile.referral.CheckNewCoinsUseCase
import com.valsavo.genzart.usecase.subscription.UpdateSubscribeUserStateUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val rateAppService: RateAppService,
    private val profileService: ProfileSessionService,
    private val insetsService: WindowInsetsService,
    private val subscriptionService: SubscriptionService,
    private val profileCoinsService: ProfileCoinsService,
    private val clearLocalImagesUseCase: ClearLocalImagesUseCase,
    private val updateSubscribeUserStateUseCase: UpdateSubscribeUserStateUseCase,
    private val checkNewCoinsUseCase: CheckNewCoinsUseCase,
    private val getGenerationDataUseCase: GetGenerationDataUseCase,
    private val configPreferencesDatastoreService: AppPreferencesDatastoreService
) : ViewModel() {

    /**
     * Taken straight from the rate-app service, so the dialog state the UI sees is whatever that
     * service publishes.
     */
    val rateDialogState: LiveData<RateAppService.State> = rateAppService.dialogState

    /**
     * Starts as Disable, and checkNewCoins only runs while the state is disabled, so Checking or
     * Enable blocks further checks until clearCoinState posts Disable again.
     */
    private val _coinsDialogState = MutableLiveData<CoinDialogState>(CoinDialogState.Disable)
    val coinsDialogState: LiveData<CoinDialogState>
        get() = _coinsDialogState

    private val _profile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = _profile.asStateFlow()

    /**
     * Read errors from the preference flow fall back to false. The upstream stays collected for
     * 5000 ms after the last subscriber leaves, and readers see false before the first stored
     * value arrives.
     */
    val voiceStoryTabHidden: StateFlow<Boolean> =
        configPreferencesDatastoreService.getVoiceStoryTabHidden()
            .catch { emit(false) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = false
            )

    /**
     * Stays NoData until handleGenerationData maps the intent passed to onStart.
     */
    private val _generationDataState =
        MutableStateFlow<GenerationDataState>(GenerationDataState.NoData)
    val generationDataState: StateFlow<GenerationDataState> = _generationDataState.asStateFlow()

    val usingCoinState: LiveData<Boolean> = profileCoinsService.usingCoinState

    fun catchUsingCoinState() {
        profileCoinsService.disableUsingCoin()
    }

    /**
     * postValue lets this be called off the main thread; resetting to Disable is what allows the
     * next profile emission to start a new coins check.
     */
    fun clearCoinState() {
        _coinsDialogState.postValue(CoinDialogState.Disable)
    }

    /**
     * Calls super first, then disconnects the subscription service.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptionService.disconnect()
    }

    fun onStart(intent: Intent) {
        clearLocalImagesUseCase.clear()
        checkReviewApp()
        loadProfile()
        subscriptionService.onCheckUserSubscription()
        handleGenerationData(intent)
        observeFlow(
            flow = subscriptionService.subscriptionState,
            result = ::handleSubscriptionState
        )
    }

    /**
     * Only the top and bottom insets are forwarded; left and right are dropped. The call runs
     * inside viewModelScope.
     */
    fun setInsets(insets: Insets) {
        viewModelScope.launch {
            insetsService.setInsets(insets.top, insets.bottom)
        }
    }

    private fun checkReviewApp() {
        viewModelScope.launch {
            rateAppService.checkReviewAppDialog()
        }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            // Null emissions are ignored, so profile keeps its last non-null value, and every
            // non-null emission re-runs checkNewCoins.
            profileService.collect { profile ->
                if (profile != null) {
                    _profile.value = profile
                    checkNewCoins()
                }
            }
        }
    }

    private fun checkNewCoins() {
        viewModelScope.launch {
            // A check already in progress (Checking) or a shown dialog (Enable) stops a new check
            // here.
            if (!coinsDialogState.value.isDisabled())
                return@launch

            val profile = _profile.value
            // A missing profile or a profile without new coins ends the check without touching the
            // dialog state.
            val hasCoins = profile != null && profile.hasNewCoins()
            if (!hasCoins)
                return@launch

            // Checking is posted before the use case is called, so the state is non-disabled while
            // the call runs. For example, an Exist result with count 3 posts Enable(3), and any
            // other result returns the state to Disable.
            _coinsDialogState.postValue(CoinDialogState.Checking)
            val result = checkNewCoinsUseCase()
            if (result is CheckNewCoinsUseCase.Result.Exist) {
                _coinsDialogState.postValue(CoinDialogState.Enable(result.count))
            } else {
                _coinsDialogState.postValue(CoinDialogState.Disable)
            }
        }
    }

    private fun handleGenerationData(intent: Intent) {
        viewModelScope.launch {
            // Each use case result type maps to the matching UI state with its fields copied.
            // Avatar Portrait and Story also carry referenceImageId, while Image and Realtime do
            // not. Any other result, including one without generation data, sets NoData.
            when(val generationData = getGenerationDataUseCase.get(intent)) {
                is GetGenerationDataUseCase.Result.GenerationData.Avatar.Portrait -> {
                    _generationDataState.value = GenerationDataState.GenerationData.Avatar.Portrait(
                        prompt = generationData.prompt,
                        filterCode = generationData.filterCode,
                        width = generationData.width,
                        height = generationData.height,
                        referenceImageId = generationData.referenceImageId
                    )
                }
                is GetGenerationDataUseCase.Result.GenerationData.Avatar.Story -> {
                    _generationDataState.value = GenerationDataState.GenerationData.Avatar.Story(
                        prompt = generationData.prompt,
                        filterCode = generationData.filterCode,
                        width = generationData.width,
                        height = generationData.height,
                        referenceImageId = generationData.referenceImageId
                    )
                }
                is GetGenerationDataUseCase.Result.GenerationData.Image -> {
                    _generationDataState.value = GenerationDataState.GenerationData.Image(
                        prompt = generationData.prompt,
                        filterCode = generationData.filterCode,
                        width = generationData.width,
                        height = generationData.height,
                    )
                }
                is GetGenerationDataUseCase.Result.GenerationData.Realtime -> {
                    _generationDataState.value = GenerationDataState.GenerationData.Realtime(
                        prompt = generationData.prompt,
                        filterCode = generationData.filterCode,
                        width = generationData.width,
                        height = generationData.height
                    )
                }
                else -> {
                    _generationDataState.value = GenerationDataState.NoData
                }
            }

        }
    }

    private fun handleSubscriptionState(subscriptionState: SubscriptionState) {
        viewModelScope.launch {
            // Active maps to SUBSCRIBED and Inactive maps to UNSUBSCRIBED. Every other
            // subscription state maps to null, so no user-state update is sent.
            val userState = when (subscriptionState) {
                is SubscriptionState.Active -> Profile.UserState.SUBSCRIBED
                is SubscriptionState.Inactive -> Profile.UserState.UNSUBSCRIBED
                else -> null
            }
            userState?.let {
                updateSubscribeUserStateUseCase(it)
            }
        }
    }
}
