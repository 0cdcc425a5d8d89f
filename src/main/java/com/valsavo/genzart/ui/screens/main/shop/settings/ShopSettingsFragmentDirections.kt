/*
 * Gives the single argument-free action from shop settings to shop preview, addressed only by its
 * action id in R.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

class ShopSettingsFragmentDirections private constructor() {
  public companion object {
    public fun toShopPreviewFromSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.to_shop_preview_from_settings)
  }
}
