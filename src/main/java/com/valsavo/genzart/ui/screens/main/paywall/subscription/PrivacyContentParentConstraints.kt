/*
 * Pins an item to all four edges of its ConstraintLayout parent with no margins, so it is centered
 * on both axes within the parent.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import androidx.constraintlayout.compose.ConstrainScope

/**
 * The object holds no state, so a single instance can serve every layout pass.
 */
private object PrivacyContentParentConstraints : Function1<ConstrainScope, Unit> {
  override fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(constrain.parent.start)
    constrain.top.linkTo(constrain.parent.top)
    constrain.bottom.linkTo(constrain.parent.bottom)
    constrain.end.linkTo(constrain.parent.end)
  }
}
