/*
 * Places an item on the start side of a delimiter in a ConstraintLayout. Its end sits 8dp before
 * the delimiter's start, and it is vertically centered between the parent's top and bottom.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PrivacyContentDelimiterConstraints(
  private val delimiter: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrain: ConstrainScope) {
    constrain.top.linkTo(constrain.parent.top)
    // The 4dp bottom margin centers the item in the space above it, which lifts it by about 2dp.
    constrain.bottom.linkTo(constrain.parent.bottom, 4.dp)
    constrain.end.linkTo(delimiter.start, 8.dp)
  }
}
