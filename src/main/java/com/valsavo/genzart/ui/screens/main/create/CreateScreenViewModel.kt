/*
 * Holds the create screen's state: the prompt text, the chosen ratio, and a list of filter styles
 * loaded from the database as LiveData. After onStart, each prompt value is passed to a filter
 * lookup. When the lookup finds a match, that style is checked and the prompt is replaced with the
 * text the lookup returns. Style selection changes the checked state of the items already in the
 * list, so it does nothing until the LiveData holds a value.
 */
package com.valsavo.genzart.ui.screens.main.create

import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.PostSessionService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.create.model.Ratio
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the create screen.
 *
 * @param insetsService service for getting WindowInsets data.
 */
@HiltViewModel
class CreateScreenViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val postSessionService: PostSessionService,
    imageFilterDao: ImageFilterDao,
    val imageLoader: ImageLoader,
    private val findFilterUseCase: FindImageFilterUseCase,
) : ViewModel() {

    val insets: LiveData<Insets> = insetsService.insets

    val prompt = MutableStateFlow("")

    val ratioState = MutableStateFlow<Ratio>(Ratio.OneToOne)

    val styles: LiveData<List<ImageFilterUiModel>> = imageFilterDao.getAllAsLiveData().map(ImageFilterMapper::mapToUi)

    fun onStart() {
        observeFlow(prompt, ::handlePrompt)
    }

    private fun handlePrompt(prompt: String) {
        viewModelScope.launch {
            val find = findFilterUseCase.find(prompt)

            if (find is FindImageFilterUseCase.Result.Exist) {
                selectStyle(find.id)
                this@CreateScreenViewModel.prompt.value = find.prompt
            }
        }
    }

    /**
     * Returns an empty string when the list is not loaded yet or when no item is checked.
     */
    fun getSelectedFilterId(): String = styles.value?.find { it.isChecked }?.id.orEmpty()

    fun selectStyle(styleId: String) {
        // Each item is told whether its id equals styleId, so an id that is not in the list passes
        // false to every item.
        styles.value?.forEach { it.checked(it.id == styleId) }
    }

    fun onSelectFirstStyle() {
        styles.value?.let { values ->
            if (values.none { it.isChecked }) values.firstOrNull()?.checked?.value = true
        }
    }

    fun onRefresh() {
        postSessionService.clear()
    }

}
