/*
 * Backs the image creation screen by holding the prompt, aspect ratio, reference image, selected
 * tab and style list, and turning user actions into CreateUiState values: navigation to generation
 * or subscription, or an empty-prompt dialog. Premium and subscription flags come from the profile
 * collector that onStart starts alongside a prompt observer, and they gate premium ratios, premium
 * styles and the real-time tab. The style list is rebuilt from the DAO whenever the tab changes.
 * Selection state lives on the list items themselves and is toggled through checked().
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.valsavo.genzart.base.extensions.isEmptyOrBlank
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.CreateUiState
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CreateScreenViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val datastore: AppPreferencesDatastoreService,
    private val profileSessionService: ProfileSessionService,
    private val postSessionService: PostSessionService,
    private val profileLogService: ProfileLogService,
    private val postReferenceImageService: PostReferenceImageService,
    private val referenceImageService: PostReferenceImageService,
    private val eventLoggingHelper: EventLoggingHelper,
    imageFilterDao: ImageFilterDao,
    val imageLoader: ImageLoader,
    private val findFilterUseCase: FindImageFilterUseCase,
) : ViewModel() {

    val insets = insetsService.insets
    val prompt = MutableStateFlow("")
    /**
     * Starts at OneToOne. Only selectRatio changes it, and onGeneration reads its width and
     * height.
     */
    val ratioState = MutableStateFlow<Ratio>(Ratio.OneToOne)
    val referenceImage = postReferenceImageService.getImage()
    /**
     * True when the profile has premium access or the datastore enables the free subscription. It
     * stays false until the profile first emits, so every premium gate redirects to subscription
     * before then.
     */
    private val _premium = MutableStateFlow(false)
    val premium = _premium.asStateFlow()
    /**
     * Kept apart from premium. Only onTabSelected reads it, to allow the real-time tab.
     */
    private val _isSubscribed = MutableStateFlow(false)

    private val _selectedTabIndex = MutableStateFlow(HIGH_QUALITY_TAB)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    private val _uiState = MutableStateFlow<CreateUiState>(CreateUiState.None)
    val uiState = _uiState.asStateFlow()

    // Style that was selected before a premium style sent the user to the subscription screen
    private var oldStyleId: String? = null

    // The real-time tab lists only styles that support real-time generation
    @OptIn(ExperimentalCoroutinesApi::class)
    val styles = _selectedTabIndex
        .transformLatest { selectedTab ->
            emitAll(
                imageFilterDao.getAllByOrderIndex().map {
                    // On HIGH_QUALITY_TAB every style passes, and on any other tab only isRealtime
                    // items remain. With five styles of which two are real-time, tab 1 shows two.
                    // transformLatest drops the previous tab's source when the index changes.
                    ImageFilterMapper.mapToUi(it).filter { item ->
                        if (selectedTab == HIGH_QUALITY_TAB) true
                        else item.isRealtime
                    }
                }.asFlow()
            )
        }.asLiveData(viewModelScope.coroutineContext)

    private fun fetchUserData() {
        viewModelScope.launch {
            profileSessionService.collect {
                val isFreeSubscription = datastore.isEnabledFreeSubscription()
                // A null profile makes both profile checks false, so only the free-subscription
                // flag can grant access. For example, no profile with the flag enabled gives
                // premium and subscription both true.
                val isPremium = (it?.hasAccessToPremium() == true) || isFreeSubscription
                val hasSub = (it?.hasSubscription() == true) || isFreeSubscription
                profileLogService.addLog(
                    action = ProfileLog.LogAction.HANDLE_PROFILE_FROM_STYLE_SCREEN,
                    sourceClass = javaClass.simpleName,
                    message = "Handle profile [exist=${it != null}], [hasSubscription=${it?.hasSubscription()}], " +
                            "[hasFreSubscription=${it?.hasFreeSubscription()}], " +
                            "[flagSubscription=true], [isFreeSubscription=${isFreeSubscription}], " +
                            "[existPremium=${isPremium}]"
                )
                _premium.postValue(isPremium)
                _isSubscribed.postValue(hasSub)
            }
        }
    }

    private fun handlePrompt(value: String) {
        viewModelScope.launch {
            // Only an Exist result acts: it selects the matched style, going through the premium
            // gate in selectStyle, then overwrites the prompt with the text the use case returned.
            // Any other result leaves the prompt and styles untouched.
            when (val result = findFilterUseCase.find(value)) {
                is FindImageFilterUseCase.Result.Exist -> {
                    selectStyle(result.id, result.isPremium)
                    prompt.value = result.prompt
                }

                else -> {}
            }
        }
    }

    fun clearState() {
        _uiState.postValue(CreateUiState.None)
    }

    fun onGeneration() {
        viewModelScope.launch {
            // The real-time branch skips the empty-prompt check and sends no prompt. With no
            // checked style, the filter id becomes an empty string.
            val result = if (_selectedTabIndex.value == REAL_TIME_TAB) CreateUiState.Navigation.RealtimeGeneration(
                height = ratioState.value.height,
                width = ratioState.value.width,
                filterId = styles.value?.firstOrNull { it.isChecked }?.id ?: ""
            ) else if (prompt.value.isEmptyOrBlank()) {
                CreateUiState.Dialog.EmptyPrompt
            } else {
                // Plain let rather than ?.let, so the log is written even when no style is
                // checked, recording null for id and premium flag.
                styles.value?.firstOrNull { it.isChecked }.let {
                    profileLogService.addLog(
                        action = ProfileLog.LogAction.GENERATE_POST,
                        sourceClass = javaClass.simpleName,
                        message = "Generate post [styleId=${it?.id}], " +
                                "[isPremiumStyle=${it?.isPremium}]"
                    )
                }
                CreateUiState.Navigation.Generation(
                    prompt = prompt.value,
                    height = ratioState.value.height,
                    width = ratioState.value.width,
                    filterId = styles.value?.firstOrNull { it.isChecked }?.id ?: ""
                )
            }
            _uiState.postValue(result)
        }
    }

    fun onRefresh() {
        postSessionService.clear()
        // Premium users keep their reference image across a refresh, while for others it is
        // cleared.
        if (!_premium.value) referenceImageService.clear()
    }

    fun onRefreshSelectionStyle() {
        styles.value?.let { list ->
            if (_premium.value.not()) {
                // Undoes a premium style that selectStyle checked while sending a non-premium user
                // to subscription, then re-checks the style saved in oldStyleId. It clears
                // oldStyleId so the restore happens only once. Example: A is checked, the user
                // taps premium B and returns without buying, so B is unchecked and A checked
                // again.
                styles.value?.firstOrNull { it.isChecked && it.isPremium == true }?.checked(false)
                oldStyleId?.let { oldStyle ->
                    oldStyleId = null
                    styles.value?.firstOrNull { it.id == oldStyle }?.checked(true)
                }
            }
            // Ensures something is selected when possible. If nothing is checked, a non-premium
            // user gets the first item whose isPremium is exactly false (null does not qualify),
            // and a premium user gets the first item.
            val isAnySelected = list.any { it.isChecked }
            if (isAnySelected) return@let
            val item = if (_premium.value.not()) {
                list.firstOrNull { it.isPremium == false }
            } else list.firstOrNull()
            item?.checked(true)
        }
    }

    fun onRemoveReferenceImage() {
        postReferenceImageService.clear()
    }

    fun onStart() {
        fetchUserData()
        // fetchUserData's collector runs in viewModelScope, so premium and subscription flags keep
        // following profile changes until the ViewModel is cleared.
        observeFlow(prompt, ::handlePrompt)
    }

    fun onTabSelected(index: Int) {
        // Real-time needs a subscription rather than premium access. When refused, the tab index
        // stays as it was and the style list is not refiltered.
        if (index == REAL_TIME_TAB && !_isSubscribed.value) {
            _uiState.postValue(CreateUiState.Navigation.Subscription)
        } else {
            _selectedTabIndex.postValue(index)
        }
    }

    fun selectRatio(ratio: Ratio) {
        // A premium ratio is refused for non-premium users, leaving ratioState at its previous
        // value.
        if (ratio.isPremium() && !_premium.value) {
            _uiState.postValue(CreateUiState.Navigation.Subscription)
        } else {
            ratioState.value = ratio
        }
    }

    fun selectStyle(styleId: String, isPremiumFilter: Boolean? = false) {
        // A null isPremiumFilter counts as not premium.
        if (isPremiumFilter == true && _premium.value.not()) {
            profileLogService.addLog(
                ProfileLog.LogAction.SELECT_STYLE,
                javaClass.simpleName,
                "Start subscription screen [styleId=$styleId], [premiumStyle=$isPremiumFilter], [accessToPremium=${_premium.value}]"
            )
            // Captured before the loop below changes the checks, so onRefreshSelectionStyle can
            // restore it.
            oldStyleId = styles.value?.firstOrNull { it.isChecked }?.id
            _uiState.postValue(CreateUiState.Navigation.Subscription)
        }
        // Runs even after the subscription redirect, so the premium style stays checked until
        // onRefreshSelectionStyle reverts it. Only items whose id matches end up checked, and none
        // are checked if the id is absent from the list.
        styles.value?.forEach {
            it.checked(it.id == styleId)
        }
    }

    /**
     * Passes straight through to EventLoggingHelper, and params may be null.
     */
    fun sendButtonClickEvent(context: Context, params: Map<String, Any>? = null, buttonName: String) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    companion object {
        /**
         * Tab indices used by onTabSelected and onGeneration.
         */
        const val HIGH_QUALITY_TAB = 0
        const val REAL_TIME_TAB = 1
    }
}
