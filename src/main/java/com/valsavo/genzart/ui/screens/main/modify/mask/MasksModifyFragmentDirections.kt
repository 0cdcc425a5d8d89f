/*
 * Navigation directions that leave the mask modify screen for the filter, inpainting and paywall
 * destinations. Callers get each NavDirections from a companion factory. Only the filter route
 * carries arguments.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class MasksModifyFragmentDirections private constructor() {
  private data class ToFilterModifyFromMaskModify(
    public val imageUrl: String,
    public val filterCode: Int,
    public val isSelectedArea: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_filter_modify_from_mask_modify

    /**
     * A new Bundle is built on each read. The string keys must match the names the destination
     * reads, or its lookups find nothing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putBoolean("isSelectedArea", this.isSelectedArea)
        result.putInt("filterCode", this.filterCode)
        return result
      }
  }

  public companion object {
    public fun toFilterModifyFromMaskModify(
      imageUrl: String,
      filterCode: Int,
      isSelectedArea: Boolean = true,
    ): NavDirections = ToFilterModifyFromMaskModify(imageUrl, filterCode, isSelectedArea)

    /**
     * ActionOnlyNavDirections carries only the action id and no arguments.
     */
    public fun toInpaintingModifyFromMasksModify(): NavDirections =
        ActionOnlyNavDirections(R.id.to_inpainting_modify_from_masks_modify)

    public fun toPaywallFromMasksModify(): NavDirections =
        ActionOnlyNavDirections(R.id.to_paywall_from_masks_modify)
  }
}
