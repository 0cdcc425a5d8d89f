/*
 * Backs the shop preview screen. onStart maps a ProductPreview into a list of selectable mockup
 * variants and summary info, then marks the first variant as selected. After that,
 * onSelectMockupVariant moves the selection by URL. It updates each variant's own selected flag
 * and the separate selectedMockupVariant flow, so the two stay in step. Insets come straight from
 * the injected service, and the two send methods pass analytics events to EventLoggingHelper
 * unchanged.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.product.ProductMockupMapper
import com.valsavo.genzart.model.product.ProductPreview
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupUiModel
import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupVariantUiModel
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopPreviewViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val mockupMapper: ProductMockupMapper,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    val insets = insetsService.insets

    private val _mockupVariants = MutableStateFlow(emptyList<MockupVariantUiModel>())
    val mockupVariants: StateFlow<List<MockupVariantUiModel>> = _mockupVariants.asStateFlow()

    private val _mockupInfo = MutableStateFlow<MockupUiModel?>(null)
    val mockupInfo = _mockupInfo.asStateFlow()

    private val _selectedMockupVariant = MutableStateFlow<MockupVariantUiModel?>(null)
    val selectedMockupVariant: StateFlow<MockupVariantUiModel?> = _selectedMockupVariant.asStateFlow()

    /**
     * Selection is matched by URL, not by instance. For variants with URLs a, b and c, picking b
     * sets their flags to false, true and false. Variants that share a URL would all be selected.
     */
    fun onSelectMockupVariant(item: MockupVariantUiModel) {
        viewModelScope.launch {
            _mockupVariants.value.forEach { variant ->
                variant.select(variant.url == item.url)
            }
            _selectedMockupVariant.postValue(item)
        }

    }

    fun onStart(preview: ProductPreview?) {
        // A null preview is ignored, so any earlier variants, info and selection stay as they
        // were.
        preview?.let { previewNotNull ->
            _mockupVariants.postValue(mockupMapper.mapToUiVariants(previewNotNull.mockup))
            _mockupInfo.postValue(mockupMapper.mapToUi(previewNotNull))
            // The first mapped variant becomes the default choice. It is marked both in its own
            // flag and in the selected flow, the same way a user pick is.
            _mockupVariants.value.first().apply {
                select(true)
                _selectedMockupVariant.postValue(this)
            }
        }
    }

    /**
     * Params default to null, and the call is forwarded as given.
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
