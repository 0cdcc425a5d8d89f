/*
 * Holds navigation directions for the preview screen. Its single factory wraps the
 * to_shipping_from_shop_preview action id with no arguments.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class ShopPreviewFragmentDirections private constructor() {
    companion object {
        fun toShippingFromShopPreview(): NavDirections = ActionOnlyNavDirections(R.id.to_shipping_from_shop_preview)
    }
}
