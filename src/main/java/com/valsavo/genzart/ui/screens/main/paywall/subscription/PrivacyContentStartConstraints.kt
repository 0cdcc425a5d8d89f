/*
 * Mirrors the delimiter-side constraints for the item after the delimiter. Its start sits 8dp past
 * the delimiter's end, with the same vertical centering and 4dp bottom margin.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PrivacyContentStartConstraints(
  private val delimiter: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrain: ConstrainScope) {
    constrain.start.linkTo(delimiter.end, 8.dp)
    constrain.top.linkTo(constrain.parent.top)
    constrain.bottom.linkTo(constrain.parent.bottom, 4.dp)
  }
}
