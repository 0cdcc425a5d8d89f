/*
 * Offers the single navigation action from this screen to the inpainting-modify screen, and that
 * action carries no arguments.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

public class FilterModifyFragmentDirections private constructor() {
    public companion object {
        public fun toInpaintingModifyFromFilterModify(): NavDirections =
            ActionOnlyNavDirections(R.id.to_inpainting_modify_from_filter_modify)
    }
}
