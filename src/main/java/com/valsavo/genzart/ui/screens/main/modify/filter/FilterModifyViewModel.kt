/*
 * Holds the state of a screen that picks a filter style and prompt for an image and hands the
 * choice on to the post-modify service. The style list comes from the DAO as LiveData mapped to UI
 * models, and selection is flagged on those models in place. onStart stores the image data and
 * subscribes handlePrompt to prompt changes; a prompt matching a known filter selects that style,
 * requests a scroll and rewrites the prompt. onApply reads the checked style and the prompt,
 * passes them to the service and moves uiState from Loading to Success, and clearState resets it
 * to None.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostModifyService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.modify.filter.model.FilterModifyUiState
import com.valsavo.genzart.ui.screens.main.modify.filter.model.FilterUiData
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FilterModifyViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    imageFilterDao: ImageFilterDao,
    val imageLoader: ImageLoader,
    private val postModifyService: PostModifyService,
    private val findFilterUseCase: FindImageFilterUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    val insets = insetsService.insets

    /**
     * Edited by the UI and also overwritten by handlePrompt when a filter match is found.
     */
    val prompt = MutableStateFlow("")
    /**
     * The value is null until the LiveData has loaded, and every method that reads styles.value
     * does nothing in that case.
     */
    val styles: LiveData<List<ImageFilterUiModel>> =
        imageFilterDao.getAllByOrderIndex().map(ImageFilterMapper::mapToUi)

    private val _filterUiData = MutableStateFlow<FilterUiData>(FilterUiData.Empty)
    internal val filterUiData: StateFlow<FilterUiData> = _filterUiData.asStateFlow()

    /**
     * Null means no scroll is pending; the UI scrolls to the index, then calls onScrolled.
     */
    private val _scrollStyleIndex = MutableStateFlow<Int?>(null)
    val scrollStyleIndex: StateFlow<Int?> = _scrollStyleIndex.asStateFlow()

    private val _uiState = MutableStateFlow<FilterModifyUiState>(FilterModifyUiState.None)
    internal val uiState: StateFlow<FilterModifyUiState> = _uiState.asStateFlow()

    fun onStart(image: String, isSelectedArea: Boolean) {
        _filterUiData.postValue(FilterUiData.Data(image, isSelectedArea))
        observeFlow(prompt, ::handlePrompt)
    }


    /**
     * filterId wins over filterCode; a code lookup only runs when no id is given. For example, a
     * match at index 3 scrolls to 2, while a match at index 0 scrolls to 0.
     */
    private fun selectStyleWithScroll(filterId: String? = null, filterCode: Int? = null) {
        val id = filterId ?: styles.value?.firstOrNull { filterCode != null && it.code == filterCode }?.id
        id?.let {
            // Scroll target is the item before the selected one
            val index = styles.value?.indexOfFirst { it.id == id }?.let {
                if (it > 0) it - 1 else it
            }
            selectStyle(id)
            _scrollStyleIndex.postValue(index)
        }
    }
    
    private fun handlePrompt(value: String) {
        // Only an Exist result acts; any other result leaves selection and prompt unchanged.
        // Writing prompt emits again only if the text differs, because StateFlow skips equal
        // values.
        viewModelScope.launch {
            findFilterUseCase.find(value)
                .let { it as? FindImageFilterUseCase.Result.Exist }
                ?.let {
                    selectStyleWithScroll(filterId = it.id)
                    prompt.value = it.prompt
                }
        }
    }

    fun onScrolled() {
        _scrollStyleIndex.postValue(null)
    }

    fun clearState() {
        _uiState.postValue(FilterModifyUiState.None)
    }

    fun sendButtonClickEvent(buttonName: String, params: Map<String, Any>? = null, context: Context) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Preselects by code only when no style is checked yet, so an earlier selection is kept.
     */
    fun initFirstStyle(filterCode: Int) {
        viewModelScope.launch {
            if (styles.value?.none { it.isChecked } == true) {
                selectStyleWithScroll(filterCode = filterCode)
            }
        }
    }

    fun onApply() {
        viewModelScope.launch {
            _uiState.postValue(FilterModifyUiState.Loading)
            // Falls back to code 0 when nothing is checked or the styles have not loaded.
            val code = styles.value?.firstOrNull { it.isChecked }?.code ?: 0
            val params = PostModifyService.StyleParams(styleCode = code, prompt = prompt.value)
            postModifyService.updateStyleParams(params)
            _uiState.postValue(FilterModifyUiState.Success)
        }
    }

    /**
     * Checks the matching model and unchecks all others on the same objects; no new list is posted
     * to styles.
     */
    fun selectStyle(styleId: String) {
        styles.value?.forEach { model -> model.checked(model.id == styleId) }
    }
}
