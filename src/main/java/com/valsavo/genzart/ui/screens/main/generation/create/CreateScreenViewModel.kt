/*
 * Holds the state of a screen where the user writes a prompt, picks a ratio and a style, and
 * starts generation. Styles come from the filter DAO as LiveData mapped to UI models, and
 * selection changes their checked flags in place. Premium access is derived from the profile
 * session flow plus a datastore flag. onStart must run first: it starts collecting the profile and
 * watches the prompt, so that a prompt matching a filter selects its style and replaces the prompt
 * text. Dialogs and navigation are published through uiState and reset with clearState.
 */
package com.valsavo.genzart.ui.screens.main.generation.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.valsavo.genzart.base.extensions.isEmptyOrBlank
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.create.model.CreateUiState
import com.valsavo.genzart.ui.screens.main.generation.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.generation.create.model.Ratio
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CreateScreenViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val datastore: AppPreferencesDatastoreService,
    private val profileSessionService: ProfileSessionService,
    private val postSessionService: PostSessionService,
    private val profileLogService: ProfileLogService,
    private val postReferenceImageService: PostReferenceImageService,
    private val referenceImageService: PostReferenceImageService,
    imageFilterDao: ImageFilterDao,
    val imageLoader: ImageLoader,
    private val findFilterUseCase: FindImageFilterUseCase
) : ViewModel() {

    /**
     * Holds the style that was checked before a premium style was picked without access, so
     * onRefreshSelectionStyle can check it again.
     */
    private var oldStyleId: String? = null

    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets

    val prompt = MutableStateFlow("")
    val ratioState: MutableStateFlow<Ratio> = MutableStateFlow(Ratio.OneToOne)
    val referenceImage: StateFlow<ReferenceImageUi> = postReferenceImageService.image

    private val _premium = MutableStateFlow(false)
    val premium: StateFlow<Boolean> = _premium.asStateFlow()

    private val _uiState: MutableStateFlow<CreateUiState> = MutableStateFlow(CreateUiState.None)
    val uiState: StateFlow<CreateUiState> = _uiState.asStateFlow()

    /**
     * Every method that reads styles.value skips its work while no list has been emitted.
     */
    val styles: LiveData<List<ImageFilterUiModel>> = imageFilterDao
        .getAllByOrderIndex()
        .map(ImageFilterMapper::mapToUi)

    /**
     * Each emitted profile, which may be null, recomputes premium: access holds if the profile has
     * premium or the datastore free-subscription flag is set. For example, a null profile with the
     * flag enabled still gives true. Every emission is logged.
     */
    private fun fetchUserData() {
        viewModelScope.launch {
            profileSessionService.collect { profile ->
                val enabledFreeSubscription = datastore.isEnabledFreeSubscription()
                val accessToPremium = profile?.hasAccessToPremium() == true || enabledFreeSubscription
                val formattedContent = "Handle profile [exist=${profile != null}], [hasSubscription=${profile?.hasSubscription()}], [flagSubscription=true], [isFreeSubscription=$enabledFreeSubscription], [existPremium=$accessToPremium]"
                profileLogService.addLog(ProfileLog.LogAction.HANDLE_PROFILE_FROM_STYLE_SCREEN, this::class.java.simpleName, formattedContent)
                postValue(_premium, accessToPremium)
            }
        }
    }

    /**
     * Only a found filter changes anything: its style is selected, which may route to the
     * subscription screen, and the prompt is overwritten with the filter's prompt. That write
     * emits into this handler again.
     */
    private fun handlePrompt(value: String) {
        viewModelScope.launch {
            val result = findFilterUseCase.find(value)
            if (result is FindImageFilterUseCase.Result.Exist) {
                selectStyle(result.id, result.isPremium)
                prompt.value = result.prompt
            }
        }
    }

    fun clearState() {
        postValue(_uiState, CreateUiState.None)
    }

    fun onGeneration() {
        viewModelScope.launch {
            // A blank prompt only yields the dialog, with no log entry.
            val state = if (prompt.value.isEmptyOrBlank()) {
                CreateUiState.Dialog.EmptyPrompt
            } else {
                // With no checked style, or no list yet, selectedStyle is null and styleId falls
                // back through orEmpty.
                val selectedStyle = styles.value?.firstOrNull {
                    it.isChecked
                }

                profileLogService.addLog(
                    action = ProfileLog.LogAction.GENERATE_POST,
                    method = this::class.java.simpleName,
                    content = "Generate post [styleId=${selectedStyle?.id}], [isPremiumStyle=${selectedStyle?.isPremium}]"
                )

                CreateUiState.Navigation.Generation(
                    prompt = prompt.value,
                    height = ratioState.value.height,
                    width = ratioState.value.width,
                    styleId = selectedStyle?.id.orEmpty()
                )
            }
            postValue(_uiState, state)
        }
    }

    /**
     * The reference image survives a refresh only for premium users.
     */
    fun onRefresh() {
        postSessionService.clear()
        if (!_premium.value) referenceImageService.clear()
    }

    /**
     * For a non-premium user, the first checked premium style is unchecked, and a saved oldStyleId
     * is checked again and then forgotten. If nothing is left checked, the first style is checked:
     * for non-premium users, the first style with isPremium == false. A style whose isPremium is
     * null is passed over.
     */
    fun onRefreshSelectionStyle() {
        styles.value?.also { styles ->
            if (!_premium.value) {
                this.styles.value?.also {
                    it.firstOrNull { i -> i.isChecked && i.isPremium == true }?.checked(false)
                }
                if (oldStyleId != null) {
                    val filter = this.styles.value?.firstOrNull { it.id == oldStyleId }
                    oldStyleId = null
                    filter?.checked(true)
                }
            }

            if (!styles.any { it.isChecked }) {
                if (!_premium.value) {
                    styles.firstOrNull { it.isPremium == false }
                } else {
                    styles.firstOrNull()
                }?.checked(true)
            }
        }
    }

    fun onRemoveReferenceImage() {
        postReferenceImageService.clear()
    }

    fun onStart() {
        fetchUserData()
        observeFlow(prompt, ::handlePrompt)
    }

    /**
     * Выбор стиля.
     */
    fun selectStyle(styleId: String, isPremiumFilter: Boolean? = false) {
        // For a premium style without access, the current selection is saved and Subscription
        // navigation is emitted. The loop below still runs, so the requested premium style becomes
        // checked until onRefreshSelectionStyle reverts it.
        if (isPremiumFilter == true && !_premium.value) {
            profileLogService.addLog(
                action = ProfileLog.LogAction.SELECT_STYLE,
                method = this::class.java.simpleName,
                content = "Start subscription screen [styleId=$styleId], [premiumStyle=$isPremiumFilter], [accessToPremium=${_premium.value}]"
            )

            oldStyleId = styles.value?.firstOrNull {
                it.isChecked
            }?.id

            postValue(_uiState, CreateUiState.Navigation.Subscription)
        }

        // Only styles whose id equals styleId end up checked, and an id with no match leaves every
        // style unchecked.
        styles.value?.forEach {
            it.checked(it.id == styleId)
        }
    }
}
