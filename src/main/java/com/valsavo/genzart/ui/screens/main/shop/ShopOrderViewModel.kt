/*
 * Holds the product chosen for an order, its quantity and an optional upscaled post image URL, and
 * merges them into an order DTO when asked. orderData has a value only after initPreviewModel has
 * run; before that, or after onClearData, it is null. Quantity starts at 1, and the down action
 * never takes it below 1. onUpscaleImage fetches an image URL for a post and stores it for the
 * DTO.
 */
package com.valsavo.genzart.ui.screens.main.shop

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.product.ProductOrderMapper
import com.valsavo.genzart.model.product.ProductPreview
import com.valsavo.genzart.model.product.mockup.ProductMockup
import com.valsavo.genzart.network.dto.order.OrderProductDto
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopOrderViewModel @Inject constructor(
  private val orderMapper: ProductOrderMapper,
  private val upscalePostImageUseCase: UpscalePostImageUseCase
) : ViewModel() {

  private var _previewModel: ProductPreview? = null

  private val _quantity = MutableStateFlow(1)
  val quantity: StateFlow<Int> = _quantity

  private val _postImageUrl = MutableStateFlow<String?>(null)
  val postImageUrl = _postImageUrl.asStateFlow()

  val currentQuantity: Int
    get() = quantity.value

  val orderData: OrderProductDto?
    get() {
      // The DTO is built fresh on each read from the current quantity and image URL, so later
      // changes to either show up on the next read.
      return _previewModel?.let {
        orderMapper.mapToDto(
          it,
          quantity.value,
          postImageUrl.value
        )
      }
    }

  val previewModel: ProductPreview?
    get() = _previewModel

  fun initPreviewModel(
    productId: Int, variantId: Int, placement: String,
    price: Double, imageUrl: String, placementTitle: String,
    mockup: ProductMockup,
  ) {
    _previewModel =
        ProductPreview(productId, variantId, placement, placementTitle, price, imageUrl, mockup)
  }

  fun onClearData() {
    _previewModel = null
    _quantity.postValue(1)
  }

  fun onDownQuantity() {
    viewModelScope.launch {
      // From 1 the new count would be 0, so 1 is posted again; from 3 it posts 2.
      val newCount = quantity.value - 1
      _quantity.postValue(if (newCount > 0) newCount else 1)
    }
  }

  fun onUpQuantity() {
    viewModelScope.launch {
      _quantity.postValue(quantity.value + 1)
    }
  }

  fun onUpscaleImage(postId: String){
    viewModelScope.launch {
      _postImageUrl.postValue(upscalePostImageUseCase.fetch(postId))
    }
  }
}
