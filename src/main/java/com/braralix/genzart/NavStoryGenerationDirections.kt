/*
 * Supplies one global action to the style selection screen as NavDirections, carrying only an
 * action id and no argument values.
 */
package com.braralix.genzart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavStoryGenerationDirections private constructor() {
  public companion object {
    public fun actionGlobalStyleSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_style_selection_fragment)
  }
}
