/*
 * Builds argument-free NavDirections for the two navigation actions out of the premium screen.
 * Each one wraps an R.id action id in ActionOnlyNavDirections for NavController.navigate.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braralix.genzart.R

/**
 * The private constructor leaves the companion factory functions as the only entry point.
 */
class PremiumFragmentDirections private constructor() {
    companion object {
        fun toActivityMain(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_activity_main)
        }

        fun actionPremiumFragmentToLoginTypeBottomSheetDialogFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_premiumFragment_to_loginTypeBottomSheetDialogFragment)
        }
    }
}
